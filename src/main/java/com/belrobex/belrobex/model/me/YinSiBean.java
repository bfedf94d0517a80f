/*
 * Wraps a single data object, not a list, holding title and content strings. getData() returns
 * null when the reply lacks it, so a chained getData().getContent() then throws.
 */
package com.belrobex.belrobex.model.me;

/**
 * Reply of the privacy policy; content is HTML.
 */
public class YinSiBean {
    private String code;
    private DataBean data;

    public String getCode() {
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
