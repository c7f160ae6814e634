/*
 * Maps any error from a request onto an ApiException through checks taken in order: an
 * ApiException passes through unchanged, an HTTP failure keeps its status code, and parse, I/O and
 * all other failures get this class's codes. Each wrapped exception keeps the original as its
 * cause.
 */
package com.m1905.go.http.error_stream;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns any error of a request into an ApiException with a message fit to show.
 */
public class ExceptionEngine {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1005;

    public static ApiException handleException(Throwable e) {
        // Checked first so that codes already set, such as a server result code thrown while
        // unwrapping a reply, reach the caller unchanged.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            return new ApiException(e, ((HttpException) e).code(), "网络错误");
        }
        if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            return new ApiException(e, PARSE_ERROR, "数据解析错误");
        }
        if (e instanceof IOException) {
            return new ApiException(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        return new ApiException(e, UNKNOWN, "未知错误");
    }
}
