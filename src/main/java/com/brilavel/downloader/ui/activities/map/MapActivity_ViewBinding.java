/*
 * Connects MapActivity's pager, info text and action button to its views. Button clicks go through
 * a debouncing listener to the activity's onClick. unbind clears the fields and removes that
 * listener, and the binding cannot be used after that.
 */
package com.brilavel.downloader.ui.activities.map;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vravatars.pokemon.R;

public class MapActivity_ViewBinding implements Unbinder {
    private MapActivity target;

    private View view;

    public MapActivity_ViewBinding(MapActivity target, View source) {
        this.target = target;

        target.vpPreview = Utils.findRequiredViewAsType(source, R.id.viewPagerPreview, "field 'vpPreview'", ViewPager.class);
        target.tvInfoMessage = Utils.findRequiredViewAsType(source, R.id.textViewInfoMessage, "field 'tvInfoMessage'", TextView.class);
        // The button view is kept in a field so that unbind can remove the click listener set
        // below.
        view = Utils.findRequiredView(source, R.id.buttonAction, "field 'btAction' and method 'onClick'");
        target.btAction = Utils.castView(view, R.id.buttonAction, "field 'btAction'", Button.class);
        // ButterKnife's debouncing listener ignores clicks that follow one another too closely, so
        // a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpPreview = null;
        target.tvInfoMessage = null;
        target.btAction = null;

        // Removing the listener drops the reference from the button back to the activity through
        // the anonymous class.
        view.setOnClickListener(null);
        view = null;
    }
}
