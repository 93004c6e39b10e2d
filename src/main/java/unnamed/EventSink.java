/*
 * Implementations take events through track; flushPending and flush then move them to the cache
 * and send them out.
 */
package unnamed;

import org.json.JSONObject;

/** Takes the app's statistics events. */
public interface EventSink {
    void track(String event, JSONObject payload);

    /** Sends the cached events. */
    void flush();

    /** Writes the buffered events to the cache. */
    void flushPending();
}
