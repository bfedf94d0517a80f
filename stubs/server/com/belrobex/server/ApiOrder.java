package com.belrobex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The endpoints of the orders, payment, coupons, addresses and invoices jobs. No payment completes
 * here: an order shows as bought only while the "purchases" list holds its user and course.
 */
class ApiOrder {
    static void register(StubServer s) {
        // ---- buying ----
        s.on("confirmOrder", r -> {
            String uid = r.user().get("id").getAsString();
            JsonObject c = course(s, r.need("zuke_id", "缺少课程"));
            JsonObject a = r.get("addr_id").isEmpty() ? defaultAddress(s, uid) : ownAddress(s, uid, r.get("addr_id"));
            return StubServer.obj("zu_pic", c.get("zu_pic"), "type", c.get("title"), "price", c.get("price"),
                    "agreement", s.db.get("buy_agreement"), "post_type", postType(s, c),
                    "coupon", String.valueOf(usable(s, uid, c).size()),
                    "address", a == null ? StubServer.obj("addr_id", null, "name", null, "mobile", null, "addr", null, "detailed", null)
                            : addressRow(s, a));
        });
        s.on("createOrder", r -> {
            String uid = r.user().get("id").getAsString();
            JsonObject c = course(s, r.need("zuke_id", "缺少课程"));
            if (bought(s, uid, c.get("id").getAsString())) throw new StubServer.Fail("0", "您已购买该课程");
            String payType = payType(r);
            String postType = postType(s, c);
            double price = Double.parseDouble(c.get("price").getAsString()), off = 0;
            JsonObject coupon = null;
            if (!r.get("coupon_id").isEmpty()) {
                coupon = StubServer.find(usable(s, uid, c), "id", r.get("coupon_id"));
                if (coupon == null) throw new StubServer.Fail("0", "优惠券不可用");
                off = Double.parseDouble(coupon.get("coupon_value").getAsString());
            }
            String truePrice = money(price - off);
            if (Math.abs(num(r.get("price")) - (price - off)) > 0.005) throw new StubServer.Fail("0", "订单金额有误");
            JsonObject o = StubServer.obj("id", StubServer.nextId(s.list("orders")), "user_id", uid, "course_id", c.get("id"),
                    "price", c.get("price"), "coupon_id", coupon == null ? "" : coupon.get("id"), "coupon_price", money(off),
                    "true_price", truePrice, "pay_type", payType, "cancelled", false, "post_type", postType,
                    "create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            o.addProperty("ordernum", "KC" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", o.get("id").getAsInt()));
            if (postType.equals("1")) {
                JsonObject a = r.get("addr_id").isEmpty() ? null : ownAddress(s, uid, r.get("addr_id"));
                if (a == null) throw new StubServer.Fail("0", "请选择收货地址");
                o.add("name", a.get("name"));
                o.add("mobile", a.get("mobile"));
                o.addProperty("addr", place(s, a.get("province_id").getAsString(), a.get("city_id").getAsString(), a.get("area_id").getAsString()));
                o.add("detailed", a.get("detailed"));
            } else {
                o.addProperty("name", r.need("name", "请填写姓名"));
                o.addProperty("mobile", r.need("mobile", "请填写电话"));
                o.addProperty("addr", place(s, r.need("province_id", "请选择（省市）"), r.get("city_id"), ""));
                o.addProperty("detailed", "");
            }
            if (coupon != null) coupon.addProperty("status", "2");
            s.list("orders").add(o);
            return payData(o, payType);
        });
        s.on("WechatPay", r -> {
            JsonObject o = StubServer.find(s.list("orders"), "id", r.need("order_id", "缺少订单"));
            if (o == null) throw new StubServer.Fail("0", "订单不存在");
            if (!status(s, o).equals("1")) throw new StubServer.Fail("0", "订单不是待付款状态");
            if (Math.abs(num(r.get("pay_price")) - num(o.get("true_price").getAsString())) > 0.005) {
                throw new StubServer.Fail("0", "支付金额有误");
            }
            String payType = payType(r);
            o.addProperty("pay_type", payType);
            return payData(o, payType);
        });

        // ---- my orders ----
        s.on("myorder", r -> {
            String uid = r.user().get("id").getAsString(), type = r.get("type");
            JsonArray out = new JsonArray();
            JsonArray mine = StubServer.where(s.list("orders"), "user_id", uid);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject o = mine.get(i).getAsJsonObject(), c = course(s, o.get("course_id").getAsString());
                String st = status(s, o);
                if (!type.isEmpty() && !type.equals("0") && !type.equals(st)) continue;
                out.add(StubServer.obj("id", o.get("id"), "ordernum", o.get("ordernum"), "title", c.get("title"),
                        "zu_pic", c.get("zu_pic"), "price", o.get("price"), "true_price", o.get("true_price"), "pay_status", st,
                        "parent_industry_id", c.get("class_one"), "level", "1", "create_time", o.get("create_time")));
            }
            r.p.put("limit", r.get("pagesize"));
            return r.page(out);
        });
        s.on("order_details", r -> {
            JsonObject o = ownOrder(s, r);
            JsonObject c = course(s, o.get("course_id").getAsString());
            return StubServer.obj("ordernum", o.get("ordernum"), "sub_title", c.get("title"), "pic", c.get("zu_pic"),
                    "price", o.get("price"), "coupon_price", o.get("coupon_price"), "true_price", o.get("true_price"),
                    "pay_type", o.get("pay_type").getAsString().equals("1") ? "微信支付" : "支付宝支付", "pay_status", status(s, o),
                    "post_type", o.get("post_type"), "verif_code", o.get("ordernum").getAsString().substring(o.get("ordernum").getAsString().length() - 6),
                    "name", o.get("name"), "mobile", o.get("mobile"), "addr", o.get("addr"), "detailed", o.get("detailed"),
                    "delivery_number", null, "create_time", o.get("create_time"), "prize_status", "0", "prize_url", "");
        });
        s.on("cancleorder", r -> {
            JsonObject o = ownOrder(s, r);
            if (!status(s, o).equals("1")) throw new StubServer.Fail("0", "只有待付款的订单可以取消");
            o.addProperty("cancelled", true);
            JsonObject coupon = StubServer.find(s.list("coupons"), "id", o.get("coupon_id").getAsString());
            if (coupon != null) coupon.addProperty("status", "1");
            return null;
        });

        // ---- coupons ----
        s.on("mycoupon", r -> {
            String uid = r.user().get("id").getAsString(), want = r.get("status");
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("coupons"), "user_id", uid)) {
                if (want.equals(couponStatus(e.getAsJsonObject()))) out.add(couponRow(e.getAsJsonObject()));
            }
            r.p.put("limit", r.get("pagesize"));
            return r.page(out);
        });
        s.on("usablecoupon", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : usable(s, r.user().get("id").getAsString(), course(s, r.need("zuke_id", "缺少课程")))) {
                out.add(couponRow(e.getAsJsonObject()));
            }
            return out;
        });

        // ---- addresses ----
        s.on("GetAddrList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("addresses"), "user_id", r.user().get("id").getAsString())) {
                out.add(addressRow(s, e.getAsJsonObject()));
            }
            r.p.put("limit", r.get("pagesize"));
            return r.page(out);
        });
        s.on("GetAddr", r -> {
            JsonObject a = ownAddress(s, r.user().get("id").getAsString(), r.get("addr_id"));
            if (a == null) throw new StubServer.Fail("0", "地址不存在");
            JsonObject out = addressRow(s, a);
            out.remove("addr_id");
            for (String k : new String[]{"province_id", "city_id", "area_id"}) out.add(k, a.get(k));
            return out;
        });
        s.on("InsertAddr", r -> {
            String uid = r.user().get("id").getAsString();
            JsonObject a = StubServer.obj("id", StubServer.nextId(s.list("addresses")), "user_id", uid);
            fillAddress(s, r, a);
            s.list("addresses").add(a);
            return null;
        });
        s.on("EditAddr", r -> {
            JsonObject a = ownAddress(s, r.user().get("id").getAsString(), r.get("addr_id"));
            if (a == null) throw new StubServer.Fail("0", "地址不存在");
            fillAddress(s, r, a);
            return null;
        });
        s.on("DelAddr", r -> {
            JsonObject a = ownAddress(s, r.user().get("id").getAsString(), r.get("addr_id"));
            if (a == null) throw new StubServer.Fail("0", "地址不存在");
            s.list("addresses").remove(a);
            return null;
        });
        s.on("SetDefaultAddr", r -> {
            String uid = r.user().get("id").getAsString();
            JsonObject a = ownAddress(s, uid, r.get("addr_id"));
            if (a == null) throw new StubServer.Fail("0", "地址不存在");
            for (JsonElement e : StubServer.where(s.list("addresses"), "user_id", uid)) e.getAsJsonObject().addProperty("is_default", "0");
            a.addProperty("is_default", "1");
            return null;
        });

        // ---- invoices ----
        s.on("openInvoice", r -> {
            JsonObject o = ownOrder(s, r);
            if (!status(s, o).equals("2")) throw new StubServer.Fail("0", "订单未支付，不能开票");
            String cType = r.get("c_type");
            if (!cType.equals("01") && !cType.equals("03")) throw new StubServer.Fail("0", "发票抬头类型有误");
            String header = r.need("header", "请填写发票抬头");
            if (cType.equals("01")) r.need("tax_num", "请填写纳税人识别号");
            JsonObject inv = StubServer.find(s.list("invoices"), "order_id", o.get("id").getAsString());
            String st = "1";
            if (inv != null) {
                if (inv.get("status").getAsString().matches("[13]")) throw new StubServer.Fail("0", "发票正在处理中");
                st = "3";
                s.list("invoices").remove(inv);
            }
            s.list("invoices").add(StubServer.obj("order_id", o.get("id"), "user_id", o.get("user_id"), "status", st,
                    "c_type", cType, "header", header, "tax_num", cType.equals("01") ? r.get("tax_num") : "",
                    "c_addr", r.get("c_addr"), "bank", r.get("bank"), "bank_account", r.get("bank_account"), "c_tel", r.get("c_tel"),
                    "money", o.get("true_price"), "applytime", LocalDate.now().toString(), "pdf_url", ""));
            return null;
        });
        s.on("orderInvoice", r -> {
            JsonObject o = ownOrder(s, r);
            JsonObject inv = StubServer.find(s.list("invoices"), "order_id", o.get("id").getAsString());
            if (inv == null) throw new StubServer.Fail("0", "该订单暂无发票");
            return StubServer.pick(inv, "status", "c_type", "header", "tax_num", "money", "applytime", "pdf_url");
        });
    }

    static JsonObject course(StubServer s, String id) throws StubServer.Fail {
        JsonObject c = StubServer.find(s.list("courses"), "id", id);
        if (c == null) throw new StubServer.Fail("0", "课程不存在");
        return c;
    }

    /** "1": the course ships a parcel to an address; "0": the buyer gives a name, a phone and a region. */
    static String postType(StubServer s, JsonObject c) {
        JsonObject t = StubServer.find(s.list("order_terms"), "course_id", c.get("id").getAsString());
        return t == null ? "0" : t.get("post_type").getAsString();
    }

    static boolean bought(StubServer s, String uid, String courseId) {
        for (JsonElement e : StubServer.where(s.list("purchases"), "user_id", uid)) {
            if (e.getAsJsonObject().get("course_id").getAsString().equals(courseId)) return true;
        }
        return false;
    }

    /** "1" waiting for payment, "2" bought (its purchase is on the list), "3" cancelled. */
    static String status(StubServer s, JsonObject o) {
        if (o.get("cancelled").getAsBoolean()) return "3";
        return bought(s, o.get("user_id").getAsString(), o.get("course_id").getAsString()) ? "2" : "1";
    }

    static JsonObject ownOrder(StubServer s, StubServer.Req r) throws StubServer.Fail {
        JsonObject o = StubServer.find(s.list("orders"), "id", r.need("order_id", "缺少订单"));
        if (o == null || !o.get("user_id").getAsString().equals(r.user().get("id").getAsString())) {
            throw new StubServer.Fail("0", "订单不存在");
        }
        return o;
    }

    static String payType(StubServer.Req r) throws StubServer.Fail {
        String t = r.get("pay_type");
        if (!t.equals("1") && !t.equals("2")) throw new StubServer.Fail("0", "请选择支付方式");
        return t;
    }

    /** What the payment client needs to start paying the order: WeChat's request fields or Alipay's order string. */
    static JsonObject payData(JsonObject o, String payType) {
        String no = o.get("ordernum").getAsString();
        // The sign here is the hex of a Java hashCode of the order number and price, and noncestr
        // is the hex of the order number's hashCode. WeChat Pay expects the sign to be a digest of
        // the request fields made with the merchant's key, so the WeChat client will not start a
        // real payment from these fields.
        if (payType.equals("1")) {
            return StubServer.obj("partnerid", "1900000109", "prepayid", "wx" + no, "package_value", "Sign=WXPay",
                    "noncestr", Integer.toHexString(no.hashCode()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Integer.toHexString((no + o.get("true_price").getAsString()).hashCode()).toUpperCase());
        }
        // The string carries only the order number, amount and course id, with no app id, method
        // or signature. Alipay's client needs an order string signed by the merchant, so it will
        // not pay with this one.
        return StubServer.obj("pay_string", "out_trade_no=" + no + "&total_amount=" + o.get("true_price").getAsString()
                + "&subject=" + o.get("course_id").getAsString());
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** "1" unused, "2" used, "3" expired (past its end date and not used). */
    static String couponStatus(JsonObject c) {
        if (c.get("status").getAsString().equals("2")) return "2";
        return LocalDate.parse(c.get("end_time").getAsString()).isBefore(LocalDate.now()) ? "3" : "1";
    }

    /** The user's unused coupons that the course's price reaches. */
    static JsonArray usable(StubServer s, String uid, JsonObject course) {
        JsonArray out = new JsonArray();
        double price = Double.parseDouble(course.get("price").getAsString());
        for (JsonElement e : StubServer.where(s.list("coupons"), "user_id", uid)) {
            JsonObject c = e.getAsJsonObject();
            if (couponStatus(c).equals("1") && price >= Double.parseDouble(c.get("min_price").getAsString())) out.add(c);
        }
        return out;
    }

    static JsonObject couponRow(JsonObject c) {
        return StubServer.obj("coupon_id", c.get("id"), "coupon_value", c.get("coupon_value"), "title", c.get("title"),
                "end_time", c.get("end_time"));
    }

    static JsonObject ownAddress(StubServer s, String uid, String id) {
        JsonObject a = StubServer.find(s.list("addresses"), "id", id);
        return a != null && a.get("user_id").getAsString().equals(uid) ? a : null;
    }

    /** The user's default address, else the first one, else null. */
    static JsonObject defaultAddress(StubServer s, String uid) {
        JsonArray mine = StubServer.where(s.list("addresses"), "user_id", uid);
        JsonObject a = StubServer.find(mine, "is_default", "1");
        return a != null || mine.size() == 0 ? a : mine.get(0).getAsJsonObject();
    }

    static JsonObject addressRow(StubServer s, JsonObject a) {
        return StubServer.obj("addr_id", a.get("id"), "name", a.get("name"), "mobile", a.get("mobile"),
                "addr", place(s, a.get("province_id").getAsString(), a.get("city_id").getAsString(), a.get("area_id").getAsString()),
                "detailed", a.get("detailed"), "is_default", a.get("is_default"));
    }

    static void fillAddress(StubServer s, StubServer.Req r, JsonObject a) throws StubServer.Fail {
        a.addProperty("name", r.need("name", "请输入姓名"));
        a.addProperty("mobile", r.need("mobile", "请输入手机号"));
        String p = r.need("province_id", "请选择地区");
        if (place(s, p, r.get("city_id"), r.get("area_id")).isEmpty()) throw new StubServer.Fail("0", "请选择地区");
        a.addProperty("province_id", p);
        a.addProperty("city_id", r.get("city_id"));
        a.addProperty("area_id", r.get("area_id"));
        a.addProperty("detailed", r.need("detailed", "请输入详细地址"));
        String def = r.get("is_default").equals("1") ? "1" : "0";
        if (def.equals("1")) {
            for (JsonElement e : StubServer.where(s.list("addresses"), "user_id", a.get("user_id").getAsString())) {
                e.getAsJsonObject().addProperty("is_default", "0");
            }
        }
        a.addProperty("is_default", def);
    }

    private static JsonArray regions;

    /** The names of a province, city and district by the codes of the city picker's data; "" for an unknown province. */
    static String place(StubServer s, String province, String city, String area) {
        if (regions == null) {
            try {
                regions = JsonParser.parseString(new String(Files.readAllBytes(new File(s.root, "../citypicker/citypicker/cities.json").toPath()),
                        StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("provinces");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        StringBuilder out = new StringBuilder();
        JsonArray level = regions;
        for (String id : new String[]{province, city, area}) {
            JsonObject hit = level == null ? null : StubServer.find(level, "id", id);
            if (hit == null) break;
            out.append(hit.get("name").getAsString());
            level = hit.has("cityList") ? hit.getAsJsonArray("cityList") : null;
        }
        return out.toString();
    }
}
