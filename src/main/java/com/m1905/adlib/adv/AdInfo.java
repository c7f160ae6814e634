/*
 * Wraps an ad's content map together with an AdInfoStateReporter and forwards click, destroy and
 * view-attach events to that reporter. Each forward is skipped when the reporter is null, so an
 * AdInfo built without one ignores events but still exposes its content.
 */
package com.m1905.adlib.adv;

import android.view.ViewGroup;

import com.m1905.adlib.adv.adapter.AdInfoStateReporter;

import java.util.Map;

public class AdInfo {

    private Map<String, Object> content;
    private AdInfoStateReporter reporter;

    public AdInfo(Map<String, Object> content, AdInfoStateReporter reporter) {
        this.content = content;
        this.reporter = reporter;
    }

    /**
     * Returns the stored map itself, so changes the caller makes to it show up in this AdInfo.
     */
    public Map<String, Object> getContent() {
        return content;
    }

    public void setContent(Map<String, Object> content) {
        this.content = content;
    }

    public void onClickAd() {
        if (reporter != null) {
            reporter.onClickAd();
        }
    }

    public void onDestroy() {
        if (reporter != null) {
            reporter.onDestroy();
        }
    }


    public void attachAdView(ViewGroup viewGroup){

        if (viewGroup != null && reporter != null) {
            reporter.onAttachAdView(viewGroup);
        }
    }

    public AdInfoStateReporter getReporter() {
        return reporter;
    }

    public void setReporter(AdInfoStateReporter reporter) {
        this.reporter = reporter;
    }
}
