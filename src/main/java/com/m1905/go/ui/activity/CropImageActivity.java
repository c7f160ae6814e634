/*
 * Loads the image file named by the "path" intent extra on a background task, downsamples it so
 * its longer side lands near 1024 pixels, rotates it by its EXIF orientation, and shows it in a
 * ClipImageLayout for cropping. On confirm, a second task round-trips the clipped bitmap through
 * JPEG, scales it to 200, 120 and 48 pixel squares and saves them as temp_photo files in the
 * pictures directory, then finishes with RESULT_OK. Each task shows its own loading dialog and
 * keeps its own cancel flag, which onDestroy sets so the callbacks that check it return early.
 */
package com.m1905.go.ui.activity;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.m1905.go.R;
import com.m1905.go.ui.widget.ClipImageLayout;
import com.m1905.go.ui.widget.dialog.SimpleLoadingDialog;
import com.m1905.go.util.StorageFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ToastUtils;

public class CropImageActivity extends BaseImmersionActivity implements View.OnClickListener {
    private ContentResolver mContentResolver;
    private ClipImageLayout clipImageLayout;
    /**
     * Target for the longer side when picking a sample size; because the sample size is rounded to
     * a power of two, a decoded side can still exceed it, e.g. a 1100 pixel side gives ratio 0.93,
     * rounds to exponent 0, sample size 1, and stays 1100.
     */
    public final int IMAGE_MAX_SIZE = 1024;
    private BitmapTask bitmapTask;
    private BitmapCompressTask compressTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_crop_image);
        mContentResolver = getContentResolver();
        clipImageLayout = (ClipImageLayout) findViewById(R.id.lltclip);
        TextView confirmTextView = (TextView) findViewById(R.id.tvConfirm);
        TextView cancelTextView = (TextView) findViewById(R.id.tvCancel);
        confirmTextView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        // Kept hidden until BitmapTask has a decoded bitmap to hand it.
        clipImageLayout.setVisibility(View.GONE);
        bitmapTask = new BitmapTask();
        // A missing or empty extra makes decodeBitmap return null, which ends in the "unsupported
        // image" toast and finish.
        bitmapTask.execute(getIntent().getStringExtra("path"));
    }

    @Override
    public void onDestroy() {
        if (bitmapTask != null) {
            // Only sets the task's own flag; work already running in doInBackground carries on,
            // but onPostExecute then does nothing.
            bitmapTask.cancel();
        }
        if (compressTask != null) {
            compressTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel) {
            onBackPressed();
        } else if (v.getId() == R.id.tvConfirm) {
            // Compression and saving run off the UI thread in BitmapCompressTask.
            Bitmap bitmap = clipImageLayout.clip();
            compressTask = new BitmapCompressTask();
            compressTask.execute(bitmap);
        }
    }

    //解码图片
    private Bitmap decodeBitmap(String path) {
        // Decodes in two passes, first reading only the dimensions, then decoding with a
        // power-of-two sample size; any IOException, including a file that cannot be opened, gives
        // null.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Bitmap bitmap = null;
        int sampleSize = 1;
        Uri imageUri = getImageUri(path);
        InputStream stream = null;
        try {
            stream = mContentResolver.openInputStream(imageUri);
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // With bounds only, decodeStream returns no pixels and just fills outWidth and
            // outHeight.
            bitmapOptions.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeStream(stream, null, bitmapOptions);
            if (stream != null) {
                stream.close();
            }
            // The first pass consumed the stream, so a new one is opened for the real decode.
            stream = null;
            if (bitmapOptions.outHeight > IMAGE_MAX_SIZE || bitmapOptions.outWidth > IMAGE_MAX_SIZE) {
                double predictRatio = (double) (IMAGE_MAX_SIZE) / (double) (Math.max(bitmapOptions.outHeight, bitmapOptions.outWidth));
                // The sample size is 2 raised to the rounded base-0.5 log of the ratio: a 3000
                // pixel side gives ratio 0.341, log 1.55, exponent 2, sample 4, decoded 750; a
                // 1500 side gives ratio 0.683, exponent 1, sample 2, decoded 750.
                sampleSize = (int) Math.pow(2.0d, (int) Math.round(Math.log(predictRatio) / Math.log(0.5d)));
            }
            // Fresh options so inJustDecodeBounds is back to false and pixels are actually
            // decoded.
            bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inSampleSize = sampleSize;
            stream = mContentResolver.openInputStream(imageUri);
            bitmap = BitmapFactory.decodeStream(stream, null, bitmapOptions);
            if (stream != null) {
                stream.close();
            }

            // EXIF is read from the file path itself, not from the decoded bitmap.
            return correctDirection(path, bitmap);
        } catch (IOException e) {
            // 无法读取的图片返回null
        }
        // Reached only after an IOException; BitmapTask treats null as an unsupported image.
        return null;
    }

    //检测照片方向
    private Bitmap correctDirection(String filePath, Bitmap bitmap) {
        ExifInterface exif = null;
        try {
            // If EXIF cannot be read, the bitmap is returned unrotated.
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {
            // 读取图片中相机方向信息
            int degree = 0;
            // Only the three pure rotations are handled; mirrored, normal and undefined
            // orientations leave degree at 0.
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
            if (degree != 0) {

                // 旋转图片
                Matrix m = new Matrix();
                m.postRotate(degree);
                // A 90 or 270 degree rotation swaps width and height in the new bitmap; filtering
                // is on.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), m, true);

            }
        }
        return bitmap;
    }

    private Uri getImageUri(String path) {
        // The path is treated as a local file path and wrapped as a file Uri.
        return Uri.fromFile(new File(path));
    }

    //缩放图片
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                                   double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }

    /**
     * Runs decodeBitmap on a worker thread and hands the result to clipImageLayout on the UI
     * thread.
     */
    public class BitmapTask extends AsyncTask<String, Integer, Bitmap> {
        private SimpleLoadingDialog loadingDialog;
        private boolean isCancel = false;

        private BitmapTask() {
        }

        public void cancel() {
            isCancel = true;
        }

        @Override
        public void onPreExecute() {
            if (isCancel) return;
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
            loadingDialog = new SimpleLoadingDialog();
            loadingDialog.showAutoDismiss(getSupportFragmentManager(), "", 20000);
        }

        @Override
        public Bitmap doInBackground(String... params) {
            if (isCancel) return  null;
            return decodeBitmap(params[0]);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            if(isCancel) return;
            if (bitmap == null) {
                ToastUtils.showToastText("图片不支持，不能选择该图片做头像");
                // Leaves without a result, so the caller sees the activity cancelled.
                finish();
            } else {
                clipImageLayout.setBitmap(bitmap);
                clipImageLayout.setVisibility(View.VISIBLE);
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Turns the clipped bitmap into three fixed-size avatar files on a worker thread, then returns
     * RESULT_OK.
     */
    public class BitmapCompressTask extends AsyncTask<Bitmap, Integer, String> {
        private SimpleLoadingDialog loadingDialog;
        private boolean isCancel = false;

        private BitmapCompressTask() {
        }

        public void cancel() {
            isCancel = true;
        }

        @Override
        public void onPreExecute() {
            if(isCancel)return;
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
            loadingDialog = new SimpleLoadingDialog();
            loadingDialog.showAutoDismiss(getSupportFragmentManager(), "", 20000);
        }

        @Override
        public String doInBackground(Bitmap... params) {
            if(isCancel) return null;
            Bitmap bm = params[0];
            //压缩为JPEG字节后重新解码
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            // Quality 100 JPEG; the re-decoded copy, not the clip itself, is what the three sizes
            // are scaled from.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            byte[] bt = outStream.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bt, 0, bt.length);

            // The three file names are fixed, so every confirm overwrites the previous files.
            String picturesDir = StorageFileUtils.getPicturesDir(CropImageActivity.this);
            Bitmap miniBitmap200 = zoomImage(bitmap,200,200);
            StorageFileUtils.saveBitmap(miniBitmap200, picturesDir + File.separator + "temp_photo_200.jpg");
            Bitmap miniBitmap120 = zoomImage(bitmap,120,120);
            StorageFileUtils.saveBitmap(miniBitmap120, picturesDir + File.separator + "temp_photo_120.jpg");
            Bitmap miniBitmap48 = zoomImage(bitmap,48,48);
            StorageFileUtils.saveBitmap(miniBitmap48, picturesDir + File.separator + "temp_photo_48.jpg");

            //释放
            bm.recycle();
            // The bitmap passed in is recycled too, so the clip from clipImageLayout must not be
            // used again after confirm.
            bitmap.recycle();
            miniBitmap48.recycle();
            miniBitmap120.recycle();
            miniBitmap200.recycle();
            System.gc();
            // The returned string is unused; onPostExecute only closes the dialog and finishes.
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            if(isCancel) return;
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
            // No data intent is attached; the output exists only as the saved temp_photo files.
            setResult(RESULT_OK);
            finish();
        }
    }
}
