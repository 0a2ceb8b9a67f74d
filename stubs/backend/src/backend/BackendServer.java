/*
 * Stand-in for the app's HTTP backend (NetworkConfig.BASE_URL, the *ApiService Retrofit
 * interfaces), which can't be had. A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver
 * and Gson, no framework): it keeps what the app sends in memory (see Store) and answers from that
 * and from the JSON files under stubs/backend/data. Point the app at it with the system property
 * app.base.url=http://127.0.0.1:<port> (read by library_network's RetrofitClient).
 *
 * Answers are always HTTP 200 with JSON. Success is {"code":200,"msg":...,"data":...} as
 * library_network's BaseBean reads it; what the server doesn't know (unknown path, id, missing
 * field) gets {"code":<4xx>,"msg":"<reason>"}, which the app turns into a CodeException; an
 * unknown login token gets code 10000, which the app treats as "login token invalid".
 *
 * Each request is logged to stdout in one line: method, path, key params and the answer's code.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Success code of every answer (BaseBean.code). */
    static final int OK = 200;
    /** Code the app reads as "login token missing or no longer valid". */
    static final int TOKEN_INVALID = 10000;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;
    private static final List<Route> routes = new ArrayList<>();

    private BackendServer() {
    }

    /** Usage: BackendServer <port> (0 = a free port). Data dir: -Dbackend.data=..., default stubs/backend/data. */
    public static void main(String[] args) throws IOException {
        int port = start(Integer.parseInt(args[0]));
        System.out.println("[backend] listening on http://127.0.0.1:" + port);
    }

    /**
     * Starts the server on 127.0.0.1 with empty memory and returns the bound port (port 0 picks a
     * free one). The data files are read from the system property backend.data, else from
     * stubs/backend/data under the working directory.
     */
    public static synchronized int start(int port) throws IOException {
        Path dataDir = Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
        store = new Store(dataDir);
        routes.clear();
        BusinessApi.register();
        MainApi.register();

        AlmanacApi.register();

        WeatherApi.register();

        DtcApi.register();

        HomeApi.register();

        MemoApi.register();

        AccountApi.register();

        // module_vip

        TqaApi.register();

        MineApi.register();

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", BackendServer::serve);
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops the server started by start(); what it kept in memory is dropped. */
    public static synchronized void stop() {
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    // ---------------------------------------------------------------- routing

    /** One endpoint: answers a request with the whole JSON body. */
    interface Handler {
        JsonElement handle(Req req);
    }

    private record Route(String method, String[] segments, Handler handler) {
    }

    /** Registers an endpoint; path segments written {name} match any value, read with req.path(name). */
    static void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.substring(1).split("/"), handler));
    }

    /** Answer with no data: {"code":200,"msg":"success"}. */
    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("msg", "success");
        return o;
    }

    /** Answer carrying data (a JSON null is sent as "data":null). */
    static JsonObject ok(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** Thrown by handlers for anything the server doesn't know; sent as {"code":code,"msg":msg}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The parts of a request that handlers read. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> pathParams = new LinkedHashMap<>();
        final Headers headers;
        final String body;
        final String clientIp;
        final Store store;

        Req(HttpExchange ex, String body) {
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getPath();
            this.query = parseQuery(ex.getRequestURI().getRawQuery());
            this.headers = ex.getRequestHeaders();
            this.body = body;
            this.clientIp = ex.getRemoteAddress().getAddress().getHostAddress();
            this.store = BackendServer.store;
        }

        String query(String name) {
            return query.get(name);
        }

        String path(String name) {
            return pathParams.get(name);
        }

        /** Header value, "" when absent (MyInterceptor sends its device headers even when empty). */
        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }

        /** The body as a JSON object; 400 when it is missing or not an object. */
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) {
                    return e.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // falls through to the error below
            }
            throw new ApiError(400, "request body must be a JSON object");
        }

        /** A required string field of the JSON body; 400 when missing or blank. */
        String field(JsonObject body, String name) {
            JsonElement e = body.get(name);
            if (e == null || !e.isJsonPrimitive() || e.getAsString().isBlank()) {
                throw new ApiError(400, "missing field: " + name);
            }
            return e.getAsString();
        }

        /** The user owning the token header: 401 without a token, 10000 for an unknown one. */
        Store.User user() {
            String token = header("token");
            if (token.isBlank()) {
                throw new ApiError(401, "not logged in: no token sent");
            }
            Store.User user = store.userByToken(token);
            if (user == null) {
                throw new ApiError(TOKEN_INVALID, "login token invalid");
            }
            return user;
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    // ---------------------------------------------------------------- serving

    private static void serve(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Req req = new Req(ex, body);
        JsonElement answer;
        try {
            answer = dispatch(req);
        } catch (ApiError e) {
            JsonObject err = new JsonObject();
            err.addProperty("code", e.code);
            err.addProperty("msg", e.getMessage());
            answer = err;
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject err = new JsonObject();
            err.addProperty("code", 500);
            err.addProperty("msg", "server error: " + e);
            answer = err;
        }
        log(req, answer);
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement dispatch(Req req) {
        String[] segments = req.path.substring(1).split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            if (!matches(route.segments, segments, req.pathParams)) {
                continue;
            }
            pathKnown = true;
            if (route.method.equals(req.method)) {
                // One lock for all handlers: the memory is small and every handler is quick.
                synchronized (req.store) {
                    return route.handler.handle(req);
                }
            }
        }
        if (pathKnown) {
            throw new ApiError(405, "method not allowed: " + req.method + " " + req.path);
        }
        throw new ApiError(404, "unknown path: " + req.path);
    }

    private static boolean matches(String[] pattern, String[] segments, Map<String, String> params) {
        if (pattern.length != segments.length) {
            return false;
        }
        Map<String, String> found = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            int brace = p.indexOf('{');
            if (brace >= 0 && p.endsWith("}")) {
                // "{name}" matches a whole segment, "prefix{name}" a segment starting with prefix
                if (segments[i].length() <= brace || !segments[i].startsWith(p.substring(0, brace))) {
                    return false;
                }
                found.put(p.substring(brace + 1, p.length() - 1),
                        URLDecoder.decode(segments[i].substring(brace), StandardCharsets.UTF_8));
            } else if (!p.equals(segments[i])) {
                return false;
            }
        }
        params.clear();
        params.putAll(found);
        return true;
    }

    /** One line per request: method, path, path/query params, body, device, token and answer code. */
    private static void log(Req req, JsonElement answer) {
        StringBuilder line = new StringBuilder("[backend] ").append(req.method).append(' ').append(req.path);
        if (!req.pathParams.isEmpty()) {
            line.append(' ').append(req.pathParams);
        }
        if (!req.query.isEmpty()) {
            line.append(' ').append(req.query);
        }
        if (!req.body.isBlank()) {
            String b = req.body.replaceAll("\\s+", " ");
            line.append(" body=").append(b.length() > 160 ? b.substring(0, 160) + "..." : b);
        }
        String device = req.header("device-id");
        if (!device.isEmpty()) {
            line.append(" device=").append(device);
        }
        String token = req.header("token");
        if (!token.isEmpty()) {
            line.append(" token=").append(token, 0, Math.min(8, token.length())).append("...");
        }
        JsonElement code = answer.isJsonObject() ? answer.getAsJsonObject().get("code") : null;
        line.append(" -> ").append(code == null ? "ok" : code.getAsString());
        if (code != null && code.getAsInt() != OK) {
            line.append(' ').append(answer.getAsJsonObject().get("msg").getAsString());
        }
        System.out.println(line);
    }
}
