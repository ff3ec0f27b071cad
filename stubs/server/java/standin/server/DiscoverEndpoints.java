/*
 * Stand-in backend: the discover tab (DiscoverService: config tabs, article tags, article pages and
 * search, hot keys), the article detail and its comments (HomeService), and the message center
 * (MessageService), over the sample keys discovertabs, discovertags, articles, hotkeys and messages.
 * An article's comments join the sample's "comments" with type "article" and the article's id as
 * targetid, so their replies ("ac") and likes are those of AnswerEndpoints; the comment submit and
 * support calls of type "article" (an article's comment, an article's like) are answered here and
 * the others handed on. Views are counted in memory; likes of articles are kept per user in
 * Store.userList("articlelikes"), deleted messages in "messagesdeleted". A message's video plays
 * (has its vid) when it is a try-see one or the user owns its set through a paid net class order.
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
import java.util.function.Function;

import standin.server.StandInServer.Endpoint;
import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.array;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.pageReply;

final class DiscoverEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static int nextCommentId = 40000;

    private DiscoverEndpoints() {
    }

    static void register(StandInServer s) {
        Store st = s.store;

        s.on("/api/discover/config", req -> {
            JsonArray configs = new JsonArray();
            for (JsonObject t : ofSubject(st, "discovertabs", req)) {
                JsonObject c = new JsonObject();
                c.add("type", t.get("type"));
                c.add("code", t.get("code"));
                c.add("name", t.get("name"));
                JsonObject data = new JsonObject();
                if (t.has("url")) data.add("url", t.get("url"));
                c.addProperty("data", data.toString());
                configs.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("configs", configs);
            return ok(data);
        });

        s.on("/api/discover/tags", req -> {
            JsonArray datas = new JsonArray();
            for (JsonObject t : ofSubject(st, "discovertags", req)) {
                JsonObject tag = new JsonObject();
                tag.add("id", t.get("id"));
                tag.add("name", t.get("name"));
                datas.add(tag);
            }
            JsonObject reply = ok(null);
            reply.add("datas", datas);
            return reply;
        });

        // a page of the subject's articles, newest first: of a tag (0: any), whose title holds the keyword
        s.on("/api/discover/articles", req -> {
            JsonObject user = s.optionalUser(req);
            int tag = req.getInt("tagid", 0);
            String keyword = req.get("keyword").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : ofSubject(st, "articles", req)) {
                if ((tag == 0 || a.get("tagid").getAsInt() == tag) && a.get("title").getAsString().contains(keyword)) found.add(a);
            }
            found.sort((a, b) -> b.get("publishdate").getAsString().compareTo(a.get("publishdate").getAsString()));
            return page(found, req, a -> {
                JsonObject item = pick(a, "id", "title", "publishdate", "thumbnailimg", "viewcount");
                addLikes(st, user, a, item);
                return item;
            });
        });

        s.on("/api/discover/hotkeys", req -> {
            int num = req.getInt("num", 0);
            if (num < 1) throw new Fail(400, "参数错误");
            JsonArray keys = array(st.sample.get("hotkeys"));
            JsonArray datas = new JsonArray();
            for (int i = 0; i < Math.min(num, keys.size()); i++) datas.add(keys.get(i));
            JsonObject reply = ok(null);
            reply.add("datas", datas);
            return reply;
        });

        s.on("/api/home/detail", req -> {
            JsonObject a = requireArticle(st, req.getInt("id", 0));
            a.addProperty("viewcount", a.get("viewcount").getAsInt() + 1);
            JsonObject data = new JsonObject();
            for (String k : new String[]{"id", "title", "publishdate", "viewcount", "content"}) data.add(k, a.get(k));
            addLikes(st, s.optionalUser(req), a, data);
            return ok(data);
        });

        // an article's comments, newest first, each with its replies; createid: only that user's
        s.on("/api/home/comments", req -> {
            if (req.getInt("type", 0) != 1) throw new Fail(400, "评论类型错误");
            JsonObject a = requireArticle(st, req.getInt("targetid", 0));
            JsonObject user = s.optionalUser(req);
            String creator = req.get("createid").trim();
            JsonArray datas = new JsonArray();
            for (JsonObject c : AnswerEndpoints.commentsOn(st, "article", a.get("id").getAsInt())) {
                if (!creator.isEmpty() && !creator.equals(c.get("staffid").getAsString())) continue;
                datas.add(AnswerEndpoints.shownComment(st, user, c, true));
            }
            return pageReply(datas, datas.size());
        });

        Endpoint submit = s.endpoint("/api/comment/submit");
        s.on("/api/comment/submit", req -> {
            if (!"article".equals(req.get("type"))) return submit.handle(req);
            JsonObject user = s.requireUser(req);
            String content = req.get("content").trim();
            if (content.isEmpty()) return outcome(0, "请输入评论内容", null, null);
            JsonObject a = article(st, req.getInt("targetid", 0));
            if (a == null) return outcome(0, "评论的内容不存在", null, null);
            JsonObject c = new JsonObject();
            c.addProperty("id", nextCommentId++);
            c.addProperty("type", "article");
            c.add("targetid", a.get("id"));
            c.add("staffid", user.get("id"));
            c.addProperty("content", content);
            c.addProperty("createtime", LocalDateTime.now().format(TIME));
            AnswerEndpoints.comments(st).add(c);
            return outcome(1, "评论成功", "comment", AnswerEndpoints.shownComment(st, user, c, false));
        });

        Endpoint support = s.endpoint("/api/comment/support");
        s.on("/api/comment/support", req -> {
            if (!"article".equals(req.get("type"))) return support.handle(req);
            JsonObject user = s.requireUser(req);
            JsonObject a = article(st, req.getInt("targetid", 0));
            if (a == null) return outcome(0, "资讯不存在", null, null);
            JsonArray likes = st.userList("articlelikes", user.get("id").getAsInt());
            JsonElement id = a.get("id");
            likes.remove(id);
            if (Boolean.parseBoolean(req.get("issupport"))) likes.add(id);
            return outcome(1, "", null, null);
        });

        registerMessages(s);
    }

    // ---- messages

    private static void registerMessages(StandInServer s) {
        Store st = s.store;

        // the user's messages of a kind (1 system, 2 orders, 3 comments and likes), newest first
        s.on("/api/message/list", req -> {
            JsonObject user = s.requireUser(req);
            List<JsonObject> mine = messages(st, user, req.getInt("type", 0));
            return page(mine, req, m -> {
                JsonObject item = pick(m, "id", "type", "title", "subtitle", "nickname", "headimg", "date", "isread");
                item.addProperty("extobj", m.get("extobj").toString());
                return item;
            });
        });

        s.on("/api/message/delete", req -> {
            JsonObject user = s.requireUser(req);
            JsonArray ids = array(req.body.get("ids"));
            JsonArray deleted = st.userList("messagesdeleted", user.get("id").getAsInt());
            int n = 0;
            for (JsonObject m : messages(st, user, req.getInt("type", 0))) {
                if (ids.contains(m.get("id"))) {
                    deleted.add(m.get("id"));
                    n++;
                }
            }
            return n == 0 ? outcome(0, "没有可删除的消息", null, null) : outcome(1, "清空成功", null, null);
        });

        s.on("/api/message/video", req -> {
            JsonObject user = s.optionalUser(req);
            int videoid = req.getInt("videoid", 0);
            for (JsonElement set : array(st.sample.get("netclassvideosets"))) {
                for (JsonElement ch : array(set.getAsJsonObject().get("chapters"))) {
                    for (JsonElement v : array(ch.getAsJsonObject().get("videos"))) {
                        JsonObject video = v.getAsJsonObject();
                        if (video.get("videoid").getAsInt() != videoid) continue;
                        boolean plays = video.get("istrysee").getAsBoolean()
                                || user != null && NetClassEndpoints.ownedSets(st, user).contains(set.getAsJsonObject().get("setid").getAsInt());
                        JsonObject d = new JsonObject();
                        d.add("videoid", video.get("videoid"));
                        d.add("videoname", video.get("videoname"));
                        d.addProperty("vid", plays ? video.get("vid").getAsString() : "");
                        d.add("coverimg", set.getAsJsonObject().get("coverimg"));
                        d.add("chapterid", ch.getAsJsonObject().get("chapterid"));
                        return outcome(1, "", "video", d);
                    }
                }
            }
            return outcome(0, "视频不存在", null, null);
        });
    }

    /** A page of the list (page and pagesize count from 1), each item as the app reads it. */
    private static JsonObject page(List<JsonObject> all, Req req, Function<JsonObject, JsonObject> view) throws Fail {
        int page = req.getInt("page", 0);
        int size = req.getInt("pagesize", 0);
        if (page < 1 || size < 1) throw new Fail(400, "分页参数错误");
        JsonArray datas = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) datas.add(view.apply(all.get(i)));
        return pageReply(datas, all.size());
    }

    /** The ones of the keys that the object has. */
    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject item = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) item.add(k, from.get(k));
        }
        return item;
    }

    /** The user's messages of the kind that are not deleted, newest first. */
    private static List<JsonObject> messages(Store st, JsonObject user, int kind) {
        JsonArray deleted = st.userList("messagesdeleted", user.get("id").getAsInt());
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : array(st.sample.get("messages"))) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("staffid").equals(user.get("id")) && m.get("tagid").getAsInt() == kind && !deleted.contains(m.get("id"))) mine.add(m);
        }
        mine.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        return mine;
    }

    // ---- articles and their comments

    private static List<JsonObject> ofSubject(Store st, String key, Req req) {
        int subject = req.getInt("subjectid", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(st.sample.get(key))) {
            if (e.getAsJsonObject().get("subjectid").getAsInt() == subject) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject article(Store st, int id) {
        for (JsonElement e : array(st.sample.get("articles"))) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject requireArticle(Store st, int id) throws Fail {
        JsonObject a = article(st, id);
        if (a == null) throw new Fail(404, "资讯不存在");
        return a;
    }

    /** How many users like the article, and whether this one does. */
    private static void addLikes(Store st, JsonObject user, JsonObject article, JsonObject into) {
        JsonPrimitive id = article.get("id").getAsJsonPrimitive();
        int likes = 0;
        for (JsonElement u : st.users) {
            if (st.userList("articlelikes", u.getAsJsonObject().get("id").getAsInt()).contains(id)) likes++;
        }
        into.addProperty("supportcount", likes);
        into.addProperty("issupport", user != null && st.userList("articlelikes", user.get("id").getAsInt()).contains(id));
    }

    /** The app's outcome: data {status 1 done / 0 refused, info, message} and the key's value (a comment, a video). */
    private static JsonObject outcome(int status, String message, String key, JsonObject value) {
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        if (value != null) data.add(key, value);
        return StandInServer.outcome(status == 1, message, data);
    }
}
