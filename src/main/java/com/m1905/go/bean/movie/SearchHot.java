/*
 * Carries the search screen's hot data: a hotword list, a show_word string and top_list groups,
 * each with its own title-only list. All fields are private and have getters only, so they are
 * filled reflectively or stay null.
 */
package com.m1905.go.bean.movie;

import java.util.List;


public class SearchHot {


    private List<HotwordBean> hotword;
    private List<TopListBean> top_list;
    private String show_word;

    public List<HotwordBean> getHotword() {
        return hotword;
    }

    public List<TopListBean> getTop_list() {
        return top_list;
    }

    public String getShow_word() {
        return show_word;
    }

    /**
     * Every field here is a String, including listorder and inputtime, so any ordering or date use
     * needs parsing by the caller.
     */
    public static class HotwordBean {

        private String id;
        private String sid;
        private String title;
        private String inputtime;
        private String listorder;

        public String getId() {
            return id;
        }

        public String getSid() {
            return sid;
        }

        public String getTitle() {
            return title;
        }

        public String getInputtime() {
            return inputtime;
        }

        public String getListorder() {
            return listorder;
        }
    }

    public static class TopListBean {

        private String name;
        private String type;
        private int is_selected;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        /**
         * Turns the int flag into a boolean: only the value 1 gives true, while 0, 2 or an absent
         * field (default 0) give false.
         */
        public boolean isSelected() {
            return is_selected == 1;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
