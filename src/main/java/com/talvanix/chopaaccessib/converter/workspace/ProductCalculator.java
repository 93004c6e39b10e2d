/*
 * Groups unrelated static helpers that share no mutable state. Some read Android resources through
 * a Context and fold them into ints, strings or a Bundle, and others do plain arithmetic on ints,
 * longs, arrays and strings. Several hand their work to PerfLogger and StringDecoder and return
 * those results as they are. The methods can be called in any order, and most of them return a
 * fixed fallback when given a null argument.
 */
package com.talvanix.chopaaccessib.converter.workspace;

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

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class ProductCalculator {

    private static final int[] DEFAULT_VALUES = { 57, 109, 208 };
    private final long revision = 95611L;
    /**
     * Computed once for each instance when it is constructed.
     */
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Fills a new Bundle with four fixed int entries and then a fifth, computed entry.
     */
    public static Bundle groupMessage(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            2131623950);
            bundle.putInt(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            2130772046);
            bundle.putInt(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            2131166979);
            bundle.putInt(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            2131689845);
            // Fallback hash, so the bundle still gets all five entries when no Context is given.
            int descHash = -740121891;
            if (context != null) {
                // Reads the same string resource whose id was stored in the fourth entry above.
                String descStr = context.getString(2131689845);
                // The bundle already holds the four fixed entries at this point, so those puts
                // must stay ahead of this call.
                int enc = PerfLogger.computeHash(new byte[] {},
                                                 new byte[] {},
                                                 bundle,
                                                 descStr);
                descHash = 0xd3e2a2dd ^ enc;
            }
            bundle.putInt(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                descHash);
            return bundle;
        }

        // Standard deviation of the values; 0.0 for null or empty input.
        public static double aggregateApp(double[] values) {
        // Guards the division below, which would otherwise produce NaN for a zero length.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double value : values) {
            total += value;
        }
        double average = total / values.length;
        double accumulator = 0.0;
        for (double value : values) {
            accumulator = PerfLogger.accumulateSquaredDiff(value, average, accumulator);
        }
        // Divides by the count n, not n - 1.
        return Math.sqrt(accumulator / values.length);
        }



        /**
         * Returns four values spaced by 2, so seed 10 gives {10, 12, 14, 16}. Large seeds wrap on
         * int overflow.
         */
        public static int[] composeShipment(int seed) {
        int[] random = new int[4];
        for (int i = 0; i < random.length; i++) {
            random[i] = seed + i * 2;
        }
        return random;
        }

        /**
         * Same pattern with a step of 4, so seed 1 gives {1, 5, 9, 13}.
         */
        public static int[] prepareImage(int seed) {
        int[] outPlain = new int[4];
        for (int i = 0; i < outPlain.length; i++) {
            outPlain[i] = seed + i * 4;
        }
        return outPlain;
        }

        public static int convertCollection(int data, int rounds) {
        int result = data;
        // A negative round count is clamped to zero, so data comes back unchanged.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            // The low two bits of the current value choose this round's step. For data 4 with 2
            // rounds, round 0 has bits 0, giving (8) ^ 0x29 = 33. Round 1 has bits 1, giving (33
            // >>> 1) + 1 = 17.
            switch (result & 0x03) {
                case 0:
                    result = (result << 1) ^ 0x29;
                    break;
                case 1:
                    // The unsigned shift keeps negative values from staying negative through sign
                    // fill.
                    result = (result >>> 1) + round;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= round * 41;
                    break;
            }
        }
        return result;
        }

        // Applies the xorshift step the given number of times.
        public static long encryptConsent(long seed, int rounds) {
        long value = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            // Uses shifts 13, 7 and 17. A seed of 0 stays 0 for any number of rounds.
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
        }

        public static Set<String> validateFulfillment(String content) {
        Set<String> result = new LinkedHashSet<>();
        if (content == null) {
            return result;
        }
        // String.split treats the decoded delimiter as a regular expression.
        for (String token : content.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!token.isEmpty()) {
                // Locale.US keeps lowercasing independent of the device locale. The linked set
                // drops later duplicates, so "A b a" keeps only "a" and "b", in first-seen order.
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
        }

        public static boolean compressOrder(long candidate) {
        // Java's % keeps the sign of the dividend, so only an exact zero remainder passes. For
        // example, 0x16773 itself gives 0 and returns true.
        return ((candidate ^ 0x16773L) % 5L) == 0L;
        }

        public static Map<String, Integer> selectCoupon(String key, int seed) {
        Map<String, Integer> map = new LinkedHashMap<>();
        int i = 0;
        // The loop ends only once advance returns an index at or above seed. A zero or negative
        // seed yields an empty map.
        while (i < Math.max(0, seed)) {
            String keyPart = PerfLogger.buildKey(key, new StringBuilder(), i);
            i = PerfLogger.advance(i, 5, map, keyPart, i, 1);
        }
        return map;
        }

        public static int[][] aggregatePreference(int w, int h) {
        // Each dimension is clamped to 0..32, and rows are indexed by height first.
        int width = Math.max(0, Math.min(32, w));
        int height = Math.max(0, Math.min(32, h));
        int[][] result = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // For example, y=0, x=1 gives 0 ^ 25 = 25, and y=1, x=0 gives 24 ^ 24 = 0.
                result[y][x] = (y * 24) ^ (x + 24);
            }
        }
        return result;
        }

        public static String resolveWorkspace(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (item != null) {
                builder.append(item.trim());
                // The separator is appended after every kept item, including the last one. Null
                // items add neither text nor a separator.
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
        }

        public static String storeActivity(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        // Splits one resource id into its package, type and entry names. Resources throws
        // NotFoundException if the id does not exist.
        String pkg = res.getResourcePackageName(2131428258);
        String type = res.getResourceTypeName(2131428258);
        String name = res.getResourceEntryName(2131428258);
        StringBuilder sb = PerfLogger.newBuilder(pkg);
        PerfLogger.appendPart(
            new byte[] {},
            new byte[] {},
            sb,
            type);
        return PerfLogger.appendEntry(
            new byte[] {},
            new byte[] {},
            sb,
            name);
        }

        public static int processMetadata(Context context) {
        int reference = -508265277;
        if (context != null) {
            String value = context.getString(2131689664);
            // Mixes the string's hash with its length offset by a constant.
            reference = value.hashCode() ^ (value.length() + 1423645597);
        }
        if (context != null) {
            int drawableId = R.drawable.xgbyhn;
            String resName = context.getResources().getResourceEntryName(drawableId);
            reference = Integer.rotateLeft(reference, 5) ^ resName.length();
        }
        // This rotation always runs, so a null Context returns the starting constant rotated left
        // by 3.
        reference = Integer.rotateLeft(reference, 3);
        return reference;
        }

        public static String estimateNetwork(String locale) {
        if (locale == null) {
            return "";
        }
        StringBuilder normalized = new StringBuilder(locale.length());
        // The loop walks backwards and the builder is reversed afterwards, so characters keep
        // their order and each is XORed with 0x1e. For example, 'a' (0x61) becomes 0x7f, and
        // applying the method twice restores the input.
        for (int i = locale.length() - 1; i >= 0; i--) {
            normalized.append((char) (locale.charAt(i) ^ 0x1e));
        }
        return normalized.reverse().toString();
        }

        public static int groupAuth(String tenant) {
        if (tenant == null) {
            return 0;
        }
        // Works like a polynomial string hash but starts at 89. An empty string returns 89, "a"
        // returns 89*31+97 = 2856, and long inputs wrap on overflow.
        int hash = 89;
        for (int i = 0; i < tenant.length(); i++) {
            hash = hash * 31 + tenant.charAt(i);
        }
        return hash;
        }

        // Hashes the raw resource's bytes, then mixes the result with rotations.
        public static int storeVoucher(Context context) {
        int accumulator = 181;
        if (context == null) {
            // A null Context returns 181 before the rotations, whereas a read failure below still
            // goes through them.
            return 181;
        }
        Resources resources = context.getResources();
        int resourceId = 2131623950;
        // try-with-resources closes the stream on both the normal path and the exception path.
        try (InputStream inputStream = resources.openRawResource(resourceId)) {
            byte[] buffer = new byte[256];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < bytesRead; i++) {
                    // Masking with 0xff treats each byte as 0..255 instead of a signed value.
                    accumulator = (accumulator * 33) ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException e) {
            // Bytes read before the failure stay folded into the accumulator.
            accumulator = (accumulator ^ 0x7f0e000e);
        }
        accumulator = (Integer.rotateLeft(accumulator, 3) ^ 0x7f01004b);
        accumulator = (Integer.rotateLeft(accumulator, 5) ^ 0x7f0706a3);
        accumulator = (Integer.rotateLeft(accumulator, 7) ^ 0x7f0f024d);
        return accumulator;
        }

        public static byte[] convertEvent(byte[] source) {
        if (source == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is never modified. XORing each byte with 0x0F is
        // its own inverse, and a null input yields an empty array.
        byte[] neutral = Arrays.copyOf(source, source.length);
        for (int i = 0; i < neutral.length; i++) {
            neutral[i] = (byte) (neutral[i] ^ 0x0F);
        }
        return neutral;
        }

}
