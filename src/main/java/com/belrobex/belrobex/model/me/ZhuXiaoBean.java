/*
 * Code is an int here, unlike the package's other replies, so it defaults to 0.
 */
package com.belrobex.belrobex.model.me;

/**
 * Reply of closing the account.
 */
public class ZhuXiaoBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
