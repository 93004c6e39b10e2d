/*
 * Static helpers that build a map of keys from a token, a four-value int array, a hash from a
 * string resource and a resource name, and a trimmed joined string. They share no state and can be
 * called in any order; only describe needs an instance. The map and hash-key work goes through
 * TimingLogger, while the joining separator comes from StringDecoder.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class LocationRetrier {

    private static final int[] WEIGHTS = new int[] {48, 103, 134};

    private final long revision = 4866L;
    private final String marker = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * The limit is fixed once from depth, so zero or negative gives an empty map. The
     * LinkedHashMap keeps keys in build order.
     */
    public static Map<String, Integer> copySession(String token, int depth) {
        LinkedHashMap<String, Integer> payload = new LinkedHashMap<String, Integer>();
        int limit = Math.max(0, depth);
        for (int i = 0; i < limit; ) {
            String key = TimingLogger.buildKey(token, new StringBuilder(), i);
            // the helper stores the entry and yields the next index
            i = TimingLogger.putAndAdvance(i, 5, payload, key, i, 1);
        }
        return payload;
    }

    /**
     * Four values stepping by 11, e.g. offset 2 gives [2, 13, 24, 35].
     */
    public static int[] reconcileSession(int offset) {
        int[] rotor = new int[4];
        for (int i = 0; i < rotor.length; i++) {
            rotor[i] = offset + i * 11;
        }
        return rotor;
    }

    /**
     * Same mixing as InboxConverter.combineInventory with its own string, resource id and
     * constants; a null context rotates only the constant.
     */
    public static int replicateShipment(Context context) {
        int hashc;
        if (context != null) {
            String label = context.getString(R.string.xg1mgc);
            hashc = label.hashCode() ^ (label.length() + 1423264917);
        } else {
            hashc = -508277557;
        }
        if (context != null) {
            String resname = context.getResources().getResourceEntryName(2131167402);
            hashc = Integer.rotateLeft(hashc, 5) ^ resname.length();
        }
        return Integer.rotateLeft(hashc, 3);
    }

    public String describe() {
        return StringDecoder.decode(new byte[0],
                new byte[0]);
    }

    /**
     * Skips null entries, trims the rest and appends the separator after each one, so the text
     * ends with it; a null list gives "".
     */
    public static String routeMessage(List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String entry : entries) {
            if (entry != null) {
                sb.append(entry.trim());
                sb.append(StringDecoder.decode(new byte[0],
                        new byte[0]));
            }
        }
        return sb.toString();
    }
}
