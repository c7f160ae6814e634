/*
 * Stores the application context for DeviceUtils and registers the tracker whose count
 * AssetReader.shouldReturnToMain reads.
 */
package unnamed;

import android.app.Application;

/**
 * 应用启动时的初始化。
 */
public class AppInitializer {

    public static void init(Application app) {
        DeviceUtils.init(app);
        app.registerActivityLifecycleCallbacks(AssetReader.MAIN_TRACKER);
    }
}
