/*
 * Holds one reply's code and message, both null when absent.
 */
package com.belrobex.belrobex.model.login;

/**
 * Reply of a password reset.
 */
public class ZhaoHuiPswBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
