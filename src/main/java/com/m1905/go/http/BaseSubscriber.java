package com.m1905.go.http;

import com.m1905.go.http.error_stream.ExceptionEngine;

import rx.Subscriber;

/**
 * The subscriber the app subscribes with: any error reaches showErrorMsg with the message that
 * ExceptionEngine gives it.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        showErrorMsg(ExceptionEngine.handleException(e).getMessage());
    }

    public void showErrorMsg(String msg) {
    }
}
