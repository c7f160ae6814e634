/*
 * A bottom sheet that lists share targets and sends the chosen one to the shared ShareSdk instance
 * together with the parameters from the last show(params) call. The layout and its click handlers
 * are set up in the constructor. Window placement is applied in onCreate. Every tap dismisses the
 * dialog, and results that come back through an activity must be forwarded via
 * initOnActivityResult.
 */
package com.m1905.go.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.m1905.go.R;

import unnamed.ShareParams;
import unnamed.ShareSdk;
import unnamed.ToastUtils;

/**
 * Bottom share sheet: Facebook, WhatsApp, LINE, Twitter, copy link and e-mail. Each target hands
 * the parameters given to show() on to ShareSdk; the host forwards its activity result through
 * initOnActivityResult.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    protected Activity context;
    protected ShareParams shareBean;
    protected ShareSdk shareUtils;
    protected ShareSdk.ShareListener mShareListener;
    protected TextView tvCopy;
    protected TextView tvEmail;

    public ShareDialog(@NonNull Activity context) {
        // Uses the Material light dialog theme without an action bar unless a theme is given.
        this(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
    }

    public ShareDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The SDK object comes from getInstance, so sharing and activity-result handling go
        // through the same instance.
        shareUtils = ShareSdk.getInstance();
        // A successful share stays silent. A failure shows a toast built from the dialog's
        // activity, which is why that activity is kept in a field.
        mShareListener = new ShareSdk.ShareListener() {
            @Override
            public void onComplete(String platform) {
            }

            @Override
            public void onError(String platform) {
                ToastUtils.showToastText(ShareDialog.this.context, ShareDialog.this.context.getString(R.string.share_failed));
            }
        };
        // The content is set in the constructor so that findViewById works before the dialog is
        // first shown.
        setContentView(R.layout.dialog_share);
        // Kept in protected fields so that subclasses can reach the copy and e-mail entries, for
        // example to hide them.
        tvCopy = findViewById(R.id.tv_copy);
        tvEmail = findViewById(R.id.tv_email);
        // The cancel entry has no case in onClick, so tapping it only dismisses the dialog.
        int[] ids = {R.id.tv_facebook, R.id.tv_whatsapp, R.id.tv_line, R.id.tv_twitter, R.id.tv_copy, R.id.tv_email, R.id.tv_cancel};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, and the window is then pinned to the bottom, full
        // width, with a height that wraps its content.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The parameters are stored before showing. Null parameters leave the title empty and turn
     * every target tap into a plain dismiss.
     */
    public void show(ShareParams params) {
        shareBean = params;
        ((TextView) findViewById(R.id.tv_share_title)).setText(params == null ? null : params.getTitle());
        show();
    }

    /**
     * The host activity calls this from its own onActivityResult so that share flows returning
     * through an activity result can finish inside ShareSdk.
     */
    public void initOnActivityResult(int requestCode, int resultCode, Intent data) {
        shareUtils.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // With no parameters, no target is called, but the dialog is still dismissed below.
        if (shareBean != null) {
            switch (v.getId()) {
                case R.id.tv_facebook:
                    shareUtils.shareToFacebook(context, shareBean, mShareListener);
                    break;
                case R.id.tv_whatsapp:
                    shareUtils.shareToWhatsApp(context, shareBean, mShareListener);
                    break;
                case R.id.tv_line:
                    shareUtils.shareToLine(context, shareBean, mShareListener);
                    break;
                case R.id.tv_twitter:
                    shareUtils.shareToTwitter(context, shareBean, mShareListener);
                    break;
                case R.id.tv_copy:
                    shareUtils.copyLink(context, shareBean, mShareListener);
                    break;
                case R.id.tv_email:
                    shareUtils.shareToEmail(context, shareBean, mShareListener);
                    break;
            }
        }
        // Runs after every tap, whether a share was started, the tap was cancel, or no parameters
        // were set.
        dismiss();
    }
}
