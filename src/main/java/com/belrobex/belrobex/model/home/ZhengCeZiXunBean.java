/*
 * Holds one category's article list as a code and a flat list.
 */
package com.belrobex.belrobex.model.home;

import java.util.List;

/**
 * Reply of one news category: its articles.
 */
public class ZhengCeZiXunBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Same three fields as HomeBean's ArticleBean; add_time is kept as given, with no parsing
     * here.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String add_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
