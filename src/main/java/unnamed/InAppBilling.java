/*
 * Runs a Google Play purchase from order to consumption and confirms it with the server through
 * the inherited confirm flow. purchase() stores the running purchase in fields and asks for
 * product details. If the client is not connected, it connects first and resumes from
 * onQueryPurchasesResponse. It then launches the billing flow, and onPurchasesUpdated sends the
 * first returned purchase to confirm(). Once the server accepts it, onConfirmed consumes the
 * matching purchase from the owned map and onConsumeResponse drops it. A new purchase() overwrites
 * the fields of any running one; clearPay and payFailed end it.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.bean.CheckOrder;
import com.m1905.go.bean.pay.PurchaseBean;
import com.m1905.go.http.DataManager;
import com.m1905.go.util.pay.google.billing.BillingClientLifecycle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Google Play ("42") payments on top of BillingClientLifecycle: buys a product for an order,
 * lists the owned purchases, and confirms a purchase with the server before consuming it.
 */
public class InAppBilling extends OrderChecker implements BillingListener {

    /**
     * This is a single lazily built instance; each public entry point registers it as the billing
     * listener.
     */
    private static InAppBilling instance;

    public static synchronized InAppBilling getInstance() {
        if (instance == null) {
            instance = new InAppBilling();
        }
        return instance;
    }

    private final BillingClientLifecycle billing;
    /** Owned purchases by token, so a confirmed one can be consumed. */
    private final Map<String, Purchase> owned = new HashMap<>();
    /**
     * This callback is one-shot: it receives the next purchase-query result and is then cleared.
     */
    private ResultCallback<PurchaseInventory> queryCallback;

    /** The purchase now running, if any. */
    private Activity payActivity;
    private String paySku;
    private String paySn;
    private IPayResultCallback payCallback;
    /**
     * purchase() sets this when it had to connect first; the next purchase-query response then
     * resumes the product lookup.
     */
    private boolean payWaitsForConnection;

    private InAppBilling() {
        billing = BillingClientLifecycle.getInstance(BaseApplication.getInstance());
    }

    /** Connects the billing client for the lifetime of the activity. */
    public void attach(Activity activity) {
        billing.setBillingListener(this);
        // For a lifecycle owner, the observer ties the connection to the activity's lifecycle; any
        // other activity only gets create().
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(billing);
        } else {
            billing.create();
        }
    }

    /** The callback gets the owned purchases once the billing client is connected. */
    public void queryPurchases(ResultCallback<PurchaseInventory> callback) {
        queryCallback = callback;
        billing.setBillingListener(this);
        // When the client is not ready, no query is made here; the stored callback waits for the
        // next purchase-query response that arrives.
        if (billing.isReady()) {
            billing.queryPurchasesAsync(new PurchaseQueryCallback() {
                @Override
                public void onResult(BillingResult billingResult, List<Purchase> list) {
                    onQueryPurchasesResponse(billingResult, list);
                }
            });
        }
    }

    /**
     * Buys the store product sku for the order sn; the result reaches callback.
     *
     * @throws IllegalStateException when the product has no Google Play id
     */
    public void purchase(Activity activity, String sku, String sn, IPayResultCallback callback) {
        // This check runs before any field changes, so a rejected call leaves a running purchase
        // untouched.
        if (TextUtils.isEmpty(sku)) {
            throw new IllegalStateException("no Google Play product id");
        }
        payActivity = activity;
        paySku = sku;
        paySn = sn;
        payCallback = callback;
        callback.onLoading(true, BaseApplication.getInstance().getString(R.string.vip_paying));
        billing.setBillingListener(this);
        if (billing.isReady()) {
            // The order sn is used as the request id, which onProductDetailsResponse matches
            // against paySn to drop answers for other orders.
            billing.querySkuDetails(sn, BillingClient.ProductType.INAPP, sku);
        } else {
            payWaitsForConnection = true;
            billing.create();
        }
    }

    public void release() {
        // After this no callback fires, and a purchase waiting for connection does not resume,
        // because the resume needs payCallback.
        queryCallback = null;
        payActivity = null;
        payCallback = null;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        PurchaseInventory inventory = new PurchaseInventory();
        // A failed query or a null list still yields an empty inventory for the callback.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                owned.put(purchase.getPurchaseToken(), purchase);
                // A purchase holding several products adds one entry per product, all with the
                // same token.
                for (String sku : purchase.getProducts()) {
                    inventory.addPurchase(toAppPurchase(purchase, sku));
                }
            }
        }
        if (queryCallback != null) {
            // The callback is cleared before it is called, so a callback that queries again keeps
            // its new registration.
            ResultCallback<PurchaseInventory> callback = queryCallback;
            queryCallback = null;
            callback.onResult(this, inventory);
        }
        // This resumes a purchase that waited for the connection, using the stored sku and sn.
        if (payWaitsForConnection && payCallback != null) {
            payWaitsForConnection = false;
            billing.querySkuDetails(paySn, BillingClient.ProductType.INAPP, paySku);
        }
    }

    @Override
    public void onProductDetailsResponse(String requestId, BillingResult billingResult, List<ProductDetails> list) {
        if (payCallback == null || requestId == null || !requestId.equals(paySn)) {
            return;
        }
        // Only the first product details entry is bought.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null || list.isEmpty()) {
            payFailed(billingResult, String.valueOf(billingResult.getResponseCode()));
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(list.get(0)).build()))
                .build();
        // The sn is stored before launch so that toAppPurchase can find the order sn by sku when
        // the purchase comes back.
        PayInventoryStore.putSn(paySku, paySn);
        int code = billing.launchBillingFlow(payActivity, params);
        if (code != BillingClient.BillingResponseCode.OK) {
            // The details result is passed as the error object, with the launch code as the
            // failure code.
            payFailed(billingResult, String.valueOf(code));
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Any non-OK result, including a user cancel, ends the running purchase; with no purchase
        // running, payFailed reports nothing.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null || list.isEmpty()) {
            payFailed(billingResult, String.valueOf(billingResult.getResponseCode()));
            return;
        }
        for (Purchase purchase : list) {
            // Every returned purchase is kept so that onConfirmed can later consume it by token.
            owned.put(purchase.getPurchaseToken(), purchase);
        }
        // Without a running purchase the purchase stays owned and is checked at the next start.
        if (payCallback == null) {
            return;
        }
        final IPayResultCallback callback = payCallback;
        PurchaseBean bean = new PurchaseBean();
        // Only the first purchase is confirmed, and it is labelled with the requested sku rather
        // than its own product list.
        bean.init(toAppPurchase(list.get(0), paySku));
        String sn = paySn;
        // The callback and sn are copied first, because clearPay empties the fields before the
        // asynchronous confirm answers.
        clearPay();
        confirm(bean.toJson(), sn, PAY_GOOGLE, new ResultCallback<CheckOrder.Data>() {
            @Override
            public void onResult(Object view, CheckOrder.Data result) {
                callback.onLoading(false, "");
                if (result != null) {
                    callback.onPaySuccess();
                } else {
                    // On failure, confirm passes the error message as the first argument, so it
                    // reaches onPayFailure as the error, with the code "confirm".
                    callback.onPayFailure(view, "confirm");
                }
            }
        });
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // The owned entry is dropped whatever the consume result.
        owned.remove(purchaseToken);
    }

    @Override
    protected Observable<CheckOrder.Data> postPayment(String payJson, String paySn, String payType) {
        // The server receives the Play order id read back from the purchase JSON.
        return DataManager.postGpayData(PurchaseBean.fromJson(payJson).getOrderId(), paySn, payType);
    }

    /** A purchase the server has is consumed, so it can be bought again. */
    @Override
    protected void onConfirmed(String payJson, String paySn) {
        // A token missing from the map, such as one not returned by a query or update in this
        // process, is not consumed.
        Purchase purchase = owned.get(PurchaseBean.fromJson(payJson).getToken());
        if (purchase != null) {
            billing.consumePurchase(purchase);
        }
    }

    private void payFailed(Object error, String code) {
        // The callback is copied before clearing so that the failure can still be reported.
        IPayResultCallback callback = payCallback;
        clearPay();
        if (callback != null) {
            callback.onLoading(false, "");
            callback.onPayFailure(error, code);
        }
    }

    private void clearPay() {
        payActivity = null;
        payCallback = null;
        payWaitsForConnection = false;
    }

    private static com.m1905.go.bean.pay.Purchase toAppPurchase(Purchase purchase, String sku) {
        // The sn comes from PayInventoryStore by sku, so it is whatever putSn last stored for that
        // sku.
        return new com.m1905.go.bean.pay.Purchase(purchase.getOrderId(), sku, purchase.getPurchaseToken(),
                purchase.getPurchaseTime(), purchase.getPurchaseState(), PayInventoryStore.getSn(sku),
                purchase.getOriginalJson());
    }
}
