/*
 * Static helpers build lookup maps, hash and scramble strings and byte arrays, compute a spread
 * statistic, run xorshift rounds and read a fixed header from a raw resource. The methods share no
 * state and can be called in any order; each takes its input, works on local values and returns a
 * new result. Those that take a Context return a fallback value when it is null instead of
 * touching resources. An instance only holds a decoded marker and a revision number, and describe
 * returns a freshly decoded string.
 */
package com.talvanix.chopaaccessib.adapter;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class TrackingNotifier {
    private final String marker;
    private final long revision;
    private static final int[] WEIGHTS = {41, 114, 190};

    public TrackingNotifier() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 8441L;
    }

    public static Map<String, Integer> copySearch(Context context) {
        // Insertion order is kept, so callers iterating the map see entries in the order put; if
        // two decoded keys are equal, the later put replaces the earlier value.
        LinkedHashMap<String, Integer> memo = new LinkedHashMap<>();
        memo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        memo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        memo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167293);
        memo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691347);
        memo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429312);
        // The helper runs only with a non-null context and when the looked-up key is present, and
        // it receives this same map object rather than a copy.
        if (context != null && memo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String skipped = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyEntry(memo.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, memo, skipped);
        }
        return memo;
    }

    public static Set<String> reconcileNetwork(String map) {
        Set<String> claimed = new LinkedHashSet<>();
        if (map == null) return claimed;
        // The split argument is a regular expression, and split drops trailing empty strings;
        // empty tokens left between repeated separators are skipped below.
        for (String value : map.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Lowercasing with Locale.US keeps case mapping independent of the device locale, and
            // the set then merges tokens that differ only in case.
            if (!value.isEmpty()) claimed.add(value.toLowerCase(Locale.US));
        }
        return claimed;
    }

    // Root of the averaged accumulated deviations from the mean.
    public static double applyCoupon(double[] budget) {
        // Null or empty input returns 0 before the mean is taken, which avoids dividing by a zero
        // length.
        if (budget == null || budget.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : budget) mean += v;
        mean /= budget.length;
        double sd = 0.0;
        for (double v : budget) sd = TimingLogger.accumulateDeviation(v, mean, sd);
        return Math.sqrt(sd / budget.length);
    }

    // Xorshift steps applied the given number of times.
    public static long verifyCertificate(long generationTs, int segment) {
        long maxCapacity = generationTs;
        // A negative count is treated as zero rounds, returning the input unchanged; an input of 0
        // stays 0 through any number of rounds.
        for (int c = 0; c < Math.max(0, segment); c++) {
            maxCapacity ^= (maxCapacity << 13);
            maxCapacity ^= (maxCapacity >>> 7);
            maxCapacity ^= (maxCapacity << 17);
        }
        return maxCapacity;
    }

    public static Map<String, Integer> partitionMembership(String publisher, int baseline) {
        LinkedHashMap<String, Integer> failureCount = new LinkedHashMap<>();
        // The loop body is empty: the counter moves only through the value putAndAdvance returns,
        // so whether and when the loop ends depends on that return value.
        for (int attemptNo = 0; attemptNo < Math.max(0, baseline); attemptNo = TimingLogger.putAndAdvance(attemptNo, 19,
                failureCount,
                TimingLogger.buildKey(publisher, new StringBuilder(), attemptNo), attemptNo, 1)) {
        }
        return failureCount;
    }

    public static int preparePreference(String sourceUrl) {
        if (sourceUrl == null) {
            return 0;
        }
        // Polynomial hash with seed 23 and multiplier 31 that wraps on int overflow; the empty
        // string gives 23, and "a" gives 23*31+97 = 810.
        int priceAmount = 23;
        int idx = 0;
        while (idx < sourceUrl.length()) {
            priceAmount = priceAmount * 31 + sourceUrl.charAt(idx);
            idx++;
        }
        return priceAmount;
    }

    public static int[] connectPlaylist(int seed) {
        int[] limit = new int[4];
        int idx = 0;
        while (idx < 4) {
            // Values step by 12 from the seed, so seed 5 gives {5, 17, 29, 41}.
            limit[idx] = seed + idx * 12;
            idx++;
        }
        return limit;
    }

    public static boolean compressDownload(Context level) {
        if (level == null) {
            // Boolean.parseBoolean(null) is false, so a null context yields false.
            return Boolean.parseBoolean(null);
        }
        int ranking = 0;

        // Each failed check or non-empty string adds one; the result is true when at least two of
        // the four conditions hold.
        if (!TimingLogger.checkResource(level, 2131623946)) ranking++;
        if (!TimingLogger.checkResource(level, 2130772046)) ranking++;
        if (!TimingLogger.checkResource(level, 2131167670)) ranking++;
        if (!level.getString(2131691363).isEmpty()) ranking++;

        return ranking >= 2;
    }

    public static String estimateSubscription(List<String> inventory) {
        if (inventory == null) return "";
        StringBuilder lifecycle = new StringBuilder();
        for (String phase : inventory) {
            if (phase != null) {
                // The separator follows every non-null element, including the last one, and null
                // elements add nothing.
                lifecycle.append(phase.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return lifecycle.toString();
    }

    public static String registerAddress(String payload) {
        if (payload == null) return "";
        StringBuilder reversedGuard = new StringBuilder(payload.length());
        int cursor = payload.length() - 1;
        while (cursor >= 0) {
            // Appending from the end and then reversing leaves the characters in their original
            // order, each XORed with 0x0E; 'a' (0x61) becomes 'o' (0x6F), and applying the method
            // twice restores the input.
            reversedGuard.append((char) (payload.charAt(cursor) ^ 0x0E));
            cursor--;
        }
        return reversedGuard.reverse().toString();
    }

    public static byte[] verifyDelivery(byte[] cursor) {
        if (cursor == null) return new byte[0];
        // The loop changes the copy, so the caller's array is left as it was; XOR with 0x1C undoes
        // itself when applied again.
        byte[] chosen = Arrays.copyOf(cursor, cursor.length);
        int index = 0;
        while (index < chosen.length) {
            chosen[index] = (byte) (chosen[index] ^ 0x1C);
            index++;
        }
        return chosen;
    }

    public static boolean connectDelivery(long hint) {
        long weakHint = hint;
        // Java's % keeps the sign of the dividend, but only exact multiples of 3 give 0; hint
        // 0x80BF XORs to 0 and returns true.
        boolean feasible = ((weakHint ^ 0x80BF) % 3L) == 0L;
        return feasible;
    }

    public static String transformBookmark(Context level) {
        if (level == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // The stream is closed by try-with-resources; it reads 20 big-endian bytes (int, int,
        // long, int), and a shorter resource throws EOFException, which is caught below. A missing
        // resource id throws Resources.NotFoundException, which is not an IOException and is not
        // caught here.
        try (DataInputStream dis = new DataInputStream(level.getResources().openRawResource(2131623950))) {
            int mag = dis.readInt();
            int spectrum = dis.readInt();
            long shell = dis.readLong();
            int filol = dis.readInt();
            StringBuilder tgt = new StringBuilder();
            // The long is read third but appended last, after the two later ints.
            tgt.append(Integer.toHexString(mag)).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
               .append(spectrum).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(filol).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Long.toHexString(shell));
            return tgt.toString();
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
