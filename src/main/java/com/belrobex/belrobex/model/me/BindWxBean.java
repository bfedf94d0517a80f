/*
 * Holds a reply code and message plus the unionid returned after binding.
 */
package com.belrobex.belrobex.model.me;

/**
 * Reply of binding WeChat to the account.
 */
public class BindWxBean {
    private String code;
    private String message;
    /**
     * Null when the reply carries no data, so check it before reading the unionid.
     */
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

    public static class DataBean {
        private String unionid;

        public String getUnionid() {
            return unionid;
        }
    }
}
