/*
 * A 200dp wide, full-height focusable popup with four share buttons. One of the init overloads
 * first loads the title, links, text and image into fields. A tap on a button calls share(), which
 * needs at least one link, builds ShareParams and sends them through ShareSdk to Weibo, QZone or
 * WeChat based on the button id. The window then dismisses itself. If both links are empty,
 * share() shows a toast instead and also dismisses.
 */
package com.m1905.go.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.m1905.go.R;
import com.m1905.go.bean.Film;

import unnamed.DensityUtil;
import unnamed.ShareParams;
import unnamed.ShareSdk;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * <p>ShareWindow</p>
 *
 * @desc <p>分享菜单</p>
 */
public class ShareWindow extends PopupWindow {

    /**
     * share() casts this to Activity. Building the window from a non-Activity context would throw
     * ClassCastException when a button is tapped.
     */
    private Context mContext;

    private View mShare2Wechat;
    private View mShare2Friend;
    private View mShare2Sina;
    private View mShare2QqZone;

    /**
     * These are null until an init overload runs. The Film and ShareInfo overloads return early on
     * null input, which leaves earlier values in place.
     */
    private String title, titleUrl, text, url, imgUrl;

    public ShareWindow(Context context) {
        super(context);
        mContext = context;

        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(context).inflate(R.layout.media_popup_share, null);

        // The click listener field is already set here, because field initializers run before the
        // constructor body.
        mShare2QqZone = contentView.findViewById(R.id.mShare2QqZone);
        mShare2QqZone.setOnClickListener(mShareOnClickListener);

        mShare2Friend = contentView.findViewById(R.id.mShare2Friend);
        mShare2Friend.setOnClickListener(mShareOnClickListener);

        mShare2Wechat = contentView.findViewById(R.id.mShare2Wechat);
        mShare2Wechat.setOnClickListener(mShareOnClickListener);

        mShare2Sina = contentView.findViewById(R.id.mShare2Sina);
        mShare2Sina.setOnClickListener(mShareOnClickListener);

        setContentView(contentView);

        // The width is a fixed 200dp converted to pixels. The height fills the parent.
        setWidth(DensityUtil.dp2px(context, 200.0F));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The transparent background and focusable flag together give the popup its own focus over
        // the transparent window area.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.M1905_Animation_Window);
    }

    public void init(String title, String titleUrl, String text, String url, String imgUrl) {
        this.title = title;
        this.titleUrl = titleUrl;
        this.text = text;
        this.url = url;
        this.imgUrl = imgUrl;
    }

    public void init(Film.DetailEntity detail) {
        if (detail == null) {
            return;
        }

        title = detail.getTitle();
        titleUrl = detail.getShareurl();
        // The text is the title and link joined directly. For example, a title "A" with a link "B"
        // gives "AB". A null title becomes the text "null" in Java string concatenation.
        text = title + titleUrl;
        // url copies titleUrl, so share() always uses the detail's share URL.
        url = titleUrl;
        imgUrl = detail.getImg();
    }

    public void init(ShareInfo info) {
        if (info == null) {
            return;
        }

        title = info.getTitle();
        titleUrl = info.getTitleUrl();
        text = info.getText();
        url = info.getUrl();
        imgUrl = info.getImgUrl();
    }

    private void share(int id) {

        // Sharing needs at least one link. When both links are empty, the window only shows a
        // toast and closes.
        if (StringUtils.isEmpty(titleUrl) && StringUtils.isEmpty(url)) {
            ToastUtils.showToastText(mContext, mContext.getString(R.string.toast_not_support_share));
            dismiss();
            return;
        }
        // A non-empty url takes priority over titleUrl.
        ShareParams params = new ShareParams().setShareUrl(StringUtils.isEmpty(url) ? titleUrl : url).setShareThumb(imgUrl).setDes(text);
        params.setTitle(title);
        // The Sina button maps to WEIBO and the QqZone button to QZONE. Any other id, including
        // both WeChat buttons, maps to WECHAT.
        String target = id == R.id.mShare2Sina ? ShareSdk.WEIBO : id == R.id.mShare2QqZone ? ShareSdk.QZONE : ShareSdk.WECHAT;
        ShareSdk.getInstance().shareText((Activity) mContext, params, target);
        dismiss();
    }

    /**
     * One listener serves all four buttons and passes the clicked view's id to share().
     */
    private final View.OnClickListener mShareOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            share(v.getId());
        }
    };
}
