/*
 * Reads UTF-8 text from assets, passes JSON text through unchanged, and counts live MainActivity
 * instances through lifecycle callbacks. The count moves only after AppInitializer registers
 * MAIN_TRACKER. Until then it stays 0, so shouldReturnToMain answers true.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.m1905.go.ui.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 文本、交给 Gson 前的 JSON 文本，以及 MainActivity 是否还在。
 */
public class AssetReader {

    /** 当前存活的 MainActivity 个数，由 AppInitializer 注册的回调维护。 */
    private static int mainAlive;

    /**
     * Only create and destroy change the count; every other callback is empty.
     */
    static final Application.ActivityLifecycleCallbacks MAIN_TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof MainActivity) {
                // Each instance counts once, so two stacked MainActivity instances give 2, and
                // destroying one leaves 1.
                mainAlive++;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity instanceof MainActivity) {
                mainAlive--;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    /** 没有 MainActivity 在运行（例如从推送或链接直接打开）时返回 true，返回前应先打开主页。 */
    public static boolean shouldReturnToMain() {
        return mainAlive <= 0;
    }

    /** assets 中的 UTF-8 文本，读不到时返回空串。 */
    public static String read(Context context, String fileName) {
        // try-with-resources closes the asset stream on success and on failure.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies 8 KB at a time until read returns -1. The bytes are decoded only once all of
            // them are in, so a multi-byte character split across two chunks stays intact.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils2.logError("AssetReader.read " + fileName + ": " + e.getMessage());
            // Every failure, a missing file included, yields the same empty string that an empty
            // file would.
            return "";
        }
    }

    /** 交给 Gson 之前的 JSON 文本：明文保存与传输，原样返回。 */
    public static String decode(String json) {
        return json;
    }
}
