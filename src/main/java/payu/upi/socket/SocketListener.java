/*
 * Receives socket.io events for one event type and runs them in an EventRunnable on the activity's
 * UI thread, dropping them once the activity is gone or finishing.
 */
package payu.upi.socket;

import android.app.Activity;

import io.socket.emitter.Emitter;

public final class SocketListener implements Emitter.Listener {

  public final UpiSocketVerifier owner;
  public final int eventType;

  public SocketListener(UpiSocketVerifier verifier, int eventType){
    owner=verifier;
    this.eventType=eventType;
  }

  @Override
  public final void call(Object... args) {

    Activity activity=UpiSocketVerifier.activityRef.get();
    if (null==activity || activity.isFinishing()) {
      return;
    }

    activity.runOnUiThread(new EventRunnable(this, args));
  }
}
