/*
 * Holds one page of notes as a code and a list; each note has a name, its text and a creation
 * time, all as text.
 */
package com.belrobex.belrobex.model.kecheng;

import java.util.List;

/**
 * Reply of the course note list request (one page).
 */
public class KeChengBijiListBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String notes;
        /**
         * Kept as given, not parsed.
         */
        private String create_time;

        public String getName() {
            return name;
        }

        public String getNotes() {
            return notes;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
