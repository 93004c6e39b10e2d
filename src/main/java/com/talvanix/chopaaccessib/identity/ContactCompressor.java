/*
 * Gathers static helpers over ints, strings, byte arrays and app resources: a grid and an array
 * builder, hashes and bit mixers, a byte XOR, a delimited-string splitter, resource checks and a
 * reader for a binary raw resource. Several of them pass decoded strings or resource ids to
 * PerfLogger and StringDecoder. None of the static methods touch shared state, so their call order
 * does not matter. Instances hold only a marker and a fixed revision.
 */
package com.talvanix.chopaaccessib.identity;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class ContactCompressor {
    private static final int[] WEIGHTS = {43, 184, 140};
    
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;
    
    public ContactCompressor() {
        this.revision = 61888L;
    }
    
    /**
     * Clamps both sizes to 0..32. The grid gets m rows, taken from cols, of n columns, taken from
     * rows, so allocateActivity(2, 3) yields a 3x2 grid. Each cell is (r*6) XOR (c+6); for
     * example, [1][1] = 6 ^ 7 = 1.
     */
    public static int[][] allocateActivity(int rows, int cols) {
        int n = Math.max(0, Math.min(32, rows));
        int m = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[m][n];
        for (int r = 0; r < m; r++) {
            for (int c = 0; c < n; c++) {
                grid[r][c] = (r * 6) ^ (c + 6);
            }
        }
        return grid;
    }
    
    /**
     * Scores one point for each of the three ids where hasResource returns false, plus one if
     * string 2131690603 is non-empty. It returns true once the score reaches 2.
     */
    public static boolean assembleUpload(Context context) {
        if (context == null) { return false; }
        int present = 0;
        if (!PerfLogger.hasResource(context, 2131623953)) { present++; }
        if (!PerfLogger.hasResource(context, 2130772044)) { present++; }
        if (!PerfLogger.hasResource(context, 2131167173)) { present++; }
        if (!context.getString(2131690603).isEmpty()) { present++; }
        return present >= 2;
    }
    
    /**
     * Builds an insertion-ordered map from five decoded keys to resource ids. A repeated key
     * overwrites its id but keeps its first position. With a context and the looked-up key
     * present, the key's id, the context, the map and a desired alias go to resolveLabel. The map
     * is returned either way.
     */
    public static Map<String,Integer> balanceConsent(Context context) {
        LinkedHashMap<String,Integer> aliases = new LinkedHashMap<String,Integer>();
        aliases.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        aliases.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        aliases.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167173);
        aliases.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689845);
        aliases.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.xgj2ca);
        if (context != null && aliases.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String desiredAlias = StringDecoder.decode(new byte[]{}, new byte[]{});
            PerfLogger.resolveLabel(aliases.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, aliases, desiredAlias);
        }
        return aliases;
    }
    
    /**
     * Works like a String.hashCode-style polynomial seeded with 20, and int overflow wraps
     * silently. For example, "a" gives 20*31+97 = 717.
     */
    public static int bindReport(String text) {
        if (text == null) { return 0; }
        int hash = 20;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }
    
    /**
     * Uses the same shift-xor rounds as assembleExport, so rounds below 1 return value unchanged.
     */
    public static long catalogSubscription(long value, int rounds) {
        int n = Math.max(0, rounds);
        long x = value;
        for (int i = 0; i < n; i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }
    
    /**
     * Follows the same split, drop-empty, lowercase and dedupe rules as readDownload.
     */
    public static Set<String> deduplicateActivity(String csv) {
        final Set<String> out = new LinkedHashSet<String>();
        if (csv == null) {
            return out;
        }
        String[] parts = csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) {
                out.add(p.toLowerCase(Locale.US));
            }
        }
        return out;
    }
    
    /**
     * Reads a big-endian record from resource oq in the order int, int, long, int, but the output
     * lists the fields as raw hex, count, score and then ts hex. A stream shorter than 20 bytes
     * raises EOFException, an IOException, so the fallback string is returned.
     */
    public static String indexReward(Context ctx) {
        if (ctx == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        try (DataInputStream in = new DataInputStream(ctx.getResources().openRawResource(R.raw.oq))) {
            int raw = in.readInt();
            int count = in.readInt();
            long ts = in.readLong();
            int score = in.readInt();
            return Integer.toHexString(raw) + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + score + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(ts);
        } catch (IOException ex) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
    
    /**
     * Builds four steps from base in increments of 5, so 10 gives [10, 15, 20, 25].
     */
    public static int[] measureProfile(int base) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = base + i * 5;
        }
        return out;
    }
    
    /**
     * Returns a copy with every byte XORed by 0x50. The operation is self-inverse, and a null
     * input gives an empty array.
     */
    public static byte[] rebuildLink(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(data, data.length);
        final int key = 0x50;
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ key);
        }
        return out;
    }
    
    /**
     * Appends the decoded separator after every trimmed part, including the last. Null entries are
     * skipped.
     */
    public static String rebuildLocation(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                sb.append(p.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }
    
    /**
     * XORs each char with 10. The loop walks backwards and the final reverse restores the order,
     * so "ab" becomes "kh" and applying it again gives back "ab".
     */
    public static String registerInvoice(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        final int shift = 10;
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = text.charAt(i);
            sb.append((char) (c ^ shift));
        }
        return sb.reverse().toString();
    }
    
    /**
     * Returns true when value XOR 0xD0E0 is an exact multiple of 9. Java's % gives 0 on such
     * multiples even when the XOR is negative, and value 0xD0E0 itself gives true.
     */
    public static boolean restoreToken(long value) {
        return ((value ^ 0xD0E0L) % 9L) == 0L;
    }
    
    /**
     * Letters and digits fold in lowercased as h*31+c, while other characters are only XORed in.
     * For example, "A-" gives 97 ^ 45 = 76.
     */
    public static int serializeCredential(Context context) {
        if (context == null) { return 0; }
        String raw = context.getString(2131691334);
        int h = 0;
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                h = h * 31 + Character.toLowerCase(c);
            } else {
                h = h ^ c;
            }
        }
        return h;
    }
    
    /**
     * Each round picks its step from the low two bits of the current value. Case 0 shifts left and
     * XORs 0x53, case 1 halves unsigned and adds i, case 2 rotates left by 3, and case 3 XORs
     * i*83. For example, (4, 1) gives 8 ^ 83 = 91.
     */
    public static int translateStatus(int value, int rounds) {
        int n = Math.max(0, rounds);
        int x = value;
        for (int i = 0; i < n; i++) {
            switch (x & 3) {
                case 0: x = (x << 1) ^ 0x53; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x = x ^ (i * 83);
            }
        }
        return x;
    }
    
    public static Map<String,Integer> uploadDelivery(String text, int rounds) {
        final LinkedHashMap<String,Integer> out = new LinkedHashMap<String,Integer>();
        int n = Math.max(0, rounds);
        int i = 0;
        // The loop advances only by the index that advanceIndex returns. Rounds below 1 skip the
        // loop and return an empty map.
        while (i < n) {
            i = PerfLogger.advanceIndex(i, 14, out, PerfLogger.buildKey(text, new StringBuilder(), i), i, 1);
        }
        return out;
    }
    
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
