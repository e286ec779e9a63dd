/*
 * Binds MainActivity's list by id when BaseActivity calls ButterKnife.bind, and clears the field
 * again on unbind.
 */
package com.brilavel.downloader.ui.activities.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vravatars.pokemon.R;

/**
 * Binds the list of MainActivity by id and clears it on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the layout has no view with this id or the view is not
        // a RecyclerView.
        target.rvElements = Utils.findRequiredViewAsType(source, R.id.recyclerViewElements, "field 'rvElements'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvElements = null;
    }
}
