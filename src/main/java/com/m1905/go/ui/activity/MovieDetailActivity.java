/*
 * Shows a film's detail page with an embedded player. It reads the film id and type from a
 * launching URI or Bundle, asks MovieDetailPresenter for the details, and fills a header plus a
 * list of related items. When the details arrive, onShowData starts the play flow, and the
 * presenter's answers come back through the contract callbacks onVipPlay, onGetVipUrlFailed and
 * onPlay. Those callbacks build mPlayUrls, merge in any local download and hand the list to the
 * media manager; a DRM branch runs DrmTask and then DrmInitTask off the UI thread. Download URLs
 * are fetched separately into mDownloadUrls and drive a definition picker panel. Watch progress is
 * written to the Recorder on pause, completion and navigation, and seekTo restores it before
 * playback.
 */
package com.m1905.go.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.intertrust.wasabi.ErrorCodeException;
import com.intertrust.wasabi.drm.Engine;
import com.intertrust.wasabi.drm.TransactionListener;
import com.intertrust.wasabi.drm.TransactionType;
import com.intertrust.wasabi.licensestore.LicenseStore;
import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.base.BaseRouter;
import com.m1905.go.bean.DrmInfo;
import com.m1905.go.bean.Record;
import com.m1905.go.bean.User;
import com.m1905.go.bean.movie.DownLoadBean;
import com.m1905.go.bean.movie.MovieDetailBean;
import com.m1905.go.bean.movie.VIPPlayBean;
import com.m1905.go.bean.movie.VodPlayBean;
import com.m1905.go.db.Recorder;
import com.m1905.go.dm.DownloadItem;
import com.m1905.go.dm.DownloadService;
import com.m1905.go.media.Definition;
import com.m1905.go.media.DownItem;
import com.m1905.go.media.ErrorView;
import com.m1905.go.media.MediaController;
import com.m1905.go.media.PlayItem;
import com.m1905.go.ui.adapter.MovieDetailAdapter;
import com.m1905.go.ui.contract.MovieDetailContract;
import com.m1905.go.ui.presenter.MovieDetailPresenter;
import com.m1905.go.ui.widget.ExpandTextView;
import com.m1905.go.ui.widget.LoadView;
import com.m1905.go.ui.widget.ScoreTextView;
import com.m1905.go.ui.widget.ShareDialog;
import com.m1905.go.util.RecyclerDecorationUtil;
import com.m1905.go.util.gtm.GtmTracker;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.PermissionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

import unnamed.JsonUtils;
import unnamed.AssetReader;
import unnamed.DensityUtil;
import unnamed.LogUtils2;
import unnamed.NetworkSettings;
import unnamed.NetworkUtil;
import unnamed.NumberParser;
import unnamed.PlayEventTracker;
import unnamed.PlaylistParser;
import unnamed.ShareParams;
import unnamed.StorageInfo;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 电影详情页面
 */
public class MovieDetailActivity extends PlayerActivity implements MovieDetailContract.View, View.OnClickListener,
        MovieDetailAdapter.MovieDetailItemClickListener, ErrorView.OnRetryListener {

    /**
     * Request codes for startActivityForResult. REQUEST_CODE_SET is used when the mobile-network
     * download dialog opens settings; onActivityResult treats PAY and PUBLISH together with the
     * literal codes 100 and 200 as "user state may have changed".
     */
    public static final int REQUEST_CODE_PAY = 0x65;
    public static final int REQUEST_CODE_PUBLISH = 0x66;
    public static final int REQUEST_CODE_SET = 0x6E;

    /**
     * Extra keys read by both initParams and onNewIntent. The id travels as a String and is parsed
     * to an int there, falling back to 0 when parsing fails.
     */
    public static final String EXTRA_CONTENT_TITLE = "title";
    public static final String EXTRA_CONTENT_ID = "id";
    public static final String EXTRA_CONTENT_TYPE = "type";
    public static final String EXTRA_CONTENT_FID = "fid";
    public static final String EXTRA_URL_ROUTER = "url_router";
    public static final String BRODCASTVIPAUTH = "com.m1905.vipAuth";

    //头部设置
    private View headerView;
    private TextView tv_title_header;
    private TextView tv_desc_header;
    private ExpandTextView etv_desc;
    private ScoreTextView tv_score;
    private ImageView iv_vip_tag_header;

    //加载控件
    private LoadView lvLoading;
    private View rlyContent;
    public  ImageButton imb_back;

    //列表内容控件
    private RecyclerView recyclerView;
    private MovieDetailAdapter adapter;

    public LinearLayoutManager mLinearLayoutManager;


    //拉起下载视图
    private View viewDownload;
    /**
     * Views of the download definition panel, bound in initDownloadView and filled by
     * setDownViewData each time the panel opens.
     */
    public RelativeLayout rly_show_download;
    public TextView tv_ultra_clear;
    public TextView tv_hd;
    public TextView tv_sd;
    public TextView tvDownloadedNum;

    public TextView tvStorageUsed;
    public TextView tvStorageLeft;

    /**
     * Local copy of the collect state. onShowData sets it from the server's is_collect flag and
     * collect() flips it at once without waiting for the request.
     */
    private boolean isCollected = false;
    private boolean isShowAd = false;
    private int currPlayMovie = -1;


    public MovieDetailBean detailBean; //介绍详情数据
    private MovieDetailPresenter presenter; //数据服务


    /*
     * 加载数据的相关字段
     * */

    private int id;
    /**
     * Selects the detail request: 2 goes to getData, 7 goes to getVipVideoData, and any other
     * value sends no request at all.
     */
    private int type;
    private String title;
    /**
     * Usercode of the user the page last loaded for, or an empty string for a guest; isUserChanged
     * compares the current user against it.
     */
    private String userId;
    private boolean isVip = false;
    /**
     * True while the playing stream is the preview. OnComplete offers the pay-VIP view only in
     * that case. It starts true and is cleared when a full VIP or DRM stream is set up.
     */
    private boolean isPlayPrevueurl = true; //是否播放预览片

    /*
     * 参数
     * */
    private String fid = "";
    private String movieTitle;
    private String url_router = "";
    private String wechatId;
    private MovieDetailBean.RelateIndexEntity.ListEntity mContinueItem;

    private ShareDialog mShareDialog;
    private ShareParams mShareParams;

    //播放器提供的必备数据
    private List<PlayItem> mPlayUrls; //有权限的播放地址列表
    /**
     * Downloadable sources, one per definition that has a URL. onShowDownLoadUrls fills the list
     * and the picker buttons in onClick consume it; mPlayUrls above holds the playable sources and
     * is rebuilt by each play callback.
     */
    private List<DownItem> mDownloadUrls; // 下载的module数据集合
    /**
     * Play-record store that seekTo reads to resume and saveTime writes to persist progress.
     */
    private Recorder mRecorder;



    //权限
    private RxPermissions rxPermissions;

    private RelativeLayout lyJoin;
    private TextView tvJoin;

    @Override
    public boolean needImmersionBarSetTag() {
        return false;
    }

    /**
     * 详情页面入口
     */
    public static void open(Context context, String id, String fid, int type, String title, String url_router, boolean isFull) {
        // The id is put in as a String; initParams parses it and turns an unparsable value into 0.
        Intent intent = new Intent(context, MovieDetailActivity.class);
        intent.putExtra(EXTRA_CONTENT_ID, id);
        intent.putExtra(EXTRA_CONTENT_FID, fid);
        intent.putExtra(EXTRA_CONTENT_TYPE, type);
        intent.putExtra(EXTRA_CONTENT_TITLE, title);
        intent.putExtra(EXTRA_URL_ROUTER, url_router);
        // FLAG_ACTIVITY_NEW_TASK starts the activity in a new task, which lets callers use a
        // non-Activity context.
        if (isFull) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Called from onConfigurationChanged before super. Any orientation other than landscape shows
     * the back button. Landscape hides it and reapplies a black status bar with window fitting,
     * then tags that configuration and turns fitting off.
     */
    private void onScreenChanged(int screenPortrait) {
        if (screenPortrait != Configuration.ORIENTATION_LANDSCAPE) {
            imb_back.setVisibility(View.VISIBLE);
            mImmersionBar.fitsSystemWindows(true);
        } else {
            imb_back.setVisibility(View.GONE);
            if (mImmersionBar != null) {
                mImmersionBar.statusBarColor("#000000").fitsSystemWindows(true).init();
                mImmersionBar.addTag("before_immersion_bar_tag");
                mImmersionBar.fitsSystemWindows(false);
            }
        }
    }

    /***************************************
     * Activity Life Cycle
     ***************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_detail);

        /*
        * 重要参数初始化
        * mPlayUrls 播放路径
        * mDownloadUrls 下载信息集合
        * mRecorder 播放记录实体
        *
        * */
        mPlayUrls = new ArrayList<PlayItem>();
        // Both lists must exist before initWidget and initParams run: initParams may put an
        // offline PlayItem into mPlayUrls, and the retry listener reads it.
        mDownloadUrls = new ArrayList<DownItem>();
        mRecorder = new Recorder(getApplicationContext()); //播放记录实体
        setVideoView(R.id.sv_videoView, MediaController.MediaStyle.FILM);

        //设置项目类型
        mMediaManager.setPreType(1);

        //影片默认开启广告
        mMediaManager.setPlayAd(true);
        // On natural completion the saved position equals the duration. seekTo later treats that
        // as a finished film and restarts from zero. OnComplete then picks the replay view or the
        // VIP pay view.
        mMediaManager.setOnCompletionListener(new MediaController.OnCompletionListener() {
            @Override
            public void onCompletion() {
                saveTime(mMediaManager.getDuration(), mMediaManager.getDuration());
                OnComplete();
            }
        });

        // Order matters. initWidget creates tvJoin, which updateUserInfo touches. initParams sets
        // id and type. initPresenter runs last because it fires the first requestDetail, which
        // needs the presenter, the list view and those parameters.
        initWidget();
        initParams(); //初始化参数
        updateUserInfo();

        initPresenter();
        mImmersionBar.statusBarColor("#000000").fitsSystemWindows(true).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView(); //数据请求 解绑
        mMediaManager.onPageFinished();

    }

    @Override
    public void onNewIntent(Intent intent) {
        // Reuses this instance for a new film: the extras replace title, id, type, fid and router,
        // the old play list is dropped, and a full reset reload runs. Only Bundle extras are read
        // here, so an intent that has no extras leaves the current state untouched.
        super.onNewIntent(intent);
        setIntent(intent);
        Bundle extras = getIntent().getExtras();
        if (extras == null) return;
        title = extras.getString(EXTRA_CONTENT_TITLE);
        try {
            // Example: an extra of "123" gives 123, while a null or "abc" extra throws and gives
            // 0.
            id = Integer.valueOf(extras.getString(EXTRA_CONTENT_ID));
        } catch (Exception e) {
            id = 0;
        }
        type = extras.getInt(EXTRA_CONTENT_TYPE);
        fid = extras.getString(EXTRA_CONTENT_FID);
        url_router = extras.getString(EXTRA_URL_ROUTER);
        if (mPlayUrls != null)   mPlayUrls.clear();
        updateUserInfo();
        // requestDetail(true) cancels any DRM setup, clears both URL lists and resets the player
        // before requesting the new film.
        requestDetail(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Progress is stored every time the page leaves the foreground, so seekTo can resume from
        // it later.
        saveTime();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Read here so it reflects the state after a login, payment or publish screen has
        // returned.
        User user = BaseApplication.getInstance().getCurrentUser();
        switch (requestCode) {
            case REQUEST_CODE_SET:
                // The settings screen opened from the download dialog reports success as result 1,
                // which triggers a toast.
                if (resultCode == 1) {
                    ToastUtils.showToastResDuration(this, R.string.toast_setsuc_downtast, 1);
                }
                break;
            // These results can change the login or VIP state, so play and download URLs are
            // refreshed only when that state really differs.
            case 100:
            case REQUEST_CODE_PAY:
            case REQUEST_CODE_PUBLISH:
            case 200:
                //用户或会员状态变化后刷新播放和下载
                if (isUserChanged(user) || (isVip(user) ^ isVip)) {
                    // The XOR in the condition is true only when the cached VIP flag and the
                    // current one differ. For example, cached false and now VIP gives true and
                    // reloads; an unchanged login and VIP state skips the reload.
                    updateUserInfo();
                    notifyCheckPlay();
                    checkDownloads();
                }
                break;
            default:
                break;
        }
        // Every result is forwarded to the share dialog once it exists, whatever the request code.
        if (mShareDialog != null) {
            mShareDialog.initOnActivityResult(requestCode, resultCode, data);
        }
    }

    private void initParams() {
        // A URI takes priority over Bundle extras. With neither, the page falls back to an empty
        // title, type 2 and id -1.
        Bundle bundle = getIntent().getExtras();
        Uri data = getIntent().getData();
        if (data != null) {
            // Example: ?type=7&filmId=55 gives type 7 and id 55. A missing type defaults to 2,
            // which reads the id from movieId instead.
            type = NumberParser.parseIntOrDefault(data.getQueryParameter("type"), 2);
            title = data.getQueryParameter("title");
            id = type == 0x02 ? NumberParser.parseInt(data.getQueryParameter("movieId")) :
                    NumberParser.parseIntOrDefault(data.getQueryParameter("filmId"), -0x01);
            String ref = data.getQueryParameter("ref");
            // Any other ref, including a missing one, is tracked as a top-banner open.
            if ("H5bannerinplayer".equalsIgnoreCase(ref)) {
                PlayEventTracker.trackBannerInPlayer();
            } else if ("H5bannertop".equalsIgnoreCase(ref)) {
                PlayEventTracker.trackBannerTop();
            } else {
                PlayEventTracker.trackBannerTop();
            }
        } else if (bundle != null) {
            title = bundle.getString(EXTRA_CONTENT_TITLE);
            try {
                id = Integer.valueOf(bundle.getString(EXTRA_CONTENT_ID));
            } catch (Exception e) {
                id = 0;
            }
            type = bundle.getInt(EXTRA_CONTENT_TYPE);
            fid = bundle.getString(EXTRA_CONTENT_FID);
            url_router = bundle.getString(EXTRA_URL_ROUTER);
            // 离线视频播放时的数据
            PlayItem mPlayItem = (PlayItem) bundle.getSerializable("data");
            // An offline launch carries a serialized PlayItem under "data". It is used only if its
            // local file still exists; otherwise the user is told the download is missing and the
            // loss is tracked.
            if (mPlayItem != null) {
                if (new File(mPlayItem.getLocalPath()).exists()) {
                    mPlayUrls.clear();
                    mPlayUrls.add(mPlayItem);
                } else {
                    ToastUtils.showToastRes(MovieDetailActivity.this, R.string.toast_lost_download);
                    PlayEventTracker.trackLostDownload();
                }
            }
            // 推送打开播放
            boolean isPush = bundle.getBoolean("isPush");
            // getBoolean returns false when the key is absent, so a plain launch is tracked as a
            // normal open.
            if (isPush) {
                PlayEventTracker.trackPushOpen();
            } else {
                PlayEventTracker.trackNormalOpen();
            }
        } else {
            title = "";
            type = 0x02; // 默认类型为电影
            id = -0x01; // 默认ID为-0x01
        }
    }

    /**
     * 初始化基础组件，
     */
    private void initWidget() {
        lvLoading = (LoadView) findViewById(R.id.lv_loading);
        rlyContent = findViewById(R.id.rly_content);
        imb_back = (ImageButton) findViewById(R.id.imb_back);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        RecyclerDecorationUtil.addDividerDecoration(recyclerView);
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new MovieDetailAdapter(this);
        adapter.bindToRecyclerView(recyclerView);

        //初始化下载视图
        viewDownload = findViewById(R.id.layout_download);
        initDownloadView(viewDownload);
        adapter.setEnableLoadMore(true);
        imb_back.setOnClickListener(this);
        // A retry does a full reset only when nothing is playable yet, so an offline file already
        // in mPlayUrls keeps playing.
        lvLoading.setOnRetryListener(new LoadView.OnRetryListener() {
            @Override
            public void onRetry() {
                requestDetail(mPlayUrls.isEmpty());
            }
        });

        //点播头部
        initHeaderView();

        //判断是否是会员
        if (!isVip(BaseApplication.getInstance().getCurrentUser())) {
            tvJoin.setText(getString(R.string.movie_join_member));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_vip);
            tvJoin.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvJoin.setCompoundDrawablePadding(DensityUtil.dp2px(10.0F));
        } else {
            tvJoin.setText(getString(R.string.movie_enjoy_vip));
            tvJoin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void initHeaderView() {
        // Inflated without a parent and added to the adapter as its header, so it scrolls together
        // with the related items.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_movie_detail_header, null);
        iv_vip_tag_header = (ImageView) headerView.findViewById(R.id.iv_vip_tag_header);
        tv_title_header = (TextView) headerView.findViewById(R.id.tv_title_header);
        tv_desc_header = (TextView) headerView.findViewById(R.id.tv_desc_header);
        etv_desc = (ExpandTextView) headerView.findViewById(R.id.etv_desc);
        tv_score = (ScoreTextView) headerView.findViewById(R.id.tv_score);
        ivShare = (ImageView) headerView.findViewById(R.id.iv_share);
        tvJoin = (TextView) headerView.findViewById(R.id.tv_join);
        lyJoin = (RelativeLayout) headerView.findViewById(R.id.rly_join);
        ivDownload = (ImageView) headerView.findViewById(R.id.iv_download);
        ivCollect = (ImageView) headerView.findViewById(R.id.iv_collect);
        //分享点击事件，充值点击事件，下载点击事件，收藏点击事件
        ivShare.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        tvJoin.setOnClickListener(this);
        lyJoin.setOnClickListener(this);
        ivDownload.setOnClickListener(this);


        adapter.addHeaderView(headerView);
    }

    private void setHeaderData(MovieDetailBean detail) {

        //评分
        tv_score.setText(detail.getScore());
        // Blank, "0" and "0.0" scores hide the score view. For example, "7.8" is shown and "0.0"
        // is hidden.
        if (StringUtils.isBlank(detail.getScore()) || detail.getScore().equals("0") || detail.getScore().equals("0.0") ) {
            tv_score.setVisibility(View.GONE);
        } else {
            tv_score.setVisibility(View.VISIBLE);
        }

        //标签
        //vip
        iv_vip_tag_header.setVisibility(View.VISIBLE);
        tv_title_header.requestLayout();
        // The tag is made visible first; then mark_type 1 shows the free corner, 2 shows the VIP
        // corner, and 0 or any other value hides it.
        switch (detail.getMark_type()) {
            case 0:
                iv_vip_tag_header.setVisibility(View.GONE);
                break;
            case 1:
                iv_vip_tag_header.setImageResource(R.drawable.ic_corner_free);
                break;
            case 2:
                iv_vip_tag_header.setImageResource(R.drawable.cornermark_vip);
                break;
            default:
                iv_vip_tag_header.setVisibility(View.GONE);
                break;
        }

        //标题
        tv_title_header.setText(detail.getTitle());

        //主演
        String actor = detail.getActor();
        if (StringUtils.isBlank(actor)) {
            tv_desc_header.setVisibility(View.GONE);
        } else {
            tv_desc_header.setText(actor);
            tv_desc_header.setVisibility(View.VISIBLE);
        }

        //简介
        etv_desc.setText(detail.getDescription());
        movieTitle = detail.getTitle();
        // Collapsing the description resets the expandable text's animation state; the
        // start-of-change event is ignored.
        etv_desc.setOnExpandStateChangeListener(new ExpandTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                if (!isExpanded)
                    etv_desc.resetAnimatingStatus();
            }

            @Override
            public void onChangeStateStart(boolean isExpanded) {
            }
        });
    }

    private void setText(View view, int viewId, String text) {
        ((TextView) view.findViewById(viewId)).setText(text);
    }


    private void initDownloadView(View viewDownload) {
        //关闭view
        viewDownload.findViewById(R.id.iv_close).setOnClickListener(this);
        rly_show_download = (RelativeLayout) viewDownload.findViewById(R.id.rly_show_download);
        tv_ultra_clear = (TextView) viewDownload.findViewById(R.id.tv_ultra_clear);
        tv_hd = (TextView) viewDownload.findViewById(R.id.tv_hd);
        tv_sd = (TextView) viewDownload.findViewById(R.id.tv_sd);
        tv_ultra_clear.setOnClickListener(this);//超清
        tv_hd.setOnClickListener(this);//高清
        rly_show_download.setOnClickListener(this);
        tv_sd.setOnClickListener(this);//标清
        tv_ultra_clear.setOnClickListener(this);
        // Every definition button starts hidden. setDownViewData reveals only the definitions
        // present in mDownloadUrls.
        tv_hd.setVisibility(View.GONE);
        tv_sd.setVisibility(View.GONE);
        tv_ultra_clear.setVisibility(View.GONE);

        tvDownloadedNum = (TextView) viewDownload.findViewById(R.id.tv_download);
        tvStorageUsed = (TextView) viewDownload.findViewById(R.id.tv_storage_used);
        tvStorageLeft = (TextView) viewDownload.findViewById(R.id.tv_storage_left);
        // Returning true consumes every touch on the panel, so touches never fall through to the
        // list or the player underneath.
        viewDownload.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * @Method: initPresenter
     * @Description: 初始化数据请求接口
     */

    private void initPresenter() {
        // The view is attached before the first request so the presenter's results can reach it.
        presenter = new MovieDetailPresenter();
        presenter.attachView(this);
        requestDetail(true);

    }

    /**
     * Caches userId and isVip for later comparisons in isUserChanged and onActivityResult. A user
     * with an empty usercode counts as a guest.
     */
    private void updateUserInfo() {
        User user = BaseApplication.getInstance().getCurrentUser();
        if (user != null && !StringUtils.isEmpty(user.getUsercode())) {
            userId = user.getUsercode();
            isVip = isVip(user);
        } else {
            userId = "";
            isVip = false;
        }

        //判断是否是会员
        if (!isVip(BaseApplication.getInstance().getCurrentUser())) {
            tvJoin.setText(getString(R.string.movie_join_member));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_vip);
            tvJoin.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvJoin.setCompoundDrawablePadding(DensityUtil.dp2px(10.0F));
        } else {
            tvJoin.setText(getString(R.string.movie_enjoy_vip));
            tvJoin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * The list scrolls to the top and the loading view replaces it. With needReset the player
     * restarts from a clean state and shows its loading background; without it the current
     * playback continues and only the detail data is fetched again.
     */
    private void requestDetail(boolean needReset) {
        reset(needReset);

        recyclerView.smoothScrollToPosition(0x00);
        if (needReset) {
            mMediaManager.play();
            showPlayerLoading();
        }
        showLoading();
        // Any type other than 2 or 7 sends no request, so the loading view stays up.
        switch (type) {
            case 0x02:
                presenter.getData(String.valueOf(id), fid);
                break;
            case 0x07:
                presenter.getVipVideoData(String.valueOf(id), fid);
                break;
            default:
                break;
        }
    }

    /**
     * detailBean is cleared in both modes. Until onShowData stores the new details, share,
     * download and checkPlay return early.
     */
    private void reset(boolean needReset) {
        if (needReset) {
            // Cancelling the pending DRM init keeps a late result for the previous film from
            // installing its play URLs.
            cancelDrmInit(); // 取消DRM初始化
            mDownloadUrls.clear();
            mPlayUrls.clear();
            mMediaManager.reset();
        }
        detailBean = null;
    }


    /**
     * Rewrites unit suffixes spelled as words into GB, MB and KB. For example, "1.5 吉字节" becomes
     * "1.5 GB"; any other text is returned unchanged.
     */
    private String replaceUnit(String size) {
        if (size.endsWith("吉字节")) return size.replace("吉字节", "GB");
        if (size.endsWith("兆字节")) return size.replace("兆字节", "MB");
        if (size.endsWith("千字节")) return size.replace("千字节", "KB");
        return size;
    }


    /**
     * Hands share data to the player controls only when a share URL exists. showShareDialog builds
     * its own parameters separately.
     */
    public void initShareInfo() {
        if (detailBean == null) {
            return;
        }
        if (!StringUtils.isEmpty(detailBean.getShare_url())) {
            ShareParams params = new ShareParams();
            params.setShareUrl(detailBean.getShare_url());
            params.setShareThumb(detailBean.getShare_thumb());
            params.setTitle(detailBean.getTitle());
            params.setDescription(detailBean.getDescription());

            mMediaManager.setShareInfo(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.iv_collect:
                collect();
                break;
            case R.id.iv_download:
                // The film's downloadable flag must be exactly "1". Without loaded details, the
                // same unsupported toast is shown.
                if (detailBean == null || !detailBean.getIsdownload().equals("1")) {
                    ToastUtils.showToastRes(MovieDetailActivity.this, R.string.toast_nonsupport_download);
                    return;
                }
                if (!checkCanDownLoad()) return;
                // The first tap with no URLs yet only requests them, and onShowDownLoadUrls fills
                // the list, so a later tap opens the panel. The panel is filled and shown only
                // while it is hidden.
                if (mDownloadUrls.isEmpty()) {
                    checkDownloads();
                } else {
                    if (viewDownload.getVisibility() == View.GONE) {
                        setDownViewData();
                        viewDownload.setVisibility(View.VISIBLE);
                        recyclerView.smoothScrollToPosition(0);
                    }
                }
                break;
            case R.id.imb_back:
                onBackPressed();
                break;
            case R.id.iv_close:
                viewDownload.setVisibility(View.GONE);
                break;
            case R.id.tv_sd:
                // A film that is already downloaded is refused before anything starts. Otherwise
                // every item with the matching definition is downloaded, and the panel closes
                // either way.
                if (isDownloaded()) {
                    ToastUtils.showToastText(getString(R.string.movie_already_exist_list));
                    return;
                }
                if (mDownloadUrls != null)
                    for (DownItem downItem : mDownloadUrls) {
                        if (downItem.getDefinition() == Definition.SD) {
                            download(downItem);
                        }
                    }
                viewDownload.setVisibility(View.GONE);
                break;
            case R.id.tv_hd:
                if (isDownloaded()) {
                    ToastUtils.showToastText(getString(R.string.movie_already_exist_list));
                    return;
                }
                if (mDownloadUrls != null)
                    for (DownItem downItem : mDownloadUrls) {
                        if (downItem.getDefinition() == Definition.HD) {
                            download(downItem);
                        }
                    }
                viewDownload.setVisibility(View.GONE);
                break;
            case R.id.tv_ultra_clear:
                if (isDownloaded()) {
                    ToastUtils.showToastText(getString(R.string.movie_already_exist_list));
                    return;
                }
                if (mDownloadUrls != null)
                    for (DownItem downItem : mDownloadUrls) {
                        // FHD items are the ones onShowDownLoadUrls built from the d_sd URL.
                        if (downItem.getDefinition() == Definition.FHD) {
                            download(downItem);
                        }
                    }
                viewDownload.setVisibility(View.GONE);
                break;
            case R.id.rly_show_download:
                MyDownloadActivity.open(MovieDetailActivity.this);
                viewDownload.setVisibility(View.GONE);
                break;
            case R.id.tv_join:
            case R.id.rly_join:
                // The VIP product page gets the film id when details are loaded, and an empty id
                // otherwise.
                if (detailBean != null) {
                    toOpenVipProductActivity(detailBean.getFilmid());
                } else {
                    toOpenVipProductActivity("");
                }
                break;
            case R.id.tv_play:
                recyclerView.smoothScrollToPosition(0);
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait unless the player has locked its orientation, and
        // the activity stays open. In portrait the activity finishes, first opening MainActivity
        // when AssetReader says so.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mMediaManager.isLockSensor()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            if(AssetReader.shouldReturnToMain()){
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }

    private void gtmMovieCd6(String currCdNum) {
    }

    /**
     * The event label is "影片播放/<category>/<fid>/<title>", for example "影片播放/免费/12/Title". Any
     * exception is swallowed, so analytics cannot interrupt playback.
     */
    private void gtmMoviePageEvent(String event, String preCd1) {
        try {
            GtmTracker.pushFirebaseEvent(this, event, "影片播放" + "/" + preCd1 + "/" + fid + "/" + title);
        } catch (Exception e) {
        }
    }

    /**
     * @Method: showPlayerLoading 显示播放器加载背景
     */
    private void showPlayerLoading() {
        // 获取播放记录
        String userId = BaseApplication.getInstance().getCurrentUser() != null ?
                BaseApplication.getInstance().getCurrentUser().getUsercode() : "m1905";
        List<Record> records = mRecorder.queryRecords(userId, String.valueOf(id));
        Record record = records.isEmpty() ? null : records.get(0x00);
        long watchedTime = record != null ? record.getWatchTime() : 0x00;
        long duration = record != null ? NumberParser.parseLong(record.getDuration()) : 0x00;
        // The film title is handed to the player as its loading background while a stream is being
        // fetched.
        mMediaManager.setPlayerBackground(title);
    }

    /**
     * Returns false on every path. Without details nothing happens. A full stream (isPlayPrevueurl
     * false) or a VIP user gets the replay view; a non-VIP user who finished the preview gets the
     * pay-VIP view.
     */
    public boolean OnComplete() {
        if (detailBean == null) {
            return false;
        }
        if (!isPlayPrevueurl) {
            mMediaManager.showRePlayView();
            return false;
        }
        //试看结束，非会员提示开通会员
        User user = BaseApplication.getInstance().getCurrentUser();
        if (user != null && isVip(user)) {
            mMediaManager.showRePlayView();
            return false;
        }
        mMediaManager.showMediaPayVipView(0, "");
        return false;
    }
    /***************************************
     * Request Data Result
     ***************************************/

    @Override
    public void onPlay(VodPlayBean playBean) {
        // The list is cleared first, so each answer replaces the previous sources.
        DownloadItem localDownloadItem;
        mPlayUrls.clear();
        // A local download of the same film is merged in. Its path is attached to the online item
        // with the same definition, or added as a new item, and the player is switched to that
        // definition. For example, an HD download with online SD and HD streams gives the HD item
        // a local path.
        localDownloadItem = DownloadService.getInstance(getApplicationContext()).getLocalDownloadItem(String.valueOf(id));
        // With null or empty play data the method ends here, having only cleared mPlayUrls.
        if (playBean != null && playBean.getPlay_data() != null && playBean.getPlay_data().size() > 0) {
            for (VodPlayBean.PlayDataEntity item : playBean.getPlay_data()) {
                if (item == null) continue;
                mPlayUrls.add(PlayItem.build().setPlayerData(item));
            }


            if (localDownloadItem != null && mPlayUrls != null) {
                PlayItem playItem = getPlayItem(Definition.valueOf(localDownloadItem.getDefinition()));
                if (playItem == null) {
                    mPlayUrls.add(PlayItem.build().setDefinition(Definition.valueOf(localDownloadItem.getDefinition()))
                            .setLocalPath(localDownloadItem.getPath()));
                } else {
                    playItem.setLocalPath(localDownloadItem.getPath());
                }
                mMediaManager.resetPlayConfig(Definition.valueOf(localDownloadItem.getDefinition()));
                mMediaManager.play();
            }
            // A non-empty list goes to the player, followed by buffering text and a resume seek.
            // An empty list shows the no-resource error with code 4.
            if (!mPlayUrls.isEmpty()) {
                mMediaManager.requestCompletion();
                mMediaManager.setPlayUrls(false, mPlayUrls);
                mMediaManager.buffering(getString(R.string.movie_loading_text));
                seekTo();
            } else {
                mMediaManager.error(getString(R.string.movie_none_resources), 4);
            }
            // Tracked as a free view because this answer comes from the ordinary play request.
            gtmMoviePageEvent("free_movie_view_Android", "免费");
        }
    }

    @Override
    public void onVipPlay(VIPPlayBean playBean) {
        // The DRM path is chosen only when turnoff is "on" (in any letter case) and both the DRM
        // playlist URL and the DRM content are non-empty. The content becomes the service token
        // inside DrmTask.
        if ("on".equalsIgnoreCase(playBean.getTurnoff()) && !StringUtils.isEmpty(playBean.getPlaydrmurl())
                && !StringUtils.isEmpty(playBean.getDrmcontent())) {
            requestDrmUrls(playBean.getPlaydrmurl(), playBean.getDrmcontent());
        } else {
            // Plain VIP streams get the same local-download merge as onPlay. They are then marked
            // as a full film (isPlayPrevueurl false) with film type "5".
            if (playBean.getPlay_data() != null && playBean.getPlay_data().size() > 0) {
                DownloadItem localDownloadItem = DownloadService.getInstance(getApplicationContext()).getLocalDownloadItem(String.valueOf(id));
                for (VIPPlayBean.PlayDataEntity item : playBean.getPlay_data()) {
                    if (item == null) continue;
                    mPlayUrls.add(PlayItem.build().setPlayerData(item));
                }
                if (localDownloadItem != null && mPlayUrls != null) {
                    PlayItem playItem = getPlayItem(Definition.valueOf(localDownloadItem.getDefinition()));
                    if (playItem == null) {
                        mPlayUrls.add(PlayItem.build().setDefinition(Definition.valueOf(localDownloadItem.getDefinition()))
                                .setLocalPath(localDownloadItem.getPath()));
                    } else {
                        playItem.setLocalPath(localDownloadItem.getPath());
                    }
                    mMediaManager.resetPlayConfig(Definition.valueOf(localDownloadItem.getDefinition()));
                    mMediaManager.play();
                }
                if (!mPlayUrls.isEmpty()) {
                    isPlayPrevueurl = false;
                    mMediaManager.requestCompletion();
                    mMediaManager.setFilmType("5");
                    mMediaManager.setPlayUrls(false, mPlayUrls);
                    mMediaManager.buffering(getString(R.string.movie_loading_text));
                    seekTo();
                } else {
                    mMediaManager.error(getString(R.string.movie_none_resources), 4);
                }
            } else {
                // Empty play data ends the call before the thumbnail and tracking below.
                return;
            }
        }
        // The thumbnail is set after either path, including while the DRM tasks are still running.
        if (detailBean != null)
            mMediaManager.setThumbImage(detailBean.getThumb());

        gtmMoviePageEvent("vip_movie_view_Android", "付费");
    }

    @Override
    public void onGetVipUrlFailed(String description) {
        //播放预览片
        if (detailBean != null && !StringUtils.isEmpty(detailBean.getPrevueurl())) {
            // The preview goes to the player as a single HD item in a local list that shadows the
            // field, so mPlayUrls keeps its contents. Film type "6" and isPlayPrevueurl true make
            // OnComplete offer VIP when the preview ends.
            List<PlayItem> mPlayUrls = new ArrayList<PlayItem>();
            mPlayUrls.add(PlayItem.build().setDefinition(Definition.HD).setUrlString(detailBean.getPrevueurl()));
            mMediaManager.requestCompletion();
            mMediaManager.setFilmType("6");
            mMediaManager.setPlayUrls(false, mPlayUrls);
            mMediaManager.buffering(getString(R.string.movie_loading_text));
            isPlayPrevueurl = true;
            gtmMoviePageEvent("preview_movie_view_Android", "试看");
        } else {
            mMediaManager.error(getString(R.string.movie_none_pre_resources), 4);
        }

        //设置付费页面
        if (detailBean != null) {
            if (BaseApplication.getInstance().getCurrentUser() != null) {
                mMediaManager.setCharge(StringUtils.buildSpannable(String.format(getString(R.string.movie_preview_tip_msg),
                        detailBean.getPrevue_mlongt()), getString(R.string.movie_preview_action_vip), getString(R.string.movie_preview_vip_unlogin), getString(R.string.common_blank)));
            } else {
                mMediaManager.setCharge(StringUtils.buildSpannable(String.format(getString(R.string.movie_preview_tip_msg),
                        detailBean.getPrevue_mlongt()), getString(R.string.movie_preview_action_vip), getString(R.string.movie_preview_vip), getString(R.string.movie_preview_login_action)));
            }
        }

    }

    @Override
    public void onPlayerError(String description) {
        // Playback errors go to the player with code 1; load errors go to the page's load view
        // through onLoadError instead.
        mMediaManager.error(description, 1);
    }

    @Override
    public void onLoadError(String description) {
        showError(description);
    }

    @Override
    public void onRetry(int status) {
        // Uses the same rule as the load view's retry: a full reset only when nothing is playable.
        requestDetail(mPlayUrls.isEmpty());
    }

    /**
     * Linear scan that returns the first item with the given definition, or null when none
     * matches.
     */
    private PlayItem getPlayItem(Definition definition) {
        Iterator<PlayItem> iterator = mPlayUrls.iterator();
        while (iterator.hasNext()) {
            PlayItem next = iterator.next();
            if (next.getDefinition() == definition) {
                return next;
            }
        }
        return null;
    }

    @Override
    public void onShowDownLoadUrls(DownLoadBean downLoadBean) {
        if (mDownloadUrls != null)
            mDownloadUrls.clear();

        // Rebuilt from the three URLs, skipping empty ones. d_sd is filed as FHD, d_hd as HD and
        // d_soon as SD; setDownViewData and the picker buttons rely on this mapping. The list goes
        // to the media manager even when it is empty.
        if (downLoadBean != null) {
            if (!StringUtils.isEmpty(downLoadBean.getD_sdUrl())) {
                mDownloadUrls.add(DownItem.build().setDefinition(Definition.FHD).setUrlString(downLoadBean.getD_sdUrl()));
            }
            if (!StringUtils.isEmpty(downLoadBean.getD_hdUrl())) {
                mDownloadUrls.add(DownItem.build().setDefinition(Definition.HD).setUrlString(downLoadBean.getD_hdUrl()));
            }
            if (!StringUtils.isEmpty(downLoadBean.getD_soonUrl())) {
                mDownloadUrls.add(DownItem.build().setDefinition(Definition.SD).setUrlString(downLoadBean.getD_soonUrl()));
            }
        }
        mMediaManager.setDownloadUrls(mDownloadUrls);

    }

    @Override
    public void onShowData(MovieDetailBean bean) {
        // A null bean leaves the loading view up and changes nothing.
        if (bean == null) {
            return;
        }
        setHeaderData(bean);
        lvLoading.dismiss();
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setNewData(bean.getRelate_index());
        // Stored before checkPlay and checkDownloads below, because both return early without
        // details and checkPlayUrlsVip reads the content id.
        detailBean = bean;
        // Only "1" counts as collected; any other value, including null, shows not collected.
        isCollected = "1".equals(bean.getIs_collect());
        ivCollect.setSelected(isCollected);

        mMediaManager.setFilmId(id + "");
        mMediaManager.setTitle(detailBean.getTitle());
        //免费影片开启广告
        updateAdConfig(detailBean.getIs_free() == 1);
        // Ads stay on only for free films (is_free 1), which overrides the default set in
        // onCreate. A pre-roll config is passed only when video-play ads are open (isopen 1) and
        // the first list entry exists; it is serialized to JSON for the player.
        if (bean.getAd() != null && bean.getAd().getVideo_play() != null
                && bean.getAd().getVideo_play().getIsopen() == 1
                && bean.getAd().getVideo_play().getAdlist() != null
                && bean.getAd().getVideo_play().getAdlist().size() > 0
                && bean.getAd().getVideo_play().getAdlist().get(0) != null) {
            String playadPrePlayConfigs = JsonUtils.toJson(bean.getAd().getVideo_play().getAdlist().get(0));
            mMediaManager.setPlayAdPreConfigs(playadPrePlayConfigs);
        }

        checkPlay();//请求播放地址

        //分享信息收集
        initShareInfo();
        //获取下载地址
        checkDownloads();
    }

    /**
     * A null user is never VIP.
     */
    private boolean isVip(User user) {
        return user != null && user.isM1905VIP();
    }

    /**
     * True when the user logged out while a usercode was cached, or when a user is present whose
     * usercode differs. Examples: cached "" with current "u1" gives true; cached "u1" with no user
     * gives true; "u1" on both sides gives false.
     */
    private boolean isUserChanged(User user) {
        return (user == null || StringUtils.isEmpty(user.getUsercode())) && !StringUtils.isEmpty(userId)
                || (user != null && !userId.equals(user.getUsercode()));
    }

    /**
     * Progress is saved before the reset, so the position reached under the old rights is kept;
     * then the play flow restarts for the same film.
     */
    private void notifyCheckPlay() {
        if (detailBean == null) {
            return;
        }
        saveTime();
        mMediaManager.reset();
        notifyPlayerTitle(detailBean.getTitle());
        mMediaManager.play();
        checkPlay();
    }

    private void notifyPlayerTitle(String title) {
    }

    /**
     * 权限检测
     */
    private void checkPlay() {
        // Requires details, because checkPlayUrlsVip reads their content id.
        if (detailBean == null) {
            return;
        }
        mMediaManager.play();
        //请求VIP播放地址
        checkPlayUrlsVip();
    }

    private void checkPlayUrlsVip() {
        User currentUser = BaseApplication.getInstance().getCurrentUser();
        showPlayerLoading();
        // A guest sends an empty token.
        String token = currentUser != null ? currentUser.getToken() : "";
        presenter.getVIPPlayInfo(fid, detailBean.getContentid(), token);
    }

    /**
     * Asks the presenter for ordinary play info built from the loaded details.
     */
    private void checkPlayUrlsVod() {
        showPlayerLoading();
        presenter.getVodPlayInfo(detailBean);
    }

    /**
     * 检测是否下载过
     */
    private void checkPlayDownloads() {
        // Offline fallback used by showError when the details fail to load. An existing local file
        // replaces the list; downloads with bmonth 2 play only for VIP users, and a missing file
        // is reported and tracked.
        DownloadItem localDownloadItem = DownloadService.getInstance(getApplicationContext()).getLocalDownloadItem(String.valueOf(id));
        if (localDownloadItem != null) {
            File file = new File(localDownloadItem.getPath());
            if (file.exists()) {
                // A non-VIP user returns here with mPlayUrls unchanged and sees no message from
                // this method.
                if (localDownloadItem.getBmonth() == 2) {
                    if (!isVip(BaseApplication.getInstance().getCurrentUser())) {
                        return;
                    }
                }
                mPlayUrls.clear();
                mPlayUrls.add(PlayItem.build().setDefinition(Definition.valueOf(localDownloadItem.getDefinition()))
                        .setLocalPath(localDownloadItem.getPath()));
            } else {
                ToastUtils.showToastRes(MovieDetailActivity.this, R.string.toast_lost_download);
                PlayEventTracker.trackLostDownload();
            }
        }
        // Nothing playable: the caller shows the failure.
        if (mPlayUrls.isEmpty()) {
            return;
        }
        showPlayerLoading();
        notifyPlayerTitle(title);
        mMediaManager.setFilmType("1");
        mMediaManager.setPlayUrls(false, mPlayUrls);
        //加载上次播放进度
        seekTo();
        //默认播放
        mMediaManager.play();
        mMediaManager.bufferCompletion();
    }

    /**
     * 跳转到上次播放进度
     */
    private void seekTo() {
        // Guests share a fixed guest id, the same one saveTime writes under.
        String userId = BaseApplication.getInstance().getCurrentUser() != null ?
                BaseApplication.getInstance().getCurrentUser().getUsercode() : "m1905";
        List<Record> records;
        // Records are keyed by the film id from the details when they exist, and by the intent id
        // otherwise, which matches how saveTime writes them.
        if (detailBean != null) {
            records = mRecorder.queryRecords(userId, String.valueOf(detailBean.getFilmid()));
        } else {
            records = mRecorder.queryRecords(userId, String.valueOf(id));
        }
        Record record = records.isEmpty() ? null : records.get(0x00);
        long watchedTime = 0L;
        long duration;
        if (record != null) {
            long recordTime = record.getWatchTime();
            duration = NumberParser.parseLong(record.getDuration());
            //已看完的影片从头播放
            if (recordTime != duration || recordTime <= 0L) {
                watchedTime = recordTime;
            }
        } else {
            duration = 0L;
        }
        // Seconds are turned into milliseconds. A record of 120 s out of 3600 s seeks to 120000
        // with duration 3600000. A record of 3600 of 3600 keeps watchedTime 0 and restarts. No
        // record seeks to 0 with duration 0.
        mMediaManager.seekTo((int) watchedTime * 1000, (int) duration * 1000);
    }

    @Override
    public void download(DownItem downItem) {
        // Storage permission is requested before anything else; the download itself runs only in
        // the grant callback.
        PlayEventTracker.trackDownloadClick();
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(this);
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                if (detailBean != null) {
                    // Without a network only a toast appears. On a mobile network with mobile
                    // downloads disabled, a dialog offers the settings screen instead of
                    // downloading.
                    if (NetworkUtil.isNetworkAvailable()) {
                        if (NetworkUtil.isMobileNetwork()
                                && !NetworkSettings.isMobileDownloadAllowed()) { //是否可以使用移动网络下载
                            downloadWarning = new AlertDialog.Builder(MovieDetailActivity.this) //是否可以使用移动网络下载
                                    .setTitle(getString(R.string.movie_wifi_dlg_tip_title))
                                    .setMessage(getString(R.string.movie_wifi_dlg_tip_content))
                                    .setPositiveButton(getString(R.string.movie_wifi_dlg_btn_setting), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(MovieDetailActivity.this, SettingActivity.class);
                                            intent.putExtra("fromFilm", true);
                                            // Settings opens for a result, so onActivityResult can
                                            // show a toast when it returns 1 under
                                            // REQUEST_CODE_SET.
                                            startActivityForResult(intent, REQUEST_CODE_SET);
                                        }
                                    })
                                    .setNegativeButton(getString(R.string.movie_wifi_dlg_btn_cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .create();
                            downloadWarning.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                }
                            });
                            downloadWarning.show();
                        } else {
                            // An empty cross image falls back to the thumbnail before the download
                            // is queued under the film id.
                            String cross_img = detailBean.getCross_img();
                            cross_img = StringUtils.isEmpty(cross_img) ?
                                    detailBean.getThumb() : cross_img;
                            DownloadService.getInstance(getApplicationContext()).
                                    startDownload(String.valueOf(id), Integer.valueOf(detailBean.getType()),
                                            0x02, title, cross_img,
                                            downItem.getUrlString(), downItem.getDefinition().getId(), null, url_router, detailBean.getDownload_id());
                        }
                    } else {
                        ToastUtils.showToastRes(MovieDetailActivity.this, R.string.toast_net_error);
                    }
                }
            }

            @Override
            public void onRequestPermissionFailure() {
                // A denied permission only shows a toast; no download is queued.
                ToastUtils.showToastText(getString(R.string.movie_permission_request_failure));
            }
        }, rxPermissions);
    }

    /**
     * Needs details for the download id. The answer arrives in onShowDownLoadUrls.
     */
    private void checkDownloads() {
        if (detailBean == null) { //检测数据
            return;
        }
        User currentUser = BaseApplication.getInstance().getCurrentUser();
        String userId = null;
        if (currentUser != null) {
            userId = currentUser.getToken();
        }
        // The type is sent as text and the third argument is fixed to "0".
        presenter.getDownLoadUrls(detailBean.getDownload_id(), String.valueOf(type), "0");
    }

    /**
     * @Method: requestDrmUrls
     * @Description: 请求获取drm数据
     */
    public void requestDrmUrls(String playdrmurl, String server) {
        // Any previous playlist fetch is cancelled so only the latest result reaches
        // updateDrmInfo. Each call runs on a new cached thread pool.
        cancelRequestDrmUrls();
        mDrmTask = new DrmTask();
        mDrmTask.executeOnExecutor(Executors.newCachedThreadPool(), new String[]{playdrmurl, server});
    }

    /**
     * Parses DRM info from the playlist URL in the background and attaches the DRM content as its
     * token; the result is null when parsing fails.
     */
    public class DrmTask extends AsyncTask<String, Integer, DrmInfo> {

        @Override
        public DrmInfo doInBackground(String... params) {
            DrmInfo drmInfo = PlaylistParser.parseDrmInfo(params[0]);
            if (drmInfo != null) {
                drmInfo.setToken(params[1]);
            }
            return drmInfo;
        }

        /**
         * Runs on the UI thread. A task cancelled through cancelRequestDrmUrls skips this step, as
         * AsyncTask does for cancelled tasks.
         */
        @Override
        public void onPostExecute(DrmInfo o) {
            super.onPostExecute(o);
            updateDrmInfo(o);
        }
    }

    private DrmTask mDrmTask;

    private void cancelRequestDrmUrls() {
        if (mDrmTask != null) {
            mDrmTask.cancel(true);
        }
    }

    private void cancelDrmInit() {
        if (mDrmInitTask != null) {
            mDrmInitTask.cancel(true);
        }
    }

    /**
     * Sets up the DRM runtime and processes the token off the UI thread, then installs the DRM
     * streams on success.
     */
    public class DrmInitTask extends AsyncTask<String, Integer, Boolean> {
        @Override
        public Boolean doInBackground(String... params) {
            // The && short-circuits, so the token is processed only after the runtime setup has
            // succeeded.
            return initDrm() && initDrmToken(params[0]);
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean) {
                isPlayPrevueurl = false;
                mMediaManager.requestCompletion();
                mMediaManager.setFilmType("5");
                // The only call in this class that passes true as the first argument. It also
                // marks the film as full (isPlayPrevueurl false) with film type "5".
                mMediaManager.setPlayUrls(true, mPlayUrls);
                mMediaManager.buffering(getString(R.string.movie_loading_text));
                seekTo();
            } else {
                showDrmWarning(getString(R.string.movie_error_text_drm), false);
                mMediaManager.error(getString(R.string.movie_error_text_drm), 4);
            }
        }
    }

    /**
     * drm 初始化任务
     */
    private DrmInitTask mDrmInitTask;

    /**
     * Adds DRM streams with the same definition mapping as downloads (sd to FHD, hd to HD, soon to
     * SD), then merges a local download as onPlay does.
     */
    private void updateDrmInfo(Object data) {
        String token = "";
        DrmInfo drmInfo = (DrmInfo) data;
        if (drmInfo != null) {
            token = drmInfo.getToken();
            if (!StringUtils.isEmpty(drmInfo.getSdUrl())) {
                mPlayUrls.add(PlayItem.build().setDefinition(Definition.FHD).setUrlString(drmInfo.getSdUrl()));
            }
            if (!StringUtils.isEmpty(drmInfo.getHdUrl())) {
                mPlayUrls.add(PlayItem.build().setDefinition(Definition.HD).setUrlString(drmInfo.getHdUrl()));
            }
            if (!StringUtils.isEmpty(drmInfo.getSoonUrl())) {
                mPlayUrls.add(PlayItem.build().setDefinition(Definition.SD).setUrlString(drmInfo.getSoonUrl()));
            }
        }
        DownloadItem currentDownload = DownloadService.getInstance(getApplicationContext()).getLocalDownloadItem(String.valueOf(id));
        if (currentDownload != null && mPlayUrls != null) {
            PlayItem playItem = getPlayItem(Definition.valueOf(currentDownload.getDefinition()));
            if (playItem == null) {
                mPlayUrls.add(PlayItem.build().setDefinition(Definition.valueOf(currentDownload.getDefinition()))
                        .setLocalPath(currentDownload.getPath()));
            } else {
                playItem.setLocalPath(currentDownload.getPath());
            }
            mMediaManager.resetPlayConfig(Definition.valueOf(currentDownload.getDefinition()));
            mMediaManager.play();

        }
        // A token and at least one URL are both required. For example, a null DrmInfo leaves the
        // token empty and shows error code 4, even after a local download was merged and play was
        // called.
        if (TextUtils.isEmpty(token) || mPlayUrls.isEmpty()) {
            mMediaManager.error(getString(R.string.movie_none_resources), 4);
            return;
        }
        mDrmInitTask = new DrmInitTask();
        mDrmInitTask.executeOnExecutor(Executors.newCachedThreadPool(), token);
    }

    /**
     * The listener stores any license the engine receives while it processes the token. The engine
     * is destroyed afterwards, and an ErrorCodeException yields false.
     */
    private boolean initDrmToken(String drmToken) {
        try {
            Engine engine = new Engine();
            engine.addTransactionListener(new MarlinBroadbandTransactionListener());
            engine.processServiceToken(drmToken);
            engine.destroy();
            return true;
        } catch (ErrorCodeException e) {
        }
        return false;
    }

    /**
     * Only the five listed ABIs proceed; any other primary ABI returns false without touching the
     * DRM runtime.
     */
    private boolean initDrm() {
        String abi32 = "armeabi";
        String abi32v7a = "armeabi-v7a";
        String abi64v8a = "arm64-v8a";
        String abi32x86 = "x86";
        String abi64x86 = "x86_64";
        String currentCpuABI = Build.CPU_ABI;

        if (abi32.equalsIgnoreCase(currentCpuABI) ||
                abi32v7a.equalsIgnoreCase(currentCpuABI) ||
                abi64v8a.equalsIgnoreCase(currentCpuABI) ||
                abi32x86.equalsIgnoreCase(currentCpuABI) ||
                abi64x86.equalsIgnoreCase(currentCpuABI)) {
            try {
                // The runtime lives in the app-private "wasabi" directory. The device is
                // personalized only when the engine reports it is not yet personalized.
                com.intertrust.wasabi.Runtime.initialize(getDir("wasabi", Context.MODE_PRIVATE).getAbsolutePath());
                Engine engine = new Engine();
                boolean isPersonalized = engine.isPersonalized();
                if (!isPersonalized) {
                    engine.personalize(null);
                }
                engine.destroy();
                return true;
            } catch (ErrorCodeException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * A related item with a blank router is ignored. Otherwise the current progress is saved
     * before the item opens, so leaving this film keeps its position.
     */
    public void onSelectedFilm(MovieDetailBean.RelateIndexEntity.ListEntity listEntity, boolean isFree) {
        String url = listEntity.getUrl_router();
        if (!StringUtils.isBlank(url)) {
            saveTime();
            BaseRouter.openDetail(this, url);
        }
    }

    @Override
    public void onSubItemClick(MovieDetailBean.RelateIndexEntity.ListEntity listEntity, int position) {
        onSelectedFilm(listEntity, false);
    }

    /**
     * Called with true only for free films, in onShowData.
     */
    private void updateAdConfig(boolean isFree) {
        //设置影片开启广告
        mMediaManager.setPlayAd(isFree);
    }

    /**
     * Only onLicenseDataReceived acts. It stores the received bytes, converted to a String, in the
     * license store and ignores store errors.
     */
    public class MarlinBroadbandTransactionListener implements TransactionListener {
        @Override
        public void onTransactionBegin(TransactionType transactionID) {
            StringBuilder b = new StringBuilder();
            b.append("BEGIN transaction of type ").append(transactionID);
        }

        @Override
        public void onLicenseDataReceived(byte[] licenseData) {
            try {
                LicenseStore licenseStore = new LicenseStore();
                licenseStore.addLicense(new String(licenseData), "");
                licenseStore.close();
            } catch (ErrorCodeException e) {
            }
        }

        @Override
        public void onTransactionProgress(TransactionType transactionID, int percentage, int id) {
            StringBuilder b = new StringBuilder();
            b.append("PROGRESS (notification of) transaction of type ").append(transactionID);
        }

        @Override
        public void onTransactionEnd(TransactionType transactionID, int statusCode, String url, String contentId) {
            StringBuilder b = new StringBuilder();
            b.append("END transaction of type ").append(transactionID);
            b.append("\tresult code").append(statusCode);
            b.append("\tresult string ").append(url);
        }
    }

    @Override
    public void collect() {

        // Guests get a toast and no collect request is sent.
        if (BaseApplication.getInstance().getCurrentUser() == null) {
            ToastUtils.showToastText(getString(R.string.toast_needlogin_collect));
            return;
        }
        // Sends the current state (the request flips it) and shows the new state right away.
        presenter.setCollect(isCollected, detailBean);
        isCollected = !isCollected;
        ivCollect.setSelected(isCollected);
    }

    @Override
    public boolean isCollected() {
        return isCollected;
    }

    /**
     * Formats a byte count with the platform Formatter and then normalizes the unit through
     * replaceUnit.
     */
    private String formatFileSize(long sizeInBytes) {
        String formattedFileSize = Formatter.formatFileSize(this, sizeInBytes);
        return replaceUnit(formattedFileSize);
    }

    /**
     * First reveals a button for each definition present in mDownloadUrls in the normal text
     * colour. Then it highlights one definition: that of an existing download, or the default
     * definition from settings when there is none.
     */
    private void setDownViewData() {
        if (mDownloadUrls != null)
            for (DownItem next : mDownloadUrls) {
                if (next == null) {
                    continue;
                }
                switch (next.getDefinition()) {
                    case FHD:
                        LogUtils2.logDefinition("FHD");
                        tv_ultra_clear.setTextColor(Color.parseColor("#333333"));
                        tv_ultra_clear.setVisibility(View.VISIBLE);
                        break;
                    case HD:
                        LogUtils2.logDefinition("HD");
                        tv_hd.setTextColor(Color.parseColor("#333333"));
                        tv_hd.setVisibility(View.VISIBLE);
                        break;
                    case SD:
                        LogUtils2.logDefinition("SD");
                        tv_sd.setTextColor(Color.parseColor("#333333"));
                        tv_sd.setVisibility(View.VISIBLE);
                        break;
                }
            }

        DownloadService manager = DownloadService.getInstance(getApplicationContext());
        DownloadItem downloadItem = manager.getDownloadItem(String.valueOf(id));
        // Stored definition ids map as 1 to SD, 2 to HD and 3 to FHD; any other id highlights
        // nothing.
        if (downloadItem != null) {
            switch (downloadItem.getDefinition()) {
                case 0x01:
                    LogUtils2.logDefinition("SD");
                    tv_sd.setTextColor(Color.parseColor("#4d9fe5"));
                    break;
                case 0x03:
                    LogUtils2.logDefinition("FHD");
                    tv_ultra_clear.setTextColor(Color.parseColor("#4d9fe5"));
                    break;
                case 0x02:
                    LogUtils2.logDefinition("HD");
                    tv_hd.setTextColor(Color.parseColor("#4d9fe5"));
                    break;
            }
        } else {
            // With no download for this film, the default definition from settings is highlighted
            // instead.
            String defaultDefinition = NetworkSettings.getDefaultDefinition();
            Definition definition = Definition.valueOf(defaultDefinition);
            switch (definition) {
                case HD:
                    LogUtils2.logDefinition("HD");
                    tv_hd.setTextColor(Color.parseColor("#4d9fe5"));
                    break;
                case FHD:
                    LogUtils2.logDefinition("FHD");
                    tv_ultra_clear.setTextColor(Color.parseColor("#4d9fe5"));
                    break;
                case SD:
                    LogUtils2.logDefinition("SD");
                    tv_sd.setTextColor(Color.parseColor("#4d9fe5"));
                    break;
            }
        }
        // Shows the download count, then the free space and the used space (total minus free).
        // Either value shows as unknown when it is not positive.
        tvDownloadedNum.setText(String.valueOf(manager.getDownloadCount()));
        final long freeSizeFiles = StorageInfo.getAvailableSize(this);

        String storageLeft = formatFileSize(freeSizeFiles);
        storageLeft = freeSizeFiles <= 0 ? getString(R.string.movie_unkonwn_size) : storageLeft;

        // Example: 64 GB total with 20 GB free shows about 44 GB used.
        long total = StorageInfo.getTotalSize(this) - freeSizeFiles;
        String storageUsed = formatFileSize(total);
        storageUsed = total <= 0 ? getString(R.string.movie_unkonwn_size) : storageUsed;

        tvStorageUsed.setText(storageUsed);
        tvStorageLeft.setText(storageLeft);
    }

    @Override
    public boolean isDownloaded() {
        // Keyed by the film id as a String, the same key used by the local download lookups.
        DownloadService manager = DownloadService.getInstance(getApplicationContext());
        String nativeId = String.valueOf(id);
        return manager.isDownloaded(nativeId);
    }

    /**
     * 提示对话框
     */
    private AlertDialog drmWarning;
    private AlertDialog downloadWarning;
    private ImageView ivDownload;
    private ImageView ivShare;
    private ImageView ivCollect;

    /**
     * Nothing is shown while the activity is finishing.
     */
    private void showDrmWarning(final String errorMessage, boolean cancelable) {
        if (isFinishing()) return;
        // The dialog is created once and reused. Its message and an acknowledge button that only
        // closes it are set again on every call.
        if (drmWarning == null) {
            initDrmWarning();
        }
        drmWarning.setMessage(errorMessage);
        drmWarning.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.movie_dlg_drm_btn_konw), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        drmWarning.show();
    }


    private void hideDrmWarning() {
        if (drmWarning != null && drmWarning.isShowing()) {
            drmWarning.dismiss();
        }
    }

    /**
     * Builds the DRM dialog with the same title string as the Wi-Fi tip dialog, at most once.
     */
    private void initDrmWarning() {
        if (drmWarning == null) {
            drmWarning = new AlertDialog.Builder(this)
                    .setTitle(R.string.movie_wifi_dlg_tip_title)
                    .create();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The back button and the immersion bar are updated before the base class handles the
        // change.
        onScreenChanged(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed and routed to the media manager; all other keys get the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                mMediaManager.onVolumeChanged(keyCode);
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void saveTime() {
        // Skipped when there is no list and the player has no URL, for example before any source
        // has arrived.
        if (mPlayUrls.isEmpty() && !mMediaManager.hasPlayUrl()) {
            return;
        }
        int currentPosition = mMediaManager.getCurrentPosition();
        int duration = mMediaManager.getDuration();
        //保存播放记录
        saveTime(currentPosition, duration);
    }

    private void saveTime(int currentPosition, int duration) {
        // Millisecond positions are stored as whole seconds, for example 125400 becomes 125. Both
        // values must be positive, so an unknown duration or a position under one second saves
        // nothing.
        int watchTime = currentPosition / 1000;
        int videoLength = duration / 1000;
        String user_id;
        if (videoLength > 0 && watchTime > 0) {
            // Guests share a fixed id. The last saveOrUpdateRecord argument is true only for a
            // logged-in user.
            if (BaseApplication.getInstance().getCurrentUser() != null) {
                user_id = BaseApplication.getInstance().getCurrentUser().getUsercode();
            } else {
                user_id = "m1905";
            }

            // Without details (offline playback or a failed load), an existing record is updated.
            // When no record exists, one is built from the local download; without a local
            // download either, nothing is saved.
            if (detailBean == null) {
                List<Record> records = mRecorder.queryRecords(user_id, String.valueOf(id));
                Record record;
                if (records.isEmpty()) {
                    //如果记录 为空，说明是播放离线视频
                    DownloadService manager = DownloadService.getInstance(getApplicationContext());
                    DownloadItem downloadItem = manager.getLocalDownloadItem(String.valueOf(id));
                    if (downloadItem == null) {
                        return;
                    }
                    record = new Record();
                    record.setRecordId(downloadItem.getFilmId());
                    record.setFilmid(downloadItem.getFilmId());
                    record.setTitle(downloadItem.getTitle());
                    record.setType(String.valueOf(downloadItem.getType()));
                    record.setBmonth(String.valueOf(downloadItem.getBmonth()));
                    record.setImg(downloadItem.getImg());
                    record.setCross_img(downloadItem.getImg());
                } else {
                    record = records.get(0x00);
                }

                record.setWatchTime(watchTime);
                record.setDuration(String.valueOf(videoLength));
                record.setTerminal("android");

                record.setFid(fid);
                url_router = StringUtils.isBlank(url_router) ? "" : url_router;
                record.setUrl_router(url_router);

                mRecorder.saveOrUpdateRecord(record, user_id, !"m1905".equalsIgnoreCase(user_id));
            } else {
                // With details, a fresh record keyed by the film id is written, with bmonth fixed
                // to 2 and both the movie id and the vip id set to the film id.
                Record detail = new Record();
                detail.setRecordId(String.valueOf(detailBean.getFilmid()));
                detail.setTitle(detailBean.getTitle());
                detail.setType(String.valueOf(detailBean.getType()));
                detail.setBmonth(String.valueOf(0x02));
                detail.setMovieid(String.valueOf(detailBean.getFilmid()));
                detail.setVipid(String.valueOf(detailBean.getFilmid()));
                detail.setImg(detailBean.getCross_img());
                detail.setCross_img(detailBean.getCross_img());
                detail.setDescription(detailBean.getDescription());
                detail.setWatchTime(watchTime);
                detail.setDuration(String.valueOf(videoLength));
                detail.setTerminal("android");
                url_router = StringUtils.isBlank(url_router) ? "" : url_router;
                detail.setFid(fid);
                detail.setUrl_router(url_router);
                mRecorder.saveOrUpdateRecord(detail, user_id, !"m1905".equalsIgnoreCase(user_id));
            }
        }
    }

    //显示加载
    private void showLoading() {
        // The list is hidden while the load view shows its progress state.
        recyclerView.setVisibility(View.GONE);
        lvLoading.loading();
    }

    private void showError(String message) {
        // After a detail load failure the page tries offline playback. If an offline item is
        // found, the screen turns to landscape at most once per activity; otherwise the player
        // shows the loading failure with code 1.
        lvLoading.error(message);
        checkPlayDownloads();
        if (mPlayUrls.isEmpty()) {
            mMediaManager.error(getString(R.string.toast_loading_failure), 1);
        } else {
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE && !isOrientation) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            isOrientation = true;
        }
    }

    /**
     * Set once an automatic rotation has been requested, so showError and showNone do not force
     * landscape again.
     */
    private boolean isOrientation = false;

    /**
     * Same as showError, but with the load view's empty state and code 2, and without trying
     * offline playback first.
     */
    private void showNone() {
        lvLoading.none();
        if (mPlayUrls.isEmpty()) {
            mMediaManager.error(getString(R.string.toast_loading_failure), 0x02);
        } else {
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE && !isOrientation) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            isOrientation = true;
        }
    }

    private void showPayWindow() {
        // Only guests are sent to login; a logged-in user gets nothing from this method.
        if (BaseApplication.getInstance().getCurrentUser() == null) {
            toOpenLoginActicity();
        }
    }

    @Override
    public void charge() {
        // The base handling runs first, then the VIP product page opens with the film id, or an
        // empty id without details.
        super.charge();
        if (detailBean != null) {
            toOpenVipProductActivity(detailBean.getFilmid());
        } else {
            toOpenVipProductActivity("");
        }
    }

    @Override
    public void login() {
        super.login();
        toOpenLoginActicity();
    }

    //检查是否支持下载
    @Override
    public boolean checkCanDownLoad() {
        // Expects loaded details, as the download tap checks them before calling. The checks run
        // in order: downloadable flag "1", then logged in, then VIP. The first failure shows a
        // toast or dialog and returns false.
        if (!detailBean.getIsdownload().equals("1")) {
            ToastUtils.showToastRes(MovieDetailActivity.this, R.string.toast_nonsupport_download);
            return false;
        }
        //判断是否登录
        if (BaseApplication.getInstance().getCurrentUser() == null) {
            new android.app.AlertDialog.Builder(MovieDetailActivity.this).setMessage(R.string.movie_dlg_download_content).setPositiveButton(getString(R.string.movie_dlg_download_btn_login), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    toOpenLoginActicity();
                }
            }).setNegativeButton(R.string.movie_dlg_download_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
            return false;
        }

        //判断是否是VIP
        if (!isVip(BaseApplication.getInstance().getCurrentUser())) {
            new android.app.AlertDialog.Builder(MovieDetailActivity.this).setMessage(R.string.toast_nonsupport_download_notvip).setPositiveButton(getString(R.string.movie_dlg_download_bvip), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (detailBean != null) {
                        toOpenVipProductActivity(detailBean.getFilmid());
                    } else {
                        toOpenVipProductActivity("");
                    }
                }
            }).setNegativeButton(R.string.movie_dlg_download_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
            return false;
        }
        return true;
    }

    private void showShareDialog() {
        // Without details nothing opens. The dialog and its parameters are created once and
        // refreshed from the current details on every call, so a newly loaded film is the one
        // shared.
        if (detailBean == null) {
            return;
        }
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this);
        }

        if (mShareParams == null) {
            mShareParams = new ShareParams();
        }
        mShareParams.setShareUrl(detailBean.getShare_url());
        mShareParams.setShareThumb(detailBean.getShare_thumb());
        mShareParams.setTitle(detailBean.getTitle());
        mShareParams.setDescription(detailBean.getDescription());


        mShareDialog.show(mShareParams);

    }

}
