/*
 * A set of static helpers: hashes derived from resources, a buffered hash over a raw resource,
 * lowercase splitting into an ordered set, xorshift stepping, a Bundle of resource ids with a
 * derived checksum, byte XOR and a modulus test. An instance holds only a marker string and a
 * revision fixed by the constructor, and describe() reads neither. Each static helper works only
 * on its arguments and returns a value without touching shared state.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class PlaylistUpdater {
    private static final int[] STATE_TABLE = {93, 108, 38};
    private final String marker = StringDecoder.decodeText(new byte[]{}, new byte[]{});
    private final long revision;

    public PlaylistUpdater() {
        revision = 78279L;
    }

    /**
     * Null entries are skipped. Each other entry is trimmed and then followed by the text
     * StringDecoder returns, so a non-empty result also ends with that text.
     */
    public static String appendFeedback(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            if (s != null) {
                builder.append(s.trim());
                builder.append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int balanceCalendar(Context context) {
        int hash = 462;
        if (context == null) {
            // With no context, the seed 462 comes back without the final rotations and XORs that
            // the other path applies.
            return 462;
        }
        Resources resources = context.getResources();
        // Hashes the bytes of a raw resource, then mixes in fixed constants
        try {
            InputStream stream = resources.openRawResource(2131623946);
            readLoop: {
                try {
                    byte[] buffer = new byte[256];
                    while (true) {
                        int read = stream.read(buffer);
                        if (read == -1) {
                            break readLoop;
                        }
                        for (int index = 0; index < read; index++) {
                            // Operator precedence makes this (byte & 0xff) ^ (hash * 33), so the
                            // mask turns negative bytes into 0..255. From 462, a byte of 1 gives
                            // 462*33 = 15246, and 15246 ^ 1 = 15247.
                            hash = buffer[index] & 0xff ^ hash * 33;
                        }
                    }
                } catch (Throwable e) {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                    }
                    throw e;
                }
            }
            // Reached only at end of stream. An IOException from this close is also handled by the
            // outer catch.
            stream.close();
        } catch (IOException e) {
            // An IOException from reading or closing does not abort the method. It flips bits in
            // whatever hash was built so far, and the final mixing still runs.
            hash ^= 0x7f0e000a;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010047, 5) ^ 0x7f0707df, 7)
                ^ 0x7f0f05a7;
    }

    public static Set<String> collectAutomation(String s) {
        Set<String> set = new LinkedHashSet<>();
        if (s == null) {
            return set;
        }
        // split treats the decoded text as a regular expression. Empty pieces from adjacent
        // separators are dropped, and pieces that match after US-locale lowercasing are stored
        // once, in first-seen order.
        for (String part : s.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static int collectPermission(Context context) {
        int hash;
        if (context != null) {
            // With no context, the hash starts from a fixed constant and skips the second mixing
            // step, so the result is that constant rotated left by 3.
            String text = context.getString(2131690603);
            int offset = text.length() + 1423712061;
            hash = text.hashCode() ^ offset;
        } else {
            hash = -508263133;
        }
        if (context != null) {
            String resourceEntryName = context.getResources().getResourceEntryName(2131166124);
            hash = Integer.rotateLeft(hash, 5) ^ resourceEntryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static int[] collectPreview(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < 4; index++) {
            // Returns seed, seed+8, seed+16 and seed+24. For seed 1 that is 1, 9, 17 and 25.
            values[index] = index * 8 + seed;
        }
        return values;
    }

    public static Map<String, Integer> compressLocation(String s, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop body is empty because TimingLogger.stepEntry fills the map and returns the next
        // index. A negative count runs no iterations.
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.stepEntry(index, 19,
                map,
                TimingLogger.fillKey(s, new StringBuilder(),
                index), index, 1)) {}
        return map;
    }

    // Applies the given number of xorshift steps to the state
    public static long downloadAttachment(long state, int count) {
        for (int index = 0; index < Math.max(0, count); index++) {
            // Uses shifts of 13, 7 (unsigned) and 17. A zero state stays zero, and a count of zero
            // or less returns the state unchanged.
            long shiftedLeft = state ^ state << 13;
            long shiftedRight = shiftedLeft ^ shiftedLeft >>> 7;
            state = shiftedRight ^ shiftedRight << 17;
        }
        return state;
    }

    public static Bundle refreshAsset(Context context) {
        Bundle bundle = new Bundle();
        // The keys come from StringDecoder. If two keys are equal, the later put replaces the
        // earlier value.
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2130772042);
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131166968);
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131690931);
        int value = -733479594;
        // With no context, the last entry gets the fixed fallback. Otherwise its value mixes the
        // bundle built so far with a string resource through TimingLogger.
        if (context != null) {
            String string = context.getString(2131690931);
            value = 0xd447fd56 ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, bundle,
                    string);
        }
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), value);
        return bundle;
    }

    public static byte[] transformShipment(byte[] bytes) {
        int index = 0;
        if (bytes == null) {
            return new byte[0];
        }
        // Works on a copy. XOR with 0x3e undoes itself, so two passes restore the input.
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        for (; index < copy.length; index++) {
            copy[index] ^= 0x3e;
        }
        return copy;
    }

    public static boolean writeCamera(long value) {
        // Returns true exactly when the low three bits of value are 100. For example, 4 XORs to
        // 0x17a60, which is divisible by 8.
        return (value ^ 0x17a64L) % 8L == 0L;
    }

    public String describe() {
        // Returns only the decoded text and ignores both marker and revision.
        return StringDecoder.decodeText(new byte[]{},
                new byte[]{});
    }
}
