/*
 * Registers the handlers for search, article lists, live lessons and the course ranking on the
 * given StubServer. Each reply row is built from the server's in-memory "courses", "articles" and
 * "lessons" lists. Articles are ordered newest first by comparing add_time as strings. Paged
 * replies copy "pagesize" into "limit" before calling page. ApiStart's home handler reuses lives
 * and ranking.
 */
package com.belrobex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The endpoints of the home tab, search, articles, live and ranking jobs. */
class ApiHome {
    static void register(StubServer s) {
        s.on("search", r -> {
            String key = r.get("keyword"), type = r.get("type");
            JsonArray courses = new JsonArray(), articles = new JsonArray();
            for (JsonElement e : s.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("title").getAsString().contains(key)) {
                    courses.add(StubServer.obj("zuke_id", c.get("id"), "zu_pic", c.get("zu_pic"), "name", c.get("title"),
                            "price", c.get("price"), "num", c.get("num")));
                }
            }
            for (JsonElement e : newestFirst(s.list("articles"))) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("title").getAsString().contains(key)) {
                    JsonObject cate = StubServer.find(s.list("article_cates"), "id", a.get("cate").getAsString());
                    articles.add(StubServer.obj("id", a.get("id"), "title", a.get("title"),
                            "cate_name", cate == null ? "" : cate.get("name"), "add_time", a.get("add_time")));
                }
            }
            r.p.put("limit", r.get("pagesize"));
            // An empty page is sent as null: the screen reads null as "no more".
            JsonArray coursePage = type.equals("2") ? new JsonArray() : r.page(courses);
            JsonArray articlePage = type.equals("1") ? new JsonArray() : r.page(articles);
            return StubServer.obj("course", coursePage.size() == 0 ? null : coursePage,
                    "article", articlePage.size() == 0 ? null : articlePage);
        });
        s.on("getarticlelist", r -> {
            String cate = r.get("cate_id"), key = r.get("keyword");
            boolean hot = r.get("is_hot").equals("1");
            JsonArray out = new JsonArray();
            for (JsonElement e : newestFirst(s.list("articles"))) {
                JsonObject a = e.getAsJsonObject();
                if (hot && !a.get("is_hot").getAsString().equals("1")) continue;
                if (!cate.isEmpty() && !cate.equals(a.get("cate").getAsString())) continue;
                if (!a.get("title").getAsString().contains(key)) continue;
                out.add(StubServer.pick(a, "id", "title", "add_time"));
            }
            r.p.put("limit", r.get("pagesize"));
            return r.page(out);
        });
        s.on("highQualityLive", r -> lives(s, null));
        s.on("Mylive", r -> {
            String id = r.user().get("id").getAsString();
            r.p.put("limit", r.get("pagesize"));
            return r.page(lives(s, id));
        });
        s.on("TopList", r -> ranking(s, 10));
    }

    /**
     * The rows of the live lessons not started ("1") or on now ("2"), of every course, or with a user id only of the
     * courses that user bought: "course_id" is the lesson's id, "type" the title of its course.
     */
    static JsonArray lives(StubServer s, String uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("lessons")) {
            JsonObject l = e.getAsJsonObject();
            String status = l.has("live_status") ? l.get("live_status").getAsString() : "";
            if (!status.equals("1") && !status.equals("2")) continue;
            if (uid != null && ApiCourse.purchase(s, uid, l.get("course_id").getAsString()) == null) continue;
            JsonObject c = StubServer.find(s.list("courses"), "id", l.get("course_id").getAsString());
            out.add(StubServer.obj("zuke_id", l.get("course_id"), "course_id", l.get("id"), "room_id", l.get("room_id"),
                    "zu_pic", c.get("zu_pic"), "name", l.get("name"), "start_time", l.get("start_time"), "live_status", status,
                    "type", c.get("title")));
        }
        return out;
    }

    /** The courses with the most buyers first, at most max of them; "type" is the course's title. */
    static JsonArray ranking(StubServer s, int max) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.list("courses")) all.add(e.getAsJsonObject());
        all.sort((a, b) -> b.get("num").getAsInt() - a.get("num").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonObject c : all.subList(0, Math.min(max, all.size()))) {
            out.add(StubServer.obj("zuke_id", c.get("id"), "zu_pic", c.get("zu_pic"), "type", c.get("title"),
                    "price", c.get("price"), "num", c.get("num")));
        }
        return out;
    }

    static JsonArray newestFirst(JsonArray list) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : list) all.add(e);
        all.sort((a, b) -> b.getAsJsonObject().get("add_time").getAsString()
                .compareTo(a.getAsJsonObject().get("add_time").getAsString()));
        JsonArray out = new JsonArray();
        for (JsonElement e : all) out.add(e);
        return out;
    }
}
