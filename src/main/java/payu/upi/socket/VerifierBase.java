package payu.upi.socket;

import android.app.Activity;

import java.lang.ref.WeakReference;

import upi.verification.core.util.SdkLogger;

/**
 * Base of the socket verifier: lets go of the activity when a session ends.
 */
public abstract class VerifierBase {

    /**
     * The activity is only weakly held, so nothing is kept alive here; the reference itself stays
     * set, so that a cancel can still finish the activity after the reset.
     */
    public static void releaseActivity(WeakReference<Activity> ref) {
        // A null reference and a collected activity both log as null.
        SdkLogger.log("UpiSdk", "Release activity " + (ref == null ? null : ref.get()));
    }
}
