/*
 * Holds a reply code and the user's live courses. Each pairs a zuke_id and course_id with a room
 * id, picture, name, start time and live status.
 */
package com.belrobex.belrobex.model.me;

import java.util.List;

/**
 * Reply of the user's live courses.
 */
public class MyZhiBoListBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** live_status "1" not started, "2" live. */
    public static class DataBean {
        private String zuke_id;
        private String course_id;
        /**
         * The room id is text, kept as received.
         */
        private String room_id;
        private String zu_pic;
        private String name;
        /**
         * The start time is a raw string, so any countdown needs it parsed first.
         */
        private String start_time;
        /**
         * Any value other than "1" or "2", including null, matches neither state, so a switch on
         * it should have a default branch.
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
}
