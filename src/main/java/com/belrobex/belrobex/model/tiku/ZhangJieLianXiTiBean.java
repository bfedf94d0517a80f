/*
 * Holds a string code, a message and a list of question entries with string fields. It matches
 * ShiJuanShiTiBean except for the extra message and bank_id, and answer_str in place of answer1,
 * so code shared between the two must handle those names separately. Only answer and is_collection
 * have setters.
 */
package com.belrobex.belrobex.model.tiku;

import java.util.List;

/**
 * Reply of the chapter practice questions request, kept in preferences with the user's answers.
 */
public class ZhangJieLianXiTiBean {
    private String code;
    private String message;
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
        private String id;
        /**
         * setAnswer overwrites this field. getAnswer returns null until either a reader or
         * setAnswer fills it.
         */
        private String answer;
        /**
         * bank_id is read-only.
         */
        private String bank_id;
        private String title;
        private String type;
        private String score;
        private String option_a;
        private String option_b;
        private String option_c;
        private String option_d;
        private String option_e;
        /**
         * answer_str has no setter, so changes go only to answer; this bean never links the two
         * fields.
         */
        private String answer_str;
        private String answer_pic;
        private String analysis;
        private String fenxi_pic;
        /**
         * Kept as a String, as in ShiJuanShiTiBean, while ShouCangInfoBean uses an int. Compare it
         * with equals, since == on strings tests identity.
         */
        private String is_collection;
        private String is_fee;

        public String getId() {
            return id;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getBank_id() {
            return bank_id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getScore() {
            return score;
        }

        public String getOption_a() {
            return option_a;
        }

        public String getOption_b() {
            return option_b;
        }

        public String getOption_c() {
            return option_c;
        }

        public String getOption_d() {
            return option_d;
        }

        public String getOption_e() {
            return option_e;
        }

        public String getAnswer_str() {
            return answer_str;
        }

        public String getAnswer_pic() {
            return answer_pic;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getFenxi_pic() {
            return fenxi_pic;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }

        public String getIs_fee() {
            return is_fee;
        }
    }
}
