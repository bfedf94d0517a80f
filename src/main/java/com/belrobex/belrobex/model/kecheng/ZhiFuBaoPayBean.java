package com.belrobex.belrobex.model.kecheng;

/**
 * Reply of the Alipay pay request: the signed order string.
 */
public class ZhiFuBaoPayBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pay_string;

        public String getPay_string() {
            return pay_string;
        }
    }
}
