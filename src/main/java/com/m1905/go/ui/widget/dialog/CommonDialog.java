/*
 * Shows a full-screen, undimmed confirmation dialog with a title, a description, a confirm button
 * and an optional cancel button. A Builder collects the texts and options and is stored as a
 * Serializable argument, so onCreate can rebuild the fields from getArguments when the fragment is
 * recreated. Button taps report through CommonCallback and then dismiss, allowing state loss. The
 * close icon and a tap on the backdrop view dismiss without a callback; the backdrop does so only
 * when cancelAble is set.
 */
package com.m1905.go.ui.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.m1905.go.R;

import java.io.Serializable;

public class CommonDialog extends BaseDialogFragment implements View.OnClickListener {
    //标题
    private String title;
    private TextView tvTitle;

    //描述
    private String des;
    private TextView tvDes;

    //取消
    private String cancel;
    private TextView tvDisagree;

    //确定
    private String enter;
    private TextView tvAgree;


    /**
     * Alpha for the vw_common view, taken from the Builder, which defaults it to 0.3.
     */
    private float alpha;
    //分隔线
    private View vLine;
    //是否可消失
    private boolean cancelAble;
    //是否不展示关闭按钮
    private boolean isNotShowCloseBtn;
    //文字展示样式
    private int gravity;

    private static final String BUILDER = "builder";
    /**
     * Not part of the arguments, so after the system recreates the fragment it is null until set
     * again; the buttons then only dismiss.
     */
    private CommonCallback commonCallback;

    /**
     * Without arguments, for example when the constructor is used instead of newInstance, every
     * field keeps its Java default: null texts, alpha 0, gravity 0 and not cancelable.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            Builder builder = (Builder) bundle.getSerializable(BUILDER);
            title = builder.title;
            des = builder.des;
            cancel = builder.cancel;
            enter = builder.enter;
            cancelAble = builder.cancelAble;
            alpha = builder.alpha;
            isNotShowCloseBtn = builder.isNotShowCloseBtn;
            gravity = builder.desGravity;
        }
    }

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvDes = view.findViewById(R.id.tv_desc);
        tvDisagree = view.findViewById(R.id.tv_disagree);
        tvAgree = view.findViewById(R.id.tv_agree);
        vLine = view.findViewById(R.id.view_line);
        // A null or empty cancel text hides both the cancel button and the divider, leaving only
        // the confirm button.
        if (TextUtils.isEmpty(cancel)) {
            tvDisagree.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            tvDisagree.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            tvDisagree.setText(cancel);
        }
        View parent = view.findViewById(R.id.vw_common);
        View iv_common_close = view.findViewById(R.id.iv_common_close);
        parent.setAlpha(alpha);
        parent.setOnClickListener(this);
        // isNotShowCloseBtn defaults to true in the Builder, so the close icon stays hidden unless
        // it is set to false.
        iv_common_close.setVisibility(isNotShowCloseBtn ? View.GONE : View.VISIBLE);
        iv_common_close.setOnClickListener(this);
        tvTitle.setText(title);
        tvDes.setText(des);
        tvTitle.setText(title);
        tvAgree.setText(enter);
        tvDes.setGravity(gravity);
        tvAgree.setOnClickListener(this);
        tvDisagree.setOnClickListener(this);
    }

    /**
     * The Builder goes into the arguments Bundle rather than into fields so it survives
     * recreation; any value added to Builder must itself be serializable.
     */
    public static CommonDialog newInstance(Builder builder) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUILDER, builder);
        CommonDialog dialog = new CommonDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    private void setDialogParams(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // dimAmount 0 leaves the screen behind undimmed, and together with MATCH_PARENT and the
        // transparent background the layout covers the whole window.
        layoutParams.dimAmount = 0.0f;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void dismiss() {
        // Every dismiss path, including the button handlers, goes through
        // dismissAllowingStateLoss, so dismissing after onSaveInstanceState does not throw.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_close:
                //点击关闭按钮
                dismiss();
                break;
            case R.id.tv_agree:
                if (null != commonCallback) {
                    commonCallback.dialogEnter();
                }
                dismiss();
                break;
            case R.id.tv_disagree:
                if (null != commonCallback) {
                    commonCallback.dialogCancel();
                }
                dismiss();
                break;
            default:
                break;
            case R.id.vw_common:
                if (cancelAble) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first because setCancelable reads cancelAble from the arguments;
        // setStyle must come before the dialog is created.
        initData();
        setCancelable(cancelAble);
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // getDialog is non-null here because DialogFragment creates the dialog before it asks for
        // the view.
        View v = inflater.inflate(R.layout.dialog_common, container);
        Window window = getDialog().getWindow();
        if (window != null) {
            //去除dialog默认的title
            window.requestFeature(Window.FEATURE_NO_TITLE);
            setDialogParams(window);
        }
        initView(v);

        return v;
    }

    public void setCommonCallback(CommonCallback callback) {
        this.commonCallback = callback;
    }

    /**
     * Delegates to BaseDialogFragment.show, which already returns early when the fragment is added
     * and catches its own exceptions.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回调
     */
    public interface CommonCallback {
        void dialogEnter();

        void dialogCancel();
    }

    /**
     * bulider模式
     */
    public final static class Builder implements Serializable {
        /**
         * Defaults: not cancelable, close icon hidden, backdrop alpha 0.3 and description
         * left-aligned.
         */
        private String title;
        private String des;
        private String enter;
        private String cancel;
        private boolean cancelAble = false;
        private boolean isNotShowCloseBtn = true;
        private float alpha = .3f;
        private int desGravity = Gravity.LEFT;

        public Builder() {
        }

        /**
         * Sets the three texts every dialog shows; cancel stays null, so the cancel button is
         * hidden unless cancel is called.
         */
        public Builder(String title, String des, String enter) {
            this.title = title;
            this.des = des;
            this.enter = enter;
        }

        public CommonDialog build() {
            return CommonDialog.newInstance(this);
        }

        public Builder cancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder cancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        public Builder des(String des) {
            this.des = des;
            return this;
        }

        public Builder enter(String enter) {
            this.enter = enter;
            return this;
        }

        public Builder setAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * The Gravity constant applies only to the description TextView, for example
         * Gravity.CENTER to center it.
         */
        public Builder setGravity(int gravity) {
            this.desGravity = gravity;
            return this;
        }

        public Builder setIsNotShowCloseBtn(boolean isNotShowCloseBtn) {
            this.isNotShowCloseBtn = isNotShowCloseBtn;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }
    }
}
