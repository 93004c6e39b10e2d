/*
 * Process-wide list of event strings, added one by one and written to the debug log on flush.
 */
package com.adsdk.download;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

/** The download events waiting to be sent. */
public final class EventQueue {
    private static final EventQueue INSTANCE = new EventQueue();
    private final List<String> events = new ArrayList<>();

    public static EventQueue getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String event) {
        events.add(event);
    }

    public synchronized void flush() {
        // Logs in the order the events were added, then empties the list; the lock makes an add
        // during a flush wait.
        for (String event : events) {
            Log.d("EventQueue", event);
        }
        events.clear();
    }
}
