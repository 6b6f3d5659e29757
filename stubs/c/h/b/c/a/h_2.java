// Stand-in for AdMob's InterstitialAd (plain): a load finds no fill and tells the listener it failed; nothing is shown.
package c.h.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h_2 {

    private static final int ERROR_CODE_NO_FILL = 3;

    public final Loader a = new Loader();
    private b_2 listener;

    public h_2(Context context) {
    }

    /** The ad unit: no ad is served for any. */
    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Is an ad loaded? Never. */
    public boolean a() {
        return false;
    }

    public class Loader {

        public void a(d_2.Parameters request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            });
        }

        /** Shows the loaded ad: there is none. */
        public void c() {
        }
    }
}
