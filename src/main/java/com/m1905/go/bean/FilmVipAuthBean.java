/*
 * Wraps one Data object under a class extending BaseBean. Data gathers an int code, an int id, a
 * long rightleft and ten String fields, each reachable only through its getter and setter. Nothing
 * is validated or derived: a setter stores its argument as is and the matching getter returns it.
 * Unset Strings read as null and unset numbers read as 0.
 */
package com.m1905.go.bean;

public class FilmVipAuthBean extends BaseBean {
    /**
     * Null until setData runs, so getData().getCode() on a fresh instance throws
     * NullPointerException.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Data is a static nested class that does not extend BaseBean, so this code field is its
         * own and is separate from anything the outer object inherits.
         */
        private int code;
        private String downloadfile;
        private String drmcontent;
        private String hdUrl;
        private int id;
        private String palyurl;
        /**
         * rightleft is the only long field, so it can hold values beyond the int range, such as
         * 3000000000, that the int fields cannot.
         */
        private long rightleft;
        private String sessionId;
        private String shdUrl;
        private String soonUrl;
        private String ticket;
        private String title;
        /**
         * turnoff is a String, not a boolean, so its contents are not interpreted here.
         */
        private String turnoff;

        public int getCode() {
            return code;
        }

        public String getDownloadfile() {
            return downloadfile;
        }

        public String getDrmcontent() {
            return drmcontent;
        }

        public String getHdUrl() {
            return hdUrl;
        }

        public int getId() {
            return id;
        }

        public String getPalyurl() {
            return palyurl;
        }

        public long getRightleft() {
            return rightleft;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getShdUrl() {
            return shdUrl;
        }

        public String getSoonUrl() {
            return soonUrl;
        }

        public String getTicket() {
            return ticket;
        }

        public String getTitle() {
            return title;
        }

        public String getTurnoff() {
            return turnoff;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDownloadfile(String downloadfile) {
            this.downloadfile = downloadfile;
        }

        public void setDrmcontent(String drmcontent) {
            this.drmcontent = drmcontent;
        }

        public void setHdUrl(String hdUrl) {
            this.hdUrl = hdUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPalyurl(String palyurl) {
            this.palyurl = palyurl;
        }

        public void setRightleft(long rightleft) {
            this.rightleft = rightleft;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setShdUrl(String shdUrl) {
            this.shdUrl = shdUrl;
        }

        public void setSoonUrl(String soonUrl) {
            this.soonUrl = soonUrl;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTurnoff(String turnoff) {
            this.turnoff = turnoff;
        }
    }
}
