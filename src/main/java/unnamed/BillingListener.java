/*
 * Receives the billing client's results: purchase updates, a consumed purchase token, queried
 * purchases and product details. Each call carries a BillingResult, whose response code tells
 * success from failure, alongside its data.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * What BillingClientLifecycle passes on from the billing client.
 */
public interface BillingListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list);

    void onConsumeResponse(BillingResult billingResult, String purchaseToken);

    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list);

    void onProductDetailsResponse(String requestId, BillingResult billingResult, List<ProductDetails> list);
}
