/*
 * Pairs a broadcast receiver with its intent filter; the public registered flag starts false and
 * is never changed by this class, so callers must update it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRegistration {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean registered;

    @Override
    public final String toString() {
        // Renders as Receiver{receiver filter=filter}.
        return new StringBuilder(128).append("Receiver{").append(receiver).append(" filter=").append(filter).append("}").toString();
    }

    public ReceiverRegistration(final IntentFilter filter, final BroadcastReceiver receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }
}
