/*
 * Holds the code and message of one reply, both null when absent.
 */
package com.belrobex.belrobex.model.kecheng;

/**
 * Reply of the submit-evaluation request.
 */
public class PingJiaSaveBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
