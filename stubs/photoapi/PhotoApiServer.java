// Local stand-in for the two photo search APIs the online photo list calls (Unsplash's
// search/photos and Pixabay's api/): a plain HTTP server on 127.0.0.1 (the JDK's
// com.sun.net.httpserver) that answers from stubs/photo-api/photos.json (system property
// app.photoapi.dir), filtered by the query (a photo matches when one of its tags contains it)
// and paged by page/per_page, in each API's JSON shape. Images are served from the folder's img/.
// A request quota (quota, -1 = none) answers as the real APIs do once it is used up: Unsplash
// 403 "Rate Limit Exceeded", Pixabay 429 text.
package photoapi;

import com.google.gson.JsonArray;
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
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class PhotoApiServer {
    public static final String DIR_PROPERTY = "app.photoapi.dir";

    public final HttpServer server;
    public final String base;
    public final Path dir;
    public volatile int quota = -1;
    public volatile String lastQuery;

    private PhotoApiServer(HttpServer server, Path dir) {
        this.server = server;
        this.dir = dir;
        this.base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static PhotoApiServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        PhotoApiServer api = new PhotoApiServer(http,
                Paths.get(System.getProperty(DIR_PROPERTY, "stubs/photo-api")));
        http.createContext("/", api::handle);
        http.start();
        return api;
    }

    /** The URL that takes the place of https://api.unsplash.com/search/photos. */
    public String unsplashUrl() {
        return base + "/unsplash/search/photos";
    }

    /** The URL that takes the place of https://pixabay.com/api/. */
    public String pixabayUrl() {
        return base + "/pixabay/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        try {
            if (path.startsWith("/img/")) {
                Path file = dir.resolve("img").resolve(path.substring(5)).normalize();
                if (file.startsWith(dir.resolve("img")) && Files.isRegularFile(file)) {
                    send(exchange, 200, "image/jpeg", Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/unsplash/photos/")) {
                // Any path under /unsplash/photos/ answers 200 with a fixed body, without checking
                // the id or using up the quota; the real download endpoint answers with that
                // photo's own URL.
                send(exchange, 200, "application/json", "{\"url\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/unsplash/search/photos")) {
                // A quota of 0 refuses every search; a positive quota drops by one per search
                // served, so quota 2 serves two searches and then refuses; -1 never runs out.
                if (quota == 0) {
                    send(exchange, 403, "text/plain", "Rate Limit Exceeded".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (quota > 0) {
                    quota--;
                }
                sendJson(exchange, unsplash(params));
            } else if (path.equals("/pixabay/api/")) {
                if (quota == 0) {
                    send(exchange, 429, "text/plain", "[ERROR 429] Too many requests.".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (quota > 0) {
                    quota--;
                }
                sendJson(exchange, pixabay(params));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The photos whose tags contain the query, in file order. */
    private JsonArray matching(String query) throws IOException {
        lastQuery = query;
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("photos.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray found = new JsonArray();
        for (JsonElement e : root.getAsJsonArray("photos")) {
            for (JsonElement tag : e.getAsJsonObject().getAsJsonArray("tags")) {
                // A substring test of the lowercased query against each stored tag, not the real
                // APIs' search: an empty or missing query matches every photo that has at least
                // one tag.
                if (tag.getAsString().contains(q)) {
                    found.add(e);
                    break;
                }
            }
        }
        return found;
    }

    private static int intParam(Map<String, String> params, String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private JsonObject unsplash(Map<String, String> params) throws IOException {
        JsonArray all = matching(params.get("query"));
        int perPage = intParam(params, "per_page", 10);
        int page = intParam(params, "page", 1);
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < all.size() && i < page * perPage; i++) {
            JsonObject p = all.get(i).getAsJsonObject();
            String id = "u" + p.get("id").getAsString();
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("width", p.get("width").getAsInt());
            r.addProperty("height", p.get("height").getAsInt());
            JsonObject urls = new JsonObject();
            urls.addProperty("regular", base + "/img/" + p.get("image").getAsString() + "?w=1080&id=" + id);
            urls.addProperty("thumb", base + "/img/" + p.get("image").getAsString() + "?w=200&id=" + id);
            r.add("urls", urls);
            JsonObject user = new JsonObject();
            user.addProperty("username", p.get("user").getAsString());
            user.addProperty("name", p.get("name").getAsString());
            r.add("user", user);
            JsonObject links = new JsonObject();
            links.addProperty("download", base + "/img/" + p.get("image").getAsString() + "?dl=" + id);
            links.addProperty("download_location", base + "/unsplash/photos/" + id + "/download?ixid=" + id);
            r.add("links", links);
            results.add(r);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", all.size());
        answer.addProperty("total_pages", (all.size() + perPage - 1) / perPage);
        answer.add("results", results);
        return answer;
    }

    private JsonObject pixabay(Map<String, String> params) throws IOException {
        JsonArray all = matching(params.get("q"));
        int perPage = intParam(params, "per_page", 20);
        int page = intParam(params, "page", 1);
        JsonArray hits = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < all.size() && i < page * perPage; i++) {
            JsonObject p = all.get(i).getAsJsonObject();
            JsonObject h = new JsonObject();
            h.addProperty("id", 1000 + p.get("id").getAsInt());
            h.addProperty("pageURL", base + "/pixabay/photo-" + (1000 + p.get("id").getAsInt()));
            h.addProperty("tags", String.join(", ", new String[] {
                    p.getAsJsonArray("tags").get(0).getAsString(), p.getAsJsonArray("tags").get(1).getAsString()}));
            h.addProperty("webformatURL", base + "/img/" + p.get("image").getAsString() + "?w=640");
            h.addProperty("largeImageURL", base + "/img/" + p.get("image").getAsString() + "?w=1280");
            h.addProperty("imageWidth", p.get("width").getAsInt());
            h.addProperty("imageHeight", p.get("height").getAsInt());
            h.addProperty("user_id", 500 + p.get("id").getAsInt() % 4);
            h.addProperty("user", p.get("user").getAsString());
            hits.add(h);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", all.size());
        answer.addProperty("totalHits", all.size());
        answer.add("hits", hits);
        return answer;
    }

    private void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        exchange.getResponseHeaders().add("X-Ratelimit-Limit", "50");
        // The rate limit headers are fixed rather than counted as the real API counts them: the
        // limit always reads 50, and the remaining count reads 49 when there is no quota. Pixabay
        // answers get the same headers.
        exchange.getResponseHeaders().add("X-Ratelimit-Remaining", String.valueOf(quota < 0 ? 49 : quota));
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
