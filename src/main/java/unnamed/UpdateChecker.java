/*
 * Fetches update information off the main thread and reports it to the caller's Handler as a
 * Message whose what code encodes the outcome, with the Update attached, or what -1 on error.
 * Before sending, two Update fields are copied into static UpdateState fields. Static helpers read
 * and write the no-remind version as a string in a private SharedPreferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.util.LogUtils;
import com.m1905.go.bean.Update;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;

import java.util.Observable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateChecker extends Observable {
    private String tag = "";

    public static String readNoRemindVersion(Context context) {
        SharedPreferences settings =
                context.getSharedPreferences("M1905_APP_INFO", Context.MODE_PRIVATE);
        // Falls back to an empty string when nothing was saved under the key.
        String version = settings.getString("M1905_NO_REMIND_UPDATE_VERSION_KEY", "");
        LogUtils2.i("加载noRemindVersion：" + version);
        return version;
    }

    public static void saveNoRemindVersion(Context context, String version) {
        putPreference(context, "M1905_NO_REMIND_UPDATE_VERSION_KEY", version);
        LogUtils2.i("保存不再提示的版本升级：" + version);
    }

    public static void putPreference(Context context, String key, String value) {
        SharedPreferences settings =
                context.getSharedPreferences("M1905_APP_INFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit writes synchronously; its boolean result is not checked.
        editor.commit();
    }

    public void checkUpdate(final Context context, final Handler handler, final boolean isShowAll) {
        tag = UpdateChecker.class.getName();

        // The request runs on the IO scheduler and results are observed on the main thread, so
        // onNext sends its message from the main thread.
        DataManager.getUpdateInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Update>() {

                    @Override
                    public void onNext(Update update) {
                        if (update == null) throw new RuntimeException("数据异常");

                        UpdateState.isbi = update.getIsbi();
                        UpdateState.tytv = update.getTytv();
                        Message msg = new Message();
                        // With isShowAll, needUpdate 2 is reported even when showUpdate is not 1:
                        // needUpdate 2 with forbidden 0 gives what 0, with forbidden 1 gives what
                        // 1; needUpdate 1 gives 3 and needUpdate 0 gives 4.
                        if (isShowAll) {
                            if (update.getNeedUpdate() == 2) {
                                if (update.getForbidden() == 0) {
                                    msg.what = 0;
                                } else {
                                    msg.what = 1;
                                }
                            } else if (update.getNeedUpdate() == 1) {
                                msg.what = 3;
                            } else if (update.getNeedUpdate() == 0) {
                                msg.what = 4;
                            }
                        } else {
                            // Without isShowAll, codes 0 and 1 also require showUpdate 1:
                            // needUpdate 2, showUpdate 1, forbidden 3 yields what 1.
                            if (update.getNeedUpdate() == 2 && update.getShowUpdate() == 1) {
                                if (update.getForbidden() == 0) {
                                    msg.what = 0;
                                } else {
                                    msg.what = 1;
                                }
                            } else if (update.getNeedUpdate() == 1) {
                                msg.what = 3;
                            } else if (update.getNeedUpdate() == 0) {
                                msg.what = 4;
                            }
                        }
                        // The Update is attached whichever code was chosen.
                        msg.obj = update;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void showErrorMsg(String msg) {
                        Message msg1 = new Message();
                        // Errors send what -1 with no attached object; the error text is not
                        // forwarded.
                        msg1.what = -1;
                        handler.sendMessage(msg1);
                    }
                });
    }
}
