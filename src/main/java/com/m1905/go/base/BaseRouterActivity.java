/*
 * Trampoline activity that reads a router URL, hands it to BaseRouter, then finishes at once. A
 * url_router extra takes priority. Otherwise the intent's data URI is used after its scheme, path
 * components and query parameters are logged.
 */
package com.m1905.go.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.StringUtils;
import unnamed.LogUtils2;

public class BaseRouterActivity extends AppCompatActivity {

    private void parse(String scheme, String path) {
        String[] components = path.split("/");
        LogUtils2.debug("scheme = " + scheme);
        String[] parts = components;
        int count = components.length;

        for(int index = 0; index < count; ++index) {
            String component = parts[index];
            LogUtils2.debug("component = " + component);
        }
    }

    public String create(Uri uri) {
        String scheme = uri.getScheme().concat("://");
        String name = uri.getPath();
        String path = name == null ? "" : name;
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }

        path = uri.getHost() + path;
        this.parse(scheme, path);
        return scheme;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String router_url = intent.getStringExtra("url_router");
        // With neither an extra nor a data URI nothing is opened, but the activity still finishes.
        if (StringUtils.isEmpty(router_url)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                LogUtils2.debug("path = " + uri.getPath() + "  URL = " + create(uri));
                LogUtils2.debug("path = " + uri.toString() + "  URL = " + uri.getEncodedPath());

                for(String name : getQueryParameterNames(uri)){
                    LogUtils2.debug("K = " + name + " V = " + uri.getQueryParameter(name));
                }
                BaseRouter.openDetail(this, uri.toString());

            }
        } else {
            BaseRouter.openDetail(this, router_url);
        }
        // Finishing unconditionally keeps this routing screen out of the back stack.
        this.finish();
    }

    /**
     * Splits the encoded query on & and takes each name up to its first =, or the whole pair if
     * there is none, then decodes it. Example: a=1&b&c=3 yields a, b, c in that order. Duplicate
     * names collapse, and an empty but present query yields one empty name. The result is
     * read-only.
     */
    public Set<String> getQueryParameterNames(Uri uri) {
        String query = uri.getEncodedQuery();
        if (query == null) {
            return Collections.emptySet();
        } else {
            Set<String> names = new LinkedHashSet();
            int start = 0;

            int separator;
            do {
                separator = query.indexOf('&', start);
                int end = separator == -1 ? query.length() : separator;
                separator = query.indexOf('=', start);
                // An = beyond this pair's end belongs to a later pair, so the name runs to the end
                // of the pair.
                if (separator > end || separator == -1) {
                    separator = end;
                }

                String name = query.substring(start, separator);
                names.add(Uri.decode(name));
                start = end + 1;
            } while(start < query.length());

            return Collections.unmodifiableSet(names);
        }
    }
}
