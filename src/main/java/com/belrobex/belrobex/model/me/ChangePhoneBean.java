package com.belrobex.belrobex.model.me;

/**
 * Reply of a phone number change.
 */
public class ChangePhoneBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
