/*
 * Stand-in backend: WeChat login (WeiXinLoginSercvice) and the one-key login's token gateway (the
 * carrier side that the Shanyan stand-in asks for a token; tokenlogin then takes it). The app's
 * LoginService posts to the password login of UserEndpoints.
 * A WeChat code stands for one WeChat user: the openid and unionid are computed from it, so the same
 * code is the same user each time. An openid no account holds is a new user, who binds a phone next.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.server.StandInServer.Fail;

import static standin.server.StandInServer.md5;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.outcome;

final class LoginEndpoints {

    private LoginEndpoints() {
    }

    static void register(StandInServer s) {
        Store st = s.store;

        s.on("/api/user/wxlogin", req -> {
            String code = req.get("code");
            if (code.isEmpty()) throw new Fail(400, "微信授权失败");
            // A code is taken any number of times here; WeChat exchanges each code only once.
            String openid = "o" + md5("openid:" + code).substring(0, 27);
            String unionid = "u" + md5("unionid:" + code).substring(0, 27);
            JsonObject user = null;
            for (JsonElement e : st.users) {
                JsonElement id = e.getAsJsonObject().get("openid");
                if (id != null && id.getAsString().equals(openid)) user = e.getAsJsonObject();
            }
            JsonObject reply = user != null ? UserEndpoints.loggedIn(st, user, "登录成功") : outcome(true, "请绑定手机号", null);
            JsonObject data = reply.getAsJsonObject("data");
            data.addProperty("isbinduser", user != null);
            data.addProperty("openid", openid);
            data.addProperty("unionid", unionid);
            return reply;
        });

        s.on("/api/onekey/token", req -> {
            String phone = req.get("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail(400, "无法获取本机号码");
            JsonObject data = new JsonObject();
            data.addProperty("token", st.newOneKeyToken(phone));
            return ok(data);
        });
    }
}
