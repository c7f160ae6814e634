/*
 * Holds one page of Macct records: count, ps, pi, pos_title and totalpage describe the page, and
 * list holds the entries. Each Macct carries its own list of FeedListItem records. Data is read
 * top-down, from getList to each Macct and then to getRec_feedlist. The outer class has no setters
 * or constructor, so its private fields stay at their Java defaults (0 or null) unless something
 * writes them reflectively.
 */
package com.m1905.go.bean.macct;

import java.util.List;

public class FollowedMacctBean
{

    private int count;
    private int ps;
    private int pi;
    private String pos_title;
    private int totalpage;
    private List<Macct> list;

    public int getCount()
    {
        return count;
    }

    public List<Macct> getList()
    {
        // Returns the stored list reference itself, not a copy, so a caller that edits it changes
        // this bean's contents.
        return list;
    }

    public int getPs()
    {
        return ps;
    }


    public int getPi()
    {
        return pi;
    }


    public String getPos_title()
    {
        return pos_title;
    }

    public int getTotalpage()
    {
        return totalpage;
    }

    /**
     * Static nested, so a Macct can be created without an outer bean. Counts such as fans_count
     * and collect_count are Strings, so numeric use needs parsing by the caller.
     */
    public static class Macct
    {

        public String macct_tags;
        public String summary;
        public String macct_id;
        public String macct_name;
        public String is_follow;
        public String fans_count;
        public String collect_count;
        public String follow_type;
        public String macct_avatar;
        public List<FeedListItem> rec_feedlist;

        public String getMacct_tags()
        {
            return macct_tags;
        }


        public String getSummary()
        {
            return summary;
        }


        public String getMacct_id()
        {
            return macct_id;
        }

        public String getMacct_name()
        {
            return macct_name;
        }

        public String getIs_follow()
        {
            return is_follow;
        }

        public String getFans_count()
        {
            return fans_count;
        }


        public String getCollect_count()
        {
            return collect_count;
        }


        public String getFollow_type()
        {
            return follow_type;
        }


        public String getMacct_avatar()
        {
            return macct_avatar;
        }


        public List<FeedListItem> getRec_feedlist()
        {
            return rec_feedlist;
        }

        /**
         * FeedListItem is an inner (non-static) class, so building one needs an existing Macct
         * instance as its enclosing object.
         */
        public class FeedListItem
        {

            public String thumb;
            public String title;
            public String url_router;

            public String getThumb()
            {
                return thumb;
            }

            public String getTitle()
            {
                return title;
            }

            public String getUrl_router()
            {
                return url_router;
            }
        }
    }
}
