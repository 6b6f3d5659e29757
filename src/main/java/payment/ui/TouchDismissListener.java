/*
 * Reacts to every touch on its view by notifying PaymentScreen, hiding any overlay, and refreshing
 * when viewState is 2.
 */
package payment.ui;

import android.view.MotionEvent;
import android.view.View;

public class TouchDismissListener implements View.OnTouchListener {
    public final PaymentScreen screen;

    public TouchDismissListener(PaymentScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PaymentScreen.onScreenTouched(screen);
        if (screen.overlayView != null)
            screen.overlayView.setVisibility(View.GONE);
        if (screen.viewState == 2)
            screen.refreshView();
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
