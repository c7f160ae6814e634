/*
 * Wraps one Play Billing client in a lazily created shared instance that follows a lifecycle
 * owner: ON_CREATE builds the client and starts its connection, and ON_DESTROY ends the connection
 * and drops the listener. Owned one-time purchases are queried once setup reports OK, or on a
 * later ON_CREATE while already connected. Those results go to the registered BillingListener.
 * Purchase, consume and product-detail calls first need a non-null, ready client and otherwise
 * only log and return. The client, the listener and the Application are shared state, so
 * setBillingListener must be called before any results are wanted.
 */
package com.m1905.go.util.pay.google.billing;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.BillingListener;
import unnamed.LogUtils2;
import unnamed.PurchaseQueryCallback;

public class BillingClientLifecycle implements LifecycleObserver,BillingClientStateListener, PurchasesUpdatedListener {

    private static final String TAG ="BillingLifecycle";
    private BillingListener mBillingListener;
    private Application app;

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile BillingClientLifecycle INSTANCE;
    /**
     * Only the Application from the first call is kept; once INSTANCE exists, later arguments are
     * ignored.
     */
    public static BillingClientLifecycle getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (BillingClientLifecycle.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (INSTANCE == null) {
                    INSTANCE = new BillingClientLifecycle(application);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The constructor does not build the client; that happens on ON_CREATE.
     */
    public BillingClientLifecycle(Application application) {
        this.app = application;
    }

    /**
     * Called by the billing client, where create registers this object as its listener, with the
     * outcome of a billing flow. The list may be null and is passed on unchanged.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        LogUtils2.log("onPurchasesUpdated: billingResult "+ new Gson().toJson(billingResult) + "  , list: "+ new Gson().toJson(list));
        // With no listener set, the purchase update is only logged.
        if(mBillingListener != null)mBillingListener.onPurchasesUpdated(billingResult,list);
    }

    /**
     * Consumes a purchase by its token. Only an OK response reaches the listener's
     * onConsumeResponse; other codes reach no listener.
     */
    public void consumePurchase(Purchase purchase) {
        if(billingClient == null){
            LogUtils2.log("billingClient: is null");
            return;
        }
        if (!billingClient.isReady()) {
            LogUtils2.log("consumeAsync: BillingClient is not ready");
            return;
        }

        final ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (getBillingListener(BillingClientLifecycle.this) != null) {
                        getBillingListener(BillingClientLifecycle.this).onConsumeResponse(billingResult, s);
                    }
                }
            }
        });
    }

    /**
     * Null until ON_CREATE and again after ON_DESTROY; every method that uses it checks for null
     * first.
     */
    private BillingClient billingClient;
    /**
     * Builds the client once, with this object as the purchases listener and pending purchases
     * enabled, then connects; setup completion arrives at onBillingSetupFinished. If a client
     * already exists, it reconnects when not ready, or else queries purchases at once, since no
     * new setup callback would come.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        LogUtils2.log("ON_CREATE");
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(app).setListener(BillingClientLifecycle.this).enablePendingPurchases().build();
            if (!billingClient.isReady()) {
                LogUtils2.log("BillingClient: Start connection...");
                billingClient.startConnection(BillingClientLifecycle.this);
            }
        }else{
            if (!billingClient.isReady()) {
                LogUtils2.log("BillingClient: Start connection...");
                billingClient.startConnection(BillingClientLifecycle.this);
            }else if(billingClient.isReady()){
                queryPurchasesAsync(new PurchaseQueryCallback() {
                    @Override
                    public void onResult(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                        if (getBillingListener(BillingClientLifecycle.this) != null) {
                            getBillingListener(BillingClientLifecycle.this).onQueryPurchasesResponse(billingResult, list);
                        }
                    }
                });
            }
        }
    }
    /**
     * Runs after startConnection completes. Only an OK result starts the purchase query whose
     * result goes to the listener; other codes are just logged.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        final int responseCode = billingResult.getResponseCode();
        LogUtils2.log("onBillingSetupFinished: " + responseCode + " " + billingResult.getDebugMessage());
        if (responseCode == BillingClient.BillingResponseCode.OK) {// The billing client is ready
            queryPurchasesAsync(new PurchaseQueryCallback() {
                @Override
                public void onResult(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                    if (getBillingListener(BillingClientLifecycle.this) != null) {
                        getBillingListener(BillingClientLifecycle.this).onQueryPurchasesResponse(billingResult, list);
                    }
                }
            });
        }
    }

    /**
     * Ends the connection only when ready, then nulls the client so the next ON_CREATE builds a
     * fresh one. It also clears the listener, so the owner must set it again after recreation.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        LogUtils2.log("ON_DESTROY");
        if (billingClient != null) {
            LogUtils2.log("BillingClient can only be used once -- closing connection");
            if (billingClient.isReady()) {
                billingClient.endConnection();
            }
            billingClient = null;
        }
        mBillingListener = null;
    }


    /**
     * Reconnects with the same client. The new setup result comes back through
     * onBillingSetupFinished and, if OK, queries purchases again.
     */
    @Override
    public void onBillingServiceDisconnected() {
        LogUtils2.log("onBillingServiceDisconnected");
        if (billingClient != null) {
            billingClient.startConnection(BillingClientLifecycle.this);
        }
    }


    /**
     * Returns -1 when the client is missing or not ready, and otherwise the response code of the
     * launch itself. The purchase outcome arrives later through onPurchasesUpdated.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if(billingClient == null){
            LogUtils2.log("launchBillingFlow billingClient: is null");
            return -1;
        }
        if (!billingClient.isReady()) {
            LogUtils2.log("launchBillingFlow: BillingClient is not ready");
            return -1;
        }
        BillingResult billingResult = billingClient.launchBillingFlow(activity, params);
        int responseCode = billingResult.getResponseCode();
        LogUtils2.log("launchBillingFlow: BillingResponse " + responseCode + " " + billingResult.getDebugMessage());
        return responseCode;
    }

    /**查询用户的已购商品  Asynchronous call to get purchases*/
    public void queryPurchasesAsync(final PurchaseQueryCallback callback) {
        // When the client is null or not ready, the callback is never invoked, so callers must not
        // wait on it.
        if(billingClient == null){
            LogUtils2.log("billingClient: is null");
            return;
        }
        if (!billingClient.isReady()) {
            LogUtils2.log("queryPurchasesAsync: BillingClient is not ready");
            return;
        }
        // Subscription purchases are not part of this query.
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)// INAPP:一次性的商品
                .build();
        billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                LogUtils2.log("queryPurchasesAsync: onQueryPurchasesResponse "+ new Gson().toJson(billingResult) + "  , list: "+ new Gson().toJson(list));
                if(callback != null)callback.onResult(billingResult, list);
            }
        });
    }

    /** * 查询商品详情 */
    public void querySkuDetails(String requestId, String productType,String... productIds) {
        // Returns silently when not ready, so no onProductDetailsResponse arrives for that
        // requestId.
        if(billingClient == null){
            LogUtils2.log("querySkuDetails billingClient: is null");
            return;
        }
        if (!billingClient.isReady()) {
            LogUtils2.log("querySkuDetails: BillingClient is not ready");
            return;
        }
        LogUtils2.log("querySkuDetails: productType:"+productType + " , productIds:"+new Gson().toJson(productIds));
        // Each id becomes one product entry, and all entries share the same productType. For
        // example, querySkuDetails("r1", BillingClient.ProductType.INAPP, "a", "b") builds two
        // INAPP entries, and with no ids the list stays empty.
        List<QueryProductDetailsParams.Product> list = new ArrayList<>();
        for (String productId : productIds) {
            list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
        }
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(list)
                .build();

        // query ProductDetailsAsync
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                LogUtils2.log("querySkuDetails: onProductDetailsResponse "+ new Gson().toJson(billingResult) + "  , list: "+ new Gson().toJson(list));
                if (getBillingListener(BillingClientLifecycle.this) != null) {
                    // requestId is captured so the listener can match this response to the call
                    // that made it.
                    getBillingListener(BillingClientLifecycle.this).onProductDetailsResponse(requestId, billingResult, list);
                }
            }
        });
    }

    /**
     * True only while a client exists and the library reports it connected.
     */
    public boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    public void setBillingListener(BillingListener billingListener) {
        this.mBillingListener = billingListener;
    }

    /**
     * The async callbacks use this to read the field when the result arrives, so a listener set or
     * cleared after the request is the one that gets the result.
     */
    public static BillingListener getBillingListener(BillingClientLifecycle billingClientLifecycle) {
        return billingClientLifecycle.mBillingListener;
    }

}
