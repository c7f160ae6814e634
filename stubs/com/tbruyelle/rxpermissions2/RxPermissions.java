// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2), which the Maven registry does not serve.
// The app only constructs it and hands it to its helper b, so this keeps to a plain callback (no
// RxJava 2): permissions already held are answered at once, the rest are asked of the user through
// the activity's result registry.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RxPermissions {

    public interface Result {
        /** Each asked permission, granted or not. */
        void onResult(Map<String, Boolean> grants);
    }

    private static int nextKey;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(String[] permissions, final Result result) {
        final Map<String, Boolean> grants = new LinkedHashMap<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = isGranted(permission);
            grants.put(permission, granted);
            if (!granted) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.onResult(grants);
            return;
        }
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register("RxPermissions#" + (nextKey++),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> answer) {
                        launcher.get(0).unregister();
                        for (Map.Entry<String, Boolean> e : answer.entrySet()) {
                            grants.put(e.getKey(), Boolean.TRUE.equals(e.getValue()));
                        }
                        result.onResult(grants);
                    }
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }
}
