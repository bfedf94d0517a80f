/*
 * Holds one address with the province, city and area ids that let the editor preset its region
 * choice, next to the same text fields the list entries carry.
 */
package com.belrobex.belrobex.model.kecheng;

/**
 * Reply of the single-address request that fills the address editor.
 */
public class DanGeAddressBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Unlike AddressListBean.DataBean it has no addr_id, so the id of the address being edited
     * must come from elsewhere.
     */
    public static class DataBean {
        private String name;
        private String mobile;
        private String addr;
        private String detailed;
        private String is_default;
        /**
         * Region ids are text; convert them before comparing with any numeric id.
         */
        private String province_id;
        private String city_id;
        private String area_id;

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

        public String getProvince_id() {
            return province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getArea_id() {
            return area_id;
        }
    }
}
