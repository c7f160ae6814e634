/*
 * Supplies device and app details: a persistent device ID, build and version strings, and IP
 * addresses. Lookups use the context stored by init and fall back to BaseApplication's instance
 * when init has not run.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.m1905.go.BaseApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 设备与应用信息（请求参数、统计用）。
 */
public class DeviceUtils {

    private static final String KEY_DEVICE_ID = "device_id";
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static Context context() {
        return appContext != null ? appContext : BaseApplication.getInstance();
    }

    /** 本机唯一标识：ANDROID_ID，取不到时生成一个 UUID；首次取得后保存，之后不变。 */
    public static synchronized String getDeviceId() {
        // A stored ID wins, so the value stays the same across launches even if ANDROID_ID later
        // changes. synchronized stops two threads from each creating and storing a different ID.
        String id = SpUtils.getString(KEY_DEVICE_ID, "");
        if (id.isEmpty()) {
            id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id == null || id.isEmpty()) {
                // The fallback is a random UUID with its dashes stripped, leaving 32 hex
                // characters.
                id = UUID.randomUUID().toString().replace("-", "");
            }
            SpUtils.putString(KEY_DEVICE_ID, id);
        }
        return id;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemName() {
        return "Android";
    }

    public static int getSystemVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure of the lookup yields an empty version name.
            return "";
        }
    }

    /** 第一个非回环的 IPv4 地址，没有时返回空串。 */
    public static String getIp() {
        try {
            // Walks interfaces and their addresses in enumeration order and returns the first
            // non-loopback IPv4 address; IPv6 addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Failures are logged and fall through to the empty string.
            LogUtils2.logError("getIp: " + e.getMessage());
        }
        return "";
    }

    /** 含 "wifi-ip"：当前 Wi-Fi 连接的 IPv4 地址。 */
    public static Map<String, String> getNetworkInfo(Context context) {
        Map<String, String> info = new HashMap<>();
        String ip = "";
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm != null && wm.getConnectionInfo() != null) {
            int a = wm.getConnectionInfo().getIpAddress();
            // The int holds the address low byte first, so 0x0100A8C0 prints 192.168.0.1. Masking
            // with 0xff after each shift drops sign extension, and 0 prints 0.0.0.0.
            ip = String.format(Locale.US, "%d.%d.%d.%d", a & 0xff, a >> 8 & 0xff, a >> 16 & 0xff, a >> 24 & 0xff);
        }
        // The key is always present; its value is empty when no Wi-Fi info was available.
        info.put("wifi-ip", ip);
        return info;
    }
}
