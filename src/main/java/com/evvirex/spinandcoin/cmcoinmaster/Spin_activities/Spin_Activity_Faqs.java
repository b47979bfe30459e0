/*
 * Shows a fixed list of three FAQ entries in a ListView, each a title and description taken from
 * Constant, with native ads loaded when the device is online. onCreate builds the list and hands
 * it to the inner FaqsAdapter, which keeps that same ArrayList reference. Pressing back calls
 * Show_Intertitial_Ad and then polls the static Load and close flags of FB_Google_Intertitial on a
 * Timer. Once they allow it, the task resets both flags to false and finishes.
 */
package com.evvirex.spinandcoin.cmcoinmaster.Spin_activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evvirex.spinandcoin.cmcoinmaster.R;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_controller.Constant;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_models.FaqsModel;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Intertitial;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Native;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Native_Banner;
import com.evvirex.spinandcoin.cmcoinmaster.constants.Utils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Spin_Activity_Faqs extends AppCompatActivity {

    ListView listView;
    Toolbar toolbar;
    Dialog progressDialog;
    ArrayList<FaqsModel> arrayList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);

        if (Utils.isOnline(this)) {
            FB_Google_Native.Load_Native_Ad(this, findViewById(R.id.frame), findViewById(R.id.nativeAd));
            FB_Google_Native_Banner.Load_Native_Banner(this, findViewById(R.id.google_native_banner), findViewById(R.id.fb_native_banner));
        }

        // Views are looked up before slSetUpToolbar, which needs toolbar.
        listView = findViewById(R.id.listView);
        toolbar = findViewById(R.id.toolbar);

        slSetUpToolbar();

        // The order of the adds sets the order of the rows.
        arrayList = new ArrayList<>();
        arrayList.add(new FaqsModel(Constant.titleOne, Constant.descriptionOne));
        arrayList.add(new FaqsModel(Constant.titleTwo, Constant.descriptionTwo));
        arrayList.add(new FaqsModel(Constant.titleThree, Constant.descriptionThree));

        listView.setAdapter(new FaqsAdapter(this,arrayList));
    }

    private void slSetUpToolbar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Faqs");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar arrow finishes directly, without the interstitial step used by
        // onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
    }

    //Remove Dialog box
    public void dismissDialog()
    {
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {

        FB_Google_Intertitial.Show_Intertitial_Ad(this);
        Timer _timer = new Timer();
        final TimerTask _timer_task = new TimerTask() {
            @Override
            public void run() {

                // Load false finishes on the first run; Load true keeps the task running, logging
                // close, until close becomes true.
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
        // Runs immediately, then every 3 ms on the Timer thread until one branch cancels it.
        _timer.scheduleAtFixedRate(_timer_task, 0, 3);

    }

    public class  FaqsAdapter extends BaseAdapter {
        Context context;
        ArrayList<FaqsModel> items;

        /**
         * Stores the caller's list itself, so getCount and getView read whatever it holds at the
         * time.
         */
        public FaqsAdapter(Context context, ArrayList<FaqsModel> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id stays tied to an entry only while the list order
            // is unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = convertView;

            // A recycled row from convertView is reused; item_faq is inflated only when none is
            // given.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_faq, parent, false);
            }

            FaqsModel data = (FaqsModel) getItem(position);

            // Both text views are set on every call, since a reused row still holds the previous
            // item's text.
            TextView title = view.findViewById(R.id.titleTextview);
            TextView description = view.findViewById(R.id.description);
            title.setText(data.getSlFaqsTitle());
            description.setText(data.getSlFaqsDescription());

            return view;
        }
    }
}
