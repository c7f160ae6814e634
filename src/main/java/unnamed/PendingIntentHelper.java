package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * PendingIntents for activities; from Android 6 they are made immutable, as Android 12 requires.
 */
public class PendingIntentHelper {
    public static PendingIntent create(Context context, int requestCode, Intent intent, int flags) {
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}
