// Stand-in for the Sohu Changyan (Cyan) SDK com.sohu.cyan.android.sdk.api.CyanSdk: no comment
// service here; the signed-in account is only recorded in local preferences.
package com.sohu.cyan.android.sdk.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;

public class CyanSdk {
    private static CyanSdk instance;
    private final SharedPreferences prefs;

    private CyanSdk(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("cyan_sdk_account", Context.MODE_PRIVATE);
    }

    public static synchronized CyanSdk getInstance(Context context) {
        if (instance == null) {
            instance = new CyanSdk(context);
        }
        return instance;
    }

    public void setAccountInfo(AccountInfo accountInfo, CallBack callBack) throws CyanException {
        if (accountInfo == null || accountInfo.isv_refer_id == null || accountInfo.isv_refer_id.isEmpty()) {
            CyanException e = new CyanException("账号信息为空", CyanException.CE_NOT_LOGIN);
            if (callBack != null) {
                callBack.error(e);
            }
            return;
        }
        // This stub only saves the account to local preferences, where the Changyan SDK signs it
        // in with its server.
        prefs.edit()
                .putString("isv_refer_id", accountInfo.isv_refer_id)
                .putString("nickname", accountInfo.nickname)
                .putString("img_url", accountInfo.img_url)
                .apply();
        if (callBack != null) {
            callBack.success();
        }
    }

    public void logOut() throws CyanException {
        prefs.edit().clear().apply();
    }
}
