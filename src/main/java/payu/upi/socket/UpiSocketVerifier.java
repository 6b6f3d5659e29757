/*
 * Verifies a UPI payment by listening on a socket.io connection, with HTTP and long polling as
 * fallbacks. startVerification opens the socket, and the connect event starts two timers: one
 * re-emits a verification request every few seconds, the other later posts to /upi/finish over
 * HTTP. Repeated connect errors hand off to a LongPollingVerifier instead. Every route ends in
 * finalResult, which logs analytics and reports success, failure or cancel to the SdkSingleton
 * callback. The activity reference, the error counter and the singleton are static and shared by
 * every instance.
 */
package payu.upi.socket;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.IVerifyResponse;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.socketverification.util.PayUNetworkConstant;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import upi.verification.core.polling.LongPollingVerifier;
import upi.verification.core.sdk.SdkSingleton;
import upi.verification.core.util.SdkLogger;
import upi.verification.core.util.AnalyticsEvents;

public class UpiSocketVerifier extends VerifierBase
    implements IVerifyResponse, PayuNetworkAsyncTaskInterface {

    public SocketPaymentResponse response;
    public Handler pollHandler;
    public Handler finishHandler;
    public IVerifyResponse verifyListener;
    public Socket socket;
    public LongPollingVerifier longPolling;
    public PayUAnalytics analytics;
    /**
     * Counts connect errors across all instances; only resetState sets it back to 0.
     */
    public static int errorCount = 0;
    public String merchantKey;
    public String txnId;

    public static volatile UpiSocketVerifier instance=null;

    /**
     * Set by startVerification. Most UI and analytics steps check that the activity is present and
     * not finishing before using it.
     */
    public static WeakReference<Activity> activityRef;

    /**
     * Double-checked locking on the volatile field, so concurrent first calls build a single
     * instance.
     */
    public static UpiSocketVerifier getInstance(){
        if(instance==null) {
            synchronized (UpiSocketVerifier.class) {
                if (instance == null) {
                    instance = new UpiSocketVerifier();
                }
            }
        }
        return instance;
    }

    public static void resetState() {
        errorCount = 0;
        VerifierBase.releaseActivity(activityRef);
    }

    public UpiSocketVerifier(){
    }

    /**
     * Emits the reference id as "upi-verification", then re-posts itself after pollDelaySec × 1000
     * ms. If the activity is gone the repost is skipped and the chain ends; once stopHandlers
     * nulls pollHandler it also stops.
     */
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (socket != null) {
                            socket.emit("upi-verification", response.getReferenceId());
                        }
                        if (pollHandler != null && pollRunnable != null) {
                            pollHandler.postDelayed(pollRunnable, (Timeouts.pollDelaySec * 1000));
                        }
                    }
                });
            }
        }
    };
    /**
     * Stops both timers first so polling ends, then POSTs {"payuId": referenceId} to
     * pushServiceUrl + "/upi/finish" on the thread pool. The reply arrives in
     * onPayuNetworkAsyncTaskResponse under the task name "FINISH".
     */
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            stopHandlers();
            final PayUNetworkAsyncTaskData payuNetworkAsyncTaskData = new PayUNetworkAsyncTaskData();
            payuNetworkAsyncTaskData.setHttpMethod("POST");
            JSONObject postObject = new JSONObject();
            try {
                postObject.put("payuId", (response.getReferenceId()));

            } catch (JSONException e) {
                // On failure the object stays empty and the body sent is "{}".
                e.printStackTrace();
            }
            if (null != activityRef.get() && !activityRef.get().isFinishing()) {
                analytics.log(AnalyticsEvents.buildEvent(activityRef.get().getApplicationContext(), "upi_socket", "finish_using_http", merchantKey, txnId));
            }
            payuNetworkAsyncTaskData.setPostData(postObject + "");
            payuNetworkAsyncTaskData.setContentType("application/json");
            payuNetworkAsyncTaskData.setUrl(response.getPushServiceUrl() + "/upi/finish");
            new PayUNetworkAsyncTask(UpiSocketVerifier.this, "FINISH")
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new PayUNetworkAsyncTaskData[]{payuNetworkAsyncTaskData});
        }
    };

    /**
     * Values are in seconds and are multiplied by 1000 for Handler delays in milliseconds. They
     * are mutable statics, so a change affects only timers posted after it.
     */
    public static final class Timeouts {
        public static long pollDelaySec = 5;
        public static long finishDelaySec = 20;
    }

    /**
     * indexMap is sized from allTypes, so a new constant needs a place in that array and its own
     * indexMap entry.
     */
    public static final class EventType {
        protected EventType(){}
        public final static int connect = 1;
        public final static int connectError = 2;
        public final static int disconnect = 3;
        public final static int update = 4;
        public final static int verificationResponse = 5;
        public final static int longPolling = 6;
        public final static int result = 7;
        public final static int allTypes[] = {
            connect, connectError, disconnect, update, verificationResponse, longPolling, result
        };
    }

    public final Emitter.Listener createListener(int eventType){
        return new SocketListener(this, eventType);
    }

    /**
     * Starts verifying the payment: opens the socket to pushServiceUrl and listens for its
     * connection events. The result reaches SdkSingleton's callback.
     */
    public final void startVerification(Activity activity, SocketPaymentResponse paymentResponse,
            PayUAnalytics payUAnalytics, String key, String id) {
        // Must run on a thread with a Looper, normally the main thread, because new Handler()
        // binds to the calling thread's Looper.
        activityRef = new WeakReference<>(activity);
        response = paymentResponse;
        analytics = payUAnalytics;
        merchantKey = key;
        txnId = id;
        verifyListener = this;
        pollHandler = new Handler();
        finishHandler = new Handler();
        try {
            socket = IO.socket(response.getPushServiceUrl());
        } catch (URISyntaxException e) {
            // Returns before any listener is registered, so no events and no timers follow.
            SdkSingleton.SINGLETON.callback.errorReceived(1003, e.getMessage());
            return;
        }
        socket.on("connect", createListener(EventType.connect));
        socket.on("connect_error", createListener(EventType.connectError));
        // A timeout is counted as a connect error, so it also moves errorCount toward the
        // long-polling switch.
        socket.on("connect_timeout", createListener(EventType.connectError));
        socket.on("disconnect", createListener(EventType.disconnect));
        socket.connect();
    }

    @Override
    public final void onCancelled() {
        // Tears everything down before telling the callback, so no further result can follow the
        // cancel.
        connectSocket();
        SdkSingleton.SINGLETON.callback.transactionCancelled();
    }

    public final void stopHandlers() {
        if (pollHandler != null && pollRunnable != null) {
            pollHandler.removeCallbacks(pollRunnable);
        }
        if (finishHandler != null && finishRunnable != null) {
            finishHandler.removeCallbacks(finishRunnable);
        }
        // Nulling the handlers turns later scheduling into no-ops, because pollRunnable and the
        // connect case both check for null before posting.
        finishHandler = null;
        pollHandler = null;
    }

    @Override
    public void onPayuNetworkAsyncTaskResponse(String jsonResponse, String taskName) {
        try {
            // Teardown runs before the reply is read, whatever it contains. When "result" is
            // absent or lowercases to an entry in the pending list, nothing is reported here.
            connectSocket();
            longPolling=null;
            JSONObject jsonObject = new JSONObject(jsonResponse);
            if (jsonObject.has("result") &&
                    !PayUNetworkConstant.PENDING_STATUS_LIST.contains(jsonObject.getString("result").toLowerCase())) {
                String encJsonString= jsonObject.getString("result");
                byte[] json_data = Base64.decode(encJsonString, Base64.DEFAULT);
                // The decoded string is handed on as the payload, and finalResult reads
                // result.status from it. Type 7 has no analytics name, so the event is logged with
                // a null name.
                finalResult(new String(json_data), EventType.result);
            }
        } catch (JSONException ex) {
            SdkSingleton.SINGLETON.callback.errorReceived(1003, ex.getMessage());
            ex.printStackTrace();
        }
    }

    @Override
    public void getVerifyResponse(boolean isSuccess, String payload) {
        SdkLogger.log("UpiSdk", "getVerifyResponse   " + payload);
        // Long polling reports here, because verifyListener is this object and startLongPolling
        // copies it into the poller.
        finalResult(payload, EventType.longPolling);
    }

    public static void startLongPolling(UpiSocketVerifier instance) {
        SdkLogger.log("UpiSdk", "error counter " + errorCount);
        // With errorCount at exactly 4, only the fourth connect error since the last reset starts
        // polling.
        if (errorCount == 4) {
            instance.longPolling = new LongPollingVerifier();
            LongPollingVerifier poll = instance.longPolling;
            SocketPaymentResponse response = instance.response;
            String key = instance.merchantKey;
            String id = instance.txnId;
            SdkLogger.log("UpiSdk", "Start Long polling....");
            poll.analytics = instance.analytics;
            poll.verifyListener = instance.verifyListener;
            poll.activityRef = new WeakReference<>(activityRef.get());
            LongPollingVerifier.response = response;
            poll.merchantKey = key;
            poll.txnId = id;
            poll.expiryHandler = new Handler();
            // Both values are parsed from strings with integer division; for example, intervals
            // "60" and "7" give 60 / 7 = 8 polls. A non-numeric value throws NumberFormatException
            // out of this method.
            poll.pollCount = Integer.parseInt(response.getSdkUpiVerificationInterval()) / Integer.parseInt(response.getUpiServicePollInterval());
            poll.pollHandler = new Handler();
            poll.taskListener = poll;
            // Expiry is in seconds; for example, "120" posts expiryRunnable after 120000 ms.
            poll.expiryHandler.postDelayed(poll.expiryRunnable, Long.valueOf(response.getSdkUpiPushExpiry()).longValue() * 1000);
            if (null != poll.activityRef && null != poll.activityRef.get() && !poll.activityRef.get().isFinishing()) {
                poll.analytics.log(AnalyticsEvents.buildEvent(poll.activityRef.get().getApplicationContext(), "upi_socket", "socket_disconnected", key, id));
            }
            poll.sendRequest("VERIFY");
        }
    }

    // Removes the socket listeners, closes the socket and stops all pending work.
    public final void connectSocket() {
        if (socket != null) {
            // Listeners are removed before disconnect so the disconnect it triggers does not reach
            // the disconnect case in EventRunnable.
            socket.off("connect");
            socket.off("disconnect");
            socket.off("connect_error");
            socket.off("connect_timeout");
            socket.off("upi-update");
            socket.off("upi-verification-response");
            socket.disconnect();
        } else {
            SdkLogger.log("UpiSdk", "Disconnect socket. Some fields are null");
        }
        
        // Zeroes errorCount, cancels both timers and stops any running long poll, so no route can
        // deliver a second result.
        resetState();
        stopHandlers();
        LongPollingVerifier poll = longPolling;
        if (poll != null) {
            poll.stopPolling();
        }
    }

    public static void handleEventPayload(UpiSocketVerifier instance, JSONObject payload,int eventType) {
        // A null payload goes to finalResult with no payload, which takes its cancel path. A
        // payload without "result" is only logged and reports nothing.
        if (payload != null) {
            if (payload.has("result")) {
                try {
                    // The value is lowercased before the lookup. A pending value returns with
                    // nothing reported, leaving later events or the finish call to decide.
                    if (!PayUNetworkConstant.PENDING_STATUS_LIST.contains(payload.getString("result").toLowerCase())) {
                        String encoded = payload.get("result").toString();
                        // The result is Base64.
                        byte[] decoded = Base64.decode(encoded, Base64.DEFAULT);
                        instance.finalResult(new String(decoded), eventType);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    SdkSingleton.SINGLETON.callback.errorReceived(1003, "Parsing " + e.getMessage());
                    e.printStackTrace();
                    return;
                }
            } else {
                SdkLogger.log("UpiSdk", "Result key not found in socket response...");
            }
        } else {
            instance.finalResult(null, eventType);
        }
    }

    public final void finalResult(String payload, int eventType) {
        String eventName = null;
        // Connect, disconnect and result types leave eventName null, and it is still passed to the
        // analytics event below.
        switch (EventSwitchMap.indexMap[eventType - 1]) {
        case 1:
            break;
        case 2:
            eventName = "socket_connection_error";
            break;
        case 3:
            break;
        case 4:
            eventName = "completed_via_update_event";
            break;
        case 5:
            eventName = "completed_via_verification_response";
            break;
        case 6:
            eventName = "completed_via_long_polling";
            break;
        default:
            break;
        }
        if (null != activityRef.get() && !activityRef.get().isFinishing()) {
            analytics.log(AnalyticsEvents.buildEvent(activityRef.get().getApplicationContext(), "upi_socket", eventName, merchantKey, txnId));
        }
        // A non-empty payload gives success or failure; an empty or null one gives cancel.
        if (!TextUtils.isEmpty(payload)) {
            String status;
            try {
                JSONObject jsonObject = new JSONObject(payload);
                if (jsonObject.has("result")) {
                    JSONObject resultObject = jsonObject.getJSONObject("result");
                    if (resultObject.has("status")) {
                        // Any status other than "failure", compared without case, counts as
                        // success. For example, {"result":{"status":"Failure"}} gives failure,
                        // while a missing status, a missing result or unparseable JSON also gives
                        // failure.
                        status = resultObject.getString("status");
                    } else {
                        status = "failure";
                    }
                } else {
                    status = "failure";
                }
            } catch (JSONException e) {
                e.printStackTrace();
                status = "failure";
            }
            if (status.equalsIgnoreCase("failure")) {
                if (null != activityRef.get() && !activityRef.get().isFinishing()) {
                    analytics.log(AnalyticsEvents.buildEvent(activityRef.get().getApplicationContext(), "trxn_status", "failure_transaction", merchantKey, txnId));
                }
                SdkSingleton.SINGLETON.callback.getSocketResult(null, payload, "failure", false);
                return;
            }
            if (null != activityRef.get() && !activityRef.get().isFinishing()) {
                analytics.log(AnalyticsEvents.buildEvent(activityRef.get().getApplicationContext(), "trxn_status", "success_transaction", merchantKey, txnId));
            }
            SdkSingleton.SINGLETON.callback.getSocketResult(null, payload, "success", false);
            return;
        }
        if (null != activityRef.get() && !activityRef.get().isFinishing()) {
            analytics.log(AnalyticsEvents.buildEvent(activityRef.get().getApplicationContext(), "trxn_status", "failure_transaction", merchantKey, txnId));
        }
        // Only the cancel path resets shared state and finishes the activity; the success and
        // failure paths leave both untouched.
        SdkSingleton.SINGLETON.callback.getSocketResult(null, payload, "cancel", false);
        resetState();
        if (activityRef.get() != null) {
            activityRef.get().finish();
        }
    }
}
