/*
 * Gives each tracked user action a fixed event name and hands it to track, which writes "event: "
 * plus the name through LogUtils2.info. Every public method stands for exactly one event and takes
 * no arguments, so a call site only chooses which one.
 */
package unnamed;

/**
 * 播放、广告与页面入口的统计事件，写入日志。
 */
public class PlayEventTracker {

    /**
     * The one sink for all events; changing the output here changes every event.
     */
    private static void track(String event) {
        LogUtils2.info("event: " + event);
    }

    public static void trackHomeTab() { track("tab_home"); }

    public static void trackLibraryTab() { track("tab_library"); }

    public static void trackMineTab() { track("tab_mine"); }

    public static void trackExitDialogShow() { track("exit_dialog_show"); }

    public static void trackExitConfirm() { track("exit_confirm"); }

    public static void trackBannerInPlayer() { track("open_from_banner_in_player"); }

    public static void trackBannerTop() { track("open_from_banner_top"); }

    public static void trackPushOpen() { track("open_from_push"); }

    public static void trackNormalOpen() { track("open_normal"); }

    public static void trackLostDownload() { track("download_file_lost"); }

    public static void trackDownloadClick() { track("download_click"); }

    public static void trackFilmPlay() { track("film_play"); }

    public static void trackOtherFilmPlay() { track("other_film_play"); }

    public static void trackInsertAdShown() { track("insert_ad_shown"); }

    public static void trackInsertAdClick() { track("insert_ad_click"); }

    public static void trackPreVideoAdShown() { track("pre_video_ad_shown"); }

    public static void trackOtherPreAdShown() { track("other_pre_ad_shown"); }

    public static void trackPreVideoAdClick() { track("pre_video_ad_click"); }

    public static void trackOtherPreAdClick() { track("other_pre_ad_click"); }

    public static void toMyVip() { track("to_my_vip"); }

    /**
     * Despite its name, report only logs the "local_file_play_error" event.
     */
    public static void report() { track("local_file_play_error"); }

    /**
     * clear only logs the "logout" event; nothing is cleared here.
     */
    public static void clear() { track("logout"); }
}
