// Stands in for the app's video server (api.php); run in-process by the tests and the run command.
package videoapi;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;

public class VideoServer {
    private static final String[] KEYS = {"id", "cat_id", "video_url", "video_id", "video_title", "video_duration",
            "video_description", "video_thumbnail_b", "video_type", "total_views"};

    private final HttpServer http;
    private final JsonArray videos, categories;
    private final Map<String, String> catNames = new HashMap<>();

    private VideoServer(Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        videos = data.getAsJsonArray("videos");
        categories = data.getAsJsonArray("categories");
        categories.forEach(c -> catNames.put(str(c, "cid"), str(c, "category_name")));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static VideoServer start(Path dataFile) throws IOException {
        return new VideoServer(dataFile);
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            // Only the server's own address answers: requests reach it through the JVM's proxy settings.
            if (!ex.getRequestURI().getPath().endsWith("api.php") || !"video-api.example".equals(ex.getRequestHeaders().getFirst("Host"))) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] out;
            try {
                out = answer(decode(ex.getRequestBody().readAllBytes())).toString().getBytes(UTF_8);
            } catch (RuntimeException badRequest) {
                ex.sendResponseHeaders(400, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
    }

    // Form body "data=<Base64 of a JSON object>", line breaks allowed; throws on anything else.
    private static JsonObject decode(byte[] body) {
        for (String pair : new String(body, UTF_8).split("&")) {
            if (pair.startsWith("data=")) {
                String b64 = URLDecoder.decode(pair.substring(5), UTF_8).replaceAll("\\s", "");
                return JsonParser.parseString(new String(Base64.getDecoder().decode(b64), UTF_8)).getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no data field");
    }

    private JsonObject answer(JsonObject req) {
        JsonObject res = new JsonObject();
        res.add("HD_VIDEO", switch (str(req, "method_name")) {
            case "get_home_videos" -> {
                JsonObject home = new JsonObject();
                home.add("featured_videos", list(v -> str(v, "featured").equals("true"), "id"));
                home.add("most_viewed", list(v -> true, "total_views"));
                home.add("latest_video", list(v -> true, "id"));
                home.add("all_video_cat", categories);
                yield home;
            }
            case "get_single_video" -> {
                JsonArray hit = list(v -> str(v, "id").equals(str(req, "video_id")), "id");
                for (JsonElement video : hit) {
                    String id = str(video, "id"), cat = str(video, "cat_id");
                    JsonArray related = list(v -> str(v, "cat_id").equals(cat) && !str(v, "id").equals(id), "id");
                    related.forEach(r -> r.getAsJsonObject().addProperty("rel_vid", str(r, "id")));
                    video.getAsJsonObject().add("related", related);
                }
                yield hit;
            }
            case "get_latest_videos" -> list(v -> true, "id");
            case "get_most_viewed_videos" -> list(v -> true, "total_views");
            case "get_category_videos" -> list(v -> str(v, "cat_id").equals(str(req, "cat_id")), "id");
            default -> new JsonArray();
        });
        return res;
    }

    // The videos passing keep, highest sortKey first, as answer objects.
    private JsonArray list(Predicate<JsonElement> keep, String sortKey) {
        JsonArray out = new JsonArray();
        videos.asList().stream().filter(keep).sorted(Comparator.comparingLong(v -> -Long.parseLong(str(v, sortKey))))
                .forEach(v -> out.add(video(v)));
        return out;
    }

    // A video as the app expects it: the KEYS fields plus its category's name.
    private JsonObject video(JsonElement v) {
        JsonObject o = new JsonObject();
        for (String k : KEYS) o.addProperty(k, str(v, k));
        o.addProperty("category_name", catNames.getOrDefault(str(v, "cat_id"), ""));
        return o;
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }
}
