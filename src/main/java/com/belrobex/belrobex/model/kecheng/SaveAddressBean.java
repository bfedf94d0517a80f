package com.belrobex.belrobex.model.kecheng;

/**
 * Reply of the add-address and edit-address requests.
 */
public class SaveAddressBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
