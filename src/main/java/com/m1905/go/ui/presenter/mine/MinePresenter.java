package com.m1905.go.ui.presenter.mine;

import com.m1905.go.BaseApplication;
import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.User;
import com.m1905.go.ui.contract.mine.MineContract;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter
{
    public static final int LOAD_DATAS_TAG = 0;
    public static final int LOAD_KEFU_TAG = 1;


    @Override
    public void getMineDatas()
    {

    }

    @Override
    public void checkVerify()
    {
        User user = BaseApplication.getInstance().getCurrentUser();
        if (user != null)
        {
            // The is_shiming result is neither stored nor passed to the view. With no signed-in
            // user nothing is called.
            user.is_shiming();
        }
    }


}
