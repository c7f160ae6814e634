/*
 * Wraps one page of comment items. DataEntity holds paging ints and a list of
 * BaseNewHome_MyCommentListBean, and the outer bean exposes it through getData and setData.
 */
package com.m1905.go.bean;

import java.util.List;

public class Comments extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * All four counters are ints that read 0 until set.
         */
        private int comment_number;
        private int pi;
        private int ps;
        private int total_page;
        private List<BaseNewHome_MyCommentListBean> comments;

        public List<BaseNewHome_MyCommentListBean> getComments() {
            return comments;
        }

        /**
         * getCount and setCount read and write comment_number, and getTotalPages and setTotalPages
         * read and write total_page, so the accessor names differ from the field names.
         */
        public int getCount() {
            return comment_number;
        }

        public int getPi() {
            return pi;
        }

        public int getPs() {
            return ps;
        }

        public int getTotalPages() {
            return total_page;
        }

        public void setComments(List<BaseNewHome_MyCommentListBean> comments) {
            this.comments = comments;
        }

        public void setCount(int comment_number) {
            this.comment_number = comment_number;
        }

        public void setPi(int pi) {
            this.pi = pi;
        }

        public void setPs(int ps) {
            this.ps = ps;
        }

        public void setTotalPages(int total_page) {
            this.total_page = total_page;
        }
    }
}
