/*
 * Wraps a status result in a StatusEntity. Its id, status and success are stored as strings and
 * converted to ints through NumberParser on each read, while the remaining fields are returned as
 * stored.
 */
package com.m1905.go.bean;

import unnamed.NumberParser;

public class CommentPublish extends BaseBean {
    private StatusEntity data;

    public StatusEntity getData() {
        return data;
    }

    public void setData(StatusEntity data) {
        this.data = data;
    }

    public static class StatusEntity {
        /**
         * Named int codes; nothing in this class compares getStatus with them.
         */
        public static final int STATE_ERROR_FREQUENT = 304;
        public static final int STATE_SUCCESS = 200;

        /**
         * from and uname are typed Object, so any value can be stored, and callers must cast it to
         * use it.
         */
        private Object from;
        private String id;
        /**
         * message and msg are separate strings with their own accessors; setting one does not fill
         * the other.
         */
        private String message;
        private String msg;
        private String status;
        private String success;
        private Object uname;

        public Object getFrom() {
            return from;
        }

        public int getId() {
            return NumberParser.parseInt(id);
        }

        public String getMessage() {
            return message;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Parses the status string on every call. What a null or non-numeric value yields depends
         * on NumberParser.
         */
        public int getStatus() {
            return NumberParser.parseInt(status);
        }

        public int getSuccess() {
            return NumberParser.parseInt(success);
        }

        public Object getUname() {
            return uname;
        }

        public void setFrom(Object from) {
            this.from = from;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public void setUname(Object uname) {
            this.uname = uname;
        }
    }
}
