/*
 * Pins font scale to 1 so text ignores the system font-size setting. It does this either by
 * wrapping a base context or by rewriting an existing context's resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 应用的显示配置：字体大小不随系统设置缩放（fontScale 固定为 1）。
 */
public class ConfigHelper {

    public static void init(Context context) {
        apply(context);
    }

    /** attachBaseContext 时使用：返回 fontScale 为 1 的 Context。 */
    public static Context wrap(Context base) {
        // Works on a copy, so base's own configuration is untouched. When the scale is already 1,
        // base itself is returned.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        if (config.fontScale == 1f) {
            return base;
        }
        config.fontScale = 1f;
        return base.createConfigurationContext(config);
    }

    /** 把已有 Context 的资源配置改回 fontScale 为 1。 */
    @SuppressWarnings("deprecation")
    public static void apply(Context context) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1f) {
            config.fontScale = 1f;
            // Changes the resources' own Configuration object in place, then pushes it through
            // updateConfiguration so those resources use the new scale.
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}
