package unnamed;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

/**
 * Free and total bytes of the storage that holds the app's downloads.
 */
public class StorageInfo {

    private static File root(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /** 0 when the storage can't be read. */
    public static long getAvailableSize(Context context) {
        try {
            return new StatFs(root(context).getAbsolutePath()).getAvailableBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getTotalSize(Context context) {
        try {
            return new StatFs(root(context).getAbsolutePath()).getTotalBytes();
        } catch (Exception e) {
            return 0;
        }
    }
}
