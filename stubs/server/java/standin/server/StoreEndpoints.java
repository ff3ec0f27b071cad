/*
 * Stand-in backend: the store (StoreService) over the sample goods of data.json ("storegoods": the
 * goods of each subject, with their spec groups and SKUs), and the addresses (MeService) seeded
 * from "addresses". Each user's cart, orders and addresses are kept in Store.userList ("cart",
 * "orders", "addresses"). Prices come from the SKU chosen (else the goods), and an order's total is
 * computed from them. An order is created unpaid and nothing here pays it (the pay side answers
 * unpaid; only a test marks an order paid, by setting its "paystatus").
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Req;

import static standin.server.StandInServer.array;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.outcome;

final class StoreEndpoints {

    private static final int PAGE_SIZE = 10;

    private StoreEndpoints() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        for (JsonElement e : array(st.sample.get("addresses"))) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            st.userList("addresses", a.remove("staffid").getAsInt()).add(a);
        }

        s.on("/api/store/home", req -> {
            JsonObject user = s.optionalUser(req);
            int page = Math.max(1, req.getInt("page", 1));
            JsonArray goods = new JsonArray();
            for (JsonElement e : array(st.sample.get("storegoods"))) {
                if (e.getAsJsonObject().get("subjectid").getAsString().equals(req.get("subjectid"))) goods.add(item(e.getAsJsonObject()));
            }
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(goods.size(), page * PAGE_SIZE); i++) items.add(goods.get(i));
            JsonObject total = new JsonObject();
            total.addProperty("total", goods.size());
            JsonObject data = new JsonObject();
            data.add("items", items);
            data.add("total", total);
            data.addProperty("shopnum", user == null ? 0 : cart(st, user).size());
            return ok(data);
        });

        s.on("/api/store/item", req -> {
            JsonObject user = s.optionalUser(req);
            JsonObject data = new JsonObject();
            data.add("item", item(goods(st, req.getInt("id", 0))));
            data.addProperty("shopnum", user == null ? 0 : cart(st, user).size());
            return ok(data);
        });

        s.on("/api/store/cart/add", req -> {
            JsonArray cart = cart(st, s.requireUser(req));
            JsonObject goods = goods(st, req.getInt("bookid", 0));
            // goods without specs takes no SKU, whatever id the popup still holds
            int skuid = array(goods.get("attributes")).size() > 0 ? req.getInt("skuid", 0) : 0;
            int num = req.getInt("num", 0);
            JsonObject row = null;
            for (JsonElement e : cart) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("bookid").getAsInt() == goods.get("id").getAsInt() && r.get("skuid").getAsInt() == skuid) row = r;
            }
            String refused = check(goods, skuid, num + (row == null ? 0 : row.get("num").getAsInt()));
            if (refused != null) return done(false, refused, null);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", nextId(cart));
                row.addProperty("bookid", goods.get("id").getAsInt());
                row.addProperty("skuid", skuid);
                row.addProperty("num", num);
                cart.add(row);
            } else {
                row.addProperty("num", row.get("num").getAsInt() + num);
            }
            return done(true, "已加入购物车", null);
        });

        s.on("/api/store/cart", req -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : cart(st, s.requireUser(req))) {
                JsonObject r = e.getAsJsonObject();
                JsonObject line = line(st, r.get("bookid").getAsInt(), r.get("skuid").getAsInt(), r.get("num").getAsInt());
                line.addProperty("id", r.get("id").getAsInt());
                items.add(line);
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return ok(data);
        });

        s.on("/api/store/cart/update", req -> {
            JsonArray cart = cart(st, s.requireUser(req));
            JsonArray goods = array(req.body.get("goods"));
            for (JsonElement e : goods) {
                JsonObject g = e.getAsJsonObject();
                JsonObject row = byId(cart, g.get("shopcartid").getAsInt());
                if (row == null) return done(false, "购物车里没有该商品", null);
                String refused = check(goods(st, row.get("bookid").getAsInt()), row.get("skuid").getAsInt(), g.get("num").getAsInt());
                if (refused != null) return done(false, refused, null);
            }
            for (JsonElement e : goods) {
                JsonObject g = e.getAsJsonObject();
                byId(cart, g.get("shopcartid").getAsInt()).addProperty("num", g.get("num").getAsInt());
            }
            return done(true, "更新成功", null);
        });

        s.on("/api/store/cart/delete", req -> {
            JsonArray cart = cart(st, s.requireUser(req));
            JsonArray ids = array(req.body.get("ids"));
            if (ids.size() == 0) return done(false, "请选择要删除的商品", null);
            for (JsonElement id : ids) {
                if (byId(cart, id.getAsInt()) == null) return done(false, "购物车里没有该商品", null);
            }
            for (JsonElement id : ids) cart.remove(byId(cart, id.getAsInt()));
            return done(true, "删除成功", null);
        });

        s.on("/api/store/order/submit", req -> {
            JsonObject user = s.requireUser(req);
            JsonArray cart = cart(st, user);
            JsonArray goods = array(req.body.get("goods"));
            if (goods.size() == 0) return done(false, "请选择要购买的商品", null);
            JsonObject address = byId(st.userList("addresses", user.get("id").getAsInt()), req.getInt("addressid", 0));
            if (address == null) return done(false, "请选择收货地址", null);
            JsonArray lines = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : goods) {
                JsonObject g = e.getAsJsonObject();
                int cartId = g.has("id") ? g.get("id").getAsInt() : 0;
                if (cartId != 0 && byId(cart, cartId) == null) return done(false, "购物车里没有该商品", null);
                String refused = check(goods(st, g.get("bookid").getAsInt()), g.get("skuid").getAsInt(), g.get("num").getAsInt());
                if (refused != null) return done(false, refused, null);
                JsonObject line = line(st, g.get("bookid").getAsInt(), g.get("skuid").getAsInt(), g.get("num").getAsInt());
                total = total.add(new BigDecimal(line.get("price").getAsString()).multiply(BigDecimal.valueOf(g.get("num").getAsInt())));
                lines.add(line);
            }
            for (JsonElement e : goods) {
                JsonElement cartId = e.getAsJsonObject().get("id");
                if (cartId != null && cartId.getAsInt() != 0) cart.remove(byId(cart, cartId.getAsInt()));
            }
            JsonArray orders = st.userList("orders", user.get("id").getAsInt());
            JsonObject order = new JsonObject();
            order.addProperty("orderid", "S" + user.get("id").getAsInt() + "-" + (orders.size() + 1));
            order.addProperty("ordertype", "store");
            order.add("goods", lines);
            order.addProperty("totalprice", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            order.addProperty("remark", req.get("remark"));
            order.add("address", address.deepCopy());
            order.addProperty("paystatus", 0);
            orders.add(order);
            JsonObject data = new JsonObject();
            data.add("orderid", order.get("orderid"));
            data.add("totalprice", order.get("totalprice"));
            return done(true, "下单成功", data);
        });

        registerAddresses(s);
    }

    /** The user's addresses: the default one, the list (default first), saving, setting default and deleting. */
    private static void registerAddresses(StandInServer s) {
        Store st = s.store;

        s.on("/api/address/default", req -> {
            JsonArray list = st.userList("addresses", s.requireUser(req).get("id").getAsInt());
            JsonObject found = list.size() == 0 ? new JsonObject() : list.get(0).getAsJsonObject();
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get("isdefault").getAsInt() == 1) found = e.getAsJsonObject();
            }
            return ok(found);
        });

        s.on("/api/address/list", req -> {
            JsonArray list = st.userList("addresses", s.requireUser(req).get("id").getAsInt());
            int page = Math.max(1, req.getInt("page", 1));
            JsonArray sorted = new JsonArray();
            for (JsonElement e : list) if (e.getAsJsonObject().get("isdefault").getAsInt() == 1) sorted.add(e);
            for (JsonElement e : list) if (e.getAsJsonObject().get("isdefault").getAsInt() != 1) sorted.add(e);
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * 20; i < Math.min(sorted.size(), page * 20); i++) items.add(sorted.get(i));
            JsonObject data = new JsonObject();
            data.add("items", items);
            return ok(data);
        });

        s.on("/api/address/save", req -> {
            JsonArray list = st.userList("addresses", s.requireUser(req).get("id").getAsInt());
            for (String field : new String[]{"receivename", "province", "city", "area", "address"}) {
                if (req.get(field).trim().isEmpty()) return done(false, "请填写完整的收货地址", null);
            }
            if (!req.get("telphone").matches("1\\d{10}")) return done(false, "请输入正确的手机号", null);
            int id = req.getInt("addressid", 0);
            JsonObject address = id == 0 ? new JsonObject() : byId(list, id);
            if (address == null) return done(false, "地址不存在", null);
            if (id == 0) {
                address.addProperty("id", nextId(list));
                address.addProperty("isdefault", 0);
                list.add(address);
            }
            for (String field : new String[]{"receivename", "telphone", "province", "city", "area", "address", "code"}) {
                address.addProperty(field, req.get(field).trim());
            }
            if (req.getInt("isdefault", 0) == 1 || list.size() == 1) setDefault(list, address);
            return done(true, "保存成功", null);
        });

        s.on("/api/address/defaultordelete", req -> {
            JsonArray list = st.userList("addresses", s.requireUser(req).get("id").getAsInt());
            JsonObject address = byId(list, req.getInt("addressid", 0));
            if (address == null) return done(false, "地址不存在", null);
            int type = req.getInt("type", 0);
            if (type == 1) {
                setDefault(list, address);
                return done(true, "已设为默认地址", null);
            }
            if (type != 2) throw new Fail(400, "参数错误");
            list.remove(address);
            if (address.get("isdefault").getAsInt() == 1 && list.size() > 0) setDefault(list, list.get(0).getAsJsonObject());
            return done(true, "删除成功", null);
        });
    }

    private static void setDefault(JsonArray list, JsonObject address) {
        for (JsonElement e : list) e.getAsJsonObject().addProperty("isdefault", 0);
        address.addProperty("isdefault", 1);
    }

    private static JsonArray cart(Store st, JsonObject user) {
        return st.userList("cart", user.get("id").getAsInt());
    }

    private static JsonObject goods(Store st, int id) throws Fail {
        for (JsonElement e : array(st.sample.get("storegoods"))) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Fail(404, "商品不存在");
    }

    /** The goods as the app reads it: hassku when it has spec groups. */
    private static JsonObject item(JsonObject goods) {
        JsonObject item = goods.deepCopy();
        item.remove("subjectid");
        item.addProperty("hassku", array(goods.get("attributes")).size() > 0);
        return item;
    }

    private static JsonObject sku(JsonObject goods, int skuid) {
        for (JsonElement e : array(goods.get("skus"))) {
            if (e.getAsJsonObject().get("id").getAsInt() == skuid) return e.getAsJsonObject();
        }
        return null;
    }

    /** Why the goods can't be had in that SKU and number, or null when it can. */
    private static String check(JsonObject goods, int skuid, int num) {
        JsonObject sku = sku(goods, skuid);
        boolean hasSku = array(goods.get("attributes")).size() > 0;
        if (hasSku && sku == null) return "请选择规格";
        if (num < 1) return "购买数量不正确";
        int limit = (hasSku ? sku : goods).get("toplimit").getAsInt();
        if (limit > 0 && num > limit) return "该商品每单限购" + limit + "件";
        return null;
    }

    /** A cart or order line: the goods, its SKU's option names and price, and the number. */
    private static JsonObject line(Store st, int bookid, int skuid, int num) throws Fail {
        JsonObject goods = goods(st, bookid);
        JsonObject sku = sku(goods, skuid);
        StringBuilder skuinfo = new StringBuilder();
        if (sku != null) {
            for (String part : sku.get("sku_key").getAsString().split("\\|")) {
                int optid = Integer.parseInt(part.substring(part.indexOf('_') + 1));
                for (JsonElement att : array(goods.get("attributes"))) {
                    for (JsonElement opt : array(att.getAsJsonObject().get("items"))) {
                        if (opt.getAsJsonObject().get("id").getAsInt() == optid) {
                            skuinfo.append(skuinfo.length() > 0 ? "," : "").append(opt.getAsJsonObject().get("itemname").getAsString());
                        }
                    }
                }
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("bookid", bookid);
        line.addProperty("skuid", sku == null ? 0 : skuid);
        line.add("title", goods.get("title"));
        line.add("img", goods.get("img"));
        line.addProperty("skuinfo", skuinfo.toString());
        line.add("price", (sku == null ? goods : sku).get("price"));
        line.addProperty("num", num);
        line.add("toplimit", (sku == null ? goods : sku).get("toplimit"));
        return line;
    }

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static int nextId(JsonArray list) {
        int id = 0;
        for (JsonElement e : list) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        return id + 1;
    }

    /** The app's own outcome: data.status 1 done, 0 refused, with the message it shows (read as message or info). */
    private static JsonObject done(boolean done, String message, JsonObject data) {
        JsonObject d = data == null ? new JsonObject() : data;
        d.addProperty("message", message);
        return outcome(done, message, d);
    }
}
