/*
 * Load_Native_Ad requests a Facebook native ad and, once it loads, inflates fb_native_ad into the
 * given NativeAdLayout and binds its title, social context, sponsored label, media and call to
 * action. On a Facebook error it calls Google_Native instead, which draws an AdMob native ad into
 * the FrameLayout. The AdMob ad is cached in Utils.GoogleNativeBig, so after the first load each
 * call reinflates google_native_ad and hands the binding to FB_Google_Native_Banner.nativeBanner.
 * Both paths finish in SDK callbacks, so nothing is on screen when the calls return.
 */
package com.evvirex.spinandcoin.cmcoinmaster.constants;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirex.spinandcoin.cmcoinmaster.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-size counterpart of FB_Google_Native_Banner: a Facebook native ad, with an AdMob
 * native ad drawn into the frame when the Facebook request fails.
 */
public class FB_Google_Native {

    /**
     * The newest Facebook request; each Load_Native_Ad call replaces it before loading, so it need
     * not be the ad currently displayed.
     */
    public static NativeAd nativeAd;

    /**
     * Reuses the cached Utils.GoogleNativeBig when present; only a null cache makes a request.
     */
    public static void Google_Native(final Activity activity, final FrameLayout frameLayout) {
        // Cleared on both paths, so repeated calls never stack a second ad view in the frame.
        frameLayout.removeAllViews();
        if (Utils.GoogleNativeBig == null) {
            AdLoader adLoader = new AdLoader.Builder(activity, Utils.Google_Native)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                            Utils.GoogleNativeBig = ad;
                            // Re-entry now takes the else branch and shows the cached ad in the
                            // frame captured by this listener, the one given to the requesting
                            // call.
                            Google_Native(activity, frameLayout);
                        }
                    })
                    .build();
            // Every call made while the cache is still null sends its own request; each answer
            // overwrites the cache and redraws its own frame.
            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            // Inflated with no parent, so the root's layout attributes are not applied; the view
            // is attached only by addView below.
            View adView = activity.getLayoutInflater().inflate(R.layout.google_native_ad, null);
            // Binding is shared with the banner path, which fills the ad_view inside this layout.
            FB_Google_Native_Banner.nativeBanner(Utils.GoogleNativeBig, adView.findViewById(R.id.ad_view));
            frameLayout.addView(adView);
        }
    }

    public static void Load_Native_Ad(final Activity ctx, final FrameLayout frame, final NativeAdLayout nativeAdLayout) {

        nativeAd = new NativeAd(ctx, Utils.FB_Native);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The fallback draws only into the frame; nativeAdLayout is left as it was.
                Google_Native(ctx, frame);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad that loaded: a later Load_Native_Ad may have replaced the shared field.
                NativeAd nativeAd = (NativeAd) ad;
                // Drops any earlier registration of this ad, because registerViewForInteraction
                // runs again below on the new views.
                nativeAd.unregisterView();
                // Inflated against nativeAdLayout for its layout params but not attached, since
                // the container is emptied and the view added explicitly next.
                LinearLayout adView = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.fb_native_ad, nativeAdLayout, false);
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(adView);
                RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                // Index 0 puts the AdChoices view before any other child of its container.
                adChoicesContainer.addView(new AdOptionsView(ctx, nativeAd, nativeAdLayout), 0);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when the ad has no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the button take clicks; the media view is passed separately
                // for the SDK to fill.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };

        // The listener travels in the load config; its callbacks come later, so this method
        // returns before any view is built.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }
}
