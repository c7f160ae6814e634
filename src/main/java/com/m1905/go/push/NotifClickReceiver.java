/*
 * Starts the activity intent carried in the actIntent extra when a broadcast with MessageManager's
 * click action arrives. The wrapped intent is launched only if it explicitly names this app's
 * BaseRouterActivity, and its URI permission grant flags are cleared before launch.
 */
package com.m1905.go.push;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.m1905.go.base.BaseRouterActivity;

import unnamed.LogUtils2;

public class NotifClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils2.info("NotifClickReceiver: " + intent.getAction());
        if (intent.getAction().equals(MessageManager.STATUS_BAR_COVER_CLICK_ACTION)) {
            Intent actIntent = (Intent) intent.getParcelableExtra("actIntent");
            if (actIntent == null) {
                return;
            }
            ComponentName component = actIntent.getComponent();
            // Implicit intents, and explicit ones aimed at another package or class, are ignored.
            if (component == null
                    || !context.getPackageName().equals(component.getPackageName())
                    || !BaseRouterActivity.class.getName().equals(component.getClassName())) {
                return;
            }
            // With the grant bits cleared, the launched activity receives no URI access through
            // this intent.
            actIntent.setFlags(actIntent.getFlags()
                    & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            context.startActivity(actIntent);
        }
    }
}
