package unnamed;

import com.m1905.go.media.Definition;

/**
 * Playback and download settings kept in the shared preferences: the play definition, the
 * download definition (the cache setting) and whether downloads may use mobile data. Definitions
 * are stored by id and handed out by name, for Definition.valueOf.
 */
public class NetworkSettings {
    private static final String KEY_PLAY_DEFINITION = "key_play_definition";
    private static final String KEY_DOWNLOAD_DEFINITION = "key_download_definition";
    private static final String KEY_OPERATOR_DOWNLOAD = "key_operator_download";

    /** Download definition, HD unless chosen. */
    public static String getDefaultDefinition() {
        return Definition.valueOf(SpUtils.getInt(KEY_DOWNLOAD_DEFINITION, Definition.HD.getId())).name();
    }

    /** Same as getDefaultDefinition: the cache setting screen shows the download definition. */
    public static String getDefinition() {
        return getDefaultDefinition();
    }

    /** Play definition, HD unless chosen. */
    public static String getPreferredDefinition() {
        return Definition.valueOf(SpUtils.getInt(KEY_PLAY_DEFINITION, Definition.HD.getId())).name();
    }

    public static void setDefinitionId(int id) {
        setDownloadDefinition(id);
    }

    public static void setDownloadDefinition(int id) {
        SpUtils.putInt(KEY_DOWNLOAD_DEFINITION, id);
    }

    public static void setPlayDefinition(int id) {
        SpUtils.putInt(KEY_PLAY_DEFINITION, id);
    }

    public static void setOperatorDownload(boolean allowed) {
        SpUtils.putBoolean(KEY_OPERATOR_DOWNLOAD, allowed);
    }

    /** Off unless the user turned it on in Settings. */
    public static boolean isOperatorDownload() {
        return SpUtils.getBoolean(KEY_OPERATOR_DOWNLOAD, false);
    }

    public static boolean isMobileDownloadAllowed() {
        return isOperatorDownload();
    }

    public static boolean isMobileDownloadEnabled() {
        return isOperatorDownload();
    }
}
