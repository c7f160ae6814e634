package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.m1905.go.R;

/**
 * Hands a share to its target through Android: a SEND intent with the text and link, aimed at the
 * target app when it is installed (else any app that takes the text), an e-mail SEND intent, or
 * the clipboard for copy link. The result comes back through handleActivityResult.
 */
public class ShareSdk {
    public static final int REQUEST_CODE_SHARE = 0x5A;
    public static final String FACEBOOK = "com.facebook.katana";
    public static final String WHATSAPP = "com.whatsapp";
    public static final String LINE = "jp.naver.line.android";
    public static final String TWITTER = "com.twitter.android";
    public static final String WECHAT = "com.tencent.mm";
    public static final String WEIBO = "com.sina.weibo";
    public static final String QZONE = "com.qzone";

    /** Told which target a share went to, when it was handed on or when it failed. */
    public interface ShareListener {
        void onComplete(String platform);

        void onError(String platform);
    }

    private static ShareSdk instance;
    private ShareListener pendingListener;
    private String pendingPlatform;

    public static synchronized ShareSdk getInstance() {
        if (instance == null) {
            instance = new ShareSdk();
        }
        return instance;
    }

    private static String buildText(ShareParams params) {
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(params.getTitle())) sb.append(params.getTitle()).append('\n');
        if (!StringUtils.isEmpty(params.getText())) sb.append(params.getText()).append('\n');
        if (!StringUtils.isEmpty(params.getShareLink())) sb.append(params.getShareLink());
        return sb.toString().trim();
    }

    public void shareToFacebook(Activity activity, ShareParams params, ShareListener listener) {
        shareToApp(activity, params, FACEBOOK, listener);
    }

    public void shareToWhatsApp(Activity activity, ShareParams params, ShareListener listener) {
        shareToApp(activity, params, WHATSAPP, listener);
    }

    public void shareToLine(Activity activity, ShareParams params, ShareListener listener) {
        shareToApp(activity, params, LINE, listener);
    }

    public void shareToTwitter(Activity activity, ShareParams params, ShareListener listener) {
        shareToApp(activity, params, TWITTER, listener);
    }

    public void shareToEmail(Activity activity, ShareParams params, ShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, buildText(params));
        start(activity, intent, "email", listener);
    }

    /** Puts the link on the clipboard. */
    public void copyLink(Context context, ShareParams params, ShareListener listener) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(params.getTitle(), params.getShareLink()));
        ToastUtils.showToastText(context, context.getString(R.string.share_copy_success));
        if (listener != null) listener.onComplete("copy");
    }

    /** A plain text share aimed at the app pkg when it is installed, else at whatever app the user picks. */
    public void shareText(Activity activity, ShareParams params, String pkg) {
        shareToApp(activity, params, pkg, null);
    }

    private void shareToApp(Activity activity, ShareParams params, String pkg, ShareListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, buildText(params));
        if (pkg != null && activity.getPackageManager().getLaunchIntentForPackage(pkg) != null) {
            intent.setPackage(pkg);
        }
        start(activity, intent, pkg, listener);
    }

    private void start(Activity activity, Intent intent, String platform, ShareListener listener) {
        pendingListener = listener;
        pendingPlatform = platform;
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_SHARE);
        } catch (ActivityNotFoundException e) {
            pendingListener = null;
            ToastUtils.showToastText(activity, activity.getString(R.string.share_no_app));
            if (listener != null) listener.onError(platform);
        }
    }

    /** Reports the share started last to its listener once the target returns. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SHARE && pendingListener != null) {
            pendingListener.onComplete(pendingPlatform);
            pendingListener = null;
        }
    }
}
