/*
 * Stand-in for the app's backend, which can't be had here. A small HTTP server on this machine's
 * loopback that answers the endpoints the app calls, in the envelope the app parses
 * ({"code":100000,"msg":..,"data":..}; any other code is a failure). Each part of the app registers
 * its endpoints in a module (see Modules); what they return is computed from the request and the
 * state the server keeps (an in-memory store per server, seeded from seed/*.json).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    public static final int OK = 100000;
    /** The business code the app reads as "token expired": it clears the session and asks for login. */
    public static final int TOKEN_EXPIRED = 301009;

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** What a handler answers from: the request and the server's state. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A page of a list: answered as data, with the envelope's pageInfo (pageNum, pageSize, pageCount, total). */
    public static final class Page {
        public final Object data;
        public final Map<String, Object> pageInfo = new LinkedHashMap<>();

        /** Cuts page pageNum (from 1) of pageSize items out of all. */
        public Page(List<?> all, int pageNum, int pageSize) {
            int size = Math.max(1, pageSize);
            int num = Math.max(1, pageNum);
            int from = Math.min(all.size(), (num - 1) * size);
            this.data = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
            pageInfo.put("pageNum", num);
            pageInfo.put("pageSize", size);
            pageInfo.put("pageCount", (all.size() + size - 1) / size);
            pageInfo.put("total", all.size());
        }

        /** data as given, with the page info of a list of total items. */
        public Page(Object data, int total, int pageNum, int pageSize) {
            int size = Math.max(1, pageSize);
            this.data = data;
            pageInfo.put("pageNum", Math.max(1, pageNum));
            pageInfo.put("pageSize", size);
            pageInfo.put("pageCount", (total + size - 1) / size);
            pageInfo.put("total", total);
        }
    }

    /** A failure the app should see as a business code and message. */
    public static class ApiError extends RuntimeException {
        public final int code;
        public final Object data;

        public ApiError(int code, String msg) {
            this(code, msg, null);
        }

        public ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One request as a handler sees it. */
    public final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> pathVars;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final String body;
        /** The body's bytes as sent (for uploads). */
        public byte[] raw = new byte[0];

        Call(String method, String path, Map<String, String> pathVars, Map<String, String> params,
             Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.pathVars = pathVars;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        /** The JSON body (an empty object when there is none or it isn't JSON). */
        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** A value from the JSON body, the form or the query, in that order; null when absent. */
        public String param(String name) {
            JsonObject json = json();
            if (json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return params.get(name);
        }

        public String var(String name) {
            return pathVars.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The member id behind the request's token; fails with TOKEN_EXPIRED when there is none. */
        public String member() {
            String member = sessions.get(String.valueOf(header("token")));
            if (member == null) throw new ApiError(TOKEN_EXPIRED, "登录已过期，请重新登录");
            return member;
        }

        /** The member id behind the token, or null when the caller sends none; an unknown token has expired. */
        public String memberOrNull() {
            String token = header("token");
            return token == null || token.isEmpty() ? null : member();
        }

        public StandInServer server() {
            return StandInServer.this;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    /** token -> member id */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Named collections that the modules keep their records in. */
    private final Map<String, Map<String, Object>> store = new ConcurrentHashMap<>();
    /** Every request served, as "METHOD path", for tests that check what the app asked. */
    public final List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>();
    private HttpServer http;

    public StandInServer() {
        Modules.registerAll(this);
    }

    /**
     * Registers a handler. The path may hold {name} segments, and a trailing '*' matches the rest;
     * a leading slash is optional, as some of the app's paths have none.
     */
    public StandInServer route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([A-Za-z0-9_]+)}").matcher(path.replaceFirst("^/", ""));
        StringBuilder regex = new StringBuilder("/?");
        int last = 0;
        String p = path.replaceFirst("^/", "");
        while (m.find()) {
            regex.append(Pattern.quote(p.substring(last, m.start()))).append("([^/]*)");
            names.add(m.group(1));
            last = m.end();
        }
        String tail = p.substring(last);
        if (tail.endsWith("*")) {
            regex.append(Pattern.quote(tail.substring(0, tail.length() - 1))).append(".*");
        } else {
            regex.append(Pattern.quote(tail)).append("/?");
        }
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
        return this;
    }

    /** A named collection of records (id -> record), created empty on first use. */
    public Map<String, Object> table(String name) {
        return store.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Seed data shipped beside this class (seed/NAME.json), parsed; null when there is none. */
    public static JsonElement seed(String name) {
        InputStream in = StandInServer.class.getResourceAsStream("seed/" + name + ".json");
        if (in == null) return null;
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one); returns the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        String decodedPath = URLDecoder.decode(path, StandardCharsets.UTF_8);
        Map<String, String> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? null : v.get(0)));
        byte[] raw = readAll(ex.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = String.valueOf(headers.get("content-type"));
        if (type.startsWith("application/x-www-form-urlencoded")) parseForm(body, params);
        log.add(method + " " + decodedPath);

        int status = 200;
        Map<String, Object> envelope = new LinkedHashMap<>();
        Route route = null;
        Matcher matcher = null;
        // the latest registration wins, so a test can replace a module's endpoint
        for (int i = routes.size() - 1; i >= 0; i--) {
            Route r = routes.get(i);
            if (!r.method.equals(method)) continue;
            Matcher m = r.pattern.matcher(decodedPath);
            if (m.matches()) {
                route = r;
                matcher = m;
                break;
            }
        }
        if (route == null) {
            status = 404;
            envelope.put("code", 404);
            envelope.put("msg", "no such endpoint: " + method + " " + decodedPath);
        } else {
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < route.names.size(); i++) vars.put(route.names.get(i), matcher.group(i + 1));
            try {
                Call call = new Call(method, decodedPath, vars, params, headers, body);
                call.raw = raw;
                Object data = route.handler.handle(call);
                if (data instanceof byte[]) {
                    // a stored file (an uploaded image) goes back as its bytes, not in the envelope
                    byte[] file = (byte[]) data;
                    ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                    ex.sendResponseHeaders(200, file.length);
                    try (OutputStream os = ex.getResponseBody()) { os.write(file); }
                    return;
                }
                envelope.put("code", OK);
                envelope.put("msg", "操作成功");
                if (data instanceof Page) {
                    envelope.put("data", ((Page) data).data);
                    envelope.put("pageInfo", ((Page) data).pageInfo);
                } else {
                    envelope.put("data", data);
                }
            } catch (ApiError e) {
                envelope.put("code", e.code);
                envelope.put("msg", e.getMessage());
                envelope.put("data", e.data);
            } catch (Exception e) {
                status = 500;
                envelope.put("code", 500);
                envelope.put("msg", String.valueOf(e));
            }
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the server alone: `java standin.StandInServer [port]`. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        System.out.println(server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }
}
