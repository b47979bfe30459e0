/*
 * Shows one blog entry whose title, date, time and description arrive as string extras on the
 * launching Intent. Native and native-banner ads are requested only when Utils.isOnline reports a
 * connection. onCreate sets the layout, builds PrefConfig, sets up the toolbar and fills the text
 * views, then may show a rating dialog that saves the user's choice through PrefConfig. Pressing
 * back asks FB_Google_Intertitial for an interstitial, then a timer polls its static Load and
 * close flags and finishes the activity once they allow it.
 */
package com.evvirex.spinandcoin.cmcoinmaster.Spin_activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evvirex.spinandcoin.cmcoinmaster.R;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_controller.Constant;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_controller.PrefConfig;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Intertitial;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Native;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Native_Banner;
import com.evvirex.spinandcoin.cmcoinmaster.constants.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class Activity_Bloginfo extends AppCompatActivity {


    String getBlogId,
            getBlogTitle,
            getBlogDescription,
            getBlogDate,
            getBlogTime;

    TextView blTitle,
            blDescription,
            blDate,
            blTime;

    Toolbar toolbar;

    /**
     * Static, so each new instance's onCreate replaces it; the dialog's click listeners read
     * whichever instance is stored when they are tapped.
     */
    public static PrefConfig prefConfig;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bloginfo);
        toolbar = findViewById(R.id.toolbar);


        prefConfig=new PrefConfig(this);


        // Offline, no ad load is attempted and the ad containers keep whatever the layout gives
        // them.
        if(Utils.isOnline(this)){


            FB_Google_Native.Load_Native_Ad(this ,findViewById(R.id.frame) ,findViewById(R.id.nativeAd ));
            FB_Google_Native_Banner.Load_Native_Banner(this ,findViewById(R.id.google_native_banner) ,findViewById(R.id.fb_native_banner));


        }

        // Must follow setContentView, since the toolbar field comes from the inflated layout and
        // setSupportActionBar is what makes getSupportActionBar non-null.
        slSetUpToolbar();
        slIncomingIntent();

        // The prompt appears only while PrefConfig reports it active and the app not yet reviewed.
        if (prefConfig.slActiveReviewed() && !prefConfig.slAppReviewed()){
            slShowReview();
        }

    }

    private void slSetUpToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Read Blog");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow finishes directly, without the interstitial wait that the back button goes
        // through.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
    }

    /**
     * getStringExtra returns null for any extra the launching Intent did not carry.
     */
    private void slIncomingIntent() {
        Intent intent = getIntent();
        getBlogId = intent.getStringExtra(Constant.dataId);
        getBlogTitle = intent.getStringExtra(Constant.dataTitle);
        getBlogDescription = intent.getStringExtra(Constant.dataDescription);
        getBlogDate = intent.getStringExtra(Constant.dataDate);
        getBlogTime = intent.getStringExtra(Constant.dataTime);

        blTitle = findViewById(R.id.blTitle);
        blDate = findViewById(R.id.blDate);
        blTime = findViewById(R.id.blTime);
        blDescription = findViewById(R.id.blDescription);

            blTitle.setText(getBlogTitle);
            blDate.setText(getBlogDate);
            blTime.setText(getBlogTime);
            blDescription.setText(getBlogDescription);
    }

    private void slShowReview() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);

        // The content view is passed as parent with attachToRoot false, so the root's layout
        // params resolve without the view being added to the activity; setView then gives it to
        // the dialog.
        View view = LayoutInflater.from(this).
                inflate(
                        R.layout.dialog_review,
                        findViewById(android.R.id.content),
                        false
                );

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = dialog.getWindow();
            // Transparent, so only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }



        TextView rateNow = view.findViewById(R.id.rateNow);

        rateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stored before leaving for the store, so later onCreate calls skip the prompt.
                prefConfig.slAppReviewed(true);
                // Builds the store page URI from the running package name and opens it with
                // ACTION_VIEW.
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="+getApplication().getPackageName())));
            }
        });



        TextView rateLater = view.findViewById(R.id.rateLater);

        rateLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stores false, so the onCreate condition can still hold and the prompt can return
                // on a later launch.
                prefConfig.slAppReviewed(false);
            }
        });

        dialog.show();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }


    @Override
    public void onBackPressed() {


        FB_Google_Intertitial.Show_Intertitial_Ad(this);

        // Polls every 3 ms on the timer's own thread, starting at once. With Load false, both
        // flags are reset and the activity finishes on the first run. With Load true, each run
        // only logs until close turns true; then both flags go back to false, the timer is
        // cancelled and the activity finishes. Resetting both flags means the next wait on these
        // shared statics starts from false.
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
                        Activity_Bloginfo.this.finish();
                    } else {

                        Log.d("jjjjjjjjj", (""+FB_Google_Intertitial.close));
                    }
                } else {
                    FB_Google_Intertitial.close = false;
                    FB_Google_Intertitial.Load = false;
                    timer.cancel();
                    Activity_Bloginfo.this.finish();
                }

            }
        }, 0, 3);


    }
}
