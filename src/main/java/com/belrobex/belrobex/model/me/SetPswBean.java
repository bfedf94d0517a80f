/*
 * Holds a string code and message, each null when the reply omits it.
 */
package com.belrobex.belrobex.model.me;

/**
 * Reply of setting a password.
 */
public class SetPswBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
