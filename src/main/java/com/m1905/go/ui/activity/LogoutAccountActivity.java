/*
 * Runs the account-closing screen. processLogic shows a full-screen loading overlay and asks the
 * presenter for page data, and the presenter answers through loadDataSuccess, getMobileSuccess or
 * showError. The logout button works only after the user ticks the agreement icon drawn at the
 * left of tvAgree. Pressing it opens a server-configured dialog or a generic confirm dialog, and
 * logout() then either calls the presenter's checkInfo or opens LogoutAuthActivity, depending on
 * whether a real mobile number is known. logoutSuccess and logoutFail open LogoutResultActivity,
 * and an OK result for REQUEST_TO_LOGOUT finishes this screen with RESULT_OK.
 */
package com.m1905.go.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.bean.mine.AccountLogoutBean;
import com.m1905.go.bean.mine.LogoutAccountBean;
import com.m1905.go.ui.adapter.mine.LogoutResultAdapter;
import com.m1905.go.ui.contract.mine.LogoutAccountContract;
import com.m1905.go.ui.presenter.mine.LogoutAccountPresenter;
import com.m1905.go.ui.widget.ClickImageView;
import com.m1905.go.ui.widget.dialog.CommonDialog;
import com.m1905.go.ui.widget.dialog.LoadingDialog;

import unnamed.DialogUtil;
import unnamed.DrawableClickHelper;
import unnamed.LinkClickSpan;
import unnamed.NetworkUtil;
import unnamed.SpUtils;
import unnamed.ResourceUtil;
import unnamed.ToastUtils;

public class LogoutAccountActivity extends BaseMVPActivity<LogoutAccountPresenter> implements LogoutAccountContract.View, View.OnClickListener {

    /**
     * Request code shared by openForResult and onActivityResult, so both must keep using this
     * constant (value 11).
     */
    public static final int REQUEST_TO_LOGOUT = 0xB;
    private androidx.appcompat.widget.Toolbar mtoolBar;
    private ClickImageView ivLeft;
    private TextView tvTitle, tvTitleTips, tvAgree;
    private Button btnLogout;
    private RecyclerView rvContent;
//页面状态预览
    private View rl_loading_root, rl_error_root;
    public LoadingDialog loadingDialog;
    private ImageView ivNoNetViewIcon;
    private TextView tvNoNetViewError, tvNoNetViewErrorBtn;
    private LogoutResultAdapter logoutResultAdapter;
    /**
     * Starts false, so initView disables the button; only a tap on tvAgree's left drawable flips
     * it.
     */
    private boolean isAgree = false;
    /**
     * Built only when the server sends wenx_info with is_tip equal to 1; while null, the button
     * falls back to the generic confirm dialog.
     */
    private CommonDialog commonDialog;
    /**
     * Filled by getMobileSuccess; an empty realMobile sends logout() to the presenter's checkInfo
     * instead of the verification screen.
     */
    private String mobile = "", realMobile = "", globalcode = "";

    @Override
    public int setContentLayout() {
        return R.layout.activity_logout_account;
    }

    @Override
    public void findView() {
        mtoolBar = findViewById(R.id.tb_title_logout);
        ivLeft = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvTitleTips = findViewById(R.id.tv_title_tips);
        btnLogout = findViewById(R.id.btn_logout);
        tvAgree = findViewById(R.id.tv_agree);
        rvContent = findViewById(R.id.rv_content);
        rl_loading_root = findViewById(R.id.rl_loading_root);
        rl_error_root = findViewById(R.id.rl_error_root);
        ivNoNetViewIcon = findViewById(R.id.iv_error_icon);
        tvNoNetViewError = findViewById(R.id.tv_error_info);
        tvNoNetViewErrorBtn = findViewById(R.id.tv_error_refresh);
    }

    @Override
    public void initDatas() {
        logoutResultAdapter = new LogoutResultAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(logoutResultAdapter);

    }

    @Override
    public void initView() {
        //状态栏颜色
        ImmersionBar.setTitleBar(this, mtoolBar);
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        ivLeft.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back_gray));

        ivLeft.setVisibility(View.VISIBLE);
        String strAgree = getResString(R.string.log_off_read);
        String strBletter = getResString(R.string.log_off_protocol);
        SpannableString ss = new SpannableString(strAgree);
        // Underlines the first occurrence of the protocol text inside the agreement sentence, so
        // log_off_read must contain log_off_protocol; otherwise indexOf gives -1 and the span
        // range is invalid.
        ss.setSpan(new LinkClickSpan(v -> openPrivacyActivity()), strAgree.indexOf(strBletter), strAgree.indexOf(strBletter) + strBletter.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgree.setText(ss);
        // Without LinkMovementMethod the TextView does not pass touches to the clickable span.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        // Transparent highlight keeps the pressed link from being tinted.
        tvAgree.setHighlightColor(getResources().getColor(android.R.color.transparent));
        btnLogout.setEnabled(isAgree);

    }

    private void openPrivacyActivity() {
        AssetProtocolActivity.open(this, "log_off.html", getResString(R.string.log_off_protocol_1905));
    }

    @Override
    public void initListener() {
        ivLeft.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        tvNoNetViewErrorBtn.setOnClickListener(this);
        //是否同意协议
        new DrawableClickHelper.Builder(tvAgree).setListener(new DrawableClickHelper.OnDrawableClickListener() {
            @Override
            public void onDrawableLeftClick(View view) {
                isAgree = !isAgree;
                setAgree();
                // Enabled state is set here rather than in setAgree, so callers of setAgree must
                // update it themselves.
                btnLogout.setEnabled(isAgree);
            }
        }).build();

        // Giving the overlays click listeners makes them consume taps; onClick has no case for
        // their ids, so touches never reach the content underneath.
        rl_error_root.setOnClickListener(this);
        rl_loading_root.setOnClickListener(this);
    }

    /**
     * Swaps the checkbox icon and the button's blue or grey background to match isAgree; the icon
     * is set with intrinsic bounds so it keeps its natural size.
     */
    private void setAgree() {
        Drawable drawable;
        if (isAgree) {
            drawable = getResources().getDrawable(R.drawable.ic_select_pressed);
            btnLogout.setBackground(ResourceUtil.getDrawable(R.drawable.shape_rounded_login_enter_blue));
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_select_normal);
            btnLogout.setBackground(ResourceUtil.getDrawable(R.drawable.shape_rounded_login_enter_grey));
        }

        tvAgree.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void complete() {

    }

    /**
     * Full-screen overlay for the initial load, unlike showLoadingDialog, which floats a dialog
     * over loaded content.
     */
    public void showLoading() {
        rl_error_root.setVisibility(View.GONE);
        rl_loading_root.setVisibility(View.VISIBLE);
    }

    private void showLoadingDialog() {
        // Created once and reused for later checkInfo calls.
        if (loadingDialog == null)
            loadingDialog = LoadingDialog.newIntance(getResString(R.string.common_loading));
        loadingDialog.show(getSupportFragmentManager(), null);
    }

    public void showContent() {
        rl_loading_root.setVisibility(View.GONE);
        rl_error_root.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable e, int type) {
        //loading页面下的三种状态切换
        switch (type) {
            // Types 0 and 1 replace the page with the error overlay, type 3 keeps the page and
            // only toasts the message, and any other type is ignored.
            case 0:
            case 1:
                setNoDataError(e.getMessage());
                break;
            case 3:
                btnLogout.setEnabled(true);
                ToastUtils.showToastText(e.getMessage());
                break;
        }

    }

    @Override
    public void hideLoading() {
        // Dismisses only the dialog; the full-screen overlay is hidden by showContent or replaced
        // by an error view.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    private void setNetError() {
        rl_loading_root.setVisibility(View.GONE);
        rl_error_root.setVisibility(View.VISIBLE);
        rl_error_root.setBackgroundColor(getResources().getColor(R.color.white));
        ivNoNetViewIcon.setImageResource(R.mipmap.ic_nowifi);
        tvNoNetViewError.setText(R.string.common_error_network);
        tvNoNetViewErrorBtn.setVisibility(View.VISIBLE);
    }

    private void setNoDataError(String msg) {
        // When offline, the generic network message replaces the server message.
        if (!NetworkUtil.isNetworkAvailable()) {
            setNetError();
            return;
        }
        rl_loading_root.setVisibility(View.GONE);
        rl_error_root.setVisibility(View.VISIBLE);
        rl_error_root.setBackgroundColor(getResources().getColor(R.color.white));
        ivNoNetViewIcon.setImageResource(R.mipmap.ic_nowifi);
        tvNoNetViewError.setText(msg);
        tvNoNetViewErrorBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 加载成功走这
     *
     * @param result
     */
    @Override
    public void loadDataSuccess(LogoutAccountBean result) {
        tvTitle.setText(result.getMenu_title());
        tvTitleTips.setText(result.getTip_title());
        if (result.getInfo() != null) {
            btnLogout.setText(result.getInfo().getBtn_word());
            if (result.getInfo().getList() != null)
                logoutResultAdapter.setNewData(result.getInfo().getList());
        }
        // The dialog is only built here and shown later from the button click, so a failed load
        // leaves commonDialog null.
        if (result.getWenx_info() != null && result.getWenx_info().getIs_tip() == 1) {
            commonDialog = new CommonDialog.Builder()
                    .title(result.getWenx_info().getTitle())
                    .des(result.getWenx_info().getContent())
                    .enter(result.getWenx_info().getBtn_word())
                    .build();
            commonDialog.setCommonCallback(new CommonDialog.CommonCallback() {
                @Override
                public void dialogEnter() {
                    // Same branching as logout(); TextUtils.isEmpty also treats null as empty.
                    if (TextUtils.isEmpty(realMobile)) {
                        logout();
                    } else {
                        LogoutAuthActivity.open(LogoutAccountActivity.this, mobile, realMobile, globalcode);
                    }
                }

                @Override
                public void dialogCancel() {

                }
            });
        }
    }


    @Override
    public void getMobileSuccess(String mobile, String realMobile, String globalcode) {
        // The loading overlay is hidden here, not in loadDataSuccess, so the page stays covered
        // until the mobile data arrives or an error is shown.
        showContent();
        this.mobile = mobile;
        this.realMobile = realMobile;
        this.globalcode = globalcode;
    }

    /**
     * 注销成功跳转
     *
     * @param result
     */
    @Override
    public void logoutSuccess(AccountLogoutBean result) {
        // The local session is cleared before the result page opens with status 1; logoutFail
        // passes 0 and keeps the session.
        logOut();
        LogoutResultActivity.open(this, 1, result);

    }

    private void logOut() {
        // With no current user nothing is changed, so the avatar counter is not bumped.
        if (BaseApplication.getInstance().getCurrentUser() == null)
            return;
        // Increments a stored avatar counter, for example 4 becomes 5, or 1 when none was saved.
        SpUtils.putInt("USER_AVATAR_VERSION", SpUtils.getInt("USER_AVATAR_VERSION", 0) + 1);
        BaseApplication.getInstance().getCurrentUser().setAvatar("");
        BaseApplication.getInstance().logout(this);
    }

    /**
     * 注销失败跳转
     *
     * @param result
     */
    @Override
    public void logoutFail(AccountLogoutBean result) {
        LogoutResultActivity.open(this, 0, result);

    }

    @Override
    public void processLogic() {
        //请求网络加载数据
        showLoading();
        mPresenter.loadDatas();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_logout:
                // Clicks are ignored unless agreement is ticked, even if another path such as
                // showError type 3 has re-enabled the button.
                if (isAgree) {
                    if (commonDialog != null) {
                        commonDialog.show(getSupportFragmentManager(), null);

                    } else
                        DialogUtil.createConfirmDialog(this, getResString(R.string.common_confirm), getString(R.string.common_cancel), new DialogUtil.OnButtonClickListener() {
                            @Override
                            public void onPositiveButtonClick() {
                                logout();
                            }

                            @Override
                            public void onNegativeButtonClick() {

                            }
                        }).show();
                }
                break;
            case R.id.tv_error_refresh:
                // Retry reruns the whole initial load, including the full-screen overlay.
                processLogic();
                break;

        }
    }

    private void logout() {
        // With no real mobile, a loading dialog covers the screen while the presenter runs
        // checkInfo; hideLoading later dismisses it.
        if (realMobile == null || realMobile.isEmpty()) {
            showLoadingDialog();
            mPresenter.checkInfo();
        } else {
            LogoutAuthActivity.open(LogoutAccountActivity.this, mobile, realMobile, globalcode);
        }

    }


    @Override
    public LogoutAccountPresenter bindPresenter() {
        return new LogoutAccountPresenter();
    }

    /**
     * Plain start; any result this screen sets is not delivered back to the caller.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, LogoutAccountActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; any other result leaves this screen
        // open.
        if (requestCode == REQUEST_TO_LOGOUT && resultCode == Activity.RESULT_OK) {
            toWhere();
        }
    }

    private void toWhere() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Use this variant when the caller needs RESULT_OK after a completed logout; it must be an
     * Activity to receive onActivityResult.
     */
    public static void openForResult(Activity context) {
        context.startActivityForResult(new Intent(context, LogoutAccountActivity.class), REQUEST_TO_LOGOUT);
    }
}
