// Stand-in for the payment SDK's analytics: it logs each event instead of sending it.
package com.payu.payuanalytics.analytics;

import android.util.Log;

public class PayUAnalytics {

    public void log(String event) {
        Log.i("PayUAnalytics", event);
    }
}
