/*
 * Static helpers that take a Context: opening the app's market page, reading the screen width in
 * pixels, and showing a short toast.
 */
package com.bridevel.win.utility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.bridevel.win.common.Constant;

public class AppUtils {

    // Opens the app's page in the market app, else its store listing in a browser.
    public static void gotoMarket(Context context) {
        // Uses the running package name, while the fallback store URL has its id fixed in
        // Constant.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // The caller may pass a non-activity context, which needs this flag to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse(Constant.STORE_URL));
            context.startActivity(intent);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void toastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
