/*
 * Gives touched views press feedback by shrinking the touched view to 95% on press and restoring
 * full size when the touch ends or is cancelled.
 */
package com.brilavel.downloader.ui.dialogs;

import android.view.MotionEvent;
import android.view.View;

public class ScaleTouchListener implements View.OnTouchListener {

    private View view;

    public ScaleTouchListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.95f);
                v.setScaleY(0.95f);
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;

            case MotionEvent.ACTION_UP:
                v.setScaleX(1f);
                v.setScaleY(1f);
                return false;

            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1f);
                v.setScaleY(1f);
                return false;
        }

        return false;
    }
}
