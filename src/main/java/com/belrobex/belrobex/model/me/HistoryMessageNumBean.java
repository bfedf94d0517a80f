/*
 * Holds an int code and the unread count.
 */
package com.belrobex.belrobex.model.me;

/**
 * Reply of the unread message count.
 */
public class HistoryMessageNumBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reads as 0 when absent, the same as having no unread messages.
         */
        private int num;

        public int getNum() {
            return num;
        }
    }
}
