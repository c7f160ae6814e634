package com.m1905.go.http;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.m1905.go.util.RequestEncryptor;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of NewApis. The "no decode" services read plain JSON replies; the
 * "normal decode" and "core decode" ones read replies that are Base64 text of DESede-encrypted JSON
 * (RequestEncryptor's no-core and core keys). The system property m1905.api, when set, names the
 * base URL that replaces every host written in the code (how a server on this machine is reached).
 */
public class RetrofitHelper {
    public static final String API_SETTING = "m1905.api";

    private static OkHttpClient client;
    private static NewApis noDecodeApis, nomalDecodeApis, coreDecodeApis, gateWayNoDecodeApis;
    private static MediaCollectionApis mediaCollectionApis;
    private static String builtFor;

    /**
     * The URL with its scheme and host replaced by the m1905.api setting when that is set.
     */
    public static String url(String url) {
        String base = System.getProperty(API_SETTING);
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        String rest = path < 0 ? "" : url.substring(path + 1);
        return (base.endsWith("/") ? base : base + "/") + rest;
    }

    public static synchronized NewApis getNoDecodeApis() {
        check();
        if (noDecodeApis == null) {
            noDecodeApis = create(NewApis.HEAD, GsonConverterFactory.create(), NewApis.class);
        }
        return noDecodeApis;
    }

    public static synchronized NewApis getNomalDecodeApis() {
        check();
        if (nomalDecodeApis == null) {
            nomalDecodeApis = create(NewApis.HEAD, new DecodeConverterFactory(false), NewApis.class);
        }
        return nomalDecodeApis;
    }

    public static synchronized NewApis getCoreDecodeApis() {
        check();
        if (coreDecodeApis == null) {
            coreDecodeApis = create(NewApis.HEAD, new DecodeConverterFactory(true), NewApis.class);
        }
        return coreDecodeApis;
    }

    public static synchronized NewApis getGateWayNoDecodeApis() {
        check();
        if (gateWayNoDecodeApis == null) {
            gateWayNoDecodeApis = create(NewApis.HOST, GsonConverterFactory.create(), NewApis.class);
        }
        return gateWayNoDecodeApis;
    }

    public static synchronized MediaCollectionApis getMediaCollectionApis() {
        check();
        if (mediaCollectionApis == null) {
            mediaCollectionApis = create(MediaCollectionApis.HOST, GsonConverterFactory.create(), MediaCollectionApis.class);
        }
        return mediaCollectionApis;
    }

    /**
     * Drops the services built for another base URL, so a changed setting takes effect.
     */
    private static void check() {
        String now = System.getProperty(API_SETTING);
        if (now == null ? builtFor != null : !now.equals(builtFor)) {
            noDecodeApis = nomalDecodeApis = coreDecodeApis = gateWayNoDecodeApis = null;
            mediaCollectionApis = null;
            builtFor = now;
        }
    }

    private static <T> T create(String host, Converter.Factory converter, Class<T> service) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return new Retrofit.Builder()
                .baseUrl(url(host))
                .client(client)
                .addConverterFactory(converter)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Decrypts the reply body, then reads it with Gson. Requests go out as Gson would write them.
     */
    static final class DecodeConverterFactory extends Converter.Factory {
        private final boolean core;
        private final Gson gson = new Gson();

        DecodeConverterFactory(boolean core) {
            this.core = core;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    try {
                        byte[] raw = Base64.decode(value.string().trim(), Base64.DEFAULT);
                        byte[] json = core ? RequestEncryptor.decryptWithCoreKey(raw) : RequestEncryptor.decryptWithNoCoreKey(raw);
                        if (json == null) {
                            throw new IOException("reply could not be decoded");
                        }
                        return adapter.fromJson(new String(json, StandardCharsets.UTF_8));
                    } finally {
                        value.close();
                    }
                }
            };
        }
    }
}
