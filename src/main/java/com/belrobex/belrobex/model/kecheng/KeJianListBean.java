/*
 * Holds a reply code and a list of courseware entries, each pairing a display name with its url.
 */
package com.belrobex.belrobex.model.kecheng;

import java.util.List;

/**
 * Reply of the courseware list request.
 */
public class KeJianListBean {
    private String code;
    /**
     * Stays null if the reply leaves it out.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
