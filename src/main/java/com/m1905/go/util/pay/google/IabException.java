package com.m1905.go.util.pay.google;

import unnamed.PayResult;

/**
 * Exception thrown when something went wrong with the in-app billing.
 * An IabException has an associated PayResult (an error).
 * To get the result that caused this exception to be thrown,
 * call {@link #getResult()}.
 */
public class IabException extends Exception {

    /**
     * Public, so callers can read or replace it directly; getResult returns this same object.
     */
    public PayResult mResult;

    public IabException(PayResult r) {
        this(r, null);
    }

    public IabException(int response, String message) {
        this(new PayResult(response, message));
    }

    public IabException(PayResult r, Exception cause) {
        // r must be non-null, because its message is read here and becomes the exception message.
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new PayResult(response, message), cause);
    }

    /** Returns the result (error) that this exception signals. */
    public PayResult getResult() { return mResult; }
}
