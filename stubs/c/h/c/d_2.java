// Stand-in for FirebaseApp: the default instance, made when the app starts by FirebaseInitProvider (declared in the manifest), as the real one is.
package c.h.c;

import android.content.Context;

public class d_2 {

    private static d_2 instance;

    /** The application context. */
    public final Context a;

    private d_2(Context context) {
        a = context;
    }

    /** Makes the default instance for this application; the same application gets the same one. */
    public static synchronized d_2 a(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.a != application) {
            instance = new d_2(application);
        }
        return instance;
    }

    /** The default instance, or null when none was made. */
    public static synchronized d_2 g() {
        return instance;
    }

    /** Checks that this is still the default instance. */
    public void a() {
        if (g() != this) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
