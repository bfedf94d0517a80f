/*
 * Holds an int code and a list of categories, each with a name and its article ids and titles.
 */
package com.belrobex.belrobex.model.me;

import java.util.List;

/**
 * Reply of the help centre: categories, each with its articles.
 */
public class HelpCenterBean {
    /**
     * An int, unlike the String codes elsewhere, so compare it with ==. A missing code reads as 0.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Null when a category has no articles, so check it before iterating.
         */
        private List<ChildBean> child;

        public String getName() {
            return name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            /**
             * Kept as text, ready to send back when fetching one article.
             */
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
