// Stand-in for the app's server, on 127.0.0.1: answers the ad configuration kept for a package in
// apps.json beside this class, and records the device ids posted to it.
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfigServer {
    /**
     * Package name to its ad configuration, in AdConfig's field names.
     */
    public final JsonObject apps;
    public final List<String> deviceIds = new CopyOnWriteArrayList<>();
    public final HttpServer server;

    public ConfigServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(ConfigServer.class.getResourceAsStream("apps.json"), StandardCharsets.UTF_8)) {
            apps = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app-info", exchange -> {
            JsonElement config = apps.get(read(exchange, "PkgName"));
            if (config == null) send(exchange, 404, "{\"error\":\"unknown package\"}");
            else send(exchange, 200, config.toString());
        });
        server.createContext("/device", exchange -> {
            String id = read(exchange, "device_id");
            if (id == null) {
                send(exchange, 400, "{\"error\":\"no device_id\"}");
                return;
            }
            deviceIds.add(id);
            JsonObject answer = new JsonObject();
            answer.addProperty("device_id", id);
            answer.addProperty("status", "registered");
            send(exchange, 200, answer.toString());
        });
        server.start();
    }

    /**
     * The named string of the posted JSON body, or null when it has none.
     */
    static String read(HttpExchange exchange, String key) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement value = new JsonParser().parse(reader).getAsJsonObject().get(key);
            return value == null ? null : value.getAsString();
        }
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Serves on the port of the app's server setting, or the one given.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : URI.create(System.getProperty("server.url", "http://127.0.0.1:8089/")).getPort();
        new ConfigServer(port);
        System.out.println("Config server on 127.0.0.1:" + port);
    }
}
