/*
 * Pairs a URL with a concurrent map of step durations keyed by step name.
 */
package com.lorradex.net;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

/** A request of the SDK and the timing of its steps. */
public class Request {
    public final String url;
    private final Map<String, Long> timings = new ConcurrentHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    /** Notes how long a step of the request took, from its start. */
    public static void record(Request request, JSONObject json, String step, long start) {
        // Stores the milliseconds elapsed since start: a step recorded 300 ms after start keeps
        // 300. Recording the same step name again overwrites the earlier value.
        request.timings.put(step, System.currentTimeMillis() - start);
    }
}
