/*
 * Stand-in for the KLT web server (the app maker's server, which cannot be had). A small HTTP
 * server on 127.0.0.1 that keeps its state in memory: companies and users (sha256 hex passwords),
 * devices, groups, the ignore list, alarm dates, discharge logs for the graph, orders, shares,
 * access logs, popups and version rows for /api/appdata, countries, and the texts of its web pages.
 * It answers every call of WebEndPointsKLT, serves the pages the app opens (/m/notice_list,
 * /m/qna_answer, /m/terms_personal/<language>, /m/event_notice), files (/files/<name>) and the
 * app-store stand-in that MarketVersionCheck asks (/store/details?id=<package>). It keeps the
 * parameters of the last request on each route (lastRequest) for the tests.
 *
 * Answers are {"result": true|false, "message": ..., fields}; a failure's message is an error key
 * "<area>_err_<code>" with the codes 01 missing parameter, 02 unknown user or wrong password,
 * 03 unknown item, 04 wrong code, 06 mode not allowed for the user, 07 id already exists.
 *
 * Start on its own: KltServer [port] [seed.json] (port 0 = a free port); the default seed is
 * stubs/host/resources/klt_server_seed.json, which has the same shape as State.
 */
package mars.nomad.com.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class KltServer {

    public static final String DEFAULT_SEED = "stubs/host/resources/klt_server_seed.json";

    /** Everything the server knows. Records are maps whose keys are the names the app reads. */
    static class State {
        List<Map<String, Object>> companies = new ArrayList<>();
        List<Map<String, Object>> users = new ArrayList<>();
        List<Map<String, Object>> devices = new ArrayList<>();
        List<Map<String, Object>> groups = new ArrayList<>();
        List<Map<String, Object>> shares = new ArrayList<>();
        List<Map<String, Object>> orders = new ArrayList<>();
        List<Map<String, Object>> graph = new ArrayList<>();
        List<Map<String, Object>> accessLogs = new ArrayList<>();
        List<Map<String, Object>> advertisingLogs = new ArrayList<>();
        List<Map<String, Object>> popups = new ArrayList<>();
        List<Map<String, Object>> versions = new ArrayList<>();
        List<Map<String, Object>> countries = new ArrayList<>();
        List<Map<String, Object>> notices = new ArrayList<>();
        List<Map<String, Object>> qna = new ArrayList<>();
        List<String> ignore = new ArrayList<>();
        Map<String, String> terms = new HashMap<>();
        Map<String, String> store = new HashMap<>();
        Map<String, String> files = new HashMap<>();
        long nextSeq = 100;
    }

    private static final int ORDER_PAGE_SIZE = 20;

    private final Gson mGson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final HttpServer mServer;
    private final Map<String, String> mCodes = new HashMap<>();
    private final SecureRandom mRandom = new SecureRandom();
    private final Map<String, Map<String, String>> mReceived = new HashMap<>();
    private State mState = new State();

    /** An empty server; port 0 takes a free port. */
    public KltServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
    }

    /** A server that starts from the given seed file. */
    public KltServer(int port, String seedPath) throws IOException {
        this(port);
        mState = mGson.fromJson(new String(Files.readAllBytes(new File(seedPath).toPath()), StandardCharsets.UTF_8), State.class);
    }

    public void start() {
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The parameters of the last request received on a route such as "PUT /api/user/language", or null. */
    public synchronized Map<String, String> lastRequest(String route) {
        return mReceived.get(route);
    }

    /** Sets the version name that the app-store stand-in offers for a package. */
    public synchronized void setStoreVersion(String packageName, String versionName) {
        mState.store.put(packageName, versionName);
    }

    /** The code last mailed to the user by /api/user/pw_temp (the stand-in prints it instead). */
    public synchronized String getMailedCode(String userId) {
        return mCodes.get(userId.toLowerCase(Locale.US));
    }

    /** Adds a record it has had from before to one of its lists ("devices", "graph", ...). */
    @SuppressWarnings("unchecked")
    public synchronized void add(String list, Map<String, Object> record) throws ReflectiveOperationException {
        ((List<Map<String, Object>>) State.class.getDeclaredField(list).get(mState)).add(record);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        KltServer server = new KltServer(port, args.length > 1 ? args[1] : DEFAULT_SEED);
        server.start();
        System.out.println("KLT server stand-in at " + server.getUrl());
    }

    //---------------------------------------------------------------------------------------------
    //  HTTP
    //---------------------------------------------------------------------------------------------
    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            mReceived.put(ex.getRequestMethod() + " " + path, p);
            if (path.startsWith("/api/")) {
                Object answer = api(ex.getRequestMethod() + " " + path, p);
                send(ex, answer == null ? 404 : 200, "application/json", answer == null ? "{}" : mGson.toJson(answer));
            } else if (path.startsWith("/m/")) {
                String html = page(path, p);
                send(ex, html == null ? 404 : 200, "text/html", html == null ? "<html><body>Not found</body></html>" : html);
            } else if (path.startsWith("/files/") && mState.files.containsKey(path.substring(7))) {
                send(ex, 200, "application/octet-stream", mState.files.get(path.substring(7)));
            } else if (path.equals("/store/details") && mState.store.containsKey(p.get("id"))) {
                send(ex, 200, "application/json", mGson.toJson(map("versionName", mState.store.get(p.get("id")))));
            } else {
                send(ex, 404, "text/plain", "Not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static void parseForm(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    //---------------------------------------------------------------------------------------------
    //  Web API
    //---------------------------------------------------------------------------------------------
    private Object api(String route, Map<String, String> p) {
        String userId = p.get("userId");
        Map<String, Object> user = find(mState.users, "user_id", userId);
        switch (route) {
            case "POST /api/user/login": {
                if (user == null || !String.valueOf(user.get("password")).equalsIgnoreCase(p.get("password"))) return fail("login_err_02");
                if ("REGISTER".equalsIgnoreCase(p.get("mode")) && num(user.get("user_type")) != 20) return fail("login_err_06");
                Map<String, Object> company = find(mState.companies, "company_seq", user.get("company_seq"));
                if (company == null) company = new HashMap<>();
                return ok("user_name", user.get("user_name"), "user_type", user.get("user_type"),
                        "company_seq", user.get("company_seq"), "auto_order", company.get("auto_order"),
                        "manager_id", company.get("manager_id"), "language", user.get("language"),
                        "useGraph", company.get("useGraph"), "cloud", pendingShare(userId));
            }
            case "POST /api/user/pw_temp": {
                if (user == null) return fail("pw_temp_err_02");
                String code = String.format(Locale.US, "%06d", mRandom.nextInt(1000000));
                mCodes.put(userId.toLowerCase(Locale.US), code);
                System.out.println("[KltServer] mail to " + userId + ": your code is " + code);
                return ok("auth", code);
            }
            case "POST /api/user/pw_change": {
                if (user == null) return fail("pw_change_err_02");
                String code = mCodes.get(userId.toLowerCase(Locale.US));
                if (code == null || !code.equals(p.get("code"))) return fail("pw_change_err_04");
                if (empty(p.get("newPw"))) return fail("pw_change_err_01");
                user.put("password", p.get("newPw"));
                mCodes.remove(userId.toLowerCase(Locale.US));
                return ok();
            }
            case "GET /api/country_list":
                return ok("list", mState.countries);
            case "POST /api/company/join": {
                if (empty(p.get("companyName")) || empty(p.get("adminId")) || empty(p.get("adminPw"))) return fail("company_reg_err_01");
                if (find(mState.users, "user_id", p.get("adminId")) != null) return fail("company_reg_err_07");
                long seq = mState.nextSeq++;
                mState.companies.add(map("company_seq", seq, "company_name", p.get("companyName"), "country", p.get("country"),
                        "address", p.get("address"), "phone", p.get("phone"), "manager_id", p.get("managerId"),
                        "comment", p.get("comment"), "auto_order", 0, "useGraph", 0));
                mState.users.add(map("user_id", p.get("adminId"), "password", p.get("adminPw"), "user_name", p.get("companyName"),
                        "user_type", 20, "company_seq", seq, "language", p.get("adminLanguage")));
                return ok();
            }
            case "PUT /api/user/update": {
                if (user == null) return fail("user_update_err_02");
                for (String key : Arrays.asList("osType", "osVersion", "appVersion", "deviceName", "deviceId", "pushKey", "usePushService")) {
                    if (p.containsKey(key)) user.put(key, p.get(key));
                }
                return ok();
            }
            case "PUT /api/user/language": {
                if (user == null) return fail("language_err_02");
                user.put("language", p.get("language"));
                return ok();
            }
            case "DELETE /api/lube/remove":
            case "DELETE /api/lube/remove_force": {
                if (user == null) return fail("lube_remove_err_02");
                Map<String, Object> device = companyDevice(user, p.get("lcId"));
                if (device == null) return fail("lube_remove_err_03");
                if (route.endsWith("remove_force")) {
                    mState.devices.remove(device);
                } else {
                    device.put("lc_name", "");
                    device.put("group_key", "");
                    device.put("group_name", "");
                    if (!empty(p.get("refreshDate"))) device.put("refresh_date", p.get("refreshDate"));
                }
                return ok();
            }
            case "POST /api/lube/download":
            case "POST /api/lube/all": {
                if (user == null) return fail("lube_list_err_02");
                List<Map<String, Object>> groups = new ArrayList<>();
                for (Map<String, Object> group : mState.groups) {
                    if (same(group.get("company_seq"), user.get("company_seq"))) groups.add(group);
                }
                return ok("lubeList", companyDevices(user), "groupList", groups);
            }
            case "POST /api/lube/graph": {
                if (user == null) return fail("graph_err_02");
                List<String> ids = Arrays.asList(String.valueOf(p.get("lcIds")).toLowerCase(Locale.US).split(","));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> log : mState.graph) {
                    if (ids.contains(String.valueOf(log.get("lc_id")).toLowerCase(Locale.US))) list.add(log);
                }
                list.sort((a, b) -> String.valueOf(a.get("log_date")).compareTo(String.valueOf(b.get("log_date"))));
                return ok("graphList", list);
            }
            case "POST /api/lube/register": {
                if (user == null) return fail("lube_register_err_02");
                List<Map<String, Object>> ignored = new ArrayList<>();
                int count = 0;
                for (Map<String, Object> item : jsonList(p.get("lcData"))) {
                    String lcId = str(item.get("lcId"));
                    if (empty(lcId)) continue;
                    Map<String, Object> device = find(mState.devices, "lc_id", lcId);
                    if (isIgnored(lcId) && (device == null || !same(device.get("company_seq"), user.get("company_seq")))) {
                        ignored.add(map("lc_id", lcId, "lc_name", item.get("name")));
                        continue;
                    }
                    if (device == null) {
                        Map<String, Object> company = find(mState.companies, "company_seq", user.get("company_seq"));
                        device = map("lc_id", lcId, "company_seq", str(user.get("company_seq")),
                                "manager_id", company == null ? null : company.get("manager_id"), "reg_date", now());
                        updateDevice(device, item);
                        mState.devices.add(device);
                    }
                    count++;
                }
                return ok("ignoreList", ignored, "sucCount", count);
            }
            case "POST /api/lube/filter": {
                List<Map<String, Object>> ignored = new ArrayList<>();
                for (String lcId : String.valueOf(p.get("lcIds")).split(",")) {
                    if (!empty(lcId) && isIgnored(lcId)) {
                        Map<String, Object> device = find(mState.devices, "lc_id", lcId);
                        ignored.add(map("lc_id", lcId, "lc_name", device == null ? null : device.get("lc_name")));
                    }
                }
                return ok("ignoreList", ignored);
            }
            case "POST /api/lube/refresh":
            case "POST /api/lube/updateMultiple": {
                if (user == null) return fail("lube_update_err_02");
                for (Map<String, Object> item : jsonList(p.get("lcData"))) {
                    Map<String, Object> device = companyDevice(user, str(item.get("lcId")));
                    if (device != null) updateDevice(device, item);
                }
                return ok();
            }
            case "POST /api/lube/update": {
                if (user == null) return fail("lube_update_err_02");
                Map<String, Object> device = companyDevice(user, p.get("lcId"));
                if (device == null) return fail("lube_update_err_03");
                Map<String, Object> item = new HashMap<>(p);
                if (p.containsKey("oilCustom")) item.put("oil_custom", p.get("oilCustom"));
                updateDevice(device, item);
                return ok();
            }
            case "POST /api/lube/log/insert": {
                if (user == null) return fail("lube_log_err_02");
                Map<String, Object> log = new TreeMap<>(p);
                log.put("log_date", now());
                mState.accessLogs.add(log);
                return ok();
            }
            case "PUT /api/test/lub_log":
                mState.advertisingLogs.add(map("name", p.get("name"), "data", p.get("data"), "log_date", now()));
                return ok();
            case "PUT /api/lube/group": {
                if (user == null) return fail("group_err_02");
                Map<String, Object> group;
                if (empty(p.get("groupSeq"))) {
                    group = map("group_seq", mState.nextSeq++, "company_seq", user.get("company_seq"), "user_id", userId);
                    mState.groups.add(group);
                } else {
                    group = find(mState.groups, "group_seq", p.get("groupSeq"));
                    if (group == null) return fail("group_err_03");
                }
                group.put("group_name", p.get("groupName"));
                group.put("password", p.get("password") == null ? "" : p.get("password"));
                for (Map<String, Object> device : mState.devices) {
                    if (same(device.get("group_key"), group.get("group_seq"))) device.put("group_name", p.get("groupName"));
                }
                return ok("groupSeq", group.get("group_seq"));
            }
            case "DELETE /api/lube/group": {
                Map<String, Object> group = find(mState.groups, "group_seq", p.get("groupSeq"));
                if (group == null) return fail("group_err_03");
                mState.groups.remove(group);
                for (Map<String, Object> device : mState.devices) {
                    if (same(device.get("group_key"), group.get("group_seq"))) {
                        device.put("group_key", "");
                        device.put("group_name", "");
                    }
                }
                return ok();
            }
            case "PUT /api/lube/alarm":
            case "POST /api/lube/alarm": {
                Map<String, Object> device = find(mState.devices, "lc_id", p.get("lcId"));
                if (device == null) return fail("alarm_err_03");
                if (route.startsWith("PUT")) device.put("alarm_interval", num(p.get("alarmInterval")));
                int days = num(device.get("alarm_interval"));
                Calendar date = Calendar.getInstance();
                date.add(Calendar.DATE, days);
                device.put("alarm_date", days > 0 ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.getTime()) : "");
                return ok("alarmDate", device.get("alarm_date"));
            }
            case "GET /api/order": {
                if (user == null) return fail("order_err_02");
                List<Map<String, Object>> mine = new ArrayList<>();
                Map<Integer, Integer> counts = new TreeMap<>();
                for (Map<String, Object> order : mState.orders) {
                    if (!same(order.get("company_seq"), user.get("company_seq"))) continue;
                    mine.add(0, order);
                    counts.merge(num(order.get("item_type")), num(order.get("item_count")), Integer::sum);
                }
                List<Map<String, Object>> count = new ArrayList<>();
                counts.forEach((type, total) -> count.add(map("item_type", type, "item_count", total)));
                int from = Math.max(0, (Math.max(1, num(p.get("page"))) - 1) * ORDER_PAGE_SIZE);
                return ok("list", mine.subList(Math.min(from, mine.size()), Math.min(from + ORDER_PAGE_SIZE, mine.size())), "count", count);
            }
            case "POST /api/order":
            case "POST /api/order/auto": {
                if (user == null) return fail("order_err_02");
                long orderSeq = mState.nextSeq++;
                List<Map<String, Object>> rows = new ArrayList<>();
                if (route.endsWith("auto")) {
                    for (String lcId : String.valueOf(p.get("lcIds")).split(",")) {
                        Map<String, Object> device = companyDevice(user, lcId);
                        if (device != null) rows.add(map("order_type", 1, "item_type", num(device.get("item_type")), "item_count", 1,
                                "lc_id", device.get("lc_id"), "lc_name", device.get("lc_name")));
                    }
                } else {
                    for (Map<String, Object> item : jsonList(p.get("chart"))) {
                        rows.add(map("order_type", 2, "item_type", num(item.get("type")), "item_count", num(item.get("count"))));
                    }
                }
                if (rows.isEmpty()) return fail("order_err_01");
                for (Map<String, Object> row : rows) {
                    row.putAll(map("ou_seq", mState.nextSeq++, "order_seq", orderSeq, "user_id", userId,
                            "company_seq", user.get("company_seq"), "manager_id", p.get("managerId"), "status", "0", "order_date", now()));
                    mState.orders.add(row);
                }
                return ok();
            }
            case "GET /api/appdata":
                return ok("popup", mState.popups, "version", mState.versions);
            case "POST /api/user/share": {
                Map<String, Object> target = find(mState.users, "user_id", p.get("targetId"));
                if (user == null || target == null) return fail("share_err_02");
                mState.shares.add(map("cloud_seq", mState.nextSeq++, "user_id", userId, "target_id", target.get("user_id"),
                        "msg", p.get("userName") + " shared device data with you.", "contents", p.get("contents"), "checked", false));
                return ok();
            }
            case "POST /api/user/share_check": {
                Map<String, Object> share = find(mState.shares, "cloud_seq", p.get("cloudSeq"));
                if (share == null) return fail("share_check_err_03");
                share.put("checked", true);
                return ok();
            }
            case "POST /api/user/share_info": {
                Map<String, Object> share = find(mState.shares, "cloud_seq", p.get("cloudSeq"));
                if (share == null) return fail("share_info_err_03");
                return ok("data", shareView(share));
            }
            default:
                return null;
        }
    }

    /** Takes the fields of a device as the app sends them (KltDeviceDataModel names). */
    private void updateDevice(Map<String, Object> device, Map<String, Object> item) {
        String[][] names = {{"name", "lc_name"}, {"status", "status"}, {"refreshDate", "refresh_date"},
                {"installDate", "install_date"}, {"stopDate", "stop_date"}, {"groupName", "group_name"},
                {"groupKey", "group_key"}, {"oil_custom", "oil_custom"}};
        for (String[] name : names) {
            if (item.get(name[0]) != null) device.put(name[1], str(item.get(name[0])));
        }
        String[][] numbers = {{"type", "item_type"}, {"term", "term"}, {"oilType", "oil_type"}, {"remain", "remain"},
                {"elaspedTime", "elasped_time"}, {"currentDischargeCount", "current_discharge_count"}};
        for (String[] name : numbers) {
            if (item.get(name[0]) != null) device.put(name[1], num(item.get(name[0])));
        }
        if (item.get("currentDischargeCount") != null) {
            // one point a day for the graph: the day's last discharge count
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            Map<String, Object> log = null;
            for (Map<String, Object> entry : mState.graph) {
                if (same(entry.get("lc_id"), device.get("lc_id")) && day.equals(entry.get("log_date"))) log = entry;
            }
            if (log == null) {
                log = map("lc_id", device.get("lc_id"), "log_date", day);
                mState.graph.add(log);
            }
            log.put("current_discharge_count", device.get("current_discharge_count"));
        }
    }

    private List<Map<String, Object>> companyDevices(Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> device : mState.devices) {
            if (same(device.get("company_seq"), user.get("company_seq"))) list.add(device);
        }
        return list;
    }

    private Map<String, Object> companyDevice(Map<String, Object> user, String lcId) {
        Map<String, Object> device = find(mState.devices, "lc_id", lcId);
        return device != null && same(device.get("company_seq"), user.get("company_seq")) ? device : null;
    }

    /** A device on the ignore list or already registered to a company. */
    private boolean isIgnored(String lcId) {
        for (String ignored : mState.ignore) {
            if (ignored.equalsIgnoreCase(lcId)) return true;
        }
        return find(mState.devices, "lc_id", lcId) != null;
    }

    private Map<String, Object> pendingShare(String userId) {
        for (Map<String, Object> share : mState.shares) {
            if (same(share.get("target_id"), userId) && !Boolean.TRUE.equals(share.get("checked"))) return shareView(share);
        }
        return null;
    }

    private static Map<String, Object> shareView(Map<String, Object> share) {
        return map("cloud_seq", share.get("cloud_seq"), "msg", share.get("msg"), "contents", share.get("contents"));
    }

    //---------------------------------------------------------------------------------------------
    //  Web pages
    //---------------------------------------------------------------------------------------------
    private String page(String path, Map<String, String> p) {
        StringBuilder body = new StringBuilder();
        String title;
        if (path.equals("/m/notice_list")) {
            title = "Notices";
            for (Map<String, Object> notice : mState.notices) {
                body.append("<h3>").append(esc(notice.get("title"))).append("</h3><p><small>").append(esc(notice.get("reg_date")))
                        .append("</small></p><p>").append(esc(notice.get("contents"))).append("</p>");
            }
            if (mState.notices.isEmpty()) body.append("<p>No notices.</p>");
        } else if (path.equals("/m/qna_answer")) {
            title = "Q&A";
            for (Map<String, Object> entry : mState.qna) {
                if (!same(entry.get("user_id"), p.get("userId"))) continue;
                body.append("<h3>Q. ").append(esc(entry.get("question"))).append("</h3><p>A. ")
                        .append(empty(str(entry.get("answer"))) ? "-" : esc(entry.get("answer"))).append("</p>");
            }
            if (body.length() == 0) body.append("<p>No questions yet.</p>");
        } else if (path.startsWith("/m/terms_personal/")) {
            String text = mState.terms.get(path.substring(18));
            if (text == null) text = mState.terms.get("english");
            if (text == null) return null;
            title = "Privacy terms";
            body.append("<p>").append(esc(text)).append("</p>");
        } else if (path.equals("/m/event_notice")) {
            Map<String, Object> popup = find(mState.popups, "pn_seq", p.get("seq"));
            if (popup == null) return null;
            title = str(popup.get("title"));
            body.append("<p>").append(esc(popup.get("message"))).append("</p>");
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h2>"
                + esc(title) + "</h2>" + body + "</body></html>";
    }

    //---------------------------------------------------------------------------------------------
    //  Helpers
    //---------------------------------------------------------------------------------------------
    private static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> answer = map("result", true, "message", "success");
        answer.putAll(map(keyValues));
        return answer;
    }

    private static Map<String, Object> fail(String errorKey) {
        return map("result", false, "message", errorKey);
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> item : list) {
            if (same(item.get(key), value)) return item;
        }
        return null;
    }

    /** Ids compare as text ignoring case, so the number 7 matches "7". */
    private static boolean same(Object a, Object b) {
        return a != null && b != null && str(a).equalsIgnoreCase(str(b));
    }

    private static String str(Object value) {
        return value == null ? "" : value instanceof Double && (Double) value % 1 == 0 ? String.valueOf(((Double) value).longValue()) : String.valueOf(value);
    }

    private static int num(Object value) {
        try {
            return value instanceof Number ? ((Number) value).intValue() : (int) Double.parseDouble(str(value).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private List<Map<String, Object>> jsonList(String json) {
        List<Map<String, Object>> list = empty(json) ? null : mGson.fromJson(json, new TypeToken<List<Map<String, Object>>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String esc(Object text) {
        return str(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
