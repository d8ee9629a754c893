/*
 * The backend replacement (stubs/server): a small HTTP server on 127.0.0.1 that serves every path the app
 * calls under /ords/<schema>/api_stall_v2/, keeping its state in memory, seeded from seed.json beside this
 * file. Each answer is computed from the request and the state, in the shapes the app's parsers read.
 */
package com.app.skmpclient.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    private static final String API = "/api_stall_v2/";
    private final HttpServer server;
    private JSONObject data;

    public BackendServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** http://127.0.0.1:port, the value for the system property server.origin. */
    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets every change and starts again from the seed data. */
    public synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            data = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("stubs/server/seed.json can not be read", e);
        }
    }

    /** The state, for tests that set up or check what the server holds. */
    public synchronized JSONObject data() {
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        int status = 200;
        String answer;
        try {
            int api = path.indexOf(API);
            if (api < 0) {
                status = 404;
                answer = "{}";
            } else {
                String[] parts = path.substring(api + API.length()).split("/", -1);
                answer = route(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "", params, body);
                if (answer == null) {
                    status = 404;
                    answer = "{}";
                }
            }
        } catch (JSONException e) {
            status = 500;
            answer = "{\"error\":\"" + e.getMessage() + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.startsWith("<") ? "text/html" : "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One endpoint: its name, the path segment after it, the form or query fields and the raw body. */
    synchronized String route(String endpoint, String key, Map<String, String> params, String body) throws JSONException {
        switch (endpoint) {
            case "api_version_chk":
                return items(new JSONArray().put(data.getJSONObject("version")));
            default:
                return null;
        }
    }

    static String items(JSONArray items) throws JSONException {
        return new JSONObject().put("items", items).toString();
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
