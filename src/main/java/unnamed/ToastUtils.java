package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.m1905.go.BaseApplication;

/**
 * 吐丝简单封装
 *
 */
public class ToastUtils {
    /**
     * Unused here; only mToast is assigned below.
     */
    private static Toast mCustomToast;
    private static Toast mMineToast;
    //同一个吐丝
    private static Toast mToast;

    /**
     * 默认显示在屏幕底部到离底部偏移200px,需要自定义可查看重载方法
     *
     * @param context 上下文
     * @param strId   字符串资源id
     */
    public static void showToastRes(Context context, @StringRes int strId) {
        // The y offset of 200 is in pixels, measured up from the bottom edge.
        showToastResAt(context, strId, Toast.LENGTH_SHORT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
    }

    /**
     * 设置显示时间，可设置为Toast.LENGTH_LONG别的什么，具体看Toast，默认显示在屏幕底部到离底部偏移200px
     * 需要自定义可查看重载方法
     *
     * @param context  上下文
     * @param strId    字符串资源id
     * @param duration 显示时间，从Toast类看常量
     */
    public static void showToastResDuration(Context context, @StringRes int strId, int duration) {
        showToastResAt(context, strId, duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
    }

    /**
     * @param context  上下文
     * @param strId    字符串资源id
     * @param duration 显示时间，从Toast类看常量
     * @param position 显示的位置，可查看Gravity常量
     * @param xOffset  基于位置的x轴偏移量
     * @param yOffSet  基于位置的Y轴偏移量
     */
    public static void showToastResAt(Context context, @StringRes int strId, int duration,
                                      int position, int xOffset, int yOffSet) {
        String msg = "";
        try {
            // A missing resource id or a null context is caught here. msg stays empty, so
            // showToastAt then shows nothing.
            msg = context.getResources().getString(strId);
        } catch (Exception e) {
        }
        showToastAt(context, msg, duration, position, xOffset, yOffSet);
    }

    /**
     * 吐丝,默认显示在屏幕底部到离底部偏移200px，需要自定义可查看重载方法
     *
     * @param context  上下文
     * @param sequence 文本内容
     */
    public static void showToastText(final Context context, CharSequence sequence) {
        showToastAt(context, sequence, Toast.LENGTH_SHORT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
    }

    /**
     * 重载方法
     *
     * @param sequence 文本内容
     * @param duration 显示时间，从Toast类看常量
     * @param position 显示的位置，可查看Gravity常量
     * @param xOffset  基于位置的x轴偏移量
     * @param yOffSet  基于位置的Y轴偏移量
     */
    public static void showToastAt(final Context context, CharSequence sequence, int duration,
                                   int position, int xOffset, int yOffSet) {
        // A null context or empty text returns silently, with no toast and no error.
        if (context == null || TextUtils.isEmpty(sequence)) {
            return;
        }
        // Each call makes a new toast rather than reusing one, so quick calls may queue several.
        mToast = Toast.makeText(context, sequence, duration);
        mToast.setGravity(position, xOffset, yOffSet);
        mToast.show();
        // Cleared after show so the static field does not keep the toast and its context alive.
        mToast = null;
    }

    /** 无 Context 的版本使用应用的 Context。 */
    public static void showToastText(CharSequence sequence) {
        showToastText(BaseApplication.getInstance(), sequence);
    }

    public static void showToastTextLong(CharSequence sequence) {
        showToastAt(BaseApplication.getInstance(), sequence, Toast.LENGTH_LONG,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
    }

    public static void showToastRes(@StringRes int strId) {
        showToastRes(BaseApplication.getInstance(), strId);
    }

}
