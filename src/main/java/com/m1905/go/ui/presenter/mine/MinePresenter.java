/*
 * Loads the data for the user's own profile page and checks whether a verification dialog should
 * be shown. Both requests run on an io thread and deliver results on the main thread to the view,
 * if one is attached.
 */
package com.m1905.go.ui.presenter.mine;

import com.m1905.go.BaseApplication;
import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.User;
import com.m1905.go.bean.VerifyUser;
import com.m1905.go.bean.mine.MineBean;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.contract.mine.MineContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter
{
    /**
     * Tag sent with load errors for the page data so the view can tell which request failed.
     */
    public static final int LOAD_DATAS_TAG = 0;
    public static final int LOAD_KEFU_TAG = 1;


    /**
     * Fetches the page data through ExceptionHandler and passes it to getDatasSuccess. Errors go
     * to showError tagged LOAD_DATAS_TAG.
     */
    @Override
    public void getMineDatas()
    {
        addSubscribe(DataManager.getMineDatas().map(new ExceptionHandler<MineBean>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MineBean>() {
                    @Override
                    public void onNext(MineBean mineBean) {
                        if (mvpView != null) mvpView.getDatasSuccess(mineBean);
                    }

                    // super is not called here, so only the view is told about the error.
                    @Override
                    public void showErrorMsg(String msg) {
                        if (mvpView != null) mvpView.showError(new Throwable(msg), LOAD_DATAS_TAG);
                    }
                }));
    }

    /**
     * Asks the server for verification state and lets the view decide whether to show the dialog.
     */
    @Override
    public void checkVerify()
    {
        User user = BaseApplication.getInstance().getCurrentUser();
        if (user != null)
        {
            // With no signed-in user nothing is called.
            addSubscribe(DataManager.checkVerify().map(new ExceptionHandler<VerifyUser>())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<VerifyUser>() {
                        // showErrorMsg is not overridden, so failures get only BaseSubscriber's
                        // default handling.
                        @Override
                        public void onNext(VerifyUser verifyUser) {
                            if (mvpView != null) mvpView.judgeShowVerifyDialog(verifyUser);
                        }
                    }));
        }
    }


}
