/*
 * Mutable holder with the shape of AccountLogoutBean plus a wenx_info block, but neither it nor
 * its nested types implement Serializable. InfoBean groups btn_word, title and a list of
 * BaseLogoutBean entries. WenxInfoBean groups title, content, btn_word and an int is_tip. Each
 * field has its own getter and setter, and none is derived from another.
 */
package com.m1905.go.bean.mine;

import java.util.List;

public class LogoutAccountBean {

    private InfoBean info;
    private String menu_title;
    private String tip_title;
    private WenxInfoBean wenx_info;

    public InfoBean getInfo() {
        return info;
    }

    public String getMenu_title() {
        return menu_title;
    }

    public String getTip_title() {
        return tip_title;
    }

    public WenxInfoBean getWenx_info() {
        return wenx_info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setMenu_title(String menu_title) {
        this.menu_title = menu_title;
    }

    public void setTip_title(String tip_title) {
        this.tip_title = tip_title;
    }

    public void setWenx_info(WenxInfoBean wenx_info) {
        this.wenx_info = wenx_info;
    }

    public static class WenxInfoBean {

        private String title;
        /**
         * An int that reads 0 when never set, so an unset value cannot be told apart from an
         * explicit 0.
         */
        private int is_tip;
        private String content;
        private String btn_word;

        public String getTitle() {
            return title;
        }

        public int getIs_tip() {
            return is_tip;
        }

        public String getContent() {
            return content;
        }

        public String getBtn_word() {
            return btn_word;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIs_tip(int is_tip) {
            this.is_tip = is_tip;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setBtn_word(String btn_word) {
            this.btn_word = btn_word;
        }
    }

    /**
     * A separate type from AccountLogoutBean.InfoBean with identical fields, so values cannot be
     * assigned from one to the other without copying each field.
     */
    public static class InfoBean {

        private String btn_word;
        private String title;
        private List<BaseLogoutBean> list;

        public String getBtn_word() {
            return btn_word;
        }

        public String getTitle() {
            return title;
        }
        public List<BaseLogoutBean> getList() {
            return list;
        }

        public void setBtn_word(String btn_word) {
            this.btn_word = btn_word;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setList(List<BaseLogoutBean> list) {
            this.list = list;
        }
    }
}
