/*
 * Shows only a 20dp indeterminate spinner in a transparent, centred DialogFragment window. It can
 * be shown at once, after a delay (showDelay), or for a fixed time (showAutoDismiss). Each timed
 * path is an RxJava timer whose Subscription is held in a field, so reset can cancel it. Both
 * dismiss methods and both timed shows call reset first, so a pending delayed show or automatic
 * dismiss from an earlier call cannot fire after the dialog is closed or rescheduled. Back closes
 * the dialog only while onKeyBackEnable is true.
 */
package com.m1905.go.ui.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.m1905.go.R;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import unnamed.DensityUtil;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscription;

public class SimpleLoadingDialog extends DialogFragment {
    /**
     * Defaults to true, so Back closes the spinner unless setOnKeyBackEnable(false) has been
     * called.
     */
    private boolean onKeyBackEnable = true;
    private Subscription subscribeAutoDismiss;
    private Subscription subscribeShowDelay;

    /**
     * Unsubscribing stops the timer's action from running. The null and isUnsubscribed checks make
     * repeated calls harmless.
     */
    private void cancelAutoDismiss() {
        if (subscribeAutoDismiss != null && !subscribeAutoDismiss.isUnsubscribed()) {
            subscribeAutoDismiss.unsubscribe();
        }
    }

    private void cancelShowDelay() {
        if (subscribeShowDelay != null && !subscribeShowDelay.isUnsubscribed()) {
            subscribeShowDelay.unsubscribe();
        }
    }

    public static SimpleLoadingDialog newInstance() {
        SimpleLoadingDialog ldg = new SimpleLoadingDialog();
        return ldg;
    }

    private void reset() {
        cancelShowDelay();
        cancelAutoDismiss();
    }

    @Override
    public void dismiss() {
        reset();
        // Timers are cancelled even when the fragment was never added, for example while a
        // showDelay timer is still pending. In that case the early return makes dismiss only
        // cancel the timer.
        if (getFragmentManager() == null) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        reset();
        if (getFragmentManager() == null) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    public boolean isShown() {
        return getDialog() != null && getDialog().isShowing() && !isRemoving() ? true : false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 去掉dialog的标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Turning off normal cancelling leaves Back to the key listener below, which checks
        // onKeyBackEnable.
        setCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Back on key down is consumed whether or not it dismisses, so the framework never
                // acts on it. Other keys return false and pass through.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (onKeyBackEnable) {
                        dismiss();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        ProgressBar view = new ProgressBar(getContext());
        view.setIndeterminateDrawable(getResources().getDrawable(R.drawable.loading_progress));
        // The view and the window use the same 20dp size, so the window fits the spinner exactly.
        int width = DensityUtil.dp2px(20.0F);
        int height = DensityUtil.dp2px(20.0F);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = window.getAttributes();
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        attr.gravity = Gravity.CENTER;
        attr.width = width;
        attr.height = height;
        return view;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    /**
     * 返回键是否可用
     */
    public void setOnKeyBackEnable(boolean enable) {
        onKeyBackEnable = enable;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Exceptions are dropped silently, so showAutoDismiss still starts its timer and the
            // showDelay callback still completes after a failed show.
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }

    /**
     * 展示一定时间后自动关闭
     */
    public void showAutoDismiss(final FragmentManager manager, final String tag, int time) {
        show(manager, tag);
        // reset runs after show but only cancels timers, so the timer created next is the only
        // live one. For example, time 1500 calls dismissAllowingStateLoss on the main thread 1.5 s
        // later.
        reset();
        subscribeAutoDismiss = Observable.timer(time, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        dismissAllowingStateLoss();
                    }
                });

    }

    /**
     * 延后展示时间
     */
    public void showDelay(final FragmentManager manager, final String tag, long delay) {
        // Any earlier timer is cancelled first. Two showDelay calls show the dialog once, after
        // the later call's delay, and a dismiss before the delay ends prevents the show entirely.
        reset();
        subscribeShowDelay = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (manager != null) {
                            show(manager, tag);
                        }
                    }
                });
    }
}
