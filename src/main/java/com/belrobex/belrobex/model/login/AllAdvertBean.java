package com.belrobex.belrobex.model.login;

/**
 * Reply of the advert list read at start-up: the study report switch and the start, user and course-detail adverts.
 */
public class AllAdvertBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private StudyreportBean studyreport;
        private AdvertBean start;
        private AdvertBean user;
        private AdvertBean course_detail;

        public StudyreportBean getStudyreport() {
            return studyreport;
        }

        public AdvertBean getStart() {
            return start;
        }

        public AdvertBean getUser() {
            return user;
        }

        public AdvertBean getCourse_detail() {
            return course_detail;
        }

        /** status "1" turns the study report on. */
        public static class StudyreportBean {
            private String status;

            public String getStatus() {
                return status;
            }
        }

        /** file_id is the image address (null when there is none), url the page it opens. */
        public static class AdvertBean {
            private String file_id;
            private String url;

            public String getFile_id() {
                return file_id;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
