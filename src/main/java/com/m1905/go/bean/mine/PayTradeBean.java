/*
 * Holds one page of trade records: int paging values and a count, which outside code can only
 * read, plus an orderlist of OrderListBean records that can be read or replaced. Each record keeps
 * its amount and unit as separate Strings and its time as an int, and no arithmetic or formatting
 * happens here.
 */
package com.m1905.go.bean.mine;

import java.util.List;

/**
 * 描述：交易顺序和交易金额bean
 */

public class PayTradeBean {

    private int count;
    private int pi;
    private int totalpage;
    private int ps;
    private List<OrderListBean> orderlist;

    public int getCount() {
        return count;
    }

    public List<OrderListBean> getOrderlist() {
        return orderlist;
    }

    public int getPi() {
        return pi;
    }

    public int getPs() {
        return ps;
    }

    public int getTotalpage() {
        return totalpage;
    }

    /**
     * Replacing orderlist does not touch count or totalpage, so after this call those values still
     * describe the page they arrived with.
     */
    public void setOrderlist(List<OrderListBean> orderlist) {
        this.orderlist = orderlist;
    }

    public static class OrderListBean {

        /**
         * number and price_unit must be read together, since the value means nothing without its
         * unit; being a String, number must be parsed before any summing.
         */
        private String number;//消费值
        private String sn;
        private String id;
        private String price_unit;//货币单位
        private String note;
        /**
         * time is an int, so whatever it counts must fit within 2147483647; it is 0 when never
         * set.
         */
        private int time;
        private String power;//消费 或 获取
        private String title;

        public String getId() {
            return id;
        }

        public String getNote() {
            return note;
        }

        public String getNumber() {
            return number;
        }

        public String getPower() {
            return power;
        }

        public String getPrice_unit() {
            return price_unit;
        }

        public String getSn() {
            return sn;
        }

        public int getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public void setPrice_unit(String price_unit) {
            this.price_unit = price_unit;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
