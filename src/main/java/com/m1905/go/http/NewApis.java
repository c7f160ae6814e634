/*
 * Maps each of the app's backend HTTP endpoints to an rx Observable, and Retrofit generates the
 * implementation from the annotations. With the RxJava call adapter, no request goes out until the
 * returned Observable is subscribed. Most calls wrap the decoded body in BaseResponse with a
 * per-endpoint data type. Several endpoints are declared more than once so that one URL can be
 * parsed into different beans. Parameters travel as a single JSON string in the request query
 * parameter, as a query map whose entries each become a parameter, or as individual query and form
 * fields. Paths with a leading slash resolve from the host root, while paths without one are
 * appended to the base URL's path.
 */
package com.m1905.go.http;

import com.google.gson.JsonObject;
import com.m1905.go.bean.ADMessage;
import com.m1905.go.bean.ALiPaySignBean;
import com.m1905.go.bean.AddPushTokenBean;
import com.m1905.go.bean.AlipayAgree;
import com.m1905.go.bean.BaseNewHome;
import com.m1905.go.bean.Captcha;
import com.m1905.go.bean.ChannelDetail;
import com.m1905.go.bean.CheckOrder;
import com.m1905.go.bean.DanmuList;
import com.m1905.go.bean.ErrorRes;
import com.m1905.go.bean.Feedback;
import com.m1905.go.bean.FilmRelate;
import com.m1905.go.bean.LivePicsBean;
import com.m1905.go.bean.LiveRoom;
import com.m1905.go.bean.MenuNav;
import com.m1905.go.bean.NavBean;
import com.m1905.go.bean.OverSeaPlayBean;
import com.m1905.go.bean.PaymentBean;
import com.m1905.go.bean.QQData;
import com.m1905.go.bean.ServiceBean;
import com.m1905.go.bean.SubResult;
import com.m1905.go.bean.Update;
import com.m1905.go.bean.UploadAvatar;
import com.m1905.go.bean.User;
import com.m1905.go.bean.VerifyUser;
import com.m1905.go.bean.WXPaySignBean;
import com.m1905.go.bean.WeekEndShowBean;
import com.m1905.go.bean.cctv6.ColumnBean;
import com.m1905.go.bean.cctv6.LiveWeekBean;
import com.m1905.go.bean.featured.FilmDailyBean;
import com.m1905.go.bean.featured.NewsBean;
import com.m1905.go.bean.featured.NewsWebBean;
import com.m1905.go.bean.featured.SpecialBean;
import com.m1905.go.bean.live.LiveBean;
import com.m1905.go.bean.live.LiveVoteBean;
import com.m1905.go.bean.live.VideoPlay;
import com.m1905.go.bean.macct.FollowedMacctBean;
import com.m1905.go.bean.macct.RecMacctBean;
import com.m1905.go.bean.macct.RecMacctByOrderBean;
import com.m1905.go.bean.mine.AccountLogoutBean;
import com.m1905.go.bean.mine.AgreementBean;
import com.m1905.go.bean.mine.ChangePswBean;
import com.m1905.go.bean.mine.ChangeUserInfoBean;
import com.m1905.go.bean.mine.CouponBindBean;
import com.m1905.go.bean.mine.CouponPackageBean;
import com.m1905.go.bean.mine.LogoutAccountBean;
import com.m1905.go.bean.mine.MineBean;
import com.m1905.go.bean.mine.MyFavBean;
import com.m1905.go.bean.mine.MyMsgBean;
import com.m1905.go.bean.mine.MyMsgHomeBean;
import com.m1905.go.bean.mine.MySettingParams;
import com.m1905.go.bean.mine.MyStarBean;
import com.m1905.go.bean.mine.MySubBeanFilm;
import com.m1905.go.bean.mine.MySubBeanLive;
import com.m1905.go.bean.mine.PayTradeBean;
import com.m1905.go.bean.mine.SecurityLawBean;
import com.m1905.go.bean.mine.WeexBean;
import com.m1905.go.bean.movie.AdvanceAndNGBean;
import com.m1905.go.bean.movie.CastHelpBean;
import com.m1905.go.bean.movie.ClassicMovieBean;
import com.m1905.go.bean.movie.CollectBean;
import com.m1905.go.bean.movie.DownLoadBean;
import com.m1905.go.bean.movie.FilmInfoBean;
import com.m1905.go.bean.movie.FilmPersonBean;
import com.m1905.go.bean.movie.FilmPersonMvideoBean;
import com.m1905.go.bean.movie.FilmPersonPicBean;
import com.m1905.go.bean.movie.FilmPersonWorkBean;
import com.m1905.go.bean.movie.FilmPicBean;
import com.m1905.go.bean.movie.FilterFilmBean;
import com.m1905.go.bean.movie.FilterMenuBean;
import com.m1905.go.bean.movie.GalleryBean;
import com.m1905.go.bean.movie.HomeSixType2_Item;
import com.m1905.go.bean.movie.HotCommentBean;
import com.m1905.go.bean.movie.IsCollectBean;
import com.m1905.go.bean.movie.MovieDetailBean;
import com.m1905.go.bean.movie.MovieListBean;
import com.m1905.go.bean.movie.MovieListMoreBean;
import com.m1905.go.bean.movie.NewsMoreBean;
import com.m1905.go.bean.movie.SearchHot;
import com.m1905.go.bean.movie.SearchMoreMVideo;
import com.m1905.go.bean.movie.SearchMoreMovie;
import com.m1905.go.bean.movie.SearchMoreNews;
import com.m1905.go.bean.movie.SearchResultBean;
import com.m1905.go.bean.movie.SeriesMovieBean;
import com.m1905.go.bean.movie.SeriesMovieMoreBean;
import com.m1905.go.bean.movie.StarMoreBean;
import com.m1905.go.bean.movie.TodayRecBean;
import com.m1905.go.bean.movie.TopDetailBean;
import com.m1905.go.bean.movie.TypeFilmBean;
import com.m1905.go.bean.movie.VIPPlayBean;
import com.m1905.go.bean.movie.VodPlayBean;
import com.m1905.go.bean.mvideo.FeedListBean;
import com.m1905.go.bean.mvideo.FocusFeedBean;
import com.m1905.go.bean.mvideo.FollowBean;
import com.m1905.go.bean.mvideo.MVideoMoreBean;
import com.m1905.go.bean.mvideo.MacctSelAllBean;
import com.m1905.go.bean.mvideo.NormalResponseBean;
import com.m1905.go.bean.mvideo.RelateBean;
import com.m1905.go.bean.mvideo.VideoBean;
import com.m1905.go.bean.mvideo.VoteBean;
import com.m1905.go.bean.vip.HomeVip;
import com.m1905.go.bean.vip.PosMoreBean;
import com.m1905.go.bean.vip.PrivilegeBean;
import com.m1905.go.bean.vip.VipProductBean;
import com.m1905.go.bean.vip.VipWelfareBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Interface fields are implicitly public static final, so HEAD and HOST are compile-time
 * constants. The methods hold no state, so one generated proxy can serve every call.
 */
public interface NewApis {
    /**
     * An absolute host string that this interface does not reference itself, because Retrofit
     * takes its base URL from the builder instead.
     */
    String HEAD = "https://app-head.example/";
    /**
     * A second host constant that also ends in a slash, which Retrofit requires of any base URL
     * that relative paths are appended to.
     */
    String HOST = "https://api-gateway.example/";

    /**
     * 视频播放接口
     */
    @GET("video/play")
    Observable<BaseResponse<VideoPlay>> videoPlay(@Query("request") String json);

    /**
     * 检查token是否有效
     */
    @GET("/User/getToken")
    Observable<BaseResponse<User>> checkToken(@Query("request") String json);

    /**
     * 系统首页
     */
    @GET("index/home")
    Observable<BaseResponse<JsonObject>> getHomeData(@QueryMap HashMap<String, Object> map);

    /**
     * 获得新闻数据
     */
    @GET("index/news_pos")
    Observable<BaseResponse<NewsBean>> getNewsData(@QueryMap HashMap<String, Object> map);

    /**
     * 获取高级视频/ng花絮
     */
    @GET("Film/get_filmvideo_more")
    Observable<BaseResponse<AdvanceAndNGBean>> getAdvanceAndNG(@QueryMap HashMap<String, Object> map);

    /**
     * 获取作品和吧
     */
    @GET("star/starfilm")
    Observable<BaseResponse<FilmPersonWorkBean>> getFilmPersonWorkInfo(@QueryMap HashMap<String, Object> map);

    /**
     * 获取图集
     */
    @GET("star/starpic")
    Observable<BaseResponse<FilmPersonPicBean>> getFilmPersonPicInfo(@QueryMap HashMap<String, Object> map);

    /**
     * 获取影视
     */
    @GET("star/starvideo")
    Observable<BaseResponse<FilmPersonMvideoBean>> getFilmPersonMvideoInfo(@QueryMap HashMap<String, Object> map);

    /**
     * 获取人物信息
     */
    @GET("star/info")
    Observable<BaseResponse<FilmPersonBean>> getFilmPersonInfo(@QueryMap HashMap<String, Object> map);

    /**
     * 添加预约
     */
    @GET("sub/add_sub")
    Observable<BaseResponse<SubResult>> addAppointment(@Query("request") String request);

    /**
     * 电影电视剧二级入口
     */
    @GET("film/index")
    Observable<BaseResponse<FilterFilmBean>> getFilmIndex(@QueryMap HashMap<String, String> map);

    /**
     * Same path and response type as setCollect below, so the two send identical requests with the
     * caller's JSON in the request parameter.
     */
    @GET("collect/add_collect")
    Observable<BaseResponse<CollectBean>> addCollect(@Query("request") String request);

    /**
     * A duplicate of addCollect that gives callers a second name for the same collect/add_collect
     * request.
     */
    @GET("collect/add_collect")
    Observable<BaseResponse<CollectBean>> setCollect(@Query("request") String request);

    /**
     * Retrofit URL-encodes the JSON payload into the single request query parameter, so the caller
     * must serialize it to a string first.
     */
    @GET("follow/add_follow")
    Observable<BaseResponse<FollowBean>> addFollow(@Query("request") String request);

    /**
     * Declared as POST but carries its data only in the query string. No body parameter is
     * declared, so Retrofit sends an empty body.
     */
    @POST("mae/add_report")
    Observable<BaseResponse<NormalResponseBean>> addReport(@Query("request") String request);

    /**
     * Like the other add_* calls, all of its input travels as one JSON string in request.
     */
    @GET("vote/add_vote")
    Observable<BaseResponse<VoteBean>> addVote(@Query("request") String request);

    /**
     * Each key and value of this String map is sent as a query parameter after URL encoding.
     * Retrofit throws when the call is built if the map holds a null key or value.
     */
    @GET("Recommendindex/viphome")
    Observable<BaseResponse<HomeVip>> getVipHome(@QueryMap HashMap<String, String> map);

    @GET("Pos/mrtj")
    Observable<BaseResponse<TodayRecBean>> getMrtj(@QueryMap HashMap<String, String> map);

    /**
     * getHaiwaiJp and getJdgp below hit different Pos paths but share ClassicMovieBean, so both
     * responses are read into the same shape.
     */
    @GET("Pos/haiwai_jp")
    Observable<BaseResponse<ClassicMovieBean>> getHaiwaiJp(@QueryMap HashMap<String, String> map);

    @GET("Pos/jdgp")
    Observable<BaseResponse<ClassicMovieBean>> getJdgp(@QueryMap HashMap<String, String> map);

    @GET("Pos/yingdan")
    Observable<BaseResponse<MovieListBean>> getYingdan(@QueryMap HashMap<String, String> map);

    /**
     * A separate serfilm path from getYingdan above, parsed into MovieListMoreBean rather than
     * MovieListBean.
     */
    @GET("serfilm/ydfilmlist")
    Observable<BaseResponse<MovieListMoreBean>> getYdFilmList(@QueryMap HashMap<String, String> map);

    /**
     * The method name differs from its path segment xlyp, so search by path rather than by name
     * when tracing traffic.
     */
    @GET("Pos/xlyp")
    Observable<BaseResponse<SeriesMovieBean>> getXldy(@QueryMap HashMap<String, String> map);

    /**
     * Parsed into SeriesMovieMoreBean, pairing with getXldy's SeriesMovieBean the same way
     * getYdFilmList pairs with getYingdan.
     */
    @GET("serfilm/filmlist")
    Observable<BaseResponse<SeriesMovieMoreBean>> getFilmList(@QueryMap HashMap<String, String> map);

    /**
     * Not wrapped in BaseResponse: the whole body is parsed straight into ADMessage, and no
     * parameters are sent.
     */
    @GET("index/adlist")
    Observable<ADMessage> getADMessage();

    //直播
    @GET("live/index_nm1905")
    Observable<BaseResponse<LiveBean>> getLiveData(@Query("pi") int pi);

    /**
     * Three plain query parameters. Retrofit leaves out any that is passed as null, so up=null
     * yields only contentid and txtid in the URL.
     */
    @GET("live/get_teletext")
    Observable<BaseResponse<LivePicsBean>> getTeletext(
            @Query("contentid") String contentid,
            @Query("txtid") String txtid,
            @Query("up") String up);


    /**
     * The leading slash makes this resolve from the host root rather than under the base URL's
     * path.
     */
    @GET("/collect/get_user_collect_list")
    Observable<BaseResponse<MyFavBean>> getCollectList(@QueryMap HashMap<String, String> map);

    /**
     * The three-parameter overload of getSmsCode, on the same path as the one-argument version.
     * The raw BaseResponse gives the converter no data type to parse into.
     */
    @GET("user/get_sm_bcode")
    Observable<BaseResponse> getSmsCode(@Query("usercode") String appTypeForSmsCode, @Query("token") String basicToken, @Query("sign") String sign);


    /**
     * The trade JSON goes in request, and because of the leading slash the path starts at the host
     * root.
     */
    @GET("/pay/paytrade")
    Observable<BaseResponse<PayTradeBean>> getPayTrade(@Query("request") String json);


    @GET("/user/get_user_box")
    Observable<BaseResponse<WeexBean>> getUserBox(@Query("request") String request);


    /**
     * Shares CouponBindBean with couponYearBind, so both coupon calls parse to one type.
     */
    @GET("/pay/coupon_bind_pay")
    Observable<BaseResponse<CouponBindBean>> couponBind(@Query("request") String request);

    /**
     * 新首页六宫
     */
    @GET("menu/index")
    Observable<BaseResponse<List<FilterMenuBean>>> getIndexSix(@QueryMap HashMap<String, String> map);

    /**
     * The single-JSON overload. Java picks it over the three-string version by argument count, and
     * both produce a GET to user/get_sm_bcode.
     */
    @GET("user/get_sm_bcode")
    Observable<BaseResponse> getSmsCode(@Query("request") String smsCodeJsonDecode);


    /**
     * Returns the same CouponBindBean as couponBind, so year-voucher binding and regular binding
     * share parsing.
     */
    @GET("/pay/voucher_year_pay")
    Observable<BaseResponse<CouponBindBean>> couponYearBind(@Query("request") String coupon_pay);

    /**
     * Same endpoint as getWxPaySign. The method the caller picks decides whether the data is
     * parsed as ALiPaySignBean.Data or WXPaySignBean.Data, so it must suit the response its
     * request produces.
     */
    @GET("/pay/pay1905Sign")
    Observable<BaseResponse<ALiPaySignBean.Data>> getAliPaySign(@Query("request") String requestJson);

    /**
     * The twin of getAliPaySign, parsing the same /pay/pay1905Sign response into
     * WXPaySignBean.Data.
     */
    @GET("/pay/pay1905Sign")
    Observable<BaseResponse<WXPaySignBean.Data>> getWxPaySign(@Query("request") String request);


    /**
     * No parameters are declared, so the URL carries only what the client adds outside this
     * interface.
     */
    @GET("user/get_my_home")
    Observable<BaseResponse<MineBean>> getMineDatas();

    /**
     * A different path from getNewsData (news/news_pos versus index/news_pos) with the same
     * NewsBean result, and this one takes a String-only map.
     */
    @GET("news/news_pos")
    Observable<BaseResponse<NewsBean>> getNews(@QueryMap HashMap<String, String> map);

    @GET("pic/detail")
    Observable<BaseResponse<GalleryBean>> getPicDetail(@QueryMap HashMap<String, String> map);

    /**
     * 更新用户信息
     */
    @GET("/user/updateuserinfo")
    Observable<BaseResponse<ChangeUserInfoBean>> updateUserInfo(@Query("request") String requestJson);

    /**
     * A GET with a single request parameter, so whatever avatar payload the caller builds travels
     * in the URL.
     */
    @GET("user/uploadAvatar")
    Observable<BaseResponse<UploadAvatar>> uploadAvatar(@Query("request") String request);

    /**
     * 实名认证状态
     */
    @GET("user/check_shiming")
    Observable<BaseResponse<VerifyUser>> checkVerify();

    /**
     * 提交实名认证
     */
    @GET("user/set_shiming")
    Observable<BaseResponse<Captcha>> commitVerify(@Query("request") String request);

    /**
     * 电影详情接口
     */
    @GET("Film/filminfo")
    Observable<BaseResponse<FilmInfoBean>> getFilmInfo(@QueryMap HashMap<String, String> map);

    @GET("Film/get_filmpic_more")
    Observable<BaseResponse<FilmPicBean>> getFilmPic(@QueryMap HashMap<String, String> map);

    /**
     * In an Object-valued map Retrofit converts each value with toString, so an Integer 2 is sent
     * as 2, and a null value throws.
     */
    @GET("/film/get_mvideo_more")
    Observable<BaseResponse<MVideoMoreBean>> getMVideoMore(@QueryMap HashMap<String, Object> map);

    /**
     * Starts with a slash and a capital Film, and both are sent exactly as written.
     */
    @GET("/Film/get_filmstar_more")
    Observable<BaseResponse<StarMoreBean>> getFilmStarMore(@QueryMap HashMap<String, String> map);

    /*剧集*/
    @GET("/film/series_filmlist")
    Observable<BaseResponse<FilmRelate>> seriesFilmlist(
            @Query("fid") String fid,
            @Query("pi") int pi
    );

    //相关视频
    @GET("mvideo/get_video_relate")
    Observable<BaseResponse<RelateBean>> getVideoRelate(@QueryMap HashMap<String, Object> map);

    @GET("Film/get_filmnews_more")
    Observable<BaseResponse<NewsMoreBean>> getNewsMore(@QueryMap HashMap<String, String> map);

    /**
     * Accepts any Map rather than only HashMap, and each entry is still turned into one query
     * parameter.
     */
    @GET("news/filmreview")
    Observable<BaseResponse<HotCommentBean>> getHotComment(@QueryMap Map<String, Object> params);

    /**
     * Parses into the nested HotCommentBean.RelateindexBean rather than the full HotCommentBean.
     */
    @GET("news/relatenews")
    Observable<BaseResponse<HotCommentBean.RelateindexBean>> getHotCommentMore(@QueryMap Map<String, Object> params);

    /**
     * The map values are Objects, stringified per entry like getHotComment's parameters.
     */
    @GET("news/detail")
    Observable<BaseResponse<NewsWebBean>> getNewsWebDatas(@QueryMap HashMap<String, Object> params);

    /**
     * 五榜入口接口
     */
    @GET("Recommendindex/homesix?mtype=1")
    Observable<BaseResponse<JsonObject>> getHomesixType1(@QueryMap HashMap<String, String> map);

    /**
     * 五榜入口接口
     */
    @GET("Recommendindex/homesix?mtype=2")
    Observable<BaseResponse<List<HomeSixType2_Item>>> getHomesixType2(@QueryMap HashMap<String, Object> map);

    /**
     * 专区列表
     */
    @GET("special/nm1905_list")
    Observable<BaseResponse<SpecialBean>> getSpecialList(@QueryMap HashMap<String, String> map);

    /*专题点播*/
    @GET("topfilm/specialfilm")
    Observable<BaseResponse<SpecialBean>> getSpecialFilm(@QueryMap HashMap<String, String> map);

    //点播二级
    @GET("topfilm/typefilm")
    Observable<BaseResponse<TypeFilmBean>> getTypeFilm(@QueryMap HashMap<String, String> map);

    //点播入口
    @GET("topfilm/index")
    Observable<BaseResponse<TypeFilmBean>> getTypeFilmIndex(@QueryMap HashMap<String, String> map);

    @GET("special/detail_six")
    Observable<BaseResponse<ClassicMovieBean>> getSpecialDetail(@QueryMap HashMap<String, String> map);

    /**
     * Parsed into TopDetailBean, unlike the special/detail_six call above, which reuses
     * ClassicMovieBean.
     */
    @GET("special/bangdan_detail")
    Observable<BaseResponse<TopDetailBean>> getTopDetail(@QueryMap HashMap<String, String> map);

    /**
     * Same path as getMacctSelList; only the declared nested bean differs, and here the response
     * is read as MlistAllBean.
     */
    @GET("feed/get_mlist_all")
    Observable<BaseResponse<MacctSelAllBean.MlistAllBean>> getMacctAllList(@QueryMap HashMap<String, Object> map);


    /**
     * Reads the same feed/get_mlist_all response as MlistSelBean, so pick the method whose bean
     * matches the JSON returned for the given map.
     */
    @GET("feed/get_mlist_all")
    Observable<BaseResponse<MacctSelAllBean.MlistSelBean>> getMacctSelList(@QueryMap HashMap<String, Object> map);

    /**
     * Parses into the enclosing MacctSelAllBean, whose nested types are the ones used by the two
     * calls above.
     */
    @GET("feed/get_macct_home")
    Observable<BaseResponse<MacctSelAllBean>> getMacctHomeList(@QueryMap HashMap<String, Object> map);

    @GET("feed/get_macctlist")
    Observable<BaseResponse<RecMacctByOrderBean>> getMacctList(@QueryMap HashMap<String, Object> map);

    /**
     * Returns FollowedMacctBean, while getMacctList above returns RecMacctByOrderBean, so the two
     * list types are not interchangeable.
     */
    @GET("feed/get_my_macctlist")
    Observable<BaseResponse<FollowedMacctBean>> getMyMacctList(@QueryMap HashMap<String, Object> map);

    //关注的内容列表
    @GET("feed/get_myfeedlist")
    Observable<BaseResponse<FocusFeedBean>> focusFeedList(@QueryMap HashMap<String, Object> map);


    @GET("feed/get_rec_macctlist")
    Observable<BaseResponse<RecMacctBean>> getRecMacctList(@QueryMap HashMap<String, Object> map);

    /**
     * The recommended counterpart to focusFeedList, parsed into FeedListBean instead of
     * FocusFeedBean.
     */
    @GET("feed/get_recfeedlist")
    Observable<BaseResponse<FeedListBean>> recFeedList(@QueryMap HashMap<String, Object> map);

    /**
     * The data is a JSON array parsed into List<FilmDailyBean>. The lowercase recommendindex here,
     * versus Recommendindex elsewhere, is sent exactly as written.
     */
    @GET("/recommendindex/film_daily")
    Observable<BaseResponse<List<FilmDailyBean>>> getFilmDaily(@QueryMap HashMap<String, String> map);

    /**
     * A form-encoded POST, so the text field goes into the body rather than the URL, and long logs
     * are not bound by query length. The explicit header declares UTF-8.
     */
    @FormUrlEncoded
    @Headers("Content-type:application/x-www-form-urlencoded;charset=UTF-8")
    @POST("Func/crashLog")
    Observable<BaseResponse<ErrorRes>> collectErrorLog(@Field("text") String text);

    /**
     * is_push is a primitive int, so it is always present in the URL, even as 0, while a null
     * token is dropped.
     */
    @GET("index/huawei_push_token")
    Observable<BaseResponse<String>> hxPushToken(@Query("token") String token, @Query("is_push") int i);

    /**
     * Only the style parameter is sent, and the data is read as a list of BaseNewHome.
     */
    @GET("Recommendindex/home")
    Observable<BaseResponse<List<BaseNewHome>>> recommendIndexHome(@Query("style") String style);

    /**
     * Fetches a resource on an HTML path and parses its body straight into QQData without the
     * BaseResponse wrapper, so the converter must accept that body.
     */
    @GET("Html/mobile/setting_100.html")
    Observable<QQData> getQQQunMessage();

    /**
     * Takes no parameters, and the data is a JSON array parsed into ColumnBean items.
     */
    @GET("cctv6/indexcat")
    Observable<BaseResponse<List<ColumnBean>>> getColumnData();

    /**
     * When userID is null, Retrofit drops userid from the URL and the request goes out without it.
     */
    @GET("cctv6/indexweek")
    Observable<BaseResponse<LiveWeekBean>> getLiveProgramme(@Query("userid") String userID);

    /**
     * Distinct from videoPlay at the top: a different mvideo path, parsed into VideoBean rather
     * than VideoPlay.
     */
    @GET("mvideo/get_video_play")
    Observable<BaseResponse<VideoBean>> getVideoPlayInfo(@Query("request") String request);

    /**
     * Paging travels in the query: for currPage 2 and pageSize 20 the URL carries pi=2 and ps=20
     * alongside catid.
     */
    @GET("videonew/getvideobycat")
    Observable<BaseResponse<ChannelDetail>> getVideoByCat(
            @Query("catid") String catID,
            @Query("pi") int currPage,
            @Query("ps") int pageSize);



    /**
     * Uses the same single JSON request parameter as getMyMsg below; the two differ in path and
     * bean.
     */
    @GET("/msg/get_msg_list")
    Observable<BaseResponse<MyMsgBean>> getMsgList(@Query("request") String request);

    @GET("/msg/get_my_msg")
    Observable<BaseResponse<MyMsgHomeBean>> getMyMsg(@Query("request") String request);

    /**
     * A POST whose data is the query map in the URL. No body parameter is declared, so an empty
     * body is sent.
     */
    @POST("index/error_collection")
    Observable<BaseResponse<Feedback>> errorCollection(@QueryMap HashMap<String, String> map);

    @GET("/func/about")
    Observable<BaseResponse<MySettingParams>> getSettingAbout();

    /**
     * Hits account_logout; compare pushLogOut, which calls user/account_exit with the same single
     * request parameter.
     */
    @GET("user/account_logout")
    Observable<BaseResponse<AccountLogoutBean>> logout(@Query("request") String request);

    @GET("/pay/couponList")
    Observable<BaseResponse<CouponPackageBean>> couponList(@Query("request") String request);

    /**
     * Shares MySettingParams with getSettingAbout, so both settings endpoints parse to one type.
     */
    @GET("/func/share_app")
    Observable<BaseResponse<MySettingParams>> getSettingShare();

    @GET("/func/cast_help")
    Observable<BaseResponse<CastHelpBean>> getCastHelp();

    /**
     * A parameterless call to Index/checkUpdate from the host root, parsed into Update.
     */
    @GET("/Index/checkUpdate")
    Observable<BaseResponse<Update>> getUpdate();

    /**
     * Returns the data as a list of MenuNav, with no parameters.
     */
    @GET("Menu/menu_nav")
    Observable<BaseResponse<List<MenuNav>>> menuNav();

    /**
     * 用户登录
     */
    @GET("user/login")
    Observable<BaseResponse<User>> login(@Query("request") String json);

    /**
     * 注册页面获取验证码
     */
    @GET("user/send_vcode")
    Observable<BaseResponse<Captcha>> sendVCode(@Query("request") String json);

    /**
     * 新用户注册
     */
    @GET("user/register")
    Observable<BaseResponse<User>> register(@Query("request") String json);

    /* 第三方登录 */
    @GET("user/qk_login")
    Observable<BaseResponse<User>> qkLogin(@Query("request") String json);

    /**
     * Returns Captcha, the same type used by sendVCode and commitVerify.
     */
    @GET("user/check_reg")
    Observable<BaseResponse<Captcha>> checkReg(@Query("request") String json);

    /**
     * A form-encoded POST of three fields in the body. Retrofit skips a field whose value is null
     * rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("/User/getMauthUserInfo")
    Observable<BaseResponse<User>> getMauthUserInfo(@Field("id_token") String idToken,
                                            @Field("access_token") String accessToken,
                                            @Field("callbackname") String callbackName);


    /**
     * Parses into Captcha like checkReg, and its JSON goes in the request parameter.
     */
    @GET("user/check_repwd")
    Observable<BaseResponse<Captcha>> findPWCheckInfo(@Query("request") String json);

    /**
     * The data type is String, unlike the neighbouring user calls that use beans.
     */
    @GET("user/findpass")
    Observable<BaseResponse<String>> findPw(@Query("request") String json);


    /**
     * Starts from the host root and, like findPw, declares its data as a String.
     */
    @GET("/user/bindMobileNew")
    Observable<BaseResponse<String>> bindMobile(@Query("request") String json);

    //设置密码
    @GET("/user/set_password")
    Observable<BaseResponse<ChangePswBean>> changePass(@Query("request") String json);

    /**
     * 获取收藏状态
     */
    @GET("collect/get_user_collect")
    Observable<BaseResponse<IsCollectBean>> getIsUserCollect(@QueryMap Map<String, String> map);

    /**
     * 搜索接口
     */
    @GET("film/search")
    Observable<BaseResponse<SearchResultBean>> getSearchResult(@QueryMap HashMap<String, String> map);

    /**
     * 影片列表更多
     */
    @GET("/film/search_more")
    Observable<BaseResponse<SearchMoreMovie>> getSearchMoreMovie(@QueryMap HashMap<String, String> map);

    /**
     * 咨询列表更多
     */
    @GET("/film/search_more")
    Observable<BaseResponse<SearchMoreNews>> getSearchMoreNews(@QueryMap HashMap<String, String> map);


    /**
     * 微视列表更多
     */
    @GET("/film/search_more")
    Observable<BaseResponse<SearchMoreMVideo>> getSearchMoreMVideo(@QueryMap HashMap<String, String> map);

    /**
     * 搜索热词
     */
    @GET("search/hot")
    Observable<BaseResponse<SearchHot>> getSearchHot(@QueryMap HashMap<String, String> map);

    /**
     * 会员专区列表
     */
    @GET("special/nm1905_viplist")
    Observable<BaseResponse<SpecialBean>> getVipSpecialList(@QueryMap HashMap<String, String> map);

    /*更多列表*/
    @GET("pos/get_pos_more")
    Observable<BaseResponse<PosMoreBean>> getPosMore(@QueryMap HashMap<String, String> map);

    /*直播详情接口*/
    @GET("live/detail")
    Observable<BaseResponse<LiveRoom>> liveDetail(@Query("request") String src);

    /**
     * A duplicate of liveDetail: same path and response type, differing only in method name.
     */
    @GET("live/detail")
    Observable<BaseResponse<LiveRoom>> getLiveDetailData(@Query("request") String src);

    /**
     * liveid is a primitive int, so a vote always carries a number. This call has no JSON request
     * wrapper.
     */
    @GET("live/vote")
    Observable<BaseResponse<LiveVoteBean>> addLiveVote(@Query("liveid") int liveId);

    /*动效直播*/
    @GET("pos/get_video_url")
    Observable<BaseResponse<OverSeaPlayBean>> getPlayDetail(@Query("request") String request);

    /*5组 入口*/
    @GET("menu/index_nav")
    Observable<BaseResponse<List<NavBean>>> getNav(@QueryMap HashMap<String, String> map);

    /*会员技术专区*/
    @GET("pos/weekplayhome")
    Observable<BaseResponse<WeekEndShowBean>> getWeekEndShowData(@Query("mtype") String mtype, @Query("pi") int pi);

    /**
     * Same path as getSubListLive; the two methods differ only in the bean the response is parsed
     * into, here MySubBeanFilm.
     */
    @GET("sub/my_sub_list")
    Observable<BaseResponse<MySubBeanFilm>> getSubListFilm(@QueryMap HashMap<String, String> map);

    /**
     * Reads sub/my_sub_list as MySubBeanLive, so the caller must pick the method that matches the
     * list the map requests.
     */
    @GET("sub/my_sub_list")
    Observable<BaseResponse<MySubBeanLive>> getSubListLive(@QueryMap HashMap<String, String> map);

    @GET("/star/get_my_list")
    Observable<BaseResponse<MyStarBean>> getMyStar(@QueryMap HashMap<String, String> map);

    /**
     * productPay here and filmPay below both parse to PaymentBean.Data, so one handler type serves
     * either result.
     */
    @GET("/Pay/productPay")
    Observable<BaseResponse<PaymentBean.Data>> getPayment(@Query("request") String json);

    /**
     * 影片支付
     */
    @GET("/Pay/filmPay")
    Observable<BaseResponse<PaymentBean.Data>> payFilm(@Query("request") String json);

    /**
     * Takes an Object-valued map, unlike the neighbouring vip calls that take String maps.
     */
    @GET("/pay/productlist_privilege")
    Observable<BaseResponse<VipProductBean>> getVipProductList(@QueryMap HashMap<String, Object> map);

    @GET("/vip/privilege")
    Observable<BaseResponse<PrivilegeBean>> getVipPrivilege(@QueryMap HashMap<String, String> map);

    /**
     * The data is a JSON array parsed as a list of VipWelfareBean.
     */
    @GET("/vip/my_welfare")
    Observable<BaseResponse<List<VipWelfareBean>>> getVipWelfare(@QueryMap HashMap<String, String> map);

    /**
     * getVipDetail and getVodDetail share MovieDetailBean, so both detail responses are read into
     * one type.
     */
    @GET("vip/get_vip_detail")
    Observable<BaseResponse<MovieDetailBean>> getVipDetail(@QueryMap HashMap<String, String> map);

    /**
     * Play authorization takes JSON in request, whereas the detail call above takes a map.
     */
    @GET("vip/get_auth_vip_play")
    Observable<BaseResponse<VIPPlayBean>> getVIPPlay(@Query("request") String json);

    @GET("vod/get_vod_detail")
    Observable<BaseResponse<MovieDetailBean>> getVodDetail(@QueryMap HashMap<String, String> map);

    /**
     * Mirrors getVIPPlay for the vod path but parses into VodPlayBean instead.
     */
    @GET("vod/get_vod_play")
    Observable<BaseResponse<VodPlayBean>> getVodPlay(@Query("request") String json);

    /**
     * Like getVodPlay it takes a JSON string, and the response is read into DownLoadBean.
     */
    @GET("vod/get_download_data")
    Observable<BaseResponse<DownLoadBean>> getDownLoadUrls(@Query("request") String json);

    /**
     * A parameterless GET whose result is LogoutAccountBean.
     */
    @GET("func/logout_tips")
    Observable<BaseResponse<LogoutAccountBean>> logoutTips();

    /**
     * 上报推送token
     */
    @GET("/index/add_push_token")
    Observable<BaseResponse<AddPushTokenBean>> addPushToken(@Query("request") String json);

    /**
     * 退出登录
     */
    @GET("user/account_exit")
    Observable<BaseResponse<Object>> pushLogOut(@Query("request") String request);

    /**
     * Sends one JSON string in request and reads ServiceBean from the data.
     */
    @GET("user/get_kefu_info")
    Observable<BaseResponse<ServiceBean>> getKefuUrl(@Query("request") String request);


    /*获取弹幕数据*/
    @GET("/commentcy/dm_list")
    Observable<BaseResponse<List<DanmuList>>> getDanmu(@Query("sourceid") String sourceid,
                                               @Query("lastid") String lastid,
                                               @Query("date") String date);

    /**
     * 获取账号状态的消息
     */
    @GET("user/get_logout_info")
    Observable<BaseResponse<Map<String, String>>> logoutInfo(@Query("request") String request);

    /**
     * 获取账号注销协议
     */
    @GET("/func/security_law")
    Observable<BaseResponse<SecurityLawBean>> getSecurityLaw();

    //谷歌支付
    @FormUrlEncoded
    @POST("/pay/post_gpaydata")
    Observable<BaseResponse<CheckOrder.Data>> postGpayData(@Field("request") String request);

    //paypal支付
    @FormUrlEncoded
    @POST("/pay/post_paybaldata")
    Observable<BaseResponse<CheckOrder.Data>> postPaypalData(@Field("request") String request);

    //谷歌支付验证
    @GET("/Pay/checkOrder")
    Observable<BaseResponse<CheckOrder.Data>> checkOrder(@Query("request") String request);

    /*查询是否签约*/
    @GET("/Pay/gatewayAgree")
    Observable<BaseResponse<AlipayAgree.AlipayAgreeData>> checkProxy(@Query("request") String request);

    /*删除代扣*/
    @GET("/Pay/alipayexRemove")
    Observable<BaseResponse<AlipayAgree.AlipayAgreeData>> removeProxy(@Query("request") String request);

    //用户隐私保护协议
    @GET("func/privacy")
    Observable<BaseResponse<AgreementBean>> funcPrivacy();

    //网络服务使用协议
    @GET("func/service")
    Observable<BaseResponse<AgreementBean>> funcService();


}
