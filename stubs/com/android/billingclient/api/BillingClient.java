// Stand-in for Google Play Billing com.android.billingclient.api.BillingClient: there is no Play
// Store here, so the app stays UNPAID. Connecting succeeds, product details are built from the ids
// asked for, the purchase query finds nothing, and a purchase flow ends in USER_CANCELED (or
// ITEM_UNAVAILABLE when it names no product). All answers come on the main thread.
//
// Test hook - only tests call this: succeedNextPurchaseForTest() makes the next purchase flow
// succeed once, with a Purchase of the products in its params, and returns that purchase's order
// id; the purchase is then owned (queryPurchasesAsync lists it) until it is consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** Purchases made through the test hook and not consumed yet (shared by all clients). */
    private static final List<Purchase> OWNED = new ArrayList<Purchase>();
    /** The order id of the purchase the next flow makes; null: the flow is cancelled. */
    private static String nextPurchaseOrderId;

    /** Only tests call this: the next launchBillingFlow ends in a successful purchase with the order id returned. */
    public static synchronized String succeedNextPurchaseForTest() {
        nextPurchaseOrderId = "GPA.local-" + UUID.randomUUID();
        return nextPurchaseOrderId;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        ready = false;
        main.removeCallbacksAndMessages(null);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "未连接");
        }
        final List<String> products = new ArrayList<String>();
        String type = ProductType.INAPP;
        for (BillingFlowParams.ProductDetailsParams p : params.getProductDetailsParamsList()) {
            if (p.getProductDetails() != null) {
                products.add(p.getProductDetails().getProductId());
                type = p.getProductDetails().getProductType();
            }
        }
        if (products.isEmpty()) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE, "没有可购买的商品");
        }
        final Purchase purchase;
        synchronized (BillingClient.class) {
            purchase = nextPurchaseOrderId != null ? new Purchase(nextPurchaseOrderId,
                    UUID.randomUUID().toString(), type, products, System.currentTimeMillis()) : null;
            nextPurchaseOrderId = null;
            if (purchase != null) {
                OWNED.add(purchase);
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (purchasesListener == null) {
                    return;
                }
                if (purchase != null) {
                    List<Purchase> list = new ArrayList<Purchase>();
                    list.add(purchase);
                    purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), list);
                } else {
                    purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "用户取消"), null);
                }
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final List<Purchase> list = new ArrayList<Purchase>();
        synchronized (BillingClient.class) {
            for (Purchase p : OWNED) {
                if (Objects.equals(p.getProductType(), params.getProductType())) {
                    list.add(p);
                }
            }
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), list);
            }
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        final List<ProductDetails> list = new ArrayList<ProductDetails>();
        for (QueryProductDetailsParams.Product p : params.getProductList()) {
            list.add(new ProductDetails(p.getProductId(), p.getProductType()));
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), list);
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        boolean owned = false;
        synchronized (BillingClient.class) {
            for (int i = 0; i < OWNED.size() && !owned; i++) {
                if (OWNED.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                    OWNED.remove(i);
                    owned = true;
                }
            }
        }
        final BillingResult r = owned ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "未拥有该商品");
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(r, params.getPurchaseToken());
            }
        });
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
