/*
 * Formats timestamps with the caller's pattern in the default time zone, and durations as mm:ss or
 * HH:mm:ss.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与播放时长的格式化。
 */
public class DateFormatUtil {

    /** 毫秒时间戳按 pattern 格式化（本地时区）。 */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** 毫秒时长：不足一小时为 mm:ss，否则 HH:mm:ss。 */
    public static String formatTime(int millis) {
        return formatTime(millis, millis >= 3600 * 1000);
    }

    /** 播放位置，位数与总时长一致（总时长满一小时则带小时）。 */
    public static String formatProgressTime(int position, int duration) {
        // The hours field follows the total length. For example, position 65,000 ms in a two-hour
        // video prints 00:01:05, not 01:05.
        return formatTime(position, duration >= 3600 * 1000 || position >= 3600 * 1000);
    }

    private static String formatTime(int millis, boolean withHours) {
        // Negative values clamp to 0, and integer division drops leftover milliseconds. For
        // example, 3,725,999 ms becomes 3725 s, printed as 01:02:05.
        int total = Math.max(millis, 0) / 1000;
        int h = total / 3600, m = total / 60 % 60, s = total % 60;
        return withHours ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
