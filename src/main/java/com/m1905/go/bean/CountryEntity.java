/*
 * Entry for an indexable list. name is the text indexed on and pinyin is its pinyin key, and both
 * can be set through the IndexableEntity overrides. setName instead splits a combined "name+code"
 * string into name and code.
 */
package com.m1905.go.bean;

import me.yokeyword.indexablerv.IndexableEntity;

public class CountryEntity implements IndexableEntity {
    private String code;
    private String name;
    private String pinyin;

    public String getCode() {
        return code;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Sets name directly, without the split that setName performs, and leaves code unchanged.
        name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyinField) {
        pinyin = pinyinField;
    }

    // Input has the form "name+code"
    public void setName(String name) {
        // Examples: "Abc+01" gives name "Abc" and code "01". "Abc+" splits to ["Abc"], so code is
        // "". "+" splits to an empty array because split drops trailing empty strings, so both are
        // "". "a+b+c" keeps "a" and "b" and drops the rest. Input with no "+" clears both name and
        // code, and a null input throws NullPointerException at contains.
        String pre;
        if (name.contains("+")) {
            // The plus sign is escaped because split takes a regular expression, in which a bare +
            // is a quantifier.
            String[] split = name.split("\\+");
            if (split.length > 0)
                pre = split[0];
            else
                pre = "";

            if (split.length > 1)
                code = split[1];
            else
                code = "";

            this.name = pre;
        } else {
            this.name = "";
            this.code = "";
        }

    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
