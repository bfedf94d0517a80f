package com.belrobex.belrobex.model.home;

/**
 * Reply of checkpaystatus: is_pay "1" when the course has been bought.
 */
public class IsPayBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String is_pay;

        public String getIs_pay() {
            return is_pay;
        }
    }
}
