/*
 * Runs the app's launcher under Robolectric and checks, across first and later starts, what
 * reaches the main screen, the database and the shared preferences. Each test sets up a
 * ContentServer with a version (or takes the server down), then calls runSplash, which waits for
 * the splash to start MainActivity and returns that intent for AppHost.open. Because stored rows
 * can appear after the main screen is shown, the tests poll row counts through AppHost.idleUntil
 * before asserting. Later-run tests call runSplash twice on the same app data.
 */
package com.brilavel.downloader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;

import com.brilavel.downloader.host.AppHost;
import com.brilavel.downloader.model.entity.AppVersionInfo;
import com.brilavel.downloader.ui.activities.main.MainActivity;
import com.brilavel.downloader.ui.activities.splash.SplashActivity;
import com.vravatars.pokemon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher, waits for the activity it starts; checks the splash's 3 seconds. */
    static Intent runSplash() {
        // Timed before setup, so the 3000 ms check covers both building the splash and the wait in
        // nextStarted.
        long start = System.currentTimeMillis();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppHost.nextStarted();
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Item count of the main list's adapter; the list must already have an adapter set.
     */
    static int listed(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerViewElements);
        return list.getAdapter().getItemCount();
    }

    /**
     * Mode 0 is MODE_PRIVATE.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mapPrefs", 0);
    }

    /**
     * The table name is joined into the SQL; count(*) always yields one row, so moveToFirst has a
     * row to read. The cursor closes before the database does.
     */
    private static int rows(String table) {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("map.db").getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("select count(*) from " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            db.close();
        }
    }

    @Test
    public void firstRunWithServerStoresContentAndOpensMain() throws Exception {
        ContentServer content = new ContentServer("2");
        MainActivity main = AppHost.open(runSplash());
        assertEquals(4, listed(main));
        // Polled rather than asserted once, because the stored rows can lag behind the shown list.
        AppHost.idleUntil(() -> rows("elements") == 4 && rows("apps") == 2);
        assertEquals("2", prefs().getString("version", null));
        assertEquals("Go premium", prefs().getString("dialog_title", null));
        assertTrue(prefs().getString("usage_video_url", "").endsWith("files/usage.mp4"));
        assertTrue(content.paths.contains("main.json"));
    }

    @Test
    public void firstRunWithoutServerUsesBundledContent() throws Exception {
        ContentServer.down();
        MainActivity main = AppHost.open(runSplash());
        // With no server, 3 items, 1 app and version "1" are expected instead of the served 4, 2
        // and "2".
        assertEquals(3, listed(main));
        AppHost.idleUntil(() -> rows("elements") == 3 && rows("apps") == 1);
        assertEquals("1", prefs().getString("version", null));
    }

    @Test
    public void laterRunWithSameVersionReadsStoredContent() throws Exception {
        ContentServer content = new ContentServer("2");
        runSplash();
        AppHost.idleUntil(() -> rows("elements") == 4);
        // Cleared so the checks below see only the second run's requests.
        content.paths.clear();
        MainActivity main = AppHost.open(runSplash());
        assertEquals(4, listed(main));
        assertTrue(content.paths.contains("version.json"));
        assertFalse(content.paths.contains("main.json"));
    }

    @Test
    public void laterRunWithNewVersionFetchesAndPassesIt() throws Exception {
        new ContentServer("2");
        runSplash();
        AppHost.idleUntil(() -> rows("elements") == 4);
        ContentServer content = new ContentServer("3");
        Intent intent = runSplash();
        assertTrue(content.paths.contains("main.json"));
        // On a version change the intent to MainActivity carries the new AppVersionInfo under
        // "app_version".
        assertEquals("3", ((AppVersionInfo) intent.getSerializableExtra("app_version")).getVersion());
        assertEquals("3", prefs().getString("version", null));
    }

    @Test
    public void laterRunWithoutServerReadsStoredContent() throws Exception {
        new ContentServer("2");
        Intent first = runSplash();
        // A first run passes no "app_version" extra.
        assertNull(first.getSerializableExtra("app_version"));
        AppHost.idleUntil(() -> rows("elements") == 4);
        ContentServer.down();
        MainActivity main = AppHost.open(runSplash());
        assertEquals(4, listed(main));
        // Without the server, MainActivity still lists the stored items and does not finish.
        assertFalse(main.isFinishing());
    }
}
