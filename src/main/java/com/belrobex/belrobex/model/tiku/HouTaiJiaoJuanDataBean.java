/*
 * Holds an int code and one data object that has getters only. It has the same scalar fields as
 * JiaoJuanSuccessBean.DataBean, without questions and without setters, so copying one into the
 * other means calling each setter by hand.
 */
package com.belrobex.belrobex.model.tiku;

/**
 * Reply of the submit-paper request: the server's marks of the submission.
 */
public class HouTaiJiaoJuanDataBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String m_id;
        private String bank_id;
        private String chapter_id;
        /**
         * The count fields are ints that read 0 when the reply omits them. Scores, rates and times
         * are strings that must be parsed first.
         */
        private int right_num;
        private int error_num;
        /**
         * total_num is 0 when absent, so integer division by it throws ArithmeticException. Also,
         * right_num / total_num in int arithmetic truncates: 7 / 9 gives 0.
         */
        private int total_num;
        private String total_score;
        private String score;
        private String time;
        private String usetime;
        private int not_num;
        /**
         * right_rate is a string whose format this bean does not fix; parse it rather than assume
         * it equals a value computed from the counts.
         */
        private String right_rate;
        private String log_id;
        private String avg;
        private String beatrate;
        private String max;
        private String sub_time;

        public String getType() {
            return type;
        }

        public String getM_id() {
            return m_id;
        }

        public String getBank_id() {
            return bank_id;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public int getRight_num() {
            return right_num;
        }

        public int getError_num() {
            return error_num;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getTotal_score() {
            return total_score;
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

        public int getNot_num() {
            return not_num;
        }

        public String getRight_rate() {
            return right_rate;
        }

        public String getLog_id() {
            return log_id;
        }

        public String getAvg() {
            return avg;
        }

        public String getBeatrate() {
            return beatrate;
        }

        public String getMax() {
            return max;
        }

        public String getSub_time() {
            return sub_time;
        }
    }
}
