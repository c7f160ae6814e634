/*
 * Click handler that passes its LoginActivity and the clicked view to LoginActivity's static q
 * method.
 */
package unnamed;

import android.view.View;

import com.paypal.android.sdk.payments.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {

    private LoginActivity activity;

    public LoginClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        LoginActivity.q(activity, view);
    }
}
