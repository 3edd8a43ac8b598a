// Stands in for the app's backend: the paths of the app's DoctorApi (doctors by category and
// hospital, their timetables and evaluations, follows and bookings). See StubServer.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Catalogue tables read here: "doctor_cates" (cate_id, pid, cate_name), "doctors" (ListDoctor and
 * DoctorDetail fields, hospital_area_id, label_id the label texts), "doctor_sorts" (order_type,
 * sort), "work_plans" (work_plan_id, doctor_id, weekday 1 Monday … 7 Sunday, time_type, area,
 * price, outpatient, num bookings a day) and "doctor_evaluations", to which evaluations of visits
 * are added (OrderEndpoints). The timetable shows each weekly plan on its dates of the next
 * {@value #DAYS_AHEAD} days. Bookings are order lines of order_type 3 (OrderEndpoints); follows go
 * to "follows_doctor", which UserEndpoints lists.
 */
public class DoctorEndpoints {

    static final int DAYS_AHEAD = 14;
    private static final String[] WEEKDAYS = {"", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String DAY_FORMAT = "yyyy年MM月dd日";

    private final StubServer server;
    private final Db db;

    public DoctorEndpoints(StubServer server) {
        this.server = server;
        this.db = server.db();
        server.route("Home/Doctor/getDoctorCate", r -> Shapes.views(db.where("doctor_cates", "pid", 0), c -> {
            JsonObject o = Db.pick(c, "cate_id", "cate_name");
            o.addProperty("select", false);
            o.add("child", StubServer.GSON.toJsonTree(Shapes.views(db.where("doctor_cates", "pid", Db.s(c, "cate_id")), s -> {
                JsonObject x = Db.pick(s, "cate_id", "cate_name");
                x.addProperty("select", false);
                return x;
            })));
            return o;
        }));
        server.route("Home/Doctor/getDoctorOrderType", r -> Shapes.views(db.table("doctor_sorts"),
                s -> Db.pick(s, "order_type", "sort")));
        server.route("Home/Doctor/getDoctorList", r -> {
            String uid = server.userOfToken(r.token());
            String area = r.str("hospital_area_id").trim();
            String cate = r.str("cate_id").trim();
            String keywords = r.str("keywords").trim().toLowerCase(Locale.ROOT);
            List<String> cates = new ArrayList<>();
            cates.add(cate);
            for (JsonObject c : db.where("doctor_cates", "pid", cate)) {
                cates.add(Db.s(c, "cate_id"));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : db.table("doctors")) {
                boolean inCate = cate.isEmpty() || cate.equals("0") || cates.contains(Db.s(d, "cate_id"));
                boolean found = keywords.isEmpty() || Db.s(d, "nickname").toLowerCase(Locale.ROOT).contains(keywords)
                        || Db.list(d, "label_id").toString().toLowerCase(Locale.ROOT).contains(keywords)
                        || cateName(Db.s(d, "cate_id")).contains(keywords);
                if (inCate && found && IndexEndpoints.inArea(d, area)) {
                    rows.add(d);
                }
            }
            switch (r.str("sort").trim()) {
                case "score":
                    rows.sort(Comparator.comparingDouble((JsonObject d) -> score(d)).reversed());
                    break;
                case "price":
                    rows.sort(Comparator.comparing((JsonObject d) -> OrderEndpoints.amount(d, "price")));
                    break;
                case "sale_num":
                    rows.sort(Comparator.comparingInt((JsonObject d) -> Db.i(d, "sale_num")).reversed());
                    break;
                default:
                    break;
            }
            List<Object> banners = new ArrayList<>();
            for (JsonObject b : db.where("banners", "position", "doctor")) {
                if (IndexEndpoints.inArea(b, area)) {
                    banners.add(Db.pick(b, "ad_id", "ad_link", "ad_code", "ad_type_id", "type_id", "ad_type", "type",
                            "value", "h5_title"));
                }
            }
            return Db.obj("doctor_list", Shapes.views(Db.page(rows, r.page(), r.pageSize()), d -> {
                JsonObject o = Db.pick(d, "doctor_id", "cate_id", "nickname", "image", "price", "title", "level");
                o.addProperty("score", score(d));
                o.add("label_id", Db.array(Db.list(d, "label_id")));
                o.addProperty("is_follow", uid != null && Shapes.related(db, "follows_doctor", uid, "doctor_id",
                        Db.s(d, "doctor_id")) ? 1 : 0);
                return o;
            }), "banner", banners);
        });
        server.route("Home/Doctor/getDoctorInfo", r -> {
            JsonObject d = doctor(r.str("doctor_id"));
            String uid = server.userOfToken(r.token());
            JsonObject o = Db.pick(d, "doctor_id", "outpatient", "nickname", "image", "introduce", "price", "title", "level");
            o.addProperty("sale_num", String.valueOf(Db.i(d, "sale_num")));
            o.addProperty("score", score(d));
            o.add("label", Db.array(Db.list(d, "label_id")));
            o.addProperty("is_follow", uid != null && Shapes.related(db, "follows_doctor", uid, "doctor_id",
                    Db.s(d, "doctor_id")) ? 1 : 0);
            return o;
        });
        server.route("Home/Doctor/focusDoctorHandle", r -> {
            doctor(r.str("doctor_id"));
            return Shapes.toggle("follows_doctor", "doctor_id", "doctor_id", "关注成功", "已取消关注").answer(r);
        });
        server.route("Home/Doctor/getDoctorWork", r -> {
            JsonObject d = doctor(r.str("doctor_id"));
            List<Object> out = new ArrayList<>();
            Calendar day = Calendar.getInstance(Db.ZONE);
            day.setTimeInMillis(db.millis());
            for (int i = 1; i <= DAYS_AHEAD; i++) {
                day.add(Calendar.DAY_OF_MONTH, 1);
                int weekday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
                for (JsonObject p : db.where("work_plans", "doctor_id", Db.s(d, "doctor_id"), "weekday", weekday)) {
                    String date = Db.format(DAY_FORMAT).format(day.getTime());
                    if (booked(p, date) < Db.i(p, "num")) {
                        JsonObject o = Db.pick(p, "work_plan_id", "time_type", "area", "price", "outpatient");
                        o.addProperty("work_time", date);
                        o.addProperty("weekday", WEEKDAYS[weekday]);
                        out.add(o);
                    }
                }
            }
            return out;
        });
        server.route("Home/Doctor/confirmHospitalOrder", r -> {
            r.user();
            JsonObject d = doctor(r.str("doctor_id"));
            JsonObject p = plan(r.str("work_plan_id"));
            if (!Db.s(p, "doctor_id").equals(Db.s(d, "doctor_id"))) {
                throw ApiException.fail("排班不存在");
            }
            String date = planDate(p, r.str("see_doctor_time"), "");
            JsonObject o = Db.pick(d, "nickname", "level", "title", "image");
            o.addProperty("see_doctor_time", date + Db.s(p, "time_type"));
            o.addProperty("see_doctor_address", Db.s(p, "area"));
            o.addProperty("department", cateName(Db.s(d, "cate_id")));
            o.addProperty("price", Db.s(p, "price"));
            o.addProperty("score", score(d));
            return o;
        });
        server.route("Home/Doctor/submitDoctorOrder", r -> {
            JsonObject user = r.user();
            JsonObject p = plan(r.str("work_plan_id"));
            JsonObject d = doctor(Db.s(p, "doctor_id"));
            String name = r.required("name", "请输入就诊人姓名");
            String mobile = r.str("mobile").trim();
            if (!mobile.matches("1\\d{10}")) {
                throw ApiException.fail("请输入正确的手机号");
            }
            String date = planDate(p, r.str("see_doctor_time"), r.str("see_time_stamp"));
            if (booked(p, date) >= Db.i(p, "num")) {
                throw ApiException.fail("该时段已约满");
            }
            BigDecimal price = OrderEndpoints.amount(p, "price");
            JsonObject line = OrderEndpoints.newLine(db, user, OrderEndpoints.orderSn(db), 3, "shop",
                    Db.s(d, "nickname") + " " + cateName(Db.s(d, "cate_id")), Db.s(d, "image"), 1, price, 0, 0);
            line.addProperty("doctor_id", Db.s(d, "doctor_id"));
            line.addProperty("work_plan_id", Db.s(p, "work_plan_id"));
            line.addProperty("info", date + Db.s(p, "time_type"));
            line.addProperty("name", name);
            line.addProperty("mobile", mobile);
            line.addProperty("see_time", date + Db.s(p, "time_type"));
            line.addProperty("_see_date", date);
            line.addProperty("see_address", Db.s(p, "area"));
            line.addProperty("department", cateName(Db.s(d, "cate_id")));
            return new StubServer.Reply("预约成功，请尽快支付", Db.s(line, "rec_id"));
        });
        server.route("Home/Doctor/getDoctorEvaluation", r -> {
            JsonObject d = doctor(r.str("doctor_id"));
            return Shapes.views(Db.page(Shapes.newestFirst(db.where("doctor_evaluations", "doctor_id", Db.s(d, "doctor_id"))),
                    r.page(), r.pageSize()), e -> {
                JsonObject o = Db.pick(e, "nickname", "head_pic", "content");
                o.addProperty("score", Float.parseFloat(Db.s(e, "score").isEmpty() ? "0" : Db.s(e, "score")));
                o.addProperty("add_time_text", Db.format("yyyy-MM-dd").format(new Date(
                        Long.parseLong(Db.s(e, "add_time")) * 1000)));
                return o;
            });
        });
    }

    private JsonObject doctor(String id) {
        JsonObject d = db.find("doctors", "doctor_id", id.trim());
        if (d == null) {
            throw ApiException.fail("医生不存在");
        }
        return d;
    }

    private JsonObject plan(String id) {
        JsonObject p = db.find("work_plans", "work_plan_id", id.trim());
        if (p == null) {
            throw ApiException.fail("排班不存在");
        }
        return p;
    }

    private String cateName(String cateId) {
        return Db.s(db.find("doctor_cates", "cate_id", cateId), "cate_name");
    }

    private static float score(JsonObject d) {
        try {
            return Float.parseFloat(Db.s(d, "score"));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** Bookings not cancelled of the plan on the date. */
    private int booked(JsonObject p, String date) {
        int n = 0;
        for (JsonObject line : db.where("order_goods", "order_type", 3, "work_plan_id", Db.s(p, "work_plan_id"), "_see_date", date)) {
            if (Db.i(line, "order_status") != 3 && Db.i(line, "order_status") != 4) {
                n++;
            }
        }
        return n;
    }

    /**
     * The visit date ("yyyy年MM月dd日") that the booking names, from the start of its time text or
     * else the time stamp (seconds); refuses a date that is past, too far ahead or not the plan's
     * weekday.
     */
    private String planDate(JsonObject p, String seeTime, String stamp) {
        SimpleDateFormat f = Db.format(DAY_FORMAT);
        f.setLenient(false);
        Date date = null;
        try {
            date = f.parse(seeTime.trim().length() >= 11 ? seeTime.trim().substring(0, 11) : seeTime.trim());
        } catch (ParseException e) {
            try {
                date = new Date(Long.parseLong(stamp.trim()) * 1000);
            } catch (NumberFormatException ignored) {
                // refused below
            }
        }
        if (date == null) {
            throw ApiException.fail("请选择就诊时间");
        }
        Calendar c = Calendar.getInstance(Db.ZONE);
        c.setTime(date);
        int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        String text = f.format(date);
        String today = f.format(new Date(db.millis()));
        String last = f.format(new Date(db.millis() + DAYS_AHEAD * 24L * 3600 * 1000));
        if (weekday != Db.i(p, "weekday") || text.compareTo(today) <= 0 || text.compareTo(last) > 0) {
            throw ApiException.fail("该时段不可预约");
        }
        return text;
    }
}
