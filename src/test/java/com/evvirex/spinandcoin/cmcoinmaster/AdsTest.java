/*
 * Checks the ad helpers on real screens under Robolectric, with each test choosing whether the
 * Facebook or AdMob SDK fills its requests. With no fill every container stays empty and no
 * interstitial shows; Facebook fill lands only in the Facebook containers; AdMob fill, requested
 * after a Facebook error, lands only in the AdMob containers and its banner is cached. A shown
 * interstitial holds a screen change until it is closed. Each test builds a screen, then idles the
 * main looper so the ad callbacks run before the asserts.
 */
package com.evvirex.spinandcoin.cmcoinmaster;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvirex.spinandcoin.cmcoinmaster.Spin_activities.MenuActivity;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_activities.Spin_Activity_Faqs;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_activities.Spin_FirstActivity;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Intertitial;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Native_Banner;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Each test starts from ScreenTest's reset: no fill, no cached AdMob ads, both interstitial flags
 * false and no update version.
 */
public class AdsTest extends ScreenTest {

    /** The first screen once its ad requests, and a fallback after a Facebook error, are answered. */
    private Spin_FirstActivity firstScreen() {
        Spin_FirstActivity first = Robolectric.buildActivity(Spin_FirstActivity.class).setup().get();
        idle(1000);
        return first;
    }

    private static List<String> shown(Spin_FirstActivity first, int container) {
        return texts(first.findViewById(container));
    }

    @Test
    public void withNoFillTheContainersStayEmptyAndNoInterstitialIsShown() {
        Spin_FirstActivity first = firstScreen();
        // The four slots: full-size AdMob, full-size Facebook, AdMob banner and Facebook banner.
        for (int container : new int[]{R.id.frame, R.id.nativeAd, R.id.google_native_banner, R.id.fb_native_banner}) {
            assertEquals(0, ((ViewGroup) first.findViewById(container)).getChildCount());
        }
        // The first call finds no ad ready and requests one; after that request has failed during
        // the idle, the second call still finds none, so Load stays false and a caller would move
        // on at once.
        FB_Google_Intertitial.Show_Intertitial_Ad(first);
        idle(1000);
        FB_Google_Intertitial.Show_Intertitial_Ad(first);
        assertFalse(FB_Google_Intertitial.Load);
    }

    @Test
    public void facebookFillIsBoundIntoTheFacebookContainers() {
        AdSettings.setTestFill("Spin bonus", "2k players", "Install");
        Spin_FirstActivity first = firstScreen();
        // Expected texts in layout order: title, social context, the SDK's sponsored label, then
        // the call to action.
        List<String> facebookAd = asList("Spin bonus", "2k players", "Sponsored", "Install");
        assertEquals(facebookAd, shown(first, R.id.nativeAd));
        assertEquals(facebookAd, shown(first, R.id.fb_native_banner));
        // The AdMob slots stay empty because the fallback runs only on a Facebook error.
        assertTrue(shown(first, R.id.frame).isEmpty());
        assertTrue(shown(first, R.id.google_native_banner).isEmpty());
    }

    @Test
    public void afterAFacebookErrorTheAdMobFillIsBoundAndTheBannerCached() {
        AdRequest.setTestFill("Coin rush", "Daily coins", "Play");
        Spin_FirstActivity first = firstScreen();
        // The AdMob view shows an "Ad" label before the headline, body and call to action.
        List<String> adMobAd = asList("Ad", "Coin rush", "Daily coins", "Play");
        assertEquals(adMobAd, shown(first, R.id.frame));
        assertEquals(adMobAd, shown(first, R.id.google_native_banner));
        assertTrue(shown(first, R.id.nativeAd).isEmpty());
        assertTrue(shown(first, R.id.fb_native_banner).isEmpty());

        // A new request would now fail, and would answer only later: the cached ad shows at once.
        AdRequest.setTestFill(null, null, null);
        FrameLayout again = new FrameLayout(first);
        FB_Google_Native_Banner.Google_Native_Banner(first, again);
        // No idle before this assert: the cached banner has to be bound during the call itself.
        assertEquals(adMobAd, texts(again));
    }

    @Test
    public void aShownInterstitialHoldsTheMoveUntilItIsClosed() throws Exception {
        AdSettings.setTestFill("Full screen", null, null);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Requests the interstitial up front and lets it load, so the click below finds one ready.
        FB_Google_Intertitial.Show_Intertitial_Ad(menu);
        idle(1000);

        // The click shows the loaded ad and sets Load; the move to the FAQ screen waits on a Timer
        // thread for close.
        menu.findViewById(R.id.faqsButton).performClick();
        assertTrue(FB_Google_Intertitial.Load);
        // A short real-time pause gives that Timer thread time to start a screen too early; none
        // may be started while the ad is up.
        Thread.sleep(100);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Closing fires onInterstitialDismissed, which sets close; the poller then starts the FAQ
        // screen and resets Load.
        com.facebook.ads.InterstitialAd.showing.close();
        assertEquals(Spin_Activity_Faqs.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(FB_Google_Intertitial.Load);
    }

    @Test
    public void theAdMobInterstitialIsShownAfterAFacebookError() {
        AdRequest.setTestFill("Full screen", null, null);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        FB_Google_Intertitial.Show_Intertitial_Ad(menu);
        idle(1000);

        // The Facebook request failed during the idle and the AdMob one loaded, so this call shows
        // the AdMob ad.
        FB_Google_Intertitial.Show_Intertitial_Ad(menu);
        assertTrue(FB_Google_Intertitial.Load);
        assertNotNull(com.google.android.gms.ads.InterstitialAd.showing);
        // Closing runs the AdListener's onAdClosed, which sets close.
        com.google.android.gms.ads.InterstitialAd.showing.close();
        assertTrue(FB_Google_Intertitial.close);
    }
}
