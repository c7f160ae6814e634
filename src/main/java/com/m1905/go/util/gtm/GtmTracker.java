/*
 * Builds analytics identifiers and reports events and screens. getAppId returns the application's
 * channel name and getUserCode the current user's code. pushFirebaseEvent attaches both, plus the
 * device id, as custom parameters to a Firebase Analytics event. The other push methods only write
 * their arguments to the info log. Every push method declares throws Exception, so callers must
 * catch or rethrow it.
 */
package com.m1905.go.util.gtm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m1905.go.BaseApplication;
import com.m1905.go.bean.User;

import unnamed.DeviceUtils;
import unnamed.LogUtils2;

public class GtmTracker {

    public static String getAppId() {
        return BaseApplication.getInstance().getChannelName();
    }

    public static String getUserCode() {
        User account = BaseApplication.getInstance().getCurrentUser();
        // Three outcomes: "none" when there is no current user, "0" when the user's code is null
        // or empty, and the code itself otherwise.
        return account != null ? (TextUtils.isEmpty(account.getUsercode()) ? "0" : account.getUsercode()) : "none";
    }


    public static void pushEvent(Context context, String eventCategory, String eventAction, String eventLabel) throws Exception {

        LogUtils2.logInfo("gtm push event eventCategory ===> " + eventCategory + " eventAction ===> " + eventAction + " eventLabel ===> " + eventLabel);
    }

    public static void pushEventWithDimension(Context context, String eventCategory, String eventAction, String eventLabel, Object cd4) throws Exception {

        LogUtils2.logInfo("gtm push event eventCategory ===> " + eventCategory + " eventAction ===> " + eventAction + " eventLabel ===> " + eventLabel + " cd4 ===> " + cd4);

    }

    /**
     * FirebaseTracker (Firebase Analytics) - 点击, 定义的事件
     * @param context
     * @param eventCategory 事件名
     * @param eventAction 页面名称
     * @throws Exception
     */
    public static void pushFirebaseEvent(Context context, String eventCategory, String eventAction) throws Exception {
        LogUtils2.logInfo("gtm push event eventCategory ===> " + eventAction + " eventAction ===> ");
        // Takes the application instance rather than the passed context, which this method does
        // not use.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplication.getInstance());
        Bundle params = new Bundle();
        // eventCategory becomes the Firebase event name, while eventAction travels as the pageName
        // parameter. CD1 to CD3 carry the channel name, user code and device id.
        params.putString("pageName", eventAction);
        params.putString("CD1", String.valueOf(getAppId()));
        params.putString("CD2", getUserCode());
        params.putString("CD3", DeviceUtils.getDeviceId());

        mFirebaseAnalytics.logEvent(eventCategory, params);
    }

    public static void pushScreen(Context context, Object screenName) throws Exception {

        LogUtils2.logInfo("gtm push screen ===> " + screenName);
    }

    public static void pushScreenWithDimension(Context context, Object screenName, Object cd4) throws Exception {

        LogUtils2.logInfo("gtm push screen ===> " + screenName + " cd4 ===> " + cd4);
    }

}
