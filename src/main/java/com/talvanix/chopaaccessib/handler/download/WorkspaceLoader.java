/*
 * Static helpers, with no calls between them and no shared mutable state, that derive numbers,
 * byte arrays, strings, maps and sets from plain inputs or from Android resources reached through
 * a Context. Most null inputs give a fixed fallback such as false, 0, an empty array, an empty
 * string or an empty set. Several mirror the shown UploadWriter helpers with other constants: a
 * stepped int sequence, a byte XOR copy, a reversing character XOR, a letter-folding hash, a
 * decoded-key resource map, a token splitter and an xorshift loop.
 */
package com.talvanix.chopaaccessib.handler.download;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class WorkspaceLoader {
    private static final int[] STATE_TABLE = {36, 25, 73};

    private final String marker = StringDecoder.decode(new byte[0], new byte[0]);
    private final long revision = 10431L;

    public static int[] compareEditor(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Seed 5 yields 5, 11, 17, 23.
            values[i] = seed + i * 6;
        }
        return values;
    }

    public static boolean compareExport(Context ctx) {
        if (ctx == null) {
            return false;
        }
        // Each of four tests can add one hit: a false result from TimingLogger.checkResource for
        // each of three resource ids, and a non-empty voix string. Two or more hits return true.
        int hits = 0;
        if (!TimingLogger.checkResource(ctx, 2131623945)) hits++;
        if (!TimingLogger.checkResource(ctx, 2130772042)) hits++;
        if (!TimingLogger.checkResource(ctx, R.drawable.xgwwtu)) hits++;
        if (!ctx.getString(R.string.voix).isEmpty()) hits++;
        return hits >= 2;
    }

    public static boolean enqueueInbox(long seed) {
        // Because % keeps the dividend's sign, only exact multiples of 10 return true.
        long marker = (seed ^ 0x5F68L) % 10L;
        return marker == 0;
    }

    public static byte[] enqueueStatus(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(input, input.length);
        // XORing twice with 0x77 restores the input, and the caller's array is never modified.
        byte key = (byte) 0x77;
        for (int i = 0; i < out.length; i++) {
            out[i] ^= key;
        }
        return out;
    }

    public static int mapBilling(Context ctx) {
        if (ctx == null) {
            return 0;
        }
        // The string is loaded by numeric resource id and folded as in
        // UploadWriter.rebuildChannel. "a b" gives 97, then 65, then 2113.
        String input = ctx.getString(2131691472);
        int h = 0;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                h = h * 31 + Character.toLowerCase(c);
            } else {
                h ^= c;
            }
        }
        return h;
    }

    public static Map<String, Integer> replicateCollection(String input, int length) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The loop advances only through the helper's return value, and a length of zero or less
        // gives an empty map.
        for (int i = 0; i < Math.max(0, length); ) {
            String key = TimingLogger.buildIndexedKey(input, new StringBuilder(), i);
            // The helper stores the entry and returns the next index.
            i = TimingLogger.putKeyAndAdvance(i, 16, out, key, i, 1);
        }
        return out;
    }

    public static Map<String, Integer> scheduleInvoice(Context ctx) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // Five resource ids of different kinds are kept in insertion order under their decoded
        // keys.
        out.put(StringDecoder.decode(new byte[0], new byte[0]), R.raw.oq);
        out.put(StringDecoder.decode(new byte[0], new byte[0]), R.anim.modal_slide_out);
        out.put(StringDecoder.decode(new byte[0], new byte[0]), R.drawable.xgwwgw);
        out.put(StringDecoder.decode(new byte[0], new byte[0]), R.string.vis);
        out.put(StringDecoder.decode(new byte[0], new byte[0]), R.color.ahome_bg);
        // The TimingLogger call runs only with a Context and when the decoded key is present.
        if (ctx != null && out.containsKey(StringDecoder.decode(new byte[0], new byte[0]))) {
            String key = StringDecoder.decode(new byte[0], new byte[0]);
            TimingLogger.applyResourceEntry(out.get(StringDecoder.decode(new byte[0], new byte[0])), ctx,
                    out, key);
        }
        return out;
    }

    public static String storeTracking(String value) {
        if (value == null) {
            return "";
        }
        int mask = 0x03;
        StringBuilder sb = new StringBuilder(value.length());
        // Order is kept because of the final reverse. Mask 0x03 turns 'a' (0x61) into 'b' (0x62).
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ mask));
        }
        return sb.reverse().toString();
    }

    public static java.util.Set<String> syncCredential(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) {
            return out;
        }
        // Split pieces are treated as a regular expression split, empties are skipped, and each
        // piece is lowercased with Locale.US into an order-keeping set without duplicates.
        String[] parts = input.split(StringDecoder.decode(new byte[0], new byte[0]));
        for (String p : parts) {
            if (!p.isEmpty()) {
                out.add(p.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    // Applies the xorshift step the given number of times.
    public static long verifyUpload(long seed, int rounds) {
        long value = seed;
        // Negative rounds clamp to zero, and seed 1 with one round gives 1082269761.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public String describe() {
        // The string is decoded again on every call.
        return StringDecoder.decode(new byte[0], new byte[0]);
    }
}
