// Stand-in for the xUtils 2 download handler (com.lidroid.xutils.http.DownHandler): the handler
// HttpUtils.download returns; State, cancel/pause and the callback come from HttpHandler.
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.callback.RequestCallBack;

public class DownHandler<T> extends HttpHandler<T> {

    public DownHandler(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack<T> callBack) {
        super(url, target, autoResume, autoRename, callBack);
    }
}
