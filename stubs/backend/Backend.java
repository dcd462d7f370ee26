// Stand-in for the app's server (its HTTP backend cannot be had): the endpoints the app calls, on
// 127.0.0.1, speaking the app's protocol (the encryptData request envelope, the code/message/data/
// encryptData answer, the cipher of ZJEncrypt). It keeps users, sessions, verify codes, collections,
// sleep records, orders and ad reports in memory and computes each answer from the request and that
// state; the catalogue (sounds, courses, categories, labels, prices, ads, config flags) is catalogue.json,
// the images at its addresses are plain placeholder PNGs in img/.
package backend;

import com.daldero.library.net.encrypt.ZJEncrypt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public final class Backend {
    /** Code of a request whose session is empty or unknown: the app logs in again with its token. */
    public static final int CODE_RELOGIN = 1010;
    /** Start command: java backend.Backend [port]; the flags are system properties backend.<configKey>. */
    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend at " + backend.baseUrl());
    }

    public static final class User {
        public int id;
        public String device = "", mobile = "", wxOpenid = "", nickName, createTime, vipTime = "";
        public final List<Collect> collect = new ArrayList<>();
        public final List<Record> records = new ArrayList<>();
    }

    public static final class Collect {
        public int id, musicId, theOrder;
    }

    public static final class Record {
        public int id, score;
        public String startTime, endTime = "", sleepTime = "";
    }

    public static final class Order {
        public String orderNo, priceId, payWayId;
        public int userId;
        public boolean paid;
    }

    private static final class Reply extends Exception {
        final int code;

        Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> sessions = new LinkedHashMap<>();
    public final Map<String, String> verifyCodes = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<JsonObject> adReports = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    public final List<JsonObject> events = new ArrayList<>();
    /** Config flags served by getConfig (isShowAd, isShowVip, isLoginPayment, ...), from the catalogue. */
    public final Map<String, JsonElement> config = new LinkedHashMap<>();

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer server;
    private final String baseUrl;
    private JsonObject catalogue;
    private final Map<Integer, JsonObject> music = new LinkedHashMap<>();
    private int nextId;

    private Backend(HttpServer server) {
        this.server = server;
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        reset();
    }

    /** Starts on 127.0.0.1 at the port (0: a free one). */
    public static Backend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend(server);
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return backend;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets every user, session and order and reloads the catalogue; system properties backend.<key> override its config. */
    public synchronized void reset() {
        users.clear();
        sessions.clear();
        verifyCodes.clear();
        orders.clear();
        adReports.clear();
        feedback.clear();
        events.clear();
        config.clear();
        music.clear();
        nextId = 1;
        try (InputStream in = Backend.class.getResourceAsStream("catalogue.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            catalogue = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, JsonElement> e : catalogue.getAsJsonObject("config").entrySet()) {
            String property = System.getProperty("backend." + e.getKey());
            config.put(e.getKey(), property == null ? e.getValue() : gson.toJsonTree(property));
        }
        for (JsonElement e : catalogue.getAsJsonArray("music")) {
            JsonObject m = e.getAsJsonObject();
            String file = m.remove("file").getAsString();
            m.addProperty("url", baseUrl + "media/" + file + ".mp3");
            m.addProperty("bigImagePath", baseUrl + "img/" + file + ".png");
            m.addProperty("smallImagePath", baseUrl + "img/" + file + ".png");
            music.put(m.get("id").getAsInt(), m);
        }
    }

    public synchronized void setFlag(String key, String value) {
        config.put(key, gson.toJsonTree(value));
    }

    /** The payment service's confirmation: the order is paid and its user VIP for the product's days. */
    public synchronized void markOrderPaid(String orderNo) {
        Order order = orders.get(orderNo);
        order.paid = true;
        int days = Integer.parseInt(product(order.priceId).get("quantity").getAsString());
        users.get(order.userId).vipTime = format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    /** A token login of the device, as api/user/loginByUserToken gives: the new session id. */
    public synchronized String login(String device) {
        return newSession(guestOf(device));
    }

    public synchronized User userOf(String sessionId) {
        Integer id = sessionId == null ? null : sessions.get(sessionId);
        return id == null ? null : users.get(id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("img/")) {
            // an image address of the catalogue: its plain placeholder, a PNG in img/ beside this file
            try (InputStream in = Backend.class.getResourceAsStream(path)) {
                bytes = in.readAllBytes();
            }
            type = "image/png";
        } else if (path.equals("pay/mock")) {
            bytes = ("<html><body><h3>模拟支付</h3><p>" + exchange.getRequestURI().getQuery() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            bytes = answer(path, new String(body, StandardCharsets.UTF_8), exchange.getRequestHeaders().getFirst("sessionid")).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String answer(String path, String body, String headerSession) {
        JsonObject envelope = new JsonObject();
        try {
            JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            JsonObject params = request.has("encryptData")
                    ? JsonParser.parseString(ZJEncrypt.ZJ_decode(request.get("encryptData").getAsString())).getAsJsonObject()
                    : new JsonObject();
            JsonObject headers = params.has("headers") ? params.getAsJsonObject("headers") : new JsonObject();
            String session = text(headers, "sessionid");
            if (session.isEmpty() && headerSession != null) session = headerSession;
            Object data = route(path, params, headers, session);
            envelope.addProperty("code", 0);
            envelope.addProperty("message", "success");
            String json = gson.toJson(data);
            JsonElement encrypted = data == null ? JsonNull.INSTANCE : gson.toJsonTree(ZJEncrypt.ZJ_encode(null, json));
            envelope.add("data", encrypted);
            envelope.add("encryptData", path.equals("api/sleep/getMusicListPage") ? gson.toJsonTree(data) : encrypted);
        } catch (Reply | RuntimeException e) {
            envelope.addProperty("code", e instanceof Reply ? ((Reply) e).code : 9999);
            envelope.addProperty("message", e instanceof Reply ? e.getMessage() : "参数错误: " + e);
            envelope.add("data", JsonNull.INSTANCE);
            envelope.add("encryptData", JsonNull.INSTANCE);
        }
        return gson.toJson(envelope);
    }

    private Object route(String path, JsonObject p, JsonObject headers, String session) throws Reply {
        User user = userOf(session);
        switch (path) {
            case "api/app/getConfig":
                return config(user);
            case "api/user/loginByUserToken": {
                User account = user != null ? user : guestOf(device(headers));
                return loginAnswer(account, newSession(account));
            }
            case "api/user/getVerifyCode": {
                String mobile = text(p, "mobile");
                if (!mobile.matches("\\d{11}")) throw new Reply(1001, "手机号格式不正确");
                String code = String.valueOf(1000 + random.nextInt(9000));
                verifyCodes.put(mobile, code);
                return null;
            }
            case "api/user/loginByMobile": {
                String mobile = text(p, "mobile");
                String code = verifyCodes.get(mobile);
                if (code == null || !code.equals(text(p, "verifyCode"))) throw new Reply(1002, "验证码错误");
                verifyCodes.remove(mobile);
                User account = users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
                if (account == null) account = newUser(device(headers));
                account.mobile = mobile;
                return loginAnswer(account, newSession(account));
            }
            case "api/user/loginOrBindByWxCode": {
                String code = text(p, "code");
                if (code.isEmpty()) throw new Reply(1003, "微信授权失败");
                String openid = "wx-" + code;
                User account = users.values().stream().filter(u -> u.wxOpenid.equals(openid)).findFirst().orElse(null);
                if (account == null) {
                    account = user != null && user.wxOpenid.isEmpty() ? user : newUser(device(headers));
                    account.wxOpenid = openid;
                }
                return loginAnswer(account, newSession(account));
            }
            case "api/order/getPrice":
                return catalogue.get("prices");
            case "api/map/getBarrageList":
                return catalogue.get("barrages");
            case "api/map/reportEventTrack":
                events.add(p);
                return new JsonArray();
            case "api/sleep/getHomeDataList":
                return home(user);
            case "api/sleep/getMuseCategoryList": {
                JsonArray list = new JsonArray();
                for (JsonElement e : catalogue.getAsJsonArray("museCategories")) {
                    JsonObject category = e.getAsJsonObject().deepCopy();
                    category.add("musicList", musicList(category.getAsJsonArray("musicList"), user));
                    list.add(withLists(withCounts(category, category.get("id").getAsString())));
                }
                return list;
            }
            case "api/sleep/getMusicListPage": {
                String category = text(p, "categoryId");
                int page = Math.max(1, number(p, "page"));
                JsonArray list = new JsonArray();
                music.values().stream()
                        .filter(m -> category.isEmpty() ? m.get("isCourse").getAsInt() == 0 : category.equals(m.get("categoryId").getAsString()))
                        .skip((page - 1) * 20L).limit(20).forEach(m -> list.add(withCollect(m, user)));
                return list;
            }
            case "api/sleep/getUserCollectMusicList":
                // the home tab asks for it while the token login is still under way: no session is the device's guest
                if (session.isEmpty()) return collectList(guestOf(device(headers)));
                break;
            case "api/ad/reports":
                for (JsonElement e : p.getAsJsonArray("adData")) adReports.add(e.getAsJsonObject());
                return null;
            default:
                if (path.startsWith("api/ad/view/")) {
                    String position = path.substring("api/ad/view/".length());
                    if (position.isEmpty()) position = text(p, "key");
                    boolean on = "1".equals(config.get("isShowAd").getAsString());
                    return on && catalogue.getAsJsonObject("ads").has(position) ? catalogue.getAsJsonObject("ads").get(position) : new JsonArray();
                }
        }
        if (user == null) throw new Reply(CODE_RELOGIN, "请重新登录");
        switch (path) {
            case "api/user/updateInfo":
                return userJson(user);
            case "api/user/logout":
                sessions.remove(session);
                if (number(p, "isCloseAccount") == 1) {
                    users.remove(user.id);
                    sessions.values().removeIf(id -> id == user.id);
                }
                return null;
            case "api/user/feedback": {
                JsonObject entry = p.deepCopy();
                entry.remove("headers");
                entry.addProperty("userId", user.id);
                feedback.add(entry);
                return null;
            }
            case "api/sleep/getFocusLabelList":
                return catalogue.get("focusLabels");
            case "api/sleep/getUserCollectMusicList":
                return collectList(user);
            case "api/sleep/addUserCollect": {
                int musicId = number(p, "musicId");
                if (!music.containsKey(musicId)) throw new Reply(1004, "音频不存在");
                if (user.collect.stream().noneMatch(c -> c.musicId == musicId)) addCollect(user, musicId);
                return null;
            }
            case "api/sleep/upTheOrder": {
                for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("theOrderMap").entrySet()) {
                    int id = (int) Double.parseDouble(e.getKey());
                    for (Collect c : user.collect) if (c.id == id) c.theOrder = e.getValue().getAsInt();
                }
                return collectList(user);
            }
            case "api/sleep/addUserSleepRecord": {
                Record record;
                if (p.has("userSleepRecordId")) {
                    int id = number(p, "userSleepRecordId");
                    record = user.records.stream().filter(r -> r.id == id).findFirst().orElseThrow(() -> new Reply(1005, "记录不存在"));
                    record.endTime = text(p, "endTime");
                    long minutes = (parse(record.endTime) - parse(record.startTime)) / 60_000;
                    record.sleepTime = (minutes / 60) + "小时" + (minutes % 60) + "分钟";
                    record.score = (int) Math.min(100, minutes * 100 / 480);
                } else {
                    record = new Record();
                    record.id = nextId++;
                    record.startTime = text(p, "startTime");
                    user.records.add(record);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("userSleepRecordId", record.id);
                return answer;
            }
            case "api/sleep/getLastUserRecord": {
                if (user.records.isEmpty()) return null;
                JsonObject record = gson.toJsonTree(user.records.get(user.records.size() - 1)).getAsJsonObject();
                record.addProperty("userId", user.id);
                return record;
            }
            case "api/pay/createOrder": {
                if (product(text(p, "payPriceId")) == null) throw new Reply(1007, "商品不存在");
                Order order = new Order();
                order.orderNo = "NO" + System.currentTimeMillis() + nextId++;
                order.userId = user.id;
                order.priceId = text(p, "payPriceId");
                order.payWayId = text(p, "payWayId");
                orders.put(order.orderNo, order);
                JsonObject answer = new JsonObject();
                answer.addProperty("orderNo", order.orderNo);
                if ("1".equals(order.payWayId)) {
                    // WeChat Pay: the order carries the fields of WeChat's PayReq
                    JsonObject payParam = new JsonObject();
                    payParam.addProperty("appid", config.containsKey("wxAppId") ? config.get("wxAppId").getAsString() : "");
                    payParam.addProperty("partnerid", "1900000109");
                    payParam.addProperty("prepayid", "wx" + order.orderNo);
                    payParam.addProperty("noncestr", Long.toHexString(System.nanoTime()));
                    payParam.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    payParam.addProperty("paypackage", "Sign=WXPay");
                    payParam.addProperty("sign", Integer.toHexString((order.orderNo + order.priceId).hashCode()));
                    answer.add("payParam", payParam);
                } else {
                    answer.addProperty("payUrl", baseUrl + "pay/mock?orderNo=" + order.orderNo);
                }
                return answer;
            }
            case "api/pay/queryOrder": {
                Order order = orders.get(text(p, "orderNo"));
                if (order == null || order.userId != user.id) throw new Reply(1006, "订单不存在");
                JsonObject answer = new JsonObject();
                answer.addProperty("orderNo", order.orderNo);
                answer.addProperty("orderStatus", order.paid ? 1 : 0);
                return answer;
            }
            default:
                throw new Reply(404, "接口不存在: " + path);
        }
    }

    private JsonObject config(User user) {
        JsonObject answer = new JsonObject();
        config.forEach(answer::add);
        answer.addProperty("isLogin", user == null ? 0 : 1);
        if (user != null) {
            answer.addProperty("isGuest", user.mobile.isEmpty() && user.wxOpenid.isEmpty() ? "1" : "0");
            answer.addProperty("isBindWx", user.wxOpenid.isEmpty() ? "0" : "1");
            answer.addProperty("vipIsValid", isVip(user) ? "1" : "0");
            answer.addProperty("vipTime", user.vipTime);
        }
        return answer;
    }

    private JsonObject loginAnswer(User user, String session) {
        JsonObject answer = new JsonObject();
        answer.addProperty("isLogin", 1);
        answer.addProperty("sessionid", session);
        answer.addProperty("vipIsValid", isVip(user) ? 1 : 0);
        answer.addProperty("vipTime", user.vipTime);
        answer.add("user", userJson(user));
        return answer;
    }

    private JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("nickName", user.nickName);
        json.addProperty("avatar", "");
        json.addProperty("intro", "");
        json.addProperty("mobile", user.mobile);
        json.addProperty("email", "");
        json.addProperty("userCreateTime", user.createTime);
        json.addProperty("coinAmount", 0);
        json.addProperty("lastLoginImei", user.device);
        json.addProperty("vipTime", user.vipTime);
        json.addProperty("wxOpenid", user.wxOpenid);
        json.addProperty("wxUnionid", user.wxOpenid);
        return json;
    }

    private JsonObject home(User user) {
        JsonObject home = catalogue.getAsJsonObject("home").deepCopy();
        home.add("musicList", musicList(home.getAsJsonArray("musicList"), user));
        home.add("courseList", musicList(home.getAsJsonArray("courseList"), user));
        for (JsonElement category : home.getAsJsonArray("categoryList")) {
            withLists(withCounts(category.getAsJsonObject(), category.getAsJsonObject().get("id").getAsString()));
        }
        // the voice section's "more" opens the course list of voiceId
        return withCounts(home, home.get("voiceId").getAsString());
    }

    /** HomeDataListData's lists are non-null in the app: absent ones are sent empty. */
    private static JsonObject withLists(JsonObject category) {
        for (String key : new String[]{"musicList", "courseList", "categoryList"}) {
            if (!category.has(key)) category.add(key, new JsonArray());
        }
        return category;
    }

    /** A category the app opens as a course list: part and playCount of the items getMusicListPage gives for its id. */
    private JsonObject withCounts(JsonObject category, String categoryId) {
        int part = 0;
        long playCount = 0;
        for (JsonObject m : music.values()) {
            if (!categoryId.equals(m.get("categoryId").getAsString())) continue;
            part++;
            playCount += Long.parseLong(m.get("playCount").getAsString());
        }
        category.addProperty("part", String.valueOf(part));
        category.addProperty("playCount", String.valueOf(playCount));
        return category;
    }

    private JsonArray musicList(JsonArray ids, User user) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) list.add(withCollect(music.get(id.getAsInt()), user));
        return list;
    }

    private JsonObject withCollect(JsonObject m, User user) {
        JsonObject copy = m.deepCopy();
        int id = m.get("id").getAsInt();
        copy.addProperty("isCollect", user != null && user.collect.stream().anyMatch(c -> c.musicId == id) ? 1 : 0);
        return copy;
    }

    private JsonArray collectList(User user) {
        JsonArray list = new JsonArray();
        user.collect.stream().sorted(Comparator.comparingInt(c -> c.theOrder)).forEach(c -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", c.id);
            entry.addProperty("userId", user.id);
            entry.addProperty("theOrder", c.theOrder);
            JsonObject m = music.get(c.musicId).deepCopy();
            m.addProperty("isFree", m.get("isFree").getAsString());
            entry.add("music", m);
            list.add(entry);
        });
        return list;
    }

    private void addCollect(User user, int musicId) {
        Collect collect = new Collect();
        collect.id = nextId++;
        collect.musicId = musicId;
        collect.theOrder = user.collect.stream().mapToInt(c -> c.theOrder + 1).max().orElse(1);
        user.collect.add(collect);
    }

    private User guestOf(String device) {
        return users.values().stream()
                .filter(u -> u.device.equals(device) && u.mobile.isEmpty() && u.wxOpenid.isEmpty())
                .findFirst().orElseGet(() -> newUser(device));
    }

    private User newUser(String device) {
        User user = new User();
        user.id = nextId++;
        user.device = device;
        user.nickName = "游客" + user.id;
        user.createTime = format(new Date());
        for (JsonElement id : catalogue.getAsJsonArray("defaultCollect")) addCollect(user, id.getAsInt());
        users.put(user.id, user);
        return user;
    }

    private String newSession(User user) {
        String session = "s-" + user.id + "-" + nextId++;
        sessions.put(session, user.id);
        return session;
    }

    private JsonObject product(String priceId) {
        for (JsonElement e : catalogue.getAsJsonObject("prices").getAsJsonArray("payPrices")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(priceId)) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean isVip(User user) {
        return !user.vipTime.isEmpty() && parse(user.vipTime) > System.currentTimeMillis();
    }

    private static String device(JsonObject headers) {
        return text(headers, "imei") + "|" + text(headers, "oaid") + "|" + text(headers, "zuid");
    }

    /** A param as text; numbers that went through a JSON map (1.0) come back as 1. */
    private static String text(JsonObject json, String key) {
        JsonElement e = json.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return e.getAsString();
    }

    private static int number(JsonObject json, String key) {
        String text = text(json, key);
        return text.isEmpty() ? 0 : (int) Double.parseDouble(text);
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
