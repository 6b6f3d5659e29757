package upi.verification.core.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the analytics events that the verifiers log.
 */
public final class AnalyticsEvents {

    /**
     * One event as JSON: its key and value, the merchant key, the transaction id and the app's
     * package.
     */
    public static String buildEvent(Context context, String key, String value, String merchantKey, String txnId) {
        JSONObject event = new JSONObject();
        try {
            // A put that throws leaves the event with only the fields put before it. The JSON is
            // still returned, never null.
            event.put("key", key).put("value", value).put("merchant_key", merchantKey).put("txnid", txnId)
                    .put("package_name", context.getPackageName());
        } catch (JSONException e) {
            SdkLogger.log("UpiSdk", "Analytics event " + e.getMessage());
        }
        return event.toString();
    }
}
