/*
 * Holds the checkout reply: one course summary with its price, agreement, post type and coupon,
 * and a nested default address. Every value here is text.
 */
package com.belrobex.belrobex.model.kecheng;

/**
 * Reply of the checkout request: the course on sale and the default address.
 */
public class JieSuanXinXiBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String zu_pic;
        private String type;
        /**
         * Price as text; parse it before any arithmetic.
         */
        private String price;
        private String agreement;
        private String post_type;
        private String coupon;
        /**
         * Null when the reply gives no address object; read it with a null check.
         */
        private AddressBean address;

        public String getZu_pic() {
            return zu_pic;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getAgreement() {
            return agreement;
        }

        public String getPost_type() {
            return post_type;
        }

        public String getCoupon() {
            return coupon;
        }

        public AddressBean getAddress() {
            return address;
        }

        /**
         * Same fields as AddressListBean.DataBean except is_default.
         */
        public static class AddressBean {
            private String addr_id;
            private String name;
            private String mobile;
            private String addr;
            private String detailed;

            public String getAddr_id() {
                return addr_id;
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
        }
    }
}
