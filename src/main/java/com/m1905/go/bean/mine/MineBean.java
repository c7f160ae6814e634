/*
 * Aggregates four independent sections: msg_data with an int hotnum, appbox_data with an int
 * isshow, and two lists of ActivityListBean and PosDataBean entries. Each holder is a static
 * nested class with getter and setter pairs, so any section can be built or replaced on its own.
 * Unset object fields read null and unset ints read 0.
 */
package com.m1905.go.bean.mine;

import java.util.List;

public class MineBean {

    private MsgDataBean msg_data;
    private AppboxDataBean appbox_data;
    /**
     * Both list getters return the stored references, so callers that edit a returned list change
     * this bean's contents.
     */
    private List<ActivityListBean> activity_list;
    private List<PosDataBean> pos_data;

    public MsgDataBean getMsg_data() {
        return msg_data;
    }

    public AppboxDataBean getAppbox_data() {
        return appbox_data;
    }

    public List<ActivityListBean> getActivity_list() {
        return activity_list;
    }

    public List<PosDataBean> getPos_data() {
        return pos_data;
    }

    public void setMsg_data(MsgDataBean msg_data) {
        this.msg_data = msg_data;
    }

    public void setAppbox_data(AppboxDataBean appbox_data) {
        this.appbox_data = appbox_data;
    }

    public void setActivity_list(List<ActivityListBean> activity_list) {
        this.activity_list = activity_list;
    }

    public void setPos_data(List<PosDataBean> pos_data) {
        this.pos_data = pos_data;
    }


    /**
     * isshow is an int that defaults to 0 when not set; this class attaches no meaning to any
     * value.
     */
    public static class AppboxDataBean {
        private int isshow;

        public int getIsshow() {
            return isshow;
        }

        public void setIsshow(int isshow) {
            this.isshow = isshow;
        }

    }

    public static class MsgDataBean {
        private int hotnum;

        public int getHotnum() {
            return hotnum;
        }

        public void setHotnum(int hotnum) {
            this.hotnum = hotnum;
        }
    }

    /**
     * needlogin and menu_type are ints stored as given; nothing here checks their range or ties
     * them to url_router.
     */
    public static class ActivityListBean {

        private String icon;
        private String title;
        private String url_router;
        private int needlogin;
        private int menu_type;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl_router() {
            return url_router;
        }

        public int getNeedlogin() {
            return needlogin;
        }

        public int getMenu_type() {
            return menu_type;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl_router(String url_router) {
            this.url_router = url_router;
        }

        public void setNeedlogin(int needlogin) {
            this.needlogin = needlogin;
        }

        public void setMenu_type(int menu_type) {
            this.menu_type = menu_type;
        }

    }

    /**
     * type is an int with no defined set of values in this class; the holder only stores it beside
     * thumb, url_router and title.
     */
    public static class PosDataBean {

        private int type;
        private String thumb;
        private String url_router;
        private String title;

        public int getType() {
            return type;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUrl_router() {
            return url_router;
        }

        public String getTitle() {
            return title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setUrl_router(String url_router) {
            this.url_router = url_router;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
