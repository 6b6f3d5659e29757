package com.bridevel.win;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.bridevel.win.activity.MainActivity;
import com.bridevel.win.session.SessionManager;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as a device would against the backend stand-in: the signed-in demo user a login
 * leaves, the manifest's content providers created at start, MainActivity launched.
 */
public final class AppRun {
    /**
     * Started once, when the class loads, and shared by every test in the run. Tests reset it
     * rather than start another.
     */
    public static final BackendServer backend = startBackend();

    private static BackendServer startBackend() {
        try {
            BackendServer server = BackendServer.start();
            // Published as a system property before anything below is launched, so the app's base
            // URL points at this server.
            System.setProperty("win.base.url", server.baseUrl());
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static ActivityController<MainActivity> launch() throws Exception {
        // Puts the backend back to its starting state. start() alone keeps whatever a test set on
        // it.
        backend.reset();
        return start();
    }

    /** Launches MainActivity against the backend as it stands. */
    public static ActivityController<MainActivity> start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the signed-in user is stored before MainActivity is
        // built.
        app.getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(SessionManager.KEY_USERNAME, BackendServer.DEMO_USER).commit();
        // Robolectric leaves out what the platform does at start: create the declared providers.
        for (ProviderInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs the main looper, where the network's answers land, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for at most 10 seconds, then fails. A condition already true returns
        // without idling.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
