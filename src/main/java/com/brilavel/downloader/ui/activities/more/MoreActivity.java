/*
 * Shows other apps in a grid, with the title taken from the "title" intent extra and the column
 * count from a resource. The presenter supplies the list through showApps. Tapping an app opens
 * its store page, first through the market scheme and, if no app handles that, through the web
 * URL.
 */
package com.brilavel.downloader.ui.activities.more;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.brilavel.downloader.model.entity.MoreApp;
import com.brilavel.downloader.ui.activities.more.adapter.MoreAdapter;
import com.brilavel.downloader.ui.base.BaseActivity;
import com.vravatars.pokemon.R;

import java.util.List;

public class MoreActivity extends BaseActivity<MoreContract.Presenter> implements MoreContract.View {

    @BindView(R.id.recyclerViewItems)
    RecyclerView rvItems;

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void showApps(List<MoreApp> apps) {
        // The callback receives the app's store id, which is appended to both URLs.
        MoreAdapter moreAdapter = new MoreAdapter(apps, playMarketId -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + playMarketId)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + playMarketId)));
            }
        });
        rvItems.setAdapter(moreAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected boolean isHomeEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // Only the layout manager is set here; the adapter arrives later, when the presenter calls
        // showApps.
        rvItems.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.more_apps_columns)));
    }

}
