/*
 * Shows an error message with a retry button that appears for some error types. error() stores the
 * type, sets the text, picks the button's visibility and shows the view. A later tap on retry
 * passes that stored type to the registered OnRetryListener, so the listener always gets the type
 * from the most recent error() call.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.m1905.go.R;
import com.m1905.go.media.impl.ErrorImpl;

/**
 * Description:视频播放错误提示
 */

public class ErrorView extends PopupView implements ErrorImpl {

    private TextView mError;
    private TextView mRetry;
    /**
     * Type from the latest error() call, read by the retry click. It stays 0 (TYPE_PLAY) until
     * error() is first called.
     */
    private int type;
    private OnRetryListener onRetryListener;
    private final View.OnClickListener mRetryListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(onRetryListener != null){
                onRetryListener.onRetry(type);
            }
        }
    };

    public static final int TYPE_PLAY = 0;//播放错误,展示重试按钮
    public static final int TYPE_REQUEST = 1;//请求错误,展示重试按钮
    public static final int TYPE_REQUEST_NONE = 2;//请求数据完成,但是没有数据时,不展示重试按钮
    public static final int TYPE_REQUEST_URL = 3;//获取播放地址错误,展示重试按钮
    public static final int TYPE_REQUEST_URL_NONE = 4;//获取播放地址完成,但是没有数据时,不展示重试按钮

    public ErrorView(Context context) {
        super(context);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ErrorView(Context context, AttributeSet attrs,
                     int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.media_popup_error, this);
        mError = (TextView) findViewById(R.id.tv_content);
        mRetry = (TextView) findViewById(R.id.tv_retry);
        mRetry.setOnClickListener(mRetryListener);
    }

    @Override
    public void error(int type,CharSequence errorMessage) {
        this.type = type;
        mError.setText(errorMessage);
        // Only the two no-data types hide the retry button; any other value shows it, including
        // values outside the constants. For example, type 3 shows the button and type 4 hides it.
        if(type != TYPE_REQUEST_NONE && type != TYPE_REQUEST_URL_NONE){
            mRetry.setVisibility(View.VISIBLE);
        }else{
            mRetry.setVisibility(View.GONE);
        }
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        dismiss();
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    public interface OnRetryListener{
        void onRetry(int type);
    }
}
