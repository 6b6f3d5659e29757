// Stand-in for the Play services Task: a finished result or failure, handed to listeners on the main thread.
package c.h.b.c.m;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class h_2<T> {

    private final T result;
    private final Exception exception;

    public h_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Did it succeed? */
    public boolean d() {
        return exception == null;
    }

    public T b() {
        if (exception != null) {
            throw new IllegalStateException("The task failed", exception);
        }
        return result;
    }

    public Exception a() {
        return exception;
    }

    /** Tells the listener on the main thread, unless the activity is gone by then. */
    public h_2<T> a(Activity activity, c_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isDestroyed()) {
                listener.onComplete(this);
            }
        });
        return this;
    }
}
