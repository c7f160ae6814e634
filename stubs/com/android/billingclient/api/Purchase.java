// Stand-in for Google Play Billing com.android.billingclient.api.Purchase: one bought, not yet
// consumed purchase of the products that were asked for.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Purchase {
    public static final int PURCHASED = 1;

    private final String orderId;
    private final String purchaseToken;
    private final String productType;
    private final List<String> products;
    private final long purchaseTime;

    /**
     * Takes its fields directly; Play Billing's constructor parses purchase JSON and a signature.
     */
    public Purchase(String orderId, String purchaseToken, String productType, List<String> products, long purchaseTime) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.productType = productType;
        this.products = Collections.unmodifiableList(new ArrayList<String>(products));
        this.purchaseTime = purchaseTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    /**
     * Always PURCHASED here; Play Billing reads the state from the purchase data and may report
     * PENDING.
     */
    public int getPurchaseState() {
        return PURCHASED;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    String getProductType() {
        return productType;
    }

    public String getOriginalJson() {
        try {
            return new JSONObject().put("orderId", orderId).put("purchaseToken", purchaseToken)
                    .put("productIds", new JSONArray(products)).put("purchaseTime", purchaseTime)
                    .put("purchaseState", PURCHASED).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
