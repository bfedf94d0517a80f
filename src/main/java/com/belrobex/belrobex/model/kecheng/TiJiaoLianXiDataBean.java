package com.belrobex.belrobex.model.kecheng;

import java.util.List;

/**
 * The answers of a practice or paper, posted as the "data" of a submission: per question its id,
 * the right answer a, the score s, the type t and the user's answer u.
 */
public class TiJiaoLianXiDataBean {
    private List<DataBean> dataBean;

    public List<DataBean> getDataBean() {
        return dataBean;
    }

    public void setDataBean(List<DataBean> dataBean) {
        this.dataBean = dataBean;
    }

    public static class DataBean {
        private String id;
        private String a;
        private String s;
        private String t;
        private String u;

        public void setId(String id) {
            this.id = id;
        }

        public String getA() {
            return a;
        }

        public void setA(String a) {
            this.a = a;
        }

        public void setS(String s) {
            this.s = s;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getU() {
            return u;
        }

        public void setU(String u) {
            this.u = u;
        }
    }
}
