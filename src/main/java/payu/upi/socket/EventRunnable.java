/*
 * Handles one socket event on the UI thread, picking its branch from the listener's event type
 * through EventSwitchMap.indexMap. A connect subscribes to the two payload events and starts the
 * poll and finish timers. A connect error counts toward the switch to long polling, or ends the
 * flow when there is no network. A disconnect clears shared state, and payload events go to
 * UpiSocketVerifier.handleEventPayload.
 */
package payu.upi.socket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.net.UnknownHostException;

import org.json.JSONObject;

import upi.verification.core.sdk.SdkSingleton;
import upi.verification.core.util.SdkLogger;
import upi.verification.core.util.AnalyticsEvents;

public final class EventRunnable implements Runnable {
  public final SocketListener listener;
  public final Object[] args;

  public EventRunnable(SocketListener socketListener, Object[] eventArgs){
    listener=socketListener;
    args=eventArgs;
  }

  @Override
  public final void run(){
    UpiSocketVerifier verifier=listener.owner;

    // Types 6 and 7 map to 6 and 0, and both reach default, so long-polling and result events do
    // nothing here.
    switch(EventSwitchMap.indexMap[listener.eventType - 1]) {
      default:
        return;

      case 1:
        if(verifier.socket!=null){
          // Analytics is skipped while the activity is gone or finishing; the connect is still
          // handled.
          if(null != UpiSocketVerifier.activityRef.get() && !UpiSocketVerifier.activityRef.get().isFinishing()) {
            verifier.analytics
                    .log(AnalyticsEvents.buildEvent(UpiSocketVerifier.activityRef.get().getApplicationContext(),
                            "upi_socket", "socket_connected",
                            verifier.merchantKey, verifier.txnId));
          }
          // The payload listeners are added only after a connect, and connectSocket later removes
          // them by these same names.
          verifier.socket.on("upi-update",
              verifier.createListener(UpiSocketVerifier.EventType.update));
          verifier.socket.on("upi-verification-response",
              verifier.createListener(UpiSocketVerifier.EventType.verificationResponse));

          Handler finishHandler=verifier.finishHandler;
          // Both handlers and both runnables must be present. stopHandlers nulls the handlers, so
          // a connect that arrives after teardown only logs and schedules nothing.
          if(finishHandler!=null && verifier.pollHandler!=null){
            Runnable finishRunnable=verifier.finishRunnable;
            if(finishRunnable!=null && verifier.pollRunnable!=null){
              // With the default Timeouts, finishRunnable fires after 20 × 1000 = 20000 ms and
              // pollRunnable after 5 × 1000 = 5000 ms. The poll then re-posts itself every 5000 ms
              // until the handlers are stopped.
              finishHandler.postDelayed(finishRunnable,
              UpiSocketVerifier.Timeouts.finishDelaySec*1000
              );
              verifier.pollHandler.postDelayed(verifier.pollRunnable,
              UpiSocketVerifier.Timeouts.pollDelaySec*1000
              );
              SdkLogger.log("UpiSdk","Socket connected...");
              return;
            }
          }
          SdkLogger.logMessage(EventRunnable.class.getCanonicalName() + " Null Handler...");
          return;
        }
        SdkLogger.logMessage(EventRunnable.class.getCanonicalName() + " Socket is Null...");
        return;

      case 2:
        // The counter is static and shared by connect_error and connect_timeout. startLongPolling
        // acts only when it equals exactly 4, so the first three errors and any after the fourth
        // have no effect until resetState zeroes it.
        ++UpiSocketVerifier.errorCount;

        // Any error other than an unknown host goes straight to the long-polling counter check.
        if(!(args[0] instanceof UnknownHostException)){
          UpiSocketVerifier.startLongPolling(verifier);
          return;
        }

        SdkLogger.log("UpiSdk", "Ex cause socket " + ((Exception) (args[0])).getCause());
        // With the activity gone there is no network to ask about, and the flow ends as a cancel.
        Context context = UpiSocketVerifier.activityRef.get();
        NetworkInfo activeNetworkInfo = context == null ? null : ((ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean hasActiveNetwork = activeNetworkInfo != null
                && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();

        // With a connected network the unknown host is treated like any other error, going through
        // the long-polling counter.
        if(!hasActiveNetwork) verifier.finalResult(null, UpiSocketVerifier.EventType.connectError);
        else UpiSocketVerifier.startLongPolling(verifier);
        return;

      case 3:
        SdkLogger.log("UpiSdk","Verify Handler Socket disconnected...");
        // This is reached only while the disconnect listener is registered, because connectSocket
        // removes it before calling disconnect. resetState zeroes errorCount, but the timers and
        // long polling keep running.
        verifier.socket.disconnect();
        UpiSocketVerifier.resetState();
        return;

      case 4:
        try{
          // Any exception from this cast, from reading args[0], or from handleEventPayload is
          // caught below and reported as error 1003 with its message.
          JSONObject jsonObject=(JSONObject)args[0];
          SdkLogger.log("UpiSdk","onUpiUpdateEvent " + jsonObject);
          UpiSocketVerifier.handleEventPayload(verifier,jsonObject,UpiSocketVerifier.EventType.update);
          return;
        }catch(Exception e){
          SdkSingleton.SINGLETON.callback.errorReceived(1003, "OnUpiUpdate " + e.getMessage());
          SdkLogger.log("UpiSdk","Exception onUpiUpdate " + e.getMessage() + EventRunnable.class
              .getCanonicalName());
          return;
        }

      case 5:
        SdkLogger.log("UpiSdk","On Upi verification Response " + args[0]);
        try{
          // Same handling as the update case; only the event type passed on, and hence the
          // analytics name finalResult logs, differs.
          JSONObject jsonObject=(JSONObject)args[0];
          SdkLogger.log("UpiSdk","onUpiVerificationResponseEvent " + jsonObject);
          UpiSocketVerifier.handleEventPayload(verifier,jsonObject,UpiSocketVerifier.EventType.verificationResponse);
          return;
        }catch(Exception e){
          SdkLogger.log("UpiSdk","Exception onUpiVerification response  " + e
              .getMessage() + EventRunnable.class
              .getCanonicalName());
          SdkSingleton.SINGLETON.callback.errorReceived(1003,"onUpiVerificationResponseEvent " + e.getMessage());
          return;
        }
    }
  }
}
