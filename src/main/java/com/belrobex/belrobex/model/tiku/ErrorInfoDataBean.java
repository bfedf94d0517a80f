/*
 * Wraps an int code and a list of question entries. Each entry inherits every field of
 * ShouCangInfoBean.DataBean and adds one string and two booleans that other code sets.
 */
package com.belrobex.belrobex.model.tiku;

import java.util.List;

/**
 * Reply of the wrong-question detail request (one page of questions).
 */
public class ErrorInfoDataBean {
    private int code;
    /**
     * Each element is also a ShouCangInfoBean.DataBean, but this List cannot be assigned to
     * List<ShouCangInfoBean.DataBean>, because Java generics are invariant.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A collected question's fields, with the user's answer and its state. */
    public static class DataBean extends ShouCangInfoBean.DataBean {
        private String my_da_an;
        private boolean is_have_done;
        private boolean is_submit;

        public String getMy_da_an() {
            return my_da_an;
        }

        public void setMy_da_an(String my_da_an) {
            this.my_da_an = my_da_an;
        }

        public boolean isIs_have_done() {
            return is_have_done;
        }

        public void setIs_have_done(boolean is_have_done) {
            this.is_have_done = is_have_done;
        }

        public boolean isIs_submit() {
            return is_submit;
        }

        public void setIs_submit(boolean is_submit) {
            this.is_submit = is_submit;
        }
    }
}
