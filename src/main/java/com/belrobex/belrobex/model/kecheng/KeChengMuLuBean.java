/*
 * Holds a course's detail reply: the course itself, flags and counts for this course, and
 * contents, a list of chapters that each hold a list of lessons. A lesson may carry a live object
 * with room and record ids. Most values are text, but is_pay, industry_id, ebook_num,
 * evaluateStatus, is_audition and collection are ints, so when one is absent it reads as 0.
 */
package com.belrobex.belrobex.model.kecheng;

import java.util.List;

/**
 * Reply of the course detail request: the course and its chapters of lessons.
 */
public class KeChengMuLuBean {
    /**
     * Text here even though several data fields are ints.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String zu_pic;
        private String price;
        private String num;
        private String desc;
        private String teacher_name;
        /**
         * Text, while is_pay next to it is an int; the two are compared in different ways.
         */
        private String is_live;
        /**
         * An int: a value the reply leaves out reads as 0, so a missing value and a sent 0 cannot
         * be told apart.
         */
        private int is_pay;
        private String upload_ppt;
        private int industry_id;
        /**
         * A count as an int, 0 when absent.
         */
        private int ebook_num;
        private int evaluateStatus;
        private int is_audition;
        private int collection;
        /**
         * Both ids are text and may be null when the reply leaves them out.
         */
        private String last_course_id;
        private String pay_order_id;
        /**
         * Two levels deep: to find a lesson by id, walk each chapter's course_list; either level
         * may be null, and a chapter with an empty list adds no lessons.
         */
        private List<ContentsBean> contents;

        public String getType() {
            return type;
        }

        public String getZu_pic() {
            return zu_pic;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getDesc() {
            return desc;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getIs_live() {
            return is_live;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public String getUpload_ppt() {
            return upload_ppt;
        }

        public int getIndustry_id() {
            return industry_id;
        }

        public int getEbook_num() {
            return ebook_num;
        }

        public int getEvaluateStatus() {
            return evaluateStatus;
        }

        public int getIs_audition() {
            return is_audition;
        }

        public int getCollection() {
            return collection;
        }

        public String getLast_course_id() {
            return last_course_id;
        }

        public String getPay_order_id() {
            return pay_order_id;
        }

        public List<ContentsBean> getContents() {
            return contents;
        }

        /**
         * A chapter: its id, its name and its lessons in the order of the list.
         */
        public static class ContentsBean {
            private String id;
            private String name;
            private List<CourseListBean> course_list;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<CourseListBean> getCourse_list() {
                return course_list;
            }

            /**
             * One lesson; every field here is text, time included.
             */
            public static class CourseListBean {
                private String id;
                private String name;
                private String type;
                private String course_type;
                private String encryptionid;
                private String ppt_url;
                private String time;
                /**
                 * Text, so test it with equals; null matches no literal.
                 */
                private String is_complete;
                private String complete_time;
                /**
                 * Null when the lesson has no live object in the reply.
                 */
                private LiveBean live;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getType() {
                    return type;
                }

                public String getCourse_type() {
                    return course_type;
                }

                public String getEncryptionid() {
                    return encryptionid;
                }

                public String getPpt_url() {
                    return ppt_url;
                }

                public String getTime() {
                    return time;
                }

                public String getIs_complete() {
                    return is_complete;
                }

                public String getComplete_time() {
                    return complete_time;
                }

                public LiveBean getLive() {
                    return live;
                }

                /**
                 * record_id is text, the type ReplayPlayActivity.openActivity takes for its
                 * recordId.
                 */
                public static class LiveBean {
                    private String live_id;
                    private String room_id;
                    private String record_id;
                    /**
                     * Text; compare it with equals, e.g. "2".equals(getLive_status()), which is
                     * false for null.
                     */
                    private String live_status;
                    private String start_time;

                    public String getLive_id() {
                        return live_id;
                    }

                    public String getRoom_id() {
                        return room_id;
                    }

                    public String getRecord_id() {
                        return record_id;
                    }

                    public String getLive_status() {
                        return live_status;
                    }

                    public String getStart_time() {
                        return start_time;
                    }
                }
            }
        }
    }
}
