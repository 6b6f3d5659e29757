/*
 * Drives UpiSocketVerifier against a local PushService under Robolectric and records what it
 * reports. The test class is itself the SdkSingleton callback, so every report lands in results as
 * a prefixed string. Each test checks those strings, the activity's finishing flag and the
 * verifier's fields. The verifier comes from getInstance, and static fields such as errorCount and
 * activityRef can carry over between tests. Socket work runs in real time while the verifier's
 * timers wait on the main looper's clock, so tests mix real-time waits with steps of that clock.
 */
package payu.upi.socket;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.socketverification.socket.SocketPaymentResponse;

import java.lang.ref.WeakReference;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import pushservice.PushService;
import upi.verification.core.sdk.SdkSingleton;

@RunWith(RobolectricTestRunner.class)
public class UpiSocketVerifierTest implements SdkSingleton.Callback {
    private static final String SUCCESS = "{\"result\":{\"status\":\"success\"}}";
    private static final String FAILURE = "{\"result\":{\"status\":\"failure\"}}";

    private final List<String> results = new ArrayList<>();
    private final UpiSocketVerifier verifier = UpiSocketVerifier.getInstance();
    private PushService service;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        service = new PushService();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This is set in each setUp, so reports reach this test object's results list.
        SdkSingleton.SINGLETON.callback = this;
    }

    @After
    public void tearDown() throws Exception {
        verifier.connectSocket();
        service.stop();
    }

    @Test
    public void verificationResponseReportsSuccessOrFailure() {
        service.setResult("ref-s", SUCCESS);
        start("ref-s");
        // Moves the main looper's clock forward 5 seconds so that timers the verifier posted can
        // fire; await then waits in real time for the socket's answer.
        ShadowLooper.idleMainLooper(5, SECONDS);
        await(() -> !results.isEmpty());
        assertEquals("success " + SUCCESS, results.get(0));

        verifier.connectSocket();
        service.setResult("ref-f", FAILURE);
        start("ref-f");
        ShadowLooper.idleMainLooper(5, SECONDS);
        await(() -> results.size() == 2);
        assertEquals("failure " + FAILURE, results.get(1));
    }

    @Test
    public void pendingResultIsIgnoredUntilUpdateReportsIt() {
        start("ref-u");
        ShadowLooper.idleMainLooper(5, SECONDS);
        // No result is set for ref-u, so the first verification response arrives without a report.
        // The activity keeps running until pushUpdate announces the result.
        await(() -> responses() == 1);
        assertTrue(results.isEmpty());
        assertFalse(activity.isFinishing());

        service.setResult("ref-u", SUCCESS);
        service.pushUpdate("ref-u");
        await(() -> !results.isEmpty());
        assertEquals("success " + SUCCESS, results.get(0));
    }

    @Test
    public void emptyResultCancelsAndFinishesTheActivity() {
        service.setResult("ref-c", "");
        start("ref-c");
        ShadowLooper.idleMainLooper(5, SECONDS);
        await(() -> !results.isEmpty());
        // An empty result gives status cancel with an empty payload, hence "cancel " with its
        // trailing space.
        assertEquals("cancel ", results.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nullUpdateOrUnknownHostWithTheActivityGoneCancels() {
        start("ref-n");
        // An update event whose argument is null is reported as a cancel whose payload prints as
        // null.
        verifier.createListener(UpiSocketVerifier.EventType.update).call((Object) null);
        assertEquals("cancel null", results.get(0));
        assertTrue(activity.isFinishing());

        // With the activity reference cleared, a connect error caused by UnknownHostException
        // still reports a cancel.
        UpiSocketVerifier.activityRef = new WeakReference<>(null);
        new EventRunnable(new SocketListener(verifier, UpiSocketVerifier.EventType.connectError),
                new Object[] {new UnknownHostException("push.example")}).run();
        assertEquals("cancel null", results.get(1));
    }

    @Test
    public void fourthConnectErrorStartsLongPollingThatEndsWithTheResult() {
        service.socketDown = true;
        verifier.startVerification(activity, response("ref-p"), new PayUAnalytics(), "key", "txn");
        // socketDown makes connection attempts fail. Three errors leave longPolling unset, and the
        // fourth creates it.
        await(() -> UpiSocketVerifier.errorCount == 3);
        assertNull(verifier.longPolling);
        await(() -> UpiSocketVerifier.errorCount == 4);
        assertNotNull(verifier.longPolling);

        // Eleven polls pass with no result and nothing reported. Once the result exists, a 5
        // second clock step lets it be reported.
        await(() -> verifier.longPolling.pollCount == 11);
        assertTrue(results.isEmpty());
        service.setResult("ref-p", FAILURE);
        ShadowLooper.idleMainLooper(5, SECONDS);
        await(() -> !results.isEmpty());
        assertEquals("failure " + FAILURE, results.get(0));
    }

    @Test
    public void httpFinishDuringLongPollingStopsThePoller() {
        service.socketDown = true;
        UpiSocketVerifier.errorCount = 3; // the next connect error is the fourth
        verifier.startVerification(activity, response("ref-q"), new PayUAnalytics(), "key", "txn");
        await(() -> verifier.longPolling != null && verifier.longPolling.pollCount == 11);
        service.setResult("ref-q", SUCCESS);
        // Runs the finish step directly while the poller is active. Moving the clock forward 300
        // seconds afterwards must add no second report, so the list holds exactly one entry.
        verifier.finishRunnable.run();
        await(() -> !results.isEmpty());
        ShadowLooper.idleMainLooper(300, SECONDS);
        assertEquals(List.of("success " + SUCCESS), results);
    }

    @Test
    public void httpFinishReportsTheResultAfterTwentySeconds() {
        start("ref-h");
        ShadowLooper.idleMainLooper(15, SECONDS);
        // Fifteen clock seconds after start give three responses without a result. The result set
        // before the last 5 seconds is reported twenty seconds in, and then the socket
        // disconnects.
        await(() -> responses() == 3);
        service.setResult("ref-h", SUCCESS);
        ShadowLooper.idleMainLooper(5, SECONDS);
        await(() -> !results.isEmpty());
        assertEquals("success " + SUCCESS, results.get(0));
        await(() -> !verifier.socket.connected());
    }

    @Test
    public void onCancelledStopsAndReportsTheCancellation() {
        start("ref-x");
        verifier.onCancelled();
        assertEquals("transaction cancelled", results.get(0));
        // pollHandler and the response listener are gone at once, but the disconnect is awaited
        // instead of asserted immediately.
        assertNull(verifier.pollHandler);
        assertFalse(verifier.socket.hasListeners("upi-verification-response"));
        await(() -> !verifier.socket.connected());
    }

    /** Starts verification and waits until the socket is connected and the timers run. */
    private void start(String referenceId) {
        verifier.startVerification(activity, response(referenceId), new PayUAnalytics(), "key", "txn");
        await(() -> verifier.finishHandler.hasCallbacks(verifier.finishRunnable));
    }

    private SocketPaymentResponse response(String referenceId) {
        return new SocketPaymentResponse(referenceId, service.url(), "60", "5", "300");
    }

    /** Verification responses that reached the verifier. */
    private static long responses() {
        return ShadowLog.getLogsForTag("UpiSdk").stream()
                .filter(log -> log.msg.startsWith("onUpiVerificationResponseEvent")).count();
    }

    /** Runs the main looper, without moving its clock, until the condition holds (20 s at most). */
    private static void await(BooleanSupplier condition) {
        // The 20 second limit is wall-clock time, because idleMainLooper() without a duration
        // leaves the looper's clock where it is. Each pass runs the due messages and sleeps 10 ms
        // so socket threads can progress.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void errorReceived(int errorCode, String errorMessage) {
        results.add("error " + errorCode + " " + errorMessage);
    }

    @Override
    public void getSocketResult(Object extra, String payload, String status, boolean flag) {
        results.add(status + " " + payload);
    }

    @Override
    public void transactionCancelled() {
        results.add("transaction cancelled");
    }
}
