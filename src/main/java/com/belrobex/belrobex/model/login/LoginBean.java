/*
 * Holds a login reply: a code, a message and the user data with id, token, unionid, head picture
 * and nickname.
 */
package com.belrobex.belrobex.model.login;

/**
 * Reply of a phone or password login.
 */
public class LoginBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * WXLoginBean.DataBean extends this class, so any field added here also appears in WeChat
     * login data.
     */
    public static class DataBean {
        private String id;
        /**
         * Read-only here; it is set only when the reply is read, through reflection.
         */
        private String token;
        private String unionid;
        private String head_pic;
        private String nickname;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
