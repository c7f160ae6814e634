/*
 * Holds a two-field reply: an int is_collect that defaults to 0 and a String message, with plain
 * getters and setters and no other logic.
 */
package com.m1905.go.bean.movie;

public class IsCollectBean {

    /**
     * message :
     * is_collect : 1
     */

    private String message;
    private int is_collect;

    public int getIs_collect() {
        return is_collect;
    }

    public String getMessage() {
        return message;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
