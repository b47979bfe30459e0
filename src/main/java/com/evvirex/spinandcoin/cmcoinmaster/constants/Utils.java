/*
 * Holds app-wide public static state: a connectivity check, ad placement and unit identifiers,
 * cached AdMob native ads and two flags. Every field is mutable and shared, so a value written by
 * one screen is seen by all the others.
 */
package com.evvirex.spinandcoin.cmcoinmaster.constants;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class Utils {

    /**
     * Returns false when there is no active network and true while it is connected or connecting.
     * The call needs the network-state permission.
     */
    public static boolean isOnline(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public static int wi = 0;
    public static float hg = 0.0f;
    public static String App_Update = "";
    public static String App_Update_link = "";
    public static String App_Update_image = "";
    public static String RW = "";

    public static String FB_Banner = " ";
    public static String FB_Native = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static String FB_Native_Banner = " ";
    public static String FB_Intertitial = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";



    public static String Google_Banner = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static String Google_App_Id = "YOUR_ADMOB_APP_ID";
    public static String Google_Native = "YOUR_ADMOB_NATIVE_UNIT_ID";
    public static String Google_Native_Banner = "YOUR_ADMOB_NATIVE_BANNER_UNIT_ID";
    public static String Google_Intertitial = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String Google_Intertitial_Splash = "YOUR_ADMOB_SPLASH_INTERSTITIAL_UNIT_ID";

    public static UnifiedNativeAd GoogleNativeBig;
    /**
     * A null value means no small AdMob native ad is ready. FB_Google_Native_Banner fills it on
     * load and clears it on click or on a failed load.
     */
    public static UnifiedNativeAd GoogleNativeSmall;

    public static boolean SplashAdLoad=false;
    public static boolean AdLoad=false;


}
