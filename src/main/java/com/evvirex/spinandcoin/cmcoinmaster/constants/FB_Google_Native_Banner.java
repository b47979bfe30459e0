/*
 * Shows a small native ad in a caller's container, trying a Facebook Audience Network native
 * banner first and falling back to an AdMob native ad. Load_Native_Banner requests the Facebook ad
 * and, on error, hands the plain FrameLayout to Google_Native_Banner. Google_Native_Banner reuses
 * the AdMob ad cached in Utils.GoogleNativeSmall or requests one, then inflates
 * google_native_banner and binds it through nativeBanner. That cache is shared by every caller,
 * and a click on the AdMob ad clears it and requests a replacement for the same frame.
 */
package com.evvirex.spinandcoin.cmcoinmaster.constants;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirex.spinandcoin.cmcoinmaster.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class FB_Google_Native_Banner extends Activity {

    /**
     * Shared by every call: each Load_Native_Banner replaces it, so its listener binds the ad that
     * it is given rather than the field.
     */
    public static NativeBannerAd nativeBannerAd;
    public static LinearLayout adViewBanner;

    /**
     * Clears the frame at once, so an earlier ad disappears even while a new one is still loading.
     * With a cached ad the view is built and added at once; otherwise it is added later from the
     * load callback. The same cached ad object is rebound into a fresh view on every call, so
     * several screens can show it.
     */
    public static void Google_Native_Banner(final Activity activity, final FrameLayout frameLayout) {

        frameLayout.removeAllViews();

        if (Utils.GoogleNativeSmall == null) {
            AdLoader adLoader = new AdLoader.Builder(activity, Utils.Google_Native_Banner)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                            // Caching the loaded ad lets later calls skip a network request and
                            // take the else branch.
                            Utils.GoogleNativeSmall = ad;
                            View adView = activity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                            nativeBanner(Utils.GoogleNativeSmall, adView.findViewById(R.id.ad_view));
                            // Clearing again just before adding keeps a single ad view in the
                            // frame, even if other views were added while the request was pending.
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            // A clicked ad is dropped from the cache and this method runs again,
                            // so the frame is refilled with a newly requested ad.
                            Utils.GoogleNativeSmall = null;
                            Google_Native_Banner(activity,frameLayout);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // The cache stays null, so the next call retries the request; the
                            // frame remains empty until then.
                            Utils.GoogleNativeSmall = null;
                        }
                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }else{

            View adView = activity.getLayoutInflater().inflate
                    (R.layout.google_native_banner, null);
            nativeBanner(Utils.GoogleNativeSmall, adView.findViewById(R.id.ad_view));
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }
    }

    /**
     * Each asset view must be registered on the UnifiedNativeAdView and filled before setNativeAd,
     * which comes last so the SDK sees the complete set of views. Only the headline, body and
     * call-to-action text are filled in.
     */
    public static void nativeBanner(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView unifiedNativeAdView) {

        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        unifiedNativeAdView.setMediaView(mediaView);

        if (unifiedNativeAdView.getMediaView() != null) {
            mediaView.setMediaContent(unifiedNativeAd.getMediaContent());
        }

        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        TextView adNotificationView = unifiedNativeAdView.findViewById(R.id.ad_notification_view);
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));

        //noinspection ConstantConditions

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        // Must stay after all the set*View calls, since it attaches the ad to the views registered
        // so far.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
    }

    /**
     * Two containers are used: a loaded Facebook ad goes into nativeAdLayoutBanner, while the
     * AdMob fallback goes into frame. Each call creates a new request and overwrites the shared
     * static field.
     */
    public static void Load_Native_Banner(final Activity ctx, final FrameLayout frame, final NativeAdLayout nativeAdLayoutBanner) {

        nativeBannerAd = new NativeBannerAd(ctx, Utils.FB_Native_Banner);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Any Facebook error, including having no fill, switches to the AdMob path for the
                // same activity.
                Google_Native_Banner(ctx,frame);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Any earlier view registration of this ad is dropped before a new layout is bound
                // to it.
                NativeBannerAd nativeBannerAd = (NativeBannerAd) ad;
                // Inflate Native Banner Ad into Container
                nativeBannerAd.unregisterView();
                LayoutInflater inflater = LayoutInflater.from(ctx);
                // Inflated unattached and then added explicitly, so layout params come from the
                // parent.
                // A local, so that no static field keeps the screen alive once it is closed.
                LinearLayout adViewBanner = (LinearLayout) inflater.inflate(R.layout.fb_native_banner, nativeAdLayoutBanner, false);
                // The inflated banner is appended without clearing nativeAdLayoutBanner first.
                nativeAdLayoutBanner.addView(adViewBanner);
               RelativeLayout adChoicesContainer = adViewBanner.findViewById(R.id.ad_choices_container);
                // The AdChoices view is given the NativeAdLayout and is put first in an emptied
                // container, so only one options icon is shown.
                AdOptionsView adOptionsView = new AdOptionsView(ctx, nativeBannerAd, nativeAdLayoutBanner);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
                TextView nativeAdTitle = adViewBanner.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = adViewBanner.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = adViewBanner.findViewById(R.id.native_ad_sponsored_label);
                com.facebook.ads.MediaView nativeAdIconView = adViewBanner.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = adViewBanner.findViewById(R.id.native_ad_call_to_action);
                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
                // shift when there is no call to action.
                nativeAdCallToAction.setVisibility(
                        nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                // Only the title and the button react to taps. The icon is passed to registration
                // on its own, as the ad's icon view.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
               // Registration comes after all text is set and links the ad to the inflated layout
               // for click and impression tracking.
               nativeBannerAd.registerViewForInteraction(adViewBanner, nativeAdIconView, clickableViews);
            }

            // This callback and the next two are required by NativeAdListener and do nothing.
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native Ad Impression
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

        };


        // Request an ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

}
