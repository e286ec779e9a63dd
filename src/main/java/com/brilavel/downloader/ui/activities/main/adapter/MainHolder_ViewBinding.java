/*
 * Wires MainHolder's three view fields to the cardViewElement, imageViewElement and
 * textViewElement views, and clears them again on unbind.
 */
package com.brilavel.downloader.ui.activities.main.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vravatars.pokemon.R;

public class MainHolder_ViewBinding implements Unbinder {
    private MainHolder target;

    public MainHolder_ViewBinding(MainHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the row layout or the view has
        // another type, and it names the field in its message.
        target.cvElement = Utils.findRequiredViewAsType(source, R.id.cardViewElement, "field 'cvElement'", CardView.class);
        target.ivElement = Utils.findRequiredViewAsType(source, R.id.imageViewElement, "field 'ivElement'", ImageView.class);
        target.tvElement = Utils.findRequiredViewAsType(source, R.id.textViewElement, "field 'tvElement'", TextView.class);
    }

    @Override
    public void unbind() {
        MainHolder target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvElement = null;
        target.ivElement = null;
        target.tvElement = null;
    }
}
