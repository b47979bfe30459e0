/*
 * Stand-in for Google Mobile Ads, which is not served here: a native ad request that fails with
 * no fill, or fills with the texts given to AdRequest.setTestFill.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
    }

    /**
     * Unlike Google Mobile Ads, this stub ignores adRequest and reaches no network. It answers
     * with AdRequest.fill as read at call time, or with a no-fill error.
     */
    public void loadAd(AdRequest adRequest) {
        final String[] fill = AdRequest.fill;
        AdRequest.answer(new Runnable() {
            @Override
            public void run() {
                if (fill == null) {
                    adListener.onAdFailedToLoad(LoadAdError.noFill());
                } else {
                    loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(fill[0], fill[1], fill[2], new MediaContent()));
                }
            }
        });
    }

    public static class Builder {

        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
