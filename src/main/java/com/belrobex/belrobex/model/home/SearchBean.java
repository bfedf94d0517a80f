/*
 * Holds a search reply split into course hits and article hits. The two lists are independent, and
 * by the class comment a null list, not a short one, is the sign that nothing more was found.
 */
package com.belrobex.belrobex.model.home;

import java.util.List;

/**
 * Reply of the search: matching courses and articles; a list is null when nothing more was found.
 */
public class SearchBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Read the lists separately: one can be null while the other has items.
     */
    public static class DataBean {
        private List<CourseBean> course;
        private List<ArticleBean> article;

        public List<CourseBean> getCourse() {
            return course;
        }

        public List<ArticleBean> getArticle() {
            return article;
        }

        /**
         * Same five fields as HomeBean's AuditionBean, all text.
         */
        public static class CourseBean {
            private String zuke_id;
            private String zu_pic;
            private String name;
            private String price;
            private String num;

            public String getZuke_id() {
                return zuke_id;
            }

            public String getZu_pic() {
                return zu_pic;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }
        }

        public static class ArticleBean {
            private String id;
            private String title;
            /**
             * Gives the article's category by name, which HomeBean's article items do not carry.
             */
            private String cate_name;
            private String add_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCate_name() {
                return cate_name;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
