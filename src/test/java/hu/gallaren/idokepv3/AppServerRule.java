package hu.gallaren.idokepv3;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.rules.ExternalResource;

/** Starts the app's API stand-in (stubs/server/AppServer.java) on a free port and points idokep.api.url at it. */
public class AppServerRule extends ExternalResource {
    private Process server;
    public String baseUrl;

    @Override
    protected void before() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        server = new ProcessBuilder(java, "stubs/server/AppServer.java", String.valueOf(port))
                .directory(new File(System.getProperty("basedir", "."))).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        baseUrl = "http://127.0.0.1:" + port + "/api/";
        System.setProperty("idokep.api.url", baseUrl);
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
