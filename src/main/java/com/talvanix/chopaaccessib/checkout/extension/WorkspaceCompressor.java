/*
 * Static helpers that turn numbers, strings, byte arrays and Android resources into derived
 * values, with no state kept between calls. Inputs pass through XOR masks, a 31-based string hash,
 * xorshift rounds and a multiply-by-33 byte hash, and several methods read resources by fixed ids
 * from the given Context. The keyed map and the resource-name label are built through
 * TimingLogger, and text constants come from StringDecoder. Methods taking a Context, List, byte
 * array or name string return a fixed default when given null, so no call order is needed.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class WorkspaceCompressor {
    private static final int[] WEIGHTS = new int[]{38, 97, 127};
    private final long revision = 87495L;
    private final String marker = StringDecoder.decodeText(new byte[]{}, new byte[]{});

    /**
     * True when the input XOR the mask is a multiple of ten; for example 0x8DC6 (36294) gives 0
     * and passes, while 36295 gives 1 and fails. Negative results still pass on a zero remainder,
     * since Java's % keeps the sign.
     */
    public static boolean copyFeed(long input) {
        long mask = 0x8DC6L;
        return ( input ^ mask ) % 10 == 0L;
    }

    /**
     * Polynomial hash seeded with 39 and multiplied by 31 per char, wrapping on int overflow; "a"
     * gives 39*31+97 = 1306, "" gives 39 and null gives 0.
     */
    public static int extractApp(String name) {
        if (name == null) {
            return 0;
        }
        int value = 39;
        for (int i = 0; i < name.length(); i++) {
            value = value * 31 + name.charAt(i);
        }
        return value;
    }

    /**
     * XORs every byte of a copy with 0x66, leaving the caller's array unchanged; applying it twice
     * returns the original bytes.
     */
    public static byte[] inspectLink(byte[] value) {
        if (value == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(value, value.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x66);
        }
        return copy;
    }

    /**
     * With a null context the seed is only rotated; otherwise a string resource and a resource
     * entry name are folded in, and Resources.NotFoundException escapes if either id is missing.
     */
    public static int extractDatabase(Context context) {
        int registry = -508125006;
        if (context != null) {
            String resourceName = context.getString(2131691043);
            registry = (1427993998 + resourceName.length()) ^ resourceName.hashCode();
        }
        if (context != null) {
            Resources resources = context.getResources();
            String resourceName = resources.getResourceEntryName(2131166895);
            registry = Integer.rotateLeft(registry, 5) ^ resourceName.length();
        }
        return Integer.rotateLeft(registry, 3);
    }

    /**
     * Runs xorshift rounds (shifts 13, 7, 17); a negative or zero step count returns the input
     * unchanged, and an input of 0 stays 0 for any count.
     */
    public static long dispatchCoupon(long input, int steps) {
        long value = input;
        int total = Math.max(0, steps);
        for (int level = 0; level < total; level++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static Map<String, Integer> rebuildFulfillment(String source, int size) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        int limit = Math.max(0, size);
        int i = 0;
        // The loop ends only once the index returned by TimingLogger.putAndStep reaches the limit;
        // a negative size gives an empty map.
        while (i < limit) {
            i = TimingLogger.putAndStep(i, 11, result, TimingLogger.buildIndexedKey(source, new StringBuilder(), i), i, 1);
        }
        return result;
    }

    /**
     * Four values spaced by 12 from the seed, so seed 5 gives {5, 17, 29, 41}; large seeds wrap on
     * overflow.
     */
    public static int[] selectPayment(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 12;
        }
        return values;
    }

    /**
     * Null context returns 150 without the final mixing, which differs from the value a present
     * context produces.
     */
    public static int enqueueDatabase(Context context) {
        if (context == null) {
            return 150;
        }
        Resources resources = context.getResources();
        int hash = 150;
        try (InputStream stream = resources.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            int read;
            // Only the first read bytes of the buffer are hashed, since the last chunk may not
            // fill all 256.
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Operator precedence makes this byte ^ (hash * 33): starting at 150, a byte
                    // of 1 gives 4950 ^ 1 = 4951.
                    hash = buffer[i] & 0xFF ^ hash * 33;
                }
            }
        } catch (IOException ignored) {
            // A read or close failure keeps the partial hash and marks it with this XOR; a missing
            // resource throws Resources.NotFoundException instead, which is not caught here.
            hash ^= 0x7f0e0009;
        }
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7f01004b;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7f070476;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7f0f012b;
        return hash;
    }

    /**
     * Joins the package, type and entry names of a single resource id through TimingLogger.
     */
    public static String restoreWorkspace(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429249);
        String typeName = resources.getResourceTypeName(2131429249);
        String entryName = resources.getResourceEntryName(2131429249);
        StringBuilder label = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, label, typeName);
        return TimingLogger.appendLastPart(new byte[]{}, new byte[]{}, label, entryName);
    }

    public static String resolvePreference(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder output = new StringBuilder();
        Iterator<String> iterator = values.iterator();
        while (iterator.hasNext()) {
            String value = iterator.next();
            if (value == null) {
                continue;
            }
            // Null elements are skipped, others are trimmed, and the decoded separator follows
            // every kept value, including the last.
            output.append(value.trim());
            output.append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        }
        return output.toString();
    }

    public String describe() {
        return StringDecoder.decodeText(new byte[]{}, new byte[]{});
    }

}
