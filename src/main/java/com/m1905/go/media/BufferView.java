/*
 * A popup showing a loading message while buffering or requesting. The two progress calls set the
 * text and show it, and the two completion calls hide it. init calls buffering with the default
 * buffer text, so a new instance starts visible.
 */
package com.m1905.go.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.m1905.go.R;
import com.m1905.go.media.impl.LoadImpl;

public class BufferView extends PopupView implements LoadImpl {

    private TextView mBufferDesc;

    public BufferView(Context context) {
        super(context);
        init();
    }

    public BufferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BufferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    public BufferView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_popup_buffer, this);
        mBufferDesc = (TextView) findViewById(R.id.mBufferDesc);
        buffering(getContext().getString(R.string.movie_buffer_text));
    }

    @Override
    public void bufferCompletion() {
        setVisibility(View.GONE);
    }

    @Override
    public void buffering(CharSequence description) {
        mBufferDesc.setText(description);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void requestCompletion() {
        setVisibility(View.GONE);
    }

    @Override
    public void requesting(CharSequence description) {
        mBufferDesc.setText(description);
        setVisibility(View.VISIBLE);
    }
}
