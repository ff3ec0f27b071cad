/*
 * Stand-in backend: the my-center endpoints (MyCenterService and MeService's center methods): the
 * user's info with advisor and subjects ("centerusers"), intended subjects, my lives (the rooms the
 * user joined), my classes (paid net class orders), my question banks (paid question orders), the
 * profile and avatar, password change, orders ("centerorders" joined to Store.userList("orders"),
 * beside the store's, net class and question orders), traces, receipt, orders waiting for an address,
 * exchange codes ("exchangecodes": a code is used once), SN codes ("sncodes") and feedback
 * ("centerfeedback" plus what the user sends, kept in Store.userList("feedback")).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.array;
import static standin.server.StandInServer.num;
import static standin.server.StandInServer.str;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.outcome;
import static standin.server.StandInServer.pageReply;

final class CenterEndpoints {

    private static final int PAGE_SIZE = 10;

    private CenterEndpoints() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        for (JsonElement e : array(st.sample.get("centerorders"))) {
            JsonObject order = e.getAsJsonObject().deepCopy();
            st.userList("orders", order.remove("staffid").getAsInt()).add(order);
        }
        for (JsonElement e : array(st.sample.get("centerfeedback"))) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            st.userList("feedback", f.remove("staffid").getAsInt()).add(f);
        }
        Map<String, Integer> snQueries = new HashMap<>();

        s.on("/api/center/userinfo", req -> {
            JsonObject user = s.requireUser(req);
            int uid = uid(user);
            JsonObject data = profile(user);
            data.addProperty("issetpwd", !user.get("password").getAsString().isEmpty());
            boolean wait = false;
            for (JsonElement e : st.userList("orders", uid)) wait |= waiting(e.getAsJsonObject());
            data.addProperty("ishavewaitaddress", wait);
            JsonArray deleted = st.userList("messagesdeleted", uid);
            boolean unread = false;
            for (JsonElement e : array(st.sample.get("messages"))) {
                JsonObject m = e.getAsJsonObject();
                unread |= m.get("staffid").getAsInt() == uid && m.get("tagid").getAsInt() == 1 && !m.get("isread").getAsBoolean() && !deleted.contains(m.get("id"));
            }
            data.addProperty("ishavesystemnotify", unread);
            JsonArray third = new JsonArray();
            if (user.has("openid")) {
                JsonObject wx = new JsonObject();
                wx.add("nickname", user.get("nickname"));
                third.add(wx);
            }
            data.add("thirdaccount", third);
            JsonObject extra = centerUser(st, uid);
            if (extra.has("advisor")) data.add("advisor", extra.get("advisor"));
            data.add("reportedsubjects", subjects(st, array(extra.get("reportedsubjects"))));
            data.add("intentsubjects", subjects(st, user.has("intentsubjects") ? user.getAsJsonArray("intentsubjects") : array(extra.get("intentsubjects"))));
            return ok(data);
        });

        s.on("/api/center/intentsubjects", req -> {
            JsonObject user = s.requireUser(req);
            JsonArray ids = array(req.body.get("subjectids"));
            if (ids.size() == 0) return outcome(false, "请选择意向专业", null);
            if (subjects(st, ids).size() != ids.size()) throw new Fail(400, "学科不存在");
            user.add("intentsubjects", ids.deepCopy());
            return outcome(true, "修改成功", null);
        });

        s.on("/api/center/mylives", req -> {
            JsonObject user = s.requireUser(req);
            JsonArray rooms = new JsonArray();
            for (JsonElement e : array(st.sample.get("lives"))) {
                if (array(e.getAsJsonObject().get("members")).contains(user.get("id"))) {
                    Map<String, String> q = new HashMap<>();
                    q.put("roomid", e.getAsJsonObject().get("roomid").getAsString());
                    rooms.add(s.endpoint("/api/live/detail").handle(new Req("/api/live/detail", q, new JsonObject(), req.headers)).get("data"));
                }
            }
            return page(rooms, req);
        });

        s.on("/api/center/myclasses", req -> {
            JsonObject user = s.requireUser(req);
            JsonArray classes = new JsonArray();
            for (JsonElement e : st.userList("orders", uid(user))) {
                JsonObject o = e.getAsJsonObject();
                if (!"netclass".equals(str(o, "ordertype")) || o.get("paystatus").getAsInt() != 1) continue;
                for (JsonElement id : array(o.get("productids"))) {
                    JsonObject c = byKey(array(st.sample.get("netclasses")), "productid", id.getAsInt());
                    if (c == null) continue;
                    JsonObject item = new JsonObject();
                    item.add("productname", c.get("productname"));
                    item.addProperty("coverimg", str(c, "coverimg"));
                    item.addProperty("deadline", c.get("year").getAsString() + "-12-31");
                    classes.add(item);
                }
            }
            return page(classes, req);
        });

        s.on("/api/center/myquestions", req -> {
            JsonObject user = s.requireUser(req);
            int subject = req.getInt("subjectid", 0);
            JsonArray datas = new JsonArray();
            for (JsonElement e : st.userList("orders", uid(user))) {
                JsonObject o = e.getAsJsonObject();
                if (!"question".equals(str(o, "ordertype")) || o.get("paystatus").getAsInt() != 1) continue;
                JsonObject product = questionProduct(st, o.get("productid").getAsInt());
                if (product == null || product.get("subjectid").getAsInt() != subject) continue;
                for (JsonObject course : questionCourses(product, array(o.get("courses")))) {
                    JsonObject item = new JsonObject();
                    item.add("coursename", course.get("coursename"));
                    item.addProperty("deadline", str(o, "deadline"));
                    datas.add(item);
                }
            }
            JsonObject reply = ok(null);
            reply.add("datas", datas);
            return reply;
        });

        s.on("/api/center/feedbackdetail", req -> {
            JsonObject f = byKey(st.userList("feedback", uid(s.requireUser(req))), "id", req.getInt("adviceid", 0));
            if (f == null) throw new Fail(404, "反馈不存在");
            return ok(f);
        });

        s.on("/api/center/feedback", req -> {
            JsonArray list = st.userList("feedback", uid(s.requireUser(req)));
            String advice = req.get("advice").trim();
            if (advice.isEmpty()) return outcome(false, "请输入反馈内容", null);
            int id = 1;
            for (JsonElement e : array(st.sample.get("centerfeedback"))) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            for (JsonElement e : list) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            JsonObject f = new JsonObject();
            f.addProperty("id", id);
            f.addProperty("advice", advice);
            f.addProperty("contact", req.get("contact").trim());
            f.addProperty("reply", "");
            list.add(f);
            JsonObject data = new JsonObject();
            data.addProperty("adviceid", id);
            return outcome(true, "提交成功，感谢您的反馈", data);
        });

        registerProfile(s);
        registerOrders(s);

        s.on("/api/center/exchangeinfo", req -> {
            s.requireUser(req);
            JsonObject code = exchangeCode(st, req.get("code").trim());
            JsonObject data = new JsonObject();
            data.add("productname", byKey(array(st.sample.get("netclasses")), "productid", code.get("productid").getAsInt()).get("productname"));
            return ok(data);
        });

        s.on("/api/center/exchange", req -> {
            JsonObject user = s.requireUser(req);
            JsonObject code;
            try {
                code = exchangeCode(st, req.get("code").trim());
            } catch (Fail f) {
                return outcome(false, f.getMessage(), null);
            }
            code.addProperty("usedby", uid(user));
            JsonArray orders = st.userList("orders", uid(user));
            JsonObject order = new JsonObject();
            order.addProperty("orderid", "E" + uid(user) + "-" + (orders.size() + 1));
            order.addProperty("ordertype", "netclass");
            JsonArray ids = new JsonArray();
            ids.add(code.get("productid"));
            order.add("productids", ids);
            order.addProperty("totalprice", "0.00");
            order.addProperty("paystatus", 1);
            orders.add(order);
            return outcome(true, "兑换成功", null);
        });

        s.on("/api/center/sncode", req -> {
            String code = req.get("code").trim();
            JsonObject sn = null;
            for (JsonElement e : array(st.sample.get("sncodes"))) {
                if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) sn = e.getAsJsonObject();
            }
            JsonObject data = new JsonObject();
            if (sn == null) {
                data.addProperty("status", 0);
                data.addProperty("message", "未查到该防伪码，请注意辨别真伪");
            } else {
                int times = snQueries.merge(sn.get("code").getAsString(), 1, Integer::sum);
                data.addProperty("status", 1);
                data.add("bookname", sn.get("bookname"));
                data.addProperty("message", "正版图书，该防伪码第" + times + "次被查询");
            }
            return ok(data);
        });
    }

    /** The profile and avatar, and the password. */
    private static void registerProfile(StandInServer s) {
        s.on("/api/center/profile", req -> ok(profile(s.requireUser(req))));

        s.on("/api/center/saveprofile", req -> {
            JsonObject user = s.requireUser(req);
            String nickname = req.get("nickname").trim();
            String birthday = req.get("birthday").trim();
            int gender = req.getInt("gender", 0);
            if (nickname.isEmpty()) return outcome(false, "请输入昵称", null);
            if (nickname.length() > 16) return outcome(false, "昵称不能超过16个字", null);
            if (gender != 1 && gender != 2) return outcome(false, "请选择性别", null);
            if (!birthday.isEmpty() && !birthday.matches("(19|20)\\d\\d-(0[1-9]|1[0-2])-(0[1-9]|[12]\\d|3[01])")) return outcome(false, "生日格式不正确", null);
            user.addProperty("nickname", nickname);
            user.addProperty("gender", gender);
            user.addProperty("birthday", birthday);
            user.addProperty("province", req.get("province").trim());
            user.addProperty("city", req.get("city").trim());
            return outcome(true, "保存成功", profile(user));
        });

        s.on("/api/center/headimg", req -> {
            JsonObject user = s.requireUser(req);
            Map<String, byte[]> form = multipart(req);
            if (!String.valueOf(uid(user)).equals(new String(form.getOrDefault("staffid", new byte[0]), StandardCharsets.UTF_8))) throw new Fail(400, "用户不符");
            byte[] file = form.get("file");
            if (file == null || file.length == 0) throw new Fail(400, "请选择图片");
            JsonArray heads = s.store.userList("headimgs", uid(user));
            heads.add(file.length);
            user.addProperty("headicon", StandInServer.baseUrl() + "media/head/" + uid(user) + "-" + heads.size() + ".png");
            return ok(profile(user));
        });

        s.on("/api/center/changepassword", req -> {
            JsonObject user = s.requireUser(req);
            String password = user.get("password").getAsString();
            String newPassword = req.get("newpassword");
            if (!password.isEmpty() && !password.equalsIgnoreCase(req.get("oldpassword"))) return outcome(false, "原密码错误", null);
            if (newPassword.isEmpty()) return outcome(false, "请输入新密码", null);
            if (newPassword.equalsIgnoreCase(password)) return outcome(false, "新密码不能与原密码相同", null);
            user.addProperty("password", newPassword);
            return outcome(true, "密码修改成功", null);
        });
    }

    /** The user's orders of every kind, as the center shows them, and what is done to them. */
    private static void registerOrders(StandInServer s) {
        Store st = s.store;
        s.on("/api/center/orders", req -> {
            JsonArray orders = st.userList("orders", uid(s.requireUser(req)));
            JsonArray all = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) all.add(view(st, orders.get(i).getAsJsonObject(), i));
            int page = Math.max(1, req.getInt("page", 1));
            JsonArray datas = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) datas.add(all.get(i));
            return pageReply(datas, all.size());
        });

        s.on("/api/center/orderdetail", req -> {
            JsonArray orders = st.userList("orders", uid(s.requireUser(req)));
            for (int i = 0; i < orders.size(); i++) {
                if (str(orders.get(i).getAsJsonObject(), "orderid").equals(req.get("ordernum"))) return ok(view(st, orders.get(i).getAsJsonObject(), i));
            }
            throw new Fail(404, "订单不存在");
        });

        s.on("/api/center/ordertraces", req -> {
            JsonObject order = byIndex(st.userList("orders", uid(s.requireUser(req))), req.getInt("orderid", 0));
            JsonArray traces = array(order.get("traces"));
            JsonArray datas = new JsonArray();
            for (int i = traces.size() - 1; i >= 0; i--) datas.add(traces.get(i));
            return pageReply(datas, datas.size());
        });

        s.on("/api/center/confirmreceive", req -> {
            JsonObject order = null;
            for (JsonElement e : st.userList("orders", uid(s.requireUser(req)))) {
                if (str(e.getAsJsonObject(), "orderid").equals(req.get("ordernum"))) order = e.getAsJsonObject();
            }
            if (order == null) throw new Fail(404, "订单不存在");
            JsonArray goods = array(order.get("goods"));
            int line = req.getInt("id", 0);
            if (line < 1 || line > goods.size() || num(goods.get(line - 1).getAsJsonObject(), "state") != 12) return outcome(false, "该商品不是待签收状态", null);
            goods.get(line - 1).getAsJsonObject().addProperty("state", 13);
            JsonObject trace = new JsonObject();
            trace.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            trace.addProperty("context", "买家已确认收货");
            if (!order.has("traces")) order.add("traces", new JsonArray());
            order.getAsJsonArray("traces").add(trace);
            return outcome(true, "已确认收货", null);
        });

        s.on("/api/center/waitaddressorders", req -> {
            JsonArray orders = st.userList("orders", uid(s.requireUser(req)));
            JsonArray datas = new JsonArray();
            for (int i = 0; i < orders.size(); i++) {
                JsonObject o = orders.get(i).getAsJsonObject();
                if (!waiting(o)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("orderid", i + 1);
                item.add("ordernum", o.get("orderid"));
                item.add("gifts", view(st, o, i).get("gifts"));
                datas.add(item);
            }
            return pageReply(datas, datas.size());
        });

        s.on("/api/center/confirmaddress", req -> {
            JsonObject user = s.requireUser(req);
            JsonObject order = byIndex(st.userList("orders", uid(user)), req.getInt("orderid", 0));
            if (!waiting(order)) return outcome(false, "该订单不需要确认地址", null);
            JsonObject address = null;
            for (JsonElement e : st.userList("addresses", uid(user))) {
                if (e.getAsJsonObject().get("isdefault").getAsInt() == 1) address = e.getAsJsonObject();
            }
            if (address == null) return outcome(false, "请先添加收货地址", null);
            order.add("address", address.deepCopy());
            order.addProperty("waitaddress", false);
            return outcome(true, "地址已确认，赠品将尽快寄出", null);
        });
    }

    // ---- helpers

    private static int uid(JsonObject user) {
        return user.get("id").getAsInt();
    }

    private static JsonObject byKey(JsonArray list, String key, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** An order by its number in the center's replies: its place in the user's list, from 1. */
    private static JsonObject byIndex(JsonArray orders, int id) throws Fail {
        if (id < 1 || id > orders.size()) throw new Fail(404, "订单不存在");
        return orders.get(id - 1).getAsJsonObject();
    }

    private static JsonObject centerUser(Store st, int uid) {
        JsonObject extra = byKey(array(st.sample.get("centerusers")), "staffid", uid);
        return extra == null ? new JsonObject() : extra;
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject p = new JsonObject();
        for (String k : new String[]{"id", "nickname", "headicon", "phone", "gender", "birthday", "province", "city"}) {
            if (user.has(k)) p.add(k, user.get(k));
        }
        return p;
    }

    /** The subjects of the ids, with their names; unknown ids are left out. */
    private static JsonArray subjects(Store st, JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject subject = byKey(array(st.sample.get("subjects")), "subjectid", id.getAsInt());
            if (subject != null) list.add(subject.deepCopy());
        }
        return list;
    }

    /** A paid net class order with gifts that waits for the user to confirm where they go. */
    private static boolean waiting(JsonObject order) {
        return order.has("waitaddress") && order.get("waitaddress").getAsBoolean() && num(order, "paystatus") == 1;
    }

    private static JsonObject questionProduct(Store st, int id) {
        JsonObject all = st.sample.getAsJsonObject("bankproducts");
        for (String key : all.keySet()) {
            JsonObject p = byKey(array(all.get(key)), "productid", id);
            if (p != null) return p;
        }
        return null;
    }

    private static java.util.List<JsonObject> questionCourses(JsonObject product, JsonArray ids) {
        java.util.List<JsonObject> courses = new java.util.ArrayList<>();
        for (JsonElement g : array(product.get("groups"))) {
            for (JsonElement c : array(g.getAsJsonObject().get("courses"))) {
                if (ids.contains(c.getAsJsonObject().get("courseid"))) courses.add(c.getAsJsonObject());
            }
        }
        return courses;
    }

    /** An unused exchange code, or the reason it can't be used. */
    private static JsonObject exchangeCode(Store st, String code) throws Fail {
        JsonObject found = null;
        for (JsonElement e : array(st.sample.get("exchangecodes"))) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) found = e.getAsJsonObject();
        }
        if (found == null) throw new Fail(404, "兑换码不存在");
        if (found.has("usedby")) throw new Fail(400, "该兑换码已被使用");
        return found;
    }

    /**
     * An order as the center shows it: its number (the place in the user's list), goods lines
     * (store goods with their delivery state; classes and question banks are virtual), the gifts of
     * its classes, and the address.
     */
    private static JsonObject view(Store st, JsonObject order, int index) {
        JsonObject v = new JsonObject();
        v.add("ordernum", order.get("orderid"));
        v.addProperty("id", index + 1);
        v.addProperty("totalprice", str(order, "totalprice"));
        v.addProperty("paystatus", num(order, "paystatus"));
        v.addProperty("date", str(order, "date"));
        if (order.has("address")) v.add("address", order.get("address"));
        JsonArray details = new JsonArray();
        JsonArray gifts = new JsonArray();
        JsonArray goods = array(order.get("goods"));
        for (int i = 0; i < goods.size(); i++) {
            JsonObject g = goods.get(i).getAsJsonObject();
            details.add(line(i + 1, str(g, "img"), str(g, "title"), str(g, "skuinfo"), str(g, "price"), num(g, "num"), num(g, "state"), false));
        }
        for (JsonElement id : array(order.get("productids"))) {
            JsonObject c = byKey(array(st.sample.get("netclasses")), "productid", id.getAsInt());
            if (c == null) continue;
            details.add(line(details.size() + 1, str(c, "coverimg"), str(c, "productname"), "", str(c, "price"), 1, 0, true));
            for (JsonElement giftId : array(c.get("gifts"))) {
                JsonObject gift = byKey(array(st.sample.get("netclassgifts")), "giftid", giftId.getAsInt());
                if (gift == null) continue;
                JsonObject gv = new JsonObject();
                gv.add("giftname", gift.get("giftname"));
                gv.addProperty("coverimg", str(gift, "coverimg"));
                gv.addProperty("price", "0.00");
                gv.addProperty("num", 1);
                gv.addProperty("isgift", true);
                gifts.add(gv);
            }
        }
        if (order.has("productid") && "question".equals(str(order, "ordertype"))) {
            JsonObject p = questionProduct(st, order.get("productid").getAsInt());
            if (p != null) {
                for (JsonObject c : questionCourses(p, array(order.get("courses")))) {
                    details.add(line(details.size() + 1, str(p, "coverimg"), str(p, "productname") + " " + str(c, "coursename"), "", str(c, "price"), 1, 0, true));
                }
            }
        }
        v.add("details", details);
        v.add("gifts", gifts);
        return v;
    }

    private static JsonObject line(int id, String img, String name, String sku, String price, int num, int state, boolean virtual) {
        JsonObject l = new JsonObject();
        l.addProperty("id", id);
        l.addProperty("coverimg", img);
        l.addProperty("productname", name);
        l.addProperty("skuinfo", sku);
        l.addProperty("price", price);
        l.addProperty("num", num);
        l.addProperty("state", state);
        l.addProperty("isgift", false);
        l.addProperty("isvirtual", virtual);
        return l;
    }

    private static JsonObject page(JsonArray all, Req req) {
        int page = Math.max(1, req.getInt("page", 1));
        int limit = Math.max(1, req.getInt("limit", 20));
        JsonArray datas = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) datas.add(all.get(i));
        return pageReply(datas, all.size());
    }

    /** The parts of a multipart form: the name of each part and its bytes. */
    private static Map<String, byte[]> multipart(Req req) throws Fail {
        int b = req.contentType.indexOf("boundary=");
        if (!req.contentType.startsWith("multipart/form-data") || b < 0) throw new Fail(400, "请上传图片");
        byte[] boundary = ("--" + req.contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = req.raw;
        Map<String, byte[]> parts = new HashMap<>();
        int pos = indexOf(raw, boundary, 0);
        while (pos >= 0) {
            int headStart = pos + boundary.length + 2;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(raw, boundary, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int n = head.indexOf("name=\"");
            if (n >= 0) {
                String name = head.substring(n + 6, head.indexOf('"', n + 6));
                parts.put(name, java.util.Arrays.copyOfRange(raw, headEnd + 4, next - 2));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
