/*
 * Wraps one private SharedPreferences file with a setter and getter for each of five boolean
 * flags, plus a short toast helper. The file name and every key come from string resources, so
 * changing one of those values leaves earlier stored flags unread. Each setter writes with
 * apply(), which updates the in-memory value at once and saves to disk in the background, so a
 * getter called right after sees the new value. Each getter returns false when its flag has never
 * been set.
 */
package com.evvirex.spinandcoin.cmcoinmaster.Spin_controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.evvirex.spinandcoin.cmcoinmaster.R;

public class PrefConfig {

    private SharedPreferences sharedPreferences;
    /**
     * Kept to resolve key strings on every read and write and to show toasts; the caller's context
     * is stored as given.
     */
    private Context context;

    public PrefConfig(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app; the preferences object is fetched once here
        // and reused by every method.
        sharedPreferences = context.getSharedPreferences(context.getString(R.string.prefFile), Context.MODE_PRIVATE);
    }

    public void slCheckedIn(boolean isCheck) {
        // Setters share one pattern: a fresh editor per call, one boolean written under a resource
        // key, then apply() without waiting for the disk write.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(context.getString(R.string.prefChecked), isCheck);
        editor.apply();
    }

    public boolean slCheckedIn() {
        return sharedPreferences.getBoolean(context.getString(R.string.prefChecked), false);
    }

    public void slAppRedirect(boolean isRedirect) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(context.getString(R.string.prefAppRedirect), isRedirect);
        editor.apply();
    }

    public boolean slAppRedirect() {
        return sharedPreferences.getBoolean(context.getString(R.string.prefAppRedirect), false);
    }

    public void slAppUpdate(boolean isUpdate) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(context.getString(R.string.prefAppUpdate), isUpdate);
        editor.apply();
    }

    public boolean slAppUpdate() {
        return sharedPreferences.getBoolean(context.getString(R.string.prefAppUpdate), false);
    }

    /**
     * slActiveReviewed and slAppReviewed use separate keys, prefActiveReview and prefAppReview, so
     * the two flags are stored independently.
     */
    public void slActiveReviewed(boolean isReviewd) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(context.getString(R.string.prefActiveReview), isReviewd);
        editor.apply();
    }

    public boolean slActiveReviewed() {
        return sharedPreferences.getBoolean(context.getString(R.string.prefActiveReview), false);
    }

    public void slAppReviewed(boolean isReviewd) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(context.getString(R.string.prefAppReview), isReviewd);
        editor.apply();
    }

    public boolean slAppReviewed() {
        return sharedPreferences.getBoolean(context.getString(R.string.prefAppReview), false);
    }

    public void displayToast(String message) {
        // Uses the stored context and the short duration.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
