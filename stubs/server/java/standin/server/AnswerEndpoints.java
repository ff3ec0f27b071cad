/*
 * Stand-in backend: the answering endpoints (BankService's question, answer card, record and collect
 * calls) and the comments (CurrencyService), over the sample data of data.json. "questions": each
 * question with its set (chapterid, examid, paperid or tagid), its right answer "ca" and, for a
 * material question, its parts "cl"; "answerfreenum": how many questions are free before a course
 * is bought. Answers posted are checked against "ca" here, and kept through BankEndpoints (the
 * user's records, errors and collects that the bank lists show). "comments": the sample comments;
 * what the app posts joins them, and each user's likes are kept in Store.userList("commentlikes").
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.array;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.pageReply;

/**
 * Each handler is registered with s.on against one shared Store and turns request parameters into
 * reads or changes of that store's JSON. Replies are wrapped with ok, or with status where the app
 * reads a status code and message. Question sets come from questionsOf, which sends every type but
 * the day exercise on to BankEndpoints. Posted answers pass through addAnswers, which grades each
 * one with check before BankEndpoints.answer keeps it. Comments live in the sample's comments
 * array, created on first use, and new ones take ids from a static counter that restarts at 20000
 * with each process.
 */
final class AnswerEndpoints {

    /**
     * Stamp for a new comment's createtime: local time, to the second.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static int nextCommentId = 20000;

    private AnswerEndpoints() {
    }

    static void register(StandInServer s) {
        Store st = s.store;

        s.on("/api/answer/questions", req -> {
            JsonObject user = s.requireUser(req);
            List<JsonObject> set = questionsOf(st, uid(user), req);
            // page and pagesize are kept at least 1; page 2 with size 20 takes indices 20 to 39,
            // cut at the set's end. A page past the end gives an empty qlist while count still
            // reports the whole set.
            int page = Math.max(1, req.getInt("page", 1)), size = Math.max(1, req.getInt("pagesize", 20));
            JsonArray qlist = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(set.size(), page * size); i++) {
                qlist.add(shown(st, uid(user), set.get(i)));
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", set.size());
            // freenum is the sample's single value, the same for every course.
            data.addProperty("freenum", st.sample.get("answerfreenum").getAsInt());
            data.addProperty("isbought", BankEndpoints.bought(st, uid(user), req.getInt("courseid", 0)));
            data.add("qlist", qlist);
            return ok(data);
        });

        s.on("/api/answer/question", req -> {
            JsonObject user = s.requireUser(req);
            JsonObject q = BankEndpoints.question(st, req.getInt("questionid", 0));
            // BankEndpoints.question can return the material question that holds the id among its
            // parts, so this qid check serves only top-level questions and answers 404 for a
            // part's id.
            if (q == null || q.get("qid").getAsInt() != req.getInt("questionid", 0)) throw new Fail(404, "题目不存在");
            return ok(shown(st, uid(user), q));
        });

        s.on("/api/answer/lastrecord", req -> {
            int userId = uid(s.requireUser(req));
            int type = req.getInt("type", 0), objectId = req.getInt("objectid", 0);
            JsonObject last = BankEndpoints.lastRecord(st, userId, req.getInt("courseid", 0), type, objectId);
            // A last record of another object counts as none, so a new record is made below.
            if (last != null && last.get("objectid").getAsInt() != objectId) last = null;
            // an exam handed in starts again; a practice offers to look at the finished one
            boolean exam = type >= 2 && type <= 4;
            // A missing isnew parses as false; isnew=true always starts a new record, even when
            // one exists.
            boolean exists = last != null && !Boolean.parseBoolean(req.get("isnew")) && !(exam && last.get("isfinish").getAsBoolean());
            if (!exists) {
                // The new record is sized by the current question set of this type and object.
                last = BankEndpoints.newRecord(st, userId, req.getInt("subjectid", 0), req.getInt("courseid", 0), type, objectId,
                        objectName(st, type, objectId), questionsOf(st, userId, req).size());
            }
            JsonObject data = new JsonObject();
            data.add("id", last.get("id"));
            data.addProperty("isexist", exists);
            data.add("isfinish", last.get("isfinish"));
            data.add("usetime", last.get("usetime"));
            return ok(data);
        });

        s.on("/api/answer/card", req -> {
            int userId = uid(s.requireUser(req));
            int type = req.getInt("type", 0);
            List<JsonObject> set = questionsOf(st, userId, req);
            // The record's answers are used only when iscontinue is true; a non-numeric recordid
            // finds no record, so the card starts blank.
            JsonObject record = Boolean.parseBoolean(req.get("iscontinue")) ? record(st, userId, req.get("recordid")) : null;
            JsonObject answers = record == null ? new JsonObject() : record.getAsJsonObject("answers");
            JsonArray cardlist = new JsonArray();
            for (JsonObject q : set) {
                JsonObject item = cardItem(q, answers);
                // A material question's parts are listed under l, each looked up in the same
                // answers by its own qid, which is the id addAnswers keeps them under.
                if (q.has("cl")) {
                    JsonArray l = new JsonArray();
                    for (JsonElement c : q.getAsJsonArray("cl")) l.add(cardItem(c.getAsJsonObject(), answers));
                    item.add("l", l);
                }
                cardlist.add(item);
            }
            // Only types 2 and 3 get a limit: 20 questions give examtime 1200 seconds, and type 4
            // gets 0.
            JsonObject data = new JsonObject();
            // an exam or past paper allows a minute a question; practice has no time limit
            data.addProperty("examtime", type == 2 || type == 3 ? set.size() * 60L : 0L);
            data.add("cardlist", cardlist);
            return ok(data);
        });

        s.on("/api/answer/records", req -> {
            int userId = uid(s.requireUser(req));
            JsonObject record = record(st, userId, req.get("recordid"));
            // A missing record gives status 0; otherwise the message reports how many answers
            // addAnswers kept.
            if (record == null) return status(0, "做题记录不存在");
            return status(1, "已保存" + addAnswers(st, userId, record, req.get("records")) + "条做题记录");
        });

        s.on("/api/answer/error/records", req -> {
            JsonArray errors = st.userList("bankerrors", uid(s.requireUser(req)));
            int n = 0;
            for (int qid : ids(req.get("records"))) {
                // Ids not in the error list remove nothing, so n counts only the ids actually
                // removed.
                n += errors.remove(new JsonPrimitive(qid)) ? 1 : 0;
            }
            return status(1, "已移出" + n + "道错题");
        });

        s.on("/api/answer/collect/records", req -> {
            int userId = uid(s.requireUser(req));
            int n = 0;
            for (int qid : ids(req.get("records"))) {
                if (BankEndpoints.question(st, qid) == null) continue;
                // Each known id is passed to BankEndpoints.answer with no record, an empty answer
                // and status 2 (wrong). Unknown ids are skipped and not counted.
                BankEndpoints.answer(st, userId, null, qid, "", 2);
                n++;
            }
            return status(1, "已记入" + n + "道错题");
        });

        s.on("/api/answer/submitrecord", req -> {
            int userId = uid(s.requireUser(req));
            JsonObject record = record(st, userId, req.get("recordid"));
            if (record == null) return status(0, "做题记录不存在");
            addAnswers(st, userId, record, req.get("records"));
            // A negative usetime is kept as 0.
            long useTime = Math.max(0, req.getInt("usetime", 0));
            if (Boolean.parseBoolean(req.get("isfinish"))) {
                BankEndpoints.finishRecord(record, useTime);
            } else {
                record.addProperty("usetime", useTime);
            }
            // The wrong count covers every answer in the record, not just this submission. For
            // statuses 1, 2, 3 and -1 it gives 2; a short answer (-1) counts as neither right nor
            // wrong.
            int wrong = 0;
            for (String qid : record.getAsJsonObject("answers").keySet()) {
                int status = record.getAsJsonObject("answers").getAsJsonObject(qid).get("status").getAsInt();
                if (status == 2 || status == 3) wrong++;
            }
            return status(1, "答对" + record.get("rightnum").getAsInt() + "题，答错" + wrong + "题");
        });

        s.on("/api/answer/collect", req -> {
            int userId = uid(s.requireUser(req));
            int qid = req.getInt("questionid", 0);
            if (BankEndpoints.question(st, qid) == null) return status(0, "题目不存在");
            boolean collect = Boolean.parseBoolean(req.get("iscollect"));
            // Collecting a question already collected gives -1, and uncollecting one not collected
            // gives -3; only a real change is stored, with status 1.
            if (BankEndpoints.isCollected(st, userId, qid) == collect) {
                return collect ? status(-1, "已收藏") : status(-3, "已取消收藏");
            }
            BankEndpoints.setCollect(st, userId, qid, collect);
            return status(1, "");
        });

        registerComments(s);
    }

    // ---- comments

    private static void registerComments(StandInServer s) {
        Store st = s.store;

        s.on("/api/comment/list", req -> {
            JsonObject user = s.optionalUser(req);
            List<JsonObject> list = commentsOn(st, req.get("type"), req.getInt("targetid", 0));
            // Pages hold 10 comments from offset: offset 10 over 25 comments shows items 10 to 19.
            // Without a signed-in user, issupport is false throughout.
            int offset = Math.max(0, req.getInt("offset", 0));
            JsonArray datas = new JsonArray();
            for (int i = offset; i < Math.min(list.size(), offset + 10); i++) {
                datas.add(shownComment(st, user, list.get(i), true));
            }
            return pageReply(datas, list.size());
        });

        s.on("/api/comment/submit", req -> {
            JsonObject user = s.requireUser(req);
            String type = req.get("type");
            int target = req.getInt("targetid", 0);
            // Content is trimmed, and blank content gives status 0 with nothing stored.
            String content = req.get("content").trim();
            if (content.isEmpty()) return status(0, "请输入评论内容");
            // Only type question is checked against the questions, parts included; any other type
            // needs an existing comment's id as its target.
            boolean known = "question".equals(type) ? question(st, target) != null : comment(st, target) != null;
            if (!known) return status(0, "评论的内容不存在");
            JsonObject c = new JsonObject();
            c.addProperty("id", nextCommentId++);
            c.addProperty("type", type);
            c.addProperty("targetid", target);
            c.addProperty("staffid", uid(user));
            c.addProperty("content", content);
            c.addProperty("createtime", LocalDateTime.now().format(TIME));
            comments(st).add(c);
            JsonObject reply = status(1, "评论成功");
            // The reply's data carries the new comment, with counts but no children.
            reply.getAsJsonObject("data").add("comment", shownComment(st, user, c, false));
            return reply;
        });

        s.on("/api/comment/support", req -> {
            JsonObject user = s.requireUser(req);
            int id = req.getInt("targetid", 0);
            if (comment(st, id) == null) return status(0, "评论不存在");
            JsonArray likes = st.userList("commentlikes", uid(user));
            JsonPrimitive liked = new JsonPrimitive(id);
            // issupport false removes the like, doing nothing when it is absent; true adds it only
            // once, so each user likes a comment at most once.
            if (!Boolean.parseBoolean(req.get("issupport"))) {
                likes.remove(liked);
            } else if (!likes.contains(liked)) {
                likes.add(liked);
            }
            return status(1, "");
        });
    }

    /** The comments on a target, newest first; a reply's target is the comment it answers ("qc", "ac", "vc"). */
    static List<JsonObject> commentsOn(Store st, String type, int target) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : comments(st)) {
            JsonObject c = e.getAsJsonObject();
            // Inserting at the front reverses storage order; since submits append, the newest
            // comes first.
            if (c.get("type").getAsString().equals(type) && c.get("targetid").getAsInt() == target) list.add(0, c);
        }
        return list;
    }

    /** A comment (or a video's evaluation) as the app reads it: its author, the likes of all users, its replies' count and, when asked, the replies. */
    static JsonObject shownComment(Store st, JsonObject user, JsonObject c, boolean withChildren) {
        JsonObject d = new JsonObject();
        int id = c.get("id").getAsInt();
        JsonObject author = st.userById(c.get("staffid").getAsInt());
        d.addProperty("id", id);
        d.addProperty("commentid", id);
        d.add("targetid", c.get("targetid"));
        d.add("memberid", c.get("staffid"));
        d.addProperty("nickname", author == null ? "" : author.get("nickname").getAsString());
        d.addProperty("headicon", author == null || !author.has("headicon") ? "" : author.get("headicon").getAsString());
        d.add("content", c.get("content"));
        d.add("createtime", c.get("createtime"));
        int likes = 0;
        // The like count scans every user's commentlikes list.
        for (JsonElement u : st.users) {
            if (contains(st.userList("commentlikes", uid(u.getAsJsonObject())), id)) likes++;
        }
        d.addProperty("supportcount", likes);
        d.addProperty("issupport", user != null && contains(st.userList("commentlikes", uid(user)), id));
        d.addProperty("isadmin", false);
        String type = c.get("type").getAsString();
        // Replies are looked up under qc for question, ac for article and vc for any other type,
        // replies included.
        List<JsonObject> replies = commentsOn(st, "question".equals(type) ? "qc" : "article".equals(type) ? "ac" : "vc", id);
        d.addProperty("commentcount", replies.size());
        if (withChildren) {
            JsonArray children = new JsonArray();
            // Children are shown without their own children, so only one level nests.
            for (JsonObject r : replies) children.add(shownComment(st, user, r, false));
            d.add("children", children);
        }
        return d;
    }

    static JsonArray comments(Store st) {
        // The array is added to the sample on first use, so later adds land in it.
        if (!st.sample.has("comments")) st.sample.add("comments", new JsonArray());
        return st.sample.getAsJsonArray("comments");
    }

    private static JsonObject comment(Store st, int id) {
        for (JsonElement e : comments(st)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- questions and records

    /** A question, or a part of a material question, by id; null when there is none. */
    static JsonObject question(Store st, int qid) {
        JsonObject q = BankEndpoints.question(st, qid);
        // When the bank's entry has this qid it is the question itself; otherwise the id is one of
        // its parts, found by scanning cl.
        if (q == null || q.get("qid").getAsInt() == qid) return q;
        for (JsonElement c : array(q.get("cl"))) {
            if (c.getAsJsonObject().get("qid").getAsInt() == qid) return c.getAsJsonObject();
        }
        return null;
    }

    /** The questions of the practice asked for: a day exercise (type 4) by its question ids, the others as the bank lists them. */
    private static List<JsonObject> questionsOf(Store st, int userId, Req req) {
        int type = req.getInt("type", 0), objectId = req.getInt("objectid", 0);
        if (type != 4) return BankEndpoints.questionsOf(st, userId, req.getInt("courseid", 0), type, objectId);
        List<JsonObject> list = new ArrayList<>();
        // Every everyday entry with this id gives its questionids in order; ids the bank does not
        // know are dropped.
        for (JsonElement e : array(st.sample.get("everyday"))) {
            if (e.getAsJsonObject().get("id").getAsInt() != objectId) continue;
            for (JsonElement id : array(e.getAsJsonObject().get("questionids"))) {
                JsonObject q = BankEndpoints.question(st, id.getAsInt());
                if (q != null) list.add(q);
            }
        }
        return list;
    }

    /** The name of the chapter section, exam, paper, tag or day exercise a record is of. */
    private static String objectName(Store st, int type, int objectId) {
        // Indexed by type minus 2: 2 exams, 3 papers, 4 day exercises, 5 tags, whose name is held
        // in examname. Type 3 with a matching paperid gives that paper's papername.
        String[][] where = {{"bankexams", "examid", "examname"}, {"bankpapers", "paperid", "papername"}, {"everyday", "id", "title"}, {"banktags", "tagid", "examname"}};
        if (type >= 2 && type <= 5) {
            String[] w = where[type - 2];
            for (JsonElement e : array(st.sample.get(w[0]))) {
                if (e.getAsJsonObject().get(w[1]).getAsInt() == objectId) return e.getAsJsonObject().get(w[2]).getAsString();
            }
        }
        // Other types, and any type whose lookup above misses, are searched among the chapters'
        // children; no match gives "".
        for (JsonElement e : array(st.sample.get("bankchapters"))) {
            for (JsonElement c : array(e.getAsJsonObject().get("children"))) {
                if (c.getAsJsonObject().get("chapterid").getAsInt() == objectId) return c.getAsJsonObject().get("chaptername").getAsString();
            }
        }
        return "";
    }

    /** The question as the answering screens read it: with the user's collect mark and note. */
    private static JsonObject shown(Store st, int userId, JsonObject q) {
        // A deep copy, so removing the set ids and adding f and b leave the stored question
        // unchanged.
        JsonObject d = q.deepCopy();
        for (String k : new String[]{"subjectid", "chapterid", "examid", "paperid", "tagid"}) d.remove(k);
        d.addProperty("f", BankEndpoints.isCollected(st, userId, q.get("qid").getAsInt()));
        JsonObject note = NoteEndpoints.noteFor(st, userId, q.get("qid").getAsInt());
        if (note != null) d.add("b", note);
        if (q.has("cl")) {
            JsonArray cl = new JsonArray();
            // Parts are shown the same way, each with its own collect mark and note.
            for (JsonElement c : q.getAsJsonArray("cl")) cl.add(shown(st, userId, c.getAsJsonObject()));
            d.add("cl", cl);
        }
        return d;
    }

    private static JsonObject cardItem(JsonObject q, JsonObject answers) {
        JsonObject item = new JsonObject();
        // Answers are keyed by qid as a string; an unanswered question gets s 0 and c "".
        JsonObject a = answers.getAsJsonObject(q.get("qid").getAsString());
        item.add("i", q.get("qid"));
        item.add("t", q.get("qt"));
        item.addProperty("s", a == null ? 0 : a.get("status").getAsInt());
        item.addProperty("c", a == null ? "" : a.get("answer").getAsString());
        return item;
    }

    /** The user's practice and exam records (kept by BankEndpoints). */
    static JsonArray records(Store st, int userId) {
        return st.userList("bankrecords", userId);
    }

    /** Whether a list of ids (the comments a user liked...) holds the id. */
    static boolean contains(JsonArray list, int id) {
        return list.contains(new JsonPrimitive(id));
    }

    private static JsonObject record(Store st, int userId, String id) {
        try {
            // A recordid that is not a number after trimming gives null.
            return BankEndpoints.record(st, userId, Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Checks and keeps the answers "qid[-]answer[-]status[-]type" (joined by "[|]"; a material
     * question's sub-question comes as "parentId-childId" and is kept under the child id): the status
     * the app sent is replaced by the one the question's right answer gives. Returns how many were kept.
     */
    private static int addAnswers(Store st, int userId, JsonObject record, String records) {
        int n = 0;
        // For example, "12-34[-]AB[-]1[-]3" splits into four fields and keeps qid 34. The limit -1
        // keeps trailing empty fields, so entries with fewer than four fields or a non-numeric qid
        // are skipped. The app's own status, f[2], is never read.
        for (String entry : records.split("\\[\\|\\]")) {
            String[] f = entry.split("\\[-\\]", -1);
            String qid = f[0].trim().replaceFirst("^\\d+-", "");
            JsonObject q = f.length < 4 || !qid.matches("\\d+") ? null : question(st, Integer.parseInt(qid));
            if (q == null) continue;
            int status = check(q, f[1]);
            // A blank answer checks as 0 and is not kept.
            if (status == 0) continue;
            // The answer is kept under the question's own qid, a part's id for a material part.
            BankEndpoints.answer(st, userId, record, q.get("qid").getAsInt(), f[1], status);
            n++;
        }
        return n;
    }

    /**
     * The status of an answer: 1 right, 2 wrong, 3 a multiple choice with right letters missing; a
     * short answer is -1 once given (it has no right or wrong); 0 when there is no answer.
     */
    static int check(JsonObject q, String answer) {
        String ca = q.get("ca").getAsString();
        // A blank answer gives 0 before the question's type is looked at.
        if (answer.trim().isEmpty()) return 0;
        switch (q.get("qt").getAsInt()) {
            case 4:
                return -1;
            case 3:
                // Letters are compared case-sensitively here. With ca "ABD", "ABC" gives 2 for C,
                // "AB" gives 3, and "DBA" gives 1 since only the length is compared.
                for (char c : answer.toCharArray()) {
                    if (ca.indexOf(c) < 0) return 2;
                }
                return answer.length() == ca.length() ? 1 : 3;
            default:
                // Every other type compares the trimmed answer with ca, ignoring case.
                return ca.equalsIgnoreCase(answer.trim()) ? 1 : 2;
        }
    }

    private static JsonObject status(int status, String message) {
        // info and message carry the same text; the reply goes through ok even for status 0 or
        // below, so the app reads the outcome from status.
        JsonObject d = new JsonObject();
        d.addProperty("status", status);
        d.addProperty("info", message);
        d.addProperty("message", message);
        return ok(d);
    }

    private static List<Integer> ids(String joined) {
        List<Integer> list = new ArrayList<>();
        // Pieces split on "|" that are not all digits are dropped: "3|x| 7" gives 3 and 7.
        for (String id : joined.split("\\|")) {
            if (id.trim().matches("\\d+")) list.add(Integer.parseInt(id.trim()));
        }
        return list;
    }

    private static int uid(JsonObject user) {
        return user.get("id").getAsInt();
    }
}
