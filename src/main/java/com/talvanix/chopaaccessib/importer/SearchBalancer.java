/*
 * Builds a small name-to-resource-id table, joins trimmed strings, and produces a four-step
 * integer sequence. uploadResponse fills an insertion-ordered map with decoded keys and resource
 * ids, then, given a context, hands the id stored under one key to a helper along with the map and
 * another key. The static methods share no state.
 */
package com.talvanix.chopaaccessib.importer;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class SearchBalancer {
    private static final int[] DEFAULT_VALUES = new int[] {80, 63, 244};
    private final String marker;
    private final long revision;

    public SearchBalancer() {
        this.marker = StringDecoder.text(new byte[]{}, new byte[]{});
        this.revision = 86435L;
    }

    public static Map<String, Integer> uploadResponse(Context context) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // If two keys decode equal, the later put replaces the value but keeps the key's first
        // position in the LinkedHashMap.
        out.put(StringDecoder.text(new byte[]{}, new byte[]{}), 2131623945);
        out.put(StringDecoder.text(new byte[]{}, new byte[]{}), 2130772043);
        out.put(StringDecoder.text(new byte[]{}, new byte[]{}), 2131166553);
        out.put(StringDecoder.text(new byte[]{}, new byte[]{}), Integer.valueOf(R.string.gjua));
        out.put(StringDecoder.text(new byte[]{}, new byte[]{}), Integer.valueOf(2131428648));
        // Runs only with a context and when the key is present; a null context returns the map as
        // filled above.
        if (context != null && out.containsKey(StringDecoder.text(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.text(new byte[]{}, new byte[]{});
            TimingLogger.resolveInto(out.get(StringDecoder.text(new byte[]{}, new byte[]{})), context, out, key);
        }
        return out;
    }

    public static String reconcileCoupon(List<String> chunks) {
        if (chunks == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String chunk : chunks) {
            // Null chunks are skipped; each kept chunk is trimmed and followed by the decoded
            // separator, the last included.
            if (chunk != null) {
                sb.append(chunk.trim());
                sb.append(StringDecoder.text(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static int[] balanceReader(int base) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) {
            // Step 4: base 0 gives 0, 4, 8, 12.
            out[i] = base + (i * 4);
        }
        return out;
    }

    public String describe() {
        return StringDecoder.text(new byte[]{}, new byte[]{});
    }
}
