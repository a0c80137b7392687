// Stand-in for the tracking server behind https://tracking.example/: a small HTTP server on
// 127.0.0.1 that answers GET /track?courier=&code= from the shipments held in its data folder
// (shipments.json), and serves the promotion list (promotion.json) and its icons (icons/).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers HTTP requests on the loopback address from JSON files in the data folder, which are read
 * again on every request, so edits to them take effect without a restart. The constructor starts
 * serving at once, and handle picks the reply by path. For /track it finds the shipment whose
 * courier and code both match the query and puts its history under raw.data. For /promotion it
 * prefixes each icon_url with baseUrl. For /icons/ it sends the file named by the last path
 * segment. Any other path gives 404, and a failed read gives 500 with the exception text.
 */
public final class TrackingServer {
    private final Gson gson = new Gson();
    private final Path data;
    private final HttpServer http;

    /** Starts serving the data folder on the given port of 127.0.0.1; port 0 takes a free one. */
    public TrackingServer(int port, Path data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (path.equals("/track")) {
                body = gson.toJson(track(query(exchange.getRequestURI().getRawQuery()))).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/promotion")) {
                body = gson.toJson(promotion()).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/icons/")) {
                type = "image/png";
                body = Files.readAllBytes(data.resolve("icons").resolve(Paths.get(path).getFileName().toString()));
            } else {
                status = 404;
                type = "text/plain";
                body = ("Tidak ada " + path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (IOException | RuntimeException e) {
            status = 500;
            type = "text/plain";
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The shipment that the courier holds under the code, else status NotFound with a message. */
    private JsonObject track(Map<String, String> query) throws IOException {
        String courier = query.get("courier");
        String code = query.get("code");
        for (JsonElement element : read("shipments.json").getAsJsonArray()) {
            JsonObject shipment = element.getAsJsonObject();
            if (shipment.get("courier").getAsString().equals(courier) && shipment.get("code").getAsString().equals(code)) {
                JsonObject history = new JsonObject();
                history.add("history", shipment.get("history"));
                JsonObject raw = new JsonObject();
                raw.add("data", history);
                JsonObject reply = new JsonObject();
                reply.add("status", shipment.get("status"));
                reply.add("message", shipment.get("message"));
                reply.add("raw", raw);
                return reply;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "NotFound");
        reply.addProperty("message", "Resi " + code + " tidak ditemukan di kurir " + courier + ".");
        return reply;
    }

    /** The promotion list, its icon paths made into addresses on this server. */
    private JsonElement promotion() throws IOException {
        JsonElement promotion = read("promotion.json");
        JsonArray apps = promotion.getAsJsonObject().getAsJsonArray("applications");
        for (JsonElement app : apps) {
            JsonObject object = app.getAsJsonObject();
            object.addProperty("icon_url", baseUrl() + object.get("icon_url").getAsString());
        }
        return promotion;
    }

    private JsonElement read(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(data.resolve(name), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, JsonElement.class);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** Serves stubs/data on the port given first (8080 without one) until stopped. */
    public static void main(String[] args) throws IOException {
        TrackingServer server = new TrackingServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Paths.get("stubs", "data"));
        System.out.println("Tracking server stand-in at " + server.baseUrl());
    }
}
