/*
 * Connects MoreActivity's recycler view field to the recyclerViewItems view and clears it on
 * unbind. A second unbind throws because target is already null.
 */
package com.brilavel.downloader.ui.activities.more;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vravatars.pokemon.R;

public class MoreActivity_ViewBinding implements Unbinder {
    private MoreActivity target;

    public MoreActivity_ViewBinding(MoreActivity target, View source) {
        this.target = target;

        // Binding fails if the layout lacks recyclerViewItems or if that view is not a
        // RecyclerView.
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.recyclerViewItems, "field 'rvItems'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
    }
}
