/*
 * Account-and-security screen that shows the signed-in user's nickname and avatar, with entries to
 * the info, logout and password-reset screens. The user and whether they signed in through a third
 * party are read once in onCreate. setData runs in every onResume, so the views are refilled each
 * time the screen returns to the front, and the password entry is hidden for third-party sign-ins.
 * A local broadcast receiver updates the nickname or avatar as soon as a broadcast reports a
 * change.
 */
package com.m1905.go.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.bean.User;

import unnamed.ImageLoader;
import unnamed.ToastUtils;
import unnamed.UserPrefs;

public class MySafetyActivity extends BaseImmersionActivity implements View.OnClickListener {

    private ImageView ivAvatar;
    private TextView tvName;
    private User user;
    private View viewPass;
    /**
     * Read from UserPrefs only in onCreate, so a change of sign-in type while this activity exists
     * is not seen.
     */
    private boolean isThirdLogin = false;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Replaces the user field itself, so later onResume calls to setData also use the
            // updated user.
            user = BaseApplication.getInstance().getCurrentUser();
            if (intent.getAction() == null) return;
            switch (intent.getAction()) {
                case "action_update_nickname":
                    tvName.setText(user.getNickname());
                    break;
                case "action_update_avatar":
                    ImageLoader.load(context, user.getAvatar(), ivAvatar, R.drawable.head_account);
                    break;
            }
        }
    };

    public static void open(Context context) {
        context.startActivity(new Intent(context, MySafetyActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_safety);
        initWidgets();
        user = BaseApplication.getInstance().getCurrentUser();
        // Read before the first onResume, because setData uses it to decide whether the password
        // entry is visible.
        isThirdLogin = UserPrefs.isThirdLogin(this);
        initBroadcast();
    }

    private void initBroadcast() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_update_nickname");
        intentFilter.addAction("action_update_avatar");
        intentFilter.addAction("action_update_mobile");
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    private void initWidgets() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.view_account).setOnClickListener(this);
        findViewById(R.id.view_logout).setOnClickListener(this);

        viewPass = findViewById(R.id.view_password);
        viewPass.setOnClickListener(this);

        tvName = (TextView) findViewById(R.id.tv_name);
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If no user is signed in, the first resume shows a toast and finishes the activity before
        // anything is displayed.
        setData();
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.view_account:
                MyInfoActivity.open(this);
                break;
            case R.id.view_logout:
                LogoutAccountActivity.open(this);
                break;
            case R.id.view_password:
                ResetPasswordActivity.open(this);
                break;
        }
    }

    private void setData() {
        // Uses getResString, where MyInfoActivity calls getString for the same message.
        if (user == null) {
            ToastUtils.showToastText(getResString(R.string.common_login_first));
            finish();
            return;
        }

        tvName.setText(user.getNickname());
        ImageLoader.load(this, user.getAvatar(), ivAvatar, R.drawable.head_account);

        // For example, true for a third-party sign-in hides the password entry, and false shows
        // it.
        viewPass.setVisibility(isThirdLogin ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initBroadcast so no broadcast reaches this destroyed
        // activity.
        localBroadcastManager.unregisterReceiver(receiver);
    }

}
