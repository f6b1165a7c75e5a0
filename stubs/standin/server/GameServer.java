// Stand-in for the game's server (not the real one): POST /login and /updateData keep each user's game_data (in memory, and in a JSON file if a path is given); GET /vipstore gives a VIP store catalogue whose images it draws itself under /assets/. Listens on 127.0.0.1 only.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Start: {@code java -cp <gson jar> stubs/standin/server/GameServer.java [port] [data.json]} (port 3501 by
 * default, the port ServerApi uses unless the system property "spades.server.url" says otherwise).
 */
public class GameServer {

    /** Chips a new account starts with, the same as a new install of the game. */
    private static final long START_CHIPS = 10000;
    private static final String[] EMOJI_SETS = {"gs", "hl", "hw"};

    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final Path dataFile;
    /** user_id -> {"unique_id": ..., "game_data": {...}} */
    private final JsonObject users;
    private final Map<String, byte[]> images = new HashMap<>();

    private GameServer(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        if (dataFile != null && Files.exists(dataFile)) {
            users = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        } else {
            users = new JsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3501;
        Path dataFile = args.length > 1 ? Paths.get(args[1]) : null;
        HttpServer server = start(port, dataFile);
        System.out.println("GameServer listening on http://127.0.0.1:" + server.getAddress().getPort()
                + (dataFile != null ? ", keeping users in " + dataFile.toAbsolutePath() : ", keeping users in memory"));
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port; see getAddress()). */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        GameServer game = new GameServer(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/login", exchange -> game.answer(exchange, "POST", () -> game.login(readJson(exchange))));
        server.createContext("/updateData", exchange -> game.answer(exchange, "POST", () -> game.updateData(readJson(exchange))));
        server.createContext("/vipstore", exchange -> game.answer(exchange, "GET", () -> game.vipStore(baseUrl(exchange))));
        server.createContext("/assets/", game::asset);
        server.start();
        return server;
    }

    // --- API ---

    /** Gives the user's unique id and the game_data kept for them (a login that carries game_data replaces it first). */
    private synchronized JsonObject login(JsonObject request) throws IOException {
        JsonObject user = user(request);
        if (user == null) {
            return fail("user_id missing");
        }
        keepGameData(user, request);
        JsonObject data = new JsonObject();
        data.addProperty("unique_id", user.get("unique_id").getAsString());
        if (user.has("game_data")) {
            data.add("game_data", user.get("game_data"));
        } else {
            data.addProperty("Chips", START_CHIPS);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", true);
        answer.add("data", data);
        return answer;
    }

    private synchronized JsonObject updateData(JsonObject request) throws IOException {
        JsonObject user = user(request);
        if (user == null) {
            return fail("user_id missing");
        }
        keepGameData(user, request);
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", true);
        return answer;
    }

    /** The user record for the request's user_id, made with a new unique id the first time; null without a user_id. */
    private JsonObject user(JsonObject request) {
        JsonElement id = request.get("user_id");
        if (id == null || id.isJsonNull() || id.getAsString().isEmpty()) {
            return null;
        }
        String userId = id.getAsString();
        if (!users.has(userId)) {
            JsonObject user = new JsonObject();
            user.addProperty("unique_id", UUID.randomUUID().toString().replace("-", ""));
            users.add(userId, user);
        }
        return users.getAsJsonObject(userId);
    }

    private void keepGameData(JsonObject user, JsonObject request) throws IOException {
        if (request.has("game_data") && request.get("game_data").isJsonObject()) {
            user.add("game_data", request.getAsJsonObject("game_data"));
        }
        save();
    }

    private void save() throws IOException {
        if (dataFile == null) {
            return;
        }
        Path dir = dataFile.toAbsolutePath().getParent();
        Files.createDirectories(dir);
        Path temp = Files.createTempFile(dir, "users", ".json");
        Files.write(temp, gson.toJson(users).getBytes(StandardCharsets.UTF_8));
        Files.move(temp, dataFile, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", false);
        answer.addProperty("msg", message);
        return answer;
    }

    // --- VIP store ---

    /** The catalogue in the shape of modelclass/VipStore, under "data"; every img is a path under S3_BASE_URL. */
    private JsonObject vipStore(String baseUrl) {
        JsonObject store = new JsonObject();
        store.addProperty("err", false);
        store.addProperty("S3_BASE_URL", baseUrl + "/assets/");

        JsonArray avatars = new JsonArray();
        for (String gender : new String[]{"female", "male"}) {
            for (int i = 1; i <= 4; i++) {
                JsonObject avatar = item(avatars.size() + 1, "avatar/" + gender + "_" + i + ".gif", 5000L * i);
                avatar.addProperty("gender", gender);
                avatars.add(avatar);
            }
        }
        store.add("avatar", avatars);

        JsonArray badges = new JsonArray();
        int badgeId = 0;
        for (String category : new String[]{"silver", "gold"}) {
            JsonArray section = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                JsonObject badge = item(++badgeId, "badge/" + category + "_" + i + ".png", 2500L * badgeId);
                badge.addProperty("category", category);
                section.add(badge);
            }
            badges.add(section);
        }
        store.add("badge", badges);

        JsonArray cards = new JsonArray();
        JsonArray tables = new JsonArray();
        JsonArray themes = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            cards.add(item(i, "card/card_" + i + ".png", 7500L * i));
            tables.add(item(i, "table/table_" + i + ".png", 10000L * i));
            JsonObject theme = item(i, "theme/theme_" + i + ".png", 15000L * i);
            theme.addProperty("previewImg", "theme/theme_" + i + "_preview.png");
            themes.add(theme);
        }
        store.add("card", cards);
        store.add("table", tables);
        store.add("theme", themes);

        JsonObject emoji = new JsonObject();
        for (String set : EMOJI_SETS) {
            JsonArray list = new JsonArray();
            for (int i = 1; i <= 3; i++) {
                JsonObject item = item(i, "emoji/" + set + "_" + i + ".gif", 500L * i);
                item.addProperty("placement", set);
                list.add(item);
            }
            emoji.add(set, list);
        }
        store.add("emoji", emoji);

        JsonObject answer = new JsonObject();
        answer.add("data", store);
        return answer;
    }

    private static JsonObject item(int number, String img, long price) {
        JsonObject item = new JsonObject();
        item.addProperty("_id", img.substring(0, img.indexOf('/')) + "_" + number);
        item.addProperty("img", img);
        item.addProperty("price", price);
        return item;
    }

    /** GET /assets/<kind>/<name>_<n>[_preview].(png|gif): a picture drawn for that item. */
    private void asset(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/assets/".length());
        byte[] image;
        synchronized (images) {
            image = images.get(path);
            if (image == null && path.matches("(avatar|badge|card|table|theme|emoji)/[a-z]+_[0-9]+(_preview)?\\.(png|gif)")) {
                image = draw(path);
                images.put(path, image);
            }
        }
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8));
        } else if (image == null) {
            send(exchange, 404, "text/plain", "no such asset".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, path.endsWith(".gif") ? "image/gif" : "image/png", image);
        }
    }

    private static byte[] draw(String path) throws IOException {
        String kind = path.substring(0, path.indexOf('/'));
        int width;
        int height;
        switch (kind) {
            case "card":
                width = 120;
                height = 168;
                break;
            case "table":
            case "theme":
                width = path.contains("_preview") ? 160 : 640;
                height = path.contains("_preview") ? 90 : 360;
                break;
            case "avatar":
                width = 128;
                height = 128;
                break;
            default:
                width = 96;
                height = 96;
        }
        // Each item gets its own colour from its path.
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.7f, 0.9f);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (kind.equals("avatar") || kind.equals("badge") || kind.equals("emoji")) {
            g.setColor(color);
            g.fillOval(2, 2, width - 4, height - 4);
            g.setColor(Color.WHITE);
            g.fillOval(width / 4, height / 4, width / 2, height / 2);
        } else {
            g.setColor(color);
            g.fillRect(0, 0, width, height);
            g.setColor(color.darker());
            g.fillRoundRect(width / 8, height / 8, width * 3 / 4, height * 3 / 4, width / 8, width / 8);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (path.endsWith(".gif")) {
            // GIF has one transparent colour at most: draw onto an opaque indexed picture.
            BufferedImage indexed = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_INDEXED);
            Graphics2D gi = indexed.createGraphics();
            gi.setColor(Color.BLACK);
            gi.fillRect(0, 0, width, height);
            gi.drawImage(image, 0, 0, null);
            gi.dispose();
            ImageIO.write(indexed, "gif", out);
        } else {
            ImageIO.write(image, "png", out);
        }
        return out.toByteArray();
    }

    // --- HTTP ---

    private interface Reply {
        JsonObject get() throws IOException;
    }

    private void answer(HttpExchange exchange, String method, Reply reply) throws IOException {
        try {
            if (!method.equals(exchange.getRequestMethod())) {
                send(exchange, 405, "application/json; charset=utf-8", gson.toJson(fail(method + " only")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", reply.get().toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json; charset=utf-8", fail(String.valueOf(e.getMessage())).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            String text = new String(body.toByteArray(), StandardCharsets.UTF_8);
            return text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    /** http://host:port as the client reached this server (so the image URLs work through a port forward too). */
    private static String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        return "http://" + host;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
