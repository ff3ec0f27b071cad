/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that answers
 * the endpoints the app's net services call, in the JSON shapes the app's beans read. Replies are
 * computed from the sample data (stubs/server/data.json, loaded at start) and the request; what the
 * app posts is kept in memory. The port is the setting "standin.port" (default 18765), the same
 * port the URL strings in src/main/res/values/urls.xml name.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {

    public static final int DEFAULT_PORT = 18765;

    /** A request as the endpoints see it: query parameters, JSON body and the auth headers. */
    public static class Req {
        public final String path;
        public final Map<String, String> query;
        public final JsonObject body;
        public final Map<String, String> headers;
        /** The body as sent, and its Content-Type, for an upload (multipart form). */
        public byte[] raw = new byte[0];
        public String contentType = "";

        Req(String path, Map<String, String> query, JsonObject body, Map<String, String> headers) {
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        /** A parameter from the JSON body, else from the query string; "" when absent. */
        public String get(String name) {
            if (body != null && body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement e = body.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            String v = query.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** An endpoint: computes the reply for a request. */
    public interface Endpoint {
        JsonObject handle(Req req) throws Fail;
    }

    /** An error reply: the status code and message the app shows. */
    public static class Fail extends Exception {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static StandInServer running;

    public final Store store;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private HttpServer http;
    private volatile boolean down;

    StandInServer(Store store) {
        this.store = store;
        UserEndpoints.register(this);
        LoginEndpoints.register(this);
        AnswerEndpoints.register(this);
        BankEndpoints.register(this);
        NetClassEndpoints.register(this);
        StoreEndpoints.register(this);
        LiveEndpoints.register(this);
        NoteEndpoints.register(this);
        VideoEndpoints.register(this);
        DiscoverEndpoints.register(this);
        CenterEndpoints.register(this);
        HomeEndpoints.register(this);
    }

    /** The port of the setting "standin.port". */
    public static int port() {
        return Integer.getInteger("standin.port", DEFAULT_PORT);
    }

    /** The server's address on this machine, ending in "/". */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Starts the server once per JVM, on the port of the setting, with the sample data. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                String data = System.getProperty("standin.data", "stubs/server/data.json");
                JsonObject sample = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8)).getAsJsonObject();
                StandInServer server = new StandInServer(new Store(sample));
                server.listen(port());
                running = server;
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        return running;
    }

    /** While down, every request is answered 503, as a backend that is out of service. */
    public void setDown(boolean down) {
        this.down = down;
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The endpoint registered for the path, for one that answers part of its requests and hands on the rest. */
    public Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String pagePath = exchange.getRequestURI().getPath();
        if (!down && !endpoints.containsKey(pagePath) && Pages.serves(pagePath)) {
            byte[] page;
            synchronized (store) {
                page = Pages.content(store, pagePath, parseQuery(exchange.getRequestURI().getRawQuery()));
            }
            if (page != null) {
                send(exchange, 200, Pages.isPicture(pagePath) ? "image/png" : "text/html; charset=utf-8", page);
                return;
            }
        }
        int httpCode = 200;
        JsonObject reply;
        try {
            if (down) {
                httpCode = 503;
                throw new Fail(503, "服务器维护中");
            }
            String path = exchange.getRequestURI().getPath();
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                httpCode = 404;
                throw new Fail(404, "接口不存在");
            }
            Map<String, String> headers = new HashMap<>();
            for (String h : new String[]{"staffid", "token", "timestamp", "nonce", "sign", "authorization"}) {
                String v = exchange.getRequestHeaders().getFirst(h);
                if (v != null) headers.put(h, v);
            }
            byte[] raw = exchange.getRequestBody().readAllBytes();
            Req req = new Req(path, parseQuery(exchange.getRequestURI().getRawQuery()), parseBody(raw), headers);
            req.raw = raw;
            req.contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            synchronized (store) {
                reply = endpoint.handle(req);
            }
        } catch (Fail f) {
            reply = status(f.code, f.getMessage());
        } catch (RuntimeException e) {
            httpCode = 500;
            reply = status(500, "服务器错误");
        }
        send(exchange, httpCode, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int httpCode, String contentType, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(httpCode, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject parseBody(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    // ---- reply shapes: {"status":{"code":..,"message":..},"data":..}

    public static JsonObject status(int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        return reply;
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject reply = status(200, "成功");
        if (data != null) reply.add("data", data);
        return reply;
    }

    /** A page of a list: {"status":..,"total":{"total":n},"datas":[the page]}. */
    public static JsonObject pageReply(JsonArray datas, int total) {
        JsonObject t = new JsonObject();
        t.addProperty("total", total);
        JsonObject reply = ok(null);
        reply.add("total", t);
        reply.add("datas", datas);
        return reply;
    }

    /** A reply whose data carries the app's own outcome: status 1 done, 0 refused with info. */
    public static JsonObject outcome(boolean done, String info, JsonObject data) {
        JsonObject d = data == null ? new JsonObject() : data;
        d.addProperty("status", done ? 1 : 0);
        d.addProperty("info", info);
        return ok(d);
    }

    /** The logged-in user of a request made with its token, checked the way the app signs it. */
    public JsonObject requireUser(Req req) throws Fail {
        String staffid = req.headers.getOrDefault("staffid", "");
        String token = req.headers.getOrDefault("token", "");
        String expected = md5(sortChars(req.headers.getOrDefault("timestamp", "") + req.headers.getOrDefault("nonce", "") + staffid + token)).toUpperCase();
        JsonObject user = store.userByToken(token);
        if (user == null || !String.valueOf(user.get("id").getAsInt()).equals(staffid) || !expected.equals(req.headers.get("sign"))) {
            throw new Fail(401, "登录已失效，请重新登录");
        }
        return user;
    }

    /** The logged-in user when the request carries a valid token, else null. */
    public JsonObject optionalUser(Req req) {
        try {
            return req.headers.containsKey("token") ? requireUser(req) : null;
        } catch (Fail f) {
            return null;
        }
    }

    static String sortChars(String s) {
        char[] c = s.toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static JsonArray array(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The number under the key, 0 where the object holds none. */
    public static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    /** The text under the key, "" where the object holds none. */
    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
