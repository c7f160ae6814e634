/*
 * Shows a fixed-size message dialog with two buttons that back and outside taps cannot close, so
 * the user has to pick one. The constructors run init, which inflates the layout, wires both
 * buttons and sets the size. The setters work only after that, since they write to the views init
 * finds. Each button dismisses the dialog before calling the listener given to its setter.
 */
package com.m1905.go.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m1905.go.R;

import unnamed.DensityUtil;

public class ExitMsgDialog extends Dialog {
    private TextView btnLeft;
    private TextView btnRight;
    private View adView;
    private LinearLayout lltContentAd;
    private TextView tvwMsg;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    public ExitMsgDialog(Context context) {
        this(context, R.style.dia_exit);
    }
    public void init() {
        this.setContentView(R.layout.dialog_msg_exit);
        this.lltContentAd = (LinearLayout)this.findViewById(R.id.lltContentAd);
        this.tvwMsg = (TextView)this.findViewById(R.id.tvwMsg);
        this.btnLeft = (TextView)this.findViewById(R.id.btnLeft);
        this.btnLeft.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                ExitMsgDialog.this.dismiss();
                // The listener is optional; with none set, the button only dismisses.
                if (ExitMsgDialog.this.leftListener != null) {
                    ExitMsgDialog.this.leftListener.onClick(v);
                }
            }
        });
        this.btnRight = (TextView)this.findViewById(R.id.btnRight);
        this.btnRight.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                ExitMsgDialog.this.dismiss();
                if (ExitMsgDialog.this.rightListener != null) {
                    ExitMsgDialog.this.rightListener.onClick(v);
                }
            }
        });
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // 272 by 325 dp, converted to pixels for the current screen density.
        int width = DensityUtil.dp2px(this.getContext(), 272.0f);
        int height = DensityUtil.dp2px(this.getContext(), 325.0f);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }
    public void setContentAd(View view) {
    }
    public void setContentAd(View view, LinearLayout.LayoutParams flp) {
    }
    /**
     * Replaces any listener set earlier; passing null leaves the button dismiss-only.
     */
    public void setLeftButton(String text, View.OnClickListener listener) {
        this.btnLeft.setText(text);
        this.leftListener = listener;
    }
    public void setMessage(String text) {
        this.tvwMsg.setText(text);
    }
    public void setRightButton(String text, View.OnClickListener listener) {
        this.btnRight.setText(text);
        this.rightListener = listener;
    }
    public void show() {
        super.show();
    }

    public ExitMsgDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.init();
    }
}
