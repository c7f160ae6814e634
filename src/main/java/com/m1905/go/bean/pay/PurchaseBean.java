/*
 * Copies a Purchase's fields, except originalJson, into a plain object and converts that object to
 * and from a JSON string with Gson.
 */
package com.m1905.go.bean.pay;

import com.google.gson.Gson;

/**
 * The JSON form of a Purchase that a pay inventory entry carries.
 */
public class PurchaseBean {
    private String orderId;
    private String sku;
    private String token;
    private long purchaseTime;
    private int purchaseState;
    private String developerPayload;

    /**
     * Overwrites every field from the given purchase; a null purchase throws NullPointerException.
     */
    public void init(Purchase purchase) {
        orderId = purchase.getOrderId();
        sku = purchase.getSku();
        token = purchase.getToken();
        purchaseTime = purchase.getPurchaseTime();
        purchaseState = purchase.getPurchaseState();
        developerPayload = purchase.getDeveloperPayload();
    }

    public String toJson() {
        // Gson writes the fields by name, private ones included, so renaming a field changes the
        // JSON keys and breaks reading text saved earlier.
        return new Gson().toJson(this);
    }

    /**
     * Gson returns null for a null or empty string and throws JsonSyntaxException on malformed
     * JSON.
     */
    public static PurchaseBean fromJson(String json) {
        return new Gson().fromJson(json, PurchaseBean.class);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
