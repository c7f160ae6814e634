/*
 * VIP purchase tests that start from the Mine tab: a guest is sent to login, and a logged-in user
 * picks a product, chooses Google Play or PayPal in the pay dialog and gets an order number taken
 * from the log. Outcomes are checked on the server through blocking DataManager calls (checkOrder,
 * checkToken) and on screen through the transaction history. The cases are failed payments that
 * leave two unpaid orders, a completed store purchase that makes the user VIP, a product with no
 * Google Play id that makes the products reload, and stored payments reported one by one at
 * start-up. next(), startedForResult(), mine(), openVipFromMine(), lastOrder(), paid() and
 * trades() are shared by all of them.
 */
package com.m1905.go.vip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m1905.go.ApiTestBase;
import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.bean.User;
import com.m1905.go.bean.mine.PayTradeBean;
import com.m1905.go.bean.vip.VipProductBean;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.activity.LoginActivity;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.MyPayTradeActivity;
import com.m1905.go.ui.activity.VipProductActivity;
import com.paypal.android.sdk.payments.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderChecker;
import unnamed.PayInventoryStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyVipTest extends ApiTestBase {

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** The next activity the page started for a result (those started without one are skipped). */
    static ShadowActivity.IntentForResult startedForResult(Activity page) throws Exception {
        // A one-element array because the lambda can only capture effectively final locals; it
        // holds the match found so far across polls.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
            // Activities started without a result have requestCode -1 in the shadow and are
            // skipped, while an earlier match is kept.
            started[0] = next != null && next.requestCode >= 0 ? next : started[0];
            return started[0] != null;
        });
        return started[0];
    }

    /** The app started on its Mine tab. */
    static MainActivity mine() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.mMine)).performClick();
        waitFor(() -> main.findViewById(R.id.ll_mine_renew_vip) != null && main.findViewById(R.id.ll_mine_renew_vip).isShown());
        return main;
    }

    static VipProductActivity openVipFromMine() throws Exception {
        MainActivity main = mine();
        main.findViewById(R.id.ll_mine_renew_vip).performClick();
        VipProductActivity vip = next(main);
        // The page counts as ready once its pay bar is shown.
        waitFor(() -> vip.findViewById(R.id.view_pay).isShown());
        return vip;
    }

    /** The order the stand-in logged last: "M... VIP 季卡 (未支付) user=...". */
    static String lastOrder() {
        // The order number is the first space-separated word of the text logged after the order
        // prefix, for example "M..." from "M... VIP 季卡 (未支付) user=...".
        return loggedAfter("订单 ").split(" ")[0];
    }

    static boolean paid(String sn) {
        try {
            // An order counts as paid only when checkOrder emits a result marked paid; any
            // RuntimeException thrown by the blocking read is taken as unpaid.
            return DataManager.checkOrder(sn).toBlocking().first().isPaid();
        } catch (RuntimeException unpaid) {
            return false;
        }
    }

    static List<?> trades(MainActivity main) throws Exception {
        main.findViewById(R.id.tv_mine_transaction_history).performClick();
        MyPayTradeActivity trade = next(main);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) trade.findViewById(R.id.recycler)).getAdapter();
        // The empty view's first grandchild is a ProgressBar while the list loads, so its
        // replacement means the trade data is final.
        waitFor(() -> !(((ViewGroup) ((ViewGroup) adapter.getEmptyView()).getChildAt(0)).getChildAt(0) instanceof ProgressBar));
        return adapter.getData();
    }

    @Test
    public void unpaidGooglePlayAndPaypalPurchasesLeaveTheUserWithoutVip() throws Exception {
        MainActivity guest = mine();
        guest.findViewById(R.id.ll_mine_renew_vip).performClick();
        // Without a login, the renew row opens the login page.
        assertTrue(next(guest) instanceof LoginActivity);

        logIn("13900001701");
        VipProductActivity vip = openVipFromMine();
        View bar = vip.findViewById(R.id.view_pay);
        assertEquals("已选：VIP 季卡", ((TextView) bar.findViewById(R.id.tv_desc)).getText().toString());
        bar.findViewById(R.id.tv_confirm).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.findViewById(R.id.layout_google).isShown() && pay.findViewById(R.id.layout_paypal).isShown());
        // The default method is Google Play, and in this test it fails with an alert dialog.
        pay.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付失败", shadowOf(failed).getTitle().toString());
        String googleOrder = lastOrder();

        // The failure dialog's positive button has to bring the pay dialog back, which allows a
        // second method to be tried.
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(pay::isShowing);
        pay.findViewById(R.id.layout_paypal).performClick();
        pay.findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.IntentForResult started = startedForResult(vip);
        // The PayPal activity finishes at once; its result code and intent are passed back to the
        // VIP page through receiveResult, as a returning activity's result would be.
        Activity paypal = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
        assertTrue(paypal.isFinishing());
        shadowOf(vip).receiveResult(started.intent, shadowOf(paypal).getResultCode(), shadowOf(paypal).getResultIntent());
        // The PayPal failure shows the same failure dialog object again.
        waitFor(failed::isShowing);
        String paypalOrder = lastOrder();

        // The two attempts have to create separate orders, and neither of them may be paid.
        assertFalse(googleOrder.equals(paypalOrder) || paid(googleOrder) || paid(paypalOrder));
        assertFalse(DataManager.checkToken(BaseApplication.getInstance().getCurrentUser().getToken())
                .map(new ExceptionHandler<>()).toBlocking().first().isM1905VIP());
        assertEquals("您还不是会员", ((TextView) vip.findViewById(R.id.tv_sub)).getText().toString());
        List<?> rows = trades(mine());
        assertEquals(2, rows.size());
        // Row 0 is the PayPal order and row 1 the Google Play order; each row's number, title and
        // note are joined with spaces.
        for (int i = 0; i < 2; i++) {   // newest first, each still unpaid
            PayTradeBean.OrderListBean row = (PayTradeBean.OrderListBean) rows.get(i);
            assertEquals((i == 0 ? paypalOrder : googleOrder) + " VIP 季卡 3个月会员 未支付", row.getSn() + " " + row.getTitle() + " " + row.getNote());
        }
    }

    @Test
    public void aPurchaseTheStoreCompletesIsConfirmedAndMakesTheUserVip() throws Exception {
        logIn("13900001702");
        VipProductActivity vip = openVipFromMine();
        List<String> sent = new ArrayList<>();
        // Records the action of every local broadcast matching action_update_login, so the wait
        // below can see the update.
        LocalBroadcastManager.getInstance(vip).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getAction());
            }
        }, new IntentFilter("action_update_login"));
        acceptStoreReceipt(BillingClient.succeedNextPurchaseForTest());
        vip.findViewById(R.id.view_pay).findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !sent.isEmpty());
        // After a successful purchase the pay bar is hidden and the last order is paid on the
        // server.
        assertFalse(vip.findViewById(R.id.view_pay).isShown());
        assertTrue(paid(lastOrder()));

        // The user becomes VIP only after the refresh, so the wait comes before the date text is
        // checked.
        waitFor(() -> BaseApplication.getInstance().getCurrentUser().isM1905VIP());
        assertTrue(((TextView) vip.findViewById(R.id.tv_sub)).getText().toString().startsWith("会员有效期至"));
        List<?> rows = trades(mine());
        assertEquals(1, rows.size());
        assertEquals("VIP 季卡 3个月会员 已支付", ((PayTradeBean.OrderListBean) rows.get(0)).getTitle() + " " + ((PayTradeBean.OrderListBean) rows.get(0)).getNote());
    }

    @Test
    public void aProductWithoutGooglePlayIdReloadsTheProductsWithoutGooglePay() throws Exception {
        logIn("13900001704");
        VipProductActivity vip = openVipFromMine();
        RecyclerView list = vip.findViewById(R.id.recycler);
        ((RecyclerView) list.getChildAt(0).findViewById(R.id.recycler)).getChildAt(2).performClick();
        View bar = vip.findViewById(R.id.view_pay);
        assertEquals("已选：VIP 年卡", ((TextView) bar.findViewById(R.id.tv_desc)).getText().toString());
        bar.findViewById(R.id.tv_confirm).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.tv_confirm).performClick();   // Google Play
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog notSupported = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前设备不支持 Google Play 支付", shadowOf(notSupported).getTitle().toString());
        notSupported.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BaseQuickAdapter<?, ?> blocks = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The reload is detected when the year card's payment id list reads "41" in the adapter
        // data.
        waitFor(() -> "41".equals(((VipProductBean.ProductBean) blocks.getData().get(0)).getList().get(2).getPaymentid_list()));
        waitFor(pay::isShowing);   // and the pay window opens again
        // The order created for the refused attempt stays unpaid.
        assertFalse(paid(lastOrder()));
    }

    @Test
    public void startUpReportsStoredPaymentsOneByOneAndKeepsTheOnesRefused() throws Exception {
        User user = logIn("13900001703");
        // Three orders are created on the server first, so the stored payments below can refer to
        // real order numbers.
        String paypal = DataManager.getPaymentBean("vip_m3", "", "41", "").toBlocking().first().getSn();
        String madeUp = DataManager.getPaymentBean("vip_m3", "", "42", "").toBlocking().first().getSn();
        String bought = DataManager.getPaymentBean("vip_m1", "", "42", "").toBlocking().first().getSn();
        // payments kept until the server takes them: two written by hand for orders never paid, then a
        // Google Play purchase whose receipt test code lets the stand-in take
        new OrderChecker().store("{\"response\":{\"id\":\"PAY-1703\"}}", paypal, "41");
        new OrderChecker().store("{\"orderId\":\"GPA.made-up-1703\",\"token\":\"t1\"}", madeUp, "42");
        acceptStoreReceipt("GPA.test-1703");
        new OrderChecker().store("{\"orderId\":\"GPA.test-1703\",\"token\":\"t2\"}", bought, "42");
        // Starting MainActivity is what triggers the report of the stored payments.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> paid(bought));   // reported last, after the other two
        assertFalse(paid(paypal) || paid(madeUp));
        // Refused payments stay in the stored inventory, and the first one stored is still at
        // index 0.
        assertEquals(paypal, PayInventoryStore.load().getPayInventoryData().get(0).getPaySn());
        User now = DataManager.checkToken(user.getToken()).map(new ExceptionHandler<>()).toBlocking().first();
        // 30 × 24 × 3600 is 2,592,000 seconds, one 30-day month, so neither quarterly order added
        // VIP time.
        assertEquals(30 * 24 * 3600, now.getVip_end_time() - now.getVip_start_time());   // the bought month alone
    }
}
