/*
 * Holds one shared lookup table that maps screen class simple names to slash-separated tracking
 * page paths, ordered as platform, section, then sub-pages.
 */
package com.m1905.go.util.gtm;

import java.util.HashMap;

public class GtmConstant {
    /**
     * pagePaths 页面类名 --> 页面路径, 一般此处key与gtm配置的页面名称相同
     */
    public static final HashMap<String, String> pagePaths = new HashMap<String, String>() {{
        // Paths run from three to five segments. HomeFragment has four: Android, 首页, 精选, 首页. The
        // NewsRootActivity entry adds a fifth level under 精选.
        put("HomeFragment", "Android/首页/精选/首页");
        put("WatchMovieFragment", "Android/首页/看电影/首页");
        put("LiveFragment", "Android/首页/直播/首页");
        put("OverseasMovieFragment", "Android/首页/海外佳片/首页");
        put("SpecialFilmFragment", "Android/首页/特色榜单/首页");
        put("WeekEndShowFragment", "Android/首页/周末放映室/首页");
        put("MovieDailyActivity", "Android/首页/精选/电影日历");
        put("Cctv6LiveFragment", "Android/首页/CCTV6/直播");
        put("Cctv6ColumnFragment", "Android/首页/CCTV6/栏目");
        put("MyFollowedMacctFragment", "Android/M视频/关注/我的关注");
        put("MyRecommendMacctFragment", "Android/M视频/关注/为你推荐");
        put("SpecialListActivity", "Android/首页/精选/全部专题");
        put("MovieFilterActivity", "Android/首页/看电影/影片检索");
        put("ClassicMovieActivity", "Android/首页/看电影/经典国片");
        put("TodayRecommendActivity", "Android/首页/看电影/每日推荐");
        put("SeriesMovieActivity", "Android/首页/看电影/系列影片");
        put("MovieListActivity", "Android/首页/看电影/影单");
        // 会员
        put("VipHomeFragment", "Android/会员/首页");
        put("VipProductActivity", "Android/会员/开通会员");
        put("VipPrivilegeActivity", "Android/会员/会员特权介绍");
        //我的
        put("MineFragment", "Android/我的/首页");
        // Pages under the 我的 tab share the same three-segment prefix scheme. A later 我的 group adds
        // MyInfoActivity to this section.
        put("SettingActivity", "Android/我的/设置");
        put("MyMsgHomeActivity", "Android/我的/我的消息");
        put("MyHistoryActivity", "Android/我的/观看历史");
        put("MyDownloadActivity", "Android/我的/离线缓存");
        put("MyFavActivity", "Android/我的/我的收藏");
        put("MyPayTradeActivity", "Android/我的/我的订单");
        put("MyMacctListActivity", "Android/我的/关注电影号");
        put("MyStarListActivity", "Android/我的/关注影人");
        put("LoginAndRegisterActivity", "Android/我的/登录注册");
        //M搜索
        put("SearchMovieActivity", "Android/搜索/首页");
        //M视频
        put("MVideoPlayActivity", "Android/M视频/播放列表页");
        //我的
        put("MyInfoActivity", "Android/我的/个人账号信息");

        //新闻二级页
        put("NewsRootActivity","Android/首页/精选/1905快报/首页");
    }};
}
