/*
 * Robolectric tests of the more-apps and usage screens, with version 1 content stored from a
 * ContentServer. They check a two-column grid of the stored apps whose tap opens the market URI.
 * They check the fallback to the web store when only a browser resolves the link. They also check
 * that the usage screen plays the served video, shows its text and hides the action bar only in
 * landscape, with no new activity.
 */
package com.brilavel.downloader;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.brilavel.downloader.host.AppHost;
import com.brilavel.downloader.ui.activities.more.MoreActivity;
import com.brilavel.downloader.ui.activities.usage.UsageActivity;
import com.vravatars.pokemon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreAndUsageTest {

    /**
     * Stores content, opens MoreActivity with the title extra, and waits for the grid's adapter,
     * because the apps arrive asynchronously.
     */
    private static RecyclerView openMore() throws Exception {
        new ContentServer("1").store();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("title", "More apps");
        MoreActivity more = AppHost.open(intent);
        assertEquals("More apps", more.getTitle().toString());
        RecyclerView grid = more.findViewById(R.id.recyclerViewItems);
        AppHost.idleUntil(() -> grid.getAdapter() != null);
        return grid;
    }

    @Test
    public void gridHoldsTheStoredAppsAndATapOpensTheMarket() throws Exception {
        RecyclerView grid = openMore();
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Sample app two", ((TextView) AppHost.row(grid, 1).findViewById(R.id.textViewApp)).getText().toString());
        AppHost.row(grid, 1).performClick();
        assertEquals("market://details?id=com.example.two", AppHost.nextStarted().getDataString());
    }

    @Test
    public void withoutAMarketTheWebStoreOpens() throws Exception {
        RecyclerView grid = openMore();
        String web = "https://play.google.com/store/apps/details?id=com.example.one";
        // The fake browser resolves only the web URL. checkActivities makes startActivity throw
        // ActivityNotFoundException for the unresolved market URI, which drives the fallback.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppHost.row(grid, 0).performClick();
        assertEquals(web, AppHost.nextStarted().getDataString());
    }

    @Test
    public void usageShowsTheStoredTextAndVideoAndGoesFullScreenInLandscape() throws Exception {
        ContentServer content = new ContentServer("1").store();
        ActivityController<UsageActivity> controller = Robolectric.buildActivity(UsageActivity.class).setup();
        UsageActivity usage = controller.get();
        VideoView video = usage.findViewById(R.id.videoView);
        AppHost.idleUntil(() -> shadowOf(video).getVideoPath() != null);
        // The path comes from the stored usage info, which ContentServer built from its own URL
        // when it replaced @BASE@.
        assertEquals(content.url() + "files/usage.mp4", shadowOf(video).getVideoPath());
        assertEquals("Pick a map, tap Download, then open it from Downloads.",
                ((TextView) usage.findViewById(R.id.textViewDescription)).getText().toString());

        // The final assertion shows that the controller kept the same activity through both
        // changes, so the action bar is toggled in place and not by recreating the screen.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(usage.getSupportActionBar().isShowing());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(usage.getSupportActionBar().isShowing());
        assertEquals(usage, controller.get());
    }
}
