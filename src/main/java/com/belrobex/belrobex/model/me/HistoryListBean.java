/*
 * Holds an int code and a list of feedback entries: id, type, content, time and read state.
 */
package com.belrobex.belrobex.model.me;

import java.util.List;

/**
 * Reply of the feedback history. type 1 to 3 picks the icon; msg_status 0 marks an unread reply.
 */
public class HistoryListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String feedback_id;
        /**
         * A primitive int, so a missing value reads as 0, which lies outside 1 to 3.
         */
        private int type;
        private String content;
        private String time;
        /**
         * A missing value also reads as 0, which marks the entry as unread.
         */
        private int msg_status;

        public String getFeedback_id() {
            return feedback_id;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public int getMsg_status() {
            return msg_status;
        }
    }
}
