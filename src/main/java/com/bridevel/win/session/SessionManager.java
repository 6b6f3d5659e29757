package com.bridevel.win.session;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Keeps the signed-in user: a login leaves the user's name in the preference file "WinSession"
 * (private mode) under the key "username".
 */
public class SessionManager {

    public static final String PREF_NAME = "WinSession";
    public static final String KEY_USERNAME = "username";

    private final Context context;
    private final SharedPreferences pref;

    public SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // The value is null when nobody has signed in, so callers must allow a null username.
        user.put(KEY_USERNAME, pref.getString(KEY_USERNAME, null));
        return user;
    }

    // Forgets the user and leaves the app's screens for the home screen.
    public void logoutUser() {
        // Clears every key in WinSession, not only the username; apply writes in the background.
        pref.edit().clear().apply();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Needed because context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
