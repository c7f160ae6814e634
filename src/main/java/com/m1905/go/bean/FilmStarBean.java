/*
 * Serializable record holding name, pic, starid and startype, with getters and setters and one int
 * constant.
 */
package com.m1905.go.bean;

import java.io.Serializable;

public class FilmStarBean implements Serializable{

    /**
     * Equals 1. No method here compares startype with it, and setStartype stores any int
     * unchecked.
     */
    public static final int TYPE_DIRECTOR = 1;

    private String name;
    private String pic;
    private int starid;
    private int startype;
    public String getName() {
        return name;
    }
    public String getPic() {
        return pic;
    }
    public int getStarid() {
        return starid;
    }
    public int getStartype() {
        return startype;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPic(String pic) {
        this.pic = pic;
    }
    public void setStarid(int starid) {
        this.starid = starid;
    }
    public void setStartype(int startype) {
        this.startype = startype;
    }

}
