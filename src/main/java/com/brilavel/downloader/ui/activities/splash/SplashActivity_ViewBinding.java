/*
 * Binds the splash ImageView field by id and clears it on unbind. Unbinding twice throws
 * IllegalStateException because the first call nulls target.
 */
package com.brilavel.downloader.ui.activities.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vravatars.pokemon.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // Fails if imageViewSplash is missing from the layout or is not an ImageView.
        target.ivSplash = Utils.findRequiredViewAsType(source, R.id.imageViewSplash, "field 'ivSplash'", ImageView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSplash = null;
    }
}
