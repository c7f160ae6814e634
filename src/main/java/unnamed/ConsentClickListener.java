/*
 * Dialog click listener that calls back into the profile-sharing activity it was built with,
 * passing true; the dialog and the pressed button are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.paypal.android.sdk.payments.PayPalProfileSharingActivity;

public final class ConsentClickListener implements DialogInterface.OnClickListener {
    private PayPalProfileSharingActivity activity;

    public ConsentClickListener(PayPalProfileSharingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PayPalProfileSharingActivity.f(this.activity).l(PayPalProfileSharingActivity.a(this.activity), true);
    }
}
