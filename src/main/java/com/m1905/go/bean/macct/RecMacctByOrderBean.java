/*
 * Holds one page of Macct entries: count, ps, pi, pos_title and totalpage describe the page, and
 * list holds the entries. Its shape matches one RecMacctBean.Item without the style field, and its
 * Macct matches that class's Macct field for field. Its FeedListItem, however, is the three-field
 * form (title, thumb, url_router) that FollowedMacctBean also uses. Fields are public with getters
 * and no setters.
 */
package com.m1905.go.bean.macct;

import java.util.List;

public class RecMacctByOrderBean
{


    public int count;
    public int ps;
    public int pi;
    public String pos_title;
    public int totalpage;
    /**
     * getList hands out this same reference, so edits through the field and through the getter
     * affect the same list.
     */
    public List<Macct> list;

    public int getCount()
    {
        return count;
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

    public List<Macct> getList()
    {
        return list;
    }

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
        public String hits_count;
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
         * Inner (non-static) class, so each instance needs an enclosing Macct. It holds only
         * title, thumb and url_router.
         */
        public class FeedListItem
        {

            public String title;
            public String thumb;
            public String url_router;

            public String getTitle()
            {
                return title;
            }

            public String getThumb()
            {
                return thumb;
            }

            public String getUrl_router()
            {
                return url_router;
            }

        }
    }
}
