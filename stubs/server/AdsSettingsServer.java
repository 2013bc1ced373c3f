// Stand-in for the ad-settings server the app calls (app.main.ApiClient.createAdsSettingsApi()):
// answers POST /Application/getAdsSettings with the JSON object in ads_settings.json, read on each request.
// Run from the project root: java stubs/server/AdsSettingsServer.java [port]
// (another file: -Dads.settings=path/to/file.json)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdsSettingsServer {

    /**
     * Relative paths resolve against the working directory, the project root.
     */
    public static Path settingsFile = Paths.get(System.getProperty("ads.settings", "stubs/server/ads_settings.json"));

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3004;
        HttpServer server = start(port);
        System.out.println("AdsSettingsServer listening on port " + server.getAddress().getPort()
                + ", serving " + settingsFile.toAbsolutePath());
    }

    /**
     * Starts the server on the given port (0 = a free port) and returns it.
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", AdsSettingsServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            body.readAllBytes();
        }
        byte[] bytes;
        int code;
        if (exchange.getRequestMethod().equals("POST")
                && exchange.getRequestURI().getPath().equals("/Application/getAdsSettings")) {
            bytes = Files.readAllBytes(settingsFile);
            code = 200;
        } else {
            bytes = "{\"error\":\"not found\"}".getBytes();
            code = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
