package start;

import static java.util.concurrent.TimeUnit.SECONDS;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payu.payuanalytics.analytics.PayUAnalytics;
import com.payu.socketverification.socket.SocketPaymentResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import payu.upi.socket.UpiSocketVerifier;
import pushservice.PushService;
import upi.verification.core.sdk.SdkSingleton;

/** The README's example of payu.upi.socket: a caller verifies a UPI payment against the push service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpiExample {

    /** The caller: hands in its callback and starts verification for the reference id it was given. */
    public static class CallerActivity extends Activity implements SdkSingleton.Callback {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Set before verification starts, so every result reaches this activity.
            SdkSingleton.SINGLETON.callback = this;
            SocketPaymentResponse response = new SocketPaymentResponse(getIntent().getStringExtra("referenceId"),
                    getIntent().getStringExtra("pushServiceUrl"), "60", "5", "300");
            UpiSocketVerifier.getInstance().startVerification(this, response, new PayUAnalytics(), "merchant-key", "txn-42");
        }

        @Override
        public void getSocketResult(Object extra, String payload, String status, boolean flag) {
            System.out.println("result: " + status + " " + payload);
            // Finishing ends the polling loop in verify.
            finish();
        }

        @Override
        public void errorReceived(int errorCode, String errorMessage) {
            System.out.println("error " + errorCode + ": " + errorMessage);
            finish();
        }

        @Override
        public void transactionCancelled() {
            System.out.println("cancelled");
            finish();
        }
    }

    @Test
    public void verify() throws Exception {
        PushService service = new PushService();
        service.setResult("ref-42", "{\"result\":{\"status\":\"success\",\"txnid\":\"txn-42\"}}");
        Intent intent = new Intent().putExtra("referenceId", "ref-42").putExtra("pushServiceUrl", service.url());
        Activity caller = Robolectric.buildActivity(CallerActivity.class, intent).setup().get();
        // The verifier asks every 5 s on the main looper: run it, one clock second per tenth of a real one.
        for (int i = 0; i < 300 && !caller.isFinishing(); i++) {
            // The sleep lets the push service answer; 300 rounds bound the run at 300 s of clock,
            // about 30 s of wall time.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, SECONDS);
        }
        // Runs whether or not a result came, then the push service stops.
        UpiSocketVerifier.getInstance().connectSocket();
        service.stop();
    }
}
