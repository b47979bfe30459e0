/*
 * Stand-in for Google Mobile Ads, which is not served here: no ad network is reached. The
 * callbacks a request reports through, on the main looper.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
