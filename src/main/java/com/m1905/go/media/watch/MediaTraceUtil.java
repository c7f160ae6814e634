/*
 * Turns player lifecycle events into playback log records. A MediaController drives it through
 * MediaTraceListener: onSetUp stores the stream URL, content id, type and player and stamps the
 * preparing time. After that, onPlayStateChange and the pause, restart, seekTo and release calls
 * each build a map from getSystemInfo, add event fields and hand it to MediaUploadService.addTask.
 * The per-state timestamps let it send some records only on the first PREPARED and the first
 * PLAYING, and let it compute elapsed times. While playback runs, an Rx interval sends a progress
 * record every 30 seconds until completion or release.
 */
package com.m1905.go.media.watch;

import com.m1905.go.BaseApplication;
import com.m1905.go.bean.SerializableMap;
import com.m1905.go.media.MediaController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.DeviceUtils;
import unnamed.LogUtils2;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;
import unnamed.NetworkUtil;

public class MediaTraceUtil implements MediaTraceListener {
    public static final String MEDIA_LOG_NOT_SUBMIT = "0";
    public static final String MEDIA_LOG_SUBMIT = "1";
    public static final String MEDIA_LOG_TYPE_VOD = "1"; //点播
    public static final String MEDIA_LOG_TYPE_VIDEO = "2";
    public static final String MEDIA_LOG_TYPE_VIP = "5";
    public static final String MEDIA_LOG_TYPE_PRE = "6";//预告
    public static final String MEDIA_LOG_TYPE_LIVE = "7";
    /**
     * Period in seconds of the progress looper; the first tick also comes only after this delay,
     * not at start.
     */
    private final int TIME_DELAY = 30;
    public static final int SEND_TIME = 30 * 1000;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    public static final int MSG_COUNT = 100;

    /**
     * Construction time in milliseconds as text, padded or trimmed to 15 characters in
     * getSystemInfo, so all records from one instance share it.
     */
    private String id;
    private String url = "";
    /**
     * Sent as cid. It stays empty until onSetUp, and MediaUploadService.addTask drops any map with
     * an empty cid, so nothing is uploaded before setup.
     */
    private String movieId = "";
    private String movieType = "";

    /**
     * Must be set by the constructor, init or onSetUp before pause, restart, seekTo, the first
     * PLAYING state or a looper tick, because each of them reads its current position.
     */
    private MediaController player = null;
    //每次状态切换打点的开始结束
    private long time_state_idle = -1;
    /**
     * Reset by onSetUp and by each PREPARING state; both the metadata time at PREPARED and the
     * buffer time at the first PLAYING are measured from it.
     */
    private long time_state_preparing = -1;
    /**
     * Stays -1 until the first PREPARED; that sign test limits the 6000 record to once, and
     * COMPLETED and release measure playTime from this stamp.
     */
    private long time_state_prepared = -1;
    /**
     * Stays -1 until the first PLAYING, the only time the 7000 record is sent, the looper is
     * started and the start position is captured.
     */
    private long time_state_plaing = -1;
    private long time_state_paused = -1;
    private long time_state_buffering_plaing = -1;
    private long time_state_buffering_pause = -1;
    private long time_state_error = -1;
    private long time_state_complete = -1;

    //播放30s打点的起始位置
    private long time_state_init_position = -1;


    public MediaTraceUtil(MediaController player) {
        id = String.valueOf(System.currentTimeMillis());
        this.player = player;
    }

    /**
     * Converts milliseconds to seconds with three decimals, so 1234 gives "1.234" and 0 gives
     * "0.000".
     */
    private String makeDecimal(long time) {
        return String.format("%.3f", ((float) time / 1000));
    }

    public MediaTraceUtil() {
        id = String.valueOf(System.currentTimeMillis());
    }

    /**
     * 构建打点公共参数
     *
     * @param videoState 状态码
     * @return 打点参数
     */
    public Map<String, String> getSystemInfo(String videoState) {
        // A fresh map is built on each call, so callers can add event fields without touching
        // other records.
        Map<String, String> data = new HashMap<>();
        String sys = "Android_" + DeviceUtils.getOsVersion();//系统
        String versionName = "1905_" + DeviceUtils.getVersionName();//版本号
        String dId = DeviceUtils.getDeviceId();//设备唯一标识
        String zId = id;//移动端唯一码
        // A shorter id is right-padded with zeros to 15 characters, so a 13-digit millisecond
        // value gains two zeros; a longer one is cut to its last 15 characters when stored.
        if (zId.length() < 15) {
            StringBuilder sb = new StringBuilder(zId);
            while (sb.toString().length() < 15) {
                sb.append("0");
            }
            zId = sb.toString();
        }
        String playerIp = DeviceUtils.getIp();
        // On Wi-Fi the address comes from the wifi-ip entry of the network info map instead of
        // DeviceUtils.getIp.
        if ("wifi".equals(NetworkUtil.getNetworkType(BaseApplication.getInstance()))) {
            Map<String, String> networkInfo = DeviceUtils.getNetworkInfo(BaseApplication.getInstance());
            playerIp = networkInfo.get("wifi-ip");
        }

        data.put("sys", sys);
        data.put("version", versionName);
        data.put("id", zId.subSequence(zId.length() - 15, zId.length()).toString());
        data.put("did", dId);
        // ref joins the fixed 10 with the type given to onSetUp, as in "10,1"; before setup
        // movieType is empty, which gives "10,".
        data.put("ref", "10" + "," + movieType);
        data.put("ip", playerIp);
        data.put("cid", movieId);
        data.put("dns", "");
        data.put("videoState", videoState); // 状态码
        return data;
    }

    public void init(MediaController player) {
        this.player = player;
    }

    @Override
    public void onPlayStateChange(int playState) {
        Map<String, String> data = null;
        // States outside the listed constants fall through the switch with no record and no
        // timestamp.
        switch (playState) {
            // Error records carry empty code and serverIp fields along with the URL stored by
            // onSetUp.
            case STATE_ERROR:
                data = getSystemInfo("603429");
                data.put("code", ""); // 错误码
                data.put("serverIp", "");
                data.put("url", url);
                MediaUploadService.addTask(BaseApplication.getInstance(), data);
                time_state_error = System.currentTimeMillis();
                break;
            case STATE_IDLE:
                time_state_idle = System.currentTimeMillis();
                break;
            case STATE_PREPARING:
                data = getSystemInfo("2000");
                MediaUploadService.addTask(BaseApplication.getInstance(), data);
                time_state_preparing = System.currentTimeMillis();
                break;
            case STATE_PREPARED:
                // Example: preparing stamped at t and prepared at t + 1500 ms gives
                // getMetaDataTime "1.500". Later PREPARED states only refresh the stamp.
                if (time_state_prepared < 0) {
                    long startTime = System.currentTimeMillis() - time_state_preparing;
                    data = getSystemInfo("6000");
                    data.put("getMetaDataTime", makeDecimal(startTime));
                    data.put("url", url);
                    MediaUploadService.addTask(BaseApplication.getInstance(), data);
                }
                time_state_prepared = System.currentTimeMillis();
                break;
            case STATE_PLAYING:
                if (time_state_plaing < 0) {
                    // Buffer time runs from the preparing stamp, not from PREPARED, so it includes
                    // the metadata time. The looper's reference position is the player position at
                    // this first start.
                    long bufferTime = System.currentTimeMillis() - time_state_preparing;
                    data = getSystemInfo("7000");
                    data.put("bufferTime", makeDecimal(bufferTime));
                    MediaUploadService.addTask(BaseApplication.getInstance(), data);
                    startLooper();
                    time_state_init_position = player.getCurrentPosition();
                }
                time_state_plaing = System.currentTimeMillis();
                break;
            case STATE_PAUSED:
                time_state_paused = System.currentTimeMillis();
                break;
            case STATE_BUFFERING_PLAYING:
                time_state_buffering_plaing = System.currentTimeMillis();
                break;
            case STATE_BUFFERING_PAUSED:
                time_state_buffering_pause = System.currentTimeMillis();
                break;
            case STATE_COMPLETED:
                // playTime here is wall time since the most recent PREPARED, and loadTotal is
                // always zero.
                data = getSystemInfo("7008");
                data.put("playTime", makeDecimal(System.currentTimeMillis() - time_state_prepared));
                data.put("loadTotal", makeDecimal(0));
                stopLooper();
                MediaUploadService.addTask(BaseApplication.getInstance(), data);
                time_state_complete = System.currentTimeMillis();
                break;
        }
    }

    /**
     * Parameter id becomes movieId, the cid of every record, not the record id field. Both stamps
     * are set to the same moment, so intervals measured before any PREPARING count from setup.
     */
    @Override
    public void onSetUp(MediaController player, String url, String id, String movieType) {
        this.url = url;
        movieId = id;
        this.player = player;
        //视频类型
        this.movieType = movieType;
        time_state_idle = System.currentTimeMillis();
        time_state_preparing = System.currentTimeMillis();

        LogUtils2.d("time_state_preparing = " + time_state_preparing);
    }

    @Override
    public void pause() {
        // videoTime is the playback position in seconds at the pause, so 65432 ms gives "65.432".
        long currentPosition = player.getCurrentPosition();
        Map<String, String> data = getSystemInfo("7004");
        data.put("videoTime", makeDecimal(currentPosition));
        MediaUploadService.addTask(BaseApplication.getInstance(), data);
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {
        // Stops the looper first so that no progress record follows this final one. If PREPARED
        // was never seen, playTime is reported as 0.
        stopLooper();
        Map<String, String> datas = getSystemInfo("7008");
        datas.put("playTime", makeDecimal(time_state_prepared < 0 ? 0 : (System.currentTimeMillis() - time_state_prepared)));
        datas.put("loadTotal", makeDecimal(0));
        MediaUploadService.addTask(BaseApplication.getInstance(), datas);
        time_state_complete = System.currentTimeMillis();
    }

    @Override
    public void restart() {
        long currentPosition = player.getCurrentPosition();
        SerializableMap data = new SerializableMap();
        Map<String, String> dataTmp = getSystemInfo("7005");
        dataTmp.put("videoTime", makeDecimal(currentPosition));
        data.setMap(dataTmp);
        MediaUploadService.addTask(BaseApplication.getInstance(), dataTmp);
    }

    @Override
    public void seekTo(long msec) {
        LogUtils2.d("seekTo = " + msec);
        // The seek field is the position read from the player at call time; msec is only logged.
        long currentPosition = player.getCurrentPosition();
        Map<String, String> data = getSystemInfo("7006");
        data.put("seek", makeDecimal(currentPosition));
        MediaUploadService.addTask(BaseApplication.getInstance(), data);
        LogUtils2.d("data = " + data.toString());
    }

    @Override
    public long onGetDuration(long msec) {
        return msec;
    }

    @Override
    public long onGetCurrentPosition(long msec) {
        return msec;
    }

    /**
     * Holds the active progress timer; it is null until the first startLooper.
     */
    private Subscription looperSubscription;

    public void startLooper() {
        // Cancelling any earlier timer first keeps at most one interval running.
        stopLooper();
        // The interval emits after 30 s and every 30 s after that, with onNext delivered on an io
        // thread, so the player read and map building happen off the caller's thread.
        looperSubscription = Observable.interval(TIME_DELAY, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Map<String, String> datas = getSystemInfo("7003");
                        SerializableMap data = new SerializableMap();
                        // playTime is position progress since the first PLAYING, not wall time: a
                        // start at 5000 ms and a current position of 95000 ms give "90.000", so
                        // paused time does not add to it.
                        datas.put("playTime", makeDecimal((player.getCurrentPosition() - time_state_init_position)));
                        datas.put("loadTotal", makeDecimal(0));
                        data.setMap(datas);
                        MediaUploadService.addTask(BaseApplication.getInstance(), datas);
                    }
                });
    }

    public void stopLooper() {
        LogUtils2.d("stopLooper");
        // Repeated calls, or a call before any looper has started, do nothing.
        if (looperSubscription != null && !looperSubscription.isUnsubscribed()) {
            looperSubscription.unsubscribe();
        }
    }
}
