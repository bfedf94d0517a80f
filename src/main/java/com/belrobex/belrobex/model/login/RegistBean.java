/*
 * Holds one reply's code and message, both null when absent.
 */
package com.belrobex.belrobex.model.login;

/**
 * Reply of the registration.
 */
public class RegistBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
