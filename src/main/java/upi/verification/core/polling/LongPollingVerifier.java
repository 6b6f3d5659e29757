/*
 * Runs a polling loop. sendRequest builds the POST from the shared static response and starts a
 * PayUNetworkAsyncTask whose answer goes to taskListener. That listener must be this object so
 * that onPayuNetworkAsyncTaskResponse can count the request down and then either finish or
 * schedule pollRunnable on pollHandler. The caller sets response, both handlers, pollCount and the
 * listeners, posts expiryRunnable on expiryHandler and sends the first request. finish always
 * stops before reporting, and the stopped flag then drops late answers.
 */
package upi.verification.core.polling;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;

import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.IVerifyResponse;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.socketverification.util.PayUNetworkConstant;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import upi.verification.core.util.SdkLogger;

/**
 * The fallback when the socket fails: POSTs {"payuId": referenceId} to pushServiceUrl + "/upi/poll"
 * every upiServicePollInterval seconds until the answer is no longer pending, pollCount requests
 * are used up or expiryRunnable fires. The decoded result, or null when none came, goes to
 * verifyListener.
 */
public class LongPollingVerifier implements PayuNetworkAsyncTaskInterface {

    /**
     * Static, so all instances share it; sendRequest and the retry delay read its reference id,
     * push URL and poll interval.
     */
    public static SocketPaymentResponse response;
    public PayUAnalytics analytics;
    public IVerifyResponse verifyListener;
    public WeakReference<Activity> activityRef;
    public String merchantKey;
    public String txnId;
    public Handler expiryHandler;
    public Handler pollHandler;
    /**
     * Requests left; it drops by one per answer, whether or not the answer parses.
     */
    public int pollCount;
    public PayuNetworkAsyncTaskInterface taskListener;
    /**
     * Never cleared, so an instance polls for a single session only.
     */
    private boolean stopped;

    public Runnable expiryRunnable = new Runnable() {
        @Override
        public void run() {
            SdkLogger.log("UpiSdk", "Long polling expired");
            finish(false, null);
        }
    };

    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            sendRequest("VERIFY");
        }
    };

    public void sendRequest(String taskName) {
        PayUNetworkAsyncTaskData payuNetworkAsyncTaskData = new PayUNetworkAsyncTaskData();
        payuNetworkAsyncTaskData.setHttpMethod("POST");
        JSONObject postObject = new JSONObject();
        try {
            postObject.put("payuId", response.getReferenceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        payuNetworkAsyncTaskData.setPostData(postObject + "");
        payuNetworkAsyncTaskData.setContentType("application/json");
        // The path is appended as is, so a push URL that ends in a slash yields a double slash.
        payuNetworkAsyncTaskData.setUrl(response.getPushServiceUrl() + "/upi/poll");
        // The pool executor keeps the request from queuing behind other AsyncTasks on the default
        // serial executor.
        new PayUNetworkAsyncTask(taskListener, taskName)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new PayUNetworkAsyncTaskData[]{payuNetworkAsyncTaskData});
    }

    @Override
    public void onPayuNetworkAsyncTaskResponse(String jsonResponse, String taskName) {
        if (stopped) {
            return;
        }
        pollCount--;
        try {
            String result = new JSONObject(jsonResponse).getString("result");
            // Any result outside the pending list, compared in lower case, counts as final and is
            // passed on Base64-decoded with isSuccess true.
            if (!PayUNetworkConstant.PENDING_STATUS_LIST.contains(result.toLowerCase())) {
                finish(true, new String(Base64.decode(result, Base64.DEFAULT)));
                return;
            }
        } catch (JSONException e) {
            SdkLogger.log("UpiSdk", "Long polling " + e.getMessage());
        }
        // With pollCount 3 and an interval of "5", each pending answer waits 5000 ms; the third
        // pending answer leaves 0 and reports failure.
        if (pollCount > 0) {
            pollHandler.postDelayed(pollRunnable, Long.parseLong(response.getUpiServicePollInterval()) * 1000);
        } else {
            finish(false, null);
        }
    }

    private void finish(boolean isSuccess, String payload) {
        // Stopping first cancels queued polls and the expiry, so no second report follows.
        stopPolling();
        verifyListener.getVerifyResponse(isSuccess, payload);
    }

    public void stopPolling() {
        stopped = true;
        pollHandler.removeCallbacks(pollRunnable);
        expiryHandler.removeCallbacks(expiryRunnable);
    }
}
