/*
 * Holds one QqdataEntity with three string fields, qq_sign, qq_key and qq_code, all read and
 * written through plain accessors.
 */
package com.m1905.go.bean;

public class QQData {
    /**
     * QQData does not extend BaseBean; qqdata stays null until setQqdata is called, so callers
     * must check it first.
     */
    private QqdataEntity qqdata;

    public QqdataEntity getQqdata() {
        return qqdata;
    }

    public void setQqdata(QqdataEntity qqdata) {
        this.qqdata = qqdata;
    }

    public static class QqdataEntity {
        private String qq_sign;
        private String qq_key;
        private String qq_code;

        public String getQq_sign() {
            return qq_sign;
        }

        public String getQq_key() {
            return qq_key;
        }

        public String getQq_code() {
            return qq_code;
        }

        public void setQq_sign(String qq_sign) {
            this.qq_sign = qq_sign;
        }

        public void setQq_key(String qq_key) {
            this.qq_key = qq_key;
        }

        public void setQq_code(String qq_code) {
            this.qq_code = qq_code;
        }
    }
}
