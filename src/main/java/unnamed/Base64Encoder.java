/*
 * Encodes bytes as standard Base64 on a single line; NO_WRAP suppresses line breaks.
 */
package unnamed;

import android.util.Base64;

/**
 * 标准 Base64，不换行。
 */
public class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
