/*
 * Image-sharing variant of ShareDialog. Both constructors hide the copy and email options. A click
 * on any of four platform entries passes the inherited shareBean and mShareListener to the
 * matching shareUtils method.
 */
package com.m1905.go.ui.widget.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.m1905.go.R;
import com.m1905.go.ui.widget.ShareDialog;

//图片分享的弹窗
public class ShareImageDialog extends ShareDialog{
    public ShareImageDialog(@NonNull Activity context) {
        super(context);
        init();
    }

    public ShareImageDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Both constructors call this, so every instance hides the copy and email options.
     */
    private void init(){
        tvCopy.setVisibility(View.GONE);
        tvEmail.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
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
        }
        // Every click closes the dialog, including a click on an id not listed above.
        dismiss();
    }
}
