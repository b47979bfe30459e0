/*
 * Stand-in for Google Mobile Ads, which is not served here: a loaded native ad with the texts a
 * test gave to AdRequest.setTestFill.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;

public class UnifiedNativeAd {

    private final String headline;
    private final String body;
    private final String callToAction;
    private final MediaContent mediaContent;

    public UnifiedNativeAd(String headline, String body, String callToAction, MediaContent mediaContent) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.mediaContent = mediaContent;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
