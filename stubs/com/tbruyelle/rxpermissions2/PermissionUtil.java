// Stand-in for the app's permission helper kept under the RxPermissions 2 package
// (com.tbruyelle.rxpermissions2, not served by the Maven registry): asks for the camera or
// storage permissions and reports the outcome to the caller's callback.
package com.tbruyelle.rxpermissions2;

import android.Manifest;
import android.os.Build;

import java.util.Map;

public class PermissionUtil {

    /** Told the outcome for each permission asked. */
    public interface RequestEachPermission {
        void onRequestPermissionSuccess(String permission);

        void onRequestPermissionFailure(String permission);
    }

    /** Told whether every permission asked was granted. */
    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure();
    }

    /** Camera. */
    public static void launchCamera(final RequestEachPermission callback, RxPermissions rxPermissions) {
        rxPermissions.request(new String[]{Manifest.permission.CAMERA}, new RxPermissions.Result() {
            @Override
            public void onResult(Map<String, Boolean> grants) {
                for (Map.Entry<String, Boolean> grant : grants.entrySet()) {
                    if (grant.getValue()) {
                        callback.onRequestPermissionSuccess(grant.getKey());
                    } else {
                        callback.onRequestPermissionFailure(grant.getKey());
                    }
                }
            }
        });
    }

    /**
     * Reading and writing shared storage. From Android 13 on the platform has no such permission
     * to grant (app storage and the system pickers need none), so nothing is asked there.
     */
    public static void externalStorage(final RequestPermission callback, RxPermissions rxPermissions) {
        String[] permissions = Build.VERSION.SDK_INT >= 33 ? new String[0]
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        rxPermissions.request(permissions, new RxPermissions.Result() {
            @Override
            public void onResult(Map<String, Boolean> grants) {
                if (!grants.containsValue(Boolean.FALSE)) {
                    callback.onRequestPermissionSuccess();
                } else {
                    callback.onRequestPermissionFailure();
                }
            }
        });
    }
}
