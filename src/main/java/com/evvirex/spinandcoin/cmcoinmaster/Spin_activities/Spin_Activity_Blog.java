/*
 * Shows a scrollable list of blog entries parsed from the bundled data.json asset, with native ads
 * loaded on top when the device is online. onCreate wires the toolbar, then slSetData reads the
 * asset through slLoadJsonFromAsset, builds BlogModel objects and hands them to the inner
 * BlogAdapter. Tapping a row, or pressing back, first calls Show_Intertitial_Ad and then starts a
 * Timer that polls the static Load and close flags of FB_Google_Intertitial. Only once those flags
 * allow it does the task open Activity_Bloginfo with the row's five fields, or finish the screen.
 * Both flags are reset to false before it moves on.
 */
package com.evvirex.spinandcoin.cmcoinmaster.Spin_activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvirex.spinandcoin.cmcoinmaster.R;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_controller.Constant;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_models.BlogModel;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Intertitial;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Native;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Native_Banner;
import com.evvirex.spinandcoin.cmcoinmaster.constants.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Spin_Activity_Blog extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    Dialog progressDialog;
    ArrayList<BlogModel> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);

        // Ads are requested only when Utils.isOnline reports a connection; offline the ad views
        // are left as laid out.
        if (Utils.isOnline(this)) {
            FB_Google_Native.Load_Native_Ad(this, findViewById(R.id.frame), findViewById(R.id.nativeAd));
            FB_Google_Native_Banner.Load_Native_Banner(this, findViewById(R.id.google_native_banner), findViewById(R.id.fb_native_banner));
        }

        // Views must be looked up before slSetUpToolbar and slSetData, which use toolbar and
        // recyclerView.
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.dataRecyclerView);
        slSetUpToolbar();
        slSetData();
    }

    private void slSetUpToolbar() {

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here because setSupportActionBar ran on the
        // previous line.
        getSupportActionBar().setTitle("All Blogs");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow just closes this screen; it skips the interstitial step that onBackPressed
        // adds.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
    }

    private void slSetData() {

        try {
            // Expects a root object whose "data" array holds objects with string fields blog_id,
            // blog_title, blog_description, blog_date and blog_time; a missing field throws
            // JSONException.
            JSONObject jsonObject = new JSONObject(slLoadJsonFromAsset());
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // The list is created only after the "data" array is found, so a failure at that point
            // leaves arrayList null.
            arrayList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject dataJsonObject = jsonArray.getJSONObject(i);
                arrayList.add(new BlogModel(dataJsonObject.getString("blog_id"),dataJsonObject.getString("blog_title"), dataJsonObject.getString("blog_description"),dataJsonObject.getString("blog_date"),dataJsonObject.getString("blog_time")));
            }
        } catch (JSONException e) {
            // A parse error partway through keeps the entries already added: if the third object
            // lacks blog_time, the first two are still shown.
            e.printStackTrace();
        }


        // No adapter is attached when parsing failed before the list existed, so the RecyclerView
        // stays empty.
        if (arrayList != null){
            slSetAdapter();
        }
    }

    private void slSetAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BlogAdapter adapter = new BlogAdapter(this);
        recyclerView.setAdapter(adapter);
        // Items are passed after setAdapter, and addAll notifies the adapter so the rows appear.
        adapter.addAll(arrayList);
    }

    /**
     * Returns the whole asset decoded as UTF-8, or null if it cannot be opened or read.
     */
    public String slLoadJsonFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("data.json");
            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    //Remove Dialog box
    public void dismissDialog()
    {
        progressDialog.dismiss();
    }


    /**
     * Back does not close at once: the interstitial is requested and a timer task decides when to
     * finish.
     */
    @Override
    public void onBackPressed() {

        FB_Google_Intertitial.Show_Intertitial_Ad(this);
        Timer _timer = new Timer();
        final TimerTask _timer_task = new TimerTask() {
            @Override
            public void run() {

                // With Load false the task finishes on its first run; with Load true it keeps
                // running every 3 ms, logging close, until close turns true.
                if (FB_Google_Intertitial.Load) {
                    if (FB_Google_Intertitial.close) {
                        Log.d("jjjjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.close);
                        FB_Google_Intertitial.close = false;
                        FB_Google_Intertitial.Load = false;
                        // Cancelling from inside the task lets this run complete but stops any
                        // further runs.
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
        // First run at once, then every 3 ms on the Timer's own thread until the task cancels it.
        _timer.scheduleAtFixedRate(_timer_task, 0, 3);


    }

    /**
     * Holds its own list; blogArray starts empty and is filled only through addAll.
     */
    private class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.ViewHolder> {
        Context context;
        ArrayList<BlogModel> blogArray = new ArrayList<>();

        public BlogAdapter(Context context) {
            this.context = context;

        }
        /**
         * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_blog, viewGroup, false));
        }

        /**
         * Binds title and date only; the click listener captures the bound position i and reads
         * the full entry from blogArray when the timer lets it through.
         */
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {

            viewHolder.blogTitle.setText(blogArray.get(i).getSlBlogTitle());
            viewHolder.blogDate.setText(blogArray.get(i).getSlBlogDate());

            viewHolder.blogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    FB_Google_Intertitial.Show_Intertitial_Ad((Activity) context);
                    Timer _timer = new Timer();
                    final TimerTask _timer_task = new TimerTask() {
                        @Override
                        public void run() {

                            if (FB_Google_Intertitial.Load) {
                                if (FB_Google_Intertitial.close) {
                                    Log.d("jjjjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.close);
                                    FB_Google_Intertitial.close = false;
                                    FB_Google_Intertitial.Load = false;
                                    _timer.cancel();

                                    // Unlike onBackPressed, this path starts Activity_Bloginfo
                                    // instead of finishing, so the list stays on the back stack.
                                    Intent intent = new Intent(context, Activity_Bloginfo.class);
                                    intent.putExtra(Constant.dataId, blogArray.get(i).getSlBlogID());
                                    intent.putExtra(Constant.dataTitle, blogArray.get(i).getSlBlogTitle());
                                    intent.putExtra(Constant.dataDescription, blogArray.get(i).getSlBlogDescription());
                                    intent.putExtra(Constant.dataDate, blogArray.get(i).getSlBlogDate());
                                    intent.putExtra(Constant.dataTime, blogArray.get(i).getSlBlogTime());
                                    startActivity(intent);


                                }else {
                                    Log.d("jjjjjjjjj", ""+FB_Google_Intertitial.close);
                                }
                            }
                            else {
                                FB_Google_Intertitial.close = false;
                                FB_Google_Intertitial.Load = false;
                                _timer.cancel();

                                Intent intent = new Intent(context, Activity_Bloginfo.class);
                                intent.putExtra(Constant.dataId, blogArray.get(i).getSlBlogID());
                                intent.putExtra(Constant.dataTitle, blogArray.get(i).getSlBlogTitle());
                                intent.putExtra(Constant.dataDescription, blogArray.get(i).getSlBlogDescription());
                                intent.putExtra(Constant.dataDate, blogArray.get(i).getSlBlogDate());
                                intent.putExtra(Constant.dataTime, blogArray.get(i).getSlBlogTime());
                                startActivity(intent);

                            }

                        }
                    };
                    _timer.scheduleAtFixedRate(_timer_task, 0, 3);

                }
            });
        }

        @Override
        public int getItemCount() {
            return this.blogArray.size();
        }

        /**
         * Looks up the three views once per inflated row, so onBindViewHolder does not search
         * again when the row is reused.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView blogTitle;
            TextView blogDate;
            LinearLayout blogButton;
            public ViewHolder(View itemView) {
                super(itemView);
                blogTitle = itemView.findViewById(R.id.blogTitle);
                blogDate = itemView.findViewById(R.id.blogDate);
                blogButton = itemView.findViewById(R.id.blogButton);

            }
        }

        /**
         * Replaces rather than appends: the list is cleared first, so calling it twice with 5
         * items leaves 5 rows, not 10.
         */
        public void addAll (ArrayList<BlogModel> blogs){
            blogArray.clear();
            blogArray.addAll(blogs);
            notifyDataSetChanged();
        }
    }

}
