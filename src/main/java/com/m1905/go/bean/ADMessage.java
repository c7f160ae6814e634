/*
 * Describes a nested JSON reply that holds slot objects under data.adinfos, with fields a Gson
 * mapper fills by name: ADMessage holds data, DataBean holds adinfos, and AdinfosBean holds one
 * field per slot key. Each slot object carries an adlist of entries, an int isopen and a String
 * title, and every entry carries six String fields. Parsing writes fields directly, so the setters
 * matter only for objects built or changed in code. Any level may be null when its key is absent,
 * so a reader walking down from getData() checks each step.
 */
package com.m1905.go.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the parsed reply. Its single field data is the only entry point, so any reader walks
 * getData(), then getAdinfos(), then a slot getter, and each step can yield null.
 */
public class ADMessage {

    /**
     * Stays null when the reply has no data key or carries null there; for example a body of {}
     * gives an ADMessage whose getData() returns null, and chaining getAdinfos() on that result
     * throws NullPointerException.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so edits made through the returned DataBean change this
     * message.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference without copying or checking it, so passing null cuts off the
     * whole tree below.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper level that holds only adinfos; being static, it can be created without an outer
     * ADMessage, by the parser or by hand-written code.
     */
    public static class DataBean {

        /**
         * Null when data lacks an adinfos key; a DataBean made with new also starts with null
         * here.
         */
        private AdinfosBean adinfos;

        public AdinfosBean getAdinfos() {
            return adinfos;
        }

        /**
         * Replaces the whole set of slots in one step; slot objects already held by other code are
         * not changed.
         */
        public void setAdinfos(AdinfosBean adinfos) {
            this.adinfos = adinfos;
        }

        /**
         * Holds one field per slot key of adinfos. Each slot class carries adlist, an int isopen
         * and a String title; the classes differ in the element type of adlist. Trace: parsing
         * {"open":{"isopen":1,"title":"t","adlist":[{"pid":"p"}]}} as this object gives
         * getOpen().getIsopen() 1, getOpen().getAdlist().get(0).getPid() "p", null from
         * getAd_type() on that entry, and null from getClose() because its key is absent.
         */
        public static class AdinfosBean {

            /**
             * A Java field name cannot begin with a digit, so the annotation binds JSON key
             * "1905kb" to this field; its type is AD1905kbTtBean, the same class used for
             * "1905kb_tt", so both keys parse into objects of one shape.
             */
            @SerializedName("1905kb")
            private AD1905kbTtBean ad1905kb;
            /**
             * The annotation fixes the JSON key, so this field can be renamed without changing
             * what is read; its class AD1905kbSsBean has the same three fields as AD1905kbTtBean
             * but is a distinct type.
             */
            @SerializedName("1905kb_ss")
            private AD1905kbSsBean ad1905kb_ss;
            /**
             * Shares its class with ad1905kb, so an object read from either key can be stored in
             * the other field without conversion.
             */
            @SerializedName("1905kb_tt")
            private AD1905kbTtBean ad1905kb_tt;
            /**
             * Fields from here down carry no annotation, so under Gson's default naming the JSON
             * key is the field name itself, underscores included; renaming one of them stops that
             * key from being read and leaves the field null.
             */
            private CloseBean close;
            private FilmBanner film_banner;
            private FilmRecommendBean film_recommend;
            private FilmreviewVideoBean filmreview_video;
            private IndexKdyBean index_kdy;
            private MacctAllBean macct_all;
            private NewsBean news;
            private OpenBean open;
            private PicturePlayBean picture_play;
            private PreviewBean preview;
            private PreviewfilmBannerBean previewfilm_banner;
            private PreviewfilmNewsBean previewfilm_news;
            private RecommendFilmBean recommend_film;
            private RecommendHotBean recommend_hot;
            private RecommendSpecialBean recommend_special;
            private RecommendVideoBean recommend_video;
            private RecommendVipfilmBean recommend_vipfilm;
            private StarMvideoBean star_mvideo;
            private TextAd text_ad;
            private VideoBannerBean video_banner;
            private VideoPlayBean video_play;
            private VideoPlayMidEntity video_play_mid;
            /**
             * The key is "videopre" in lower case while the accessors are spelled getVideoPre and
             * setVideoPre; only the field name decides the key, so changing the field to match the
             * accessor spelling would change what is parsed.
             */
            private VideoPre videopre;

            /**
             * Returns the object read from key "1905kb", not the one from "1905kb_tt", even though
             * both have type AD1905kbTtBean.
             */
            public AD1905kbTtBean getAd1905kb() {
                return ad1905kb;
            }

            /**
             * Returns the same instance on each call; changes made through it are seen by every
             * holder of this AdinfosBean.
             */
            public CloseBean getClose() {
                return close;
            }

            public FilmBanner getFilm_banner() {
                return film_banner;
            }

            public FilmRecommendBean getFilm_recommend() {
                return film_recommend;
            }

            public FilmreviewVideoBean getFilmreview_video() {
                return filmreview_video;
            }

            public IndexKdyBean getIndex_kdy() {
                return index_kdy;
            }

            public MacctAllBean getMacct_all() {
                return macct_all;
            }

            public NewsBean getNews() {
                return news;
            }

            /**
             * Null when the reply has no open key; even when present its adlist may be null or
             * empty, so callers test both before indexing.
             */
            public OpenBean getOpen() {
                return open;
            }

            public PicturePlayBean getPicture_play() {
                return picture_play;
            }

            public PreviewBean getPreview() {
                return preview;
            }

            public PreviewfilmBannerBean getPreviewfilm_banner() {
                return previewfilm_banner;
            }

            public PreviewfilmNewsBean getPreviewfilm_news() {
                return previewfilm_news;
            }

            public RecommendFilmBean getRecommend_film() {
                return recommend_film;
            }

            public RecommendHotBean getRecommend_hot() {
                return recommend_hot;
            }

            public RecommendSpecialBean getRecommend_special() {
                return recommend_special;
            }

            public RecommendVideoBean getRecommend_video() {
                return recommend_video;
            }

            public RecommendVipfilmBean getRecommend_vipfilm() {
                return recommend_vipfilm;
            }

            public StarMvideoBean getStar_mvideo() {
                return star_mvideo;
            }

            public TextAd getText_ad() {
                return text_ad;
            }

            /**
             * Reads field videopre, filled from the lower-case key, despite the camel-case
             * accessor name.
             */
            public VideoPre getVideoPre() {
                return videopre;
            }

            public VideoBannerBean getVideo_banner() {
                return video_banner;
            }

            public VideoPlayBean getVideo_play() {
                return video_play;
            }

            public VideoPlayMidEntity getVideo_play_mid() {
                return video_play_mid;
            }

            /**
             * Reads the value from key "1905kb_tt"; keep it apart from getAd1905kb(), which reads
             * "1905kb" into the same type.
             */
            public AD1905kbTtBean get_Ad1905kb_tt() {
                return ad1905kb_tt;
            }

            /**
             * Reads the value from key "1905kb_ss", the only field typed AD1905kbSsBean.
             */
            public AD1905kbSsBean get_ad1905kb_ss() {
                return ad1905kb_ss;
            }

            /**
             * Setters assign without copying or validating; Gson fills fields directly and
             * bypasses them, so logic added inside a setter does not run during parsing.
             */
            public void setClose(CloseBean close) {
                this.close = close;
            }

            public void setFilm_banner(FilmBanner film_banner) {
                this.film_banner = film_banner;
            }

            public void setFilm_recommend(FilmRecommendBean film_recommend) {
                this.film_recommend = film_recommend;
            }

            public void setFilmreview_video(FilmreviewVideoBean filmreview_video) {
                this.filmreview_video = filmreview_video;
            }

            public void setIndex_kdy(IndexKdyBean index_kdy) {
                this.index_kdy = index_kdy;
            }

            public void setMacct_all(MacctAllBean macct_all) {
                this.macct_all = macct_all;
            }

            public void setNews(NewsBean news) {
                this.news = news;
            }

            public void setOpen(OpenBean open) {
                this.open = open;
            }

            public void setPicture_play(PicturePlayBean picture_play) {
                this.picture_play = picture_play;
            }

            public void setPreview(PreviewBean preview) {
                this.preview = preview;
            }

            public void setPreviewfilm_banner(PreviewfilmBannerBean previewfilm_banner) {
                this.previewfilm_banner = previewfilm_banner;
            }

            public void setPreviewfilm_news(PreviewfilmNewsBean previewfilm_news) {
                this.previewfilm_news = previewfilm_news;
            }

            public void setRecommend_film(RecommendFilmBean recommend_film) {
                this.recommend_film = recommend_film;
            }

            public void setRecommend_hot(RecommendHotBean recommend_hot) {
                this.recommend_hot = recommend_hot;
            }

            public void setRecommend_special(RecommendSpecialBean recommend_special) {
                this.recommend_special = recommend_special;
            }

            public void setRecommend_video(RecommendVideoBean recommend_video) {
                this.recommend_video = recommend_video;
            }

            public void setRecommend_vipfilm(RecommendVipfilmBean recommend_vipfilm) {
                this.recommend_vipfilm = recommend_vipfilm;
            }

            public void setStar_mvideo(StarMvideoBean star_mvideo) {
                this.star_mvideo = star_mvideo;
            }

            /**
             * Writes field videopre; the parameter and the field differ only in letter case.
             */
            public void setVideoPre(VideoPre videoPre) {
                this.videopre = videoPre;
            }

            public void setVideo_banner(VideoBannerBean video_banner) {
                this.video_banner = video_banner;
            }

            public void setVideo_play(VideoPlayBean video_play) {
                this.video_play = video_play;
            }

            public void setVideo_play_mid(VideoPlayMidEntity video_play_mid) {
                this.video_play_mid = video_play_mid;
            }

            /**
             * Writes the "1905kb_tt" field only; the "1905kb" field is a separate reference and
             * keeps its value.
             */
            public void set_Ad1905kb_tt(AD1905kbTtBean ad1905kb_tt) {
                this.ad1905kb_tt = ad1905kb_tt;
            }

            public void set_ad1905kb_ss(AD1905kbSsBean ad1905kb_ss) {
                this.ad1905kb_ss = ad1905kb_ss;
            }

            /**
             * Slot read from key text_ad. Its adlist uses VideoPlayBean.AdlistBeanXXXXXX, the
             * entry type shared by many slots, so lists taken from those slots are the same Java
             * type and can be passed here directly.
             */
            public static class TextAd {
                /**
                 * Null when the key is absent, empty when the JSON array is empty; both cases need
                 * handling before get(0).
                 */
                private List<VideoPlayBean.AdlistBeanXXXXXX> adlist;
                /**
                 * Primitive int: an absent key and an explicit 0 both leave 0, so code reading
                 * this field cannot tell them apart.
                 */
                private int isopen;
                /**
                 * Null when absent; nothing here trims or checks the text.
                 */
                private String title;

                public List<VideoPlayBean.AdlistBeanXXXXXX> getAdlist() {
                    return adlist;
                }

                /**
                 * Returns the raw int; the class gives no boolean view, so each caller decides
                 * which values count.
                 */
                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * Keeps the caller's list rather than a copy, so later adds or removes on that
                 * list show through getAdlist().
                 */
                public void setAdlist(List<VideoPlayBean.AdlistBeanXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                /**
                 * Accepts any int, negative values included; no range is enforced here.
                 */
                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

            }

            /**
             * Slot read from key news; same fields and entry type as TextAd, yet a separate class,
             * so a TextAd cannot be assigned where a NewsBean is expected.
             */
            public static class NewsBean {

                private List<VideoPlayBean.AdlistBeanXXXXXX> adlist;
                /**
                 * Zero when the key is missing, since int fields start at 0 in a new object.
                 */
                private int isopen;
                private String title;

                public List<VideoPlayBean.AdlistBeanXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<VideoPlayBean.AdlistBeanXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

            }

            /**
             * Slot read from key star_mvideo; its shape matches the other shared-entry slots: an
             * adlist of VideoPlayBean.AdlistBeanXXXXXX plus isopen and title.
             */
            public static class StarMvideoBean {

                /**
                 * The element class is named through VideoPlayBean because it is nested in that
                 * sibling member of AdinfosBean, not in this class.
                 */
                private List<VideoPlayBean.AdlistBeanXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<VideoPlayBean.AdlistBeanXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<VideoPlayBean.AdlistBeanXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Slot read from key previewfilm_news; its entries are typed as
             * VideoPlayBean.AdlistBeanXXXXXX, so a change to that class's fields alters what this
             * slot keeps.
             */
            public static class PreviewfilmNewsBean {

                private List<VideoPlayBean.AdlistBeanXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<VideoPlayBean.AdlistBeanXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<VideoPlayBean.AdlistBeanXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Slot read from key previewfilm_banner, a different key and class from film_banner,
             * whose FilmBanner declares its own entry type.
             */
            public static class PreviewfilmBannerBean {

                private List<VideoPlayBean.AdlistBeanXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<VideoPlayBean.AdlistBeanXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<VideoPlayBean.AdlistBeanXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Slot read from key preview; it is separate from previewfilm_news and
             * previewfilm_banner, each key filling its own field.
             */
            public static class PreviewBean {

                private List<VideoPlayBean.AdlistBeanXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<VideoPlayBean.AdlistBeanXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<VideoPlayBean.AdlistBeanXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Slot read from key filmreview_video, using the shared entry type
             * VideoPlayBean.AdlistBeanXXXXXX.
             */
            public static class FilmreviewVideoBean {

                private List<VideoPlayBean.AdlistBeanXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<VideoPlayBean.AdlistBeanXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<VideoPlayBean.AdlistBeanXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Slot read from key macct_all with the shared entry type; a missing key leaves
             * getMacct_all() null rather than an empty instance.
             */
            public static class MacctAllBean {

                private List<VideoPlayBean.AdlistBeanXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<VideoPlayBean.AdlistBeanXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<VideoPlayBean.AdlistBeanXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Slot read from key index_kdy; its three fields stay at null, 0 and null until
             * parsing or a setter fills them.
             */
            public static class IndexKdyBean {

                private List<VideoPlayBean.AdlistBeanXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<VideoPlayBean.AdlistBeanXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<VideoPlayBean.AdlistBeanXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Slot read from key picture_play with the shared entry type; picture_play and
             * video_play come from separate keys, but both lists hold the same element class.
             */
            public static class PicturePlayBean {

                private List<VideoPlayBean.AdlistBeanXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<VideoPlayBean.AdlistBeanXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<VideoPlayBean.AdlistBeanXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

            }

            /**
             * Type of the field bound to "1905kb_ss"; it has the same members as AD1905kbTtBean
             * but is not interchangeable with it.
             */
            public static class AD1905kbSsBean {

                private List<VideoPlayBean.AdlistBeanXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<VideoPlayBean.AdlistBeanXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<VideoPlayBean.AdlistBeanXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

            }

            /**
             * Type shared by the fields bound to "1905kb" and "1905kb_tt", so a change to this
             * class affects both keys.
             */
            public static class AD1905kbTtBean {

                private List<VideoPlayBean.AdlistBeanXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<VideoPlayBean.AdlistBeanXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<VideoPlayBean.AdlistBeanXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Slot read from key video_play_mid; its list holds VideoPlayBean.AdlistBeanXXXXXX,
             * the same class as the video_play slot, so entries from the two can be mixed in one
             * list.
             */
            public static class VideoPlayMidEntity {

                private List<VideoPlayBean.AdlistBeanXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<VideoPlayBean.AdlistBeanXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<VideoPlayBean.AdlistBeanXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Slot read from key videopre; unlike the shared-entry slots it declares its own
             * nested entry class.
             */
            public static class VideoPre {

                /**
                 * The unqualified name resolves to VideoPre's own nested class, since a member
                 * type of the enclosing class is in scope here and shadows the like-named classes
                 * in sibling slots.
                 */
                private List<AdlistBeanXXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<AdlistBeanXXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<AdlistBeanXXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Same simple name as the entry classes nested in FilmBanner, CloseBean, OpenBean
                 * and VideoBannerBean; outside this class name it VideoPre.AdlistBeanXXXXXXX,
                 * because importing that simple name from two of them in one file does not
                 * compile.
                 */
                public static class AdlistBeanXXXXXXX {

                    /**
                     * The six entry fields are plain Strings with no parsing here; any key absent
                     * from a JSON element leaves its field null, so an element of {"pid":"p"}
                     * gives getAd_from() null.
                     */
                    private String ad_from;
                    private String ad_type;
                    private String title;
                    private String pid;
                    private String appid;
                    private String afp_id;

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

                    public String getTitle() {
                        return title;
                    }

                    /**
                     * Entry setters copy nothing and check nothing; they matter only for entries
                     * built or edited in code.
                     */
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

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            /**
             * Slot read from key film_banner with its own entry class; its elements are not
             * VideoPlayBean.AdlistBeanXXXXXX, so code written for the shared entry type does not
             * accept this list.
             */
            public static class FilmBanner {

                /**
                 * Qualified with FilmBanner, which resolves to the same nested class the simple
                 * name would reach.
                 */
                private List<FilmBanner.AdlistBeanXXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<FilmBanner.AdlistBeanXXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<FilmBanner.AdlistBeanXXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Fields match the shared entry type one for one, but Java generics are invariant,
                 * so a List of this class cannot stand in for a List of any other entry class.
                 */
                public static class AdlistBeanXXXXXXX {

                    private String ad_from;
                    private String ad_type;
                    private String title;
                    private String pid;
                    private String appid;
                    private String afp_id;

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

                    public String getTitle() {
                        return title;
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

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            /**
             * Slot read from key close with its own nested entry class; an absent key leaves
             * getClose() null.
             */
            public static class CloseBean {

                private List<CloseBean.AdlistBeanXXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<CloseBean.AdlistBeanXXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<CloseBean.AdlistBeanXXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Distinct from the like-named classes in VideoPre, FilmBanner, OpenBean and
                 * VideoBannerBean; moving entries between those slots means building new objects
                 * field by field.
                 */
                public static class AdlistBeanXXXXXXX {

                    private String ad_from;
                    private String ad_type;
                    private String title;
                    private String pid;
                    private String appid;
                    private String afp_id;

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

                    public String getTitle() {
                        return title;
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

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            /**
             * Slot read from key open. Trace with {"isopen":0,"adlist":[]}: getIsopen() gives 0,
             * the same as when isopen is absent, and getAdlist() gives an empty list rather than
             * null.
             */
            public static class OpenBean {

                private List<OpenBean.AdlistBeanXXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<OpenBean.AdlistBeanXXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<OpenBean.AdlistBeanXXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Entry type local to OpenBean; its fields are filled only from keys of the same
                 * names inside each adlist element.
                 */
                public static class AdlistBeanXXXXXXX {

                    private String ad_from;
                    private String ad_type;
                    private String title;
                    private String pid;
                    private String appid;
                    private String afp_id;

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

                    public String getTitle() {
                        return title;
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

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            /**
             * Slot read from key video_banner; it declares its own entry class although that
             * class's fields equal the shared type's.
             */
            public static class VideoBannerBean {

                private List<VideoBannerBean.AdlistBeanXXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<VideoBannerBean.AdlistBeanXXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<VideoBannerBean.AdlistBeanXXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Another class with this simple name; the qualified form
                 * VideoBannerBean.AdlistBeanXXXXXXX is the only unambiguous way to name it across
                 * slots.
                 */
                public static class AdlistBeanXXXXXXX {

                    private String ad_from;
                    private String ad_type;
                    private String title;
                    private String pid;
                    private String appid;
                    private String afp_id;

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

                    public String getTitle() {
                        return title;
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

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            /**
             * Slot read from key video_play. Its nested AdlistBeanXXXXXX is the entry type many
             * other slots borrow, so this class is referenced throughout AdinfosBean.
             */
            public static class VideoPlayBean {

                /**
                 * Unqualified here because the nested class is a member of this class; other slots
                 * have to write VideoPlayBean.AdlistBeanXXXXXX.
                 */
                private List<AdlistBeanXXXXXX> adlist;
                private int isopen;
                private String title;

                public List<AdlistBeanXXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * Replacing this list changes only the entries seen through this slot; other slots
                 * whose lists hold the same element class keep their own lists.
                 */
                public void setAdlist(List<AdlistBeanXXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Entry type reused by TextAd, NewsBean, StarMvideoBean, PreviewfilmNewsBean,
                 * PreviewfilmBannerBean, PreviewBean, FilmreviewVideoBean, MacctAllBean,
                 * IndexKdyBean, PicturePlayBean, AD1905kbSsBean, AD1905kbTtBean and
                 * VideoPlayMidEntity; adding, removing or renaming a field here changes parsing
                 * for every one of those slots at once.
                 */
                public static class AdlistBeanXXXXXX {

                    private String ad_from;
                    private String ad_type;
                    private String title;
                    private String pid;
                    private String appid;
                    private String afp_id;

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

                    public String getTitle() {
                        return title;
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

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            /**
             * Slot read from key film_recommend, separate from recommend_film below; each declares
             * its own entry class.
             */
            public static class FilmRecommendBean {

                private List<AdlistBeanXXXXX> adlist;
                private int isopen;
                private String title;

                public List<AdlistBeanXXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<AdlistBeanXXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Belongs by type to this slot alone; its six String fields map by name from each
                 * adlist element.
                 */
                public static class AdlistBeanXXXXX {

                    private String ad_from;
                    private String ad_type;
                    private String title;
                    private String pid;
                    private String appid;
                    private String afp_id;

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

                    public String getTitle() {
                        return title;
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

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            /**
             * Slot read from key recommend_vipfilm with its own entry class AdlistBeanXXXX.
             */
            public static class RecommendVipfilmBean {

                private List<AdlistBeanXXXX> adlist;
                private int isopen;
                private String title;

                public List<AdlistBeanXXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<AdlistBeanXXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Extra keys inside an element are ignored by Gson, since there is no field here
                 * to receive them.
                 */
                public static class AdlistBeanXXXX {

                    private String ad_from;
                    private String ad_type;
                    private String title;
                    private String pid;
                    private String appid;
                    private String afp_id;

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

                    public String getTitle() {
                        return title;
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

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            /**
             * Slot read from key recommend_video with its own entry class AdlistBeanXXX.
             */
            public static class RecommendVideoBean {

                private List<AdlistBeanXXX> adlist;
                private int isopen;
                private String title;

                public List<AdlistBeanXXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<AdlistBeanXXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * All six fields are references that may be null, so compare them by calling
                 * equals on a known non-null value, such as a constant, rather than on the field.
                 */
                public static class AdlistBeanXXX {

                    private String ad_from;
                    private String ad_type;
                    private String title;
                    private String pid;
                    private String appid;
                    private String afp_id;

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

                    public String getTitle() {
                        return title;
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

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            /**
             * Slot read from key recommend_special with its own entry class AdlistBeanXX.
             */
            public static class RecommendSpecialBean {

                private List<AdlistBeanXX> adlist;
                private int isopen;
                private String title;

                public List<AdlistBeanXX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<AdlistBeanXX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Elements of recommend_special parse into this type; adding a field here affects
                 * only this slot, unlike a change to VideoPlayBean.AdlistBeanXXXXXX.
                 */
                public static class AdlistBeanXX {

                    private String ad_from;
                    private String ad_type;
                    private String title;
                    private String pid;
                    private String appid;
                    private String afp_id;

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

                    public String getTitle() {
                        return title;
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

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            /**
             * Slot read from key recommend_hot with its own entry class AdlistBeanX.
             */
            public static class RecommendHotBean {

                private List<AdlistBeanX> adlist;
                private int isopen;
                private String title;

                public List<AdlistBeanX> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<AdlistBeanX> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * The setters below store values without checks, so an entry built by hand can
                 * hold any mix of nulls.
                 */
                public static class AdlistBeanX {

                    private String ad_from;
                    private String ad_type;
                    private String title;
                    private String pid;
                    private String appid;
                    private String afp_id;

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

                    public String getTitle() {
                        return title;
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

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            /**
             * Slot read from key recommend_film; its entry class takes the bare name AdlistBean.
             */
            public static class RecommendFilmBean {

                /**
                 * Resolves to RecommendFilmBean.AdlistBean, the nested member, not to any class of
                 * that name elsewhere.
                 */
                private List<AdlistBean> adlist;
                private int isopen;
                private String title;

                public List<AdlistBean> getAdlist() {
                    return adlist;
                }

                public int getIsopen() {
                    return isopen;
                }

                public String getTitle() {
                    return title;
                }

                public void setAdlist(List<AdlistBean> adlist) {
                    this.adlist = adlist;
                }

                public void setIsopen(int isopen) {
                    this.isopen = isopen;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Same six String fields as every other entry type in this file, each null when
                 * its key is absent from an element.
                 */
                public static class AdlistBean {

                    private String ad_from;
                    private String ad_type;
                    private String title;
                    private String pid;
                    private String appid;
                    private String afp_id;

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

                    public String getTitle() {
                        return title;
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

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }
        }
    }
}
