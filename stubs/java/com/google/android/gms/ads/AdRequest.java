/*
 * Stand-in for Google Mobile Ads, which is not served here. By default every request fails with
 * no fill; a test's own call to setTestFill makes the next requests fill.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    /** How long the network would take to answer a request. */
    public static final long ANSWER_DELAY_MS = 300;

    static String[] fill;

    /** Requests made from now on fill with these texts; a null headline makes them fail again. */
    public static void setTestFill(String headline, String body, String callToAction) {
        fill = headline == null ? null : new String[]{headline, body, callToAction};
    }

    /** Answers a request on the main looper, as the real SDK does once the network has answered. */
    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, ANSWER_DELAY_MS);
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
