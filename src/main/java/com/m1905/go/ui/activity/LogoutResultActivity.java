/*
 * Shows the outcome of an account logout: a failure or success icon, plus texts and a list taken
 * from the AccountLogoutBean passed in the intent. open and openForResult write the type and the
 * bean as extras, and initDatas reads them back, closing the screen when no type arrived. initView
 * fills every view from the bean, and the toolbar back icon, the result button and system back all
 * lead to MainActivity.openAndJump(this, 4, 0) instead of simply closing.
 */
package com.m1905.go.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.R;
import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.mine.AccountLogoutBean;
import com.m1905.go.ui.adapter.mine.LogoutResultAdapter;
import com.m1905.go.ui.widget.ClickImageView;

public class LogoutResultActivity extends BaseMVPActivity {


    /**
     * Request code passed to startActivityForResult by openForResult.
     */
    public static final int REQUEST_TO_LOGOUT = 11;
    /**
     * Extra keys that only open, openForResult and initDatas use.
     */
    private static final String TYPE_LOGOUT = "type_logout";
    private static final String TYPE_DATA = "type_data";
    /**
     * Select the status icon in initView; any other value leaves the icon as the layout defines
     * it.
     */
    public static final int TYPE_LOGOUT_FAILED = 0;
    public static final int TYPE_LOGOUT_SUCCESSED = 1;
    private Toolbar mtoolBar;
    private ClickImageView civBack;
    private TextView tvTitle;
    private ImageView ivLogoutStatus;
    private TextView tvLogoutStatus;
    private TextView tvLogoutInfo;
    private TextView tvResult;
    /**
     * -1 marks a missing type extra, and initDatas closes the screen on it.
     */
    private int logoutType = -1;
    private AccountLogoutBean accountLogoutBean;
    private RecyclerView rvContent;
    private LogoutResultAdapter logoutResultAdapter;

    public static void open(Context context, int type, AccountLogoutBean accountLogoutBean) {
        Intent intent = new Intent(context, LogoutResultActivity.class);
        intent.putExtra(TYPE_LOGOUT, type);
        intent.putExtra(TYPE_DATA, accountLogoutBean);
        context.startActivity(intent);
    }
    public static void openForResult(Activity activity, int type, AccountLogoutBean accountLogoutBean) {
        Intent intent = new Intent(activity, LogoutResultActivity.class);
        intent.putExtra(TYPE_LOGOUT, type);
        intent.putExtra(TYPE_DATA, accountLogoutBean);
        activity.startActivityForResult(intent, REQUEST_TO_LOGOUT);
    }

    /**
     * No presenter is used; the screen only displays data it was given.
     */
    @Override
    public BasePresenter bindPresenter() {
        return null;
    }

    @Override
    public void findView() {
        mtoolBar = findViewById(R.id.tb_title);
        civBack = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        ivLogoutStatus = findViewById(R.id.iv_logout_status_icon);
        tvLogoutStatus = findViewById(R.id.tv_logout_status);
        tvLogoutInfo = findViewById(R.id.tv_logout_info);
        tvResult = findViewById(R.id.tv_result);
        rvContent = findViewById(R.id.rv_content);
    }

    @Override
    public void initDatas() {
        Intent intent = getIntent();
        if (intent != null) {
            logoutType = intent.getIntExtra(TYPE_LOGOUT, -1);
            // The bean travels as a Serializable extra, so it arrives as a copy.
            accountLogoutBean = (AccountLogoutBean) intent.getSerializableExtra(TYPE_DATA);
        }
        // Only the type is checked here; initView reads the bean and its info object directly.
        if (logoutType == -1) finish();
    }

    @Override
    public void initListener() {
        civBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * super is not called, so back does not finish this screen; it always opens MainActivity with
     * arguments 4 and 0.
     */
    @Override
    public void onBackPressed() {
        MainActivity.openAndJump(this, 4, 0);
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, mtoolBar);
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();

        civBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_gray));
        civBack.setVisibility(View.VISIBLE);

        tvTitle.setText(accountLogoutBean.getMenu_title());
        tvLogoutStatus.setText(accountLogoutBean.getTip_title());
        tvLogoutInfo.setText(accountLogoutBean.getInfo().getTitle());
        tvResult.setText(accountLogoutBean.getInfo().getBtn_word());
        switch (logoutType) {
            case TYPE_LOGOUT_FAILED:
                ivLogoutStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_fail));
                break;
            case TYPE_LOGOUT_SUCCESSED:
                ivLogoutStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_success));
                break;
        }
        // The list shows the entries of the bean's info, handed to the adapter through setNewData.
        logoutResultAdapter = new LogoutResultAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(logoutResultAdapter);
        logoutResultAdapter.setNewData(accountLogoutBean.getInfo().getList());
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_logout_result;
    }

    @Override
    public void processLogic() {

    }
}
