/*
 * Holds a reply code and the user's favourite courses. Each carries an id, picture, type, name and
 * price.
 */
package com.belrobex.belrobex.model.me;

import java.util.List;

/**
 * Reply of the user's favourite courses.
 */
public class KeChengShouCangListBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The id kept as text, as the reply gives it.
         */
        private String kecheng_id;
        private String zu_pic;
        private String type;
        private String name;
        /**
         * Text, e.g. "99.00", so it can be shown as is. It must be parsed before any arithmetic.
         */
        private String price;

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

        public String getPrice() {
            return price;
        }
    }
}
