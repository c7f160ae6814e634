package com.m1905.go.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Corner badge on a poster. The mark type picks the label and its colour: 1 CCTV6, 2 VIP, 3 限免,
 * 4 独播, 5 首播, 6 专题, 7 正片, 8 资料. Any other type hides the badge.
 */
public class MovieTypeCorner extends AppCompatTextView {

    private static final String[] LABELS = {"CCTV6", "VIP", "限免", "独播", "首播", "专题", "正片", "资料"};
    private static final String[] COLORS = {"#D32F2F", "#C89C50", "#43A047", "#7B1FA2", "#F57C00",
            "#1976D2", "#00897B", "#616161"};

    public MovieTypeCorner(Context context) {
        this(context, null);
    }

    public MovieTypeCorner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setVisibility(GONE);
    }

    public void setType(Integer type) {
        if (type == null || type < 1 || type > LABELS.length) {
            setText("");
            setVisibility(GONE);
            return;
        }
        setText(LABELS[type - 1]);
        setBackgroundColor(Color.parseColor(COLORS[type - 1]));
        setVisibility(VISIBLE);
    }
}
