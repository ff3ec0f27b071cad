/*
 * Stand-in backend: the account endpoints (auth codes, the logins, password reset and setting,
 * WeChat phone binding) and the system ones (settings, subject configuration, course history).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.array;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.outcome;

final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(StandInServer s) {
        Store st = s.store;

        s.on("/api/user/sendcode", req -> {
            String phone = req.get("telphone");
            String use = req.get("usetype");
            if (!phone.matches("1\\d{10}")) return outcome(false, "请输入正确的手机号", null);
            if ("retrieve".equals(use) && st.userByPhone(phone) == null) return outcome(false, "该手机号未注册", null);
            st.newCode(phone, use);
            return outcome(true, "验证码已发送", null);
        });

        s.on("/api/user/codelogin", req -> {
            String phone = req.get("telphone");
            if (!st.useCode(phone, "login", req.get("code"))) return outcome(false, "验证码错误", null);
            JsonObject user = st.userByPhone(phone);
            if (user == null) user = st.addUser(phone);
            return loggedIn(st, user, "登录成功");
        });

        s.on("/api/user/login", req -> {
            JsonObject user = st.userByPhone(req.get("username"));
            if (user == null) return outcome(false, "该手机号未注册", null);
            String password = user.get("password").getAsString();
            if (password.isEmpty() || !password.equalsIgnoreCase(req.get("password"))) return outcome(false, "密码错误", null);
            return loggedIn(st, user, "登录成功");
        });

        s.on("/api/user/tokenlogin", req -> {
            JsonObject user = st.userByToken(req.get("token"));
            if (user == null) throw new Fail(401, "登录已失效，请重新登录");
            return loggedIn(st, user, "登录成功");
        });

        s.on("/api/user/resetpassword", req -> {
            String phone = req.get("telphone");
            JsonObject user = st.userByPhone(phone);
            if (user == null) return outcome(false, "该手机号未注册", null);
            if (!st.useCode(phone, "retrieve", req.get("code"))) return outcome(false, "验证码错误", null);
            if (req.get("password").isEmpty()) return outcome(false, "请输入新密码", null);
            user.addProperty("password", req.get("password"));
            return outcome(true, "密码已重置", null);
        });

        s.on("/api/user/bindphone", req -> {
            String phone = req.get("telphone");
            if (req.get("openid").isEmpty()) return outcome(false, "微信授权已失效", null);
            if (!st.useCode(phone, "bind", req.get("code"))) return outcome(false, "验证码错误", null);
            JsonObject user = st.userByPhone(phone);
            if (user == null) user = st.addUser(phone);
            user.addProperty("openid", req.get("openid"));
            user.addProperty("unionid", req.get("unionid"));
            return loggedIn(st, user, "绑定成功");
        });

        s.on("/api/user/setpassword", req -> {
            JsonObject user = s.requireUser(req);
            if (req.get("password").isEmpty()) return outcome(false, "请输入密码", null);
            user.addProperty("password", req.get("password"));
            return outcome(true, "密码设置成功", null);
        });

        s.on("/api/system/setting", req -> ok(st.sample.getAsJsonObject("settings")));

        s.on("/api/system/subjects", req -> {
            JsonArray subjects = array(st.sample.get("subjects"));
            JsonObject user = s.optionalUser(req);
            int defaultId = user != null && user.has("subjectid") ? user.get("subjectid").getAsInt() : st.sample.get("defaultsubjectid").getAsInt();
            JsonObject data = new JsonObject();
            data.add("subjects", subjects);
            data.addProperty("defaultsubjectid", defaultId);
            for (JsonElement e : subjects) {
                if (e.getAsJsonObject().get("subjectid").getAsInt() == defaultId) {
                    data.addProperty("defaultsubject", e.getAsJsonObject().get("subjectname").getAsString());
                }
            }
            return ok(data);
        });
        s.on("/api/user/savesubject", req -> {
            JsonObject user = s.optionalUser(req);
            int subject = req.getInt("subjectid", 0);
            boolean known = false;
            for (JsonElement e : array(st.sample.get("subjects"))) known |= e.getAsJsonObject().get("subjectid").getAsInt() == subject;
            if (!known) throw new Fail(400, "学科不存在");
            if (user != null) user.addProperty("subjectid", subject);
            return ok(null);
        });
        registerHistory(s);
    }

    /** The classes the user watched lately in a subject, newest first. */
    static void registerHistory(StandInServer s) {
        s.on("/api/home/coursehistory", req -> {
            JsonObject user = s.requireUser(req);
            int subject = req.getInt("subjectid", 0);
            JsonArray history = new JsonArray();
            for (JsonElement e : array(s.store.sample.get("coursehistory"))) {
                JsonObject h = e.getAsJsonObject();
                if (h.get("staffid").getAsInt() == user.get("id").getAsInt() && h.get("subjectid").getAsInt() == subject) {
                    history.add(h);
                }
            }
            JsonObject data = new JsonObject();
            data.add("history", history);
            return ok(data);
        });
    }

    /** The login reply: a new token for the user, and the user as the app keeps it. */
    static JsonObject loggedIn(Store st, JsonObject user, String info) {
        JsonObject u = user.deepCopy();
        boolean hasPassword = !u.get("password").getAsString().isEmpty();
        u.remove("password");
        u.addProperty("ispassword", hasPassword ? 1 : 0);
        u.addProperty("token", st.newToken(user));
        u.addProperty("tokenexpire", System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
        JsonObject data = new JsonObject();
        data.add("user", u);
        return outcome(true, info, data);
    }
}
