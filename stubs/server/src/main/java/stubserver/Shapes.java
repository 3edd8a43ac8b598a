// Stands in for the app's backend: the endpoint shapes many paths share (see StubServer).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * Endpoints built from a table: the user's own list, delete and detail; a catalogue list filtered
 * by request parameters, and a detail by id; a user/target relation that toggles (follow, collect,
 * like) and the list of targets the user's relations point at. view turns a record into the entity
 * the app reads.
 */
public final class Shapes {

    private Shapes() {
    }

    /** The user's records ("user_id"), newest first, a page at a time. */
    public static StubServer.Endpoint ownList(String table, Function<JsonObject, Object> view) {
        return r -> {
            String uid = r.userId();
            return views(Db.page(newestFirst(r.server.db().where(table, "user_id", uid)), r.page(), r.pageSize()), view);
        };
    }

    /** Deletes the user's record whose idField is the param. */
    public static StubServer.Endpoint ownDelete(String table, String idField, String param, String msg) {
        return r -> {
            JsonObject row = own(r, table, idField, param);
            r.server.db().delete(table, row);
            return new StubServer.Reply(msg, null);
        };
    }

    /** The user's record whose idField is the param. */
    public static StubServer.Endpoint ownDetail(String table, String idField, String param, Function<JsonObject, Object> view) {
        return r -> view.apply(own(r, table, idField, param));
    }

    /** The user's record whose idField is the param; refuses when there is none. */
    public static JsonObject own(Request r, String table, String idField, String param) {
        String uid = r.userId();
        JsonObject row = r.server.db().find(table, idField, r.str(param));
        if (row == null || !Db.s(row, "user_id").equals(uid)) {
            throw ApiException.fail("记录不存在");
        }
        return row;
    }

    /**
     * Catalogue records, a page at a time, keeping those whose field equals the request parameter
     * for each (parameter, field) pair given; a blank or "0" parameter doesn't filter.
     */
    public static StubServer.Endpoint list(String table, Function<JsonObject, Object> view, String... paramField) {
        return r -> views(Db.page(filter(r, r.server.db().table(table), paramField), r.page(), r.pageSize()), view);
    }

    public static List<JsonObject> filter(Request r, List<JsonObject> rows, String... paramField) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean keep = true;
            for (int i = 0; i + 1 < paramField.length; i += 2) {
                String want = r.str(paramField[i]).trim();
                if (!want.isEmpty() && !want.equals("0") && !Db.s(row, paramField[i + 1]).equals(want)) {
                    keep = false;
                }
            }
            if (keep) {
                out.add(row);
            }
        }
        return out;
    }

    /** The catalogue record whose idField is the param. */
    public static StubServer.Endpoint detail(String table, String idField, String param, Function<JsonObject, Object> view) {
        return r -> {
            JsonObject row = r.server.db().find(table, idField, r.str(param));
            if (row == null) {
                throw ApiException.fail("内容不存在");
            }
            return view.apply(row);
        };
    }

    /**
     * Adds the relation {user_id, field: param} when the user has none, else removes it; answers
     * 1 when it now exists and 0 when not, with onMsg or offMsg.
     */
    public static StubServer.Endpoint toggle(String table, String param, String field, String onMsg, String offMsg) {
        return r -> {
            String uid = r.userId();
            String target = r.required(param, "参数错误");
            boolean on = toggle(r.server.db(), table, uid, field, target);
            return new StubServer.Reply(on ? onMsg : offMsg, on ? 1 : 0);
        };
    }

    /** Toggles the relation; true when it exists afterwards. */
    public static boolean toggle(Db db, String table, String uid, String field, String target) {
        List<JsonObject> rows = db.where(table, "user_id", uid, field, target);
        if (rows.isEmpty()) {
            db.insert(table, "id", Db.obj("user_id", uid, field, target, "add_time", db.time()));
            return true;
        }
        for (JsonObject row : rows) {
            db.delete(table, row);
        }
        return false;
    }

    public static boolean related(Db db, String table, String uid, String field, String target) {
        return !db.where(table, "user_id", uid, field, target).isEmpty();
    }

    /**
     * The records of targetTable that the user's relations in relTable point at (relField holds
     * the target's targetId), most recent relation first, a page at a time.
     */
    public static StubServer.Endpoint relatedList(String relTable, String relField, String targetTable, String targetId,
                                                  Function<JsonObject, Object> view) {
        return r -> {
            String uid = r.userId();
            Db db = r.server.db();
            List<JsonObject> targets = new ArrayList<>();
            for (JsonObject rel : newestFirst(db.where(relTable, "user_id", uid))) {
                JsonObject t = db.find(targetTable, targetId, Db.s(rel, relField));
                if (t != null) {
                    targets.add(t);
                }
            }
            return views(Db.page(targets, r.page(), r.pageSize()), view);
        };
    }

    public static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    public static List<Object> views(List<JsonObject> rows, Function<JsonObject, Object> view) {
        List<Object> out = new ArrayList<>();
        for (JsonObject row : rows) {
            out.add(view.apply(row));
        }
        return out;
    }
}
