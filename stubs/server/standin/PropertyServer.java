package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Stand-in for the property-management backend that the app reaches through PropertyApi and
 * UploadApi, and for its help desk (the signed "helpdesk/" calls); neither server is in the
 * checkout. It keeps the records of a seed data file (stubs/server/seed.json) in memory, answers
 * each call from them in the app's envelopes, and changes them on the app's writes. Uploaded files
 * are kept and served under /files/. Paths: api/NAME, upload/NAME, helpdesk/NAME, one per method.
 * Run: see README.md; the first argument is the port (default 8080), the second the seed file.
 */
public class PropertyServer {
    /** The salt that the app's Md5Utils appends before hashing a help-desk call's time. */
    static final String SIGN_SALT = "YOUR_MD5_SALT";
    static final int PAGE_SIZE = 10;

    private final JsonObject db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private int nextId = 5000;

    /** One call's values: body.data, or the query, form or multipart text fields; body.list; file URLs. */
    static class Req {
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        List<String> files = new ArrayList<>();

        String s(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    interface Route {
        JsonObject answer(Req r);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = new File(args.length > 1 ? args[1] : "stubs/server/seed.json");
        PropertyServer server = new PropertyServer(port, seed);
        System.out.println("Stand-in server on http://127.0.0.1:" + server.port() + "/");
    }

    public PropertyServer(int port, File seed) throws IOException {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        db = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)
                .replace("{today}", today)).getAsJsonObject();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
            out = files.get(path.substring(7));
            type = "application/octet-stream";
        } else if (path.equals("/notice")) {
            JsonObject notice = one("notices", "announcementId", query(ex.getRequestURI().getRawQuery()).s("announcementId"));
            out = ("<html><body><h1>" + (notice == null ? "" : str(notice, "announcementTitle")) + "</h1><p>"
                    + (notice == null ? "" : str(notice, "content")) + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            Route route = routes.get(path.substring(path.lastIndexOf('/') + 1));
            if (route == null) {
                out = "{}".getBytes(StandardCharsets.UTF_8);
                status = 404;
            } else {
                Req r = read(ex, base);
                JsonObject reply;
                try {
                    reply = path.contains("/helpdesk/") && !signed(r) ? cpdFail("sign error") : route.answer(r);
                } catch (RuntimeException e) {
                    reply = fail(e.toString());
                }
                out = gson.toJson(reply).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req read(HttpExchange ex, String base) throws IOException {
        Req r = query(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json") && body.length > 0) {
            JsonObject request = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject b = request.getAsJsonObject("body");
            if (b != null && b.get("data") instanceof JsonObject) {
                r.data = b.getAsJsonObject("data");
            }
            if (b != null && b.get("list") instanceof JsonArray) {
                r.list = b.getAsJsonArray("list");
            }
            if (b != null && b.get("datastatic") instanceof JsonObject) {
                r.data.add("appVersion", b.getAsJsonObject("datastatic").get("appVersion"));
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            fields(new String(body, StandardCharsets.UTF_8), r.data);
        } else if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), r, base);
        }
        return r;
    }

    private static Req query(String raw) {
        Req r = new Req();
        fields(raw, r.data);
        return r;
    }

    private static void fields(String raw, JsonObject into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become fields; file parts are stored and their URLs listed, "file" text parts (paths kept already) as they are. */
    private void multipart(byte[] body, String boundary, Req r, String base) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2;
            int next = indexOf(body, mark, start);
            if (next < 0) {
                break;
            }
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, split + 4, next - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName == null && "file".equals(name)) {
                r.files.add(new String(content, StandardCharsets.UTF_8));
            } else if (fileName == null) {
                r.data.addProperty(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String stored = (nextId++) + "_" + fileName;
                files.put(stored, content);
                r.files.add(base + "files/" + stored);
            }
            at = next;
        }
    }

    private static String attribute(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        return i < 0 ? null : head.substring(i + name.length() + 3, head.indexOf('"', i + name.length() + 3));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A help-desk call carries time (Unix seconds, within five minutes) and sign = md5(time + salt). */
    private static boolean signed(Req r) {
        try {
            long time = Long.parseLong(r.s("time"));
            byte[] digest = MessageDigest.getInstance("MD5").digest((r.s("time") + SIGN_SALT).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return Math.abs(System.currentTimeMillis() / 1000 - time) <= 300 && hex.toString().equals(r.s("sign"));
        } catch (Exception e) {
            return false;
        }
    }

    // Records

    private JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Rows where each field that the request gives a non-empty value for holds it (or one of a comma list). */
    private List<JsonObject> find(String name, Req r, String... keys) {
        return where(name, row -> {
            for (String key : keys) {
                String want = r.s(key);
                if (!want.isEmpty() && !Arrays.asList(want.split(",")).contains(str(row, key))) {
                    return false;
                }
            }
            return true;
        });
    }

    private List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(name)) {
            if (test.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private JsonObject one(String name, String key, String value) {
        List<JsonObject> rows = where(name, row -> str(row, key).equals(value));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private JsonObject add(String name, String idKey, JsonObject row) {
        row.addProperty(idKey, String.valueOf(nextId++));
        table(name).add(row);
        return row;
    }

    /** Copies the request's values for the given keys onto the row. */
    private static JsonObject copy(JsonObject row, Req r, String... keys) {
        for (String key : keys) {
            row.addProperty(key, r.s(key));
        }
        return row;
    }

    private static JsonObject copyOf(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static JsonObject obj(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** The rows of the request's page (1-based, PAGE_SIZE a page; no page = all). */
    private static List<JsonObject> page(List<JsonObject> rows, Req r) {
        return page(rows, r, PAGE_SIZE);
    }

    /** The rows of the request's page of the size its caller asks for (1-based; no page = all). */
    private static List<JsonObject> page(List<JsonObject> rows, Req r, int size) {
        int page = r.s("page").isEmpty() ? 0 : Integer.parseInt(r.s("page"));
        return page < 1 ? rows : rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
    }

    /** How far a place (its latitude and longitude fields) lies from the point, in metres. */
    private static double metres(JsonObject place, double lat, double lng) {
        return 6371000 * Math.hypot(Math.toRadians(Double.parseDouble(str(place, "latitude")) - lat),
                Math.toRadians(Double.parseDouble(str(place, "longitude")) - lng) * Math.cos(Math.toRadians(lat)));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Whether the staff record works for the company (its "companies", comma-separated). */
    private static boolean inCompany(JsonObject staff, String companyCode) {
        return Arrays.asList(str(staff, "companies").split(",")).contains(companyCode);
    }

    private JsonObject staff(String idOrCode) {
        JsonObject s = one("staff", "staffId", idOrCode);
        return s != null ? s : one("staff", "staffCode", idOrCode);
    }

    // Replies

    private static JsonObject ok(JsonElement data, JsonElement list) {
        JsonObject body = new JsonObject();
        body.add("data", data == null ? new JsonObject() : data);
        body.add("list", list == null ? new JsonArray() : list);
        JsonObject reply = new JsonObject();
        reply.add("head", obj("resultcode", "0", "errormsg", ""));
        reply.add("body", body);
        return reply;
    }

    private static JsonObject ok() {
        return ok(null, null);
    }

    private static JsonObject list(List<JsonObject> rows) {
        return ok(null, array(rows));
    }

    private static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.add("head", obj("resultcode", "1", "errormsg", message));
        return reply;
    }

    private static JsonObject cpd(JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", 0);
        reply.addProperty("message", "");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject cpdFail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", 1);
        reply.addProperty("message", message);
        return reply;
    }

    /** An upload's reply: each stored file (picName as sent) in body.list and body.data.picList, the caller's id echoed. */
    private JsonObject uploaded(Req r) {
        JsonArray pics = new JsonArray();
        for (String url : r.files) {
            String id = String.valueOf(nextId++);
            pics.add(obj("picId", id, "picUrl", url, "picSmallUrl", url, "picName", url.substring(url.indexOf('_', url.lastIndexOf('/')) + 1)));
        }
        JsonObject data = obj("id", r.s("id"));
        data.add("picList", pics);
        return ok(data, pics);
    }

    // Routes: one per PropertyApi / UploadApi method

    private void on(String name, Route route) {
        routes.put(name, route);
    }

    private void routes() {
        account();
        notices();
        orders();
        reports();
        contactsAndComplaints();
        callCentre();
        meters();
        quality();
        inspection();
        house();
        meetings();
        helpDesk();
    }

    private void account() {
        // The update package that the version's URL names (a placeholder: nothing installs it here).
        files.put("app.apk", "stand-in update package".getBytes(StandardCharsets.UTF_8));
        on("checkVersion", r -> {
            JsonObject v = copyOf(db.getAsJsonObject("version"));
            v.addProperty("tag", r.s("appVersion").isEmpty() || str(v, "newVersion").equals(r.s("appVersion")) ? "0" : "1");
            return ok(v, null);
        });
        on("login", r -> {
            // A person has a staff record (its own staffId and staffCode) in each of their companies.
            List<JsonObject> staff = where("staff", s -> str(s, "phone").equals(r.s("phone").replace(" ", "")));
            if (staff.isEmpty()) {
                return fail("账号不存在");
            }
            if (!str(staff.get(0), "password").equals(r.s("password"))) {
                return fail("密码错误");
            }
            List<JsonObject> companies = where("companies", c -> staff.stream().anyMatch(s -> inCompany(s, str(c, "companyCode"))));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : companies) {
                JsonObject row = copyOf(c);
                JsonObject s = staff.stream().filter(t -> inCompany(t, str(c, "companyCode"))).findFirst().get();
                for (String key : new String[] {"staffId", "staffName", "staffCode", "userId", "headImage", "deptName", "deptId", "signFlag", "checkStatus", "repairFlag", "repairFilter"}) {
                    row.add(key, s.get(key));
                }
                row.add("companyList", array(companies));
                rows.add(row);
            }
            return list(rows);
        });
        on("changePassword", r -> {
            JsonObject s = one("staff", "phone", r.s("phone"));
            if (s == null) {
                return fail("账号不存在");
            }
            switch (r.s("step")) {
                case "1":
                    s.addProperty("smsCode", String.valueOf(100000 + nextId++ % 900000));
                    System.out.println("SMS to " + r.s("phone") + ": " + str(s, "smsCode"));
                    return ok();
                case "2":
                    return str(s, "smsCode").equals(r.s("code")) ? ok() : fail("验证码错误");
                default:
                    s.addProperty("password", r.s("password"));
                    return ok();
            }
        });
        on("getRoles", r -> {
            JsonObject s = staff(r.s("staffId"));
            JsonObject data = new JsonObject();
            data.add("menuAuthorList", codes(s == null ? "" : str(s, "view")));
            data.add("operateAuthorList", codes(s == null ? "" : str(s, "operate")));
            return ok(data, null);
        });
        // The app clears its stored menus before it asks again, so the menus always go in full.
        on("getAdminMenu", r -> ok(obj("needUpdate", "1", "updateTime", str(db, "menuUpdateTime")), table("menus")));
        on("uploadStaffHeadPic", r -> {
            JsonObject s = staff(r.s("staffId"));
            if (s != null && !r.files.isEmpty()) {
                s.addProperty("headImage", r.files.get(0));
            }
            return uploaded(r);
        });
        on("commitAmendment", r -> {
            add("feedback", "id", copy(obj("time", now()), r, "content", "staffCode"));
            return ok();
        });
        on("updateLocation", r -> {
            add("locations", "id", copy(obj("time", now()), r, "companyCode", "staffId", "code"));
            return ok();
        });
    }

    private static JsonArray codes(String commaList) {
        JsonArray a = new JsonArray();
        for (String code : commaList.split(",")) {
            if (!code.isEmpty()) {
                a.add(obj("secondMenuCode", code));
            }
        }
        return a;
    }

    private void notices() {
        Route announcements = r -> {
            // The whole list of the type, newest first: the app replaces its stored list with it and keeps read flags.
            List<JsonObject> rows = where("notices", n -> str(n, "companyCode").equals(r.s("companyCode"))
                    && (r.s("noticeType").isEmpty() || str(n, "noticeType").equals(r.s("noticeType"))));
            rows.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            for (JsonObject n : rows) {
                n.addProperty("announcementUrl", "{base}notice?announcementId=" + str(n, "announcementId"));
            }
            // The app appends "&announcementId=..." to this base.
            return ok(obj("announcementUrl", "{base}notice?companyCode=" + r.s("companyCode")), array(rows));
        };
        on("getAnnouncement", announcements);
        on("getAnnouncements", announcements);
        on("checkSign", r -> {
            JsonObject s = staff(r.s("staffId"));
            return s == null ? ok(obj("flag", "1", "checkStatus", "-1"), null) : ok(obj("flag", "0", "checkStatus", str(s, "checkStatus")), null);
        });
        on("signIn", r -> {
            // Counts only at an enabled (valid "0") sign point of the company, within its range in metres.
            double lat = Double.parseDouble(r.s("latitude")), lng = Double.parseDouble(r.s("longitude"));
            List<JsonObject> near = where("signPoints", p -> str(p, "companyCode").equals(r.s("companyCode")) && "0".equals(str(p, "valid"))
                    && metres(p, lat, lng) <= Double.parseDouble(str(p, "range")));
            JsonObject s = staff(r.s("staffId"));
            if (s == null || near.isEmpty()) {
                return ok(obj("flag", "1"), null);
            }
            s.addProperty("checkStatus", "1".equals(r.s("signType")) ? "2" : "1");
            add("attendance", "id", copy(obj("time", now(), "pointId", str(near.get(0), "id")), r, "staffId", "companyCode", "longitude", "latitude", "signType"));
            return ok(obj("flag", "0"), null);
        });
        on("getSignPointList", r -> list(find("signPoints", r, "companyCode")));
        on("editSignPoint", r -> {
            // operate "1" adds a point (enabled, default range) and "2" records a point again at the given position.
            if ("1".equals(r.s("operate"))) {
                add("signPoints", "id", copy(obj("name", r.s("signName"), "valid", "0", "range", "100"), r, "companyCode", "longitude", "latitude"));
                return ok(obj("flag", "0"), null);
            }
            JsonObject p = one("signPoints", "id", r.s("id"));
            if (p == null) {
                return ok(obj("flag", "1"), null);
            }
            if ("5".equals(r.s("operate"))) {
                table("signPoints").remove(p);
            } else if ("2".equals(r.s("operate"))) {
                copy(p, r, "longitude", "latitude").addProperty("name", r.s("signName"));
            } else {
                p.addProperty("valid", "4".equals(r.s("operate")) ? "1" : "0");
            }
            return ok(obj("flag", "0"), null);
        });
    }

    /** The orders a list shows: type "2" the caller's, "3" the company's; by category tab. */
    private List<JsonObject> orders(Req r) {
        return where("orders", o -> {
            String state = str(o, "repairState");
            boolean mine = str(o, "handler").equals(r.s("staffId"));
            if (!r.s("companyIds").isEmpty() ? !Arrays.asList(r.s("companyIds").split(",")).contains(str(o, "companyCode"))
                    : !str(o, "companyCode").equals(r.s("companyCode"))) {
                return false;
            }
            if ("2".equals(r.s("type")) && !mine) {
                return false;
            }
            switch (r.s("category")) {
                case "1": return "234".contains(state);
                case "2": return "56".contains(state);
                case "3": return "1".equals(state) && str(o, "handler").isEmpty();
                case "4": return !str(o, "handler").isEmpty();
                case "5": return "1".equals(str(o, "importantFlag"));
                default: return true;
            }
        });
    }

    private void orders() {
        on("obtainRepairOrders", r -> {
            // Newest first, as the app's cache orders them (repairdate DESC), so that its local pages
            // and these agree.
            List<JsonObject> rows = orders(r);
            rows.sort((a, b) -> str(b, "repairdate").compareTo(str(a, "repairdate")));
            return list(page(rows, r));
        });
        on("obtainOrderCount", r -> ok(obj("repairOrderCount", String.valueOf(orders(r).size())), null));
        on("obtainOrderState", r -> {
            JsonObject o = one("orders", "repairid", r.s("repairId"));
            if (o == null) {
                return fail("工单不存在");
            }
            // state "1" arrived (now to finish), "2" hung up, "3" resumed (back where it hung up), "4" completed
            String next;
            switch (r.s("state")) {
                case "1": next = "4"; break;
                case "2": next = "3"; o.add("hungFrom", o.get("repairState")); break;
                case "3": next = str(o, "hungFrom").isEmpty() ? "2" : str(o, "hungFrom"); break;
                case "4": next = "5"; break;
                default: return fail("状态错误");
            }
            o.addProperty("repairState", next);
            if ("4".equals(r.s("state"))) {
                o.addProperty("repairsnote", r.s("description"));
                o.addProperty("finishTime", now());
                JsonArray pics = new JsonArray();
                for (String key : new String[] {"picUrl1", "picUrl2"}) {
                    if (!r.s(key).isEmpty()) {
                        pics.add(obj("repairPicture", r.s(key), "repairPictureSmall", r.s(key)));
                    }
                }
                o.add("repairUrlList", pics);
                copy(o, r, "totalFee", "collectionId");
                o.add("feeItems", r.list);
            } else {
                copy(o, r, "description");
                o.addProperty("estimateTime", r.s("time"));
            }
            return ok(obj("repairId", r.s("repairId"), "repairState", next), null);
        });
        on("getOrderDetail", r -> {
            JsonObject o = one("orders", "repairid", r.s("repairId"));
            if (o == null) {
                return fail("工单不存在");
            }
            String state = str(o, "repairState");
            List<JsonObject> steps = Arrays.asList(
                    obj("firstParam", str(o, "repairperson"), "secondParam", str(o, "repairreason"), "updataTime", str(o, "repairdate"), "successFlag", "1"),
                    obj("firstParam", str(o, "handlerName"), "secondParam", str(o, "assignNote"), "updataTime", str(o, "assignTime"), "successFlag", state.compareTo("2") >= 0 && !str(o, "handler").isEmpty() ? "1" : "0"),
                    obj("firstParam", state, "secondParam", str(o, "repairsnote"), "updataTime", str(o, "finishTime"), "successFlag", state.compareTo("5") >= 0 ? "1" : "0"),
                    obj("firstParam", str(o, "satisfaction"), "secondParam", str(o, "satisfactionmsg"), "updataTime", "", "successFlag", str(o, "satisfaction").isEmpty() ? "0" : "1"),
                    obj("firstParam", "", "secondParam", "", "updataTime", "", "successFlag", "6".equals(state) ? "1" : "0"));
            return ok(o, array(steps));
        });
        on("assignRepairOrder", r -> {
            JsonObject o = one("orders", "repairid", r.s("repairId"));
            JsonObject s = staff(r.s("assigneeCode"));
            if (o == null || s == null) {
                return ok(obj("flag", "0", "msg", "分配失败", "repairid", r.s("repairId")), null);
            }
            take(o, s, "2");
            o.addProperty("assignNote", r.s("description"));
            return ok(obj("flag", "1", "msg", "分配成功", "repairid", r.s("repairId")), null);
        });
        on("transferRepairOrder", r -> {
            JsonObject o = one("orders", "repairid", r.s("repairId"));
            JsonObject s = staff(r.s("targetCode"));
            if (o == null) {
                return fail("工单不存在");
            }
            if (s == null) {
                o.addProperty("handler", "");
                o.addProperty("handlerName", "");
                o.addProperty("deptCode", r.s("targetCode"));
            } else {
                take(o, s, str(o, "repairState"));
            }
            o.addProperty("assignNote", r.s("reason"));
            return ok();
        });
        on("getOrderCollectionFeeItem", r -> {
            // accountId is the staff and accessToken the company (GdDetailActivity): the seed's items
            // are for a staff of that company, none for anyone else.
            JsonObject s = staff(r.s("accountId"));
            if (s != null && inCompany(s, r.s("accessToken"))) {
                return ok(db.get("collectionFee"), null);
            }
            JsonObject none = new JsonObject();
            none.add("collections", new JsonArray());
            none.add("feeItems", new JsonArray());
            return ok(none, null);
        });
        on("uploadRepairPic", this::uploaded);
        on("getRepairOrdersToGrab", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : where("orders", o -> str(o, "companyCode").equals(r.s("companyCode")) && "1".equals(str(o, "repairState"))
                    && str(o, "handler").isEmpty() && (r.s("keyword").isEmpty() || str(o, "repairid").equals(r.s("keyword"))))) {
                JsonObject row = copyOf(o);
                row.add("repairTel", o.get("repairtel"));
                row.add("repairType", o.get("repairtype"));
                row.add("repairAddress", o.get("repairaddress"));
                row.addProperty("headImg", "");
                JsonArray pics = new JsonArray();
                o.getAsJsonArray("pictureUrlList").forEach(p -> pics.add(obj("entireUrl", str(p.getAsJsonObject(), "entireUrl"))));
                row.add("pictureList", pics);
                rows.add(row);
            }
            // The grab list asks for 30 a page and takes a shorter page as the last (GrabListFragment).
            return list(page(rows, r, 30));
        });
        on("grabRepairOrder", r -> {
            JsonObject o = one("orders", "repairid", r.s("repairId"));
            JsonObject s = staff(r.s("staffId"));
            if (o == null || s == null) {
                return ok(obj("repairid", r.s("repairId"), "flag", "2"), null);
            }
            if (!str(o, "handler").isEmpty()) {
                return ok(obj("repairid", r.s("repairId"), "flag", "0"), null);
            }
            // An order past its grab deadline is no longer up for grabbing: timed out.
            if (!str(o, "grabDeadline").isEmpty() && now().compareTo(str(o, "grabDeadline")) > 0) {
                return ok(obj("repairid", r.s("repairId"), "flag", "2"), null);
            }
            take(o, s, "2");
            return ok(obj("repairid", r.s("repairId"), "flag", "1"), null);
        });
        Route houses = r -> list(find("houses", r, "companyCode", "phone"));
        on("getHouseInfoByTel", houses);
        on("getHouseInfoByTelCall", houses);
        on("obtainRepairClassInfo", r -> list(find("repairTypes", r, "companyCode")));
        on("obtainObjetData", r -> {
            JsonObject type = one("repairTypes", "repairCode", r.s("repairCode"));
            JsonObject company = one("companies", "companyCode", r.s("companyCode"));
            JsonObject o = obj("repairperson", r.s("repairPerson"), "repairtel", r.s("repairTel"), "repairreason", r.s("repairReason"),
                    "repairaddress", r.s("repairAddress"), "repairTypeName", type == null ? "" : str(type, "repairName"),
                    "repairState", "1", "repairdate", now(), "companyCode", r.s("companyCode"),
                    "companyName", company == null ? "" : str(company, "companyName"), "handler", "", "importantFlag", "0",
                    "assistFlag", "0", "hasCol", "1", "hasFee", "1", "satisfaction", "", "visitorStar", "");
            copy(o, r, "equipmentId", "houseCode", "userId", "sourceType");
            o.addProperty("repairtype", r.s("repairCode").isEmpty() ? 0 : Integer.parseInt(r.s("repairCode")));
            JsonArray pics = new JsonArray();
            for (String key : new String[] {"picUrl1", "picUrl2", "picUrl3", "picUrl4"}) {
                if (!r.s(key).isEmpty()) {
                    pics.add(obj("entireUrl", r.s(key), "entireSmallUrl", r.s(key)));
                }
            }
            o.add("pictureUrlList", pics);
            o.add("repairUrlList", new JsonArray());
            o.add("assignUrlList", new JsonArray());
            o.addProperty("repairid", nextId++);
            table("orders").add(o);
            return ok(obj("repairid", str(o, "repairid")), null);
        });
    }

    /** The order goes to staff s in the given state. */
    private void take(JsonObject order, JsonObject s, String state) {
        order.add("handler", s.get("staffId"));
        order.add("handlerName", s.get("staffName"));
        order.addProperty("assignTime", now());
        order.addProperty("repairState", state);
    }

    private void reports() {
        on("getPostType", r -> list(find("reportTypes", r, "companyCode")));
        on("getPostDept", r -> {
            JsonObject company = one("companies", "companyCode", r.s("companyCode"));
            JsonArray depts = new JsonArray();
            for (JsonObject d : find("departments", r, "companyCode")) {
                depts.add(obj("deptId", str(d, "code"), "deptName", str(d, "name")));
            }
            JsonObject row = obj("companyName", company == null ? "" : str(company, "companyName"));
            row.add("deptList", depts);
            return ok(null, array(List.of(row)));
        });
        on("uploadPostPic", this::uploaded);
        on("submitPost", r -> {
            JsonObject type = one("reportTypes", "typeId", r.s("typeId"));
            JsonObject dealer = staff(r.s("dealer"));
            JsonObject p = copy(obj("postTime", now(), "assignTime", now(), "platformName", "APP", "platformImg", "",
                    "typeName", type == null ? "" : str(type, "name"), "levelName", "一般", "status", "1", "statusName", "待完工",
                    "tel", r.s("phone"), "dealerName", dealer == null ? r.s("dealer") : str(dealer, "staffName"), "wUserId", r.s("staffId")),
                    r, "companyCode", "staffId", "staffCode", "name", "platform", "level", "typeId", "reason", "taskId", "subTaskId", "isPublic");
            p.addProperty("dealer", dealer == null ? r.s("dealer") : str(dealer, "staffId"));
            p.add("pictures", r.list);
            p.add("dealPic", new JsonArray());
            add("reports", "postId", p);
            return ok(obj("postId", str(p, "postId")), null);
        });
        on("getMyPostList", r -> list(page(where("reports", p -> str(p, "companyCode").equals(r.s("companyCode"))
                && str(p, "staffId").equals(r.s("staffId")) && (r.s("state").isEmpty() || str(p, "status").equals(r.s("state")))), r)));
        on("getRequiredPostList", r -> {
            JsonObject me = staff(r.s("staffId"));
            return list(page(where("reports", p -> str(p, "companyCode").equals(r.s("companyCode"))
                    && (str(p, "dealer").equals(r.s("staffId")) || str(p, "dealer").equals(r.s("staffCode"))
                        || me != null && str(p, "dealer").equals(str(me, "deptId")))
                    && ("1".equals(r.s("state")) ? "1".equals(str(p, "status")) : !"1".equals(str(p, "status")))), r));
        });
        on("getPostDetail", r -> {
            JsonObject p = one("reports", "postId", r.s("postId"));
            return p == null ? fail("报事不存在") : ok(p, p.get("pictures"));
        });
        on("updatePost", r -> {
            JsonObject p = one("reports", "postId", r.s("postId"));
            if (p == null) {
                return fail("报事不存在");
            }
            if ("2".equals(r.s("state"))) {
                p.addProperty("dealTime", now());
                p.addProperty("dealText", r.s("description"));
                p.add("dealPic", r.list);
                p.addProperty("statusName", "待评价");
            } else {
                p.addProperty("rateTime", now());
                p.addProperty("visitResult", r.s("rating"));
                p.addProperty("visitText", r.s("remark"));
                p.addProperty("statusName", "已评价");
            }
            p.addProperty("status", r.s("state"));
            return ok();
        });
        on("transferPostOrder", r -> {
            JsonObject p = one("reports", "postId", r.s("postId"));
            if (p == null) {
                return fail("报事不存在");
            }
            JsonObject dealer = staff(r.s("dealer"));
            p.addProperty("dealer", dealer == null ? r.s("dealer") : str(dealer, "staffId"));
            p.addProperty("dealerName", dealer == null ? r.s("dealer") : str(dealer, "staffName"));
            p.addProperty("assignText", r.s("reason"));
            p.addProperty("assignTime", now());
            return ok();
        });
    }

    private void contactsAndComplaints() {
        on("obtainContactsList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject company = one("companies", "companyCode", r.s("companyCode"));
            for (JsonObject s : where("staff", s -> inCompany(s, r.s("companyCode"))
                    && (r.s("keyword").isEmpty() || str(s, "staffName").contains(r.s("keyword")) || str(s, "phone").contains(r.s("keyword")))
                    && (r.s("code").isEmpty() || str(s, "staffCode").equals(r.s("code")))
                    && (r.s("deptCode").isEmpty() || str(s, "deptId").equals(r.s("deptCode")) || str(s, "staffCode").equals(r.s("deptCode"))))) {
                rows.add(obj("code", str(s, "staffCode"), "staffName", str(s, "staffName"), "companyName", company == null ? "" : str(company, "companyName"),
                        "deptName", str(s, "deptName"), "staffLevel", str(s, "job"), "staffTel", str(s, "phone"), "NTNumber", "",
                        "staffEmail", str(s, "phone") + "@mail.example", "gender", str(s, "gender"), "job", str(s, "job"),
                        "superior", "", "pic", str(s, "headImage"), "sortLetters", str(s, "sortLetters")));
            }
            return list(rows);
        });
        on("obtainContactsListNew", r -> {
            List<JsonObject> rows = where("departments", d -> (r.s("companyCode").isEmpty() || str(d, "companyCode").equals(r.s("companyCode")))
                    && str(d, "parent").equals(r.s("deptCode")));
            JsonObject dept = one("departments", "code", r.s("deptCode"));
            for (JsonObject s : dept == null ? List.<JsonObject>of() : where("staff", s -> str(s, "deptId").equals(str(dept, "code"))
                    && inCompany(s, str(dept, "companyCode")))) {
                rows.add(obj("code", str(s, "staffCode"), "name", str(s, "staffName"), "flag", "3", "job", str(s, "job"), "num", "",
                        "pic", str(s, "headImage"), "telNo", str(s, "phone")));
            }
            return list(rows);
        });
        Route complainList = r -> {
            List<JsonObject> rows = where("complaints", c -> str(c, "companyCode").equals(r.s("companyCode"))
                    && (r.s("staffCode").isEmpty() || str(c, "staffCode").equals(r.s("staffCode")))
                    && (r.s("type").isEmpty() || Arrays.asList(r.s("type").split(",")).contains(str(c, "complainType")))
                    && (r.s("source").isEmpty() || Arrays.asList(r.s("source").split(",")).contains(str(c, "type")))
                    && (r.s("time").isEmpty() || str(c, "complain_time").compareTo(daysAgo(r.s("time"))) >= 0));
            int pending = 0;
            for (JsonObject c : rows) {
                pending += "1".equals(str(c, "state")) ? 1 : 0;
            }
            int dealt = rows.size() - pending;
            rows.removeIf(c -> !r.s("state").isEmpty() && !Arrays.asList(r.s("state").split(",")).contains(str(c, "state")));
            JsonObject counts = obj("dealNum", String.valueOf(dealt), "pendingNum", String.valueOf(pending), "totleNum", String.valueOf(rows.size()));
            return ok(counts, array(page(rows, r)));
        };
        on("selectComplainByStaff", complainList);
        on("listComplains", complainList);
        on("getComplainConditions", r -> list(where("complainConditions", c -> true)));
        on("selectComplainDetail", r -> {
            JsonObject c = one("complaints", "id", r.s("complainId"));
            if (c == null) {
                return fail("投诉不存在");
            }
            JsonObject d = copyOf(c);
            d.add("company_name", c.get("companyName"));
            d.add("complainContent", c.get("complain_content"));
            return ok(d, null);
        });
        on("makeDealAndVisit", r -> {
            JsonObject c = one("complaints", "id", r.s("complainId"));
            if (c == null) {
                return fail("投诉不存在");
            }
            c.addProperty("state", r.s("state"));
            c.addProperty("deal_res", r.s("description"));
            c.addProperty("deal_time", now());
            c.addProperty("fzr_name", r.s("staffName"));
            return ok();
        });
    }

    /** The start of the day the widest of the comma list's day counts reaches back to ("1" = today). */
    private static String daysAgo(String days) {
        int most = 0;
        for (String d : days.split(",")) {
            most = Math.max(most, Integer.parseInt(d));
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - (most - 1) * 86400000L));
    }

    private void callCentre() {
        on("getPhoneRecordList", r -> {
            JsonObject staff = staff(r.s("staffId"));
            return list(where("phoneRecords", p -> str(p, "telNo").contains(r.s("queryNum")) && str(p, "companyCode").equals(r.s("companyCode"))
                    && staff != null && str(p, "userId").equals(str(staff, "userId"))));
        });
        on("getPhoneRecordDetail", r -> {
            JsonObject p = one("phoneRecords", "id", r.s("id"));
            if (p == null) {
                return fail("记录不存在");
            }
            JsonObject d = copyOf(p);
            d.addProperty("repairCount", String.valueOf(where("orders", o -> str(o, "repairtel").equals(str(p, "telNo"))).size()));
            d.addProperty("complainCount", String.valueOf(where("complaints", c -> str(c, "telephone").equals(str(p, "telNo"))).size()));
            return ok(d, null);
        });
        on("editPhoneRecord", r -> {
            JsonObject p = one("phoneRecords", "id", r.s("id"));
            if (p == null) {
                return fail("记录不存在");
            }
            p.addProperty("reason", r.s("content"));
            return ok();
        });
        on("getPhoneRecordHistory", r -> list(page(find("phoneRecords", r, "telNo"), r)));
        on("getPhoneRecordCostInfo", r -> {
            JsonArray result = new JsonArray();
            java.math.BigDecimal arrearage = java.math.BigDecimal.ZERO;
            for (JsonObject h : where("houses", h -> str(h, "phone").equals(r.s("telNo")) && str(h, "companyCode").equals(r.s("companyCode")))) {
                for (JsonElement house : db.getAsJsonObject("costInfo").getAsJsonArray("result")) {
                    if (str(house.getAsJsonObject(), "houseinfo").equals(str(h, "houseinfo"))) {
                        result.add(house);
                        for (JsonElement time : house.getAsJsonObject().getAsJsonArray("timeList")) {
                            for (JsonElement bill : time.getAsJsonObject().getAsJsonArray("billList")) {
                                arrearage = "0".equals(str(bill.getAsJsonObject(), "payTag")) ? arrearage.add(new java.math.BigDecimal(str(bill.getAsJsonObject(), "fee"))) : arrearage;
                            }
                        }
                    }
                }
            }
            JsonObject data = obj("arrearage", arrearage.toPlainString());
            data.add("result", result);
            return ok(data, null);
        });
        on("getPhoneRecordRepair", r -> {
            JsonArray result = new JsonArray();
            int open = 0;
            for (JsonObject o : where("orders", o -> str(o, "repairtel").equals(r.s("telNo")))) {
                open += "56".contains(str(o, "repairState")) ? 0 : 1;
                result.add(obj("id", str(o, "repairid"), "repairName", str(o, "repairTypeName"), "repairAddress", str(o, "repairaddress"),
                        "ymd", str(o, "repairdate"), "repairState", str(o, "repairState"), "stateCode", str(o, "repairState"),
                        "state", str(o, "repairState"), "satisfaction", str(o, "satisfaction"), "satisfactionMsg", str(o, "satisfactionmsg")));
            }
            JsonObject data = obj("counta", String.valueOf(result.size() - open), "countb", String.valueOf(open));
            data.add("result", result);
            return ok(data, null);
        });
        on("getPhoneRecordComplaint", r -> {
            JsonArray result = new JsonArray();
            for (JsonObject c : where("complaints", c -> str(c, "telephone").equals(r.s("telNo")))) {
                result.add(obj("id", str(c, "id"), "score", str(c, "visit_score"), "complainName", str(c, "customer_name"),
                        "ymd", str(c, "complain_time"), "content", str(c, "complain_content"), "state", str(c, "state")));
            }
            JsonObject data = new JsonObject();
            data.add("result", result);
            return ok(data, null);
        });
        on("getWhiteList", r -> list(where("whiteList", w -> str(w, "staffId").equals(r.s("staffId")) && str(w, "telNo").contains(r.s("queryNum")))));
        on("addWhiteList", r -> where("whiteList", w -> str(w, "staffId").equals(r.s("staffId")) && str(w, "telNo").equals(r.s("telNo"))).isEmpty()
                ? ok(obj("id", str(add("whiteList", "id", copy(obj("createTime", now()), r, "telName", "telNo", "staffId")), "id")), null)
                : fail("该号码已在白名单中"));
        on("delWhiteList", r -> table("whiteList").remove(one("whiteList", "id", r.s("id"))) ? ok() : fail("记录不存在"));
        on("uploadPhoneRecord", r -> {
            JsonObject record = copy(new JsonObject(), r, "telNo", "recordType", "duration", "successFlag", "createTime", "companyCode", "userId");
            record.addProperty("recordtype", r.s("recordType"));
            record.addProperty("url", r.files.isEmpty() ? "" : r.files.get(0));
            record.addProperty("ymd", r.s("createTime").split(" ")[0]);
            for (JsonObject h : where("houses", h -> str(h, "phone").equals(r.s("telNo")) && str(h, "companyCode").equals(r.s("companyCode")))) {
                record.addProperty("username", str(h, "username"));
                record.addProperty("address", str(h, "houseinfo"));
            }
            add("phoneRecords", "id", record);
            return ok(obj("id", r.s("id")), null);
        });
    }

    private void meters() {
        on("getMeterReadItem", r -> list(where("meterTasks", t -> str(t, "cellId").equals(r.s("companyCode")))));
        on("obtainMeterTaskItem", r -> {
            List<JsonObject> rows = find("meterBuildings", r, "taskId");
            for (JsonObject b : rows) {
                List<JsonObject> all = where("meters", m -> str(m, "taskId").equals(str(b, "taskId")) && str(m, "buildingCode").equals(str(b, "buildingCode")));
                long read = all.stream().filter(m -> "1".equals(str(m, "checkState"))).count();
                b.addProperty("finishPercent", String.valueOf(all.isEmpty() ? 0 : read * 100 / all.size()));
            }
            return list(rows);
        });
        on("obtainMeterUnit", r -> list(find("meterUnits", r, "taskId", "buildingCode")));
        on("obtainMeterDetail", r -> {
            JsonArray groups = new JsonArray();
            for (String state : new String[] {"0", "1"}) {
                JsonObject group = new JsonObject();
                group.add("subData", new JsonObject());
                group.add("subList", array(where("meters", m -> str(m, "taskId").equals(r.s("taskId")) && str(m, "buildingCode").equals(r.s("buildingCode"))
                        && str(m, "unitCode").equals(r.s("unitCode")) && str(m, "checkState").equals(state))));
                groups.add(group);
            }
            return ok(null, groups);
        });
        on("commitMeterRecord", r -> {
            JsonObject m = where("meters", x -> str(x, "taskId").equals(r.s("taskId")) && str(x, "meterId").equals(r.s("meterId")))
                    .stream().findFirst().orElse(null);
            if (m == null) {
                return fail("表不存在");
            }
            // A reading of a meter the app saw unread is refused once another has read it.
            boolean taken = "0".equals(r.s("checkState")) && "1".equals(str(m, "checkState"));
            JsonObject data = obj("resultCode", taken ? "1" : "0", "taskId", r.s("taskId"), "meterId", r.s("meterId"));
            if ("0".equals(str(data, "resultCode"))) {
                m.addProperty("checkState", "1");
                m.addProperty("currentRecordData", r.s("currentRecordData"));
                m.addProperty("currentRecordDate", now());
            }
            data.add("currentRecordData", m.get("currentRecordData"));
            data.add("currentRecordDate", m.get("currentRecordDate"));
            return ok(data, null);
        });
    }

    private void quality() {
        on("obtainQualityCheckPlans", r -> list(page(where("qualityPlans", p -> str(p, "companyCode").equals(r.s("companyCode"))
                && str(p, "planName").contains(r.s("keyword"))
                && (r.s("selectStaffCode").isEmpty() || str(p, "staffCode").equals(r.s("selectStaffCode")))), r)));
        on("getDeptStaff", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : where("staff", s -> inCompany(s, r.s("companyCode")))) {
                rows.add(obj("staffCode", str(s, "staffCode"), "staffName", str(s, "staffName")));
            }
            return list(rows);
        });
        on("obtainPlanByMonth", r -> {
            Map<String, String> days = new java.util.TreeMap<>();
            for (JsonObject t : where("qualityTasks", t -> str(t, "planId").equals(r.s("planId")) && str(t, "excuteTime").startsWith(r.s("month")))) {
                String day = str(t, "excuteTime").substring(0, 10);
                days.put(day, "1".equals(days.getOrDefault(day, "1")) && "2".equals(str(t, "taskState")) ? "1" : "0");
            }
            List<JsonObject> rows = new ArrayList<>();
            days.forEach((day, finished) -> rows.add(obj("planExecuteDay", day, "planFinishState", finished)));
            return list(rows);
        });
        on("obtainQualityCheckTasks", r -> list(where("qualityTasks", t -> str(t, "planId").equals(r.s("planId")) && str(t, "excuteTime").startsWith(r.s("day")))));
        on("updateQualityCheck", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : r.list) {
                JsonObject change = e.getAsJsonObject();
                JsonObject t = one("qualityTasks", "taskId", str(change, "taskId"));
                boolean accepted = t != null && str(t, "taskTimeFlag").equals(str(change, "taskTimeFlag"));
                if (accepted) {
                    t.addProperty("taskState", str(change, "taskState"));
                    t.addProperty("taskTimeFlag", String.valueOf(nextId++));
                    for (JsonElement item : change.getAsJsonArray("scoreItemList")) {
                        for (JsonElement target : t.getAsJsonArray("scoreItemList")) {
                            if (str(target.getAsJsonObject(), "scoreItemId").equals(str(item.getAsJsonObject(), "scoreItemId"))) {
                                for (String key : new String[] {"currentScore", "reduceReason", "suggest"}) {
                                    target.getAsJsonObject().add(key, item.getAsJsonObject().get(key));
                                }
                                if ("1".equals(str(item.getAsJsonObject(), "flag"))) {
                                    target.getAsJsonObject().addProperty("currentFlag", "1");
                                }
                            }
                        }
                    }
                    // A committed item is checked; the task is done ("2") once all its items are.
                    int done = 0;
                    for (JsonElement item : t.getAsJsonArray("scoreItemList")) {
                        done += "1".equals(str(item.getAsJsonObject(), "currentFlag")) ? 1 : 0;
                    }
                    t.addProperty("finshScoreItemCount", String.valueOf(done));
                    if (done == t.getAsJsonArray("scoreItemList").size()) {
                        t.addProperty("taskState", "2");
                    }
                }
                rows.add(obj("taskId", str(change, "taskId"), "taskTimeFlag", t == null ? "" : str(t, "taskTimeFlag"), "flag", accepted ? "1" : "0"));
            }
            return list(rows);
        });
        on("uploadQualityCheckPic", r -> {
            // The pictures join the score item they were taken for; flag QC_FD: a rectification item's feedback.
            JsonObject reply = uploaded(r);
            boolean feedback = "QC_FD".equals(r.s("flag"));
            for (JsonObject t : where(feedback ? "rectifies" : "qualityTasks", t -> str(t, "taskId").equals(r.s("taskId")))) {
                for (JsonElement item : t.getAsJsonArray("scoreItemList")) {
                    if (str(item.getAsJsonObject(), "taskScoreId").equals(r.s("taskScoreId"))) {
                        for (JsonElement e : reply.getAsJsonObject("body").getAsJsonArray("list")) {
                            item.getAsJsonObject().getAsJsonArray(feedback ? "fdPicList" : "pictureList").add(obj("pictureUrl", str(e.getAsJsonObject(), "picUrl"),
                                    "pictureSmallUrl", str(e.getAsJsonObject(), "picSmallUrl"), "pictureId", str(e.getAsJsonObject(), "picId")));
                        }
                    }
                }
            }
            return reply;
        });
        on("getAmendmentList", r -> list(page(where("rectifies", t -> str(t, "companyCode").equals(r.s("companyCode"))
                && str(t, "staffCode").equals(r.s("staffCode")) && str(t, "planName").contains(r.s("keyword"))), r)));
        on("updateAmendment", r -> {
            JsonObject t = one("rectifies", "taskId", r.s("taskId"));
            if (t == null || !str(t, "taskTimeFlag").equals(r.s("taskTimeFlag"))) {
                return ok(obj("taskId", r.s("taskId"), "taskTimeFlag", t == null ? "" : str(t, "taskTimeFlag"), "flag", "0"), null);
            }
            if ("1".equals(r.s("flag"))) {
                t.addProperty("staffCode", r.s("code"));
            } else {
                t.addProperty("finishFlag", "1");
            }
            // A transfer submits its rectified items too; a submitted item is done ("2").
            for (JsonElement e : r.list) {
                for (JsonElement item : t.getAsJsonArray("scoreItemList")) {
                    if (str(item.getAsJsonObject(), "taskScoreId").equals(str(e.getAsJsonObject(), "taskScoreId"))) {
                        item.getAsJsonObject().add("feedBack", e.getAsJsonObject().get("feedBack"));
                        item.getAsJsonObject().addProperty("currentFlag", "2");
                    }
                }
            }
            t.getAsJsonArray("logList").add(obj("state", r.s("flag"), "reason", r.s("reason"), "operation", "1".equals(r.s("flag")) ? "转派" : "提交", "time", now()));
            t.addProperty("taskTimeFlag", String.valueOf(nextId++));
            return ok(obj("taskId", r.s("taskId"), "taskTimeFlag", str(t, "taskTimeFlag"), "flag", "1"), null);
        });
    }

    private void inspection() {
        on("getInspectionTypes", r -> list(where("inspectionTypes", t -> true)));
        on("getCheckTaskList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : where("inspectionTasks", t -> str(t, "companyCode").equals(r.s("companyCode"))
                    && inList(t, r.s("status"), r.s("staffId")) && ("all".equals(r.s("typeIds")) || r.s("typeIds").isEmpty()
                    || Arrays.asList(r.s("typeIds").split(",")).contains(str(t, "busiType"))))) {
                JsonObject row = copyOf(t);
                row.add("subTaskList", array(where("subTasks", x -> str(x, "taskId").equals(str(t, "taskId")))));
                rows.add(row);
            }
            return list(rows);
        });
        on("getCheckSubTaskList", r -> {
            JsonObject t = one("inspectionTasks", "taskId", r.s("taskId"));
            return t == null ? fail("任务不存在") : ok(obj("taskId", r.s("taskId"), "timeFlag", str(t, "timeFlag")), array(find("subTasks", r, "taskId")));
        });
        on("uploadCheckTask", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : r.list) {
                JsonObject change = e.getAsJsonObject();
                JsonObject t = one("inspectionTasks", "taskId", str(change, "taskId"));
                boolean accepted = t != null && str(t, "timeFlag").equals(str(change, "timeFlag"));
                if (accepted) {
                    for (String key : new String[] {"status", "result", "checkIn", "badNum", "checkNum", "finishTime", "postStatus", "isJump", "jumpReason"}) {
                        if (change.has(key)) {
                            t.add(key, change.get(key));
                        }
                    }
                    // A submitted task waits for its checker's confirmation, a handed-over one for the next shift.
                    t.addProperty("status", "1".equals(str(change, "checkStatus")) ? "3" : "1".equals(str(change, "dutyStatus")) ? "4" : str(t, "status"));
                    for (JsonElement sub : change.has("subTaskList") ? change.getAsJsonArray("subTaskList") : new JsonArray()) {
                        JsonObject st = one("subTasks", "subTaskId", str(sub.getAsJsonObject(), "subTaskId"));
                        for (String key : new String[] {"subStatus", "subResult", "checkIn", "distance", "recTime", "isJump", "jumpReason", "standardList"}) {
                            if (st != null && sub.getAsJsonObject().has(key)) {
                                st.add(key, sub.getAsJsonObject().get(key));
                            }
                        }
                    }
                    t.addProperty("timeFlag", String.valueOf(nextId++));
                }
                rows.add(obj("taskId", str(change, "taskId"), "timeFlag", t == null ? "" : str(t, "timeFlag"), "flag", accepted ? "1" : "0"));
            }
            return list(rows);
        });
        on("uploadPatrolPic", r -> {
            JsonObject reply = uploaded(r);
            JsonObject st = one("subTasks", "subTaskId", r.s("subTaskId"));
            if (st != null) {
                reply.getAsJsonObject("body").getAsJsonArray("list").forEach(p -> st.getAsJsonArray("picList").add(p));
            }
            return reply;
        });
        Route check = r -> {
            JsonObject t = one("inspectionTasks", "taskId", r.s("taskId"));
            if (t == null) {
                return fail("任务不存在");
            }
            t.addProperty("status", "5");
            t.addProperty("checkText", r.s("opinion"));
            t.addProperty("checkTime", now());
            return ok();
        };
        on("takeCheckTask", check);
        on("confirmCheckTask", check);
    }

    /**
     * Whether a task is in the staff's list of a status: 0 pending, 1 done, 2 overdue (pending past its
     * deadline), 3 waiting for the staff's confirmation, 4 for the staff to take over, 5 audited.
     */
    private static boolean inList(JsonObject t, String status, String staffId) {
        boolean overdue;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            overdue = ("2".equals(str(t, "planType")) ? format.parse(str(t, "dutyEnd")).getTime()
                    : format.parse(str(t, "startTime")).getTime() + Long.parseLong(str(t, "limit")) * 3600000) < System.currentTimeMillis();
        } catch (java.text.ParseException e) {
            overdue = false;
        }
        switch (status) {
            case "0": case "2": return "0".equals(str(t, "status")) && staffId.equals(str(t, "staffId")) && overdue == "2".equals(status);
            case "3": return "3".equals(str(t, "status")) && staffId.equals(str(t, "checkId"));
            case "4": return "4".equals(str(t, "status")) && staffId.equals(str(t, "nextId"));
            case "5": return "5".equals(str(t, "status")) && (staffId.equals(str(t, "checkId")) || staffId.equals(str(t, "nextId")));
            default: return status.equals(str(t, "status")) && staffId.equals(str(t, "staffId"));
        }
    }

    private void house() {
        on("getBatchBuildingList", r -> ok(one("houseBatches", "companyCode", r.s("companyCode")), null));
        on("getHouseInspectionCache", r -> ok(one("houseCache", "companyCode", r.s("companyCode")), null));
        on("getRoomList", r -> list(find("houseUnits", r, "structId")));
        on("getProblemList", r -> {
            JsonArray floors = new JsonArray();
            JsonObject byFloor = new JsonObject();
            for (JsonObject room : where("houseRooms", x -> str(x, "parentId").equals(r.s("unitNum")) && ("-1".equals(r.s("state")) || str(x, "state").equals(r.s("state"))))) {
                String floor = str(room, "floor");
                if (!byFloor.has(floor)) {
                    floors.add(Integer.parseInt(floor));
                    byFloor.add(floor, new JsonArray());
                }
                byFloor.getAsJsonArray(floor).add(room);
            }
            JsonObject data = new JsonObject();
            data.add("floorList", floors);
            data.add("floorRoomList", byFloor);
            return ok(data, null);
        });
        on("getProblemDetail", r -> list(find("problems", r, "structId")));
        on("getProblemItem", r -> {
            JsonObject p = one("problems", "proId", r.s("proId"));
            return p == null ? fail("问题不存在") : ok(p, null);
        });
        on("editProblemState", r -> {
            List<JsonObject> rows = "2".equals(r.s("type")) ? where("problems", p -> str(p, "structId").equals(r.s("proId")))
                    : where("problems", p -> str(p, "proId").equals(r.s("proId")));
            for (JsonObject p : rows) {
                p.addProperty("state", r.s("state"));
                p.addProperty("stateDes", stateDes(r.s("state")));
            }
            if ("2".equals(r.s("type"))) {
                JsonObject room = one("houseRooms", "structId", r.s("proId"));
                if (room != null) {
                    room.addProperty("state", r.s("state"));
                }
            }
            return ok();
        });
        on("editRoomProblem", r -> {
            JsonObject p = one("problems", "proId", r.s("proId"));
            if (p == null) {
                p = new JsonObject();
                p.addProperty("proId", nextId++);
                p.addProperty("createTimeDes", now());
                table("problems").add(p);
                // A room with a new problem waits for its rectification.
                JsonObject room = one("houseRooms", "structId", r.s("structId"));
                if (room != null) {
                    room.addProperty("state", "2");
                }
            }
            for (String key : new String[] {"structId", "position", "checkItem", "description", "level", "builder", "duty"}) {
                if (!r.s(key).isEmpty()) {
                    p.addProperty(key, Integer.parseInt(r.s(key)));
                    p.addProperty(key + "Des", nameOf(db.get("houseCache"), r.s(key)));
                }
            }
            copy(p, r, "remark", "url1", "url2");
            String state = r.s("state").isEmpty() || "-1".equals(r.s("state")) ? "2" : r.s("state");
            p.addProperty("state", state);
            p.addProperty("stateDes", stateDes(state));
            return ok();
        });
        on("uploadHouseInspectionPic", r -> {
            // Picture paths are kept relative to the cache's prefix, which the app puts in front.
            JsonObject reply = uploaded(r);
            for (JsonElement pic : reply.getAsJsonObject("body").getAsJsonArray("list")) {
                String url = str(pic.getAsJsonObject(), "picUrl");
                pic.getAsJsonObject().addProperty("picUrl", url.substring(url.lastIndexOf('/') + 1));
            }
            return reply;
        });
    }

    /** The name of the item with this id anywhere in the house-inspection lists. */
    private static String nameOf(JsonElement tree, String id) {
        if (tree.isJsonObject() && str(tree.getAsJsonObject(), "id").equals(id) && tree.getAsJsonObject().has("name")) {
            return str(tree.getAsJsonObject(), "name");
        }
        Iterable<JsonElement> children = tree.isJsonArray() ? tree.getAsJsonArray()
                : tree.isJsonObject() ? values(tree.getAsJsonObject()) : new ArrayList<>();
        for (JsonElement child : children) {
            String name = nameOf(child, id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    private static List<JsonElement> values(JsonObject o) {
        List<JsonElement> values = new ArrayList<>();
        o.entrySet().forEach(e -> values.add(e.getValue()));
        return values;
    }

    private static String stateDes(String state) {
        return new String[] {"", "待检查", "待整改", "已整改", "已通过", "已退回"}["12345".indexOf(state) + 1];
    }

    private void meetings() {
        on("getMeetingRoomType", r -> {
            // The building nearest the caller's location, with the room types.
            double lat = Double.parseDouble(r.s("latitude")), lng = Double.parseDouble(r.s("longitude"));
            JsonObject near = null;
            for (JsonElement city : table("cities")) {
                for (JsonElement b : city.getAsJsonObject().getAsJsonArray("buildingList")) {
                    if (near == null || metres(b.getAsJsonObject(), lat, lng) < metres(near, lat, lng)) {
                        near = b.getAsJsonObject();
                    }
                }
            }
            JsonObject data = copyOf(db.getAsJsonObject("meetingRoomType"));
            data.addProperty("buildingId", str(near, "buildingId"));
            data.addProperty("buildingName", str(near, "buildingName"));
            return ok(data, null);
        });
        on("getBuildingList", r -> ok(obj("currentCity", str(db, "currentCity")), table("cities")));
        on("getMeetingRoom", r -> {
            // With a time range only the rooms free in it; usingState marks the day's half hours 8:00-18:00 ("1" taken).
            long day = millis(r.s("startTime").isEmpty() ? r.s("startDate") : r.s("startTime").substring(0, r.s("startTime").indexOf(' ')));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject room : find("meetingRooms", r, "buildingId", "roomTypeId")) {
                if (!r.s("startTime").isEmpty() && taken(room, millis(r.s("startTime")), millis(r.s("endTime")))) {
                    continue;
                }
                StringBuilder slots = new StringBuilder();
                for (long slot = day + 8 * 3600000L; slot < day + 18 * 3600000L; slot += 1800000L) {
                    slots.append(taken(room, slot, slot + 1800000L) ? '1' : '0');
                }
                room.addProperty("usingState", slots.toString());
                rows.add(room);
            }
            return list(page(rows, r));
        });
        on("bookMeetingRoom", r -> {
            JsonObject room = one("meetingRooms", "resourceId", r.s("resourceId"));
            JsonObject s = staff(r.s("staffId"));
            if (room == null) {
                return ok(obj("result", "1", "msg", "会议室不存在"), null);
            }
            long start = millis(r.s("startTime"));
            long end = millis(r.s("endTime"));
            if (start >= end) {
                return ok(obj("result", "1", "msg", "结束时间须晚于开始时间"), null);
            }
            if (taken(room, start, end)) {
                return ok(obj("result", "1", "msg", "该时段已被预订"), null);
            }
            String type = "";
            for (JsonElement t : db.getAsJsonObject("meetingRoomType").getAsJsonArray("resourceList")) {
                type = str(t.getAsJsonObject(), "id").equals(str(room, "roomTypeId")) ? str(t.getAsJsonObject(), "name") : type;
            }
            add("bookings", "orderId", copy(obj("ordertime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(start)), "cantCancel", "0",
                    "address", str(room, "resourceName"), "state", "1", "time", r.s("startTime") + "-" + r.s("endTime"), "userName", s == null ? "" : str(s, "staffName"),
                    "type", type, "orderTime", now()), r, "staffId", "companyCode", "theme", "resourceId", "startTime", "endTime"));
            return ok(obj("result", "0", "msg", "预订成功"), null);
        });
        on("getResourceOrderList", r -> {
            Map<String, JsonArray> byDay = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            for (JsonObject b : where("bookings", b -> str(b, "companyCode").equals(r.s("companyCode"))
                    && ("1".equals(r.s("kind")) ? str(b, "staffId").equals(r.s("staffId")) : true)
                    && (r.s("state").isEmpty() || str(b, "state").equals(r.s("state"))))) {
                byDay.computeIfAbsent(str(b, "ordertime"), d -> new JsonArray()).add(b);
            }
            List<JsonObject> rows = new ArrayList<>();
            byDay.forEach((day, orders) -> {
                JsonObject row = obj("ordertime", day);
                row.add("orderList", orders);
                rows.add(row);
            });
            return list(page(rows, r));
        });
        on("changeResourceOrderState", r -> {
            JsonObject b = one("bookings", "orderId", r.s("orderId"));
            JsonObject s = staff(r.s("staffId"));
            if (b == null) {
                return ok(obj("result", "1", "msg", "预订不存在"), null);
            }
            // Pass and reject only a pending booking; cancel one not yet cancelled.
            if ("4".equals(r.s("state")) ? "4".equals(str(b, "state")) : !"1".equals(str(b, "state"))) {
                return ok(obj("result", "1", "msg", "4".equals(str(b, "state")) ? "预订已取消" : "预订已审核"), null);
            }
            String who = s == null ? "" : str(s, "staffName");
            b.addProperty("state", r.s("state"));
            if ("4".equals(r.s("state"))) {
                b.add("cancelTime", new JsonPrimitive(now()));
                b.addProperty("cancelReason", r.s("reason"));
                b.addProperty("cancelUser", who);
            } else {
                b.addProperty("checkTime", now());
                b.addProperty("checkReason", r.s("reason"));
                b.addProperty("checkUser", who);
            }
            return ok(obj("result", "0", "msg", "操作成功"), null);
        });
        on("getResourceOrderDetail", r -> {
            JsonObject b = one("bookings", "orderId", r.s("orderId"));
            return b == null ? fail("预订不存在") : ok(b, null);
        });
    }

    /** Whether a pending or passed booking of the room overlaps the range. */
    private boolean taken(JsonObject room, long start, long end) {
        return !where("bookings", b -> str(b, "resourceId").equals(str(room, "resourceId")) && ("1".equals(str(b, "state"))
                || "2".equals(str(b, "state"))) && millis(str(b, "startTime")) < end && start < millis(str(b, "endTime"))).isEmpty();
    }

    /** A "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" time (unpadded fields too) in millis. */
    private static long millis(String time) {
        try {
            return new SimpleDateFormat(time.trim().contains(" ") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(time.trim()).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(time);
        }
    }

    private void helpDesk() {
        on("listForumPosts", r -> {
            List<JsonObject> rows = where("forumPosts", p -> str(p, "forumId").equals(r.s("forumId")));
            JsonObject data = new JsonObject();
            data.add("posts", array(page(rows, r, Integer.parseInt(r.s("perPage")))));
            return cpd(data);
        });
        on("getForumPost", r -> {
            JsonObject post = one("forumPosts", "id", r.s("id"));
            JsonObject data = new JsonObject();
            data.add("post", post);
            return post == null ? cpdFail("not found") : cpd(data);
        });
        on("entryUser", r -> {
            JsonObject user = one("helpUsers", "email", r.s("email"));
            JsonObject data = new JsonObject();
            data.add("user", user);
            return user == null ? cpdFail("no such user") : cpd(data);
        });
        on("createUser", r -> {
            if (one("helpUsers", "email", r.s("email")) != null) {
                return cpdFail("user exists");
            }
            add("helpUsers", "id", copy(obj("userToken", "token" + nextId++, "userName", r.s("name")), r, "email", "phone"));
            return cpd(new JsonObject());
        });
        on("listRequests", r -> {
            if (one("helpUsers", "userToken", r.s("userToken")) == null) {
                return cpdFail("no such user");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : find("tickets", r, "userToken")) {
                JsonObject row = obj("id", str(t, "id"), "description", str(t, "description"), "status", str(t, "status"));
                row.add("created_at", t.get("created_at"));
                rows.add(0, row);
            }
            int perPage = Integer.parseInt(r.s("perPage"));
            int page = Integer.parseInt(r.s("page"));
            JsonObject data = new JsonObject();
            data.add("requests", array(rows.subList(Math.min(rows.size(), (page - 1) * perPage), Math.min(rows.size(), page * perPage))));
            data.addProperty("count", rows.size());
            if (rows.size() > page * perPage) {
                data.addProperty("next_page", page + 1);
            }
            return cpd(data);
        });
        on("listRequestComments", r -> {
            JsonObject t = one("tickets", "id", r.s("ticketId"));
            if (t == null || !str(t, "userToken").equals(r.s("userToken"))) {
                return cpdFail("no such ticket");
            }
            JsonObject request = new JsonObject();
            request.add("status", t.get("status"));
            request.add("rating", t.get("rating"));
            request.add("rating_content", t.get("rating_content"));
            JsonObject data = new JsonObject();
            data.add("comments", t.get("comments"));
            data.add("request", request);
            return cpd(data);
        });
        on("createAttachment", r -> {
            JsonArray attachments = new JsonArray();
            for (String url : r.files) {
                JsonObject a = obj("name", url.substring(url.lastIndexOf('/') + 1), "token", url, "content_url", url);
                a.addProperty("id", nextId++);
                attachments.add(a);
            }
            JsonObject data = new JsonObject();
            data.add("attachments", attachments);
            return cpd(data);
        });
        on("createRequest", r -> {
            JsonObject user = one("helpUsers", "userToken", r.s("userToken"));
            if (user == null || r.s("content").trim().isEmpty()) {
                return cpdFail(user == null ? "no such user" : "content is required");
            }
            JsonObject t = obj("userToken", r.s("userToken"), "title", r.s("title"), "description", r.s("content"), "rating_content", "");
            t.addProperty("id", nextId++);
            t.addProperty("status", 0);
            t.addProperty("rating", 0);
            t.addProperty("created_at", System.currentTimeMillis() / 1000);
            t.add("comments", new JsonArray());
            comment(t, user, r);
            table("tickets").add(t);
            return cpd(new JsonObject());
        });
        on("updateRequest", r -> {
            JsonObject t = one("tickets", "id", r.s("ticket_id"));
            JsonObject user = one("helpUsers", "userToken", r.s("userToken"));
            if (t == null || user == null || !str(t, "userToken").equals(r.s("userToken")) || r.s("content").trim().isEmpty()) {
                return cpdFail(t == null || user == null ? "no such ticket" : "content is required");
            }
            comment(t, user, r);
            return cpd(new JsonObject());
        });
        on("scoreRequest", r -> {
            JsonObject t = one("tickets", "id", r.s("ticket_id"));
            if (t == null || !str(t, "userToken").equals(r.s("userToken")) || !r.s("rating").matches("[1-5]")) {
                return cpdFail(t == null ? "no such ticket" : "rating must be 1 to 5");
            }
            t.addProperty("rating", Integer.parseInt(r.s("rating")));
            t.addProperty("rating_content", r.s("content"));
            return cpd(new JsonObject());
        });
    }

    /** Adds the caller's reply, with the attachments its upload tokens name, to the ticket's thread. */
    private void comment(JsonObject ticket, JsonObject user, Req r) {
        JsonObject c = obj("content", r.s("content"), "html_content", r.s("content"), "author_name", str(user, "userName"));
        c.addProperty("id", nextId++);
        c.addProperty("created_at", System.currentTimeMillis() / 1000);
        c.addProperty("author_id", Integer.parseInt(str(user, "id")));
        JsonArray attachments = new JsonArray();
        for (JsonElement token : new JsonParser().parse(r.s("uploads").isEmpty() ? "[]" : r.s("uploads")).getAsJsonArray()) {
            attachments.add(obj("name", token.getAsString().substring(token.getAsString().lastIndexOf('/') + 1), "token", token.getAsString(),
                    "content_url", token.getAsString()));
        }
        c.add("attachments", attachments);
        ticket.getAsJsonArray("comments").add(c);
    }
}
