/*
 * Holds a polynomial string hash and a builder for a map from decoded keys to resource ids. When a
 * Context is given and the map has a decoded key, that map is also passed to
 * TimingLogger.applyStatus. Instances carry constant fields, and describe returns a decoded
 * string.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class PlaylistBuilder {

    /**
     * The expressions evaluate to {88, 167, 119}.
     */
    private static final int[] WEIGHTS = new int[]{48 + (759 - 719), 125 + (475 - 433), 119};
    /**
     * 6589 - 5737 = 852.
     */
    private final long revision = 6589L - 5737L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Starts at 47 and multiplies by 31 per char, wrapping on overflow. Example: "a" gives 47 * 31
     * + 97 = 1554. A null input gives 0.
     */
    public static int mergeStorage(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 65 - 18;
        for (int idx = 0; idx < value.length(); idx++) {
            hash = hash * 31 + value.charAt(idx);
        }
        return hash;
    }

    public static Map<String, Integer> calculateStatus(Context context) {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167177);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690614);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131427895);
        // applyStatus runs only with a non-null context and a present key. The map is returned in
        // insertion order either way.
        if (context != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyStatus(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, map, key);
        }
        return map;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
