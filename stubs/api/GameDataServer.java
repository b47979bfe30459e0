/*
 * Stand-in for the game-data API, which can't be reached from here. Serves the JSON array of its
 * data file one page at a time, as SubActivity asks for it:
 *   GET /Spin?pageIndex=0&pageSize=30   with an "Authorization: Bearer ..." header
 * Without a Bearer header it answers 401.
 *
 * Start:  java stubs/api/GameDataServer.java [port] [data file]
 * (defaults: 8080 and stubs/api/game_data.json; it listens on 127.0.0.1 only)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDataServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String dataFile = args.length > 1 ? args[1] : "stubs/api/game_data.json";
        final List<String> items = splitArray(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Spin", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                if (authorization == null || !authorization.startsWith("Bearer ")) {
                    send(exchange, 401, "{\"error\": \"Bearer token required\"}");
                    return;
                }
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                int pageIndex;
                int pageSize;
                try {
                    pageIndex = Integer.parseInt(query.getOrDefault("pageIndex", "0"));
                    pageSize = Integer.parseInt(query.getOrDefault("pageSize", "30"));
                } catch (NumberFormatException e) {
                    pageIndex = pageSize = -1;
                }
                if (pageIndex < 0 || pageSize < 1) {
                    send(exchange, 400, "{\"error\": \"pageIndex must be 0 or more, pageSize 1 or more\"}");
                    return;
                }
                int from = (int) Math.min((long) pageIndex * pageSize, items.size());
                int to = (int) Math.min((long) from + pageSize, items.size());
                send(exchange, 200, "[" + String.join(",", items.subList(from, to)) + "]");
            }
        });
        server.start();
        System.out.println("Game-data API stand-in on http://127.0.0.1:" + port + "/Spin, " + items.size() + " items from " + dataFile);
    }

    /** The top-level elements of a JSON array, each as its own text. */
    static List<String> splitArray(String json) {
        List<String> items = new ArrayList<>();
        int depth = 0;
        int start = -1;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                if (depth == 1 && c == '{') {
                    start = i;
                }
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
                if (depth == 1 && c == '}') {
                    items.add(json.substring(start, i + 1));
                }
            }
        }
        return items;
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return query;
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
