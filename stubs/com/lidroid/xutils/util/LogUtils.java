// Stand-in for xUtils 2 com.lidroid.xutils.util.LogUtils: logcat with the calling class as tag.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    private static String tag() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String name = caller.getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static void e(String content) {
        Log.e(tag(), String.valueOf(content));
    }

    public static void i(String content) {
        Log.i(tag(), String.valueOf(content));
    }
}
