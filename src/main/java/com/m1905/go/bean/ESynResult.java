package com.m1905.go.bean;

/**
 * Reply of the watch-history upload (Mae/add): res.result is 0 on success, and data echoes the
 * user's code with the upload status (0 = stored).
 */
public class ESynResult extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String user_code;
        private int status = -1;

        public String getUser_code() {
            return user_code;
        }

        public void setUser_code(String user_code) {
            this.user_code = user_code;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
