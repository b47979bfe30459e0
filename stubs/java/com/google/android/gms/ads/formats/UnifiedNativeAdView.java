/*
 * Stand-in for Google Mobile Ads, which is not served here: the view that holds a native ad's
 * asset views.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Only stores the asset views and ad given to it; in this stub setNativeAd records no impressions
 * or clicks, unlike the real SDK.
 */
public class UnifiedNativeAdView extends FrameLayout {

    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
