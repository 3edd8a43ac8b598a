// Stands in for the app's backend (its own HTTP API under /index.php/, the Qiniu form upload, the IM users list and IM groups):
// a small in-memory server for tests and the start command. Not part of the app.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The server: routes "/index.php/&lt;path&gt;" to the endpoints the modules register (paths match
 * without regard to case), answers each in the envelope {status, msg, result}, takes the Qiniu form
 * upload at {@link #UPLOAD_PATH}, the IM service's users list at {@link #IM_USERS_PATH}, one of its groups
 * ("im_groups": gid, name; members in "im_group_members") at {@link #IM_GROUPS_PATH}&lt;gid&gt;, serves
 * the stored files under "/uploads/&lt;key&gt;" and draws the QR codes at {@link #QRCODE_PATH}.
 *
 * The modules are the classes the seed file names under "modules"; each one registers its paths in
 * its constructor (a public constructor taking this server). State lives in {@link #db()}.
 *
 * Start: {@code new StubServer(0).start()} (0 picks a free port; {@link #port()} tells it), or
 * {@code java stubserver.StubServer [port] [seed file]}. The seed file is the second argument, else
 * the system property "stubserver.seed", else stubs/server/seed.json under the working directory.
 */
public class StubServer {

    /** Answer status of a success, of a refusal, and of a token the server does not accept. */
    public static final int OK = 1;
    public static final int FAIL = 0;
    public static final int TOKEN_INVALID = -1;

    public static final String SEED_PROPERTY = "stubserver.seed";
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    public static final String API_PREFIX = "/index.php/";
    /** The path QiNiuUtils posts uploads to when the app's server setting names this server. */
    public static final String UPLOAD_PATH = "/qiniu/upload";
    public static final String FILES_PATH = "/uploads/";
    /** The IM service's REST users list, which SelectFriendActivity reads when its IM setting names this server. */
    public static final String IM_USERS_PATH = "/v1/users";
    /** The IM service's REST lookup of one group by id, which the JMessage stand-in asks. */
    public static final String IM_GROUPS_PATH = "/v1/groups/";
    /** Catalogue images of the seed ("/static/..."): each is the same small grey picture. */
    public static final String STATIC_PATH = "/static/";
    /** A QR-code picture of the "text" parameter (see OrderEndpoints.qrcode). */
    public static final String QRCODE_PATH = STATIC_PATH + "qrcode.png";
    private static final byte[] PLACEHOLDER_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AAAAwgDBUl5XUQAAAABJRU5ErkJggg==");

    /** Serialises answers; the app reads them with a plain Gson. */
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One endpoint: returns the result payload (or a {@link Reply}); throws {@link ApiException} to refuse. */
    public interface Endpoint {
        Object answer(Request request);
    }

    /** A success with its own message. */
    public static final class Reply {
        final String msg;
        final Object result;

        public Reply(String msg, Object result) {
            this.msg = msg;
            this.result = result;
        }
    }

    private final int requestedPort;
    private final Db db;
    private final JsonObject seed;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> uploadTokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private java.util.concurrent.ExecutorService executor;

    public StubServer(int port) {
        this(port, defaultSeed());
    }

    public StubServer(int port, File seedFile) {
        this.requestedPort = port;
        this.seed = readSeed(seedFile);
        this.db = new Db(seed.getAsJsonObject("tables"));
        JsonArray modules = seed.getAsJsonArray("modules");
        for (JsonElement name : modules) {
            try {
                Class.forName(name.getAsString()).getConstructor(StubServer.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("module " + name + ": " + e, e);
            }
        }
    }

    private static File defaultSeed() {
        String property = System.getProperty(SEED_PROPERTY);
        return new File(property == null || property.trim().isEmpty() ? DEFAULT_SEED : property.trim());
    }

    private static JsonObject readSeed(File file) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + file.getAbsolutePath() + ": " + e, e);
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = args.length > 1 ? new StubServer(port, new File(args[1])) : new StubServer(port);
        server.start();
        System.out.println("stub server on " + server.url());
        Thread.currentThread().join();
    }

    public synchronized StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        http.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
            executor.shutdownNow();
        }
    }

    /** The bound port. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's server setting, e.g. "http://127.0.0.1:4711". */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Db db() {
        return db;
    }

    /** A top-level value of the seed file other than the tables (settings such as the app version). */
    public JsonElement setting(String name) {
        JsonObject settings = seed.getAsJsonObject("settings");
        return settings == null ? JsonNull.INSTANCE : settings.get(name);
    }

    /** Registers an endpoint; the path is as the app's API writes it, e.g. "Home/User/username_login". */
    public void route(String path, Endpoint endpoint) {
        if (routes.put(path.toLowerCase(Locale.ROOT), endpoint) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    // ---- accounts: tokens and SMS codes ------------------------------------------------------------

    /** Issues a new token for the user. */
    public String issueToken(String userId) {
        String token = hex(24);
        tokens.put(token, userId);
        return token;
    }

    /** The user a token belongs to, or null. */
    public String userOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public void revokeToken(String token) {
        if (token != null) {
            tokens.remove(token);
        }
    }

    /** Makes and keeps a new 4-digit code for the phone and purpose (the app's "type"). */
    public String newCode(String phone, int type) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        codes.put(phone + "#" + type, code);
        codes.put(phone, code);
        return code;
    }

    /** The last code sent to the phone (for tests), or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The last code sent to the phone for the purpose (for tests), or null. */
    public String lastCode(String phone, int type) {
        return codes.get(phone + "#" + type);
    }

    /** True when the code is the one last sent to the phone for the purpose; consume drops it. */
    public boolean checkCode(String phone, int type, String code, boolean consume) {
        String kept = codes.get(phone + "#" + type);
        boolean ok = kept != null && kept.equals(code);
        if (ok && consume) {
            codes.remove(phone + "#" + type);
        }
        return ok;
    }

    // ---- uploads -----------------------------------------------------------------------------------

    /** A Qiniu-style upload token ("ak:sign:policy", the policy naming scope and deadline). */
    public String newUploadToken() {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "stub-bucket");
        policy.addProperty("deadline", deadline);
        String token = "stubak:" + hex(10) + ":" + java.util.Base64.getUrlEncoder()
                .encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        uploadTokens.put(token, deadline);
        return token;
    }

    /** The bytes uploaded under the key, or null. */
    public byte[] upload(String key) {
        return files.get(key);
    }

    // ---- helpers -----------------------------------------------------------------------------------

    public String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format(Locale.ROOT, "%02x", x));
        }
        return s.toString();
    }

    public static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) {
                s.append(String.format(Locale.ROOT, "%02x", x));
            }
            return s.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP --------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(API_PREFIX)) {
                api(exchange, path.substring(API_PREFIX.length()));
            } else if (path.equals(UPLOAD_PATH) || path.equals(UPLOAD_PATH + "/")) {
                qiniuUpload(exchange);
            } else if (path.equals(IM_USERS_PATH) || path.equals(IM_USERS_PATH + "/")) {
                imUsers(exchange);
            } else if (path.startsWith(IM_GROUPS_PATH)) {
                imGroup(exchange, path.substring(IM_GROUPS_PATH.length()));
            } else if (path.startsWith(FILES_PATH) && files.containsKey(path.substring(FILES_PATH.length()))) {
                send(exchange, 200, "application/octet-stream", files.get(path.substring(FILES_PATH.length())));
            } else if (path.equals(QRCODE_PATH)) {
                send(exchange, 200, "image/png", qrcodePng(new Request(this, exchange, new byte[0]).str("text")));
            } else if (path.startsWith(STATIC_PATH)) {
                send(exchange, 200, "image/png", PLACEHOLDER_PNG);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String path) throws IOException {
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Endpoint endpoint = routes.get(path.toLowerCase(Locale.ROOT));
        if (endpoint == null) {
            send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Request request = new Request(this, exchange, readBody(exchange));
        JsonObject envelope = new JsonObject();
        synchronized (db) {
            try {
                Object answer = endpoint.answer(request);
                String msg = "success";
                if (answer instanceof Reply) {
                    msg = ((Reply) answer).msg;
                    answer = ((Reply) answer).result;
                }
                envelope.addProperty("status", OK);
                envelope.addProperty("msg", msg);
                envelope.add("result", strip(GSON.toJsonTree(answer)));
            } catch (ApiException e) {
                envelope.addProperty("status", e.status);
                envelope.addProperty("msg", e.getMessage());
                envelope.add("result", JsonNull.INSTANCE);
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** Drops the server's own fields (names starting with "_") from an answer. */
    private static JsonElement strip(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) {
                    out.add(en.getKey(), strip(en.getValue()));
                }
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(strip(x));
            }
            return out;
        }
        return e;
    }

    /** Qiniu's form upload: multipart "token", "file" and optional "key"; answers {"key", "hash"}. */
    private void qiniuUpload(HttpExchange exchange) throws IOException {
        Request request = new Request(this, exchange, readBody(exchange));
        JsonObject answer = new JsonObject();
        Long deadline = uploadTokens.get(request.str("token"));
        byte[] file = request.file("file");
        int code;
        if (deadline == null || deadline < System.currentTimeMillis() / 1000) {
            code = 401;
            answer.addProperty("error", "bad token");
        } else if (file == null) {
            code = 400;
            answer.addProperty("error", "file is empty");
        } else {
            String hash = sha256(new String(file, StandardCharsets.ISO_8859_1)).substring(0, 28);
            String key = request.str("key").isEmpty() ? hash : request.str("key");
            files.put(key, file);
            code = 200;
            answer.addProperty("key", key);
            answer.addProperty("hash", hash);
        }
        exchange.getResponseHeaders().set("X-Reqid", hex(8));
        exchange.getResponseHeaders().set("X-Log", "stub");
        send(exchange, code, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The IM users ("start" and "count" page them): every user registered here, as UserListBean reads them. */
    private void imUsers(HttpExchange exchange) throws IOException {
        Request request = new Request(this, exchange, readBody(exchange));
        JsonObject answer = new JsonObject();
        synchronized (db) {
            List<JsonObject> all = db.table("users");
            int start = Math.min(Math.max(request.integer("start", 0), 0), all.size());
            List<JsonObject> page = all.subList(start, Math.min(all.size(), start + Math.max(request.integer("count", 500), 0)));
            answer.addProperty("total", all.size());
            answer.addProperty("start", start);
            answer.addProperty("count", page.size());
            answer.add("users", GSON.toJsonTree(Shapes.views(page, u -> Db.obj("username", Db.s(u, "username"),
                    "nickname", Db.s(u, "nickname"), "avatar", Db.s(u, "head_pic")))));
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** One IM group ({"gid", "name"}), or 404 when no group has the id. */
    private void imGroup(HttpExchange exchange, String gid) throws IOException {
        JsonObject group = db.find("im_groups", "gid", gid);
        if (group == null) {
            send(exchange, 404, "text/plain", ("no group " + gid).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(group).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A PNG of the QR code of the text, black modules on white. */
    static byte[] qrcodePng(String text) throws IOException {
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
