package unnamed;

import com.m1905.go.bean.pay.Purchase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The store purchases owned and not yet consumed, by product id (sku).
 */
public class PurchaseInventory {
    private final Map<String, Purchase> purchases = new LinkedHashMap<>();

    public void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public List<String> getSkus() {
        return new ArrayList<>(purchases.keySet());
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
