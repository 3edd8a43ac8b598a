// Stands in for the app's backend: its in-memory tables (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Tables of JSON records, named as the seed file names them; records carry the field names the
 * app's entity classes read (fields starting with "_" are the server's own and never sent). Every
 * request runs under the lock of this object.
 */
public class Db {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private long clockOffset;

    /** The app's time zone (its DateUtils.TIMEZONE): the server's dates and times are in it. */
    public static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    /** A date format of the pattern in the app's time zone. */
    public static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(ZONE);
        return f;
    }

    Db(JsonObject seedTables) {
        if (seedTables != null) {
            for (Map.Entry<String, JsonElement> t : seedTables.entrySet()) {
                List<JsonObject> rows = table(t.getKey());
                for (JsonElement row : t.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        }
    }

    /** The table's records (created empty when it doesn't exist yet). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first record whose field has the value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (s(row, field).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** The records matching all field/value pairs (compared as text), in table order. */
    public synchronized List<JsonObject> where(String table, Object... pairs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (matches(row, pairs)) {
                out.add(row);
            }
        }
        return out;
    }

    public static boolean matches(JsonObject row, Object... pairs) {
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (!s(row, (String) pairs[i]).equals(String.valueOf(pairs[i + 1]))) {
                return false;
            }
        }
        return true;
    }

    /** Adds the record, giving it the next number in idField unless it has a value there. */
    public synchronized JsonObject insert(String table, String idField, JsonObject row) {
        if (idField != null && s(row, idField).isEmpty()) {
            row.addProperty(idField, nextId(table, idField));
        }
        table(table).add(row);
        return row;
    }

    public synchronized int nextId(String table, String idField) {
        Integer last = lastIds.get(table);
        if (last == null) {
            last = 0;
            for (JsonObject row : table(table)) {
                try {
                    last = Math.max(last, Integer.parseInt(s(row, idField)));
                } catch (NumberFormatException ignored) {
                    // ids that are not numbers don't take part
                }
            }
        }
        lastIds.put(table, last + 1);
        return last + 1;
    }

    public synchronized boolean delete(String table, JsonObject row) {
        return table(table).remove(row);
    }

    // ---- clock -------------------------------------------------------------------------------------

    /** Moves the server's clock (tests: e.g. to the next day). */
    public void advanceClock(long millis) {
        clockOffset += millis;
    }

    public long millis() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Seconds since the epoch. */
    public long time() {
        return millis() / 1000;
    }

    public String now() {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date(millis()));
    }

    public String today() {
        return format("yyyy-MM-dd").format(new Date(millis()));
    }

    // ---- record helpers ----------------------------------------------------------------------------

    /** A field as text ("" when absent or null). */
    public static String s(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int i(JsonObject row, String field) {
        try {
            return (int) Double.parseDouble(s(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static BigDecimal money(JsonObject row, String field) {
        return money(s(row, field));
    }

    /** Text as an amount of money; anything unreadable is null. */
    public static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An amount as the app shows it, e.g. "12.50". */
    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A new record from name/value pairs. */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            o.add((String) pairs[i], StubServer.GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    /** A copy of the record with only the fields named (absent ones as ""), e.g. for an entity. */
    public static JsonObject pick(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            JsonElement e = row.get(f);
            o.add(f, e == null || e.isJsonNull() ? new JsonPrimitive("") : e.deepCopy());
        }
        return o;
    }

    /**
     * Makes the named fields of an answer whole numbers (0 when unreadable), for entity fields
     * of type Int/Long that a record may hold as text, a date or not at all; a "yyyy-MM-dd HH:mm:ss"
     * date becomes its epoch seconds.
     */
    public static JsonObject ints(JsonObject o, String... fields) {
        for (String f : fields) {
            String v = s(o, f).trim();
            long n = 0;
            try {
                n = (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                try {
                    n = format("yyyy-MM-dd HH:mm:ss").parse(v).getTime() / 1000;
                } catch (java.text.ParseException ignored) {
                    n = 0;
                }
            }
            o.addProperty(f, n);
        }
        return o;
    }

    /** Makes the named fields of an answer numbers with a fraction (0 when unreadable), for Float fields. */
    public static JsonObject floats(JsonObject o, String... fields) {
        for (String f : fields) {
            double n;
            try {
                n = Double.parseDouble(s(o, f).trim());
            } catch (NumberFormatException e) {
                n = 0;
            }
            o.addProperty(f, n);
        }
        return o;
    }

    /** A list field as text items (a JSON array, or comma-separated text). */
    public static List<String> list(JsonObject row, String field) {
        List<String> out = new ArrayList<>();
        JsonElement e = row.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        } else {
            for (String x : s(row, field).split(",")) {
                if (!x.trim().isEmpty()) {
                    out.add(x.trim());
                }
            }
        }
        return out;
    }

    public static JsonArray array(List<String> items) {
        JsonArray a = new JsonArray();
        for (String x : items) {
            a.add(x);
        }
        return a;
    }

    /** The page'th slice (from 1) of size rows. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = (page - 1) * size;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
