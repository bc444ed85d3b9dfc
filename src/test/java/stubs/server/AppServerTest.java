package stubs.server;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Starts the server stand-in (java stubs/server/AppServer.java PORT) and checks answers it computes from the requests. */
public class AppServerTest {
    private static Process server;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        server = new ProcessBuilder(java, "stubs/server/AppServer.java", String.valueOf(port))
                .directory(new File(System.getProperty("basedir", "."))).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        base = "http://127.0.0.1:" + port + "/api/";
        for (int i = 0; i < 120; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(250);
            }
        }
        throw new AssertionError("stand-in server did not start");
    }

    @AfterClass
    public static void stop() {
        server.destroy();
    }

    private static String[] call(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String[]{String.valueOf(status), new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }

    @Test
    public void citySearchKeepsOnlyCitiesStartingWithTheQuery() throws IOException {
        String[] r = call("GET", "cities_coord/deb/", null);
        assertEquals("200", r[0]);
        assertTrue(r[1].startsWith("{\"cities\":[{\"city\":\"Debrecen\",\"latitude\":47.5316"));
        assertFalse(r[1].contains("Budapest"));
        assertEquals("{\"cities\":[]}", call("GET", "cities_coord/zzz/", null)[1]);
    }

    @Test
    public void unknownCityGivesNotFoundWithTheErrorShape() throws IOException {
        String[] r = call("GET", "weather/Atlantis/", null);
        assertEquals("404", r[0]);
        assertEquals("{\"error\":{\"message\":\"Unknown city: Atlantis\"}}", r[1]);
    }

    @Test
    public void registeredUserCanLogInOnlyWithItsPassword() throws IOException {
        String login = "{\"username\":\"tester\",\"password\":\"secret7\",\"device_id\":\"d1\"}";
        assertTrue(call("POST", "sight_login/", login)[1].startsWith("{\"cam\":null,\"error\":{\"message\""));
        assertEquals("{\"error\":null}", call("POST", "sight_registration/",
                "{\"username\":\"tester\",\"password\":\"secret7\",\"email\":\"t@example.org\",\"city\":\"Szeged\",\"device_id\":\"d1\"}")[1]);
        assertTrue(call("POST", "sight_login/", login)[1].startsWith("{\"cam\":{\"name\":\"tester\""));
        assertTrue(call("POST", "sight_login/", login.replace("secret7", "wrong"))[1].startsWith("{\"cam\":null"));
    }
}
