package com.belrobex.belrobex.model.tiku;

/**
 * Reply of the collect-question and cancel-collection requests.
 */
public class ShouCangBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
