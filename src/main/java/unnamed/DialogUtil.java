/*
 * Builds alert dialogs without showing them, so callers must call show. There are two confirm
 * dialogs and a payment-failure dialog that offers retry or cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.m1905.go.R;

/**
 * 确认对话框。
 */
public class DialogUtil {

    public interface OnButtonClickListener {
        void onPositiveButtonClick();

        void onNegativeButtonClick();
    }

    /** 标题、内容、取消按钮文字；确定按钮为“确定”。两个按钮都交给 listener。 */
    public static Dialog createConfirmDialog(Context context, String title, String message, String negative,
                                             DialogInterface.OnClickListener listener) {
        // One listener receives both buttons, so it tells them apart by its which argument,
        // DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.common_confirm, listener)
                .setNegativeButton(negative, listener).create();
    }

    /** 按钮文字由调用方给出。 */
    public static Dialog createConfirmDialog(Context context, String positive, String negative,
                                             final OnButtonClickListener listener) {
        // Each button calls only its own listener method. listener must be non-null, because the
        // lambdas dereference it on click.
        return new AlertDialog.Builder(context).setTitle(R.string.core_dialog_tip)
                .setPositiveButton(positive, (d, w) -> listener.onPositiveButtonClick())
                .setNegativeButton(negative, (d, w) -> listener.onNegativeButtonClick()).create();
    }

    /** 支付失败：重新支付（BUTTON_POSITIVE）或取消（BUTTON_NEGATIVE）。 */
    public static Dialog createPayFailDialog(Context context, DialogInterface.OnClickListener listener) {
        // Retry is the positive button and cancel the negative one, and both reach listener, which
        // tells them apart through which.
        return new AlertDialog.Builder(context).setTitle(R.string.core_pay_fail_title)
                .setMessage(R.string.core_pay_fail_msg)
                .setPositiveButton(R.string.core_pay_retry, listener)
                .setNegativeButton(R.string.common_cancel, listener).create();
    }
}
