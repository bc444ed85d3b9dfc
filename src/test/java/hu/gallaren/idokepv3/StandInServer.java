/*
 * Static helpers around one child JVM that runs stubs/server/AppServer.java on a free local port.
 * start() points idokep.api.url at the server only once its port accepts a connection, and stop()
 * ends the process that start() stored. Call start() first.
 */
package hu.gallaren.idokepv3;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

/** Starts the app's API stand-in (stubs/server/AppServer.java) on a free port and points idokep.api.url at it. */
public final class StandInServer {
    private static Process server;

    public static void start() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The server runs on this JVM's own java binary, from the basedir directory, with its
        // output discarded.
        server = new ProcessBuilder(java, "stubs/server/AppServer.java", String.valueOf(port))
                .directory(new File(System.getProperty("basedir", "."))).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        for (int i = 0; i < 240; i++) {
            try {
                new Socket("127.0.0.1", port).close();
                // The property is set only after a connection succeeds. If the server never
                // answers, the property keeps its earlier value.
                System.setProperty("idokep.api.url", "http://127.0.0.1:" + port + "/api/");
                return;
            } catch (java.io.IOException notYet) {
                Thread.sleep(250);
            }
        }
        throw new AssertionError("stand-in server did not start");
    }

    public static void stop() {
        server.destroy();
    }
}
