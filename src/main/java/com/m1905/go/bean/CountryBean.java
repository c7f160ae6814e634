/*
 * Maps the country-list JSON to a list of DataBean entries, each pairing a country code with its
 * phone code.
 */
package com.m1905.go.bean;

import java.util.List;

/**
 * Country list of assets/englishCountryJson.txt: {"data":[{"countryCode":"CN","phoneCode":"86"}]}.
 */
public class CountryBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry of data; neither field has a setter or constructor, so only reflection-based JSON
     * reading fills them.
     */
    public static class DataBean {
        private String countryCode;
        private String phoneCode;

        public String getCountryCode() {
            return countryCode;
        }

        public String getPhoneCode() {
            return phoneCode;
        }
    }
}
