/*
 * Main list screen. BaseActivity attaches a MainContract presenter, whose initialize() calls
 * showItems with the stored items, and calls showShopDialog when the stored dialog has a title. A
 * row tap switches on the item's category to start the More, Usage or Map screen. Accepting the
 * shop dialog opens an update dialog: its first option opens the store page for the dialog's
 * product, and any other option dismisses it.
 */
package com.brilavel.downloader.ui.activities.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.brilavel.downloader.model.entity.AppVersionInfo;
import com.brilavel.downloader.model.entity.DialogInfo;
import com.brilavel.downloader.model.entity.Item;
import com.brilavel.downloader.ui.activities.main.adapter.ElementAdapter;
import com.brilavel.downloader.ui.activities.map.MapActivity;
import com.brilavel.downloader.ui.activities.more.MoreActivity;
import com.brilavel.downloader.ui.activities.usage.UsageActivity;
import com.brilavel.downloader.ui.base.BaseActivity;
import com.brilavel.downloader.ui.dialogs.ShopGifDialog;
import com.brilavel.downloader.ui.dialogs.UpdateDialog;
import com.vravatars.pokemon.R;

import java.util.List;

/**
 * The list of items; a tap opens the screen of the item's category. Shows the shop dialog when the
 * stored content has one.
 */
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {

    /**
     * ButterKnife fills this through MainActivity_ViewBinding during BaseActivity.onCreate, before
     * the presenter is initialized and can call showItems.
     */
    @BindView(R.id.recyclerViewElements)
    RecyclerView rvElements;

    /**
     * The version travels under "app_version"; null when no new content version was applied.
     */
    public static void start(Context context, AppVersionInfo appVersionInfo) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("app_version", appVersionInfo);
        context.startActivity(intent);
    }

    @Override
    public void showItems(List<Item> items) {
        rvElements.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager and adapter are replaced on each call, so a second delivery rebuilds
        // the list instead of adding rows to it.
        rvElements.setAdapter(new ElementAdapter(items, element -> {
            switch (element.getCategory()) {
                case MORE_APP:
                    MoreActivity.start(this, element.getTitle());
                    break;
                case USAGE:
                    UsageActivity.start(this);
                    break;
                // Every category other than MORE_APP and USAGE, including the MAP default, opens
                // the map screen with the whole item.
                default:
                    MapActivity.start(this, element);
            }
        }));
    }

    @Override
    public void showShopDialog(DialogInfo dialogInfo) {
        // The callback runs only when the shop dialog is accepted; cancelling closes it without
        // opening the update dialog.
        new ShopGifDialog(this, dialogInfo, () -> showUpdateDialog(dialogInfo)).show();
    }

    private void showUpdateDialog(DialogInfo dialogInfo) {
        UpdateDialog updateDialog = new UpdateDialog(this);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(updateDialog.getView()).create();
        // optionId 0 is the first option button and opens the store while leaving this dialog
        // showing; any other id dismisses it.
        updateDialog.loadGif(dialogInfo.getGifLink()).setOptions(dialogInfo.getMessage(), optionId -> {
            if (optionId == 0) {
                openStore(dialogInfo.getProduct());
            } else {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void openStore(String product) {
        try {
            // The market URI is tried first; if no activity handles it, ActivityNotFoundException
            // leads to the web store page for the same product id.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + product)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + product)));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isHomeEnabled() {
        // The main screen shows no up arrow in its action bar.
        return false;
    }
}
