/*
 * Shows diagnostic info in an editable text box so it can be copied: the channel ID and name read
 * from manifest meta-data, the device id, a composite version string and the stored push token. A
 * debug message kept in shared preferences under SP_KEY_FOR_UNKNOWN is appended below. Everything
 * is read once in onCreate and is not refreshed while the screen is open.
 */
package com.m1905.go.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lidroid.xutils.util.LogUtils;
import com.m1905.go.R;

import java.util.Locale;

import unnamed.DeviceUtils;
import unnamed.SpUtils;

public class DeviceActivity extends AppCompatActivity {

    /**
     * Preference key whose stored text is shown as the debug log; "暂无" appears when nothing is
     * stored.
     */
    public static final String SP_KEY_FOR_UNKNOWN = "sp_key_for_unknown";

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, DeviceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);
        updateInfo();
    }

    private void updateInfo() {
        EditText et = (EditText) findViewById(R.id.et_device);
        // Locale.CHINA fixes how %d renders the channel ID regardless of device locale.
        et.setText(String.format(Locale.CHINA,
                "渠道ID: %d\n渠道: %s\nDid: %s\nver: %s\n推送Token: %s",
                getPid(),
                getChannelName(this),
                DeviceUtils.getDeviceId(),
                getVer(),
                SpUtils.getString("M1905_SP_PUSH_TOKEN", "")
        ));
        showUnknownMsg(et);
    }

    private void showUnknownMsg(EditText et) {
        String unknownMsg = SpUtils.getString(SP_KEY_FOR_UNKNOWN, "暂无");
        // Appends straight into the field's editable text; the toString result is discarded.
        et.getText().append("\n Debug日志：" + unknownMsg).toString();
    }

    /**
     * 获取版本名
     *
     * @return 获取版本名
     */
    public String getVersionName() {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取版本号
     *
     * @return 获取版本号
     */
    public int getVersionCode() {
        // 60 is returned when the package lookup throws.
        int versionCode = 60;
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception ignored) {
        }
        return versionCode;
    }

    public int getVersionId() {
        // Fixed 100; it is the first part of getVer.
        return 100;
    }

    public int getPid() {
        int pid = 0;
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            // If the manifest has no meta-data the bundle is null, the exception is logged, and 0
            // is returned.
            pid = bundle.getInt("UMENG_CHANNEL_ID", 0);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return pid;
    }

    public String getVersionMini() {
        return "2016020901";
    }

    public static String getChannelName(Context context) {
        String channelName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key gives null here, while missing meta-data throws and leaves the empty
            // string.
            channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e1) {
            LogUtils.e(e1.getMessage());
        }
        LogUtils.i("channel name :" + channelName);
        return channelName;
    }

    public String getVer() {
        // Joins the three parts with slashes, e.g. version code 250 and name 5.2.0 give
        // "100/250/5.2.0"; failed lookups give "100/60/".
        return getVersionId() + "/" + getVersionCode() + "/" + getVersionName();
    }
}
