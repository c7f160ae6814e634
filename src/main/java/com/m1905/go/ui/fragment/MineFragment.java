/*
 * Renders the account page from the user held by BaseApplication and sends each tap to a settings,
 * profile, login, VIP, card, history, download or trade screen. notifyView reads the current user
 * and switches the header and VIP card between three states: logged out, logged in without VIP,
 * and active VIP. It therefore needs findView to have bound every view first. MinePresenter is
 * asked for page data at start and on each return to visibility, and it answers through
 * getDatasSuccess, judgeShowVerifyDialog and showError. A local broadcast receiver registered in
 * findView keeps the nickname current and is unregistered in onDestroyView.
 */
package com.m1905.go.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.base.BaseMVPFragment;
import com.m1905.go.bean.User;
import com.m1905.go.bean.VerifyUser;
import com.m1905.go.bean.mine.MineBean;
import com.m1905.go.ui.activity.LoginActivity;
import com.m1905.go.ui.activity.MyDownloadActivity;
import com.m1905.go.ui.activity.MyHistoryActivity;
import com.m1905.go.ui.activity.MyInfoActivity;
import com.m1905.go.ui.activity.MyMsgListActivity;
import com.m1905.go.ui.activity.MyPayTradeActivity;
import com.m1905.go.ui.activity.SettingActivity;
import com.m1905.go.ui.activity.VipProductActivity;
import com.m1905.go.ui.contract.mine.MineContract;
import com.m1905.go.ui.presenter.mine.MinePresenter;
import com.m1905.go.util.gtm.GtmTracker;

import unnamed.DateFormatUtil;
import unnamed.TimeUtil;
import unnamed.ImageLoader;
import unnamed.UserPrefs;
import unnamed.ToastUtils;

public class MineFragment extends BaseMVPFragment<MinePresenter> implements MineContract.View, View.OnClickListener {

    /**
     * Latest page data delivered by the presenter through getDatasSuccess; replaced on every
     * successful fetch.
     */
    private MineBean mineBean;

    private Toolbar toolbar;
    //头部
    private ImageView ivSet, ivMineHeadIcon, ivMineVipIcon; // 设置  头像  vip角标
    private TextView tvNickname, tvMineInfo;         // 昵称  会员信息
    private Button btnLogin, btnRenew;                  //  登录按钮 续费按钮
    private LinearLayout llRenewVip; // vip开通/续费
    private LinearLayout llCard;   // 卡券包
    private ImageView ivVipIcon1;  // vip 标题label
    private TextView tvVipTitle; // 是否开通
    private TextView tvVipInfo; // vip 距离到期时间
    //底部
    private TextView tvHistory; // 历史
    private TextView tvOfflineCache; // 离线缓存
    private TextView tvTransactionHistory; // 交易明细

    private final String TAG_LOG = "MineFragment";

    /**
     * Kept so onDestroyView can unregister the same receiver that findView registered; null once
     * it has been unregistered.
     */
    private BroadcastReceiver nicknameReceiver;

    @Override
    public int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Pads the toolbar for the status bar before the white status bar with dark icons is
        // applied; the header is then drawn once for whoever is logged in at creation.
        ImmersionBar.setTitleBar(getActivity(), toolbar);
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        notifyView();
        LinearLayoutManager ms = new LinearLayoutManager(getContext());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void processLogic() {
        super.processLogic();

        // First fetch of page data; later fetches come from onVisibilityChanged.
        mPresenter.getMineDatas();
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public MinePresenter bindPresenter() {
        return new MinePresenter();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Runs on every return to visibility, so a login, logout or VIP purchase made in another
        // screen shows up here: the header is redrawn from the current user, data is fetched again
        // and a view event is tracked. Any exception is printed rather than thrown, so a tracking
        // or rendering failure does not end the page.
        if (visible) {
            try {
                loadHistory();
                notifyView();
                if (mPresenter != null) {
                    mPresenter.getMineDatas();
                }
                GtmTracker.pushFirebaseEvent(getContext(), "mine_view_android", "我的");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops the receiver from writing into a
        // TextView of a destroyed view; clearing the field prevents a second unregister.
        if (nicknameReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(nicknameReceiver);
            nicknameReceiver = null;
        }
        super.onDestroyView();
    }

    public void notifyView() {
        User currentUser = BaseApplication.getInstance().getCurrentUser();

        // Reset to the non-VIP defaults first; each branch below only turns on what it needs, so a
        // VIP badge, renew button or remaining-time text from an earlier render cannot remain
        // after logout or expiry.
        ivVipIcon1.setImageResource(R.drawable.wode_ic_vip2);
        tvVipTitle.setText(getResources().getString(R.string.mine_info_create_vip));
        btnRenew.setVisibility(View.GONE);
        tvVipInfo.setVisibility(View.GONE);

        ivMineVipIcon.setVisibility(View.GONE);


        if (currentUser != null) {
            // 登录了

            // 设置登录按钮
            btnLogin.setVisibility(View.GONE);

            long nowMillis = TimeUtil.getCurrentTime();

            // 如果开通，并且没过期
            if (currentUser.getM1905_vip() == 1 && currentUser.getVip_end_time() * 1000L > nowMillis) {
                tvMineInfo.setTextColor(getResources().getColor(R.color.font_c89c50));
                String endTime = DateFormatUtil.format(currentUser.getVip_end_time() * 1000L, "MM.dd.yyyy");
                tvMineInfo.setText(String.format(getResString(R.string.mine_vip_until), endTime));
                btnRenew.setVisibility(View.VISIBLE);   // 显示续费按钮

                ivMineVipIcon.setVisibility(View.VISIBLE);
                ImageLoader.load(getContext(), currentUser.getAvatar(), ivMineHeadIcon, R.drawable.wode_ic_vipmoren);


                ivVipIcon1.setImageResource(R.drawable.wode_ic_vip1);
                tvVipTitle.setText(getResString(R.string.mine_vip));

                tvVipInfo.setVisibility(View.VISIBLE);
                // diffSecond holds the milliseconds left. Example: 2 days 5 hours left gives days
                // 2 and hours 5, so the first branch shows 3 days, rounding a partial day up; 5
                // hours left gives days 0 and the hours text; 2 days 30 minutes gives hours 0 and
                // shows 2 days; under one hour leaves the text empty.
                final long diffSecond = currentUser.getVip_end_time() * 1000L - nowMillis;
                final long days = diffSecond / (60L * 60 * 1000 * 24);
                final long hours = (diffSecond / (60L * 60 * 1000)) - days * 24;

                if (days > 0 && hours > 0) {
                    tvVipInfo.setText(String.format(getResString(R.string.mine_vip_days_remainder), days + 1));
                } else if (hours > 0) {
                    tvVipInfo.setText(String.format(getResString(R.string.mine_vip_hours_remainder), hours));
                } else if (days > 0) {
                    tvVipInfo.setText(String.format(getResString(R.string.mine_vip_days_remainder), days));
                } else {
                    tvVipInfo.setText("");
                }

            } else {
                tvMineInfo.setTextColor(getResources().getColor(R.color.font_999999));
                tvMineInfo.setText(getResString(R.string.mine_not_vip));
                ImageLoader.load(getContext(), currentUser.getAvatar(), ivMineHeadIcon, R.drawable.wode_ic_moren);
            }

            String nickName = currentUser.getNickname();
            // Falls back to the account name when no nickname has been set.
            if (TextUtils.isEmpty(nickName)) {
                nickName = currentUser.getUsername();
            }
            tvNickname.setText(nickName);

        } else {
            // 没登录
            btnLogin.setVisibility(View.VISIBLE);
            tvNickname.setText(getResources().getString(R.string.mine_info_nickname_no_login));
            tvMineInfo.setTextColor(getResources().getColor(R.color.font_999999));
            tvMineInfo.setText(getResources().getString(R.string.mine_info_login));
            // Logged-out state: login button shown, placeholder nickname and prompt text, and the
            // default avatar loaded from resources.
            ImageLoader.loadResource(getContext(), R.drawable.wode_ic_moren, ivMineHeadIcon);
        }
    }

    /**
     * 已登录且未实名时请求实名校验
     */
    public void checkVerify() {
        // Does nothing when no presenter is bound or no user is logged in. It skips the request
        // once the user's is_shiming flag is set, which judgeShowVerifyDialog sets after a check
        // that returns no tip info.
        if (mPresenter != null) {
            User user = BaseApplication.getInstance().getCurrentUser();
            if (user == null) {
                return;
            }

            if (user.is_shiming()) {
                return;
            }

            mPresenter.checkVerify();
        }
    }

    /**
     * Returns whether a user is logged in and opens the login screen when none is. Callers also
     * show their own toast on false, so the user gets both.
     */
    private boolean isLogin() {
        if (BaseApplication.getInstance().getCurrentUser() == null) {
            toLogin();
            return false;
        }
        return true;
    }

    /**
     * Unlike checkVerify, a missing user only triggers a toast and the presenter request is still
     * made; only a user already flagged is_shiming stops it.
     */
    private void goVerify() {
        User user = BaseApplication.getInstance().getCurrentUser();
        if (user == null) {
            ToastUtils.showToastText(getResString(R.string.login_first));
        }

        if (user != null && user.is_shiming()) {
            // 已经实名
            return;
        }

        mPresenter.checkVerify();
    }

    private void loadHistory() {
        if (BaseApplication.getInstance().getCurrentUser() != null) {
            BaseApplication.getInstance().getCurrentUser().getUsercode();
        }
    }

    /**
     * Takes no arguments; the fragment reads its state from BaseApplication and the presenter.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void findView() {
        super.findView();
        toolbar = getViewById(R.id.toolbar);
        ivSet = getViewById(R.id.iv_mine_set);
        ivMineHeadIcon = getViewById(R.id.iv_mine_headicon);
        ivMineVipIcon = getViewById(R.id.iv_mine_vip_icon);
        tvNickname = getViewById(R.id.tv_mine_nickname);
        tvMineInfo = getViewById(R.id.tv_mine_info);
        btnLogin = getViewById(R.id.btn_mine_login);
        btnRenew = getViewById(R.id.btn_mine_renew);
        llRenewVip = getViewById(R.id.ll_mine_renew_vip);
        llCard = getViewById(R.id.ll_mine_card);

        ivVipIcon1 = getViewById(R.id.iv_mine_vip_icon1);
        tvVipTitle = getViewById(R.id.tv_mine_vip_title);
        tvVipInfo = getViewById(R.id.tv_mine_vip_info);
        tvHistory = getViewById(R.id.tv_mine_history);
        tvOfflineCache = getViewById(R.id.tv_mine_offline_cache);
        tvTransactionHistory = getViewById(R.id.tv_mine_transaction_history);

        // The receiver is created and stored in the field within the register call, so
        // onDestroyView can release it. On "action_update_nickname" it writes the current user's
        // nickname directly, without the username fallback that notifyView uses, and ignores the
        // broadcast when the view or user is gone.
        LocalBroadcastManager
                .getInstance(getActivity())
                .registerReceiver(nicknameReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        User user = BaseApplication.getInstance().getCurrentUser();
                        if (tvNickname != null && user != null) {
                            tvNickname.setText(user.getNickname());
                        }
                    }
                }, new IntentFilter("action_update_nickname"));
    }

    @Override
    public void initClick() {
        super.initClick();
        ivSet.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        ivMineHeadIcon.setOnClickListener(this);
        btnRenew.setOnClickListener(this);
        llRenewVip.setOnClickListener(this);
        llCard.setOnClickListener(this);

        tvHistory.setOnClickListener(this);
        tvOfflineCache.setOnClickListener(this);
        tvTransactionHistory.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; the VIP open row and the renew button share one case and both
        // lead to toRenew.
        switch (view.getId()) {
            case R.id.iv_mine_set: // 设置
                toSetting();
                break;
            case R.id.iv_mine_headicon: // 头像
                toUserInfo();
                break;
            case R.id.btn_mine_login: // 登录按钮
                toLogin();
                break;
            case R.id.ll_mine_renew_vip: // 立即开通
            case R.id.btn_mine_renew: // 续费
                toRenew();
                break;
            case R.id.ll_mine_card: // 卡券包
                toCard();
                break;
            case R.id.tv_mine_history: //历史
                toHistory();
                break;
            case R.id.tv_mine_offline_cache: //离线缓存
                toOffCache();
                break;
            case R.id.tv_mine_transaction_history: //交易明细
                toTransactionHistory();
                break;
            default:
                break;
        }
    }

    private void toSetting() {
        SettingActivity.open(getActivity());
    }

    /**
     * 开通/续费
     */
    private void toRenew() {
        // When no one is logged in, isLogin has already opened the login screen and the toast
        // explains why. The tracking event is sent only after the VIP screen opens, and a failure
        // there is just printed.
        if (!isLogin()) {
            ToastUtils.showToastText(getContext(),getResString(R.string.login_first));

            return;
        }
        VipProductActivity.open(getContext());
        try {
            GtmTracker.pushEvent(getContext(),"我的","操作","开通VIP会员");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳到卡券包
     */
    private void toCard() {
        // Same login gate as toRenew, then the message list screen opens as the card page,
        // followed by a tracking event.
        if (!isLogin()) {
            ToastUtils.showToastText(getContext(),getResString(R.string.login_first));
            return;
        }
        MyMsgListActivity.open(getContext());
        try {
            GtmTracker.pushEvent(getContext(),"我的","操作","卡券包");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toUserInfo() {
        if (!isLogin()) {
            ToastUtils.showToastText(getContext(),getResString(R.string.login_first));
            return;
        }
        MyInfoActivity.open(getContext());
    }

    private void toLogin() {
        LoginActivity.open(getContext());
    }

    /**
     * Settings and history open without a login check, unlike the profile, VIP, card, download and
     * trade screens.
     */
    private void toHistory() {
        MyHistoryActivity.open(getActivity());
    }

    private void toOffCache() {
        // The download and trade gates use the common login-first string, while the profile, VIP
        // and card gates use their own.
        if (!isLogin()) {
            ToastUtils.showToastText(getContext(),getResString(R.string.common_login_first));
            return;
        }
        MyDownloadActivity.open(getActivity());
    }

    private void toTransactionHistory() {
        if (!isLogin()) {
            ToastUtils.showToastText(getContext(),getResString(R.string.common_login_first));
            return;
        }
        MyPayTradeActivity.open(getActivity());
    }


    @Override
    public void getDatasSuccess(MineBean mineBean) {
        this.mineBean = mineBean;
    }

    @Override
    public void judgeShowVerifyDialog(VerifyUser verifyUser) {
        // A null result is ignored. A result without tip info counts as verified: the state is
        // saved under the user's usercode and the in-memory user is flagged so checkVerify stops
        // asking. Any tip info leads to showVerifyDialog.
        if (verifyUser == null) {
            return;
        }

        if (verifyUser.getTip_info() == null) {
            User user = BaseApplication.getInstance().getCurrentUser();
            if (user != null) {
                UserPrefs.saveVerifyState(mContext, user.getUsercode(), true);
                BaseApplication.getInstance().getCurrentUser().setIs_shiming(true);
            }
            return;
        }

        showVerifyDialog();
    }


    public void showVerifyDialog() {
        // Returns when the fragment is no longer attached to an activity.
        if (getActivity() == null) {
            return;
        }

        User user = BaseApplication.getInstance().getCurrentUser();
        user.is_shiming();
    }


    @Override
    public void showError(Throwable throwable, int type) {
        // Error types 0 and 1 both show the throwable's message as a toast; any other type is
        // silent.
        switch (type) {
            case 0:
                ToastUtils.showToastText(getContext(),throwable.getMessage());
                break;
            case 1:
                ToastUtils.showToastText(getContext(),throwable.getMessage());
                break;
            default:
                break;
        }
    }


    /**
     * Nothing runs when a presenter request finishes.
     */
    @Override
    public void complete() {

    }

}
