/*
 * Wraps a Data whose list holds Lists entries. Lists extends BaseMovie and adds String fields and
 * an int, with several accessors overriding BaseMovie ones. The outer class extends BaseBean and
 * stores the Data reference as given.
 */
package com.m1905.go.bean;

import java.util.List;

public class FlimOperateReleatedBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<Lists> list;

        public List<Lists> getList() {
            return list;
        }

        public void setList(List<Lists> list) {
            this.list = list;
        }
    }

    public static class Lists extends BaseMovie {
        private String areas;
        private String contentid;
        private String cross_img;
        /**
         * free_starttime and free_endtime are plain Strings; no parsing, and no ordering between
         * them, is checked.
         */
        private String free_endtime;
        private String free_starttime;
        private int vipid;

        public String getAreas() {
            return areas;
        }

        @Override
        public String getContentid() {
            return contentid;
        }

        @Override
        public String getCross_img() {
            return cross_img;
        }

        public String getFree_endtime() {
            return free_endtime;
        }

        public String getFree_starttime() {
            return free_starttime;
        }

        @Override
        public int getVipid() {
            return vipid;
        }

        public void setAreas(String areas) {
            this.areas = areas;
        }

        @Override
        public void setContentid(String contentid) {
            this.contentid = contentid;
        }

        @Override
        public void setCross_img(String cross_img) {
            this.cross_img = cross_img;
        }

        public void setFree_endtime(String free_endtime) {
            this.free_endtime = free_endtime;
        }

        public void setFree_starttime(String free_starttime) {
            this.free_starttime = free_starttime;
        }

        public void setVipid(int vipid) {
            this.vipid = vipid;
        }
    }
}
