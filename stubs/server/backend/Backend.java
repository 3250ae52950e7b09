/*
 * A stand-in of the app's back end, for tests and the launcher only. The real server can't be had
 * here, and rebuilding the business behind it would outgrow all its callers, so this is one small
 * HTTP server on the JDK's com.sun.net.httpserver, in memory, bound to 127.0.0.1 on a free port.
 * It answers the paths that the app calls (api/ApiService, the @Url paths of utils/SystemContant,
 * https/HttpEntity) in the JSON shapes that the app's beans read, from what the app itself sent.
 * Routes live in one class per area (Account, Home, Services, ...), each registering its paths here;
 * Store makes the shared maps (services, demands, dynamics) and holds the helpers the areas share.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class Backend {
    /** One path's answer: the object is written as JSON. */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    /** What the app sent: query and form values, the JSON body, the token header. */
    public class Call {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public JSONObject body = new JSONObject();
        public String token;
        /** The request body as sent (an uploaded file, for example). */
        public byte[] raw = new byte[0];

        Call(String path) {
            this.path = path;
        }

        /** A value from the query, else from the body; null when neither has it. */
        public String get(String name) {
            String v = params.get(name);
            return v != null ? v : body.getString(name);
        }

        public int getInt(String name, int otherwise) {
            String v = get(name);
            return v == null || v.isEmpty() ? otherwise : (int) Double.parseDouble(v);
        }

        /** The user the token belongs to, or null when logged out. */
        public Map<String, Object> user() {
            return token == null ? null : sessions.get(token);
        }
    }

    /** Routes by exact path; "<first segment>/*" answers any other path under that segment. */
    public final Map<String, Route> routes = new HashMap<>();
    /** Users by phone, and the session of each token. */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    public final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();
    /** The SMS code sent to each phone: the only code accepted for it. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Catalogue data that only the real server holds (catalog.json beside this file). */
    public final JSONObject catalog;
    /** Every path asked for, in order, so that tests can see what the app called. */
    public final List<String> calls = new ArrayList<>();
    /** The newest app version that resources/query answers (above the app's 23 shows the update
     * dialog), and its updateStatus (1: forced). */
    public volatile int appVersion = 23;
    public volatile int updateStatus;
    public final AtomicLong ids = new AtomicLong(100);
    /** Published services and demands (drafts too) and dynamics (see Store), orders (service,
     * demand, free and tip orders), wish-price bargains, ratings, red envelopes posted and taken, as
     * maps whose keys are the names the app's beans read; uploaded files (OSS objects, videos) by
     * key; each user's account (balance, guarantee fund, bank card, bills). */
    public final List<Map<String, Object>> services = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> demands = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> dynamics = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> ratings = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> bargains = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> coupons = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> userCoupons = new CopyOnWriteArrayList<>();
    public final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    final AtomicInteger busy = new AtomicInteger();
    volatile long lastAnswered;
    private final HttpServer server;

    public Backend() throws Exception {
        catalog = JSON.parseObject(new String(Files.readAllBytes(
                Paths.get("stubs/server/backend/catalog.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        Account.register(this);
        Home.register(this);
        Services.register(this);
        Demands.register(this);
        Orders.register(this);
        Wallet.register(this);
        Profile.register(this);
        Chat.register(this);
        Release.register(this); // after the areas whose services and demands routes it wraps
        Maps.register(this); // after the areas whose search/services and search/demands it wraps
        server.start();
    }

    /** Forgets all that the app sent (users, sessions, what was published ...), so that each test
     * starts on an empty server; the routes and the catalogue stay. */
    public void reset() throws IllegalAccessException {
        for (java.lang.reflect.Field f : getClass().getDeclaredFields()) {
            Object v = f.get(this);
            if (v != routes && v != catalog && v instanceof Map) {
                ((Map<?, ?>) v).clear();
            } else if (v instanceof java.util.Collection) {
                ((java.util.Collection<?>) v).clear();
            }
        }
        appVersion = 23;
        updateStatus = 0;
    }

    /** The address the app is pointed at, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** True when no request is running and none came in for the given milliseconds. */
    public boolean idle(long quietMillis) {
        return busy.get() == 0 && System.currentTimeMillis() - lastAnswered >= quietMillis;
    }

    public long newId() {
        return ids.incrementAndGet();
    }

    /** The answer the app's beans read on success: code 1, a message and the data. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("success", true);
        m.put("msg", "操作成功");
        m.put("data", data);
        return m;
    }

    /** A refusal: code 0 with the message the app shows. */
    public static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("success", false);
        m.put("msg", msg);
        return m;
    }

    /** A map from alternating keys and values. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private void serve(HttpExchange ex) {
        busy.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "").trim();
            Call call = new Call(path);
            call.token = ex.getRequestHeaders().getFirst("token");
            parseQuery(ex.getRequestURI().getRawQuery(), call.params);
            call.raw = read(ex.getRequestBody());
            String body = new String(call.raw, StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parseQuery(body, call.params);
            } else if (body.trim().startsWith("{")) {
                call.body = JSON.parseObject(body);
            }
            synchronized (calls) {
                calls.add(path);
            }
            Route route = routes.containsKey(path) ? routes.get(path) : routes.get(path.replaceAll("/.*", "/*"));
            Object answer = route == null ? null : route.answer(call);
            int status = route == null ? 404 : 200;
            if (route == null) {
                System.err.println("backend: no route for " + path);
            }
            byte[] out = (answer instanceof byte[]) ? (byte[]) answer
                    : JSON.toJSONString(answer == null ? fail("no route " + path) : answer,
                    SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8); // no "$ref"
            ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? path.endsWith(".html")
                    ? "text/html; charset=utf-8" : "application/octet-stream" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
            lastAnswered = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) throws Exception {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }
}
