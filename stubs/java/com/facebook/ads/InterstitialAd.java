/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: an interstitial
 * request that fails with no fill, or fills after AdSettings.setTestFill. A shown ad stays in
 * showing until the person closes it (close()).
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public static InterstitialAd showing;

    private boolean loaded;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(final LoadAdConfig<InterstitialAdListener> config) {
        final boolean fills = AdSettings.fill != null;
        listener = config.listener;
        AdSettings.answer(new Runnable() {
            @Override
            public void run() {
                if (fills) {
                    loaded = true;
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        showing = this;
        listener.onInterstitialDisplayed(this);
        return true;
    }

    /** The person closes the shown ad. */
    public void close() {
        showing = null;
        listener.onInterstitialDismissed(this);
    }
}
