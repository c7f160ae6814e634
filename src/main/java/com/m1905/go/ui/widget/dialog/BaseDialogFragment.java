/*
 * Provides a DialogFragment base that avoids adding the same dialog twice and can still show
 * itself after the host's state has been saved. show and showAllowingStateLoss both return early
 * when the fragment is already added, and both flush pending transactions right after adding. That
 * flush makes isAdded true before a second call can arrive. When a normal show fails with the
 * saved-state message, showAllowingStateLoss falls back to _showAllowingStateLoss, which sets the
 * parent's private flags by reflection and commits with state loss allowed. The view lifecycle
 * also sets up ImmersionBar for subclasses that keep it enabled, and hides the soft keyboard when
 * the view is destroyed.
 */
package com.m1905.go.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.barlibrary.ImmersionBar;

import java.lang.reflect.Field;

import unnamed.LogUtils2;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Set in onAttach from the attaching Context; onDestroyView uses it to find the focused view
     * whose keyboard should be hidden.
     */
    public Activity mActivity;

    private void executePendingTransactions(FragmentManager fm) {
        if (fm != null) {
            fm.executePendingTransactions();
        }
    }

    /**
     * Sets the parent's private mDismissed and mShownByMe fields by reflection, then adds the
     * fragment with commitAllowingStateLoss so it works after onSaveInstanceState. If a field is
     * missing or cannot be accessed, the error is printed and the transaction is still committed.
     */
    public void _showAllowingStateLoss(FragmentManager fm, String tag) {

        LogUtils2.debug("------- > show showAllowingStateLoss");

        if (isAdded()) {
            return;
        }

        try {
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();

        // Running the commit at once makes isAdded true straight away, so the early return above
        // stops a repeated call from adding the fragment again.
        executePendingTransactions(fm);
    }

    /**
     * 软键盘隐藏
     */
    public void hideSoftKeyBoard(Activity activity) {
        if (activity != null) {
            View localView = activity.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (localView != null && imm != null) {
                imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached with a Context that is not an
        // Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Uses the host activity's currently focused view; nothing happens if mActivity is null or
        // no view has focus.
        hideSoftKeyBoard(mActivity);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any exception from the ImmersionBar setup is swallowed, so the dialog still shows
        // without status-bar styling.
        try {
            if (isImmersionBarEnabled()) { // 是否初始化状态栏
                initImmersionBar();
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        try {

            if (isAdded()) {
                return;
            }

            super.show(fm, tag);


            executePendingTransactions(fm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAllowingStateLoss(FragmentManager fm, String tag) {

        try {
            if (isAdded()) {
                return;
            }

            super.show(fm, tag);

            executePendingTransactions(fm);
        } catch (Exception e) {

            e.printStackTrace();

            try {
                String errMsg = e.getMessage();

                // Only the saved-state error triggers the fallback; any other failure is printed
                // and the dialog is not shown.
                if (errMsg != null && errMsg.contains("Can not perform this action after onSaveInstanceState")) {
                    _showAllowingStateLoss(fm, tag);
                }

            } catch (Exception ee) {
                ee.printStackTrace();
            }

        }
    }

    public void hideSoftKeyBoard(Dialog dialog) {
        if (dialog != null && dialog.getCurrentFocus() != null) {
            View view = dialog.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // 2 is the value of InputMethodManager.HIDE_NOT_ALWAYS, the flag the Activity
                // overload uses by name.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
            }
        }
    }

    public boolean isImmersionBarEnabled() { // 是否初始化状态栏，子类覆盖
        return true;
    }
}
