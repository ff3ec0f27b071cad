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

import static standin.server.StandInServer.array;
import static standin.server.StandInServer.str;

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
            html = goods == null ? null : page(str(goods, "title"), str(goods, "subtitle"), "￥" + str(goods, "price"));
        } else if (store.sample.getAsJsonObject("pages").has(path)) {
            JsonObject text = store.sample.getAsJsonObject("pages").getAsJsonObject(path);
            html = page(str(text, "title"), str(text, "text"));
        }
        return html == null ? null : html.getBytes(StandardCharsets.UTF_8);
    }

    /** A class's description; where the class comes with gifts, a link that asks the app to show them. */
    private static String classPage(Store store, JsonObject c) {
        if (c == null) {
            return null;
        }
        StringBuilder teachers = new StringBuilder("授课：");
        for (JsonElement id : array(c.get("teachers"))) {
            JsonObject teacher = find(store, "netclassteachers", "teacherid", id.getAsString());
            if (teacher != null) teachers.append(str(teacher, "teachername")).append(' ');
        }
        String html = page(str(c, "productname"), str(c, "subtitle"), teachers.toString().trim(),
                "包含：" + String.join("、", strings(c, "modules")), "增值服务：" + str(c, "valueaddservice"));
        if (array(c.get("gifts")).size() > 0) {
            html = html.replace("</body>", "<p><a href=\"javascript:android.mobileclick('{&quot;type&quot;:1011,&quot;classid&quot;:"
                    + str(c, "productid") + "}')\">领取赠送礼包</a></p></body>");
        }
        return html;
    }

    private static String livePage(JsonObject live) {
        if (live == null) {
            return null;
        }
        StringBuilder lessons = new StringBuilder();
        for (JsonElement e : array(live.get("lessons"))) {
            JsonObject lesson = e.getAsJsonObject();
            lessons.append(str(lesson, "title")).append(' ').append(str(lesson, "startdate")).append('；');
        }
        return page(str(live, "title"), "主讲：" + str(live, "teachername"), lessons.toString());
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
            if (str(e.getAsJsonObject(), idKey).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String[] strings(JsonObject o, String key) {
        JsonArray list = array(o.get(key));
        String[] all = new String[list.size()];
        for (int i = 0; i < all.length; i++) all[i] = list.get(i).getAsString();
        return all;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
