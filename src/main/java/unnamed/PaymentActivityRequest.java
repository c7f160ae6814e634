/*
 * Validates the intent that starts PaymentActivity, naming it by simple class name.
 */
package unnamed;

import android.content.Intent;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PaymentActivity;

public final class PaymentActivityRequest extends IntentValidator {

    @Override
    public final String getActivityName()
    {
        return PaymentActivity.class.getSimpleName();
    }

    public PaymentActivityRequest(Intent intent, PayPalConfiguration configuration)
    {
        super(intent, configuration);
    }

    public final boolean hasValidPayment()
    {
        PaymentIntentReader checker = new PaymentIntentReader(intent);
        // True only when the intent carries a payment that reports itself processable; the outcome
        // is passed to checkExtra with the extra's name.
        boolean retval = checker.getPayment() != null && checker.getPayment().isProcessable();
        super.checkExtra(retval, "PaymentActivity.EXTRA_PAYMENT");
        return retval;
    }
}
