package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend server: a small HTTP server on loopback with the endpoints the
 * app calls. Each takes a JSON body and answers {"code", "msg", "data"} (code "0" for success,
 * "401" for a user it does not know). State is per user and in memory only; sign-in and SMS are
 * plain stand-ins: a device signs in without a password, and the SMS code for a number is its
 * last four digits, printed here instead of sent.
 * Run it beside the app with {@code main} (port argument, 8090 by default).
 */
public class BackendServer {

    /** Coins per completed app task. */
    private static final Map<Integer, Integer> TASK_COINS = new HashMap<>();
    /** Debris a luck draw costs. */
    private static final int LUCK_COST = 10;

    static {
        TASK_COINS.put(90001, 20);
        TASK_COINS.put(90002, 10);
        TASK_COINS.put(90003, 10);
        TASK_COINS.put(90004, 100);
        TASK_COINS.put(90005, 100);
        TASK_COINS.put(90006, 20);
    }

    private final HttpServer server;
    private final Map<String, String> deviceUsers = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();

    /** One user's state. */
    private static class User {
        final String uuid = UUID.randomUUID().toString();
        int coin;
        int withdrawals;
        int debris;
        String phone;
        final Map<String, String> codes = new HashMap<>();
    }

    /** A request the server refuses, with the code and message it answers. */
    private static class Refusal extends Exception {
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                reply(exchange);
            }
        });
        server.start();
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes a free port.
     */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.getPort() + "/");
    }

    private void reply(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        JsonObject answer = new JsonObject();
        try {
            JsonObject body;
            try {
                body = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Refusal("400", "请求格式错误");
            }
            JsonElement data;
            synchronized (this) {
                data = answer(path, body);
            }
            answer.addProperty("code", "0");
            answer.addProperty("msg", "");
            answer.add("data", data);
        } catch (Refusal refusal) {
            answer.addProperty("code", refusal.code);
            answer.addProperty("msg", refusal.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String path, JsonObject body) throws Refusal {
        if (path.equals("user/login")) {
            String device = string(body, "deviceId");
            User user = device.isEmpty() ? null : users.get(deviceUsers.get(device));
            if (user == null) {
                user = new User();
                users.put(user.uuid, user);
                if (!device.isEmpty()) {
                    deviceUsers.put(device, user.uuid);
                }
            }
            return object("userUuid", user.uuid);
        }
        User user = users.get(string(body, "userUuid"));
        if (user == null) {
            throw new Refusal("401", "登录已失效，请重新登录");
        }
        switch (path) {
            case "user/info":
                JsonObject info = object("userUuid", user.uuid);
                info.addProperty("coin", user.coin);
                info.addProperty("phone", user.phone);
                return info;
            case "config":
                return config();
            case "goldpay/accounts":
                return accounts(user);
            case "goldpay/submit":
                JsonObject asked = object("withdrawAmount", string(body, "amount"));
                asked.addProperty("grade", string(body, "grade"));
                if (!accounts(user).contains(asked)) {
                    throw new Refusal("4001", "没有这个提现档位");
                }
                user.withdrawals++;
                return new Gson().toJsonTree("提现申请已提交");
            case "task/app":
                int coins = 0;
                for (JsonElement task : body.getAsJsonArray("taskList")) {
                    Integer each = TASK_COINS.get(task.getAsJsonObject().get("taskId").getAsInt());
                    coins += (each == null ? 0 : each) * task.getAsJsonObject().get("count").getAsInt();
                }
                user.coin += coins;
                return object("obtainCoin", coins);
            case "redbag/open":
                int amount = (30 + (int) (body.get("redBagId").getAsLong() % 7) * 10)
                        * (body.get("doubleReward").getAsBoolean() ? 2 : 1);
                user.coin += amount;
                JsonObject redBag = object("amount", String.valueOf(amount));
                redBag.addProperty("reason", body.get("doubleReward").getAsBoolean() ? "双倍红包" : "红包奖励");
                return redBag;
            case "debris/find":
                user.debris++;
                JsonObject found = object("count", user.debris);
                found.addProperty("addCount", 1);
                return found;
            case "debris/luck":
                if (user.debris < LUCK_COST) {
                    throw new Refusal("2001", "碎片不足" + LUCK_COST + "个");
                }
                user.debris -= LUCK_COST;
                JsonObject luck = object("amount", "0.3");
                luck.addProperty("count", user.debris);
                return luck;
            case "sms/code":
                String phone = string(body, "phone");
                if (!phone.matches("1\\d{10}")) {
                    throw new Refusal("3001", "手机号格式不正确");
                }
                user.codes.put(phone, phone.substring(7));
                System.out.println("SMS to " + phone + ": code " + phone.substring(7));
                return new Gson().toJsonTree("验证码已发送");
            case "phone/bind":
                String code = user.codes.get(string(body, "phone"));
                if (code == null) {
                    throw new Refusal("3002", "请先获取验证码");
                }
                if (!code.equals(string(body, "code"))) {
                    throw new Refusal("3003", "验证码错误");
                }
                user.phone = string(body, "phone");
                user.codes.clear();
                return new Gson().toJsonTree("绑定成功");
            default:
                throw new Refusal("404", "没有这个接口: " + path);
        }
    }

    /**
     * The payout accounts: the 0.3 yuan one only until the user's first withdrawal.
     */
    private static JsonArray accounts(User user) {
        Map<String, String> grades = new LinkedHashMap<>();
        if (user.withdrawals == 0) {
            grades.put("0.3", "1");
        }
        grades.put("1", "2");
        grades.put("5", "3");
        grades.put("10", "4");
        grades.put("20", "5");
        grades.put("50", "6");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> grade : grades.entrySet()) {
            JsonObject account = object("withdrawAmount", grade.getKey());
            account.addProperty("grade", grade.getValue());
            list.add(account);
        }
        return list;
    }

    /**
     * The debris activity, which ends with the month, and its tasks: id (1001 videos, 1002 added wheel spins, 1003 wheel spins, 1004 idioms),
     * the most debris each gives, and the plays each needs.
     */
    private static JsonObject config() {
        JsonArray list = new JsonArray();
        int[][] items = {{1001, 3, 1}, {1002, 5, 3}, {1003, 10, 10}, {1004, 5, 5}};
        for (int[] item : items) {
            JsonObject bean = object("item_id", item[0]);
            bean.addProperty("maxCont", item[1]);
            bean.addProperty("playCount", item[2]);
            list.add(bean);
        }
        JsonObject debrisCfg = new JsonObject();
        debrisCfg.addProperty("endDate", LocalDate.now().with(TemporalAdjusters.lastDayOfMonth()).toString());
        debrisCfg.add("cfgList", list);
        JsonObject config = new JsonObject();
        config.add("debrisCfg", debrisCfg);
        return config;
    }

    private static JsonObject object(String key, Object value) {
        JsonObject object = new JsonObject();
        object.add(key, new Gson().toJsonTree(value));
        return object;
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
