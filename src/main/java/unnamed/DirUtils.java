package unnamed;

import java.io.File;

/**
 * Small file helpers; each takes a path and tolerates null.
 */
public class DirUtils {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** Deletes the file, or the folder with everything in it. */
    public static boolean delete(String path) {
        return path != null && deleteRecursive(new File(path));
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    /** Makes the folders that lead to the file at path; true when they exist afterwards. */
    public static boolean createDir(String path) {
        File dir = path == null ? null : new File(path).getAbsoluteFile().getParentFile();
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    private static boolean deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        return file.delete();
    }
}
