/*
 * Holds the e-book reply as named groups, each with its own list of files; with two levels of
 * list, a null can turn up at either level.
 */
package com.belrobex.belrobex.model.kecheng;

import java.util.List;

/**
 * Reply of the e-book list request: groups of downloadable files.
 */
public class DianZiJiaoCaiBean {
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
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One file: a name, an extension and an url, all text; ext comes apart from the url, so
         * the file type need not be read from the address.
         */
        public static class ListBean {
            private String name;
            private String ext;
            private String url;

            public String getName() {
                return name;
            }

            public String getExt() {
                return ext;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
