/*
 * Full-screen photo pager over a list of photos passed in the intent, with an "n/total" title, a
 * save button and a share button for the photo on screen. currIndex links them: the pager updates
 * it, and every button reads the photo at that index. Saving first asks for storage permission,
 * then loads the bitmap on an IO thread, writes it as JPEG into the public DCIM folder on the main
 * thread and asks the media scanner to index it. The save button is enabled only while the current
 * image is in ImageLoader's cache.
 */
package com.m1905.go.ui.activity;

import com.m1905.go.base.BaseStatusActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.gyf.barlibrary.ImmersionBar;
import com.m1905.go.R;
import com.m1905.go.bean.FilmMakerPhotosBean;
import com.m1905.go.ui.widget.dialog.ShareImageDialog;
import com.m1905.go.ui.widget.imggallery.GalleryViewPager;
import com.m1905.go.ui.widget.imggallery.UrlPagerAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.PermissionUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import unnamed.AssetReader;
import unnamed.ImageLoader;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.ShareParams;
import unnamed.ToastUtils;

public class PhotoActivity extends BaseStatusActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {

    /**
     * Extra keys. open() writes only pi, currIndex and photoes, so the others are never set
     * through it.
     */
    private static final String OPEN_SHARE_URL = "url";
    private static final String OPEN_TITLE = "title";
    private static final String OPEN_SHARE_THUMB = "thumb";
    private static final String OPEN_PI = "pi";
    private static final String OPEN_CURR_INDEX = "currIndex";
    private static final String OPEN_DES = "des";
    private static final String OPEN_PHOTOES = "photoes";
    private GalleryViewPager vpPhoto;
    private ImageButton btnSave, btnShare;
    private ImageView ivBack;
    /**
     * Starts from the intent and is updated in onPageSelected. Save, share and the save-button
     * state all use the photo at this index.
     */
    private int currIndex;
    private UrlPagerAdapter adapter;
    private TextView tvTitle;
    // 保存图片路径
    private String savePath;
    private ShareImageDialog mShareImageDialog;

    /**
     * Gates for onImgLoadComplete. isFirstShow makes it act once only, and canShowBtn must stay
     * true for it to recheck the save button.
     */
    private boolean canShowBtn = true;
    private boolean isFirstShow = true;
    private int ps = 15;
    private int pi;
    private View rltNavi;
    private View rltBottom;
    private RxPermissions rxPermissions;
    private List<FilmMakerPhotosBean.Photo> artistPhotos;
    private FilmMakerPhotosBean allArtistPhoto;
    private ImageLoader imageLoader;

    /**
     * The list is put in as Serializable, so both the list class (for example ArrayList) and its
     * Photo elements must really be serializable, or the extra cannot be written.
     */
    public static void open(Context context, int pi, int currIndex, List<FilmMakerPhotosBean.Photo> photoes) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra(OPEN_PI, pi);
        intent.putExtra(OPEN_CURR_INDEX, currIndex);
        intent.putExtra(OPEN_PHOTOES, (Serializable) photoes);
        context.startActivity(intent);
    }

    private Toolbar tbNavi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initData must run before initView, because the adapter and title need the photo list.
        // enableOrDisableBtns needs both the views and currIndex.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        initData();
        initView();
        enableOrDisableBtns();
    }

    private void initData() {
        Intent intent = getIntent();
        // Defaults used when an extra is missing: pi 1 and the first photo.
        pi = intent.getIntExtra(OPEN_PI, 1);
        currIndex = intent.getIntExtra(OPEN_CURR_INDEX, 0);
        // Unchecked cast. initView dereferences the list, so a missing extra fails there.
        artistPhotos = (List<FilmMakerPhotosBean.Photo>) intent.getSerializableExtra(OPEN_PHOTOES);
    }

    private void initView() {
        tbNavi = findViewById(R.id.tbNavi);
        rltBottom = findViewById(R.id.rltBottom);
        rltNavi = findViewById(R.id.rltNavi);
        btnSave = (ImageButton) findViewById(R.id.btnSave);
        btnShare = (ImageButton) findViewById(R.id.btnShare);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnSave.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        vpPhoto = (GalleryViewPager) findViewById(R.id.vpPhoto);

        adapter = new UrlPagerAdapter(this, extractUrl(artistPhotos));
        // Keeps up to three pages on each side of the current one loaded, so nearby photos are
        // ready when swiped.
        vpPhoto.setOffscreenPageLimit(3);
        vpPhoto.setAdapter(adapter);
        // The position is set before the listener is attached, so onPageSelected does not fire for
        // it. For that reason the title is set by hand below: currIndex 2 with 10 photos shows
        // "3/10".
        vpPhoto.setCurrentItem(currIndex);
        vpPhoto.setOnPageChangeListener(this);

        // Public DCIM directory with a trailing separator, so a file name can be added directly.
        savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getAbsolutePath() + File.separator;
        tvTitle.setText((currIndex + 1) + "" + "/" + artistPhotos.size());
        ImmersionBar.setTitleBar(this, tbNavi);
    }

    /**
     * One big-image URL per photo, in the same order, so a page index equals the list index.
     */
    private List<String> extractUrl(List<FilmMakerPhotosBean.Photo> artistPhotos) {
        List<String> res = new ArrayList<>();
        for (int i = 0; i < artistPhotos.size(); i++) {
            res.add(artistPhotos.get(i).getBigimg());
        }
        return res;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded only if the share dialog has been created, which happens on the first share
        // tap.
        if (mShareImageDialog != null) {
            mShareImageDialog.initOnActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                // The permission helper is created on first save and reused.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(this);
                }
                PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionFailure() {
                        ToastUtils.showToastText(getString(R.string.common_granted_permission));
                    }

                    @Override
                    public void onRequestPermissionSuccess() {
                        final String url = artistPhotos.get(currIndex).getBigimg();
                        // The load runs on an IO thread and delivers on the main thread, because
                        // saveBitmap shows toasts and sends a broadcast. A load error passes a
                        // null bitmap, which gives the failure toast.
                        ImageLoader.load(PhotoActivity.this
                                , url)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Bitmap>() {
                                    @Override
                                    public void call(Bitmap bitmap) {
                                        // The URL is the one taken when the button was tapped.
                                        saveBitmap(url
                                                , bitmap
                                        );
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        saveBitmap(url
                                                , null
                                        );
                                    }
                                });
                    }
                }, rxPermissions);

                break;

            case R.id.btnShare:
                // Shares only when the current photo has a URL. Title, description and link are
                // left empty, and the image URL goes in as the thumb, so the dialog shares the
                // picture itself.
                if (!TextUtils.isEmpty(artistPhotos.get(currIndex).getBigimg())) {
                    ShareParams shareParams = new ShareParams();
                    shareParams.setTitle("");
                    shareParams.setDes("");
                    shareParams.setShareUrl("");
                    shareParams.setShareThumb(artistPhotos.get(currIndex).getBigimg());
                    if (mShareImageDialog == null) {
                        mShareImageDialog = new ShareImageDialog(this);
                    }
                    mShareImageDialog.show(shareParams);
                }
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        if (AssetReader.shouldReturnToMain()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
        // Slides out to the right after the normal back handling; the same optional jump to
        // MainActivity as elsewhere applies first.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void finish() {
        // Applies the same slide on every finish, not only on back.
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Acts on the first call whose URL is the current page's and whose bitmap is non-null; it then
     * clears isFirstShow and rechecks the save button. With currIndex 2, a load of the URL at
     * index 3 is ignored. indexOf takes the first match, so a URL listed twice counts only at its
     * earlier position.
     */
    public void onImgLoadComplete(String url, Bitmap bitmap) {
        if (!isFirstShow) {
            return;
        }
        // 图片确实已经下载好了
        if (extractUrl(artistPhotos).indexOf(url) == currIndex && bitmap != null) {
            isFirstShow = false;
            if (canShowBtn) {
                if (rltBottom.getVisibility() != View.VISIBLE) {
                    enableOrDisableBtns();
                } else {
                    enableOrDisableBtns();
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        // Title is one-based, e.g. index 4 of 12 shows "5/12".
        tvTitle.setText((index + 1) + "" + "/" + artistPhotos.size());
        currIndex = index;
        enableOrDisableBtns();
    }

    private void enableOrDisableBtns() {
        try {
            // Save is enabled only when ImageLoader reports an existing cached file for the
            // current URL. Any exception enables it instead, so a failed lookup does not block
            // saving.
            File file = ImageLoader.getCachedFile(PhotoActivity.this, artistPhotos.get(currIndex).getBigimg());
            if (file != null && file.exists()) {

                btnSave.setEnabled(true);
            } else {
                btnSave.setEnabled(false);
            }
        } catch (Exception e) {
            btnSave.setEnabled(true);
        }
    }

    public void saveBitmap(String cardShowUrl, Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtils.showToastText(this, getResString(R.string.pics_save_failed));
        } else {
            // The file name is the text after the last "/" of the URL, e.g. ".../a/pic123.jpg"
            // gives "pic123.jpg". A URL with no "/" is used whole.
            String suffix = cardShowUrl.substring(cardShowUrl.lastIndexOf("/") + 1);
            // 保存到SD卡指定目录
            if (!saveImage(bitmap, suffix)) {
                ToastUtils.showToastText(this, getResString(R.string.pics_save_failed));
                return;
            }

            // saveImage catches its own errors; the message and the scan run only if writing
            // succeeded.
            ToastUtils.showToastText(this, getResString(R.string.pics_saved));
            // The path is built the same way as in saveImage, so the scan request points at the
            // file just written and the gallery can list it.
            String filePath = savePath + suffix;
            Uri uri = Uri.fromFile(new File(filePath));
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
    }

    /**
     * Always writes JPEG at quality 50, whatever the extension. An existing file of the same name
     * is overwritten. Returns whether the file was written.
     */
    public boolean saveImage(Bitmap bitmap, String imgSuffix) {
        try {
            // Creates the whole directory chain if it is missing. An I/O error is printed and
            // gives false, and so does a failed compress.
            File dir = new File(savePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(savePath + imgSuffix);
            // If the file already exists this call does nothing, and the stream below then
            // overwrites its contents.
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();
            return ok;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getResString(int id) {
        return getResources().getString(id);
    }

}
