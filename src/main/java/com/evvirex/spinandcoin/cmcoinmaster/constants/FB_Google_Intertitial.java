package com.evvirex.spinandcoin.cmcoinmaster.constants;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The interstitial shown between screens: Facebook first, AdMob when the Facebook request fails.
 * Callers poll Load and close from a Timer and reset both before they move on.
 */
public class FB_Google_Intertitial {

    /**
     * Load turns true when an ad is shown, close when that ad is closed; the caller resets both.
     */
    public static boolean Load = false;
    public static boolean close = false;

    public static com.facebook.ads.InterstitialAd fbInterstitialAd;
    public static InterstitialAd googleInterstitialAd;

    /**
     * Shows a ready ad; when none is ready Load stays false, so the caller moves on at once, and
     * one is requested for the next call.
     */
    public static void Show_Intertitial_Ad(Activity activity) {
        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
            Load = true;
            fbInterstitialAd.show();
        } else if (googleInterstitialAd != null && googleInterstitialAd.isLoaded()) {
            Load = true;
            googleInterstitialAd.show();
        } else {
            Load_Intertitial_Ad(activity);
        }
    }

    public static void Load_Intertitial_Ad(final Activity activity) {
        fbInterstitialAd = new com.facebook.ads.InterstitialAd(activity, Utils.FB_Intertitial);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                close = true;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Google_Intertitial(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        fbInterstitialAd.loadAd(
                fbInterstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    public static void Google_Intertitial(Activity activity) {
        googleInterstitialAd = new InterstitialAd(activity);
        googleInterstitialAd.setAdUnitId(Utils.Google_Intertitial);
        googleInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                close = true;
            }
        });
        googleInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
