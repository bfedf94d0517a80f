/*
 * Pairs an int code with a data object whose mine is a single string and whose list holds entries
 * of four string fields, all without setters.
 */
package com.belrobex.belrobex.model.tiku;

import java.util.List;

/**
 * Reply of the exam record request: the user's best score and one page of records.
 */
public class KaoShiJiLuBean {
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
         * A plain String here, whereas ChengJiPaiHangBean.DataBean.mine is an object, so the two
         * DataBean classes are not interchangeable.
         */
        private String mine;
        private List<ListBean> list;

        public String getMine() {
            return mine;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            /**
             * Parse score before comparing it.
             */
            private String score;
            private String time;
            private String usetime;

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }

            public String getTime() {
                return time;
            }

            public String getUsetime() {
                return usetime;
            }
        }
    }
}
