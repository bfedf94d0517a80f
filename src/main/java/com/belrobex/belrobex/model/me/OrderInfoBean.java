/*
 * Holds a reply code and one order. This covers number, title, picture, three prices, pay type and
 * status, post type, verification code, recipient details, delivery number, creation time and
 * prize fields.
 */
package com.belrobex.belrobex.model.me;

/**
 * Reply of one order. pay_status "1" unpaid, "2" paid, "3" cancelled; post_type "0" is a sign-up order.
 */
public class OrderInfoBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ordernum;
        private String sub_title;
        private String pic;
        /**
         * The three prices are text. Parse them before arithmetic, preferably with BigDecimal,
         * since in double 0.1 + 0.2 gives 0.30000000000000004.
         */
        private String price;
        private String coupon_price;
        private String true_price;
        private String pay_type;
        /**
         * Compare with equals against "1", "2" or "3". Null, when absent, matches none of them.
         */
        private String pay_status;
        /**
         * Text, so "0" must be compared as a string, not as the number 0.
         */
        private String post_type;
        /**
         * Kept as text, as received.
         */
        private String verif_code;
        /**
         * The recipient's name, mobile, addr and detailed line are read-only strings from the
         * reply.
         */
        private String name;
        private String mobile;
        private String addr;
        private String detailed;
        /**
         * Null when the reply leaves it out, so check it before showing tracking.
         */
        private String delivery_number;
        private String create_time;
        /**
         * The prize status and url are read together; both stay null when the reply omits them.
         */
        private String prize_status;
        private String prize_url;

        public String getOrdernum() {
            return ordernum;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getTrue_price() {
            return true_price;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getPost_type() {
            return post_type;
        }

        public String getVerif_code() {
            return verif_code;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddr() {
            return addr;
        }

        public String getDetailed() {
            return detailed;
        }

        public String getDelivery_number() {
            return delivery_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPrize_status() {
            return prize_status;
        }

        public String getPrize_url() {
            return prize_url;
        }
    }
}
