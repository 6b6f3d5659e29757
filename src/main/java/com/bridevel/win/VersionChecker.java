/*
 * Runs as an AsyncTask: doInBackground downloads the store listing page off the main thread and
 * pulls the version text out with a regex. onPostExecute then runs on the main thread, compares
 * that text with Constant.versionname through isNewer, and shows an update dialog whose Update
 * button hands off to AppUtils.gotoMarket. Any failure along the way ends in a null version, which
 * skips the dialog.
 */
package com.bridevel.win;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.bridevel.win.common.Constant;
import com.bridevel.win.utility.AppUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the latest version from the app's store listing (the element with itemprop="softwareVersion")
 * and, when it is newer than the running one, offers to update from the market.
 */
public class VersionChecker extends AsyncTask<Void, Void, String> {

    /**
     * Group 1 is the tag's text with its surrounding whitespace trimmed by the lazy +? and the \s*
     * on both sides, so "> 1.10 <" gives "1.10".
     */
    private static final Pattern VERSION = Pattern.compile("itemprop=\"softwareVersion\"[^>]*>\\s*([^<]+?)\\s*<");

    private final Activity activity;

    public VersionChecker(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try (InputStream in = new URL(Constant.STORE_URL).openStream()) {
            // The \A delimiter makes the whole page one token, so next() returns all of it; an
            // empty page throws, and the catch turns that into null.
            Matcher m = VERSION.matcher(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            return m.find() ? m.group(1) : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String latest) {
        // Skipping a finishing activity avoids showing a dialog on a window that is going away.
        if (latest == null || Constant.versionname == null || !isNewer(latest, Constant.versionname)
                || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("Version " + latest + " is available.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.gotoMarket(activity);
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    // Compares dotted version names number by number: "1.10" is newer than "1.9".
    private static boolean isNewer(String latest, String current) {
        String[] a = latest.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Missing parts count as 0, so "1.2" against "1.2.0" is equal and gives false.
            int x = i < a.length ? number(a[i]) : 0, y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int number(String part) {
        // Non-digits are dropped from each part, so "3b" counts as 3 and "rc" as 0.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
