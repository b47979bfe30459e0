/*
 * Asks the user to confirm leaving the app, with native ads shown when online. The yes button
 * calls finishAffinity, which finishes this activity together with the activities below it in the
 * task that share its affinity. The no button and the back key take the same path.
 * Show_Intertitial_Ad is called, then a Timer polls the static Load and close flags of
 * FB_Google_Intertitial. Once they allow it, the task resets both flags to false and finishes only
 * this screen.
 */
package com.evvirex.spinandcoin.cmcoinmaster.Spin_activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evvirex.spinandcoin.cmcoinmaster.R;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Intertitial;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Native;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Native_Banner;
import com.evvirex.spinandcoin.cmcoinmaster.constants.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class Spin_ExitActivity extends AppCompatActivity {
    
    LinearLayout yes;
    LinearLayout no;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iplactivity_exit);

        // Ads are requested only when Utils.isOnline reports a connection.
        if (Utils.isOnline(this)) {
            FB_Google_Native.Load_Native_Ad(this, findViewById(R.id.frame), findViewById(R.id.nativeAd));
            FB_Google_Native_Banner.Load_Native_Banner(this, findViewById(R.id.google_native_banner), findViewById(R.id.fb_native_banner));
        }
        
        // Both ids must exist in iplactivity_exit, or setting the listeners below throws.
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole affinity group, not just this screen, and no interstitial step
                // runs here.
                finishAffinity();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FB_Google_Intertitial.Show_Intertitial_Ad(Spin_ExitActivity.this);
                Timer _timer = new Timer();
                final TimerTask _timer_task = new TimerTask() {
                    @Override
                    public void run() {

                        // Load false means finish on the first run; Load true means wait, logging
                        // close every 3 ms, until close is true.
                        if (FB_Google_Intertitial.Load) {
                            if (FB_Google_Intertitial.close) {
                                Log.d("jjjjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.close);
                                FB_Google_Intertitial.close = false;
                                FB_Google_Intertitial.Load = false;
                                _timer.cancel();

                                finish();



                            }else {
                                Log.d("jjjjjjjjj", ""+FB_Google_Intertitial.close);
                            }
                        }
                        else {
                            FB_Google_Intertitial.close = false;
                            FB_Google_Intertitial.Load = false;
                            _timer.cancel();
                            finish();

                        }

                    }
                };
                // Starts at once and repeats every 3 ms on the Timer's background thread until one
                // of the branches above cancels it.
                _timer.scheduleAtFixedRate(_timer_task, 0, 3);
            }
        });
        
    }

    /**
     * Back behaves like the no button: it dismisses only this screen, after the interstitial
     * check.
     */
    @Override
    public void onBackPressed() {


        FB_Google_Intertitial.Show_Intertitial_Ad(Spin_ExitActivity.this);
        Timer _timer = new Timer();
        final TimerTask _timer_task = new TimerTask() {
            @Override
            public void run() {

                // Same flag check as the no button, with both flags cleared before finishing.
                if (FB_Google_Intertitial.Load) {
                    if (FB_Google_Intertitial.close) {
                        Log.d("jjjjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.close);
                        FB_Google_Intertitial.close = false;
                        FB_Google_Intertitial.Load = false;
                        _timer.cancel();
                        finish();



                    }else {
                        Log.d("jjjjjjjjj", ""+FB_Google_Intertitial.close);
                    }
                }
                else {
                    FB_Google_Intertitial.close = false;
                    FB_Google_Intertitial.Load = false;
                    _timer.cancel();
                    finish();

                }

            }
        };
        _timer.scheduleAtFixedRate(_timer_task, 0, 3);

    }
}
