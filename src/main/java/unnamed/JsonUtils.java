/*
 * Serializes any object to JSON with one Gson instance shared by every call.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * 对象转 JSON（Gson）。
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
