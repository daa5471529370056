package unnamed;

import java.io.IOException;

import com.belnevio.propertycommunity.AppDriver;

/**
 * Starts the stand-in server for a test, as the app's test driver does.
 */
final class StandInServer {

    static void start() throws IOException {
        AppDriver.server();
    }
}
