/*
 * Stand-in for the webcam library's FTP upload server: a small FTP server on 127.0.0.1 that accepts any user
 * with a password, passive-mode STOR uploads, and keeps each uploaded file's bytes by name. Start it with
 * `java stubs.common.FtpStubServer [port]` and point the app at it with -Dwebcam.ftp.host=127.0.0.1
 * -Dwebcam.ftp.port=PORT.
 */
package stubs.common;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FtpStubServer implements AutoCloseable {
    private final ServerSocket server;
    /** Uploaded files by name. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public FtpStubServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket control = server.accept();
                    new Thread(() -> session(control)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    private void session(Socket control) {
        ServerSocket passive = null;
        try (Socket socket = control;
             BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
             OutputStream out = socket.getOutputStream()) {
            reply(out, "220 ready");
            String user = null;
            for (String line; (line = in.readLine()) != null; ) {
                String command = line.split(" ", 2)[0].toUpperCase();
                String argument = line.contains(" ") ? line.substring(line.indexOf(' ') + 1) : "";
                // No command waits for a login: STOR works before or without USER and PASS, where
                // an FTP server replies 530 until the user has logged in.
                switch (command) {
                    case "USER":
                        user = argument;
                        reply(out, "331 password please");
                        break;
                    case "PASS":
                        // Any user name with any non-empty password logs in; an FTP server checks
                        // the pair and answers 530 to a wrong one.
                        reply(out, user != null && !argument.isEmpty() ? "230 logged in" : "530 login incorrect");
                        break;
                    case "PASV":
                        passive = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                        int p = passive.getLocalPort();
                        reply(out, "227 Entering Passive Mode (127,0,0,1," + (p >> 8) + "," + (p & 0xff) + ")");
                        break;
                    case "STOR":
                        if (passive == null) {
                            reply(out, "425 use PASV first");
                            break;
                        }
                        reply(out, "150 send the data");
                        try (Socket data = passive.accept(); InputStream body = data.getInputStream()) {
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            body.transferTo(bytes);
                            files.put(argument, bytes.toByteArray());
                        }
                        passive.close();
                        passive = null;
                        reply(out, "226 stored");
                        break;
                    case "QUIT":
                        reply(out, "221 bye");
                        return;
                    default:
                        // TYPE, CWD, RETR, LIST and every other command get 200 and change
                        // nothing, where an FTP server carries them out or answers 502.
                        reply(out, "200 ok");
                }
            }
        } catch (IOException e) {
            // The client went away.
        } finally {
            try {
                if (passive != null) passive.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void reply(OutputStream out, String line) throws IOException {
        out.write((line + "\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    public static void main(String[] args) throws Exception {
        FtpStubServer server = new FtpStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 2121);
        System.out.println("webcam FTP stand-in on 127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }
}
