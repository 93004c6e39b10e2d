/*
 * An activity bundled with static helpers that share no state. The helpers mix numbers with
 * shifts, rotations and XORs, compute a standard deviation, XOR-mask bytes or characters, split or
 * join strings, build strings from resource names, fill bounded grids and hash text or a raw
 * resource. onCreate calls super first, inflates a layout, sets a content description and tag on
 * the window's decor view, and calls preparePlayer for that same layout. onNewIntent calls super,
 * then passes the new intent to PushAutoTrackHelper.
 */
package com.talvanix.chopaaccessib.interactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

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

public class BookmarksDetailActivity extends Activity {
    private static final int[] WEIGHTS = {80, 74, 50};

    /**
     * Runs the 64-bit xorshift steps (13, 7, 17) once per round. A negative count clamps to zero
     * and returns the seed unchanged, and a zero seed stays zero. For example, seed 1 after one
     * round gives 8193, then 8257, then 1082269761.
     */
    public static long parseFeed(long seedInput, int iterations) {
        long localState = seedInput;
        int rounds = Math.max(0, iterations);
        for (int index = 0; index < rounds; index++) {
            localState ^= localState << 13;
            localState ^= localState >>> 7;
            localState ^= localState << 17;
        }
        return localState;
    }

    /**
     * Folds each entry into the accumulator with TimingLogger.addSquaredDeviation around the mean,
     * divides by n rather than n-1, and takes the square root. Null or empty input yields 0.0
     * rather than dividing by zero.
     */
    public static double deduplicateLink(double[] entries) {
        if (entries == null || entries.length == 0) {
            return 0.0;
        }
        double aggregatedTotal = 0.0;
        for (double entry : entries) {
            aggregatedTotal += entry;
        }
        double average = aggregatedTotal / entries.length;
        double varianceAccumulator = 0.0;
        for (double entry : entries) {
            varianceAccumulator = TimingLogger.addSquaredDeviation(entry, average, varianceAccumulator);
        }
        double variance = varianceAccumulator / entries.length;
        return Math.sqrt(variance);
    }

    public static byte[] uploadResponse(byte[] dataInput) {
        if (dataInput == null) {
            return new byte[0];
        }
        // The copy leaves the caller's array untouched. XORing with 0x4D twice restores a byte, so
        // 0x41 becomes 0x0C and then 0x41 again.
        byte[] materialized = Arrays.copyOf(dataInput, dataInput.length);
        for (int index = 0; index < materialized.length; index++) {
            materialized[index] ^= 0x4D;
        }
        return materialized;
    }

    public static Set<String> mergeDashboard(String rawInput) {
        Set<String> bucket = new LinkedHashSet<>();
        if (rawInput == null) {
            return bucket;
        }
        // Empty tokens, such as those between adjacent separators, are skipped. Locale.US keeps
        // lowercasing the same on every device locale, and the linked set keeps first-seen order
        // while merging tokens that differ only in case.
        for (String token : rawInput.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                bucket.add(token.toLowerCase(Locale.US));
            }
        }
        return bucket;
    }

    public static String copyStorage(String payload) {
        if (payload == null) {
            return "";
        }
        StringBuilder scratch = new StringBuilder(payload.length());
        // Appending backwards and then reversing leaves the characters in their original order, so
        // the net effect is a per-character XOR with 0x1E, as in 'A' to '_'.
        for (int cursor = payload.length() - 1; cursor >= 0; cursor--) {
            scratch.append((char) (payload.charAt(cursor) ^ 0x1E));
        }
        return scratch.reverse().toString();
    }

    public static String aggregateAccount(Context ctx) {
        if (ctx == null) {
            return "";
        }
        Resources res = ctx.getResources();
        StringBuilder sb = new StringBuilder();
        // getResourceTypeName throws Resources.NotFoundException if the id is not in the app's
        // resources. That exception is not caught, so only a null context returns early.
        sb.append(res.getResourceTypeName(2131623950));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623950);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131167293);
        // The last helper call produces the returned string from the builder filled by the steps
        // above.
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, ctx, 2131691468);
    }

    public static String preparePlayer(Context ctx) {
        if (ctx == null) {
            return "";
        }
        Resources res = ctx.getResources();
        // All three name lookups use the layout id that onCreate passes to setContentView.
        String pkg = res.getResourcePackageName(2131428484);
        String type = res.getResourceTypeName(2131428484);
        String entry = res.getResourceEntryName(2131428484);

        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendPartAndBuild(new byte[]{}, new byte[]{}, sb, entry);
    }

    public static int[] prepareLibrary(int baseInput) {
        // Each slot holds the base plus three times its index, so base 10 gives {10, 13, 16, 19}.
        // Large bases wrap on int overflow.
        int[] digest = new int[4];
        for (int idx = 0; idx < digest.length; idx++) {
            digest[idx] = baseInput + idx * 3;
        }
        return digest;
    }

    public static Map<String, Integer> calculateConsent(String scoreboard, int rounds) {
        LinkedHashMap<String, Integer> output = new LinkedHashMap<>();
        // A negative rounds value clamps to zero and leaves the map empty. The loop body is empty
        // because the update expression does all the work.
        int iterations = Math.max(0, rounds);
        // The helper records the key built for the current index and returns the next index.
        for (int index = 0; index < iterations; index = TimingLogger.countKeyAndAdvance(index, 4,
                output,
                TimingLogger.buildKey(scoreboard, new StringBuilder(), index), index, 1)) {
        }
        return output;
    }

    public static boolean decodeAccount(long accountId) {
        long salt = 0x167B9L;
        long maskedId = accountId ^ salt;
        // Java's remainder keeps the sign of a negative maskedId, but a multiple of 3 still gives
        // zero, so the test holds for any sign. accountId 0 leaves remainder 1, giving false.
        return (maskedId % 3L) == 0L;
    }

    public static int[][] allocateTimeline(int horizon, int width) {
        // horizon bounds the columns and width bounds the rows, each clamped to 0 through 32, so
        // negative or huge arguments cannot over-allocate.
        int limitedWidth = Math.max(0, Math.min(32, horizon));
        int limitedHeight = Math.max(0, Math.min(32, width));
        int[][] matrix = new int[limitedHeight][limitedWidth];
        for (int rowIndex = 0; rowIndex < limitedHeight; rowIndex++) {
            for (int colIndex = 0; colIndex < limitedWidth; colIndex++) {
                // Row 1, column 0 gives 3 ^ 3 = 0. Row 2, column 1 gives 4 ^ 6 = 2.
                matrix[rowIndex][colIndex] = (colIndex + 3) ^ (rowIndex * 3);
            }
        }
        return matrix;
    }

    public static int[][] saveUser(int depth, int depthWidth) {
        int rows = Math.max(0, Math.min(32, depth));
        int cols = Math.max(0, Math.min(32, depthWidth));
        // The outer dimension comes from depthWidth and the inner one from depth. Column 0, row 0
        // holds 0 ^ 28 = 28, and column 1, row 0 holds 28 ^ 28 = 0.
        int[][] matrix = new int[cols][rows];
        for (int colIndex = 0; colIndex < cols; colIndex++) {
            for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
                int left = colIndex * 28;
                int right = rowIndex + 28;
                matrix[colIndex][rowIndex] = left ^ right;
            }
        }
        return matrix;
    }

    public static int appendComment(String res) {
        if (res == null) {
            return 0;
        }
        // This is the String.hashCode polynomial seeded with 0x5C instead of 0, wrapping on
        // overflow. So "" gives 92, "a" gives 92*31+97 = 2949, and null gives 0.
        int acc = 0x5C;
        int pos = 0;
        while (pos < res.length()) {
            acc = acc * 31 + res.charAt(pos);
            pos++;
        }
        return acc;
    }

    public static String downloadFeedback(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part == null) {
                continue;
            }
            // Null parts are skipped, and each kept part is trimmed and followed by the separator,
            // including the last one.
            builder.append(part.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * Same population standard deviation as deduplicateLink, returning 0.0 for null or empty
     * input.
     */
    public static double resolveConsent(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }
        double totalWeight = 0.0;
        for (double value : samples) {
            totalWeight += value;
        }
        double mean = totalWeight / samples.length;
        double varianceSum = 0.0;
        for (double sample : samples) {
            varianceSum = TimingLogger.addSquaredDeviation(sample, mean, varianceSum);
        }
        double variance = varianceSum / samples.length;
        return Math.sqrt(variance);
    }

    public static int validateProduct(Context context) {
        int guard;
        if (context != null) {
            String label = context.getString(2131689718);
            // getString throws Resources.NotFoundException if the id is missing.
            guard = label.hashCode() ^ (label.length() + 1423498626);
        } else {
            guard = -508270018;
        }
        // With a null context the first branch's constant passes straight through, so only the
        // final three-bit rotation is applied.
        guard = context == null ? guard : Integer.rotateLeft(guard, 5) ^ context.getResources().getResourceEntryName(2131166194).length();
        return Integer.rotateLeft(guard, 3);
    }

    public static int archiveBilling(int ledgerVersion, int entries) {
        int result = ledgerVersion;
        int loops = Math.max(0, entries);
        for (int index = 0; index < loops; index++) {
            // The low two bits choose one of four transforms for each round, and only cases 1 and
            // 3 use the index. For example, ledgerVersion 0 with 2 entries goes to 125 in case 0,
            // then 125 & 3 is 1, giving 62 + 1 = 63.
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 0x7D;
                    break;
                case 1:
                    result = (result >>> 1) + index;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= index * 125;
                    break;
            }
        }
        return result;
    }

    public static int aggregateShipment(int orderIndex, int events) {
        int outcome = orderIndex;
        int cycles = Math.max(0, events);
        for (int index = 0; index < cycles; index++) {
            // Same state machine as archiveBilling with the constant 0xCB. orderIndex 0 with 2
            // events goes to 203, and 203 & 3 is 3, so it XORs with 203 and returns 0.
            switch (outcome & 3) {
                case 0:
                    outcome = (outcome << 1) ^ 0xCB;
                    break;
                case 1:
                    outcome = (outcome >>> 1) + index;
                    break;
                case 2:
                    outcome = Integer.rotateLeft(outcome, 3);
                    break;
                default:
                    outcome ^= index * 203;
                    break;
            }
        }
        return outcome;
    }

    public static String assembleInbox(String letter) {
        if (letter == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(letter.length());
        for (int cursor = letter.length() - 1; cursor >= 0; cursor--) {
            // As in copyStorage, the reversal cancels the backward walk, leaving a per-character
            // XOR with 0x06, so 'a' becomes 'g'.
            builder.append((char) (letter.charAt(cursor) ^ 0x06));
        }
        return builder.reverse().toString();
    }

    public static int evaluateInventory(Context ctx) {
        int acc = 0x9B;
        if (ctx == null) {
            // A null context returns the seed without the final mixing steps below.
            return acc;
        }
        Resources res = ctx.getResources();
        // Try-with-resources closes the stream even when read fails. A missing resource id throws
        // the unchecked Resources.NotFoundException, which the IOException handler does not catch.
        try (InputStream stream = res.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            int bytesRead;
            while ((bytesRead = stream.read(buffer)) != -1) {
                for (int idx = 0; idx < bytesRead; idx++) {
                    // Masking with 0xFF folds each byte as 0 through 255 instead of sign-extending
                    // negative bytes.
                    acc = (acc * 33) ^ (buffer[idx] & 0xFF);
                }
            }
        } catch (IOException e) {
            // A read failure keeps the partial hash and marks it with this XOR before the final
            // mixing.
            acc ^= 0x7F0E000D;
        }
        acc = Integer.rotateLeft(acc, 3);
        int v = 0x7F01004A;
        acc ^= v;
        acc = Integer.rotateLeft(acc, 5);
        acc ^= 0x7F0708C8;
        acc = Integer.rotateLeft(acc, 7);
        acc ^= 0x7F0F0534;
        return acc;
    }

    public static Bundle extractChannel(Context ctx) {
        Bundle result = new Bundle();
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166273);
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691441);
        // The four putInt calls run before the hash so that TimingLogger.hashBundle sees the
        // filled bundle. Without a context the fixed default is stored instead.
        int hash = -740454297;
        if (ctx != null) {
            String desc = ctx.getString(2131691441);
            hash = 0xd3dd9067 ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, result, desc);
        }
        result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, as Activity requires.
        super.onCreate(savedInstanceState);
        setContentView(2131428484);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623949);
        // The one-argument setTag holds a single tag, so this value replaces the one set on the
        // line above.
        getWindow().getDecorView().setTag(2130772046);
        // The returned string is discarded, but preparePlayer still performs its resource name
        // lookups.
        preparePlayer(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
            PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
