/*
 * Models a VIP purchase screen: a PrivilegeBean with descriptive text and icon entries, and a
 * ProductBean with priced ListBean entries in list and more_list. Every nested MultiItemEntity
 * type returns one fixed TYPE_ constant from getItemType, so instances of different types can sit
 * in one multi-type adapter list and each gets its own layout. TVProductTitleBean and
 * TVProductDexBean are built through constructors that take more_title and more_des strings, the
 * same kinds of values ProductBean carries, so code can add extra rows drawn from a product
 * section.
 */
package com.m1905.go.bean.vip;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class VipProductBean {

    /**
     * View-type codes, each returned by exactly one nested class: ProductBean 0, PrivilegeBean 1,
     * ProductBean.ListBean 2, TVProductTitleBean 3, TVProductDexBean 4; they must stay distinct
     * for the adapter to tell rows apart.
     */
    public static final int TYPE_PRODUCT = 0;
    public static final int TYPE_PRIVILEGE = 1;
    public static final int TYPE_PRODUCT_CONTENT = 2;
    public static final int TYPE_TV_PRODUCT_TITLE = 3;
    public static final int TYPE_TV_PRODUCT_DEX = 4;

    private PrivilegeBean privilege;
    private ProductBean product;

    public PrivilegeBean getPrivilege() {
        return privilege;
    }

    public ProductBean getProduct() {
        return product;
    }

    /**
     * Privilege section: title and description text, four further text fields, and a list of name
     * and icon entries of its own ListBean type, which is separate from ProductBean.ListBean.
     */
    public static class PrivilegeBean implements MultiItemEntity {
        private String title;
        private String des;
        private String problems;
        private String monthlyprotocol;
        private String surrender;
        private String payprotocol;
        private List<ListBean> list;

        public String getDes() {
            return des;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getMonthlyprotocol() {
            return monthlyprotocol;
        }

        public String getPayprotocol() {
            return payprotocol;
        }

        public String getProblems() {
            return problems;
        }

        public String getSurrender() {
            return surrender;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int getItemType() {
            // Constant whatever the content, so every privilege section uses the same row type.
            return TYPE_PRIVILEGE;
        }

        public static class ListBean {
            private String name;
            private String icon;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Product section: header text, def_index, and two lists of the same ListBean type, so entries
     * in list and more_list can use the same TYPE_PRODUCT_CONTENT row.
     */
    public static class ProductBean implements MultiItemEntity{
        private String title;
        private String des;
        private int def_index;
        private String more_title;
        private String more_word;
        private String more_des;
        private List<ListBean> list;
        /**
         * more_des_list holds several description lines as strings, next to the single more_des
         * string.
         */
        private List<String> more_des_list;
        private List<ListBean> more_list;

        public int getDef_index() {
            return def_index;
        }

        public String getDes() {
            return des;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getMore_des() {
            return more_des;
        }

        public List<String> getMore_des_list() {
            return more_des_list;
        }

        public List<ListBean> getMore_list() {
            return more_list;
        }

        public String getMore_title() {
            return more_title;
        }

        public String getMore_word() {
            return more_word;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Unlike the other nested classes read from this model, ProductBean has a setter for every
         * field, so its contents can be changed after it is built.
         */
        public void setDef_index(int def_index) {
            this.def_index = def_index;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setMore_des(String more_des) {
            this.more_des = more_des;
        }

        public void setMore_des_list(List<String> more_des_list) {
            this.more_des_list = more_des_list;
        }

        public void setMore_list(List<ListBean> more_list) {
            this.more_list = more_list;
        }

        public void setMore_title(String more_title) {
            this.more_title = more_title;
        }

        public void setMore_word(String more_word) {
            this.more_word = more_word;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int getItemType() {
            return TYPE_PRODUCT;
        }

        /**
         * One purchasable product; every price field is a string, so no arithmetic or formatting
         * happens in this class.
         */
        public static class ListBean implements MultiItemEntity {
            private String title;
            private String description;
            private String thumb;
            private String product_tag;
            private String oprice;
            private String price_unit;
            private String price;
            private String show_price;
            private String googlepayid;
            private String applepayid;
            private String product_code;
            private String note;
            private String pos_tag;
            /**
             * A single string rather than a parsed list, so any splitting is left to callers;
             * is_default below is an int that reads 0 until assigned.
             */
            private String paymentid_list;
            private int is_default;

            public String getApplepayid() {
                return applepayid;
            }

            public String getDescription() {
                return description;
            }

            public String getGooglepayid() {
                return googlepayid;
            }

            public int getIs_default() {
                return is_default;
            }

            public String getNote() {
                return note;
            }

            public String getOprice() {
                return oprice;
            }

            public String getPaymentid_list() {
                return paymentid_list;
            }

            public String getPos_tag() {
                return pos_tag;
            }

            public String getPrice() {
                return price;
            }

            public String getPrice_unit() {
                return price_unit;
            }

            public String getProduct_code() {
                return product_code;
            }

            public String getProduct_tag() {
                return product_tag;
            }

            public String getShow_price() {
                return show_price;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            /**
             * googlepayid is the only field of this entry with a setter, so it can be replaced
             * after the entry is loaded.
             */
            public void setGooglepayid(String googlepayid) {
                this.googlepayid = googlepayid;
            }

            @Override
            public int getItemType() {
                // Every product entry reports TYPE_PRODUCT_CONTENT, whatever its is_default or tag
                // values.
                return TYPE_PRODUCT_CONTENT;
            }
        }
    }

    /**
     * Title row built explicitly from a title and description pair; setters allow both to change
     * afterwards.
     */
    public static class TVProductTitleBean implements MultiItemEntity {

        private String more_title;
        private String more_des;

        public TVProductTitleBean(String more_title, String more_des) {
            this.more_title = more_title;
            this.more_des = more_des;
        }

        public String getMore_des() {
            return more_des;
        }

        public String getMore_title() {
            return more_title;
        }

        public void setMore_des(String more_des) {
            this.more_des = more_des;
        }

        public void setMore_title(String more_title) {
            this.more_title = more_title;
        }

        @Override
        public int getItemType() {
            return TYPE_TV_PRODUCT_TITLE;
        }
    }

    /**
     * Description-only row holding one more_des string; it reports TYPE_TV_PRODUCT_DEX.
     */
    public static class TVProductDexBean implements MultiItemEntity {

        private String more_des;

        public TVProductDexBean(String more_des) {
            this.more_des = more_des;
        }

        public String getMore_des() {
            return more_des;
        }

        public void setMore_des(String more_des) {
            this.more_des = more_des;
        }

        @Override
        public int getItemType() {
            return TYPE_TV_PRODUCT_DEX;
        }
    }
}
