/*
 * Holds a reply code and the fields needed to build a pay request. All of them are strings, passed
 * on without any change here.
 */
package com.belrobex.belrobex.model.kecheng;

/**
 * Reply of the WeChat pay request: the fields of the SDK's PayReq.
 */
public class WXPayBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String partnerid;
        private String prepayid;
        /**
         * A Java field cannot be named package, which is a keyword, so that value lives under
         * package_value.
         */
        private String package_value;
        private String noncestr;
        private String timestamp;
        /**
         * The signature is read as given; nothing here computes or checks it.
         */
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackage_value() {
            return package_value;
        }

        public String getNoncestr() {
            return noncestr;
        }

        /**
         * Kept as text, as received, with no conversion to a number.
         */
        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
