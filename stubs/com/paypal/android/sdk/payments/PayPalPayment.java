// Stand-in for the PayPal Android SDK com.paypal.android.sdk.payments.PayPalPayment: one payment
// request (amount, currency, description, intent and the app's order number).
package com.paypal.android.sdk.payments;

import java.io.Serializable;
import java.math.BigDecimal;

public final class PayPalPayment implements Serializable {
    public static final String PAYMENT_INTENT_SALE = "sale";

    private final BigDecimal amount;
    private final String currencyCode;
    private final String shortDescription;
    private final String paymentIntent;
    private String invoiceNumber;

    public PayPalPayment(BigDecimal amount, String currencyCode, String shortDescription, String paymentIntent) {
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.shortDescription = shortDescription;
        this.paymentIntent = paymentIntent;
    }

    public PayPalPayment invoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
        return this;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /** A payment can be sent when it has a positive amount, a currency and a description. */
    public boolean isProcessable() {
        return amount != null && amount.signum() > 0 && currencyCode != null && !currencyCode.isEmpty()
                && shortDescription != null && !shortDescription.isEmpty() && paymentIntent != null;
    }
}
