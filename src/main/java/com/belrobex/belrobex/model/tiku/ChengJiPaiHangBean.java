/*
 * Nests the reply in three levels: an int code, a data object, and inside that one MineBean plus a
 * list of ListBean entries. Every value below code is a string, and none of the classes has
 * setters.
 */
package com.belrobex.belrobex.model.tiku;

import java.util.List;

/**
 * Reply of the exam ranking request: the user's own rank and the ranked list.
 */
public class ChengJiPaiHangBean {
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
         * Null when the reply omits it; check it before reading its fields.
         */
        private MineBean mine;
        private List<ListBean> list;

        public MineBean getMine() {
            return mine;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class MineBean {
            private String ranking;
            /**
             * Score is a string in both nested classes; parse it before comparing numerically.
             */
            private String score;
            private String usetime;

            public String getRanking() {
                return ranking;
            }

            public String getScore() {
                return score;
            }

            public String getUsetime() {
                return usetime;
            }
        }

        /**
         * Carries no ranking field, unlike MineBean, so this bean holds no rank for each entry.
         */
        public static class ListBean {
            private String head_pic;
            private String nickname;
            private String score;
            private String usetime;

            public String getHead_pic() {
                return head_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public String getScore() {
                return score;
            }

            public String getUsetime() {
                return usetime;
            }
        }
    }
}
