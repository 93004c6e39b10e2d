/*
 * Static helpers that each fold one input into a number, a collection or a string: a string
 * resource or a plain string into an int hash, a drawable's intrinsic size into a long, a list
 * into one joined string, and a seed into a short arithmetic sequence. The methods share no state
 * and need no call order. Instance fields are set once in the constructor.
 */
package com.talvanix.chopaaccessib.adapter.tracking;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AccountUpdater {
    private final long revision;

    private final String marker;

    private static final int[] WEIGHTS = {10, 139, 156};

    public AccountUpdater() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 42015L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Null context gives 0. Letters and digits feed a base-31 hash and other characters are XORed
     * in; overflow wraps. For "A-b": 'a' gives 97, then 97^45 gives 76, then 76*31+98 gives 2454.
     */
    public static int checkMetadata(final Context ctx) {
        if (ctx == null) return 0;
        final String text = ctx.getString(2131690981);
        int acc = 0;
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            // letters and digits are hashed case-insensitively, everything else is mixed in by xor
            if (Character.isLetterOrDigit(c)) {
                acc = acc * 31 + Character.toLowerCase(c);
            } else {
                acc ^= c;
            }
        }
        return acc;
    }

    /**
     * Base-31 polynomial hash seeded with 51, so an empty string gives 51 and null gives 0. "ab"
     * gives (51*31+97)*31+98 = 52116.
     */
    public static int partitionRequest(final String input) {
        if (null == input) return 0;
        int acc = 51;
        for (int i = 0; i < input.length(); i++) {
            acc = acc * 31 + input.charAt(i);
        }
        return acc;
    }

    /**
     * The loop moves forward only through the index that TimingLogger.putEntry returns. A zero or
     * negative count gives an empty map, and LinkedHashMap keeps insertion order.
     */
    public static Map<String,Integer> readWorkspace(final String seed, final int count) {
        final LinkedHashMap<String,Integer> out = new LinkedHashMap<>();
        int i = 0;
        while (i < Math.max(0, count)) {
            i = TimingLogger.putEntry(i, 17, out, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1);
        }
        return out;
    }

    /**
     * Width goes in the high 32 bits. Height is masked to its low 32 bits so a negative height
     * cannot sign-extend over the width. Width 24 and height 48 give (24<<32)|48, and a stateful
     * drawable gets every bit inverted.
     */
    public static long weaveTimeline(android.content.Context ctx) {
        if (ctx == null) return 0L;
        android.graphics.drawable.Drawable d = ctx.getResources()
                .getDrawable(2131166671);
        long h = ((long)d.getIntrinsicWidth()) << 32;
        long w = d.getIntrinsicHeight() & 0xFFFFFFFFL;
        h ^= w;
        if (d.isStateful()) { h = ~h; }
        return h;
    }

    /**
     * Null elements are skipped. Each other element is trimmed and followed by the decoded
     * separator, so a separator also trails the last item.
     */
    public static String translateCoupon(java.util.List<String> items) {
        if (null == items) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : items) {
            if (s != null) { sb.append(s.trim()); sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
        return sb.toString();
    }

    /**
     * Seed 5 gives {5, 7, 9, 11}.
     */
    public static int[] transformSecurity(final int seed) {
        final int[] out = new int[4];
        int i = 0;
        while (i < out.length) { out[i] = i * 2 + seed; i += 1; }
        return out;
    }

}
