/*
 * Helpers for empty checks, highlighted tip text, escaped HTML links and readable byte sizes.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * 字符串工具。
 */
public class StringUtils {

    /** 提示中可点的动作文字的颜色。 */
    private static final int ACTION_COLOR = Color.parseColor("#FFB400");

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Unlike isEmpty, whitespace-only text counts as blank, e.g. "  " is blank but not empty.
     */
    public static boolean isBlank(CharSequence s) {
        return s == null || TextUtils.getTrimmedLength(s) == 0;
    }

    /**
     * 依次拼接 提示 + 动作 + 提示 + 动作，两段动作文字着色。
     */
    public static CharSequence buildSpannable(String tip, String action, String tip2, String action2) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Even indices are tips and odd ones are actions; colour follows the index, so a skipped
        // null part doesn't shift which parts get coloured.
        String[] parts = {tip, action, tip2, action2};
        for (int i = 0; i < parts.length; i++) {
            if (isEmpty(parts[i])) {
                continue;
            }
            int start = sb.length();
            sb.append(parts[i]);
            if (i % 2 == 1) {
                // EXCLUSIVE_EXCLUSIVE keeps the next appended tip from inheriting the colour.
                sb.setSpan(new ForegroundColorSpan(ACTION_COLOR), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    /** 给 Html.fromHtml 用：文字后接一段着色、带下划线的链接文字。 */
    public static String buildHtml(String text, String link) {
        // Both texts are HTML-escaped, so a < or & in them can't break the markup.
        return TextUtils.htmlEncode(text) + "<font color=\"#FFB400\"><u>" + TextUtils.htmlEncode(link) + "</u></font>";
    }

    /** 字节数转成 B/KB/MB/GB，保留一位小数。 */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // Example: 1536 gives 1.5 with unit 0, "1.5KB"; the cap at TB turns 2 x 1024^5 into
        // "2048.0TB". Locale.US always gives a dot as the decimal mark.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
