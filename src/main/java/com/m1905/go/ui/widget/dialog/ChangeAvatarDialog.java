/*
 * Shows a full-screen bottom sheet where the user takes a photo or picks an image from the
 * gallery, which is then cropped and uploaded as the avatar. Each choice first asks for permission
 * through RxPermissions, then starts an activity on the host Activity with one of three request
 * codes. The host has to forward its results to onActivityResult, which moves the flow along: the
 * image is written to mFilePath, then CropImageActivity runs, then changeAvatar. The upload runs
 * as two chained Rx requests on the io scheduler, with results on the main thread, and
 * ImageUploadListener hears when it ends. A successful upload updates the current user, bumps a
 * stored avatar version and sends a local broadcast.
 */
package com.m1905.go.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.m1905.go.BaseApplication;
import com.m1905.go.R;
import com.m1905.go.bean.UploadAvatar;
import com.m1905.go.bean.User;
import com.m1905.go.bean.mine.ImageAvatarBean;
import com.m1905.go.http.BaseSubscriber;
import com.m1905.go.http.DataManager;
import com.m1905.go.http.error_stream.ExceptionHandler;
import com.m1905.go.http.upload_image.UploadImageApi;
import com.m1905.go.ui.activity.CropImageActivity;
import com.m1905.go.util.StorageFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.PermissionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import unnamed.DirUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.SpUtils;
import unnamed.ToastUtils;

public class ChangeAvatarDialog extends Dialog implements View.OnClickListener {
    /**
     * The three request codes tell onActivityResult which step has returned: gallery, crop or
     * camera.
     */
    private final static int REQUEST_CODE_AVATAR = 11;
    private final static int REQUEST_CODE_AVATAR_CROP = 22;
    private final static int REQUEST_CODE_OPEN_CAMERA = 33;
    private final static String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * The host Activity, used to start activities, load resources and open the content resolver;
     * the click handler also casts it to FragmentActivity for RxPermissions.
     */
    private Activity context;
    /**
     * A single working file in the app's pictures directory: the camera writes to it, gallery
     * content is copied into it, and its path is handed to the crop screen.
     */
    private String mFilePath; // 获取头像地址
    /**
     * Created on the first button click that needs it and reused afterwards.
     */
    private RxPermissions rxPermissions;
    private View parent;
    public ChangeAvatarDialog(@NonNull Activity context) {
        this(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.init();}
    /**
     * Uploads only if all three sized files exist in the pictures directory; this class reads
     * those names but never writes them. The dialog is dismissed in every case, including when no
     * user is logged in, where no toast is shown.
     */
    private void changeAvatar() {
        User user = BaseApplication.getInstance().getCurrentUser();
        if (user != null) {
            String folder = StorageFileUtils.getPicturesDir(this.context);
            String photoPath = folder + File.separator;
            String path_200 = photoPath + "temp_photo_200.jpg";
            String path_120 = photoPath + "temp_photo_120.jpg";
            String path_48 = photoPath + "temp_photo_48.jpg";
            if (DirUtils.exists(path_200) && DirUtils.exists(path_120) && DirUtils.exists(path_48)) {
                uploadAvatar(user.getToken(), path_200, path_120, path_48);
                // This toast appears as soon as the request is started, before the server has
                // answered.
                ToastUtils.showToastText(this.context.getString(R.string.setting_updated));
            } else {
                ToastUtils.showToastText(this.context.getString(R.string.setting_upload_failed));
            }
        }
        this.dismiss();
    }
    private void initImgPath() {
        // The name is fixed, so each capture or pick overwrites the previous temporary image.
        this.mFilePath = StorageFileUtils.getPicturesDir(this.context) + File.separator + "temp_photo.jpg";
    }
    private void initWidgets() {
        this.parent.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        this.parent.findViewById(R.id.tv_album).setOnClickListener(this);
        this.parent.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // A tap on the full-screen root view outside the option buttons closes the dialog.
        this.parent.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ChangeAvatarDialog.this.dismiss();
            }
        });
        ProgressBar progress = (ProgressBar)this.parent.findViewById(R.id.progress);
        progress.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Back hides the progress view and is consumed; other keys pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    view.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
    }
    private void onUploadFinish() {
        ImageUploadListener imageUploadListener = this.listener;
        if (imageUploadListener != null) {
            imageUploadListener.onFinish();
        }
    }
    private void onUploadStart() {
        ImageUploadListener imageUploadListener = this.listener;
        if (imageUploadListener != null) {
            imageUploadListener.onStart();
        }
    }
    private void openAlbum() {
        Intent intent = new Intent();
        // GET_CONTENT with the OPENABLE category asks for an image that can be opened as a stream,
        // which onActivityResult needs in order to copy it.
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        this.context.startActivityForResult(intent, REQUEST_CODE_AVATAR);
    }
    private void openCamera() {
        try {
            Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(this.context, "com.m1905.go.FileProvider", new File(this.mFilePath)) : Uri.fromFile(new File(this.mFilePath));
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is MediaStore.EXTRA_OUTPUT.
            intent.putExtra("output", uri);
            // Lets the camera app open the content URI; the output extra above is where it writes
            // the full-size picture.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // If no camera app can handle the intent, nothing is started and no message is shown.
            if (intent.resolveActivity(this.context.getApplicationContext().getPackageManager()) != null) {
                this.context.startActivityForResult(intent, REQUEST_CODE_OPEN_CAMERA);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToastText(this.context.getString(R.string.setting_camera_fail));
        }
    }
    private void startCropImage() {
        Intent intent = new Intent(this.context, CropImageActivity.class);
        intent.putExtra("path", this.mFilePath);
        this.context.startActivityForResult(intent, REQUEST_CODE_AVATAR_CROP);
    }
    private void uploadAvatar(String token, final String bigImg, final String middleImg, final String smallImg) {
        // The first request is sent with the user's token; ExceptionHandler maps the response
        // before the subscriber sees it, and showErrorMsg shows the message and ends the upload.
        DataManager.uploadAvatar(token).map(new ExceptionHandler<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<UploadAvatar>(){
            @Override
            public void showErrorMsg(String msg) {
                ToastUtils.showToastText(msg);
                ChangeAvatarDialog.this.onUploadFinish();
            }

            @Override
            public void onNext(UploadAvatar uploadAvatar) {
                // The src value from the first response becomes the first argument of the second
                // request, together with the three local file paths.
                ChangeAvatarDialog.this.uploadAvatarData(uploadAvatar.getSrc(), bigImg, middleImg, smallImg);
                ChangeAvatarDialog.this.onUploadStart();
            }
        });
    }
    private void uploadAvatarData(String token, final String bigImg, String middleImg, String smallImg) {
        UploadImageApi.postFileData(token, bigImg, middleImg, smallImg).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<ImageAvatarBean>(){
            @Override
            public void showErrorMsg(String msg) {
                ToastUtils.showToastText(ChangeAvatarDialog.this.context.getString(R.string.setting_upload_failed));
                ChangeAvatarDialog.this.onUploadFinish();
            }

            @Override
            public void onNext(ImageAvatarBean imageAvatarBean) {
                // A non-empty server message is shown; the local state below is updated either
                // way.
                if (!TextUtils.isEmpty(imageAvatarBean.getMsg())) {
                    ToastUtils.showToastText(imageAvatarBean.getMsg());
                }
                // The current user's avatar is set to the local path of the 200 file, not to a
                // server address.
                BaseApplication.getInstance().getCurrentUser().setAvatar(bigImg);
                // Raises the stored version by one, with a missing key counting as 0, so the first
                // upload stores 1 and a later one turns 3 into 4.
                SpUtils.putInt("USER_AVATAR_VERSION", SpUtils.getInt("USER_AVATAR_VERSION", 0) + 1);
                // A local broadcast, so only receivers registered with LocalBroadcastManager in
                // this process get "action_update_avatar".
                ChangeAvatarDialog.this.manager.sendBroadcast(new Intent("action_update_avatar"));
                ChangeAvatarDialog.this.onUploadFinish();
            }
        });
    }
    public void init() {
        // The inflated layout is kept in parent because initWidgets looks up the buttons and the
        // progress bar from it.
        this.setContentView(this.parent = LayoutInflater.from(this.context).inflate(R.layout.view_my_change_avatar, null));
        Window window = this.getWindow();
        // 80 is Gravity.BOTTOM, and the -1 width and height below are MATCH_PARENT, so the
        // transparent window covers the whole screen.
        window.setGravity(80);
        window.setBackgroundDrawableResource(R.color.bg_00000000);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        window.setAttributes(params);
        this.initWidgets();
        this.initImgPath();
        // manager must be set here, before any upload can reach the broadcast in uploadAvatarData.
        this.manager = LocalBroadcastManager.getInstance(this.context);
    }

    /**
     * The activities started here return their results to the host Activity, which has to call
     * this method with them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The album branch does not check resultCode and just returns when no data URI came back.
        if (requestCode == REQUEST_CODE_OPEN_CAMERA && resultCode == Activity.RESULT_OK) {
            this.startCropImage();
        } else if (requestCode == REQUEST_CODE_AVATAR) {
            try {
                if (data == null || data.getData() == null) {
                    return;
                }
                // The picked content is copied into mFilePath, so the crop screen gets a file path
                // rather than the gallery's URI.
                try (InputStream in = this.context.getContentResolver().openInputStream(data.getData());
                     FileOutputStream fos = new FileOutputStream(new File(this.mFilePath))) {
                    // openInputStream can return null; in that case the crop screen is not
                    // started.
                    if (in != null) {
                        StorageFileUtils.copyStream(in, fos);
                        fos.close();
                        in.close();
                        this.startCropImage();
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_AVATAR_CROP && resultCode == Activity.RESULT_OK) {
            try {
                // The temporary source image is deleted only after changeAvatar returns; if
                // changeAvatar throws, the delete is skipped.
                this.changeAvatar();
                DirUtils.delete(this.mFilePath);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_album: {
                if (this.rxPermissions == null) {
                    // Throws ClassCastException if the host Activity is not a FragmentActivity.
                    this.rxPermissions = new RxPermissions((FragmentActivity)this.context);
                }
                PermissionUtil.externalStorage(new PermissionUtil.RequestPermission(){

                    public void onRequestPermissionSuccess() {
                        ChangeAvatarDialog.this.openAlbum();
                    }

                    // A denied permission is ignored without any message, and the dialog stays
                    // open.
                    public void onRequestPermissionFailure() {
                    }
                }, this.rxPermissions);
                break;
            }
            case R.id.tv_cancel: {
                this.dismiss();
                break;
            }
            case R.id.tv_take_photo: {
                if (this.rxPermissions == null) {
                    this.rxPermissions = new RxPermissions((FragmentActivity)this.context);
                }
                // Unlike the gallery branch, this uses a callback that receives the permission
                // name; the name is unused, and success opens the camera.
                PermissionUtil.launchCamera(new PermissionUtil.RequestEachPermission(){

                    public void onRequestPermissionSuccess(String curPermission) {
                        ChangeAvatarDialog.this.openCamera();
                    }

                    public void onRequestPermissionFailure(String curPermission) {
                    }
                }, this.rxPermissions);
                break;
            }
        }
    }
    /**
     * manager is assigned in init. listener is set only through setListener, so it may stay null,
     * and the start and finish notices are then skipped.
     */
    private LocalBroadcastManager manager;
    private ImageUploadListener listener;
    /**
     * Both constructors run init, which inflates the layout and sets up the window, so the dialog
     * is ready to show once it is constructed.
     */
    public ChangeAvatarDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.init();
    }
    public void setListener(ImageUploadListener listener) {
        this.listener = listener;
    }
    /**
     * onFinish is called after either request fails, or after the second request succeeds.
     */
    public static interface ImageUploadListener {
        public void onFinish();
        public void onStart();
    }
}
