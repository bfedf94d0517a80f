package com.belrobex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** The endpoints of the course pages, videos, reviews, notes, materials and downloads jobs. */
class ApiCourse {
    static final String[] STARS = {"one", "two", "three", "four", "five"};

    static void register(StubServer s) {
        s.on("course_detail", r -> {
            JsonObject c = course(s, r.get("id"));
            JsonObject u = optUser(s, r);
            String uid = u == null ? "" : u.get("id").getAsString();
            JsonObject info = StubServer.find(s.list("course_info"), "course_id", c.get("id").getAsString());
            JsonObject purchase = purchase(s, uid, c.get("id").getAsString());
            JsonObject last = null;
            for (JsonElement e : StubServer.where(s.list("history"), "user_id", uid)) {
                if (e.getAsJsonObject().get("zuke_id").getAsString().equals(c.get("id").getAsString())) last = e.getAsJsonObject();
            }
            boolean reviewed = false;
            for (JsonElement e : StubServer.where(s.list("reviews"), "user_id", uid)) {
                reviewed |= e.getAsJsonObject().get("course_id").equals(c.get("id"));
            }
            boolean collected = false;
            for (JsonElement e : StubServer.where(s.list("collections"), "user_id", uid)) {
                collected |= e.getAsJsonObject().get("course_id").equals(c.get("id"));
            }
            return StubServer.obj("type", c.get("title"), "zu_pic", c.get("zu_pic"), "price", c.get("price"), "num", c.get("num"),
                    "desc", info.get("desc"), "teacher_name", info.get("teacher_name"), "is_live", c.get("is_live"),
                    "is_pay", purchase != null ? 1 : 2, "upload_ppt", info.get("upload_ppt"), "industry_id", c.get("class_two").getAsInt(),
                    "ebook_num", StubServer.where(s.list("course_ebooks"), "course_id", c.get("id").getAsString()).size(),
                    "evaluateStatus", reviewed ? 1 : 2, "is_audition", info.get("is_audition"), "collection", collected ? 1 : 0,
                    "last_course_id", last == null ? "" : last.get("course_id").getAsString(),
                    "pay_order_id", purchase == null ? "" : orderId(purchase), "contents", contents(s, uid, c.get("id").getAsString()));
        });
        s.on("addhistroy", r -> {
            String uid = r.user().get("id").getAsString();
            String zuke = course(s, r.get("zuke_id")).get("id").getAsString();
            JsonObject lesson = lesson(s, zuke, r.get("course_id"));
            JsonArray h = s.list("history");
            for (int i = h.size() - 1; i >= 0; i--) {
                JsonObject o = h.get(i).getAsJsonObject();
                if (o.get("user_id").getAsString().equals(uid) && o.get("zuke_id").getAsString().equals(zuke)) h.remove(i);
            }
            h.add(StubServer.obj("user_id", uid, "zuke_id", zuke, "course_id", lesson.get("id"), "time", now()));
            return null;
        });
        s.on("sub_study_situation", r -> {
            String uid = r.user().get("id").getAsString();
            String zuke = course(s, r.need("zuke_id", "参数错误")).get("id").getAsString();
            complete(s, uid, zuke, lesson(s, zuke, r.need("course_id", "参数错误")).get("id").getAsString());
            return null;
        });
        s.on("sub_cache_study_situation", r -> {
            String uid = r.user().get("id").getAsString();
            JsonArray done;
            try {
                done = JsonParser.parseString(r.need("data", "参数错误")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new StubServer.Fail("0", "参数错误");
            }
            for (JsonElement e : done) {
                String zuke = course(s, e.getAsJsonObject().get("zuke_id").getAsString()).get("id").getAsString();
                complete(s, uid, zuke, lesson(s, zuke, e.getAsJsonObject().get("course_id").getAsString()).get("id").getAsString());
            }
            return null;
        });
        s.on("KeChengcollection", r -> {
            String uid = r.user().get("id").getAsString();
            String cid = course(s, r.get("id")).get("id").getAsString();
            JsonArray list = s.list("collections");
            for (int i = 0; i < list.size(); i++) {
                JsonObject o = list.get(i).getAsJsonObject();
                if (o.get("user_id").getAsString().equals(uid) && o.get("course_id").getAsString().equals(cid)) {
                    list.remove(i);
                    throw new Done("取消收藏");
                }
            }
            list.add(StubServer.obj("user_id", uid, "course_id", cid, "time", now()));
            throw new Done("收藏成功");
        });
        s.on("arrangementCache", r -> {
            // The downloads tree that the app keeps: the one it sent, with this video added under its course and chapter.
            JsonArray tree;
            try {
                tree = r.get("cachedata").isEmpty() ? new JsonArray() : JsonParser.parseString(r.get("cachedata")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new StubServer.Fail("0", "参数错误");
            }
            String cid = course(s, r.get("course_id")).get("id").getAsString();
            JsonObject lesson = StubServer.find(StubServer.where(s.list("lessons"), "course_id", cid), "video_id", r.get("video_id"));
            if (lesson == null) throw new StubServer.Fail("0", "视频不存在");
            JsonObject c = null;
            for (JsonElement e : tree) if (e.getAsJsonObject().get("course_id").getAsString().equals(cid)) c = e.getAsJsonObject();
            if (c == null) {
                c = StubServer.obj("course_id", cid, "course_title", r.get("course_title"), "course_pic", r.get("course_pic"),
                        "course_teacher", r.get("course_teacher"), "video_num", "0", "child", new JsonArray());
                tree.add(c);
            }
            JsonObject sub = null;
            for (JsonElement e : c.getAsJsonArray("child")) {
                if (e.getAsJsonObject().get("subject_title").getAsString().equals(lesson.get("chapter").getAsString())) sub = e.getAsJsonObject();
            }
            if (sub == null) {
                sub = StubServer.obj("subject_title", lesson.get("chapter"), "child", new JsonArray());
                c.getAsJsonArray("child").add(sub);
            }
            if (StubServer.find(sub.getAsJsonArray("child"), "video_id", r.get("video_id")) == null) {
                sub.getAsJsonArray("child").add(StubServer.obj("video_id", r.get("video_id"), "video_title", lesson.get("name"),
                        "format", ".mp4", "download_status", "0", "total_size", String.valueOf(StubServer.VIDEO_SIZE),
                        "complete_size", "0", "ifcheck", false));
            }
            int n = 0;
            for (JsonElement e : c.getAsJsonArray("child")) n += e.getAsJsonObject().getAsJsonArray("child").size();
            c.addProperty("video_num", String.valueOf(n));
            return tree;
        });
        s.on("getEvaluateKeyword", r -> {
            r.user();
            JsonObject k = s.db.getAsJsonObject("evaluate_keywords"), out = new JsonObject();
            for (String star : STARS) {
                JsonArray words = new JsonArray();
                for (JsonElement e : k.getAsJsonArray(star)) words.add(StubServer.obj("keyword", e, "check", false));
                out.add(star, words);
            }
            return out;
        });
        s.on("course_detail_evaluate", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : reversed(StubServer.where(s.list("reviews"), "course_id", course(s, r.get("id")).get("id").getAsString()))) {
                JsonObject v = e.getAsJsonObject();
                JsonObject u = StubServer.find(s.list("users"), "id", v.get("user_id").getAsString());
                out.add(StubServer.obj("nickname", u.get("nickname"), "head_pic", u.get("head_pic"), "star", v.get("star"),
                        "content", v.get("content"), "create_time", v.get("create_time")));
            }
            return pageBySize(r, out);
        });
        s.on("order_comment", r -> {
            String uid = r.user().get("id").getAsString();
            String order = r.need("order_id", "订单不存在");
            JsonObject p = null;
            for (JsonElement e : StubServer.where(s.list("purchases"), "user_id", uid)) {
                if (orderId(e.getAsJsonObject()).equals(order)) p = e.getAsJsonObject();
            }
            if (p == null) throw new StubServer.Fail("0", "订单不存在");
            int star = r.num("star", 0);
            if (star < 1 || star > 5) throw new StubServer.Fail("0", "请选择评分");
            String content = r.need("content", "请输入评价内容");
            String keyword = r.need("keyword", "请选择评价标签");
            String cid = p.get("course_id").getAsString();
            for (JsonElement e : StubServer.where(s.list("reviews"), "user_id", uid)) {
                if (e.getAsJsonObject().get("course_id").getAsString().equals(cid)) throw new StubServer.Fail("0", "已评价");
            }
            s.list("reviews").add(StubServer.obj("id", StubServer.nextId(s.list("reviews")), "course_id", cid, "user_id", uid,
                    "star", String.valueOf(star), "content", content, "keyword", keyword, "create_time", now()));
            throw new Done("评价成功");
        });
        s.on("course_detail_note", r -> {
            String uid = r.user().get("id").getAsString();
            String cid = course(s, r.get("id")).get("id").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : reversed(StubServer.where(s.list("notes"), "user_id", uid))) {
                JsonObject n = e.getAsJsonObject();
                if (!n.get("course_id").getAsString().equals(cid)) continue;
                out.add(StubServer.obj("name", lesson(s, cid, n.get("lesson_id").getAsString()).get("name"),
                        "notes", n.get("notes"), "create_time", n.get("create_time")));
            }
            return pageBySize(r, out);
        });
        s.on("note", r -> {
            String uid = r.user().get("id").getAsString();
            String cid = course(s, r.get("id")).get("id").getAsString();
            String lid = lesson(s, cid, r.need("course_id", "请选择课时")).get("id").getAsString();
            String text = r.need("notes", "请输入笔记内容");
            s.list("notes").add(StubServer.obj("id", StubServer.nextId(s.list("notes")), "course_id", cid, "lesson_id", lid,
                    "user_id", uid, "notes", text, "create_time", now()));
            throw new Done("提交成功");
        });
        s.on("course_detail_solving", r -> {
            String uid = r.user().get("id").getAsString();
            String cid = course(s, r.get("id")).get("id").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : reversed(StubServer.where(s.list("questions"), "user_id", uid))) {
                JsonObject q = e.getAsJsonObject();
                if (!q.get("course_id").getAsString().equals(cid)) continue;
                out.add(StubServer.pick(q, "title", "reply", "create_time"));
            }
            return pageBySize(r, out);
        });
        s.on("problem", r -> {
            String uid = r.user().get("id").getAsString();
            String cid = course(s, r.get("id")).get("id").getAsString();
            String lid = lesson(s, cid, r.need("course_id", "请选择课时")).get("id").getAsString();
            String title = r.need("title", "请输入问题");
            s.list("questions").add(StubServer.obj("id", StubServer.nextId(s.list("questions")), "course_id", cid, "lesson_id", lid,
                    "user_id", uid, "title", title, "reply", "", "create_time", now()));
            throw new Done("提交成功");
        });
        s.on("courseware", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("course_wares"), "course_id", course(s, r.get("id")).get("id").getAsString())) {
                out.add(StubServer.pick(e.getAsJsonObject(), "name", "url"));
            }
            return out;
        });
        s.on("courseware_v2", r -> groups(s.list("course_wares"), course(s, r.get("id")).get("id").getAsString()));
        s.on("course_ebook", r -> groups(s.list("course_ebooks"), course(s, r.get("id")).get("id").getAsString()));
    }

    /** A success whose message the app reads (its beans check the message, not the data). */
    static class Done extends StubServer.Fail {
        Done(String message) {
            super("1", message);
        }
    }

    static JsonObject course(StubServer s, String id) throws StubServer.Fail {
        JsonObject c = StubServer.find(s.list("courses"), "id", id);
        if (c == null) throw new StubServer.Fail("0", "课程不存在");
        return c;
    }

    static JsonObject lesson(StubServer s, String courseId, String id) throws StubServer.Fail {
        JsonObject l = StubServer.find(StubServer.where(s.list("lessons"), "course_id", courseId), "id", id);
        if (l == null) throw new StubServer.Fail("0", "课时不存在");
        return l;
    }

    static JsonObject optUser(StubServer s, StubServer.Req r) {
        return r.token == null ? null : StubServer.find(s.list("users"), "token", r.token);
    }

    static JsonObject purchase(StubServer s, String uid, String courseId) {
        for (JsonElement e : StubServer.where(s.list("purchases"), "user_id", uid)) {
            if (e.getAsJsonObject().get("course_id").getAsString().equals(courseId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The order of a purchase: its order_id, or its course's id when the purchase names none. */
    static String orderId(JsonObject purchase) {
        return purchase.has("order_id") ? purchase.get("order_id").getAsString() : "c" + purchase.get("course_id").getAsString();
    }

    static void complete(StubServer s, String uid, String zuke, String lessonId) {
        for (JsonElement e : StubServer.where(s.list("study"), "user_id", uid)) {
            if (e.getAsJsonObject().get("lesson_id").getAsString().equals(lessonId)) return;
        }
        s.list("study").add(StubServer.obj("user_id", uid, "zuke_id", zuke, "lesson_id", lessonId, "time", now()));
    }

    /** The course's chapters with their lessons, each with the user's completion and its live (all null for a video lesson). */
    static JsonArray contents(StubServer s, String uid, String courseId) {
        Map<String, JsonObject> chapters = new LinkedHashMap<>();
        for (JsonElement e : StubServer.where(s.list("lessons"), "course_id", courseId)) {
            JsonObject l = e.getAsJsonObject();
            JsonObject ch = chapters.get(l.get("chapter_id").getAsString());
            if (ch == null) {
                ch = StubServer.obj("id", l.get("chapter_id"), "name", l.get("chapter"), "course_list", new JsonArray());
                chapters.put(l.get("chapter_id").getAsString(), ch);
            }
            boolean done = false;
            for (JsonElement d : StubServer.where(s.list("study"), "user_id", uid)) {
                done |= d.getAsJsonObject().get("lesson_id").equals(l.get("id"));
            }
            ch.getAsJsonArray("course_list").add(StubServer.obj("id", l.get("id"), "name", l.get("name"), "type", l.get("type"),
                    "course_type", l.get("course_type"), "encryptionid", l.get("video_id"), "ppt_url", l.get("ppt_url"),
                    "time", l.get("time"), "is_complete", done ? "1" : "0", "complete_time", l.get("complete_time"),
                    "live", StubServer.obj("live_id", l.get("live_id"), "room_id", l.get("room_id"), "record_id", l.get("record_id"),
                            "live_status", l.get("live_status"), "start_time", l.get("start_time"))));
        }
        JsonArray out = new JsonArray();
        for (JsonObject ch : chapters.values()) out.add(ch);
        return out;
    }

    /** Materials grouped by their "group" name, in the order they first appear. */
    static JsonArray groups(JsonArray all, String courseId) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : StubServer.where(all, "course_id", courseId)) {
            JsonObject m = e.getAsJsonObject();
            JsonObject g = groups.get(m.get("group").getAsString());
            if (g == null) {
                g = StubServer.obj("name", m.get("group"), "list", new JsonArray());
                groups.put(m.get("group").getAsString(), g);
            }
            g.getAsJsonArray("list").add(StubServer.pick(m, "name", "ext", "url"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) out.add(g);
        return out;
    }

    static JsonArray pageBySize(StubServer.Req r, JsonArray all) {
        r.p.put("limit", r.get("pagesize"));
        return r.page(all);
    }

    static JsonArray reversed(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) out.add(a.get(i));
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
