/*
 * Wall-clock time that can be frozen against later system clock changes by calling register once.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * 当前时间。register 之后按注册时的系统时间加上开机后经过的时长计算，
 * 会员到期判断不受之后改动系统时间的影响。
 */
public class TimeUtil {

    private static long baseWallTime;
    /**
     * -1 means not registered; until then the plain system clock is used.
     */
    private static long baseElapsed = -1;

    public static long getCurrentTime() {
        if (baseElapsed < 0) {
            return System.currentTimeMillis();
        }
        // Example: registered at wall 1000 with elapsed 500; at elapsed 2500 this returns 3000.
        return baseWallTime + SystemClock.elapsedRealtime() - baseElapsed;
    }

    public static synchronized void register(Context context) {
        // Only the first call sets the base; later calls change nothing.
        if (baseElapsed < 0) {
            baseWallTime = System.currentTimeMillis();
            baseElapsed = SystemClock.elapsedRealtime();
        }
    }
}
