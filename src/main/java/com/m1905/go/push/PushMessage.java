/*
 * Serializable bean for one push: six string fields filled from the Firebase data payload, plus
 * string codes for pushType. MessageManager reads the title, description, img, pushType and
 * url_router fields when it builds the notification.
 */
package com.m1905.go.push;

import java.io.Serializable;

public class PushMessage implements Serializable {

    public static final String PUSHITYPE_NONE = "0";        // 无
    public static final String PUSHITYPE_H5 = "8";       // H5
    public static final String PUSHITYPE_CCTV6 = "9";    // cctv6
    public static final String PUSHITYPE_APP = "11";     // App
    public static final String TYPE_PREVIEW = "1";      //预约往期
    /**
     * TYPE_FREE and PUSHITYPE_FREEFILM share the value "2", so a pushType of "2" matches both.
     */
    public static final String TYPE_FREE = "2";         //免费
    public static final String PUSHITYPE_FREEFILM = "2"; // 免费影片
    public static final String PUSHITYPE_VIPFILM = "7";  // vip影片
    public static final String PUSHITYPE_VIDEO = "6";    // 视频
    public static final String PUSHITYPE_SPECIAL = "12";    // 专题
    public static final String PUSHITYPE_PAYVIP = "13";    // 付费专区

    private String description;
    private String filmId;
    private String img;
    /**
     * Compared by value against the PUSHITYPE codes; null or empty means no type, which hides the
     * play icon.
     */
    private String pushType;
    private String title;
    /**
     * Route passed to BaseRouterActivity; when null or empty, the main-page default is used.
     */
    private String url_router;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFilmId() {
        return filmId;
    }

    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl_router() {
        return url_router;
    }

    public void setUrl_router(String url_router) {
        this.url_router = url_router;
    }
}
