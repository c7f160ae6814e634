/*
 * Holds one page of the user's message list: paging values, a count, a message string and a list
 * of ListBean entries. Each ListBean implements the adapter library's MultiItemEntity, so a
 * multi-type list adapter asks each entry for getItemType to pick its view type, and here that
 * type comes from the style string. The outer class has setters for its paging fields and list but
 * only a getter for message, and ListBean has getters only, so outside code can read its fields
 * but not change them.
 */
package com.m1905.go.bean.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import unnamed.NumberParser;

/**
 * 消息描述：我的消息
 */

public class MyMsgBean {

    private String message;
    private int count;
    /**
     * pi and ps are Strings here, unlike the int paging fields of the other beans in this package,
     * so callers must parse them before doing arithmetic.
     */
    private String pi;
    private int totalpage;
    private String ps;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public String getPi() {
        return pi;
    }

    public String getPs() {
        return ps;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPi(String pi) {
        this.pi = pi;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public static class ListBean implements MultiItemEntity {

        private String m_time; //完整时间（默认显示）
        private String url_router;
        private String d_time; //日时间（horizontal）
        private int contentid;//文章id或者公告id
        private String msg_type;//公告用system，文章用weixin
        private String title;
        private String thumb;
        private String content;
        private String source_content;//原文
        private String source_thumb;
        private String style;
        /**
         * type is a separate int and is not what getItemType returns; the view type comes only
         * from style.
         */
        private int type;

        public String getContent() {
            return content;
        }

        public int getContentid() {
            return contentid;
        }

        public String getD_time() {
            return d_time;
        }

        // 列表条目类型取自 style，无法解析时默认 700
        @Override
        public int getItemType() {
            // The value is parsed again on every call rather than stored, and since style has no
            // setter, a given entry keeps returning the same type.
            return NumberParser.parseIntOrDefault(style,700);
        }

        public String getM_time() {
            return m_time;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public String getSource_content() {
            return source_content;
        }

        public String getSource_thumb() {
            return source_thumb;
        }

        public String getStyle() {
            return style;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl_router() {
            return url_router;
        }
    }
}
