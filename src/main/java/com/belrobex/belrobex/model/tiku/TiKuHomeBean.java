package com.belrobex.belrobex.model.tiku;

/**
 * Reply of the question-bank requests read only for their code and message.
 */
public class TiKuHomeBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
