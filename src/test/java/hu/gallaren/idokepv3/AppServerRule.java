/*
 * A JUnit rule that runs the app's API server (stubs/server/AppServer.java) in a child JVM for the
 * tests that use it. before() takes a free local port, starts the child with the constructor's
 * options, and publishes the address both in baseUrl and in the idokep.api.url system property. It
 * then waits until the port accepts connections. after() ends the process that before() stored, so
 * it needs before() to have reached the start.
 */
package hu.gallaren.idokepv3;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import org.junit.rules.ExternalResource;

/** Starts the app's API stand-in (stubs/server/AppServer.java) on a free port and points idokep.api.url at it. */
public class AppServerRule extends ExternalResource {
    private Process server;
    public String baseUrl;
    /**
     * These are JVM options for the child, kept in their given order.
     */
    private final String[] options;

    /** The stand-in started with these java options (its settings, e.g. -Dads.disabled=...). */
    public AppServerRule(String... options) {
        this.options = options;
    }

    @Override
    protected void before() throws Exception {
        int port;
        // Port 0 lets the system pick a free port. The socket is closed at once so the child can
        // bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        List<String> command = new ArrayList<>(List.of(java));
        command.addAll(List.of(options));
        // The options must come before the source file, or the java launcher would pass them to
        // AppServer as program arguments.
        command.addAll(List.of("stubs/server/AppServer.java", String.valueOf(port)));
        // The relative source path resolves against the basedir property, or the working directory
        // when it is unset. The child's standard output is discarded.
        server = new ProcessBuilder(command)
                .directory(new File(System.getProperty("basedir", "."))).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        baseUrl = "http://127.0.0.1:" + port + "/api/";
        System.setProperty("idokep.api.url", baseUrl);
        // The loop tries 240 times with 250 ms sleeps, so it waits up to about 60 s for the port
        // to open.
        for (int i = 0; i < 240; i++) {
            try {
                new Socket("127.0.0.1", port).close();
                return;
            } catch (java.io.IOException notYet) {
                Thread.sleep(250);
            }
        }
        throw new AssertionError("stand-in server did not start");
    }

    @Override
    protected void after() {
        server.destroy();
    }
}
