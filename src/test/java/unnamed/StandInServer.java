package unnamed;

import java.io.File;
import java.io.IOException;

import standin.PropertyServer;

/**
 * Starts the stand-in server once per test run, on a free port, from its seed data, and points
 * the app's base URL setting at it.
 */
final class StandInServer {
    private static PropertyServer server;

    static synchronized void start() throws IOException {
        if (server == null) {
            server = new PropertyServer(0, new File("stubs/server/seed.json"));
            System.setProperty("base_url", "http://127.0.0.1:" + server.port() + "/");
        }
    }
}
