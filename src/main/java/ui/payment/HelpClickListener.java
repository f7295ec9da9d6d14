/*
 * Click handler that sets the tapped view as the value of the view model's clickEvent, so
 * observers of that value receive the tap.
 */
package ui.payment;

import android.view.View;

public final class HelpClickListener implements android.view.View.OnClickListener {
    public final PaymentViewModel host;

    public HelpClickListener(PaymentViewModel host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        PaymentViewModel host = this.host;
        host.clickEvent.setValue(view);
    }
}
