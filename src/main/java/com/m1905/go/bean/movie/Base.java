/*
 * Item base class for multi-type list adapters: it carries position ids, a description, a title
 * and a style string, and reports the style as its integer item type through
 * MultiItemEntity.getItemType.
 */
package com.m1905.go.bean.movie;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import unnamed.NumberParser;

/**
 * Fields are public as well as exposed through getters and setters; getItemType reparses style on
 * each call, so a later setStyle changes the reported type at once.
 */
public class Base implements MultiItemEntity {
    public String cmsposid;
    public String posid;
    public String desc;
    public String sp_title;
    public String style;


    public String getCmsposid() {
        return cmsposid;
    }

    public void setCmsposid(String cmsposid) {
        this.cmsposid = cmsposid;
    }

    public String getPosid() {
        return posid;
    }

    public void setPosid(String posid) {
        this.posid = posid;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSp_title() {
        return sp_title;
    }

    public void setSp_title(String sp_title) {
        this.sp_title = sp_title;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    // The style string carries the numeric item type used by the adapter.
    @Override
    public int getItemType() {
        // A missing or non-numeric style gives the fallback type -1.
        return NumberParser.parseIntOrDefault(style, -1);
    }
}
