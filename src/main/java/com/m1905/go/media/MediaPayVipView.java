/*
 * Overlay shown over the player that asks the user to buy VIP or to log in. showByType fills in
 * the VIP texts and shows the login hint only when no user is signed in. Margins, padding, text
 * size and the back button's visibility follow the current orientation and are reapplied on every
 * show and configuration change. Price and login clicks go to the host context when it implements
 * MediaController.OnMediaActionListener; the back button either returns to portrait or acts as
 * back.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;

import unnamed.StringUtils;
import unnamed.LogUtils2;
import unnamed.DensityUtil;

public class MediaPayVipView extends FrameLayout implements View.OnClickListener {
    /**
     * Type codes accepted by showByType.
     */
    public static final int TYPE_BUY_VIP = 0;
    public static final int TYPE_BUY_FILM = 1;
    private TextView tv_title;
    private TextView tv_desc;
    private TextView tv_price;
    private ImageView ivBack;

    public MediaPayVipView(Context context) {
        super(context);
        init();
    }

    public MediaPayVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaPayVipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MediaPayVipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor inflates the layout into this view and binds clicks for the price,
     * description and back views.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_pay_movie, this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_price = (TextView) findViewById(R.id.tv_price);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tv_price.setOnClickListener(this);
        tv_desc.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * Landscape uses larger margins, padding and price text and shows the back button; portrait
     * uses smaller values and hides it. For example, the title gets a 20dp top and 45dp bottom
     * margin in landscape, and 15dp and 30dp in portrait. Any exception is logged and the layout
     * is left as it was.
     */
    private void showByConfiguration() {
        try {
            int textTp = 0;
            int textBt = 0;
            int ltpH = 0;
            int ltpV = 0;
            int txSize = 0;

            Configuration configuration = getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                textTp = DensityUtil.dp2px(20);
                textBt = DensityUtil.dp2px(45);
                ltpV = DensityUtil.dp2px(7);
                ltpH = DensityUtil.dp2px(20);
                txSize = 15;
                ivBack.setVisibility(View.VISIBLE);
            } else {
                textTp = DensityUtil.dp2px(15);
                textBt = DensityUtil.dp2px(30);
                ltpV = DensityUtil.dp2px(5);
                ltpH = DensityUtil.dp2px(13);
                txSize = 13;
                ivBack.setVisibility(View.GONE);
            }

            FrameLayout.LayoutParams layoutParams = (LayoutParams) tv_title.getLayoutParams();

                layoutParams.setMargins(0, textTp, 0, textBt);
            tv_title.setLayoutParams(layoutParams);
                tv_title.setTextSize(14);

            layoutParams = (LayoutParams) tv_price.getLayoutParams();
            tv_price.setLayoutParams(layoutParams);
            tv_price.setPadding(ltpH, ltpV, ltpH, ltpV);
            tv_price.setTextSize(txSize);
            tv_price.setTextSize(txSize);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.log("MediaLinkingTVView showByConfiguration Exception = " + e.getMessage());
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_price:
                if (getContext() instanceof MediaController.OnMediaActionListener) {
                    ((MediaController.OnMediaActionListener) getContext()).charge();
                }
                break;
            case R.id.tv_desc:
                if (getContext() instanceof MediaController.OnMediaActionListener) {
                    ((MediaController.OnMediaActionListener) getContext()).login();
                }
                break;
            case R.id.iv_back:
                // The cast requires the hosting context to be an Activity; any other context
                // throws a ClassCastException here.
                Activity activity =(Activity ) getContext();
                if (activity !=null) {
                    Configuration configuration = getResources().getConfiguration();
                    // In landscape the first press switches to portrait, and only in portrait does
                    // it act as back.
                    if (configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        activity.onBackPressed();
                    }

                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the orientation-dependent sizes whenever the device rotates while this view
        // exists.
        showByConfiguration();
    }

    public void show() {
        setVisibility(VISIBLE);
        showByConfiguration();
    }


    public void showByType(int type, String title) {
        setVisibility(VISIBLE);
        showByConfiguration();
        switch (type) {
            case TYPE_BUY_VIP:
                tv_title.setText(R.string.movie_payview_preview_end_forvip);
                tv_price.setText(R.string.movie_payview_buy_vip);
                tv_price.setBackgroundResource(R.drawable.shape_buy);
                // The login hint is shown only to users who are not signed in.
                if (BaseApplication.getInstance().getCurrentUser() == null) {
                    tv_desc.setVisibility(VISIBLE);
                    tv_desc.setText(Html.fromHtml(StringUtils.buildHtml(getContext().getString(R.string.movie_payview_already_vip), getContext().getString(R.string.movie_payview_need_login))));
                } else {
                    tv_desc.setVisibility(GONE);
                }
                break;
            case TYPE_BUY_FILM:

                break;
        }

    }
}
