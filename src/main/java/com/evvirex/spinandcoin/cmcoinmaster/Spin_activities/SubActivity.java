/*
 * Shows a list of game data fetched with Retrofit in a RecyclerView. A progress overlay is shown
 * during the request, and a no-data overlay for empty, failed or rejected responses. A native
 * banner ad is loaded first when online. The request is made only if Constants reports a network;
 * otherwise its no-internet prompt is shown. The back key shows an interstitial and polls the
 * shared static flags before finishing.
 */
package com.evvirex.spinandcoin.cmcoinmaster.Spin_activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvirex.spinandcoin.cmcoinmaster.R;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_adapters.SpinSubAdapter;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_controller.ApiClient;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_customs.CustomTextView;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_models.GameDataResponceModel;
import com.evvirex.spinandcoin.cmcoinmaster.constants.Constants;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Intertitial;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Native_Banner;
import com.evvirex.spinandcoin.cmcoinmaster.constants.Utils;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubActivity extends AppCompatActivity {
    CustomTextView txt_title;
    RecyclerView rcl_sub;
    FrameLayout frm_prg, frm_nodata;

    SpinSubAdapter adapter_sub;
    /**
     * Kept so that onDestroy can cancel the request if it is still running.
     */
    Call<ArrayList<GameDataResponceModel>> call_game_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);

        if(Utils.isOnline(SubActivity.this))
        {
            FrameLayout bannerFrameLayout = findViewById(R.id.google_native_banner);
            NativeAdLayout bannerAdLayout = findViewById(R.id.fb_native_banner);

            FB_Google_Native_Banner.Load_Native_Banner(this, bannerFrameLayout,bannerAdLayout);
        }





        txt_title = findViewById(R.id.txt_title);
        rcl_sub = findViewById(R.id.rcl_sub);
        frm_prg = findViewById(R.id.frm_prg);
        frm_nodata = findViewById(R.id.frm_nodata);

        txt_title.setText(getResources().getString(R.string.txt_collectgifts));
        // Item contents do not change the RecyclerView's own size, so it can skip full layout
        // passes when its data changes.
        rcl_sub.setHasFixedSize(true);
        rcl_sub.setLayoutManager(new LinearLayoutManager(SubActivity.this));

        /***** Check network Lost or not *****/
        if (Constants.isNetworkAvailable(this)) {
            game_data();
        } else {
            Constants.showInternet(this);
        }
    }
    @Override
    protected void onDestroy() {
        // Cancelling makes Retrofit report onFailure with isCanceled true, which the callback uses
        // to skip the error toast.
        if (call_game_data != null)
            call_game_data.cancel();
        super.onDestroy();
    }

    public void game_data() {

        frm_prg.setVisibility(View.VISIBLE);
        // Sends the bearer authorization value as written. The Call is stored before enqueue so
        // that onDestroy can cancel it.
        call_game_data = ApiClient.getApiService().game_data("Bearer YOUR_API_TOKEN");
        call_game_data.enqueue(new Callback<ArrayList<GameDataResponceModel>>() {
            @Override
            public void onResponse(Call<ArrayList<GameDataResponceModel>> call, Response<ArrayList<GameDataResponceModel>> response) {
                // isSuccessful is true only for HTTP 2xx codes. Any other code shows the no-data
                // overlay and an error toast.
                if (response.isSuccessful()) {
                    ArrayList<GameDataResponceModel> list_details = response.body();
                    // A null body or an empty list leaves the adapter unset and shows the no-data
                    // overlay. The progress overlay is hidden in both cases.
                    if (list_details != null && list_details.size() > 0) {
                        adapter_sub = new SpinSubAdapter(SubActivity.this, list_details);
                        rcl_sub.setAdapter(adapter_sub);
                    } else {
                        frm_nodata.setVisibility(View.VISIBLE);
                    }
                    frm_prg.setVisibility(View.GONE);
                } else {
                    frm_prg.setVisibility(View.GONE);
                    frm_nodata.setVisibility(View.VISIBLE);
                    Toast.makeText(SubActivity.this, getResources().getString(R.string.err_responce), Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<ArrayList<GameDataResponceModel>> call, Throwable t) {
                // Failure covers both network errors and cancellation. The overlays change either
                // way, but only a failure that was not a cancellation shows a toast.
                frm_prg.setVisibility(View.GONE);
                frm_nodata.setVisibility(View.VISIBLE);
                if (!call.isCanceled())
                    Toast.makeText(SubActivity.this, getResources().getString(R.string.err_responce), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Polls the flags in the same way as the home screen, but finishes this activity instead of
     * opening another. Since super is not called, back does nothing further until the Timer sees
     * the ad closed or never loaded.
     */
    @Override
    public void onBackPressed() {

        FB_Google_Intertitial.Show_Intertitial_Ad(SubActivity.this);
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

                        // Called from the Timer's thread once the shown interstitial has been
                        // closed.
                        finish();
                    }else {


                        Log.d("jjjjjjjjj", ""+FB_Google_Intertitial.close);
                    }
                }
                else {
                    FB_Google_Intertitial.close=false;
                    FB_Google_Intertitial.Load=false;
                    t.cancel();

                    finish();
                }
            }
        }, 0, 3);

    }
}
