package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.m1905.go.BaseApplication;
import com.m1905.go.bean.pay.PayInventory;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Payments made but not yet confirmed by the server, kept in SharedPreferences until an
 * OrderChecker confirms them; also the order serial number each store product was bought for.
 */
public class PayInventoryStore {
    private static final String PREFS = "M1905_PAY_INVENTORY";
    private static final String KEY_INVENTORY = "pay_inventory";
    private static final String KEY_SN = "pay_sn_";

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Returns null when nothing is stored. */
    public static synchronized PayInventory load() {
        String json = prefs().getString(KEY_INVENTORY, null);
        return json == null ? null : new Gson().fromJson(json, PayInventory.class);
    }

    public static synchronized void add(PayInventory.PayInventoryData data) {
        PayInventory inventory = load();
        if (inventory == null) {
            inventory = new PayInventory();
        }
        if (inventory.getPayInventoryData() == null) {
            inventory.setPayInventoryData(new ArrayList<PayInventory.PayInventoryData>());
        }
        inventory.getPayInventoryData().add(data);
        save(inventory);
    }

    /** Drops every stored entry of the order paySn. */
    public static synchronized void remove(String paySn) {
        PayInventory inventory = load();
        if (inventory == null || inventory.getPayInventoryData() == null) {
            return;
        }
        Iterator<PayInventory.PayInventoryData> it = inventory.getPayInventoryData().iterator();
        while (it.hasNext()) {
            PayInventory.PayInventoryData data = it.next();
            if (paySn != null && paySn.equals(data.getPaySn())) {
                it.remove();
            }
        }
        save(inventory);
    }

    private static void save(PayInventory inventory) {
        prefs().edit().putString(KEY_INVENTORY, new Gson().toJson(inventory)).apply();
    }

    /** Remembers the order a store product is being bought for. */
    public static void putSn(String sku, String sn) {
        prefs().edit().putString(KEY_SN + sku, sn).apply();
    }

    public static String getSn(String sku) {
        return prefs().getString(KEY_SN + sku, "");
    }
}
