/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: the request that
 * buildLoadAdConfig() builds, carrying the listener that loadAd answers.
 */
package com.facebook.ads;

public class LoadAdConfig<L extends AdListener> {

    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }
}
