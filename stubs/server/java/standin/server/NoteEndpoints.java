/*
 * Stand-in backend: the notes on questions and the everyday practice (BankService's note and
 * everyday calls), over the sample data of data.json. "notes": each user's note per question (one
 * a question; what the app saves or deletes changes this list, so the answering screens can read a
 * question's note with noteFor). "everyday": each subject's day exercises (a date yyyyMMdd and the
 * question ids); the day's exercise is the newest one not after today. "everydayanswers": how other
 * users did; the logged-in user's result is taken from the exam records the answering screens post.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.array;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.outcome;

final class NoteEndpoints {

    private static final int NOTE_PAGE_SIZE = 10;
    private static final int HISTORY_PAGE_SIZE = 10;
    private static int nextNoteId = 9000;

    private NoteEndpoints() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        for (JsonElement e : array(st.sample.get("notes"))) {
            JsonObject n = e.getAsJsonObject();
            notes(st, n.get("staffid").getAsInt()).add(n.deepCopy());
        }

        s.on("/api/bank/notes", req -> {
            int userId = s.requireUser(req).get("id").getAsInt();
            int subject = req.getInt("subjectid", 0);
            String from = req.get("starttime");
            String to = req.get("endtime");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : notes(st, userId)) {
                JsonObject n = e.getAsJsonObject();
                String day = n.get("createtime").getAsString().substring(0, 10);
                if (n.get("subjectid").getAsInt() == subject
                        && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                    mine.add(n);
                }
            }
            mine.sort(Comparator.comparing((JsonObject n) -> n.get("createtime").getAsString()).reversed());
            int page = Math.max(1, req.getInt("pageindex", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * NOTE_PAGE_SIZE; i < Math.min(mine.size(), page * NOTE_PAGE_SIZE); i++) {
                JsonObject n = mine.get(i);
                JsonObject item = new JsonObject();
                item.add("id", n.get("id"));
                item.add("questionid", n.get("questionid"));
                JsonObject question = AnswerEndpoints.question(st, n.get("questionid").getAsInt());
                item.addProperty("question", question == null ? "" : question.get("q").getAsString());
                item.add("content", n.get("content"));
                item.add("createtime", n.get("createtime"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", mine.size());
            data.add("list", list);
            return ok(data);
        });

        s.on("/api/bank/note/submit", req -> {
            int userId = s.requireUser(req).get("id").getAsInt();
            int questionId = req.getInt("questionid", 0);
            String content = req.get("content").trim();
            if (content.isEmpty()) return outcome(false, "请输入笔记内容", null);
            if (AnswerEndpoints.question(st, questionId) == null) return outcome(false, "题目不存在", null);
            JsonObject note = note(st, userId, questionId);
            if (note == null) {
                note = new JsonObject();
                note.addProperty("id", nextNoteId++);
                note.addProperty("staffid", userId);
                note.addProperty("questionid", questionId);
                notes(st, userId).add(note);
            }
            note.addProperty("subjectid", req.getInt("subjectid", 0));
            note.addProperty("content", content);
            note.addProperty("createtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            JsonObject data = new JsonObject();
            data.add("id", note.get("id"));
            return outcome(true, "保存成功", data);
        });

        s.on("/api/bank/note/delete", req -> {
            int userId = s.requireUser(req).get("id").getAsInt();
            JsonArray ids = array(req.body.get("noteids"));
            int removed = 0;
            JsonArray notes = notes(st, userId);
            for (int i = notes.size() - 1; i >= 0; i--) {
                if (ids.contains(notes.get(i).getAsJsonObject().get("id"))) {
                    notes.remove(i);
                    removed++;
                }
            }
            return removed == 0 ? outcome(false, "笔记不存在", null) : outcome(true, "删除成功", null);
        });

        s.on("/api/bank/everyday", req -> {
            JsonObject user = s.optionalUser(req);
            JsonObject day = today(st, req.getInt("subjectid", 0));
            if (day == null) return ok(new JsonObject());
            JsonObject data = summary(day);
            data.addProperty("isdone", user != null && result(st, user.get("id").getAsInt(), day.get("id").getAsInt()) != null);
            return ok(data);
        });

        s.on("/api/bank/everyday/rank", req -> {
            JsonObject user = s.requireUser(req);
            JsonObject day = today(st, req.getInt("subjectid", 0));
            if (day == null) throw new Fail(400, "暂无每日一练");
            int dayId = day.get("id").getAsInt();
            List<JsonObject> results = new ArrayList<>();
            for (JsonElement e : array(st.sample.get("everydayanswers"))) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("dayid").getAsInt() == dayId && a.get("staffid").getAsInt() != user.get("id").getAsInt()) results.add(a);
            }
            JsonObject mine = result(st, user.get("id").getAsInt(), dayId);
            if (mine != null) results.add(mine);
            results.sort(Comparator.comparingInt((JsonObject a) -> -a.get("rightnum").getAsInt())
                    .thenComparingInt(a -> a.get("usetime").getAsInt()));
            JsonObject data = new JsonObject();
            data.addProperty("myrank", 0);
            JsonArray list = new JsonArray();
            for (int i = 0; i < results.size(); i++) {
                JsonObject a = results.get(i);
                JsonObject who = st.userById(a.get("staffid").getAsInt());
                JsonObject item = new JsonObject();
                item.addProperty("rank", i + 1);
                item.addProperty("nickname", who == null ? "" : who.get("nickname").getAsString());
                item.add("rightnum", a.get("rightnum"));
                item.add("usetime", a.get("usetime"));
                list.add(item);
                if (a == mine) data.addProperty("myrank", i + 1);
            }
            data.add("list", list);
            return ok(data);
        });

        s.on("/api/bank/everyday/history", req -> {
            int userId = s.requireUser(req).get("id").getAsInt();
            int before = req.getInt("indextime", 0);
            List<JsonObject> days = days(st, req.getInt("subjectid", 0), before > 0 ? before - 1 : todayNumber());
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(days.size(), HISTORY_PAGE_SIZE); i++) {
                JsonObject item = summary(days.get(i));
                JsonObject mine = result(st, userId, days.get(i).get("id").getAsInt());
                item.addProperty("isdone", mine != null);
                item.addProperty("rightnum", mine == null ? 0 : mine.get("rightnum").getAsInt());
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ok(data);
        });
    }

    /** The user's note on the question as the answering screens show it ({bid, c}), or null. */
    static JsonObject noteFor(Store st, int userId, int questionId) {
        JsonObject n = note(st, userId, questionId);
        if (n == null) return null;
        JsonObject b = new JsonObject();
        b.add("bid", n.get("id"));
        b.add("c", n.get("content"));
        return b;
    }

    private static JsonArray notes(Store st, int userId) {
        return st.userList("notes", userId);
    }

    private static JsonObject note(Store st, int userId, int questionId) {
        for (JsonElement e : notes(st, userId)) {
            if (e.getAsJsonObject().get("questionid").getAsInt() == questionId) return e.getAsJsonObject();
        }
        return null;
    }

    private static int todayNumber() {
        return Integer.parseInt(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
    }

    /** The subject's day exercises dated up to the day given (yyyyMMdd), newest first. */
    private static List<JsonObject> days(Store st, int subject, int upTo) {
        List<JsonObject> days = new ArrayList<>();
        for (JsonElement e : array(st.sample.get("everyday"))) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("subjectid").getAsInt() == subject && d.get("createtime").getAsInt() <= upTo) days.add(d);
        }
        days.sort(Comparator.comparingInt((JsonObject d) -> d.get("createtime").getAsInt()).reversed());
        return days;
    }

    private static JsonObject today(Store st, int subject) {
        List<JsonObject> days = days(st, subject, todayNumber());
        return days.isEmpty() ? null : days.get(0);
    }

    private static JsonObject summary(JsonObject day) {
        JsonObject d = new JsonObject();
        d.add("id", day.get("id"));
        d.add("title", day.get("title"));
        d.add("createtime", day.get("createtime"));
        d.addProperty("totalnum", array(day.get("questionids")).size());
        return d;
    }

    /** The user's last finished record of the day exercise ({staffid, rightnum, usetime}), or null. */
    private static JsonObject result(Store st, int userId, int dayId) {
        JsonObject result = null;
        for (JsonElement e : AnswerEndpoints.records(st, userId)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("type").getAsInt() == 4 && r.get("objectid").getAsInt() == dayId && r.get("isfinish").getAsBoolean()) {
                result = new JsonObject();
                result.addProperty("staffid", userId);
                result.add("rightnum", r.get("rightnum"));
                result.add("usetime", r.get("usetime"));
            }
        }
        return result;
    }
}
