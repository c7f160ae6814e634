/*
 * Records one store purchase. All seven values are set once by the constructor, and no setters
 * exist, so the class only hands them back through getters.
 */
package com.m1905.go.bean.pay;

/**
 * A store purchase as the app keeps it. developerPayload is the app's order serial number (sn)
 * that the purchase was made for.
 */
public class Purchase {
    private String orderId;
    private String sku;
    private String token;
    private long purchaseTime;
    /**
     * Kept as the raw int; this class gives no meaning to its values.
     */
    private int purchaseState;
    private String developerPayload;
    /**
     * Keeps the purchase JSON as it was received; PurchaseBean.init does not copy it, so it is
     * gone after conversion.
     */
    private String originalJson;

    public Purchase(String orderId, String sku, String token, long purchaseTime, int purchaseState,
                    String developerPayload, String originalJson) {
        this.orderId = orderId;
        this.sku = sku;
        this.token = token;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.developerPayload = developerPayload;
        this.originalJson = originalJson;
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

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
