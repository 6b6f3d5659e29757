/*
 * Checks three listeners built around a PaymentScreen under Robolectric. The cancel and click
 * listeners finish the screen's activity. The touch listener acts on the screen's viewState and
 * overlayView. Each test gets a fresh activity and screen from setUp, and setUp lays out the
 * content view so that a later layout request can be seen.
 */
package payment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PaymentListenersTest {
    private Activity activity;
    private PaymentScreen screen;
    private View content;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new PaymentScreen(activity);
        content = activity.findViewById(android.R.id.content);
        // Laying out clears any pending layout request, so isLayoutRequested starts false and
        // turns true only if a listener asks for layout.
        content.measure(0, 0);
        content.layout(0, 0, 100, 100);
    }

    @Test
    public void cancellingTheDialogFinishesTheActivity() {
        Dialog dialog = new Dialog(activity);
        dialog.setOnCancelListener(new FinishCancelListener(screen));
        dialog.show();
        dialog.cancel();
        // Dialog.cancel calls the cancel listener through a message on the main looper, so the
        // looper has to run before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clickingTheBoundViewFinishesTheActivity() {
        View button = new View(activity);
        button.setOnClickListener(new FinishClickListener(screen));
        assertFalse(activity.isFinishing());
        button.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void touchInStateTwoHidesTheOverlayAndRefreshesWithoutConsuming() {
        screen.overlayView = new View(activity);
        screen.viewState = 2;
        assertFalse(touch());
        assertEquals(View.GONE, screen.overlayView.getVisibility());
        assertTrue(content.isLayoutRequested());
        assertEquals(1, ShadowLog.getLogsForTag("PaymentScreen").size());
    }

    @Test
    public void touchInOtherStatesOrWithoutOverlayOnlyNotifies() {
        // This test sets no overlay, and each of the three states adds one of the three log lines
        // counted afterwards.
        for (int state : new int[] {0, 1, 3}) {
            screen.viewState = state;
            assertFalse(touch());
            assertFalse(content.isLayoutRequested());
        }
        assertEquals(3, ShadowLog.getLogsForTag("PaymentScreen").size());
    }

    /**
     * Sends one ACTION_DOWN at (1, 1) to a new view that carries the listener. A plain View is not
     * clickable, so its own onTouchEvent returns false and the result is the listener's return
     * value.
     */
    private boolean touch() {
        View view = new View(activity);
        view.setOnTouchListener(new TouchDismissListener(screen));
        long now = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }
}
