/*
 * Nests three levels of data under Live, which extends BaseBean and carries one DetailEntity.
 * DetailEntity holds a liveurl String and a list of WeekEntity, and each WeekEntity holds three
 * Strings and a list of EpgEntity. The three nested classes implement Serializable, so a
 * DetailEntity tree can go through Java serialization as long as the List instances placed in it
 * are serializable too. All members store or return values with no checks.
 */
package com.m1905.go.bean;

import java.io.Serializable;
import java.util.List;

public class Live extends BaseBean {

    private DetailEntity data;

    public DetailEntity getData() {
        return data;
    }

    public void setData(DetailEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built and serialized without an enclosing Live instance.
     */
    public static class DetailEntity implements Serializable{
        private String liveurl;
        /**
         * The list is stored by reference. If the assigned List implementation is not
         * serializable, writing a DetailEntity fails with NotSerializableException.
         */
        private List<WeekEntity> weeklist;

        public String getLiveurl() {
            return liveurl;
        }

        public List<WeekEntity> getWeeklist() {
            return weeklist;
        }

        public void setLiveurl(String liveurl) {
            this.liveurl = liveurl;
        }

        public void setWeeklist(List<WeekEntity> weeklist) {
            this.weeklist = weeklist;
        }

        public static class WeekEntity implements Serializable{
            /**
             * current, date and week are Strings, so no date parsing or comparison happens here.
             */
            private String current;
            private String date;
            private List<EpgEntity> epglist;
            private String week;

            public String getCurrent() {
                return current;
            }

            public String getDate() {
                return date;
            }

            public List<EpgEntity> getEpglist() {
                return epglist;
            }

            public String getWeek() {
                return week;
            }

            public void setCurrent(String current) {
                this.current = current;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setEpglist(List<EpgEntity> epglist) {
                this.epglist = epglist;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            /**
             * Innermost level. An entry has no back-reference to the WeekEntity whose list holds
             * it.
             */
            public static class EpgEntity implements Serializable{
                /**
                 * Every field here, ids included, is a String, so any arithmetic on an id needs
                 * parsing first.
                 */
                private String contentid;
                private String id;
                private String movieid;
                private String time;
                private String title;
                private String type;
                private String url_router;
                private String vipid;

                public String getContentid() {
                    return contentid;
                }

                public String getId() {
                    return id;
                }

                public String getMovieid() {
                    return movieid;
                }

                public String getTime() {
                    return time;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }

                public String getUrl_router() {
                    return url_router;
                }

                public String getVipid() {
                    return vipid;
                }

                public void setContentid(String contentid) {
                    this.contentid = contentid;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setMovieid(String movieid) {
                    this.movieid = movieid;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUrl_router(String url_router) {
                    this.url_router = url_router;
                }

                public void setVipid(String vipid) {
                    this.vipid = vipid;
                }
            }
        }
    }
}
