/*
 * Holds the order list reply as plain strings for each order. The fields have no setters and
 * nothing in the class assigns them, so only a reflection-based reader can fill them, and any
 * field absent from the reply stays null.
 */
package com.belrobex.belrobex.model.me;

import java.util.List;

/**
 * Reply of the order list. pay_status "1" unpaid, "2" paid, "3" cancelled; true_price parses as a number.
 */
public class OrderListBean {
    private String code;
    /**
     * Returned as held, not copied; it is null when the reply has no data, so callers check it
     * before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String ordernum;
        private String title;
        private String zu_pic;
        private String price;
        private String true_price;
        /**
         * Compare with the literal first, as "2".equals(getPay_status()), so a missing status
         * gives false instead of a NullPointerException.
         */
        private String pay_status;
        private String parent_industry_id;
        private String level;
        private String create_time;

        public String getId() {
            return id;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public String getTitle() {
            return title;
        }

        public String getZu_pic() {
            return zu_pic;
        }

        public String getPrice() {
            return price;
        }

        public String getTrue_price() {
            return true_price;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getParent_industry_id() {
            return parent_industry_id;
        }

        public String getLevel() {
            return level;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
