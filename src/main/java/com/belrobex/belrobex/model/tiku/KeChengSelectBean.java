package com.belrobex.belrobex.model.tiku;

/**
 * A course of the question bank, as the course picker lists it.
 */
public class KeChengSelectBean {
    public static class DataBean {
        private String id;
        private String type;
        private String level;
        private String is_pay;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getLevel() {
            return level;
        }

        public String getIs_pay() {
            return is_pay;
        }
    }
}
