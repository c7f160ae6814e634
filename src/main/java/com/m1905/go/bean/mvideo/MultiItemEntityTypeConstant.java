/*
 * Row type codes returned by getItemType implementations.
 */
package com.m1905.go.bean.mvideo;

public class MultiItemEntityTypeConstant {
    public static final int TYPE_AD = 0;
    public static final int TYPE_VIDEO_INFO = 1;
    public static final int TYPE_RELATE_LIST_ITEM = 2;
}
