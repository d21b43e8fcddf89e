package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

/**
 * Stand-in for the app's backend (BASE_URL, BASE_URL1 and media-host.example), which can't be had
 * here: an HTTP proxy on this machine that answers each request with the file at the request's
 * path under a data folder (path plus query, where such a file exists), and 404 where there is
 * none. Every file goes as application/octet-stream.
 */
public class BackendStandIn {

    /**
     * Serves dataFolder on a free loopback port and points the JVM's http proxy at it.
     */
    public static void start(final File dataFolder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                URI uri = exchange.getRequestURI();
                File file = new File(dataFolder, uri.getPath() + "?" + uri.getQuery());
                if (uri.getQuery() == null || !file.isFile()) {
                    file = new File(dataFolder, uri.getPath());
                }
                if (file.isFile()) {
                    byte[] bytes = Files.readAllBytes(file.toPath());
                    exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                    exchange.sendResponseHeaders(200, bytes.length);
                    OutputStream body = exchange.getResponseBody();
                    body.write(bytes);
                    body.close();
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }
}
