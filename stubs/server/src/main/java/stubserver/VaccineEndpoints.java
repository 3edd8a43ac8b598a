// Stands in for the app's backend: the paths of the app's VaccineApi (vaccines and their types,
// subscriptions, orders and their payment, dose dates and doses, refunds and comments). See StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Catalogue tables read here: "vaccine_types" (id, name, desc) and "vaccines" (VaccineBean fields:
 * quantity the doses in stock, limit the doses one order books, price a dose, goods_id a goods
 * recommended with it, producer). Kept: "vaccine_subscribes" (arrival notices), "vaccine_orders"
 * (VaccineOrderBean fields; state 1 unpaid, 2 paid and queued for stock, 3 being given, 4 refund
 * asked, 5 refunded, 6 all doses given (to comment), 7 commented, 8 refused), "vaccine_injections"
 * (the doses given, written by staff), "vaccine_refunds" and "vaccine_comments".
 */
public class VaccineEndpoints {

    private final StubServer server;
    private final Db db;

    public VaccineEndpoints(StubServer server) {
        this.server = server;
        this.db = server.db();
        catalogue();
        orders();
    }

    // ---- vaccines and subscriptions --------------------------------------------------------------

    private void catalogue() {
        server.route("home/vaccineTypes/all", r -> Shapes.views(db.table("vaccine_types"), t -> {
            JsonObject o = Db.pick(t, "name", "desc");
            o.addProperty("id", Db.i(t, "id"));
            o.addProperty("isCheck", false);
            return o;
        }));
        server.route("home/vaccine_guest/index", r -> Shapes.views(Db.page(Shapes.filter(r, db.table("vaccines"),
                "type_id", "type_id"), r.page(), r.pageSize()), v -> vaccine(v, null)));
        server.route("home/vaccine/byId", r -> vaccine(vaccine(r), r.userId()));
        server.route("home/vaccine_guest/byId", r -> vaccine(vaccine(r), null));
        server.route("home/vaccineSubscribe/index", r -> {
            String uid = r.userId();
            List<Object> out = new ArrayList<>();
            for (JsonObject s : Shapes.newestFirst(db.where("vaccine_subscribes", "user_id", uid))) {
                JsonObject v = db.find("vaccines", "id", Db.s(s, "vaccine_id"));
                if (v != null) {
                    out.add(vaccine(v, uid));
                }
            }
            return out;
        });
        server.route("home/vaccineSubscribe/add", r -> {
            String uid = r.userId();
            JsonObject v = vaccine(r);
            if (!db.where("vaccine_subscribes", "user_id", uid, "vaccine_id", Db.s(v, "id")).isEmpty()) {
                throw ApiException.fail("您已订阅该疫苗");
            }
            db.insert("vaccine_subscribes", "id", Db.obj("user_id", uid, "vaccine_id", Db.s(v, "id"), "add_time", db.time()));
            return new StubServer.Reply("订阅成功，到货后将通知您", null);
        });
        server.route("home/vaccineSubscribe/delete", r -> {
            String uid = r.userId();
            List<JsonObject> rows = db.where("vaccine_subscribes", "user_id", uid, "vaccine_id", r.str("vid").trim());
            if (rows.isEmpty()) {
                throw ApiException.fail("您未订阅该疫苗");
            }
            for (JsonObject s : rows) {
                db.delete("vaccine_subscribes", s);
            }
            return new StubServer.Reply("已取消订阅", null);
        });
        server.route("home/vaccine_comment/index", r -> {
            vaccine(r);
            return Shapes.views(Db.page(Shapes.newestFirst(db.where("vaccine_comments", "vaccine_id", r.str("vid").trim())),
                    r.page(), r.pageSize()), c -> {
                JsonObject o = Db.pick(c, "content", "score", "nickname", "head_pic");
                for (String n : new String[]{"id", "vaccine_id", "user_id"}) {
                    o.addProperty(n, Db.i(c, n));
                }
                o.addProperty("add_time", Long.parseLong(Db.s(c, "add_time")));
                return o;
            });
        });
    }

    private JsonObject vaccine(Request r) {
        JsonObject v = db.find("vaccines", "id", r.str("vid").trim());
        if (v == null) {
            throw ApiException.fail("疫苗不存在");
        }
        return v;
    }

    /** A vaccine as VaccineBean; is_subscribed for the user (false without one). */
    private JsonObject vaccine(JsonObject v, String uid) {
        JsonObject o = Db.pick(v, "name", "desc", "num", "price", "attention", "details", "goods_details", "seller_id");
        for (String n : new String[]{"id", "type_id", "quantity", "limit", "goods_id", "sold"}) {
            o.addProperty(n, Db.i(v, n));
        }
        o.add("images", Db.array(Db.list(v, "images")));
        o.addProperty("waiting_total", db.where("vaccine_orders", "vaccine_id", Db.s(v, "id"), "state", 2).size());
        o.addProperty("subscribe_count", db.where("vaccine_subscribes", "vaccine_id", Db.s(v, "id")).size());
        o.addProperty("is_subscribed", uid != null && !db.where("vaccine_subscribes", "user_id", uid, "vaccine_id",
                Db.s(v, "id")).isEmpty());
        return o;
    }

    // ---- orders ----------------------------------------------------------------------------------

    private void orders() {
        server.route("home/vaccine_order_pay/account", r -> {
            JsonObject user = r.user();
            Accounts.checkPayPassword(user, r.str("pay_password"));
            JsonObject order = newOrder(r, user);
            try {
                Accounts.changeMoney(db, user, Db.money(order, "total").negate(), "购买疫苗：" + Db.s(order, "vaccine_name"), "余额支付");
            } catch (ApiException e) {
                db.delete("vaccine_orders", order);
                throw e;
            }
            pay(order, "余额支付");
            return new StubServer.Reply(Db.i(order, "state") == 2 ? "预订成功" : "购买成功", view(order));
        });
        server.route("home/vaccine_order_pay/wx", r -> {
            JsonObject order = newOrder(r, r.user());
            String prepay = "wx" + server.hex(12);
            String nonce = server.hex(8);
            String time = String.valueOf(db.time());
            order.addProperty("_prepay_id", prepay);
            // The appid and partnerid are fixed values, and the sign is the first 32 characters,
            // upper-cased, of a SHA-256 digest of the prepay id, nonce, time and total. WeChat Pay
            // instead expects a signature made with the merchant key over the appid, noncestr,
            // package, partnerid, prepayid and timestamp fields, so the WeChat SDK would not
            // accept these parameters.
            return Db.obj("appid", "wxstubappid", "noncestr", nonce, "packages", "Sign=WXPay", "partnerid", "1900000000",
                    "prepayid", prepay, "timestamp", time,
                    "sign", StubServer.sha256(prepay + nonce + time + Db.s(order, "total")).substring(0, 32).toUpperCase());
        });
        server.route("home/vaccine_order_pay/ali", r -> {
            JsonObject order = newOrder(r, r.user());
            String content = Db.obj("out_trade_no", Db.s(order, "no"), "total_amount", Db.s(order, "total"),
                    "subject", Db.s(order, "vaccine_name")).toString();
            String text = "app_id=stubalipay&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + content;
            // In Alipay's app payment string, the parameter values are URL-encoded and the string
            // carries an RSA signature, with sign_type and the other required fields present.
            // Here, biz_content goes in as raw JSON and the sign is a plain SHA-256 hex digest of
            // the text, so the Alipay SDK would not accept this string.
            return text + "&sign=" + StubServer.sha256(text);
        });
        server.route("home/vaccine_order/index", r -> {
            String uid = r.userId();
            int state = r.integer("state", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : Shapes.newestFirst(db.where("vaccine_orders", "user_id", uid))) {
                int s = Db.i(o, "state");
                if (state == 0 ? s != 1 : s == state) {
                    rows.add(o);
                }
            }
            return Shapes.views(Db.page(rows, r.page(), r.pageSize()), this::view);
        });
        server.route("home/vaccine_order/byId", r -> {
            JsonObject me = r.user();
            JsonObject o = db.find("vaccine_orders", "id", r.str("order_id").trim());
            // staff (level 1) read any order to give a dose
            if (o == null || !Db.s(o, "user_id").equals(Db.s(me, "user_id")) && Db.i(me, "level") != 1) {
                throw ApiException.fail("订单不存在");
            }
            return view(o);
        });
        server.route("home/vaccine_order/appointment", r -> {
            JsonObject o = Shapes.own(r, "vaccine_orders", "id", "order_id");
            if (Db.i(o, "state") != 3) {
                throw ApiException.fail("当前订单不能预约接种时间");
            }
            o.addProperty("appointment_at", futureDate(r.str("appointment_at")));
            return new StubServer.Reply("预约成功", view(o));
        });
        server.route("home/vaccine_order_withdraw/add", r -> {
            JsonObject o = Shapes.own(r, "vaccine_orders", "id", "order_id");
            int s = Db.i(o, "state");
            if (s != 2 && s != 3 || Db.i(o, "injected_count") > 0) {
                throw ApiException.fail("当前订单不能申请退款");
            }
            String reason = r.required("reason", "请填写退款原因");
            o.addProperty("state", 4);
            o.addProperty("_state_before_refund", s);
            db.insert("vaccine_refunds", "id", Db.obj("order_id", Db.s(o, "id"), "user_id", Db.s(o, "user_id"),
                    "reason", reason, "amount", Db.s(o, "total"), "status", "审核中", "add_time", db.time()));
            return new StubServer.Reply("退款申请已提交", null);
        });
        server.route("home/vaccine_injection/add", r -> {
            JsonObject staff = OrderEndpoints.staff(r);
            JsonObject o = db.find("vaccine_orders", "id", r.str("order_id").trim());
            if (o == null) {
                throw ApiException.fail("订单不存在");
            }
            if (Db.i(o, "state") != 3) {
                throw ApiException.fail("该订单不在接种中");
            }
            String batch = r.required("batch_number", "请输入疫苗批号");
            int seq = Db.i(o, "injected_count") + 1;
            db.insert("vaccine_injections", "id", Db.obj("order_id", Db.s(o, "id"), "seq", seq, "add_time", db.time(),
                    "operator_id", Db.i(staff, "user_id"), "batch_number", batch, "head_pic", Db.s(staff, "head_pic"),
                    "operator_name", Db.s(staff, "nickname"), "state", 0));
            o.addProperty("injected_count", seq);
            o.addProperty("batch_number", batch);
            o.addProperty("appointment_at", "");
            if (seq >= Db.i(o, "vaccine_num")) {
                o.addProperty("state", 6);
            }
            Accounts.message(db, Db.s(o, "user_id"), "疫苗接种记录", "您已完成" + Db.s(o, "vaccine_name") + "第" + seq + "针接种",
                    1, Db.s(o, "id"), 152);
            return new StubServer.Reply("第" + seq + "针接种已登记", null);
        });
        server.route("home/vaccine_comment/add", r -> {
            JsonObject user = r.user();
            JsonObject o = Shapes.own(r, "vaccine_orders", "id", "order_id");
            if (Db.i(o, "state") != 6) {
                throw ApiException.fail("当前订单不能评价");
            }
            String content = r.required("content", "请输入评价内容");
            float goods = score(r.str("goods_score"));
            float service = score(r.str("service_score"));
            db.insert("vaccine_comments", "id", Db.obj("vaccine_id", Db.s(o, "vaccine_id"), "user_id", Db.s(user, "user_id"),
                    "order_id", Db.s(o, "id"), "content", content, "add_time", db.time(), "score", String.valueOf(goods),
                    "service_score", String.valueOf(service), "nickname", Db.s(user, "nickname"), "head_pic", Db.s(user, "head_pic")));
            o.addProperty("state", 7);
            return new StubServer.Reply("评价成功", null);
        });
    }

    /** A new unpaid order of the vaccine for the number of doses asked. */
    private JsonObject newOrder(Request r, JsonObject user) {
        JsonObject v = vaccine(r);
        int num = r.integer("num", 0);
        int limit = Db.i(v, "limit");
        if (num <= 0 || limit > 0 && num > limit) {
            throw ApiException.fail("购买数量不正确");
        }
        String appointment = r.str("appointment_at").trim();
        if (!appointment.isEmpty()) {
            appointment = futureDate(appointment);
        }
        BigDecimal price = Db.money(v, "price");
        BigDecimal total = price.multiply(BigDecimal.valueOf(num));
        return db.insert("vaccine_orders", "id", Db.obj("no", OrderEndpoints.orderSn(db), "state", 1,
                "user_id", Db.s(user, "user_id"), "total", Db.money(total), "from", r.str("from"), "add_time", db.time(),
                "vaccine_id", Db.i(v, "id"), "vaccine_num", num, "vaccine_price", Db.money(price),
                "vaccine_name", Db.s(v, "name"), "vaccine_img", UserEndpoints.first(v, "images"),
                "producer", Db.s(v, "producer"), "sort", 0, "attention", Db.s(v, "attention"), "batch_number", "",
                "paid_by", "", "paid_at", 0L, "appointment_at", appointment, "injected_count", 0));
    }

    /** Marks the order paid: given from stock when there is enough, else queued for it. */
    private void pay(JsonObject order, String way) {
        JsonObject v = db.find("vaccines", "id", Db.s(order, "vaccine_id"));
        int num = Db.i(order, "vaccine_num");
        order.addProperty("paid_by", way);
        order.addProperty("paid_at", db.time());
        if (Db.i(v, "quantity") >= num) {
            v.addProperty("quantity", Db.i(v, "quantity") - num);
            v.addProperty("sold", Db.i(v, "sold") + num);
            order.addProperty("state", 3);
        } else {
            order.addProperty("state", 2);
            order.addProperty("appointment_at", "");
        }
        Accounts.message(db, Db.s(order, "user_id"), "疫苗订单", (Db.i(order, "state") == 2 ? "您已预订" : "您已购买")
                + Db.s(order, "vaccine_name"), 1, Db.s(order, "id"), 150);
    }

    /** An order as VaccineOrderBean, with the doses given and the place in the queue. */
    private JsonObject view(JsonObject order) {
        JsonObject o = Db.pick(order, "no", "total", "from", "vaccine_price", "vaccine_name", "vaccine_img", "producer",
                "attention", "batch_number", "paid_by", "appointment_at");
        for (String n : new String[]{"id", "state", "user_id", "vaccine_id", "vaccine_num", "sort", "injected_count"}) {
            o.addProperty(n, Db.i(order, n));
        }
        o.addProperty("add_time", Long.parseLong(Db.s(order, "add_time")));
        o.addProperty("paid_at", Db.s(order, "paid_at").isEmpty() ? 0L : Long.parseLong(Db.s(order, "paid_at")));
        int waiting = 0;
        if (Db.i(order, "state") == 2) {
            for (JsonObject other : db.where("vaccine_orders", "vaccine_id", Db.s(order, "vaccine_id"), "state", 2)) {
                if (Db.i(other, "id") < Db.i(order, "id")) {
                    waiting++;
                }
            }
        }
        o.addProperty("waiting", waiting);
        JsonArray injected = new JsonArray();
        for (JsonObject i : db.where("vaccine_injections", "order_id", Db.s(order, "id"))) {
            JsonObject x = Db.pick(i, "batch_number", "head_pic", "operator_name");
            for (String n : new String[]{"id", "seq", "operator_id", "state"}) {
                x.addProperty(n, Db.i(i, n));
            }
            x.addProperty("add_time", Long.parseLong(Db.s(i, "add_time")));
            injected.add(x);
        }
        o.add("injected", injected);
        o.add("injectedList", new JsonArray());
        return o;
    }

    /** A date "yyyy-MM-dd" (a time after it is kept) not before today; refuses anything else. */
    private String futureDate(String text) {
        String t = text.trim();
        try {
            SimpleDateFormat f = Db.format("yyyy-MM-dd");
            f.setLenient(false);
            String day = f.format(f.parse(t.length() >= 10 ? t.substring(0, 10) : t));
            if (day.compareTo(db.today()) < 0) {
                throw ApiException.fail("请选择今天以后的日期");
            }
            return t;
        } catch (ParseException e) {
            throw ApiException.fail("请选择接种日期");
        }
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
}
