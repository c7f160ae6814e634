/*
 * Home feed contract that loads one typed page into HomeSixType1 and resolves video play
 * addresses, with string and no-argument error callbacks.
 */
package com.m1905.go.ui.contract.home;

import com.m1905.go.bean.featured.HomeSixType1;
import com.m1905.go.bean.mvideo.VideoBean;

public interface HomeContract {

    interface View{
        void onShowData(HomeSixType1 data);
        void onError(String msg);
        void onLoadError();
        void onLoadEnd();
        /**
         * Its trailing two ints and string line up with the videoPlayId and type ints passed to
         * getVideoSoonUrlForPlay.
         */
        void getVideoPlayResultForPlay(boolean success, VideoBean videoBean, int videoplayID, int typetemp, String filmType);
    }

    interface Presenter{
        void getData(int type);
        void getVideoSoonUrlForPlay(String url, String fid, String driverLevel, int videoPlayId, int type);
    }
}
