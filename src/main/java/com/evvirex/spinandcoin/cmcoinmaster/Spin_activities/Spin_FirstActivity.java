/*
 * Runs the home screen. When a network is up it loads native and native-banner ads; otherwise it
 * shows a blocking no-internet dialog and registers a receiver that closes the dialog and loads
 * the ads once the device is back online. The Start button and the back key both show an
 * interstitial. They then poll the static Load and close flags of FB_Google_Intertitial on a Timer
 * and move on once the ad closes or if none was loaded. The receiver is registered only from the
 * dialog path and is unregistered in onDestroy.
 */
package com.evvirex.spinandcoin.cmcoinmaster.Spin_activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evvirex.spinandcoin.cmcoinmaster.R;
import com.evvirex.spinandcoin.cmcoinmaster.constants.App_Update;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Intertitial;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Native;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Native_Banner;
import com.facebook.ads.NativeAdLayout;

import java.util.Timer;
import java.util.TimerTask;

public class Spin_FirstActivity extends AppCompatActivity {

    /**
     * Set to true by the receiver's first broadcast, and reset to false each time the network
     * check in onReceive passes.
     */
    public static boolean check = false;
    /**
     * Static so the inner receiver can dismiss the dialog built in onlinechecking; each call of
     * onlinechecking replaces it.
     */
    private static Dialog dialogf;
    /**
     * Assigned in brodCarst, then unregistered and cleared in onDestroy.
     */
    private static NetworkChangeReceiver brd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_first);
           // Ads load here only when online. When offline, the same two loads happen later in
           // NetworkChangeReceiver.onReceive, once connectivity returns.
           if (isOnline(this)) {
                FrameLayout frameLayout = findViewById(R.id.frame);
                NativeAdLayout nativeAdLayout = findViewById(R.id.nativeAd);
            FB_Google_Native.Load_Native_Ad(this, frameLayout,nativeAdLayout);
                FrameLayout bannerFrameLayout = findViewById(R.id.google_native_banner);
                NativeAdLayout bannerAdLayout = findViewById(R.id.fb_native_banner);

            FB_Google_Native_Banner.Load_Native_Banner(this, bannerFrameLayout,bannerAdLayout);

            } else {
                onlinechecking(this);
            }


        // Runs on every creation, whether online or not.
        App_Update.UpdateApp(this,R.drawable.logo);
    }

    public void Start(View view) {


        // The result of showing the ad is read back only through the static Load and close flags
        // that the timer below polls.
        FB_Google_Intertitial.Show_Intertitial_Ad(Spin_FirstActivity.this);
        Timer t = new Timer();
        // Polls every 3 ms until the interstitial is closed or was never loaded
        t.scheduleAtFixedRate(new TimerTask() {
            @Override

            public void run() {
                // There are three cases. If Load is false there is no ad to wait for, so the
                // screen moves on at once. If Load is true and close is false, the ad is still up
                // and polling goes on. If both are true, the ad was dismissed. The first run fires
                // with zero delay, right after the show call.
                if (FB_Google_Intertitial.Load){
                    if(FB_Google_Intertitial.close){

                        Log.d("jjjjjjjjjjjjjjjjj", ""+FB_Google_Intertitial.close);

                        // Both flags are reset before leaving because they are static and
                        // SubActivity polls the same pair; stale true values would make its next
                        // poll finish at once.
                        FB_Google_Intertitial.close=false;
                        FB_Google_Intertitial.Load=false;
                        // Without this cancel, the 3 ms task would run again, reach the Load-false
                        // branch and start MenuActivity a second time.
                        t.cancel();

                        // This run executes on the Timer's own thread, not the UI thread.
                        Intent intent = new Intent(Spin_FirstActivity.this, MenuActivity.class);
                        Spin_FirstActivity.this.startActivity(intent);
                    }else {


                        Log.d("jjjjjjjjj", ""+FB_Google_Intertitial.close);
                    }
                }
                else {
                    FB_Google_Intertitial.close=false;
                    FB_Google_Intertitial.Load=false;
                    t.cancel();

                    Intent intent = new Intent(Spin_FirstActivity.this, MenuActivity.class);
                    Spin_FirstActivity.this.startActivity(intent);
                }
            }
        }, 0, 3);

    }

    public void Share(View view) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is a fixed title, a blank line, and the store web link built from this
        // app's package name.
        intent.putExtra(Intent.EXTRA_TEXT, "Free Fire Information" + "\n\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, "share Using"));
    }

    /**
     * Tries the market: scheme first. If no installed app handles it, the
     * ActivityNotFoundException leads to the same request with the web store link.
     */
    public void rate(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Does not call super, so back never finishes this screen directly. It waits for the
     * interstitial in the same way as Start, then opens Spin_ExitActivity.
     */
    @Override
    public void onBackPressed() {

        FB_Google_Intertitial.Show_Intertitial_Ad(Spin_FirstActivity.this);
        Timer t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {
            @Override

            public void run() {
                if (FB_Google_Intertitial.Load){
                    if(FB_Google_Intertitial.close){

                        Log.d("jjjjjjjjjjjjjjjjj", ""+FB_Google_Intertitial.close);

                        FB_Google_Intertitial.close=false;
                        FB_Google_Intertitial.Load=false;
                        t.cancel();

                        Intent intent = new Intent(Spin_FirstActivity.this, Spin_ExitActivity.class);
                        Spin_FirstActivity.this.startActivity(intent);
                    }else {


                        Log.d("jjjjjjjjj", ""+FB_Google_Intertitial.close);
                    }
                }
                else {
                    FB_Google_Intertitial.close=false;
                    FB_Google_Intertitial.Load=false;
                    t.cancel();

                    Intent intent = new Intent(Spin_FirstActivity.this, Spin_ExitActivity.class);
                    Spin_FirstActivity.this.startActivity(intent);
                }
            }
        }, 0, 3);

    }

    /**
     * The dialog can't be cancelled. Its button checks connectivity again on each tap and
     * dismisses the dialog only once online; otherwise it shows a toast. The receiver is
     * registered, and the dialog shown, only if the device is still offline when this runs.
     */
    public void onlinechecking(Activity activity) {

        dialogf = new Dialog(activity, R.style.UserDialog);
        dialogf.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogf.setCancelable(false);
        dialogf.setContentView(R.layout.dialog_internet);
        if (!isOnline(activity)) {
            brodCarst(activity);
        }
        dialogf.findViewById(R.id.img_views).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOnline(activity)) {
                    Toast.makeText(activity, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    dialogf.dismiss();
                }
            }
        });
        if (!isOnline(activity)) {
            dialogf.show();
        }
        // Transparent, so only the dialog layout's own background shows.
        dialogf.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Listens for both Wi-Fi state changes and connectivity changes. Any exception during
     * registration is ignored.
     */
    public void brodCarst(Context context) {
        try {
            brd = new NetworkChangeReceiver();
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentfilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(brd, intentfilter);
        } catch (Exception unused) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Like the registration, this ignores a receiver that is not registered.
        try {
            unregisterReceiver(brd);
            // The inner receiver holds a reference to this activity, so clearing the static field
            // also stops that field from keeping the activity alive.
            brd = null;
        } catch (Exception unused) {
        }
    }

    /**
     * Returns false when there is no active network; otherwise returns whether that network
     * reports itself connected.
     */
    public static boolean isOnline(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * An inner, non-static class, so each instance keeps a reference to the activity and uses it
     * to find the ad views.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * True until the first broadcast arrives, so only that first call sets check to true.
         */
        boolean isFirst = true;

        NetworkChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (this.isFirst) {
                this.isFirst = false;
                Spin_FirstActivity.check = true;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Needs an available Wi-Fi or mobile network and also a connected active network. This
            // can pass on every later connectivity broadcast, and the ads are loaded again each
            // time. A type that the device lacks has no NetworkInfo.
            if (((wifiInfo != null && wifiInfo.isAvailable()) || (mobileInfo != null && mobileInfo.isAvailable())) && isOnline(context)) {
                Spin_FirstActivity.check = false;
                // Dismisses the static dialog on every broadcast that passes the check, even if
                // its own button has already dismissed it.
                Spin_FirstActivity.dialogf.dismiss();
                FrameLayout frameLayout = Spin_FirstActivity.this.findViewById(R.id.frame);
                NativeAdLayout nativeAdLayout = Spin_FirstActivity.this.findViewById(R.id.nativeAd);

                FB_Google_Native.Load_Native_Ad(Spin_FirstActivity.this, frameLayout,nativeAdLayout);
                FrameLayout bannerFrameLayout = Spin_FirstActivity.this.findViewById(R.id.google_native_banner);
                NativeAdLayout bannerAdLayout = Spin_FirstActivity.this.findViewById(R.id.fb_native_banner);
                FB_Google_Native_Banner.Load_Native_Banner(Spin_FirstActivity.this, bannerFrameLayout,bannerAdLayout);


            }
        }
    }

}
