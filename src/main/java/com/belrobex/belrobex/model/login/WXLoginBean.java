package com.belrobex.belrobex.model.login;

/**
 * Reply of a WeChat login; account is null or empty while no phone is bound.
 */
public class WXLoginBean {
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

    public static class DataBean {
        private String id;
        private String token;
        private String unionid;
        private String openid;
        private String account;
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

        public String getOpenid() {
            return openid;
        }

        public String getAccount() {
            return account;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
