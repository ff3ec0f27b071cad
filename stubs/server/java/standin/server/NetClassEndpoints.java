/*
 * Stand-in backend: the net class endpoints (class lists, filter tags, class detail with its gifts,
 * modules, teachers and video sets, class groups, try-see catalogues, "my classes", buy info and
 * orders, watch records) over the sample keys netclasses, netclasstags, netclassgifts,
 * netclassteachers, netclassvideosets, netclassorders and netclassviews. Orders go to the user's
 * Store.userList("orders") with ordertype "netclass" and paystatus 0: nothing here pays them (the
 * pay side answers unpaid; only a test marks an order paid by setting its "paystatus" to 1). A
 * user's classes are those of the paid net class orders.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.array;
import static standin.server.StandInServer.num;
import static standin.server.StandInServer.str;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.pageReply;
import static standin.server.StandInServer.outcome;

final class NetClassEndpoints {

    private NetClassEndpoints() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        // the sample's orders (unpaid) join their users' order lists
        for (JsonElement e : array(st.sample.get("netclassorders"))) {
            JsonObject order = e.getAsJsonObject().deepCopy();
            order.addProperty("ordertype", "netclass");
            st.userList("orders", order.get("staffid").getAsInt()).add(order);
        }

        s.on("/api/netclass/list", req -> {
            int subject = req.getInt("subjectid", 0);
            int type = req.getInt("producttype", 0);
            int tag = req.getInt("tagid", 0);
            JsonArray found = new JsonArray();
            for (JsonElement e : array(st.sample.get("netclasses"))) {
                JsonObject c = e.getAsJsonObject();
                if (num(c, "subjectid") == subject && num(c, "producttype") == type && (tag == 0 || num(c, "coursetag") == tag)) {
                    JsonObject item = new JsonObject();
                    for (String k : new String[]{"productid", "productname", "coverimg", "price", "buynum"}) {
                        if (c.has(k)) item.add(k, c.get(k));
                    }
                    found.add(item);
                }
            }
            return page(req, found);
        });

        s.on("/api/netclass/tags", req -> {
            JsonArray tags = new JsonArray();
            for (JsonObject t : tagsOf(st, req.getInt("subjectid", 0))) tags.add(t);
            JsonObject data = new JsonObject();
            data.add("tags", tags);
            return ok(data);
        });

        // a class that is not (or no longer) offered has no "class": the app says it is off sale
        s.on("/api/netclass/detail", req -> {
            JsonObject c = product(st, req.getInt("productid", 0));
            JsonObject data = new JsonObject();
            if (c != null) data.add("class", fullClass(st, c));
            return ok(data);
        });

        s.on("/api/netclass/groups", req -> {
            JsonObject c = requireProduct(st, req.getInt("productid", 0));
            JsonArray groups = new JsonArray();
            for (JsonElement g : array(c.get("groups"))) {
                JsonObject group = new JsonObject();
                group.add("groupname", g.getAsJsonObject().get("groupname"));
                JsonArray classes = new JsonArray();
                for (JsonElement id : array(g.getAsJsonObject().get("classes"))) {
                    JsonObject member = product(st, id.getAsInt());
                    if (member != null) classes.add(fullClass(st, member));
                }
                group.add("classes", classes);
                groups.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("groups", groups);
            return ok(data);
        });

        s.on("/api/netclass/gifts", req -> {
            JsonObject data = new JsonObject();
            data.add("gifts", fullClass(st, requireProduct(st, req.getInt("productid", 0))).get("gifts"));
            return ok(data);
        });

        s.on("/api/netclass/trysee", req -> {
            JsonObject set = requireSet(st, req.getInt("setid", 0));
            JsonObject data = new JsonObject();
            data.add("chapters", set.get("chapters"));
            return ok(data);
        });

        // one video set of "my classes": its catalogue, whether the user owns it, where they stopped
        s.on("/api/netclass/videoset", req -> {
            JsonObject set = requireSet(st, req.getInt("setid", 0));
            JsonObject user = s.optionalUser(req);
            int setid = num(set, "setid");
            JsonObject videoset = new JsonObject();
            videoset.add("setname", set.get("setname"));
            videoset.add("coverimg", set.get("coverimg"));
            videoset.add("chapters", set.get("chapters"));
            JsonObject data = new JsonObject();
            data.addProperty("isbought", user != null && ownedSets(st, user).contains(setid));
            data.add("videoset", videoset);
            JsonObject view = user == null ? null : lastView(st, user, setid);
            if (view != null) data.add("lastview", view);
            return ok(data);
        });

        s.on("/api/netclass/myconfig", req -> {
            JsonObject user = s.requireUser(req);
            int subject = req.getInt("subjectid", 0);
            Set<String> years = new TreeSet<>(java.util.Collections.reverseOrder());
            for (JsonObject c : owned(st, user)) {
                if (num(c, "subjectid") == subject && c.has("year")) years.add(c.get("year").getAsString());
            }
            JsonArray tags = new JsonArray();
            JsonObject all = new JsonObject();
            all.addProperty("id", 0);
            all.addProperty("tagname", "全部课程");
            tags.add(all);
            for (JsonObject t : tagsOf(st, subject)) {
                JsonObject tag = new JsonObject();
                tag.add("id", t.get("tagid"));
                tag.add("tagname", t.get("tagname"));
                tags.add(tag);
            }
            JsonArray yearList = new JsonArray();
            for (String y : years) yearList.add(y);
            JsonObject data = new JsonObject();
            data.add("years", yearList);
            data.add("tags", tags);
            data.addProperty("isstu", !years.isEmpty());
            return ok(data);
        });

        s.on("/api/netclass/mylist", req -> {
            JsonObject user = s.requireUser(req);
            int subject = req.getInt("subjectid", 0);
            String year = req.get("year");
            int tag = req.getInt("tagid", 0);
            Set<Integer> setids = new LinkedHashSet<>();
            for (JsonObject c : owned(st, user)) {
                if (num(c, "subjectid") == subject && (year.isEmpty() || year.equals(str(c, "year"))) && (tag == 0 || num(c, "coursetag") == tag)) {
                    for (JsonElement id : array(c.get("videosets"))) setids.add(id.getAsInt());
                }
            }
            JsonArray videosets = new JsonArray();
            for (int setid : setids) {
                JsonObject set = videoSet(st, setid);
                if (set == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", setid);
                item.add("name", set.get("setname"));
                item.add("coverimg", set.get("coverimg"));
                JsonObject view = lastView(st, user, setid);
                if (view != null) item.add("lastview", view);
                videosets.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("videosets", videosets);
            return ok(data);
        });

        s.on("/api/netclass/buyinfo", req -> {
            JsonObject user = s.requireUser(req);
            JsonObject c = requireProduct(st, req.getInt("productid", 0));
            JsonObject data = new JsonObject();
            data.add("price", c.get("price"));
            data.addProperty("isbought", ownedIds(st, user).contains(num(c, "productid")));
            return ok(data);
        });

        s.on("/api/netclass/order", req -> {
            JsonObject user = s.requireUser(req);
            int uid = user.get("id").getAsInt();
            String paytype = req.get("paytype");
            if (!paytype.equals("weixin") && !paytype.equals("zfb")) return outcome(false, "请选择支付方式", null);
            JsonArray ids = req.body.has("productids") && req.body.get("productids").isJsonArray() ? req.body.getAsJsonArray("productids") : new JsonArray();
            if (ids.size() == 0) return outcome(false, "请选择课程", null);
            Set<Integer> owned = ownedIds(st, user);
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement id : ids) {
                JsonObject c = product(st, id.getAsInt());
                if (c == null) return outcome(false, "课程不存在", null);
                if (owned.contains(id.getAsInt())) return outcome(false, "您已购买该课程", null);
                total = total.add(new BigDecimal(str(c, "price")));
            }
            BigDecimal shown;
            try {
                shown = new BigDecimal(req.get("price").trim());
            } catch (NumberFormatException e) {
                shown = null;
            }
            if (shown == null || shown.compareTo(total) != 0) return outcome(false, "课程价格已变动，请重新下单", null);
            JsonArray orders = st.userList("orders", uid);
            JsonObject order = new JsonObject();
            order.addProperty("orderid", "N" + uid + "-" + (orders.size() + 1));
            order.addProperty("ordertype", "netclass");
            order.add("productids", ids.deepCopy());
            order.addProperty("totalprice", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            order.addProperty("paytype", paytype);
            order.addProperty("remark", req.get("remark"));
            order.addProperty("addressid", req.getInt("addressid", 0));
            order.addProperty("paystatus", 0);
            orders.add(order);
            JsonObject data = new JsonObject();
            data.add("orderid", order.get("orderid"));
            data.add("totalprice", order.get("totalprice"));
            return outcome(true, "下单成功", data);
        });

        // the user's watch records, newest first (the sample's coursehistory)
        s.on("/api/netclass/records", req -> {
            JsonObject user = s.requireUser(req);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : array(st.sample.get("coursehistory"))) {
                if (num(e.getAsJsonObject(), "staffid") == user.get("id").getAsInt()) mine.add(e.getAsJsonObject());
            }
            mine.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
            JsonArray records = new JsonArray();
            for (JsonObject r : mine) records.add(r);
            return page(req, records);
        });
    }

    /** A page of a list: {"total":{"total":n},"datas":[...]}; page from 1. */
    private static JsonObject page(Req req, JsonArray all) throws Fail {
        int page = req.getInt("page", 0);
        int size = req.getInt("pagesize", 0);
        if (page < 1 || size < 1) throw new Fail(400, "分页参数错误");
        JsonArray datas = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) datas.add(all.get(i));
        return pageReply(datas, all.size());
    }

    private static JsonObject find(Store st, String key, String idKey, int id) {
        for (JsonElement e : array(st.sample.get(key))) {
            if (num(e.getAsJsonObject(), idKey) == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject product(Store st, int id) {
        return find(st, "netclasses", "productid", id);
    }

    private static JsonObject videoSet(Store st, int id) {
        return find(st, "netclassvideosets", "setid", id);
    }

    private static JsonObject requireProduct(Store st, int id) throws Fail {
        JsonObject c = product(st, id);
        if (c == null) throw new Fail(404, "课程不存在");
        return c;
    }

    private static JsonObject requireSet(Store st, int id) throws Fail {
        JsonObject set = videoSet(st, id);
        if (set == null) throw new Fail(404, "课程目录不存在");
        return set;
    }

    private static List<JsonObject> tagsOf(Store st, int subject) {
        List<JsonObject> tags = new ArrayList<>();
        for (JsonElement e : array(st.sample.get("netclasstags"))) {
            JsonObject t = e.getAsJsonObject();
            if (num(t, "subjectid") == subject) {
                JsonObject tag = new JsonObject();
                tag.add("tagid", t.get("tagid"));
                tag.add("tagname", t.get("tagname"));
                tags.add(tag);
            }
        }
        return tags;
    }

    /** A class as the detail shows it: its gifts, modules, teachers and video sets written out. */
    private static JsonObject fullClass(Store st, JsonObject c) {
        JsonObject full = c.deepCopy();
        if (!full.has("descriptionurl")) full.addProperty("descriptionurl", StandInServer.baseUrl() + "page/netclass/" + num(c, "productid"));
        full.remove("groups");
        full.remove("videosets");
        full.remove("year");
        JsonArray gifts = new JsonArray();
        for (JsonElement id : array(c.get("gifts"))) {
            JsonObject gift = find(st, "netclassgifts", "giftid", id.getAsInt());
            if (gift != null) gifts.add(gift);
        }
        full.add("gifts", gifts);
        JsonArray teachers = new JsonArray();
        for (JsonElement id : array(c.get("teachers"))) {
            JsonObject teacher = find(st, "netclassteachers", "teacherid", id.getAsInt());
            if (teacher != null) teachers.add(teacher);
        }
        full.add("teachers", teachers);
        JsonArray modules = new JsonArray();
        for (JsonElement name : array(c.get("modules"))) {
            JsonObject module = new JsonObject();
            module.add("modulename", name);
            modules.add(module);
        }
        full.add("modules", modules);
        JsonArray sets = new JsonArray();
        for (JsonElement id : array(c.get("videosets"))) {
            JsonObject set = videoSet(st, id.getAsInt());
            if (set == null) continue;
            boolean trysee = false;
            for (JsonElement ch : array(set.get("chapters"))) {
                for (JsonElement v : array(ch.getAsJsonObject().get("videos"))) trysee |= v.getAsJsonObject().get("istrysee").getAsBoolean();
            }
            JsonObject info = new JsonObject();
            info.add("setid", set.get("setid"));
            info.add("setname", set.get("setname"));
            info.addProperty("hastrysee", trysee);
            sets.add(info);
        }
        full.add("tryseevideosets", sets);
        return full;
    }

    /** The ids of the classes in the user's paid net class orders. */
    private static Set<Integer> ownedIds(Store st, JsonObject user) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : st.userList("orders", user.get("id").getAsInt())) {
            JsonObject order = e.getAsJsonObject();
            if ("netclass".equals(str(order, "ordertype")) && num(order, "paystatus") == 1) {
                for (JsonElement id : array(order.get("productids"))) ids.add(id.getAsInt());
            }
        }
        return ids;
    }

    private static List<JsonObject> owned(Store st, JsonObject user) {
        List<JsonObject> classes = new ArrayList<>();
        for (int id : ownedIds(st, user)) {
            JsonObject c = product(st, id);
            if (c != null) classes.add(c);
        }
        return classes;
    }

    /** The video sets of the classes in the user's paid net class orders. */
    static Set<Integer> ownedSets(Store st, JsonObject user) {
        Set<Integer> sets = new LinkedHashSet<>();
        for (JsonObject c : owned(st, user)) {
            for (JsonElement id : array(c.get("videosets"))) sets.add(id.getAsInt());
        }
        return sets;
    }

    /** Where the user stopped in the set: the video and its name, and the progress. */
    private static JsonObject lastView(Store st, JsonObject user, int setid) {
        for (JsonElement e : array(st.sample.get("netclassviews"))) {
            JsonObject v = e.getAsJsonObject();
            if (num(v, "staffid") != user.get("id").getAsInt() || num(v, "setid") != setid) continue;
            JsonObject view = new JsonObject();
            view.add("videoid", v.get("videoid"));
            view.add("progress", v.get("progress"));
            for (JsonElement ch : array(videoSet(st, setid).get("chapters"))) {
                for (JsonElement video : array(ch.getAsJsonObject().get("videos"))) {
                    if (num(video.getAsJsonObject(), "videoid") == num(v, "videoid")) view.add("videoname", video.getAsJsonObject().get("videoname"));
                }
            }
            return view;
        }
        return null;
    }
}
