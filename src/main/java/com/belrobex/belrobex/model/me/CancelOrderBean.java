/*
 * Holds one reply's code and message, both null when absent.
 */
package com.belrobex.belrobex.model.me;

/**
 * Reply of an order cancellation.
 */
public class CancelOrderBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
