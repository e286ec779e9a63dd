/*
 * Robolectric tests of the map screen. open builds an Item with two previews and a download URL
 * and starts MapActivity with it as the "element" extra. The tests check the title, the
 * description, the preview count and that the button hides without a URL. They check that request
 * code 209 asks for storage permission and that a denial fetches nothing. They also check that a
 * download writes the served bytes with progress ending at 100, and that a missing file and a
 * stopped server give different messages.
 */
package com.brilavel.downloader;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.brilavel.downloader.host.AppHost;
import com.brilavel.downloader.model.entity.Item;
import com.brilavel.downloader.model.source.DownloadPaths;
import com.brilavel.downloader.ui.activities.map.MapActivity;
import com.vravatars.pokemon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

    private static MapActivity open(String downloadUrl) {
        Item item = new Item();
        item.setTitle("Forest map");
        item.setDescription("Two previews");
        item.setPreviews(new String[]{"a.png", "b.png"});
        item.setDownloadUrl(downloadUrl);
        // setup runs create through resume, so the presenter has been attached and initialized
        // before the test reads any views.
        return Robolectric.buildActivity(MapActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                        .putExtra("element", item)).setup().get();
    }

    /**
     * Granting ahead of time means the activity requests nothing, which the download test checks.
     */
    private static void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns the message AppHost reports after the tap; the tests compare it with the completion
     * and error strings.
     */
    private static String download(MapActivity map) {
        return AppHost.tapAndAllow(map, map.findViewById(R.id.buttonAction));
    }

    @Test
    public void itemIsShownAndButtonOnlyWithDownloadUrl() {
        // No request is made here; the URL only needs to be non-null for the button to show.
        MapActivity map = open("http://localhost/forest-map.txt");
        assertEquals("Forest map", map.getTitle().toString());
        assertEquals("Two previews", ((TextView) map.findViewById(R.id.textViewInfoMessage)).getText().toString());
        assertEquals(2, ((android.support.v4.view.ViewPager) map.findViewById(R.id.viewPagerPreview)).getAdapter().getCount());
        assertEquals(View.VISIBLE, map.findViewById(R.id.buttonAction).getVisibility());
        assertEquals(View.GONE, open(null).findViewById(R.id.buttonAction).getVisibility());
    }

    @Test
    public void permissionIsAskedThenTheDownloadRunsAfterTheGrant() throws Exception {
        ContentServer content = new ContentServer("1");
        MapActivity map = open(content.url() + "files/forest-map.txt");
        map.findViewById(R.id.buttonAction).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(map).getLastRequestedPermission();
        assertEquals(209, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // After a denial the server's path list stays empty, so no download started.
        map.onRequestPermissionsResult(209, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(content.paths.isEmpty());
        // The allowed retry fetches the file exactly once, as the recorded path list shows.
        assertEquals(map.getString(R.string.download_complete), download(map));
        assertEquals("[files/forest-map.txt]", content.paths.toString());
    }

    @Test
    public void downloadWritesTheServedBytesAndReportsProgress() throws Exception {
        ContentServer content = new ContentServer("1");
        allowStorage();
        MapActivity map = open(content.url() + "files/forest-map.txt");
        assertEquals(map.getString(R.string.download_complete), download(map));
        assertNull(shadowOf(map).getLastRequestedPermission());
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/files/forest-map.txt"));
        // The file is saved in DownloadPaths.downloadDirectory under the URL's last path segment,
        // forest-map.txt.
        assertArrayEquals(served, Files.readAllBytes(new File(DownloadPaths.downloadDirectory, "forest-map.txt").toPath()));

        Item item = new Item();
        item.setDownloadUrl(content.url() + "files/forest-map.txt");
        List<Integer> progress = new CopyOnWriteArrayList<>();
        // Calling the repository directly exposes the progress callback; only the last report is
        // checked, and it must be 100.
        assertTrue(ContentServer.repository().downloadFile(item, (percent, done) -> progress.add(percent)).blockingFirst());
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @Test
    public void failuresToastTheirMessageAndHideTheDialog() throws Exception {
        ContentServer content = new ContentServer("1");
        allowStorage();
        MapActivity map = open(content.url() + "files/missing.txt");
        // ContentServer answers 404 for a missing stub, and that failure maps to the general error
        // message.
        assertEquals(map.getString(R.string.something_wrong), download(map));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the server shut down the connection itself fails, which maps to the check-internet
        // message instead; RulesTest covers that rule through ApiErrorMapper.
        content.server.shutdown();
        assertEquals(map.getString(R.string.check_internet), download(map));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
