/*
 * Ends the PaymentScreen's activity when the view this listener is set on is clicked, whichever
 * view that is.
 */
package payment.ui;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {
	public final PaymentScreen screen;
	public FinishClickListener(PaymentScreen screen)
	{
		this.screen = screen;
	}
	@Override
	public void onClick(View v) {
		screen.activity.finish();
	}
}
