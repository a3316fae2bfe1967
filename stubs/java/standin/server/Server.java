package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server: one HTTP server on 127.0.0.1 (default port 8080, {@code --port N}).
 *
 * The wire, as the app's first commit defines it: {@code POST androidEntry.action?tag=<handler>}
 * with the params as a JSON body (model/JsonRequest), and multipart form parts posted to
 * {@code entryForm.action} (apicomm/ApiService; there the tag, if any, is the query's and else the
 * action's name). Each answer is a JSON object with code ("0000" success), desc and resultBean,
 * sent encrypted as {@link Wire} describes. Accounts are handled by {@link Accounts}, every other
 * handler by the rules ({@link Rules}) over the records ({@link Store}).
 * {@code GET /pic/<name>} answers the picture that a record with that URL as its picUrl holds (its
 * picStr, the Base64 data that the upload sent), else the seeded image {@code standin/server/pic/<name>}.
 */
public final class Server {

    private final HttpServer http;
    final Store store = new Store();
    final Accounts accounts = new Accounts(store);
    final Rules rules = new Rules(store, accounts);

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        rules.loadAll("http://127.0.0.1:" + port() + "/");
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts a server on the port (0: a free one) and returns it. */
    public static Server start(int port) throws IOException {
        return new Server(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code sent to a phone or account, or null: what a person would read off the phone. */
    public String smsCode(String phoneOrAccount) {
        return accounts.smsCode(phoneOrAccount);
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        for (int i = 0; i < args.length - 1; i++) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            }
        }
        Server server = start(port);
        System.out.println("standin server: http://127.0.0.1:" + server.port() + "/");
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String action = path.substring(path.lastIndexOf('/') + 1);
            if (path.startsWith("/pic/")) {
                picture(exchange, action);
                return;
            }
            if (!action.endsWith(".action")) {
                send(exchange, 404, "text/plain", "not found");
                return;
            }
            String tag = queryParam(exchange.getRequestURI().getRawQuery(), "tag");
            if (tag == null) {
                tag = action.substring(0, action.length() - ".action".length());
            }
            JsonObject params = readParams(exchange);
            boolean sdk = SdkWire.ACTION.equals(action);
            if (sdk) {
                tag = SdkWire.tag(params);
                params = SdkWire.params(params);
            }
            String answer;
            synchronized (store) {
                JsonObject json;
                try {
                    json = handle(tag, params, exchange.getRequestHeaders().getFirst("token"));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    json = Json.fail("9999", "系统异常: " + e);
                }
                log(tag, params, json);
                answer = json.toString();
            }
            send(exchange, 200, "text/plain; charset=utf-8", sdk ? SdkWire.encode(answer) : Wire.encode(answer));
        } finally {
            exchange.close();
        }
    }

    /** One call: the handler's answer to the params, as the plain JSON before encryption. */
    JsonObject handle(String tag, JsonObject params, String headerToken) {
        String token = params.has("token") ? Json.str(params, "token") : headerToken;
        JsonObject user = accounts.sessionUser(token);
        if (user == null && !Json.isEmpty(token) && !accounts.isOpen(tag)) {
            return Json.fail("0001", "登录已过期，请重新登录");
        }
        if (user == null && Json.isEmpty(token)) {
            user = accounts.find(Json.str(params, "accountNo"));
        }
        JsonObject answer = accounts.handle(tag, params, user, token);
        if (answer == null) {
            answer = rules.handle(tag, params, user);
        }
        return answer;
    }

    private static void log(String tag, JsonObject params, JsonObject answer) {
        JsonObject shown = params.deepCopy();
        for (String key : new String[] {"pwd", "rePwd", "password", "oldPwd", "newPwd", "newPwdR"}) {
            if (shown.has(key)) {
                shown.addProperty(key, "***");
            }
        }
        String text = shown.toString();
        if (text.length() > 300) {
            text = text.substring(0, 300) + "...";
        }
        System.out.println("[standin] " + tag + " " + text + " -> " + Json.str(answer, "code") + " " + Json.str(answer, "desc"));
    }

    private static JsonObject readParams(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            return multipart(body, type);
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonObject params = new JsonObject();
        if (text.startsWith("{")) {
            JsonElement json = JsonParser.parseString(text);
            return json.getAsJsonObject();
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    /** Each part of a multipart form is one param, under its part name; a file's bytes as Base64. */
    private static JsonObject multipart(byte[] body, String type) {
        JsonObject params = new JsonObject();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            boolean file = part.substring(0, split).contains("filename=");
            params.addProperty(name.group(1), file ? java.util.Base64.getEncoder().encodeToString(bytes)
                    : new String(bytes, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String queryParam(String query, String name) throws IOException {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void picture(HttpExchange exchange, String name) throws IOException {
        JsonObject saved;
        synchronized (store) {
            saved = store.any("picUrl", "http://127.0.0.1:" + port() + "/pic/" + name);
        }
        byte[] bytes = null;
        if (saved != null && !Json.isEmpty(Json.str(saved, "picStr"))) {
            bytes = java.util.Base64.getMimeDecoder().decode(Json.str(saved, "picStr"));
        } else {
            try (InputStream in = Server.class.getResourceAsStream("pic/" + name)) {
                bytes = in == null ? null : readAll(in);
            }
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        send(exchange, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
