// Stand-in for the app's backend server, its version server and the Aliyun OSS object store (in memory, loopback, seeded from seed.json).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Run: java backend.BackendServer [port]; tests: BackendServer.start(0), then point the app's HTTP_URL at url(). Replies {"status", "msg", "content"} (200 ok, 1 session no longer valid) to the paths of ResponseInfoAPI; the
 * session id login hands out in msg comes back in the header "sessionId". Also: PUT/GET /oss/bucket/key (objects,
 * signed with the STS key from /utils/oss-token), GET /push/poll?alias= (queued push messages, read by the JPush
 * stand-in) and /operator/... (events from outside the app, see README).
 */
public class BackendServer {
    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on " + s.url() + " - set the app's HTTP_URL to it");
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    private static final String[] STATUS = {"待审核", "推迟审核", "无法救援", "已审核", "已派车", "延迟派车", "派单服务商", "服务商拒单",
            "服务商接单", "救援中", "救援成功", "", "", "救援失败", "取消无费", "取消救援", "", "未接单", "超时未接单", "恢复未派", "直派司机", "自动派遣APP失败"};
    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Random rnd = new Random();
    private final JsonObject db;
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, JsonArray> pushes = new HashMap<>();
    private final Map<String, JsonObject> ossTokens = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private long seq = 5000;

    private interface Route {
        Object run(Req r);
    }

    private static class Fail extends RuntimeException {
        final int status;

        Fail(String msg) {
            this(400, msg);
        }

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static class Req {
        String path, body, host, msg = "成功";
        int status = 200;
        JsonObject user;
        final Map<String, String> q = new HashMap<>();

        String q(String k) {
            String v = q.get(k);
            if (v == null) throw new Fail("缺少参数" + k);
            return v;
        }

        long l(String k) {
            try {
                return (long) Double.parseDouble(q(k));
            } catch (NumberFormatException e) {
                throw new Fail("参数错误" + k);
            }
        }

        JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    private BackendServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        }
        times(db);
        for (JsonObject o : list("orders")) merge(o, db.getAsJsonObject("orderDefaults"));
        routes();
        objects.put("sample/template.png", Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAAAAADhZOFXAAAADklEQVR42mPYAAUMlDEAMKIsAYKJkUQAAAAASUVORK5CYII="));
        objectTypes.put("sample/template.png", "image/png");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---- plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        byte[] out, in = new byte[0];
        int code = 200, status = 0;
        String type = "application/json;charset=utf-8";
        try {
            in = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                if (path.startsWith("/oss/")) {
                    String name = path.substring(5);
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    if ("PUT".equals(ex.getRequestMethod())) {
                        JsonObject t = auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0 ? null : ossTokens.get(auth.substring(4, auth.indexOf(':')));
                        if (t == null || l(t, "_expires") < now() || !s(t, "securityToken").equals(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
                            code = 403;
                            out = ossError("InvalidAccessKeyId", "The OSS access key or security token is not valid.");
                        } else if (!auth.endsWith(":" + sign(s(t, "accessKeySecret"), "PUT\n/" + name))) {
                            code = 403;
                            out = ossError("SignatureDoesNotMatch", "The request signature does not match.");
                        } else {
                            objects.put(name, in);
                            objectTypes.put(name, ex.getRequestHeaders().getFirst("Content-Type"));
                            // Real OSS answers a successful PutObject with an ETag header, while
                            // this reply is an empty 200 with no ETag.
                            out = new byte[0];
                        }
                    } else if (objects.containsKey(name)) {
                        out = objects.get(name);
                        type = objectTypes.get(name) == null ? "application/octet-stream" : objectTypes.get(name);
                    } else {
                        code = 404;
                        out = ossError("NoSuchKey", "The specified key does not exist.");
                    }
                } else {
                    Req r = new Req();
                    r.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
                    r.host = ex.getRequestHeaders().getFirst("Host");
                    r.body = new String(in, StandardCharsets.UTF_8);
                    String query = ex.getRequestURI().getRawQuery(), form = ex.getRequestHeaders().getFirst("Content-Type");
                    // A form body's fields are request parameters, as the query's are.
                    if (form != null && form.startsWith("application/x-www-form-urlencoded")) query = query == null ? r.body : query + "&" + r.body;
                    if (query != null) for (String p : query.split("&")) {
                        int i = p.indexOf('=');
                        if (i > 0) r.q.put(URLDecoder.decode(p.substring(0, i), "UTF-8"), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
                    }
                    out = reply(r, ex.getRequestHeaders().getFirst("sessionId"));
                    status = r.status;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
        log(ex, in, status == 0 ? code : status);
    }

    /** The request log: method, path with query, a short body and the reply's status (the envelope's for API paths). */
    private static void log(HttpExchange ex, byte[] in, int status) {
        URI u = ex.getRequestURI();
        String body = u.getPath().startsWith("/oss/") ? in.length + " bytes" : new String(in, StandardCharsets.UTF_8).replaceAll("\\s+", " ");
        if (body.length() > 200) body = body.substring(0, 200) + "...";
        System.out.println(ex.getRequestMethod() + " " + u.getPath() + (u.getQuery() == null ? "" : "?" + u.getQuery()) + (in.length == 0 ? "" : " " + body)
                + " -> " + status);
    }

    private byte[] reply(Req r, String sid) {
        JsonObject env = new JsonObject();
        try {
            sweep();
            Route route = routes.get(r.path);
            if (route == null) throw new Fail(404, "接口不存在: " + r.path);
            if (!(r.path.matches("/user/(login|send-sms|reset-password)|/callback/oss|/admin/Api/Version/checkVersion") || r.path.startsWith("/push/")
                    || r.path.startsWith("/operator/"))) {
                Long id = sid == null ? null : sessions.get(sid);
                if (id == null) throw new Fail(1, "登录已失效,请重新登录");
                r.user = find("users", "id", id);
            }
            JsonElement tree = gson.toJsonTree(route.run(r)), content = r.path.equals("/operator/state") ? tree : clean(tree);
            env.addProperty("status", r.status);
            env.addProperty("msg", r.msg);
            env.add("content", content);
        } catch (Fail f) {
            env.addProperty("status", r.status = f.status);
            env.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.addProperty("status", r.status = 500);
            env.addProperty("msg", "服务器错误: " + e);
        }
        return gson.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Real OSS sends its error body as XML (an Error element holding Code, Message, RequestId and
     * HostId), while this one sends the same four fields as a JSON object.
     */
    private byte[] ossError(String code, String message) {
        JsonObject e = new JsonObject();
        put(e, "Code", code, "Message", message, "RequestId", UUID.randomUUID().toString(), "HostId", "127.0.0.1");
        return e.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The OSS request signature: base64 HMAC-SHA1 of the request line with the STS secret (the OSS stand-in signs alike). */
    private static String sign(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Copy without the internal keys (those starting with "_"). */
    private static JsonElement clean(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(clean(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) if (!m.getKey().startsWith("_")) o.add(m.getKey(), clean(m.getValue()));
        return o;
    }

    /** Seed times written "-30" / "+0" are minutes from now. */
    private static void times(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) times(x);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            JsonElement v = m.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().matches("[+-]\\d+")) {
                m.setValue(new JsonPrimitive(String.valueOf(now() + Long.parseLong(v.getAsString()) * 60000)));
            } else times(v);
        }
    }

    private static void merge(JsonObject o, JsonObject defaults) {
        for (Map.Entry<String, JsonElement> m : defaults.entrySet()) if (!o.has(m.getKey())) o.add(m.getKey(), m.getValue().deepCopy());
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String ts() {
        return String.valueOf(now());
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    private static boolean b(JsonObject o, String k) {
        return "true".equals(s(o, k));
    }

    private static void set(JsonObject o, String k, Object v) {
        o.add(k, v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
    }

    private static JsonObject put(JsonObject o, Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) set(o, (String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k));
        return o;
    }

    private static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    private static JsonObject obj(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonObject(k) : new JsonObject();
    }

    private static JsonObject parse(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** An operator's value: true/false and numbers as JSON booleans and numbers, else the text. */
    private static JsonElement typed(String v) {
        return v.matches("true|false|-?(0|[1-9]\\d*)(\\.\\d+)?") ? JsonParser.parseString(v) : new JsonPrimitive(v);
    }

    private static List<JsonObject> sorted(List<JsonObject> xs, String k) {
        xs.sort((a, c) -> Long.compare(l(c, k), l(a, k)));
        return xs;
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(db, name)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String name, String key, long v) {
        for (JsonObject o : list(name)) if (l(o, key) == v) return o;
        return null;
    }

    private JsonObject need(String name, String key, long v, String msg) {
        JsonObject o = find(name, key, v);
        if (o == null) throw new Fail(msg);
        return o;
    }

    private void on(String path, Route r) {
        routes.put(path, r);
    }

    // ---- domain ----

    private JsonObject user(String phone) {
        for (JsonObject u : list("users")) if (s(u, "phone").equals(phone)) return u;
        return null;
    }

    private JsonObject car(JsonObject u) {
        return find("cars", "id", l(u, "carId"));
    }

    private JsonObject myCar(Req r) {
        JsonObject c = car(r.user);
        if (c == null) throw new Fail("请先绑定车辆");
        return c;
    }

    private static boolean admin(JsonObject u) {
        return l(u, "roleType") == 2;
    }

    private JsonObject order(JsonObject t) {
        return find("orders", "orderId", l(t, "orderId"));
    }

    private JsonObject tech(JsonObject t) {
        return find("users", "id", l(t, "technicianId"));
    }

    private JsonObject myOrder(Req r, long id) {
        JsonObject o = need("orders", "orderId", id, "订单不存在");
        if (l(o, "companyId") != l(r.user, "companyId")) throw new Fail("订单不存在");
        return o;
    }

    private JsonObject task(Req r) {
        return task(r, r.l("taskId"));
    }

    /** A task of this user, or of this admin's company. */
    private JsonObject task(Req r, long id) {
        JsonObject t = need("tasks", "taskId", id, "任务不存在");
        if (l(t, "technicianId") != l(r.user, "id") && !(admin(r.user) && l(order(t), "companyId") == l(r.user, "companyId"))) throw new Fail("任务不存在");
        return t;
    }

    private static JsonObject open(JsonObject t) {
        if (b(t, "_closed")) throw new Fail("任务已结束");
        return t;
    }

    private JsonObject openTask(JsonObject o) {
        for (JsonObject t : list("tasks")) if (l(t, "orderId") == l(o, "orderId") && !b(t, "_closed")) return t;
        return null;
    }

    private JsonObject lastTask(JsonObject o) {
        JsonObject last = null;
        for (JsonObject t : list("tasks")) if (l(t, "orderId") == l(o, "orderId")) last = t;
        return last;
    }

    private static void close(JsonObject x) {
        put(x, "_closed", true, "_closedTime", ts());
    }

    private static boolean dispatchable(long orderStatus) {
        return orderStatus <= 4 && orderStatus != 2 || orderStatus == 18 || orderStatus == 19;
    }

    /** The task as the driver screens read it: its order's fields, the task's, the technician and his car. */
    private JsonObject view(JsonObject t) {
        JsonObject o = order(t), v = o.deepCopy(), u = tech(t);
        for (Map.Entry<String, JsonElement> e : t.entrySet()) v.add(e.getKey(), e.getValue());
        JsonObject c = find("cars", "id", t.has("rescueCarId") ? l(t, "rescueCarId") : l(u, "carId"));
        put(v, "rescueTechnicianName", s(u, "staffName"), "rescueTechnicianPhone", s(u, "phone"), "carNo", s(c, "carNo"), "rescueCarId", l(c, "id"),
                "orderStatusDesc", STATUS[(int) l(o, "orderStatus")]);
        v.remove("payers");
        return v;
    }

    /** The order as the service-station list reads it (ServiceAdminOrderBean). */
    private JsonObject adminView(JsonObject o, JsonObject admin) {
        JsonObject t = dispatchable(l(o, "orderStatus")) ? null : lastTask(o), v = t == null ? o.deepCopy() : view(t), c = car(admin);
        if (t == null) for (String k : new String[]{"taskId", "taskStatus", "nodeStatus"}) set(v, k, 0);
        v.add("createdDate", o.get("createdDate"));
        put(v, "rescueAddress", s(o, "outsetAddress"), "rescueLat", d(o, "outsetLat"), "rescueLng", d(o, "outsetLng"),
                "desAddress", s(o, "endAddress"), "desLat", d(o, "endLat"), "desLng", d(o, "endLng"),
                "estimateArriveMiles", d(o, "estimatedArrivalMileage"), "estimateTrailerMiles", d(o, "estimatedTrailerMileage"),
                "carSetOut", c != null && l(c, "workStatus") == 2, "statusName", STATUS[(int) l(o, "orderStatus")]);
        v.remove("payers");
        return v;
    }

    private JsonObject history(JsonObject o, JsonObject t, int selectType) {
        JsonObject v = t == null ? o.deepCopy() : view(t);
        set(v, "SelectType", selectType);
        v.remove("payers");
        return v;
    }

    private static List<JsonObject> page(Req r, List<JsonObject> all) {
        int size = (int) r.l("pageSize"), from = ((int) r.l("pageIndex") - 1) * size;
        return from < 0 || size <= 0 || from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private JsonObject techInfo(JsonObject u) {
        JsonObject v = new JsonObject(), t = null;
        for (JsonObject x : list("tasks")) if (l(x, "technicianId") == l(u, "id") && !b(x, "_closed")) t = x;
        JsonObject o = t == null ? null : order(t);
        put(v, "id", l(u, "id"), "name", s(u, "staffName"), "phone", s(u, "phone"), "carNo", s(car(u), "carNo"), "busyFlag", t == null ? 0 : 1,
                "nodeStatus", l(t, "nodeStatus"), "outsetAddress", s(o, "outsetAddress"), "endAddress", s(o, "endAddress"));
        for (String k : new String[]{"lat", "lng", "heartBeatTime"}) set(v, k, s(u, k));
        set(v, "updateTime", s(u, "heartBeatTime"));
        return v;
    }

    private void accept(JsonObject t, JsonObject u) {
        put(t, "taskStatus", 9, "nodeStatus", 1, "acceptTime", ts());
        if (car(u) != null) set(t, "rescueCarId", l(car(u), "id"));
        set(order(t), "orderStatus", 9);
    }

    /** A workflow node reached (server nodeStatus: 2 set out, 3 at rescue site, 4 loading, 5 at destination, 6 unloading, 7 returning, 8 done, 11 back at base). */
    private static void node(JsonObject t, long n, String lat, String lng, String time) {
        if (l(t, "nodeStatus") == 0) throw new Fail("请先接收任务");
        if (n > l(t, "nodeStatus")) set(t, "nodeStatus", n);
        if (l(t, "taskStatus") == 9) set(t, "taskStatus", 2);
        JsonObject e = new JsonObject();
        put(e, "nodeType", n, "latitude", lat, "longitude", lng, "createdDate", time);
        arr(t, "_nodes").add(e);
    }

    private JsonObject dispatch(Req r, long techId) {
        JsonObject o = myOrder(r, r.l("orderId")), u = need("users", "id", techId, "技师不存在");
        if (!dispatchable(l(o, "orderStatus")) || b(o, "_closed") || openTask(o) != null) throw new Fail("订单当前不可派单");
        if (l(u, "companyId") != l(o, "companyId")) throw new Fail("技师不存在");
        JsonObject t = new JsonObject();
        put(t, "taskId", ++seq, "orderId", l(o, "orderId"), "technicianId", techId, "taskStatus", 1, "nodeStatus", 0, "createdDate", ts(),
                "dispatchTime", ts());
        arr(db, "tasks").add(t);
        set(o, "orderStatus", 8);
        push(u, 1, l(t, "taskId"), "您有新的救援任务", null);
        r.msg = "派单成功";
        return t;
    }

    private void terminate(JsonObject t, boolean agree) {
        set(t, "terminationLock", false);
        if (!agree) return;
        long st = l(t, "_termination");
        set(t, "taskStatus", st);
        close(t);
        set(order(t), "orderStatus", st == 4 ? 13 : st == 5 ? 14 : 15);
        close(order(t));
    }

    private void address(JsonObject t, JsonObject a) {
        JsonObject o = order(t);
        put(o, "endAddress", s(a, "address"), "endLat", s(a, "lat"), "endLng", s(a, "lng"), "desProvince", s(a, "province"), "desCity", s(a, "city"),
                "desDistrict", s(a, "district"), "haveDestination", 1, "estimatedTrailerMileage", d(a, "estimateTrailerMiles"));
    }

    private JsonObject digit(JsonObject t) {
        if (!t.has("_digit")) {
            JsonObject d = new JsonObject();
            put(d, "taskId", l(t, "taskId"), "publicNo", l(order(t), "publicNo"));
            t.add("_digit", d);
        }
        return t.getAsJsonObject("_digit");
    }

    private JsonObject payer(JsonObject t, long id) {
        for (JsonElement p : arr(order(t), "payers")) if (l(p.getAsJsonObject(), "id") == id) return p.getAsJsonObject();
        throw new Fail("付款对象不存在");
    }

    private static double amount(Req r, String k) {
        double a;
        try {
            a = Double.parseDouble(r.q(k));
        } catch (NumberFormatException e) {
            a = 0;
        }
        if (a <= 0) throw new Fail("收款金额有误");
        return a;
    }

    private static void pay(JsonObject t, double amount, String type, long payObjectId) {
        JsonObject p = new JsonObject();
        put(p, "payTime", ts(), "totalAmount", amount, "type", type, "payObjectId", payObjectId);
        arr(t, "_payments").add(p);
    }

    /** Maps an uploaded object's URL (as the app builds it) to where this server serves the stored object. */
    private String objectUrl(Req r, String url) {
        String path;
        try {
            path = new URI(url).getPath();
        } catch (Exception e) {
            return url;
        }
        for (String k : objects.keySet()) if (path != null && path.equals(k.substring(k.indexOf('/')))) return "http://" + r.host + "/oss/" + k;
        return url;
    }

    private JsonObject record(Req r) {
        for (JsonObject t : list("tasks")) {
            if (l(t, "technicianId") != l(r.user, "id")) continue;
            for (JsonElement e : arr(t, "_records")) if (s(e.getAsJsonObject(), "uuid").equals(r.q("uuid"))) return e.getAsJsonObject();
        }
        return null;
    }

    private void queue(JsonObject u, String kind, String title, String text, JsonObject extra) {
        if (u == null) return;
        JsonObject m = new JsonObject();
        put(m, "kind", kind, "msgId", String.valueOf(++seq), "title", title, "message", text, "extra", extra == null ? "{}" : extra.toString());
        pushes.computeIfAbsent(s(u, "phone"), k -> new JsonArray()).add(m);
        System.out.println("push to " + s(u, "phone") + ": " + m);
    }

    /** A custom message with the extra PushMessageReceiver reads: {jnType, jnId, jnContent}. */
    private void push(JsonObject u, int jnType, long jnId, String text, String jnContent) {
        JsonObject e = new JsonObject();
        put(e, "jnType", jnType, "jnId", jnId, "jnContent", jnContent == null ? "" : jnContent);
        queue(u, "message", "SAA救援", text, e);
    }

    private void pushAdmins(JsonObject o, int jnType, String text) {
        for (JsonObject u : list("users")) if (admin(u) && l(u, "companyId") == l(o, "companyId")) push(u, jnType, l(o, "orderId"), text, null);
    }

    /** Time-outs: a dispatched task nobody accepted in time goes back to the station; a station's unaccepted order times out. */
    private void sweep() {
        for (JsonObject t : list("tasks")) {
            JsonObject o = order(t);
            long w = l(o, "estimatedTimeOfReceipt");
            if (!b(t, "_closed") && l(t, "nodeStatus") == 0 && now() > l(t, "createdDate") + (w > 0 ? w : 5) * 60000) {
                set(t, "taskStatus", 7);
                close(t);
                set(o, "orderStatus", 19);
                pushAdmins(o, 5, "技师超时未接单,请重新派单");
            }
        }
        for (JsonObject o : list("orders")) {
            long w = l(o, "providerAcceptTimeoutTime");
            if (!b(o, "_closed") && l(o, "orderStatus") == 17 && now() > l(o, "createdDate") + (w > 0 ? w : 2) * 60000) set(o, "orderStatus", 18);
        }
    }

    private JsonObject monthCount(JsonObject u) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        long today = cal.getTimeInMillis();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        long month = cal.getTimeInMillis();
        JsonObject m = new JsonObject(), day = new JsonObject(), v = new JsonObject();
        int count = 0, todayCount = 0, wheels = 0, cash = 0, rejects = 0;
        int[] byStatus = new int[10];
        double mileage = 0, tolls = 0, turnover = 0, todayTurnover = 0, oil = 0;
        for (JsonObject t : list("tasks")) {
            if (l(t, "technicianId") != l(u, "id") || l(t, "createdDate") < month) continue;
            JsonObject c = obj(t, "_complete"), ret = obj(t, "_return");
            count++;
            byStatus[(int) l(t, "taskStatus") % 10]++;
            mileage += d(c, "arriveMileage") + d(c, "trailerMileage") + d(ret, "returnMileage");
            tolls += d(c, "goTolls") + d(ret, "returnTolls");
            wheels += (int) d(c, "smallWheelNum");
            for (JsonElement p : arr(t, "_payments")) {
                double a = d(p.getAsJsonObject(), "totalAmount");
                turnover += a;
                if ("现金".equals(s(p.getAsJsonObject(), "type"))) cash++;
                if (l(t, "createdDate") >= today) todayTurnover += a;
            }
            if (l(t, "createdDate") >= today) todayCount++;
        }
        for (JsonObject rec : list("oilRecords")) if (l(rec, "_userId") == l(u, "id") && l(rec, "_time") >= month) oil += d(rec, "addOilTotal");
        put(m, "count", count, "unUmsCount", cash, "fullMileage", mileage, "smallWheelNum", wheels, "tolls", tolls, "successCount", byStatus[3],
                "unqualifiedPicCount", 0, "failureCount", byStatus[4], "cancelFeeCount", byStatus[6], "cancelRescueCount", byStatus[5],
                "technicianTurnover", turnover);
        put(day, "count", todayCount, "technicianTurnover", todayTurnover);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        set(v, "datePeriod", f.format(new Date(month)) + " 至 " + f.format(new Date()));
        for (String k : new String[]{"complaintCount", "overArriveCount", "overAcceptCount"}) set(v, k, 0);
        put(v, "rejectTaskCount", byStatus[8], "addOilCosts", oil);
        v.add("monthOrderCount", m);
        v.add("todayOrderCount", day);
        v.add("technicianGrades", obj(u, "grades"));
        return v;
    }

    // ---- the paths ----

    private void routes() {
        // account
        on("/user/login", r -> {
            JsonObject b = r.json(), u = user(s(b, "phone"));
            if (u == null) throw new Fail("账号不存在");
            if (!s(u, "password").equals(s(b, "password"))) throw new Fail("密码错误");
            sessions.values().removeIf(id -> id == l(u, "id"));
            String sid = UUID.randomUUID().toString().replace("-", "");
            sessions.put(sid, l(u, "id"));
            set(u, "_equipmentId", s(b, "equipmentId"));
            r.msg = sid;
            JsonObject c = pick(u, "id", "phone", "roleType", "staffName", "companyName", "loginName");
            set(c, "uploadId", s(u, "id"));
            return c;
        });
        on("/user/logout", r -> {
            sessions.values().removeIf(id -> id == l(r.user, "id"));
            r.msg = "退出成功";
            return null;
        });
        on("/user/send-sms", r -> {
            if (user(r.q("phone")) == null) throw new Fail("该手机号未注册");
            String code = String.format(Locale.US, "%06d", rnd.nextInt(1000000));
            sms.put(r.q("phone"), code + ":" + (now() + 300000));
            System.out.println("SMS to " + r.q("phone") + ": " + code);
            r.msg = "验证码已发送";
            return null;
        });
        on("/user/reset-password", r -> {
            String v = sms.get(r.q("phone"));
            boolean ok = v != null && v.startsWith(r.q("code") + ":") && Long.parseLong(v.substring(7)) > now();
            if (ok) {
                JsonObject u = user(r.q("phone"));
                sms.remove(r.q("phone"));
                set(u, "password", r.q("password"));
                sessions.values().removeIf(id -> id == l(u, "id"));
            }
            return ok;
        });
        on("/user/login-info", r -> {
            JsonObject c = new JsonObject(), car = car(r.user);
            if (car != null) {
                JsonObject ci = pick(car, "id", "carNo", "workStatus"), type = null;
                for (JsonObject t : list("carTypes")) if (s(t, "key").equals(s(car, "carTypeKey"))) type = t;
                set(ci, "carTypeName", s(type, "value"));
                c.add("carInfo", ci);
                c.add("parkingInfo", find("parkings", "id", l(car, "parkingId")));
                c.add("odometerUrl", car.get("odometerUrl"));
            }
            c.add("config", db.get("config"));
            return c;
        });
        on("/user/heartbeat", r -> {
            JsonObject b = r.json();
            set(r.user, "lat", s(b, "lat"));
            set(r.user, "lng", s(b, "lng"));
            set(r.user, "heartBeatTime", ts());
            return true;
        });
        on("/admin/Api/Version/checkVersion", r -> {
            JsonObject v = db.getAsJsonObject("version").deepCopy();
            set(v, "down_url", "http://" + r.host + "/oss/apk/app.apk");
            return v;
        });
        on("/utils/oss-token", r -> {
            JsonObject t = new JsonObject();
            put(t, "accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                    "accessKeySecret", UUID.randomUUID().toString(), "securityToken", UUID.randomUUID().toString(), "_expires", now() + 3600000);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            set(t, "expiration", f.format(new Date(l(t, "_expires"))));
            ossTokens.put(s(t, "accessKeyId"), t);
            return t;
        });

        // vehicle
        on("/car/car-list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : list("cars")) if (l(c, "companyId") == l(r.user, "companyId")) out.add(c);
            return out;
        });
        on("/car/binding-car", r -> {
            JsonObject c = need("cars", "id", r.l("carId"), "车辆不存在"), old = car(r.user), other = find("users", "id", l(c, "currentTechnicianId"));
            if (old != null && old != c) {
                put(old, "currentTechnicianId", 0, "workStatus", 1);
            }
            if (other != null && other != r.user) {
                set(other, "carId", 0);
                set(c, "workStatus", 1);
            }
            set(c, "currentTechnicianId", l(r.user, "id"));
            set(r.user, "carId", l(c, "id"));
            r.msg = "绑定成功";
            return null;
        });
        on("/car/get-car-type", r -> db.get("carTypes"));
        on("/car/car-type-update", r -> {
            set(myCar(r), "carTypeKey", r.q("catTypeId"));
            return null;
        });
        on("/car/get-car-parking", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : list("parkings")) if (l(p, "companyId") == l(r.user, "companyId")) out.add(p);
            return out;
        });
        on("/car/car-parking-update", r -> {
            set(myCar(r), "parkingId", l(need("parkings", "id", r.l("parkingId"), "驻车点不存在"), "id"));
            return null;
        });
        on("/car/get-parking-by-carId", r -> {
            JsonObject c = find("cars", "id", r.l("carId"));
            return c == null ? null : find("parkings", "id", l(c, "parkingId"));
        });
        on("/car/registered-odograph-status", r -> {
            JsonObject c = find("cars", "id", r.l("carId"));
            return c != null && new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date()).equals(s(c, "_mileageMonth"));
        });
        on("/car/add-month-mileage", r -> {
            JsonObject b = r.json(), c = myCar(r);
            for (JsonObject x : list("cars")) if (s(x, "carNo").equals(s(b, "carNo"))) c = x;
            put(c, "_mileageMonth", new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date()), "_odographMileage", s(b, "odographMileage"),
                    "odometerUrl", objectUrl(r, s(b, "photoUrl")));
            r.msg = "登记成功";
            return null;
        });
        on("/car/car-work-status", r -> {
            long type = r.l("type");
            if (type != 2 && type != 3) throw new Fail("参数错误type");
            set(myCar(r), "workStatus", type);
            r.msg = type == 2 ? "已上线" : "已下线";
            return null;
        });

        // driver tasks
        on("/task/current-task", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : sorted(list("tasks"), "createdDate")) if (l(t, "technicianId") == l(r.user, "id") && !b(t, "_closed")) out.add(view(t));
            return out;
        });
        on("/task/update-rescue", r -> {
            JsonObject t = open(task(r));
            long n = r.l("nodeStatus");
            if (n == 1) {
                if (l(t, "nodeStatus") != 0) throw new Fail("任务已接收");
                accept(t, r.user);
                r.msg = "接单成功";
            } else node(t, n, r.q.get("latitude"), r.q.get("longitude"), ts());
            return null;
        });
        on("/task/task-info", r -> view(task(r)));
        on("/service-company/admin-task-info", r -> view(task(r)));
        on("/img-template/get-by-order", r -> {
            JsonObject o = myOrder(r, r.l("orderId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : list("templates")) if (l(o, "haveDestination") == 1 || l(t, "nodeStatus") < 4 || l(t, "nodeStatus") > 6) {
                // The example picture (the app shows and counts only templates that have one) is a plain placeholder here.
                JsonObject c = t.deepCopy();
                if (s(c, "imgUrl").isEmpty()) c.addProperty("imgUrl", "http://" + r.host + "/oss/sample/template.png");
                out.add(c);
            }
            return out;
        });
        on("/task/get-all-pic", r -> arr(task(r), "_pics"));
        on("/service-company/get-parent-config", r -> db.get("config"));
        on("/task/reject-task", r -> {
            JsonObject t = open(task(r)), o = order(t);
            if (l(t, "nodeStatus") > 1) throw new Fail("任务已出发,不能拒绝");
            put(t, "taskStatus", 8, "_reason", r.body);
            close(t);
            set(o, "orderStatus", 19);
            pushAdmins(o, 5, "技师拒绝了任务,请重新派单");
            r.msg = "已拒绝";
            return null;
        });
        on("/task/update-warningAl", r -> {
            set(task(r), "_dialed", ts());
            return null;
        });
        on("/task/batch-update", r -> {
            JsonObject t = open(task(r));
            for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) {
                JsonObject n = e.getAsJsonObject();
                node(t, l(n, "nodeType"), s(n, "latitude"), s(n, "longitude"), s(n, "createdDate"));
            }
            return null;
        });
        on("/task/update-plate-number", r -> {
            set(order(open(task(r))), "faultPlateNumber", r.q("plateNo"));
            return null;
        });
        on("/task/update-address", r -> {
            JsonObject b = r.json(), t = open(task(r, l(b, "taskId")));
            if ("true".equals(r.q.get("auto-agree"))) address(t, b);
            else {
                t.add("_address", b);
                r.msg = "目的地变更已提交,等待审核";
            }
            return null;
        });
        on("/service-company/update-arrive-automatically", r -> {
            set(task(r), "arriveAutomatically", 1);
            return null;
        });
        on("/task/failed-rescue", r -> {
            JsonObject t = open(task(r)), c = parse(r.body);
            long st = r.l("taskStatus");
            if (st < 4 || st > 6) throw new Fail("参数错误taskStatus");
            if (b(t, "terminationLock")) throw new Fail("终止申请审核中,请勿重复提交");
            set(c, "createTime", ts());
            t.add("_complete", c);
            put(t, "_reason", r.q.get("reason"), "_termination", st);
            if (st == 5) {
                terminate(t, true);
                r.msg = "取消成功";
                return null;
            }
            set(t, "terminationLock", true);
            r.status = 220;
            r.msg = "终止申请已提交,等待中心审核";
            return null;
        });
        on("/task/update-complete", r -> {
            JsonObject t = open(task(r)), c = parse(r.body);
            if (l(t, "taskStatus") == 3) {
                r.status = 115;
                r.msg = "已报数";
                return null;
            }
            if (l(t, "nodeStatus") == 0) throw new Fail("请先接收任务");
            if (s(c, "createTime").isEmpty()) set(c, "createTime", ts());
            t.add("_complete", c);
            put(t, "taskStatus", 3, "nodeStatus", Math.max(8, l(t, "nodeStatus")));
            set(order(t), "orderStatus", 10);
            r.msg = "提交成功";
            return null;
        });
        on("/task/get-complete-info", r -> {
            JsonObject t = task(r), c = t.getAsJsonObject("_complete"), v = new JsonObject();
            if (c == null) return null;
            for (String k : c.keySet()) {
                if (k.matches("otherFeeDes|offNote|createTime|smallWheelRemarks")) v.add(k, c.get(k));
                else set(v, k, d(c, k));
            }
            return v;
        });
        on("/task/get-digit-report", r -> {
            JsonObject t = task(r), c = new JsonObject();
            c.add("digitReport", t.get("_digit"));
            c.add("dispatchTaskInfo", view(t));
            return c;
        });
        on("/task/operate-digit-report", r -> {
            JsonObject b = r.json(), t = task(r, l(b, "taskId")), dg = digit(t);
            for (String k : b.keySet()) dg.add(k, b.get(k));
            set(t, "reportUploaded", true);
            r.msg = "保存成功";
            return null;
        });
        on("/task/no-return", r -> {
            JsonObject t = open(task(r));
            close(t);
            close(order(t));
            return null;
        });
        on("/task/update-return-complete", r -> {
            JsonObject t = open(task(r));
            t.add("_return", parse(r.body));
            set(t, "nodeStatus", 11);
            close(t);
            close(order(t));
            return null;
        });
        on("/task/delete-pic", r -> {
            JsonObject b = r.json();
            JsonArray pics = arr(task(r, l(b, "taskId")), "_pics");
            String u = s(b, "picUrl"), v = objectUrl(r, u);
            for (int i = pics.size() - 1; i >= 0; i--) {
                String p = s(pics.get(i).getAsJsonObject(), "url");
                if (p.equals(u) || p.equals(v)) pics.remove(i);
            }
            r.msg = "删除成功";
            return null;
        });
        on("/node-record/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(task(r), "_records")) if (!b(e.getAsJsonObject(), "deprecateFlag")) out.add(e);
            return out;
        });
        on("/node-record/delete", r -> {
            JsonObject x = record(r);
            if (x != null) set(x, "deprecateFlag", true);
            return x == null ? 0 : 1;
        });
        on("/node-record/update-remarks", r -> {
            JsonObject x = record(r);
            if (x != null) set(x, "remarks", r.q("remarks"));
            return x == null ? 0 : 1;
        });

        // payment
        on("/task/get-payer", r -> myOrder(r, r.l("orderId")).get("payers"));
        on("/task/driver-collected", r -> {
            double sum = 0;
            for (JsonElement p : arr(task(r), "_payments")) sum += d(p.getAsJsonObject(), "totalAmount");
            return (float) sum;
        });
        on("/task/update-driver-cash", r -> {
            JsonObject t = task(r), p = payer(t, r.l("payObjectId"));
            pay(t, amount(r, "receivedCount"), "现金", l(p, "id"));
            r.msg = "收款成功";
            return p;
        });
        on("/ums/get-pay-info", r -> {
            JsonObject t = task(r), q = new JsonObject();
            put(q, "url", "http://" + r.host + "/ums/qr/" + (++seq), "companyName", s(r.user, "companyName"), "_amount", amount(r, "count"),
                    "_payObjectId", l(payer(t, r.l("payObjectId")), "id"));
            t.add("_qr", q);
            return q;
        });
        on("/expense/customer-pay-info", r -> arr(task(r), "_payments"));

        // service-station admin
        on("/service-company/admin-current-order", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : sorted(list("orders"), "createdDate"))
                if (l(o, "companyId") == l(r.user, "companyId") && !b(o, "_closed")) out.add(adminView(o, r.user));
            return out;
        });
        on("/service-company/accept-order", r -> {
            JsonObject o = myOrder(r, r.l("orderId"));
            if (l(o, "orderStatus") != 17) throw new Fail("订单已超时或已处理");
            put(o, "orderStatus", 3, "expiredTime", String.valueOf(now() + 10 * 60000));
            r.msg = "接单成功";
            return true;
        });
        on("/service-company/reject-order", r -> {
            JsonObject o = myOrder(r, r.l("orderId"));
            long st = l(o, "orderStatus");
            if (b(o, "_closed") || st != 17 && !(dispatchable(st) && now() < l(o, "expiredTime"))) throw new Fail("已超过拒单时间");
            put(o, "orderStatus", 7, "_rejectId", r.q.get("rejectId"), "_reason", r.q.get("reason"));
            close(o);
            r.msg = "提交成功";
            return true;
        });
        on("/service-company/get-reject-list", r -> db.get("rejectReasons"));
        on("/service-company/new-technician-list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : list("users")) if (!admin(u) && l(u, "companyId") == l(r.user, "companyId")) out.add(techInfo(u));
            return out;
        });
        on("/service-company/dispatch-order", r -> dispatch(r, r.l("technicianId")) != null);
        on("/service-company/dispatch-self", r -> {
            JsonObject c = car(r.user);
            if (c == null || l(c, "workStatus") != 2) throw new Fail("请先上线出车");
            dispatch(r, l(r.user, "id"));
            put(r.user, "lat", r.q("latitude"), "lng", r.q("longitude"));
            return null;
        });
        on("/service-company/return-order", r -> {
            JsonObject b = r.json(), o = myOrder(r, l(b, "orderId")), t = openTask(o);
            if (t != null) {
                if (l(t, "nodeStatus") >= 2) throw new Fail("技师已出发,不能恢复未派");
                set(t, "taskStatus", 6);
                close(t);
                push(tech(t), 4, l(t, "taskId"), "任务已被收回", null);
            }
            set(o, "orderStatus", 19);
            r.msg = "已恢复未派";
            return null;
        });
        on("/service-company/update-call-time", r -> {
            set(myOrder(r, r.l("orderId")), "_callTime", ts());
            return null;
        });
        on("/service-company/admin-confirm-order", r -> {
            set(myOrder(r, r.l("orderId")), "needConfirm", false);
            r.msg = "确认成功";
            return null;
        });
        on("/service-company/admin-history-order", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : sorted(list("orders"), "_closedTime"))
                if (l(o, "companyId") == l(r.user, "companyId") && b(o, "_closed")) out.add(history(o, lastTask(o), 2));
            return page(r, out);
        });
        on("/service-financial/financial-count-info", r -> {
            JsonObject t = task(r), c = obj(t, "_complete"), f = obj(t, "_financial"), ret = obj(t, "_return"), v = new JsonObject();
            double arrive = d(c, "arriveMileage"), trailer = d(c, "trailerMileage"), back = d(ret, "returnMileage"), total = 0;
            put(v, "arriveMileage", arrive, "trailerMileage", trailer, "returnMileage", back, "fullMileage", arrive + trailer + back);
            String[][] fees = {{"payRoadBridgeFee", "" + (d(c, "goTolls") + d(ret, "returnTolls"))}, {"rescueCosts", s(order(t), "rescueCosts")},
                    {"signFuelCosts", s(c, "appFuelCosts")}, {"smallWheelAmount", s(c, "smallWheelAmount")}, {"waitingFee", s(c, "waitingFee")}};
            for (String[] fee : fees) {
                double x = f.has(fee[0]) ? d(f, fee[0]) : fee[1].isEmpty() ? 0 : Double.parseDouble(fee[1]);
                set(v, fee[0], x);
                total += x;
            }
            put(v, "applyTotalCosts", total, "exceptionDescriptionText", s(t, "_reason"));
            return v;
        });
        on("/service-financial/update-complete", r -> {
            task(r).add("_financial", r.json());
            return null;
        });

        // history, expenses
        on("/task/history-task", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : sorted(list("tasks"), "_closedTime"))
                if (l(t, "technicianId") == l(r.user, "id") && b(t, "_closed")) out.add(history(order(t), t, 1));
            return page(r, out);
        });
        on("/expense/add-oil-record", r -> {
            JsonObject b = r.json();
            put(b, "_userId", l(r.user, "id"), "_time", ts());
            for (String k : new String[]{"dispenserUrl", "odometerUrl"}) set(b, k, objectUrl(r, s(b, k)));
            arr(db, "oilRecords").add(b);
            r.msg = "登记成功";
            return null;
        });
        on("/expense/month-count", r -> monthCount(r.user));

        // called by OSS after an upload with a callback
        on("/callback/oss", r -> {
            JsonObject b = r.json(), c = parse(s(b, "content")), t = find("tasks", "taskId", l(c, "taskId")), res = new JsonObject();
            String url = objectUrl(r, s(b, "url"));
            long type = l(b, "fileType");
            if (t != null && type == 5) {
                JsonObject rec = pick(c, "uuid", "orderId", "taskId", "nodeStatus", "recordSize", "duration");
                put(rec, "recordUrl", url, "uploadTime", s(b, "uploadTime"), "remarks", s(b, "remarks"), "uploadId", l(b, "uploadId"),
                        "deprecateFlag", false);
                arr(t, "_records").add(rec);
            } else if (t != null && type == 6) {
                set(digit(t), s(c, "imgName").replace("_s", "S"), url);
            } else if (t != null && type == 7) {
                set(digit(t), "digitUrl", url);
            } else if (t != null) {
                JsonObject p = pick(b, "fileName", "fileType", "picSource", "latitude", "longitude", "uploadTime", "uploadId");
                put(p, "templateItemId", l(c, "templateItemId"), "taskId", l(t, "taskId"), "url", url);
                arr(t, "_pics").add(p);
            }
            set(res, "url", url);
            r.msg = "OK";
            return res;
        });

        // the JPush stand-in fetches the messages queued for its alias
        on("/push/poll", r -> {
            JsonArray a = pushes.remove(r.q("alias"));
            return a == null ? new JsonArray() : a;
        });

        // the operator: events that come from outside the app
        on("/operator/new-order", r -> {
            JsonObject o = db.getAsJsonObject("newOrder").deepCopy();
            merge(o, db.getAsJsonObject("orderDefaults"));
            long id = ++seq;
            put(o, "orderId", id, "orderNumber", "SAA" + id, "caseNo", "PA" + id, "publicNo", id, "orderStatus", 17, "createdDate", ts(),
                    "bookTime", ts());
            for (Map.Entry<String, String> e : r.q.entrySet()) set(o, e.getKey(), typed(e.getValue()));
            arr(db, "orders").add(o);
            pushAdmins(o, 5, "您有新的救援订单");
            return o;
        });
        on("/operator/cancel", r -> {
            JsonObject o = need("orders", "orderId", r.l("orderId"), "订单不存在"), t = openTask(o);
            if (b(o, "_closed")) throw new Fail("订单已结束");
            if (t != null) {
                set(t, "taskStatus", 6);
                close(t);
                push(tech(t), 4, l(t, "taskId"), "客户已取消救援", null);
            }
            set(o, "orderStatus", 15);
            close(o);
            pushAdmins(o, 6, "客户已取消订单");
            return o;
        });
        on("/operator/qr-paid", r -> {
            JsonObject t = need("tasks", "taskId", r.l("taskId"), "任务不存在"), q = t.getAsJsonObject("_qr"), c = new JsonObject();
            if (q == null) throw new Fail("没有待支付的收款码");
            pay(t, d(q, "_amount"), "悦单", l(q, "_payObjectId"));
            t.remove("_qr");
            put(c, "url", s(q, "url"), "amount", d(q, "_amount"));
            push(tech(t), 3, l(t, "taskId"), "客户已扫码支付", c.toString());
            return c;
        });
        on("/operator/termination", r -> {
            JsonObject t = need("tasks", "taskId", r.l("taskId"), "任务不存在");
            if (!b(t, "terminationLock")) throw new Fail("没有待审核的终止申请");
            boolean ok = !"false".equals(r.q.get("agree"));
            terminate(t, ok);
            push(tech(t), ok ? 9 : 10, l(t, "taskId"), ok ? "终止申请已通过" : "终止申请未通过", null);
            return ok;
        });
        on("/operator/destination", r -> {
            JsonObject t = need("tasks", "taskId", r.l("taskId"), "任务不存在"), a = t.getAsJsonObject("_address");
            if (a == null) throw new Fail("没有待审核的目的地变更");
            boolean ok = !"false".equals(r.q.get("agree"));
            if (ok) address(t, a);
            t.remove("_address");
            push(tech(t), ok ? 12 : 13, l(t, "taskId"), ok ? "目的地变更已同意" : "目的地变更被拒绝", null);
            return ok;
        });
        on("/operator/update-order", r -> {
            JsonObject o = need("orders", "orderId", r.l("orderId"), "订单不存在"), t = openTask(o);
            for (Map.Entry<String, String> e : r.q.entrySet()) if (!e.getKey().equals("orderId")) set(o, e.getKey(), typed(e.getValue()));
            if (t != null) push(tech(t), 2, l(t, "taskId"), "订单信息已变更", null);
            return o;
        });
        on("/operator/push", r -> {
            JsonObject u = user(r.q("phone"));
            if (u == null) throw new Fail("用户不存在");
            push(u, (int) r.l("jnType"), r.q.containsKey("jnId") ? r.l("jnId") : 0, r.q.getOrDefault("message", ""), r.q.get("jnContent"));
            return null;
        });
        on("/operator/notify", r -> {
            JsonObject u = user(r.q("phone"));
            if (u == null) throw new Fail("用户不存在");
            queue(u, "notification", r.q("title"), r.q.getOrDefault("content", ""), null);
            return null;
        });
        on("/operator/drop-session", r -> {
            JsonObject u = user(r.q("phone"));
            sessions.values().removeIf(id -> id == l(u, "id"));
            return null;
        });
        on("/operator/version", r -> {
            JsonObject v = db.getAsJsonObject("version");
            put(v, "version", r.q("version"), "describe", r.q("describe"), "forcedUpdate", "true".equals(r.q.get("forced")),
                    "release_time", now() / 1000 - 1);
            byte[] apk = new byte[20000];
            rnd.nextBytes(apk);
            objects.put("apk/app.apk", apk);
            objectTypes.put("apk/app.apk", "application/vnd.android.package-archive");
            return v;
        });
        on("/operator/config", r -> {
            for (Map.Entry<String, String> e : r.q.entrySet()) {
                JsonObject c = null;
                for (JsonObject x : list("config")) if (s(x, "config_key").equals(e.getKey())) c = x;
                if (c == null) throw new Fail("配置不存在: " + e.getKey());
                set(c, "config_value", e.getValue());
            }
            return db.get("config");
        });
        on("/operator/sms", r -> sms.containsKey(r.q("phone")) ? sms.get(r.q("phone")).substring(0, 6) : null);
        on("/operator/state", r -> db);
    }
}
