/*
 * Holds one movie's detail record as plain data: text, image, share, comment, preview and price
 * fields, plus three nested structures reached through ad, paymentid_list and relate_index. The
 * SerializedName annotations show Gson is the parser, and it fills each snake_case field from the
 * JSON key of the same name, so renaming a field without adding an annotation breaks that mapping.
 * Getters return the stored value and setters replace it, with no validation or conversion. Keys
 * missing from the response leave objects null and ints at 0.
 */
package com.m1905.go.bean.movie;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieDetailBean {

    /**
     * Video type codes; their values match the codes noted on the int type field of
     * MovieDetailBean1, but type here is a String, so it must be parsed before it can be compared
     * with these.
     */
    public static final int VIDEO_TYPE_OTHER = 1;   // 非包月影片
    public static final int VIDEO_TYPE_VOD = 2;     // 点播影片
    public static final int VIDEO_TYPE_VIP = 7;     // 包月影片

    /**
     * Sale type codes. Their values 1 and 2 overlap with TGA_PRE_SELL and TAG_FREE_LIMIT below, so
     * a bare value cannot tell which group it belongs to; compare each group only against the
     * field it is meant for.
     */
    public static final int TGA_SELL_TYPE_VOD = 1;  // 点播影片
    public static final int TGA_SELL_TYPE_MONTH = 2;    // 包月影片

    /**
     * An int field left at its default of 0 matches none of the sale or tag constants, so a
     * missing key never looks like a pre-sale or a free-limit item.
     */
    public static final int TGA_PRE_SELL = 2;       // 即将上映 (预售)
    public static final int TAG_FREE_LIMIT = 1;     // 限时免费

    /**
     * All fields except is_free, mark_type, ad and the two lists are held as text, including
     * hits_count, score, price and the preview statuses, so any numeric use must parse them and
     * cope with null or non-numeric strings.
     */
    private String actor;
    /**
     * Root of the nested ad configuration; it is null when the response has no ad object, so it
     * must be checked before calling getVideo_play().
     */
    private AdBean ad;
    private String collect_type;
    private String commentid;
    private String contentid;
    private String cross_img;
    private String description;
    private String download_id;
    private String filmid;
    private String hits_count;
    /**
     * id, filmid, contentid, commentid and download_id are separate strings; nothing in this class
     * ties them together or checks that they agree.
     */
    private String id;
    private String is_collect;
    private String is_comments_show;
    private String is_comments_submit;
    /**
     * is_free and mark_type are ints, so a missing key or a JSON null reads as 0 rather than null.
     */
    private int is_free;
    private String isdownload;
    private int mark_type;
    private String mtype;
    /**
     * Entries are id/value pairs; the list is null when the key is absent, and an empty JSON array
     * gives an empty list instead.
     */
    private List<PaymentidListEntity> paymentid_list;
    private String play_type;
    private String prevue_mlong;
    private String prevue_mlongt;
    private String prevue_status;
    private String prevueend_status;
    private String prevueurl;
    private String price;
    /**
     * Related sections shown with the movie; each RelateIndexEntity carries its own ListEntity
     * rows.
     */
    private List<RelateIndexEntity> relate_index;
    private String score;
    private String share_thumb;
    private String share_url;
    private String thumb;
    private String title;
    private String type;
    private String voucher_num;

    public String getActor() {
        return actor;
    }

    public AdBean getAd() {
        return ad;
    }

    public String getCollect_type() {
        return collect_type;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getContentid() {
        return contentid;
    }

    public String getCross_img() {
        return cross_img;
    }

    public String getDescription() {
        return description;
    }

    public String getDownload_id() {
        return download_id;
    }

    public String getFilmid() {
        return filmid;
    }

    public String getHits_count() {
        return hits_count;
    }

    public String getId() {
        return id;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public String getIs_comments_show() {
        return is_comments_show;
    }

    public String getIs_comments_submit() {
        return is_comments_submit;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getIsdownload() {
        return isdownload;
    }

    public int getMark_type() {
        return mark_type;
    }

    public String getMtype() {
        return mtype;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this bean.
     */
    public List<PaymentidListEntity> getPaymentid_list() {
        return paymentid_list;
    }

    public String getPlay_type() {
        return play_type;
    }

    public String getPrevue_mlong() {
        return prevue_mlong;
    }

    public String getPrevue_mlongt() {
        return prevue_mlongt;
    }

    public String getPrevue_status() {
        return prevue_status;
    }

    public String getPrevueend_status() {
        return prevueend_status;
    }

    public String getPrevueurl() {
        return prevueurl;
    }

    public String getPrice() {
        return price;
    }

    public List<RelateIndexEntity> getRelate_index() {
        return relate_index;
    }

    public String getScore() {
        return score;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getShare_url() {
        return share_url;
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

    public String getVoucher_num() {
        return voucher_num;
    }

    /**
     * Setters only replace the stored reference or value; none checks for null or format.
     */
    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public void setCollect_type(String collect_type) {
        this.collect_type = collect_type;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public void setCross_img(String cross_img) {
        this.cross_img = cross_img;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownload_id(String download_id) {
        this.download_id = download_id;
    }

    public void setFilmid(String filmid) {
        this.filmid = filmid;
    }

    public void setHits_count(String hits_count) {
        this.hits_count = hits_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_comments_show(String is_comments_show) {
        this.is_comments_show = is_comments_show;
    }

    public void setIs_comments_submit(String is_comments_submit) {
        this.is_comments_submit = is_comments_submit;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIsdownload(String isdownload) {
        this.isdownload = isdownload;
    }

    public void setMark_type(int mark_type) {
        this.mark_type = mark_type;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public void setPaymentid_list(List<PaymentidListEntity> paymentid_list) {
        this.paymentid_list = paymentid_list;
    }

    public void setPlay_type(String play_type) {
        this.play_type = play_type;
    }

    public void setPrevue_mlong(String prevue_mlong) {
        this.prevue_mlong = prevue_mlong;
    }

    public void setPrevue_mlongt(String prevue_mlongt) {
        this.prevue_mlongt = prevue_mlongt;
    }

    public void setPrevue_status(String prevue_status) {
        this.prevue_status = prevue_status;
    }

    public void setPrevueend_status(String prevueend_status) {
        this.prevueend_status = prevueend_status;
    }

    public void setPrevueurl(String prevueurl) {
        this.prevueurl = prevueurl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRelate_index(List<RelateIndexEntity> relate_index) {
        this.relate_index = relate_index;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShare_thumb(String share_thumb) {
        this.share_thumb = share_thumb;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVoucher_num(String voucher_num) {
        this.voucher_num = voucher_num;
    }

    /**
     * Top of the ad tree, ad to video_play to adlist; any level can be null when its key is
     * missing, so each step needs a null check.
     */
    public static class AdBean {
        private VideoPlayBean video_play;

        public VideoPlayBean getVideo_play() {
            return video_play;
        }

        public void setVideo_play(VideoPlayBean video_play) {
            this.video_play = video_play;
        }

        public static class VideoPlayBean {
            private List<AdlistBean> adlist;
            /**
             * isopen is stored as a plain int that defaults to 0 when absent; this class gives
             * none of its values a meaning.
             */
            private int isopen;
            /**
             * Maps the JSON key title onto titleX; without this annotation Gson would look for a
             * key named titleX and leave the field null.
             */
            @SerializedName("title")
            private String titleX;

            public List<AdlistBean> getAdlist() {
                return adlist;
            }

            public int getIsopen() {
                return isopen;
            }

            public String getTitleX() {
                return titleX;
            }

            public void setAdlist(List<AdlistBean> adlist) {
                this.adlist = adlist;
            }

            public void setIsopen(int isopen) {
                this.isopen = isopen;
            }

            public void setTitleX(String titleX) {
                this.titleX = titleX;
            }

            /**
             * One ad slot entry; all six fields are strings copied from the response without
             * checks.
             */
            public static class AdlistBean {
                private String ad_from;
                private String ad_type;
                private String afp_id;
                private String appid;
                private String pid;
                /**
                 * Uses the same title-to-titleX mapping as VideoPlayBean; the two classes are
                 * separate, so each needs its own annotation.
                 */
                @SerializedName("title")
                private String titleX;

                public String getAd_from() {
                    return ad_from;
                }

                public String getAd_type() {
                    return ad_type;
                }

                public String getAfp_id() {
                    return afp_id;
                }

                public String getAppid() {
                    return appid;
                }

                public String getPid() {
                    return pid;
                }

                public String getTitleX() {
                    return titleX;
                }

                public void setAd_from(String ad_from) {
                    this.ad_from = ad_from;
                }

                public void setAd_type(String ad_type) {
                    this.ad_type = ad_type;
                }

                public void setAfp_id(String afp_id) {
                    this.afp_id = afp_id;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public void setTitleX(String titleX) {
                    this.titleX = titleX;
                }
            }
        }
    }

    /**
     * An id/value pair, with id as an int (0 when absent) and value as text. It is a different
     * type from MovieDetailBean1.PaymentidListEntity, so a list of one cannot be assigned to a
     * field of the other.
     */
    public static class PaymentidListEntity {
        private int id;
        private String value;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One related section: desc, sp_title, style and posid as strings, and its rows in list, which
     * may be null or empty.
     */
    public static class RelateIndexEntity {
        private String desc;
        private List<ListEntity> list;
        private String posid;
        private String sp_title;
        private String style;

        public String getDesc() {
            return desc;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public String getPosid() {
            return posid;
        }

        public String getSp_title() {
            return sp_title;
        }

        public String getStyle() {
            return style;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setPosid(String posid) {
            this.posid = posid;
        }

        public void setSp_title(String sp_title) {
            this.sp_title = sp_title;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        /**
         * One row of a related section. Here mark_type is a String while the top-level mark_type
         * is an int, so comparing the two, or checking this one against the int constants, needs
         * parsing first.
         */
        public static class ListEntity {
            private String content;
            private String contentid;
            private String filmno;
            private String mark_type;
            private String score;
            private String thumb;
            private String title;
            private String type;
            private String url_router;

            public String getContent() {
                return content;
            }

            public String getContentid() {
                return contentid;
            }

            public String getFilmno() {
                return filmno;
            }

            public String getMark_type() {
                return mark_type;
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

            public void setContent(String content) {
                this.content = content;
            }

            public void setContentid(String contentid) {
                this.contentid = contentid;
            }

            public void setFilmno(String filmno) {
                this.filmno = filmno;
            }

            public void setMark_type(String mark_type) {
                this.mark_type = mark_type;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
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
        }
    }
}
