/*
 * Stand-in for the IP details service of the io.ipinfo SDK (IpInfoApi): GET /json answers with the
 * caller's own address, GET /{ip}/json with the address asked for. An address is told apart from a
 * public one by its kind (loopback, private, link-local, unspecified: "bogon"); a path that is no
 * numeric address gets 404. GET /cdn-cgi/trace answers, as the CDN trace page does, with key=value lines
 * of the caller's address, the time and the host asked for (no data centre or location: this machine has
 * none). The headers of the last request are kept for a look. Start it with
 * `java stubs.sdks.IpInfoServer [port]` (default 8094) and hand its address to Retrofit as base url.
 */
package stubs.sdks;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class IpInfoServer {
    private final HttpServer server;
    /** Headers of the last request answered. */
    public volatile Headers lastHeaders;

    public IpInfoServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
        server.createContext("/cdn-cgi/trace", this::trace);
    }

    private void answer(HttpExchange exchange) throws IOException {
        lastHeaders = exchange.getRequestHeaders();
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String ip = parts.length == 2 ? exchange.getRemoteAddress().getAddress().getHostAddress()
                : parts.length == 3 && parts[2].equals("json") ? parts[1] : null;
        InetAddress address = null;
        if (ip != null && ip.matches("[0-9a-fA-F:.]+")) {
            try {
                address = InetAddress.getByName(ip);
            } catch (IOException notAnAddress) {
                address = null;
            }
        }
        byte[] body;
        if (address == null) {
            body = "{\"error\":{\"title\":\"Wrong ip\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        } else {
            boolean bogon = address.isLoopbackAddress() || address.isSiteLocalAddress()
                    || address.isLinkLocalAddress() || address.isAnyLocalAddress();
            body = ("{\"ip\":\"" + ip + "\",\"bogon\":" + bogon + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void trace(HttpExchange exchange) throws IOException {
        lastHeaders = exchange.getRequestHeaders();
        long now = System.currentTimeMillis();
        byte[] body = ("h=" + lastHeaders.getFirst("Host") + "\nip="
                + exchange.getRemoteAddress().getAddress().getHostAddress() + "\nts=" + now / 1000 + "." + now % 1000
                + "\nuag=" + lastHeaders.getFirst("User-Agent") + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public IpInfoServer start() {
        server.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        IpInfoServer server = new IpInfoServer(args.length > 0 ? Integer.parseInt(args[0]) : 8094).start();
        System.out.println("IP details stand-in at " + server.baseUrl());
    }
}
