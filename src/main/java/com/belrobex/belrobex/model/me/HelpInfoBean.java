/*
 * Holds an int code and one article's title and content.
 */
package com.belrobex.belrobex.model.me;

/**
 * Reply of one help article; content is HTML.
 */
public class HelpInfoBean {
    private int code;
    /**
     * Null when the reply has no data, so check it before reading the title.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
