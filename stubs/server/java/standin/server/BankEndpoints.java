/*
 * Stand-in backend: the question bank lists (BankService's course, index, chapter, exam, paper,
 * tag, history, collect, error and product calls) over the sample keys bankcourses, bankchapters,
 * bankexams, bankpapers, banktags and bankproducts and the questions ("questions": a question
 * belongs to the course of its section "chapterid", exam "examid", paper "paperid" or tag "tagid"),
 * and the pay side that PayUtil calls for any order of the user's Store.userList("orders").
 *
 * What the user did is kept per user: "bankrecords" (one answer record a practice: its answers,
 * right count, use time, finished or not), "bankcollects" and "bankerrors" (question ids). The
 * chapter counts and the history, collect and error lists are computed from them. The answering
 * endpoints record through newRecord / answer / finishRecord / setCollect.
 *
 * Buying a question product creates an unpaid order (ordertype "question"); the pay side answers
 * unpaid: nothing here pays an order, only a test marks one paid by setting its "paystatus" to 1.
 * A course is bought when a paid question order holds it.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.array;
import static standin.server.StandInServer.num;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.pageReply;
import static standin.server.StandInServer.outcome;

public final class BankEndpoints {

    /** The record types of the app: 1 chapter, 2 exam, 3 paper, 4 everyday, 5 tag. */
    private static final String[] TYPE_NAMES = {"", "", "单选题", "多选题", "简答题", "材料题", "判断题"};

    private BankEndpoints() {
    }

    static void register(StandInServer s) {
        Store st = s.store;

        s.on("/api/bank/courses", req -> {
            int subject = req.getInt("subjectid", 0);
            JsonObject user = s.optionalUser(req);
            JsonArray groups = new JsonArray();
            JsonObject first = null;
            JsonObject chosen = null;
            int saved = user != null && user.has("bankcourse" + subject) ? user.get("bankcourse" + subject).getAsInt() : 0;
            for (JsonElement e : array(st.sample.get("bankcourses"))) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("subjectid").getAsInt() != subject) continue;
                JsonArray courses = new JsonArray();
                for (JsonElement c : array(g.get("courses"))) {
                    JsonObject course = new JsonObject();
                    course.add("courseid", c.getAsJsonObject().get("courseid"));
                    course.add("coursename", c.getAsJsonObject().get("coursename"));
                    courses.add(course);
                    if (first == null) first = course;
                    if (course.get("courseid").getAsInt() == saved) chosen = course;
                }
                JsonObject group = new JsonObject();
                group.add("group", g.get("group"));
                group.add("courses", courses);
                groups.add(group);
            }
            JsonObject def = chosen != null ? chosen : first;
            JsonObject data = new JsonObject();
            data.addProperty("defaultcourseid", def == null ? 0 : def.get("courseid").getAsInt());
            data.addProperty("defaultcoursename", def == null ? "" : def.get("coursename").getAsString());
            data.add("courses", groups);
            return ok(data);
        });

        s.on("/api/bank/savecourse", req -> {
            JsonObject user = s.optionalUser(req);
            int subject = req.getInt("subjectid", 0);
            JsonObject course = course(st, req.getInt("courseid", 0));
            if (course == null || course.get("subjectid").getAsInt() != subject) throw new Fail(400, "课程不存在");
            if (user != null) user.addProperty("bankcourse" + subject, course.get("courseid").getAsInt());
            return done(true, "保存成功");
        });

        s.on("/api/bank/index", req -> {
            JsonObject course = requireCourse(st, req);
            JsonObject user = s.optionalUser(req);
            JsonObject data = new JsonObject();
            data.addProperty("isbought", user != null && bought(st, user.get("id").getAsInt(), course.get("courseid").getAsInt()));
            data.add("tagconfig", course.has("tagconfig") ? course.get("tagconfig") : new JsonArray());
            data.add("myconfig", course.has("myconfig") ? course.get("myconfig") : new JsonArray());
            return ok(data);
        });

        s.on("/api/bank/chapters", req -> {
            int courseId = requireCourse(st, req).get("courseid").getAsInt();
            JsonObject user = s.optionalUser(req);
            Set<Integer> done = user == null ? new TreeSet<>() : answered(st, user.get("id").getAsInt());
            List<JsonObject> courseQuestions = questions(st, courseId);
            JsonArray chapters = new JsonArray();
            for (JsonObject parent : chaptersOf(st, courseId)) {
                JsonArray children = new JsonArray();
                int all = 0;
                for (JsonElement c : array(parent.get("children"))) {
                    JsonObject child = c.getAsJsonObject();
                    int childAll = 0;
                    int finished = 0;
                    for (JsonObject q : courseQuestions) {
                        if (num(q, "chapterid") == child.get("chapterid").getAsInt()) {
                            childAll++;
                            if (done.contains(q.get("qid").getAsInt())) finished++;
                        }
                    }
                    JsonObject item = new JsonObject();
                    item.add("chapterid", child.get("chapterid"));
                    item.add("chaptername", child.get("chaptername"));
                    item.add("star", child.get("star"));
                    item.addProperty("allnum", childAll);
                    item.addProperty("finishnum", finished);
                    children.add(item);
                    all += childAll;
                }
                JsonObject item = new JsonObject();
                item.add("chapterid", parent.get("chapterid"));
                item.add("chaptername", parent.get("chaptername"));
                item.addProperty("allnum", all);
                item.add("childrenchapters", children);
                chapters.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("chapters", chapters);
            JsonObject last = user == null ? null : lastRecord(st, user.get("id").getAsInt(), courseId, 1, 0);
            if (last != null) {
                JsonObject history = new JsonObject();
                history.add("objectid", last.get("objectid"));
                history.addProperty("parentid", parentChapter(st, last.get("objectid").getAsInt()));
                data.add("chapterlasthistory", history);
            }
            return ok(data);
        });

        s.on("/api/bank/exams", req -> listOf(st, req, "bankexams", "exams", "examid", "examname"));
        s.on("/api/bank/papers", req -> listOf(st, req, "bankpapers", "papers", "paperid", "papername"));

        s.on("/api/bank/tags", req -> {
            int courseId = requireCourse(st, req).get("courseid").getAsInt();
            JsonArray tags = new JsonArray();
            for (JsonElement e : array(st.sample.get("banktags"))) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("courseid").getAsInt() != courseId) continue;
                JsonObject item = new JsonObject();
                item.add("tagid", t.get("tagid"));
                item.add("examname", t.get("examname"));
                item.addProperty("allnum", questionsOf(st, 0, courseId, 5, t.get("tagid").getAsInt()).size());
                tags.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("tags", tags);
            return ok(data);
        });

        s.on("/api/bank/history", req -> {
            int userId = s.requireUser(req).get("id").getAsInt();
            int courseId = req.getInt("courseid", 0);
            int type = req.getInt("type", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.userList("bankrecords", userId)) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("courseid").getAsInt() == courseId && (type == 0 || r.get("type").getAsInt() == type)) found.add(0, r);
            }
            int size = Math.max(1, req.getInt("pagesize", 20));
            int page = Math.max(1, req.getInt("pageindex", 1));
            JsonArray datas = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                JsonObject item = found.get(i).deepCopy();
                item.remove("answers");
                datas.add(item);
            }
            return pageReply(datas, found.size());
        });

        s.on("/api/bank/clearhistory", req -> {
            int userId = s.requireUser(req).get("id").getAsInt();
            int courseId = req.getInt("courseid", 0);
            JsonArray records = st.userList("bankrecords", userId);
            for (int i = records.size() - 1; i >= 0; i--) {
                if (records.get(i).getAsJsonObject().get("courseid").getAsInt() == courseId) records.remove(i);
            }
            return done(true, "做题记录已清空");
        });

        for (String kind : new String[]{"collect", "error"}) {
            String list = "bank" + kind + "s";
            s.on("/api/bank/" + kind + "/chapters", req -> byChapter(st, req, ids(st, s, req, list)));
            s.on("/api/bank/" + kind + "/types", req -> byType(st, ids(st, s, req, list)));
            s.on("/api/bank/" + kind + "/tags", req -> byTag(st, req, ids(st, s, req, list)));
            s.on("/api/bank/" + kind + "/clear", req -> {
                JsonArray mine = st.userList(list, s.requireUser(req).get("id").getAsInt());
                int courseId = req.getInt("courseid", 0);
                for (int i = mine.size() - 1; i >= 0; i--) {
                    JsonObject q = question(st, mine.get(i).getAsInt());
                    if (q != null && courseOf(st, q) == courseId) mine.remove(i);
                }
                return done(true, "collect".equals(kind) ? "收藏已清空" : "错题已清空");
            });
        }

        s.on("/api/bank/products", req -> {
            int subject = req.getInt("subjectid", 0);
            JsonObject data = new JsonObject();
            for (String key : new String[]{"basequesproducts", "comquesproducts"}) {
                JsonArray products = new JsonArray();
                for (JsonElement e : array(st.sample.getAsJsonObject("bankproducts").get(key))) {
                    if (e.getAsJsonObject().get("subjectid").getAsInt() == subject) products.add(e);
                }
                data.add(key, products);
            }
            if (data.getAsJsonArray("basequesproducts").size() == 0 && data.getAsJsonArray("comquesproducts").size() == 0) {
                JsonObject reply = StandInServer.status(200, "该科目暂无题库产品");
                reply.add("data", data);
                return reply;
            }
            return ok(data);
        });

        s.on("/api/bank/buyproduct", req -> {
            int userId = s.requireUser(req).get("id").getAsInt();
            JsonObject product = product(st, req.getInt("productid", 0));
            if (product == null) return done(false, "产品不存在");
            JsonArray chosen = array(req.body.get("courses"));
            if (chosen.size() == 0) return done(false, "请选择需要购买的产品");
            BigDecimal amount = BigDecimal.ZERO;
            if (product.has("price")) {
                amount = new BigDecimal(product.get("price").getAsString());
            }
            for (JsonElement id : chosen) {
                String price = coursePrice(product, id.getAsInt());
                if (price == null) return done(false, "所选课程不属于该产品");
                if (!product.has("price")) amount = amount.add(new BigDecimal(price));
            }
            if (!"weixin".equals(req.get("paytype")) && !"zfb".equals(req.get("paytype"))) return done(false, "请选择支付方式");
            JsonArray orders = st.userList("orders", userId);
            JsonObject order = new JsonObject();
            order.addProperty("orderid", "Q" + userId + "-" + (orders.size() + 1));
            order.addProperty("ordertype", "question");
            order.add("productid", product.get("productid"));
            order.add("courses", chosen);
            order.addProperty("totalprice", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            order.addProperty("paytype", req.get("paytype"));
            order.addProperty("remark", req.get("remark"));
            order.addProperty("paystatus", 0);
            orders.add(order);
            JsonObject data = new JsonObject();
            data.add("orderid", order.get("orderid"));
            data.add("amount", order.get("totalprice"));
            return outcome(true, "下单成功", data);
        });

        s.on("/api/pay/submit", req -> {
            JsonObject order = order(st, s.requireUser(req), req.get("orderid"));
            String payType = req.get("paytype");
            if (!"weixin".equals(payType) && !"zfb".equals(payType)) return done(false, "请选择支付方式");
            order.addProperty("paytype", payType);
            JsonObject data = new JsonObject();
            data.add("orderid", order.get("orderid"));
            data.add("paystatus", order.get("paystatus"));
            if ("weixin".equals(payType)) {
                String stamp = String.valueOf(System.currentTimeMillis() / 1000);
                data.addProperty("partnerid", "standin");
                data.addProperty("prepayid", "wx" + StandInServer.md5(order.get("orderid").getAsString()));
                data.addProperty("noncestr", StandInServer.md5(stamp + order.get("orderid").getAsString()).substring(0, 16));
                data.addProperty("timespan", stamp);
                data.addProperty("sign", StandInServer.md5(data.get("prepayid").getAsString() + data.get("noncestr").getAsString() + stamp).toUpperCase());
            }
            return outcome(true, order.get("paystatus").getAsInt() == 1 ? "支付成功" : "订单未支付", data);
        });

        s.on("/api/pay/orderstatus", req -> {
            JsonObject order = order(st, s.requireUser(req), req.get("orderid"));
            JsonObject data = new JsonObject();
            data.add("orderid", order.get("orderid"));
            data.add("paystatus", order.get("paystatus"));
            return outcome(order.get("paystatus").getAsInt() == 1, order.get("paystatus").getAsInt() == 1 ? "支付成功" : "订单未支付", data);
        });
    }

    // ---- what the answering endpoints call

    /** Starts an answer record of the user (type 1 chapter, 2 exam, 3 paper, 4 everyday, 5 tag, 61-63 / 71-73 error / collect practice). */
    public static JsonObject newRecord(Store st, int userId, int subjectId, int courseId, int type, int objectId, String objectName, int totalNum) {
        JsonArray records = st.userList("bankrecords", userId);
        long id = 1;
        for (JsonElement e : records) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("subjectid", subjectId);
        r.addProperty("courseid", courseId);
        r.addProperty("type", type);
        r.addProperty("objectid", objectId);
        r.addProperty("objectname", objectName);
        r.addProperty("totalnum", totalNum);
        r.addProperty("rightnum", 0);
        r.addProperty("usetime", 0);
        r.addProperty("opeatime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        r.addProperty("isfinish", false);
        r.add("answers", new JsonObject());
        records.add(r);
        return r;
    }

    /** The user's record with that id, or null. */
    public static JsonObject record(Store st, int userId, long recordId) {
        for (JsonElement e : st.userList("bankrecords", userId)) {
            if (e.getAsJsonObject().get("id").getAsLong() == recordId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's newest record of that type in the course (of that object when objectId is not 0), or null. */
    public static JsonObject lastRecord(Store st, int userId, int courseId, int type, int objectId) {
        JsonObject last = null;
        for (JsonElement e : st.userList("bankrecords", userId)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("courseid").getAsInt() == courseId && r.get("type").getAsInt() == type
                    && (objectId == 0 || r.get("objectid").getAsInt() == objectId)) last = r;
        }
        return last;
    }

    /**
     * Keeps the user's answer to a question or a material question's part (status 1 right, 2 wrong,
     * 3 missed some): in the record when there is one; the whole question counts as done, and a
     * wrong or missed answer puts it in the error list.
     */
    public static void answer(Store st, int userId, JsonObject record, int qid, String answer, int status) {
        if (record != null) {
            JsonObject a = new JsonObject();
            a.addProperty("answer", answer);
            a.addProperty("status", status);
            record.getAsJsonObject("answers").add(String.valueOf(qid), a);
            int right = 0;
            for (Map.Entry<String, JsonElement> e : record.getAsJsonObject("answers").entrySet()) {
                if (e.getValue().getAsJsonObject().get("status").getAsInt() == 1) right++;
            }
            record.addProperty("rightnum", right);
        }
        JsonObject q = question(st, qid);
        int whole = q == null ? qid : q.get("qid").getAsInt();
        if (status == 2 || status == 3) addId(st.userList("bankerrors", userId), whole);
        addId(st.userList("bankanswered", userId), whole);
    }

    public static void finishRecord(JsonObject record, long useTime) {
        record.addProperty("usetime", useTime);
        record.addProperty("isfinish", true);
    }

    public static void setCollect(Store st, int userId, int qid, boolean collect) {
        JsonArray collects = st.userList("bankcollects", userId);
        if (collect) {
            addId(collects, qid);
        } else {
            collects.remove(new JsonPrimitive(qid));
        }
    }

    public static boolean isCollected(Store st, int userId, int qid) {
        return st.userList("bankcollects", userId).contains(new JsonPrimitive(qid));
    }

    /** The sample question with that id, or the material question that holds it as a part ("cl"); null when there is none. */
    public static JsonObject question(Store st, int qid) {
        for (JsonElement e : array(st.sample.get("questions"))) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("qid").getAsInt() == qid) return q;
            for (JsonElement part : array(q.get("cl"))) {
                if (part.getAsJsonObject().get("qid").getAsInt() == qid) return q;
            }
        }
        return null;
    }

    /**
     * The questions a practice shows: type 1 a chapter's section, 2 an exam, 3 a paper, 5 a tag;
     * 61-63 the user's errors and 71-73 the user's collects by section, question type and tag
     * (objectId 0: those without a section or tag).
     */
    public static List<JsonObject> questionsOf(Store st, int userId, int courseId, int type, int objectId) {
        JsonArray mine = type >= 61 && type <= 63 ? st.userList("bankerrors", userId)
                : type >= 71 && type <= 73 ? st.userList("bankcollects", userId) : null;
        int group = type % 10;
        String key = type == 2 ? "examid" : type == 3 ? "paperid" : type == 5 || (mine != null && group == 3) ? "tagid"
                : mine != null && group == 2 ? "qt" : "chapterid";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : questions(st, courseId)) {
            if (mine != null && !mine.contains(new JsonPrimitive(q.get("qid").getAsInt()))) continue;
            if (num(q, key) == objectId) found.add(q);
        }
        return found;
    }

    // ---- helpers

    private static JsonObject done(boolean ok, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        return outcome(ok, message, data);
    }

    private static void addId(JsonArray ids, int id) {
        if (!ids.contains(new JsonPrimitive(id))) ids.add(id);
    }

    private static JsonObject course(Store st, int courseId) {
        for (JsonElement g : array(st.sample.get("bankcourses"))) {
            for (JsonElement c : array(g.getAsJsonObject().get("courses"))) {
                if (c.getAsJsonObject().get("courseid").getAsInt() == courseId) {
                    JsonObject course = c.getAsJsonObject().deepCopy();
                    course.add("subjectid", g.getAsJsonObject().get("subjectid"));
                    return course;
                }
            }
        }
        return null;
    }

    private static JsonObject requireCourse(Store st, Req req) throws Fail {
        JsonObject course = course(st, req.getInt("courseid", 0));
        if (course == null) throw new Fail(400, "课程不存在");
        return course;
    }

    private static List<JsonObject> questions(Store st, int courseId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(st.sample.get("questions"))) {
            if (courseOf(st, e.getAsJsonObject()) == courseId) found.add(e.getAsJsonObject());
        }
        return found;
    }

    /** The course of the question's section, exam, paper or tag; 0 when it has none. */
    private static int courseOf(Store st, JsonObject q) {
        JsonObject holder = null;
        if (num(q, "chapterid") != 0) {
            holder = byId(st, "bankchapters", "chapterid", parentChapter(st, num(q, "chapterid")));
        } else if (num(q, "examid") != 0) {
            holder = byId(st, "bankexams", "examid", num(q, "examid"));
        } else if (num(q, "paperid") != 0) {
            holder = byId(st, "bankpapers", "paperid", num(q, "paperid"));
        } else if (num(q, "tagid") != 0) {
            holder = byId(st, "banktags", "tagid", num(q, "tagid"));
        }
        return holder == null ? 0 : holder.get("courseid").getAsInt();
    }

    private static List<JsonObject> chaptersOf(Store st, int courseId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(st.sample.get("bankchapters"))) {
            if (e.getAsJsonObject().get("courseid").getAsInt() == courseId) found.add(e.getAsJsonObject());
        }
        return found;
    }

    /** The id of the chapter that holds the section, 0 when there is none. */
    private static int parentChapter(Store st, int sectionId) {
        for (JsonElement e : array(st.sample.get("bankchapters"))) {
            for (JsonElement c : array(e.getAsJsonObject().get("children"))) {
                if (c.getAsJsonObject().get("chapterid").getAsInt() == sectionId) return e.getAsJsonObject().get("chapterid").getAsInt();
            }
        }
        return 0;
    }

    private static JsonObject byId(Store st, String key, String idKey, int id) {
        for (JsonElement e : array(st.sample.get(key))) {
            if (e.getAsJsonObject().get(idKey).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static Set<Integer> answered(Store st, int userId) {
        Set<Integer> ids = new TreeSet<>();
        for (JsonElement e : st.userList("bankanswered", userId)) ids.add(e.getAsInt());
        return ids;
    }

    /** Whether the user bought the course: a paid question bank order of the user holds it. */
    static boolean bought(Store st, int userId, int courseId) {
        for (JsonElement e : st.userList("orders", userId)) {
            JsonObject o = e.getAsJsonObject();
            if ("question".equals(o.get("ordertype").getAsString()) && o.get("paystatus").getAsInt() == 1
                    && array(o.get("courses")).contains(new JsonPrimitive(courseId))) return true;
        }
        return false;
    }

    /** An exam or paper list of the course: id, name and question count. */
    private static JsonObject listOf(Store st, Req req, String key, String name, String idKey, String nameKey) throws Fail {
        int courseId = requireCourse(st, req).get("courseid").getAsInt();
        JsonArray items = new JsonArray();
        for (JsonElement e : array(st.sample.get(key))) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("courseid").getAsInt() != courseId) continue;
            JsonObject item = new JsonObject();
            item.add(idKey, x.get(idKey));
            item.add(nameKey, x.get(nameKey));
            item.addProperty("allnum", questionsOf(st, 0, courseId, "examid".equals(idKey) ? 2 : 3, x.get(idKey).getAsInt()).size());
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add(name, items);
        return ok(data);
    }

    /** The user's collected or wrong questions of the request's course. */
    private static List<JsonObject> ids(Store st, StandInServer s, Req req, String list) throws Fail {
        JsonArray mine = st.userList(list, s.requireUser(req).get("id").getAsInt());
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : questions(st, req.getInt("courseid", 0))) {
            if (mine.contains(new JsonPrimitive(q.get("qid").getAsInt()))) found.add(q);
        }
        return found;
    }

    private static JsonObject count(String idKey, int id, String nameKey, String name, int all) {
        JsonObject item = new JsonObject();
        item.addProperty(idKey, id);
        item.addProperty(nameKey, name);
        item.addProperty("allnum", all);
        return item;
    }

    private static JsonObject byChapter(Store st, Req req, List<JsonObject> qs) {
        JsonArray chapters = new JsonArray();
        int none = 0;
        for (JsonObject q : qs) if (num(q, "chapterid") == 0) none++;
        for (JsonObject parent : chaptersOf(st, req.getInt("courseid", 0))) {
            JsonArray children = new JsonArray();
            int all = 0;
            for (JsonElement c : array(parent.get("children"))) {
                JsonObject child = c.getAsJsonObject();
                int n = 0;
                for (JsonObject q : qs) if (num(q, "chapterid") == child.get("chapterid").getAsInt()) n++;
                if (n == 0) continue;
                children.add(count("chapterid", child.get("chapterid").getAsInt(), "chaptername", child.get("chaptername").getAsString(), n));
                all += n;
            }
            if (all == 0) continue;
            JsonObject item = count("chapterid", parent.get("chapterid").getAsInt(), "chaptername", parent.get("chaptername").getAsString(), all);
            item.add("childrenchapters", children);
            chapters.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("allnum", qs.size());
        data.add("chapters", chapters);
        data.add("nochapter", count("chapterid", 0, "chaptername", "", none));
        return ok(data);
    }

    private static JsonObject byType(Store st, List<JsonObject> qs) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (int t = 2; t < TYPE_NAMES.length; t++) counts.put(t, 0);
        for (JsonObject q : qs) counts.merge(q.get("qt").getAsInt(), 1, Integer::sum);
        JsonArray types = new JsonArray();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            if (e.getValue() > 0) types.add(count("tid", e.getKey(), "typename", TYPE_NAMES[e.getKey()], e.getValue()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("allnum", qs.size());
        data.add("types", types);
        return ok(data);
    }

    private static JsonObject byTag(Store st, Req req, List<JsonObject> qs) {
        JsonArray tags = new JsonArray();
        int none = 0;
        for (JsonObject q : qs) if (num(q, "tagid") == 0) none++;
        for (JsonElement e : array(st.sample.get("banktags"))) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("courseid").getAsInt() != req.getInt("courseid", 0)) continue;
            int n = 0;
            for (JsonObject q : qs) if (num(q, "tagid") == t.get("tagid").getAsInt()) n++;
            if (n > 0) tags.add(count("tid", t.get("tagid").getAsInt(), "tagname", t.get("examname").getAsString(), n));
        }
        JsonObject data = new JsonObject();
        data.addProperty("allnum", qs.size());
        data.add("tags", tags);
        data.add("notag", count("tid", 0, "tagname", "", none));
        return ok(data);
    }

    private static JsonObject product(Store st, int productId) {
        for (String key : new String[]{"basequesproducts", "comquesproducts"}) {
            for (JsonElement e : array(st.sample.getAsJsonObject("bankproducts").get(key))) {
                if (e.getAsJsonObject().get("productid").getAsInt() == productId) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The price of the course in the product: its own price in a base product, "0" in a combined one; null when it is not in it. */
    private static String coursePrice(JsonObject product, int courseId) {
        if (product.has("price")) {
            return array(product.get("courses")).contains(new JsonPrimitive(courseId)) ? "0" : null;
        }
        for (JsonElement g : array(product.get("groups"))) {
            for (JsonElement c : array(g.getAsJsonObject().get("courses"))) {
                if (c.getAsJsonObject().get("courseid").getAsInt() == courseId) return c.getAsJsonObject().get("price").getAsString();
            }
        }
        return null;
    }

    private static JsonObject order(Store st, JsonObject user, String orderId) throws Fail {
        for (JsonElement e : st.userList("orders", user.get("id").getAsInt())) {
            if (e.getAsJsonObject().get("orderid").getAsString().equals(orderId)) return e.getAsJsonObject();
        }
        throw new Fail(400, "订单不存在");
    }
}
