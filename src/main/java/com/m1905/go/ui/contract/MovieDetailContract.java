/*
 * Declares the movie detail screen's two sides. Every Presenter method returns void, so each
 * result reaches the screen through a View callback. Those callbacks carry a detail, download or
 * play bean, or an error string.
 */
package com.m1905.go.ui.contract;

import com.m1905.go.bean.movie.DownLoadBean;
import com.m1905.go.bean.movie.MovieDetailBean;
import com.m1905.go.bean.movie.VIPPlayBean;
import com.m1905.go.bean.movie.VodPlayBean;

public interface MovieDetailContract {
    interface Presenter {
        void setCollect(boolean isOnClickCollect, MovieDetailBean bean);
        void getData(String id, String type);
        void getDownLoadUrls(String movieID, String type, String albumID);
        void getVipVideoData(String id, String type);
        void getVodPlayInfo(MovieDetailBean bean);
        /**
         * Takes the same url, fid and driver level strings as HomeContract's
         * getVideoSoonUrlForPlay, without the two trailing ints.
         */
        void getVIPPlayInfo(String url, String fid, String driverLevel);
    }

    interface View {
        void onShowData(MovieDetailBean bean);
        void onShowDownLoadUrls(DownLoadBean bean);
        void onLoadError(String msg);
        void onPlay(VodPlayBean data);
        void onPlayerError(String code);
        void onVipPlay(VIPPlayBean data);
        void onGetVipUrlFailed(String msg);
    }
}
