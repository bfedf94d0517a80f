/*
 * Registers the handlers for a user's courses, favourites, lesson notes and questions, feedback
 * threads and help articles; each resolves the token user through r.user() and reads or edits the
 * server's lists. own returns a record by id only when its user_id matches that user, and
 * otherwise fails with the given message, so the delete, read and send handlers share one
 * ownership check. Lists come newest first by descending numeric id and are paged after "limit" is
 * set from "pagesize". A new feedback is stored together with its content as the thread's first
 * message, with from 1. Type 2 favourites are answered by the question bank's own route.
 */
package com.belrobex.server;

import com.belrobex.belrobex.net.okhttputils.URL;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The endpoints of the me tab, feedback and help jobs. */
class ApiMe {
    /** The labels of a course's is_live, as the app reads it: "1" recorded, "2" recorded and live, "3" live. */
    static final String[] LIVE_LABELS = {"录播", "录播+直播", "直播"};

    static void register(StubServer s) {
        s.on("Mycourse", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("purchases"), "user_id", uid(r))) {
                JsonObject c = StubServer.find(s.list("courses"), "id", e.getAsJsonObject().get("course_id").getAsString());
                if (c != null) out.add(course(c));
            }
            return pageSize(r, out);
        });
        // Two callers: the favourite courses (type 1, MyShouCangListActivity) and the favourite
        // questions of the question bank (type 2, ThreeFragment).
        s.on("collection", r -> {
            String type = r.get("type");
            if (type.equals("1")) {
                JsonArray out = new JsonArray();
                for (JsonElement e : StubServer.where(s.list("collections"), "user_id", uid(r))) {
                    JsonObject c = StubServer.find(s.list("courses"), "id", e.getAsJsonObject().get("course_id").getAsString());
                    if (c != null) out.add(course(c));
                }
                return pageSize(r, out);
            }
            if (type.equals("2")) {
                // The same list as the question bank's own favourites (ShouCangListActivity).
                return s.routes.get(StubServer.norm(URL.ti_ku_collection.substring(URL.baseUrl.length()))).handle(r);
            }
            throw new StubServer.Fail("0", "收藏类型错误");
        });

        s.on("my_course_note", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject n : newestFirst(StubServer.where(s.list("notes"), "user_id", uid(r)))) {
                JsonObject row = lessonRow(s, n);
                row.add("notes", n.get("notes"));
                out.add(row);
            }
            return pageSize(r, out);
        });
        s.on("del_course_note", r -> {
            s.list("notes").remove(own(s, r, "notes", "note_id", "笔记不存在"));
            return null;
        });
        s.on("my_course_problem", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : newestFirst(StubServer.where(s.list("questions"), "user_id", uid(r)))) {
                JsonObject row = lessonRow(s, p);
                row.add("title", p.get("title"));
                row.addProperty("reply", p.has("reply") && !p.get("reply").isJsonNull() ? p.get("reply").getAsString() : "");
                out.add(row);
            }
            return pageSize(r, out);
        });
        s.on("del_course_problem", r -> {
            s.list("questions").remove(own(s, r, "questions", "problem_id", "问题不存在"));
            return null;
        });

        // A new suggestion or complaint: from the feedback menu's screens (Feedback) and from the
        // feedback form of the me tab (submit).
        s.on("Feedback", r -> newFeedback(s, r));
        s.on("submit", r -> newFeedback(s, r));
        s.on("list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : newestFirst(StubServer.where(s.list("feedback"), "user_id", uid(r)))) {
                out.add(StubServer.obj("feedback_id", f.get("id"), "type", f.get("type"), "content", f.get("content"),
                        "time", f.get("time"), "msg_status", f.get("msg_status")));
            }
            return pageSize(r, out);
        });
        // The thread of one feedback, newest first by pages; reading it marks the replies read.
        s.on("msgDetails", r -> {
            JsonObject f = own(s, r, "feedback", "feedback_id", "反馈不存在");
            f.addProperty("msg_status", 0);
            JsonArray out = new JsonArray();
            for (JsonObject m : newestFirst(StubServer.where(s.list("feedback_msgs"), "feedback_id", f.get("id").getAsString()))) {
                out.add(msg(m));
            }
            return pageSize(r, out);
        });
        s.on("sendMsg", r -> {
            JsonObject f = own(s, r, "feedback", "feedback_id", "反馈不存在");
            return msg(addMsg(s, f.get("id").getAsString(), 1, r.need("content", "不能发送空消息")));
        });
        s.on("delFeedback", r -> {
            JsonObject f = own(s, r, "feedback", "feedback_id", "反馈不存在");
            s.list("feedback").remove(f);
            for (JsonElement m : StubServer.where(s.list("feedback_msgs"), "feedback_id", f.get("id").getAsString())) {
                s.list("feedback_msgs").remove(m);
            }
            return null;
        });

        s.on("helpCenter", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("help")) {
                JsonArray child = new JsonArray();
                for (JsonElement a : e.getAsJsonObject().getAsJsonArray("child")) {
                    child.add(StubServer.pick(a.getAsJsonObject(), "id", "title"));
                }
                out.add(StubServer.obj("name", e.getAsJsonObject().get("name"), "child", child));
            }
            return out;
        });
        s.on("helpDetail", r -> {
            r.user();
            String id = r.need("id", "缺少文章id");
            for (JsonElement e : s.list("help")) {
                JsonObject a = StubServer.find(e.getAsJsonObject().getAsJsonArray("child"), "id", id);
                if (a != null) return StubServer.pick(a, "title", "content");
            }
            throw new StubServer.Fail("0", "文章不存在");
        });
    }

    static String uid(StubServer.Req r) throws StubServer.Fail {
        return r.user().get("id").getAsString();
    }

    /** The page that "page" and "pagesize" ask for. */
    static JsonArray pageSize(StubServer.Req r, JsonArray all) {
        r.p.put("limit", r.get("pagesize"));
        return r.page(all);
    }

    static JsonObject course(JsonObject c) {
        return StubServer.obj("kecheng_id", c.get("id"), "zu_pic", c.get("zu_pic"), "name", c.get("title"),
                "price", c.get("price"), "type", LIVE_LABELS[c.get("is_live").getAsInt() - 1]);
    }

    /** The record of the list whose id the parameter names, if it is the token user's. */
    static JsonObject own(StubServer s, StubServer.Req r, String list, String param, String missing) throws StubServer.Fail {
        String user = uid(r);
        JsonObject o = StubServer.find(s.list(list), "id", r.need(param, missing));
        if (o == null || !o.get("user_id").getAsString().equals(user)) throw new StubServer.Fail("0", missing);
        return o;
    }

    static java.util.List<JsonObject> newestFirst(JsonArray a) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        out.sort((x, y) -> Integer.compare(y.get("id").getAsInt(), x.get("id").getAsInt()));
        return out;
    }

    /** A note's or question's row head: its id, the course's title as its type, the lesson's name and the time. */
    static JsonObject lessonRow(StubServer s, JsonObject n) {
        JsonObject c = StubServer.find(s.list("courses"), "id", n.get("course_id").getAsString());
        JsonObject l = StubServer.find(s.list("lessons"), "id", n.get("lesson_id").getAsString());
        return StubServer.obj("id", n.get("id"), "type", c == null ? "" : c.get("title").getAsString(),
                "name", l == null || !l.has("name") ? "" : l.get("name").getAsString(), "create_time", n.get("create_time"));
    }

    static Object newFeedback(StubServer s, StubServer.Req r) throws StubServer.Fail {
        String user = uid(r);
        String type = r.get("type");
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) throw new StubServer.Fail("0", "请选择反馈类型");
        String content = r.need("content", "请填写问题描述");
        if (type.equals("3")) {
            if (StubServer.where(s.list("purchases"), "user_id", user).size() == 0) {
                throw new StubServer.Fail("0", "未报名任何班型，不可投诉");
            }
            r.need("course", "请选择报名班型");
        }
        JsonArray all = s.list("feedback");
        JsonObject f = StubServer.obj("id", StubServer.nextId(all), "user_id", user, "type", Integer.parseInt(type),
                "content", content, "name", r.get("name"), "contact", r.get("contact"), "course", r.get("course"),
                "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "msg_status", 0);
        all.add(f);
        addMsg(s, f.get("id").getAsString(), 1, content);
        return null;
    }

    static JsonObject addMsg(StubServer s, String feedbackId, int from, String content) {
        JsonArray msgs = s.list("feedback_msgs");
        JsonObject m = StubServer.obj("id", StubServer.nextId(msgs), "feedback_id", feedbackId, "from", from,
                "content", content, "status", "0", "time", String.valueOf(System.currentTimeMillis() / 1000));
        msgs.add(m);
        return m;
    }

    static JsonObject msg(JsonObject m) {
        return StubServer.obj("msg_id", m.get("id"), "content", m.get("content"), "from", m.get("from"),
                "status", m.get("status"), "time", m.get("time"));
    }
}
