/*
 * Drives each screen of the app under Robolectric and checks where it leads. Covered are the
 * splash moving on when its ad fails, when its ad closes or at its timeout; the first screen's
 * Start, Share, Rate and back; the offline dialog and the connectivity broadcast; the update
 * prompt; the menu's three buttons; and the exit screen. Screens are never actually launched: a
 * test reads the intent a click started, waiting for Timer threads through nextStarted. Looper
 * time is advanced with idle so the splash countdown and ad callbacks fire.
 */
package com.evvirex.spinandcoin.cmcoinmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.evvirex.spinandcoin.cmcoinmaster.Spin_activities.MenuActivity;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_activities.Spin_Activity_Blog;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_activities.Spin_Activity_Faqs;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_activities.Spin_ExitActivity;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_activities.Spin_FirstActivity;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_activities.SpleshActivity;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_activities.SubActivity;
import com.evvirex.spinandcoin.cmcoinmaster.constants.Utils;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Each test starts from ScreenTest's reset: no ad fill, no cached ads, interstitial flags false
 * and no update version.
 */
public class ScreensTest extends ScreenTest {

    /**
     * The web store page for this package: the share text ends with it, and Rate falls back to it.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.evvirex.spinandcoin.cmcoinmaster";

    private String startedScreen() throws InterruptedException {
        return nextStarted().getComponent().getClassName();
    }

    /**
     * findViewsWithText matches text containing the words, ignoring case; get(0) throws when
     * nothing matches.
     */
    private static void clickText(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    @Test
    public void splashOpensTheFirstScreenWhenItsAdFails() throws Exception {
        // With no fill the splash's ad request fails within the idle second, so it starts the
        // first screen and finishes itself.
        SpleshActivity splash = Robolectric.buildActivity(SpleshActivity.class).setup().get();
        idle(1000);
        assertEquals(Spin_FirstActivity.class.getName(), startedScreen());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashShowsAFilledAdOnlyOnceTheProcessIsStartedAndMovesOnWhenItCloses() throws Exception {
        // AdMob fills, but the process lifecycle provider starts only now and this splash is only
        // created, never started.
        AdRequest.setTestFill("Splash ad", null, null);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.buildActivity(SpleshActivity.class).create();
        idle(1000);
        // With no screen of the app started, a loaded ad must stay unshown.
        assertNull("shown while no screen of the app is started", InterstitialAd.showing);
        // One second plus eight makes nine, the splash's timeout, after which it moves on without
        // the ad.
        idle(8000);
        assertEquals("moved on at the timeout", Spin_FirstActivity.class.getName(), startedScreen());

        // A fully set-up splash shows the filled ad within a second.
        Robolectric.buildActivity(SpleshActivity.class).setup();
        idle(1000);
        assertNotNull(InterstitialAd.showing);
        // Nine more seconds pass the timeout, yet nothing may start while the ad is up.
        idle(9000);
        assertNull("moved on while the ad is shown", shadowOf(app).getNextStartedActivity());
        // Closing the ad is what starts the next screen.
        InterstitialAd.showing.close();
        assertEquals(Spin_FirstActivity.class.getName(), startedScreen());

        SpleshActivity late = Robolectric.buildActivity(SpleshActivity.class).setup().get();
        // Firing the countdown's onFinish directly moves on before the ad has answered.
        late.countDownTimer.onFinish();
        assertEquals(Spin_FirstActivity.class.getName(), startedScreen());
        idle(1000);
        // The ad loaded after that must not be shown over the next screen.
        assertNull("an ad that came after the timeout is shown", InterstitialAd.showing);
    }

    @Test
    public void splashLeftBeforeItsAdAnswersOpensNothing() {
        // Finished and destroyed before the ad answers; ten seconds pass both the ad's answer and
        // the nine-second timeout, and still nothing may start.
        ActivityController<SpleshActivity> splash = Robolectric.buildActivity(SpleshActivity.class).setup();
        splash.get().finish();
        splash.pause().stop().destroy();
        idle(10000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void firstScreenStartsSharesRatesAndGoesToExitOnBack() throws Exception {
        Spin_FirstActivity first = Robolectric.buildActivity(Spin_FirstActivity.class).setup().get();
        idle(1000);
        // Start opens the menu.
        clickText(first, "Start");
        assertEquals(MenuActivity.class.getName(), startedScreen());

        // Share starts a chooser, so the plain-text share intent is its EXTRA_INTENT.
        clickText(first, "Share");
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));

        // Rate first tries the market scheme for this package.
        clickText(first, "Rate");
        assertEquals("market://details?id=com.evvirex.spinandcoin.cmcoinmaster", nextStarted().getDataString());

        // Back on the first screen opens the exit screen rather than only closing.
        first.onBackPressed();
        assertEquals(Spin_ExitActivity.class.getName(), startedScreen());
    }

    @Test
    public void rateOpensTheStorePageWhereNoAppTakesMarketLinks() throws Exception {
        // With checkActivities on, starting an intent that nothing resolves throws, so the market
        // link fails here.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store page resolves, to the browser entry registered here.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        Spin_FirstActivity first = Robolectric.buildActivity(Spin_FirstActivity.class).setup().get();
        clickText(first, "Rate");
        // The web page is what gets started once the market link cannot be.
        assertEquals(STORE_PAGE, nextStarted().getDataString());
    }

    @Test
    public void offlineDialogClosesOnTapOnlyOnceOnline() {
        // Offline: no active network, and Wi-Fi disconnected.
        setOnline(false);
        Robolectric.buildActivity(Spin_FirstActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // While offline a tap only shows the toast and keeps the dialog open.
        dialog.findViewById(R.id.img_views).performClick();
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Once online the same tap closes it.
        setOnline(true);
        dialog.findViewById(R.id.img_views).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void connectivityBroadcastClosesTheOfflineDialogAndLoadsTheAds() {
        setOnline(false);
        AdSettings.setTestFill("Daily bonus", "Many players", "Open");
        Spin_FirstActivity first = Robolectric.buildActivity(Spin_FirstActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle(1000);
        // While offline no ad is bound, even after the looper runs for a second.
        assertTrue(texts(first.findViewById(R.id.nativeAd)).isEmpty());
        // With the Wi-Fi entry removed and still offline, a broadcast must not close the dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertTrue("closed offline on a phone without Wi-Fi", dialog.isShowing());

        setOnline(true);
        // Online and broadcast: the dialog closes and both Facebook ad slots fill.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(1000);
        assertFalse(dialog.isShowing());
        assertTrue(texts(first.findViewById(R.id.nativeAd)).contains("Daily bonus"));
        assertTrue(texts(first.findViewById(R.id.fb_native_banner)).contains("Daily bonus"));
    }

    @Test
    public void updatePromptShowsOnlyForAnotherVersionAndOpensItsLink() throws Exception {
        Utils.App_Update_link = "https://example.com/update";
        // Neither an empty version nor this build's own version shows a prompt.
        for (String version : new String[]{"", BuildConfig.VERSION_NAME}) {
            Utils.App_Update = version;
            Robolectric.buildActivity(Spin_FirstActivity.class).setup();
            assertNull("prompt for version '" + version + "'", ShadowDialog.getLatestDialog());
        }

        // Any other value, here 1.2, does.
        Utils.App_Update = "1.2";
        Robolectric.buildActivity(Spin_FirstActivity.class).setup();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs the main-thread work the click posted, so the started intent is recorded.
        idle(0);
        assertEquals("https://example.com/update", nextStarted().getDataString());
    }

    @Test
    public void menuOpensEachScreenAndBackClosesIt() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Each button starts its screen: collect opens SubActivity, then the FAQ and blog screens.
        menu.findViewById(R.id.btn_collect).performClick();
        assertEquals(SubActivity.class.getName(), startedScreen());
        menu.findViewById(R.id.faqsButton).performClick();
        assertEquals(Spin_Activity_Faqs.class.getName(), startedScreen());
        menu.findViewById(R.id.blogButton).performClick();
        assertEquals(Spin_Activity_Blog.class.getName(), startedScreen());

        menu.onBackPressed();
        // assertFinishes polls up to 500 times every 10 ms, about five seconds, since the finish
        // can come from a Timer thread.
        assertFinishes(menu);
    }

    @Test
    public void exitScreenYesClosesTheAppNoAndBackCloseTheScreen() throws Exception {
        Spin_ExitActivity exit = Robolectric.buildActivity(Spin_ExitActivity.class).setup().get();
        exit.findViewById(R.id.yes).performClick();
        // Yes finishes inside the click, so no wait is needed.
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(Spin_ExitActivity.class).setup().get();
        exit.findViewById(R.id.no).performClick();
        // No and back finish later, so both use the polling wait.
        assertFinishes(exit);

        exit = Robolectric.buildActivity(Spin_ExitActivity.class).setup().get();
        exit.onBackPressed();
        assertFinishes(exit);
    }
}
