package api;

import com.google.gson.JsonArray;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Stand-in for the app's API server, which can't be had here. On 127.0.0.1 it answers each path of
 * app.network.ApiService from the settings in data.json, and the logo and the two ads from the PNG
 * files beside it. Each device token gets a short code of its own; each survey is kept and printed.
 *
 * Run: java -cp gson-2.8.9.jar stubs/server/api/ApiServer.java PORT [DATA_FILE]
 */
public final class ApiServer {
    public final HttpServer server;
    public final JsonObject data;
    public final Path folder;
    public final Map<String, String> codes = new HashMap<>();
    public final List<JsonElement> surveys = Collections.synchronizedList(new ArrayList<>());
    /** The path of each request, in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public ApiServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        folder = dataFile.toAbsolutePath().getParent();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = new ApiServer(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json"));
        System.out.println("API stand-in on http://127.0.0.1:" + api.server.getAddress().getPort());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A setting that the data file lacks answers 404. */
    JsonElement setting(String name) {
        JsonElement value = data.get(name);
        if (value == null) {
            throw new NoSuchElementException(name);
        }
        return value;
    }

    void handle(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().getPath());
        try {
            answer(exchange);
        } catch (NoSuchElementException e) {
            send(exchange, 404, "text/plain", ("No setting " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        switch (path) {
            case "/api/settings/song3":
                reply(exchange, 200, member("songInfo", setting("song")));
                break;
            case "/api/settings/inviteFriendLink":
                reply(exchange, 200, member("inviteFriend", contents(setting("inviteText"))));
                break;
            case "/api/settings/sms2TvLink":
                reply(exchange, 200, member("result", list(setting("sms2TvLink"))));
                break;
            case "/api/settings/newsBar1":
            case "/api/settings/newsBar2":
                reply(exchange, 200, member("message", contents(setting(path.substring(path.lastIndexOf('/') + 1)))));
                break;
            case "/api/settings/messagestime":
                reply(exchange, 200, member("messagesTime", member("showTime", setting("showTime"))));
                break;
            case "/api/MessageInfo/SelectMessages":
                reply(exchange, 200, member("message", setting("messages")));
                break;
            case "/api/settings/shortCodeMessage":
                shortCode(exchange);
                break;
            case "/api/Messageinfo/survey":
                JsonElement survey;
                try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    survey = JsonParser.parseReader(reader);
                }
                surveys.add(survey);
                System.out.println("survey: " + survey);
                reply(exchange, 200, survey);
                break;
            case "/api/settings/logo":
            case "/api/settings/FirstAdvertise":
            case "/api/settings/SecondAdvertise":
                byte[] image = Files.readAllBytes(folder.resolve(path.substring(path.lastIndexOf('/') + 1) + ".png"));
                send(exchange, 200, "image/png", image);
                break;
            default:
                send(exchange, 404, "text/plain", ("No such path: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A token keeps its code; a request without one is refused. */
    void shortCode(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("DeviceToken");
        if (token == null || token.isEmpty()) {
            send(exchange, 400, "text/plain", "DeviceToken is required".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String code;
        synchronized (codes) {
            code = codes.computeIfAbsent(token, t -> String.valueOf(1000 + codes.size()));
        }
        System.out.println("short code " + code + " for " + exchange.getRequestHeaders().getFirst("MobileName"));
        JsonObject item = new JsonObject();
        item.addProperty("code", code);
        item.add("content", setting("shortCodeContent"));
        reply(exchange, 200, member("shortcode", list(item)));
    }

    static JsonObject member(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    static JsonArray list(JsonElement item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    /** Each text, or the one text, as an item with content. */
    static JsonArray contents(JsonElement texts) {
        JsonArray items = new JsonArray();
        for (JsonElement text : texts.isJsonArray() ? texts.getAsJsonArray() : list(texts)) {
            items.add(member("content", text));
        }
        return items;
    }

    static void reply(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
