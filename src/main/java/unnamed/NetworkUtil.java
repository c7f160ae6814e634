/*
 * Reads the active network from the system connectivity service to say whether a connection exists
 * and of which kind. isWifi and isMobileNetwork compare against getNetworkType's strings, with the
 * application instance as context.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.m1905.go.BaseApplication;

/**
 * 网络连接状态。
 */
public class NetworkUtil {

    private static NetworkInfo activeInfo(Context context) {
        // The lookup goes through the application context, whatever context is passed in.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeInfo(BaseApplication.getInstance());
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        return "wifi".equals(getNetworkType(BaseApplication.getInstance()));
    }

    public static boolean isMobileNetwork() {
        return "mobile".equals(getNetworkType(BaseApplication.getInstance()));
    }

    /** "wifi"、"mobile"、其他连接返回 "other"，未连接返回 "none"。 */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // A network that exists but is not connected counts as none, so isWifi and isMobileNetwork
        // are then both false.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            default:
                return "other";
        }
    }
}
