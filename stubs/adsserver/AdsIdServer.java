// Stand-in for the ads-id server ApiService calls: the real server is not rebuilt. A small local
// HTTP server that answers GET .../getid/<appId>/ (any appId, under any base path such as /api/)
// with the JSON list it is given; any other path gets 404.
package adsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AdsIdServer {
    private final HttpServer server;
    private final byte[] body;

    /**
     * A server on localhost at the port (0 picks a free one) serving the JSON list.
     */
    public AdsIdServer(int port, String json) throws IOException {
        this.body = json.getBytes(StandardCharsets.UTF_8);
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.matches(".*/getid/[^/]+/")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        }
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The port the server listens on. */
    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * Usage: AdsIdServer PORT FILE. Serves the JSON list in FILE at
     * http://localhost:PORT/api/getid/APP_ID/ until the process is stopped.
     */
    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("Usage: AdsIdServer PORT FILE");
            System.exit(2);
        }
        String json = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        AdsIdServer server = new AdsIdServer(Integer.parseInt(args[0]), json);
        server.start();
        System.out.println("Serving " + args[1] + " at http://localhost:" + server.getPort()
                + "/api/getid/<appId>/ (run with -Dads.api.base=http://localhost:" + server.getPort()
                + "/api/)");
    }
}
