package com.m1905.adlib.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.m1905.adlib.listenner.AdListener;
import com.m1905.adlib.listenner.BaseAdViewListener;
import com.m1905.adlib.listenner.RecomAdListener;

/**
 * 电影推荐列表最终广告
 */
public class RecomADView extends RelativeLayout implements BaseAdViewListener {

    private AdListener adListener;
    private RecomAdListener recomAdListener;


    public RecomADView(Context context, String adInfo) {
        super(context);
        init(context, adInfo);
    }

    public RecomADView(Context context, String adInfo, int maxSize) {
        super(context);
        init(context, adInfo, maxSize);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only logs under the "adv" tag; detaching releases nothing.
        Log.e("adv", "onDetachedFromWindow");
    }

    public String getADId() {
        return "";
    }

    @Override
    public void load() {

    }


    private void init(Context context, String adInfo) {
        setVisibility(View.GONE);
    }

    private void init(Context context, String adInfo, int maxsize) {
        setVisibility(View.GONE);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * 设置底部分割线是否显示
     */
    public void setBottomlineVisiablity(boolean visiable) {

    }


    public void setRecomAdListener(RecomAdListener listener) {
        this.recomAdListener = listener;
    }
}
