// Stands in for the app's backend: user accounts, balances and logs shared by all endpoints (see StubServer).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Users ("users", the LoginData fields plus the server's own "_password" and "_pay_password"
 * hashes), their brushing profiles ("sub_users"), and what changes a balance: money with its bill
 * ("bills"), coins with their log ("coin_logs"), points, system messages ("messages") and the coin
 * tasks done per day ("task_done").
 */
public final class Accounts {

    private Accounts() {
    }

    /** Creates the user with the phone as account name, and the primary brushing profile. */
    public static JsonObject create(StubServer server, String mobile, String password, String nickname, String headPic,
                                    String inviterCode) {
        Db db = server.db();
        String nick = nickname == null || nickname.isEmpty()
                ? "用户" + mobile.substring(Math.max(0, mobile.length() - 4)) : nickname;
        JsonObject user = Db.obj(
                "username", mobile, "mobile", mobile, "nickname", nick, "head_pic", headPic == null ? "" : headPic,
                "openid", "", "qq", "", "sina", "",
                "user_money", "0.00", "on_distribut_money", "0.00", "distribut_money", "0.00", "xidebi", "0",
                "pay_points", "0", "sfz_validated", 0, "is_distribution", 0, "invite_qrcode", "",
                "level", isStaff(server, mobile) ? 1 : 0, "ali_validated", 0, "is_apply_seller", 0,
                "_password", hash(password), "_pay_password", "", "_reg_time", db.time(), "_last_login", 0,
                "_inviter_id", "");
        db.insert("users", "user_id", user);
        user.addProperty("inviter_code", String.valueOf(100000 + Db.i(user, "user_id")));
        if (inviterCode != null && !inviterCode.trim().isEmpty()) {
            JsonObject inviter = db.find("users", "inviter_code", inviterCode.trim());
            if (inviter != null) {
                user.addProperty("_inviter_id", Db.s(inviter, "user_id"));
                awardTask(server, inviter, 8);
            }
        }
        db.insert("sub_users", "id", Db.obj(
                "user_id", Db.s(user, "user_id"), "head_pic", Db.s(user, "head_pic"), "nickname", nick, "username", mobile,
                "sex", "", "mac", "", "type", "", "color", "", "add_time", db.time(), "replace_time", 0L,
                "mode", 1, "model", 0, "strength", 0, "protect", 0, "time", 120, "is_primary", 1,
                "selectedAccount", false, "toothbrush_type", "", "habits", "", "whitening", 0, "birthday", "",
                "brush_jf", 0, "tooth_type", ""));
        return user;
    }

    private static boolean isStaff(StubServer server, String mobile) {
        JsonElement staff = server.setting("staff_mobiles");
        if (staff != null && staff.isJsonArray()) {
            for (JsonElement m : staff.getAsJsonArray()) {
                if (m.getAsString().equals(mobile)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static JsonObject byMobile(Db db, String mobile) {
        return mobile == null || mobile.trim().isEmpty() ? null : db.find("users", "mobile", mobile.trim());
    }

    public static String hash(String password) {
        return StubServer.sha256("stub-salt:" + password);
    }

    public static boolean passwordMatches(JsonObject user, String password) {
        return Db.s(user, "_password").equals(hash(password));
    }

    /** Signs the user in: a new token, the login time, and the LoginData answer. */
    public static JsonObject login(StubServer server, JsonObject user) {
        user.addProperty("_last_login", server.db().time());
        return loginData(server.db(), user, server.issueToken(Db.s(user, "user_id")));
    }

    /** The LoginData of the user, with the token, the invitation QR code and the brushing profiles. */
    public static JsonObject loginData(Db db, JsonObject user, String token) {
        JsonObject data = user.deepCopy();
        data.addProperty("token", token);
        data.addProperty("pay_password", Db.s(user, "_pay_password").isEmpty() ? "" : "******");
        data.addProperty("invite_qrcode", OrderEndpoints.qrcodePath("type", 5, "id", Db.s(user, "user_id")));
        data.add("sub_user", StubServer.GSON.toJsonTree(db.where("sub_users", "user_id", Db.s(user, "user_id"))));
        return data;
    }

    /** Refuses unless the pay password is set and matches. */
    public static void checkPayPassword(JsonObject user, String payPassword) {
        if (Db.s(user, "_pay_password").isEmpty()) {
            throw ApiException.fail("请先设置支付密码");
        }
        if (!Db.s(user, "_pay_password").equals(hash(payPassword))) {
            throw ApiException.fail("支付密码错误");
        }
    }

    /**
     * Changes the balance by delta and writes the bill entry; refuses a change that would leave it
     * below zero. way names how the money moved (e.g. "余额支付", "提现").
     */
    public static void changeMoney(Db db, JsonObject user, BigDecimal delta, String description, String way) {
        BigDecimal balance = Db.money(user, "user_money");
        BigDecimal after = (balance == null ? BigDecimal.ZERO : balance).add(delta);
        if (after.signum() < 0) {
            throw ApiException.fail("余额不足");
        }
        user.addProperty("user_money", Db.money(after));
        boolean income = delta.signum() >= 0;
        db.insert("bills", "log_id", Db.obj("user_id", Db.s(user, "user_id"), "description", description,
                "money", (income ? "+" : "-") + Db.money(delta.abs()), "add_date", db.now(),
                "style", income ? "收入" : "支出", "type", way, "_kind", income ? 2 : 1));
    }

    /** Changes the coin (xidebi) balance and logs it; refuses going below zero. */
    public static void changeCoins(Db db, JsonObject user, int delta, String desc) {
        int after = Db.i(user, "xidebi") + delta;
        if (after < 0) {
            throw ApiException.fail("喜得币不足");
        }
        user.addProperty("xidebi", String.valueOf(after));
        db.insert("coin_logs", "log_id", Db.obj("user_id", Db.s(user, "user_id"), "change_time", db.now(),
                "xidebi", String.valueOf(delta), "desc", desc));
    }

    /** Changes the points (pay_points) balance; refuses going below zero. */
    public static void changePoints(JsonObject user, int delta) {
        int after = Db.i(user, "pay_points") + delta;
        if (after < 0) {
            throw ApiException.fail("积分不足");
        }
        user.addProperty("pay_points", String.valueOf(after));
    }

    /** Adds a system message for the user ("0" = everyone). */
    public static void message(Db db, String userId, String title, String introduce, int messageType, String value,
                               int jumpType) {
        db.insert("messages", "message_id", Db.obj("user_id", userId, "title", title, "image_url", "",
                "introduce", introduce, "type", 1, "message_type", messageType, "add_time", db.now(),
                "value", value, "jump_type", jumpType));
    }

    /** True when the user did the coin task today. */
    public static boolean didTask(Db db, String userId, int taskId) {
        return !db.where("task_done", "user_id", userId, "task_id", taskId, "date", db.today()).isEmpty();
    }

    /**
     * Marks the coin task (seed table "coin_tasks") done today and pays its coins, once a day;
     * false when it was done already or doesn't exist.
     */
    public static boolean awardTask(StubServer server, JsonObject user, int taskId) {
        Db db = server.db();
        String uid = Db.s(user, "user_id");
        JsonObject task = db.find("coin_tasks", "id", taskId);
        if (task == null || didTask(db, uid, taskId)) {
            return false;
        }
        db.insert("task_done", "id", Db.obj("user_id", uid, "task_id", taskId, "date", db.today()));
        changeCoins(db, user, Db.i(task, "xidebi"), Db.s(task, "renwu_name"));
        return true;
    }

    /** The users (records) whose _inviter_id is the user. */
    public static List<JsonObject> invitees(Db db, String userId) {
        return new ArrayList<>(db.where("users", "_inviter_id", userId));
    }
}
