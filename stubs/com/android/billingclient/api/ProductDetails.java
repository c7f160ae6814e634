// Stand-in for Google Play Billing com.android.billingclient.api.ProductDetails: built from the
// product id and type that were asked for (there is no store catalogue here).
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    public ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return productId;
    }
}
