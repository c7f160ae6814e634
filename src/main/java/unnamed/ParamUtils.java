/*
 * Joins request parameters into a query string and passes text to CryptoUtils for the signature.
 */
package unnamed;

import java.util.Map;

/**
 * 请求参数拼接与签名。
 */
public class ParamUtils {

    /** k=v&k=v，按 Map 的遍历顺序，不做 URL 编码；null 值写成空串。 */
    public static String toQueryString(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // For example, entries a=1 then b=null give "a=1&b=", and an empty map gives an empty
            // string.
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        return sb.toString();
    }

    /** 签名：UTF-8 文本的 MD5，小写十六进制。 */
    public static String sign(String text) {
        return CryptoUtils.digest(text);
    }
}
