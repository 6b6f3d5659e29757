// Stand-in for AdMob's MobileAds (plain: no ad network here, so no ad is ever filled).
package b.v;

import android.content.Context;

import c.h.b.c.a.w.c_2;
import c.h.b.c.h.a.tf;

public class x {

    /** Starts the SDK: there is nothing to start. */
    public static void a(Context context, String appId) {
    }

    /** A rewarded video ad. */
    public static c_2 c(Context context) {
        return new tf();
    }
}
