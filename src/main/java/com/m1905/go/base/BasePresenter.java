/*
 * Base presenter holding a view reference and RxJava subscriptions; detachView drops the view and
 * cancels both the single subscription and the composite.
 */
package com.m1905.go.base;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

public class BasePresenter<T> {
    public T mvpView;
    public CompositeSubscription mCompositeSubscription;
    public Subscription subscription;

    /**
     * Creates the composite lazily, so adding works again after unSubscribe has nulled it.
     */
    public void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void attachView(T mvpView) {
        this.mvpView = mvpView;
    }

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


    /**
     * Nulling afterwards matters because an unsubscribed CompositeSubscription immediately cancels
     * anything added later; addSubscribe builds a fresh one instead.
     */
    public void unSubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        mCompositeSubscription = null;
    }
}
