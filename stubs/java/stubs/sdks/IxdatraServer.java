/*
 * Stand-in for the Ixdatra service (com.ixdatra SDK): serves each registered asset's config and consent
 * banner texts, and keeps the consent answers that the SDK posts. Start it with
 * `java stubs.sdks.IxdatraServer [port]` and point the SDK at it with -Dixdatra.baseUrl=http://127.0.0.1:PORT/.
 */
package stubs.sdks;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IxdatraServer {
    private final HttpServer server;
    private final Map<String, JsonObject> configs = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> bannerTexts = new ConcurrentHashMap<>();
    /** Consent updates in the order received, each the posted JSON body. */
    public final List<JsonObject> consentUpdates = new CopyOnWriteArrayList<>();

    public IxdatraServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/config", exchange -> {
            JsonObject config = configs.get(query(exchange, "asset"));
            respond(exchange, config != null ? success(config) : failure("Unknown asset"));
        });
        server.createContext("/consent/settings", exchange -> {
            if (!configs.containsKey(query(exchange, "asset"))) {
                respond(exchange, failure("Unknown asset"));
                return;
            }
            String locale = query(exchange, "locale");
            JsonObject texts = bannerTexts.getOrDefault(locale, bannerTexts.get("en"));
            respond(exchange, texts != null ? success(texts) : failure("No texts for " + locale));
        });
        server.createContext("/consent/update", exchange -> {
            JsonObject body = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!body.has("asset") || !configs.containsKey(body.get("asset").getAsString())) {
                respond(exchange, failure("Unknown asset"));
                return;
            }
            consentUpdates.add(body);
            respond(exchange, success(new JsonObject()));
        });
    }

    /** Registers an asset with its config: {"ping":{...},"partners":[{"id":..,"extras":{..}}]}. */
    public IxdatraServer addAsset(String assetKey, String configJson) {
        configs.put(assetKey, JsonParser.parseString(configJson).getAsJsonObject());
        return this;
    }

    public IxdatraServer addBannerTexts(String locale, String message, String allowText, String denyText) {
        JsonObject texts = new JsonObject();
        texts.addProperty("message", message);
        texts.addProperty("allowText", allowText);
        texts.addProperty("denyText", denyText);
        bannerTexts.put(locale, texts);
        return this;
    }

    public IxdatraServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static JsonObject success(JsonObject result) {
        JsonObject response = new JsonObject();
        response.addProperty("success", true);
        response.add("result", result);
        return response;
    }

    private static JsonObject failure(String error) {
        JsonObject response = new JsonObject();
        response.addProperty("success", false);
        response.addProperty("error", error);
        return response;
    }

    private static void respond(HttpExchange exchange, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        IxdatraServer server = new IxdatraServer(port)
                .addAsset("YOUR_IXDATRA_API_KEY",
                        "{\"ping\":{\"enabled\":true,\"interval\":15},\"partners\":[{\"id\":\"p3crowd\",\"extras\":{\"backgroundInit\":true}}]}")
                .addBannerTexts("en", "We collect network measurements to improve coverage maps.", "Allow", "Deny")
                .addBannerTexts("hu", "Hálózati méréseket gyűjtünk a lefedettségi térképekhez.", "Engedélyezem", "Elutasítom")
                .start();
        System.out.println("Ixdatra stand-in at " + server.baseUrl());
    }
}
