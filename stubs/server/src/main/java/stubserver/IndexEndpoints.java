// Stands in for the app's backend: the paths of the app's IndexApi (home page, icons, search,
// health centre) and the hospital-area picker. See StubServer.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Catalogue tables read here: "hospital_areas" (hospital_area_id, hospital_name, short_name,
 * province), "banners" (BannerEntity fields plus hospital_area_id, "0" for every area, and
 * position: "t" top, "m" middle, "health" health centre), "index_icons", "index_tabs", "article_cates",
 * "search_hot", "search_types", "health_cates" (goods_cate_id, pid, cate_name, image) and "goods"
 * (health goods carry health_cate_id).
 */
public class IndexEndpoints {

    private final Db db;

    public IndexEndpoints(StubServer server) {
        this.db = server.db();
        server.route("Home/Index/index", r -> {
            JsonObject area = area(r.str("hospital_area_id"), r.str("province"));
            String areaId = Db.s(area, "hospital_area_id");
            List<Object> winners = new ArrayList<>();
            for (JsonObject w : Db.page(Shapes.newestFirst(db.table("draw_records")), 1, 10)) {
                JsonObject u = db.find("users", "user_id", Db.s(w, "user_id"));
                winners.add(Db.obj("nickname", u == null ? Db.s(w, "nickname") : Db.s(u, "nickname"),
                        "prize_name", Db.s(w, "prize_name")));
            }
            // the feed's tabs: the diary and classroom tabs the app names ("index_tabs"), then the article categories
            List<JsonObject> tabs = new ArrayList<>(db.table("index_tabs"));
            tabs.addAll(db.table("article_cates"));
            return Db.obj("hospital_area_id", Db.i(area, "hospital_area_id"), "short_name", Db.s(area, "short_name"),
                    "t_banner", banners(db, "t", areaId), "m_banner", banners(db, "m", areaId), "winning_log_list", winners,
                    "news_list", Shapes.views(tabs, c -> Db.ints(Db.pick(c, "cate_id", "cate_name"), "cate_id")),
                    "icon", icons());
        });
        server.route("Home/Index/getIndexIcon", r -> icons());
        server.route("Home/Index/search", r -> Db.obj(
                "hot_keywords", Shapes.views(db.table("search_hot"), w -> Db.pick(w, "words")),
                "type", Shapes.views(db.table("search_types"), t -> Db.pick(t, "name", "type"))));
        server.route("Home/Goods/getHealthGoodsCate", r -> Shapes.views(db.where("health_cates", "pid", 0),
                c -> Db.ints(Db.pick(c, "goods_cate_id", "cate_name"), "goods_cate_id")));
        server.route("Home/Goods/getHealthGoods", r -> {
            String cate = r.str("goods_cate_id").trim();
            String areaId = r.str("hospital_area_id").trim();
            List<String> cates = new ArrayList<>();
            List<Object> subs = new ArrayList<>();
            cates.add(cate);
            for (JsonObject c : db.where("health_cates", "pid", cate)) {
                cates.add(Db.s(c, "goods_cate_id"));
                subs.add(Db.ints(Db.pick(c, "goods_cate_id", "cate_name", "image"), "goods_cate_id"));
            }
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : db.table("goods")) {
                boolean inCate = cate.isEmpty() || cate.equals("0") ? !Db.s(g, "health_cate_id").isEmpty()
                        : cates.contains(Db.s(g, "health_cate_id"));
                if (inCate && inArea(g, areaId)) {
                    goods.add(g);
                }
            }
            List<Object> page = Shapes.views(Db.page(goods, r.page(), r.pageSize()), g -> {
                JsonObject o = Db.ints(Db.pick(g, "goods_id", "goods_name", "is_zy", "sale_price", "goods_xdb", "goods_jf",
                        "sale_num"), "goods_id", "is_zy", "goods_xdb", "goods_jf", "sale_num");
                o.addProperty("image", UserEndpoints.first(g, "image"));
                return o;
            });
            return Db.obj("banner", banners(db, "health", areaId), "s_cate_list", subs, "goods_list", page);
        });
        server.route("Home/Hospital/getProvince", r -> {
            Map<String, JsonObject> byProvince = new LinkedHashMap<>();
            for (JsonObject a : db.table("hospital_areas")) {
                String p = Db.s(a, "province");
                JsonObject group = byProvince.get(p);
                if (group == null) {
                    group = Db.obj("province", p, "name", p, "list", new ArrayList<>());
                    byProvince.put(p, group);
                }
                group.getAsJsonArray("list").add(Db.pick(a, "hospital_area_id", "hospital_name", "short_name"));
            }
            return new ArrayList<>(byProvince.values());
        });
    }

    /** The area asked for, else the first of the province, else the first area. */
    private JsonObject area(String areaId, String province) {
        JsonObject area = areaId.trim().isEmpty() ? null : db.find("hospital_areas", "hospital_area_id", areaId.trim());
        if (area == null && !province.trim().isEmpty()) {
            for (JsonObject a : db.table("hospital_areas")) {
                String p = Db.s(a, "province");
                if (!p.isEmpty() && (province.startsWith(p) || p.startsWith(province.trim()))) {
                    area = a;
                    break;
                }
            }
        }
        if (area == null) {
            List<JsonObject> all = db.table("hospital_areas");
            if (all.isEmpty()) {
                throw ApiException.fail("暂无医院");
            }
            area = all.get(0);
        }
        return area;
    }

    /** A record is in the area when its hospital_area_id is the area, "0" or absent (everywhere). */
    static boolean inArea(JsonObject row, String areaId) {
        String own = Db.s(row, "hospital_area_id");
        return areaId.isEmpty() || areaId.equals("0") || own.isEmpty() || own.equals("0") || own.equals(areaId);
    }

    /** The banners of a position for the area, as BannerEntity. */
    public static List<Object> banners(Db db, String position, String areaId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : db.where("banners", "position", position)) {
            if (inArea(b, areaId)) {
                rows.add(b);
            }
        }
        return Shapes.views(rows, b -> Db.ints(Db.pick(b, "ad_id", "ad_link", "ad_code", "ad_type_id", "type_id", "ad_type",
                "type", "value", "h5_title"), "ad_type_id", "type_id"));
    }

    private List<Object> icons() {
        return Shapes.views(db.table("index_icons"), i -> Db.ints(Db.pick(i, "id", "menu_id", "cate_id", "name", "icon", "sort"),
                "menu_id", "cate_id", "sort"));
    }
}
