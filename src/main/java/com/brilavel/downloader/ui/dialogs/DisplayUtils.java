/*
 * Reads the default display's height in pixels from a window manager, returning 0 when no window
 * manager is given.
 */
package com.brilavel.downloader.ui.dialogs;

import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {

    public static int getScreenHeight(WindowManager windowManager) {
        if (windowManager == null) {
            return 0;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        return metrics.heightPixels;
    }
}
