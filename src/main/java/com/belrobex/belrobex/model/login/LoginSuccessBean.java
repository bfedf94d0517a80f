/*
 * Holds a reply code and three summary values. These are the total done, the proportion and the
 * score, all kept as strings.
 */
package com.belrobex.belrobex.model.login;

/**
 * Reply of the question bank summary: questions done, rate and score.
 */
public class LoginSuccessBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total;
        /**
         * Text, so it must be parsed before comparing or charting.
         */
        private String proportion;
        private String score;

        public String getTotal() {
            return total;
        }

        public String getProportion() {
            return proportion;
        }

        public String getScore() {
            return score;
        }
    }
}
