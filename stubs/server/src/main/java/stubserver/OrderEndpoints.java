// Stands in for the app's backend: the paths of the app's OrderApi (creating orders from the cart or
// a goods, paying them, order lists and details, cancel, delete, receipt, refund, evaluation, and
// the staff write-offs). See StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Every order line of every kind is one record of "order_goods" (rec_id is the app's
 * order_goods_id): order_type 1 a service good used at the hospital, 2 a delivered good, 3 a
 * doctor booking, 4 a 1-on-1 project; _kind names the list it shows in ("shop" money, "xdb"
 * coins, "jf" points); order_status 0 unpaid, 1 paid and waiting (to use, ship or receive),
 * 2 used or received (to evaluate), 3 cancelled, 4 refund asked, 5 evaluated. Lines made by one
 * request share an order_sn. _paid is "true" once paid (UserEndpoints' product reviews read it).
 * Money, coins and points are taken when a line is paid from the balance; WeChat Pay and Alipay
 * only answer a pay request and leave the line unpaid. The stand-in has no merchant back office,
 * so a paid line to be delivered is dispatched at once. Paying for a goods with gs_num uses makes
 * a check package of them ("general_checks", which UserEndpoints lists).
 *
 * Other modules make lines through {@link #newLine} and answer a write-off of their own QR type
 * through {@link #registerWriteOff}.
 */
public class OrderEndpoints {

    /** Write-offs that other modules answer, by the "type" checkOrder sends. */
    private static final Map<StubServer, Map<String, StubServer.Endpoint>> WRITE_OFFS = new WeakHashMap<>();

    private final StubServer server;
    private final Db db;

    public OrderEndpoints(StubServer server) {
        this.server = server;
        this.db = server.db();
        create();
        pay();
        lists();
        details();
        changes();
        writeOffs();
    }

    /** Lets checkOrder with this type run the handler (e.g. a module's own prizes). */
    public static synchronized void registerWriteOff(StubServer server, String type, StubServer.Endpoint handler) {
        Map<String, StubServer.Endpoint> own = WRITE_OFFS.get(server);
        if (own == null) {
            own = new java.util.HashMap<>();
            WRITE_OFFS.put(server, own);
        }
        own.put(type, handler);
    }

    private static synchronized StubServer.Endpoint writeOff(StubServer server, String type) {
        Map<String, StubServer.Endpoint> own = WRITE_OFFS.get(server);
        return own == null ? null : own.get(type);
    }

    // ---- shared helpers --------------------------------------------------------------------------

    /**
     * A new unpaid line of the user: order_type as above, the unit prices and the number; the
     * caller adds the fields of its kind. Money totals are unit price × number.
     */
    public static JsonObject newLine(Db db, JsonObject user, String orderSn, int orderType, String kind, String name,
                                     String image, int num, BigDecimal unitPrice, int unitXdb, int unitJf) {
        JsonObject line = Db.obj("user_id", Db.s(user, "user_id"), "order_sn", orderSn, "order_type", orderType,
                "_kind", kind, "order_status", 0, "add_time", db.time(), "order_date", db.now(),
                "goods_id", "", "goods_name", name, "goods_image", image, "info", "", "spec_key", "",
                "goods_num", String.valueOf(num), "sale_price", Db.money(unitPrice), "sale_xdb", unitXdb, "sale_jf", unitJf,
                "total_price", Db.money(unitPrice.multiply(BigDecimal.valueOf(num))), "total_xdb", unitXdb * num,
                "total_jf", unitJf * num, "delivery_type", 0, "delivery_cost", "", "delivery_name", "",
                "delivery_number", "", "delivery_time", "", "is_send", 0, "is_used", 0, "used_date", "",
                "pay_name", "", "pay_date", "", "doctor_id", "", "is_zhongcao", 0, "_paid", "false");
        return db.insert("order_goods", "rec_id", line);
    }

    /** A new order number. */
    public static String orderSn(Db db) {
        return Db.format("yyyyMMddHHmmss").format(new java.util.Date(db.millis()))
                + String.format("%04d", db.nextId("_order_sn", "id") % 10000);
    }

    /** The id shared by the records a type-"4" write-off finds (points exchanges and prizes). */
    static int prizeId(Db db) {
        return db.nextId("_prize_ids", "id");
    }

    /**
     * The address of a QR-code picture whose content is the JSON of the pairs (the server draws it
     * from the "text" parameter).
     */
    public static String qrcode(Request r, Object... pairs) {
        return "http://" + r.host() + qrcodePath(pairs);
    }

    /** That picture's address on this server, for answers made without a request. */
    public static String qrcodePath(Object... pairs) {
        try {
            return StubServer.QRCODE_PATH + "?text=" + URLEncoder.encode(Db.obj(pairs).toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed-in user when a staff member (level 1); refuses anyone else. */
    public static JsonObject staff(Request r) {
        JsonObject user = r.user();
        if (Db.i(user, "level") != 1) {
            throw ApiException.fail("无核销权限");
        }
        return user;
    }

    static BigDecimal amount(JsonObject row, String field) {
        BigDecimal m = Db.money(row, field);
        return m == null ? BigDecimal.ZERO : m;
    }

    /** The user's lines whose rec_ids the comma-separated list names; refuses an unknown one. */
    private List<JsonObject> ownLines(Request r, String param) {
        return ownLines(r, param, false);
    }

    /**
     * The user's lines the comma-separated list names: by rec_id, or by the project order's
     * order_id (HappyEndpoints' "xide_orders") when projectIds.
     */
    private List<JsonObject> ownLines(Request r, String param, boolean projectIds) {
        String uid = r.userId();
        syncProjects(uid);
        List<JsonObject> out = new ArrayList<>();
        for (String id : Db.list(Db.obj("i", r.required(param, "订单不存在")), "i")) {
            JsonObject line = projectIds ? db.find("order_goods", "_xide_order_id", id) : db.find("order_goods", "rec_id", id);
            if (line == null || !Db.s(line, "user_id").equals(uid) || "true".equals(Db.s(line, "_deleted"))) {
                throw ApiException.fail("订单不存在");
            }
            out.add(line);
        }
        return out;
    }

    private JsonObject ownLine(Request r) {
        List<JsonObject> lines = ownLines(r, "order_goods_id");
        return lines.get(0);
    }

    private JsonObject anyLine(String id) {
        JsonObject line = db.find("order_goods", "rec_id", id.trim());
        if (line == null) {
            throw ApiException.fail("订单不存在");
        }
        return line;
    }

    // ---- creating orders -------------------------------------------------------------------------

    private void create() {
        server.route("Home/Order/submitCartOrder", r -> {
            JsonObject user = r.user();
            String uid = Db.s(user, "user_id");
            // (goods, spec key, number, cart record or null)
            List<Object[]> items = new ArrayList<>();
            if ("1".equals(r.str("type").trim())) {
                for (String id : Db.list(Db.obj("i", r.required("cart_id", "请选择商品")), "i")) {
                    JsonObject c = db.find("carts", "cart_id", id);
                    if (c == null || !Db.s(c, "user_id").equals(uid)) {
                        throw ApiException.fail("购物车商品不存在");
                    }
                    items.add(new Object[]{db.find("goods", "goods_id", Db.s(c, "goods_id")), Db.s(c, "spec_key"),
                            Db.i(c, "goods_num"), c});
                }
            } else {
                int num = r.integer("goods_num", 0);
                if (num <= 0) {
                    throw ApiException.fail("请选择购买数量");
                }
                items.add(new Object[]{db.find("goods", "goods_id", r.required("goods_id", "商品不存在")),
                        r.str("goods_type_id"), num, null});
            }
            int deliveryType = r.integer("delivery_type", 1);
            boolean delivered = false;
            JsonObject deliveryWay = null;
            for (Object[] item : items) {
                JsonObject g = (JsonObject) item[0];
                if (g == null || Db.i(g, "is_online") == -1) {
                    throw ApiException.fail("商品已下架");
                }
                JsonObject spec = MallEndpoints.spec(g, (String) item[1]);
                item[1] = spec;
                if ((Integer) item[2] > Db.i(spec, "store_count")) {
                    throw ApiException.fail(Db.s(g, "goods_name") + "库存不足");
                }
                if (Db.i(g, "is_online") == 1) {
                    delivered = true;
                    JsonObject way = deliveryWay(g, deliveryType);
                    if (deliveryWay == null || amount(way, "cost").compareTo(amount(deliveryWay, "cost")) > 0) {
                        deliveryWay = way;
                    }
                }
            }
            JsonObject address = null;
            if (delivered && deliveryType > 1) {
                JsonObject a = db.find("addresses", "address_id", r.str("address_id").trim());
                if (a == null || !Db.s(a, "user_id").equals(uid)) {
                    throw ApiException.fail("请选择收货地址");
                }
                address = Db.obj("name", Db.s(a, "username"), "mobile", Db.s(a, "mobile"),
                        "address", Db.s(a, "address"));
            }
            BigDecimal money = BigDecimal.ZERO;
            int jf = 0;
            for (Object[] item : items) {
                JsonObject g = (JsonObject) item[0];
                money = money.add(amount((JsonObject) item[1], "sale_price").multiply(BigDecimal.valueOf((Integer) item[2])));
                jf += Db.i(g, "goods_jf") * (Integer) item[2];
            }
            String kind = money.signum() > 0 ? "shop" : jf > 0 ? "jf" : "xdb";
            String sn = orderSn(db);
            List<String> ids = new ArrayList<>();
            boolean first = true;
            for (Object[] item : items) {
                JsonObject g = (JsonObject) item[0];
                JsonObject spec = (JsonObject) item[1];
                int num = (Integer) item[2];
                BigDecimal price = amount(spec, "sale_price");
                int unitJf = price.signum() == 0 ? Db.i(g, "goods_jf") : 0;
                boolean ships = Db.i(g, "is_online") == 1;
                JsonObject line = newLine(db, user, sn, ships ? 2 : 1, kind, Db.s(g, "goods_name"),
                        UserEndpoints.first(g, "image"), num, price, MallEndpoints.coinsOf(g, spec), unitJf);
                line.addProperty("goods_id", Db.s(g, "goods_id"));
                line.addProperty("seller_id", Db.s(g, "seller_id"));
                line.addProperty("spec_key", Db.s(spec, "key"));
                line.addProperty("info", Db.s(spec, "key_name"));
                line.addProperty("share_user_id", r.str("share_user_id").trim());
                if (ships) {
                    line.addProperty("delivery_type", deliveryType);
                    line.addProperty("delivery_name", Db.s(deliveryWay, "name"));
                    BigDecimal cost = first && deliveryWay != null ? amount(deliveryWay, "cost") : BigDecimal.ZERO;
                    line.addProperty("delivery_cost", deliveryType > 1 ? Db.money(cost) : "");
                    line.addProperty("total_price", Db.money(amount(line, "total_price").add(cost)));
                    first = false;
                } else {
                    line.addProperty("delivery_type", 1);
                }
                if (address != null && ships) {
                    line.add("address_info", address.deepCopy());
                }
                changeStock(g, spec, -num);
                if (item[3] != null) {
                    db.delete("carts", (JsonObject) item[3]);
                }
                ids.add(Db.s(line, "rec_id"));
            }
            return new StubServer.Reply("下单成功", String.join(",", ids));
        });
    }

    /** The goods' delivery way of the type (1 pick-up at the hospital, 2 courier, 3 express). */
    private static JsonObject deliveryWay(JsonObject g, int type) {
        JsonElement ways = g.get("delivery");
        if (ways != null && ways.isJsonArray()) {
            for (JsonElement w : ways.getAsJsonArray()) {
                if (Db.s(w.getAsJsonObject(), "id").equals(String.valueOf(type))) {
                    return w.getAsJsonObject();
                }
            }
        }
        if (type <= 1) {
            return Db.obj("id", "1", "name", "医院自取", "cost", "0");
        }
        throw ApiException.fail("该商品不支持此配送方式");
    }

    /** Changes the goods' stock (and its spec's) by delta. */
    private static void changeStock(JsonObject g, JsonObject spec, int delta) {
        g.addProperty("store_count", String.valueOf(Math.max(0, Db.i(g, "store_count") + delta)));
        if (spec.has("key") && !Db.s(spec, "key").isEmpty()) {
            spec.addProperty("store_count", Math.max(0, Db.i(spec, "store_count") + delta));
        }
    }

    // ---- paying ----------------------------------------------------------------------------------

    private void pay() {
        StubServer.Endpoint balance = r -> {
            JsonObject user = r.user();
            Accounts.checkPayPassword(user, r.has("post_pay_password") ? r.str("post_pay_password") : r.str("pay_password"));
            // the project order screen pays its order_id with type 3; the lists pay order_goods_id
            List<JsonObject> lines = r.has("order_id") ? unpaid(r, "order_id", "3".equals(r.str("type").trim()))
                    : unpaid(r, "order_goods_id", false);
            payFromBalance(user, lines);
            return new StubServer.Reply("支付成功", null);
        };
        server.route("Home/Order/shopPay", balance);
        server.route("Home/Order/shoppaied", balance);
        server.route("Home/Wxpays/pay", r -> {
            List<JsonObject> lines = unpaid(r, "order_id", projectPay(r));
            String prepay = "wx" + server.hex(12);
            String nonce = server.hex(8);
            String time = String.valueOf(db.time());
            for (JsonObject line : lines) {
                line.addProperty("_prepay_id", prepay);
            }
            // The appid and partnerid are fixed strings, and sign is a SHA-256 digest of the
            // prepay id, nonce, time and amount. WeChat Pay instead expects the app's registered
            // ids and a sign made with the merchant's key, so the WeChat SDK cannot complete a
            // payment from this answer.
            return Db.obj("appid", "wxstubappid", "noncestr", nonce, "packages", "Sign=WXPay", "partnerid", "1900000000",
                    "prepayid", prepay, "timestamp", time,
                    "sign", StubServer.sha256(prepay + nonce + time + moneyOf(lines)).substring(0, 32).toUpperCase());
        });
        server.route("Home/Alipays/pay", r -> {
            List<JsonObject> lines = unpaid(r, "order_id", projectPay(r));
            String content = Db.obj("out_trade_no", Db.s(lines.get(0), "order_sn"), "total_amount", moneyOf(lines),
                    "subject", Db.s(lines.get(0), "goods_name")).toString();
            String order = "app_id=stubalipay&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + content;
            // The sign here is a plain SHA-256 digest of the order string. Alipay instead checks
            // an RSA signature made with the merchant's private key, so the Alipay SDK cannot
            // complete a payment from this string.
            return order + "&sign=" + StubServer.sha256(order);
        });
    }

    private String moneyOf(List<JsonObject> lines) {
        BigDecimal money = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            money = money.add(amount(line, "total_price"));
        }
        if (money.signum() <= 0) {
            throw ApiException.fail("该订单无需在线支付");
        }
        return Db.money(money);
    }

    /** A WeChat Pay or Alipay request of the project order screen (type 1, order_type 3). */
    private static boolean projectPay(Request r) {
        return "1".equals(r.str("type").trim()) && "3".equals(r.str("order_type").trim());
    }

    /** The user's unpaid lines the parameter names. */
    private List<JsonObject> unpaid(Request r, String param) {
        return unpaid(r, param, false);
    }

    private List<JsonObject> unpaid(Request r, String param, boolean projectIds) {
        List<JsonObject> lines = ownLines(r, param, projectIds);
        for (JsonObject line : lines) {
            if (Db.i(line, "order_status") != 0) {
                throw ApiException.fail(Db.i(line, "order_status") == 3 ? "订单已取消" : "订单已支付");
            }
        }
        return lines;
    }

    /** Takes the money, coins and points of the lines and marks them paid. */
    private void payFromBalance(JsonObject user, List<JsonObject> lines) {
        BigDecimal money = BigDecimal.ZERO;
        int xdb = 0;
        int jf = 0;
        for (JsonObject line : lines) {
            money = money.add(amount(line, "total_price"));
            xdb += Db.i(line, "total_xdb");
            jf += Db.i(line, "total_jf");
        }
        if (money.compareTo(amount(user, "user_money")) > 0) {
            throw ApiException.fail("余额不足");
        }
        if (xdb > Db.i(user, "xidebi")) {
            throw ApiException.fail("喜得币不足");
        }
        if (jf > Db.i(user, "pay_points")) {
            throw ApiException.fail("积分不足");
        }
        String what = Db.s(lines.get(0), "goods_name") + (lines.size() > 1 ? "等" : "");
        if (money.signum() > 0) {
            Accounts.changeMoney(db, user, money.negate(), "购买" + what, "余额支付");
        }
        if (xdb > 0) {
            Accounts.changeCoins(db, user, -xdb, "兑换" + what);
        }
        if (jf > 0) {
            Accounts.changePoints(user, -jf);
        }
        boolean goods = false;
        for (JsonObject line : lines) {
            markPaid(line, money.signum() > 0 ? "余额支付" : jf > 0 ? "积分兑换" : "喜得币兑换");
            goods |= Db.i(line, "order_type") <= 2;
        }
        Accounts.awardTask(server, user, goods ? 2 : 6);
        JsonObject inviter = db.find("users", "user_id", Db.s(user, "_inviter_id"));
        if (inviter != null) {
            Accounts.awardTask(server, inviter, 9);
        }
    }

    private void markPaid(JsonObject line, String payName) {
        JsonObject project = db.find("xide_orders", "order_id", Db.s(line, "_xide_order_id"));
        if (project != null && !Db.s(line, "_xide_order_id").isEmpty()) {
            project.addProperty("pay_status", 1);
            project.addProperty("pay_time", db.time());
        }
        line.addProperty("order_status", 1);
        line.addProperty("_paid", "true");
        line.addProperty("pay_name", payName);
        line.addProperty("pay_date", db.now());
        JsonObject doctor = db.find("doctors", "doctor_id", Db.s(line, "doctor_id"));
        if (doctor != null && !Db.s(line, "doctor_id").isEmpty()) {
            doctor.addProperty("sale_num", Db.i(doctor, "sale_num") + 1);
        }
        JsonObject g = db.find("goods", "goods_id", Db.s(line, "goods_id"));
        if (g != null) {
            g.addProperty("sale_num", String.valueOf(Db.i(g, "sale_num") + Db.i(line, "goods_num")));
            JsonObject sharer = db.find("users", "user_id", Db.s(line, "share_user_id"));
            if (sharer != null && Db.i(g, "is_distribution") == 1 && Db.i(sharer, "is_distribution") == 1) {
                JsonObject buyer = db.find("users", "user_id", Db.s(line, "user_id"));
                db.insert("share_logs", "share_log_id", Db.obj("user_id", Db.s(sharer, "user_id"),
                        "commission", Db.money(amount(g, "commission").multiply(BigDecimal.valueOf(Db.i(line, "goods_num")))),
                        "is_give_money", 0, "goods_image", Db.s(line, "goods_image"), "goods_name", Db.s(line, "goods_name"),
                        "total_price", Db.s(line, "total_price"), "nickname", Db.s(buyer, "nickname"),
                        "head_pic", Db.s(buyer, "head_pic"), "give_date", ""));
            }
        }
        if (g != null && Db.i(g, "gs_num") > 0) {
            // a check package: its uses are written off one by one (checkCensus)
            JsonObject pack = db.insert("general_checks", "gs_id", Db.obj("user_id", Db.s(line, "user_id"),
                    "gs_name", Db.s(g, "goods_name"), "gs_content", Db.s(g, "desc"),
                    "gs_num", Db.i(g, "gs_num") * Db.i(line, "goods_num"), "gs_desc", Db.array(Db.list(g, "gs_desc")),
                    "gs_image", Db.array(Db.list(g, "banner_image")), "hospital_area_id", Db.s(g, "hospital_area_id"),
                    "rec_id", Db.s(line, "rec_id")));
            line.addProperty("gs_id", Db.s(pack, "gs_id"));
        }
        if (Db.i(line, "order_type") == 2 && Db.i(line, "delivery_type") > 1) {
            line.addProperty("is_send", 1);
            line.addProperty("delivery_time", db.now());
            line.addProperty("delivery_number", "SF" + Db.s(line, "order_sn") + Db.s(line, "rec_id"));
        }
    }

    // ---- lists -----------------------------------------------------------------------------------

    private void lists() {
        server.route("Home/UserCenter/getShopOrderList", r -> orderList(r, "shop"));
        server.route("Home/UserCenter/getXdbOrderList", r -> orderList(r, "xdb"));
        server.route("Home/UserCenter/getWishOrderList", r -> orderList(r, "jf"));
        server.route("Home/UserCenter/getMyAppoint", r -> {
            String uid = r.userId();
            String want = r.str("order_status").trim();
            List<Object> out = new ArrayList<>();
            for (JsonObject line : Shapes.newestFirst(db.where("order_goods", "user_id", uid, "order_type", 3))) {
                int shown = appointStatus(line);
                boolean keep = !"true".equals(Db.s(line, "_deleted")) && Db.i(line, "order_status") != 3
                        && (want.isEmpty() || want.equals("101") || want.equals(String.valueOf(shown))
                        || want.equals("0") && shown == 2);
                if (keep) {
                    JsonObject d = db.find("doctors", "doctor_id", Db.s(line, "doctor_id"));
                    JsonObject o = Db.pick(d == null ? new JsonObject() : d, "doctor_id", "nickname", "image", "title", "level");
                    o.add("label_id", Db.array(Db.list(d == null ? new JsonObject() : d, "label_id")));
                    o.addProperty("score", d == null ? 0f : Float.parseFloat(Db.s(d, "score").isEmpty() ? "0" : Db.s(d, "score")));
                    o.addProperty("order_id", Db.s(line, "order_sn"));
                    o.addProperty("order_goods_id", Db.s(line, "rec_id"));
                    o.addProperty("order_status", shown);
                    out.add(o);
                }
            }
            return out;
        });
    }

    /** A booking's status as the appointments list reads it: 0 unpaid, 1 to see, 2 seen, 3 refunding. */
    private static int appointStatus(JsonObject line) {
        switch (Db.i(line, "order_status")) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 4:
                return 3;
            default:
                return 2;
        }
    }

    /**
     * The user's lines of the list, newest first: order_status "1" unpaid, "2" to use, "3" used,
     * "4" refunds, "100" cancelled, "0" evaluated, "" or "101" all.
     */
    private List<Object> orderList(Request r, String kind) {
        String uid = r.userId();
        syncProjects(uid);
        String want = r.str("order_status").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject line : Shapes.newestFirst(db.where("order_goods", "user_id", uid, "_kind", kind))) {
            int s = Db.i(line, "order_status");
            boolean keep;
            switch (want) {
                case "":
                case "101":
                    keep = true;
                    break;
                case "1":
                    keep = s == 0;
                    break;
                case "2":
                    keep = s == 1;
                    break;
                case "3":
                    keep = s == 2 || s == 5;
                    break;
                case "4":
                    keep = s == 4;
                    break;
                case "100":
                    keep = s == 3;
                    break;
                case "0":
                    keep = s == 5;
                    break;
                default:
                    keep = false;
            }
            if (keep && !"true".equals(Db.s(line, "_deleted"))) {
                rows.add(line);
            }
        }
        return Shapes.views(Db.page(rows, r.page(), r.pageSize()), line -> {
            JsonObject o = Db.pick(line, "order_sn", "order_date", "goods_image", "goods_name", "goods_id", "info",
                    "sale_price", "goods_num", "delivery_cost", "doctor_id");
            o.addProperty("order_goods_id", Db.s(line, "rec_id"));
            o.addProperty("sale_xdb", Db.i(line, "sale_xdb"));
            o.addProperty("sale_jf", Db.i(line, "sale_jf"));
            o.addProperty("order_status", Db.i(line, "order_status"));
            o.addProperty("order_type", Db.i(line, "order_type"));
            o.addProperty("is_send", Db.i(line, "is_send"));
            o.addProperty("delivery_type", Db.i(line, "delivery_type"));
            return o;
        });
    }

    // ---- details ---------------------------------------------------------------------------------

    private void details() {
        server.route("Home/UserCenter/getOfflineOrderinfo", r -> goodsDetail(r, ownLine(r)));
        server.route("Home/UserCenter/getOnlineOrderInfo", r -> goodsDetail(r, ownLine(r)));
        server.route("Home/UserCenter/getShopOrderCheckInfo", r -> {
            staff(r);
            JsonObject line = anyLine(r.str("order_goods_id"));
            JsonObject o = Db.pick(line, "order_sn", "goods_image", "goods_name", "sale_price", "total_price", "goods_num",
                    "add_time", "pay_name", "order_date");
            o.addProperty("order_goods_id", Db.s(line, "rec_id"));
            o.addProperty("goods_xdb", Db.i(line, "sale_xdb"));
            o.addProperty("total_xdb", Db.i(line, "total_xdb"));
            o.addProperty("spec_key_name", Db.s(line, "info"));
            o.addProperty("add_date", Db.s(line, "order_date"));
            o.addProperty("add_time", Db.s(line, "add_time"));
            return o;
        });
        server.route("Home/UserCenter/getAppointInfo", r -> {
            JsonObject line = ownLine(r);
            JsonObject o = doctorDetail(line);
            o.addProperty("order_goods_id", Db.s(line, "rec_id"));
            o.addProperty("order_status", appointStatus(line));
            o.addProperty("qrcode", Db.i(line, "order_status") == 1 ? qrcode(r, "type", 2, "id", Db.s(line, "rec_id")) : "");
            return o;
        });
        server.route("Home/UserCenter/getCheckDoctorOrderInfo", r -> {
            staff(r);
            JsonObject line = anyLine(r.str("order_goods_id"));
            JsonObject o = doctorDetail(line);
            o.addProperty("qrcode", "");
            return o;
        });
        server.route("Home/UserCenter/getXideOrderInfo", r -> projectDetail(r, ownLine(r)));
        server.route("Home/UserCenter/getCheckXideOrderInfo", r -> {
            staff(r);
            return projectDetail(r, anyLine(r.str("order_goods_id")));
        });
        server.route("Home/UserCenter/getCheckScoreOrderInfo", r -> {
            staff(r);
            JsonObject ex = db.find("score_exchanges", "exchange_log_id", r.str("exchange_log_id").trim());
            if (ex == null) {
                throw ApiException.fail("兑换记录不存在");
            }
            return Db.obj("goods_name", Db.s(ex, "goods_name"), "image", Db.s(ex, "image"), "order_sn", Db.s(ex, "order_sn"),
                    "num", "1", "pay_name", "积分兑换", "exchange_date", Db.s(ex, "exchange_date"), "score", Db.s(ex, "score"));
        });
        server.route("Home/DrawPrize/getCheckPrizeInfo", r -> {
            staff(r);
            JsonObject rec = db.find("draw_records", "log_id", r.str("log_id").trim());
            if (rec == null) {
                throw ApiException.fail("中奖记录不存在");
            }
            return Db.obj("qrcode", "", "get_type", Db.i(rec, "get_type"), "prize_image", Db.s(rec, "prize_image"),
                    "prize_name", Db.s(rec, "prize_name"), "add_date", Db.s(rec, "add_date"),
                    "state", Db.i(rec, "status") == 1 ? "已领取" : "未领取");
        });
    }

    /** A goods line as OrderVirtualDetail; the QR code is there while it waits to be used. */
    private JsonObject goodsDetail(Request r, JsonObject line) {
        boolean usable = Db.i(line, "order_status") == 1 && Db.i(line, "delivery_type") <= 1;
        JsonObject qr = Db.obj("qrcode", usable || Db.i(line, "is_used") == 1
                ? qrcode(r, "type", 1, "id", Db.s(line, "rec_id")) : "", "is_used", Db.i(line, "is_used"));
        JsonObject goods = Db.obj("goods_id", Db.s(line, "goods_id"), "goods_image", Db.s(line, "goods_image"),
                "goods_name", Db.s(line, "goods_name"), "spec_name", Db.s(line, "info"), "goods_num", Db.s(line, "goods_num"),
                "sale_price", amount(line, "sale_price").floatValue(), "goods_xdb", Db.i(line, "sale_xdb"),
                "total_price", amount(line, "total_price").floatValue(), "total_xdb", Db.i(line, "total_xdb"),
                "is_send", Db.i(line, "is_send"));
        JsonObject address = line.has("address_info") ? line.getAsJsonObject("address_info").deepCopy()
                : Db.obj("name", "", "mobile", "", "address", "");
        JsonObject order = Db.obj("order_sn", Db.s(line, "order_sn"), "pay_date", Db.s(line, "pay_date"),
                "pay_name", Db.s(line, "pay_name"), "order_status", Db.i(line, "order_status"),
                "order_amount", Db.s(line, "total_price"));
        JsonObject delivery = Db.obj("delivery_name", Db.s(line, "delivery_name"), "delivery_time", Db.s(line, "delivery_time"),
                "delivery_number", Db.s(line, "delivery_number"), "delivery_type", Db.i(line, "delivery_type"),
                "delivery_cost", Db.s(line, "delivery_cost"));
        return Db.obj("qrcode", qr, "goods_info", goods, "address_info", address, "order_info", order, "delivery_info", delivery);
    }

    /** A booking line with its doctor's fields (OrderDoctorDetail / ChargeOffDoctorDetail). */
    private JsonObject doctorDetail(JsonObject line) {
        if (Db.i(line, "order_type") != 3) {
            throw ApiException.fail("订单不存在");
        }
        JsonObject d = db.find("doctors", "doctor_id", Db.s(line, "doctor_id"));
        JsonObject o = Db.pick(d == null ? new JsonObject() : d, "doctor_id", "nickname", "image", "title", "level");
        o.addProperty("score", d == null || Db.s(d, "score").isEmpty() ? 0f : Float.parseFloat(Db.s(d, "score")));
        o.addProperty("name", Db.s(line, "name"));
        o.addProperty("mobile", Db.s(line, "mobile"));
        o.addProperty("see_time", Db.s(line, "see_time"));
        o.addProperty("see_address", Db.s(line, "see_address"));
        o.addProperty("department", Db.s(line, "department"));
        o.addProperty("total_price", Db.s(line, "total_price"));
        return o;
    }

    /** A project line as OrderXiDeDetail. */
    private JsonObject projectDetail(Request r, JsonObject line) {
        if (Db.i(line, "order_type") != 4) {
            throw ApiException.fail("订单不存在");
        }
        boolean usable = Db.i(line, "order_status") == 1 || Db.i(line, "is_used") == 1;
        JsonArray items = line.has("project_items") ? line.getAsJsonArray("project_items").deepCopy() : new JsonArray();
        return Db.obj("qrcode", Db.obj("qrcode", usable ? qrcode(r, "type", 3, "id", Db.s(line, "rec_id")) : "",
                        "is_used", Db.i(line, "is_used")),
                "project_info", Db.obj("image", Db.s(line, "goods_image"), "project_name", Db.s(line, "goods_name"),
                        "goods_num", Db.s(line, "goods_num")),
                "project", Db.obj("list", items, "total_price", Db.s(line, "project_total_price"),
                        "remain_price", Db.s(line, "project_remain_price"), "total_sale_price", Db.s(line, "total_price")),
                "order_info", Db.obj("order_sn", Db.s(line, "order_sn"), "pay_date", Db.s(line, "pay_date"),
                        "pay_name", Db.s(line, "pay_name"), "order_status", Db.i(line, "order_status"),
                        "order_amount", Db.s(line, "total_price")));
    }

    /**
     * Makes a 1-on-1 project order line (for the project endpoints): the chosen items (each
     * {name, price}), their full price and the price to pay.
     */
    public static JsonObject newProjectLine(Db db, JsonObject user, String name, String image, List<JsonObject> items,
                                            BigDecimal fullPrice, BigDecimal salePrice) {
        JsonObject line = newLine(db, user, orderSn(db), 4, "shop", name, image, 1, salePrice, 0, 0);
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            list.add(Db.pick(item, "name", "price"));
        }
        line.add("project_items", list);
        line.addProperty("project_total_price", Db.money(fullPrice));
        line.addProperty("project_remain_price", Db.money(fullPrice.subtract(salePrice)));
        return line;
    }

    /**
     * Gives each of the user's 1-on-1 project orders (HappyEndpoints' "xide_orders": order_id,
     * xd_id, project_list, house_list, total_amount, order_amount, pay_status) its order line,
     * once, so that it is listed, paid, written off and evaluated like the other orders.
     */
    private void syncProjects(String uid) {
        for (JsonObject x : db.where("xide_orders", "user_id", uid)) {
            String id = Db.s(x, "order_id");
            if (id.isEmpty() || db.find("order_goods", "_xide_order_id", id) != null) {
                continue;
            }
            List<JsonObject> items = new ArrayList<>();
            BigDecimal full = BigDecimal.ZERO;
            for (String list : new String[]{"project_list", "house_list"}) {
                JsonElement e = x.get(list);
                if (e != null && e.isJsonArray()) {
                    for (JsonElement it : e.getAsJsonArray()) {
                        JsonObject o = it.getAsJsonObject();
                        String name = Db.s(o, list.equals("project_list") ? "project_name" : "house_name");
                        BigDecimal money = amount(o, "money");
                        items.add(Db.obj("name", name, "price", Db.money(money)));
                        full = full.add(money);
                    }
                }
            }
            JsonObject period = db.find("xide_periods", "xd_id", Db.s(x, "xd_id"));
            BigDecimal pay = Db.money(x, "order_amount") != null ? amount(x, "order_amount") : full;
            JsonObject line = newProjectLine(db, db.find("users", "user_id", uid),
                    "一对一" + Db.s(period, "name") + "项目", Db.s(period, "image"), items,
                    Db.money(x, "total_amount") != null ? amount(x, "total_amount") : full, pay);
            line.addProperty("order_sn", Db.s(x, "order_sn"));
            line.addProperty("_xide_order_id", id);
            if (Db.i(x, "pay_status") == 1) {
                line.addProperty("order_status", 1);
                line.addProperty("pay_name", "余额支付");
                line.addProperty("pay_date", db.now());
            }
        }
    }

    // ---- cancel, delete, receipt, refund, evaluation ---------------------------------------------

    private void changes() {
        server.route("Home/UserCenter/cancelPayOrder", r -> {
            List<JsonObject> lines = unpaid(r, "order_goods_id");
            for (JsonObject line : lines) {
                line.addProperty("order_status", 3);
                JsonObject g = db.find("goods", "goods_id", Db.s(line, "goods_id"));
                if (g != null) {
                    JsonObject spec;
                    try {
                        spec = MallEndpoints.spec(g, Db.s(line, "spec_key"));
                    } catch (ApiException e) {
                        spec = new JsonObject();
                    }
                    changeStock(g, spec, Db.i(line, "goods_num"));
                }
            }
            return new StubServer.Reply("订单已取消", null);
        });
        server.route("Home/UserCenter/deleteOrder", r -> {
            List<JsonObject> lines = ownLines(r, "order_goods_id");
            for (JsonObject line : lines) {
                int s = Db.i(line, "order_status");
                if (s != 2 && s != 3 && s != 5) {
                    throw ApiException.fail("该订单不能删除");
                }
            }
            for (JsonObject line : lines) {
                line.addProperty("_deleted", "true");
            }
            return new StubServer.Reply("删除成功", null);
        });
        server.route("Home/UserCenter/takeGoodsHandle", r -> {
            JsonObject line = ownLine(r);
            if (Db.i(line, "order_status") != 1 || Db.i(line, "is_send") != 1) {
                throw ApiException.fail("订单未发货");
            }
            line.addProperty("order_status", 2);
            line.addProperty("receive_date", db.now());
            return new StubServer.Reply("已确认收货", null);
        });
        server.route("Home/UserCenter/refundOrder", r -> {
            JsonObject line = ownLine(r);
            if (Db.i(line, "order_status") != 1 || Db.i(line, "is_used") == 1) {
                throw ApiException.fail("该订单不能申请退款");
            }
            String reason = r.required("refund_reason", "请选择退款原因");
            line.addProperty("order_status", 4);
            line.addProperty("refund_reason", reason);
            line.addProperty("refund_state", r.str("refund_state"));
            db.insert("refunds", "id", Db.obj("user_id", Db.s(line, "user_id"), "rec_id", Db.s(line, "rec_id"),
                    "order_type", r.str("order_type"), "reason", reason, "refund_state", r.str("refund_state"),
                    "amount", Db.s(line, "total_price"), "status", "审核中", "add_date", db.now()));
            return new StubServer.Reply("退款申请已提交", null);
        });
        server.route("Home/UserCenter/submitOrderEvaluation", r -> {
            JsonObject user = r.user();
            JsonObject line = ownLine(r);
            if (Db.i(line, "order_status") != 2 || Db.i(line, "order_type") > 2 && Db.i(line, "order_type") != 4) {
                throw ApiException.fail("该订单不能评价");
            }
            String content = r.required("content", "请输入评价内容");
            float goodsScore = score(r.str("goods_score"));
            float serviceScore = score(r.str("service_score"));
            line.addProperty("order_status", 5);
            db.insert("goods_comments", "goods_comment_id", Db.obj("goods_id", Db.s(line, "goods_id"),
                    "user_id", Db.s(user, "user_id"), "comment", content, "add_time", db.now(),
                    "score", String.valueOf(goodsScore), "service_score", String.valueOf(serviceScore),
                    "nickname", Db.s(user, "nickname"), "head_pic", Db.s(user, "head_pic"), "rec_id", Db.s(line, "rec_id")));
            return new StubServer.Reply("评价成功", null);
        });
        server.route("Home/UserCenter/doctorEvaluationHandle", r -> {
            JsonObject user = r.user();
            JsonObject line = ownLine(r);
            if (Db.i(line, "order_type") != 3 || Db.i(line, "order_status") != 2) {
                throw ApiException.fail("该订单不能评价");
            }
            String content = r.required("content", "请输入评价内容");
            float s = score(r.str("score"));
            line.addProperty("order_status", 5);
            db.insert("doctor_evaluations", "id", Db.obj("doctor_id", Db.s(line, "doctor_id"), "user_id", Db.s(user, "user_id"),
                    "nickname", Db.s(user, "nickname"), "head_pic", Db.s(user, "head_pic"), "content", content, "score", s,
                    "add_time", db.time(), "rec_id", Db.s(line, "rec_id")));
            JsonObject d = db.find("doctors", "doctor_id", Db.s(line, "doctor_id"));
            if (d != null) {
                float sum = 0;
                List<JsonObject> all = db.where("doctor_evaluations", "doctor_id", Db.s(d, "doctor_id"));
                for (JsonObject e : all) {
                    sum += Float.parseFloat(Db.s(e, "score"));
                }
                d.addProperty("score", String.format(java.util.Locale.ROOT, "%.1f", sum / all.size()));
            }
            return new StubServer.Reply("评价成功", null);
        });
    }

    private static float score(String text) {
        try {
            float s = Float.parseFloat(text.trim());
            if (s >= 1 && s <= 5) {
                return s;
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw ApiException.fail("请选择评分");
    }

    // ---- staff write-offs ------------------------------------------------------------------------

    private void writeOffs() {
        server.route("Home/UserCenter/checkOrder", r -> {
            JsonObject me = staff(r);
            String type = r.str("type").trim();
            String id = r.required("order_goods_id", "订单不存在");
            StubServer.Endpoint other = writeOff(server, type);
            if (other != null) {
                return other.answer(r);
            }
            switch (type) {
                case "1":
                case "2":
                case "3": {
                    JsonObject line = anyLine(id);
                    int want = type.equals("1") ? 2 : type.equals("2") ? 3 : 4;
                    boolean kindOk = type.equals("1") ? Db.i(line, "order_type") <= 2 : Db.i(line, "order_type") == want;
                    if (!kindOk) {
                        throw ApiException.fail("订单类型不符");
                    }
                    if (Db.i(line, "is_used") == 1) {
                        throw ApiException.fail("该订单已核销");
                    }
                    if (Db.i(line, "order_status") != 1 || Db.i(line, "delivery_type") > 1) {
                        throw ApiException.fail("该订单不能核销");
                    }
                    line.addProperty("order_status", 2);
                    line.addProperty("is_used", 1);
                    line.addProperty("used_date", db.now());
                    line.addProperty("_used_by", Db.s(me, "user_id"));
                    return new StubServer.Reply("核销成功", null);
                }
                case "4": {
                    JsonObject rec = db.find("score_exchanges", "exchange_log_id", id);
                    String field = "_used";
                    if (rec == null) {
                        rec = db.find("draw_records", "log_id", id);
                        field = "status";
                        if (rec != null && Db.i(rec, "get_type") != 2) {
                            throw ApiException.fail("该奖品无需核销");
                        }
                    }
                    if (rec == null) {
                        throw ApiException.fail("记录不存在");
                    }
                    if (Db.i(rec, field) == 1) {
                        throw ApiException.fail("该奖品已领取");
                    }
                    rec.addProperty(field, 1);
                    rec.addProperty("used_date", db.now());
                    rec.addProperty("_used_by", Db.s(me, "user_id"));
                    return new StubServer.Reply("核销成功", null);
                }
                case "50": {
                    // a brushing-activity prize (BlossomEndpoints' "brush_prizes": get_type 2 is
                    // collected; status 0 not yet, 1 collected, 2 expired)
                    JsonObject p = db.find("brush_prizes", "log_id", id);
                    if (p == null || Db.i(p, "get_type") != 2) {
                        throw ApiException.fail("奖品不存在");
                    }
                    if (Db.i(p, "_written_off") == 1) {
                        throw ApiException.fail("该奖品已领取");
                    }
                    if (Db.i(p, "status") == 2) {
                        throw ApiException.fail("奖品已过期");
                    }
                    p.addProperty("status", 1);
                    p.addProperty("_written_off", 1);
                    p.addProperty("_used_by", Db.s(me, "user_id"));
                    if (Db.s(p, "draw_date").isEmpty()) {
                        p.addProperty("draw_date", db.now());
                    }
                    return new StubServer.Reply("核销成功", null);
                }
                default:
                    throw ApiException.fail("无效的核销类型");
            }
        });
        server.route("Home/UserCenter/checkCensus", r -> {
            JsonObject me = staff(r);
            JsonObject c = db.find("general_checks", "gs_id", r.required("gs_id", "套餐不存在"));
            if (c == null || !Db.s(c, "user_id").equals(r.str("user_id").trim())) {
                throw ApiException.fail("套餐不存在");
            }
            if (Db.i(c, "gs_num") <= 0) {
                throw ApiException.fail("该套餐已用完");
            }
            c.addProperty("gs_num", Db.i(c, "gs_num") - 1);
            db.insert("census_logs", "id", Db.obj("gs_id", Db.s(c, "gs_id"), "user_id", Db.s(c, "user_id"),
                    "staff_id", Db.s(me, "user_id"), "add_date", db.now()));
            return new StubServer.Reply("核销成功，剩余" + Db.i(c, "gs_num") + "次", null);
        });
    }
}
