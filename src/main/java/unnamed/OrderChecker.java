package unnamed;

import com.m1905.go.bean.CheckOrder;
import com.m1905.go.bean.pay.PayInventory;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Confirms a payment with the server. This class handles PayPal ("41") payments, whose payJson is
 * the PayPal confirmation; InAppBilling handles Google Play ("42").
 */
public class OrderChecker {
    public static final String PAY_PAYPAL = "41";
    public static final String PAY_GOOGLE = "42";

    protected OrderCheckListener checkListener;

    public void setCheckListener(OrderCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Checks one stored payment: an order the server already counts as paid is settled at once,
     * any other is reported again. The listener hears of the end either way.
     */
    public void checkOrder(final String payJson, final String paySn, final String payType) {
        DataManager.checkOrder(paySn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CheckOrder.Data>() {
                    @Override
                    public void onNext(CheckOrder.Data data) {
                        if (data != null && data.isPaid()) {
                            onConfirmed(payJson, paySn);
                            notifyChecked();
                        } else {
                            confirmAndNotify(payJson, paySn, payType);
                        }
                    }

                    @Override
                    public void showErrorMsg(String msg) {
                        LogUtils2.debug("checkOrder " + paySn + " : " + msg);
                        confirmAndNotify(payJson, paySn, payType);
                    }
                });
    }

    private void confirmAndNotify(String payJson, String paySn, String payType) {
        confirm(payJson, paySn, payType, new ResultCallback<CheckOrder.Data>() {
            @Override
            public void onResult(Object view, CheckOrder.Data result) {
                notifyChecked();
            }
        });
    }

    /**
     * Reports the payment to the server; on success the payment is settled. The callback gets
     * ("success", data) or (error message, null).
     */
    public void confirm(final String payJson, final String paySn, String payType,
                        final ResultCallback<CheckOrder.Data> callback) {
        postPayment(payJson, paySn, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CheckOrder.Data>() {
                    @Override
                    public void onNext(CheckOrder.Data data) {
                        onConfirmed(payJson, paySn);
                        callback.onResult("success", data);
                    }

                    @Override
                    public void showErrorMsg(String msg) {
                        LogUtils2.debug("confirm order " + paySn + " : " + msg);
                        callback.onResult(msg, null);
                    }
                });
    }

    /** Keeps a payment until the server confirms it, so the next start can report it again. */
    public void store(String payJson, String paySn, String payType) {
        PayInventory.PayInventoryData data = new PayInventory.PayInventoryData();
        data.setPayJson(payJson);
        data.setPaySn(paySn);
        data.setPayType(payType);
        PayInventoryStore.add(data);
    }

    protected Observable<CheckOrder.Data> postPayment(String payJson, String paySn, String payType) {
        return DataManager.postPaypalData(paypalPaymentId(payJson), paySn, payType);
    }

    protected void onConfirmed(String payJson, String paySn) {
        PayInventoryStore.remove(paySn);
    }

    protected final void notifyChecked() {
        if (checkListener != null) {
            checkListener.onOrderChecked();
        }
    }

    /** The payment id inside a PayPal confirmation ({"response":{"id":...}}). */
    public static String paypalPaymentId(String confirmationJson) {
        try {
            JSONObject response = new JSONObject(confirmationJson).optJSONObject("response");
            return response != null ? response.optString("id") : "";
        } catch (Exception e) {
            return "";
        }
    }
}
