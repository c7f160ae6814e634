/*
 * Supplies shared ad settings as static members of one class: final constants for slot, position
 * and provider ids, and non-final static fields that any code can reassign at runtime, so every
 * reader sees one current value. Most mutable String fields start at "-1"; WELCOM_SID and
 * VIDEO_INSERT_SID start empty, and CURRENT_AD_POSITION starts at 1. The class holds values only
 * and runs no logic.
 */
package com.m1905.adlib;

public class AdConstant {

    public static final int TYPE_FROM_ADMOB = 8;
    public static final String admob_id = "YOUR_ADMOB_APP_ID";
    /**
     * Not final, like the other "-1" fields below, so an assignment anywhere changes the value for
     * every later reader in the process.
     */
    public static String NEW_FILM_HOT_COMMEND = "-1";


    // 预告页头信息广告
    public static final String AFP_CONTENT = "afpContent";
    public static final String AFP_CONTENT_VIDEO = "afpContentVideo";
    public static final String MOVIE_PRE_SID = "60194135";
    public static final String RECOM_BANNER1_SID = "284896336";
    public static final String RECOM_BANNER2_SID = "60028802";
    public static final String RECOM_BANNER3_SID = "60036800";
    public static final String RECOM_BANNER4_SID = "284904168";
    public static final String RECOM_ID = "1000050";
    public static final String RECOM_YULE_BANNER1_SID = "60052770";

    /**
     * These slot fields start at "-1" and can be reassigned; one still equal to "-1" has not been
     * given another string.
     */
    public static String STAR_MVIDEO = "-1";
    public static String MOVIE_PLAY_FIRST = "-1";
    public static String MOVIE_PLAY_SECOND = "-1";
    public static String PICTURE_PLAY = "-1";

    //预告文字
    public static String TEXT_AD = "-1";

    //APP户外
    public static String VIDEO_BANNER_SID = "-1";


    /**
     * The AID_* values are final literals, so unlike the slot fields they cannot change at
     * runtime.
     */
    public final static String AID_NATIVE = "6030006387423351";
    //退出
    public final static String AID_NATIVE_EXIT = "3030401387223352";
    //特权中心icon
    public final static String AID_NATIVE_PRVD = "9000008349815879";
    // splash
    public static final String AID_SPLASH = "7000101182504991";

    public static final String AdClick = "AdClick";

    /**
     * Ten fixed key strings, kept final so no caller can replace them.
     */
    public static final String MV_EXIT_KEY = "aFkGa987a9";
    public static final String MV_BANNER_KEY = "uuuvk98756";
    public static final String MV_BANNER2_KEY = "FkP6aSghnk";
    public static final String MV_BANNER3_KEY = "u5PGanB2xv";
    public static final String MV_BANNER4_KEY = "uk5lFdXllh";
    public static final String MV_BANNER5_KEY = "5uFbbdfyuR";
    public static final String MV_PAUSE_KEY = "PaP6FT8RPS";
    public static final String MV_PRVD_KEY = "aF5QFenHP7";
    public static final String MV_VIDEO_PRVD_KEY = "ukkbFKvA4Q";
    public static final String MV_SCREEN_KEY = "aPulap69rB";

    /**
     * The three AD_TYPE_* codes are distinct (1, 2, 3), so they can serve as switch cases without
     * collision.
     */
    public static final int AD_TYPE_INFORMATION = 1;  // 资讯
    public static final int AD_TYPE_SPLASH = 2;       // splash
    public static final int AD_TYPE_BANNER = 3;       // banner


    /**
     * A mutable int starting at 1 and shared process-wide, so a change made by one caller stays
     * for the next reader.
     */
    public static int CURRENT_AD_POSITION = 1;

    public static String EXIT_SID = "-1";
    /**
     * Starts as "" rather than "-1", as does VIDEO_INSERT_SID, so code that expects "-1" as the
     * start value must handle these two separately.
     */
    public static String WELCOM_SID = "";
    public static String MACCT_INFO_ALL = "-1";
    public static String VIDEO_INSERT_SID = "";
    public static final String KEY_FOR_WELCOM_SID = "key_for_welcome_sid";
    public static String HOT_FIRST_AD_ID = "-1";
    public static String HOT_SECOND_AD_ID = "-1";
    public static String LIBRARY_FIRST_AD_ID = "-1";
    public static String LIBRARY_SECOND_AD_ID = "-1";
    public static String VIP_FIRST_AD_ID = "-1";
    public static String VIP_SECOND_AD_ID = "-1";
    public static String SPECIAL_FIRST_AD_ID = "-1";
    public static String SPECIAL_SECOND_AD_ID = "-1";
    public static String VIDEO_PRE_SID = "-1";
    public static String FILM_FIRST_AD_ID = "-1";
    public static String FILM_SECOND_AD_ID = "-1";
    public static String FILM_PRE_FIRST_AD_ID = "-1"; // 预告页第一个视频页
    public static String FILM_PRE_SECOND_AD_ID = "-1"; // 预告页第二个视频页
    public static String FILM_PRE_THIRD_AD_ID = "-1"; // 预告页第三个视频页
    public static String FILM_PRE_AD_ID = "-1"; // 预告页第四个视频页，向上滑动播放的


    public static String ADVANCE_FIRST_AD_ID = "-1";
    public static String ADVANCE_SECOND_AD_ID = "-1";
    public static String VIDEO_BANNER_AD_ID = "-1";

    public static String PREVIEW_NG = "-1"; // 预告页插屏
    public static String PREVIEWFILM_BANNER = "-1";
    public static String PREVIEWFILM_NEWS = "-1";

    public static String NEWS_TT_1905 = "-1";//头条
    public static String NEWS_TT_1905_BELOW_22 = "-1";//头条
    public static String NEWS_TT_1905_BELOW_2 = "-1";//头条
    public static String NEWS_TT_1905_BELOW_13 = "-1";//头条
    public static String NEWS_SS_1905 = "-1";//搜索
    public static String NEWS_INFO = "-1";//新闻模块


    public static final String CRY_NAME = "CRY";
    public static final int SPLASH_TYPE = 1;    //splash样式


    public final static int SPLASH_COUNT_DOWN = 5000;

    //预告页-头信息流广告配置
    public static final String gdt_pid = "7000101182504991";
    /**
     * gdt_appid and GDT_APPID hold equal strings in two separate constants, as gdt_pid and
     * AID_SPLASH do, so editing one leaves the other unchanged.
     */
    public static final String gdt_appid = "YOUR_GDT_APP_ID";


    /**
     * Values repeat across names (HOT_FIRST and LIBRARY_FIRST are both 2, VIP_FIRST and
     * SPECIAL_FIRST both 3), so a value alone cannot identify its constant, for example within a
     * single switch.
     */
    public final static int HOT_FIRST = 2;//热播蒲公英 1-1
    public final static int HOT_SECOND = 8;//热播蒲公英 1-2
    public final static int LIBRARY_FIRST = 2;//库蒲公英 1
    public final static int LIBRARY_SECOND = 5;//库蒲公英 2-1
    public final static int VIP_FIRST = 3;//VIP 1
    public final static int VIP_SECOND = 7;//VIP 2
    public final static int SPECIAL_FIRST = 3;//专辑 1
    public final static int SPECIAL_SECOND = 8;//专辑 2
    public final static int FILM_FIRST = 4;
    public final static int FILM_SECOND = 11;
    public final static int FILM_PRE_FIRST = 1;
    public final static int FILM_PRE_SECOND = 2;
    public final static int FILM_PRE_THIRD = 3;
    public final static int VIDEO_PRE_FIRST = 4;
    public final static int ADVANCE_FIRST = 7;
    public final static int ADVANCE_SECOND = 19;


    /**
     * Provider tags are plain strings and String.equals is case-sensitive, so INMOBI's "InMobi"
     * would not match an all-caps form.
     */
    public static final String GDT_NAME = "GDT";
    public static final String JX_NAME = "JX";

    public static final String BAIDU_NAME = "BAIDU";
    public static final String CRY_YULE_TYPE = "ENTERTAINMENT";
    public static final String CRY_CHOICE_TYPE = "COLLECTION";
    public static final String INMOBI = "InMobi";
    public static final String GDT_APPID = "YOUR_GDT_APP_ID";
    public static final String BAIDU_APP_ID = "YOUR_BAIDU_APP_ID";
    public static final String BAIDU_PRE_ID = "2066052";
    /**
     * BAIDU_INSERT_ID and BAIDU_RECOMMEND1_ID hold the same value, so both names resolve to one
     * id.
     */
    public static final String BAIDU_INSERT_ID = "2066054";
    public static final String BAIDU_RECOMMEND1_ID = "2066054";
    public static final String BAIDU_RECOMMEND2_ID = "2066055";
    public static final String BAIDU_RECOMMEND3_ID = "2066056";
    public static final String BAIDU_EXIT_ID = "2066057";
    public static final String BAIDU_VIDEO_BANNER_ID = "2076468";
    public static final String GDT_BANNER2_POSID = "8060201205599992";
    public static final String GDT_BANNER3_POSID = "8010609351674088";
    public static final String GDT_NATIVE_BANNER2_POSID = "2050816003916017";
    public static final String GDT_NATIVE_BANNER3_POSID = "1080719073012068";
    public static final String GDT_NATIVE_BANNER4_POSID = "2060701399748380";
    public static final String GDT_BANNER1_POSID = "8020000321973330";


    /**
     * SPLASH_GDT_TYPE shares the value 1 with SPLASH_TYPE and AD_TYPE_INFORMATION, so each code
     * must be checked only against its own group.
     */
    public static final int SPLASH_GDT_TYPE = 1;
    public static final int SPLASH_INMOBI_TYPE = 2;

    public static final String inmobi_pid = "7c634a6a58294e2fa9ad1c36937879c6";
    public static final String inmobi_appid = "YOUR_INMOBI_APP_ID";


}
