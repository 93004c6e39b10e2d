/*
 * Converts an ad-unit record between JSON and fields: a long id plus three optional maps from
 * integer IDs to integer values. fromJson builds each map by walking that sub-object's keys,
 * parsing each key as an int and dropping keys that do not parse. toJson writes the four fields
 * back into a new JSONObject and returns its string form. Both methods time themselves and call
 * PerfLogger only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class AdLoadTask9 {
    public long adUnitId;
    /**
     * Each of these three maps stays null when fromJson finds no matching sub-object in the input.
     */
    public ConcurrentHashMap<Integer, Integer> weights;
    public ConcurrentHashMap<Integer, Integer> priorities;
    public ConcurrentHashMap<Integer, Integer> counters;

    public static AdLoadTask9 fromJson(JSONObject json) {
        long startTime = System.currentTimeMillis();

        AdLoadTask9 context = new AdLoadTask9();
        // optLong yields 0 when the key is absent or not numeric, so a missing id does not throw.
        context.adUnitId = json.optLong(StringDecoder.decode(new byte[] {}, new byte[] {}));

        JSONObject weightsJson = json.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (weightsJson != null) {
            ConcurrentHashMap<Integer, Integer> weights = new ConcurrentHashMap<>();
            Iterator<String> keys = weightsJson.keys();
            while (keys.hasNext()) {
                String advertiserId = keys.next();
                try {
                    // Example: key "12" with value 5 becomes entry 12 to 5; key "abc" throws
                    // NumberFormatException and is skipped; a non-numeric value is stored as 0 by
                    // optInt.
                    weights.put(Integer.parseInt(advertiserId), weightsJson.optInt(advertiserId));
                } catch (NumberFormatException ignored) {
                    // ignore invalid ID
                }
            }
            context.weights = weights;
        }

        JSONObject prioritiesJson = json.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (prioritiesJson != null) {
            ConcurrentHashMap<Integer, Integer> priorities = new ConcurrentHashMap<>();
            Iterator<String> keys = prioritiesJson.keys();
            while (keys.hasNext()) {
                String advertiserId = keys.next();
                try {
                    priorities.put(Integer.parseInt(advertiserId), prioritiesJson.optInt(advertiserId));
                } catch (NumberFormatException ignored) {
                    // ignore invalid ID
                }
            }
            context.priorities = priorities;
        }

        JSONObject countersJson = json.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (countersJson != null) {
            ConcurrentHashMap<Integer, Integer> counters = new ConcurrentHashMap<>();
            Iterator<String> keys = countersJson.keys();
            while (keys.hasNext()) {
                String advertiserId = keys.next();
                try {
                    counters.put(Integer.parseInt(advertiserId), countersJson.optInt(advertiserId));
                } catch (NumberFormatException ignored) {
                    // ignore invalid ID
                }
            }
            context.counters = counters;
        }

        // The report is printed only when the parse took longer than 1793199080181 milliseconds.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080181L) {
            PerfLogger.report(duration, "", System.out);
        }

        return context;
    }

    public String toJson() {
        long startTime = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        // JSONObject.put with a null value removes the key, so a map that was never set is left
        // out of the output; any exception is printed and the fields put so far are still
        // serialized.
        try {
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adUnitId);
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), weights);
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), priorities);
            json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), counters);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result = json.toString();

        // Log performance at the end
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199080181L) {
            PerfLogger.report(duration, "", System.out);
        }
        return result;
    }
}
