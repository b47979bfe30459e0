/*
 * Shows an AlertDialog, titled with the app's name and using the caller's icon, that offers the
 * version named in Utils.App_Update. Update opens Utils.App_Update_link in whatever app handles a
 * view intent for it, and Later only dismisses the dialog.
 */
package com.evvirex.spinandcoin.cmcoinmaster.constants;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.evvirex.spinandcoin.cmcoinmaster.BuildConfig;
import com.evvirex.spinandcoin.cmcoinmaster.R;

public class App_Update {

    /**
     * Offers the update only when Utils.App_Update names a version other than this build's; ""
     * means that no newer version is known.
     */
    public static void UpdateApp(final Activity activity, int icon) {
        if (Utils.App_Update.isEmpty() || Utils.App_Update.equals(BuildConfig.VERSION_NAME)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setIcon(icon)
                .setTitle(activity.getResources().getString(R.string.app_name))
                .setMessage("Version " + Utils.App_Update + " is out. Update now?")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The link is read when the button is tapped, not when the dialog is
                        // built, so a change to Utils.App_Update_link in between decides what
                        // opens.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.App_Update_link)));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
