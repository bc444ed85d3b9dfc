/*
 * Stand-in for a UPnP device on the local network (for the m2sdk UPnP discovery): answers each SSDP
 * M-SEARCH sent to 127.0.0.1:1900 (the search's address is the setting upnp.ssdp.address) with a
 * LOCATION on this machine, and serves the device description there (GET /description.xml).
 * Start it with `java stubs.sdks.UpnpDeviceServer [port]`.
 */
package stubs.sdks;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class UpnpDeviceServer implements AutoCloseable {
    public static final String DESCRIPTION = "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
            + "<device><deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
            + "<friendlyName>Stand-in renderer</friendlyName></device></root>";

    private final HttpServer http;
    private final DatagramSocket ssdp;

    public UpnpDeviceServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/description.xml", exchange -> {
            byte[] body = DESCRIPTION.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/xml");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        ssdp = new DatagramSocket(new InetSocketAddress("127.0.0.1", 1900));
        String location = "http://127.0.0.1:" + http.getAddress().getPort() + "/description.xml";
        Thread responder = new Thread(() -> {
            byte[] buf = new byte[2048];
            while (!ssdp.isClosed()) {
                try {
                    DatagramPacket request = new DatagramPacket(buf, buf.length);
                    ssdp.receive(request);
                    if (!new String(buf, 0, request.getLength(), StandardCharsets.UTF_8).startsWith("M-SEARCH")) continue;
                    // Every M-SEARCH gets ST upnp:rootdevice whatever target it searched for, with
                    // no EXT, SERVER or USN header; a UPnP device answers only searches that match
                    // it, echoes their ST and sends those headers.
                    byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nST: upnp:rootdevice\r\n"
                            + "LOCATION: " + location + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                    ssdp.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                } catch (IOException e) {
                    // closed
                }
            }
        }, "ssdp-responder");
        responder.setDaemon(true);
        responder.start();
    }

    @Override
    public void close() {
        ssdp.close();
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new UpnpDeviceServer(args.length > 0 ? Integer.parseInt(args[0]) : 8093);
        System.out.println("UPnP device stand-in answering SSDP on 127.0.0.1:1900 (-Dupnp.ssdp.address=127.0.0.1)");
    }
}
