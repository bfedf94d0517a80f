package com.belrobex.belrobex.model.kecheng;

/**
 * Reply of the save-note and ask-question requests.
 */
public class KeChengBiJiSaveBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
