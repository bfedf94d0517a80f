/*
 * Holds an int code and a conversation as a list of messages. Unlike most reply classes here,
 * every field has a setter, so a message entry can also be built or edited on the device.
 */
package com.belrobex.belrobex.model.me;

import java.util.List;

/**
 * Reply of a feedback conversation. from 1 is the user, 2 the staff; time is a Unix time in seconds.
 */
public class MsgDetailsBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String msg_id;
        private String content;
        /**
         * A primitive int, so a missing value reads as 0, which is neither 1 nor 2.
         */
        private int from;
        /**
         * A free string with no checks here.
         */
        private String status;
        /**
         * Seconds as text. To build a java.util.Date, parse it and multiply by 1000, e.g. "1000"
         * gives 1,000,000 ms.
         */
        private String time;

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getFrom() {
            return from;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
