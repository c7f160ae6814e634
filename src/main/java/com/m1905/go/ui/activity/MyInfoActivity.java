/*
 * Shows the signed-in user's code and avatar, and lets the user pick a new avatar through
 * ChangeAvatarDialog. onCreate wires the views and the dialog, reads the current user from
 * BaseApplication, registers a local broadcast receiver and then fills the views. With no
 * signed-in user it shows a login prompt toast and closes. An "action_update_avatar" broadcast
 * makes the receiver reread the user and reload the avatar, so a change made elsewhere shows here
 * without reopening the screen.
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
import com.m1905.go.ui.widget.dialog.ChangeAvatarDialog;

import unnamed.ImageLoader;
import unnamed.ToastUtils;

public class MyInfoActivity extends BaseImmersionActivity implements View.OnClickListener {

    private ImageView ivAvatar;
    private TextView tvId;
    private ChangeAvatarDialog changeAvatarDialog;
    private View progressBar;
    private User user;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Rereads the user on each broadcast instead of keeping the copy from onCreate, so the avatar
     * it loads is the current one.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            user = BaseApplication.getInstance().getCurrentUser();
            if (intent.getAction() == null) return;
            switch (intent.getAction()) {
                case "action_update_avatar":
                    ImageLoader.load(context, user.getAvatar(), ivAvatar, R.drawable.head_account);
                    break;
            }
        }
    };

    public static void open(Context context) {
        context.startActivity(new Intent(context, MyInfoActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        // Views and the dialog must exist before setData writes into tvId and ivAvatar, and before
        // any click or activity result reaches the dialog.
        initWidgets();
        user = BaseApplication.getInstance().getCurrentUser();
        initBroadcast();
        // setData may call finish() when no user is signed in; by then the receiver is registered,
        // and onDestroy removes it.
        setData();
    }

    private void initBroadcast() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_update_avatar");
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    private void initWidgets() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.view_user_avatar).setOnClickListener(this);

        tvId = (TextView) findViewById(R.id.tv_id);
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        progressBar = findViewById(R.id.progress);

        // Built once and reused for every avatar tap; its start and finish callbacks show and hide
        // the progress view.
        changeAvatarDialog = new ChangeAvatarDialog(this);
        changeAvatarDialog.setListener(new ChangeAvatarDialog.ImageUploadListener() {
            @Override
            public void onStart() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setData() {
        if (user == null) {
            ToastUtils.showToastText(getString(R.string.common_login_first));
            finish();
            return;
        }

        tvId.setText(user.getUsercode());
        ImageLoader.load(this, user.getAvatar(), ivAvatar, R.drawable.head_account);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes on to changeAvatarDialog after the base class has seen it,
        // whatever its request code.
        changeAvatarDialog.onActivityResult(requestCode, resultCode, data);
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
            case R.id.view_user_avatar:
                changeAvatarDialog.show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initBroadcast, so the broadcast manager stops
        // delivering to this destroyed activity.
        localBroadcastManager.unregisterReceiver(receiver);
    }

}
