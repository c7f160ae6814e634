package com.m1905.go;

import android.os.Looper;

import com.m1905.stub.ApiServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in once per test JVM on a free loopback port and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestBase {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("m1905.api", "http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * Idles the main looper until the condition holds (answers arrive on background threads).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }
}
