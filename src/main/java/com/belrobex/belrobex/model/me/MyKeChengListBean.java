/*
 * Holds a reply code and message plus the user's courses. Each course carries an id, picture, type
 * and name.
 */
package com.belrobex.belrobex.model.me;

import java.util.List;

/**
 * Reply of the user's courses.
 */
public class MyKeChengListBean {
    private String code;
    private String message;
    /**
     * Null when the reply has no data, so check it before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String kecheng_id;
        private String zu_pic;
        /**
         * Text, so compare it with equals.
         */
        private String type;
        private String name;

        public String getKecheng_id() {
            return kecheng_id;
        }

        public String getZu_pic() {
            return zu_pic;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
