/*
 * Stand-in backend: the home tab (HomeService's banner, menu, recommended net classes and question
 * history; its lives and course history are answered by LiveEndpoints and UserEndpoints) over the
 * sample keys homebanners, homemenus, netclasses ("isrecommend") and the user's "bankrecords", and
 * the QR login of the web site: the web page shows a login code (newWebLogin), the app posts it
 * once scanned and again when the user confirms; the web page then reads who logged in
 * (webLoginUser).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.server.StandInServer.Req;

import static standin.server.StandInServer.array;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.outcome;

public final class HomeEndpoints {

    /** The web site's login codes: 0 while only shown, then the id of the user who scanned it; in confirmed once confirmed. */
    private static final Map<String, Integer> scannedBy = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> confirmed = new ConcurrentHashMap<>();

    private HomeEndpoints() {
    }

    static void register(StandInServer s) {
        Store st = s.store;

        s.on("/api/home/banner", req -> {
            JsonArray ads = new JsonArray();
            for (JsonElement e : ofSubject(st, "homebanners", req)) {
                JsonObject ad = new JsonObject();
                ad.add("imgurl", e.getAsJsonObject().get("imgurl"));
                ad.add("gourl", e.getAsJsonObject().get("gourl"));
                ads.add(ad);
            }
            JsonObject data = new JsonObject();
            data.add("ads", ads);
            return ok(data);
        });

        s.on("/api/home/menu", req -> {
            JsonArray modules = new JsonArray();
            for (JsonElement e : ofSubject(st, "homemenus", req)) modules.addAll(e.getAsJsonObject().getAsJsonArray("modules"));
            JsonObject data = new JsonObject();
            data.add("modules", modules);
            return ok(data);
        });

        s.on("/api/home/netclasses", req -> {
            JsonArray classes = new JsonArray();
            for (JsonElement e : ofSubject(st, "netclasses", req)) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("isrecommend") || !c.get("isrecommend").getAsBoolean()) continue;
                JsonObject item = new JsonObject();
                for (String k : new String[]{"productid", "productname", "coverimg", "price", "buynum"}) {
                    if (c.has(k)) item.add(k, c.get(k));
                }
                classes.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("classes", classes);
            return ok(data);
        });

        // the newest practice of the logged-in user in the subject; none without a login
        s.on("/api/home/questionhistory", req -> {
            JsonObject user = s.optionalUser(req);
            JsonObject last = null;
            if (user != null) {
                for (JsonElement e : st.userList("bankrecords", user.get("id").getAsInt())) {
                    if (e.getAsJsonObject().get("subjectid").getAsInt() == req.getInt("subjectid", 0)) last = e.getAsJsonObject();
                }
            }
            JsonObject data = new JsonObject();
            if (last != null) {
                int done = last.getAsJsonObject("answers").size();
                JsonObject h = new JsonObject();
                h.add("courseid", last.get("courseid"));
                h.addProperty("chapterid", last.get("type").getAsInt() == 1 ? last.get("objectid").getAsInt() : 0);
                h.add("chaptername", last.get("objectname"));
                h.addProperty("donenum", done);
                h.addProperty("rightrate", (done == 0 ? 0 : last.get("rightnum").getAsInt() * 100 / done) + "%");
                data.add("lasthistory", h);
            }
            return ok(data);
        });

        s.on("/api/qrcode/login", req -> {
            int userId = s.requireUser(req).get("id").getAsInt();
            String token = req.get("token");
            Integer by = scannedBy.get(token);
            if (by == null || confirmed.containsKey(token)) return outcome(false, "二维码已失效，请刷新网页后重新扫码", null);
            scannedBy.put(token, userId);
            return outcome(true, "扫码成功", null);
        });

        s.on("/api/qrcode/surelogin", req -> {
            int userId = s.requireUser(req).get("id").getAsInt();
            String token = req.get("token");
            Integer by = scannedBy.get(token);
            if (by == null || by != userId || confirmed.containsKey(token)) return outcome(false, "二维码已失效，请刷新网页后重新扫码", null);
            confirmed.put(token, true);
            return outcome(true, "登录成功", null);
        });
    }

    private static JsonArray ofSubject(Store st, String key, Req req) {
        JsonArray found = new JsonArray();
        for (JsonElement e : array(st.sample.get(key))) {
            if (e.getAsJsonObject().get("subjectid").getAsInt() == req.getInt("subjectid", 0)) found.add(e);
        }
        return found;
    }

    /** The web site's login page: a new login code, as the address its QR picture holds. */
    public static String newWebLogin() {
        String token = UUID.randomUUID().toString().replace("-", "");
        scannedBy.put(token, 0);
        return StandInServer.baseUrl() + "qrcodelogin.html?token=" + token;
    }

    /** The user logged in on the web page with that code once the app confirmed it, else null. */
    public static Integer webLoginUser(String token) {
        return confirmed.containsKey(token) ? scannedBy.get(token) : null;
    }
}
