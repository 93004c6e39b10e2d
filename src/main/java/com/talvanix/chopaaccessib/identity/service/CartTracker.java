/*
 * Static helpers with no mutable state shared between them. One builds an ordered map of fixed
 * resource ids and may hand it to TimingLogger.storeEntry, and another counts which expected
 * resources are present. The others build a clamped XOR grid, XOR-mask a string, step a xorshift64
 * generator, or split a string into a lowercase token set.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CartTracker {
    private static final int[] WEIGHTS = {0x43, 0x2A, 0xCE};
    private final String marker = StringDecoder.decode(new byte[0], new byte[0]);
    private final long revision = 0x3B6CL;

    public String describe() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    public static Map<String, Integer> combineCalendar(Context c) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        m.put(StringDecoder.decode(new byte[0], new byte[0]), 2131623954);
        m.put(StringDecoder.decode(new byte[0], new byte[0]), 2130772045);
        m.put(StringDecoder.decode(new byte[0], new byte[0]), 2131167177);
        m.put(StringDecoder.decode(new byte[0], new byte[0]), 2131690383);
        m.put(StringDecoder.decode(new byte[0], new byte[0]), 2131429322);
        // LinkedHashMap keeps insertion order. storeEntry runs only when a context is given and
        // the decoded lookup key is among those inserted; otherwise the map is returned holding
        // only the fixed ids.
        if (c == null || !m.containsKey(StringDecoder.decode(new byte[0], new byte[0]))) return m;
        String pfx = StringDecoder.decode(new byte[0], new byte[0]);
        TimingLogger.storeEntry(m.get(StringDecoder.decode(new byte[0], new byte[0])), c, m, pfx);
        return m;
    }

    public static boolean composeUpload(Context c) {
        if (c == null) return false;
        // Count how many of the expected resources are present
        int s = 0;
        if (!TimingLogger.isMissing(c, 2131623954)) s++;
        if (!TimingLogger.isMissing(c, 2130772037)) s++;
        if (!TimingLogger.isMissing(c, 2131167432)) s++;
        if (!c.getString(2131691081).isEmpty()) s++;
        // Passes when at least two of the four checks hold; e.g. two resources present and an
        // empty string still give true.
        return s >= 2;
    }

    public static int[][] encodeReport(int w, int h) {
        w = Math.max(0, Math.min(32, w));
        h = Math.max(0, Math.min(32, h));
        int[][] m = new int[h][w];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) m[y][x] = x + 0x38 ^ y * 0x38;
        return m;
    }

    public static String inspectSession(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        // Chars are reversed and then restored in order, so each char is XORed with 2 in place,
        // and applying the method twice returns the input.
        for (int i = s.length() - 1; i >= 0; i--) sb.append((char) (s.charAt(i) ^ 2));
        return sb.reverse().toString();
    }

    public static long registerMembership(long s, int it) {
        // xorshift64 steps
        for (int i = 0, k = Math.max(0, it); i < k; i++) {
            s ^= s << 13;
            s ^= s >>> 7;
            s ^= s << 17;
        }
        return s;
    }

    public static Set<String> verifyUser(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s == null) return out;
        // Empty tokens are dropped, lowercasing uses Locale.US, and the result keeps first-seen
        // order without duplicates.
        for (String tok : s.split(StringDecoder.decode(new byte[0], new byte[0])))
            if (!tok.isEmpty()) out.add(tok.toLowerCase(Locale.US));
        return out;
    }
}
