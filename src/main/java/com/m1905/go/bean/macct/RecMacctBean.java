/*
 * Models a list of sections. The outer list holds Item objects, each with its own paging counters,
 * a style and a list of Macct entries. Each Macct holds FeedListItem records, and each of those
 * may carry a MacctTagInfo. Data is read by calling getList, then Item.getList, then
 * Macct.getRec_feedlist, then getMacct_tag_info, and any level may be null when nothing filled it.
 * Fields are public with getters beside them and no setters, so values are written directly to the
 * fields or by reflection.
 */
package com.m1905.go.bean.macct;

import java.util.List;

public class RecMacctBean
{


    /**
     * Public field, and getList returns this same reference, so a write through either path is
     * seen by every reader.
     */
    public List<Item> list;


    public List<Item> getList()
    {
        return list;
    }

    /**
     * Each Item carries its own count, ps, pi and totalpage, so two sections in the same outer
     * list can hold different paging values.
     */
    public static class Item
    {

        public int count;
        public int ps;
        public int pi;
        public String pos_title;
        public int totalpage;
        public String style;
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


        public String getStyle()
        {
            return style;
        }


        public List<Macct> getList()
        {
            return list;
        }

        /**
         * A distinct type from FollowedMacctBean.Macct and RecMacctByOrderBean.Macct even though
         * the fields overlap, so values cannot be assigned across them without copying field by
         * field.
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
             * Inner (non-static) class, so each instance needs an enclosing Macct. Values such as
             * pub_date, duration and hits_count are Strings, so callers must parse them for any
             * arithmetic or ordering.
             */
            public class FeedListItem
            {

                public String videoid;
                public String title;
                public String thumb;
                public String style;
                public String tags;
                public String pub_date;
                public String duration;
                public String hits_count;
                public String share_url;
                public String share_thumb;
                /**
                 * Nested object rather than a string; it stays null when nothing set it, so
                 * readers must check before calling its getters.
                 */
                public MacctTagInfo macct_tag_info;
                public String commentid;

                public String getVideoid()
                {
                    return videoid;
                }

                public String getTitle()
                {
                    return title;
                }

                public String getThumb()
                {
                    return thumb;
                }

                public String getStyle()
                {
                    return style;
                }

                public String getTags()
                {
                    return tags;
                }

                public String getPub_date()
                {
                    return pub_date;
                }

                public String getDuration()
                {
                    return duration;
                }

                public String getHits_count()
                {
                    return hits_count;
                }

                public String getShare_url()
                {
                    return share_url;
                }

                public String getShare_thumb()
                {
                    return share_thumb;
                }

                public MacctTagInfo getMacct_tag_info()
                {
                    return macct_tag_info;
                }

                public String getCommentid()
                {
                    return commentid;
                }


            }

            /**
             * Also an inner class of Macct, not of FeedListItem, so creating one needs a Macct
             * instance even though it is referenced from FeedListItem. It has the same six keys
             * that MacctInfoBean shares, but it is a separate, non-Serializable type.
             */
            public class MacctTagInfo
            {

                public String macct_id;
                public String macct_levelname;
                public String icon;
                public String style;
                public String title;
                public String url_router;

                public String getMacct_id()
                {
                    return macct_id;
                }


                public String getMacct_levelname()
                {
                    return macct_levelname;
                }


                public String getIcon()
                {
                    return icon;
                }


                public String getStyle()
                {
                    return style;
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
}
