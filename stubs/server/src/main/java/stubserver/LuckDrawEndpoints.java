// Stands in for the app's backend: the paths of the app's LuckDrawApi (lucky draws and their
// prizes, shake events and their game, the points shop and its exchanges). See StubServer.
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Catalogue tables read here: "draws" (draw_id, draw_name, banner_image, type 1 gifts, 2 any time,
 * 3 limited; hospital_area_id; rule; start_date and end_date; day_num draws a day; interval_num
 * draws per interval_time seconds; xidebi coins a draw costs; claim_days to collect a prize),
 * "draw_prizes" (prize_id, draw_id, prize_name, image, get_type 1 given at once, 2 collected at the
 * hospital, 3 nothing; _weight its chance; _xidebi coins a get_type-1 prize gives; _stock, -1
 * without end), "wave_scans" (wave_scan_id, wave_scan_name, banner_img, detail, type,
 * hospital_area_id, start_date and end_date; sign_score points for signing up) and "score_goods"
 * (score_goods_id, goods_name, image, banner_image, introduce, detail, score, store_count, is_zy).
 * Kept: "draw_plays" (every draw), "draw_records" (the prizes won, read by the home page too),
 * "wave_applies" (sign-ups, read by UserEndpoints' judgeApply), "wave_joins" (game counts),
 * "sign_logs" and "score_exchanges". Points are the user's pay_points.
 */
public class LuckDrawEndpoints {

    private static final long DAY = 24L * 3600;

    private final StubServer server;
    private final Db db;
    private final SecureRandom random = new SecureRandom();

    public LuckDrawEndpoints(StubServer server) {
        this.server = server;
        this.db = server.db();
        draws();
        waveScans();
        scoreShop();
    }

    // ---- lucky draws -----------------------------------------------------------------------------

    private void draws() {
        server.route("Home/DrawPrize/getDrawPrizeList", r -> {
            String area = r.str("hospital_area_id").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : Shapes.filter(r, db.table("draws"), "type", "type")) {
                if (IndexEndpoints.inArea(d, area)) {
                    rows.add(d);
                }
            }
            return Shapes.views(Db.page(rows, r.page(), r.pageSize()), d -> {
                JsonObject o = Db.pick(d, "draw_name", "banner_image");
                o.addProperty("draw_id", Db.i(d, "draw_id"));
                return o;
            });
        });
        server.route("Home/DrawPrize/getDrawPrizeInfoCopy", r -> {
            JsonObject d = draw(r.str("draw_id"));
            String uid = server.userOfToken(r.token());
            JsonObject user = uid == null ? null : db.find("users", "user_id", uid);
            List<Object> log = new ArrayList<>();
            for (JsonObject w : Db.page(Shapes.newestFirst(db.where("draw_records", "draw_id", Db.s(d, "draw_id"))), 1, 20)) {
                log.add(Db.pick(w, "nickname", "prize_name"));
            }
            List<Object> prizes = Shapes.views(db.where("draw_prizes", "draw_id", Db.s(d, "draw_id")), p -> {
                JsonObject o = Db.pick(p, "prize_name", "image");
                o.addProperty("prize_id", Db.i(p, "prize_id"));
                o.addProperty("get_type", Db.i(p, "get_type"));
                o.addProperty("isCheck", false);
                return o;
            });
            int left = user == null ? 0 : drawsLeftToday(d, uid);
            long[] interval = user == null ? new long[]{Db.i(d, "interval_time"), 0} : interval(d, uid);
            JsonObject info = Db.pick(d, "draw_name", "rule", "start_date", "end_date");
            info.addProperty("draw_num", left);
            return Db.obj("draw_info", info, "draw_log", log, "prize_list", prizes,
                    "draw_total_xidebi", user == null ? 0 : Db.i(user, "xidebi"),
                    "interval_time", interval[0], "interval_time_num", interval[1], "activity_status", status(d));
        });
        server.route("Home/DrawPrize/DrawLotteryHandle", r -> {
            JsonObject user = r.user();
            String uid = Db.s(user, "user_id");
            JsonObject d = draw(r.str("draw_id"));
            String st = status(d);
            if (!st.equals("1")) {
                throw ApiException.fail(st.equals("0") ? "抽奖活动未开始" : "抽奖活动已结束");
            }
            if (drawsLeftToday(d, uid) <= 0) {
                throw ApiException.fail("今日抽奖次数已用完");
            }
            if (interval(d, uid)[1] <= 0) {
                throw ApiException.fail("抽奖太频繁，请稍后再试");
            }
            int cost = Db.i(d, "xidebi");
            if (cost > Db.i(user, "xidebi")) {
                throw ApiException.fail("喜得币不足");
            }
            JsonObject prize = pick(db.where("draw_prizes", "draw_id", Db.s(d, "draw_id")));
            if (cost > 0) {
                Accounts.changeCoins(db, user, -cost, "参与抽奖：" + Db.s(d, "draw_name"));
            }
            if (Db.i(prize, "_stock") > 0) {
                prize.addProperty("_stock", Db.i(prize, "_stock") - 1);
            }
            db.insert("draw_plays", "id", Db.obj("user_id", uid, "draw_id", Db.s(d, "draw_id"), "time", db.time(),
                    "date", db.today(), "prize_id", Db.s(prize, "prize_id")));
            int getType = Db.i(prize, "get_type");
            if (getType != 3) {
                int days = Db.i(d, "claim_days") > 0 ? Db.i(d, "claim_days") : 7;
                JsonObject rec = Db.obj("log_id", OrderEndpoints.prizeId(db), "user_id", uid,
                        "nickname", Db.s(user, "nickname"), "draw_id", Db.s(d, "draw_id"), "act_name", Db.s(d, "draw_name"),
                        "prize_id", Db.s(prize, "prize_id"), "prize_name", Db.s(prize, "prize_name"),
                        "prize_image", Db.s(prize, "image"), "get_type", getType, "status", getType == 1 ? 1 : 0,
                        "add_date", db.now(), "_expire", db.time() + days * DAY);
                db.insert("draw_records", "log_id", rec);
                if (getType == 1 && Db.i(prize, "_xidebi") > 0) {
                    Accounts.changeCoins(db, user, Db.i(prize, "_xidebi"), "抽奖获得：" + Db.s(prize, "prize_name"));
                }
                Accounts.message(db, uid, "恭喜中奖", "您在" + Db.s(d, "draw_name") + "中抽中了" + Db.s(prize, "prize_name"),
                        1, Db.s(d, "draw_id"), 110);
            }
            Accounts.awardTask(server, user, 3);
            return new StubServer.Reply(getType == 3 ? "谢谢参与" : "恭喜中奖", Db.s(prize, "prize_id"));
        });
        server.route("Home/DrawPrize/getDrawRecord", r -> {
            String uid = r.userId();
            return Shapes.views(Db.page(Shapes.newestFirst(db.where("draw_records", "user_id", uid)), r.page(), r.pageSize()),
                    w -> {
                        JsonObject o = Db.pick(w, "act_name", "prize_name", "prize_image", "add_date");
                        o.addProperty("log_id", Db.i(w, "log_id"));
                        o.addProperty("get_type", Db.i(w, "get_type"));
                        o.addProperty("status", recordStatus(w));
                        return o;
                    });
        });
        server.route("Home/DrawPrize/receivePrize", r -> {
            JsonObject w = Shapes.own(r, "draw_records", "log_id", "log_id");
            if (Db.i(w, "get_type") != 2) {
                throw ApiException.fail("该奖品已自动发放");
            }
            int status = recordStatus(w);
            JsonObject o = Db.pick(w, "act_name", "prize_name", "prize_image");
            o.addProperty("draw_date", Db.s(w, "add_date"));
            o.addProperty("state", status == 0 ? "待领取" : status == 1 ? "已领取" : "已过期");
            o.addProperty("end_time", status == 0 ? (int) Math.max(0, Long.parseLong(Db.s(w, "_expire")) - db.time()) : 0);
            o.addProperty("qrcode", status == 0 ? OrderEndpoints.qrcode(r, "type", 6, "id", Db.s(w, "log_id")) : "");
            return o;
        });
    }

    private JsonObject draw(String id) {
        JsonObject d = db.find("draws", "draw_id", id.trim());
        if (d == null) {
            throw ApiException.fail("抽奖活动不存在");
        }
        return d;
    }

    /** "0" before the start date, "1" while running, "2" after the end date. */
    private String status(JsonObject row) {
        String today = db.today();
        if (today.compareTo(Db.s(row, "start_date")) < 0) {
            return "0";
        }
        return today.compareTo(Db.s(row, "end_date")) > 0 ? "2" : "1";
    }

    private int drawsLeftToday(JsonObject d, String uid) {
        return Math.max(0, Db.i(d, "day_num") - db.where("draw_plays", "user_id", uid, "draw_id", Db.s(d, "draw_id"),
                "date", db.today()).size());
    }

    /**
     * {cool-down seconds, draws left in the current interval}: the seconds until the oldest draw
     * of the interval leaves it when none are left, else the interval itself.
     */
    private long[] interval(JsonObject d, String uid) {
        long length = Db.i(d, "interval_time");
        int allowed = Db.i(d, "interval_num");
        if (length <= 0 || allowed <= 0) {
            return new long[]{0, Math.max(1, drawsLeftToday(d, uid))};
        }
        long now = db.time();
        long oldest = now;
        int used = 0;
        for (JsonObject p : db.where("draw_plays", "user_id", uid, "draw_id", Db.s(d, "draw_id"))) {
            long t = Long.parseLong(Db.s(p, "time"));
            if (now - t < length) {
                used++;
                oldest = Math.min(oldest, t);
            }
        }
        int left = allowed - used;
        return new long[]{left > 0 ? length : length - (now - oldest), Math.max(0, left)};
    }

    /** A prize by weight among those with stock. */
    private JsonObject pick(List<JsonObject> prizes) {
        List<JsonObject> open = new ArrayList<>();
        int total = 0;
        for (JsonObject p : prizes) {
            if (Db.i(p, "_stock") != 0 && Db.i(p, "_weight") > 0) {
                open.add(p);
                total += Db.i(p, "_weight");
            }
        }
        if (open.isEmpty()) {
            throw ApiException.fail("奖品已抽完");
        }
        int n = random.nextInt(total);
        for (JsonObject p : open) {
            n -= Db.i(p, "_weight");
            if (n < 0) {
                return p;
            }
        }
        return open.get(open.size() - 1);
    }

    /** 0 to collect, 1 collected (or given), 2 expired. */
    private int recordStatus(JsonObject w) {
        if (Db.i(w, "status") == 1) {
            return 1;
        }
        return Long.parseLong(Db.s(w, "_expire")) < db.time() ? 2 : 0;
    }

    // ---- shake events ----------------------------------------------------------------------------

    private void waveScans() {
        server.route("Home/WaveScan/getWaveScanList", r -> {
            String area = r.str("hospital_area_id").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : db.table("wave_scans")) {
                if (IndexEndpoints.inArea(w, area)) {
                    rows.add(w);
                }
            }
            return Shapes.views(Db.page(rows, r.page(), r.pageSize()), w -> {
                String st = status(w);
                JsonObject o = Db.pick(w, "wave_scan_name", "banner_img");
                o.addProperty("wave_scan_id", Db.i(w, "wave_scan_id"));
                o.addProperty("wave_scan_start_date", Db.s(w, "start_date"));
                o.addProperty("wave_scan_status", st.equals("0") ? "未开始" : st.equals("1") ? "进行中" : "已结束");
                o.addProperty("show_index", st.equals("0") ? 1 : st.equals("1") ? 3 : 2);
                return o;
            });
        });
        server.route("Home/WaveScan/getWaveScanInfo", r -> {
            r.user();
            JsonObject w = wave(r.str("wave_scan_id"));
            JsonObject o = Db.pick(w, "banner_img", "detail", "wave_scan_name");
            o.addProperty("type", Db.i(w, "type"));
            o.addProperty("wave_scan_id", Db.i(w, "wave_scan_id"));
            return o;
        });
        server.route("Home/WaveScan/checkApply", r -> {
            String uid = r.userId();
            wave(r.str("wave_scan_id"));
            return Shapes.related(db, "wave_applies", uid, "wave_scan_id", r.str("wave_scan_id").trim()) ? "1" : "0";
        });
        server.route("Home/WaveScan/waveScanApplyHandle", r -> {
            JsonObject user = r.user();
            String uid = Db.s(user, "user_id");
            JsonObject w = wave(r.str("wave_scan_id"));
            if (status(w).equals("2")) {
                throw ApiException.fail("活动已结束");
            }
            String id = Db.s(w, "wave_scan_id");
            if (Shapes.related(db, "wave_applies", uid, "wave_scan_id", id)) {
                throw ApiException.fail("您已报名该活动");
            }
            String nickname = r.required("nickname", "请输入昵称");
            String mobile = r.required("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) {
                throw ApiException.fail("请输入正确的手机号");
            }
            db.insert("wave_applies", "id", Db.obj("user_id", uid, "wave_scan_id", id, "nickname", nickname, "mobile", mobile,
                    "due_date", r.str("due_date"), "add_time", db.time()));
            int score = Db.i(w, "sign_score");
            if (score > 0) {
                Accounts.changePoints(user, score);
                db.insert("sign_logs", "id", Db.obj("user_id", uid, "name", Db.s(w, "wave_scan_name"),
                        "exchange_time", db.now(), "score", "+" + score, "sign_date", db.today()));
            }
            return new StubServer.Reply("报名成功", "报名成功");
        });
        server.route("Home/WaveScan/checkActivitybegin", r -> {
            r.user();
            return status(wave(r.str("wave_scan_id"))).equals("1") ? "1" : "0";
        });
        server.route("Home/WaveScan/JoinWave", r -> {
            String uid = r.userId();
            JsonObject w = wave(r.str("wave_scan_id"));
            String id = Db.s(w, "wave_scan_id");
            if (!Shapes.related(db, "wave_applies", uid, "wave_scan_id", id)) {
                throw ApiException.fail("请先报名该活动");
            }
            if (!status(w).equals("1")) {
                throw ApiException.fail("活动未开始或已结束");
            }
            if (db.where("wave_joins", "user_id", uid, "wave_scan_id", id).isEmpty()) {
                db.insert("wave_joins", "id", Db.obj("user_id", uid, "wave_scan_id", id, "wave_scan_num", 0,
                        "add_time", db.time()));
            }
            return new StubServer.Reply("加入成功", null);
        });
        server.route("Home/WaveScan/waveTimeSubmit", r -> {
            String uid = r.userId();
            JsonObject w = wave(r.str("wave_scan_id"));
            if (!status(w).equals("1")) {
                return -1;
            }
            List<JsonObject> joined = db.where("wave_joins", "user_id", uid, "wave_scan_id", Db.s(w, "wave_scan_id"));
            if (joined.isEmpty()) {
                throw ApiException.fail("请先加入游戏");
            }
            JsonObject j = joined.get(0);
            int num = Math.max(0, r.integer("wave_scan_num", 0));
            j.addProperty("wave_scan_num", Math.max(Db.i(j, "wave_scan_num"), num));
            j.addProperty("update_time", db.time());
            return Db.i(j, "wave_scan_num");
        });
    }

    private JsonObject wave(String id) {
        JsonObject w = db.find("wave_scans", "wave_scan_id", id.trim());
        if (w == null) {
            throw ApiException.fail("活动不存在");
        }
        return w;
    }

    // ---- points shop -----------------------------------------------------------------------------

    private void scoreShop() {
        server.route("Home/Goods/scoreShop", r -> Db.obj("list", Shapes.views(
                Db.page(db.table("score_goods"), r.page(), r.pageSize()), g -> {
                    JsonObject o = Db.pick(g, "goods_name", "image");
                    o.addProperty("score_goods_id", Db.i(g, "score_goods_id"));
                    o.addProperty("is_zy", Db.i(g, "is_zy"));
                    o.addProperty("score", Db.i(g, "score"));
                    o.addProperty("store_count", Db.i(g, "store_count"));
                    return o;
                })));
        server.route("Home/Goods/getScoreGoodsInfo", r -> {
            JsonObject g = scoreGoods(r.str("score_goods_id"));
            JsonObject o = Db.pick(g, "goods_name", "image", "introduce", "detail");
            o.add("banner_image", Db.array(Db.list(g, "banner_image")));
            o.addProperty("score", Db.i(g, "score"));
            o.addProperty("store_count", Db.i(g, "store_count"));
            return o;
        });
        server.route("Home/UserCenter/exchangeScoreGoods", r -> {
            JsonObject user = r.user();
            JsonObject g = scoreGoods(r.str("score_goods_id"));
            if (Db.i(g, "store_count") <= 0) {
                throw ApiException.fail("该礼品已兑完");
            }
            int score = Db.i(g, "score");
            Accounts.changePoints(user, -score);
            g.addProperty("store_count", Db.i(g, "store_count") - 1);
            String date = db.now();
            db.insert("score_exchanges", "exchange_log_id", Db.obj("exchange_log_id", OrderEndpoints.prizeId(db),
                    "user_id", Db.s(user, "user_id"), "score_goods_id", Db.s(g, "score_goods_id"),
                    "goods_name", Db.s(g, "goods_name"), "image", Db.s(g, "image"), "score", score,
                    "order_sn", OrderEndpoints.orderSn(db), "exchange_date", date,
                    "exchange_over_date", Db.format("yyyy-MM-dd").format(new Date((db.time() + 30 * DAY) * 1000)),
                    "_used", 0));
            db.insert("sign_logs", "id", Db.obj("user_id", Db.s(user, "user_id"), "name", "兑换" + Db.s(g, "goods_name"),
                    "exchange_time", date, "score", "-" + score, "sign_date", db.today()));
            return new StubServer.Reply("兑换成功", null);
        });
        server.route("Home/UserCenter/getMyScoreGoods", r -> {
            String uid = r.userId();
            return Shapes.views(Db.page(Shapes.newestFirst(db.where("score_exchanges", "user_id", uid)), r.page(), r.pageSize()),
                    e -> {
                        JsonObject o = Db.pick(e, "goods_name", "image", "exchange_date", "exchange_over_date");
                        o.addProperty("exchange_log_id", Db.i(e, "exchange_log_id"));
                        o.addProperty("score", Db.i(e, "score"));
                        return o;
                    });
        });
        server.route("Home/UserCenter/getScoreOrderInfo", r -> {
            JsonObject e = Shapes.own(r, "score_exchanges", "exchange_log_id", "exchange_log_id");
            JsonObject o = Db.pick(e, "order_sn", "goods_name", "image", "exchange_date");
            o.addProperty("score", Db.i(e, "score"));
            o.addProperty("qrcode", Db.i(e, "_used") == 1 || expired(e) ? ""
                    : OrderEndpoints.qrcode(r, "type", 8, "id", Db.s(e, "exchange_log_id")));
            return o;
        });
    }

    private boolean expired(JsonObject e) {
        try {
            Date over = Db.format("yyyy-MM-dd").parse(Db.s(e, "exchange_over_date"));
            return over.getTime() / 1000 + DAY < db.time();
        } catch (ParseException ex) {
            return false;
        }
    }

    private JsonObject scoreGoods(String id) {
        JsonObject g = db.find("score_goods", "score_goods_id", id.trim());
        if (g == null) {
            throw ApiException.fail("礼品不存在");
        }
        return g;
    }
}
