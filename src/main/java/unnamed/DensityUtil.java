/*
 * Converts dp and sp to pixels, reads screen and status-bar sizes, and guesses whether the soft
 * keyboard is open. The methods without a Context read Resources.getSystem, which reflects the
 * device display rather than the app's own configuration.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

/**
 * 屏幕尺寸与 dp/sp 换算。无 Context 的版本使用系统的显示参数。
 */
public class DensityUtil {

    public static int dp2px(double dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5, which gives 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(double sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the resource was not found, so the height falls back to 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 可见区域比窗口根视图矮出 100dp 以上时认为软键盘在显示。 */
    public static boolean isKeyboardShown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);
        // Measures the gap between the root's height and the bottom of the visible frame. At
        // density 3 the cut-off is 300 px, so a 900 px gap counts as the keyboard shown.
        return root.getHeight() - r.bottom > dp2px(activity, 100);
    }
}
