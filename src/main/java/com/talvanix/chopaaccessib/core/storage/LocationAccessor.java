/*
 * Static helpers that turn strings, numbers, arrays and Android resources into derived values:
 * character and byte XOR, xorshift and bucket-driven integer mixing, seeded polynomial string
 * hashes, two-pass reductions over doubles, clamped grid fills, and hashes over resource values
 * and raw resource bytes. The static methods are independent of one another and keep no shared
 * mutable state, so they can be called in any order. Separators, bundle keys and some intermediate
 * steps come from the StringDecoder and PerfLogger helpers. Most methods that take a Context
 * return a fixed fallback value when it is null instead of failing.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class LocationAccessor {
    /**
     * Decoded once per instance, when the object is constructed.
     */
    private final String marker =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 51716L;
    private static final int[] SEED_VALUES =
            new int[]{27, 187, 194};

    public LocationAccessor() {}

    /**
     * XORs every character with 15, so 'A' (65) becomes 'N' (78). The loop walks backward and the
     * final reverse restores the original order. Applying the method twice returns the input, and
     * null gives an empty string.
     */
    public static String catalogDatabase(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(source.length());
        for (int index = source.length() - 1; index >= 0; --index) {
            builder.append((char) (source.charAt(index) ^ 15));
        }
        return builder.reverse().toString();
    }

    /**
     * Runs xorshift rounds with shifts 13, 7 and 17 over 64 bits. Zero or negative rounds return
     * the value unchanged, and a zero value stays zero because every shift of zero is zero.
     */
    public static long convertConfig(long value, int rounds) {
        long state = value;
        int steps = Math.max(0, rounds);
        for (int index = 0; index < steps; ++index) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Stores four integer entries under decoded keys. It then adds a fifth checksum entry, which
     * is computed only after the first four are in the bundle handed to the helper. Without a
     * Context the checksum stays at its fixed default.
     */
    public static Bundle createOffline(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167417);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689977);
        int checksum = -737588536;
        if (context != null) {
            String str = context.getString(2131689977);
            checksum = 0xd4094ac8 ^ PerfLogger.computeBundleSeed(new byte[]{}, new byte[]{},
                    bundle, str);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
        return bundle;
    }

    /**
     * Resolves the drawable's value with reference resolution on. It packs the value type into the
     * upper 32 bits and the data into the lower 32, then XORs in the string's hash when one is
     * present.
     */
    public static long deduplicateWeb(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        context.getResources().getValue(R.drawable.xgwwtu, value, true);
        // The mask keeps negative data from sign-extending over the type bits. For example, type 3
        // with data 0 gives 12884901888.
        long hash = ((long) value.type << 32) ^ ((long) value.data & 4294967295L);
        CharSequence string = value.string;
        if (string != null) {
            hash ^= string.toString().hashCode();
        }
        return hash;
    }

    /**
     * The loop body is empty: all progress comes from the helper's return value. A zero or
     * negative length leaves the map empty.
     */
    public static Map<String, Integer> deliverEvent(String source, int length) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper records the token built for this index and returns the next index.
        for (int index = 0; index < Math.max(0, length);
                index = PerfLogger.recordToken(index, 16, map,
                        PerfLogger.buildToken(source, new StringBuilder(), index), index, 1)) {
        }
        return map;
    }

    /**
     * Because 24190 is even, the XOR leaves the parity unchanged, so this is true exactly for even
     * values.
     */
    public static boolean dispatchMembership(long value) {
        return (value ^ 24190L) % 2L == 0L;
    }

    /**
     * Splits on a decoded separator, which String.split treats as a regular expression, and drops
     * empty fragments. The set keeps first-seen order, and fragments equal after lowercasing
     * collapse into one entry. Null gives an empty set.
     */
    public static Set<String> encodeToken(String value) {
        Set<String> set = new LinkedHashSet<>();
        if (value == null) {
            return set;
        }
        String[] fragments = value.split(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        int index = 0;
        for (int max = fragments.length; index < max; ++index) {
            String part = fragments[index];
            if (!part.isEmpty()) {
                // Locale.US keeps lowercasing independent of the device locale.
                Locale us = Locale.US;
                part = part.toLowerCase(us);
                set.add(part);
            }
        }
        return set;
    }

    /**
     * Returns four values stepping by 12, so an offset of 5 gives [5, 17, 29, 41]. Large offsets
     * wrap on int overflow.
     */
    public static int[] enqueueOrder(int offset) {
        int[] result = new int[4];
        for (int index = 0; index < 4; ++index) {
            result[index] = offset + index * 12;
        }
        return result;
    }

    /**
     * A polynomial hash like String.hashCode but seeded with 22. An empty string gives 22 and "a"
     * gives 22*31+97 = 779, while null gives 0.
     */
    public static int foldDashboard(String value) {
        if (value == null) {
            return 0;
        }
        int length = 22;
        int index = 0;
        for (int lengthValue = value.length(); index < lengthValue; ++index) {
            length = length * 31 + value.charAt(index);
        }
        return length;
    }

    /**
     * Skips null elements and trims the rest. The decoded joiner is appended after every kept
     * element, including the last. A null or empty list gives an empty string.
     */
    public static String formatQueue(List<String> value) {
        if (value == null) {
            return "";
        }
        StringBuilder formatter = new StringBuilder();
        Iterator<String> seedListIterator = value.iterator();
        while (seedListIterator.hasNext()) {
            String current = seedListIterator.next();
            if (current != null) {
                formatter.append(current.trim());
                formatter.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        return formatter.toString();
    }

    /**
     * The first pass computes the mean. The second folds each value and the mean into the
     * accumulator through the helper, and the result is the square root of that total divided by
     * the element count. Null or empty input returns 0.0 before any division by zero.
     */
    public static double formatReport(double[] source) {
        if (source != null && source.length != 0) {
            double accumulator = 0.0D;
            double[] formattedReport =
                    source;
            int accumulatoritem = source.length;
            int index = 0;
            double mean;
            for (mean = 0.0D; index < accumulatoritem; ++index) {
                mean += formattedReport[index];
            }
            mean /= (double) source.length;
            formattedReport = source;
            accumulatoritem = source.length;

            for (index = 0; index < accumulatoritem; ++index) {
                double value = formattedReport[index];
                accumulator = PerfLogger.accumulateSquaredDeviation(value, mean, accumulator);
            }

            return Math.sqrt(accumulator / (double) source.length);
        } else {
            return 0.0D;
        }
    }

    /**
     * Starts with the type name of one resource, appends two resource parts through the helper,
     * and lets the helper finish with a string resource. Null Context gives an empty string.
     */
    public static String mapCache(Context context) {
        if (context == null) {
            return "";
        }
        Resources buildercontext = context.getResources();
        StringBuilder typeName = new StringBuilder();
        typeName.append(buildercontext.getResourceTypeName(2131623946));
        PerfLogger.appendResourceName(new byte[]{},
                new byte[]{}, typeName, buildercontext, 2131623946);
        PerfLogger.appendResourceName(new byte[]{},
                new byte[]{}, typeName, buildercontext, 2131167586);
        return PerfLogger.finishWithString(new byte[]{},
                new byte[]{}, typeName, context, 2131691472);
    }

    /**
     * The same polynomial hash seeded with 70: an empty string gives 70 and "a" gives 2267.
     * Overflow wraps silently.
     */
    public static int processLink(String source) {
        if (source == null) {
            return 0;
        }
        int sourceLength = 70;
        int sourceLengthValue = 0;
        for (final int size = source.length(); sourceLengthValue < size; ++sourceLengthValue) {
            sourceLength = sourceLength * 31 + source.charAt(sourceLengthValue);
        }
        return sourceLength;
    }

    /**
     * Both dimensions are clamped to 0..32, and the array is indexed [row][column] even though
     * columns comes first in the parameters.
     */
    public static int[][] processWeb(int columns, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeColumns = Math.max(0, Math.min(32, columns));
        int[][] buffer = new int[safeRows][safeColumns];
        for (int rowIndex = 0; rowIndex < safeRows; ++rowIndex) {
            for (int columnIndex = 0; columnIndex < safeColumns; ++columnIndex) {
                // Precedence makes this (column + 23) ^ (23 * row). For example, row 0, column 0
                // gives 23, and row 1, column 0 gives 23 ^ 23 = 0.
                buffer[rowIndex][columnIndex] = columnIndex + 23 ^ 23 * rowIndex;
            }
        }
        return buffer;
    }

    /**
     * A null Context returns 275 directly and skips the finishing rotations, unlike an empty
     * resource, which still goes through them.
     */
    public static int readLink(Context context) {
        if (context == null) {
            return 275;
        }
        int curKodeSize = 275;
        Resources kodeResources = context.getResources();
        // Try-with-resources closes the stream. A failure while reading or closing lands in the
        // catch, while a missing resource throws a runtime exception that is not caught here.
        try (InputStream stream = kodeResources.openRawResource(2131623953)) {
            byte[] buffer = new byte[256];
            while (true) {
                int bytesRead = stream.read(buffer);
                if (bytesRead != -1) {
                    for (int index = 0; index < bytesRead; ++index) {
                        // Masking to 0..255 stops negative bytes from sign-extending into the
                        // hash.
                        int KodeSizeKode = buffer[index] & 255;
                        curKodeSize = curKodeSize * 33 ^ KodeSizeKode;
                    }
                } else {
                    break;
                }
            }
        } catch (IOException e) {
            // Keeps the partial hash built so far and marks the failure by XORing in a constant.
            curKodeSize ^= 0x7f0e0011;
        }
        // Fixed rotate-and-XOR finishing rounds spread the low-order bits across the word.
        curKodeSize = Integer.rotateLeft(curKodeSize, 3);
        curKodeSize = Integer.rotateLeft(curKodeSize ^ 0x7f01004e, 5);
        curKodeSize = Integer.rotateLeft(curKodeSize ^ 0x7f0707ff, 7);
        return curKodeSize ^ 0x7f0f06ac;
    }

    /**
     * Same joining as formatQueue: trimmed non-null elements, each followed by the joiner, which
     * here is decoded again on every element.
     */
    public static String rebuildEditor(List<String> value) {
        if (value == null) {
            return "";
        }
        StringBuilder primaryParts = new StringBuilder();
        Iterator<String> secondaryPartsStream = value.iterator();
        while (secondaryPartsStream.hasNext()) {
            String current = secondaryPartsStream.next();
            if (current != null) {
                primaryParts.append(current.trim());
                String safeJoiner =
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                primaryParts.append(safeJoiner);
            }
        }
        return primaryParts.toString();
    }

    /**
     * Seeds from the string resource's hash XOR its length plus a constant, or uses a fixed value
     * when there is no Context. The rotation comes before the XOR with the entry-name length, so
     * swapping them changes the result.
     */
    public static int rebuildLocation(Context context) {
        int routeCount;
        if (context != null) {
            String routeResources = context.getString(2131689893);
            int lengthSeed = routeResources.length() + 1425078541;
            routeCount = routeResources.hashCode() ^ lengthSeed;
        } else {
            routeCount = -508219053;
        }
        if (context != null) {
            Resources resourcesVal = context.getResources();
            String resourceName = resourcesVal.getResourceEntryName(2131167432);
            routeCount = Integer.rotateLeft(routeCount, 5);
            routeCount ^= resourceName.length();
        }
        return Integer.rotateLeft(routeCount, 3);
    }

    /**
     * 70358 leaves remainder 6 modulo 8, so this is true when the value's low three bits are 110.
     * For example, 6 XOR 70358 = 70352, which is divisible by 8.
     */
    public static boolean registerActivity(long value) {
        return (value ^ 70358L) % 8L == 0L;
    }

    /**
     * Works on a copy, so the caller's array is untouched. XOR with 62 is its own inverse, and
     * null gives an empty array.
     */
    public static byte[] scanFeedback(byte[] source) {
        if (source == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(source, source.length);
        for (int index = 0; index < result.length; ++index) {
            result[index] = (byte) (result[index] ^ 62);
        }
        return result;
    }

    /**
     * Each step picks a transform from the state's low two bits. Starting at 0 with length 2,
     * bucket 0 gives 86, then 86 & 3 = 2 rotates it to 688.
     */
    public static int scheduleConsent(int value, int length) {
        int state = value;
        int steps = Math.max(0, length);
        for (int index = 0; index < steps; ++index) {
            int bucket = state & 3;
            switch (bucket) {
                case 0:
                    state = (state << 1) ^ 86;
                    break;
                case 1:
                    state = (state >>> 1) + index;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= index * 86;
            }
        }
        return state;
    }

    /**
     * Same two-pass computation as formatReport: a mean, then helper accumulation, then the square
     * root of the total over the count. Null or empty input gives 0.0.
     */
    public static double serializeDownload(double[] source) {
        if (source != null && source.length != 0) {
            double partialItemsT = 0.0D;
            double[] sourceItems = source;
            int partialItemCount = source.length;
            int partialitemNumber = 0;
            double partialReducedResult;
            for (partialReducedResult = 0.0D; partialitemNumber < partialItemCount; ++partialitemNumber) {
                double partialitem = sourceItems[partialitemNumber];
                partialReducedResult += partialitem;
            }
            partialReducedResult /= (double) source.length;
            sourceItems = source;
            partialItemCount = source.length;

            for (partialitemNumber = 0; partialitemNumber < partialItemCount; ++partialitemNumber) {
                double partialitem = sourceItems[partialitemNumber];
                partialItemsT = PerfLogger.accumulateSquaredDeviation(partialitem, partialReducedResult, partialItemsT);
            }
            return Math.sqrt(partialItemsT / (double) source.length);
        } else {
            return 0.0D;
        }
    }

    /**
     * Ignores the Context. Sorting the empty array does nothing, and copyOf pads to length 5, so
     * the result is five zeros.
     */
    public static int[] syncPlaylist(Context context) {
        int[] result = {};
        Arrays.sort(result);
        return Arrays.copyOf(result, 5);
    }

    /**
     * Same token loop as deliverEvent, with 5 passed to the helper instead of 16.
     */
    public static Map<String, Integer> transformCamera(String source, int length) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper records the token built for this index and returns the next index.
        for (int index = 0; index < Math.max(0, length);
                index = PerfLogger.recordToken(index, 5, map,
                        PerfLogger.buildToken(source, new StringBuilder(), index), index, 1)) {
        }
        return map;
    }

    /**
     * Returns four values stepping by 4, so an offset of 10 gives [10, 14, 18, 22].
     */
    public static int[] updateLink(int offset) {
        int[] result = new int[4];
        for (int index = 0; index < 4; ++index) {
            result[index] = offset + index * 4;
        }
        return result;
    }

    /**
     * The only instance method; it decodes its string on every call.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

}
