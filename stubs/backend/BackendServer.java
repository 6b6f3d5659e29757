// Stand-in for the app's backend: an in-memory HTTP + JSON server on 127.0.0.1, seeded from seed.json beside it.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Answers every URL of the app's {@code Constant} as the app reads it. Start it, set the system property
 * {@code win.base.url} to {@link #baseUrl()}, and sign in as {@link #DEMO_USER}.
 */
public class BackendServer {
    public static final Path SEED = Path.of("stubs/backend/seed.json");
    public static final String DEMO_USER = "priya_nair";
    /** Each add URL's file, its game type (the limit URL's {@code type}) and its daily limit setting. */
    private static final String[][] GAMES = {
            {"add_spin.php", "Spin Wheel Credit", "daily_spin_limit"},
            {"add_scratch.php", "Scratch Card Credit", "daily_scratch_limit"},
            {"add_slot.php", "Slot Machine Credit", "daily_slot_limit"},
            {"add_dice.php", "Dice Roll Credit", "daily_dice_limit"}};

    private final HttpServer http;
    private final List<String> requests = new ArrayList<>();
    private Map<String, Object> seed;
    private Map<String, User> users;
    private String storeVersion;

    private static final class User {
        final Map<String, Object> profile;
        int coins;
        String seen = "null";
        LocalDate checkin, day;
        /** Per game type, today: plays, coins earned, purchased extra plays. */
        final Map<String, int[]> plays = new HashMap<>();

        User(Map<String, Object> seeded) {
            profile = new LinkedHashMap<>(seeded);
            profile.put("expire_date", "null");
            coins = (Integer) seeded.get("coin_total");
        }

        int[] today(String type) {
            if (!LocalDate.now().equals(day)) {
                day = LocalDate.now();
                plays.clear();
            }
            return plays.computeIfAbsent(type, t -> new int[3]);
        }
    }

    private BackendServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on a free port of 127.0.0.1, seeded. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    private static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        server.reset();
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    /** The value for the system property {@code win.base.url}. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed: users, coins, counts, settings, store version; forgets the requests seen. */
    @SuppressWarnings("unchecked")
    public synchronized void reset() {
        try {
            seed = (Map<String, Object>) new Json(Files.readString(SEED)).value();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        users = new HashMap<>();
        for (Object user : (List<Object>) seed.get("users")) {
            users.put((String) ((Map<String, Object>) user).get("username"), new User((Map<String, Object>) user));
        }
        storeVersion = (String) seed.get("store_version");
        requests.clear();
    }

    public synchronized int coins(String username) {
        return users.get(username).coins;
    }

    /** Makes the user paid until {@code expireDate} (yyyy-MM-dd), subscribed today. */
    public synchronized void setExpiry(String username, String expireDate) {
        users.get(username).profile.put("expire_date", expireDate);
        users.get(username).profile.put("subscribe_date", LocalDate.now().toString());
    }

    public synchronized void setActive(String username, boolean active) {
        users.get(username).profile.put("is_active", active ? "1" : "0");
    }

    /** Today's purchased extra plays of a game type, e.g. "Spin Wheel Credit". */
    public synchronized void setPurchased(String username, String type, int extras) {
        users.get(username).today(type)[2] = extras;
    }

    /** The latest version the store listing names. */
    public synchronized void setStoreVersion(String version) {
        storeVersion = version;
    }

    /** The paths of all requests seen since the start or reset, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        int status = 200;
        String type = "application/json", body;
        synchronized (this) {
            requests.add(path);
            Object answer = null;
            if (path.equals("/store/apps/details")) {
                type = "text/html";
                answer = "<!DOCTYPE html><html><head><title>Win</title></head><body><h1>Win</h1>"
                        + "<div>Current Version <span itemprop=\"softwareVersion\">" + storeVersion + "</span></div></body></html>";
            } else if (path.startsWith("/api/") && !seed.get("access_key").equals(query.get("access_key"))) {
                status = 403;
                answer = error("Invalid access key");
            } else if (path.startsWith("/api/")) {
                try {
                    answer = answer(path.substring(5), query);
                } catch (IllegalArgumentException e) {
                    status = 400;
                    answer = error(e.getMessage());
                }
            }
            if (answer == null) {
                status = 404;
                type = "text/plain";
                answer = "Not found";
            }
            body = answer instanceof String ? (String) answer : json(answer);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    private Object answer(String file, Map<String, String> query) {
        Map<String, Object> settings = (Map<String, Object>) seed.get("settings");
        String sub = "paid".equals(query.get("subscribe")) ? "_sub" : "";
        switch (file) {
            case "get_profile.php": {
                Map<String, Object> item = new LinkedHashMap<>(user(query).profile);
                item.put("coin_total", user(query).coins);
                return result(item);
            }
            case "get_setting.php":
                return result(new LinkedHashMap<>(settings));
            case "get_slider.php":
                return seed.get("banners");
            case "get_welcome.php": {
                Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) seed.get("welcome"));
                item.put("is_seen", user(query).seen);
                return result(item);
            }
            case "welcome_view.php": {
                User user = user(query);
                Map<String, Object> welcome = (Map<String, Object>) seed.get("welcome");
                if (!welcome.get("id").equals(query.get("wlcm_id"))) {
                    throw new IllegalArgumentException("Unknown welcome message");
                }
                if (!user.seen.equals("null")) {
                    return result(item("success", "0", "msg", "Already seen"));
                }
                user.seen = "1";
                user.coins += (Integer) welcome.get("coins");
                return result(item("success", "1", "msg", "Welcome coins added"));
            }
            case "add_checkin.php": {
                User user = user(query);
                if (LocalDate.now().equals(user.checkin)) {
                    return result(item("success", "0", "msg", secondsToNextDay()));
                }
                user.checkin = LocalDate.now();
                user.coins += Integer.parseInt((String) settings.get("daily_checkin_coin" + sub));
                return result(item("success", "1", "msg", "Checked in"));
            }
            case "get_limit.php":
                for (String[] game : GAMES) {
                    if (game[1].equals(query.get("type"))) {
                        // As the server's row for the day: "null" until the first play of the day.
                        int[] today = user(query).today(game[1]);
                        boolean played = today[0] > 0;
                        return result(item("count", played ? String.valueOf(today[0]) : "null",
                                "coins", played ? String.valueOf(today[1]) : "null",
                                "purchased", String.valueOf(today[2])));
                    }
                }
                throw new IllegalArgumentException("Unknown type");
            default:
                for (String[] game : GAMES) {
                    if (game[0].equals(file)) {
                        int coins = Integer.parseInt(query.getOrDefault("coins", ""));
                        User user = user(query);
                        int[] today = user.today(game[1]);
                        if (coins < 0) {
                            throw new IllegalArgumentException("Bad coins");
                        }
                        if (today[0] >= Integer.parseInt((String) settings.get(game[2] + sub)) + today[2]) {
                            return result(item("success", "0", "msg", secondsToNextDay()));
                        }
                        today[0]++;
                        today[1] += coins;
                        user.coins += coins;
                        return result(item("success", "1", "msg", "Coins added"));
                    }
                }
                return null;
        }
    }

    private User user(Map<String, String> query) {
        User user = users.get(query.get("username"));
        if (user == null) {
            throw new IllegalArgumentException("Unknown user");
        }
        return user;
    }

    private static String secondsToNextDay() {
        LocalDateTime now = LocalDateTime.now();
        return String.valueOf(Math.max(1, Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).toSeconds()));
    }

    private static Map<String, Object> item(Object... keysAndValues) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            item.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return item;
    }

    /** The app's shape: {"result":[{"success":"1", ...}]}; the item's own "success" wins. */
    private static Map<String, Object> result(Map<String, Object> item) {
        Map<String, Object> first = item("success", "1");
        first.putAll(item);
        return item("result", List.of(first));
    }

    private static Map<String, Object> error(String msg) {
        return result(item("success", "0", "msg", msg));
    }

    private static String json(Object value) {
        if (value instanceof Map) {
            StringJoiner joiner = new StringJoiner(",", "{", "}");
            ((Map<?, ?>) value).forEach((k, v) -> joiner.add(json(k) + ":" + json(v)));
            return joiner.toString();
        }
        if (value instanceof List) {
            StringJoiner joiner = new StringJoiner(",", "[", "]");
            ((List<?>) value).forEach(v -> joiner.add(json(v)));
            return joiner.toString();
        }
        if (value instanceof String) {
            StringBuilder out = new StringBuilder("\"");
            for (char c : ((String) value).toCharArray()) {
                out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            return out.append('"').toString();
        }
        return String.valueOf(value);
    }

    /** Reads the seed's JSON: objects, arrays, strings and integers. */
    private static final class Json {
        private final String text;
        private int at;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            skipSpace();
            char c = text.charAt(at);
            if (c == '{' || c == '[') {
                Map<String, Object> map = new LinkedHashMap<>();
                List<Object> list = new ArrayList<>();
                at++;
                skipSpace();
                if (text.charAt(at) == '}' || text.charAt(at) == ']') {
                    at++;
                } else {
                    do {
                        if (c == '{') {
                            skipSpace();
                            String key = string();
                            skipSpace();
                            at++;
                            map.put(key, value());
                        } else {
                            list.add(value());
                        }
                        skipSpace();
                    } while (text.charAt(at++) == ',');
                }
                return c == '{' ? map : list;
            }
            if (c == '"') {
                return string();
            }
            int start = at;
            while (at < text.length() && "{}[],: \t\r\n".indexOf(text.charAt(at)) < 0) {
                at++;
            }
            return Integer.valueOf(text.substring(start, at));
        }

        private String string() {
            StringBuilder out = new StringBuilder();
            for (at++; text.charAt(at) != '"'; at++) {
                char c = text.charAt(at);
                if (c == '\\') {
                    c = text.charAt(++at);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(text.substring(at + 1, at + 5), 16);
                        at += 4;
                    } else if (c == 'n') {
                        c = '\n';
                    }
                }
                out.append(c);
            }
            at++;
            return out.toString();
        }

        private void skipSpace() {
            while (Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }
    }

    /** Runs alone (from the project folder); an optional argument is the port. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }
}
