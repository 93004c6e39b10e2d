/*
 * Keeps script events in one shared static list, and flush hands each event and its script to
 * Dispatcher.dispatch in insertion order.
 */
package unnamed;

import com.app.script.bridge.model.ScriptEvent;

import java.util.ArrayList;
import java.util.List;

public class EventQueue {
    public static final List<ScriptEvent> pending = new ArrayList<>();

    public static void flush() {
        if (!pending.isEmpty()) {
            for (ScriptEvent scriptEvent : pending) {
                Dispatcher.dispatch(scriptEvent.getEvent(), scriptEvent.getJs());
            }
        }
    }
}
