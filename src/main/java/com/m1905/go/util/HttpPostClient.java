/*
 * Sends form-encoded POST requests with OkHttp and exposes each response body as an RxJava
 * Observable of String. A lazily created shared instance holds one OkHttpClient whose interceptor
 * passes each outgoing request, its headers and its body object to logMessage before sending it
 * on. post2 builds the request up front but executes it only when the returned Observable is
 * subscribed, blocking the subscribing thread until the response arrives.
 */
package com.m1905.go.util;

import com.m1905.go.http.RetrofitHelper;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Func1;
import rx.Observable;

/**
 * OkHttp请求客户端封装类
 */
public class HttpPostClient {

    private static final String TAG = "OkHttpUtil";

    private OkHttpClient client;
    private static HttpPostClient instance = null;

    public HttpPostClient() {
        client = new OkHttpClient();
        // Only the connect phase is limited to 5 seconds; read and write timeouts stay at OkHttp's
        // defaults.
        client.setConnectTimeout(5, TimeUnit.SECONDS); //链接超时
        // 添加拦截器
        client.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                logMessage(request.toString());
                logMessage(request.headers().toString());
                if (request.body() != null) {
                    // Logs the RequestBody's toString, not the encoded form content.
                    logMessage(request.body().toString());
                }
                return chain.proceed(request);
            }
        });
    }

    public final void onDebug(String s) {
    }

    public final void onError(String s) {
    }

    /**
     * Creates the shared instance on first use and returns the same object on later calls.
     */
    public static HttpPostClient getInstance() {
        if (instance == null) {
            instance = new HttpPostClient();
        }
        return instance;
    }

    /**
     * post请求
     */
    public Observable<String> post2(final String url, Map<String, String> params, Map<String, String> headers) {
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        // params and headers must be non-null; an empty params map produces an empty form body.
        for (Map.Entry<String, String> kv : params.entrySet()) {
            formEncodingBuilder.add(kv.getKey(), kv.getValue());
        }
        RequestBody requestBody = formEncodingBuilder.build();

        onDebug("post:" + url);

        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> kv : headers.entrySet()) {
            builder.add(kv.getKey(), kv.getValue());
        }
        // The URL is first passed through RetrofitHelper.url, and the header set built above
        // replaces any headers already on the builder.
        Request request = new Request.Builder()
                .post(requestBody)
                .url(RetrofitHelper.url(url))
                .headers(builder.build())
                .build();
        // execute() is synchronous, so the network call runs on whatever thread subscribes;
        // callers need subscribeOn with a background scheduler to keep it off the main thread.
        return Observable.just(request)
                .map(new Func1<Request, String>() {
                    @Override
                    public String call(Request request) {
                        Response response = null;
                        try {
                            response = client.newCall(request).execute();
                        } catch (IOException e) {
						    e.printStackTrace();
                            logFailure(e.getMessage());
                            // The IOException is rethrown unchecked with only its message, so
                            // subscribers receive it through onError as a RuntimeException.
                            throw new RuntimeException(e.getMessage());
                        }
                        if (response != null && response.isSuccessful()) {
                            try {
                                logMessage("result:");
                                String result = response.body().string();
                                logMessage(result);
                                return result;
                            } catch (IOException e) {
								logFailure(e.getMessage());
                                e.printStackTrace();
                                throw new RuntimeException(e.getMessage());
                            }
                        }
                        // A non-2xx response has its body closed and emits null rather than an
                        // error, so subscribers must handle a null string.
                        if (response != null) {
                            try {
                                response.body().close();
                            } catch (Exception ignored) {
                            }
                        }
                        logFailure("null");
                        return null;
                    }
                });
    }

    private void logMessage(String message) {
        onDebug(message);
    }
    private void logFailure(String message) {
        onError(message);
    }
}
