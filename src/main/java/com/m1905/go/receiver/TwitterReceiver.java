/*
 * Re-sends each broadcast it receives, as the same Intent object, through the app-wide
 * LocalBroadcastManager so that receivers registered there in this process get it.
 */
package com.m1905.go.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.m1905.go.BaseApplication;

import unnamed.LogUtils2;

public class TwitterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils2.logWarning("TwitterReceiver onReceive " + intent);
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
    }
}
