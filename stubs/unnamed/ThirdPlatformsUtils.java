// Stand-in for the app's third-party sign-in (1 = Google, 2 = Facebook): Google Sign-In and
// Facebook Login are services that are not rebuilt here, so no account can sign in and every
// attempt reports the failure that such a service gives when there is no account, through the callback.
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class ThirdPlatformsUtils {
    private ThirdPlatformCallback callback;

    public static ThirdPlatformsUtils create(Activity activity) {
        return new ThirdPlatformsUtils();
    }

    public void init() {
    }

    public void setCallback(ThirdPlatformCallback callback) {
        this.callback = callback;
    }

    public void fetchThirdUser(int type) {
        if (callback != null) {
            String platform = type == 1 ? "Google" : type == 2 ? "Facebook" : "第三方";
            callback.onLoginFailure(new Exception(platform + "登录不可用：本机没有可登录的账号"), type);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
        callback = null;
    }
}
