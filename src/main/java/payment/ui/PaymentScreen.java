package payment.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/**
 * The payment screen that the listeners act on: its hosting activity, an overlay that may lie over
 * it, and the state of its view (2 while the view waits to be refreshed).
 */
public class PaymentScreen {
    public final Activity activity;
    public View overlayView;
    public int viewState;

    public PaymentScreen(Activity activity) {
        this.activity = activity;
    }

    /**
     * Tells the screen that the user touched it.
     */
    public static void onScreenTouched(PaymentScreen screen) {
        // screen must not be null; only its state is logged.
        Log.d("PaymentScreen", "touched in state " + screen.viewState);
    }

    /**
     * Lays out and redraws the activity's content.
     */
    public void refreshView() {
        // The content root holds everything the activity set, so all of it is laid out and redrawn
        // again.
        View content = activity.findViewById(android.R.id.content);
        content.requestLayout();
        content.invalidate();
    }
}
