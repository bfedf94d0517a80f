/*
 * Registers the handlers called at launch and when the tabs open. Adverts, version and static
 * pages come straight from the data's objects. The index sorts courses into hot, VIP and free rows
 * and reuses ApiHome's live list and its top three ranking. Unread feedback, payment state and
 * practice totals are counted from the token user's own records.
 */
package com.belrobex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The endpoints that the start and the four tabs ask on opening. */
class ApiStart {
    static void register(StubServer s) {
        s.on("getAllAdvertList", r -> {
            JsonObject a = s.db.getAsJsonObject("adverts");
            return StubServer.obj("studyreport", StubServer.obj("status", a.get("studyreport")),
                    "start", a.get("start"), "user", a.get("user"), "course_detail", a.get("course_detail"));
        });
        s.on("updateAndroid", r -> s.db.get("version"));
        s.on("Privacys", r -> s.db.getAsJsonObject("pages").get("privacy"));
        s.on("register_agreement", r -> s.db.getAsJsonObject("pages").get("agreement"));
        s.on("aboutus", r -> s.db.getAsJsonObject("pages").get("about"));
        s.on("getmajor", r -> s.list("majors"));
        s.on("index_v2", r -> {
            JsonArray hot = new JsonArray(), vip = new JsonArray(), free = new JsonArray();
            for (JsonElement e : s.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject row = StubServer.obj("zuke_id", c.get("id"), "zu_pic", c.get("zu_pic"), "name", c.get("title"),
                        "price", c.get("price"), "num", c.get("num"), "type", c.get("is_live"));
                if (c.get("hot").getAsBoolean()) hot.add(row);
                if (c.get("vip").getAsBoolean()) vip.add(row);
                if (c.get("free").getAsBoolean()) free.add(row);
            }
            JsonArray rotation = new JsonArray();
            for (JsonElement e : s.list("articles")) rotation.add(StubServer.pick(e.getAsJsonObject(), "id", "title"));
            return StubServer.obj("banner", s.list("banners"), "rotation", rotation, "live", ApiHome.lives(s, null),
                    "audition", free, "hot", hot, "vip", vip, "top10", ApiHome.ranking(s, 3), "article", s.list("articles"),
                    "teacher", s.list("teachers"), "article_cate", s.list("article_cates"));
        });
        s.on("ke_cheng_index", r -> {
            JsonArray out = new JsonArray();
            String one = r.get("class_one"), two = r.get("class_two");
            int type = r.num("type", 0);
            for (JsonElement e : s.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (!one.isEmpty() && !one.equals(c.get("class_one").getAsString())) continue;
                if (!two.isEmpty() && !two.equals(c.get("class_two").getAsString())) continue;
                if (type == 1 && c.get("free").getAsBoolean() || type == 2 && !c.get("free").getAsBoolean()
                        || type == 3 && !c.get("vip").getAsBoolean()) continue;
                out.add(StubServer.pick(c, "id", "title", "zu_pic", "price", "num", "is_live"));
            }
            r.p.put("limit", r.get("pagesize"));
            return r.page(out);
        });
        s.on("memberCenter", r -> StubServer.pick(r.user(), "nickname", "head_pic", "account", "is_setpwd", "sex",
                "birthday", "signature", "addr", "province_id", "city_id", "area_id", "detailed"));
        s.on("status", r -> {
            String id = r.user().get("id").getAsString();
            int unread = 0;
            for (JsonElement e : StubServer.where(s.list("feedback"), "user_id", id)) {
                if (e.getAsJsonObject().get("msg_status").getAsInt() == 1) unread++;
            }
            return StubServer.obj("num", unread);
        });
        s.on("checkpaystatus", r -> {
            String id = r.user().get("id").getAsString();
            boolean paid = false;
            for (JsonElement e : StubServer.where(s.list("purchases"), "user_id", id)) {
                paid |= e.getAsJsonObject().get("course_id").getAsString().equals(r.get("id"));
            }
            return StubServer.obj("is_pay", paid ? "1" : "0");
        });
        s.on("Exercises_index_v2", r -> {
            // The figures follow from the user's submitted papers: questions answered, the rate right, the best mock score.
            int done = 0, right = 0, best = 0;
            for (JsonElement e : StubServer.where(s.list("paper_logs"), "user_id", r.user().get("id").getAsString())) {
                JsonObject l = e.getAsJsonObject();
                done += l.get("right_num").getAsInt() + l.get("error_num").getAsInt();
                right += l.get("right_num").getAsInt();
                if (l.get("type").getAsString().equals("2")) best = Math.max(best, l.get("score").getAsInt());
            }
            return StubServer.obj("total", String.valueOf(done), "proportion", String.valueOf(done == 0 ? 0 : right * 100 / done),
                    "score", String.valueOf(best));
        });
        s.on("courselist_v2", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("purchases"), "user_id", r.user().get("id").getAsString())) {
                JsonObject c = StubServer.find(s.list("courses"), "id", e.getAsJsonObject().get("course_id").getAsString());
                out.add(StubServer.obj("zuke_id", c.get("id"), "industry_id", c.get("class_two"), "level", c.get("vip").getAsBoolean() ? "2" : "1", "type", c.get("title")));
            }
            return out;
        });
    }
}
