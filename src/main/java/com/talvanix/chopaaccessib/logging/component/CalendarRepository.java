/*
 * Offers static helpers that mask bytes, hash strings and resources, build step sequences and join
 * lines, mostly mirroring BookmarkNotifier with different constants. Context-based methods read
 * raw data, strings or resource names. When the context is null they fall back to a fixed constant
 * or an empty string. Map building and resource-name joining go through TimingLogger, and
 * separators come from StringDecoder.decode. No method touches shared mutable state, so call order
 * does not matter.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CalendarRepository {
    private static final int[] SEED_VALUES = {62, 124, 209};

    private final String marker;
    private final long revision;

    public CalendarRepository() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 38589;
    }

    /**
     * Copies the input and XORs each byte with 0x52, so two calls round-trip, e.g. 0x41 becomes
     * 0x13; null gives an empty array.
     */
    public static byte[] processDocument(byte[] source) {
        if (source == null) {
            return new byte[0];
        }

        byte[] copy = Arrays.copyOf(source, source.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x52);
        }
        return copy;
    }

    public static boolean storeUpload(long value) {
        // True when value XOR 0xE81C is divisible by 6, e.g. value 0xE81C itself.
        return ((value ^ 0xE81CL) % 6) == 0;
    }

    public static Map<String, Integer> syncArchive(String seed, int size) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // A negative size counts as 0; the loop ends only once stepEntries returns an index at or
        // past n.
        int n = Math.max(0, size);
        int i = 0;

        // The helper fills the map and returns the next index.
        while (i < n) {
            i = TimingLogger.stepEntries(i, 0x0F, map, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1);
        }

        return map;
    }

    // Applies the xorshift step the given number of times.
    public static long evaluateReceipt(long value, int rounds) {
        // Non-positive rounds return value unchanged.
        long result = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            long mix = result ^ (result << 13);
            long shifted = mix ^ (mix >>> 7);
            result = shifted ^ (shifted << 17);
        }
        return result;
    }

    /**
     * Four values stepping by 5, e.g. 7 gives {7, 12, 17, 22}.
     */
    public static int[] observeAsset(int seed) {
        int[] data = new int[4];
        for (int i = 0; i < data.length; i++) {
            data[i] = seed + (i * 5);
        }
        return data;
    }

    public static int processDelivery(Context context) {
        if (context == null) {
            // A null context returns the seed without the mixing rounds below.
            return 0x1E5;
        }

        Resources res = context.getResources();
        int h = 0x1E5;

        try (InputStream in = res.openRawResource(2131623949)) {
            byte[] chunk = new byte[256];
            int n;

            while ((n = in.read(chunk)) != -1) {
                for (int i = 0; i < n; i++) {
                    // Masking with 0xFF makes bytes above 127 count as 128..255 instead of
                    // negatives.
                    h = (h * 33) ^ (chunk[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // An IOException while reading or closing keeps whatever was hashed so far and flips
            // fixed bits, so the method still returns a value.
            h ^= 0x7f0e000d;
        }

        // Three rotate-and-XOR rounds run on both the success and the failure path.
        h = Integer.rotateLeft(h, 3) ^ 0x7f01004e;
        h = Integer.rotateLeft(h, 5) ^ 0x7f0703ad;
        h = Integer.rotateLeft(h, 7) ^ 0x7f0f042a;

        return h;
    }

    public static String selectClipboard(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        // Same package/type/entry join as BookmarkNotifier.serializeDocument, for a different
        // resource id.
        String pkg = resources.getResourcePackageName(2131429557);
        String type = resources.getResourceTypeName(2131429557);
        String entry = resources.getResourceEntryName(2131429557);

        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendAndFinish(new byte[]{}, new byte[]{}, sb, entry);
    }

    public static String bindBackup(List<String> lines) {
        if (lines == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String s : lines) {
            if (s != null) {
                // Each non-null line is trimmed and followed by the decoded separator, including
                // the last.
                sb.append(s.trim()).append(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            }
        }
        return sb.toString();
    }

    public static int processStatus(String src) {
        if (src == null) {
            return 0;
        }

        // Seeded with 20, so "" gives 20 and "a" gives 20*31+97 = 717.
        int h = 20;
        for (int i = 0, n = src.length(); i < n; i++) {
            h = 31 * h + src.charAt(i);
        }
        return h;
    }

    public static int dispatchTracking(Context context) {
        int mix = 0;

        // A non-null context mixes the string's length and hashCode with a fixed constant, and a
        // null one uses another constant. Only a non-null context then rotates by 5 and XORs in
        // the entry-name length, and both paths get the final 3-bit rotate.
        if (context != null) {
            String label = context.getString(2131691366);
            mix = (1422277164 + label.length()) ^ label.hashCode();
        } else {
            mix = -508309420;
        }

        if (context != null) {
            Resources res = context.getResources();
            String hint = res.getResourceEntryName(2131166504);
            mix = Integer.rotateLeft(mix, 5) ^ hint.length();
        }

        return Integer.rotateLeft(mix, 3);
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
