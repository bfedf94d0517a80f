package com.belrobex.belrobex.model.login;

/**
 * Reply of a WeChat login; account is null or empty while no phone is bound.
 */
public class WXLoginBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /** A login's fields, with the WeChat openid and the bound phone. */
    public static class DataBean extends LoginBean.DataBean {
        private String openid;
        private String account;

        public String getOpenid() {
            return openid;
        }

        public String getAccount() {
            return account;
        }
    }
}
