/*
 * Mutable holder for a voucher listing: nine int counters on the outer bean and a list of DataBean
 * records, one per voucher. The counters are stored as given and never derived from data, so
 * nothing keeps them consistent with the list's size or with each other. All members are plain
 * getter and setter pairs.
 */
package com.m1905.go.bean.mine;

import java.util.List;

public class CouponPackageBean {

    private int expired_nums;
    private int num;
    private int sumd;
    private int sumg;
    private int sumv;
    private int total;
    private int total_num;
    /**
     * Setting used_nums to 2 and unused_nums to 3 changes neither total_num nor total; a caller
     * that needs a sum must add the values itself.
     */
    private int unused_nums;
    private int used_nums;
    /**
     * getData returns this reference directly, and it stays null until setData runs.
     */
    private List<DataBean> data;

    public int getExpired_nums() {
        return expired_nums;
    }

    public int getNum() {
        return num;
    }

    public int getSumd() {
        return sumd;
    }

    public int getSumg() {
        return sumg;
    }

    public int getSumv() {
        return sumv;
    }

    public int getTotal() {
        return total;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getUnused_nums() {
        return unused_nums;
    }

    public int getUsed_nums() {
        return used_nums;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setExpired_nums(int expired_nums) {
        this.expired_nums = expired_nums;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSumd(int sumd) {
        this.sumd = sumd;
    }

    public void setSumg(int sumg) {
        this.sumg = sumg;
    }

    public void setSumv(int sumv) {
        this.sumv = sumv;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public void setUnused_nums(int unused_nums) {
        this.unused_nums = unused_nums;
    }

    public void setUsed_nums(int used_nums) {
        this.used_nums = used_nums;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Stores one voucher. End times come in two forms, end_time as a String and endtime as an int,
     * and setting one leaves the other unchanged, so code comparing times must pick one of them.
     */
    public static class DataBean {

        private String create_time;
        private String end_time;
        private int endtime;
        private String id;
        /**
         * qtype is an int that defaults to 0, while type_id and type_name are Strings that default
         * to null; the three are stored independently.
         */
        private int qtype;
        private String reg_time;
        private String sold_time;
        private String start_time;
        /**
         * status is a String, so callers must compare it as text rather than as a number.
         */
        private String status;
        private String type_id;
        private String type_name;
        private String update_time;
        private String user_code;
        private String user_name;
        private String voucher_code;
        private String voucher_desc;
        /**
         * The price is a String, so any arithmetic needs parsing by the caller, and parsing fails
         * for a null or non-numeric value.
         */
        private String voucher_price;
        private String voucher_title;

        public String getCreate_time() {
            return create_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getEndtime() {
            return endtime;
        }

        public String getId() {
            return id;
        }

        public int getQtype() {
            return qtype;
        }

        public String getReg_time() {
            return reg_time;
        }

        public String getSold_time() {
            return sold_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStatus() {
            return status;
        }

        public String getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUser_code() {
            return user_code;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getVoucher_code() {
            return voucher_code;
        }

        public String getVoucher_desc() {
            return voucher_desc;
        }

        public String getVoucher_price() {
            return voucher_price;
        }

        public String getVoucher_title() {
            return voucher_title;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setEndtime(int endtime) {
            this.endtime = endtime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQtype(int qtype) {
            this.qtype = qtype;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }

        public void setSold_time(String sold_time) {
            this.sold_time = sold_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUser_code(String user_code) {
            this.user_code = user_code;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setVoucher_code(String voucher_code) {
            this.voucher_code = voucher_code;
        }

        public void setVoucher_desc(String voucher_desc) {
            this.voucher_desc = voucher_desc;
        }

        public void setVoucher_price(String voucher_price) {
            this.voucher_price = voucher_price;
        }

        public void setVoucher_title(String voucher_title) {
            this.voucher_title = voucher_title;
        }
    }
}
