/*
 * Shows a splash image until the presenter calls openMain, then starts MainActivity and finishes
 * itself. The start time taken in onCreate and a main-looper Handler let openMain hold the splash
 * for at least three seconds. The switch is delayed by whatever part of that time has not yet
 * passed.
 */
package com.brilavel.downloader.ui.activities.splash;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.brilavel.downloader.model.entity.AppVersionInfo;
import com.brilavel.downloader.ui.activities.main.MainActivity;
import com.brilavel.downloader.ui.base.BaseActivity;
import com.vravatars.pokemon.R;

public class SplashActivity extends BaseActivity<SplashContract.SplashPresenterContract>
        implements SplashContract.SplashViewContract {

    @BindView(R.id.imageViewSplash)
    ImageView ivSplash;

    private Handler handler;
    private long startTime;
    /**
     * Minimum on-screen time in milliseconds.
     */
    private int delayMillis = 3000;

    @Override
    public void openMain(AppVersionInfo appVersionInfo) {
        // Keep the splash screen visible for at least delayMillis
        int timeLeft = (int) (System.currentTimeMillis() - startTime);
        // timeLeft holds the time elapsed since onCreate. For example, 1200 ms elapsed posts the
        // switch with a delay of 3000 - 1200 = 1800 ms, while 3500 ms elapsed starts MainActivity
        // at once.
        if (timeLeft < delayMillis) {
            handler.postDelayed(() -> {
                MainActivity.start(this, appVersionInfo);
                finish();
            }, delayMillis - timeLeft);
        } else {
            MainActivity.start(this, appVersionInfo);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isHomeEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            // Lets the window draw under the system bars so the splash image can cover the whole
            // screen; applied only from KitKat up.
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        handler = new Handler(Looper.getMainLooper());
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops a pending delayed start, so a splash destroyed before its delay ends launches no
        // MainActivity.
        handler.removeCallbacksAndMessages(null);
    }
}
