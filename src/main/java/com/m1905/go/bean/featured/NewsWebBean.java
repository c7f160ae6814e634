/*
 * Holds the detail data of one article: text fields, two int comment flags, share and H5
 * addresses, an optional VoteDataBean and an optional RelateindexBean of related entries. Besides
 * the accessors, only two methods do any work. getItemType lets a multi-item list adapter place
 * the bean and always reports 0. ListBean.createAdJson packs four ad fields of a related entry
 * into a JSON string. Setters store their argument as given with no checks, so any field that is
 * never set stays null, or 0 for the ints.
 */
package com.m1905.go.bean.featured;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsWebBean implements MultiItemEntity {

    /**
     * 文章封面地址
     */
    private String thumb;
    /**
     * 普通文章评论ID
     */
    private String commentid;
    /**
     * 文章ID
     */
    private String contentid;

    /**
     * 文章标题
     */
    private String title;
    /**
     * 文章描述
     */
    private String des;
    /**
     * 该文章关键词
     */
    private String keywords;
    /**
     * 发布时间
     */
    private String inputtime;
    /**
     * 文章分享地址
     */
    private String share_url;


    /**
     * 是否显示评论，0表示不显示评论
     */
    private int is_comments_show;
    /**
     * Optional vote block; it stays null unless setVote_data is called, and getVote_data hands
     * back that same reference.
     */
    private VoteDataBean vote_data;
    /**
     * 是否允许用户评论，0表示不允许评论
     */
    private int is_comments_submit;

    private String topicurl;

    /**
     * 文章发布网站
     */
    private String copyfrom;


    private String catid;
    private String relatevideo;
    private String share_thumb;//文章分享图标地址
    private String show_title;

    private String url;//文章H5地址

    private RelateindexBean relateindex;//相关推荐数据

    public String getCatid() {
        return catid;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getContentid() {
        return contentid;
    }

    public String getCopyfrom() {
        return copyfrom;
    }

    public String getDes() {
        return des;
    }

    public String getInputtime() {
        return inputtime;
    }

    /**
     * Returns the raw flag. Only 0 has a documented meaning (comments hidden), and an unset bean
     * also yields 0 because int fields default to it.
     */
    public int getIs_comments_show() {
        return is_comments_show;
    }

    /**
     * As with the show flag, 0 means commenting is not allowed, which is also what a bean returns
     * before this field is set.
     */
    public int getIs_comments_submit() {
        return is_comments_submit;
    }

    public String getKeywords() {
        return keywords;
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

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public void setCopyfrom(String copyfrom) {
        this.copyfrom = copyfrom;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public void setIs_comments_show(int is_comments_show) {
        this.is_comments_show = is_comments_show;
    }

    public void setIs_comments_submit(int is_comments_submit) {
        this.is_comments_submit = is_comments_submit;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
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
     * Every instance reports view type 0 whatever its fields hold, so a multi-item adapter maps
     * all of these rows to the one layout registered for type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Related-recommendation block: a section title and the entry list. setList keeps the caller's
     * list reference, so later changes to that list show through getList; the list is null until
     * set.
     */
    public static class RelateindexBean {

        private String sp_title;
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

        /**
         * One related entry. ad_type, ad_from, pid and appid have no getters or setters;
         * createAdJson is the only method here that reads them.
         */
        public static class ListBean {

            private String ad_type;
            private String ad_from;
            private String pid;
            private String appid;
            /**
             * The numeric ids are ints here, unlike the String contentid of the outer bean, so an
             * unset entry reads as 0 rather than null.
             */
            private int contentid;
            private int movieid;
            private String title;
            private String url_router;
            private String thumb;
            private String nmapptype;
            private String tags;
            private String pub_date;
            private String type;
            private String mode;

            /**
             * Returns an empty string for every entry, independent of type, mode or any other
             * field.
             */
            public String getStyle() {
                return "";
            }

            /**
             * Builds a JSONObject with the keys ad_type, ad_from, pid and appid and returns its
             * text form. org.json drops a key whose value is null. With only ad_type set to "a"
             * the result is {"ad_type":"a"}, and with nothing set it is {}. A JSONException from
             * put is printed, and the keys added before it are still returned, so callers never
             * see an exception.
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

            public int getContentid() {
                return contentid;
            }

            public String getMode() {
                return mode;
            }

            public int getMovieid() {
                return movieid;
            }


            public String getNmapptype() {
                return nmapptype;
            }

            public String getPub_date() {
                return pub_date;
            }

            public String getTags() {
                return tags;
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

            public void setContentid(int contentid) {
                this.contentid = contentid;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public void setMovieid(int movieid) {
                this.movieid = movieid;
            }


            public void setNmapptype(String nmapptype) {
                this.nmapptype = nmapptype;
            }

            public void setPub_date(String pub_date) {
                this.pub_date = pub_date;
            }

            public void setTags(String tags) {
                this.tags = tags;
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

    /**
     * Vote state: is_vote and vote_type are kept as strings exactly as set, and vote_count is an
     * int that reads 0 until set.
     */
    public static class VoteDataBean {

        private String is_vote;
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
}
