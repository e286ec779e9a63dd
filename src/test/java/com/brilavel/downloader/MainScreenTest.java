/*
 * Robolectric tests of the main screen against stored content. Each test stores data from a
 * ContentServer or from local content, opens MainActivity through AppHost and waits for the list
 * adapter or the dialogs. The tests check the row titles and the screen each category starts. They
 * also check that a dialog without a title never appears, that cancel closes the shop dialog
 * alone, and that accepting leads to an update dialog whose first option opens the market page.
 */
package com.brilavel.downloader;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilavel.downloader.host.AppHost;
import com.brilavel.downloader.model.entity.Item;
import com.brilavel.downloader.ui.activities.main.MainActivity;
import com.brilavel.downloader.ui.activities.map.MapActivity;
import com.brilavel.downloader.ui.activities.more.MoreActivity;
import com.brilavel.downloader.ui.activities.usage.UsageActivity;
import com.vravatars.pokemon.R;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Waits for the adapter, because showItems arrives from the io scheduler through the main
     * looper, not during open.
     */
    private static MainActivity openMain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = AppHost.open(intent);
        AppHost.idleUntil(() -> ((RecyclerView) main.findViewById(R.id.recyclerViewElements)).getAdapter() != null);
        return main;
    }

    private static Intent tap(MainActivity main, int position) {
        AppHost.row(main.findViewById(R.id.recyclerViewElements), position).performClick();
        return AppHost.nextStarted();
    }

    @Test
    public void listShowsStoredItemsAndEachCategoryOpensItsScreen() throws Exception {
        // Version 1 content is stored before the screen opens. The assertions below show a map at
        // row 0, the more-apps item at row 2 and the usage item at row 3.
        new ContentServer("1").store();
        MainActivity main = openMain();
        View first = AppHost.row(main.findViewById(R.id.recyclerViewElements), 0);
        assertEquals("Forest map", ((TextView) first.findViewById(R.id.textViewElement)).getText().toString());

        Intent map = tap(main, 0);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Forest map", ((Item) map.getParcelableExtra("element")).getTitle());
        Intent more = tap(main, 2);
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("More apps", more.getStringExtra("title"));
        // Opens the started MoreActivity to check that its up arrow finishes it through
        // BaseActivity.onOptionsItemSelected.
        MoreActivity moreScreen = AppHost.open(more);
        assertTrue(AppHost.tapUp(moreScreen) && moreScreen.isFinishing());
        assertEquals(UsageActivity.class.getName(), tap(main, 3).getComponent().getClassName());
    }

    @Test
    public void shopDialogNeedsATitle() throws Exception {
        // Local content is stored instead of a server's; the test expects its dialog to have no
        // title, so the presenter must skip showShopDialog.
        ContentServer.repository().saveData(ContentServer.repository().fetchLocalContent().blockingFirst())
                .subscribeOn(Schedulers.io()).blockingAwait();
        openMain();
        // No condition can signal that nothing happened, so the test waits a fixed time for the io
        // work, then drains the main looper before checking that no dialog exists.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelClosesTheShopDialogAlone() throws Exception {
        new ContentServer("1").store();
        openMain();
        Dialog shop = ShadowDialog.getLatestDialog();
        assertEquals("Go premium", ((TextView) shop.findViewById(R.id.textViewPremium)).getText().toString());
        shop.findViewById(R.id.buttonCancel).performClick();
        AppHost.idleUntil(() -> !shop.isShowing());
        // The latest dialog is still the shop dialog, so cancel opened no update dialog.
        assertEquals(shop, ShadowDialog.getLatestDialog());
    }

    @Test
    public void acceptShowsUpdateDialogWhoseFirstOptionOpensTheStore() throws Exception {
        new ContentServer("1").store();
        openMain();
        Dialog shop = ShadowDialog.getLatestDialog();
        shop.findViewById(R.id.buttonGetNow).performClick();
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != shop);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        ViewGroup options = update.findViewById(R.id.linearLayoutBuyButtons);
        // The stored message yields two option buttons; the first one is option 0, the one that
        // opens the store.
        assertEquals(2, options.getChildCount());
        assertEquals("Buy premium", ((TextView) options.getChildAt(0)).getText().toString());

        options.getChildAt(0).performClick();
        Intent store = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The first attempt is the market URI built from the dialog's product.
        assertEquals("market://details?id=com.example.premium", store.getDataString());
        // Opening the store left the update dialog showing; only the second, non-zero option
        // dismisses it.
        options.getChildAt(1).performClick();
        AppHost.idleUntil(() -> !update.isShowing());
        assertFalse(update.isShowing());
    }
}
