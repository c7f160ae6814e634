package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Holds the two payment checkers for a page: inAppPay for Google Play ("42") and orderPay for
 * PayPal ("41").
 */
public class BasePayPresenter {
    protected Activity activity;
    protected InAppBilling inAppPay;
    protected OrderChecker orderPay;
    /** Request code of the VIP page; its result makes the orders be checked again. */
    protected int code;

    public void attach(Activity activity) {
        this.activity = activity;
        inAppPay = InAppBilling.getInstance();
        inAppPay.attach(activity);
        orderPay = new OrderChecker();
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** Checks the stored and owned payments; subclasses do the work. */
    public void loadCheckOrder() {
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == code && activity != null) {
            loadCheckOrder();
        }
    }

    public void release() {
        if (inAppPay != null) {
            inAppPay.release();
        }
        activity = null;
    }
}
