package com.m1905.go.bean.mine;

/**
 * Terms of service / privacy policy document: its title and the page that holds it.
 */
public class AgreementBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
