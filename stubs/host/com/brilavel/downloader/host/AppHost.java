package com.brilavel.downloader.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.brilavel.downloader.ui.activities.main.MainActivity;
import com.brilavel.downloader.ui.activities.map.MapActivity;
import com.brilavel.downloader.ui.activities.more.MoreActivity;
import com.brilavel.downloader.ui.activities.splash.SplashActivity;
import com.brilavel.downloader.ui.activities.usage.UsageActivity;
import com.vravatars.pokemon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the device that hosts the app: runs it in Robolectric from its launcher activity
 * (README: run.sh starts the content server stand-in, then this). It follows each activity that
 * the app starts and prints what each screen shows. The helpers also drive the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /**
     * Runs the main looper until the condition holds, its clock kept in step with real time (the
     * app measures with both): the clock catches up before due tasks run, so a delay that a task
     * posts counts from now. Fails after about 30 s.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long last = System.currentTimeMillis();
        for (int i = 0; i < 600; i++) {
            long now = System.currentTimeMillis();
            ShadowSystemClock.advanceBy(Duration.ofMillis(now - last));
            last = now;
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Waits for the next activity that the app starts, returns its intent.
     */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Creates and shows the activity that the intent names, as the system would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * The row view at the position, after laying the list out tall enough to hold every row.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the view, answers a storage permission request as a user who allows it, waits for
     * the next toast.
     */
    public static String tapAndAllow(MapActivity activity, View view) {
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (shadowOf(activity).getLastRequestedPermission() != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            activity.onRequestPermissionsResult(209, shadowOf(activity).getLastRequestedPermission()
                    .requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Taps the up arrow at the left of the action bar; false when the bar shows none.
     */
    public static boolean tapUp(Activity activity) {
        ViewGroup bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        for (int i = 0; bar != null && i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                return bar.getChildAt(i).performClick();
            }
        }
        return false;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The start: launcher, then the main screen, its dialogs and each item's screen.
     */
    @Test
    public void run() throws Exception {
        System.out.println("Content server: " + System.getProperty("content.url"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("== Splash screen shown" + (tapUp(splash) ? ", up arrow" : ""));
        MainActivity main = open(nextStarted());
        RecyclerView list = main.findViewById(R.id.recyclerViewElements);
        System.out.println("== " + main.getTitle() + " (main screen)" + (tapUp(main) ? ", up arrow" : ""));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            System.out.println("  item: " + text(row(list, i), R.id.textViewElement));
        }
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            View shop = ShadowDialog.getLatestDialog().findViewById(R.id.textViewPremium).getRootView();
            System.out.println("== Shop dialog: " + text(shop, R.id.textViewPremium) + ", tap Get now");
            shop.findViewById(R.id.buttonGetNow).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View update = ShadowDialog.getLatestDialog().findViewById(R.id.linearLayoutBuyButtons);
            System.out.println("== Update dialog, options:");
            for (int i = 0; update != null && i < ((ViewGroup) update).getChildCount(); i++) {
                System.out.println("  " + ((Button) ((ViewGroup) update).getChildAt(i)).getText());
            }
            ShadowDialog.getLatestDialog().dismiss();
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            row(list, i).performClick();
            Activity screen = open(nextStarted());
            System.out.println("== " + screen.getTitle());
            if (screen instanceof MapActivity) {
                View button = screen.findViewById(R.id.buttonAction);
                System.out.println("  " + text(screen.getWindow().getDecorView(), R.id.textViewInfoMessage));
                if (button.getVisibility() == View.VISIBLE) {
                    System.out.println("  tap Download: " + tapAndAllow((MapActivity) screen, button));
                } else {
                    System.out.println("  (no download)");
                }
            } else if (screen instanceof MoreActivity) {
                RecyclerView apps = screen.findViewById(R.id.recyclerViewItems);
                for (int j = 0; j < apps.getAdapter().getItemCount(); j++) {
                    System.out.println("  app: " + text(row(apps, j), R.id.textViewApp));
                }
            } else if (screen instanceof UsageActivity) {
                View root = screen.getWindow().getDecorView();
                System.out.println("  " + text(root, R.id.textViewDescription));
                System.out.println("  video: " + shadowOf((VideoView) root.findViewById(R.id.videoView)).getVideoPath());
            }
            System.out.println("  tap the up arrow: " + (tapUp(screen) && screen.isFinishing()
                    ? "closed, back to " + main.getTitle() : "the screen stays"));
        }
    }
}
