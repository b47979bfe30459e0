/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: a native ad request
 * that fails with no fill, or fills with the texts given to AdSettings.setTestFill.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase implements Ad {

    private String[] texts;
    private NativeAdListener listener;
    private final List<View> registeredViews = new ArrayList<>();

    protected NativeAdBase(Context context, String placementId) {
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    /**
     * Unlike the Audience Network SDK, which requests an ad over the network, this stub only
     * answers with AdSettings.fill as read when loadAd is called.
     */
    public void loadAd(final LoadAdConfig<NativeAdListener> config) {
        final String[] fill = AdSettings.fill;
        listener = config.listener;
        AdSettings.answer(new Runnable() {
            @Override
            public void run() {
                if (fill == null) {
                    listener.onError(NativeAdBase.this, AdError.NO_FILL);
                } else {
                    texts = fill;
                    listener.onAdLoaded(NativeAdBase.this);
                }
            }
        });
    }

    public String getAdvertiserName() {
        return texts[0];
    }

    public String getAdSocialContext() {
        return texts[1];
    }

    public String getAdCallToAction() {
        return texts[2];
    }

    public boolean hasCallToAction() {
        return texts[2] != null && !texts[2].isEmpty();
    }

    /**
     * Always "Sponsored" in this stub, whereas the SDK returns this label translated for the
     * device's language.
     */
    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** A tap on any of the clickable views reports a click. */
    public void registerViewForInteraction(View adView, MediaView mediaView, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(NativeAdBase.this);
                }
            });
            registeredViews.add(view);
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }
}
