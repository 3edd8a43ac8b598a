// Stands in for the app's backend: the paths of the app's HappyApi (the pregnancy page and due
// date, the diary community with likes, collections, follows and comments, mother-classroom and
// good-news posts, 1-on-1 project packages and their orders, one-yuan and points goods).
// See StubServer.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables read here: "diaries" (shared with UserEndpoints, which publishes and deletes them;
 * publish_type "1" a diary, "2" a product review, "3" a mother-classroom post with title, name and
 * head_img; seeded posts have no user and carry nickname and head_pic themselves),
 * "pregnancy_weeks" (week_id, pregnancy_name, baby_image, baby_weight (grams), pregnancy_introduce,
 * mom_introduce, mom_image: the text of a week holds until the next seeded week), "good_news"
 * (bx_id, bx_title, image, image_list, type 2 a vote open until end_time, rule, like_num,
 * share_num, hospital_area_id), banners of positions "happy_t", "happy_m", "happy_b",
 * "xide_periods", "xide_projects", "xide_houses", "oneyuan_goods" (tab, goods_id, price) and
 * "goods". What users make: "due_dates", "diary_comments" (diary_comment_id, diary_id, pid 0 or
 * the comment replied to, user_id, comment, add_time), "likes_diary", "collects_diary",
 * "follows_user" (user_id, focus_user_id), "likes_good_news" and "xide_orders".
 */
public class HappyEndpoints {

    private static final int COMMENT_PAGE = 10;
    private static final long DAY = 24L * 3600 * 1000;

    private final StubServer server;
    private final Db db;

    public HappyEndpoints(StubServer server) {
        this.server = server;
        this.db = server.db();
        pregnancy();
        diaries();
        goodNews();
        projects();
    }

    // ---- the pregnancy page and the due date -------------------------------------------------------

    private void pregnancy() {
        server.route("Home/Xide/dueDateHandle", r -> {
            String uid = r.userId();
            String text = r.required("due_date", "请选择预产期").trim();
            // the app sends the picked day as epoch seconds
            long due = text.matches("\\d+") ? Long.parseLong(text) * 1000 : InformationEndpoints.parse(text, -1);
            long today = InformationEndpoints.parse(db.today(), 0);
            if (due < 0 || due < today || due > today + 280 * DAY) {
                throw ApiException.fail("请选择正确的预产期");
            }
            SimpleDateFormat day = Db.format("yyyy年MM月dd日");
            String date = day.format(new Date(due));
            JsonObject row = db.find("due_dates", "user_id", uid);
            if (row == null) {
                row = db.insert("due_dates", "id", Db.obj("user_id", uid));
            }
            row.addProperty("due_date", date);
            return new StubServer.Reply("设置成功", date);
        });
        server.route("Home/Xide/getXideIndex", r -> {
            String uid = InformationEndpoints.optionalUser(server, r);
            String areaId = r.str("hospital_area_id").trim();
            JsonObject due = uid.isEmpty() ? null : db.find("due_dates", "user_id", uid);
            String dueDate = due == null ? "" : Db.s(due, "due_date");
            int days = 0;
            int week = 0;
            if (!dueDate.isEmpty()) {
                long left = (InformationEndpoints.parse(dueDate, 0) - InformationEndpoints.parse(db.today(), 0)) / DAY;
                days = (int) Math.max(0, left);
                week = Math.min(40, Math.max(1, (280 - days) / 7 + 1));
            }
            List<Object> weeks = new ArrayList<>();
            JsonObject text = null;
            List<JsonObject> seeded = db.table("pregnancy_weeks");
            for (int w = 1; w <= 40; w++) {
                for (JsonObject s : seeded) {
                    if (Db.i(s, "week_id") <= w && (text == null || Db.i(s, "week_id") > Db.i(text, "week_id"))) {
                        text = s;
                    }
                }
                JsonObject o = text == null ? new JsonObject() : Db.pick(text, "pregnancy_name", "baby_image",
                        "baby_weight", "pregnancy_introduce", "mom_introduce", "mom_image");
                o.addProperty("mom_change_id", w);
                o.addProperty("week_id", w);
                o.addProperty("days", (40 - w) * 7);
                weeks.add(o);
            }
            return Db.obj("due_date", dueDate, "days", days, "week", week, "week_change", weeks,
                    "t_banner", banners("happy_t", areaId), "m_banner", banners("happy_m", areaId),
                    "b_banner", banners("happy_b", areaId));
        });
    }

    private List<Object> banners(String position, String areaId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : db.where("banners", "position", position)) {
            if (IndexEndpoints.inArea(b, areaId)) {
                rows.add(b);
            }
        }
        return Shapes.views(rows, b -> {
            JsonObject o = Db.pick(b, "ad_id", "ad_link", "ad_code", "ad_type", "type", "value", "h5_title");
            InformationEndpoints.counters(o, b, "ad_type_id", "type_id");
            return o;
        });
    }

    // ---- diaries and mother-classroom posts --------------------------------------------------------

    private void diaries() {
        // query_type: 1 recommended (most liked and commented), 2 newest, 3 diaries, 4 product
        // reviews, 5 those of the authors the user follows; keywords search the text.
        server.route("Home/Xide/getuserDiary", r -> {
            String uid = InformationEndpoints.optionalUser(server, r);
            String type = r.str("query_type").trim();
            String keywords = r.str("keywords").trim();
            if (type.equals("5") && uid.isEmpty()) {
                r.user();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : Shapes.newestFirst(db.table("diaries"))) {
                String kind = Db.s(d, "publish_type");
                boolean keep = Db.i(d, "is_private") == 0 && (kind.equals("1") || kind.equals("2"))
                        && (keywords.isEmpty() || Db.s(d, "content").contains(keywords)
                        || Db.s(d, "goods_name").contains(keywords));
                if (type.equals("3")) {
                    keep &= kind.equals("1");
                } else if (type.equals("4")) {
                    keep &= kind.equals("2");
                } else if (type.equals("5")) {
                    keep &= Shapes.related(db, "follows_user", uid, "focus_user_id", Db.s(d, "user_id"));
                }
                if (keep) {
                    rows.add(d);
                }
            }
            if (type.equals("1")) {
                rows.sort(Comparator.comparingInt((JsonObject d) -> Db.i(d, "like_num") * 2 + Db.i(d, "comment_num")
                        + Db.i(d, "collect_num")).reversed());
            }
            return Shapes.views(Db.page(rows, r.page(), r.pageSize()), d -> happyDiary(d, uid));
        });
        server.route("Home/Xide/getYmkt", r -> {
            String uid = InformationEndpoints.optionalUser(server, r);
            return Shapes.views(Db.page(Shapes.newestFirst(db.where("diaries", "publish_type", 3)), r.page(), r.pageSize()),
                    d -> {
                        JsonObject o = Db.obj("diary_id", Db.i(d, "diary_id"), "name", Db.s(d, "name"),
                                "head_img", Db.s(d, "head_img"), "title", Db.s(d, "title"), "add_date", Db.s(d, "add_date"));
                        o.add("image", Db.array(Db.list(d, "image")));
                        InformationEndpoints.counters(o, d, "read_num", "like_num", "comment_num");
                        o.addProperty("is_like", flag("likes_diary", uid, "diary_id", Db.s(d, "diary_id")));
                        return o;
                    });
        });
        server.route("Home/Xide/getDiaryInfo", r -> {
            String uid = InformationEndpoints.optionalUser(server, r);
            JsonObject d = diary(r.str("diary_id"), uid);
            d.addProperty("read_num", Db.i(d, "read_num") + 1);
            JsonObject info = happyDiary(d, uid);
            info.addProperty("add_time", (int) InformationEndpoints.seconds(Db.s(d, "add_time")));
            if (Db.i(d, "publish_type") == 3) {
                info.addProperty("content", Db.s(d, "title") + "\n" + Db.s(d, "content"));
            }
            for (String f : new String[]{"diary_id", "add_date", "comment_num", "share_num", "collect_num", "sale_price"}) {
                info.remove(f);
            }
            List<Object> comments = Shapes.views(Db.page(Shapes.newestFirst(db.where("diary_comments",
                    "diary_id", Db.s(d, "diary_id"), "pid", 0)), r.page(), COMMENT_PAGE), c -> {
                JsonObject o = Db.obj("diary_comment_id", Db.i(c, "diary_comment_id"), "comment", Db.s(c, "comment"),
                        "add_time", InformationEndpoints.date(Db.s(c, "add_time")));
                InformationEndpoints.author(db, c, o);
                o.add("diary_comment_list", StubServer.GSON.toJsonTree(Shapes.views(
                        db.where("diary_comments", "pid", Db.s(c, "diary_comment_id")), x -> {
                            JsonObject y = Db.obj("comment", Db.s(x, "comment"),
                                    "add_time", InformationEndpoints.date(Db.s(x, "add_time")));
                            InformationEndpoints.author(db, x, y);
                            y.remove("head_pic");
                            return y;
                        })));
                return o;
            });
            return Db.obj("diary_info", info, "diary_comment_list", comments);
        });
        server.route("Home/Xide/diaryLikeHandle", r -> {
            String uid = r.userId();
            JsonObject d = diary(r.str("diary_id"), uid);
            InformationEndpoints.likeOnce(db, "likes_diary", uid, "diary_id", d);
            return new StubServer.Reply("点赞成功", String.valueOf(Db.i(d, "like_num")));
        });
        server.route("Home/Xide/collectDiaryHandle", r -> {
            String uid = r.userId();
            JsonObject d = diary(r.str("ac_id"), uid);
            boolean on = Shapes.toggle(db, "collects_diary", uid, "diary_id", Db.s(d, "diary_id"));
            d.addProperty("collect_num", Math.max(0, Db.i(d, "collect_num") + (on ? 1 : -1)));
            return new StubServer.Reply(on ? "收藏成功" : "已取消收藏", on ? "1" : "0");
        });
        server.route("Home/Xide/focusUserHandle", r -> {
            String uid = r.userId();
            String target = r.required("ac_id", "用户不存在");
            if (db.find("users", "user_id", target) == null) {
                throw ApiException.fail("用户不存在");
            }
            if (target.equals(uid)) {
                throw ApiException.fail("不能关注自己");
            }
            boolean on = Shapes.toggle(db, "follows_user", uid, "focus_user_id", target);
            return new StubServer.Reply(on ? "关注成功" : "已取消关注", on ? "1" : "0");
        });
        server.route("Home/Xide/commentHandle", r -> {
            String uid = r.userId();
            JsonObject d = diary(r.str("diary_id"), uid);
            String content = r.required("content", "请输入评论内容");
            db.insert("diary_comments", "diary_comment_id", Db.obj("diary_id", Db.s(d, "diary_id"), "pid", 0,
                    "user_id", uid, "comment", content, "add_time", db.time()));
            d.addProperty("comment_num", Db.i(d, "comment_num") + 1);
            if (!Db.s(d, "user_id").isEmpty() && !Db.s(d, "user_id").equals(uid)) {
                Accounts.message(db, Db.s(d, "user_id"), "日记有新评论", content, 1, Db.s(d, "diary_id"), 145);
            }
            return new StubServer.Reply("评论成功", null);
        });
        server.route("Home/Xide/commentReplyHandle", r -> {
            String uid = r.userId();
            JsonObject c = db.find("diary_comments", "diary_comment_id", r.str("diary_comment_id").trim());
            if (c == null || Db.i(c, "pid") != 0) {
                throw ApiException.fail("评论不存在");
            }
            String content = r.required("content", "请输入回复内容");
            db.insert("diary_comments", "diary_comment_id", Db.obj("diary_id", Db.s(c, "diary_id"),
                    "pid", Db.s(c, "diary_comment_id"), "user_id", uid, "comment", content, "add_time", db.time()));
            return new StubServer.Reply("回复成功", null);
        });
        server.route("Home/Xide/getDiaryCommentInfo",
                InformationEndpoints.commentThread(db, "diary_comments", "diary_comment_id", "diary_comment_id"));
        // type 1 a good-news post, 2 a diary
        server.route("Home/UserCenter/addShareNum", r -> {
            String uid = r.userId();
            String id = r.required("id", "参数错误");
            JsonObject row = "1".equals(r.str("type").trim()) ? db.find("good_news", "bx_id", id) : diary(id, uid);
            if (row == null) {
                throw ApiException.fail("内容不存在");
            }
            row.addProperty("share_num", Db.i(row, "share_num") + 1);
            return new StubServer.Reply("分享成功", String.valueOf(Db.i(row, "share_num")));
        });
    }

    /** The diary; a private one only for its author. */
    private JsonObject diary(String id, String uid) {
        JsonObject d = db.find("diaries", "diary_id", id.trim());
        if (d == null || Db.i(d, "is_private") == 1 && !Db.s(d, "user_id").equals(uid)) {
            throw ApiException.fail("日记不存在");
        }
        return d;
    }

    private int flag(String table, String uid, String field, String target) {
        return !uid.isEmpty() && Shapes.related(db, table, uid, field, target) ? 1 : 0;
    }

    /** A diary as HappyDiary, with the viewer's like, collect and follow flags. */
    private JsonObject happyDiary(JsonObject d, String uid) {
        JsonObject o = Db.obj("diary_id", Db.i(d, "diary_id"), "user_id", Db.i(d, "user_id"),
                "content", Db.s(d, "content"), "add_date", Db.s(d, "add_date"), "type", Db.i(d, "publish_type"));
        InformationEndpoints.author(db, d, o);
        o.add("image", Db.array(Db.list(d, "image")));
        InformationEndpoints.counters(o, d, "read_num", "like_num", "comment_num", "share_num", "collect_num", "goods_id");
        o.addProperty("is_like", flag("likes_diary", uid, "diary_id", Db.s(d, "diary_id")));
        o.addProperty("is_collect", flag("collects_diary", uid, "diary_id", Db.s(d, "diary_id")));
        o.addProperty("is_follow", flag("follows_user", uid, "focus_user_id", Db.s(d, "user_id")));
        JsonObject g = db.find("goods", "goods_id", Db.s(d, "goods_id"));
        o.addProperty("goods_name", g == null ? Db.s(d, "goods_name") : Db.s(g, "goods_name"));
        o.addProperty("goods_image", g == null ? "" : UserEndpoints.first(g, "image"));
        o.addProperty("sale_price", g == null ? "" : Db.s(g, "sale_price"));
        return o;
    }

    // ---- good-news posts ---------------------------------------------------------------------------

    private void goodNews() {
        // order_type: 1 most liked, 2 newest, 3 by rank from the top, 4 by rank from the bottom
        server.route("Home/Xide/getGoodNews", r -> {
            String areaId = r.str("hospital_area_id").trim();
            String keywords = r.str("keywords").trim();
            List<JsonObject> ranked = new ArrayList<>(db.table("good_news"));
            ranked.sort(Comparator.comparingInt((JsonObject b) -> Db.i(b, "like_num")).reversed());
            Map<JsonObject, Integer> rank = new LinkedHashMap<>();
            for (JsonObject b : ranked) {
                rank.put(b, rank.size() + 1);
            }
            String order = r.str("order_type").trim();
            List<JsonObject> rows = order.equals("1") || order.equals("3") ? ranked
                    : order.equals("4") ? Shapes.newestFirst(ranked) : Shapes.newestFirst(db.table("good_news"));
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject b : rows) {
                if (IndexEndpoints.inArea(b, areaId) && (keywords.isEmpty() || Db.s(b, "bx_title").contains(keywords))) {
                    kept.add(b);
                }
            }
            return Shapes.views(Db.page(kept, r.page(), r.pageSize()), b -> {
                List<String> images = new ArrayList<>();
                for (com.google.gson.JsonElement i : b.getAsJsonArray("image_list")) {
                    images.add(Db.s(i.getAsJsonObject(), "image"));
                }
                if (images.isEmpty()) {
                    images.add(Db.s(b, "image"));
                }
                return Db.obj("bx_id", Db.i(b, "bx_id"), "rank", rank.get(b), "image", images);
            });
        });
        server.route("Home/Xide/getGoodNewsInfo", r -> {
            String uid = InformationEndpoints.optionalUser(server, r);
            JsonObject b = goodNews(r.str("bx_id"));
            JsonObject o = Db.pick(b, "bx_title", "image", "rule");
            InformationEndpoints.counters(o, b, "bx_id", "like_num", "share_num", "type", "end_time");
            o.add("image_list", b.get("image_list").deepCopy());
            o.addProperty("is_like", flag("likes_good_news", uid, "bx_id", Db.s(b, "bx_id")));
            return o;
        });
        server.route("Home/Xide/GoodsNewsLike", r -> {
            String uid = r.userId();
            JsonObject b = goodNews(r.str("bx_id"));
            if (Db.i(b, "type") != 2 || db.time() > InformationEndpoints.seconds(Db.s(b, "end_time"))) {
                throw ApiException.fail("点赞已结束");
            }
            InformationEndpoints.likeOnce(db, "likes_good_news", uid, "bx_id", b);
            return new StubServer.Reply("点赞成功", String.valueOf(Db.i(b, "like_num")));
        });
    }

    private JsonObject goodNews(String id) {
        JsonObject b = db.find("good_news", "bx_id", id.trim());
        if (b == null) {
            throw ApiException.fail("内容不存在");
        }
        return b;
    }

    // ---- 1-on-1 project packages, one-yuan and points goods ---------------------------------------

    private void projects() {
        server.route("Home/Project/getXideProject", r -> Shapes.views(db.table("xide_periods"),
                p -> Db.obj("xd_id", Db.i(p, "xd_id"), "name", Db.s(p, "name"), "introduce", Db.s(p, "introduce"),
                        "image", Db.s(p, "image"))));
        server.route("Home/Project/getProjectList", r -> Shapes.views(db.where("xide_projects", "xd_id", r.str("xd_id").trim()),
                p -> Db.obj("project_id", Db.i(p, "project_id"), "project_name", Db.s(p, "project_name"),
                        "money", Db.i(p, "money"), "attribute", Db.s(p, "attribute"))));
        server.route("Home/Project/getProjectHouseList", r -> Shapes.views(db.where("xide_houses", "xd_id", r.str("xd_id").trim()),
                h -> Db.obj("project_house_id", Db.i(h, "project_house_id"), "house_name", Db.s(h, "house_name"),
                        "image", Db.s(h, "image"), "money", Db.i(h, "money"), "attribute", Db.s(h, "attribute"))));
        server.route("Home/Project/getSalePrice", r -> {
            r.user();
            return Db.money(projectTotal(r, new ArrayList<>(), new ArrayList<>()));
        });
        server.route("Home/Project/submitProjectOrder", r -> {
            String uid = r.userId();
            List<JsonObject> projects = new ArrayList<>();
            List<JsonObject> houses = new ArrayList<>();
            BigDecimal total = projectTotal(r, projects, houses);
            String areaId = r.required("hospital_area_id", "请选择医院");
            if (db.find("hospital_areas", "hospital_area_id", areaId) == null) {
                throw ApiException.fail("请选择医院");
            }
            JsonObject order = db.insert("xide_orders", "order_id", Db.obj("user_id", uid,
                    "order_sn", "XD" + Db.format("yyyyMMddHHmmss").format(new Date(db.millis()))
                            + (1000 + db.nextId("xide_order_sn", "n")),
                    "xd_id", r.str("xd_id").trim(), "hospital_area_id", areaId,
                    "project_list", StubServer.GSON.toJsonTree(projects), "house_list", StubServer.GSON.toJsonTree(houses),
                    "total_amount", Db.money(total), "order_amount", Db.money(total), "pay_status", 0,
                    "add_time", db.time()));
            return new StubServer.Reply("下单成功", Db.s(order, "order_id"));
        });
        // HappyApi's Home/Goods/getScoreGoods has no caller; the path is ShoppingApi's (MallEndpoints).
        server.route("Home/Goods/getexclusiveGoods", r -> {
            String areaId = r.str("hospital_area_id").trim();
            Map<String, List<Object>> tabs = new LinkedHashMap<>();
            for (JsonObject e : db.table("oneyuan_goods")) {
                JsonObject g = db.find("goods", "goods_id", Db.s(e, "goods_id"));
                if (g == null || !IndexEndpoints.inArea(g, areaId)) {
                    continue;
                }
                List<Object> list = tabs.get(Db.s(e, "tab"));
                if (list == null) {
                    list = new ArrayList<>();
                    tabs.put(Db.s(e, "tab"), list);
                }
                list.add(Db.obj("goods_id", Db.i(g, "goods_id"), "goods_name", Db.s(g, "goods_name"),
                        "image", UserEndpoints.first(g, "image"), "is_zy", Db.i(g, "is_zy"),
                        "goods_price", Db.s(g, "goods_price"), "price", Db.s(e, "price"),
                        "store_count", Db.i(g, "store_count")));
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<Object>> t : tabs.entrySet()) {
                out.add(Db.obj("name", t.getKey(), "goods_list", t.getValue()));
            }
            return Db.page(out, r.page(), r.pageSize());
        });
    }

    /**
     * The price of the chosen projects and room of a period (project_id and project_house_id
     * hold comma-separated ids); fills the lists with the records chosen.
     */
    private BigDecimal projectTotal(Request r, List<JsonObject> projects, List<JsonObject> houses) {
        String xd = r.required("xd_id", "请选择期数");
        BigDecimal total = BigDecimal.ZERO;
        for (String id : Db.list(Db.obj("i", r.str("project_id")), "i")) {
            JsonObject p = db.find("xide_projects", "project_id", id);
            if (p == null || !Db.s(p, "xd_id").equals(xd)) {
                throw ApiException.fail("项目不存在");
            }
            projects.add(p);
            total = total.add(new BigDecimal(Db.i(p, "money")));
        }
        for (String id : Db.list(Db.obj("i", r.str("project_house_id")), "i")) {
            JsonObject h = db.find("xide_houses", "project_house_id", id);
            if (h == null || !Db.s(h, "xd_id").equals(xd)) {
                throw ApiException.fail("房型不存在");
            }
            houses.add(h);
            total = total.add(new BigDecimal(Db.i(h, "money")));
        }
        if (projects.isEmpty()) {
            throw ApiException.fail("请选择项目");
        }
        return total;
    }
}
