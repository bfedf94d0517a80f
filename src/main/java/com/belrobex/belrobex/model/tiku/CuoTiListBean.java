/*
 * Holds an int code and a data object that pairs a string total with a list of entries whose
 * fields are all strings. ShouCangListBean extends this class without adding anything, so a field
 * change here changes that reply too.
 */
package com.belrobex.belrobex.model.tiku;

import java.util.List;

/**
 * Reply of the wrong-question list request (one page).
 */
public class CuoTiListBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Parse total before comparing it with list.size(): as strings, "9".compareTo("10") is
         * positive, so text order misranks counts.
         */
        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String questions_id;
            private String title;
            private String type;
            private String bank_name;
            private String class_chater;
            private String class_name;

            public String getQuestions_id() {
                return questions_id;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getClass_chater() {
                return class_chater;
            }

            public String getClass_name() {
                return class_name;
            }
        }
    }
}
