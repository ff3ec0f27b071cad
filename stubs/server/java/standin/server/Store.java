/*
 * Stand-in backend's memory: the sample data it loads at start, and what the app posts (auth codes
 * per phone, tokens, changed passwords and bindings), so that later reads show it.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {

    public final JsonObject sample;
    /** The users; each keeps its password as the md5 the app sends. */
    public final JsonArray users = new JsonArray();
    /** Auth codes sent, per phone and use ("login", "retrieve", "bind"...). */
    public final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** What the app posted per user, by kind ("addresses", "cart", "orders"...), in the order posted. */
    private final Map<String, JsonArray> userLists = new HashMap<>();
    private final Random random = new Random();

    Store(JsonObject sample) {
        this.sample = sample;
        for (JsonElement e : StandInServer.array(sample.get("users"))) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            u.addProperty("password", StandInServer.md5(u.get("password").getAsString()));
            users.add(u);
        }
    }

    public JsonObject userByPhone(String phone) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("telphone").getAsString().equals(phone)) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject userById(int id) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : userById(id);
    }

    /** The user's list of that kind (kept in memory, empty at first). */
    public JsonArray userList(String kind, int userId) {
        return userLists.computeIfAbsent(kind + "|" + userId, k -> new JsonArray());
    }

    public JsonObject addUser(String phone) {
        int id = 1;
        for (JsonElement e : users) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("telphone", phone);
        u.addProperty("phone", phone);
        u.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("password", "");
        users.add(u);
        return u;
    }

    /** Makes a four-digit code (the app's screens take four) for the phone and use, and keeps it until it is used. */
    public String newCode(String phone, String use) {
        String code = String.format("%04d", random.nextInt(10_000));
        codes.put(phone + "|" + use, code);
        return code;
    }

    /** True when the code is the one last sent to the phone for that use; a code is used once. */
    public boolean useCode(String phone, String use, String code) {
        String key = phone + "|" + use;
        if (code == null || code.isEmpty() || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    /** The code last sent to the phone for that use (the tests read it, as a user reads the SMS). */
    public String codeFor(String phone, String use) {
        return codes.get(phone + "|" + use);
    }

    /** A one-key login token for the phone (as the carrier gateway gives it), that tokenlogin takes; a new phone gets an account. */
    public String newOneKeyToken(String phone) {
        JsonObject user = userByPhone(phone);
        return newToken(user == null ? addUser(phone) : user);
    }

    public String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }
}
