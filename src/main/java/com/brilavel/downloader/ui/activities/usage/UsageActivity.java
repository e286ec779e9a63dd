/*
 * Shows a usage description and plays a video with standard media controls. In portrait, the
 * controls are padded up to the video's bottom edge. In other orientations, the action bar is
 * hidden, the window goes fullscreen and the padding is zero. onCreate applies the fullscreen
 * setup at launch, and onConfigurationChanged switches between the two layouts when the
 * orientation changes.
 */
package com.brilavel.downloader.ui.activities.usage;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.brilavel.downloader.ui.base.BaseActivity;
import com.brilavel.downloader.ui.dialogs.DisplayUtils;
import com.vravatars.pokemon.R;

public class UsageActivity extends BaseActivity<UsageContract.UsagePresenterContract>
        implements UsageContract.UsageViewContract {

    /**
     * Launches with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UsageActivity.class));
    }

    @BindView(R.id.textViewDescription)
    TextView tvDescription;

    @BindView(R.id.videoView)
    VideoView videoView;

    private MediaController mediaController;

    @Override
    public void showDescription(String description) {
        tvDescription.setText(description);
    }

    @Override
    public void playVideo(String videoUrl) {
        videoView.setVideoPath(videoUrl);
        // A new controller is made on each call and kept in the field so onConfigurationChanged
        // can re-pad it later.
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(mp -> {
            // Padding waits for onPrepared so that measuring happens once the video is loaded.
            // Example: if getScreenHeight gives 1920 and the video's visible rect ends at 1080,
            // the bottom padding is 840, which places the controls at the video's lower edge
            // instead of the screen's.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Lift the controls to the bottom edge of the video
                Rect rect = new Rect();
                videoView.getGlobalVisibleRect(rect);
                mediaController.setPadding(0, 0, 0, DisplayUtils.getScreenHeight(getWindowManager()) - rect.bottom);
            }
        });
        videoView.requestFocus();
        videoView.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usage;
    }

    @Override
    protected boolean isHomeEnabled() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
            // The 100 ms delay gives the layout time to settle after the bar returns and
            // fullscreen is cleared, before the video's bounds are read.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Rect rect = new Rect();
                videoView.getGlobalVisibleRect(rect);
                mediaController.setPadding(0, 0, 0, DisplayUtils.getScreenHeight(getWindowManager()) - rect.bottom);
            }, 100);
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            // Fullscreen mode needs no lift, so any portrait padding is reset.
            mediaController.setPadding(0, 0, 0, 0);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                    .FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matches the non-portrait branch of onConfigurationChanged for an activity that starts
        // outside portrait.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                    .FLAG_FULLSCREEN);
        }
    }
}
