/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here: there is nothing to
 * start, since no ad network is reached.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
