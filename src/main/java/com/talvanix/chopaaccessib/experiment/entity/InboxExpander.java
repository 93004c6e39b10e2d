/*
 * Gathers static helpers that turn numbers, strings, byte arrays and Android resources into
 * derived values: xorshift and branch-driven int scrambles, seeded polynomial string hashes,
 * per-character and per-byte XOR masks, lowercase token sets, small XOR grids, and hashes or name
 * strings built from resource lookups. None of the static methods reads or writes a field of this
 * class, so they can be called in any order. Several of the resource helpers pass partial results
 * to TimingLogger and StringDecoder. With a null Context they return a fixed value or an empty
 * result.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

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

public final class InboxExpander {
    private static final int[] STATE_TABLE = {15, 98, 113};
    /**
     * Decoded once per instance at construction; describe() decodes again rather than reading this
     * field.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 49794L;

    // xorshift step repeated for the given number of rounds
    public static long allocateCatalog(long seed, int rounds) {
        int idx = 0;
        // A negative rounds count is clamped to zero, so seed comes back unchanged; a seed of 0
        // also stays 0, because shifting and XORing zero always gives zero.
        while (idx < Math.max(0, rounds)) {
            long sample = seed;
            // The shifts run 13 left, 7 unsigned right, then 17 left on the 64-bit value; changing
            // their order or signedness gives a different sequence.
            sample ^= sample << 13;
            sample ^= sample >>> 7;
            sample ^= sample << 17;
            seed = sample;
            idx++;
        }
        return seed;
    }

    public static int allocateShipment(Context context) {
        int accumulator;
        // With a Context, the start value mixes the label's String.hashCode with its length plus a
        // constant, and int overflow wraps; without one, a fixed constant is used and only the
        // final rotate by 3 applies.
        if (context != null) {
            String label = context.getString(R.string.title_shed_message_footnote);
            accumulator = label.hashCode() ^ (label.length() + 1422873945);
        } else {
            accumulator = -508290169;
        }
        if (context != null) {
            Resources resources = context.getResources();
            String identifier = resources.getResourceEntryName(R.drawable.oqua);
            // Rotating by 5 moves the label-derived bits before the entry name's length is XORed
            // into the low bits.
            accumulator = Integer.rotateLeft(accumulator, 5) ^ identifier.length();
        }
        accumulator = Integer.rotateLeft(accumulator, 3);
        return accumulator;
    }

    public static int archiveBookmark(String token) {
        // Null returns 0, which differs from an empty string, since that returns the seed 70.
        if (token == null) {
            return 0;
        }
        int digest = 70;
        int offset = 0;
        // This is the String.hashCode recurrence seeded with 70 instead of 0: "ab" gives 70*31+97
        // = 2267, then 2267*31+98 = 70375, and overflow wraps silently.
        while (offset < token.length()) {
            digest = digest * 31 + token.charAt(offset);
            offset++;
        }
        return digest;
    }

    public static Set<String> archiveInbox(String payload) {
        Set<String> bucket = new LinkedHashSet<>();
        // Null gives an empty mutable set, never null.
        if (payload == null) {
            return bucket;
        }
        // split treats its argument as a regular expression and drops trailing empty strings; the
        // isEmpty check removes any leading or inner ones.
        String[] chunks = payload.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String chunk : chunks) {
            if (!chunk.isEmpty()) {
                // Lowercasing with Locale.US makes "Tag" and "tag" one entry, and the
                // LinkedHashSet keeps first-seen order.
                bucket.add(chunk.toLowerCase(Locale.US));
            }
        }
        return bucket;
    }

    public static Bundle checkSession(Context context) {
        Bundle bundle = new Bundle();
        // The four fixed ints are written before hashBundleValue runs, so the helper sees them in
        // the bundle.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xg0wgc);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.welcome);
        // counter starts as a constant and changes only when a Context lets the welcome string and
        // the bundle be hashed; with null it is stored unchanged.
        int counter = 0xd3fb352c;
        if (context != null) {
            String farewell = context.getString(R.string.welcome);
            counter ^= TimingLogger.hashBundleValue(new byte[]{}, new byte[]{}, bundle, farewell);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), counter);
        return bundle;
    }

    public static String collectFeed(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // All three lookups use the same id, so the result joins its package, type and entry names
        // in that order through the TimingLogger builder helpers.
        String pkg = resources.getResourcePackageName(2131428935);
        String kind = resources.getResourceTypeName(2131428935);
        String name = resources.getResourceEntryName(2131428935);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, kind);
        return TimingLogger.appendFinalSegment(new byte[]{}, new byte[]{}, builder, name);
    }

    public static int copyImport(int signal, int span) {
        int remaining = 0;
        // Each step, the low two bits of the current signal pick one of four updates, so later
        // steps depend on earlier results; a span at or below zero returns signal unchanged.
        while (remaining < Math.max(0, span)) {
            int branch = signal & 3;
            if (branch == 0) {
                // For example, with signal 4 and span 1, branch 0 gives (4 << 1) ^ 0x42 = 8 ^ 66 =
                // 74.
                signal = (signal << 1) ^ 0x42;
            } else if (branch == 1) {
                signal = (signal >>> 1) + remaining;
            } else if (branch == 2) {
                signal = Integer.rotateLeft(signal, 3);
            } else {
                signal ^= remaining * 66;
            }
            remaining++;
        }
        return signal;
    }

    public static int[] copyTask(int offset) {
        int[] snapshot = new int[4];
        for (int i = 0; i < snapshot.length; i++) {
            // The result always has four values spaced by 3: offset 10 gives {10, 13, 16, 19}, and
            // int overflow wraps.
            snapshot[i] = offset + i * 3;
        }
        return snapshot;
    }

    public static int[][] decompressDownload(int width, int height) {
        // Both sides are clamped to 0..32, so negative sizes give an empty array and at most 32x32
        // cells are built.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] bucket = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int col = 0; col < safeWidth; col++) {
                // Row 1, col 2 gives 24 ^ 26 = 2, and row 0, col 0 gives 24.
                bucket[row][col] = (row * 24) ^ (col + 24);
            }
        }
        return bucket;
    }

    public static Set<String> decryptProfile(String token) {
        Set<String> bucket = new LinkedHashSet<>();
        if (token == null) {
            return bucket;
        }
        // These are the same split, lowercase and de-duplicate steps as archiveInbox.
        String[] chunks = token.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String chunk : chunks) {
            if (!chunk.isEmpty()) {
                bucket.add(chunk.toLowerCase(Locale.US));
            }
        }
        return bucket;
    }

    public static String dispatchDocument(List<String> entries) {
        if (entries == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String entry : entries) {
            if (entry != null) {
                builder.append(entry.trim());
                // A separator follows every non-null entry, including the last one; entries that
                // are blank after trimming still get one.
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static String dispatchFeedback(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // The raw resource's type name starts the builder; the two appendResourceInfo calls then
        // add details for that id and a second numeric id, and the last helper appends a string
        // resource and returns the text.
        builder.append(resources.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, builder, resources, R.raw.oq);
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, builder, resources, 2131167173);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context,
                R.string.sensordata_newappcrash_report_site_error_url);
    }

    public static boolean filterPlaylist(long witness) {
        // Java's % keeps the sign of the dividend, so negative multiples of 10 still give 0 and
        // pass: witness 12784 (0x31F0) becomes 0 and returns true, while 12785 becomes 1 and
        // returns false.
        return ((witness ^ 0x31F0L) % 10L == 0L);
    }

    public static String foldDatabase(String payload) {
        if (payload == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(payload.length());
        int cursor = payload.length() - 1;
        // The walk runs from last char to first, then reverse() restores the order, so each char
        // ends up XORed with 0x12 in place: 'a' (0x61) becomes 's' (0x73), and a second call
        // restores the input.
        while (cursor >= 0) {
            builder.append((char) (payload.charAt(cursor) ^ 0x12));
            cursor--;
        }
        return builder.reverse().toString();
    }

    // population standard deviation of the series
    public static double formatAsset(double[] series) {
        // Null or empty input returns 0.0 instead of dividing by zero.
        if (series == null || series.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double value : series) {
            mean += value;
        }
        // The mean is fixed before the second pass, which gives each value, the mean and the
        // running total to TimingLogger.
        mean /= series.length;
        double variance = 0.0;
        for (double value : series) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        // Dividing by n rather than n - 1 is what makes this the population figure.
        return Math.sqrt(variance / series.length);
    }

    public static String inspectShortcut(String payload) {
        if (payload == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(payload.length());
        int cursor = payload.length() - 1;
        while (cursor >= 0) {
            // This is the same walk as foldDatabase but with mask 0x13, so 'a' (0x61) becomes 'r'
            // (0x72).
            builder.append((char) (payload.charAt(cursor) ^ 0x13));
            cursor--;
        }
        return builder.reverse().toString();
    }

    public static long loadTheme(long seed, int rounds) {
        int current = 0;
        // This is the same xorshift as allocateCatalog, so equal seed and rounds give equal
        // results.
        while (current < Math.max(0, rounds)) {
            long pivot = seed;
            pivot ^= pivot << 13;
            pivot ^= pivot >>> 7;
            pivot ^= pivot << 17;
            seed = pivot;
            current++;
        }
        return seed;
    }

    public static int mapIdentity(Context context) {
        if (context == null) {
            // A null Context returns 174 without any mixing rounds.
            return 174;
        }
        Resources resources = context.getResources();
        int accumulator = 174;
        // try-with-resources closes the stream whether the reads finish or throw.
        try (InputStream stream = resources.openRawResource(R.raw.raw_source1)) {
            byte[] bufferBytes = new byte[256];
            int read;
            while ((read = stream.read(bufferBytes)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Multiplication binds tighter than XOR, so this is (accumulator * 33) ^ byte;
                    // the & 0xFF stops negative bytes from sign-extending.
                    accumulator = (bufferBytes[i] & 0xFF) ^ accumulator * 33;
                }
            }
        } catch (IOException e) {
            // On a read failure the partial hash is kept and XORed with a constant, and the
            // exception does not propagate.
            accumulator ^= 0x7f0e0011;
        }
        // These three rotate-and-XOR rounds run on both the success and the failure path.
        accumulator = Integer.rotateLeft(accumulator, 3) ^ 0x7f010048;
        accumulator = Integer.rotateLeft(accumulator, 5) ^ 0x7f070463;
        accumulator = Integer.rotateLeft(accumulator, 7) ^ 0x7f0f024d;
        return accumulator;
    }

    public static Map<String, Integer> publishEvent(String seed, int limit) {
        LinkedHashMap<String, Integer> lookup = new LinkedHashMap<>();
        int current = 0;
        // current is replaced by whatever putIndexedEntry returns, so the loop ends only when that
        // value reaches limit; a limit at or below zero yields an empty, insertion-ordered map.
        while (current < Math.max(0, limit)) {
            current = TimingLogger.putIndexedEntry(current, 3, lookup,
                    TimingLogger.buildIndexedKey(seed, new StringBuilder(), current), current, 1);
        }
        return lookup;
    }

    public static byte[] syncBookmark(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // The method works on a copy, leaving the caller's array untouched; XOR with 0x21 is its
        // own inverse, so a second call restores the bytes.
        byte[] buffer = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] ^= (byte) 0x21;
        }
        return buffer;
    }


    /**
     * This decodes on every call and does not return marker.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
