package com.belrobex.belrobex.model.login;

/**
 * Reply of a verification code request.
 */
public class CodeBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
