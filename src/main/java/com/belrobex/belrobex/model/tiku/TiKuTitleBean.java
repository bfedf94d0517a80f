/*
 * Wraps a string code and a list of entries with four string fields and no setters.
 */
package com.belrobex.belrobex.model.tiku;

import java.util.List;

/**
 * Reply of the question-bank title request: the courses the user can pick.
 */
public class TiKuTitleBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Its fields differ from KeChengSelectBean.DataBean, which has id and is_pay instead of
     * zuke_id and industry_id, so the two entry types are not interchangeable.
     */
    public static class DataBean {
        private String zuke_id;
        private String industry_id;
        private String level;
        private String type;

        public String getZuke_id() {
            return zuke_id;
        }

        public String getIndustry_id() {
            return industry_id;
        }

        public String getLevel() {
            return level;
        }

        public String getType() {
            return type;
        }
    }
}
