/*
 * Holds a page address, a background colour, an access token and three button or menu
 * descriptions. The outer bean and its three nested beans all implement Android's Parcelable, so
 * the whole set can be passed between components. writeToParcel flattens fields in a fixed order
 * and each Parcel constructor, called through CREATOR, reads them back in that same order; the
 * outer bean nests the three child beans through writeParcelable and readParcelable.
 */
package com.m1905.go.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：配置conf接口返回值
 */

public class WeexBean implements Parcelable {

    private String wex_url;
    private LtBtnBean lt_btn;
    private MidMenuBean mid_menu;
    private RtBtnBean rt_btn;
    private String bg_colr;
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getBg_colr() {
        return bg_colr;
    }

    public LtBtnBean getLt_btn() {
        return lt_btn;
    }

    public MidMenuBean getMid_menu() {
        return mid_menu;
    }

    public RtBtnBean getRt_btn() {
        return rt_btn;
    }

    public String getWex_url() {
        return wex_url;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setBg_colr(String bg_colr) {
        this.bg_colr = bg_colr;
    }

    public void setLt_btn(LtBtnBean lt_btn) {
        this.lt_btn = lt_btn;
    }

    public void setMid_menu(MidMenuBean mid_menu) {
        this.mid_menu = mid_menu;
    }

    public void setRt_btn(RtBtnBean rt_btn) {
        this.rt_btn = rt_btn;
    }

    public void setWex_url(String wex_url) {
        this.wex_url = wex_url;
    }

    /**
     * LtBtnBean and RtBtnBean hold the same four strings; as separate classes, each is restored by
     * its own CREATOR, found from the class name that writeParcelable records.
     */
    public static class LtBtnBean implements Parcelable {

        private String word; //标题
        private String wd_colr; //标题颜色
        private String btn_icon;
        private String btn_clkevt;

        public String getBtn_clkevt() {
            return btn_clkevt;
        }

        public String getBtn_icon() {
            return btn_icon;
        }

        public String getWd_colr() {
            return wd_colr;
        }

        public String getWord() {
            return word;
        }

        public void setBtn_clkevt(String btn_clkevt) {
            this.btn_clkevt = btn_clkevt;
        }

        public void setBtn_icon(String btn_icon) {
            this.btn_icon = btn_icon;
        }

        public void setWd_colr(String wd_colr) {
            this.wd_colr = wd_colr;
        }

        public void setWord(String word) {
            this.word = word;
        }

        /**
         * Returns 0 because no field is a file descriptor; only plain strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order word, wd_colr, btn_icon, btn_clkevt must match the read order in the
            // Parcel constructor exactly; swapping two lines on one side only puts each value
            // silently into the other's field.
            dest.writeString(this.word);
            dest.writeString(this.wd_colr);
            dest.writeString(this.btn_icon);
            dest.writeString(this.btn_clkevt);
        }

        /**
         * The empty constructor leaves every field null, for building an instance through the
         * setters.
         */
        public LtBtnBean() {
        }

        public LtBtnBean(Parcel in) {
            this.word = in.readString();
            this.wd_colr = in.readString();
            this.btn_icon = in.readString();
            this.btn_clkevt = in.readString();
        }

        /**
         * Android looks up this static CREATOR field by name when readParcelable rebuilds the
         * bean, and unparcelling fails without it.
         */
        public static final Creator<LtBtnBean> CREATOR = new Creator<LtBtnBean>() {
            @Override
            public LtBtnBean createFromParcel(Parcel source) {
                return new LtBtnBean(source);
            }

            @Override
            public LtBtnBean[] newArray(int size) {
                // newArray only allocates an array of nulls of the requested size; it does not
                // read from any parcel.
                return new LtBtnBean[size];
            }
        };
    }

    public static class MidMenuBean implements Parcelable {

        private String word; //标题
        private String wd_colr;
        private String menu_icon;

        public String getMenu_icon() {
            return menu_icon;
        }

        public String getWd_colr() {
            return wd_colr;
        }

        public String getWord() {
            return word;
        }

        public void setMenu_icon(String menu_icon) {
            this.menu_icon = menu_icon;
        }

        public void setWd_colr(String wd_colr) {
            this.wd_colr = wd_colr;
        }

        public void setWord(String word) {
            this.word = word;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // MidMenuBean writes three strings, word, wd_colr and menu_icon, and its constructor
            // reads the same three in the same order.
            dest.writeString(this.word);
            dest.writeString(this.wd_colr);
            dest.writeString(this.menu_icon);
        }

        public MidMenuBean() {
        }

        public MidMenuBean(Parcel in) {
            this.word = in.readString();
            this.wd_colr = in.readString();
            this.menu_icon = in.readString();
        }

        public static final Creator<MidMenuBean> CREATOR = new Creator<MidMenuBean>() {
            @Override
            public MidMenuBean createFromParcel(Parcel source) {
                return new MidMenuBean(source);
            }

            @Override
            public MidMenuBean[] newArray(int size) {
                return new MidMenuBean[size];
            }
        };
    }

    public static class RtBtnBean implements Parcelable {

        private String word; //标题
        private String wd_colr;
        private String btn_icon;
        private String btn_clkevt;

        public String getBtn_clkevt() {
            return btn_clkevt;
        }

        public String getBtn_icon() {
            return btn_icon;
        }

        public String getWd_colr() {
            return wd_colr;
        }

        public String getWord() {
            return word;
        }

        public void setBtn_clkevt(String btn_clkevt) {
            this.btn_clkevt = btn_clkevt;
        }

        public void setBtn_icon(String btn_icon) {
            this.btn_icon = btn_icon;
        }

        public void setWd_colr(String wd_colr) {
            this.wd_colr = wd_colr;
        }

        public void setWord(String word) {
            this.word = word;
        }

        /**
         * Here the no-arg constructor sits before describeContents, but member order in the class
         * has no effect on parcelling; only the order of the write and read calls matters.
         */
        public RtBtnBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.word);
            dest.writeString(this.wd_colr);
            dest.writeString(this.btn_icon);
            dest.writeString(this.btn_clkevt);
        }

        public RtBtnBean(Parcel in) {
            this.word = in.readString();
            this.wd_colr = in.readString();
            this.btn_icon = in.readString();
            this.btn_clkevt = in.readString();
        }

        public static final Creator<RtBtnBean> CREATOR = new Creator<RtBtnBean>() {
            @Override
            public RtBtnBean createFromParcel(Parcel source) {
                return new RtBtnBean(source);
            }

            @Override
            public RtBtnBean[] newArray(int size) {
                return new RtBtnBean[size];
            }
        };
    }

    public WeexBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.wex_url);
        // writeParcelable writes each child's class name before its fields, or a null marker when
        // the child is null, so a missing button comes back as null after the round trip.
        dest.writeParcelable(this.lt_btn, flags);
        dest.writeParcelable(this.mid_menu, flags);
        dest.writeParcelable(this.rt_btn, flags);
        // bg_colr and access_token come after the three children, so any new field must be added
        // at the same position on both the write and the read side.
        dest.writeString(this.bg_colr);
        dest.writeString(this.access_token);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: wex_url, then the three children, then
     * bg_colr and access_token. Each child is read with its own class's loader, so its class can
     * be found from the name written ahead of it.
     */
    public WeexBean(Parcel in) {
        this.wex_url = in.readString();
        this.lt_btn = in.readParcelable(LtBtnBean.class.getClassLoader());
        this.mid_menu = in.readParcelable(MidMenuBean.class.getClassLoader());
        this.rt_btn = in.readParcelable(RtBtnBean.class.getClassLoader());
        this.bg_colr = in.readString();
        this.access_token = in.readString();
    }

    /**
     * Rebuilds a WeexBean from a parcel through the Parcel constructor, which in turn rebuilds
     * each non-null child.
     */
    public static final Parcelable.Creator<WeexBean> CREATOR = new Parcelable.Creator<WeexBean>() {
        @Override
        public WeexBean createFromParcel(Parcel source) {
            return new WeexBean(source);
        }

        @Override
        public WeexBean[] newArray(int size) {
            return new WeexBean[size];
        }
    };
}
