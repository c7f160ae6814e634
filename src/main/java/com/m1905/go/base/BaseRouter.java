/*
 * Turns a router URI string into a screen. openDetail picks the target by substring match on the
 * URI and opens film detail, a news web page, or the main screen as fallback. isPush is passed
 * through to each target.
 */
package com.m1905.go.base;

import android.content.Context;
import android.net.Uri;

import com.m1905.go.bean.BaseNewHome_ListBean;
import com.m1905.go.ui.activity.MainActivity;
import com.m1905.go.ui.activity.MovieDetailActivity;
import com.m1905.go.ui.activity.NewsWebActivity;

import unnamed.StringUtils;

public class BaseRouter {

    public static void openDetail(Context mContext, String uri) {
        openDetail(mContext, uri, false);
    }

    /**
     * Empty input opens nothing. The pay_film test comes before news. Example: a URI containing
     * content/pay_film?content_id=12&type=1 opens film detail with type 1. A URI containing
     * content/news passes content_id as the page URL, and anything else opens the main screen.
     */
    public static void openDetail(Context mContext, String uri, boolean isPush) {
        if (StringUtils.isEmpty(uri)) {
            return;
        }
        Uri u = Uri.parse(uri);
        if (uri.contains("content/pay_film")) {
            // The type parameter must be an integer string, because openFilmDetail passes it to
            // Integer.parseInt; otherwise the main screen is opened.
            openFilmDetail(mContext, u.getQueryParameter("content_id"), u.getQueryParameter("type"), u.getQueryParameter("title"), u.getQueryParameter("filmno"), uri, isPush);
        } else if (uri.contains("content/news")) {
            openNewsWebActivity(mContext, u.getQueryParameter("title"), u.getQueryParameter("content_id"), isPush);
        } else if (uri.contains("push//main")) {
            openMain(mContext, isPush);
        } else {
            openMain(mContext, isPush);
        }
    }

    /**
     * The bean must be non-null; its url_router string goes through the same dispatch.
     */
    public static void openDetail(Context mContext, BaseNewHome_ListBean bean) {
        openDetail(mContext, bean.getUrl_router());
    }

    public static void openMain(Context mContext, boolean isPush) {
        MainActivity.open(mContext, isPush);
    }

    private static void openWebAct(Context mContext, String title, String value, String rating, String subtitle, String alias, String share_url, String des, boolean isPush) {

    }

    /**
     * A null or non-numeric type makes parseInt throw, and the user lands on the main screen
     * instead of a detail page.
     */
    public static void openFilmDetail(Context mContext, String content_id, String type, String title, String filmno, String uri, boolean isPush) {
        int filmType;
        try {
            filmType = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            openMain(mContext, isPush);
            return;
        }
        MovieDetailActivity.open(mContext, content_id, filmno, filmType, title, uri, isPush);
    }

    public static void openNewsWebActivity(Context mContext, String title, String url, boolean isPush) {
        NewsWebActivity.open(mContext, title, url, isPush);
    }
}
