package com.belrobex.server;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/** The account endpoints: the SMS gateway stand-in, logins, registration and the account's settings. */
class ApiAccount {
    static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.on("sendVerify", r -> {
            String phone = r.need("account", "请输入手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.smsCodes.put(phone, code);
            System.out.println("sms: code " + code + " sent to " + phone);
            return null;
        });
        s.on("verifyLogin", r -> {
            String phone = r.need("account", "请输入手机号");
            checkCode(s, phone, r.need("verifycode", "请输入验证码"));
            JsonObject u = StubServer.find(s.list("users"), "account", phone);
            if (u == null) u = newUser(s, phone, "");
            return session(u);
        });
        s.on("login", r -> {
            JsonObject u = StubServer.find(s.list("users"), "account", r.need("account", "请输入手机号"));
            if (u == null || !u.get("password").getAsString().equals(r.need("password", "请输入密码"))) {
                throw new StubServer.Fail("0", "账号或密码错误");
            }
            return session(u);
        });
    }

    /** A code sent to that phone must be given, once. */
    static void checkCode(StubServer s, String phone, String code) throws StubServer.Fail {
        if (!code.equals(s.smsCodes.get(phone))) throw new StubServer.Fail("0", "验证码错误");
        s.smsCodes.remove(phone);
    }

    static JsonObject newUser(StubServer s, String phone, String password) {
        JsonObject u = StubServer.obj("id", StubServer.nextId(s.list("users")), "account", phone, "password", password,
                "nickname", "学员" + phone.substring(Math.max(0, phone.length() - 4)), "head_pic", "", "sex", "",
                "birthday", "", "signature", "", "addr", "", "province_id", "", "city_id", "", "area_id", "",
                "detailed", "", "is_setpwd", password.isEmpty() ? 0 : 1);
        s.list("users").add(u);
        return u;
    }

    /** A new token for the user, and the login reply. */
    static JsonObject session(JsonObject u) {
        u.addProperty("token", UUID.randomUUID().toString());
        return StubServer.obj("id", u.get("id"), "token", u.get("token"), "unionid", u.has("wx_openid") ? u.get("wx_openid") : null,
                "head_pic", u.get("head_pic"), "nickname", u.get("nickname"));
    }
}
