/*
 * Holds one content item read from JSON, along with nested beans for an ad slot, a linked film
 * card, a vote tally, a paged list of related entries, a list of related other entries and an
 * author tag block. Gson binds each JSON key to the field of the same name, or to the field whose
 * @SerializedName carries that key, and the setters let code fill in or change an item by hand.
 * The item is also a MultiItemEntity for the BaseRecyclerViewAdapterHelper multi-layout adapter,
 * which reads getItemType to pick a row layout. clone makes a shallow copy, so a copy shares every
 * nested bean and list with the item it came from.
 */
package com.m1905.go.bean.movie;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field names double as JSON keys under Gson's default naming, so renaming a field or changing its
 * type changes what the payload binds to. Counts such as hits_count and comment_count are kept as
 * String while contentid is an int, and the nested beans do not all make the same choice.
 */
public class HotCommentBean implements MultiItemEntity, Cloneable {

    private String commentid;
    private String title;
    private String url;
    private String topicurl;
    private String thumb;
    private String share_url;
    private String share_thumb;
    private String inputtime;
    /**
     * Stored as an int here, while FilminfoBean and RelateSerfilmBean.ListBean keep their own
     * contentid as a String, so a value passed between them needs converting.
     */
    private int contentid;
    //0是不展示1是展示置灰2是展示可跳页
    private int is_comments_show;
    //是否展示评论可用0 为不可用无评论按钮,1为有按钮可评论
    private int is_comments_submit;
    //访问量
    private String hits_count;
    //评论数量
    private String comment_count;
    //来源
    private String copyfrom;
    private String des;
    private String keywords;
    private String relatevideo;
    private String show_title;
    //相关评论
    private RelateindexBean relateindex;
    /**
     * Stays null when the payload has no ad_list key, because Gson leaves absent fields at their
     * defaults. The same holds for every nested bean below.
     */
    private AdListBean ad_list;
    private String duration;
    private String catid;
    /**
     * The film card is a separate object, so its getter hands out the shared instance rather than
     * a copy.
     */
    private FilminfoBean filminfo;
    //投票
    private VoteDataBean vote_data;
    //相关其他
    private RelateSerfilmBean relate_serfilm;
    //视频头像旁边的titie等
    private MacctTagInfoBeanX macct_tag_info;
    //多布局
    private int itemType;

    /**
     * Because the class implements Cloneable, Object.clone copies every field into a new instance,
     * and the catch branch, which would return null, is not reached in practice. Only references
     * are copied, so a clone shares ad_list, filminfo, vote_data, relateindex (with its list),
     * relate_serfilm and macct_tag_info with the original. Changing a nested bean through one item
     * is seen by the other, while a setter call on the clone replaces only the clone's own
     * reference. Callers cast the returned Object back to HotCommentBean.
     */
    @Override
    public Object clone() {
        HotCommentBean stu = null;
        try {
            stu = (HotCommentBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }
    public AdListBean getAd_list() {
        return ad_list;
    }

    public String getCatid() {
        return catid;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getCommentid() {
        return commentid;
    }

    public int getContentid() {
        return contentid;
    }

    public String getCopyfrom() {
        return copyfrom;
    }

    public String getDes() {
        return des;
    }

    public String getDuration() {
        return duration;
    }

    public FilminfoBean getFilminfo() {
        return filminfo;
    }

    public String getHits_count() {
        return hits_count;
    }

    public String getInputtime() {
        return inputtime;
    }

    public int getIs_comments_show() {
        return is_comments_show;
    }

    public int getIs_comments_submit() {
        return is_comments_submit;
    }

    /**
     * The multi-layout adapter calls this to choose a row layout. It returns whatever setItemType
     * last stored, or an itemType key from the payload if Gson found one, and 0 otherwise.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getKeywords() {
        return keywords;
    }

    public MacctTagInfoBeanX getMacct_tag_info() {
        return macct_tag_info;
    }

    public RelateSerfilmBean getRelate_serfilm() {
        return relate_serfilm;
    }

    public RelateindexBean getRelateindex() {
        return relateindex;
    }

    public String getRelatevideo() {
        return relatevideo;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShow_title() {
        return show_title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicurl() {
        return topicurl;
    }

    public String getUrl() {
        return url;
    }

    public VoteDataBean getVote_data() {
        return vote_data;
    }

    public void setAd_list(AdListBean ad_list) {
        this.ad_list = ad_list;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setContentid(int contentid) {
        this.contentid = contentid;
    }

    public void setCopyfrom(String copyfrom) {
        this.copyfrom = copyfrom;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFilminfo(FilminfoBean filminfo) {
        this.filminfo = filminfo;
    }

    public void setHits_count(String hits_count) {
        this.hits_count = hits_count;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    /**
     * Accepts any int with no range check. Only 0, 1 and 2 carry the meanings given on the field.
     */
    public void setIs_comments_show(int is_comments_show) {
        this.is_comments_show = is_comments_show;
    }

    /**
     * Accepts any int. Only 0 and 1 have the meanings noted on the field.
     */
    public void setIs_comments_submit(int is_comments_submit) {
        this.is_comments_submit = is_comments_submit;
    }

    /**
     * Sets the key that getItemType reports to the adapter. No range check is made, so any int is
     * stored.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setMacct_tag_info(MacctTagInfoBeanX macct_tag_info) {
        this.macct_tag_info = macct_tag_info;
    }

    public void setRelate_serfilm(RelateSerfilmBean relate_serfilm) {
        this.relate_serfilm = relate_serfilm;
    }

    public void setRelateindex(RelateindexBean relateindex) {
        this.relateindex = relateindex;
    }

    public void setRelatevideo(String relatevideo) {
        this.relatevideo = relatevideo;
    }

    public void setShare_thumb(String share_thumb) {
        this.share_thumb = share_thumb;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShow_title(String show_title) {
        this.show_title = show_title;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicurl(String topicurl) {
        this.topicurl = topicurl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVote_data(VoteDataBean vote_data) {
        this.vote_data = vote_data;
    }

    /**
     * Ad slot settings. Of its six fields, only ad_type, ad_from, pid and appid go into
     * createAdJson; style and type are reachable only through their getters.
     */
    public static class AdListBean {
        /**
         * ad_type : banner
         * ad_from : 0
         * appid :
         * pid : YOUR_AD_PID
         */

        private String ad_type;
        /**
         * Kept as a String even though it carries numeric text, so compare it as a string.
         */
        private String ad_from;
        private String appid;
        private String pid;

        private String style;
        private String type;

        public String getAd_from() {
            return ad_from;
        }

        public String getAd_type() {
            return ad_type;
        }

        public String getAppid() {
            return appid;
        }

        public String getPid() {
            return pid;
        }

        public String getStyle() {
            return style;
        }

        public String getType() {
            return type;
        }

        public void setAd_from(String ad_from) {
            this.ad_from = ad_from;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Builds an org.json JSONObject from four fields and returns its text. In org.json, put
         * with a null value removes that key, so unset fields are left out. For example, ad_type
         * "banner" and ad_from "0" with pid and appid null give
         * {"ad_type":"banner","ad_from":"0"}. If put throws, the trace is printed and the object
         * built so far is still returned, so the result is never null. style and type never appear
         * in the output.
         */
        public String createAdJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ad_type", ad_type);
                jsonObject.put("ad_from", ad_from);
                jsonObject.put("pid", pid);
                jsonObject.put("appid", appid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }
    }

    public static class FilminfoBean {
        /**
         * contentid : 388235
         * url_router : /v2/play
         * mtype_no : 1
         * score : 7.5
         * thumb : http://b.hiphotos.baidu.com/image/pic/item/cefc1e178a82b901d6fd8c4b788da9773912ef69.jpg
         * title : 唐人街探案2
         * type : movie
         * starring :
         */

        @SerializedName("contentid")
        private String contentidX;
        private String url_router;
        private String mtype_no;
        /**
         * A String, so a score such as "7.5" must be parsed before it can be compared or used in
         * arithmetic.
         */
        private String score;
        /**
         * Removing or changing this annotation would make Gson look for a thumbX key instead,
         * which leaves the field null for payloads that send thumb. The same applies to the
         * annotations on contentidX and titleX.
         */
        @SerializedName("thumb")
        private String thumbX;
        @SerializedName("title")
        private String titleX;
        private String type;
        private String starring;

        public String getContentidX() {
            return contentidX;
        }

        public String getMtype_no() {
            return mtype_no;
        }

        public String getScore() {
            return score;
        }

        public String getStarring() {
            return starring;
        }

        public String getThumbX() {
            return thumbX;
        }

        public String getTitleX() {
            return titleX;
        }

        public String getType() {
            return type;
        }

        public String getUrl_router() {
            return url_router;
        }

        public void setContentidX(String contentidX) {
            this.contentidX = contentidX;
        }

        public void setMtype_no(String mtype_no) {
            this.mtype_no = mtype_no;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setStarring(String starring) {
            this.starring = starring;
        }

        public void setThumbX(String thumbX) {
            this.thumbX = thumbX;
        }

        public void setTitleX(String titleX) {
            this.titleX = titleX;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl_router(String url_router) {
            this.url_router = url_router;
        }
    }

    /**
     * Vote tally. is_vote and vote_type are String while vote_count is an int, so a check on
     * is_vote compares text such as "0" rather than a number.
     */
    public static class VoteDataBean {
        /**
         * is_vote : 0
         * vote_count : 19210
         * vote_type : oppose
         */

        private String is_vote;
        /**
         * An int that stays 0 when the key is absent, so a missing count cannot be told apart from
         * a true zero.
         */
        private int vote_count;
        private String vote_type;

        public String getIs_vote() {
            return is_vote;
        }

        public int getVote_count() {
            return vote_count;
        }

        public String getVote_type() {
            return vote_type;
        }

        public void setIs_vote(String is_vote) {
            this.is_vote = is_vote;
        }

        public void setVote_count(int vote_count) {
            this.vote_count = vote_count;
        }

        public void setVote_type(String vote_type) {
            this.vote_type = vote_type;
        }
    }

    /**
     * A page of related entries plus its paging fields. count and totalpage arrive as String, so
     * any page arithmetic must parse them first. list stays null when the payload omits it.
     */
    public static class RelateindexBean {

        private String count;
        private String pi;
        private String ps;
        private String totalpage;
        private String sp_title;
        /**
         * Holds RelateindexBean.ListBean, a different class from RelateSerfilmBean.ListBean
         * despite the shared simple name. Code outside must qualify the name to tell them apart.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getPi() {
            return pi;
        }

        public String getPs() {
            return ps;
        }

        public String getSp_title() {
            return sp_title;
        }

        public String getTotalpage() {
            return totalpage;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPi(String pi) {
            this.pi = pi;
        }

        public void setPs(String ps) {
            this.ps = ps;
        }

        public void setSp_title(String sp_title) {
            this.sp_title = sp_title;
        }

        public void setTotalpage(String totalpage) {
            this.totalpage = totalpage;
        }

        /**
         * One related entry. Unlike the film card and the related-other entries, contentid and
         * type are int here, and its author block uses MacctTagInfoBean rather than the top-level
         * MacctTagInfoBeanX.
         */
        public static class ListBean {
            /**
             * movieid : 208726
             * contentid : 1193808
             * title :  车子撞栏杆  100+大V百度…
             * thumb : http://a.hiphotos.baidu.com/image/pic/item/503d269759ee3d6d439a19ae47166d224e4adef9.jpg
             * content : 【车子撞栏杆 100+大V百度一下】
             * pub_date : 29分钟前
             * tags : []
             * score : 1.5
             * filmtitle : 斯库比共和国
             * mode : review
             * url_router :
             * type : 0
             * macct_tag_info : {"macct_id":0,"title":"","style":0,"macct_levelname":0,"icon":"","is_follow":0,"fans_count":0,"follow_type":""}
             * is_more : 1
             */
            private MacctTagInfoBean macct_tag_info;
            private String movieid;
            private String title;
            private String thumb;
            private String content;
            private int contentid;
            private String url;
            private String pub_date;
            /**
             * Gson fills this with strings. An empty JSON array gives an empty list, while an
             * absent key leaves it null, so callers should check both.
             */
            private List<String> tags;
            private String score;
            private String filmtitle;
            private String mode;
            private String url_router;
            /**
             * An int that defaults to 0 when the key is absent, so 0 from the payload and a
             * missing key look the same.
             */
            private int type;
            private String is_more;
            private String duration;

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getContent() {
                return content;
            }

            public int getContentid() {
                return contentid;
            }

            public String getFilmtitle() {
                return filmtitle;
            }

            public MacctTagInfoBean getMacct_tag_info() {
                return macct_tag_info;
            }

            public String getMode() {
                return mode;
            }

            public String getMovieid() {
                return movieid;
            }

            public String getPub_date() {
                return pub_date;
            }

            public String getScore() {
                return score;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getUrl_router() {
                return url_router;
            }

            public String getIs_more() {
                return is_more;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setContentid(int contentid) {
                this.contentid = contentid;
            }

            public void setFilmtitle(String filmtitle) {
                this.filmtitle = filmtitle;
            }

            /**
             * Takes only MacctTagInfoBean. A MacctTagInfoBeanX from the top level cannot be passed
             * even though its fields match, so copying between the two must go field by field.
             */
            public void setMacct_tag_info(MacctTagInfoBean macctTagInfoBean) {
                this.macct_tag_info = macctTagInfoBean;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public void setMovieid(String movieid) {
                this.movieid = movieid;
            }

            public void setPub_date(String pub_date) {
                this.pub_date = pub_date;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrl_router(String url_router) {
                this.url_router = url_router;
            }

            public void setIs_more(String is_more) {
                this.is_more = is_more;
            }

            /**
             * Has the same eight fields, with the same names and types, as MacctTagInfoBeanX but
             * is a separate class. Editing one leaves the other as it was, so the two payload
             * shapes can drift apart.
             */
            public static class MacctTagInfoBean {
                /**
                 * macct_id : 0
                 * title :
                 * style : 0
                 * macct_levelname : 0
                 * icon :
                 * is_follow : 0
                 * fans_count : 0
                 * follow_type :
                 */

                private int macct_id;
                private String title;
                private int style;
                /**
                 * A String while macct_id, style and is_follow are int, so level values are
                 * handled as text.
                 */
                private String macct_levelname;
                private String icon;
                private int is_follow;
                /**
                 * A String, so a fan count must be parsed before any arithmetic or comparison.
                 */
                private String fans_count;
                private String follow_type;

                public String getFans_count() {
                    return fans_count;
                }

                public String getFollow_type() {
                    return follow_type;
                }

                public String getIcon() {
                    return icon;
                }

                public int getIs_follow() {
                    return is_follow;
                }

                public int getMacct_id() {
                    return macct_id;
                }

                public String getMacct_levelname() {
                    return macct_levelname;
                }

                public int getStyle() {
                    return style;
                }

                public String getTitle() {
                    return title;
                }

                public void setFans_count(String fans_count) {
                    this.fans_count = fans_count;
                }

                public void setFollow_type(String follow_type) {
                    this.follow_type = follow_type;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setIs_follow(int is_follow) {
                    this.is_follow = is_follow;
                }

                public void setMacct_id(int macct_id) {
                    this.macct_id = macct_id;
                }

                public void setMacct_levelname(String macct_levelname) {
                    this.macct_levelname = macct_levelname;
                }

                public void setStyle(int style) {
                    this.style = style;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }

    //多布局的相关其他
    public static class RelateSerfilmBean {
        /**
         * sp_title : 相关其他
         * list : [{"contentid":"1005","title":"哪吒之魔童降世","type":"3","url_router":"yey","thumb":"https://ossweb-img.qq.com/images/lol/web201310/skin/big107007.jpg","score":"1.00","fid":"2","mark_type":1,"content":""}]
         */

        private String sp_title;
        /**
         * Holds RelateSerfilmBean.ListBean, not the same-named RelateindexBean.ListBean. Outside
         * this class the name must be qualified.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public String getSp_title() {
            return sp_title;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setSp_title(String sp_title) {
            this.sp_title = sp_title;
        }

        public static class ListBean {
            /**
             * contentid : 1005
             * title : 哪吒之魔童降世
             * type : 3
             * url_router : yey
             * thumb : https://ossweb-img.qq.com/images/lol/web201310/skin/big107007.jpg
             * score : 1.00
             * fid : 2
             * mark_type : 1
             * content :
             */

            @SerializedName("contentid")
            private String contentidX;
            @SerializedName("title")
            private String titleX;
            private String type;
            private String url_router;
            @SerializedName("thumb")
            private String thumbX;
            private String score;
            private String fid;
            /**
             * An int that stays 0 when the key is absent, the same default an explicit 0 would
             * give.
             */
            private int mark_type;
            private String content;

            public String getContent() {
                return content;
            }

            public String getContentidX() {
                return contentidX;
            }

            public String getFid() {
                return fid;
            }

            public int getMark_type() {
                return mark_type;
            }

            public String getScore() {
                return score;
            }

            public String getThumbX() {
                return thumbX;
            }

            public String getTitleX() {
                return titleX;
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

            public void setContentidX(String contentidX) {
                this.contentidX = contentidX;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public void setMark_type(int mark_type) {
                this.mark_type = mark_type;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setThumbX(String thumbX) {
                this.thumbX = thumbX;
            }

            public void setTitleX(String titleX) {
                this.titleX = titleX;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl_router(String url_router) {
                this.url_router = url_router;
            }
        }
    }

    /**
     * Author tag block for the top-level item, held in HotCommentBean's macct_tag_info. It mirrors
     * MacctTagInfoBean field for field but is not interchangeable with it.
     */
    public static class MacctTagInfoBeanX {
        /**
         * macct_id : 0
         * title :
         * style : 0
         * macct_levelname : 0
         * icon :
         * is_follow : 0
         * fans_count : 0
         * follow_type :
         */

        private int macct_id;
        private String title;
        private int style;
        /**
         * Like the nested copy, this is a String while macct_id, style and is_follow are int.
         */
        private String macct_levelname;
        private String icon;
        private int is_follow;
        private String fans_count;
        private String follow_type;

        public String getFans_count() {
            return fans_count;
        }

        public String getFollow_type() {
            return follow_type;
        }

        public String getIcon() {
            return icon;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getMacct_id() {
            return macct_id;
        }

        public String getMacct_levelname() {
            return macct_levelname;
        }

        public int getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }

        public void setFans_count(String fans_count) {
            this.fans_count = fans_count;
        }

        public void setFollow_type(String follow_type) {
            this.follow_type = follow_type;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public void setMacct_id(int macct_id) {
            this.macct_id = macct_id;
        }

        public void setMacct_levelname(String macct_levelname) {
            this.macct_levelname = macct_levelname;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
