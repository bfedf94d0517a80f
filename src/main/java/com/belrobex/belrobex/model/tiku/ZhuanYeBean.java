/*
 * Holds a reply as plain data: a code string plus a two-level list, where each DataBean has an id,
 * an iname and its own list of ChildBean entries with the same two fields.
 */
package com.belrobex.belrobex.model.tiku;

import java.util.List;

/**
 * Reply of the speciality request: first-level specialities and their children.
 */
public class ZhuanYeBean {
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
        private String iname;
        /**
         * getChild returns this list as stored; nothing in this class sets it, so it stays null
         * unless a deserializer fills it.
         */
        private List<ChildBean> child;

        public String getId() {
            return id;
        }

        public String getIname() {
            return iname;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private String id;
            private String iname;

            public String getId() {
                return id;
            }

            public String getIname() {
                return iname;
            }
        }
    }
}
