/*
 * Stores a submitted paper's result, with setters at every level, so other code can build or
 * change it and a serializer can write it out and read it back. The outer class holds an int code,
 * a message and one DataBean. DataBean repeats the scalar fields of
 * HouTaiJiaoJuanDataBean.DataBean and adds a list of QuestionsBean, one per question, each
 * carrying the question text, the options and the choose_answer and is_right strings. Several
 * DataBean fields have setters but no getters, and QuestionsBean.id has a getter but no setter.
 */
package com.belrobex.belrobex.model.tiku;

import java.util.List;

/**
 * The result of a submitted paper kept in preferences: the marks and each answered question.
 */
public class JiaoJuanSuccessBean {
    /**
     * An int, so an unset or absent code reads 0; compare it with ==.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * type, m_id, bank_id and chapter_id have setters but no getters, so values written here
         * come back out only through reflection, as when the bean is serialized.
         */
        private String type;
        private String m_id;
        private String bank_id;
        private String chapter_id;
        /**
         * The counts are ints that default to 0, and the bean does not check any relation between
         * right_num, error_num, not_num and total_num.
         */
        private int right_num;
        private int error_num;
        /**
         * Check total_num for 0 before dividing by it, since int division by zero throws
         * ArithmeticException. Order matters too: 3 * 100 / 4 gives 75, while 3 / 4 * 100 gives 0.
         */
        private int total_num;
        /**
         * total_score, score and time are also write-only from Java code, like the id fields
         * above.
         */
        private String total_score;
        private String score;
        private String time;
        private String usetime;
        private int not_num;
        private String right_rate;
        /**
         * log_id is write-only in the same way.
         */
        private String log_id;
        private String avg;
        private String beatrate;
        private String max;
        private String sub_time;
        /**
         * Null until setQuestions is called or a reader fills it. getQuestions returns the held
         * list, so edits by a caller change this bean.
         */
        private List<QuestionsBean> questions;

        public void setType(String type) {
            this.type = type;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        public int getRight_num() {
            return right_num;
        }

        public void setRight_num(int right_num) {
            this.right_num = right_num;
        }

        public int getError_num() {
            return error_num;
        }

        public void setError_num(int error_num) {
            this.error_num = error_num;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUsetime() {
            return usetime;
        }

        public void setUsetime(String usetime) {
            this.usetime = usetime;
        }

        public int getNot_num() {
            return not_num;
        }

        public void setNot_num(int not_num) {
            this.not_num = not_num;
        }

        public String getRight_rate() {
            return right_rate;
        }

        public void setRight_rate(String right_rate) {
            this.right_rate = right_rate;
        }

        public void setLog_id(String log_id) {
            this.log_id = log_id;
        }

        public String getAvg() {
            return avg;
        }

        public void setAvg(String avg) {
            this.avg = avg;
        }

        public String getBeatrate() {
            return beatrate;
        }

        public void setBeatrate(String beatrate) {
            this.beatrate = beatrate;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getSub_time() {
            return sub_time;
        }

        public void setSub_time(String sub_time) {
            this.sub_time = sub_time;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        /**
         * Stores the given list itself, not a copy, so later changes by the caller show through.
         */
        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * Most fields have both accessors, but id is read-only, so a QuestionsBean built in code
         * keeps id null while questions_id can be set.
         */
        public static class QuestionsBean {
            private String id;
            private String questions_id;
            private String title;
            private String type;
            /**
             * Five option strings; an option absent from the source stays null, so display code
             * checks each one before use.
             */
            private String option_a;
            private String option_b;
            private String option_c;
            private String option_d;
            private String option_e;
            private String fenxi_pic;
            /**
             * Named answer1 here but answer_str in ShouCangInfoBean and ZhangJieLianXiTiBean, so
             * copying between those beans must pair the fields by hand.
             */
            private String answer1;
            private String answer_pic;
            private String analysis;
            private String score;
            /**
             * An int here but a String in ShiJuanShiTiBean and ZhangJieLianXiTiBean, so copying
             * needs Integer.parseInt or String.valueOf. For example, parseInt("1") gives 1, and
             * parseInt throws on null or non-numeric text.
             */
            private int is_collection;
            /**
             * choose_answer and is_right are strings whose format the bean does not enforce.
             * Compare them with equals, not ==, since == tests identity.
             */
            private String choose_answer;
            private String is_right;

            public String getId() {
                return id;
            }

            public String getQuestions_id() {
                return questions_id;
            }

            public void setQuestions_id(String questions_id) {
                this.questions_id = questions_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOption_a() {
                return option_a;
            }

            public void setOption_a(String option_a) {
                this.option_a = option_a;
            }

            public String getOption_b() {
                return option_b;
            }

            public void setOption_b(String option_b) {
                this.option_b = option_b;
            }

            public String getOption_c() {
                return option_c;
            }

            public void setOption_c(String option_c) {
                this.option_c = option_c;
            }

            public String getOption_d() {
                return option_d;
            }

            public void setOption_d(String option_d) {
                this.option_d = option_d;
            }

            public String getOption_e() {
                return option_e;
            }

            public void setOption_e(String option_e) {
                this.option_e = option_e;
            }

            public String getFenxi_pic() {
                return fenxi_pic;
            }

            public void setFenxi_pic(String fenxi_pic) {
                this.fenxi_pic = fenxi_pic;
            }

            public String getAnswer1() {
                return answer1;
            }

            public void setAnswer1(String answer1) {
                this.answer1 = answer1;
            }

            public String getAnswer_pic() {
                return answer_pic;
            }

            public void setAnswer_pic(String answer_pic) {
                this.answer_pic = answer_pic;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getIs_collection() {
                return is_collection;
            }

            public void setIs_collection(int is_collection) {
                this.is_collection = is_collection;
            }

            public String getChoose_answer() {
                return choose_answer;
            }

            public void setChoose_answer(String choose_answer) {
                this.choose_answer = choose_answer;
            }

            public String getIs_right() {
                return is_right;
            }

            public void setIs_right(String is_right) {
                this.is_right = is_right;
            }
        }
    }
}
