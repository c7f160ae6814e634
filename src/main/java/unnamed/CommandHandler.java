/*
 * Declares a command run by name that writes its output to a PrintWriter and returns a boolean; a
 * nested singleton holder exposes a static, nullable shared handler.
 */
package unnamed;

import java.io.PrintWriter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CommandHandler {
    @NotNull
    InstanceHolder COMPANION = InstanceHolder.INSTANCE;

    final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();
        @Nullable
        private static CommandHandler instance;

        @Nullable
        public final CommandHandler getInstance() {
            return InstanceHolder.instance;
        }
    }

    boolean run(@NotNull String name, @NotNull PrintWriter writer, @Nullable String[] args);
}
