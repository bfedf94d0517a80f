/*
 * Holds a reply code and the latest version's name, number, download url and intro.
 */
package com.belrobex.belrobex.model.me;

/**
 * Reply of the version check: app_version_int is compared with the installed version code.
 */
public class BanBenBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String app_version;
        /**
         * A primitive int, so a missing value reads as 0. That is lower than any real version
         * code, so a missing value never signals a newer build.
         */
        private int app_version_int;
        /**
         * Stays null when absent, so check it before starting a download.
         */
        private String app_url;
        private String app_intro;

        public String getApp_version() {
            return app_version;
        }

        public int getApp_version_int() {
            return app_version_int;
        }

        public String getApp_url() {
            return app_url;
        }

        public String getApp_intro() {
            return app_intro;
        }
    }
}
