// Stand-in for the app's own backend (the *.example hosts, which no machine here reaches): a small
// HTTP server on 127.0.0.1 that keeps its data in memory and answers the endpoints the app's jobs
// call, each answer computed from what was sent and stored.
package jp.co.lanvonor.backend;

import static java.net.HttpURLConnection.HTTP_BAD_METHOD;
import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_NO_CONTENT;
import static java.net.HttpURLConnection.HTTP_OK;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's requests reach it through MockInterceptor, which keeps the original host in the
 * X-Original-Host header; the first label of that host (or of Host) tells the services apart.
 * A request without either is matched on its path alone. Requests run one at a time (no executor),
 * so the store needs no locking.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        AccountApi.register(this);
        RecordApi.register(this);
        MealApi.register(this);
        ProtoApi.register(this);
        VitalsApi.register(this);
        HomeApi.register(this);
        SettingsApi.register(this);
        ChatApi.register(this);
        ContentApi.register(this);
        SocialApi.register(this);
        RewardApi.register(this);
        AwsApi.register(this);
    }

    /** Starts on the given port, or on a free one when port is 0. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value to give the app's setting (MockInterceptor), e.g. http://127.0.0.1:8080. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Runs the stand-in alone: optional port (default 8080), then optional access-token lifetime in seconds,
     * "maintenance" and "required-version=X" (or the properties backend.maintenance and
     * backend.requiredVersion); prints its address.
     */
    public static void main(String[] args) throws IOException {
        if (args.length > 1 && args[1].matches("\\d+")) System.setProperty(AccountApi.TOKEN_LIFETIME_PROPERTY, args[1]);
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        backend.store.underMaintenance = Boolean.getBoolean("backend.maintenance");
        backend.store.requiredVersion = System.getProperty("backend.requiredVersion");
        for (String arg : args) {
            if (arg.equals("maintenance")) backend.store.underMaintenance = true;
            if (arg.startsWith("required-version=")) backend.store.requiredVersion = arg.substring(17);
        }
        System.out.println("Backend stand-in listening on " + backend.url());
    }

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /**
     * hosts: first labels of the app's hosts this route belongs to, e.g. "api-dietcoach".
     * A path variable {name} takes one segment, {name*} the rest of the path.
     */
    void on(String hosts, String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)\\*?}").matcher(path);
        while (m.find()) names.add(m.group(1));
        String regex = path.replaceAll("\\{\\w+\\*}", "(.+)").replaceAll("\\{\\w+}", "([^/]+)");
        routes.add(new Route(List.of(hosts.split(",")), method, Pattern.compile(regex), names, handler));
    }

    private record Route(List<String> hosts, String method, Pattern path, List<String> vars, Handler handler) {}

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (com.google.gson.JsonParseException | IllegalStateException | NumberFormatException
                | NullPointerException | ClassCastException e) {
            // A body without the fields the endpoint needs, or not JSON at all.
            reply = Reply.error(HTTP_BAD_REQUEST, "malformed request: " + e);
        } catch (Exception e) {
            reply = Reply.error(HTTP_INTERNAL_ERROR, String.valueOf(e));
        }
        byte[] body = reply.body();
        System.err.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status());
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        reply.headers().forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(reply.status(), body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        Reply gate = SettingsApi.versionGate(store, exchange);
        if (gate != null) return gate;
        String host = exchange.getRequestHeaders().getFirst("X-Original-Host");
        if (host == null) host = exchange.getRequestHeaders().getFirst("Host");
        String label = host == null ? "" : host.split("[.:]")[0];
        String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        boolean pathMatched = false;
        for (Route route : routes) {
            Matcher m = route.path().matcher(path);
            if (!m.matches()) continue;
            if (!route.hosts().contains(label) && isAppHost(label)) continue;
            pathMatched = true;
            if (!route.method().equals(exchange.getRequestMethod())) continue;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < route.vars().size(); i++) {
                vars.put(route.vars().get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            Call call = new Call(this, exchange, label, vars);
            return route.handler().handle(call);
        }
        return Reply.error(pathMatched ? HTTP_BAD_METHOD : HTTP_NOT_FOUND, exchange.getRequestMethod() + " " + host + path);
    }

    /** False for the stand-in's own address, so plain requests are matched on the path alone. */
    private static boolean isAppHost(String label) {
        return !label.isEmpty() && !label.equals("127") && !label.equals("localhost");
    }

    /** One request: its host label, path variables, query, headers, body and signed-in user. */
    static final class Call {
        final String host;
        final String method;
        final Map<String, String> query;
        final byte[] body;
        private final HttpExchange exchange;
        private final Map<String, String> vars;
        private final Store store;

        Call(BackendServer backend, HttpExchange exchange, String host, Map<String, String> vars)
                throws IOException {
            this.exchange = exchange;
            this.host = host;
            this.method = exchange.getRequestMethod();
            this.vars = vars;
            this.store = backend.store;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            this.body = exchange.getRequestBody().readAllBytes();
        }

        String var(String name) {
            return vars.get(name);
        }

        int intVar(String name) {
            return Integer.parseInt(var(name));
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** Every value of a repeated query parameter (e.g. ids[]=1&ids[]=2), in order. */
        List<String> queryAll(String name) {
            return all(exchange.getRequestURI().getRawQuery(), name);
        }

        /** Every value of a repeated field of a form-urlencoded body, in order. */
        List<String> formAll(String name) {
            return all(text(), name);
        }

        private static List<String> all(String raw, String name) {
            List<String> values = new ArrayList<>();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                if (URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                    values.add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            return values;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            JsonElement e = body.length == 0 ? null : JsonParser.parseString(text());
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** Fields of a form-urlencoded or multipart body (text parts only). */
        Map<String, String> form() {
            String type = String.valueOf(header("Content-Type"));
            if (type.startsWith("multipart/")) return parseMultipart(type, text());
            return parseForm(text());
        }

        /** Whether a multipart body holds a file part of that name (an uploaded picture). */
        boolean hasFile(String name) {
            return Pattern.compile("name=\"" + Pattern.quote(name) + "\"[^\r\n]*filename=").matcher(text()).find();
        }

        /** The user of the Bearer token, or null when none or unknown. */
        Store.User user() {
            String auth = header("Authorization");
            if (auth == null || !auth.startsWith("Bearer ")) return null;
            return store.userOfToken(auth.substring(7).trim());
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static Map<String, String> parseMultipart(String contentType, String body) {
        Map<String, String> map = new LinkedHashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return map;
        for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (name.find() && !part.substring(0, split).contains("filename=")) {
                String value = part.substring(split + 4);
                map.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }
        return map;
    }

    /** A response: status, content type, body bytes and any further headers. */
    record Reply(int status, String contentType, byte[] body, Map<String, String> headers) {
        Reply(int status, String contentType, byte[] body) {
            this(status, contentType, body, Map.of());
        }

        static Reply json(Object value) {
            return json(HTTP_OK, value);
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8",
                    GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply proto(com.google.protobuf.MessageLite message) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                message.writeTo(out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new Reply(HTTP_OK, "application/x-protobuf", out.toByteArray());
        }

        static Reply empty() {
            return new Reply(HTTP_NO_CONTENT, "text/plain", new byte[0]);
        }

        static Reply error(int status, String message) {
            return json(status, map("errors", List.of(map("message", message)), "message", message));
        }
    }

    /** A JSON object from alternating keys and values, keeping their order. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
