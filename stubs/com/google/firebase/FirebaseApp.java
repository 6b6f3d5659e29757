// Stand-in for FirebaseApp: the default instance, made when the app starts by FirebaseInitProvider (declared in the manifest), as the real one is.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context context) {
        applicationContext = context;
    }

    /** Makes the default instance for this application; the same application gets the same one. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.applicationContext != application) {
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    /** The default instance, or null when none was made. */
    public static synchronized FirebaseApp getInstance() {
        // Null when none was made; the real getInstance throws IllegalStateException instead.
        return instance;
    }

    /** The application context, once it is checked that this is still the default instance. */
    public Context getApplicationContext() {
        if (getInstance() != this) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
        return applicationContext;
    }
}
