// Stand-in for the PayPal Android SDK com.paypal.android.sdk.payments.PayPalConfiguration: the
// environment and client id handed to PayPalService and PaymentActivity.
package com.paypal.android.sdk.payments;

import java.io.Serializable;

/**
 * Serializable in this stub, where the PayPal SDK class is Parcelable.
 */
public final class PayPalConfiguration implements Serializable {
    public static final String ENVIRONMENT_PRODUCTION = "live";
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_NO_NETWORK = "mock";

    private String environment = ENVIRONMENT_PRODUCTION;
    private String clientId;

    public PayPalConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }

    public PayPalConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getClientId() {
        return clientId;
    }
}
