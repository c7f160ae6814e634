/*
 * Models a film detail record: InfoBean holds the film's descriptive fields, RelateindexBean holds
 * related sections as Item records that each carry a list of ListBean entries, and RelateMovieBean
 * and RelateLiveBean describe one linked movie and one linked live entry. Most classes here expose
 * getters but no setters, so their private fields can be filled from outside only through
 * reflection. Item extends the package-level Base, so its adapter item type comes from parsing its
 * inherited style string, and RelateindexBean defines STYLE_ codes 670 to 676 for such values.
 */
package com.m1905.go.bean.movie;

import java.util.List;

public class FilmInfoBean {


    private InfoBean info;
    /**
     * This and is_comments_show are ints with no setter, so a value that was never filled in reads
     * as 0.
     */
    private int is_comments_submit;
    private int is_comments_show;
    private RelateindexBean relateindex;
    private RelateMovieBean relate_movie;
    private RelateLiveBean relate_live;

    /**
     * Getters return the nested objects as stored; any of them is null when it was never
     * populated.
     */
    public InfoBean getInfo() {
        return info;
    }

    public int getIs_comments_submit() {
        return is_comments_submit;
    }

    public int getIs_comments_show() {
        return is_comments_show;
    }

    public RelateindexBean getRelateindex() {
        return relateindex;
    }

    public RelateMovieBean getRelate_movie() {
        return relate_movie;
    }

    public RelateLiveBean getRelate_live() {
        return relate_live;
    }

    /**
     * The film's descriptive fields, all kept as Strings, including score, inputtime and
     * produceyear, so numeric or date use needs parsing by the caller.
     */
    public static class InfoBean {

        private String inputtime;
        private String filmid;
        private String title;
        private String foreignname;
        private String score;
        private String clime;
        private String frunarea;
        private String mlong;
        private String fruntime;
        private String nationality;
        private String mtype;
        private String direct;
        private String des;
        private String thumb;
        private String back_thumb;
        private String share_thumb;
        private String share_url;
        /**
         * Held as a String here, while AdvanceAndNGBean.ListBean keeps is_collect as an int, so
         * the two cannot be compared without conversion.
         */
        private String is_collect;
        private String collect_type;
        private String commentid;
        private String online_date;
        private String produceyear;
        private String relate_url_router;
        /**
         * A list of plain strings, null when absent rather than empty.
         */
        private List<String> filmversion;

        public String getInputtime() {
            return inputtime;
        }

        public String getFilmid() {
            return filmid;
        }

        public String getTitle() {
            return title;
        }

        public String getForeignname() {
            return foreignname;
        }

        public String getScore() {
            return score;
        }

        public String getClime() {
            return clime;
        }

        public String getFrunarea() {
            return frunarea;
        }

        public String getMlong() {
            return mlong;
        }

        public String getFruntime() {
            return fruntime;
        }

        public String getNationality() {
            return nationality;
        }

        public String getMtype() {
            return mtype;
        }

        public String getDirect() {
            return direct;
        }

        public String getDes() {
            return des;
        }

        public String getThumb() {
            return thumb;
        }

        public String getBack_thumb() {
            return back_thumb;
        }

        public String getShare_thumb() {
            return share_thumb;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getCollect_type() {
            return collect_type;
        }

        public String getCommentid() {
            return commentid;
        }

        public String getOnline_date() {
            return online_date;
        }

        public String getProduceyear() {
            return produceyear;
        }

        public String getRelate_url_router() {
            return relate_url_router;
        }

        public List<String> getFilmversion() {
            return filmversion;
        }
    }

    /**
     * Container for related sections; its one list holds Item records, and ListBean is the entry
     * type nested inside each Item.
     */
    public static class RelateindexBean {
        /**
         * Int style codes; an Item's type comes from Base.getItemType parsing its style string, so
         * style "673" yields 673, equal to STYLE_TRAILER, while an unset or non-numeric style
         * yields -1, which matches none of these.
         */
        public static final int STYLE_INTERPRETATION = 670;
        public static final int STYLE_STAR = 671;
        public static final int STYLE_LIVE = 672;
        public static final int STYLE_TRAILER = 673;
        public static final int STYLE_PICTURE = 674;
        public static final int STYLE_NEWS = 675;
        public static final int STYLE_BOOKING = 676;

        /**
         * Null when absent; getList returns the stored reference without copying.
         */
        private List<Item> list;

        public List<Item> getList() {
            return list;
        }

        /**
         * One entry inside an Item; the single shape carries live, role, booking and view-count
         * fields together, and fields an entry lacks read as null or 0.
         */
        public static class ListBean {


            /**
             * moduleType, position and url_router are the only fields here with setters, so just
             * these three can be assigned by outside code after the object exists.
             */
            private String moduleType;
            /**
             * An int here but a String in InfoBean and RelateMovieBean, so matching entries across
             * them needs a conversion.
             */
            private int filmid;
            private String title;
            private int position;
            private String url_router;

            private String live_date;
            private String live_id;
            private String live_type;
            private String teleid;
            private String type;
            private String contentid;
            private String live_status;
            private String status;
            private String booking_daily;
            private String booking_sum;
            private String nmapptype;
            private String rolename;
            private int roletype;
            private int rank;
            private String hits_count;
            /**
             * An int, separate from the String contentid above.
             */
            private int content;
            private String pub_date;
            private int hits;
            private String share_url;
            private String share_thumb;
            private String thumb;
            private String duration;
            private String mode;
            private String num_people;
            private String tags;
            private String videoend_id;

            private String cmt_looptime;
            private String txt_looptime;
            private String txt_commentid;
            private String stream_type;

            public String getBooking_daily() {
                return booking_daily;
            }

            public String getBooking_sum() {
                return booking_sum;
            }

            public String getCmt_looptime() {
                return cmt_looptime;
            }

            public int getContent() {
                return content;
            }

            public String getContentid() {
                return contentid;
            }

            public String getDuration() {
                return duration;
            }

            public int getFilmid() {
                return filmid;
            }

            public int getHits() {
                return hits;
            }

            public String getHits_count() {
                return hits_count;
            }

            public String getLive_date() {
                return live_date;
            }

            public String getLive_id() {
                return live_id;
            }

            public String getLive_status() {
                return live_status;
            }

            public String getLive_type() {
                return live_type;
            }

            public String getMode() {
                return mode;
            }

            public String getModuleType() {
                return moduleType;
            }

            public String getNmapptype() {
                return nmapptype;
            }

            public String getNum_people() {
                return num_people;
            }

            public int getPosition() {
                return position;
            }

            public String getPub_date() {
                return pub_date;
            }

            public int getRank() {
                return rank;
            }

            public String getRolename() {
                return rolename;
            }

            public int getRoletype() {
                return roletype;
            }

            public String getShare_thumb() {
                return share_thumb;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getStatus() {
                return status;
            }

            public String getStream_type() {
                return stream_type;
            }

            public String getTags() {
                return tags;
            }

            public String getTeleid() {
                return teleid;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getTxt_commentid() {
                return txt_commentid;
            }

            public String getTxt_looptime() {
                return txt_looptime;
            }

            public String getType() {
                return type;
            }

            public String getUrl_router() {
                return url_router;
            }

            public String getVideoend_id() {
                return videoend_id;
            }

            public void setModuleType(String moduleType) {
                this.moduleType = moduleType;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setUrl_router(String url_router) {
                this.url_router = url_router;
            }
        }

        /**
         * Section record that adds its own entry list, a more flag, a route and a count to the
         * fields inherited from Base; its fields are public, so they can be set directly.
         */
        public static class Item extends Base {

            /**
             * Inside Item the simple name ListBean resolves to RelateindexBean.ListBean, the
             * nested class of the enclosing type, not AdvanceAndNGBean.ListBean.
             */
            public List<ListBean> list;
            /**
             * Read through isMore; only the value 1 counts as true, so 0, 2 or -1 all give false.
             */
            public int ismore;
            public String url_router;
            /**
             * Stored separately from list, so it can differ from list.size(); nothing here
             * reconciles the two.
             */
            public int count;

            public int getCount() {
                return count;
            }

            public List<ListBean> getList() {
                return list;
            }

            public String getUrl_router() {
                return url_router;
            }

            public boolean isMore() {
                return ismore == 1;
            }
        }
    }

    /**
     * One related movie; ids such as contentid, filmid, fid, movieid, catid and vipid are all
     * Strings, and mark_type is the one int, reading as 0 when absent.
     */
    public static class RelateMovieBean {

        private String contentid;
        private String filmid;
        private String fid;
        private String movieid;
        private String title;
        private String score;
        private String jckd;
        private String bmonth;
        private String thumb;
        private String rightend;
        private String catid;
        private String vipid;
        private String type;
        private String relatefilm;
        private String url_router;
        private int mark_type;

        public String getBmonth() {
            return bmonth;
        }

        public String getCatid() {
            return catid;
        }

        public String getContentid() {
            return contentid;
        }

        public String getFid() {
            return fid;
        }

        public String getFilmid() {
            return filmid;
        }

        public String getJckd() {
            return jckd;
        }

        public int getMark_type() {
            return mark_type;
        }

        public String getMovieid() {
            return movieid;
        }

        public String getRelatefilm() {
            return relatefilm;
        }

        public String getRightend() {
            return rightend;
        }

        public String getScore() {
            return score;
        }

        public String getThumb() {
            return thumb;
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
    }

    /**
     * One related live entry; every field is a String, including live_status, status and
     * num_people, so status checks compare text and counts need parsing.
     */
    public static class RelateLiveBean {

        private String live_id;
        private String title;
        private String type;
        private String cmt_looptime;
        private String share_url;
        private String thumb;
        private String share_thumb;
        private String live_status;
        private String status;
        private String url_router;
        private String teleid;
        private String txt_commentid;
        private String txt_looptime;
        private String live_date;
        private String live_type;
        private String videoend_id;
        private String num_people;

        public String getCmt_looptime() {
            return cmt_looptime;
        }

        public String getLive_date() {
            return live_date;
        }

        public String getLive_id() {
            return live_id;
        }

        public String getLive_status() {
            return live_status;
        }

        public String getLive_type() {
            return live_type;
        }

        public String getNum_people() {
            return num_people;
        }

        public String getShare_thumb() {
            return share_thumb;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getStatus() {
            return status;
        }

        public String getTeleid() {
            return teleid;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getTxt_commentid() {
            return txt_commentid;
        }

        public String getTxt_looptime() {
            return txt_looptime;
        }

        public String getType() {
            return type;
        }

        public String getUrl_router() {
            return url_router;
        }

        public String getVideoend_id() {
            return videoend_id;
        }
    }
}
