package co.melmerix.dtv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.ApiServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The API stand-in for the tests and the start runner, started once, with NetworkHelper.BASE_URL
 * pointed at it before NetworkHelper loads.
 */
public final class Api {
    static ApiServer server;

    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = new ApiServer(0, Paths.get("stubs/server/data.json"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("dtv.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper, 10 ms at a time, until the condition holds, while the network and worker threads work. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
