package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the shop's API server, which can't be reached from here: the JDK's HTTP server on this machine,
 * serving the paths the app posts (with the double slashes the app writes) from stubs/server/seed.json.
 * Both of the app's host names reach it through -Djdk.net.hosts.file=stubs/hosts.
 * Replies are {"resultCode": "0" on success, "resultMsg", "resultData"}; login.do checks MD5(MD5(password))
 * and sets the SESSION cookie that the per-user paths need.
 */
public class ShopServer {
    public static final int PORT = 9090;
    private final JsonObject seed;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final HttpServer server;

    public ShopServer(JsonObject seed) throws IOException {
        this.seed = seed;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static JsonObject readSeed() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().toString();//getPath() would read "//x/y" as host x
        JsonObject reply;
        if (path.equals("/login.do")) {
            reply = login(form, exchange);
        } else if (path.equals("//mallItem/recommendList")) {
            reply = ok(page(filter(seed.getAsJsonArray("mallItems"), "recommend", "1"), form));
        } else if (path.equals("//banner/bannerList")) {
            JsonArray banners = filter(filter(seed.getAsJsonArray("banners"), "type", form.get("type")), "isRecommend", form.get("isRecommend"));
            reply = ok(page(banners, form));
        } else if (path.equals("//find/findList")) {
            reply = ok(page(filter(seed.getAsJsonArray("finds"), "type", form.get("type")), form));
        } else {
            JsonObject user = sessions.get(sessionOf(exchange));
            reply = user == null ? fail("2", "请先登录") : forUser(path, user, form);
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject login(Map<String, String> form, HttpExchange exchange) {
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.getAsJsonObject("info").get("loginName").getAsString().equals(form.get("loginName"))) {
                if (!md5(md5(user.get("password").getAsString())).equals(form.get("passWord"))) {
                    return fail("1", "密码错误");
                }
                String session = UUID.randomUUID().toString();
                sessions.put(session, user);
                exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + session + "; Path=/");
                return ok(user.get("info"));
            }
        }
        return fail("1", "用户不存在");
    }

    private JsonObject forUser(String path, JsonObject user, Map<String, String> form) {
        JsonObject info = user.getAsJsonObject("info");
        switch (path) {
            case "//user/getUserInfo":
                return ok(info);
            case "//user/upUserInfo":
                for (Map.Entry<String, String> field : form.entrySet()) {
                    if (info.has(field.getKey()) && !field.getKey().equals("loginName")) {
                        info.addProperty(field.getKey(), field.getValue());
                    }
                }
                return ok(info);
            case "//shop/getShopInfo":
                return ok(seed.getAsJsonObject("shops").get(user.get("shopId").getAsString()));
            case "//userAccount/accountInfo":
                JsonObject account = new JsonObject();
                account.add("balance", user.get("balance"));
                return ok(account);
            case "//usermsg/myMsg":
                return ok(page(user.getAsJsonArray("messages"), form));
            default:
                return null;
        }
    }

    private static JsonArray filter(JsonArray items, String field, String value) {
        JsonArray kept = new JsonArray();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(field).getAsString().equals(value)) {
                kept.add(item);
            }
        }
        return kept;
    }

    private static JsonObject page(JsonArray items, Map<String, String> form) {
        int pageNum = Integer.parseInt(form.getOrDefault("pageNum", "1"));
        int pageSize = Integer.parseInt(form.getOrDefault("pageSize", "10"));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < Math.min(items.size(), pageNum * pageSize); i++) {
            list.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", items.size());
        page.add("list", list);
        return page;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = fail("0", "成功");
        reply.add("resultData", data);
        return reply;
    }

    private static JsonObject fail(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", code);
        reply.addProperty("resultMsg", message);
        return reply;
    }

    private static String sessionOf(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        return cookie != null && cookie.startsWith("SESSION=") ? cookie.substring("SESSION=".length()) : "";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
