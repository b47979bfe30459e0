package com.evvirex.spinandcoin.cmcoinmaster;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Intertitial;
import com.evvirex.spinandcoin.cmcoinmaster.constants.Utils;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the screen tests share: ads that fail by default, the main looper's clock, and the Timer
 * threads through which the screens move on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected Application app;
    private NetworkInfo mobile;

    @Before
    public void resetAds() {
        app = RuntimeEnvironment.getApplication();
        AdSettings.setTestFill(null, null, null);
        AdRequest.setTestFill(null, null, null);
        FB_Google_Intertitial.Load = false;
        FB_Google_Intertitial.close = false;
        FB_Google_Intertitial.fbInterstitialAd = null;
        FB_Google_Intertitial.googleInterstitialAd = null;
        com.facebook.ads.InterstitialAd.showing = null;
        com.google.android.gms.ads.InterstitialAd.showing = null;
        Utils.GoogleNativeSmall = null;
        Utils.GoogleNativeBig = null;
        Utils.App_Update = "";
    }

    /** Runs the main looper for this long: long enough for the ad stand-ins to answer. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next screen started, waiting for a Timer thread to start it. */
    protected Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        fail("no screen was started");
        return null;
    }

    protected static void assertFinishes(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
        }
        assertTrue(activity.getClass().getSimpleName() + " did not finish", activity.isFinishing());
    }

    /** Online through the mobile network, on a phone that also has Wi-Fi, or offline. */
    protected void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mobile == null) {
            mobile = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(online ? mobile : null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false));
    }

    /** A row as the list binds it. */
    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The texts shown below a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
