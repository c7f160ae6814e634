/*
 * Static helpers for app storage: pick download and picture folders, check mount state and free
 * space, measure and delete folder contents, copy streams and write a Bitmap as a JPEG file. Most
 * file operations first require the external storage state to be MEDIA_MOUNTED. When it is not,
 * deleteFiles and getFolderSize log a warning and return 0. saveBitmap goes through
 * hasEnoughSpace, which reads the free bytes of the external storage root through
 * getAvailableBytes. clearAppCache reuses deleteFiles on both cache folders of the application
 * instance.
 */
package com.m1905.go.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;

import com.m1905.go.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.DirUtils;
import unnamed.LogUtils2;

public class StorageFileUtils {

    /**
     * Empties the external and internal cache folders recursively, but the folders themselves
     * remain. Both calls do nothing when external storage is not mounted, the internal one
     * included, because deleteFiles checks the mount state first.
     */
    public static void clearAppCache(){
        deleteFiles(BaseApplication.getInstance().getExternalCacheDir(),true);
        deleteFiles(BaseApplication.getInstance().getCacheDir(),true);
    }

    /**
     * Copies through a 1024-byte buffer until read returns -1, writing only the n bytes read on
     * each pass. Neither stream is flushed or closed here, so the caller owns both.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int n;
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
    }

    // 是否有足够的存储空间，预留10M
    public static boolean hasEnoughSpace(long byteLength) {
        // Free external bytes minus the request must exceed 10 MB (10485760 bytes). With 50 MB
        // free, a 30 MB request leaves 20 MB and passes, while a 45 MB request leaves 5 MB and
        // fails. Returns false when storage is not mounted.
        return isSdCardMounted() && (getAvailableBytes(Environment.getExternalStorageDirectory().getPath()) - byteLength > 1024 * 1024 * 10);
    }

    /**
     * 删除文件或文件夹，或者清空一个文件夹
     * @param file 要删除的文件或文件夹
     * @return 成功删除的文件总数
     */
    public static int deleteFiles(File file, boolean hasChildFolder) {
        // A null file, unmounted storage or a missing path all return 0 after logging a warning.
        if (file == null || !StorageFileUtils.isSdCardMounted() || !file.exists()) {
            LogUtils2.logWarning("SDCard不可用，或目标目录、文件不存在");
            return 0;
        }
        int num = 0;
        // Directories are emptied but never removed themselves. Subfolders are entered only when
        // hasChildFolder is true; otherwise they are left untouched with their contents. The count
        // includes only files whose delete succeeded.
        if (file.isDirectory()) {// 删除目录下所有文件及所有子目录
            for (File f : file.listFiles()) {
                if (f.isDirectory()) {
                    if (hasChildFolder) {
                        num += deleteFiles(f, true);
                    }
                } else {
                    if (f.delete()) {
                        num++;
                    }
                }
            }
        } else {
            // A plain file counts as 1 only if its delete succeeds.
            if (file.delete()) {
                num = 1;
            }
        }
        return num;
    }


    /**
     * Prefers the app-specific external Downloads folder. Falls back to the internal cache folder
     * when external storage is unusable or getExternalFilesDir returns null.
     */
    public static String getDownloadDir(Context mContext) {
        if (isExternalStorageUsable()) {
            File path = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (path != null) {
                return path.getAbsolutePath();
            }
        }
        return mContext.getCacheDir().getAbsolutePath();
    }

    /**
     * Same fallback order as getDownloadDir, using the Pictures folder instead.
     */
    public static String getPicturesDir(Context mContext) {
        if (isExternalStorageUsable()) {
            File path = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (path != null) {
                return path.getAbsolutePath();
            }
        }
        return mContext.getCacheDir().getAbsolutePath();
    }

    /**
     * 检查外部存储器是否可读
     */
    public static boolean isExternalStorageUsable() {
        String state = Environment.getExternalStorageState();
        // Counts storage as usable when it is mounted, or when it is not removable even if its
        // state is not MEDIA_MOUNTED. isSdCardMounted is stricter and accepts only the mounted
        // state.
        return Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable();
    }

    /**
     * sdcard挂载是否可用
     */
    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取可用的字节数
     */
    public static long getAvailableBytes(String path) {
        if (path != null) {
            StatFs stat = new StatFs(path);
            // Casts to long before multiplying so the product cannot overflow int; for example,
            // 4096-byte blocks times 1,000,000 free blocks gives 4,096,000,000 bytes.
            return (long) stat.getBlockSize() * stat.getAvailableBlocks();
        } else {
            return 0;
        }
    }

    /**
     * 获取指定目录占用的空间大小
     * @param directory  要查询大小的目录
     * @return 目录的大小，单位：b
     */
    public static long getFolderSize(File directory) {
        if (directory == null) {
            return 0;
        }
        long size = 0;
        // Sums file lengths recursively. For a subfolder it adds both the size of its contents and
        // the length the File reports for the folder entry itself.
        if (isSdCardMounted() && directory.exists()) {
            File[]FileList = directory.listFiles();
            for (File aFileList : FileList) {
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                }
                size = size + aFileList.length();
            }
        } else {
            LogUtils2.logWarning("SDCard不可用，或目标目录、文件不存在");
        }
        return size;
    }

    /**
     * 保存Bitmap为文件
     * @param bitmap   要保存的图片
     * @param filePath 保存的文件路径
     */
    public static File saveBitmap(Bitmap bitmap, String filePath) {
        File saveFile = null;
        // Needs room for the 10 MB passed here plus the 10 MB reserve in hasEnoughSpace, so more
        // than 20 MB must be free. Otherwise, or when the bitmap is null, it returns null without
        // touching the file.
        if (hasEnoughSpace(1024 * 1024 * 10) && bitmap != null) {
            File file = new File(filePath);
            FileOutputStream out = null;
            try {
                if (!file.exists()) {
                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        DirUtils.createDir(file.getPath());
                    }
                    file.createNewFile();
                }
                out = new FileOutputStream(file);
                // Encodes as JPEG at quality 100, whatever extension the path has.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                saveFile = file;
            } catch (IOException e) {
                LogUtils2.logError("文件创建失败:" + e.getMessage());
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e2) {
                    LogUtils2.logError("文件创建失败:" + e2.getMessage());
                    // A failed close also discards the result, so a non-null return means
                    // creation, flush and close raised no IOException.
                    saveFile = null;
                }
            }
        }
        return saveFile;
    }
}
