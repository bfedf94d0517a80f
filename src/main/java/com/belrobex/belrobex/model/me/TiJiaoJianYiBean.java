package com.belrobex.belrobex.model.me;

/**
 * Reply of a submitted suggestion or complaint.
 */
public class TiJiaoJianYiBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
