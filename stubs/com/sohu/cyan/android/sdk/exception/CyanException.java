// Stand-in for the Sohu Changyan (Cyan) SDK com.sohu.cyan.android.sdk.exception.CyanException.
package com.sohu.cyan.android.sdk.exception;

public class CyanException extends Exception {
    public static final int CE_NETWORK_FAILED = 1;
    public static final int CE_NOT_LOGIN = 2;

    public final String error_msg;
    public final int error_code;

    public CyanException(String errorMsg, int errorCode) {
        super(errorMsg);
        this.error_msg = errorMsg;
        this.error_code = errorCode;
    }
}
