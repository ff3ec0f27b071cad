/*
 * Stand-in backend: the live classes (LiveService) over the sample lives of data.json ("lives": the
 * rooms of a subject, each with its lessons and the ids of the users who joined it), and the mic
 * token of the live SDK's hi-class API (PLVHiClassApi, com.pelrinex). A room's state in a list is its
 * current lesson's: the one on air, else the next upcoming one, else the last. Joining a free room
 * adds the user to it; a paid room is not joined here (the pay side answers unpaid).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.array;
import static standin.server.StandInServer.md5;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.pageReply;
import static standin.server.StandInServer.outcome;

final class LiveEndpoints {

    private LiveEndpoints() {
    }

    static void register(StandInServer s) {
        Store st = s.store;

        s.on("/api/live/list", req -> {
            JsonObject user = s.optionalUser(req);
            int page = Math.max(1, req.getInt("page", 1));
            int limit = Math.max(1, req.getInt("limit", 20));
            JsonArray rooms = new JsonArray();
            for (JsonElement e : array(st.sample.get("lives"))) {
                if (e.getAsJsonObject().get("subjectid").getAsInt() == req.getInt("subjectid", 0)) rooms.add(e);
            }
            JsonArray datas = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(rooms.size(), page * limit); i++) {
                datas.add(item(rooms.get(i).getAsJsonObject(), user));
            }
            return pageReply(datas, rooms.size());
        });

        s.on("/api/live/detail", req -> {
            JsonObject room = room(st, req.getInt("roomid", 0));
            JsonObject data = item(room, s.optionalUser(req));
            data.add("descripturl", room.get("descripturl"));
            JsonArray lives = new JsonArray();
            for (JsonElement e : array(room.get("lessons"))) {
                JsonObject lesson = e.getAsJsonObject().deepCopy();
                lesson.remove("enddate");
                lives.add(lesson);
            }
            data.add("lives", lives);
            return ok(data);
        });

        s.on("/api/live/join", req -> {
            JsonObject user = s.requireUser(req);
            JsonObject room = room(st, req.getInt("roomid", 0));
            if (joined(room, user)) return joinOutcome(false, "已加入该直播");
            if (!room.get("isfree").getAsBoolean()) return joinOutcome(false, "该直播需购买后加入");
            room.getAsJsonArray("members").add(user.get("id").getAsInt());
            room.addProperty("subscriptionnum", String.valueOf(Integer.parseInt(room.get("subscriptionnum").getAsString()) + 1));
            return joinOutcome(true, "加入成功");
        });

        s.on("/teach/chat/v1/get-app-mic-token", req -> micToken(st, req, false));
        s.on("/watch/chat/v1/get-app-mic-token", req -> micToken(st, req, true));
    }

    private static JsonObject room(Store st, int roomId) throws Fail {
        for (JsonElement e : array(st.sample.get("lives"))) {
            if (e.getAsJsonObject().get("roomid").getAsInt() == roomId) return e.getAsJsonObject();
        }
        throw new Fail(404, "直播不存在");
    }

    private static boolean joined(JsonObject room, JsonObject user) {
        return user != null && room.getAsJsonArray("members").contains(user.get("id"));
    }

    /** A room as a list row: its own fields, its current lesson's, and whether the user joined it. */
    private static JsonObject item(JsonObject room, JsonObject user) {
        JsonArray lessons = array(room.get("lessons"));
        JsonObject onAir = null;
        JsonObject next = null;
        boolean playback = false;
        boolean finished = true;
        for (JsonElement e : lessons) {
            JsonObject l = e.getAsJsonObject();
            int status = l.get("zbstatus").getAsInt();
            if (status == 2 && onAir == null) onAir = l;
            if (status == 1 && next == null) next = l;
            playback |= !l.get("vid").getAsString().isEmpty();
            finished &= status == 3;
        }
        JsonObject current = onAir != null ? onAir : next;
        if (current == null && lessons.size() > 0) current = lessons.get(lessons.size() - 1).getAsJsonObject();
        JsonObject item = new JsonObject();
        for (String key : new String[]{"roomid", "title", "teachername", "isfree", "channeid", "subscriptionnum", "imgurl"}) {
            item.add(key, room.get(key));
        }
        if (current != null) {
            for (String key : new String[]{"liveid", "startdate", "enddate", "zbstatus"}) item.add(key, current.get(key));
        }
        item.addProperty("hasplayback", playback);
        item.addProperty("isfinish", finished);
        item.addProperty("issubscribe", joined(room, user));
        return item;
    }

    /** The app shows data.message when a join is refused. */
    private static JsonObject joinOutcome(boolean done, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        return outcome(done, message, data);
    }

    /**
     * The mic token of a lesson on its room's channel, for the user that the Authorization token
     * (an app login token) names: the teacher of the room on the teach path, a holder of the room's
     * course code on the watch path. Replies {"code":..,"message":..,"data":{..}}.
     */
    private static JsonObject micToken(Store st, Req req, boolean watch) {
        JsonObject user = st.userByToken(req.headers.getOrDefault("authorization", ""));
        if (user == null) return micReply(401, "未授权", null);
        if (!req.get("userId").equals(user.get("id").getAsString())) return micReply(403, "用户不符", null);
        JsonObject room = null;
        for (JsonElement e : array(st.sample.get("lives"))) {
            for (JsonElement l : array(e.getAsJsonObject().get("lessons"))) {
                if (l.getAsJsonObject().get("liveid").getAsString().equals(req.get("lessonId"))) room = e.getAsJsonObject();
            }
        }
        if (room == null || !room.get("channeid").getAsString().equals(req.get("channelId"))) return micReply(404, "课节不存在", null);
        if (watch ? !room.get("coursecode").getAsString().equals(req.get("courseCode"))
                : room.get("teacherid").getAsInt() != user.get("id").getAsInt()) {
            return micReply(403, watch ? "课程码错误" : "非本课节讲师", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", md5(req.get("lessonId") + "|" + req.get("channelId") + "|" + req.get("userId") + "|" + req.get("groupId") + "|" + req.get("timestamp")));
        data.addProperty("channelId", req.get("channelId"));
        data.addProperty("userId", req.get("userId"));
        return micReply(200, "", data);
    }

    private static JsonObject micReply(int code, String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        if (data != null) reply.add("data", data);
        return reply;
    }
}
