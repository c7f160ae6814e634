/*
 * Click handler that opens a dialog titled with a localized shipping-address string, lists the
 * adapter's entries and hands the user's pick to an AddressChoiceListener built from this
 * listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.paypal.android.sdk.payments.PaymentConfirmActivity;

import java.util.ArrayList;

public final class AddressPickerClickListener implements View.OnClickListener {
    public final ArrayList addresses;
    public final PaymentConfirmActivity activity;
    public final AddressAdapter adapter;

    public AddressPickerClickListener(PaymentConfirmActivity activity, AddressAdapter adapter, ArrayList addresses) {
        this.activity = activity;
        this.adapter = adapter;
        this.addresses = addresses;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is built from the clicked view's context; activity and addresses are not read
        // here but reach AddressChoiceListener through this.
        new AlertDialog.Builder(view.getContext())
                .setTitle(LocalizedStrings.get(com.paypal.android.sdk.fw.SHIPPING_ADDRESS))
                .setAdapter(adapter, new AddressChoiceListener(this))
                .create()
                .show();
    }
}
