// Stand-in for Firebase Cloud Messaging com.google.firebase.messaging.FirebaseMessagingService: no
// push server. Starting the service with an intent delivers a message: the extra "from" is the
// sender, "notification_title"/"notification_body" the notification part, every other string extra
// a data pair.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            Map<String, String> data = new HashMap<String, String>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && !key.equals("from") && !key.startsWith("notification_")) {
                    data.put(key, (String) value);
                }
            }
            RemoteMessage.Notification notification = null;
            if (extras.containsKey("notification_title") || extras.containsKey("notification_body")) {
                notification = new RemoteMessage.Notification(extras.getString("notification_title"),
                        extras.getString("notification_body"));
            }
            onMessageReceived(new RemoteMessage(extras.getString("from"), data, notification));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }
}
