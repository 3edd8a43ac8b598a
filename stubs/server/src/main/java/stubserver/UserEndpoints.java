// Stands in for the app's backend: the paths of the app's UserApi (accounts, profile, wallet,
// addresses, follows, diaries, coins and tasks, invitations, distribution, merchant, messages,
// feedback, version, uploads). See StubServer.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * SMS code purposes (the app's "type"): 1 registration, 2 SMS login, 3 password reset, 4 binding a
 * third-party login, 5 pay password. Third-party types: 1 WeChat (openid), 2 Sina, 3 QQ.
 */
public class UserEndpoints {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern PASSWORD = Pattern.compile(".{6,20}");
    private static final Pattern PAY_PASSWORD = Pattern.compile("\\d{6}");
    private static final Pattern CARD = Pattern.compile("\\d{12,19}");

    private final StubServer server;
    private final Db db;

    public UserEndpoints(StubServer server) {
        this.server = server;
        this.db = server.db();
        accounts();
        profile();
        wallet();
        addressesAndFollows();
        diariesAndReports();
        coinsAndTasks();
        distributionAndMerchant();
        messagesAndMisc();
    }

    // ---- registration and login ------------------------------------------------------------------

    private void accounts() {
        server.route("Home/Lmobile/sendmes", r -> {
            String mobile = mobile(r, "mobile");
            int type = r.integer("type", 1);
            boolean registered = Accounts.byMobile(db, mobile) != null;
            if (type == 1 && registered) {
                throw ApiException.fail("该手机号已注册");
            }
            if ((type == 2 || type == 3 || type == 5) && !registered) {
                throw ApiException.fail("该手机号未注册");
            }
            server.newCode(mobile, type);
            return new StubServer.Reply("验证码已发送", null);
        });
        server.route("Home/User/checkMobileCode", r -> {
            if (!server.checkCode(mobile(r, "mobile"), r.integer("type", 1), r.str("code"), false)) {
                throw ApiException.fail("验证码错误");
            }
            return new StubServer.Reply("验证成功", null);
        });
        server.route("Home/User/checkmobile_is_reg", r -> {
            if (Accounts.byMobile(db, mobile(r, "username")) != null) {
                throw ApiException.fail("该手机号已注册");
            }
            return new StubServer.Reply("该手机号可以注册", null);
        });
        server.route("Home/User/user_reg", r -> {
            String mobile = mobile(r, "username");
            String password = password(r, "password", "password2");
            if (Accounts.byMobile(db, mobile) != null) {
                throw ApiException.fail("该手机号已注册");
            }
            if (!server.checkCode(mobile, 1, r.str("mes_code"), true)) {
                throw ApiException.fail("验证码错误");
            }
            String invite = r.str("nivater_code").trim();
            if (!invite.isEmpty() && db.find("users", "inviter_code", invite) == null) {
                throw ApiException.fail("邀请码不存在");
            }
            Accounts.create(server, mobile, password, "", "", invite);
            return new StubServer.Reply("注册成功", null);
        });
        server.route("Home/User/username_login", r -> {
            JsonObject user = Accounts.byMobile(db, r.required("username", "请输入账号"));
            if (user == null) {
                user = db.find("users", "username", r.str("username").trim());
            }
            if (user == null) {
                throw ApiException.fail("账号不存在");
            }
            if (!Accounts.passwordMatches(user, r.str("password"))) {
                throw ApiException.fail("密码错误");
            }
            return new StubServer.Reply("登录成功", Accounts.login(server, user));
        });
        server.route("Home/User/mobileLogin", r -> {
            String mobile = mobile(r, "mobile");
            JsonObject user = Accounts.byMobile(db, mobile);
            if (user == null) {
                throw ApiException.fail("该手机号未注册");
            }
            if (!server.checkCode(mobile, 2, r.str("code"), true)) {
                throw ApiException.fail("验证码错误");
            }
            return new StubServer.Reply("登录成功", Accounts.login(server, user));
        });
        server.route("Home/User/update_pwd", r -> {
            String mobile = mobile(r, "mobile");
            String password = password(r, "new_password", "conf_password");
            JsonObject user = Accounts.byMobile(db, mobile);
            if (user == null) {
                throw ApiException.fail("该手机号未注册");
            }
            if (!server.checkCode(mobile, 3, r.str("mes_code"), true)) {
                throw ApiException.fail("验证码错误");
            }
            user.addProperty("_password", Accounts.hash(password));
            return new StubServer.Reply("密码修改成功", null);
        });
        server.route("Home/User/otherLogin", r -> {
            String field = oauthField(r.str("type"));
            String oauth = r.required("oauth", "授权失败");
            JsonObject user = db.find("users", field, oauth);
            if (user == null) {
                // type 1: not bound yet, the app goes on to bind a phone number
                return Db.obj("type", 1, "user_id", "", "userinfo", null);
            }
            return Db.obj("type", 2, "user_id", Db.s(user, "user_id"), "userinfo", Accounts.login(server, user));
        });
        server.route("Home/User/bindMobile", r -> {
            String mobile = mobile(r, "mobile");
            String field = oauthField(r.str("type"));
            String oauth = r.required("oauth", "授权失败");
            if (!server.checkCode(mobile, 4, r.str("code"), true)) {
                throw ApiException.fail("验证码错误");
            }
            JsonObject owner = db.find("users", field, oauth);
            JsonObject user = Accounts.byMobile(db, mobile);
            if (owner != null && owner != user) {
                throw ApiException.fail("该账号已绑定其他手机号");
            }
            if (user == null) {
                user = Accounts.create(server, mobile, r.str("password"), r.str("nickname"), r.str("head_pic"),
                        r.str("invite_code"));
            } else if (!Db.s(user, field).isEmpty() && !Db.s(user, field).equals(oauth)) {
                throw ApiException.fail("该手机号已绑定其他账号");
            }
            user.addProperty(field, oauth);
            return new StubServer.Reply("绑定成功", Accounts.login(server, user));
        });
        server.route("Home/UserCenter/bindOtherAccount", r -> {
            JsonObject user = r.user();
            String field = oauthField(r.str("type"));
            String oauth = r.required("oauth", "授权失败");
            JsonObject owner = db.find("users", field, oauth);
            if (owner != null && owner != user) {
                throw ApiException.fail("该账号已绑定其他用户");
            }
            user.addProperty(field, oauth);
            return new StubServer.Reply("绑定成功", "绑定成功");
        });
        server.route("Home/User/loginout", r -> {
            r.user();
            server.revokeToken(r.token());
            return new StubServer.Reply("已退出登录", null);
        });
        // One-click login (JVerification): its token can't be verified here, so it is refused.
        server.route("Home/JgLogin/user", r -> {
            throw ApiException.fail("一键登录不可用，请使用其他方式登录");
        });
    }

    private static String mobile(Request r, String param) {
        String mobile = r.str(param).trim();
        if (!MOBILE.matcher(mobile).matches()) {
            throw ApiException.fail("请输入正确的手机号");
        }
        return mobile;
    }

    private static String password(Request r, String param, String again) {
        String password = r.str(param);
        if (!PASSWORD.matcher(password).matches()) {
            throw ApiException.fail("密码长度为6-20位");
        }
        if (!password.equals(r.str(again))) {
            throw ApiException.fail("两次输入的密码不一致");
        }
        return password;
    }

    private static String oauthField(String type) {
        switch (type.trim()) {
            case "1":
                return "openid";
            case "2":
                return "sina";
            case "3":
                return "qq";
            default:
                throw ApiException.fail("不支持的登录方式");
        }
    }

    // ---- profile ---------------------------------------------------------------------------------

    private void profile() {
        server.route("Home/UserCenter/getUserInfo", r -> Accounts.loginData(db, r.user(), r.token()));
        server.route("Home/User/user_UP_nickname", r -> {
            JsonObject user = r.user();
            String nickname = r.required("nickname", "请输入昵称");
            if (nickname.length() > 16) {
                throw ApiException.fail("昵称不能超过16个字");
            }
            user.addProperty("nickname", nickname);
            return new StubServer.Reply("修改成功", null);
        });
        server.route("Home/UserCenter/updateHeadpic", r -> {
            JsonObject user = r.user();
            user.addProperty("head_pic", r.required("head_pic_url", "请选择头像"));
            return new StubServer.Reply("修改成功", null);
        });
        server.route("Home/UserCenter/realName", r -> {
            JsonObject user = r.user();
            String name = r.required("name", "请输入真实姓名");
            String idcard = r.str("idcard").trim().toUpperCase(Locale.ROOT);
            if (!validIdCard(idcard)) {
                throw ApiException.fail("身份证号码不正确");
            }
            user.addProperty("sfz_validated", 1);
            user.addProperty("_real_name", name);
            user.addProperty("_idcard", idcard);
            return new StubServer.Reply("认证成功", null);
        });
        server.route("Home/UserCenter/getQiniuToken", r -> {
            r.user();
            return Db.obj("upToken", server.newUploadToken(), "path", r.host() + "/uploads");
        });
        server.route("home/user_account/search", r -> {
            String uid = r.userId();
            String keyword = r.required("keyword", "请输入搜索内容").toLowerCase(Locale.ROOT);
            List<Object> out = new ArrayList<>();
            for (JsonObject u : db.table("users")) {
                if (!Db.s(u, "user_id").equals(uid) && (Db.s(u, "nickname").toLowerCase(Locale.ROOT).contains(keyword)
                        || Db.s(u, "mobile").contains(keyword))) {
                    out.add(userData(u));
                }
            }
            return out;
        });
        server.route("home/user_account/lastLogin", r -> {
            String uid = r.userId();
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : db.table("users")) {
                if (!Db.s(u, "user_id").equals(uid) && Db.i(u, "_last_login") > 0) {
                    users.add(u);
                }
            }
            users.sort(Comparator.comparingLong((JsonObject u) -> Long.parseLong(Db.s(u, "_last_login"))).reversed());
            return Shapes.views(Db.page(users, r.page(), r.pageSize()), UserEndpoints::userData);
        });
        server.route("home/user_account/pk", r -> {
            JsonObject me = r.user();
            JsonObject other = db.find("users", "user_id", r.required("user_id", "请选择对手"));
            if (other == null || other == me) {
                throw ApiException.fail("用户不存在");
            }
            String today = db.today();
            float mine = brushTotal(Db.s(me, "user_id"), today);
            float theirs = brushTotal(Db.s(other, "user_id"), today);
            boolean first = db.where("pk_logs", "user_id", Db.s(me, "user_id"), "date", today).isEmpty();
            JsonElement winSetting = server.setting("pk_win_jf");
            int win = mine > theirs && first && winSetting != null ? winSetting.getAsInt() : 0;
            db.insert("pk_logs", "id", Db.obj("user_id", Db.s(me, "user_id"), "pk_user_id", Db.s(other, "user_id"),
                    "date", today, "win_jf", win));
            if (win > 0) {
                Accounts.changePoints(me, win);
            }
            return Db.obj("my_total_today", mine, "pk_nickname", Db.s(other, "nickname"),
                    "pk_head_pic", Db.s(other, "head_pic"), "pk_total_today", theirs, "pk_win_jf", win,
                    "is_first_blood_today", first);
        });
    }

    /** The sum of the user's brushing points of the day (table "brushings": user_id, date, points). */
    private float brushTotal(String userId, String date) {
        float total = 0;
        for (JsonObject b : db.where("brushings", "user_id", userId, "date", date)) {
            total += Float.parseFloat(Db.s(b, "points").isEmpty() ? "0" : Db.s(b, "points"));
        }
        return total;
    }

    static JsonObject userData(JsonObject u) {
        String nick = Db.s(u, "nickname");
        char c = nick.isEmpty() ? '#' : Character.toUpperCase(nick.charAt(0));
        return Db.obj("user_id", Db.s(u, "user_id"), "head_pic", Db.s(u, "head_pic"), "nickname", nick,
                "username", Db.s(u, "username"), "mobile", Db.s(u, "mobile"),
                "pinyin", c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#");
    }

    /** An 18-character mainland ID number with a correct check character. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return checks.charAt(sum % 11) == id.charAt(17);
    }

    // ---- wallet ----------------------------------------------------------------------------------

    private void wallet() {
        server.route("Home/UserCenter/setPayCode", r -> {
            JsonObject user = r.user();
            String pay = r.str("pay_password");
            if (!PAY_PASSWORD.matcher(pay).matches()) {
                throw ApiException.fail("支付密码为6位数字");
            }
            if (!server.checkCode(Db.s(user, "mobile"), 5, r.str("ver_code"), true)) {
                throw ApiException.fail("验证码错误");
            }
            user.addProperty("_pay_password", Accounts.hash(pay));
            return new StubServer.Reply("支付密码设置成功", null);
        });
        server.route("Home/User/user_zhifubao", r -> {
            JsonObject user = r.user();
            String name = r.required("truename", "请输入真实姓名");
            String account = r.required("idcard", "请输入支付宝账号");
            user.addProperty("ali_validated", 1);
            user.addProperty("_ali_name", name);
            user.addProperty("_ali_account", account);
            return new StubServer.Reply("绑定成功", null);
        });
        server.route("Home/UserCenter/user_bankcard", r -> {
            String uid = r.userId();
            String name = r.required("truename", "请输入持卡人姓名");
            String bank = r.required("bnak_name", "请输入开户银行");
            String number = r.str("bank_numb").replace(" ", "");
            String address = r.required("bank_address", "请输入开户行地址");
            if (!CARD.matcher(number).matches()) {
                throw ApiException.fail("银行卡号不正确");
            }
            JsonObject card = "2".equals(r.str("type")) ? Shapes.own(r, "bank_cards", "car_id", "car_id") : new JsonObject();
            card.addProperty("user_id", uid);
            card.addProperty("truename", name);
            card.addProperty("bnak_name", bank);
            card.addProperty("bank_numb", number);
            card.addProperty("n_bank_number", "**** **** **** " + number.substring(number.length() - 4));
            card.addProperty("bank_address", address);
            if (!card.has("car_id")) {
                db.insert("bank_cards", "car_id", card);
                return new StubServer.Reply("添加成功", null);
            }
            return new StubServer.Reply("修改成功", null);
        });
        server.route("Home/UserCenter/getUserBankList", r -> Shapes.views(
                db.where("bank_cards", "user_id", r.userId()),
                c -> Db.pick(c, "car_id", "bnak_name", "n_bank_number", "truename", "bank_numb", "bank_address")));
        server.route("Home/UserCenter/user_deposit_post", r -> {
            JsonObject user = r.user();
            JsonObject card = Shapes.own(r, "bank_cards", "car_id", "car_id");
            return withdraw(user, r.str("deposit_money"), 1, Db.s(card, "truename"), Db.s(card, "bnak_name"),
                    Db.s(card, "bank_numb"));
        });
        server.route("home/withdrawOnline/apply", r -> {
            JsonObject user = r.user();
            String type = r.str("type");
            if ("alipay".equals(type)) {
                if (Db.i(user, "ali_validated") != 1) {
                    throw ApiException.fail("请先绑定支付宝账号");
                }
                return withdraw(user, r.str("money"), 2, Db.s(user, "_ali_name"), "支付宝", Db.s(user, "_ali_account"));
            }
            if ("wxpay".equals(type)) {
                if (Db.s(user, "openid").isEmpty()) {
                    throw ApiException.fail("请先绑定微信");
                }
                return withdraw(user, r.str("money"), 3, Db.s(user, "nickname"), "微信", "");
            }
            throw ApiException.fail("不支持的提现方式");
        });
        server.route("Home/UserCenter/getuserAccountLog", r -> {
            String uid = r.userId();
            return Shapes.views(Db.page(Shapes.newestFirst(db.where("bills", "user_id", uid, "_kind", r.integer("type", 1))),
                    r.page(), r.pageSize()), b -> Db.pick(b, "log_id", "description", "money", "add_date"));
        });
        server.route("Home/UserCenter/getLogInfo", Shapes.ownDetail("bills", "log_id", "log_id",
                b -> Db.pick(b, "description", "money", "style", "type", "add_date")));
        server.route("Home/UserCenter/getdepositList", r -> {
            String uid = r.userId();
            return Shapes.views(Db.page(Shapes.newestFirst(db.where("withdrawals", "user_id", uid,
                    "deposit_check", r.integer("type", 1))), r.page(), r.pageSize()),
                    w -> Db.pick(w, "de_id", "deposit_money", "add_time", "type", "check_time", "deposit_check",
                            "status", "add_date"));
        });
        server.route("Home/UserCenter/getDepositInfo", Shapes.ownDetail("withdrawals", "de_id", "de_id",
                w -> Db.pick(w, "de_id", "username", "deposit_money", "bank_name", "bank_numb", "add_time", "check_time",
                        "serial_number", "deposit_check", "status", "add_date", "check_date", "send_date", "type")));
    }

    /** Takes the amount off the balance at once and records the request, to be checked later. */
    private StubServer.Reply withdraw(JsonObject user, String amountText, int type, String name, String bank, String number) {
        BigDecimal amount = Db.money(amountText);
        if (amount == null || amount.signum() <= 0) {
            throw ApiException.fail("请输入正确的提现金额");
        }
        BigDecimal balance = Db.money(user, "user_money");
        if (balance == null || amount.compareTo(balance) > 0) {
            throw ApiException.fail("提现金额超出可提现余额");
        }
        Accounts.changeMoney(db, user, amount.negate(), "提现申请", bank + "提现");
        JsonObject w = db.insert("withdrawals", "de_id", Db.obj("user_id", Db.s(user, "user_id"), "username", name,
                "deposit_money", Db.money(amount), "bank_name", bank, "bank_numb", number,
                "add_time", String.valueOf(db.time()), "check_time", "", "serial_number", "", "deposit_check", 1,
                "status", "审核中", "add_date", db.now(), "check_date", "", "send_date", "", "type", type));
        Accounts.message(db, Db.s(user, "user_id"), "提现申请已提交", "您申请提现" + Db.money(amount) + "元，正在审核中", 1,
                Db.s(w, "de_id"), 105);
        return new StubServer.Reply("提现申请已提交", null);
    }

    // ---- addresses, follows and collections ------------------------------------------------------

    private void addressesAndFollows() {
        server.route("Home/Region/get_all_json", r -> db.table("regions"));
        server.route("Home/User/address_list", r -> Shapes.views(db.where("addresses", "user_id", r.userId()),
                a -> Db.pick(a, "address_id", "user_id", "username", "mobile", "province_id", "city_id", "area_id",
                        "address", "add_ress_str", "is_default")));
        server.route("Home/User/addressAdd", r -> {
            String uid = r.userId();
            String name = r.required("username", "请输入收货人");
            String mobile = mobile(r, "mobile");
            String address = r.required("address", "请输入详细地址");
            String regionText = regionText(r.str("province_id"), r.str("city_id"), r.str("area_id"));
            if (regionText == null) {
                throw ApiException.fail("请选择所在地区");
            }
            boolean edit = "2".equals(r.str("type"));
            JsonObject a = edit ? Shapes.own(r, "addresses", "address_id", "address_id") : new JsonObject();
            List<JsonObject> mine = db.where("addresses", "user_id", uid);
            boolean isDefault = "1".equals(r.str("is_default")) || mine.isEmpty() || mine.size() == 1 && edit;
            if (isDefault) {
                for (JsonObject other : mine) {
                    other.addProperty("is_default", 0);
                }
            }
            a.addProperty("user_id", uid);
            a.addProperty("username", name);
            a.addProperty("mobile", mobile);
            a.addProperty("province_id", r.str("province_id"));
            a.addProperty("city_id", r.str("city_id"));
            a.addProperty("area_id", r.str("area_id"));
            a.addProperty("address", address);
            a.addProperty("add_ress_str", regionText);
            a.addProperty("is_default", isDefault ? 1 : 0);
            if (!edit) {
                db.insert("addresses", "address_id", a);
            }
            return new StubServer.Reply(edit ? "修改成功" : "添加成功", null);
        });
        server.route("Home/User/address_del", r -> {
            JsonObject a = Shapes.own(r, "addresses", "address_id", "id");
            db.delete("addresses", a);
            List<JsonObject> rest = db.where("addresses", "user_id", Db.s(a, "user_id"));
            if (Db.i(a, "is_default") == 1 && !rest.isEmpty()) {
                rest.get(0).addProperty("is_default", 1);
            }
            return new StubServer.Reply("删除成功", null);
        });
        server.route("Home/User/user_follow_user_list", r -> {
            String uid = r.userId();
            boolean fans = "2".equals(r.str("type"));
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject rel : Shapes.newestFirst(db.where("follows_user", fans ? "focus_user_id" : "user_id", uid))) {
                JsonObject u = db.find("users", "user_id", Db.s(rel, fans ? "user_id" : "focus_user_id"));
                if (u != null) {
                    users.add(u);
                }
            }
            return Shapes.views(Db.page(users, r.page(), r.pageSize()), u -> Db.obj("user_id", Db.s(u, "user_id"),
                    "username", Db.s(u, "username"), "nickname", Db.s(u, "nickname"), "head_pic", Db.s(u, "head_pic"),
                    "publish_diary_num", String.valueOf(db.where("diaries", "user_id", Db.s(u, "user_id"), "is_private", 0).size())));
        });
        server.route("Home/User/getUserFocusDoctor", Shapes.relatedList("follows_doctor", "doctor_id", "doctors", "doctor_id",
                d -> {
                    JsonObject o = Db.floats(Db.pick(d, "doctor_id", "cate_id", "nickname", "image", "score", "price", "title",
                            "level"), "score");
                    o.add("label_id", Db.array(Db.list(d, "label_id")));
                    o.addProperty("is_follow", 1);
                    return o;
                }));
        server.route("Home/User/user_follow_diary_list", Shapes.relatedList("collects_diary", "diary_id", "diaries", "diary_id",
                d -> {
                    JsonObject author = db.find("users", "user_id", Db.s(d, "user_id"));
                    JsonObject o = Db.pick(d, "diary_id", "content", "add_date", "publish_type");
                    // seeded diaries name their author themselves
                    o.addProperty("head_pic", Db.s(author == null ? d : author, "head_pic"));
                    o.addProperty("nickname", Db.s(author == null ? d : author, "nickname"));
                    o.add("image", Db.array(Db.list(d, "image")));
                    return o;
                }));
        server.route("Home/User/user_follow_news_list", Shapes.relatedList("collects_article", "article_id", "articles",
                "article_id", a -> {
                    JsonObject o = Db.ints(Db.pick(a, "article_id", "title", "publish_time", "read_num", "is_video", "add_date"),
                            "is_video");
                    o.addProperty("image", first(a, "image"));
                    // the list shows the short description ("detail" of an article is its body)
                    o.addProperty("detail", Db.s(a, a.has("description") ? "description" : "detail"));
                    return o;
                }));
        server.route("Home/User/user_follow_goods_list", Shapes.relatedList("collects_goods", "goods_id", "goods", "goods_id",
                g -> {
                    JsonObject o = Db.ints(Db.pick(g, "goods_id", "goods_name", "goods_price", "is_zy", "goods_xdb"),
                            "is_zy", "goods_xdb");
                    o.addProperty("image", first(g, "image"));
                    o.addProperty("seller_name", Db.s(db.find("stores", "seller_id", Db.s(g, "seller_id")), "seller_name"));
                    return o;
                }));
        server.route("Home/UserCenter/getFocusUserDairy", r -> {
            r.user();
            String focus = r.required("focus_user_id", "用户不存在");
            JsonObject author = db.find("users", "user_id", focus);
            if (author == null) {
                throw ApiException.fail("用户不存在");
            }
            return Shapes.views(Db.page(Shapes.newestFirst(db.where("diaries", "user_id", focus, "is_private", 0)),
                    r.page(), r.pageSize()), d -> {
                JsonObject o = Db.pick(d, "diary_id", "user_id", "goods_name", "content", "read_num", "like_num",
                        "comment_num", "share_num", "collect_num", "add_date");
                o.add("image", Db.array(Db.list(d, "image")));
                o.addProperty("head_pic", Db.s(author, "head_pic"));
                o.addProperty("nickname", Db.s(author, "nickname"));
                return o;
            });
        });
    }

    /** "Province City District" of the ids in the seed's region tree, or null when they don't match. */
    private String regionText(String provinceId, String cityId, String areaId) {
        for (JsonObject p : db.table("regions")) {
            if (!Db.s(p, "id").equals(provinceId)) {
                continue;
            }
            for (JsonElement c : p.getAsJsonArray("child")) {
                if (!Db.s(c.getAsJsonObject(), "id").equals(cityId)) {
                    continue;
                }
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("child")) {
                    if (Db.s(a.getAsJsonObject(), "id").equals(areaId)) {
                        return Db.s(p, "name") + " " + Db.s(c.getAsJsonObject(), "name") + " "
                                + Db.s(a.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return null;
    }

    /** The first of a list field (or the field itself when it is text). */
    static String first(JsonObject row, String field) {
        List<String> items = Db.list(row, field);
        return items.isEmpty() ? "" : items.get(0);
    }

    // ---- diaries, product reviews, check packages and reports ------------------------------------

    private void diariesAndReports() {
        server.route("Home/UserCenter/diarySubmit", r -> {
            JsonObject user = r.user();
            String content = r.required("content", "请输入日记内容");
            createDiary(user, content, Db.list(Db.obj("i", r.str("diary_image")), "i"), r.integer("is_private", 0) == 1 ? 1 : 0,
                    "1", "", "");
            Accounts.awardTask(server, user, 4);
            return new StubServer.Reply("发布成功", null);
        });
        server.route("Home/User/user_diary_list", r -> {
            String uid = r.userId();
            List<JsonObject> page = Db.page(Shapes.newestFirst(db.where("diaries", "user_id", uid)), r.page(), r.pageSize());
            Map<String, List<Object>> byDay = new LinkedHashMap<>();
            for (JsonObject d : page) {
                String day = Db.s(d, "add_date").length() >= 10 ? Db.s(d, "add_date").substring(0, 10) : Db.s(d, "add_date");
                List<Object> items = byDay.get(day);
                if (items == null) {
                    items = new ArrayList<>();
                    byDay.put(day, items);
                }
                String img = first(d, "image");
                JsonObject o = Db.ints(Db.pick(d, "diary_id", "content", "read_num", "like_num", "is_private", "comment_num"),
                        "read_num", "like_num", "is_private", "comment_num");
                o.addProperty("img", img.isEmpty() ? null : img);
                items.add(o);
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byDay.entrySet()) {
                out.add(Db.obj("time", e.getKey(), "data", e.getValue()));
            }
            return out;
        });
        server.route("Home/User/user_diary_del", Shapes.ownDelete("diaries", "diary_id", "diary_id", "删除成功"));
        server.route("Home/UserCenter/getZhongcaoList", r -> {
            String uid = r.userId();
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject g : Shapes.newestFirst(db.where("order_goods", "user_id", uid))) {
                if (Db.i(g, "is_zhongcao") != 1 && "true".equals(Db.s(g, "_paid"))) {
                    open.add(g);
                }
            }
            return Shapes.views(Db.page(open, r.page(), r.pageSize()),
                    g -> Db.pick(g, "rec_id", "goods_image", "goods_name", "sale_price", "goods_id"));
        });
        server.route("Home/User/getCommentInfo", r -> {
            r.user();
            JsonObject g = db.find("goods", "goods_id", r.str("goods_id"));
            if (g == null) {
                throw ApiException.fail("商品不存在");
            }
            JsonObject o = Db.pick(g, "goods_name");
            o.addProperty("image", first(g, "image"));
            o.add("banner_image", Db.array(Db.list(g, "banner_image")));
            return o;
        });
        server.route("Home/User/commentSubmit", r -> {
            JsonObject user = r.user();
            JsonObject rec = Shapes.own(r, "order_goods", "rec_id", "rec_id");
            if (Db.i(rec, "is_zhongcao") == 1) {
                throw ApiException.fail("该商品已种草");
            }
            String content = r.required("content", "请输入种草内容");
            rec.addProperty("is_zhongcao", 1);
            createDiary(user, content, Db.list(Db.obj("i", r.str("post_image")), "i"), 0, "2", Db.s(rec, "goods_id"),
                    Db.s(rec, "goods_name"));
            return new StubServer.Reply("发布成功", null);
        });
        server.route("Home/User/user_general_list", r -> {
            String uid = r.userId();
            List<JsonObject> mine = db.where("general_checks", "user_id", uid);
            mine.removeIf(c -> !IndexEndpoints.inArea(c, r.str("hospital_area_id").trim()));
            return Shapes.views(Db.page(Shapes.newestFirst(mine), r.page(), r.pageSize()), UserEndpoints::generalCheck);
        });
        server.route("Home/User/user_general_info", r -> {
            JsonObject me = r.user();
            JsonObject c = db.find("general_checks", "gs_id", r.str("gs_id"));
            // staff (level 1) read any package to write off a use
            if (c == null || !Db.s(c, "user_id").equals(Db.s(me, "user_id")) && Db.i(me, "level") != 1) {
                throw ApiException.fail("记录不存在");
            }
            return generalCheck(c);
        });
        server.route("Home/UserCenter/getCensusQrcode", r -> {
            JsonObject c = Shapes.own(r, "general_checks", "gs_id", "gs_id");
            if (Db.i(c, "gs_num") <= 0) {
                throw ApiException.fail("该套餐已用完");
            }
            return OrderEndpoints.qrcode(r, "type", 4, "id", Db.s(c, "gs_id"), "user_id", Db.s(c, "user_id"));
        });
        server.route("Home/User/mytalk_list", Shapes.ownList("reports", UserEndpoints::report));
        server.route("Home/User/mytalk_post", r -> {
            String uid = r.userId();
            db.insert("reports", "id", reportFields(r, new JsonObject(), uid));
            return new StubServer.Reply("提交成功", null);
        });
        server.route("Home/UserCenter/editReportHandle", r -> {
            JsonObject rep = Shapes.own(r, "reports", "id", "talk_id");
            reportFields(r, rep, Db.s(rep, "user_id"));
            return new StubServer.Reply("修改成功", null);
        });
        server.route("Home/UserCenter/delReportHandle", Shapes.ownDelete("reports", "id", "talk_id", "删除成功"));
        server.route("Home/User/getaddTable", r -> {
            JsonObject h = db.find("h5_urls", "type", r.integer("type", 1));
            if (h == null) {
                throw ApiException.fail("页面不存在");
            }
            return Db.pick(h, "name", "url");
        });
    }

    /**
     * A diary (table "diaries", shared with the community endpoints): publish_type "1" a diary,
     * "2" a product review.
     */
    public JsonObject createDiary(JsonObject user, String content, List<String> images, int isPrivate, String publishType,
                                  String goodsId, String goodsName) {
        JsonObject d = Db.obj("user_id", Db.s(user, "user_id"), "content", content, "image", Db.array(images),
                "is_private", isPrivate, "publish_type", publishType, "goods_id", goodsId, "goods_name", goodsName,
                "read_num", 0, "like_num", 0, "comment_num", 0, "share_num", 0, "collect_num", 0,
                "add_time", db.time(), "add_date", db.now());
        return db.insert("diaries", "diary_id", d);
    }

    private static JsonObject generalCheck(JsonObject c) {
        JsonObject o = Db.ints(Db.pick(c, "gs_id", "gs_name", "gs_content", "gs_num"), "gs_num");
        o.add("gs_desc", Db.array(Db.list(c, "gs_desc")));
        o.add("gs_image", Db.array(Db.list(c, "gs_image")));
        return o;
    }

    private static JsonObject report(JsonObject rep) {
        return Db.pick(rep, "id", "truename", "mylink", "check_hosptial", "talk_img", "user_id", "add_time");
    }

    private JsonObject reportFields(Request r, JsonObject rep, String uid) {
        rep.addProperty("user_id", uid);
        rep.addProperty("truename", r.required("truename", "请输入姓名"));
        rep.addProperty("mylink", r.required("mylink", "请输入与本人关系"));
        rep.addProperty("check_hosptial", r.required("check_hosptial", "请输入检查医院"));
        rep.addProperty("talk_img", r.required("talk_img", "请上传报告图片"));
        rep.addProperty("add_time", db.now());
        return rep;
    }

    // ---- coins, tasks and sign-in ----------------------------------------------------------------

    private void coinsAndTasks() {
        server.route("Home/User/user_signed", r -> {
            JsonObject user = r.user();
            if (!Accounts.awardTask(server, user, 7)) {
                throw ApiException.fail("今日已签到");
            }
            return new StubServer.Reply("签到成功", null);
        });
        server.route("Home/User/user_renwu", r -> {
            String uid = r.userId();
            return Shapes.views(db.table("coin_tasks"), t -> {
                JsonObject o = Db.ints(Db.pick(t, "id", "xidebi", "renwu_name", "renwu_bm"), "id", "renwu_bm");
                o.addProperty("did", Accounts.didTask(db, uid, Db.i(t, "id")) ? 1 : 0);
                return o;
            });
        });
        server.route("Home/UserCenter/shareTask", r -> {
            JsonObject user = r.user();
            JsonObject task = null;
            for (JsonObject t : db.table("coin_tasks")) {
                if ("share".equals(Db.s(t, "_kind"))) {
                    task = t;
                }
            }
            boolean paid = task != null && Accounts.awardTask(server, user, Db.i(task, "id"));
            return new StubServer.Reply(paid ? "分享成功，获得" + Db.s(task, "xidebi") + "喜得币" : "分享成功", null);
        });
        server.route("Home/User/user_acclog_list", r -> coinLog(r, true));
        server.route("Home/User/user_expendlog_list", r -> coinLog(r, false));
        server.route("Home/jf/today", r -> {
            String uid = r.userId();
            return Shapes.views(db.table("jf_tasks"), t -> {
                JsonObject o = Db.ints(Db.pick(t, "id", "name", "jf"), "id", "jf");
                o.addProperty("did", db.where("jf_done", "user_id", uid, "jf_id", Db.s(t, "id"), "date", db.today())
                        .isEmpty() ? 0 : 1);
                return o;
            });
        });
        server.route("Home/jf/add", r -> {
            JsonObject user = r.user();
            JsonObject task = db.find("jf_tasks", "id", r.str("jf_id"));
            if (task == null) {
                throw ApiException.fail("任务不存在");
            }
            JsonObject sub = db.find("sub_users", "id", r.str("sub_user_id"));
            if (sub == null || !Db.s(sub, "user_id").equals(Db.s(user, "user_id"))) {
                throw ApiException.fail("刷牙账号不存在");
            }
            if (!db.where("jf_done", "user_id", Db.s(user, "user_id"), "jf_id", Db.s(task, "id"), "date", db.today()).isEmpty()) {
                throw ApiException.fail("今日已完成该任务");
            }
            db.insert("jf_done", "id", Db.obj("user_id", Db.s(user, "user_id"), "sub_user_id", Db.s(sub, "id"),
                    "jf_id", Db.s(task, "id"), "date", db.today()));
            sub.addProperty("brush_jf", Float.parseFloat(Db.s(sub, "brush_jf").isEmpty() ? "0" : Db.s(sub, "brush_jf"))
                    + Db.i(task, "jf"));
            Accounts.changePoints(user, Db.i(task, "jf"));
            return new StubServer.Reply("获得" + Db.i(task, "jf") + "积分", null);
        });
        server.route("Home/UserCenter/getSignLog", Shapes.ownList("sign_logs",
                s -> Db.ints(Db.pick(s, "name", "exchange_time", "score", "sign_date"), "exchange_time", "score")));
    }

    private List<Object> coinLog(Request r, boolean earned) {
        String uid = r.userId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : Shapes.newestFirst(db.where("coin_logs", "user_id", uid))) {
            if (Db.s(l, "xidebi").startsWith("-") != earned) {
                rows.add(l);
            }
        }
        return Shapes.views(Db.page(rows, r.page(), r.pageSize()),
                l -> Db.pick(l, "log_id", "user_id", "change_time", "xidebi", "desc"));
    }

    // ---- invitations, distribution and merchant applications -------------------------------------

    private void distributionAndMerchant() {
        server.route("Home/UserCenter/getMyInviteList", r -> {
            String uid = r.userId();
            return Shapes.views(Db.page(Shapes.newestFirst(Accounts.invitees(db, uid)), r.page(), r.pageSize()), u -> {
                String m = Db.s(u, "mobile");
                return Db.obj("head_pic", Db.s(u, "head_pic"), "nickname", Db.s(u, "nickname"),
                        "invite_num", String.valueOf(Accounts.invitees(db, Db.s(u, "user_id")).size()),
                        "mobile", m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m,
                        "add_date", Db.format("yyyy-MM-dd")
                                .format(new java.util.Date(Long.parseLong(Db.s(u, "_reg_time")) * 1000)));
            });
        });
        server.route("Home/UserCenter/getInviteRankList", r -> {
            r.user();
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonObject u : db.table("users")) {
                int n = Accounts.invitees(db, Db.s(u, "user_id")).size();
                if (n > 0) {
                    ranked.add(Db.obj("head_pic", Db.s(u, "head_pic"), "nickname", Db.s(u, "nickname"), "invite_num", n));
                }
            }
            ranked.sort(Comparator.comparingInt((JsonObject o) -> Db.i(o, "invite_num")).reversed());
            for (JsonObject o : ranked) {
                o.addProperty("invite_num", Db.s(o, "invite_num"));
            }
            return Db.page(ranked, r.page(), r.pageSize());
        });
        server.route("Home/jf/invite", r -> {
            JsonObject inviter = db.find("users", "user_id", r.required("uid", "参数错误"));
            if (inviter == null) {
                throw ApiException.fail("用户不存在");
            }
            // The app sends the chosen numbers as one comma-separated list.
            String[] mobiles = r.str("mobile").split(",");
            for (String mobile : mobiles) {
                if (!MOBILE.matcher(mobile.trim()).matches()) {
                    throw ApiException.fail("请输入正确的手机号");
                }
            }
            for (String mobile : mobiles) {
                db.insert("sms_invites", "id", Db.obj("user_id", Db.s(inviter, "user_id"), "mobile", mobile.trim(),
                        "group_id", r.str("gid"), "title", r.str("suid"), "add_time", db.time()));
            }
            return new StubServer.Reply("邀请已发送", null);
        });
        server.route("Home/UserCenter/applyDistribution", r -> {
            JsonObject user = r.user();
            if (Db.i(user, "is_distribution") == 1) {
                throw ApiException.fail("您已是分销员");
            }
            if (Db.i(user, "sfz_validated") != 1) {
                throw ApiException.fail("请先完成实名认证");
            }
            user.addProperty("is_distribution", 1);
            return new StubServer.Reply("申请成功", null);
        });
        server.route("Home/UserCenter/getShareInfo", r -> {
            String uid = r.userId();
            BigDecimal given = BigDecimal.ZERO;
            BigDecimal waiting = BigDecimal.ZERO;
            for (JsonObject s : db.where("share_logs", "user_id", uid)) {
                BigDecimal c = Db.money(s, "commission");
                if (c == null) {
                    continue;
                }
                if (Db.i(s, "is_give_money") == 1) {
                    given = given.add(c);
                } else {
                    waiting = waiting.add(c);
                }
            }
            return Db.obj("total_money", Db.money(given.add(waiting)), "on_give_money", Db.money(waiting),
                    "give_money", Db.money(given));
        });
        server.route("Home/UserCenter/getShareGoodsList", r -> {
            String uid = r.userId();
            List<JsonObject> rows = Shapes.filter(r, db.where("share_logs", "user_id", uid), "status", "is_give_money");
            if ("0".equals(r.str("status").trim())) {
                rows = db.where("share_logs", "user_id", uid, "is_give_money", 0);
            }
            return Shapes.views(Db.page(Shapes.newestFirst(rows), r.page(), r.pageSize()),
                    s -> Db.ints(Db.pick(s, "share_log_id", "commission", "is_give_money", "goods_image", "goods_name",
                            "total_price", "nickname", "head_pic", "give_date"), "is_give_money"));
        });
        server.route("Home/Seller/sellerSubmitHandle", r -> {
            JsonObject user = r.user();
            String uid = Db.s(user, "user_id");
            String name = r.required("seller_name", "请输入店铺名称");
            String logo = r.required("logo", "请上传店铺logo");
            List<String> images = Db.list(Db.obj("i", r.str("zizhi_image")), "i");
            if (images.isEmpty()) {
                throw ApiException.fail("请上传资质图片");
            }
            JsonObject app = db.find("seller_applies", "user_id", uid);
            if (app != null && Db.i(app, "is_on") != 2) {
                throw ApiException.fail(Db.i(app, "is_on") == 1 ? "您已入驻" : "您的申请正在审核中");
            }
            if (app == null) {
                app = db.insert("seller_applies", "seller_id", Db.obj("user_id", uid));
            }
            app.addProperty("seller_name", name);
            app.addProperty("logo", logo);
            app.add("zizhi_image", Db.array(images));
            app.addProperty("desc", r.str("desc"));
            app.addProperty("back_image", "");
            app.addProperty("is_on", 0);
            user.addProperty("is_apply_seller", 1);
            Accounts.message(db, uid, "入驻申请已提交", "您的店铺入驻申请已提交，请等待审核", 1, Db.s(app, "seller_id"), 108);
            return new StubServer.Reply("提交成功，请等待审核", null);
        });
        server.route("Home/Seller/checkSeller", r -> {
            JsonObject app = db.find("seller_applies", "user_id", r.userId());
            if (app == null) {
                throw ApiException.fail("您还没有提交入驻申请");
            }
            return Db.pick(app, "seller_id", "logo", "seller_name", "zizhi_image", "back_image", "desc", "is_on");
        });
        server.route("Home/UserCenter/myActivity", r -> Shapes.relatedList("activity_applies", "activity_id", "activities",
                "activity_id", a -> {
                    JsonObject o = Db.ints(Db.pick(a, "activity_id", "activity_name", "banner_img", "type", "activity_status",
                            "activity_time"), "type");
                    o.addProperty("qrcode", OrderEndpoints.qrcode(r, "type", 10, "id", Db.s(a, "activity_id"),
                            "user_id", r.userId()));
                    return o;
                }).answer(r));
        // The address an event's sign-in QR code carries (QR type 100/101: {type, id, url}); the app
        // GETs it with the token (UserApi.checkIsSign). apply 1: the user signed up for the event.
        server.route("Home/WaveScan/signCheck", r -> {
            String uid = r.userId();
            JsonObject w = db.find("wave_scans", "wave_scan_id", r.required("wave_scan_id", "活动不存在"));
            if (w == null) {
                throw ApiException.fail("活动不存在");
            }
            String id = Db.s(w, "wave_scan_id");
            return Db.obj("apply", Shapes.related(db, "wave_applies", uid, "wave_scan_id", id) ? 1 : 0,
                    "url", "http://" + r.host() + "/h5/wave_scan.html?id=" + id, "title", Db.s(w, "wave_scan_name"));
        });
        server.route("Home/WaveScan/judgeApply", r -> {
            String uid = r.userId();
            return Shapes.related(db, "wave_applies", uid, "wave_scan_id", r.str("wave_scan_id")) ? 1 : 0;
        });
    }

    // ---- messages, feedback, version, startup ads ------------------------------------------------

    private void messagesAndMisc() {
        server.route("Home/UserCenter/getUserMessage", r -> {
            String uid = r.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : db.table("messages")) {
                if (Db.s(m, "user_id").equals(uid) || Db.s(m, "user_id").equals("0")) {
                    rows.add(m);
                }
            }
            return Shapes.views(Db.page(Shapes.newestFirst(rows), r.page(), r.pageSize()),
                    m -> Db.ints(Db.pick(m, "message_id", "user_id", "title", "image_url", "introduce", "type", "message_type",
                            "add_time", "value", "jump_type"), "type", "message_type", "jump_type"));
        });
        server.route("home/feedback/index", r -> {
            String uid = r.userId();
            return Shapes.views(Db.page(Shapes.newestFirst(db.where("feedback", "user_id", uid)), r.page(), r.pageSize()),
                    f -> Db.pick(f, "id", "user_id", "content", "add_time", "is_reply", "is_replied"));
        });
        server.route("home/feedback/add", r -> {
            String uid = r.userId();
            String content = r.required("content", "请输入反馈内容");
            db.insert("feedback", "id", Db.obj("user_id", Integer.parseInt(uid), "content", content,
                    "add_time", db.time(), "is_reply", 0, "is_replied", 0, "title", ""));
            return new StubServer.Reply("反馈成功", null);
        });
        server.route("Home/UserCenter/submitFeedback", r -> {
            String uid = r.userId();
            String title = r.required("title", "请输入标题");
            String content = r.required("content", "请输入反馈内容");
            db.insert("feedback", "id", Db.obj("user_id", Integer.parseInt(uid), "content", content,
                    "add_time", db.time(), "is_reply", 0, "is_replied", 0, "title", title));
            return new StubServer.Reply("提交成功", null);
        });
        server.route("Home/Index/getAppVersion", r -> {
            JsonElement v = server.setting("app_version");
            if (v == null || !v.isJsonObject()) {
                throw ApiException.fail("已是最新版本");
            }
            JsonObject o = v.getAsJsonObject();
            return Db.pick(o, "version", "is_update", "android_download_url");
        });
        server.route("Home/Index/getUserInfoDesc", r -> {
            JsonElement d = server.setting("discount_desc");
            return d == null ? "" : d.getAsString();
        });
        server.route("Home/Index/banner_startup", r -> Shapes.views(db.table("startup_ads"),
                a -> Db.ints(Db.pick(a, "ad_id", "hospital_area_id", "pid", "ad_name", "ad_link", "ad_code", "is_show",
                        "ad_type_id", "type_id", "h5_title"), "is_show", "ad_type_id", "type_id")));
    }

}
