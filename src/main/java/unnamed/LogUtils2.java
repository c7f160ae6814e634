/*
 * A static logging front end over the orhanobut Logger. Every method ends in Logger at debug,
 * info, warning or error level, and nothing prints until init() has added the adapter.
 */
package unnamed;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * 日志工具：基于 orhanobut Logger，init() 之后才输出。
 */
public class LogUtils2 {

    private static boolean initialized;

    public static synchronized void init() {
        // This guard keeps repeated calls from adding a second adapter, which would print every
        // line twice.
        if (initialized) {
            return;
        }
        initialized = true;
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false).methodCount(0).tag("m1905").build()));
    }

    public static void d(String msg) {
        // Passing the text as the argument of "%s" keeps any % inside it from being read as a
        // format directive.
        Logger.d("%s", msg);
    }

    public static void i(String msg) {
        Logger.i("%s", msg);
    }

    public static void e(String msg) {
        Logger.e("%s", msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void logDefinition(String msg) {
        d(msg);
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void logInfo(String msg) {
        i(msg);
    }

    public static void logWarning(String msg) {
        Logger.w("%s", msg);
    }

    public static void logError(String msg) {
        e(msg);
    }
}
