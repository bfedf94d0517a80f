/*
 * Holds the keyword tags for five ratings in five lists, one per rating. Each tag also carries a
 * check flag, the only field here with a setter, so a screen can mark tags as picked on the beans
 * themselves.
 */
package com.belrobex.belrobex.model.kecheng;

import java.util.List;

/**
 * Reply of the evaluation keyword request: the keyword tags of each star rating.
 */
public class GuanJianCiBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Five lists of distinct types with identical fields; a null list means the reply left out
     * that rating.
     */
    public static class DataBean {
        private List<OneBean> one;
        private List<TwoBean> two;
        private List<ThreeBean> three;
        private List<FourBean> four;
        private List<FiveBean> five;

        public List<OneBean> getOne() {
            return one;
        }

        public List<TwoBean> getTwo() {
            return two;
        }

        public List<ThreeBean> getThree() {
            return three;
        }

        public List<FourBean> getFour() {
            return four;
        }

        public List<FiveBean> getFive() {
            return five;
        }

        public static class OneBean {
            private String keyword;
            /**
             * Selection state, false unless the reply sets it or setCheck changes it; every
             * subclass shares it.
             */
            private boolean check;

            public String getKeyword() {
                return keyword;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        /**
         * TwoBean to FiveBean add nothing to OneBean; the types only tell the lists apart.
         */
        public static class TwoBean extends OneBean {
        }

        public static class ThreeBean extends OneBean {
        }

        public static class FourBean extends OneBean {
        }

        public static class FiveBean extends OneBean {
        }
    }
}
