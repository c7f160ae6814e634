/*
 * Serializable holder with two levels: top-level menu_title and tip_title strings, plus an
 * InfoBean that groups btn_word, title and a list of BaseLogoutBean entries. Each field has a
 * plain getter and setter, and none is derived from another.
 */
package com.m1905.go.bean.mine;

import java.io.Serializable;
import java.util.List;

public class AccountLogoutBean implements Serializable {


    private InfoBean info;
    private String menu_title;
    private String tip_title;

    public InfoBean getInfo() {
        return info;
    }

    public String getMenu_title() {
        return menu_title;
    }

    public String getTip_title() {
        return tip_title;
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

    /**
     * Serializing the outer bean walks into this InfoBean and its list. Writing fails with
     * NotSerializableException if the list instance or any BaseLogoutBean entry is not
     * serializable at that point.
     */
    public static class InfoBean implements Serializable {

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
