/*
 * Shows a centered, cancelable notice that a reset email was sent, with the local part of the
 * address masked.
 */
package com.m1905.go.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.m1905.go.R;

public class EmailSentDialog extends Dialog implements View.OnClickListener {
    private String content;

    public EmailSentDialog(@NonNull Context context, String content) {
        super(context);
        setContentView(R.layout.dialog_email_sent);
        setDialogParams();
        // content must be set before initWidgets, which reads it and throws on null.
        this.content = content;
        initWidgets();
    }

    private void initWidgets() {
        TextView tv_content = (TextView) findViewById(R.id.tv_content);
        int i = this.content.lastIndexOf("@");
        StringBuilder spannableString=new StringBuilder(this.content);
        for(int index=0;index<i;index++){
            spannableString.setCharAt(index, '*');
        }
        tv_content.setText(String.format(this.getContext().getString(R.string.reset_email_sent_content),spannableString.toString()));
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    private void setDialogParams() {
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // onBackPressed cancels the dialog because it is cancelable, so confirm closes it the
            // same way the back key does.
            this.onBackPressed();
        }
    }
}
