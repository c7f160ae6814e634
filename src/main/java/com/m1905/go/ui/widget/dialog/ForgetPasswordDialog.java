/*
 * Shows a full-width dialog at the bottom of the screen for recovering a password by email or by
 * mobile. A tap on either choice opens ResetPasswordCheckActivity with the matching type. Any tap
 * on the three registered views, cancel included, then closes the dialog.
 */
package com.m1905.go.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.m1905.go.R;
import com.m1905.go.ui.activity.ResetPasswordCheckActivity;

/**
 * 忘记密码：选择通过邮箱或手机找回
 */
public class ForgetPasswordDialog extends Dialog implements View.OnClickListener {

    public ForgetPasswordDialog(@NonNull Context context) {
        super(context, R.style.Theme_Light_Dialog);
        setContentView(R.layout.dialog_forget_password);
        // Bottom gravity and full width apply only when the dialog has a window.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        findViewById(R.id.tv_forget_by_email).setOnClickListener(this);
        findViewById(R.id.tv_forget_by_mobile).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_forget_by_email) {
            ResetPasswordCheckActivity.open(getContext(), ResetPasswordCheckActivity.TYPE_MAIL);
        } else if (id == R.id.tv_forget_by_mobile) {
            ResetPasswordCheckActivity.open(getContext(), ResetPasswordCheckActivity.TYPE_MOBILE);
        }
        // Runs for all three views, so the dialog closes both after starting the activity and on
        // cancel.
        dismiss();
    }
}
