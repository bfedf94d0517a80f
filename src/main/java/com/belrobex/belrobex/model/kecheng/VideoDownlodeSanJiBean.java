/*
 * Models a three-level tree: each DataBean is a course holding ChildBeanX chapters, and each
 * chapter holds ChildBean videos. Course and chapter fields are read-only except video_num. Each
 * video's format, download status and sizes have setters, so received entries can be updated in
 * place with values taken on the device. The ifcheck flag per video also changes only through its
 * setter, apart from reflection.
 */
package com.belrobex.belrobex.model.kecheng;

import java.util.List;

/**
 * Reply of the downloaded-video tree request: course, chapter, video.
 */
public class VideoDownlodeSanJiBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String course_id;
        private String course_title;
        private String course_pic;
        private String course_teacher;
        /**
         * Text with a setter, so a count computed on the device can replace the one received. Keep
         * it a string, e.g. "3".
         */
        private String video_num;
        /**
         * Chapters of this course. Null when the reply has none, so walking the tree needs a null
         * check at this level and again at each chapter's list.
         */
        private List<ChildBeanX> child;

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_title() {
            return course_title;
        }

        public String getCourse_pic() {
            return course_pic;
        }

        public String getCourse_teacher() {
            return course_teacher;
        }

        public String getVideo_num() {
            return video_num;
        }

        public void setVideo_num(String video_num) {
            this.video_num = video_num;
        }

        public List<ChildBeanX> getChild() {
            return child;
        }

        public static class ChildBeanX {
            private String subject_title;
            /**
             * Videos of this chapter. Also null when absent.
             */
            private List<ChildBean> child;

            public String getSubject_title() {
                return subject_title;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public static class ChildBean {
                private String video_id;
                private String video_title;
                private String format;
                /**
                 * Status is text and can be overwritten by setDownload_status, so the value in
                 * memory may differ from the reply's.
                 */
                private String download_status;
                /**
                 * Sizes are strings, so a progress share must parse both. For example,
                 * complete_size "50" and total_size "200" give 50 / 200 = 25%. Guard against a
                 * total of "0" before dividing.
                 */
                private String total_size;
                private String complete_size;
                /**
                 * A primitive boolean, so it starts false whenever the reply does not set it.
                 */
                private boolean ifcheck;

                public String getVideo_id() {
                    return video_id;
                }

                public String getVideo_title() {
                    return video_title;
                }

                public String getFormat() {
                    return format;
                }

                public String getDownload_status() {
                    return download_status;
                }

                public String getTotal_size() {
                    return total_size;
                }

                public String getComplete_size() {
                    return complete_size;
                }

                public boolean isIfcheck() {
                    return ifcheck;
                }

                public void setIfcheck(boolean ifcheck) {
                    this.ifcheck = ifcheck;
                }

                /**
                 * Overwrites the received format in place. The object is shared by whoever holds
                 * the tree.
                 */
                public void setFormat(String format) {
                    this.format = format;
                }

                public void setDownload_status(String download_status) {
                    this.download_status = download_status;
                }

                public void setTotal_size(String total_size) {
                    this.total_size = total_size;
                }

                /**
                 * A value written here is what getComplete_size returns until the next set.
                 */
                public void setComplete_size(String complete_size) {
                    this.complete_size = complete_size;
                }
            }
        }
    }
}
