/*
 * Wraps a string code and a list of entries with five string fields and no setters.
 */
package com.belrobex.belrobex.model.tiku;

import java.util.List;

/**
 * Reply of the paper list request.
 */
public class ShiJuanMuLuBean {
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
        private String name;
        /**
         * Parse num and done before any arithmetic; Integer.parseInt throws NumberFormatException
         * on null or empty text.
         */
        private String num;
        private String done;
        private String questions_pic;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getDone() {
            return done;
        }

        public String getQuestions_pic() {
            return questions_pic;
        }
    }
}
