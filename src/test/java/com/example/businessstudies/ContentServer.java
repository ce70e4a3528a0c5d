/*
 * Serves fixed bodies from an in-memory map on a JDK HttpServer bound to localhost. url() builds
 * addresses with the port actually bound. Unknown paths get a 404 with no body. The raw path of
 * each request is recorded before it is answered, so tests can check how a client encoded its URL.
 */
package com.example.businessstudies;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** A content server for tests, on a free port of this machine: it serves fixed bodies by path. */
public class ContentServer implements AutoCloseable {
    private final HttpServer server;
    /** The raw paths requested, as they arrived. */
    public final List<String> requested = new CopyOnWriteArrayList<>();

    public ContentServer(Map<String, byte[]> bodies) throws IOException {
        // Port 0 asks the system for any free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // The raw path keeps percent-escapes such as /book/Five%20pages.pdf, while the lookup
            // below uses the decoded path.
            requested.add(exchange.getRequestURI().getRawPath());
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            // A length of -1 tells HttpServer there is no body, whereas 0 would mean a chunked
            // body of unknown length.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            // Closing the body stream ends the exchange, even for a 404.
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        // With no executor set, the handler runs on the server's own thread, which is why
        // requested is a copy-on-write list that the test reads.
        server.start();
    }

    public static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // stop(0) closes the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }
}
