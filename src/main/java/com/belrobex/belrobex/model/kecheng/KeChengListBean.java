/*
 * Holds one page of courses as a code and a flat list of items with id, title, picture, price,
 * count and a live flag.
 */
package com.belrobex.belrobex.model.kecheng;

import java.util.List;

/**
 * Reply of the course list requests (one page of courses).
 */
public class KeChengListBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String zu_pic;
        private String price;
        private String num;
        /**
         * Text here, unlike the int flags of KeChengMuLuBean such as is_pay; compare it as a
         * string.
         */
        private String is_live;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getZu_pic() {
            return zu_pic;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getIs_live() {
            return is_live;
        }
    }
}
