/*
 * Holds one page of filtered movies: totalpage, pi, ps and count describe the page and movie lists
 * the results. Every field of both classes is public and there are no setters, so values are
 * written by assigning the fields directly and read either that way or through the getters.
 */
package com.m1905.go.bean.movie;

import java.util.List;

public class FilterFilmBean {
    public int totalpage;
    public int pi;
    public int ps;
    public int count;
    /**
     * Null until assigned. The getter returns this same list object, so changes made through
     * getMovie affect this bean.
     */
    public List<Movie> movie;

    public int getTotalpage() {
        return totalpage;
    }

    public int getPi() {
        return pi;
    }

    public int getPs() {
        return ps;
    }

    public int getCount() {
        return count;
    }

    public List<Movie> getMovie() {
        return movie;
    }

    /**
     * One movie result. Almost every field is a String, including ids, score and times, so numeric
     * use needs parsing; istrailervideo and mark_type are the only int fields and default to 0.
     */
    public static class Movie {

        public String movieid;
        public String img;
        public String title;
        /**
         * Score is kept as text, so an unset score is null rather than 0.
         */
        public String score;
        public String vipid;
        public String fid;
        public String contentid;
        public String jckd;
        public String freetime;
        public String description;
        public String type;
        public String rightend;
        public String bmonth;
        public String advancevideo;
        public String inputtime;
        /**
         * An int here, whereas the work-list bean stores istrailervideo as a String, so values
         * from the two beans cannot be compared directly.
         */
        public int istrailervideo;
        public String filmid;
        public String url_router;
        public String catid;
        public String free_lefttime;
        public String filmno;
        public String url;
        public String relatefilm;
        public int mark_type;

        public String getMovieid() {
            return movieid;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getScore() {
            return score;
        }

        public String getVipid() {
            return vipid;
        }

        public String getFid() {
            return fid;
        }

        public String getContentid() {
            return contentid;
        }

        public String getJckd() {
            return jckd;
        }

        public String getFreetime() {
            return freetime;
        }

        public String getDescription() {
            return description;
        }

        public String getType() {
            return type;
        }

        public String getRightend() {
            return rightend;
        }

        public String getBmonth() {
            return bmonth;
        }

        public String getAdvancevideo() {
            return advancevideo;
        }

        public String getInputtime() {
            return inputtime;
        }

        public int getIstrailervideo() {
            return istrailervideo;
        }

        public String getFilmid() {
            return filmid;
        }

        public String getUrl_router() {
            return url_router;
        }

        public String getCatid() {
            return catid;
        }

        public String getFree_lefttime() {
            return free_lefttime;
        }

        public String getFilmno() {
            return filmno;
        }

        public String getUrl() {
            return url;
        }

        public String getRelatefilm() {
            return relatefilm;
        }

        public int getMark_type() {
            return mark_type;
        }
    }
}
