/*
 * Flat record of one item whose thirteen String fields are public and also have getters and
 * setters. It implements Parcelable, so it can be written into an Android Parcel and rebuilt from
 * one. writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two sequences must stay in step.
 */
package com.m1905.go.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GuessYourLikeItemBean implements Parcelable {
    public String contentid;
    public String title;
    public String score;
    public String thumb;
    public String istrailervideo;
    public String content;
    public String type;

    public String freetime;
    public String free_lefttime;
    public String free_starttime;
    public String free_endtime;
    public String bmonth;
    public String price;

    /**
     * No-argument constructor leaves every field null; values are filled through the setters or by
     * direct field access.
     */
    public GuessYourLikeItemBean() {
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getIstrailervideo() {
        return istrailervideo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void setIstrailervideo(String istrailervideo) {
        this.istrailervideo = istrailervideo;
    }

    public String getFreetime() {
        return freetime;
    }

    public void setFreetime(String freetime) {
        this.freetime = freetime;
    }

    public String getFree_lefttime() {
        return free_lefttime;
    }

    public void setFree_lefttime(String free_lefttime) {
        this.free_lefttime = free_lefttime;
    }

    public String getFree_starttime() {
        return free_starttime;
    }

    public void setFree_starttime(String free_starttime) {
        this.free_starttime = free_starttime;
    }

    public String getFree_endtime() {
        return free_endtime;
    }

    public void setFree_endtime(String free_endtime) {
        this.free_endtime = free_endtime;
    }

    public String getBmonth() {
        return bmonth;
    }

    public void setBmonth(String bmonth) {
        this.bmonth = bmonth;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Android looks up this static CREATOR field to rebuild Parcelable objects. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the given size whose
     * slots are all null.
     */
    public static final Parcelable.Creator<GuessYourLikeItemBean> CREATOR = new Parcelable.Creator<GuessYourLikeItemBean>() {
        @Override
        public GuessYourLikeItemBean createFromParcel(Parcel source) {
            return new GuessYourLikeItemBean(source);
        }

        @Override
        public GuessYourLikeItemBean[] newArray(int size) {
            return new GuessYourLikeItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the written data contains no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters because the Parcel stores no field names, so each readString in the
        // constructor takes the next value. For example, writing contentid then title but reading
        // title first would swap the two. Null fields are written and read back as null by
        // writeString and readString.
        dest.writeString(this.contentid);
        dest.writeString(this.title);
        dest.writeString(this.score);
        dest.writeString(this.thumb);
        dest.writeString(this.istrailervideo);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeString(this.freetime);
        dest.writeString(this.free_lefttime);
        dest.writeString(this.free_starttime);
        dest.writeString(this.free_endtime);
        dest.writeString(this.bmonth);
        dest.writeString(this.price);
    }

    /**
     * Must read exactly thirteen Strings in the order writeToParcel wrote them. Adding a field
     * means adding it at the same position in both methods, or every later field shifts by one.
     */
    public GuessYourLikeItemBean(Parcel in) {
        this.contentid = in.readString();
        this.title = in.readString();
        this.score = in.readString();
        this.thumb = in.readString();
        this.istrailervideo = in.readString();
        this.content = in.readString();
        this.type = in.readString();
        this.freetime = in.readString();
        this.free_lefttime = in.readString();
        this.free_starttime = in.readString();
        this.free_endtime = in.readString();
        this.bmonth = in.readString();
        this.price = in.readString();
    }
}
