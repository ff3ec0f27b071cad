/*
 * Stand-in backend: the net class video endpoints (NetService): watch progress, download records and
 * the videos' evaluations. A video is one of the sample's "netclassvideosets". Progress posted moves
 * the user's place in the set ("netclassviews", which the video set reply shows as lastview) and
 * puts the set at the top of the user's watch records ("coursehistory"), its rate the share of the
 * set's videos watched; the videos watched are kept per user in Store.userList("videowatch"), the
 * download records in "videodownloads". Evaluations join the sample's "comments" with type "video"
 * and the video's id as targetid, so their replies ("vc") and likes are those of AnswerEndpoints.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;

import standin.server.StandInServer.Fail;

import static standin.server.StandInServer.array;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.pageReply;

final class VideoEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE = 10;
    private static int nextEvalueId = 30000;

    private VideoEndpoints() {
    }

    static void register(StandInServer s) {
        Store st = s.store;

        s.on("/api/video/progress", req -> {
            JsonObject user = s.requireUser(req);
            int uid = user.get("id").getAsInt();
            int setid = req.getInt("classid", 0);
            int videoid = req.getInt("videoid", 0);
            int progress = req.getInt("progress", -1);
            int watchtime = req.getInt("watchtime", -1);
            JsonObject set = set(st, setid);
            JsonObject video = set == null ? null : videoIn(set, videoid);
            if (video == null) throw new Fail(404, "视频不存在");
            if (progress < 0 || watchtime < 0) throw new Fail(400, "进度参数错误");

            JsonObject watch = null;
            for (JsonElement e : st.userList("videowatch", uid)) {
                if (e.getAsJsonObject().get("videoid").getAsInt() == videoid) watch = e.getAsJsonObject();
            }
            if (watch == null) {
                watch = new JsonObject();
                watch.addProperty("setid", setid);
                watch.addProperty("videoid", videoid);
                watch.addProperty("watchtime", 0);
                st.userList("videowatch", uid).add(watch);
            }
            watch.addProperty("progress", progress);
            watch.addProperty("watchtime", watch.get("watchtime").getAsInt() + watchtime);

            JsonArray views = sampleArray(st, "netclassviews");
            removeWhere(views, uid, "setid", setid);
            JsonObject view = new JsonObject();
            view.addProperty("staffid", uid);
            view.addProperty("setid", setid);
            view.addProperty("videoid", videoid);
            view.addProperty("progress", progress);
            views.add(view);

            int watched = 0;
            for (JsonElement e : st.userList("videowatch", uid)) {
                if (e.getAsJsonObject().get("setid").getAsInt() == setid) watched++;
            }
            JsonArray history = sampleArray(st, "coursehistory");
            removeWhere(history, uid, "id", setid);
            JsonObject record = new JsonObject();
            record.addProperty("staffid", uid);
            record.addProperty("subjectid", subjectOf(st, setid));
            record.addProperty("id", setid);
            record.add("videosetname", set.get("setname"));
            record.add("title", video.get("videoname"));
            record.add("coverimg", set.get("coverimg"));
            record.addProperty("date", LocalDate.now().toString());
            record.addProperty("rate", watched * 100 / videoCount(set) + "%");
            history.asList().add(0, record);
            return ok(null);
        });

        s.on("/api/video/download", req -> {
            JsonObject user = s.requireUser(req);
            String vid = req.get("vid");
            if (videoByVid(st, vid) == null) throw new Fail(404, "视频不存在");
            JsonArray downloads = st.userList("videodownloads", user.get("id").getAsInt());
            for (JsonElement e : downloads) {
                if (e.getAsJsonObject().get("vid").getAsString().equals(vid)) return ok(null);
            }
            JsonObject d = new JsonObject();
            d.addProperty("vid", vid);
            d.addProperty("videoname", req.get("videoname"));
            d.addProperty("time", LocalDateTime.now().format(TIME));
            downloads.add(d);
            return ok(null);
        });

        // a page of a target's evaluations, newest first, each with its replies
        s.on("/api/video/evalue/list", req -> {
            JsonObject user = s.optionalUser(req);
            List<JsonObject> list = AnswerEndpoints.commentsOn(st, req.get("type"), req.getInt("targetid", 0));
            int start = Math.max(0, req.getInt("start", 0));
            JsonArray datas = new JsonArray();
            for (int i = start; i < Math.min(list.size(), start + PAGE); i++) {
                datas.add(AnswerEndpoints.shownComment(st, user, list.get(i), true));
            }
            return pageReply(datas, list.size());
        });

        s.on("/api/video/evalue/submit", req -> {
            JsonObject user = s.requireUser(req);
            int videoid = req.getInt("targetid", 0);
            String content = req.get("content").trim();
            if (content.isEmpty()) return submitted(0, "请输入评价内容", null);
            if (videoById(st, videoid) == null) return submitted(0, "视频不存在", null);
            JsonObject c = new JsonObject();
            c.addProperty("id", nextEvalueId++);
            c.addProperty("type", "video");
            c.addProperty("targetid", videoid);
            c.addProperty("staffid", user.get("id").getAsInt());
            c.addProperty("content", content);
            c.addProperty("createtime", LocalDateTime.now().format(TIME));
            sampleArray(st, "comments").add(c);
            return submitted(1, "评论成功", AnswerEndpoints.shownComment(st, user, c, false));
        });
    }

    /** The app's outcome of a post: data {status 1 done / 0 refused, message, comment}. */
    private static JsonObject submitted(int status, String message, JsonObject comment) {
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("message", message);
        if (comment != null) data.add("comment", comment);
        return ok(data);
    }

    private static JsonArray sampleArray(Store st, String key) {
        if (!st.sample.has(key)) st.sample.add(key, new JsonArray());
        return st.sample.getAsJsonArray(key);
    }

    private static void removeWhere(JsonArray list, int uid, String key, int value) {
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            JsonObject o = it.next().getAsJsonObject();
            if (o.get("staffid").getAsInt() == uid && o.get(key).getAsInt() == value) it.remove();
        }
    }

    private static JsonObject set(Store st, int setid) {
        for (JsonElement e : array(st.sample.get("netclassvideosets"))) {
            if (e.getAsJsonObject().get("setid").getAsInt() == setid) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject videoIn(JsonObject set, int videoid) {
        for (JsonElement ch : array(set.get("chapters"))) {
            for (JsonElement v : array(ch.getAsJsonObject().get("videos"))) {
                if (v.getAsJsonObject().get("videoid").getAsInt() == videoid) return v.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject videoById(Store st, int videoid) {
        for (JsonElement e : array(st.sample.get("netclassvideosets"))) {
            JsonObject v = videoIn(e.getAsJsonObject(), videoid);
            if (v != null) return v;
        }
        return null;
    }

    private static JsonObject videoByVid(Store st, String vid) {
        for (JsonElement e : array(st.sample.get("netclassvideosets"))) {
            for (JsonElement ch : array(e.getAsJsonObject().get("chapters"))) {
                for (JsonElement v : array(ch.getAsJsonObject().get("videos"))) {
                    if (v.getAsJsonObject().get("vid").getAsString().equals(vid)) return v.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static int videoCount(JsonObject set) {
        int n = 0;
        for (JsonElement ch : array(set.get("chapters"))) n += array(ch.getAsJsonObject().get("videos")).size();
        return Math.max(1, n);
    }

    /** The subject of the class the set belongs to. */
    private static int subjectOf(Store st, int setid) {
        for (JsonElement e : array(st.sample.get("netclasses"))) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement id : array(c.get("videosets"))) {
                if (id.getAsInt() == setid) return c.get("subjectid").getAsInt();
            }
        }
        return 0;
    }
}
