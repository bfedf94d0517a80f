package com.belrobex.belrobex.model.kecheng;

/**
 * Reply of the delete-address and set-default-address requests.
 */
public class DelAddressBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
