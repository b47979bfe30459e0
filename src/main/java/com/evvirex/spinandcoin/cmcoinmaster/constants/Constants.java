/*
 * Small network helpers: the availability check defers to Utils.isOnline, and showInternet shows a
 * long toast asking the user to connect.
 */
package com.evvirex.spinandcoin.cmcoinmaster.constants;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class Constants {

    public static boolean isNetworkAvailable(Context context) {
        return Utils.isOnline(context);
    }

    public static void showInternet(Activity activity) {
        Toast.makeText(activity, "Please Connect Internet Connection", Toast.LENGTH_LONG).show();
    }
}
