/*
 * Starts a payment for an order from the page ActivityResultHelper holds and reports the outcome
 * to an IPayResultCallback. pay picks the path by payment id: Google Play is handed whole to
 * InAppBilling, while PayPal launches the PayPal PaymentActivity through
 * ActivityResultHelper.startForResult. On a PayPal confirmation the confirmation JSON is first
 * stored through OrderChecker and then sent for confirmation, with onLoading wrapped around the
 * server call. The single shared instance owns one OrderChecker that every PayPal payment goes
 * through.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.bean.CheckOrder;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;

/**
 * Pays an order (sn, amount) with Google Play ("42") or PayPal ("41") from the page bound to
 * ActivityResultHelper, confirms the payment with the server and reports to the callback.
 */
public class PayManager {
    /**
     * Request code of the PayPal PaymentActivity launch; it is public, so other code can match a
     * result against it.
     */
    public static final int REQUEST_PAYPAL = 41;
    private static final String PAYPAL_CURRENCY = "USD";
    /**
     * The same configuration object goes into every PayPal intent; its environment is the PayPal
     * SDK's no-network mode.
     */
    private static final PayPalConfiguration PAYPAL_CONFIG = new PayPalConfiguration()
            .environment(PayPalConfiguration.ENVIRONMENT_NO_NETWORK);

    private static PayManager instance;

    /**
     * Created on first use; synchronized so two threads can't create two instances, each with its
     * own OrderChecker.
     */
    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    private final OrderChecker paypalChecker = new OrderChecker();

    /**
     * @throws IllegalStateException when the method can't be used here (no page bound, no Google
     *                               Play product, unknown method)
     */
    public void pay(String paymentId, String googlepayid, String sn, String amount, IPayResultCallback callback) {
        // A missing page throws instead of calling back, so callers must catch
        // IllegalStateException.
        Activity activity = ActivityResultHelper.getInstance().getActivity();
        if (activity == null) {
            throw new IllegalStateException("no page bound");
        }
        // Calling equals on the constant keeps a null paymentId from throwing
        // NullPointerException; it falls through to the "unknown payment null" branch.
        if (OrderChecker.PAY_GOOGLE.equals(paymentId)) {
            // googlepayid is the store product and sn the order; InAppBilling reports to callback
            // itself.
            InAppBilling.getInstance().purchase(activity, googlepayid, sn, callback);
        } else if (OrderChecker.PAY_PAYPAL.equals(paymentId)) {
            payByPaypal(activity, sn, amount, callback);
        } else {
            throw new IllegalStateException("unknown payment " + paymentId);
        }
    }

    private void payByPaypal(Activity activity, final String sn, String amount, final IPayResultCallback callback) {
        BigDecimal value;
        try {
            // amount must be a plain decimal string such as "4.99"; "" or "$4.99" throws
            // NumberFormatException, which is reported as onPayFailure with reason "amount"
            // instead of being thrown.
            value = new BigDecimal(amount);
        } catch (Exception e) {
            callback.onPayFailure(e, "amount");
            return;
        }
        // invoiceNumber(sn) ties the PayPal sale to the order serial number.
        PayPalPayment payment = new PayPalPayment(value, PAYPAL_CURRENCY,
                activity.getString(R.string.vip_paypal_desc), PayPalPayment.PAYMENT_INTENT_SALE).invoiceNumber(sn);
        Intent intent = new Intent(activity, PaymentActivity.class)
                .putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, PAYPAL_CONFIG)
                .putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        ActivityResultHelper.getInstance().startForResult(intent, REQUEST_PAYPAL, new ActivityResultHelper.OnResultListener() {
            @Override
            public void onResult(int resultCode, Intent data) {
                // The result Intent can be null, for example on a cancel, so it is checked before
                // the confirmation is read.
                PaymentConfirmation confirmation = data == null ? null
                        : (PaymentConfirmation) data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
                // Any result other than RESULT_OK, or RESULT_OK without a confirmation, fails with
                // resultCode as the reason, e.g. "0" for RESULT_CANCELED.
                if (resultCode != Activity.RESULT_OK || confirmation == null) {
                    callback.onPayFailure(data, String.valueOf(resultCode));
                    return;
                }
                String json = confirmation.toJSONObject().toString();
                // Kept until the server has it, so a failed report is retried at the next start.
                paypalChecker.store(json, sn, OrderChecker.PAY_PAYPAL);
                // Every onLoading(true) here is matched by onLoading(false) in the reply, before
                // success or failure is reported.
                callback.onLoading(true, BaseApplication.getInstance().getString(R.string.vip_paying));
                paypalChecker.confirm(json, sn, OrderChecker.PAY_PAYPAL, new ResultCallback<CheckOrder.Data>() {
                    @Override
                    public void onResult(Object view, CheckOrder.Data result) {
                        callback.onLoading(false, "");
                        // A null result means the server did not confirm; view is passed on with
                        // the reason "confirm".
                        if (result != null) {
                            callback.onPaySuccess();
                        } else {
                            callback.onPayFailure(view, "confirm");
                        }
                    }
                });
            }
        });
    }
}
