package com.m1905.go.base;

import unnamed.o6;
import unnamed.u40;

public class BasePresenter<T> {
    public T mvpView;
    public o6 mCompositeSubscription;
    public u40 subscription;

    /**
     * The composite is created lazily and again after unSubscribe nulls it, so subscriptions added
     * later are still tracked.
     */
    public void addSubscribe(u40 subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new o6();
        }
        mCompositeSubscription.a(subscription);
    }

    public void attachView(T mvpView) {
        this.mvpView = mvpView;
    }

    /**
     * Clears the view and cancels both the single subscription and the composite. A second call
     * does nothing extra.
     */
    public void detachView() {
        if (mvpView != null) {
            mvpView = null;
        }

        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        unSubscribe();
    }


    public void unSubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.b()) {
            mCompositeSubscription.unsubscribe();
        }
        mCompositeSubscription = null;
    }
}
