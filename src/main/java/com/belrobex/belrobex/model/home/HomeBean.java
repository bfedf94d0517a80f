/*
 * Holds the parsed home page reply as plain nested beans: a top-level code and one DataBean whose
 * ten lists each carry their own item type. Every field is a String or a list, with getters only,
 * so callers read values as text and convert them themselves. A list or field the reply leaves out
 * stays null, so each getter may return null.
 */
package com.belrobex.belrobex.model.home;

import java.util.List;

/**
 * Reply of the home page (index_v2): banners, the scrolling news line, live, trial, hot, VIP and top-10 courses,
 * articles and teachers. Ids, prices and counts are kept as text.
 */
public class HomeBean {
    /**
     * Kept as text, so a success check compares strings, not numbers.
     */
    private String code;
    /**
     * Null when the reply has no data object; check it before reading any list.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One list per home section; the item types differ even where their fields match, so items of
     * one section cannot be passed where another section's type is expected.
     */
    public static class DataBean {
        private List<BannerBean> banner;
        private List<RotationBean> rotation;
        private List<LiveBean> live;
        private List<AuditionBean> audition;
        private List<HotBean> hot;
        private List<VipBean> vip;
        private List<Top10Bean> top10;
        private List<ArticleBean> article;
        private List<TeacherBean> teacher;
        private List<ArticleCateBean> article_cate;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<RotationBean> getRotation() {
            return rotation;
        }

        public List<LiveBean> getLive() {
            return live;
        }

        public List<AuditionBean> getAudition() {
            return audition;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        public List<VipBean> getVip() {
            return vip;
        }

        public List<Top10Bean> getTop10() {
            return top10;
        }

        public List<ArticleBean> getArticle() {
            return article;
        }

        public List<ArticleCateBean> getArticle_cate() {
            return article_cate;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        /** file_id is the image address, url the page it opens. */
        public static class BannerBean {
            private String file_id;
            private String url;

            public String getFile_id() {
                return file_id;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Only an id and a title, both text.
         */
        public static class RotationBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        /** live_status "1" not started, "2" live. */
        public static class LiveBean {
            /**
             * Same fields, in the same order, as LiveHotListBean.DataBean; keep the two in step if
             * the live item changes.
             */
            private String zuke_id;
            private String course_id;
            private String room_id;
            private String zu_pic;
            private String type;
            private String name;
            private String start_time;
            /**
             * Kept as a String, so test it with equals, e.g. "2".equals(getLive_status()), which
             * also stays false when the field is null.
             */
            private String live_status;

            public String getZuke_id() {
                return zuke_id;
            }

            public String getCourse_id() {
                return course_id;
            }

            public String getRoom_id() {
                return room_id;
            }

            public String getZu_pic() {
                return zu_pic;
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getLive_status() {
                return live_status;
            }
        }

        /**
         * Base item of the trial list and the whole shape of HotBean and VipBean, so a field added
         * here reaches all three lists.
         */
        public static class AuditionBean {
            private String zuke_id;
            private String zu_pic;
            private String name;
            /**
             * Price kept as text; parse it before any arithmetic, and expect null when the reply
             * leaves it out.
             */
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

        /**
         * Adds nothing to AuditionBean; it only gives the hot list its own element type.
         */
        public static class HotBean extends AuditionBean {
        }

        /**
         * Adds nothing to AuditionBean; it only gives the VIP list its own element type.
         */
        public static class VipBean extends AuditionBean {
        }

        /**
         * Same as AuditionBean except that type stands where name does; TopBean.DataBean has
         * exactly these five fields.
         */
        public static class Top10Bean {
            private String zuke_id;
            private String zu_pic;
            private String type;
            private String price;
            private String num;

            public String getZuke_id() {
                return zuke_id;
            }

            public String getZu_pic() {
                return zu_pic;
            }

            public String getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }
        }

        /** An article category: a tab of the home tab's news pager. */
        public static class ArticleCateBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Same three fields as ZhengCeZiXunBean.DataBean, but without the cate_name that
         * SearchBean's article items carry.
         */
        public static class ArticleBean {
            private String id;
            private String title;
            /**
             * Kept as given; no date parsing happens here.
             */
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

        /**
         * Four text fields; each may be null when the reply leaves it out.
         */
        public static class TeacherBean {
            private String id;
            private String t_pic;
            private String name;
            private String industry;

            public String getId() {
                return id;
            }

            public String getT_pic() {
                return t_pic;
            }

            public String getName() {
                return name;
            }

            public String getIndustry() {
                return industry;
            }
        }
    }
}
