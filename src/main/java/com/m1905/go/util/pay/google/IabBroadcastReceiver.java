package com.m1905.go.util.pay.google;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that forwards every received broadcast to its listener.
 */
public class IabBroadcastReceiver extends BroadcastReceiver {

    /** Listener notified on each received broadcast */
    public interface Listener {
        void onBroadcast();
    }

    private final Listener mListener;

    /**
     * listener may be null; broadcasts are then ignored.
     */
    public IabBroadcastReceiver(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action and extras are never read; every broadcast triggers the same
        // callback.
        if (null != mListener) mListener.onBroadcast();
    }

}
