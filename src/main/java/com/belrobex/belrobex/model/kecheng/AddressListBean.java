/*
 * Holds one page of saved addresses as a code and a list of entries, every field text.
 */
package com.belrobex.belrobex.model.kecheng;

import java.util.List;

/**
 * Reply of the delivery-address list request (one page of addresses).
 */
public class AddressListBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each entry carries its own addr_id; DanGeAddressBean's data has no such id.
     */
    public static class DataBean {
        private String addr_id;
        private String name;
        private String mobile;
        private String addr;
        private String detailed;
        /**
         * Text, so compare it with equals; a null value matches no literal.
         */
        private String is_default;

        public String getAddr_id() {
            return addr_id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddr() {
            return addr;
        }

        public String getDetailed() {
            return detailed;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
