// Stand-in for the app server (unknown, can't be had): GET /<name> answers with the file DIR/<name>
// (404 when absent), GET /track... with 200; each hit is printed and kept in hits.
// Run: java stubs/AppServer.java PORT DIR
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppServer {
    public final List<String> hits = Collections.synchronizedList(new ArrayList<String>());
    private final HttpServer server;

    /** Starts serving dir on 127.0.0.1:port (0: a free port). */
    public AppServer(int port, final File dir) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getRawPath().substring(1);
            hits.add(exchange.getRequestURI().toString());
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            File file = new File(dir, path);
            byte[] body = path.startsWith("track") ? new byte[0]
                    : !path.isEmpty() && !path.contains("/") && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null || body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AppServer appServer = new AppServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("App server stand-in on http://127.0.0.1:" + appServer.port() + "/ serving " + args[1]);
    }
}
