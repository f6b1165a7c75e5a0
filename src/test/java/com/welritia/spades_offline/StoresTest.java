/*
 * Drives the chip store and the VIP store of the running app, opening each from the dashboard by
 * touch and checking the saved chips, the ad setting and the item preferences after each purchase.
 * The chip store builds its packs from a JSON string put into AppData, while PaidPurchases decides
 * whether a purchase flow is refused or paid; tearDown sets it back to refusing. The VIP store
 * talks to a GameServer on a local port, whose address is written into ServerApi before the
 * dashboard opens. openVipStore must run before buy, since buy idles the host field that
 * openVipStore sets. Within a test each step relies on the chips and preferences left by the step
 * before.
 */
package com.welritia.spades_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PaidPurchases;
import com.sun.net.httpserver.HttpServer;
import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.binding.AbstractCardTableBinding;
import com.welritia.spades_offline.binding.AvatarBaseBinding;
import com.welritia.spades_offline.binding.VipCardBinding;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.ServerApi;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.GameServer;

/** The chip store (billing stand-in, unpaid unless a test pays) and the VIP store (items for chips). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w891dp-h411dp-land-hdpi")
public class StoresTest {

    /**
     * Started only by openVipStore, so it stays null in the chip store tests and tearDown skips
     * stopping it.
     */
    private HttpServer server;

    /**
     * Five packs in list order, matched to buttons one to five; the last carries 0 chips and
     * remove_ads 1, so buying it changes only the ad setting.
     */
    static final String STORE = "{\"store_array\":[{\"price\":\"a\",\"chips\":\"5000\",\"remove_ads\":0},"
            + "{\"price\":\"b\",\"chips\":\"12000\",\"remove_ads\":0},{\"price\":\"c\",\"chips\":\"30000\",\"remove_ads\":0},"
            + "{\"price\":\"d\",\"chips\":\"80000\",\"remove_ads\":0},{\"price\":\"e\",\"chips\":\"0\",\"remove_ads\":1}]}";

    /**
     * Runs after every test, so the next test starts with refused purchase flows, no running
     * screens and a free port.
     */
    @After
    public void tearDown() throws Exception {
        // Undoes any payEveryFlow call, which would otherwise leave later purchases paid.
        PaidPurchases.refuseEveryFlow();
        AppHost.endAll();
        // A delay of 0 stops the server at once instead of waiting for open exchanges.
        if (server != null) server.stop(0);
    }

    /** A finger's tap on the view itself: the screens act from their touch listeners. */
    static void tap(View v) {
        // Both events share the down time t, and the up comes 50 ms later, so they read as one
        // short press at point (1, 1) inside the view.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
    }

    /**
     * Joins the title and the message with " | ", the form the assertions compare against, e.g.
     * "Restore | You have not purchased any pack".
     */
    static String text(Dialog dialog) {
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(R.id.title)).getText() + " | " + ((TextView) dialog.findViewById(R.id.message)).getText();
    }

    /** Lets the app run until the condition holds (server answers and downloads come in real time), 10 s at most. */
    static void waitFor(AppHost host, java.util.function.BooleanSupplier condition) throws Exception {
        // The condition is checked before each round, so one that already holds returns at once; a
        // timeout does not fail here, and the caller's next assertion reports it.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            host.idle(100);
        }
    }

    /**
     * With chipsStore null the store config already in AppData is kept, which the VIP store relies
     * on.
     */
    AppHost openFromDashboard(int buttonId, String chipsStore) throws Exception {
        AppHost host = AppHost.start().idle(3000);
        // With the stand-in server up, the splash waits for its login answer, which comes in real time.
        waitFor(host, () -> host.current() instanceof Dashboard);
        // The current activity is the failure message, so a wrong screen is named in the report.
        assertTrue(String.valueOf(host.current()), host.current() instanceof Dashboard);
        // The store list comes from the remote config (chips_store); the test gives one.
        if (chipsStore != null) AppData.chipsStoreData = chipsStore;
        tap(host.current().findViewById(buttonId));
        // Gives the tapped button's screen time to open, so callers can fetch it from
        // host.current.
        return host.idle(3000);
    }

    @Test
    public void chipStoreListsPacksRefusesPaymentAndRestores() throws Exception {
        AppHost host = openFromDashboard(R.id.chips, STORE);
        Buy_Chips_new store = host.current(Buy_Chips_new.class);
        // Chips from the store config, prices from the SKU details (the stand-in prices ids sorted: pack1 $0.99 ...).
        assertEquals("5000", store.binding.tvScoreJ.getText().toString());
        assertEquals("$3.99", store.binding.tvScoreA.getText().toString());
        assertEquals("$4.99", store.binding.tvScoreE.getText().toString());

        long chips = PreferenceManager.getChips();
        // With purchase flows refused, the first pack fails and no chips are added.
        store.OnClick_For_Purchase(store.findViewById(R.id.one));
        host.idle(1000);
        assertTrue(text(store.helper.alertDialog).startsWith("Purchase Failed"));
        assertEquals(chips, PreferenceManager.getChips());

        host.idle(1000);
        // Button six restores purchases; with nothing paid it finds no pack, and ads stay on.
        store.OnClick_For_Purchase(store.findViewById(R.id.six));
        host.idle(500);
        assertEquals("Restore | You have not purchased any pack", text(store.helper.alertDialog));
        assertTrue(PreferenceManager.isShowAd());
    }

    @Test
    public void paidPurchasesCreditChipsOnceAndRemoveAds() throws Exception {
        AppHost host = openFromDashboard(R.id.chips, STORE);
        Buy_Chips_new store = host.current(Buy_Chips_new.class);
        // From here on purchase flows are paid, so the next click should credit its pack.
        PaidPurchases.payEveryFlow(false);
        long chips = PreferenceManager.getChips();
        // Second button: the 12000-chip pack (index 1 of the store list).
        store.OnClick_For_Purchase(store.findViewById(R.id.two));
        host.idle(1500);
        // Exactly 12000 more shows the pack is credited once, not again on the later clicks.
        assertEquals(chips + 12000, PreferenceManager.getChips());
        assertTrue(text(store.helper.alertDialog).startsWith("Purchase Successful"));
        // A chip pack does not remove ads.
        assertTrue(PreferenceManager.isShowAd());

        // Set before button five, the 0-chip remove_ads entry, whose purchase must turn ads off.
        PaidPurchases.payEveryFlow(true);
        host.idle(1000);
        store.OnClick_For_Purchase(store.findViewById(R.id.five));
        host.idle(1500);
        assertFalse(PreferenceManager.isShowAd());
        // Chips stay at the first total: the remove-ads entry adds none and the earlier pack is
        // not credited twice.
        assertEquals(chips + 12000, PreferenceManager.getChips());
        host.idle(1000);
        store.OnClick_For_Purchase(store.findViewById(R.id.six));
        host.idle(500);
        // Restore now finds the paid remove-ads purchase and reports it.
        assertEquals("Restore | Remove Ads Successfully", text(store.helper.alertDialog));
    }

    VipStoreActivity openVipStore() throws Exception {
        // Port 0 lets the system pick a free port, read back from the server's address.
        server = GameServer.start(0, null);
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("spades.server.url", url);
        // baseUrl is a private static field, so reflection writes it and set takes null for the
        // instance; the trailing slash is added here and to devServerUrl.
        Field baseUrl = ServerApi.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url + "/");
        ServerApi.devServerUrl = url + "/";
        // Clearing the cached store makes the screen load its items from this server.
        AppData.getInstance().vipStore = null;
        AppHost host = openFromDashboard(R.id.btn_vip_store, null);
        // Kept for buy and the waitFor calls in the test, which read this field.
        this.host = host;
        return host.current(VipStoreActivity.class);
    }

    private AppHost host;

    /** Taps an item, then the dialog's 24 h (titleText) or 240 h (subtitleText) button. */
    void buy(VipStoreActivity vip, View item, boolean tenDays) throws Exception {
        tap(item);
        host.idle(1500);
        assertTrue(vip.purchaseDialog.isShowing());
        // The dialog's layout is the first child of its content frame, and its binding gives the
        // two duration buttons.
        AbstractCardTableBinding dialog = DataBindingUtil.findBinding(
                ((ViewGroup) vip.purchaseDialog.findViewById(android.R.id.content)).getChildAt(0));
        tap(tenDays ? dialog.subtitleText : dialog.titleText);
        host.idle(1500);
    }

    @Test
    public void vipStoreSellsEachKindForChips() throws Exception {
        VipStoreActivity vip = openVipStore();
        PreferenceManager.setChips(500000); // after the login, which brings the account's chips
        RecyclerView list = vip.binding.listView;
        // Waits until the items have arrived from the server and at least one row is laid out, so
        // getChildAt(0) is a real row.
        waitFor(host, () -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(8, list.getAdapter().getItemCount());

        // Avatar, 24 h: charged at once, stored, the row marked with its hours.
        View avatarRow = list.getChildAt(0);
        buy(vip, avatarRow.findViewById(R.id.avatar_image), false);
        // The 24 h avatar costs 5000: 500000 becomes 495000.
        assertEquals(495000, PreferenceManager.getChips());
        assertEquals("avatar/female_1.gif", PreferenceManager.getVipStoreAvatar());
        assertEquals(24, PreferenceManager.getAvatarHour());
        AvatarBaseBinding row = DataBindingUtil.findBinding(list.getChildAt(0));
        assertEquals("Purchased", row.nameText.getText().toString());
        assertEquals("24", row.timerText.getText().toString());

        // Card, ten days at the discount: the image is downloaded from the server and its file kept for the table.
        tap(vip.binding.textFour);
        host.idle(1500);
        buy(vip, list.getChildAt(0).findViewById(R.id.card_image), true);
        // The saved file path stays empty until the download is done, so its presence marks the
        // end of the purchase.
        waitFor(host, () -> !PreferenceManager.getVipStoreCardsLoadUrl().isEmpty());
        assertEquals("card/card_1.png", PreferenceManager.getVipStoreCards());
        assertEquals(240, PreferenceManager.getCardHour());
        assertTrue(new File(PreferenceManager.getVipStoreCardsLoadUrl()).length() > 0);
        // The ten-day card costs 75000 less refreshCount percent of it, with integer division;
        // with refreshCount 10 that is 495000 - 75000 + 7500 = 427500.
        assertEquals(495000 - 75000 + 75000 * AppData.refreshCount / 100, PreferenceManager.getChips());

        // Table, 24 h: sold like a card; its file is downloaded for the game table and its hours kept.
        long chips = PreferenceManager.getChips();
        tap(vip.binding.textFive);
        host.idle(1500);
        // Three tables are listed; the first, at 10000 for 24 h, is bought.
        assertEquals(3, list.getAdapter().getItemCount());
        buy(vip, list.getChildAt(0).findViewById(R.id.card_image), false);
        waitFor(host, () -> !PreferenceManager.getVipStoreTableLoadUrl().isEmpty());
        assertEquals("table/table_1.png", PreferenceManager.getVipStoreTable());
        assertEquals(24, PreferenceManager.getTableHour());
        assertTrue(PreferenceManager.getVipStoreTableDate() > 0);
        assertTrue(new File(PreferenceManager.getVipStoreTableLoadUrl()).length() > 0);
        // The table image is kept under a fixed file name, whichever table was bought.
        assertTrue(PreferenceManager.getVipStoreTableLoadUrl().endsWith("/table.png"));
        assertEquals(chips - 10000, PreferenceManager.getChips());
        // Buying a table leaves the bought card in place.
        assertEquals("card/card_1.png", PreferenceManager.getVipStoreCards());
        VipCardBinding tableRow = DataBindingUtil.findBinding(list.getChildAt(0));
        // Table rows reuse the card row's fields, showing "Purchased" and the hours bought.
        assertEquals("Purchased", tableRow.cardTitle.getText().toString());
        assertEquals("24", tableRow.cardPrice.getText().toString());

        // Theme (background) and badge.
        long before = PreferenceManager.getChips();
        tap(vip.binding.textSix);
        host.idle(1500);
        buy(vip, list.getChildAt(0).findViewById(R.id.theme_image), false);
        waitFor(host, () -> !PreferenceManager.getVipStoreThemeLoadUrl().isEmpty());
        assertTrue(new File(PreferenceManager.getVipStoreThemeLoadUrl()).length() > 0);
        tap(vip.binding.textThree);
        host.idle(1500);
        // Badges sit in a nested list inside the first row, so its first badge is bought from
        // there.
        RecyclerView badges = list.getChildAt(0).findViewById(R.id.recycler_vip_badges_section);
        buy(vip, badges.getChildAt(0).findViewById(R.id.badges_img), false);
        assertEquals("badge/silver_1.png", PreferenceManager.getVipStoreBadge());
        // Theme and badge together cost 17500, checked as one total from before the theme.
        assertEquals(before - 15000 - 2500, PreferenceManager.getChips());

        // Too few chips: refused with the store's message, nothing charged.
        PreferenceManager.setChips(100);
        tap(vip.binding.textTwo);
        host.idle(1500);
        // The second avatar, which 100 chips cannot pay for.
        buy(vip, list.getChildAt(1).findViewById(R.id.avatar_image), false);
        assertEquals(100, PreferenceManager.getChips());
        assertTrue(text(vip.shopController.alertDialog).startsWith("Out of Chips"));
        // The refused purchase leaves the earlier avatar as the stored one.
        assertEquals("avatar/female_1.gif", PreferenceManager.getVipStoreAvatar());

        // At the game table the bought table shows on its own view, above the bought theme (which shows around it), below the cards.
        PreferenceManager.setChips(500000);
        // Closing the store returns to the dashboard, whose play button opens the game table.
        vip.finish();
        host.idle(500);
        tap(host.current().findViewById(R.id.playnow_frm));
        host.idle(1000);
        MainActivity game = host.current(MainActivity.class);
        android.widget.ImageView table = game.binding.tableImage, theme = game.binding.backgroundImage;
        waitFor(host, () -> table.getDrawable() != null && theme.getDrawable() != null);
        assertTrue(table != theme && table.getDrawable() != null && theme.getDrawable() != null);
        assertTrue(table.isShown() && theme.isShown());
        // The table is smaller than the theme on both sides, so the theme shows around it.
        assertTrue(table.getWidth() < theme.getWidth() && table.getHeight() < theme.getHeight());
        ViewGroup board = (ViewGroup) theme.getParent();
        // Children draw in index order, so a lower index is underneath: theme, then table, then
        // the play area; indexOfChild gives -1 for a view outside this board.
        assertTrue(board.indexOfChild(theme) < board.indexOfChild(table));
        assertTrue(board.indexOfChild(table) < board.indexOfChild(game.findViewById(R.id.play_table)));
    }
}
