/*
 * Typed get and put wrappers over one private SharedPreferences file opened through the
 * application instance, so keys from every caller share one namespace and must not clash. Puts use
 * apply: the value can be read back at once while the disk write happens later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.m1905.go.BaseApplication;

/**
 * 通用 SharedPreferences 读写，全部键值存放在同一个文件中。
 */
public class SpUtils {

    private static final String FILE_NAME = "m1905_sp";

    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * defValue comes back when the key is missing; a key stored as another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
