/*
 * Holds one record of mostly String fields plus two ints, a nested DmInitSetEntity and a list of
 * LiveDataAllEntity parts, each exposed through plain getters and setters. All three classes
 * implement Parcelable so an instance can be passed between Android components. writeToParcel in
 * each class flattens its fields in a fixed sequence. The matching Parcel constructor, reached
 * through that class's CREATOR, reads them back in the same sequence. The room's DmInitSetEntity
 * travels inside the room's own parcel as its final entry.
 */
package com.m1905.go.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LiveRoom implements Parcelable {

    /**
     * Every String field starts null until a setter or the Parcel constructor assigns it; nothing
     * here parses or validates the text, so time, status and id values stay exactly as they were
     * given.
     */
    private String id;
    private String create_time;
    private String update_time;
    private String user_id;
    private String user_name;
    private String status;
    private String listorder;
    private String subtable_id;
    private String title;
    private String thumb;
    private String thumb_flack;
    private String wechat_thumb;
    private String keywords;
    private String description;
    /**
     * live_rtmp, live_mms and live_http are three separate address strings held for the whole
     * record; LiveDataAllEntity repeats the same trio per part, and nothing here keeps the two
     * levels consistent.
     */
    private String live_rtmp;
    private String live_mms;
    private String live_http;
    /**
     * start_time and end_time are plain Strings, so no ordering between them is checked and
     * comparing them needs parsing by the caller.
     */
    private String start_time;
    private String end_time;
    private String mdb_filmid;
    private String mdb_starid;
    private String videostart_id;
    private String videoend_id;
    private String screen_type;
    private String live_start;
    private String review_url;
    private String filmno;
    private String share_url;
    private String content;
    private String live_status;
    private String soonUrl;
    private String shareurl;
    private String live_id;
    /**
     * num_people and vote_count are the only primitive ints among the top-level fields, so they
     * default to 0 rather than null, and a stored 0 cannot be told apart from a value that was
     * never set.
     */
    private int num_people;
    private int vote_count;
    private String commentid;
    private String teleid;
    private String live_type;
    private String live_date;
    private String play_audio_url;
    /**
     * May be null; writeToParcel hands it to writeParcelable, which records a null marker in that
     * case, and readParcelable then gives null back.
     */
    private DmInitSetEntity dm_init_set;
    private String dm_source_fr;
    private String stream_type;
    private String txt_commentid;
    /**
     * txt_looptime, cmt_looptime and duration are kept as Strings, so a caller that needs a number
     * must parse them and handle null or non-numeric text itself.
     */
    private String txt_looptime;
    private String cmt_looptime;
    private String share_thumb;
    private String duration;
    private String review_stream;
    private String des;
    private String cstatus;
    private String modelid;
    private String url_router;
    private String topicCategoryId;
    /**
     * Null until setLive_data_all is called; the list is stored and returned by reference, never
     * copied.
     */
    private ArrayList<LiveDataAllEntity> live_data_all;

    public String getCmt_looptime() {
        return cmt_looptime;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getContent() {
        return content;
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

    public String getDescription() {
        return description;
    }

    public DmInitSetEntity getDm_init_set() {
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

    public String getId() {
        return id;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getListorder() {
        return listorder;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this room,
     * and a room whose list was never set returns null.
     */
    public ArrayList<LiveDataAllEntity> getLive_data_all() {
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

    public String getLive_mms() {
        return live_mms;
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

    public String getMdb_filmid() {
        return mdb_filmid;
    }

    public String getMdb_starid() {
        return mdb_starid;
    }

    public String getModelid() {
        return modelid;
    }

    public int getNum_people() {
        return num_people;
    }

    public String getPlay_audio_url() {
        return play_audio_url;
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

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVideoend_id() {
        return videoend_id;
    }

    public String getVideostart_id() {
        return videostart_id;
    }

    public int getVote_count() {
        return vote_count;
    }

    public String getWechat_thumb() {
        return wechat_thumb;
    }

    public void setCmt_looptime(String cmt_looptime) {
        this.cmt_looptime = cmt_looptime;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the caller's object by reference, so later changes to it through its setters show up
     * in this room and in anything parceled from it afterwards.
     */
    public void setDm_init_set(DmInitSetEntity dm_init_set) {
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

    public void setId(String id) {
        this.id = id;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setListorder(String listorder) {
        this.listorder = listorder;
    }

    /**
     * Keeps the caller's list instance; changes the caller makes to that list later are visible
     * through getLive_data_all.
     */
    public void setLive_data_all(ArrayList<LiveDataAllEntity> live_data_all) {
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

    public void setLive_mms(String live_mms) {
        this.live_mms = live_mms;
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

    public void setMdb_filmid(String mdb_filmid) {
        this.mdb_filmid = mdb_filmid;
    }

    public void setMdb_starid(String mdb_starid) {
        this.mdb_starid = mdb_starid;
    }

    public void setModelid(String modelid) {
        this.modelid = modelid;
    }

    public void setNum_people(int num_people) {
        this.num_people = num_people;
    }

    public void setPlay_audio_url(String play_audio_url) {
        this.play_audio_url = play_audio_url;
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

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVideoend_id(String videoend_id) {
        this.videoend_id = videoend_id;
    }

    public void setVideostart_id(String videostart_id) {
        this.videostart_id = videostart_id;
    }

    public void setVote_count(int vote_count) {
        this.vote_count = vote_count;
    }

    public void setWechat_thumb(String wechat_thumb) {
        this.wechat_thumb = wechat_thumb;
    }

    /**
     * Groups seven settings, with open and mode as ints and the other five as Strings. Because
     * only the Parcel constructor is declared, Java adds no no-arg constructor, so new
     * DmInitSetEntity() does not compile.
     */
    public static class DmInitSetEntity implements Parcelable {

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

        @Override
        public int describeContents() {
            // 0 means the flattened form carries no file descriptors, which holds because every
            // field written is an int or a String.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write sequence is open, color, size, mode, opacity, border, border_color. A
            // Parcel stores values back to back with no field names, so DmInitSetEntity(Parcel)
            // must read the same types in exactly this sequence.
            dest.writeInt(this.open);
            dest.writeString(this.color);
            dest.writeString(this.size);
            dest.writeInt(this.mode);
            dest.writeString(this.opacity);
            dest.writeString(this.border);
            dest.writeString(this.border_color);
        }

        /**
         * Mirrors writeToParcel read for read. Calling readString where open was written as an int
         * would consume the wrong bytes and shift every later field.
         */
        public DmInitSetEntity(Parcel in) {
            this.open = in.readInt();
            this.color = in.readString();
            this.size = in.readString();
            this.mode = in.readInt();
            this.opacity = in.readString();
            this.border = in.readString();
            this.border_color = in.readString();
        }

        /**
         * Android looks up this public static field by the name CREATOR when unparceling.
         * createFromParcel delegates to the Parcel constructor, and newArray supplies correctly
         * typed arrays.
         */
        public static final Creator<DmInitSetEntity> CREATOR = new Creator<DmInitSetEntity>() {
            @Override
            public DmInitSetEntity createFromParcel(Parcel source) {
                return new DmInitSetEntity(source);
            }

            @Override
            public DmInitSetEntity[] newArray(int size) {
                // The returned array has all elements null; the Parcel code fills the slots
                // afterwards.
                return new DmInitSetEntity[size];
            }
        };
    }

    /**
     * Carries four Strings: a part name and three part addresses. Like DmInitSetEntity, it
     * declares only a Parcel constructor, so it has no no-arg constructor.
     */
    public static class LiveDataAllEntity implements Parcelable {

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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The sequence is name, rtmp, mms, http, all as Strings; LiveDataAllEntity(Parcel)
            // must read in this same sequence or every field lands one slot off.
            dest.writeString(this.live_part_name);
            dest.writeString(this.live_rtmp_part_url);
            dest.writeString(this.live_mms_part_url);
            dest.writeString(this.live_http_part_url);
        }

        /**
         * Reads the four Strings in the sequence writeToParcel wrote them; a null written for any
         * field comes back as null.
         */
        public LiveDataAllEntity(Parcel in) {
            this.live_part_name = in.readString();
            this.live_rtmp_part_url = in.readString();
            this.live_mms_part_url = in.readString();
            this.live_http_part_url = in.readString();
        }

        /**
         * Found by name when a LiveDataAllEntity is read from a Parcel; each createFromParcel call
         * builds a fresh instance from the Parcel's current read position.
         */
        public static final Creator<LiveDataAllEntity> CREATOR = new Creator<LiveDataAllEntity>() {
            @Override
            public LiveDataAllEntity createFromParcel(Parcel source) {
                return new LiveDataAllEntity(source);
            }

            @Override
            public LiveDataAllEntity[] newArray(int size) {
                return new LiveDataAllEntity[size];
            }
        };
    }

    /**
     * The room's own CREATOR. Android reflects on this exact field name to rebuild a LiveRoom from
     * a Parcel or Bundle, and that read fails without it.
     */
    public static final Creator<LiveRoom> CREATOR = new Creator<LiveRoom>() {
        @Override
        public LiveRoom createFromParcel(Parcel source) {
            return new LiveRoom(source);
        }

        @Override
        public LiveRoom[] newArray(int size) {
            return new LiveRoom[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the room writes only Strings, one int and the nested DmInitSetEntity,
        // whose describeContents also returns 0.
        return 0;
    }

    /**
     * Only the fields written here survive a parcel round trip. A field added to the class must be
     * written here and read at the matching position in LiveRoom(Parcel); otherwise every read
     * after that point misaligns.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.status);
        dest.writeString(this.listorder);
        dest.writeString(this.subtable_id);
        dest.writeString(this.title);
        dest.writeString(this.thumb);
        dest.writeString(this.thumb_flack);
        dest.writeString(this.wechat_thumb);
        dest.writeString(this.keywords);
        dest.writeString(this.description);
        dest.writeString(this.live_rtmp);
        dest.writeString(this.live_mms);
        dest.writeString(this.live_http);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.mdb_filmid);
        dest.writeString(this.mdb_starid);
        dest.writeString(this.videostart_id);
        dest.writeString(this.videoend_id);
        dest.writeString(this.screen_type);
        dest.writeString(this.live_start);
        dest.writeString(this.review_url);
        dest.writeString(this.filmno);
        dest.writeString(this.share_url);
        dest.writeString(this.content);
        dest.writeString(this.live_status);
        dest.writeString(this.soonUrl);
        dest.writeString(this.shareurl);
        dest.writeString(this.live_id);
        // The single int in this sequence, placed after live_id and before commentid; the reader
        // must call readInt at exactly that position.
        dest.writeInt(this.num_people);
        dest.writeString(this.commentid);
        dest.writeString(this.teleid);
        dest.writeString(this.live_type);
        dest.writeString(this.live_date);
        dest.writeString(this.stream_type);
        dest.writeString(this.txt_commentid);
        dest.writeString(this.txt_looptime);
        dest.writeString(this.cmt_looptime);
        dest.writeString(this.share_thumb);
        dest.writeString(this.duration);
        dest.writeString(this.review_stream);
        dest.writeString(this.des);
        dest.writeString(this.cstatus);
        dest.writeString(this.modelid);
        dest.writeString(this.url_router);
        dest.writeString(this.topicCategoryId);
        // Written last. writeParcelable records the object's class name before its own fields, or
        // a null marker if the object is null, so the reader needs a class loader able to resolve
        // DmInitSetEntity.
        dest.writeParcelable(this.dm_init_set, flags);
    }

    /**
     * Builds an empty room whose Strings stay null and ints stay 0 until the setters fill them.
     */
    public LiveRoom() {
    }

    /**
     * Reads in exactly the sequence writeToParcel wrote. A room written with title "A" and
     * num_people 3 comes back with the same title and count only because each read here lines up
     * with its write.
     */
    public LiveRoom(Parcel in) {
        this.id = in.readString();
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.status = in.readString();
        this.listorder = in.readString();
        this.subtable_id = in.readString();
        this.title = in.readString();
        this.thumb = in.readString();
        this.thumb_flack = in.readString();
        this.wechat_thumb = in.readString();
        this.keywords = in.readString();
        this.description = in.readString();
        this.live_rtmp = in.readString();
        this.live_mms = in.readString();
        this.live_http = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.mdb_filmid = in.readString();
        this.mdb_starid = in.readString();
        this.videostart_id = in.readString();
        this.videoend_id = in.readString();
        this.screen_type = in.readString();
        this.live_start = in.readString();
        this.review_url = in.readString();
        this.filmno = in.readString();
        this.share_url = in.readString();
        this.content = in.readString();
        this.live_status = in.readString();
        this.soonUrl = in.readString();
        this.shareurl = in.readString();
        this.live_id = in.readString();
        // Matches the writeInt for num_people. A readString here would consume the int's bytes as
        // a string and corrupt commentid and everything after it.
        this.num_people = in.readInt();
        this.commentid = in.readString();
        this.teleid = in.readString();
        this.live_type = in.readString();
        this.live_date = in.readString();
        this.stream_type = in.readString();
        this.txt_commentid = in.readString();
        this.txt_looptime = in.readString();
        this.cmt_looptime = in.readString();
        this.share_thumb = in.readString();
        this.duration = in.readString();
        this.review_stream = in.readString();
        this.des = in.readString();
        this.cstatus = in.readString();
        this.modelid = in.readString();
        this.url_router = in.readString();
        this.topicCategoryId = in.readString();
        // Uses DmInitSetEntity's class loader so readParcelable can resolve the class name written
        // by writeParcelable and reach its CREATOR; it returns null when null was written.
        this.dm_init_set = in.readParcelable(DmInitSetEntity.class.getClassLoader());
    }
}
