/*
 * Registers the question bank handlers on the server; most of them resolve the token user first.
 * sub_paper parses the "data" JSON array of {id, u} items and scores each answer by an exact
 * string match with the question's answer, adding each wrongly answered question to the user's
 * wrong list only once. It then appends a log and works out the max, average and beat rate over
 * every log of the same type and bank_id, so the count it divides by includes the new log. Wrong
 * answers and favourites share (user_id, questions_id) rows found by mark, so one set of summary,
 * detail and batch-removal helpers serves both lists. Rankings keep one best log per user, with
 * the higher score first and, on a tie, the shorter usetime.
 */
package com.belrobex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The endpoints of the question bank jobs. Chapters ("tiku_chapters"), VIP papers ("tiku_papers")
 * and their "tiku_questions" (a question of no chapter and no paper belongs to the course's mock exam
 * pool) come from the data; a submitted paper is graded against the questions' answers and kept
 * in "paper_logs" (type 1 chapter practice, 2 mock exam, 3 VIP paper), its wrong answers in
 * "wrong_questions"; favourites in "question_collections", error reports in "question_corrections".
 */
class ApiTiku {
    static void register(StubServer s) {
        s.on("chapter_exercises_v1", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("tiku_chapters"), "zuke_id", r.get("zuke_id"))) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("industry_id").getAsString().equals(r.get("industry_id"))) continue;
                JsonObject group = StubServer.find(out, "name", c.get("section").getAsString());
                if (group == null) {
                    group = StubServer.obj("name", c.get("section"), "chapter", new JsonArray());
                    out.add(group);
                }
                String id = c.get("id").getAsString();
                group.getAsJsonArray("chapter").add(StubServer.obj("id", id, "class_chater", c.get("class_chater"),
                        "class_name", c.get("class_name"),
                        "total", String.valueOf(StubServer.where(s.list("tiku_questions"), "chapter_id", id).size()),
                        "done", String.valueOf(doers(s, "1", "chapter_id", id))));
            }
            return out;
        });
        s.on("chapter_questions", r -> {
            String uid = uid(r);
            JsonArray qs = StubServer.where(s.list("tiku_questions"), "chapter_id", r.need("chapter_id", "请选择章节"));
            if (qs.size() == 0) throw new StubServer.Fail("0", "本章暂无试题");
            JsonArray out = new JsonArray();
            for (JsonElement e : qs) {
                JsonObject q = question(s, e.getAsJsonObject(), uid);
                q.addProperty("answer_str", e.getAsJsonObject().get("answer").getAsString());
                q.add("bank_id", e.getAsJsonObject().get("bank_id"));
                out.add(q);
            }
            return out;
        });
        s.on("simulation_questions", r -> {
            String uid = uid(r);
            JsonArray qs = StubServer.where(s.list("tiku_questions"), "bank_id", r.need("bank_id", "请选择试卷"));
            if (qs.size() == 0 || StubServer.find(s.list("tiku_papers"), "id", r.get("bank_id")) == null) {
                throw new StubServer.Fail("0", "试卷不存在");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : qs) {
                JsonObject q = question(s, e.getAsJsonObject(), uid);
                q.addProperty("answer1", e.getAsJsonObject().get("answer").getAsString());
                out.add(q);
            }
            return out;
        });
        s.on("mock_examination", r -> {
            String uid = uid(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("tiku_questions"), "zuke_id", r.get("zuke_id"))) {
                JsonObject q = e.getAsJsonObject();
                if (!q.get("chapter_id").getAsString().equals("0") || !q.get("bank_id").getAsString().equals("0")) continue;
                JsonObject row = question(s, q, uid);
                row.addProperty("answer_str", q.get("answer").getAsString());
                row.add("bank_id", q.get("bank_id"));
                out.add(row);
            }
            return out;
        });
        s.on("Exercises_simulation_exercises", r -> {
            r.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : StubServer.where(s.list("tiku_papers"), "zuke_id", r.get("zuke_id"))) {
                JsonObject b = e.getAsJsonObject();
                if (!b.get("industry_id").getAsString().equals(r.get("industry_id"))) continue;
                String id = b.get("id").getAsString();
                out.add(StubServer.obj("id", id, "name", b.get("name"),
                        "num", String.valueOf(StubServer.where(s.list("tiku_questions"), "bank_id", id).size()),
                        "done", String.valueOf(doers(s, "3", "bank_id", id)), "questions_pic", b.get("questions_pic")));
            }
            r.p.put("limit", r.get("pagesize"));
            return r.page(out);
        });
        s.on("sub_paper", r -> {
            JsonObject u = r.user();
            String uid = u.get("id").getAsString(), type = r.get("type");
            if (!type.equals("1") && !type.equals("2") && !type.equals("3")) throw new StubServer.Fail("0", "试卷类型错误");
            JsonArray items;
            try {
                items = JsonParser.parseString(r.get("data")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new StubServer.Fail("0", "答题数据错误");
            }
            if (items.size() == 0) throw new StubServer.Fail("0", "答题数据错误");
            int right = 0, wrong = 0, none = 0, score = 0, total = 0;
            String zuke = "";
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                JsonObject q = StubServer.find(s.list("tiku_questions"), "id", str(it, "id"));
                if (q == null) throw new StubServer.Fail("0", "试题不存在");
                zuke = q.get("zuke_id").getAsString();
                int points = q.get("score").getAsInt();
                total += points;
                String given = str(it, "u");
                if (given.isEmpty()) {
                    none++;
                } else if (given.equals(q.get("answer").getAsString())) {
                    right++;
                    score += points;
                } else {
                    wrong++;
                    if (mark(s.list("wrong_questions"), uid, q.get("id").getAsString()) == null) {
                        s.list("wrong_questions").add(StubServer.obj("user_id", uid, "questions_id", q.get("id")));
                    }
                }
            }
            JsonObject paper = StubServer.find(s.list("tiku_papers"), "id", r.get("bank_id"));
            JsonObject chapter = StubServer.find(s.list("tiku_chapters"), "id", r.get("chapter_id"));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JsonObject log = StubServer.obj("id", StubServer.nextId(s.list("paper_logs")), "user_id", uid, "type", type,
                    "chapter_id", r.get("chapter_id"), "bank_id", r.get("bank_id"), "zuke_id", zuke,
                    "industry_id", paper != null ? paper.get("industry_id") : chapter != null ? chapter.get("industry_id") : "",
                    "name", paper != null ? paper.get("name") : chapter != null ? chapter.get("class_name") : "模拟考试",
                    "score", String.valueOf(score), "usetime", String.valueOf(r.num("usetime", 0)), "time", now,
                    "right_num", right, "error_num", wrong, "not_num", none);
            s.list("paper_logs").add(log);
            int max = 0, sum = 0, n = 0, below = 0;
            for (JsonElement e : s.list("paper_logs")) {
                JsonObject l = e.getAsJsonObject();
                if (!l.get("type").getAsString().equals(type) || !l.get("bank_id").getAsString().equals(r.get("bank_id"))) continue;
                int sc = l.get("score").getAsInt();
                max = Math.max(max, sc);
                sum += sc;
                n++;
                if (sc < score) below++;
            }
            int answered = right + wrong;
            return StubServer.obj("type", type, "m_id", uid, "bank_id", r.get("bank_id"), "chapter_id", r.get("chapter_id"),
                    "right_num", right, "error_num", wrong, "total_num", items.size(), "total_score", String.valueOf(total),
                    "score", String.valueOf(score), "time", now, "usetime", log.get("usetime"), "not_num", none,
                    "right_rate", String.valueOf(answered == 0 ? 0 : right * 100 / answered), "log_id", log.get("id"),
                    "avg", String.valueOf(sum / n), "beatrate", String.valueOf(below * 100 / n), "max", String.valueOf(max),
                    "sub_time", now);
        });
        s.on("examination_record", r -> records(s, r, "2", null));
        s.on("vip_examination_record", r -> records(s, r, "3", r.get("industry_id")));
        s.on("score_ranking", r -> ranking(s, r, "2", null));
        s.on("vip_score_ranking", r -> ranking(s, r, "3", r.get("industry_id")));
        s.on("vipExamRecord", r -> {
            r.user();
            JsonArray out = new JsonArray();
            JsonArray logs = s.list("paper_logs");
            for (int i = logs.size() - 1; i >= 0 && out.size() < 10; i--) {
                JsonObject l = logs.get(i).getAsJsonObject();
                if (!l.get("type").getAsString().equals("3") || !l.get("industry_id").getAsString().equals(r.get("industry_id"))) continue;
                out.add(StubServer.obj("nickname", StubServer.find(s.list("users"), "id", l.get("user_id").getAsString()).get("nickname"),
                        "score", l.get("score")));
            }
            return out;
        });
        s.on("wrong_question_set_v2", r -> summaries(s, r, "wrong_questions"));
        s.on("ti_ku_collection", r -> summaries(s, r, "question_collections"));
        s.on("wrong_question_list", r -> details(s, r, "wrong_questions"));
        s.on("collection_question_list", r -> details(s, r, "question_collections"));
        s.on("batch_edit_error", r -> remove(s, r, "wrong_questions"));
        s.on("batch_cancel_collection", r -> remove(s, r, "question_collections"));
        s.on("questions_collection", r -> {
            String uid = uid(r);
            JsonObject q = StubServer.find(s.list("tiku_questions"), "id", r.need("id", "请选择试题"));
            if (q == null) throw new StubServer.Fail("0", "试题不存在");
            JsonObject had = mark(s.list("question_collections"), uid, r.get("id"));
            if (had != null) s.list("question_collections").remove(had);
            else s.list("question_collections").add(StubServer.obj("user_id", uid, "questions_id", q.get("id")));
            // The screens tell adding from removing by the reply's message alone: a success with that message.
            throw new StubServer.Fail("1", had == null ? "收藏成功" : "取消收藏成功");
        });
        s.on("questions_correct", r -> {
            String uid = uid(r);
            if (StubServer.find(s.list("tiku_questions"), "id", r.need("question_id", "请选择试题")) == null) {
                throw new StubServer.Fail("0", "试题不存在");
            }
            r.need("error_type", "请选择纠错类型");
            JsonArray list = s.list("question_corrections");
            list.add(StubServer.obj("id", StubServer.nextId(list), "user_id", uid, "question_id", r.get("question_id"),
                    "error_type", r.get("error_type"), "txt", r.get("txt")));
            return StubServer.obj("id", list.get(list.size() - 1).getAsJsonObject().get("id"));
        });
    }

    static String uid(StubServer.Req r) throws StubServer.Fail {
        return r.user().get("id").getAsString();
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** The user's row for that question in a list of (user_id, questions_id), or null. */
    static JsonObject mark(JsonArray list, String uid, String qid) {
        for (JsonElement e : StubServer.where(list, "user_id", uid)) {
            if (e.getAsJsonObject().get("questions_id").getAsString().equals(qid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** How many users submitted papers of that type with that chapter or paper. */
    static int doers(StubServer s, String type, String key, String id) {
        Set<String> users = new HashSet<>();
        for (JsonElement e : StubServer.where(s.list("paper_logs"), key, id)) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) users.add(e.getAsJsonObject().get("user_id").getAsString());
        }
        return users.size();
    }

    /** A question as the practice screens read it, without its answer; "answer" is left for the user's. */
    static JsonObject question(StubServer s, JsonObject q, String uid) {
        JsonObject o = StubServer.pick(q, "id", "title", "type", "score", "option_a", "option_b", "option_c", "option_d",
                "option_e", "answer_pic", "analysis", "fenxi_pic", "is_fee");
        o.addProperty("answer", "");
        o.addProperty("is_collection", mark(s.list("question_collections"), uid, q.get("id").getAsString()) == null ? "0" : "1");
        return o;
    }

    /** The questions of the user's marks in that list, newest first. */
    static List<JsonObject> marked(StubServer s, String uid, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : StubServer.where(s.list(name), "user_id", uid)) {
            out.add(0, StubServer.find(s.list("tiku_questions"), "id", e.getAsJsonObject().get("questions_id").getAsString()));
        }
        return out;
    }

    static JsonObject summaries(StubServer s, StubServer.Req r, String name) throws StubServer.Fail {
        JsonArray all = new JsonArray();
        for (JsonObject q : marked(s, uid(r), name)) {
            JsonObject c = StubServer.find(s.list("tiku_chapters"), "id", q.get("chapter_id").getAsString());
            JsonObject b = StubServer.find(s.list("tiku_papers"), "id", q.get("bank_id").getAsString());
            all.add(StubServer.obj("questions_id", q.get("id"), "title", q.get("title"), "type", q.get("type"),
                    "bank_name", b != null ? b.get("name") : c != null ? c.get("section") : "模拟考试",
                    "class_chater", c != null ? c.get("class_chater") : "", "class_name", c != null ? c.get("class_name") : ""));
        }
        r.p.put("limit", r.get("pagesize"));
        return StubServer.obj("total", String.valueOf(all.size()), "list", r.page(all));
    }

    static JsonArray details(StubServer s, StubServer.Req r, String name) throws StubServer.Fail {
        String uid = uid(r);
        JsonArray all = new JsonArray();
        for (JsonObject q : marked(s, uid, name)) {
            JsonObject o = StubServer.pick(q, "id", "title", "type", "option_a", "option_b", "option_c", "option_d",
                    "option_e", "answer_pic", "analysis", "fenxi_pic");
            o.add("answer_str", q.get("answer"));
            o.addProperty("is_collection", mark(s.list("question_collections"), uid, q.get("id").getAsString()) == null ? 0 : 1);
            all.add(o);
        }
        r.p.put("limit", r.get("pagesize"));
        return r.page(all);
    }

    static Object remove(StubServer s, StubServer.Req r, String name) throws StubServer.Fail {
        String uid = uid(r);
        int n = 0;
        for (String id : r.need("questions_id", "请选择试题").split(",")) {
            JsonObject m = mark(s.list(name), uid, id.trim());
            if (m != null) {
                s.list(name).remove(m);
                n++;
            }
        }
        if (n == 0) throw new StubServer.Fail("0", "试题不存在");
        return StubServer.obj("num", n);
    }

    /** The user's papers of that type (of that industry), newest first, and the best score. */
    static JsonObject records(StubServer s, StubServer.Req r, String type, String industry) throws StubServer.Fail {
        JsonArray all = new JsonArray();
        int best = -1;
        for (JsonElement e : StubServer.where(s.list("paper_logs"), "user_id", uid(r))) {
            JsonObject l = e.getAsJsonObject();
            if (!l.get("type").getAsString().equals(type) || industry != null && !industry.equals(l.get("industry_id").getAsString())) continue;
            all.add(StubServer.pick(l, "name", "score", "time", "usetime"));
            best = Math.max(best, l.get("score").getAsInt());
        }
        JsonArray newest = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) newest.add(all.get(i));
        r.p.put("limit", r.get("pagesize"));
        return StubServer.obj("mine", best < 0 ? "" : String.valueOf(best), "list", r.page(newest));
    }

    /** Each user's best paper of that type (of that industry), highest score first, then shortest time. */
    static JsonObject ranking(StubServer s, StubServer.Req r, String type, String industry) throws StubServer.Fail {
        String uid = uid(r);
        List<JsonObject> best = new ArrayList<>();
        for (JsonElement e : s.list("paper_logs")) {
            JsonObject l = e.getAsJsonObject();
            if (!l.get("type").getAsString().equals(type) || industry != null && !industry.equals(l.get("industry_id").getAsString())) continue;
            JsonObject old = null;
            for (JsonObject b : best) if (b.get("user_id").equals(l.get("user_id"))) old = b;
            if (old != null && better(old, l)) continue;
            if (old != null) best.remove(old);
            best.add(l);
        }
        best.sort((a, b) -> better(a, b) ? -1 : better(b, a) ? 1 : 0);
        JsonArray list = new JsonArray();
        JsonObject mine = StubServer.obj("ranking", JsonNull.INSTANCE, "score", "0", "usetime", "0");
        for (int i = 0; i < best.size(); i++) {
            JsonObject l = best.get(i), u = StubServer.find(s.list("users"), "id", l.get("user_id").getAsString());
            list.add(StubServer.obj("head_pic", u.get("head_pic"), "nickname", u.get("nickname"), "score", l.get("score"),
                    "usetime", l.get("usetime")));
            if (l.get("user_id").getAsString().equals(uid)) {
                mine = StubServer.obj("ranking", String.valueOf(i + 1), "score", l.get("score"), "usetime", l.get("usetime"));
            }
        }
        return StubServer.obj("mine", mine, "list", list);
    }

    static boolean better(JsonObject a, JsonObject b) {
        int sa = a.get("score").getAsInt(), sb = b.get("score").getAsInt();
        return sa > sb || sa == sb && a.get("usetime").getAsInt() <= b.get("usetime").getAsInt();
    }
}
