// Stand-in for xUtils 2 com.lidroid.xutils.http.ResponseInfo: the result of a finished request.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;
    public final int statusCode;
    public final String reasonPhrase;

    public ResponseInfo(T result, int statusCode, String reasonPhrase) {
        this.result = result;
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
    }
}
