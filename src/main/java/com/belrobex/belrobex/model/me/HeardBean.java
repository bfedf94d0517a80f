package com.belrobex.belrobex.model.me;

/**
 * Reply of a head picture upload: savepath is the stored file's path.
 */
public class HeardBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String savepath;

        public String getSavepath() {
            return savepath;
        }
    }
}
