/*
 * Callback interface through which a purchase query hands back its BillingResult and purchases.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Result of BillingClientLifecycle.queryPurchasesAsync.
 */
public interface PurchaseQueryCallback {
    void onResult(BillingResult billingResult, List<Purchase> list);
}
