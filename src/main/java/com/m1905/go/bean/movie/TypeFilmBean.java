/*
 * Holds one page of a typed film listing: paging counters, the film entries in list, and the
 * filter entries in menu. Fields are public, so code can read them directly or through the
 * getters, which hand back the same list objects rather than copies. Item carries mostly String
 * values, so numbers such as score or hits_count must be parsed by the caller. Menu bases equality
 * and hashing on name alone.
 */
package com.m1905.go.bean.movie;

import java.util.List;

public class TypeFilmBean {
    public int count;
    public int ps;//每页列表数
    public int pi;//当前第几页
    public int totalpage;
    /**
     * Stays null unless assigned, so check before iterating; the same holds for menu.
     */
    public List<Item> list;
    public List<Menu> menu;

    public int getCount() {
        return count;
    }

    public List<TypeFilmBean.Item> getList() {
        return list;
    }

    public List<TypeFilmBean.Menu> getMenu() {
        return menu;
    }

    public int getPi() {
        return pi;
    }

    public int getPs() {
        return ps;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public static class Item {
        public String bmonth;// 上映月份
        public String booking_daily;// 今日预约量
        public String booking_sum;// 总的预约量
        public String content;
        public String contentid;
        public String director;
        public String fid;// 电影ID
        public String free_lefttime;
        public String freetime;
        /**
         * hits is an int while hits_count below is a String, so the two counts need different
         * handling.
         */
        public int hits;
        public String hits_count;// 热度
        public String mark_type;
        public String online_year;
        public String price;
        /**
         * rank is the only other int in Item; when unset it reads as 0.
         */
        public int rank;
        public String score;// 电影评分
        public String starring;
        public String thumb;
        public String title;// 电影名
        public String type;
        public String url_router;

        public String getBmonth() {
            return bmonth;
        }

        public String getBooking_daily() {
            return booking_daily;
        }

        public String getBooking_sum() {
            return booking_sum;
        }

        public String getContent() {
            return content;
        }

        public String getContentid() {
            return contentid;
        }

        public String getDirector() {
            return director;
        }

        public String getFid() {
            return fid;
        }

        public String getFree_lefttime() {
            return free_lefttime;
        }

        public String getFreetime() {
            return freetime;
        }

        public int getHits() {
            return hits;
        }

        public String getHits_count() {
            return hits_count;
        }

        public String getMark_type() {
            return mark_type;
        }

        public String getOnline_year() {
            return online_year;
        }

        public String getPrice() {
            return price;
        }

        public int getRank() {
            return rank;
        }

        public String getScore() {
            return score;
        }

        public String getStarring() {
            return starring;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl_router() {
            return url_router;
        }
    }

    public static class Menu {
        public String name;
        public String type;
        /**
         * Selection flag read by isSelected, which counts only the value 1 as selected; 0, 2 or
         * any other number gives false.
         */
        public int is_selected;

        @Override
        public boolean equals(Object object) {
            // Only name is compared: two menus with the same name but a different type or
            // is_selected are equal, and a null or non-Menu argument gives false.
            if (object instanceof Menu) {
                return name.equals(((Menu) object).name);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same single field as equals, so equal menus hash alike; a null name hashes
            // to 0.
            return name == null ? 0 : name.hashCode();
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean isSelected() {
            return is_selected == 1;
        }
    }
}
