/*
 * Loads the stored launch count from a KeyValueStore into an atomic counter the first time get is
 * called. A started flag is kept alongside it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the app's launches: the first resumed activity of a process counts one.
 */
public final class EventRecorder {

    public static final String countKey = "launch_count";
    private static final EventRecorder INSTANCE = new EventRecorder();

    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicLong launchCount = new AtomicLong();
    private boolean loaded;

    private EventRecorder() {
    }

    /** The recorder, with the count of the launches before this process. */
    public static EventRecorder get() {
        // The store is read only once per process, and later calls return the counter as it has
        // changed since then.
        if (!INSTANCE.loaded) {
            INSTANCE.loaded = true;
            INSTANCE.launchCount.set(KeyValueStore.open(StringCipher.decrypt(new byte[]{}, new byte[]{})).decodeLong(countKey));
        }
        return INSTANCE;
    }
}
