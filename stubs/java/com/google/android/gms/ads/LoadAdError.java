/*
 * Stand-in for Google Mobile Ads, which is not served here: the error that a failed request
 * reports.
 */
package com.google.android.gms.ads;

public class LoadAdError {

    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }
}
