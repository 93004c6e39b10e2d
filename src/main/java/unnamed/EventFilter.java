/*
 * track returns true for a null event name or a blocked one, without looking at the payload. The
 * synchronized set allows the blocked names to change from other threads.
 */
package unnamed;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Says which events are not kept: those whose name is blocked. */
public class EventFilter {
    public final Set<String> blocked = Collections.synchronizedSet(new HashSet<>());

    public boolean track(String event, JSONObject payload) {
        return event == null || blocked.contains(event);
    }
}
