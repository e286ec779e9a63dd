/*
 * Binds the description TextView and the VideoView by id into UsageActivity and nulls both on
 * unbind. Each lookup fails if its view is missing or of the wrong type. Unbinding twice throws
 * IllegalStateException because the first call clears target.
 */
package com.brilavel.downloader.ui.activities.usage;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vravatars.pokemon.R;

public class UsageActivity_ViewBinding implements Unbinder {
    private UsageActivity target;

    public UsageActivity_ViewBinding(UsageActivity target, View source) {
        this.target = target;

        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'tvDescription'", TextView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    }

    @Override
    public void unbind() {
        UsageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDescription = null;
        target.videoView = null;
    }
}
