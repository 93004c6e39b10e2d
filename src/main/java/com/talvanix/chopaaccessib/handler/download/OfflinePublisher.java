/*
 * Holds two static helpers and an instance with fixed fields. One helper splits a string on a
 * decoded separator into a lowercased, ordered token set; the other fills an ordered map of
 * decoded keys to resource ids and, given a Context and a present key, hands one entry to
 * TimingLogger.fillEntry.
 */
package com.talvanix.chopaaccessib.handler.download;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class OfflinePublisher {

    private static final int[] WEIGHTS = {45, 98, 41};

    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});
    private final long revision = 50975L;

    public static Set<String> calculateAutomation(String value) {
        Set<String> result = new LinkedHashSet<>();
        if (value == null) {
            return result;
        }

        // The separator is read as a regular expression; empty tokens are skipped and case-only
        // duplicates collapse, keeping first-seen order.
        for (String token : value.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }

        return result;
    }

    public static Map<String, Integer> checkDashboard(Context context) {
        LinkedHashMap<String, Integer> mapping = new LinkedHashMap<>();
        // If two decoded keys are equal, the later put replaces the value but keeps the first
        // insertion position.
        mapping.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623948);
        mapping.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772037);
        mapping.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167132);
        mapping.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131691366);
        mapping.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131428545);

        if (context != null && mapping.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            String name = StringDecoder.decode(new byte[] {}, new byte[] {});
            Integer resId = mapping.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Receives the id looked up by the decoded key together with the whole map and the
            // Context.
            TimingLogger.fillEntry(resId, context, mapping, name);
        }

        return mapping;
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
