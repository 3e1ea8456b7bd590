package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app catalog server, which can't be had here: serves the stored lists on
 * 127.0.0.1. GET /app_link/LIST/APP_ID answers the data file catalog/APP_ID/LIST.json, with
 * {server} in it replaced by this server's address; GET /icons/NAME answers catalog/icons/NAME;
 * anything it does not hold is a 404.
 */
public class CatalogServer {

    private final HttpServer server;

    public CatalogServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        boolean list = parts.length == 4 && parts[1].equals("app_link");
        String name = null;
        if (list) {
            name = "catalog/" + parts[3] + "/" + parts[2] + ".json";
        } else if (parts.length == 3 && parts[1].equals("icons")) {
            name = "catalog/icons/" + parts[2];
        }
        byte[] body = name == null ? null : read(name);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            if (list) {
                body = new String(body, StandardCharsets.UTF_8).replace("{server}", url())
                        .getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", list ? "application/json" : "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = CatalogServer.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
