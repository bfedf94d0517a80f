/*
 * Holds a reply code and one page of evaluations. Each entry carries the reviewer's nickname and
 * head picture, a star rating, the text and a creation time.
 */
package com.belrobex.belrobex.model.kecheng;

import java.util.List;

/**
 * Reply of the course evaluation list request (one page).
 */
public class LeiJiPingJiaListBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String head_pic;
        /**
         * The rating is text, so a rating widget must parse it, e.g. "4" to 4. A missing field
         * stays null.
         */
        private String star;
        private String content;
        /**
         * Kept as the raw string from the reply. No format is enforced here.
         */
        private String create_time;

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
