/*
 * Stand-in for the Facebook Audience Network SDK, which is not served here. By default every
 * request fails with no fill; a test's own call to setTestFill makes the next requests fill.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {

    /** How long the network would take to answer a request. */
    public static final long ANSWER_DELAY_MS = 300;

    private static final Set<String> testDevices = new HashSet<>();
    static String[] fill;

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }

    /** Requests made from now on fill with these texts; a null title makes them fail again. */
    public static void setTestFill(String title, String socialContext, String callToAction) {
        fill = title == null ? null : new String[]{title, socialContext, callToAction};
    }

    /** Answers a request on the main looper, as the real SDK does once the network has answered. */
    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, ANSWER_DELAY_MS);
    }
}
