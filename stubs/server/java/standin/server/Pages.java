/*
 * Part of the backend stand-in (see StandInServer): the web pages and pictures that the sample data
 * and the replies link to. A class, live or goods page is written from that sample item; the other
 * pages are the "pages" texts of data.json; a picture is a plain placeholder of one colour, told
 * apart by its path.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

final class Pages {

    private Pages() {
    }

    static boolean serves(String path) {
        return path.startsWith("/page/") || path.startsWith("/static/") || path.startsWith("/media/");
    }

    static boolean isPicture(String path) {
        return path.matches(".*\\.(png|jpg|jpeg|gif)$");
    }

    /** The page or picture at the path, or null where the sample data holds none. */
    static byte[] content(Store store, String path, Map<String, String> query) throws IOException {
        if (isPicture(path)) {
            return placeholder(path);
        }
        String html = null;
        if (path.startsWith("/page/netclass/")) {
            html = classPage(store, find(store, "netclasses", "productid", path.substring(path.lastIndexOf('/') + 1)));
        } else if (path.equals("/page/live")) {
            html = livePage(find(store, "lives", "roomid", query.get("roomid")));
        } else if (path.startsWith("/static/store/") && path.endsWith(".html")) {
            JsonObject goods = find(store, "storegoods", "id", path.substring(path.lastIndexOf('/') + 1, path.length() - 5));
            html = goods == null ? null : page(text(goods, "title"), text(goods, "subtitle"), "￥" + text(goods, "price"));
        } else if (store.sample.getAsJsonObject("pages").has(path)) {
            JsonObject text = store.sample.getAsJsonObject("pages").getAsJsonObject(path);
            html = page(text(text, "title"), text(text, "text"));
        }
        return html == null ? null : html.getBytes(StandardCharsets.UTF_8);
    }

    /** A class's description; where the class comes with gifts, a link that asks the app to show them. */
    private static String classPage(Store store, JsonObject c) {
        if (c == null) {
            return null;
        }
        StringBuilder teachers = new StringBuilder("授课：");
        for (JsonElement id : array(c, "teachers")) {
            JsonObject teacher = find(store, "netclassteachers", "teacherid", id.getAsString());
            if (teacher != null) teachers.append(text(teacher, "teachername")).append(' ');
        }
        String html = page(text(c, "productname"), text(c, "subtitle"), teachers.toString().trim(),
                "包含：" + String.join("、", strings(c, "modules")), "增值服务：" + text(c, "valueaddservice"));
        if (array(c, "gifts").size() > 0) {
            html = html.replace("</body>", "<p><a href=\"javascript:android.mobileclick('{&quot;type&quot;:1011,&quot;classid&quot;:"
                    + text(c, "productid") + "}')\">领取赠送礼包</a></p></body>");
        }
        return html;
    }

    private static String livePage(JsonObject live) {
        if (live == null) {
            return null;
        }
        StringBuilder lessons = new StringBuilder();
        for (JsonElement e : array(live, "lessons")) {
            JsonObject lesson = e.getAsJsonObject();
            lessons.append(text(lesson, "title")).append(' ').append(text(lesson, "startdate")).append('；');
        }
        return page(text(live, "title"), "主讲：" + text(live, "teachername"), lessons.toString());
    }

    private static String page(String title, String... lines) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(escape(title))
                .append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        for (String line : lines) {
            html.append("<p>").append(escape(line)).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    /** A 64 x 64 picture of one colour, the colour taken from the path. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject find(Store store, String kind, String idKey, String id) {
        for (JsonElement e : store.sample.getAsJsonArray(kind)) {
            if (text(e.getAsJsonObject(), idKey).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String[] strings(JsonObject o, String key) {
        String[] all = new String[array(o, key).size()];
        for (int i = 0; i < all.length; i++) all[i] = array(o, key).get(i).getAsString();
        return all;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
