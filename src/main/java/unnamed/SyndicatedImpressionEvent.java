/*
 * Scribe event for a syndicated impression: the superclass receives the fixed category constant
 * together with the given config, timestamp and item list.
 */
package unnamed;

import com.twitter.sdk.android.core.internal.scribe.ScribeEvent;
import com.twitter.sdk.android.core.internal.scribe.ScribeItem;

import java.util.List;

public class SyndicatedImpressionEvent extends ScribeEvent {
    /**
     * The scribe category of this event.
     */
    private static final String SCRIBE_CATEGORY = "syndicated_sdk_impression";

    public SyndicatedImpressionEvent(final ScribeConfig config, final long timestamp,
                                     final String version, final String displayLocation, final List<ScribeItem> items) {
        // Because the category passed is the constant, every instance carries
        // syndicated_sdk_impression whatever arguments are given.
        super(SCRIBE_CATEGORY, config, timestamp, items);
        new Payload(displayLocation);
    }

    public class Payload {
        public Payload(final String displayLocation) {
        }
    }
}
