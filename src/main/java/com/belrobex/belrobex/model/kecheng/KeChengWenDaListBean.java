/*
 * Carries one page of course questions: a code plus a list of entries, each holding a title, a
 * reply and a creation time. All of them are strings.
 */
package com.belrobex.belrobex.model.kecheng;

import java.util.List;

/**
 * Reply of the course question list request (one page).
 */
public class KeChengWenDaListBean {
    private String code;
    /**
     * Null when the reply has no data field, so check for null before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String reply;
        private String create_time;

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
