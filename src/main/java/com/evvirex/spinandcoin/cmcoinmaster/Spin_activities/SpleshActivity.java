package com.evvirex.spinandcoin.cmcoinmaster.Spin_activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.evvirex.spinandcoin.cmcoinmaster.R;
import com.evvirex.spinandcoin.cmcoinmaster.constants.Utils;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

/**
 * Splash screen that waits up to 9 s for the splash interstitial before opening
 * Spin_FirstActivity.
 */
public class SpleshActivity extends AppCompatActivity {
    private Handler handler;
    public InterstitialAd mInterstitialAd;
    /**
     * Set to true when the ad is shown or fails to load. From then on, moving to the next screen is
     * left to the listener callbacks.
     */
    public boolean adloaded = false;
    /**
     * 9000 ms total with 1000 ms ticks gives about nine ticks. Each tick replaces the ad listener
     * with an equivalent one.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(9000, 1000) {
        @Override
        public void onFinish() {
            Log.e("aaaa", "onFinish ");
            countDownTimer.cancel();
            // Navigates only if no ad was shown and no failed load moved on. After a shown ad,
            // onAdClosed is what moves on.
            if (!adloaded) {
                startActivity(new Intent(SpleshActivity.this, Spin_FirstActivity.class));
                finish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Log.e("aaaa", "tick " + millisUntilFinished);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.e("aaaa", "onAdClosed ");
                    countDownTimer.cancel();
                    startActivity(new Intent(SpleshActivity.this, Spin_FirstActivity.class));
                    finish();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.e("aaaa", "onAdFailedToLoad ");
                    if (isFinishing()) {
                        // The timer has moved on already, or the user has left.
                        return;
                    }
                    adloaded = true;
                    countDownTimer.cancel();
                    startActivity(new Intent(SpleshActivity.this, Spin_FirstActivity.class));
                    finish();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("aaaa", "onAdLoaded ");
                    // Only show the ad while the app is in the foreground and the splash has
                    // neither moved on nor been left
                    boolean atLeast = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                    if (atLeast && !isFinishing()) {
                        // Shown only if the process is at least STARTED. An ad that is not shown
                        // leaves adloaded false, so onFinish still moves on.
                        adloaded = true;
                        mInterstitialAd.show();
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splesh);
        AudienceNetworkAds.initialize(this);

        AdSettings.addTestDevice("TEST_DEVICE_ID_1");
        AdSettings.addTestDevice("TEST_DEVICE_ID_2");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Utils.Google_Intertitial_Splash);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        countDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

}
