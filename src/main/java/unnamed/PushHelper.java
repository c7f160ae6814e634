/*
 * Creates the "message_notify" channel on API 26 and later only when it is missing, so prepare can
 * safely run before every notification.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Makes sure the push notification channel exists before a notification is posted.
 */
public class PushHelper {
    public static final String CHANNEL_ID = "message_notify";

    public static void prepare(Context context) {
        // Notification channels exist only from API 26; older versions need none.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null manager is skipped rather than failing.
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推荐通知",
                    NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
