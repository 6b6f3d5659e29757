/*
 * Writes debug lines to Android's log under a caller's tag or under the fixed SDK tag.
 */
package upi.verification.core.util;

import android.util.Log;

/**
 * The SDK's debug log.
 */
public final class SdkLogger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logMessage(String message) {
        Log.d("UpiSdk", message);
    }
}
