/*
 * Fills MoreHolder's three view fields by id from the row view and clears them again on unbind;
 * ButterKnife.bind in MoreHolder's constructor is what creates it.
 */
package com.brilavel.downloader.ui.activities.more.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vravatars.pokemon.R;

public class MoreHolder_ViewBinding implements Unbinder {
    private MoreHolder target;

    public MoreHolder_ViewBinding(MoreHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is of another type, and the quoted
        // field name appears in that error.
        target.clApp = Utils.findRequiredViewAsType(source, R.id.constraintLayoutApp, "field 'clApp'", ConstraintLayout.class);
        target.ivApp = Utils.findRequiredViewAsType(source, R.id.imageViewApp, "field 'ivApp'", ImageView.class);
        target.tvApp = Utils.findRequiredViewAsType(source, R.id.textViewApp, "field 'tvApp'", TextView.class);
    }

    @Override
    public void unbind() {
        MoreHolder target = this.target;
        // A second unbind throws here instead of passing silently, because the first call nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clApp = null;
        target.ivApp = null;
        target.tvApp = null;
    }
}
