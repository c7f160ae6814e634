/*
 * Contract a screen implements to show loading state, toasts and errors.
 */
package com.m1905.go.base;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void showToast(String msg);

    void showError(Exception e,String str);

}
