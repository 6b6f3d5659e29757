// Stand-in for AdMob's rewarded video ad (plain): a load finds no fill and tells the listener it failed; nothing is shown.
package c.h.b.c.h.a;

import android.os.Handler;
import android.os.Looper;

import c.h.b.c.a.w.c_2;
import c.h.b.c.a.w.d_2;

public class tf implements c_2 {

    private static final int ERROR_CODE_NO_FILL = 3;
    private d_2 listener;

    public void a(String adUnitId, c.h.b.c.a.d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public void a(d_2 listener) {
        this.listener = listener;
    }

    /** Is an ad loaded? Never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void b() {
    }
}
