/*
 * Stand-in for the speed test server of the io.draderia SDK: GET /download streams random bytes
 * (size query parameter, default 25 MB), POST /upload reads the body and counts it. Start it with
 * `java stubs.sdks.SpeedtestServer [port]` and hand its urls to the speed test engine.
 */
package stubs.sdks;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class SpeedtestServer {
    private final HttpServer server;
    /** Bytes received by /upload so far. */
    public final AtomicLong uploadedBytes = new AtomicLong();
    /** Bytes sent by /download so far. */
    public final AtomicLong downloadedBytes = new AtomicLong();

    public SpeedtestServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/download", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            long size = query != null && query.startsWith("size=") ? Long.parseLong(query.substring(5)) : 25L << 20;
            byte[] chunk = new byte[64 * 1024];
            new Random().nextBytes(chunk);
            exchange.sendResponseHeaders(200, size);
            try (OutputStream out = exchange.getResponseBody()) {
                for (long sent = 0; sent < size; ) {
                    int n = (int) Math.min(chunk.length, size - sent);
                    out.write(chunk, 0, n);
                    sent += n;
                    downloadedBytes.addAndGet(n);
                }
            } catch (IOException closedByClient) {
                // the client stops reading at its deadline
            }
        });
        server.createContext("/upload", exchange -> {
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = exchange.getRequestBody()) {
                for (int n; (n = in.read(buffer)) >= 0; ) {
                    uploadedBytes.addAndGet(n);
                }
            } catch (IOException closedByClient) {
                // the client stops writing at its deadline
            }
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
    }

    public SpeedtestServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8092;
        System.out.println("Speed test stand-in at " + new SpeedtestServer(port).start().baseUrl());
    }
}
