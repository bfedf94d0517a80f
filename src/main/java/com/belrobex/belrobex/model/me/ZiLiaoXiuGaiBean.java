/*
 * Holds a string code and message; compare code with equals, since either may be null.
 */
package com.belrobex.belrobex.model.me;

/**
 * Reply of a profile update.
 */
public class ZiLiaoXiuGaiBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
