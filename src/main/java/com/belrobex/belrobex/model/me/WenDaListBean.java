/*
 * Wraps a string code and a list of question entries. The entries' fields are all strings with no
 * setters, so only a reflection-based reader fills them.
 */
package com.belrobex.belrobex.model.me;

import java.util.List;

/**
 * Reply of the user's questions; reply is "" while unanswered.
 */
public class WenDaListBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String type;
        private String name;
        private String title;
        /**
         * Test for null before isEmpty(): a missing field is null, and calling isEmpty() on it
         * throws.
         */
        private String reply;
        private String create_time;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getReply() {
            return reply;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
