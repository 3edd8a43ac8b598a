// Stands in for the app's backend: the paths of the app's InformationApi (articles and videos with
// their likes, collections and comments; hot activities with sign-up, follow, share and write-off).
// See StubServer.
package stubserver;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Catalogue tables read here: "article_cates" (cate_id, cate_name, is_video), "articles"
 * (article_id, cate_id, title, description, detail, image list, video_url, is_video, publish_date,
 * read_num, like_num, comment_num, hospital_area_id) and "activities" (activity_id, activity_name,
 * activity_type, type 1 online / 2 offline, banner_img, activity_start_date, activity_end_date,
 * apply_end_date, activity_address, apply_num the places, read_num, share_num, focus_num, detail,
 * hospital_area_id). What users make: "article_comments" (comment_id, article_id, pid 0 for a
 * comment or the comment replied to, user_id, content, add_time), "likes_article",
 * "collects_article" (listed by UserEndpoints), "activity_applies" (listed by UserEndpoints'
 * myActivity) and "activity_focus".
 */
public class InformationEndpoints {

    private static final int COMMENT_PAGE = 10;

    private final StubServer server;
    private final Db db;

    public InformationEndpoints(StubServer server) {
        this.server = server;
        this.db = server.db();
        articles();
        activities();
    }

    // ---- articles and videos -----------------------------------------------------------------------

    private void articles() {
        server.route("Home/Article/getArticleCate", r -> Shapes.views(db.table("article_cates"),
                c -> Db.obj("cate_id", Db.i(c, "cate_id"), "cate_name", Db.s(c, "cate_name"), "is_video", Db.i(c, "is_video"))));
        server.route("Home/Article/getArticleList", r -> {
            String uid = optionalUser(server, r);
            String keywords = r.str("keywords").trim();
            String areaId = r.str("hospital_area_id").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Shapes.filter(r, Shapes.newestFirst(db.table("articles")), "cate_id", "cate_id")) {
                if (IndexEndpoints.inArea(a, areaId) && (keywords.isEmpty() || Db.s(a, "title").contains(keywords)
                        || Db.s(a, "description").contains(keywords))) {
                    rows.add(a);
                }
            }
            return Shapes.views(Db.page(rows, r.page(), r.pageSize()), a -> {
                JsonObject o = Db.obj("article_id", Db.i(a, "article_id"), "title", Db.s(a, "title"),
                        "description", Db.s(a, "description"), "publish_date", Db.s(a, "publish_date"));
                o.add("image", Db.array(Db.list(a, "image")));
                counters(o, a, "read_num", "like_num", "comment_num", "is_video");
                o.addProperty("is_like", flag("likes_article", uid, "article_id", a));
                o.addProperty("is_collect", flag("collects_article", uid, "article_id", a));
                return o;
            });
        });
        server.route("Home/Article/getArticleInfo", r -> {
            String uid = optionalUser(server, r);
            JsonObject a = article(r.str("article_id"));
            a.addProperty("read_num", Db.i(a, "read_num") + 1);
            JsonObject info = Db.obj("title", Db.s(a, "title"), "description", Db.s(a, "description"),
                    "detail", Db.s(a, "detail"), "video_url", Db.s(a, "video_url"));
            info.add("image", Db.array(Db.list(a, "image")));
            counters(info, a, "is_video", "read_num", "like_num", "comment_num");
            info.addProperty("is_like", flag("likes_article", uid, "article_id", a));
            info.addProperty("is_collect", flag("collects_article", uid, "article_id", a));
            List<Object> comments = Shapes.views(Db.page(Shapes.newestFirst(db.where("article_comments",
                    "article_id", Db.s(a, "article_id"), "pid", 0)), r.page(), COMMENT_PAGE), c -> {
                JsonObject o = Db.obj("comment_id", Db.i(c, "comment_id"), "content", Db.s(c, "content"),
                        "add_time", date(Db.s(c, "add_time")));
                author(db, c, o);
                o.add("article_comment_list", StubServer.GSON.toJsonTree(Shapes.views(
                        db.where("article_comments", "pid", Db.s(c, "comment_id")), x -> {
                            JsonObject y = Db.obj("content", Db.s(x, "content"), "add_time", date(Db.s(x, "add_time")));
                            author(db, x, y);
                            y.remove("head_pic");
                            return y;
                        })));
                return o;
            });
            List<Object> videos = new ArrayList<>();
            if (Db.i(a, "is_video") == 1) {
                for (JsonObject v : Shapes.newestFirst(db.where("articles", "cate_id", Db.s(a, "cate_id"), "is_video", 1))) {
                    if (v != a && videos.size() < 6) {
                        videos.add(Db.obj("article_id", Db.i(v, "article_id"), "title", Db.s(v, "title"),
                                "image", UserEndpoints.first(v, "image")));
                    }
                }
            }
            return Db.obj("article_info", info, "article_comment_list", comments, "video_list", videos);
        });
        server.route("Home/Article/giveLike", r -> {
            JsonObject a = article(r.str("article_id"));
            likeOnce(db, "likes_article", r.userId(), "article_id", a);
            return new StubServer.Reply("点赞成功", String.valueOf(Db.i(a, "like_num")));
        });
        server.route("Home/Article/collectArticleHandle", r -> {
            JsonObject a = article(r.str("ac_id"));
            boolean on = Shapes.toggle(db, "collects_article", r.userId(), "article_id", Db.s(a, "article_id"));
            a.addProperty("collect_num", Math.max(0, Db.i(a, "collect_num") + (on ? 1 : -1)));
            return new StubServer.Reply(on ? "收藏成功" : "已取消收藏", on ? 1 : 0);
        });
        server.route("Home/Article/commentHandle", r -> {
            String uid = r.userId();
            JsonObject a = article(r.str("article_id"));
            String content = r.required("content", "请输入评论内容");
            db.insert("article_comments", "comment_id", Db.obj("article_id", Db.s(a, "article_id"), "pid", 0,
                    "user_id", uid, "content", content, "add_time", db.time()));
            a.addProperty("comment_num", Db.i(a, "comment_num") + 1);
            return new StubServer.Reply("评论成功", null);
        });
        server.route("Home/Article/commentReplyHandle", r -> {
            String uid = r.userId();
            JsonObject c = db.find("article_comments", "comment_id", r.str("comment_id"));
            if (c == null || Db.i(c, "pid") != 0) {
                throw ApiException.fail("评论不存在");
            }
            String content = r.required("content", "请输入回复内容");
            db.insert("article_comments", "comment_id", Db.obj("article_id", Db.s(c, "article_id"),
                    "pid", Db.s(c, "comment_id"), "user_id", uid, "content", content, "add_time", db.time()));
            return new StubServer.Reply("回复成功", null);
        });
        server.route("Home/Article/getArticleCommentInfo", commentThread(db, "article_comments", "comment_id", "comment_id"));
    }

    private JsonObject article(String id) {
        JsonObject a = db.find("articles", "article_id", id.trim());
        if (a == null) {
            throw ApiException.fail("文章不存在");
        }
        return a;
    }

    // ---- hot activities ----------------------------------------------------------------------------

    private void activities() {
        server.route("Home/Activity/getActivityList", r -> {
            String areaId = r.str("hospital_area_id").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Shapes.newestFirst(db.table("activities"))) {
                if (IndexEndpoints.inArea(a, areaId)) {
                    rows.add(a);
                }
            }
            return Shapes.views(Db.page(rows, r.page(), r.pageSize()), a -> {
                refreshStatus(a);
                int applied = db.where("activity_applies", "activity_id", Db.s(a, "activity_id")).size();
                return Db.obj("activity_id", Db.i(a, "activity_id"), "activity_name", Db.s(a, "activity_name"),
                        "activity_type", Db.s(a, "activity_type"), "activity_status", Db.s(a, "activity_status"),
                        "activity_time", Db.s(a, "activity_time"), "banner_img", Db.s(a, "banner_img"),
                        "applied_num", applied, "remain_apply_num", Math.max(0, Db.i(a, "apply_num") - applied));
            });
        });
        server.route("Home/Activity/getActivityInfo", r -> {
            String uid = optionalUser(server, r);
            JsonObject a = activity(r.str("activity_id"));
            a.addProperty("read_num", Db.i(a, "read_num") + 1);
            refreshStatus(a);
            List<JsonObject> applies = db.where("activity_applies", "activity_id", Db.s(a, "activity_id"));
            List<String> heads = new ArrayList<>();
            for (JsonObject ap : applies) {
                heads.add(Db.s(db.find("users", "user_id", Db.s(ap, "user_id")), "head_pic"));
            }
            JsonObject o = Db.pick(a, "activity_name", "activity_type", "banner_img", "activity_start_date",
                    "activity_end_date", "apply_end_date", "activity_address", "detail");
            o.addProperty("type", Db.i(a, "type"));
            o.addProperty("status", String.valueOf(Db.i(a, "_status")));
            counters(o, a, "apply_num", "read_num", "share_num", "focus_num");
            o.addProperty("applyred_number", applies.size());
            o.addProperty("remain_apply_num", Math.max(0, Db.i(a, "apply_num") - applies.size()));
            o.addProperty("is_collect", flag("activity_focus", uid, "activity_id", a));
            o.addProperty("is_apply", flag("activity_applies", uid, "activity_id", a));
            o.add("head_pic", Db.array(heads));
            return o;
        });
        server.route("Home/Activity/applyActivityHandle", r -> {
            JsonObject user = r.user();
            String uid = Db.s(user, "user_id");
            JsonObject a = activity(r.str("activity_id"));
            refreshStatus(a);
            String id = Db.s(a, "activity_id");
            if (Shapes.related(db, "activity_applies", uid, "activity_id", id)) {
                throw ApiException.fail("您已报名");
            }
            if (Db.i(a, "_status") == 5 || db.millis() > parse(Db.s(a, "apply_end_date"), Long.MAX_VALUE)) {
                throw ApiException.fail("报名已截止");
            }
            if (db.where("activity_applies", "activity_id", id).size() >= Db.i(a, "apply_num")) {
                throw ApiException.fail("名额已满");
            }
            db.insert("activity_applies", "id", Db.obj("user_id", uid, "activity_id", id, "add_time", db.time(),
                    "is_check", 0));
            Accounts.message(db, uid, "活动报名成功", "您已成功报名「" + Db.s(a, "activity_name") + "」", 1, id, 104);
            return new StubServer.Reply("报名成功", id);
        });
        server.route("Home/Activity/activityFocusHandle", r -> {
            JsonObject a = activity(r.str("ac_id"));
            boolean on = Shapes.toggle(db, "activity_focus", r.userId(), "activity_id", Db.s(a, "activity_id"));
            a.addProperty("focus_num", Math.max(0, Db.i(a, "focus_num") + (on ? 1 : -1)));
            return new StubServer.Reply(on ? "关注成功" : "已取消关注", on ? "1" : "0");
        });
        server.route("Home/Activity/addShareHandle", r -> {
            r.user();
            JsonObject a = activity(r.str("activity_id"));
            a.addProperty("share_num", Db.i(a, "share_num") + 1);
            return new StubServer.Reply("分享成功", String.valueOf(Db.i(a, "share_num")));
        });
        // Staff write off a sign-up: id is the activity, user_id the one who signed up.
        server.route("Home/Activity/checkapplyActivity", r -> {
            JsonObject staff = r.user();
            if (Db.i(staff, "level") != 1) {
                throw ApiException.fail("您没有核销权限");
            }
            List<JsonObject> applies = db.where("activity_applies", "activity_id", r.str("id").trim(),
                    "user_id", r.str("user_id").trim());
            if (applies.isEmpty()) {
                throw ApiException.fail("该用户未报名此活动");
            }
            JsonObject ap = applies.get(0);
            if (Db.i(ap, "is_check") == 1) {
                throw ApiException.fail("已核销，请勿重复核销");
            }
            ap.addProperty("is_check", 1);
            ap.addProperty("check_time", db.time());
            ap.addProperty("_checked_by", Db.s(staff, "user_id"));
            return new StubServer.Reply("核销成功", null);
        });
    }

    private JsonObject activity(String id) {
        JsonObject a = db.find("activities", "activity_id", id.trim());
        if (a == null) {
            throw ApiException.fail("活动不存在");
        }
        return a;
    }

    /**
     * Sets the activity's status from its dates and the server clock: "_status" 1 signing up
     * before the start, 2 running, 5 ended; "activity_status" the text the lists show.
     */
    private void refreshStatus(JsonObject a) {
        long now = db.millis();
        long start = parse(Db.s(a, "activity_start_date"), 0);
        long end = parse(Db.s(a, "activity_end_date"), Long.MAX_VALUE);
        int status = now < start ? 1 : now <= end ? 2 : 5;
        a.addProperty("_status", status);
        a.addProperty("activity_status", status == 1 ? "报名中" : status == 2 ? "进行中" : "已结束");
    }

    // ---- shared by the community modules ---------------------------------------------------------

    /** The signed-in user's id when the request carries a valid token, else "". */
    static String optionalUser(StubServer server, Request r) {
        String id = server.userOfToken(r.token());
        return id == null ? "" : id;
    }

    /** 1 when the user's relation in table points at the record's field, else 0. */
    private int flag(String table, String uid, String field, JsonObject row) {
        return !uid.isEmpty() && Shapes.related(db, table, uid, field, Db.s(row, field)) ? 1 : 0;
    }

    /** Copies whole-number counters onto the answer (absent ones as 0). */
    static void counters(JsonObject out, JsonObject row, String... fields) {
        for (String f : fields) {
            out.addProperty(f, Db.i(row, f));
        }
    }

    /**
     * Records the user's like of the row (its idField) once and counts it in like_num; the app
     * counts every answered like, so a second like of the same row is refused.
     */
    static void likeOnce(Db db, String table, String uid, String idField, JsonObject row) {
        String id = Db.s(row, idField);
        if (Shapes.related(db, table, uid, idField, id)) {
            throw ApiException.fail("您已经点过赞了");
        }
        db.insert(table, "id", Db.obj("user_id", uid, idField, id, "add_time", db.time()));
        row.addProperty("like_num", Db.i(row, "like_num") + 1);
    }

    /** Puts the nickname and head_pic of the record's user_id (or the record's own) on the answer. */
    static void author(Db db, JsonObject row, JsonObject out) {
        JsonObject u = db.find("users", "user_id", Db.s(row, "user_id"));
        out.addProperty("nickname", u != null ? Db.s(u, "nickname") : Db.s(row, "nickname"));
        out.addProperty("head_pic", u != null ? Db.s(u, "head_pic") : Db.s(row, "head_pic"));
    }

    /**
     * A comment with a page (the "p" or "page" parameter) of its replies, as CommentDetail: the
     * text goes into both content and comment, since article and diary screens read one each.
     */
    static StubServer.Endpoint commentThread(Db db, String table, String idField, String param) {
        return r -> {
            JsonObject c = db.find(table, idField, r.str(param).trim());
            if (c == null) {
                throw ApiException.fail("评论不存在");
            }
            List<Object> replies = Shapes.views(Db.page(db.where(table, "pid", Db.s(c, idField)), r.page(), r.pageSize()),
                    x -> commentInfo(db, x));
            return Db.obj("comment_info", commentInfo(db, c), "reply_list", replies);
        };
    }

    private static JsonObject commentInfo(Db db, JsonObject c) {
        String text = c.has("comment") ? Db.s(c, "comment") : Db.s(c, "content");
        JsonObject o = Db.obj("content", text, "comment", text, "add_time", date(Db.s(c, "add_time")),
                "add_date", Db.format("yyyy-MM-dd").format(new Date(seconds(Db.s(c, "add_time")) * 1000)));
        author(db, c, o);
        return o;
    }

    /** Epoch seconds (as text) as "yyyy-MM-dd HH:mm". */
    static String date(String epochSeconds) {
        return Db.format("yyyy-MM-dd HH:mm").format(new Date(seconds(epochSeconds) * 1000));
    }

    static long seconds(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A "yyyy-MM-dd[ HH:mm[:ss]]" date in milliseconds, or def when blank or unreadable. */
    static long parse(String text, long def) {
        String t = text.trim();
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-M-d", "yyyy年MM月dd日"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
                f.setTimeZone(Db.ZONE);
                f.setLenient(false);
                return f.parse(t).getTime();
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return def;
    }
}
