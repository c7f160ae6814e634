/*
 * Holds one movie's detail record, with more fields than MovieDetailBean, and turns its related
 * content into typed list rows. The related content lives in relate_index as Item sections, each
 * holding ListBean rows. ListBean implements the adapter library's MultiItemEntity, so its
 * getItemType sets the row kind: STYLE_AD when ad_type is non-empty, 0 otherwise. createAdJson
 * calls getItemType first and builds JSON only for ad rows, so both methods rest on the same
 * ad_type check. Fields that have no setter can be filled only by reflection.
 */
package com.m1905.go.bean.movie;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MovieDetailBean1 {

    /**
     * Same video type codes as in MovieDetailBean; here type is an int, so it can be compared with
     * them directly.
     */
    public static final int VIDEO_TYPE_OTHER = 1;   // 非包月影片
    public static final int VIDEO_TYPE_VOD = 2;     // 点播影片
    public static final int VIDEO_TYPE_VIP = 7;     // 包月影片

    /**
     * Row style codes for related content. Within this file only STYLE_AD is ever returned, by
     * ListBean.getItemType; the other three are not produced here.
     */
    public static final int STYLE_AD = 312;         // 广告
    public static final int STYLE_MVIDEO = 620;     // MV影片
    public static final int STYLE_STAR = 621;       // 明星版块
    public static final int STYLE_SERIES = 622;     // 系列版块

    /**
     * String fields keep the raw text, including values such as hits_count, price and duration, so
     * any arithmetic needs parsing that copes with null or malformed input.
     */
    private String actor;
    private String bmonth;
    private String clime;
    private String cmsid;
    private String collect_type;
    private String comment_count;
    private String commentid;
    private String contentid;
    private String cross_img;
    private String description;     // 剧情
    private String directior;
    private String director;
    private String download_id;
    private String duration;
    private String fid;
    private String filmid;
    private String flackthumb;
    private String free_lefttime;
    private String freetime;
    private String fruntime;
    private String hits;
    private String hits_count;
    private String img;
    private String imgorient;
    private String istrailervideo;
    private String mobile_price;
    private String movieid;
    private String mtype;

    private String mtype_no;
    private String prevue_mlong;
    private String prevueurl;
    private String price;
    private String rightend;
    private String rightstart;
    private String score;
    private String sec_token;
    private String share_thumb;
    private String share_url;
    private String short_description;
    private String slt_video_id;
    private String thumb;
    private String title;
    private String topicurl;
    private String turnoff;
    private String url;
    private String vipid;

    private String voucher_num;
    private String years;
    /**
     * These status flags are ints, so a missing key leaves them at 0, and an absent value cannot
     * be told apart from an explicit 0 in the response.
     */
    private int is_collect;
    private int is_comments_show;
    private int is_comments_submit; // 是否可以评论

    private int isdownload;
    private int mark_type;
    private int prevue_status;
    private int prevueend_status;
    private int rightleft;
    private int type;  // 是否是vip 当前影片 1；点播影片 2；vip 7

    /**
     * downloadFlag holds key/name pairs. Like the other two lists, it is null when absent, and its
     * getter returns the stored instance rather than a copy.
     */
    private List<DownloadFlagEntity> downloadFlag;
    private List<PaymentidListEntity> paymentid_list;
    /**
     * Related sections; each Item exposes ListBean rows whose getItemType decides how a multi-type
     * list shows them.
     */
    private List<Item> relate_index;

    public String getActor() {
        return actor;
    }

    public String getBmonth() {
        return bmonth;
    }

    public String getClime() {
        return clime;
    }

    public String getCmsid() {
        return cmsid;
    }

    public String getCollect_type() {
        return collect_type;
    }

    public String getComment_count() {
        return comment_count;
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

    public String getDirectior() {
        return directior;
    }

    public String getDirector() {
        return director;
    }

    public List<DownloadFlagEntity> getDownloadFlag() {
        return downloadFlag;
    }

    public String getDownload_id() {
        return download_id;
    }

    public String getDuration() {
        return duration;
    }

    public String getFid() {
        return fid;
    }

    public String getFilmid() {
        return filmid;
    }

    public String getFlackthumb() {
        return flackthumb;
    }

    public String getFree_lefttime() {
        return free_lefttime;
    }

    public String getFreetime() {
        return freetime;
    }

    public String getFruntime() {
        return fruntime;
    }

    public String getHits() {
        return hits;
    }

    public String getHits_count() {
        return hits_count;
    }

    public String getImg() {
        return img;
    }

    public String getImgorient() {
        return imgorient;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getIs_comments_show() {
        return is_comments_show;
    }

    public int getIs_comments_submit() {
        return is_comments_submit;
    }

    public int getIsdownload() {
        return isdownload;
    }

    public String getIstrailervideo() {
        return istrailervideo;
    }

    public int getMark_type() {
        return mark_type;
    }

    public String getMobile_price() {
        return mobile_price;
    }

    public String getMovieid() {
        return movieid;
    }

    public String getMtype() {
        return mtype;
    }

    public String getMtype_no() {
        return mtype_no;
    }

    public List<PaymentidListEntity> getPaymentid_list() {
        return paymentid_list;
    }

    /**
     * play_type is declared further down the class; Java instance fields can be declared in any
     * order, so this getter still reads it.
     */
    public String getPlay_type() {
        return play_type;
    }

    public String getPrevue_mlong() {
        return prevue_mlong;
    }

    public int getPrevue_status() {
        return prevue_status;
    }

    public int getPrevueend_status() {
        return prevueend_status;
    }

    public String getPrevueurl() {
        return prevueurl;
    }

    public String getPrice() {
        return price;
    }

    public List<Item> getRelate_index() {
        return relate_index;
    }

    public String getRightend() {
        return rightend;
    }

    public int getRightleft() {
        return rightleft;
    }

    public String getRightstart() {
        return rightstart;
    }

    public String getScore() {
        return score;
    }

    public String getSec_token() {
        return sec_token;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getSlt_video_id() {
        return slt_video_id;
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

    public String getTurnoff() {
        return turnoff;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVipid() {
        return vipid;
    }

    public String getVoucher_num() {
        return voucher_num;
    }

    public String getYears() {
        return years;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setBmonth(String bmonth) {
        this.bmonth = bmonth;
    }

    public void setCmsid(String cmsid) {
        this.cmsid = cmsid;
    }

    public void setCross_img(String cross_img) {
        this.cross_img = cross_img;
    }

    public void setDirectior(String directior) {
        this.directior = directior;
    }

    public void setDownloadFlag(List<DownloadFlagEntity> downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFilmid(String filmid) {
        this.filmid = filmid;
    }

    public void setFlackthumb(String flackthumb) {
        this.flackthumb = flackthumb;
    }

    public void setFree_lefttime(String free_lefttime) {
        this.free_lefttime = free_lefttime;
    }

    public void setFreetime(String freetime) {
        this.freetime = freetime;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgorient(String imgorient) {
        this.imgorient = imgorient;
    }

    public void setIstrailervideo(String istrailervideo) {
        this.istrailervideo = istrailervideo;
    }

    public void setMobile_price(String mobile_price) {
        this.mobile_price = mobile_price;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public void setPaymentid_list(List<PaymentidListEntity> paymentid_list) {
        this.paymentid_list = paymentid_list;
    }

    public void setPrevue_mlong(String prevue_mlong) {
        this.prevue_mlong = prevue_mlong;
    }

    public void setPrevue_status(int prevue_status) {
        this.prevue_status = prevue_status;
    }

    public void setPrevueend_status(int prevueend_status) {
        this.prevueend_status = prevueend_status;
    }

    public void setPrevueurl(String prevueurl) {
        this.prevueurl = prevueurl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRightleft(int rightleft) {
        this.rightleft = rightleft;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public void setSlt_video_id(String slt_video_id) {
        this.slt_video_id = slt_video_id;
    }

    public void setTopicurl(String topicurl) {
        this.topicurl = topicurl;
    }

    public void setTurnoff(String turnoff) {
        this.turnoff = turnoff;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }

    public void setVoucher_num(String voucher_num) {
        this.voucher_num = voucher_num;
    }

    private String play_type; // 播放类型

    /**
     * A key/name pair, both stored as given with no checks.
     */
    public static class DownloadFlagEntity {
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Same shape as MovieDetailBean.PaymentidListEntity but a separate class, so values cannot
     * pass between the two without copying.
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
     * One related section. list is public and getList returns that same instance, so edits made
     * through either path are shared.
     */
    public static class Item extends Base {
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

    }

    /**
     * One related row, either content or an ad. It has no setters and no constructor, so its
     * private fields can be set only by reflection; otherwise strings stay null and ints stay 0.
     */
    public static class ListBean implements MultiItemEntity {

        private int mark_type;
        private int startype;
        private int videoid;
        private String ad_from;
        private String ad_type;
        private String appid;

        private String pid;
        private String content;
        private String fid;
        private String filmid;
        private String gif_thumb;

        private String contentid;
        private String score;
        private String share_thumb;
        private String istrailervideo;
        private String pub_date;

        private String url_router;
        private String type;
        private String title;
        private String thumb;
        private String des;

        private String share_url;
        private String duration;
        private String id;
        private String url;

        /**
         * Picks the row kind from ad_type alone. TextUtils.isEmpty treats both null and "" as
         * empty, so those give 0, while any other value, even a single space, gives STYLE_AD
         * (312).
         */
        @Override
        public int getItemType() {
            if (!TextUtils.isEmpty(ad_type)) {      // 广告
                return STYLE_AD;
            }
            // Every non-ad row reports 0, whatever its other fields hold.
            return 0;
        }

        /**
         * Returns null for non-ad rows, and otherwise the text of a JSON object with ad_type,
         * ad_from, pid and appid. Because it relies on getItemType, a row gets ad JSON exactly
         * when it is typed as an ad.
         */
        public String createAdJson() {
            String json = null;
            if (getItemType() == STYLE_AD) {
                JSONObject object = new JSONObject();
                try {
                    // org.json's put removes a key when the value is null, so an ad row with no
                    // pid, for example, gives JSON with no pid key rather than a null entry.
                    object.put("ad_type", ad_type);
                    object.put("ad_from", ad_from);
                    object.put("pid", pid);
                    object.put("appid", appid);
                } catch (JSONException e) {
                    // After an exception the stack trace is printed and the keys already put are
                    // still serialized, so the caller gets a partial object, not null.
                    e.printStackTrace();
                }
                json = object.toString();
            }
            return json;
        }

        public String getAd_from() {
            return ad_from;
        }

        public String getAd_type() {
            return ad_type;
        }

        public String getAppid() {
            return appid;
        }

        public String getContent() {
            return content;
        }

        public String getContentid() {
            return contentid;
        }

        public String getDes() {
            return des;
        }

        public String getDuration() {
            return duration;
        }

        public String getFid() {
            return fid;
        }

        public String getFilmid() {
            return filmid;
        }

        public String getGif_thumb() {
            return gif_thumb;
        }

        public String getId() {
            return id;
        }

        public String getIstrailervideo() {
            return istrailervideo;
        }

        public int getMark_type() {
            return mark_type;
        }

        public String getPid() {
            return pid;
        }

        public String getPub_date() {
            return pub_date;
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

        public int getStartype() {
            return startype;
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

        public String getUrl() {
            return url;
        }

        public String getUrl_router() {
            return url_router;
        }

        public int getVideoid() {
            return videoid;
        }
    }
}
