/*
 * Checks under Robolectric that a ResponseDispatcher posted to a main-looper Handler hands its
 * response to the listener only when the looper runs, and not at post time.
 */
package app.resources2;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ResponseDispatcherTest {
    private JSONObject received;

    @Test
    public void postedResponseReachesTheListenerOnTheHandlersThread() throws Exception {
        JSONObject response = new JSONObject("{\"success\":\"1\"}");
        new Handler(Looper.getMainLooper()).post(new ResponseDispatcher(new ApiClient(), r -> received = r, response));
        // Robolectric's paused main looper has not yet run the posted task.
        assertNull(received);
        ShadowLooper.idleMainLooper();
        assertSame(response, received);
    }
}
