/*
 * Base view that the account, agreement and news contracts extend for error reporting and
 * completion.
 */
package com.m1905.go.ui.contract.base;

public interface BaseContract {
    interface BaseView{
        void showError(Throwable e, int errorType);
        void complete();
    }
}
