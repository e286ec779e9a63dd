package com.brilavel.downloader;

import android.content.Intent;
import android.content.SharedPreferences;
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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private MainActivity startApp() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intent = AppHost.nextStarted();
        return AppHost.open(intent);
    }

    private int listed(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recyclerViewElements);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void firstRunWithServerStoresContentAndOpensMain() throws Exception {
        ContentServer content = new ContentServer("2");
        MainActivity main = startApp();
        assertEquals(4, listed(main));
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mapPrefs", 0);
        assertEquals("2", prefs.getString("version", null));
        assertEquals("Go premium", prefs.getString("dialog_title", null));
        assertTrue(content.paths.contains("main.json"));
    }
}
