/*
 * Holds a reply code and one page of coupons. Each coupon keeps its id, value, title and end time
 * as strings, so any sum or date check must parse them first.
 */
package com.belrobex.belrobex.model.kecheng;

import java.util.List;

/**
 * Reply of the coupon list requests (one page).
 */
public class KeYongYouHuiBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String coupon_id;
        /**
         * The value is text, so parse it before doing arithmetic, e.g. "10" becomes 10.
         */
        private String coupon_value;
        private String title;
        private String end_time;

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public String getTitle() {
            return title;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
