/*
 * Stand-in for Google Mobile Ads, which is not served here: an interstitial request that fails
 * with no fill, or fills after AdRequest.setTestFill. The answer goes to the listener set when it
 * arrives. A shown ad stays in showing until the person closes it (close()).
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public static InterstitialAd showing;

    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final boolean fills = AdRequest.fill != null;
        AdRequest.answer(new Runnable() {
            @Override
            public void run() {
                if (fills) {
                    loaded = true;
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            showing = this;
        }
    }

    /** The person closes the shown ad. */
    public void close() {
        showing = null;
        adListener.onAdClosed();
    }
}
