/*
 * A broadcast receiver whose onReceive takes no action on the context or intent it is given.
 */
package com.m1905.go.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdateAppDownloadReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
