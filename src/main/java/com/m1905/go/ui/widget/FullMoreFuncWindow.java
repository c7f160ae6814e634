/*
 * A side popup that offers share, download and collect actions and reports each tap to an optional
 * listener before closing itself. Both constructors inflate the same layout, make this window the
 * click handler of the three action views, and size the window to a fixed dp width and full height
 * with a transparent background. The two-argument constructor also picks the collect icon through
 * setCollect, which callers can call again later to swap the icon.
 */
package com.m1905.go.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.m1905.go.R;

import unnamed.DensityUtil;

public class FullMoreFuncWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private TextView tv_share, tv_download, tv_collect;

    public FullMoreFuncWindow(Context context) {
        super(context);
        mContext = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.movie_more_function, null);
        tv_share = view.findViewById(R.id.tv_share);
        tv_share.setOnClickListener(this);
        tv_download = view.findViewById(R.id.tv_download);
        tv_download.setOnClickListener(this);
        tv_collect = view.findViewById(R.id.tv_collect);
        tv_collect.setOnClickListener(this);
        setContentView(view);
        // The width is given in dp and converted with DensityUtil.dp2px; the height fills the
        // parent.
        setWidth(DensityUtil.dp2px(context, 290.0F));
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A non-null background, even a transparent one, is what lets PopupWindow close on outside
        // touches on older Android releases.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable so the popup takes key events such as Back and closes on them.
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.M1905_Animation_Window);
    }

    /**
     * Same setup as the first constructor except for a 300dp width instead of 290dp and the
     * initial collect icon.
     */
    public FullMoreFuncWindow(Context context, boolean isCollect) {
        super(context);
        mContext = context;
        final View view = LayoutInflater.from(context).inflate(R.layout.movie_more_function, null);
        tv_share = view.findViewById(R.id.tv_share);
        tv_share.setOnClickListener(this);
        tv_download = view.findViewById(R.id.tv_download);
        tv_download.setOnClickListener(this);
        tv_collect = view.findViewById(R.id.tv_collect);
        tv_collect.setOnClickListener(this);
        setContentView(view);
        setWidth(DensityUtil.dp2px(context, 300.0F));
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.M1905_Animation_Window);
        setCollect(isCollect);
    }

    public OnMoreFunctionListener getOnMoreFunctionListener() {
        return onMoreFunctionListener;
    }

    /**
     * May be null, in which case a tap only closes the popup.
     */
    private OnMoreFunctionListener onMoreFunctionListener;

    @Override
    public void onClick(View view) {

        // Any of the three actions reaches the listener first; the popup is then closed.
        int id = view.getId();
        if (id == R.id.tv_share) {
            if (onMoreFunctionListener != null) onMoreFunctionListener.onShare();

        } else if (id == R.id.tv_download) {
            if (onMoreFunctionListener != null) onMoreFunctionListener.onDownload();
        } else if (id == R.id.tv_collect) {
            if (onMoreFunctionListener != null) onMoreFunctionListener.onCollect();
        }
        // Runs for every click, with or without a listener.
        dismiss();

    }

    public void setCollect(boolean isCollect) {
        // Returns quietly if the collect view was not found in the layout.
        if (tv_collect == null) return;
        if (isCollect) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_movie_collected);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set here to the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The icon sits above the text, in the top slot.
            tv_collect.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_full_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_collect.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Callbacks run inside onClick, before the popup is dismissed.
     */
    public interface OnMoreFunctionListener {
        void onShare();

        void onDownload();

        void onCollect();
    }

    public void setOnMoreFunctionListener(OnMoreFunctionListener onMoreFunctionListener) {
        this.onMoreFunctionListener = onMoreFunctionListener;
    }

}
