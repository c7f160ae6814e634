/*
 * Carries one live broadcast's data: ids, titles, times, status strings, rtmp and http stream
 * addresses, and share and comment fields. It also holds a DmInitSetBean of display values and a
 * list of LiveDataAllBean parts. All three classes implement Parcelable so a Live can pass between
 * Android components. Live.writeToParcel writes its fields in one fixed order and delegates the
 * nested bean and the list. The Live(Parcel) constructor, reached through CREATOR, reads them back
 * in that same order. The write and read sequences are the only contract between the two sides.
 */
package com.m1905.go.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Live implements Parcelable {

    private String subtable_id;
    private String duration;
    private String wechat_thumb;
    private String share_url;
    private String review_stream;
    private String live_id;
    private String filmno;
    private String teleid;
    private String title;
    private String keywords;
    private String des;
    private String cstatus;
    private String thumb;
    private String thumb_flack;
    private String start_time;
    private String end_time;
    private String create_time;
    private String update_time;
    private String videostart_id;
    private String videoend_id;
    private String live_rtmp;
    private String live_http;
    private String screen_type;
    private String live_start;
    private String review_url;
    private String live_status;
    private String status;
    /**
     * The only int among the scalar fields. It is written with writeInt and read with readInt, so
     * changing its type means changing both calls; it reads 0 when unset.
     */
    private int num_people;
    /**
     * A separate field from share_url, with its own accessors and its own slot in the parcel;
     * setting one leaves the other untouched.
     */
    private String shareurl;
    private String modelid;
    private String live_type;
    private String live_date;
    private String stream_type;
    private String txt_commentid;
    private String txt_looptime;
    private String cmt_looptime;
    private String url_router;
    private String soonUrl;
    private String share_thumb;
    private String topicCategoryId;
    /**
     * May be null: writeParcelable records a null marker for it and readParcelable then returns
     * null, so the null survives a round trip.
     */
    private DmInitSetBean dm_init_set;
    private String dm_source_fr;
    /**
     * A null list does not survive a round trip. writeList writes a count of -1 and readList adds
     * nothing for it, so the constructor's fresh ArrayList comes back empty. After unparceling
     * this field is therefore never null.
     */
    private List<LiveDataAllBean> live_data_all;

    /**
     * Needed because declaring Live(Parcel) removes Java's implicit no-argument constructor. It
     * leaves every String, both nested values and the list null, and num_people at 0.
     */
    public Live() {

    }

    public String getCmt_looptime() {
        return cmt_looptime;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCstatus() {
        return cstatus;
    }

    public String getDes() {
        return des;
    }

    public DmInitSetBean getDm_init_set() {
        return dm_init_set;
    }

    public String getDm_source_fr() {
        return dm_source_fr;
    }

    public String getDuration() {
        return duration;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getFilmno() {
        return filmno;
    }

    public String getKeywords() {
        return keywords;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * Live.
     */
    public List<LiveDataAllBean> getLive_data_all() {
        return live_data_all;
    }

    public String getLive_date() {
        return live_date;
    }

    public String getLive_http() {
        return live_http;
    }

    public String getLive_id() {
        return live_id;
    }

    public String getLive_rtmp() {
        return live_rtmp;
    }

    public String getLive_start() {
        return live_start;
    }

    public String getLive_status() {
        return live_status;
    }

    public String getLive_type() {
        return live_type;
    }

    public String getModelid() {
        return modelid;
    }

    public int getNum_people() {
        return num_people;
    }

    public String getReview_stream() {
        return review_stream;
    }

    public String getReview_url() {
        return review_url;
    }

    public String getScreen_type() {
        return screen_type;
    }

    public String getShare_thumb() {
        return share_thumb;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getSoonUrl() {
        return soonUrl;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getStream_type() {
        return stream_type;
    }

    public String getSubtable_id() {
        return subtable_id;
    }

    public String getTeleid() {
        return teleid;
    }

    public String getThumb() {
        return thumb;
    }

    public String getThumb_flack() {
        return thumb_flack;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicCategoryId() {
        return topicCategoryId;
    }

    public String getTxt_commentid() {
        return txt_commentid;
    }

    public String getTxt_looptime() {
        return txt_looptime;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUrl_router() {
        return url_router;
    }

    public String getVideoend_id() {
        return videoend_id;
    }

    public String getVideostart_id() {
        return videostart_id;
    }

    public String getWechat_thumb() {
        return wechat_thumb;
    }

    public void setCmt_looptime(String cmt_looptime) {
        this.cmt_looptime = cmt_looptime;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDm_init_set(DmInitSetBean dm_init_set) {
        this.dm_init_set = dm_init_set;
    }

    public void setDm_source_fr(String dm_source_fr) {
        this.dm_source_fr = dm_source_fr;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setFilmno(String filmno) {
        this.filmno = filmno;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * Keeps the caller's reference; a later writeToParcel writes whatever the list holds at that
     * moment.
     */
    public void setLive_data_all(List<LiveDataAllBean> live_data_all) {
        this.live_data_all = live_data_all;
    }

    public void setLive_date(String live_date) {
        this.live_date = live_date;
    }

    public void setLive_http(String live_http) {
        this.live_http = live_http;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public void setLive_rtmp(String live_rtmp) {
        this.live_rtmp = live_rtmp;
    }

    public void setLive_start(String live_start) {
        this.live_start = live_start;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public void setNum_people(int num_people) {
        this.num_people = num_people;
    }

    public void setReview_stream(String review_stream) {
        this.review_stream = review_stream;
    }

    public void setReview_url(String review_url) {
        this.review_url = review_url;
    }

    public void setScreen_type(String screen_type) {
        this.screen_type = screen_type;
    }

    public void setShare_thumb(String share_thumb) {
        this.share_thumb = share_thumb;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public void setSoonUrl(String soonUrl) {
        this.soonUrl = soonUrl;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public void setSubtable_id(String subtable_id) {
        this.subtable_id = subtable_id;
    }

    public void setTeleid(String teleid) {
        this.teleid = teleid;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumb_flack(String thumb_flack) {
        this.thumb_flack = thumb_flack;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicCategoryId(String topicCategoryId) {
        this.topicCategoryId = topicCategoryId;
    }

    public void setTxt_commentid(String txt_commentid) {
        this.txt_commentid = txt_commentid;
    }

    public void setTxt_looptime(String txt_looptime) {
        this.txt_looptime = txt_looptime;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUrl_router(String url_router) {
        this.url_router = url_router;
    }

    public void setVideoend_id(String videoend_id) {
        this.videoend_id = videoend_id;
    }

    public void setVideostart_id(String videostart_id) {
        this.videostart_id = videostart_id;
    }

    public void setWechat_thumb(String wechat_thumb) {
        this.wechat_thumb = wechat_thumb;
    }

    /**
     * Display values carried with a live item: open and mode are ints and the other five are
     * strings, all stored as set with no range check. Its parcel order is open, color, size, mode,
     * opacity, border, border_color.
     */
    public static class DmInitSetBean implements Parcelable{

        private int open;
        private String color;
        private String size;
        private int mode;
        private String opacity;
        private String border;
        private String border_color;

        public String getBorder() {
            return border;
        }

        public String getBorder_color() {
            return border_color;
        }

        public String getColor() {
            return color;
        }

        public int getMode() {
            return mode;
        }

        public String getOpacity() {
            return opacity;
        }

        public int getOpen() {
            return open;
        }

        public String getSize() {
            return size;
        }

        public void setBorder(String border) {
            this.border = border;
        }

        public void setBorder_color(String border_color) {
            this.border_color = border_color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setOpacity(String opacity) {
            this.opacity = opacity;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public void setSize(String size) {
            this.size = size;
        }

        /**
         * Returning 0 tells the framework the parcel content holds no file descriptors; none of
         * the seven fields is one.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the two ints and five strings in declaration order; the Parcel constructor below
         * must read the same types in the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.open);
            dest.writeString(this.color);
            dest.writeString(this.size);
            dest.writeInt(this.mode);
            dest.writeString(this.opacity);
            dest.writeString(this.border);
            dest.writeString(this.border_color);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor, so this
         * one keeps new DmInitSetBean() available. It leaves both ints at 0 and the strings null.
         */
        public DmInitSetBean() {
        }

        /**
         * Reads in exactly the write order, because Parcel values carry no names. If color and
         * size were swapped on one side only, a bean with color "red" and size "12" would come
         * back with color "12" and size "red". Mixing up an int read and a string read shifts
         * every later value instead.
         */
        public DmInitSetBean(Parcel in) {
            this.open = in.readInt();
            this.color = in.readString();
            this.size = in.readString();
            this.mode = in.readInt();
            this.opacity = in.readString();
            this.border = in.readString();
            this.border_color = in.readString();
        }

        /**
         * Android expects a public static final field named CREATOR. readParcelable in
         * Live(Parcel) finds it through the class loader it is given and calls createFromParcel.
         */
        public static final Parcelable.Creator<DmInitSetBean> CREATOR = new Parcelable.Creator<DmInitSetBean>() {
            @Override
            public DmInitSetBean createFromParcel(Parcel source) {
                return new DmInitSetBean(source);
            }

            // Returns an array of the requested length filled with nulls.
            @Override
            public DmInitSetBean[] newArray(int size) {
                return new DmInitSetBean[size];
            }
        };
    }

    /**
     * One part of a live stream: a part name plus rtmp, mms and http URLs, all strings kept as
     * set.
     */
    public static class LiveDataAllBean  implements Parcelable{

        private String live_part_name;
        private String live_rtmp_part_url;
        private String live_mms_part_url;
        private String live_http_part_url;

        public String getLive_http_part_url() {
            return live_http_part_url;
        }

        public String getLive_mms_part_url() {
            return live_mms_part_url;
        }

        public String getLive_part_name() {
            return live_part_name;
        }

        public String getLive_rtmp_part_url() {
            return live_rtmp_part_url;
        }

        public void setLive_http_part_url(String live_http_part_url) {
            this.live_http_part_url = live_http_part_url;
        }

        public void setLive_mms_part_url(String live_mms_part_url) {
            this.live_mms_part_url = live_mms_part_url;
        }

        public void setLive_part_name(String live_part_name) {
            this.live_part_name = live_part_name;
        }

        public void setLive_rtmp_part_url(String live_rtmp_part_url) {
            this.live_rtmp_part_url = live_rtmp_part_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Written as name, rtmp, mms, http; the Parcel constructor reads the same four strings in
         * the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.live_part_name);
            dest.writeString(this.live_rtmp_part_url);
            dest.writeString(this.live_mms_part_url);
            dest.writeString(this.live_http_part_url);
        }

        /**
         * Keeps a no-argument constructor next to the Parcel one, for the same reason as in
         * DmInitSetBean; all four fields start null.
         */
        public LiveDataAllBean() {
        }

        public LiveDataAllBean(Parcel in) {
            this.live_part_name = in.readString();
            this.live_rtmp_part_url = in.readString();
            this.live_mms_part_url = in.readString();
            this.live_http_part_url = in.readString();
        }

        /**
         * Used when readList in Live(Parcel) rebuilds each part from the class name that writeList
         * recorded for it.
         */
        public static final Parcelable.Creator<LiveDataAllBean> CREATOR = new Parcelable.Creator<LiveDataAllBean>() {
            @Override
            public LiveDataAllBean createFromParcel(Parcel source) {
                return new LiveDataAllBean(source);
            }

            @Override
            public LiveDataAllBean[] newArray(int size) {
                return new LiveDataAllBean[size];
            }
        };
    }

    /**
     * Returns 0 because neither the scalar fields nor the nested values carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 43 fields in declaration order, one call each. Strings use writeString,
     * num_people uses writeInt, the display bean uses writeParcelable and the parts use writeList.
     * The constructor below mirrors this list line for line. A field added, removed or moved here
     * must get the same change there, or every later read picks up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subtable_id);
        dest.writeString(this.duration);
        dest.writeString(this.wechat_thumb);
        dest.writeString(this.share_url);
        dest.writeString(this.review_stream);
        dest.writeString(this.live_id);
        dest.writeString(this.filmno);
        dest.writeString(this.teleid);
        dest.writeString(this.title);
        dest.writeString(this.keywords);
        dest.writeString(this.des);
        dest.writeString(this.cstatus);
        dest.writeString(this.thumb);
        dest.writeString(this.thumb_flack);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        dest.writeString(this.videostart_id);
        dest.writeString(this.videoend_id);
        dest.writeString(this.live_rtmp);
        dest.writeString(this.live_http);
        dest.writeString(this.screen_type);
        dest.writeString(this.live_start);
        dest.writeString(this.review_url);
        dest.writeString(this.live_status);
        dest.writeString(this.status);
        dest.writeInt(this.num_people);
        dest.writeString(this.shareurl);
        dest.writeString(this.modelid);
        dest.writeString(this.live_type);
        dest.writeString(this.live_date);
        dest.writeString(this.stream_type);
        dest.writeString(this.txt_commentid);
        dest.writeString(this.txt_looptime);
        dest.writeString(this.cmt_looptime);
        dest.writeString(this.url_router);
        dest.writeString(this.soonUrl);
        dest.writeString(this.share_thumb);
        dest.writeString(this.topicCategoryId);
        // writeParcelable records DmInitSetBean's class name before calling its writeToParcel,
        // which is why the reader needs a class loader that can resolve that name.
        dest.writeParcelable(this.dm_init_set, flags);
        dest.writeString(this.dm_source_fr);
        // writeList writes the element count and then each element through writeValue. For a
        // Parcelable, writeValue stores the element's class name followed by its own writeToParcel
        // output.
        dest.writeList(this.live_data_all);
    }

    /**
     * Rebuilds a Live by reading back exactly the sequence writeToParcel produced; CREATOR calls
     * it for each Live taken from a parcel.
     */
    public Live(Parcel in) {
        this.subtable_id = in.readString();
        this.duration = in.readString();
        this.wechat_thumb = in.readString();
        this.share_url = in.readString();
        this.review_stream = in.readString();
        this.live_id = in.readString();
        this.filmno = in.readString();
        this.teleid = in.readString();
        this.title = in.readString();
        this.keywords = in.readString();
        this.des = in.readString();
        this.cstatus = in.readString();
        this.thumb = in.readString();
        this.thumb_flack = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.videostart_id = in.readString();
        this.videoend_id = in.readString();
        this.live_rtmp = in.readString();
        this.live_http = in.readString();
        this.screen_type = in.readString();
        this.live_start = in.readString();
        this.review_url = in.readString();
        this.live_status = in.readString();
        this.status = in.readString();
        // This single readInt matches the writeInt for num_people, and it falls between the reads
        // of status and shareurl just as the write does.
        this.num_people = in.readInt();
        this.shareurl = in.readString();
        this.modelid = in.readString();
        this.live_type = in.readString();
        this.live_date = in.readString();
        this.stream_type = in.readString();
        this.txt_commentid = in.readString();
        this.txt_looptime = in.readString();
        this.cmt_looptime = in.readString();
        this.url_router = in.readString();
        this.soonUrl = in.readString();
        this.share_thumb = in.readString();
        this.topicCategoryId = in.readString();
        // Resolves the class name written by writeParcelable with this loader and hands the
        // following bytes to DmInitSetBean.CREATOR.
        this.dm_init_set = in.readParcelable(DmInitSetBean.class.getClassLoader());
        this.dm_source_fr = in.readString();
        // readList appends into the list it is given rather than creating one, so a fresh
        // ArrayList is needed first. With a count of -1 from a null list, the list stays empty.
        this.live_data_all = new ArrayList<LiveDataAllBean>();
        in.readList(this.live_data_all, LiveDataAllBean.class.getClassLoader());
    }

    /**
     * Lets the framework and other Parcel readers rebuild a Live through the Parcel constructor.
     * newArray returns a null-filled array of the given size.
     */
    public static final Parcelable.Creator<Live> CREATOR = new Parcelable.Creator<Live>() {
        @Override
        public Live createFromParcel(Parcel source) {
            return new Live(source);
        }

        @Override
        public Live[] newArray(int size) {
            return new Live[size];
        }
    };
}
