/*
 * Stores the logged-in user's data as strings and flags in one private preferences file opened
 * through the application context, each write using apply. Getters return "" or false when a key
 * was never written. The password is kept only as a salted PBKDF2 hash, and real-name verification
 * is stored per usercode under a prefixed key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * 登录用户信息的本地存储。同一项有多个写法的方法写同一个键，
 * 各处退出登录时清空的都是这些键。
 */
public class UserPrefs {

    private static final String FILE_NAME = "m1905_user";
    private static final String KEY_USER_JSON = "user_json";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_LAST_ACCOUNT = "last_account";
    private static final String KEY_LOGIN_ACCOUNT = "login_account";
    /** 只有第三方登录成功时写 true，退出时写 false。 */
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_PHONE = "user_phone";
    private static final String KEY_AVATAR = "user_avatar";
    private static final String KEY_PASSWORD = "user_password";
    private static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_UPDATE_INFO = "update_info";
    /**
     * The full key is this prefix plus the usercode, e.g. "real_name_verified_u1".
     */
    private static final String KEY_VERIFY_PREFIX = "real_name_verified_";

    /**
     * Going through getApplicationContext makes any Context, such as an Activity, open the same
     * file without keeping the Activity.
     */
    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply makes the value readable at once and writes it to disk later.
     */
    private static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    private static void put(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    // ---- 用户 JSON（EUser）
    public static void setUserJson(Context context, String json) {
        put(context, KEY_USER_JSON, json);
    }


    public static String getUserJson(Context context) {
        // Gives "" when no user JSON has been stored.
        return sp(context).getString(KEY_USER_JSON, "");
    }

    // ---- 用户名
    public static String getUserName(Context context) {
        return sp(context).getString(KEY_USER_NAME, "");
    }

    public static void setUserName(Context context, String name) {
        put(context, KEY_USER_NAME, name);
    }





    // ---- 账号
    public static String getLastAccount(Context context) {
        return sp(context).getString(KEY_LAST_ACCOUNT, "");
    }

    /**
     * Writes last_account, the key getLastAccount reads; setLoginAccount writes the separate
     * login_account key.
     */
    public static void saveAccount(Context context, String account) {
        put(context, KEY_LAST_ACCOUNT, account);
    }

    public static void setLoginAccount(Context context, String account) {
        put(context, KEY_LOGIN_ACCOUNT, account);
    }

    // ---- 登录状态
    public static void setLoggedIn(Context context, boolean loggedIn) {
        put(context, KEY_LOGGED_IN, loggedIn);
    }


    /** 普通账号登录不写登录状态，只有第三方登录会写 true。 */
    public static boolean isThirdLogin(Context context) {
        // Reads the key setLoggedIn writes; false if it was never written.
        return sp(context).getBoolean(KEY_LOGGED_IN, false);
    }

    /** lg_expire 是秒级 unix 时间，已过去即过期。 */
    public static boolean isLoginExpired(Context context, long lgExpire) {
        // context is not used. lgExpire is in seconds and multiplied into milliseconds, e.g. 100
        // becomes 100000; 0 always counts as expired.
        return lgExpire * 1000L < System.currentTimeMillis();
    }

    // ---- token / id / 其他
    public static void setAccessToken(Context context, String token) {
        put(context, KEY_ACCESS_TOKEN, token);
    }


    public static void setRefreshToken(Context context, String token) {
        put(context, KEY_REFRESH_TOKEN, token);
    }

    public static void setUserId(Context context, String id) {
        put(context, KEY_USER_ID, id);
    }


    public static void setUserPhone(Context context, String phone) {
        put(context, KEY_PHONE, phone);
    }


    public static void setLoginAvatar(Context context, String avatar) {
        put(context, KEY_AVATAR, avatar);
    }

    /** 不存明文：存加盐的 PBKDF2 摘要，写作 "盐:摘要"（Base64）。 */
    public static void setPassword(Context context, String password) {
        try {
            // A new 16-byte salt each call, so storing the same password twice gives different
            // strings.
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            // 10000 iterations and a 256-bit key; checking a password means splitting the stored
            // value at ":" and deriving again with the same salt and parameters. A null password
            // throws NullPointerException from toCharArray.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            put(context, KEY_PASSWORD, Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            // A missing algorithm is rethrown unchecked, so callers get no checked exception.
            throw new IllegalStateException(e);
        }
    }

    public static void setSessionId(Context context, String sessionId) {
        put(context, KEY_SESSION_ID, sessionId);
    }

    public static void putUpdateInfo(Context context, String json) {
        put(context, KEY_UPDATE_INFO, json);
    }

    // ---- 实名认证（按 usercode）
    public static boolean isRealNameVerified(Context context, String usercode) {
        // false for a usercode that was never saved.
        return sp(context).getBoolean(KEY_VERIFY_PREFIX + usercode, false);
    }

    public static void saveVerifyState(Context context, String usercode, boolean verified) {
        put(context, KEY_VERIFY_PREFIX + usercode, verified);
    }
}
