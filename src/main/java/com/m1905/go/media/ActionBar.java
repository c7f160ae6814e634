/*
 * A player control bar that inflates its own layout, shows a title and routes back, share and
 * download clicks to an OnActionBarListener. The media style (FILM or others) and the screen
 * orientation together decide whether the back area and the content area are visible. init, reset,
 * updateSeries and onConfigurationChanged all reapply that visibility through the updateStyle
 * overloads, reading the orientation from the current configuration unless one is passed in.
 * Listeners are plain fields set from outside and checked for null before each call.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.m1905.go.R;

import unnamed.LogUtils2;

public class ActionBar extends FrameLayout implements View.OnClickListener {

    private MediaController.MediaStyle mStyle;
    private View lyBack;
    private ImageButton imbDownload;
    private ImageButton imbShare;
    private RelativeLayout rlyContent;
    private TextView tvTitle;


    private OnActionBarListener onActionBarListener;
    /**
     * Wraps the externally set state listener. With no listener both answers are false; otherwise
     * download counts as enabled when the item is either already downloaded or reported as
     * enabled.
     */
    private final OnActionBarStateListener mOnActionBarStateListener = new OnActionBarStateListener() {
        @Override
        public boolean isDownloadEnabled() {
            return onActionBarStateListener != null && (onActionBarStateListener.isDownloaded() ||
                    onActionBarStateListener.isDownloadEnabled());
        }

        @Override
        public boolean isDownloaded() {
            return onActionBarStateListener != null && onActionBarStateListener.isDownloaded();
        }
    };
    /**
     * Flips the selected state of whatever view it is attached to on each click.
     */
    private final OnClickListener mDanmuListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            v.setSelected(!v.isSelected());
        }
    };
    private OnActionBarStateListener onActionBarStateListener;

    public ActionBar(Context context) {
        super(context);
        init(MediaController.MediaStyle.BASE);
    }

    public ActionBar(Context context, MediaController.MediaStyle style) {
        super(context);
        init(style);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(MediaController.MediaStyle.BASE);
    }

    public ActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(MediaController.MediaStyle.BASE);
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public ActionBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(MediaController.MediaStyle.BASE);
    }

    /**
     * The style is stored before inflation because it is only a field write, but onStyleChanged
     * must run last: updateStyle changes lyBack and rlyContent visibility and would throw if the
     * views had not been found yet.
     */
    private void init(MediaController.MediaStyle style) {
        setMediaStyle(style);

        LayoutInflater.from(getContext()).inflate(R.layout.media_action_bar, this);

        lyBack = findViewById(R.id.ly_back);
        imbDownload = (ImageButton) findViewById(R.id.imb_download);
        imbShare = (ImageButton) findViewById(R.id.imb_share);
        rlyContent = (RelativeLayout) findViewById(R.id.rly_content);

        lyBack.setOnClickListener(this);
        imbShare.setOnClickListener(this);
        imbDownload.setOnClickListener(this);
        rlyContent.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);

        onStyleChanged();
    }

    /**
     * 按当前屏幕方向刷新样式
     */
    private void onStyleChanged() {
        onStyleChanged(getResources().getConfiguration().orientation);
    }

    /**
     * A null style falls back to BASE, so updateStyle can rely on a non-null style in its switch.
     */
    private void setMediaStyle(MediaController.MediaStyle mStyle) {
        if (mStyle == null) {
            this.mStyle = MediaController.MediaStyle.BASE;
        } else {
            this.mStyle = mStyle;
        }
    }

    private void updateStyle(int orientation) {

        updateStyle(orientation, mStyle);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_back:
                if (onActionBarListener != null) {
                    onActionBarListener.onBack();
                }
                break;

            case R.id.imb_share:
                // In portrait, share goes to the hosting Context if it implements
                // OnMediaActionListener; in landscape, it goes to onActionBarListener.onShare().
                // Any Exception thrown on either path is caught and printed, so the click never
                // propagates an Exception.
                try {
                    if (getContext().getResources().getConfiguration().orientation ==
                            Configuration.ORIENTATION_PORTRAIT) {
                        if (getContext() instanceof MediaController.OnMediaActionListener) {
                            MediaController.OnMediaActionListener listener = (MediaController.OnMediaActionListener) getContext();
                            listener.share();
                        }
                    } else {
                        if (onActionBarListener != null) {
                            onActionBarListener.onShare();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case R.id.imb_download:
                if (onActionBarListener != null) {
                    onActionBarListener.onDownLoad();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        onStyleChanged(newConfig.orientation);
        LogUtils2.debug("onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    private void onStyleChanged(int orientation) {

        updateStyle(orientation);
    }

    /**
     * Hides both the back area and the content area; used by updateStyle for FILM in portrait.
     */
    public void portraitShow() {
        lyBack.setVisibility(View.GONE);
        rlyContent.setVisibility(View.GONE);
    }

    /**
     * Clears the title with an empty string and reapplies the style for the current orientation.
     */
    public void reset() {
        updateTitle("");
        onStyleChanged();
    }


    public void setOnActionBarListener(OnActionBarListener onActionBarListener) {
        this.onActionBarListener = onActionBarListener;
    }

    public void setOnActionBarStateListener(
            OnActionBarStateListener onActionBarStateListener) {
        this.onActionBarStateListener = onActionBarStateListener;
    }

    /**
     * Stores the new style (null becomes BASE) and applies it at once for the current orientation.
     */
    public void updateMediaStyle(MediaController.MediaStyle style) {
        setMediaStyle(style);
        updateStyle(mStyle);
    }

    public void updateSeries() {
        onStyleChanged();
    }

    public void updateTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    private void updateStyle(MediaController.MediaStyle style) {
        updateStyle(getResources().getConfiguration().orientation, style);
    }

    /**
     * Landscape with FILM shows both back and content; landscape with any other style leaves
     * visibility as it was. Portrait always hides back, and FILM also hides content. For example,
     * BASE in portrait hides only lyBack, while rlyContent keeps its previous state.
     */
    private void updateStyle(int orientation, @NonNull MediaController.MediaStyle style) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switch (style) {
                case FILM:
                    lyBack.setVisibility(View.VISIBLE);
                    rlyContent.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;

            }
        } else {
            lyBack.setVisibility(View.GONE);
            switch (style) {
                case FILM:
                    portraitShow();
                    break;

                default:
                    break;

            }

        }


    }

    public interface OnActionBarListener {
        void onBack();

        void onDownLoad();

        void onExit();

        void onShare();
    }

    public interface OnActionBarStateListener {


        boolean isDownloadEnabled();

        boolean isDownloaded();
    }
}
