// Stand-in for the PayPal Android SDK com.paypal.android.sdk.payments.PaymentActivity: there is no
// PayPal here, so no payment is made. It finishes at once with RESULT_CANCELED (unpaid), or
// RESULT_EXTRAS_INVALID when the intent carries no processable payment or no configuration.
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payment";
    public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";
    public static final int RESULT_EXTRAS_INVALID = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object payment = getIntent().getSerializableExtra(EXTRA_PAYMENT);
        boolean valid = payment instanceof PayPalPayment && ((PayPalPayment) payment).isProcessable()
                && getIntent().getSerializableExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION) instanceof PayPalConfiguration;
        setResult(valid ? RESULT_CANCELED : RESULT_EXTRAS_INVALID);
        finish();
    }
}
