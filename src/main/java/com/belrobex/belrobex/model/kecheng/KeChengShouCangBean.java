/*
 * Holds one reply's code and message, both null when the reply leaves them out.
 */
package com.belrobex.belrobex.model.kecheng;

/**
 * Reply of the collect-course request.
 */
public class KeChengShouCangBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
