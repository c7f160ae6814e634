/*
 * Holds a paged list of comment items: the outer object extends BaseBean and carries one Data, and
 * Data extends PagingData and carries a List of Item records. Every member is a plain field with a
 * getter and setter. Nothing is checked, copied or derived, so each getter returns exactly what
 * was last set, and references that were never set stay null.
 */
package com.m1905.go.bean;

import java.util.List;

public class FilmObtainCommentBean extends BaseBean {
    /**
     * Null until setData is called. getData returns the same reference that was passed in, so
     * callers must check for null before reading the list.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Adds only the item list to what PagingData provides. The list reference is stored as given,
     * so later changes to that list are seen through getList.
     */
    public static class Data extends PagingData{
        private List<Item> list;

        public List<Item> getList() {
            return list;
        }

        public void setList(List<Item> list) {
            this.list = list;
        }
    }

    /**
     * One comment entry. Numeric fields default to 0 and Strings to null when never set.
     */
    public static class Item {
        private String content;
        private int ctime;
        private int praisenum;
        private int relateid;
        private String relatename;
        /**
         * score and stares are floats and accept any float value; no range is enforced by these
         * setters.
         */
        private float score;
        private float stares;
        private int uid;
        private String user;
        private String user_face;

        public String getContent() {
            return content;
        }

        public int getCtime() {
            return ctime;
        }

        public int getPraisenum() {
            return praisenum;
        }

        public int getRelateid() {
            return relateid;
        }

        public String getRelatename() {
            return relatename;
        }

        public float getScore() {
            return score;
        }

        public float getStares() {
            return stares;
        }

        public int getUid() {
            return uid;
        }

        public String getUser() {
            return user;
        }

        public String getUser_face() {
            return user_face;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public void setPraisenum(int praisenum) {
            this.praisenum = praisenum;
        }

        public void setRelateid(int relateid) {
            this.relateid = relateid;
        }

        public void setRelatename(String relatename) {
            this.relatename = relatename;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setStares(float stares) {
            this.stares = stares;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public void setUser_face(String user_face) {
            this.user_face = user_face;
        }
    }
}
