/*
 * Parses JSON into BaseBean with a new Gson on each call and returns null on any exception, such
 * as malformed input.
 */
package unnamed;

import com.google.gson.Gson;
import com.m1905.go.bean.BaseBean;

/**
 * 只读取返回结果的公共部分（res、message），解析失败时返回 null。
 */
public class AdConfigSerializer {

    public static BaseBean parseBaseBean(String json) {
        try {
            return new Gson().fromJson(json, BaseBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
