// Stands in for the app's backend: the paths of the app's ShoppingApi (mall home, goods lists and
// details, specs, reviews, collections, the cart, the wish list and stores). See StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Catalogue tables read here: "goods" (ListGood/GoodDetail fields; cate_id names a "goods_cates"
 * child; is_online 1 a delivered good, 0 a service used at the hospital, -1 off the shelf;
 * spec_info the spec groups and spec_price the price of each combination, keyed by the item ids
 * joined with "_"; delivery the ways it can be delivered; end_time a sale's end in seconds, 0 for
 * none; _tags the mall-home lists it belongs to: "cheap", "select", "muying_like", "recommend"),
 * "goods_cates" (goods_cate_id, pid, cate_name, image), "health_cates" (the mall home's category
 * grid), "goods_comments", "stores" and "banners"
 * (positions "mall_t", "mall_m", "mall_b", "muying", "score").
 * The user's "carts" (cart_id, user_id, goods_id, goods_num, spec key) and "wishes"; collections
 * go to "collects_goods", which UserEndpoints lists.
 */
public class MallEndpoints {

    private final StubServer server;
    private final Db db;

    public MallEndpoints(StubServer server) {
        this.server = server;
        this.db = server.db();
        catalogue();
        cartAndWishes();
    }

    // ---- catalogue -------------------------------------------------------------------------------

    private void catalogue() {
        server.route("Home/Goods/getShopIndexGoods", r -> {
            String area = r.str("hospital_area_id").trim();
            List<JsonObject> seckill = new ArrayList<>();
            long end = 0;
            for (JsonObject g : onSale(area)) {
                long e = Db.i(g, "end_time");
                if (e > db.time()) {
                    seckill.add(g);
                    end = end == 0 ? e : Math.min(end, e);
                }
            }
            // the grid opens a health-centre category by its id, and the "0" cell all goods categories
            List<Object> cates = Shapes.views(db.where("health_cates", "pid", 0), c -> Db.pick(c, "goods_cate_id", "cate_name", "image"));
            cates.add(Db.obj("goods_cate_id", "0", "cate_name", "商品分类", "image", ""));
            return Db.obj("top_banner", banners("mall_t", area), "middle_banner", banners("mall_m", area),
                    "bottom_banner", banners("mall_b", area),
                    "cheap_goods_list", listGoods(tagged("cheap", area)),
                    "select_goods_list", listGoods(tagged("select", area)),
                    "like_goods_list", listGoods(Db.page(sorted(onSale(area), "brow"), r.page(), r.pageSize())),
                    "select_store_list", Shapes.views(db.table("stores"), s -> Db.pick(s, "seller_id", "seller_name", "logo")),
                    "goods_cate", cates, "seckill_goods_list", listGoods(seckill), "end_time", end);
        });
        server.route("Home/Goods/getGoodsList", r -> {
            String cate = r.str("cate_id").trim();
            String keywords = r.str("keywords").trim().toLowerCase(Locale.ROOT);
            List<String> cates = new ArrayList<>();
            cates.add(cate);
            for (JsonObject c : db.where("goods_cates", "pid", cate)) {
                cates.add(Db.s(c, "goods_cate_id"));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : onSale(r.str("hospital_area_id").trim())) {
                boolean inCate = cate.isEmpty() || cate.equals("0") || cates.contains(Db.s(g, "cate_id"));
                boolean found = keywords.isEmpty() || Db.s(g, "goods_name").toLowerCase(Locale.ROOT).contains(keywords)
                        || Db.s(g, "desc").toLowerCase(Locale.ROOT).contains(keywords);
                if (inCate && found) {
                    rows.add(g);
                }
            }
            String order = r.str("order").trim();
            return listGoods(Db.page(sorted(rows, order.isEmpty() ? "goods_price" : order), r.page(), r.pageSize()));
        });
        server.route("Home/Goods/getGoodsCate", r -> Shapes.views(db.where("goods_cates", "pid", 0), c -> {
            JsonObject o = Db.pick(c, "goods_cate_id", "cate_name");
            o.addProperty("goods_cate_id", Db.i(c, "goods_cate_id"));
            o.addProperty("select", false);
            o.add("child", StubServer.GSON.toJsonTree(Shapes.views(db.where("goods_cates", "pid", Db.s(c, "goods_cate_id")),
                    s -> Db.pick(s, "goods_cate_id", "cate_name", "image"))));
            return o;
        }));
        server.route("Home/Goods/getGoodsComment", r -> {
            goods(r.str("goods_id"));
            return Shapes.views(Db.page(Shapes.newestFirst(db.where("goods_comments", "goods_id", r.str("goods_id").trim())),
                    r.page(), r.pageSize()), MallEndpoints::comment);
        });
        server.route("Home/Goods/getGoodsInfo", r -> {
            JsonObject g = goods(r.str("goods_id"));
            String uid = r.server.userOfToken(r.token());
            g.addProperty("brow", Db.i(g, "brow") + 1);
            JsonObject store = db.find("stores", "seller_id", Db.s(g, "seller_id"));
            JsonObject o = Db.pick(g, "goods_id", "goods_name", "goods_price", "sale_price", "goods_xdb", "goods_jf",
                    "sale_num", "desc", "detail", "is_distribution", "seller_id", "start_time", "end_time", "commission",
                    "is_xdb_buy", "activity_name", "is_online", "is_zy");
            o.add("banner_image", Db.array(Db.list(g, "banner_image")));
            o.addProperty("image", UserEndpoints.first(g, "image"));
            o.addProperty("inventory", Db.s(g, "store_count"));
            o.addProperty("seller_name", Db.s(store, "seller_name"));
            o.addProperty("logo", Db.s(store, "logo"));
            o.addProperty("goods_num", String.valueOf(db.where("goods", "seller_id", Db.s(g, "seller_id")).size()));
            o.add("spec_info", specInfo(g));
            o.add("delivery", g.has("delivery") ? g.get("delivery").deepCopy() : new JsonArray());
            o.addProperty("is_follow", uid != null && Shapes.related(db, "collects_goods", uid, "goods_id", Db.s(g, "goods_id")) ? 1 : 0);
            o.addProperty("is_wished", uid != null && !db.where("wishes", "user_id", uid, "goods_id", Db.s(g, "goods_id")).isEmpty());
            for (String n : Arrays.asList("goods_xdb", "goods_jf", "is_distribution", "start_time", "end_time", "is_xdb_buy",
                    "is_online", "is_zy")) {
                o.addProperty(n, Db.i(g, n));
            }
            if (Db.s(g, "commission").isEmpty()) {
                o.addProperty("commission", "0.00");
            }
            return o;
        });
        server.route("Home/Goods/getSpecInfo", r -> {
            JsonObject g = goods(r.str("goods_id"));
            JsonObject spec = spec(g, r.str("goods_type_id"));
            return Db.obj("sale_price", Db.s(spec, "sale_price"), "goods_xdb", Db.i(spec, "goods_xdb"),
                    "store_count", Db.i(spec, "store_count"));
        });
        server.route("Home/Goods/collectGoodsHandle", r -> {
            goods(r.str("goods_id"));
            return Shapes.toggle("collects_goods", "goods_id", "goods_id", "收藏成功", "已取消收藏").answer(r);
        });
        server.route("Home/Goods/getMuyingGoods", r -> {
            String area = r.str("hospital_area_id").trim();
            return Db.obj("like", listGoods(Db.page(tagged("muying_like", area), r.page(), r.pageSize())),
                    "recommend", listGoods(tagged("recommend", area)), "banner", banners("muying", area));
        });
        server.route("Home/Goods/getScoreGoods", r -> {
            String area = r.str("hospital_area_id").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : onSale(area)) {
                if (Db.i(g, "goods_jf") > 0 && OrderEndpoints.amount(g, "sale_price").signum() == 0) {
                    rows.add(g);
                }
            }
            return Db.obj("banner", banners("score", area), "xdb_goods_list", Shapes.views(Db.page(rows, r.page(), r.pageSize()),
                    g -> Db.obj("goods_id", Db.s(g, "goods_id"), "goods_name", Db.s(g, "goods_name"),
                            "image", UserEndpoints.first(g, "image"), "goods_xdb", String.valueOf(Db.i(g, "goods_jf")),
                            "inventory", Db.s(g, "store_count"), "is_zy", Db.i(g, "is_zy"))));
        });
        server.route("Home/Goods/getRecommendGoods", r -> listGoods(Db.page(tagged("recommend", ""), r.page(), r.pageSize())));
        server.route("Home/Goods/getGoodsSaleRanking", r -> listGoods(Db.page(sorted(onSale(r.str("hospital_area_id").trim()),
                "goods_sales"), r.page(), r.pageSize())));
        server.route("Home/Seller/getSellerInfo", r -> {
            JsonObject store = db.find("stores", "seller_id", r.str("seller_id").trim());
            if (store == null) {
                throw ApiException.fail("店铺不存在");
            }
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject g : onSale("")) {
                if (Db.s(g, "seller_id").equals(Db.s(store, "seller_id"))) {
                    own.add(g);
                }
            }
            return Db.obj("info", Db.pick(store, "logo", "seller_name", "back_image", "desc"),
                    "new_goods", listGoods(Db.page(sorted(own, "create_time"), r.page(), r.pageSize())),
                    "hot_goods", listGoods(Db.page(sorted(own, "goods_sales"), r.page(), r.pageSize())));
        });
    }

    /** The goods on the shelf (is_online not -1) in the area. */
    private List<JsonObject> onSale(String area) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : db.table("goods")) {
            if (Db.i(g, "is_online") != -1 && IndexEndpoints.inArea(g, area)) {
                out.add(g);
            }
        }
        return out;
    }

    private List<JsonObject> tagged(String tag, String area) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : onSale(area)) {
            if (Db.list(g, "_tags").contains(tag)) {
                out.add(g);
            }
        }
        return out;
    }

    /** Sorted as getGoodsList's "order" says: sales, newest, price (cheapest first) or views. */
    private static List<JsonObject> sorted(List<JsonObject> rows, String order) {
        List<JsonObject> out = new ArrayList<>(rows);
        switch (order) {
            case "goods_sales":
                out.sort(Comparator.comparingInt((JsonObject g) -> Db.i(g, "sale_num")).reversed());
                break;
            case "create_time":
                out.sort(Comparator.comparingInt((JsonObject g) -> Db.i(g, "add_time")).reversed());
                break;
            case "brow":
                out.sort(Comparator.comparingInt((JsonObject g) -> Db.i(g, "brow")).reversed());
                break;
            default:
                out.sort(Comparator.comparing((JsonObject g) -> OrderEndpoints.amount(g, "sale_price")));
                break;
        }
        return out;
    }

    private List<Object> banners(String position, String area) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : db.where("banners", "position", position)) {
            if (IndexEndpoints.inArea(b, area)) {
                rows.add(b);
            }
        }
        return Shapes.views(rows, b -> Db.pick(b, "ad_id", "ad_link", "ad_code", "ad_type_id", "type_id", "ad_type",
                "type", "value", "h5_title"));
    }

    static List<Object> listGoods(List<JsonObject> rows) {
        return Shapes.views(rows, MallEndpoints::listGood);
    }

    /** A goods record as ListGood. */
    static JsonObject listGood(JsonObject g) {
        JsonObject o = Db.pick(g, "goods_id", "goods_name", "goods_price", "sale_price", "sale_num", "desc", "store_count");
        o.addProperty("image", UserEndpoints.first(g, "image"));
        o.addProperty("goods_xdb", Db.i(g, "goods_xdb"));
        o.addProperty("is_zy", Db.i(g, "is_zy"));
        return o;
    }

    private static JsonObject comment(JsonObject c) {
        return Db.pick(c, "goods_comment_id", "user_id", "comment", "add_time", "score", "nickname", "head_pic");
    }

    /** The goods of the id, on the shelf or not; refuses an unknown id. */
    JsonObject goods(String id) {
        JsonObject g = db.find("goods", "goods_id", id.trim());
        if (g == null) {
            throw ApiException.fail("商品不存在");
        }
        return g;
    }

    private static JsonArray specInfo(JsonObject g) {
        JsonArray out = new JsonArray();
        JsonElement groups = g.get("spec_info");
        if (groups != null && groups.isJsonArray()) {
            for (JsonElement e : groups.getAsJsonArray()) {
                JsonObject group = e.getAsJsonObject();
                JsonObject o = Db.pick(group, "id", "type_id", "name");
                JsonArray items = new JsonArray();
                for (JsonElement c : group.getAsJsonArray("child")) {
                    JsonObject item = Db.pick(c.getAsJsonObject(), "id", "item");
                    item.addProperty("spec_id", Db.s(group, "id"));
                    item.addProperty("select", false);
                    items.add(item);
                }
                o.add("child", items);
                out.add(o);
            }
        }
        return out;
    }

    /**
     * The price record of the spec combination (item ids joined with "_", in any order): its
     * sale_price, goods_xdb, store_count and key_name. A goods without specs answers its own
     * price; an unknown combination is refused.
     */
    static JsonObject spec(JsonObject g, String key) {
        JsonElement prices = g.get("spec_price");
        if (prices == null || !prices.isJsonArray() || prices.getAsJsonArray().size() == 0) {
            return Db.obj("key", "", "key_name", "", "sale_price", Db.s(g, "sale_price"), "goods_xdb", Db.i(g, "goods_xdb"),
                    "store_count", Db.i(g, "store_count"));
        }
        String wanted = sortedKey(key);
        for (JsonElement e : prices.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (sortedKey(Db.s(p, "key")).equals(wanted)) {
                return p;
            }
        }
        throw ApiException.fail("请选择商品规格");
    }

    private static String sortedKey(String key) {
        List<String> ids = new ArrayList<>();
        for (String s : key.split("[_,]")) {
            if (!s.trim().isEmpty()) {
                ids.add(s.trim());
            }
        }
        ids.sort(null);
        return String.join("_", ids);
    }

    // ---- cart and wish list ----------------------------------------------------------------------

    private void cartAndWishes() {
        server.route("Home/Cart/addCartHandle", r -> {
            String uid = r.userId();
            JsonObject g = goods(r.str("goods_id"));
            if (Db.i(g, "is_online") == -1) {
                throw ApiException.fail("商品已下架");
            }
            int num = r.integer("goods_num", 0);
            if (num <= 0) {
                throw ApiException.fail("请选择购买数量");
            }
            JsonObject spec = spec(g, r.str("goods_type_id"));
            List<JsonObject> same = db.where("carts", "user_id", uid, "goods_id", Db.s(g, "goods_id"), "spec_key", Db.s(spec, "key"));
            int total = num + (same.isEmpty() ? 0 : Db.i(same.get(0), "goods_num"));
            if (total > Db.i(spec, "store_count")) {
                throw ApiException.fail("库存不足");
            }
            if (same.isEmpty()) {
                db.insert("carts", "cart_id", Db.obj("user_id", uid, "goods_id", Db.s(g, "goods_id"), "goods_num", total,
                        "spec_key", Db.s(spec, "key"), "add_time", db.time()));
            } else {
                same.get(0).addProperty("goods_num", total);
            }
            return new StubServer.Reply("加入购物车成功", null);
        });
        server.route("Home/Cart/getCart", r -> {
            String uid = r.userId();
            Map<String, List<JsonObject>> byStore = new LinkedHashMap<>();
            for (JsonObject c : Shapes.newestFirst(db.where("carts", "user_id", uid))) {
                JsonObject g = db.find("goods", "goods_id", Db.s(c, "goods_id"));
                if (g == null) {
                    continue;
                }
                List<JsonObject> lines = byStore.get(Db.s(g, "seller_id"));
                if (lines == null) {
                    lines = new ArrayList<>();
                    byStore.put(Db.s(g, "seller_id"), lines);
                }
                lines.add(c);
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byStore.entrySet()) {
                BigDecimal money = BigDecimal.ZERO;
                int coins = 0;
                int count = 0;
                List<Object> lines = new ArrayList<>();
                for (JsonObject c : e.getValue()) {
                    JsonObject line = cartLine(c);
                    money = money.add(OrderEndpoints.amount(line, "sale_price").multiply(BigDecimal.valueOf(Db.i(c, "goods_num"))));
                    coins += Db.i(line, "goods_xdb") * Db.i(c, "goods_num");
                    count += Db.i(c, "goods_num");
                    lines.add(line);
                }
                out.add(Db.obj("seller_id", e.getKey(), "seller_name", Db.s(db.find("stores", "seller_id", e.getKey()), "seller_name"),
                        "select", false, "goods_list", lines, "totalMoney", Db.money(money), "totalCoin", String.valueOf(coins),
                        "totalCount", count));
            }
            return out;
        });
        server.route("Home/Cart/deleteCartGoods", r -> {
            String uid = r.userId();
            List<JsonObject> lines = new ArrayList<>();
            for (String id : Db.list(Db.obj("i", r.required("cart_id", "请选择商品")), "i")) {
                JsonObject c = db.find("carts", "cart_id", id);
                if (c == null || !Db.s(c, "user_id").equals(uid)) {
                    throw ApiException.fail("购物车商品不存在");
                }
                lines.add(c);
            }
            for (JsonObject c : lines) {
                db.delete("carts", c);
            }
            return new StubServer.Reply("删除成功", null);
        });
        server.route("Home/wish/add", r -> {
            String uid = r.userId();
            JsonObject g = goods(r.str("goods_id"));
            if (!db.where("wishes", "user_id", uid, "goods_id", Db.s(g, "goods_id")).isEmpty()) {
                throw ApiException.fail("已在心愿单中");
            }
            db.insert("wishes", "id", Db.obj("user_id", Integer.parseInt(uid), "goods_id", Db.i(g, "goods_id"), "add_time", db.time()));
            return new StubServer.Reply("已加入心愿单", null);
        });
        server.route("Home/wish/delete", r -> {
            String uid = r.userId();
            List<JsonObject> rows = db.where("wishes", "user_id", uid, "goods_id", r.str("goods_id").trim());
            if (rows.isEmpty()) {
                throw ApiException.fail("不在心愿单中");
            }
            for (JsonObject w : rows) {
                db.delete("wishes", w);
            }
            return new StubServer.Reply("已移出心愿单", null);
        });
        server.route("Home/wish/index", r -> {
            String uid = r.userId();
            List<Object> out = new ArrayList<>();
            for (JsonObject w : Db.page(Shapes.newestFirst(db.where("wishes", "user_id", uid)), r.page(), r.pageSize())) {
                JsonObject g = db.find("goods", "goods_id", Db.s(w, "goods_id"));
                if (g != null) {
                    JsonObject o = Db.pick(w, "id", "user_id", "goods_id", "add_time");
                    o.addProperty("goods_name", Db.s(g, "goods_name"));
                    o.addProperty("image", UserEndpoints.first(g, "image"));
                    o.addProperty("goods_price", Db.s(g, "goods_price"));
                    o.addProperty("sale_price", Db.s(g, "sale_price"));
                    o.addProperty("goods_jf", Db.i(g, "goods_jf"));
                    o.addProperty("inventory", Db.s(g, "store_count"));
                    out.add(o);
                }
            }
            return out;
        });
    }

    /** A cart record as ShoppingCartChild, priced from its goods and spec. */
    private JsonObject cartLine(JsonObject c) {
        JsonObject g = db.find("goods", "goods_id", Db.s(c, "goods_id"));
        JsonObject spec;
        try {
            spec = spec(g, Db.s(c, "spec_key"));
        } catch (ApiException e) {
            spec = Db.obj("key_name", "", "sale_price", Db.s(g, "sale_price"), "goods_xdb", Db.i(g, "goods_xdb"));
        }
        return Db.obj("cart_id", Db.s(c, "cart_id"), "goods_id", Db.s(g, "goods_id"), "goods_name", Db.s(g, "goods_name"),
                "image", UserEndpoints.first(g, "image"), "goods_num", Db.i(c, "goods_num"),
                "sale_price", Db.s(spec, "sale_price"), "goods_xdb", String.valueOf(coinsOf(g, spec)),
                "goods_jf", Db.i(g, "goods_jf"), "spec_key_name", Db.s(spec, "key_name"), "select", false,
                "is_online", Db.i(g, "is_online"));
    }

    /** The coins one unit costs: a coin-only goods always, a priced one when is_xdb_buy is 1. */
    static int coinsOf(JsonObject g, JsonObject spec) {
        boolean priced = Db.money(spec, "sale_price") != null && Db.money(spec, "sale_price").signum() > 0;
        return !priced || Db.i(g, "is_xdb_buy") == 1 ? Db.i(spec, "goods_xdb") : 0;
    }
}
