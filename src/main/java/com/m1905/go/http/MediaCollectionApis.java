package com.m1905.go.http;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the playback-trace log server.
 */
public interface MediaCollectionApis {
    String HOST = "http://log-server.example/";

    @GET("newspos")
    Call<String> getNewspos(@QueryMap Map<String, String> datas);
}
