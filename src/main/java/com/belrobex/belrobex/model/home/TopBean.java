/*
 * Holds the ranking reply as a code and a flat list of course items.
 */
package com.belrobex.belrobex.model.home;

import java.util.List;

/**
 * Reply of the course ranking list.
 */
public class TopBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Same five fields as HomeBean's Top10Bean: type stands where other course items have name,
     * and every value, price and num included, is text.
     */
    public static class DataBean {
        private String zuke_id;
        private String zu_pic;
        private String type;
        private String price;
        private String num;

        public String getZuke_id() {
            return zuke_id;
        }

        public String getZu_pic() {
            return zu_pic;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }
    }
}
