/*
 * scanAddress puts five resource identifiers into an ordered map. When a context is given and the
 * looked-up key is present, it passes the map to TimingLogger.applyEntry. The other helpers use
 * only their arguments: one joins trimmed list entries with a separator, and one computes a seeded
 * string hash.
 */
package com.talvanix.chopaaccessib.background.location;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class AuthDeduplicator {
    private static final int[] WEIGHTS = new int[]{8, 73, 183};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 79167L;

    public static Map<String, Integer> scanAddress(Context context) {
        // LinkedHashMap keeps insertion order. A later put with an equal key replaces the earlier
        // value.
        Map<String, Integer> out = new LinkedHashMap<>();
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167213);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690665);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428845);
        // applyEntry runs only when context is non-null and the key lookup finds an entry. The map
        // is passed in with the found value.
        if (context != null && out.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyEntry(out.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, out, s);
        }
        return out;
    }

    public static String measureFile(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                // Null parts are skipped. Each kept part is trimmed and followed by the decoded
                // separator, including the last one.
                sb.append(p.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static int measureCache(String input) {
        if (input == null) return 0;
        int hash = 21;
        for (int i = 0; i < input.length(); i++) {
            // Starts from 21 and wraps on overflow, so "a" gives 31*21+97 = 748.
            hash = 31 * hash + input.charAt(i);
        }
        return hash;
    }
}
