/*
 * Reads the JSON array from the class path once, before binding, and every handler reads that same
 * array. Each JSON reply has the form {"success", "data"}. getallsocial.php lists every service as
 * a [name, logo address, website] triple. get2faguide.php reads "title" from the url-encoded POST
 * body and gives that service's steps, each carrying the title. Picture names containing a slash,
 * and missing pictures, get a 404 with no body.
 */
package guideserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the 2FA guide server, which can't be had. Serves getallsocial.php and
 * get2faguide.php from the data file guide/services.json on the class path, and the pictures
 * under guide/img/ as /img/NAME. Runs on the JVM only (not on a device).
 */
public class GuideServer {

    /** The port of the app's string guide_base_url. */
    public static final int PORT = 18089;
    static final String BASE = "http://127.0.0.1:" + PORT + "/";

    /** Starts the server on 127.0.0.1:PORT and returns it; stop it with stop(0). */
    public static HttpServer start() throws IOException {
        JsonArray services;
        try (InputStream in = GuideServer.class.getResourceAsStream("/guide/services.json")) {
            if (in == null) throw new IOException("guide/services.json is not on the class path");
            services = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonArray.class);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/getallsocial.php", exchange -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : services) {
                JsonObject service = element.getAsJsonObject();
                JsonArray row = new JsonArray();
                row.add(service.get("name").getAsString());
                row.add(url(service.get("logo").getAsString()));
                row.add(service.get("website").getAsString());
                rows.add(row);
            }
            send(exchange, answer(rows));
        });
        server.createContext("/get2faguide.php", exchange -> {
            String title = form(exchange).get("title");
            JsonArray steps = new JsonArray();
            for (JsonElement element : services) {
                JsonObject service = element.getAsJsonObject();
                if (!service.get("name").getAsString().equals(title)) continue;
                for (JsonElement stepElement : service.getAsJsonArray("steps")) {
                    JsonObject step = stepElement.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("title", title);
                    item.addProperty("step_title", step.get("step_title").getAsString());
                    item.addProperty("sub_title", step.get("sub_title").getAsString());
                    item.addProperty("images", url(step.get("images").getAsString()));
                    steps.add(item);
                }
            }
            send(exchange, answer(steps));
        });
        server.createContext("/img/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/img/".length());
            InputStream in = name.contains("/") ? null : GuideServer.class.getResourceAsStream("/guide/img/" + name);
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] png;
            try (InputStream image = in) {
                png = image.readAllBytes();
            }
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        return server;
    }

    /** A picture's address on this server, or "" when the data names none. */
    static String url(String path) {
        return path.isEmpty() ? "" : BASE + path;
    }

    /** success is 1 when there is data, 0 otherwise (e.g. an unknown title). */
    static JsonObject answer(JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", data.size() > 0 ? 1 : 0);
        answer.add("data", data);
        return answer;
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    static void send(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
