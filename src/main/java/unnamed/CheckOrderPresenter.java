/*
 * Singleton presenter that re-checks stored and pending payment orders one at a time.
 * loadCheckOrder gathers entries from PayInventoryStore plus current in-app purchases and
 * dispatches the first to the checker for its pay type; each onOrderChecked call from a checker
 * advances checkOrderIndex and dispatches the next entry. The inventory and the index are shared
 * between these steps, and each load resets both.
 */
package unnamed;

import android.app.Activity;

import com.m1905.go.bean.pay.PayInventory;
import com.m1905.go.bean.pay.Purchase;
import com.m1905.go.bean.pay.PurchaseBean;

import java.util.ArrayList;

public class CheckOrderPresenter extends BasePayPresenter implements OrderCheckListener {

    /**
     * Position in payInventory's data list of the order being checked; reset to 0 by each load.
     */
    private int checkOrderIndex = 0;

    @Override
    public void onOrderChecked() {
        // Advances before the bounds check: with three entries, callbacks move the index to 1 and
        // 2, dispatching each, and the third reaches 3, fails size() > 3, and stops.
        checkOrderIndex ++;
        if (payInventory != null && payInventory.getPayInventoryData() != null
                && payInventory.getPayInventoryData().size() > checkOrderIndex)
            dispatchPayment((PayInventory.PayInventoryData) payInventory.getPayInventoryData().get(checkOrderIndex));
    }

    private PayInventory payInventory;


    @Override
    public void attach(Activity activity) {
        super.attach(activity);
        // Binding both checkers first routes their completion calls back to onOrderChecked before
        // the first check starts; bindView skips null checkers.
        setCode(100);
        bindView(inAppPay);
        bindView(orderPay);
        loadCheckOrder();
    }

    public void loadCheckOrder() {
        checkOrderIndex = 0;
        fetchPayInventory(new ResultCallback<PayInventory>() {
            @Override
            public void onResult(Object view, PayInventory result) {
                LogUtils2.debug("check order = " + result.getPayInventoryData().size());
                // Kept so onOrderChecked can reach the later entries of the same list.
                payInventory = result;
                if (payInventory != null && payInventory.getPayInventoryData() != null
                        && payInventory.getPayInventoryData().size() > 0)
                    sendPaymentData(CheckOrderPresenter.this, (PayInventory.PayInventoryData) payInventory.getPayInventoryData().get(0));
            }
        });
    }

    public final void dispatchPayment(PayInventory.PayInventoryData payInventoryData) {
        LogUtils2.debug("check order = " + payInventoryData.getPayJson() + " checkOrderIndex = " + checkOrderIndex);
        // Type "41" goes to orderPay and "42", the type fetchPayInventory gives in-app purchases,
        // to inAppPay; for any other type or a null checker nothing is dispatched, no
        // onOrderChecked follows, and the remaining entries are not visited.
        switch (payInventoryData.getPayType()) {
            case "41":
                if (orderPay != null)
                    orderPay.checkOrder(payInventoryData.getPayJson(),
                    payInventoryData.getPaySn(), payInventoryData.getPayType());
                break;
            case "42":
                if (inAppPay != null)
                    inAppPay.checkOrder(payInventoryData.getPayJson(),
                            payInventoryData.getPaySn(), payInventoryData.getPayType());
                break;
        }
    }

    public final void fetchPayInventory(ResultCallback<PayInventory> callback) {
        // Starts from the stored inventory, or an empty list when none is saved, then appends one
        // "42" entry per in-app purchase with PurchaseBean JSON and the developer payload as
        // serial.
        PayInventory result = PayInventoryStore.load();
        if (result == null) {
            result = new PayInventory();
            result.setPayInventoryData(new ArrayList<>());
        }
        // The callback is only invoked from queryPurchases, so with no inAppPay bound the caller's
        // callback never runs.
        if (inAppPay != null) {
            InAppBilling repo = inAppPay;
            final PayInventory loaded = result;
            repo.queryPurchases(new ResultCallback<PurchaseInventory>() {
                @Override
                public void onResult(Object view, PurchaseInventory inventory) {
                    if (inventory != null) {
                        for (String sku : inventory.getSkus()) {
                            Purchase purchase = inventory.getPurchase(sku);
                            PurchaseBean bean = new PurchaseBean();
                            bean.init(purchase);
                            PayInventory.PayInventoryData data = new PayInventory.PayInventoryData();
                            data.setPayJson(bean.toJson());
                            data.setPayType("42");
                            data.setPaySn(purchase.getDeveloperPayload());
                            loaded.getPayInventoryData().add(data);
                        }
                    }
                    // Runs even when inventory is null, reporting just the stored entries.
                    callback.onResult("success", loaded);
                }
            });
        }

    }

    public final void bindView(OrderChecker view) {
        if (view != null)
            view.setCheckListener(this);
    }

    public static PayInventory getPayInventory(CheckOrderPresenter presenter) {
        return presenter.payInventory;
    }

    public static PayInventory setPayInventory(CheckOrderPresenter presenter, PayInventory payInventory) {
        presenter.payInventory = payInventory;
        return payInventory;
    }

    public static void sendPaymentData(CheckOrderPresenter presenter, PayInventory.PayInventoryData payInventoryData) {
        presenter.dispatchPayment(payInventoryData);
    }

    public static CheckOrderPresenter getInstance() {
        return CheckOrderPresenter.SingletonHolder.get();
    }

    public static class SingletonHolder {
        /**
         * Created when the holder class is first initialized, so getInstance returns the same
         * instance every time.
         */
        private static CheckOrderPresenter single = new CheckOrderPresenter();
        public static CheckOrderPresenter get() {
            return single;
        }
    }
}
