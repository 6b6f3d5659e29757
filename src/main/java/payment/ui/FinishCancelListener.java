/*
 * Ends the PaymentScreen's activity whenever the dialog this listener is registered on is
 * cancelled, for example with the back key.
 */
package payment.ui;

import android.content.DialogInterface;

public class FinishCancelListener implements DialogInterface.OnCancelListener {
    public final PaymentScreen screen;

    public FinishCancelListener(PaymentScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        screen.activity.finish();
    }
}
