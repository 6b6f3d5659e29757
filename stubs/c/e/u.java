// Stand-in for Facebook's GraphRequest (plain): there is no Graph server here, so c() answers with an empty response.
package c.e;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class u {

    public interface f_2 {
        void onCompleted(x response);
    }

    private final f_2 callback;

    public u(a_2 token, String graphPath, Bundle parameters, y method, f_2 callback) {
        this.callback = callback;
    }

    /** Sends it; the callback hears on the main thread. */
    public void c() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new x()));
    }
}
