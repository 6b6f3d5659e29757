/*
 * Runs two usage examples under Robolectric that print what they observe instead of asserting it.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import app.resources2.ApiClient;
import app.resources2.ResponseDispatcher;
import payment.ui.FinishCancelListener;
import payment.ui.PaymentScreen;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The README's examples of app.resources2 and payment.ui. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void dispatcher() throws Exception {
        ApiClient.ResponseListener listener = response -> System.out.println("listener got " + response);
        // The posted dispatcher runs only when the main looper is drained, which idleMainLooper
        // below does. Any call to the listener prints the response.
        new Handler(Looper.getMainLooper())
                .post(new ResponseDispatcher(new ApiClient(), listener, new JSONObject("{\"success\":\"1\"}")));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void paymentScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.setOnCancelListener(new FinishCancelListener(new PaymentScreen(activity)));
        dialog.show();
        dialog.cancel();
        // Dialog.cancel reaches the cancel listener through a main-looper message, so the looper
        // runs before isFinishing is read.
        ShadowLooper.idleMainLooper();
        System.out.println("activity finishing after cancel: " + activity.isFinishing());
    }
}
