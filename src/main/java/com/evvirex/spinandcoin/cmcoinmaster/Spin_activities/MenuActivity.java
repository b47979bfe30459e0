/*
 * Menu with three buttons that open SubActivity, the FAQ screen and the blog screen, plus native
 * ads requested only when online. Every move, back included, takes the same path: ask
 * FB_Google_Intertitial to show an interstitial, then poll its shared static Load and close flags
 * from a Timer every 3 ms. When Load is false the move happens on the first run. When Load is true
 * the poll waits for close, then resets both flags and cancels the timer before moving on. Buttons
 * start new screens with this activity left beneath them; only back finishes it.
 */
package com.evvirex.spinandcoin.cmcoinmaster.Spin_activities;

import android.content.Intent;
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

public class MenuActivity extends AppCompatActivity  {


    /**
     * Each is a LinearLayout used as a button; findViewById must find all three in activity_menu
     * or the listener setup below throws.
     */
    LinearLayout btn_collect ,
            blogButton,faqsButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);


        // When offline the ad loaders are not called, and the buttons still work.
        if(Utils.isOnline(this)){

            FB_Google_Native.Load_Native_Ad(this ,findViewById(R.id.frame) ,findViewById(R.id.nativeAd ));
            FB_Google_Native_Banner.Load_Native_Banner(this ,findViewById(R.id.google_native_banner) ,findViewById(R.id.fb_native_banner));

        }
        btn_collect= findViewById(R.id.btn_collect);
        blogButton = findViewById(R.id.blogButton);
        faqsButton = findViewById(R.id.faqsButton);


        // Each tap creates its own Timer, so the flags are checked from a background thread rather
        // than the UI thread. Example: if Load stays false, the first run, at 0 ms, resets the
        // flags, cancels the timer and starts SubActivity.
        btn_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FB_Google_Intertitial.Show_Intertitial_Ad(MenuActivity.this);

                final Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Load true with close false: the run only logs and repeats 3 ms later, so
                        // the screen does not change until close becomes true.
                        if (FB_Google_Intertitial.Load) {
                            if (FB_Google_Intertitial.close) {
                                Log.d("jjjjjjjjjjjjjjjjj", (""+FB_Google_Intertitial.close));
                                FB_Google_Intertitial.close = false;
                                FB_Google_Intertitial.Load = false;
                                // Cancelled before startActivity, so the run that navigates is the
                                // last one for this timer.
                                timer.cancel();
                                Intent i = new Intent(MenuActivity.this, SubActivity.class);
                                startActivity(i);
                            } else {

                                Log.d("jjjjjjjjj", (""+FB_Google_Intertitial.close));
                            }
                        } else {
                            FB_Google_Intertitial.close = false;
                            FB_Google_Intertitial.Load = false;
                            timer.cancel();
                            Intent i = new Intent(MenuActivity.this, SubActivity.class);
                            startActivity(i);
                        }

                    }
                }, 0, 3);

            }
        });

        // Same wait as the collect button, ending in Spin_Activity_Faqs.
        faqsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FB_Google_Intertitial.Show_Intertitial_Ad(MenuActivity.this);

                final Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.Load) {
                            if (FB_Google_Intertitial.close) {
                                Log.d("jjjjjjjjjjjjjjjjj", (""+FB_Google_Intertitial.close));
                                FB_Google_Intertitial.close = false;
                                FB_Google_Intertitial.Load = false;
                                timer.cancel();
                                startActivity(new Intent(MenuActivity.this, Spin_Activity_Faqs.class));
                            } else {

                                Log.d("jjjjjjjjj", (""+FB_Google_Intertitial.close));
                            }
                        } else {
                            FB_Google_Intertitial.close = false;
                            FB_Google_Intertitial.Load = false;
                            timer.cancel();
                            startActivity(new Intent(MenuActivity.this, Spin_Activity_Faqs.class));
                        }

                    }
                }, 0, 3);


            }
        });

        // Same wait again, ending in Spin_Activity_Blog.
        blogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FB_Google_Intertitial.Show_Intertitial_Ad(MenuActivity.this);

                final Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        if (FB_Google_Intertitial.Load) {
                            if (FB_Google_Intertitial.close) {
                                Log.d("jjjjjjjjjjjjjjjjj", (""+FB_Google_Intertitial.close));
                                FB_Google_Intertitial.close = false;
                                FB_Google_Intertitial.Load = false;
                                timer.cancel();
                                startActivity(new Intent(MenuActivity.this, Spin_Activity_Blog.class));
                            } else {

                                Log.d("jjjjjjjjj", (""+FB_Google_Intertitial.close));
                            }
                        } else {
                            FB_Google_Intertitial.close = false;
                            FB_Google_Intertitial.Load = false;
                            timer.cancel();
                            startActivity(new Intent(MenuActivity.this, Spin_Activity_Blog.class));
                        }

                    }
                }, 0, 3);


            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * Back uses the same interstitial wait but ends in finish, so the menu leaves the stack only
     * after the flags allow it.
     */
    @Override
    public void onBackPressed() {


        FB_Google_Intertitial.Show_Intertitial_Ad(this);

        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Example: Load true and close false leaves the menu open and logs every 3 ms;
                // once close turns true, both flags return to false and the menu finishes.
                if (FB_Google_Intertitial.Load) {
                    if (FB_Google_Intertitial.close) {
                        Log.d("jjjjjjjjjjjjjjjjj", (""+FB_Google_Intertitial.close));
                        FB_Google_Intertitial.close = false;
                        FB_Google_Intertitial.Load = false;
                        timer.cancel();
                        MenuActivity.this.finish();
                    } else {

                        Log.d("jjjjjjjjj", (""+FB_Google_Intertitial.close));
                    }
                } else {
                    FB_Google_Intertitial.close = false;
                    FB_Google_Intertitial.Load = false;
                    timer.cancel();
                    MenuActivity.this.finish();
                }

            }
        }, 0, 3);
    }
}
