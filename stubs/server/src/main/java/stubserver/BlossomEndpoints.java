// Stands in for the app's backend: the paths of the app's BlossomApi (the toothbrush and the family
// brushing profiles, brushing sessions, scores, rankings, calendars and reports, reminders, brushing
// activities and their prizes, brush replacement, brush sales, dental clinics and the brushing-show
// videos), and the report a bound toothbrush sends. See StubServer.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Brushing profiles are the "sub_users" Accounts creates (the user's own, is_primary 1, and the
 * family's); a toothbrush is bound by writing its MAC into the profile's "mac".
 *
 * The toothbrush reports to {@link #DEVICE_PATH} (mac, state 1 while brushing with press,
 * position, location, seconds, power and seq; state 0 when done, with the scores loc1..loc16 of
 * the sixteen tooth zones): "brush_status" keeps the last report per MAC, and a finished session
 * becomes a record of "brushings" (id, user_id, sub_user_id, mac, date, points = the zones'
 * average, positions, add_time), from which scores, rankings, calendars and reports are computed.
 *
 * Catalogue tables: "brush_activities" (act_id, act_name, banner_image1-3, share_image, weight,
 * min_join, detail, act_notice, prize_valid_interval in days, start_time, end_time, prizes: the
 * prizes in rank order with prize_name, prize_image, num, get_type 1 issued / 2 claimed),
 * "tooth_icons", "clinics" (BloClinicData fields; province and city are region ids), banners of
 * positions "brush" and "brush_act", "shows" (seeded videos carry nickname and head_pic), "stores"
 * and "goods". Settings "brush_goods_id" and "brush_child_goods_id" name the brushes on sale.
 * What users make: "brush_act_joins", "brush_prizes", "brush_act_shares", "clocks",
 * "brush_changes", "show_zans", "show_comments" (pid 0 or the comment replied to) and follows in
 * "follows_user" (user_id, focus_user_id), shared with the diary community.
 */
public class BlossomEndpoints {

    /** The path the toothbrush reports to (not an app path). */
    public static final String DEVICE_PATH = "device/toothbrush/report";

    private static final Pattern CLOCK_TIME = Pattern.compile("([01]\\d|2[0-3]):[0-5]\\d");
    private static final long DAY = 24L * 3600 * 1000;

    private final StubServer server;
    private final Db db;

    public BlossomEndpoints(StubServer server) {
        this.server = server;
        this.db = server.db();
        device();
        profiles();
        brushing();
        clocks();
        activities();
        changesAndSales();
        clinics();
        shows();
    }

    // ---- the toothbrush and the family profiles ----------------------------------------------------

    private void device() {
        server.route(DEVICE_PATH, r -> {
            String mac = r.required("mac", "mac required");
            JsonObject sub = db.find("sub_users", "mac", mac);
            if (sub == null) {
                throw ApiException.fail("device not bound");
            }
            JsonObject status = db.find("brush_status", "mac", mac);
            if (status == null) {
                status = db.insert("brush_status", null, Db.obj("mac", mac, "press", 0, "position", 0, "location", 0,
                        "seconds", 0, "power", 0, "seq", 0, "state", 0));
            }
            int state = r.integer("state", 0);
            boolean wasBrushing = Db.i(status, "state") > 0;
            for (String f : new String[]{"press", "position", "location", "seconds", "power", "seq"}) {
                status.addProperty(f, r.integer(f, Db.i(status, f)));
            }
            status.addProperty("state", state);
            status.addProperty("_sub_user_id", Db.s(sub, "id"));
            status.addProperty("_updated", db.time());
            if (state > 0 || !wasBrushing) {
                return null;
            }
            JsonObject positions = new JsonObject();
            int sum = 0;
            for (int i = 1; i <= 16; i++) {
                int score = Math.max(0, Math.min(100, r.integer("loc" + i, 0)));
                positions.addProperty("loc" + i, score);
                sum += score;
            }
            JsonObject rec = db.insert("brushings", "id", Db.obj("user_id", Db.s(sub, "user_id"),
                    "sub_user_id", Db.s(sub, "id"), "mac", mac, "date", db.today(),
                    "points", new BigDecimal(sum).divide(new BigDecimal(16), 1, java.math.RoundingMode.HALF_UP).toPlainString(),
                    "positions", positions, "add_time", db.time()));
            Accounts.message(db, Db.s(sub, "user_id"), "刷牙完成", Db.s(sub, "nickname") + "本次刷牙得分"
                    + Db.s(rec, "points"), 1, Db.s(rec, "id"), 120);
            return Db.obj("rid", Db.i(rec, "id"), "points", Db.s(rec, "points"));
        });
    }

    private void profiles() {
        server.route("home/toothbrush/bind", r -> {
            JsonObject sub = ownSub(r);
            String mac = r.required("device_code", "请选择牙刷").toUpperCase(Locale.ROOT);
            JsonObject other = db.find("sub_users", "mac", mac);
            if (other != null && other != sub) {
                throw ApiException.fail("该牙刷已被绑定");
            }
            if (!Db.s(sub, "mac").isEmpty() && !Db.s(sub, "mac").equals(mac)) {
                throw ApiException.fail("该账号已绑定牙刷，请先解绑");
            }
            sub.addProperty("mac", mac);
            sub.addProperty("replace_time", db.time());
            return new StubServer.Reply("绑定成功", null);
        });
        server.route("home/toothbrush/unbind", r -> {
            JsonObject sub = ownSub(r);
            if (Db.s(sub, "mac").isEmpty()) {
                throw ApiException.fail("该账号未绑定牙刷");
            }
            JsonObject status = db.find("brush_status", "mac", Db.s(sub, "mac"));
            if (status != null) {
                db.delete("brush_status", status);
            }
            sub.addProperty("mac", "");
            return new StubServer.Reply("解绑成功", null);
        });
        server.route("home/toothbrush/replace", r -> {
            String uid = r.userId();
            JsonObject sub = db.find("sub_users", "mac", r.str("mac").trim().toUpperCase(Locale.ROOT));
            if (sub == null || !Db.s(sub, "user_id").equals(uid)) {
                throw ApiException.fail("牙刷不存在");
            }
            sub.addProperty("replace_time", db.time());
            return new StubServer.Reply("已更换刷头", null);
        });
        server.route("home/toothbrushConfig/update", r -> {
            JsonObject sub = ownSub(r);
            int time = r.integer("time", Db.i(sub, "time"));
            if (time < 30 || time > 300) {
                throw ApiException.fail("刷牙时长应在30-300秒之间");
            }
            sub.addProperty("mode", r.integer("mode", Db.i(sub, "mode")));
            sub.addProperty("strength", r.integer("strength", Db.i(sub, "strength")));
            sub.addProperty("protect", r.integer("protect", Db.i(sub, "protect")));
            sub.addProperty("time", time);
            return new StubServer.Reply("设置成功", null);
        });
        server.route("home/user_account/add", r -> {
            JsonObject user = r.user();
            JsonObject sub = Db.obj("user_id", Db.s(user, "user_id"), "username", Db.s(user, "username"),
                    "mac", "", "type", "", "color", "", "add_time", db.time(), "replace_time", 0L, "mode", 1, "model", 0,
                    "strength", 0, "protect", 0, "time", 120, "is_primary", 0, "selectedAccount", false,
                    "toothbrush_type", "", "brush_jf", 0);
            profileFields(r, sub, "name");
            db.insert("sub_users", "id", sub);
            return new StubServer.Reply("添加成功", Db.i(sub, "id"));
        });
        server.route("home/user_account/update", r -> {
            profileFields(r, ownSub(r), "nickname");
            return new StubServer.Reply("修改成功", null);
        });
        server.route("home/user_account/del", r -> {
            JsonObject sub = ownSub(r);
            if (Db.i(sub, "is_primary") == 1) {
                throw ApiException.fail("主账号不能删除");
            }
            db.delete("sub_users", sub);
            for (JsonObject j : db.where("brush_act_joins", "sub_user_id", Db.s(sub, "id"))) {
                db.delete("brush_act_joins", j);
            }
            return new StubServer.Reply("删除成功", null);
        });
        server.route("home/tooth/display", r -> {
            JsonObject user = r.user();
            int show = r.integer("show", 0) == 1 ? 1 : 0;
            user.addProperty("_show_display", show);
            return new StubServer.Reply(show == 1 ? "已显示刷牙时间" : "已隐藏刷牙时间", null);
        });
        server.route("home/tooth/icons", r -> {
            r.user();
            return Shapes.views(db.table("tooth_icons"), i -> Db.obj("id", Db.i(i, "id"), "src", Db.s(i, "src"),
                    "name", Db.s(i, "name")));
        });
        server.route("home/search/store", r -> {
            String keyword = r.str("keyword").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : db.table("stores")) {
                if (keyword.isEmpty() || Db.s(s, "seller_name").contains(keyword) || Db.s(s, "desc").contains(keyword)) {
                    rows.add(s);
                }
            }
            return Shapes.views(Db.page(rows, r.page(), r.pageSize()), s -> Db.obj("seller_id", Db.i(s, "seller_id"),
                    "seller_name", Db.s(s, "seller_name"), "logo", Db.s(s, "logo"), "desc", Db.s(s, "desc")));
        });
    }

    /** The signed-in user's profile named by sub_user_id. */
    private JsonObject ownSub(Request r) {
        String uid = r.userId();
        JsonObject sub = db.find("sub_users", "id", r.str("sub_user_id").trim());
        if (sub == null || !Db.s(sub, "user_id").equals(uid)) {
            throw ApiException.fail("刷牙账号不存在");
        }
        return sub;
    }

    private void profileFields(Request r, JsonObject sub, String nameParam) {
        String name = r.required(nameParam, "请输入昵称");
        if (name.length() > 16) {
            throw ApiException.fail("昵称最多16个字");
        }
        String birthday = r.str("birthday").trim();
        if (!birthday.isEmpty() && InformationEndpoints.parse(birthday, Long.MAX_VALUE) > db.millis()) {
            throw ApiException.fail("请选择正确的生日");
        }
        sub.addProperty("nickname", name);
        sub.addProperty("sex", r.str("sex").trim());
        sub.addProperty("tooth_type", r.str("tooth_type").trim());
        sub.addProperty("habits", r.str("habits").trim());
        sub.addProperty("head_pic", r.str("head_pic").trim());
        sub.addProperty("whitening", r.integer("whitening", 0));
        sub.addProperty("birthday", birthday);
    }

    // ---- sessions, scores, rankings, calendars and reports ----------------------------------------

    private void brushing() {
        server.route("home/toothBrushingBoot/start", r -> {
            JsonObject sub = ownSub(r);
            if (Db.s(sub, "mac").isEmpty()) {
                throw ApiException.fail("请先绑定牙刷");
            }
            return status(Db.s(sub, "mac"), true);
        });
        server.route("home/toothbrush/show", r -> {
            String uid = r.userId();
            for (JsonObject sub : db.where("sub_users", "user_id", uid)) {
                if (!Db.s(sub, "mac").isEmpty()) {
                    return status(Db.s(sub, "mac"), false);
                }
            }
            throw ApiException.fail("请先绑定牙刷");
        });
        server.route("home/toothBrushing/lastPoints", r -> {
            JsonObject sub = ownSub(r);
            List<JsonObject> recs = db.where("brushings", "sub_user_id", Db.s(sub, "id"));
            if (recs.isEmpty()) {
                throw ApiException.fail("暂无刷牙记录");
            }
            return score(sub, recs.get(recs.size() - 1));
        });
        server.route("home/toothBrushing/byid", r -> {
            String uid = r.userId();
            JsonObject rec = db.find("brushings", "id", r.str("rid").trim());
            if (rec == null || !Db.s(rec, "user_id").equals(uid)) {
                throw ApiException.fail("刷牙记录不存在");
            }
            return score(db.find("sub_users", "id", Db.s(rec, "sub_user_id")), rec);
        });
        server.route("home/calendar/query", r -> {
            JsonObject sub = ownSub(r);
            long from = InformationEndpoints.parse(r.str("start"), 0) / 1000;
            long to = InformationEndpoints.parse(r.str("end"), Long.MAX_VALUE) / 1000;
            List<Object> out = new ArrayList<>();
            for (JsonObject rec : db.where("brushings", "sub_user_id", Db.s(sub, "id"))) {
                long t = InformationEndpoints.seconds(Db.s(rec, "add_time"));
                if (t >= from && t < to) {
                    out.add(Db.obj("id", Db.i(rec, "id"), "points", Db.s(rec, "points"), "add_time", t));
                }
            }
            return out;
        });
        server.route("home/toothBrushingResult/index", r -> {
            String uid = r.userId();
            List<JsonObject> recs = Shapes.newestFirst(db.where("brushings", "user_id", uid));
            List<Object> page = Shapes.views(Db.page(recs, r.page(), r.pageSize()), rec -> {
                JsonObject sub = db.find("sub_users", "id", Db.s(rec, "sub_user_id"));
                return Db.obj("id", Db.i(rec, "id"), "sub_user_id", Db.i(rec, "sub_user_id"),
                        "nickname", Db.s(sub, "nickname"), "head_pic", Db.s(sub, "head_pic"), "mac", Db.s(rec, "mac"),
                        "points", Db.s(rec, "points"), "active", activeAt(rec),
                        "add_time", InformationEndpoints.seconds(Db.s(rec, "add_time")));
            });
            return Db.obj("list", page, "total", recs.size());
        });
        server.route("home/toothBrushing/rankList", r -> {
            JsonObject sub = ownSub(r);
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonObject s : db.table("sub_users")) {
                List<JsonObject> recs = db.where("brushings", "sub_user_id", Db.s(s, "id"));
                if (!recs.isEmpty()) {
                    ranked.add(Db.obj("total", total(recs), "user_id", Db.i(s, "user_id"), "nickname", Db.s(s, "nickname"),
                            "head_pic", Db.s(s, "head_pic"), "_sub", Db.s(s, "id")));
                }
            }
            return rankPage(r, ranked, "_sub", Db.s(sub, "id"));
        });
        server.route("home/IM/groupUserRank", r -> {
            String uid = r.userId();
            String gid = r.required("gid", "群组不存在");
            List<JsonObject> members = db.where("im_group_members", "gid", gid);
            if (!Shapes.related(db, "im_group_members", uid, "gid", gid)) {
                throw ApiException.fail("您不在该群组中");
            }
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonObject m : members) {
                JsonObject u = db.find("users", "user_id", Db.s(m, "user_id"));
                if (u != null) {
                    ranked.add(Db.obj("total", total(db.where("brushings", "user_id", Db.s(u, "user_id"))),
                            "user_id", Db.i(u, "user_id"), "nickname", Db.s(u, "nickname"), "head_pic", Db.s(u, "head_pic")));
                }
            }
            return rankPage(r, ranked, "user_id", uid);
        });
        server.route("home/toothBrushing/points", r -> {
            JsonObject sub = ownSub(r);
            String today = db.today();
            Set<String> all = new HashSet<>();
            Set<String> todays = new HashSet<>();
            Map<String, BigDecimal> totals = new LinkedHashMap<>();
            for (JsonObject rec : db.table("brushings")) {
                String s = Db.s(rec, "sub_user_id");
                all.add(s);
                if (Db.s(rec, "date").equals(today)) {
                    todays.add(s);
                }
                BigDecimal p = Db.money(rec, "points");
                totals.put(s, (totals.containsKey(s) ? totals.get(s) : BigDecimal.ZERO).add(p == null ? BigDecimal.ZERO : p));
            }
            BigDecimal mine = totals.containsKey(Db.s(sub, "id")) ? totals.get(Db.s(sub, "id")) : BigDecimal.ZERO;
            int rank = 0;
            if (totals.containsKey(Db.s(sub, "id"))) {
                rank = 1;
                for (BigDecimal t : totals.values()) {
                    rank += t.compareTo(mine) > 0 ? 1 : 0;
                }
            }
            int online = 0;
            for (JsonObject st : db.table("brush_status")) {
                online += Db.i(st, "state") > 0 ? 1 : 0;
            }
            JsonObject act = null;
            for (JsonObject a : db.table("brush_activities")) {
                if (actStatus(a) == 1 && (act == null || Db.i(a, "weight") > Db.i(act, "weight"))) {
                    act = a;
                }
            }
            return Db.obj("rank", rank, "goods_id", settingInt("brush_goods_id"),
                    "child_goods_id", settingInt("brush_child_goods_id"), "activity_id", act == null ? 0 : Db.i(act, "act_id"),
                    "points_today", total(db.where("brushings", "sub_user_id", Db.s(sub, "id"), "date", today)),
                    "points_total", mine.toPlainString(), "online_count", online, "count", todays.size(),
                    "brushing_pepole_today", todays.size(), "brushing_pepole_total", all.size(),
                    "banner", banners("brush"));
        });
    }

    /** The brush's last report as BrushStatusData (asStatus) or BrushInfoData. */
    private JsonObject status(String mac, boolean asStatus) {
        JsonObject st = db.find("brush_status", "mac", mac);
        JsonObject o = Db.obj("mac", mac);
        for (String f : asStatus ? new String[]{"press", "position", "location", "seconds", "power", "seq", "state"}
                : new String[]{"press", "position", "seconds", "power", "seq"}) {
            o.addProperty(f, Db.i(st, f));
        }
        return o;
    }

    /** A brushing record as BrushScoreData, with the profile's running and total brushing days. */
    private JsonObject score(JsonObject sub, JsonObject rec) {
        Set<String> days = new HashSet<>();
        for (JsonObject x : db.where("brushings", "sub_user_id", Db.s(rec, "sub_user_id"))) {
            days.add(Db.s(x, "date"));
        }
        int running = 0;
        long day = InformationEndpoints.parse(Db.s(rec, "date"), 0);
        SimpleDateFormat f = Db.format("yyyy-MM-dd");
        while (days.contains(f.format(new Date(day - running * DAY)))) {
            running++;
        }
        JsonObject positions = rec.get("positions") != null && rec.get("positions").isJsonObject()
                ? rec.getAsJsonObject("positions").deepCopy() : new JsonObject();
        for (int i = 1; i <= 16; i++) {
            positions.addProperty("loc" + i, Db.i(positions, "loc" + i));
        }
        return Db.obj("nickname", Db.s(sub, "nickname"), "head_pic", Db.s(sub, "head_pic"), "running_days", running,
                "total_days", days.size(), "points", Db.s(rec, "points"), "positions", positions,
                "add_time", Db.format("yyyy-MM-dd HH:mm").format(
                        new Date(InformationEndpoints.seconds(Db.s(rec, "add_time")) * 1000)));
    }

    /** The sum of the records' points, as text. */
    private static String total(List<JsonObject> recs) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject rec : recs) {
            BigDecimal p = Db.money(rec, "points");
            t = t.add(p == null ? BigDecimal.ZERO : p);
        }
        return t.toPlainString();
    }

    /** Ranks the rows by "total" (highest first), answers a page as BrushScoreRankData with self's rank. */
    private Object rankPage(Request r, List<JsonObject> ranked, String selfField, String self) {
        ranked.sort(Comparator.comparing((JsonObject o) -> new BigDecimal(Db.s(o, "total"))).reversed());
        int selfRank = 0;
        for (int i = 0; i < ranked.size(); i++) {
            if (Db.s(ranked.get(i), selfField).equals(self)) {
                selfRank = i + 1;
            }
        }
        return Db.obj("self_rank", selfRank, "list", Db.page(ranked, r.page(), r.pageSize()), "page", r.page(),
                "page_size", r.pageSize(), "total", ranked.size());
    }

    /** The activity the record's profile had joined and that ran when it was made, else 0. */
    private int activeAt(JsonObject rec) {
        long t = InformationEndpoints.seconds(Db.s(rec, "add_time")) * 1000;
        for (JsonObject j : db.where("brush_act_joins", "sub_user_id", Db.s(rec, "sub_user_id"))) {
            JsonObject a = db.find("brush_activities", "act_id", Db.s(j, "act_id"));
            if (a != null && t >= InformationEndpoints.parse(Db.s(a, "start_time"), 0)
                    && t <= InformationEndpoints.parse(Db.s(a, "end_time"), Long.MAX_VALUE)) {
                return Db.i(a, "act_id");
            }
        }
        return 0;
    }

    private int settingInt(String name) {
        JsonElement e = server.setting(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private List<Object> banners(String position) {
        return Shapes.views(db.where("banners", "position", position), b -> {
            JsonObject o = Db.pick(b, "ad_id", "ad_link", "ad_code", "ad_type", "type", "value", "h5_title");
            InformationEndpoints.counters(o, b, "ad_type_id", "type_id");
            return o;
        });
    }

    // ---- reminders ---------------------------------------------------------------------------------

    private void clocks() {
        server.route("home/clock/index", r -> {
            List<JsonObject> mine = new ArrayList<>(db.where("clocks", "user_id", r.userId()));
            mine.sort(Comparator.comparing((JsonObject c) -> Db.s(c, "time")));
            return Shapes.views(mine, c -> Db.obj("id", Db.i(c, "id"), "state", Db.i(c, "state"), "time", Db.s(c, "time"),
                    "remark", Db.s(c, "remark")));
        });
        server.route("home/clock/add", r -> {
            String uid = r.userId();
            String time = clockTime(r);
            if (!db.where("clocks", "user_id", uid, "time", time).isEmpty()) {
                throw ApiException.fail("该时间已有提醒");
            }
            db.insert("clocks", "id", Db.obj("user_id", uid, "time", time, "remark", r.str("remark").trim(), "state", 1));
            return new StubServer.Reply("添加成功", null);
        });
        server.route("home/clock/update", r -> {
            JsonObject c = Shapes.own(r, "clocks", "id", "clock_id");
            String time = clockTime(r);
            for (JsonObject other : db.where("clocks", "user_id", Db.s(c, "user_id"), "time", time)) {
                if (other != c) {
                    throw ApiException.fail("该时间已有提醒");
                }
            }
            c.addProperty("time", time);
            c.addProperty("remark", r.str("remark").trim());
            c.addProperty("state", r.integer("state", Db.i(c, "state")) == 1 ? 1 : 0);
            return new StubServer.Reply("修改成功", null);
        });
        // The app deletes a reminder by its time.
        server.route("home/clock/delete", r -> {
            List<JsonObject> rows = db.where("clocks", "user_id", r.userId(), "time", r.str("time").trim());
            if (rows.isEmpty()) {
                throw ApiException.fail("提醒不存在");
            }
            for (JsonObject c : rows) {
                db.delete("clocks", c);
            }
            return new StubServer.Reply("删除成功", null);
        });
    }

    private static String clockTime(Request r) {
        String time = r.str("time").trim();
        if (time.length() == 4 && time.charAt(1) == ':') {
            time = "0" + time;
        }
        if (!CLOCK_TIME.matcher(time).matches()) {
            throw ApiException.fail("请选择提醒时间");
        }
        return time;
    }

    // ---- brushing activities and their prizes -----------------------------------------------------

    private void activities() {
        // type: 0 all, 1 not started, 2 running, 3 ended, 4 joined by the profile, 5 the others
        // (all but activity_id); heaviest first.
        server.route("Home/ActivityBrush/getActivityList", r -> {
            String uid = r.userId();
            int type = r.integer("type", 0);
            String sub = r.str("sub_user_id").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : db.table("brush_activities")) {
                int status = settle(a);
                boolean keep = type == 1 ? status == 0 : type == 2 ? status == 1 : type == 3 ? status == 2
                        : type == 4 ? !db.where("brush_act_joins", "act_id", Db.s(a, "act_id"), "sub_user_id", sub,
                        "user_id", uid).isEmpty()
                        : type != 5 || !Db.s(a, "act_id").equals(r.str("activity_id").trim());
                if (keep) {
                    rows.add(a);
                }
            }
            rows.sort(Comparator.comparingInt((JsonObject a) -> Db.i(a, "weight")).reversed());
            return Shapes.views(Db.page(rows, r.page(), r.pageSize()), a -> brushActivity(a, sub));
        });
        server.route("Home/ActivityBrush/getActivityInfo", r -> {
            r.userId();
            JsonObject a = brushAct(r.str("activity_id"));
            settle(a);
            return brushActivity(a, r.str("sub_user_id").trim());
        });
        server.route("Home/ActivityBrush/joinActivity", r -> {
            JsonObject a = brushAct(r.str("activity_id"));
            JsonObject sub = ownSub(r);
            if (settle(a) == 2) {
                throw ApiException.fail("活动已结束");
            }
            if (Db.s(sub, "mac").isEmpty()) {
                throw ApiException.fail("请先绑定牙刷");
            }
            if (!db.where("brush_act_joins", "act_id", Db.s(a, "act_id"), "sub_user_id", Db.s(sub, "id")).isEmpty()) {
                throw ApiException.fail("已参加该活动");
            }
            db.insert("brush_act_joins", "id", Db.obj("act_id", Db.s(a, "act_id"), "sub_user_id", Db.s(sub, "id"),
                    "user_id", Db.s(sub, "user_id"), "add_time", db.time()));
            return new StubServer.Reply("参加成功", null);
        });
        server.route("Home/ActivityBrush/quitActivity", r -> {
            JsonObject a = brushAct(r.str("activity_id"));
            JsonObject sub = ownSub(r);
            if (settle(a) == 2) {
                throw ApiException.fail("活动已结束");
            }
            List<JsonObject> joins = db.where("brush_act_joins", "act_id", Db.s(a, "act_id"), "sub_user_id", Db.s(sub, "id"));
            if (joins.isEmpty()) {
                throw ApiException.fail("未参加该活动");
            }
            for (JsonObject j : joins) {
                db.delete("brush_act_joins", j);
            }
            return new StubServer.Reply("已退出活动", null);
        });
        server.route("Home/ActivityBrush/getJoinedUsers", r -> {
            r.userId();
            JsonObject a = brushAct(r.str("activity_id"));
            settle(a);
            return Db.page(joiners(a), r.page(), r.pageSize());
        });
        server.route("Home/ActivityBrush/shareActivity", r -> {
            JsonObject a = brushAct(r.str("activity_id"));
            JsonObject sub = ownSub(r);
            db.insert("brush_act_shares", "id", Db.obj("act_id", Db.s(a, "act_id"), "sub_user_id", Db.s(sub, "id"),
                    "user_id", Db.s(sub, "user_id"), "source", r.integer("source", 0), "add_time", db.time()));
            return new StubServer.Reply("分享成功", null);
        });
        server.route("Home/ActivityBrush/getLatestWinUsers", r -> {
            r.userId();
            for (JsonObject a : db.table("brush_activities")) {
                settle(a);
            }
            List<Object> winners = new ArrayList<>();
            for (JsonObject p : Db.page(Shapes.newestFirst(db.table("brush_prizes")), 1, 20)) {
                JsonObject u = db.find("users", "user_id", Db.s(p, "user_id"));
                String m = Db.s(u, "mobile");
                winners.add(Db.obj("nickname", Db.s(db.find("sub_users", "id", Db.s(p, "sub_user_id")), "nickname"),
                        "mobile", m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m,
                        "prize_name", Db.s(p, "prize_name")));
            }
            return Db.obj("top_banners", banners("brush_act"), "win_users", winners);
        });
        server.route("Home/ActivityBrush/getDrawRecord", r -> {
            String uid = r.userId();
            for (JsonObject a : db.table("brush_activities")) {
                settle(a);
            }
            return Shapes.views(Db.page(Shapes.newestFirst(db.where("brush_prizes", "user_id", uid)), r.page(), r.pageSize()),
                    p -> {
                        expire(p);
                        return Db.obj("log_id", Db.i(p, "log_id"), "act_name", Db.s(p, "act_name"),
                                "prize_name", Db.s(p, "prize_name"), "prize_image", Db.s(p, "prize_image"),
                                "add_date", Db.s(p, "add_date"), "get_type", Db.i(p, "get_type"), "status", Db.i(p, "status"));
                    });
        });
        // Claims a prize: shows its claim QR for ten minutes. Staff (level 1) read another's prize
        // to write it off, without claiming it.
        server.route("Home/ActivityBrush/receivePrize", r -> {
            JsonObject me = r.user();
            JsonObject p = db.find("brush_prizes", "log_id", r.str("log_id").trim());
            boolean staffRead = p != null && Db.i(me, "level") == 1 && !Db.s(p, "user_id").equals(Db.s(me, "user_id"));
            if (!staffRead) {
                p = Shapes.own(r, "brush_prizes", "log_id", "log_id");
            }
            expire(p);
            long now = db.time();
            if (Db.i(p, "status") == 2) {
                throw ApiException.fail("奖品已过期");
            }
            if (Db.i(p, "get_type") != 2) {
                throw ApiException.fail("该奖品已直接发放");
            }
            if (!staffRead && Db.i(p, "status") == 1 && now >= InformationEndpoints.seconds(Db.s(p, "_claim_until"))) {
                throw ApiException.fail("奖品已领取");
            }
            if (!staffRead && Db.i(p, "status") == 0) {
                p.addProperty("status", 1);
                p.addProperty("draw_date", db.now());
                p.addProperty("_claim_until", now + 600);
            }
            return Db.obj("act_name", Db.s(p, "act_name"), "prize_name", Db.s(p, "prize_name"),
                    "draw_date", Db.s(p, "draw_date"), "state", "已领取",
                    "end_time", InformationEndpoints.seconds(Db.s(p, "_claim_until")) - now,
                    "prize_image", Db.s(p, "prize_image"),
                    "qrcode", OrderEndpoints.qrcode(r, "type", 50, "id", Db.s(p, "log_id")));
        });
    }

    private JsonObject brushAct(String id) {
        JsonObject a = db.find("brush_activities", "act_id", id.trim());
        if (a == null) {
            throw ApiException.fail("活动不存在");
        }
        return a;
    }

    /** 0 not started, 1 running, 2 ended, by the server clock. */
    private int actStatus(JsonObject a) {
        long now = db.millis();
        return now < InformationEndpoints.parse(Db.s(a, "start_time"), 0) ? 0
                : now <= InformationEndpoints.parse(Db.s(a, "end_time"), Long.MAX_VALUE) ? 1 : 2;
    }

    /**
     * The activity's status; an ended activity not yet drawn gives its prizes, in order, to the
     * joiners with the most points (none when fewer than min_join joined).
     */
    private int settle(JsonObject a) {
        int status = actStatus(a);
        if (status != 2 || Db.i(a, "_drawn") == 1) {
            return status;
        }
        a.addProperty("_drawn", 1);
        List<JsonObject> ranked = joiners(a);
        if (ranked.size() < Db.i(a, "min_join")) {
            return status;
        }
        int next = 0;
        JsonElement prizes = a.get("prizes");
        if (prizes == null || !prizes.isJsonArray()) {
            return status;
        }
        for (JsonElement e : prizes.getAsJsonArray()) {
            JsonObject prize = e.getAsJsonObject();
            for (int n = 0; n < Db.i(prize, "num") && next < ranked.size(); n++) {
                JsonObject j = ranked.get(next++);
                if (new BigDecimal(Db.s(j, "points")).signum() <= 0) {
                    return status;
                }
                int getType = Db.i(prize, "get_type");
                db.insert("brush_prizes", "log_id", Db.obj("user_id", Db.s(j, "_user_id"), "sub_user_id", Db.s(j, "_sub"),
                        "act_id", Db.s(a, "act_id"), "act_name", Db.s(a, "act_name"), "prize_name", Db.s(prize, "prize_name"),
                        "prize_image", Db.s(prize, "prize_image"), "add_date", db.now(), "get_type", getType,
                        "status", getType == 1 ? 1 : 0, "draw_date", getType == 1 ? db.now() : "",
                        "_won", db.time(), "_valid_days", Db.i(a, "prize_valid_interval")));
                Accounts.message(db, Db.s(j, "_user_id"), "恭喜中奖", "您在「" + Db.s(a, "act_name") + "」中获得"
                        + Db.s(prize, "prize_name"), 1, Db.s(a, "act_id"), 132);
            }
        }
        return status;
    }

    /** An unclaimed prize past its claim days becomes expired (status 2). */
    private void expire(JsonObject p) {
        int days = Db.i(p, "_valid_days");
        if (Db.i(p, "status") == 0 && days > 0
                && db.time() > InformationEndpoints.seconds(Db.s(p, "_won")) + days * 86400L) {
            p.addProperty("status", 2);
        }
    }

    /** The joiners with the points they brushed during the activity since joining, most first. */
    private List<JsonObject> joiners(JsonObject a) {
        long start = InformationEndpoints.parse(Db.s(a, "start_time"), 0) / 1000;
        long end = InformationEndpoints.parse(Db.s(a, "end_time"), Long.MAX_VALUE) / 1000;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : db.where("brush_act_joins", "act_id", Db.s(a, "act_id"))) {
            JsonObject sub = db.find("sub_users", "id", Db.s(j, "sub_user_id"));
            List<JsonObject> recs = new ArrayList<>();
            for (JsonObject rec : db.where("brushings", "sub_user_id", Db.s(j, "sub_user_id"))) {
                long t = InformationEndpoints.seconds(Db.s(rec, "add_time"));
                if (t >= start && t <= end && t >= InformationEndpoints.seconds(Db.s(j, "add_time"))) {
                    recs.add(rec);
                }
            }
            out.add(Db.obj("nickname", Db.s(sub, "nickname"), "head_pic", Db.s(sub, "head_pic"), "points", total(recs),
                    "add_time", InformationEndpoints.seconds(Db.s(j, "add_time")), "_sub", Db.s(j, "sub_user_id"),
                    "_user_id", Db.s(j, "user_id")));
        }
        out.sort(Comparator.comparing((JsonObject o) -> new BigDecimal(Db.s(o, "points"))).reversed());
        return out;
    }

    private JsonObject brushActivity(JsonObject a, String sub) {
        int status = actStatus(a);
        JsonObject o = Db.pick(a, "act_name", "banner_image1", "banner_image2", "banner_image3", "share_image", "detail",
                "act_notice", "start_time", "end_time");
        InformationEndpoints.counters(o, a, "act_id", "weight", "min_join", "prize_valid_interval");
        o.addProperty("current_join", db.where("brush_act_joins", "act_id", Db.s(a, "act_id")).size());
        o.addProperty("status", status);
        o.addProperty("status_desc", status == 0 ? "未开始" : status == 1 ? "进行中" : "已结束");
        o.addProperty("is_join", sub.isEmpty() || db.where("brush_act_joins", "act_id", Db.s(a, "act_id"),
                "sub_user_id", sub).isEmpty() ? 0 : 1);
        List<Object> winners = new ArrayList<>();
        for (JsonObject p : db.where("brush_prizes", "act_id", Db.s(a, "act_id"))) {
            for (JsonObject j : joiners(a)) {
                if (Db.s(j, "_sub").equals(Db.s(p, "sub_user_id"))) {
                    winners.add(j);
                }
            }
        }
        o.add("win_users", StubServer.GSON.toJsonTree(winners));
        return o;
    }

    // ---- brush replacement and brush sales --------------------------------------------------------

    private void changesAndSales() {
        server.route("home/toothbrush/change", r -> {
            String uid = r.userId();
            String owner = r.required("owner", "请输入姓名");
            String phone = r.str("phone").trim();
            if (!phone.matches("1\\d{10}")) {
                throw ApiException.fail("请输入正确的手机号");
            }
            String note = r.required("note", "请描述牙刷的损坏情况");
            List<String> images = Db.list(Db.obj("i", r.str("images")), "i");
            if (images.size() > 9) {
                throw ApiException.fail("最多上传9张图片");
            }
            db.insert("brush_changes", "id", Db.obj("user_id", Integer.parseInt(uid), "owner", owner, "phone", phone,
                    "add_time", db.time(), "note", note, "images", String.join(",", images), "state", 0, "reply", ""));
            return new StubServer.Reply("提交成功，请等待审核", null);
        });
        server.route("home/toothbrush/changeReply", r -> {
            List<JsonObject> mine = Shapes.newestFirst(db.where("brush_changes", "user_id", r.userId()));
            List<Object> page = Shapes.views(Db.page(mine, r.page(), r.pageSize()), c -> Db.pick(c, "id", "user_id",
                    "owner", "phone", "add_time", "note", "images", "state", "reply"));
            return Db.obj("list", page, "total", mine.size(), "page", r.page(), "page_size", r.pageSize());
        });
        server.route("Home/share/index", r -> {
            JsonObject user = r.user();
            String uid = Db.s(user, "user_id");
            List<JsonObject> logs = db.table("share_logs");
            JsonObject last = logs.isEmpty() ? null : logs.get(logs.size() - 1);
            BigDecimal waiting = BigDecimal.ZERO;
            int sold = 0;
            Map<String, BigDecimal> byUser = new LinkedHashMap<>();
            for (JsonObject s : logs) {
                BigDecimal c = Db.money(s, "commission");
                c = c == null ? BigDecimal.ZERO : c;
                String owner = Db.s(s, "user_id");
                byUser.put(owner, (byUser.containsKey(owner) ? byUser.get(owner) : BigDecimal.ZERO).add(c));
                if (owner.equals(uid)) {
                    sold++;
                    if (Db.i(s, "is_give_money") != 1) {
                        waiting = waiting.add(c);
                    }
                }
            }
            List<Map.Entry<String, BigDecimal>> top = new ArrayList<>(byUser.entrySet());
            top.sort(Map.Entry.<String, BigDecimal>comparingByValue().reversed());
            List<Object> rank = new ArrayList<>();
            for (Map.Entry<String, BigDecimal> e : top.subList(0, Math.min(3, top.size()))) {
                JsonObject u = db.find("users", "user_id", e.getKey());
                rank.add(Db.obj("user_id", Db.i(u, "user_id"), "nickname", Db.s(u, "nickname"),
                        "head_pic", Db.s(u, "head_pic"), "money", Db.money(e.getValue())));
            }
            JsonObject lastUser = last == null ? null : db.find("users", "user_id", Db.s(last, "user_id"));
            BigDecimal withdrawable = Db.money(user, "distribut_money");
            return Db.obj("last", Db.obj("nickname", Db.s(lastUser, "nickname"), "head_pic", Db.s(lastUser, "head_pic"),
                    "commission", Db.s(last, "commission")),
                    "withdrawable", Db.money(withdrawable == null ? BigDecimal.ZERO : withdrawable), "sold", sold,
                    "deposit", Db.money(waiting), "rank", rank);
        });
        server.route("Home/share/paidList", r -> saleList(r, 1));
        server.route("Home/share/unpaidList", r -> saleList(r, 0));
    }

    private Object saleList(Request r, int given) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : Shapes.newestFirst(db.where("share_logs", "user_id", r.userId()))) {
            if ((Db.i(s, "is_give_money") == 1) == (given == 1)) {
                rows.add(s);
            }
        }
        List<Object> page = Shapes.views(Db.page(rows, r.page(), r.pageSize()), s -> {
            JsonObject o = Db.pick(s, "commission", "goods_image", "goods_name", "total_price", "nickname", "head_pic");
            InformationEndpoints.counters(o, s, "share_log_id", "is_give_money");
            o.addProperty("give_time", InformationEndpoints.parse(Db.s(s, "give_date"), 0) / 1000);
            o.addProperty("add_time", InformationEndpoints.seconds(Db.s(s, "add_time")));
            return o;
        });
        return Db.obj("list", page, "page", r.page(), "page_size", r.pageSize(), "total", rows.size());
    }

    // ---- dental clinics -----------------------------------------------------------------------------

    private void clinics() {
        server.route("home/clinic/cities", r -> {
            Map<String, Object> cities = new LinkedHashMap<>();
            for (JsonObject c : db.table("clinics")) {
                String id = Db.s(c, "city");
                if (!cities.containsKey(id)) {
                    cities.put(id, Db.obj("id", Db.i(c, "city"), "name", cityName(id)));
                }
            }
            return new ArrayList<>(cities.values());
        });
        server.route("home/clinic/cbdOfcity", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject c : db.where("clinics", "city", r.str("city_id").trim())) {
                String cbd = Db.s(c, "cbd");
                counts.put(cbd, (counts.containsKey(cbd) ? counts.get(cbd) : 0) + 1);
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                out.add(Db.obj("count", e.getValue(), "cbd", e.getKey()));
            }
            return out;
        });
        // sort: 1 nearest, 2 best rated, 3 most booked
        server.route("home/clinic/index", r -> {
            String city = r.str("city").trim();
            String cbd = r.str("cbd").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.table("clinics")) {
                String name = cityName(Db.s(c, "city"));
                boolean inCity = city.isEmpty() || name.equals(city) || name.startsWith(city) || city.startsWith(name)
                        || Db.s(c, "city").equals(city);
                if (inCity && (cbd.isEmpty() || Db.s(c, "cbd").equals(cbd))) {
                    rows.add(c);
                }
            }
            return clinicPage(r, rows, r.integer("sort", 1));
        });
        server.route("home/clinic/search", r -> {
            String name = r.required("name", "请输入诊所名称");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.table("clinics")) {
                if (Db.s(c, "seller_name").contains(name) || Db.s(c, "address").contains(name)) {
                    rows.add(c);
                }
            }
            return clinicPage(r, rows, 1);
        });
        server.route("home/clinic/show", r -> {
            JsonObject c = db.find("clinics", "id", r.str("clinic_id").trim());
            if (c == null) {
                throw ApiException.fail("诊所不存在");
            }
            return clinic(c, -1);
        });
    }

    private String cityName(String cityId) {
        for (JsonObject p : db.table("regions")) {
            for (JsonElement c : p.getAsJsonArray("child")) {
                if (Db.s(c.getAsJsonObject(), "id").equals(cityId)) {
                    return Db.s(c.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    private Object clinicPage(Request r, List<JsonObject> rows, int sort) {
        double x = number(r.str("x"));
        double y = number(r.str("y"));
        Map<JsonObject, Integer> distance = new LinkedHashMap<>();
        for (JsonObject c : rows) {
            distance.put(c, x == 0 && y == 0 ? 0 : metres(x, y, number(Db.s(c, "x")), number(Db.s(c, "y"))));
        }
        List<JsonObject> sorted = new ArrayList<>(rows);
        if (sort == 2) {
            sorted.sort(Comparator.comparingInt((JsonObject c) -> Db.i(c, "stars")).reversed()
                    .thenComparing(Comparator.comparingInt((JsonObject c) -> Db.i(c, "comments_count")).reversed()));
        } else if (sort == 3) {
            sorted.sort(Comparator.comparingInt((JsonObject c) -> Db.i(c, "appointments_count")).reversed());
        } else {
            sorted.sort(Comparator.comparingInt(distance::get));
        }
        return Db.obj("list", Shapes.views(Db.page(sorted, r.page(), r.pageSize()), c -> clinic(c, distance.get(c))),
                "total", sorted.size(), "page", r.page(), "page_size", r.pageSize());
    }

    private JsonObject clinic(JsonObject c, int distance) {
        JsonObject o = Db.pick(c, "seller_name", "logo", "address", "tel", "banners", "business_hours", "x", "y", "cbd",
                "founded_at", "square", "desc");
        InformationEndpoints.counters(o, c, "id", "seller_id", "stars", "dentists_count", "chairs_count", "province",
                "city", "is_yibao", "comments_count", "appointments_count");
        int rank = 1;
        for (JsonObject other : db.where("clinics", "city", Db.s(c, "city"))) {
            rank += Db.i(other, "appointments_count") > Db.i(c, "appointments_count") ? 1 : 0;
        }
        o.addProperty("appointments_rank", rank);
        o.addProperty("distance", Math.max(0, distance));
        o.add("promotion", c.has("promotion") ? c.get("promotion").deepCopy() : new com.google.gson.JsonArray());
        o.add("comments", c.has("comments") ? c.get("comments").deepCopy() : new com.google.gson.JsonArray());
        return o;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The great-circle distance in metres between two (longitude, latitude) points. */
    private static int metres(double lon1, double lat1, double lon2, double lat2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    // ---- brushing-show videos -------------------------------------------------------------------------

    private void shows() {
        // type: 1 recommended (most liked), 2 by the authors the user follows, 3 nearest first
        server.route("home/show/index", r -> {
            JsonObject me = r.user();
            String uid = Db.s(me, "user_id");
            int type = r.integer("type", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : Shapes.newestFirst(db.table("shows"))) {
                if (type != 2 || Shapes.related(db, "follows_user", uid, "focus_user_id", Db.s(s, "user_id"))) {
                    rows.add(s);
                }
            }
            if (type == 1) {
                rows.sort(Comparator.comparingInt((JsonObject s) -> Db.i(s, "zan")).reversed());
            } else if (type == 3) {
                // the app sends the map centre's latitude as x and its longitude as y here, while a
                // show keeps x the longitude and y the latitude
                double lat = number(r.str("x"));
                double lon = number(r.str("y"));
                rows.sort(Comparator.comparingInt((JsonObject s) -> metres(lon, lat, number(Db.s(s, "x")), number(Db.s(s, "y")))));
            }
            return showData(r, rows, me, uid);
        });
        server.route("home/showPerson/index", r -> {
            String uid = r.userId();
            String person = r.required("user_id", "用户不存在");
            JsonObject u = db.find("users", "user_id", person);
            List<JsonObject> rows = Shapes.newestFirst(db.where("shows", "user_id", person));
            if (u == null && rows.isEmpty()) {
                throw ApiException.fail("用户不存在");
            }
            return showData(r, rows, u != null ? u : rows.get(0), uid);
        });
        server.route("home/show/brush_now", r -> {
            String uid = r.userId();
            Set<String> brushing = new HashSet<>();
            for (JsonObject st : db.table("brush_status")) {
                if (Db.i(st, "state") > 0) {
                    brushing.add(Db.s(db.find("sub_users", "id", Db.s(st, "_sub_user_id")), "user_id"));
                }
            }
            return showsOf(r, brushing, uid);
        });
        server.route("home/show/brush_today", r -> {
            String uid = r.userId();
            Set<String> today = new HashSet<>();
            for (JsonObject rec : db.where("brushings", "date", db.today())) {
                today.add(Db.s(rec, "user_id"));
            }
            return showsOf(r, today, uid);
        });
        server.route("home/show/show", r -> {
            String uid = r.userId();
            return showBean(show(r.str("show_id")), uid);
        });
        server.route("home/show/one", r -> {
            String uid = r.userId();
            List<JsonObject> mine = db.where("shows", "user_id", uid);
            List<JsonObject> all = mine.isEmpty() ? db.table("shows") : mine;
            if (all.isEmpty()) {
                throw ApiException.fail("暂无刷牙秀");
            }
            return showBean(all.get(all.size() - 1), uid);
        });
        server.route("home/show/store", r -> {
            JsonObject me = r.user();
            String title = r.required("title", "请输入描述");
            String video = r.required("video_src", "请上传视频");
            // the app sends the position's latitude as x and its longitude as y, as for the nearby feed
            JsonObject s = db.insert("shows", "id", Db.obj("user_id", Db.s(me, "user_id"), "title", title,
                    "video_src", video, "cover_src", r.str("cover_src").trim(), "location", r.str("location").trim(),
                    "x", number(r.str("y")), "y", number(r.str("x")), "zan", 0, "comments", 0, "add_time", db.time()));
            return new StubServer.Reply("发布成功", Db.i(s, "id"));
        });
        server.route("home/show/delete", r -> {
            JsonObject s = Shapes.own(r, "shows", "id", "show_id");
            db.delete("shows", s);
            for (String t : new String[]{"show_zans", "show_comments"}) {
                for (JsonObject x : db.where(t, "show_id", Db.s(s, "id"))) {
                    db.delete(t, x);
                }
            }
            return new StubServer.Reply("删除成功", null);
        });
        // zan 1 likes, 0 takes the like back
        server.route("home/showZan/update", r -> {
            String uid = r.userId();
            JsonObject s = show(r.str("show_id"));
            boolean want = r.integer("zan", 1) == 1;
            boolean has = Shapes.related(db, "show_zans", uid, "show_id", Db.s(s, "id"));
            if (want != has) {
                Shapes.toggle(db, "show_zans", uid, "show_id", Db.s(s, "id"));
                s.addProperty("zan", Math.max(0, Db.i(s, "zan") + (want ? 1 : -1)));
            }
            return new StubServer.Reply(want ? "点赞成功" : "已取消点赞", null);
        });
        // fan 1 follows the author, 0 unfollows
        server.route("home/showFan/update", r -> {
            String uid = r.userId();
            String author = r.required("author_id", "用户不存在");
            if (db.find("users", "user_id", author) == null) {
                throw ApiException.fail("用户不存在");
            }
            if (author.equals(uid)) {
                throw ApiException.fail("不能关注自己");
            }
            boolean want = r.integer("fan", 1) == 1;
            if (want != Shapes.related(db, "follows_user", uid, "focus_user_id", author)) {
                Shapes.toggle(db, "follows_user", uid, "focus_user_id", author);
            }
            return new StubServer.Reply(want ? "关注成功" : "已取消关注", null);
        });
        server.route("home/showFan/fans", r -> fanList(r, true));
        server.route("home/showFan/follows", r -> fanList(r, false));
        server.route("home/showComment/index", r -> {
            r.userId();
            JsonObject s = show(r.str("show_id"));
            List<JsonObject> top = Shapes.newestFirst(db.where("show_comments", "show_id", Db.s(s, "id"), "pid", 0));
            List<Object> page = Shapes.views(Db.page(top, r.page(), r.pageSize()), c -> {
                JsonObject o = comment(c);
                o.add("replies", StubServer.GSON.toJsonTree(Shapes.views(db.where("show_comments", "pid", Db.s(c, "id")), x -> {
                    JsonObject y = comment(x);
                    y.addProperty("pid", Db.i(x, "pid"));
                    y.addProperty("show_id", Db.i(x, "show_id"));
                    return y;
                })));
                return o;
            });
            return Db.obj("list", page, "page_size", r.pageSize(), "page", r.page(),
                    "total", (top.size() + r.pageSize() - 1) / r.pageSize());
        });
        server.route("home/showComment/store", r -> {
            String uid = r.userId();
            JsonObject s = show(r.str("show_id"));
            String content = r.required("content", "请输入评论内容");
            int pid = r.integer("pid", 0);
            if (pid != 0) {
                JsonObject parent = db.find("show_comments", "id", pid);
                if (parent == null || !Db.s(parent, "show_id").equals(Db.s(s, "id"))) {
                    throw ApiException.fail("评论不存在");
                }
                pid = Db.i(parent, "pid") == 0 ? pid : Db.i(parent, "pid");
            }
            db.insert("show_comments", "id", Db.obj("show_id", Db.s(s, "id"), "pid", pid, "user_id", uid,
                    "content", content, "add_time", db.time()));
            s.addProperty("comments", Db.i(s, "comments") + 1);
            return new StubServer.Reply("评论成功", null);
        });
    }

    private JsonObject show(String id) {
        JsonObject s = db.find("shows", "id", id.trim());
        if (s == null) {
            throw ApiException.fail("视频不存在");
        }
        return s;
    }

    private JsonObject comment(JsonObject c) {
        JsonObject u = db.find("users", "user_id", Db.s(c, "user_id"));
        return Db.obj("id", Db.i(c, "id"), "user_id", Db.i(c, "user_id"), "content", Db.s(c, "content"),
                "username", Db.s(u, "nickname"), "head_pic", Db.s(u, "head_pic"),
                "add_time", InformationEndpoints.seconds(Db.s(c, "add_time")));
    }

    private JsonObject showBean(JsonObject s, String uid) {
        JsonObject o = Db.pick(s, "title", "video_src", "cover_src", "location");
        InformationEndpoints.counters(o, s, "id", "user_id", "zan", "comments");
        o.addProperty("x", number(Db.s(s, "x")));
        o.addProperty("y", number(Db.s(s, "y")));
        o.addProperty("add_time", InformationEndpoints.seconds(Db.s(s, "add_time")));
        JsonObject u = db.find("users", "user_id", Db.s(s, "user_id"));
        o.addProperty("username", u != null ? Db.s(u, "username") : Db.s(s, "username"));
        InformationEndpoints.author(db, s, o);
        o.addProperty("today_rank", db.where("brushings", "user_id", Db.s(s, "user_id"), "date", db.today()).size());
        o.addProperty("is_zan", Shapes.related(db, "show_zans", uid, "show_id", Db.s(s, "id")) ? 1 : 0);
        o.addProperty("is_fan", Shapes.related(db, "follows_user", uid, "focus_user_id", Db.s(s, "user_id")) ? 1 : 0);
        return o;
    }

    private List<Object> showsOf(Request r, Set<String> users, String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : Shapes.newestFirst(db.table("shows"))) {
            if (users.contains(Db.s(s, "user_id"))) {
                rows.add(s);
            }
        }
        return Shapes.views(Db.page(rows, r.page(), r.pageSize()), s -> showBean(s, uid));
    }

    /** ShowData: a page of the shows, with the person's brushing summary (person is a user or a seeded show). */
    private JsonObject showData(Request r, List<JsonObject> rows, JsonObject person, String uid) {
        String pid = Db.s(person, "user_id");
        List<JsonObject> recs = db.where("brushings", "user_id", pid);
        List<JsonObject> today = db.where("brushings", "user_id", pid, "date", db.today());
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        for (JsonObject rec : db.table("brushings")) {
            String u = Db.s(rec, "user_id");
            BigDecimal p = Db.money(rec, "points");
            totals.put(u, (totals.containsKey(u) ? totals.get(u) : BigDecimal.ZERO).add(p == null ? BigDecimal.ZERO : p));
        }
        int rank = 0;
        if (totals.containsKey(pid)) {
            rank = 1;
            for (BigDecimal t : totals.values()) {
                rank += t.compareTo(totals.get(pid)) > 0 ? 1 : 0;
            }
        }
        JsonObject info = Db.obj("points", Db.obj("today", total(today), "total", total(recs), "count", recs.size()),
                "rank", rank, "today_rank", today.size(), "totalCount", db.where("shows", "user_id", pid).size(),
                "isFan", Shapes.related(db, "follows_user", uid, "focus_user_id", pid) ? 1 : 0,
                "fans_count", db.where("follows_user", "focus_user_id", pid).size(),
                "follows_count", db.where("follows_user", "user_id", pid).size(),
                "display", Db.i(db.find("users", "user_id", pid), "_show_display"),
                "last_time", recs.isEmpty() ? 0L : InformationEndpoints.seconds(Db.s(recs.get(recs.size() - 1), "add_time")));
        return Db.obj("list", Shapes.views(Db.page(rows, r.page(), r.pageSize()), s -> showBean(s, uid)),
                "page_size", r.pageSize(), "page", r.page(), "info", info,
                "user", Db.obj("nickname", Db.s(person, "nickname"), "head_pic", Db.s(person, "head_pic")),
                "total", rows.size());
    }

    /** The fans (fans) or follows of the user uid, each flagged when the viewer follows them. */
    private Object fanList(Request r, boolean fans) {
        String me = r.userId();
        String of = r.str("uid").trim().isEmpty() ? me : r.str("uid").trim();
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject rel : Shapes.newestFirst(db.where("follows_user", fans ? "focus_user_id" : "user_id", of))) {
            JsonObject u = db.find("users", "user_id", Db.s(rel, fans ? "user_id" : "focus_user_id"));
            if (u != null) {
                users.add(u);
            }
        }
        return Shapes.views(Db.page(users, r.page(), r.pageSize()), u -> Db.obj("user_id", Db.i(u, "user_id"),
                "nickname", Db.s(u, "nickname"), "head_pic", Db.s(u, "head_pic"),
                "isFan", Shapes.related(db, "follows_user", me, "focus_user_id", Db.s(u, "user_id"))));
    }
}
