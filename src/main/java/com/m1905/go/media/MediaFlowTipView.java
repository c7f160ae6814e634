/*
 * A tip panel with a title and a continue button. init builds the title once: a fixed string when
 * no size text was given, or a formatted string with the size text colored. show() and
 * configuration changes resize the margins, padding and text sizes. Tapping continue hides the
 * panel and then calls the OnContinuePlayListener.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m1905.go.R;

import unnamed.StringUtils;
import unnamed.LogUtils2;
import unnamed.DensityUtil;

public class MediaFlowTipView extends LinearLayout implements View.OnClickListener {
    private TextView tv_title;
    /**
     * Defaults to empty, so every constructor except the three-argument one takes the fixed-title
     * branch in init.
     */
    private String fileSize = "";
    private Button btn_continue;

    private OnContinuePlayListener playListener;

    public MediaFlowTipView(Context context) {
        super(context);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MediaFlowTipView(Context context, AttributeSet attrs,
                            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public MediaFlowTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaFlowTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Assigns fileSize and the listener before init, because init reads fileSize to build the
     * title. The other constructors leave playListener null.
     */
    public MediaFlowTipView(Context context, OnContinuePlayListener playListener, String fileSize) {
        super(context);
        this.fileSize = fileSize;
        this.playListener = playListener;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_flow_tip, this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_continue = (Button) findViewById(R.id.btn_continue);
        btn_continue.setOnClickListener(this);
        // An empty size selects the fixed string resource; any other value is formatted into the
        // size template.
        if (StringUtils.isEmpty(fileSize)) {
            tv_title.setText(R.string.movie_flowview_usemobile_net);
        } else {
            String serverName = getContext().getString(R.string.movie_phone_net_tip_size);
            String flowSize = String.format(serverName, fileSize);
            // The span starts at the first occurrence of the size text in the formatted string.
            // For example, if the result were "about 120MB used" and fileSize were "120MB", the
            // color would cover indices 6 to 11.
            int startPostion = flowSize.indexOf(fileSize);
            SpannableString spannableString = new SpannableString(flowSize);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0099EE"));
            // SPAN_INCLUSIVE_EXCLUSIVE colors text later inserted at the span's start but not text
            // inserted at its end.
            spannableString.setSpan(colorSpan, startPostion, startPostion + fileSize.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_title.setText(spannableString);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
        showByConfiguration();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_continue) {
            // Hides first, then notifies. With no listener, which is the case for the XML
            // constructors, a tap only hides the panel.
            setVisibility(GONE);
            if (playListener != null) {
                playListener.onContinuePlay();
            }
        }
    }

    /**
     * 横竖屏UI适配
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        showByConfiguration();
    }

    private void showByConfiguration() {
        try {
            int titleMargin = 0;//上边距、左右边距
            int bottomMargin = 0;//标题距离底部距离
            int titleTextSize = 0;
            int buttonPadding = 0;//按钮内边距
            int btnTextSize = 0;

            Configuration configuration = getResources().getConfiguration();//获取设置的配置信息
            // Landscape takes the larger set (20dp side and top margins, 23dp bottom, 16sp title,
            // 15sp button). Any other orientation takes the portrait set (15dp, 15dp, 14sp, 13sp).
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                titleMargin = DensityUtil.dp2px(20);
                bottomMargin = DensityUtil.dp2px(23);
                titleTextSize = 16;
                buttonPadding = DensityUtil.sp2px(30);
                DensityUtil.sp2px(3);
                btnTextSize = 15;
            } else {
                titleMargin = DensityUtil.dp2px(15);
                bottomMargin = DensityUtil.dp2px(15);
                buttonPadding = DensityUtil.sp2px(20);
                DensityUtil.sp2px(2);
                btnTextSize = 13;
                titleTextSize = 14;
            }

            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
            // One value serves as the top, left and right margin; the bottom margin is set
            // separately.
            titleParams.setMargins(titleMargin, titleMargin, titleMargin, bottomMargin);
            tv_title.setLayoutParams(titleParams);
            tv_title.setTextSize(titleTextSize);

            LinearLayout.LayoutParams positiveParams = (LinearLayout.LayoutParams) btn_continue.getLayoutParams();
            // The params are set back unchanged; only the padding and text size differ between
            // orientations.
            btn_continue.setLayoutParams(positiveParams);
            btn_continue.setPadding(buttonPadding, 0, buttonPadding, 0);
            btn_continue.setTextSize(btnTextSize);


        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.log("MediaLinkingTVView showByConfiguration Exception = " + e.getMessage());
        }
    }

    public interface OnContinuePlayListener {
        void onContinuePlay();
    }
}
