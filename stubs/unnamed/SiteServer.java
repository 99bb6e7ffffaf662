/*
 * Stand-in for the manga site's JSON API, for tests and for trying the source by hand. It serves
 * the mangas and chapters of a JSON file from 127.0.0.1 and answers the two calls that MangaSource
 * makes: title filter, slug filter, sort and pagination, as the site does.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class SiteServer {
    private final HttpServer server;
    private final int pageSize;
    private final List<JsonElement> mangas;
    private final List<JsonElement> chapters;

    /** Port 0 takes any free port. */
    public SiteServer(int port, int pageSize, Path data) throws IOException {
        this.pageSize = pageSize;
        JsonObject site = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(Files.readString(data)));
        mangas = JsonElementKt.getJsonArray(site.get("mangas"));
        chapters = JsonElementKt.getJsonArray(site.get("chapters"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int pageSize = args.length > 1 ? Integer.parseInt(args[1]) : 2;
        SiteServer site = new SiteServer(port, pageSize, Path.of(args.length > 2 ? args[2] : "stubs/site.json"));
        site.start();
        System.out.println("site at http://127.0.0.1:" + site.getPort() + ", page size " + pageSize);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        List<JsonElement> items = new ArrayList<>();
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/api/mangas")) {
            String title = params.get("filters[title][$containsi]");
            for (JsonElement manga : mangas) {
                if (title == null || text(manga, "title").toLowerCase().contains(title.toLowerCase())) {
                    items.add(manga);
                }
            }
        } else if (path.equals("/api/chapters")) {
            String slug = params.get("filters[manga][slug][$eq]");
            for (JsonElement chapter : chapters) {
                if (slug == null || text(chapter, "manga").equals(slug)) {
                    // The chapter stores its manga's slug. The API answers with the whole manga.
                    Map<String, JsonElement> withManga = new LinkedHashMap<>(JsonElementKt.getJsonObject(chapter));
                    withManga.put("manga", mangas.stream().filter(manga -> text(manga, "slug").equals(text(chapter, "manga"))).findFirst().orElseThrow());
                    items.add(new JsonObject(withManga));
                }
            }
        } else {
            send(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        String sort = params.get("sort");
        if (sort != null) {
            String[] fieldAndOrder = sort.split(":");
            Comparator<JsonElement> order = (a, b) -> compare(field(a, fieldAndOrder[0]), field(b, fieldAndOrder[0]));
            items.sort(fieldAndOrder.length > 1 && fieldAndOrder[1].equals("desc") ? order.reversed() : order);
        }
        int page = Integer.parseInt(params.getOrDefault("pagination[page]", "1"));
        int pageCount = (items.size() + pageSize - 1) / pageSize;
        int from = Math.min((page - 1) * pageSize, items.size());
        List<JsonElement> data = items.subList(from, Math.min(from + pageSize, items.size()));
        send(exchange, 200, "{\"data\":" + new JsonArray(data) + ",\"meta\":{\"pagination\":{\"page\":" + page + ",\"pageCount\":" + pageCount + "}}}");
    }

    private static JsonPrimitive field(JsonElement item, String name) {
        return JsonElementKt.getJsonPrimitive(JsonElementKt.getJsonObject(item).get(name));
    }

    private static String text(JsonElement item, String name) {
        return field(item, name).getContent();
    }

    // Strings compare as strings, numbers as numbers.
    private static int compare(JsonPrimitive a, JsonPrimitive b) {
        return a.isString() ? a.getContent().compareTo(b.getContent()) : Double.compare(JsonElementKt.getDouble(a), JsonElementKt.getDouble(b));
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
