/*
 * Binds a list of game data entries to card rows in a RecyclerView and handles each row's collect
 * and share actions. onBindViewHolder reads each entry's title to decide which actions appear,
 * fills the type and date text, and attaches click listeners that capture the bound position.
 * Collect and card taps first check that the game package is installed. They then go through
 * showBrowserDialog, which shows an interstitial ad and polls static flags on
 * FB_Google_Intertitial before opening the entry's link. Share sends the title with a store link
 * for this app through a chooser.
 */
package com.evvirex.spinandcoin.cmcoinmaster.Spin_adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvirex.spinandcoin.cmcoinmaster.R;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_customs.CustomButton;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_customs.CustomTextView;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_models.GameDataResponceModel;
import com.evvirex.spinandcoin.cmcoinmaster.constants.FB_Google_Intertitial;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SpinSubAdapter extends RecyclerView.Adapter<SpinSubAdapter.MyViewHolder>{

    /**
     * Used for resources, the package manager, dialogs and starting activities; showBrowserDialog
     * casts it to Activity, so the adapter must be built with an Activity context for the collect
     * path to run.
     */
    Context context;
    /**
     * Held by reference, not copied, so getItemCount and binding read the caller's list as it is
     * at that moment.
     */
    ArrayList<GameDataResponceModel> dataArrayList;

    public SpinSubAdapter(Context context, ArrayList<GameDataResponceModel> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @NonNull
    @Override
    public SpinSubAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params declared in row_sub are applied.
        return new SpinSubAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpinSubAdapter.MyViewHolder holder, final int position) {

        // Cleared first, as a recycled row may still show another item's type and date
        holder.txt_type.setText("");
        holder.txt_datetime.setText("");
        // Title suffixes control which of the collect/share actions are shown
        if (dataArrayList.get(position).getTitle().contains("_hide_collect")) {
            holder.btn_collect.setVisibility(View.GONE);
            holder.img_share.setVisibility(View.VISIBLE);
            holder.txt_title.setText(dataArrayList.get(position).getTitle().replace("_hide_collect", ""));
        } else if (dataArrayList.get(position).getTitle().contains("_hide_share")) {
            holder.btn_collect.setVisibility(View.VISIBLE);
            holder.img_share.setVisibility(View.GONE);
            holder.txt_title.setText(dataArrayList.get(position).getTitle().replace("_hide_share", ""));
        }else{
            holder.btn_collect.setVisibility(View.VISIBLE);
            holder.img_share.setVisibility(View.VISIBLE);
            holder.txt_title.setText(dataArrayList.get(position).getTitle());

            // Builds the type line from the two flags. With both true it reads the type label, a
            // space, the coins label, a comma and the spins label. With only isSpin true the coins
            // part is absent, so the type label is followed directly by a comma and the spins
            // label. With neither flag it is the type label alone.
            String temp = context.getResources().getString(R.string.txt_type);
            if(dataArrayList.get(position).getIsCoin()) {
                temp += " "+context.getResources().getString(R.string.txt_typecoins);
            }

            if(dataArrayList.get(position).getIsSpin()) {
                temp += ", " + context.getResources().getString(R.string.txt_typespins);
            }
            holder.txt_type.setText(temp);

            holder.txt_datetime.setText(dataArrayList.get(position).getSortDate());
        }

        // Collect and a tap on the card run the same steps; if the game package is missing, a long
        // toast is shown and no dialog opens.
        holder.btn_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appInstalledOrNot("com.moonactive.spinandcoin")) {
                    showBrowserDialog(dataArrayList.get(position).getLink());
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.txt_gamenotinstall), Toast.LENGTH_LONG).show();
                }
            }
        });

        holder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendInt = new Intent(Intent.ACTION_SEND);
                sendInt.setType("text/plain");
                sendInt.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                // The shared text uses the raw title, so a suffix such as _hide_collect stays in
                // it; the store address is built from this app's own package name.
                sendInt.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.share_list) + " \""+dataArrayList.get(position).getTitle()+"\" "+ context.getResources().getString(R.string.share_list2)+"\nhttp://play.google.com/store/apps/details?id="+ context.getPackageName());
                context.startActivity(Intent.createChooser(sendInt, context.getResources().getString(R.string.share_using)));
            }
        });

        holder.card_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appInstalledOrNot("com.moonactive.spinandcoin")) {
                    showBrowserDialog(dataArrayList.get(position).getLink());
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.txt_gamenotinstall), Toast.LENGTH_LONG).show();
                }
            }
        });

        // A no-op listener on the row root makes it clickable, so taps outside card_row are taken
        // without any action.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so each bind only resets text,
     * visibility and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CustomTextView txt_title, txt_type, txt_datetime;
        CustomButton btn_collect;
        AppCompatImageView img_share;
        CardView card_row;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_title = itemView.findViewById(R.id.txt_title);
            btn_collect =  itemView.findViewById(R.id.btn_collect);
            img_share =  itemView.findViewById(R.id.img_share);
            txt_type =  itemView.findViewById(R.id.txt_type);
            txt_datetime =  itemView.findViewById(R.id.txt_datetime);
            card_row =  itemView.findViewById(R.id.card_row);
        }
    }

    /**
     * Returns true only if getPackageInfo succeeds; NameNotFoundException maps to false.
     */
    public boolean appInstalledOrNot(String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Asks for confirmation before leaving for the link. The dialog cannot be dismissed by back or
     * outside taps, so one of its two buttons must be pressed. The button carrying the btn_yes
     * label is set as the negative button and is the one that shows the ad and opens the link; the
     * btn_no button only closes the dialog.
     */
    public void showBrowserDialog(final String link){
        new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.app_name))
                .setMessage(context.getResources().getString(R.string.txt_browser))
                .setNegativeButton(context.getResources().getString(R.string.btn_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                        FB_Google_Intertitial.Show_Intertitial_Ad((Activity) context);
                        // Poll until the interstitial is closed (or was never loaded), then open the link
                        final Timer timer = new Timer();
                        // Runs every 3 ms from the start, on the Timer's own background thread. If
                        // Load is false, the link opens on the first run. If Load is true, it
                        // keeps waiting until close turns true. Both flags are reset to false
                        // before the timer is cancelled and the link opened, so the next dialog
                        // starts with both flags false.
                        timer.scheduleAtFixedRate(new TimerTask() {
                            public void run() {
                                if(FB_Google_Intertitial.Load){
                                    if (FB_Google_Intertitial.close) {
                                        Log.d("jjjjjjjjjjjjjjjjj", ""+ FB_Google_Intertitial.close);
                                        FB_Google_Intertitial.close = false;
                                        FB_Google_Intertitial.Load = false;
                                        timer.cancel();
                                        context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(link)));
                                    }else {
                                        Log.d("jjjjjjjjj", ""+ FB_Google_Intertitial.close);
                                    }
                                }else {
                                    FB_Google_Intertitial.close = false;
                                    FB_Google_Intertitial.Load = false;
                                    timer.cancel();
                                    context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(link)));
                                }
                            }
                        }, 0L, 3L);
                    }
                })
                .setPositiveButton(context.getResources().getString(R.string.btn_no), new DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int whichButton){
                        dialog.cancel();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
