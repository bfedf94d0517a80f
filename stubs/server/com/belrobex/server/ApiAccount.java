package com.belrobex.server;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Random;
import java.util.UUID;

/** The account endpoints: the SMS gateway stand-in, logins, registration and the account's settings. */
class ApiAccount {
    static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.on("sendVerify", r -> {
            String phone = r.need("account", "请输入手机号");
            boolean known = StubServer.find(s.list("users"), "account", phone) != null;
            if (r.get("send_type").equals("register") && known) throw new StubServer.Fail("0", "该手机号已注册");
            if (r.get("send_type").equals("retrieve") && !known) throw new StubServer.Fail("0", "该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.smsCodes.put(phone, code);
            // The code is only printed to this server's console with the phone number; no SMS is
            // sent, so a tester reads the six-digit code from that output.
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
        s.on("register", r -> {
            String phone = r.need("account", "请输入手机号");
            String password = r.need("password", "请输入密码");
            if (!password.equals(r.get("repassword"))) throw new StubServer.Fail("0", "密码输入不一致");
            if (StubServer.find(s.list("users"), "account", phone) != null) throw new StubServer.Fail("0", "该手机号已注册");
            checkCode(s, phone, r.need("verify", "请输入验证码"));
            newUser(s, phone, password);
            return null;
        });
        s.on("resetPassword", r -> {
            String phone = r.need("account", "请输入手机号");
            JsonObject u = StubServer.find(s.list("users"), "account", phone);
            if (u == null) throw new StubServer.Fail("0", "该手机号未注册");
            checkCode(s, phone, r.need("verifycode", "请输入验证码"));
            setPassword(u, r.need("password", "请输入新密码"));
            return null;
        });
        s.on("wxLogin", r -> {
            JsonObject wx = wechat(s, r.need("code", "授权失败"));
            JsonObject u = StubServer.find(s.list("users"), "wx_openid", wx.get("openid").getAsString());
            if (u == null) {
                // No account yet: the app goes on to bind a phone (BangDingPhoneActivity).
                return StubServer.obj("id", null, "token", null, "openid", wx.get("openid"), "unionid", wx.get("unionid"),
                        "account", null, "head_pic", wx.get("head_pic"), "nickname", wx.get("nickname"));
            }
            JsonObject out = session(u);
            out.add("openid", u.get("wx_openid"));
            out.add("account", u.get("account"));
            return out;
        });
        // threeLoginBindAccount and threeLoginBindAccount_v2 share one path: the WeChat form sends
        // openid and unionid, the other the id (m_id) of the third-party user without a phone.
        s.on("threeLoginBindAccount", r -> {
            String phone = r.need("account", "请输入手机号");
            String code = r.need("verifycode", "请输入验证码");
            JsonObject owner = StubServer.find(s.list("users"), "account", phone);
            if (r.get("openid").isEmpty()) {
                JsonObject u = StubServer.find(s.list("users"), "id", r.need("m_id", "用户不存在"));
                if (u == null) throw new StubServer.Fail("0", "用户不存在");
                if (owner != null && owner != u) throw new StubServer.Fail("0", "该手机号已被绑定");
                checkCode(s, phone, code);
                u.addProperty("account", phone);
                return null;
            }
            if (owner != null && owner.has("wx_openid") && !owner.get("wx_openid").isJsonNull()) {
                throw new StubServer.Fail("0", "该手机号已绑定其他微信");
            }
            checkCode(s, phone, code);
            JsonObject u = owner != null ? owner : newUser(s, phone, "");
            u.addProperty("wx_openid", r.get("openid"));
            u.addProperty("wx_unionid", r.get("unionid"));
            JsonObject out = session(u);
            out.add("openid", u.get("wx_openid"));
            out.add("account", u.get("account"));
            return out;
        });
        s.on("bindAccount", r -> {
            JsonObject u = r.user();
            String phone = r.need("account", "请填写新手机号");
            JsonObject owner = StubServer.find(s.list("users"), "account", phone);
            if (owner != null && owner != u) throw new StubServer.Fail("0", "该手机号已被绑定");
            checkCode(s, phone, r.need("verifycode", "请填写验证码"));
            u.addProperty("account", phone);
            return null;
        });
        s.on("setPassword", r -> {
            JsonObject u = r.user();
            String password = r.need("password", "请输入新密码");
            if (!password.equals(r.get("repassword"))) throw new StubServer.Fail("0", "密码输入不一致");
            setPassword(u, password);
            return null;
        });
        s.on("modPassword", r -> {
            JsonObject u = r.user();
            if (!u.get("password").getAsString().equals(r.need("old_password", "请输入旧密码"))) {
                throw new StubServer.Fail("0", "旧密码错误");
            }
            String password = r.need("password", "请输入新密码");
            if (!password.equals(r.get("repassword"))) throw new StubServer.Fail("0", "密码输入不一致");
            setPassword(u, password);
            return null;
        });
        s.on("bind_Wechat", r -> {
            JsonObject u = r.user();
            JsonObject wx = wechat(s, r.need("code", "授权失败"));
            JsonObject owner = StubServer.find(s.list("users"), "wx_openid", wx.get("openid").getAsString());
            if (owner != null && owner != u) throw new StubServer.Fail("0", "该微信已绑定其他账号");
            u.add("wx_openid", wx.get("openid"));
            u.add("wx_unionid", wx.get("unionid"));
            return StubServer.obj("unionid", u.get("wx_unionid"));
        });
        s.on("delmember", r -> {
            s.list("users").remove(r.user());
            return null;
        });
        s.on("uploadimage", r -> {
            JsonObject u = r.user();
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) throw new StubServer.Fail("0", "请选择图片");
            // The bytes are kept in memory; the address given back is the served stand-in avatar.
            s.list("uploads").add(StubServer.obj("id", StubServer.nextId(s.list("uploads")), "user_id", u.get("id"),
                    "data", Base64.getEncoder().encodeToString(file)));
            return StubServer.obj("savepath", "/files/avatar.png");
        });
        s.on("modBaseData", r -> {
            JsonObject u = r.user();
            u.addProperty("nickname", r.need("nickname", "请填写昵称"));
            u.addProperty("sex", r.need("sex", "请选择性别"));
            u.addProperty("birthday", r.need("birthday", "请选择生日日期"));
            // An address that this server made absolute is kept as the path it gave.
            if (r.p.containsKey("head_pic")) {
                u.addProperty("head_pic", r.get("head_pic").replaceFirst("^http://127\\.0\\.0\\.1:\\d+/files/", "/files/"));
            }
            for (String k : new String[]{"signature", "province_id", "city_id", "area_id", "addr", "detailed"}) {
                if (r.p.containsKey(k)) u.addProperty(k, r.get(k));
            }
            return null;
        });
    }

    /** A code sent to that phone must be given, once. */
    static void checkCode(StubServer s, String phone, String code) throws StubServer.Fail {
        if (!code.equals(s.smsCodes.get(phone))) throw new StubServer.Fail("0", "验证码错误");
        s.smsCodes.remove(phone);
    }

    /** The WeChat user that an authorization code stands for. */
    static JsonObject wechat(StubServer s, String code) throws StubServer.Fail {
        // The authorization code is only looked up in this server's own wechat list; it is not
        // exchanged with WeChat's OAuth service, so only codes listed there give a user, and any
        // other code fails with the authorization error.
        JsonObject wx = StubServer.find(s.list("wechat"), "code", code);
        if (wx == null) throw new StubServer.Fail("0", "微信授权失败");
        return wx;
    }

    static void setPassword(JsonObject u, String password) {
        u.addProperty("password", password);
        u.addProperty("is_setpwd", 1);
    }

    /** A new user; is_setpwd is 1 with a password, 2 without (the app's "set" or "change" password). */
    static JsonObject newUser(StubServer s, String phone, String password) {
        JsonObject u = StubServer.obj("id", StubServer.nextId(s.list("users")), "account", phone, "password", password,
                "nickname", "学员" + phone.substring(Math.max(0, phone.length() - 4)), "head_pic", "", "sex", "",
                "birthday", "", "signature", "", "addr", "", "province_id", "", "city_id", "", "area_id", "",
                "detailed", "", "is_setpwd", password.isEmpty() ? 2 : 1, "wx_openid", null, "wx_unionid", null);
        s.list("users").add(u);
        return u;
    }

    /** A new token for the user, and the login reply. */
    static JsonObject session(JsonObject u) {
        u.addProperty("token", UUID.randomUUID().toString());
        return StubServer.obj("id", u.get("id"), "token", u.get("token"), "unionid", u.get("wx_unionid"),
                "head_pic", u.get("head_pic"), "nickname", u.get("nickname"));
    }
}
