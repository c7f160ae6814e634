/*
 * Holds one filter option: parameter and parametername identify it and dictionary lists its
 * choices as key/value pairs, with all fields public and also readable through plain getters.
 */
package com.m1905.go.bean.movie;

import java.util.List;

public class FilterMenuBean {


    public List<DictionaryBean> dictionary;
    public String parameter;
    public String parametername;

    public List<DictionaryBean> getDictionary() {
        return dictionary;
    }

    public String getParameter() {
        return parameter;
    }

    public String getParametername() {
        return parametername;
    }

    public static class DictionaryBean {
        public String key;
        public String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
