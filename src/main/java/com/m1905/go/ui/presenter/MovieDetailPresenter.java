/*
 * Loads movie detail, playback links, download links and favourite state through DataManager and
 * passes results to the attached view. Each request subscribes on the io scheduler, delivers on
 * the main thread and is registered with addSubscribe. mvpView is checked for null before each
 * view callback, so a response that arrives with no view attached is dropped. Failures are handled
 * either through BaseSubscriber's showErrorMsg hook or by overriding onError and converting the
 * throwable with ExceptionEngine, and each method picks its own view callback for errors.
 */
package com.m1905.go.ui.presenter;

import com.m1905.go.base.BasePresenter;
import com.m1905.go.bean.movie.CollectBean;
import com.m1905.go.bean.movie.DownLoadBean;
import com.m1905.go.bean.movie.MovieDetailBean;
import com.m1905.go.bean.movie.VIPPlayBean;
import com.m1905.go.bean.movie.VodPlayBean;
import com.m1905.go.BaseApplication;
import com.m1905.go.bean.User;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ApiException;
import com.m1905.go.http.error_stream.ExceptionEngine;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.ui.contract.MovieDetailContract;

import unnamed.LogUtils2;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.ToastUtils;

public class MovieDetailPresenter extends BasePresenter<MovieDetailContract.View> implements MovieDetailContract.Presenter {

    @Override
    public void getData(String id, String type) {
        addSubscribe(DataManager.getVodPlayDetail(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MovieDetailBean>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        super.showErrorMsg(msg);
                        if (mvpView != null) {
                            mvpView.onLoadError(msg);
                        }
                        ToastUtils.showToastText(msg);
                    }

                    @Override
                    public void onNext(MovieDetailBean movieDetailBean) {
                        super.onNext(movieDetailBean);
                        if (mvpView != null) {
                            mvpView.onShowData(movieDetailBean);
                        }
                    }
                }));
    }

    @Override
    public void getVodPlayInfo(MovieDetailBean movieDetailBean) {
        // Both ids and the collect type come from the detail, so nothing is requested without it.
        if (movieDetailBean == null) {
            return;
        }
        User user = BaseApplication.getInstance().getCurrentUser();
        // A signed-out user is sent an empty token rather than null.
        addSubscribe(DataManager.getVodPlay(movieDetailBean.getContentid(), movieDetailBean.getFilmid(), user != null ? user.getToken() : "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<VodPlayBean>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        // Playback failures go to onPlayerError only; unlike getData there is no
                        // super call and no toast.
                        if (mvpView != null) {
                            mvpView.onPlayerError(msg);
                        }
                    }

                    @Override
                    public void onNext(VodPlayBean vodPlayBean) {
                        if (mvpView != null) {
                            mvpView.onPlay(vodPlayBean);
                        }
                    }
                }));
    }

    @Override
    public void getDownLoadUrls(String contentid, String videoid, String videotitle) {
        addSubscribe(DataManager.getDownLoadUrls(contentid, videoid, videotitle)
                .map(new ExceptionHandler<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<DownLoadBean>() {

                    @Override
                    public void onError(Throwable e) {
                        ApiException et = ExceptionEngine.handleException(e);
                        LogUtils2.e("getVIPPlayInfo----- = " + et.getMessage());
                    }

                    @Override
                    public void onNext(DownLoadBean downLoadBean) {
                        if (mvpView != null) {
                            mvpView.onShowDownLoadUrls(downLoadBean);
                        }
                    }
                }));
    }

    @Override
    public void getVIPPlayInfo(String videoID, String videoTitle, String type) {
        addSubscribe(DataManager.getVIPPlay(videoTitle, videoID, type)
                .map(new ExceptionHandler<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<VIPPlayBean>() {

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionEngine turns any throwable into an ApiException whose code
                        // selects the view callback.
                        ApiException et = ExceptionEngine.handleException(e);
                        // Codes 1002, 1003 and 1004 go to onPlayerError; every other code goes to
                        // onGetVipUrlFailed.
                        if (et.getCode() == 1003 || et.getCode() == 1002 || et.getCode() == 1004) {
                            if (mvpView != null) {
                                mvpView.onPlayerError(et.getMessage());
                            }
                        } else {
                            if (mvpView != null) {
                                mvpView.onGetVipUrlFailed(et.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onNext(VIPPlayBean vipPlayBean) {
                        if (mvpView != null) {
                            mvpView.onVipPlay(vipPlayBean);
                        }
                    }
                }));
    }

    @Override
    public void getVipVideoData(String id, String type) {
        addSubscribe(DataManager.getVipPlayDetail(id, type)
                .map(new ExceptionHandler<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MovieDetailBean>() {
                    @Override
                    public void showErrorMsg(String msg) {
                        super.showErrorMsg(msg);
                        if (mvpView != null) {
                            mvpView.onLoadError(msg);
                        }
                        ToastUtils.showToastText(msg);
                    }

                    @Override
                    public void onNext(MovieDetailBean movieDetailBean) {
                        super.onNext(movieDetailBean);
                        if (mvpView != null) {
                            mvpView.onShowData(movieDetailBean);
                        }
                    }
                }));
    }

    @Override
    public void setCollect(boolean isCollect, MovieDetailBean movieDetailBean) {
        if (movieDetailBean == null) {
            return;
        }

        addSubscribe(DataManager.setCollect(movieDetailBean.getContentid(), movieDetailBean.getCollect_type(), isCollect)
                .map(new ExceptionHandler<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CollectBean>() {
                    @Override
                    public void onNext(CollectBean collectBean) {
                        super.onNext(collectBean);
                    }
                }));
    }

}
