package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's REST backend and its SDK-key (licence) servers, which are not part of this
 * project: a small HTTP server on 127.0.0.1 that keeps its users in memory. It serves each endpoint
 * app.network.ApiService names, answering from what earlier calls stored, in the shape the app
 * parses: {"data": {user}, "message": ...}, errors as {"error": {"message": ...}} with an HTTP
 * error status. Users are keyed by deviceId; each update_points call adds one point, and one with
 * program_id 6 counts one RalveLor run for check-ralvelor (new_user is true for every user it makes). The licence
 * server stand-in (every path under /auth/) always refuses with 403.
 * Start: BackendServer.start(port) (0 = a free port), then point the app at it with the System
 * properties "ralvatra.api.url" = url() and "ralvatra.auth.url" = authUrl(); or run main([port]).
 * start(port, file) keeps the users in a JSON file between runs, as the real backend keeps them.
 */
public final class BackendServer {
    private static final double POINTS_PER_SESSION = 1.0;

    private final HttpServer server;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Map<String, String>> contactMessages = new ArrayList<>();
    private final List<Map<String, String>> invites = new ArrayList<>();
    private int nextId = 1;
    private Path store;

    private static final class User {
        int id;
        String deviceId;
        String deviceToken;
        String deviceType;
        String timeZone;
        String programId;
        String remainderTime;
        String sleeplessnessRemainderTime;
        int onOffNotification = 1;
        // set when the user is made, and nothing the app sends changes it
        boolean newUser = true;
        int ralveLorCount;
        double totalPoints;
        final Map<String, Double> monthPoints = new HashMap<>();
        final Map<String, Integer> sessionCounts = new HashMap<>();
    }

    private static final class ApiError extends Exception {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public static BackendServer start(int port, Path store) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.store = store;
        if (Files.exists(store)) {
            for (User user : new Gson().fromJson(Files.readString(store), User[].class)) {
                backend.users.put(user.deviceId, user);
                backend.nextId = Math.max(backend.nextId, user.id + 1);
            }
        }
        backend.server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String authUrl() {
        return url() + "auth/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend: " + backend.url() + " licence: " + backend.authUrl());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            reply = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath().substring(1), params(exchange));
            if (store != null) {
                Files.createDirectories(store.toAbsolutePath().getParent());
                Files.writeString(store, new Gson().toJson(users.values()));
            }
        } catch (ApiError e) {
            status = e.status;
            reply = error(e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            reply = error("Bad request: " + e.getMessage());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject route(String method, String path, Map<String, String> p) throws ApiError {
        if (path.startsWith("auth")) {
            throw new ApiError(403, "Licence refused: this SDK key server does not license this build");
        }
        boolean get = method.equals("GET");
        switch (path) {
            case "create_user": {
                post(get);
                User user = users.get(required(p, "deviceId"));
                boolean created = user == null;
                if (created) {
                    user = new User();
                    user.id = nextId++;
                    user.deviceId = p.get("deviceId");
                    users.put(user.deviceId, user);
                }
                user.deviceToken = p.getOrDefault("deviceToken", user.deviceToken);
                user.deviceType = p.getOrDefault("deviceType", user.deviceType);
                user.timeZone = p.getOrDefault("time_zone", user.timeZone);
                return reply(user, created ? "User created" : "User updated");
            }
            case "update_time": {
                post(get);
                User user = user(p);
                user.programId = p.getOrDefault("program_id", user.programId);
                user.timeZone = p.getOrDefault("time_zone", user.timeZone);
                user.remainderTime = p.getOrDefault("remainder_time", user.remainderTime);
                user.sleeplessnessRemainderTime = p.getOrDefault("sleeplessness_remainder_time", user.sleeplessnessRemainderTime);
                return reply(user, "Time updated");
            }
            case "check-ralvelor": {
                User user = users.get(required(p, "deviceId"));
                JsonObject data = new JsonObject();
                data.addProperty("ralvelor_count", user == null ? 0 : user.ralveLorCount);
                data.addProperty("new_user", user == null || user.newUser);
                JsonObject reply = new JsonObject();
                reply.add("data", data);
                reply.addProperty("message", "RalveLor status");
                return reply;
            }
            case "get_user_points":
                return reply(user(p), "User points");
            case "get_detail":
                post(get);
                return reply(user(p), "User detail");
            case "update_token": {
                post(get);
                User user = user(p);
                user.deviceToken = required(p, "deviceToken");
                user.timeZone = p.getOrDefault("time_zone", user.timeZone);
                return reply(user, "Token updated");
            }
            case "update_session": {
                post(get);
                User user = user(p);
                String programId = required(p, "program_id");
                user.programId = programId;
                user.sessionCounts.put(programId, Integer.parseInt(required(p, "session_count")));
                user.timeZone = p.getOrDefault("time_zone", user.timeZone);
                return reply(user, "Session updated");
            }
            case "notification_setting": {
                post(get);
                User user = user(p);
                user.onOffNotification = Integer.parseInt(required(p, "onoffnotification"));
                return reply(user, "Notification setting updated");
            }
            case "update_points": {
                post(get);
                User user = user(p);
                user.programId = p.getOrDefault("program_id", user.programId);
                // the app reports a finished RalveLor run (program 6) here, never through update_session
                if ("6".equals(p.get("program_id"))) {
                    user.ralveLorCount++;
                }
                user.totalPoints += POINTS_PER_SESSION;
                user.monthPoints.merge(YearMonth.now().toString(), POINTS_PER_SESSION, Double::sum);
                return reply(user, "Points updated");
            }
            case "send_contact_us_email": {
                post(get);
                required(p, "email");
                required(p, "message");
                contactMessages.add(p);
                JsonObject reply = new JsonObject();
                reply.addProperty("message", "Email sent");
                return reply;
            }
            case "share_app": {
                post(get);
                String receiverId = required(p, "receiver_id");
                Map<String, String> invite = new HashMap<>();
                invite.put("sender_id", required(p, "sender_id"));
                invite.put("receiver_id", receiverId);
                invites.add(invite);
                User receiver = users.get(receiverId);
                if (receiver == null) {
                    receiver = new User();
                    receiver.id = nextId++;
                    receiver.deviceId = receiverId;
                    users.put(receiverId, receiver);
                }
                receiver.deviceToken = p.getOrDefault("deviceToken", receiver.deviceToken);
                receiver.deviceType = p.getOrDefault("deviceType", receiver.deviceType);
                return reply(receiver, "Invite recorded");
            }
            default:
                throw new ApiError(404, "Not found: /" + path);
        }
    }

    private static void post(boolean get) throws ApiError {
        if (get) {
            throw new ApiError(405, "Method not allowed");
        }
    }

    private static String required(Map<String, String> p, String name) throws ApiError {
        String value = p.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError(400, name + " is required");
        }
        return value;
    }

    private User user(Map<String, String> p) throws ApiError {
        User user = users.get(required(p, "deviceId"));
        if (user == null) {
            throw new ApiError(404, "User not found");
        }
        return user;
    }

    // the user as UserInformation, with the points and the rank among all users
    private JsonObject reply(User user, String message) {
        int position = 1;
        for (User other : users.values()) {
            if (other.totalPoints > user.totalPoints) {
                position++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        data.addProperty("program_id", user.programId);
        data.addProperty("total_points", String.valueOf(user.totalPoints));
        data.addProperty("current_month_points", String.valueOf(user.monthPoints.getOrDefault(YearMonth.now().toString(), 0.0)));
        data.addProperty("in_top_100", position <= 100 ? "1" : "0");
        data.addProperty("position", position);
        data.addProperty("deviceToken", user.deviceToken);
        data.addProperty("deviceId", user.deviceId);
        data.addProperty("onoffnotification", user.onOffNotification);
        data.addProperty("remainder_time", user.remainderTime);
        data.addProperty("sleeplessness_remainder_time", user.sleeplessnessRemainderTime);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject detail = new JsonObject();
        detail.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.add("error", detail);
        return reply;
    }

    // query parameters, then the body's fields (form-encoded or a JSON object)
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), p);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && !body.isBlank()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : new Gson().toJson(e.getValue()));
            }
        } else {
            parseForm(body, p);
        }
        return p;
    }

    private static void parseForm(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
