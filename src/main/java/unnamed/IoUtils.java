/*
 * Closes a Closeable, skipping null and swallowing any IOException from close, for cleanup where
 * that failure needs no handling.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * IO helper: closes a stream quietly.
 */
public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
