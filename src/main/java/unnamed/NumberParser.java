/*
 * Parses trimmed strings into numbers, turning any failure into a fallback value.
 */
package unnamed;

/**
 * 字符串转数字，空值或格式不对时返回默认值（未给默认值时为 0）。
 */
public class NumberParser {

    public static int parseInt(String s) {
        return parseIntOrDefault(s, 0);
    }

    public static int parseIntOrDefault(String s, int def) {
        try {
            // Trimming accepts " 12 ". A null input throws inside the try and so also gives the
            // default, as does an overflow such as "3000000000".
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0D;
        }
    }

    public static float parseFloat(String s, float def) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return def;
        }
    }
}
