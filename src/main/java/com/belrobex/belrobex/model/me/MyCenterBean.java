/*
 * Holds a reply code and the user's profile. This covers nickname, picture, account, password
 * flag, sex, birthday, signature and an address split into an addr text, province, city and area
 * ids, and a detailed line.
 */
package com.belrobex.belrobex.model.me;

/**
 * Reply of the user profile. sex "1" male, "2" female, other undisclosed; is_setpwd tells whether a password is set.
 */
public class MyCenterBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String head_pic;
        private String account;
        /**
         * A primitive int, so a missing value reads as 0, the same as any false value the reply
         * would send.
         */
        private int is_setpwd;
        /**
         * Compared as text. Any value other than "1" or "2", including null, counts as
         * undisclosed.
         */
        private String sex;
        private String birthday;
        private String signature;
        private String addr;
        /**
         * The province, city and area ids are text, kept apart from the addr display string so a
         * picker can be preselected by id.
         */
        private String province_id;
        private String city_id;
        private String area_id;
        /**
         * The street-level part, separate from addr.
         */
        private String detailed;

        public String getNickname() {
            return nickname;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getAccount() {
            return account;
        }

        public int getIs_setpwd() {
            return is_setpwd;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSignature() {
            return signature;
        }

        public String getAddr() {
            return addr;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public String getDetailed() {
            return detailed;
        }
    }
}
