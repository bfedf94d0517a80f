/*
 * Holds a reply code and message plus the user's notes. Each note carries an id, type, name, text
 * and creation time.
 */
package com.belrobex.belrobex.model.me;

import java.util.List;

/**
 * Reply of the user's note list.
 */
public class BiJiListBean {
    private String code;
    private String message;
    /**
     * Null when the reply has no data field.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as text, as the reply gives it.
         */
        private String id;
        /**
         * Type is text, so compare it with equals, not ==.
         */
        private String type;
        private String name;
        private String notes;
        private String create_time;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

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
