/*
 * Receives broadcasts, reports each one to the push-tracking helper, and hands any non-null intent
 * to TimingLogger.handleIntent with two byte arrays. The remaining members are static helpers that
 * callers can use in any order. Some derive an int, string or Bundle from the app's resources,
 * such as an animation, resource names, a raw stream and string resources. Others transform plain
 * inputs such as byte arrays, strings, seeds and double arrays. Helpers that take a Context return
 * a fixed fallback when it is null, and otherwise read the resources by numeric ID.
 */
package com.talvanix.chopaaccessib.interactor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class PowerStateBroadcastReceiver extends BroadcastReceiver {
    private static final int[] WEIGHTS = new int[]{42, 31, 71};

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking call comes before the null check, so every delivery is reported, even one
        // with a null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[0], new byte[0], intent);
        }
    }

    /**
     * Returns 0 for a null context. Otherwise it loads the animation resource and computes
     * duration times 31 plus start offset, XORs in TimingLogger.animationKey when an interpolator
     * is set, and folds the 64-bit value to an int. For example, duration 300, offset 0 and no
     * interpolator give 9300, whose high half is 0, so the result is 9300.
     */
    public static int balanceAuth(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772043);
        // The multiply happens in long arithmetic, because the 31L operand widens it, so a large
        // duration cannot wrap an int before the fold.
        long mixed = animation.getDuration() * 31L + animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            mixed ^= TimingLogger.animationKey(animation);
        }
        // fold the high and low halves into one int
        return (int) (mixed >>> 32 ^ mixed);
    }

    /**
     * Reads the package, type and entry names of one resource ID. It seeds a TimingLogger builder
     * with the package name, appends the type, and returns whatever appendEntry produces from that
     * builder. A missing ID makes the Resources name lookups throw NotFoundException.
     */
    public static String compressAsset(Context context) {
        if (context == null) {
            return "";
        }
        android.content.res.Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428429);
        String typeName = resources.getResourceTypeName(2131428429);
        String entryName = resources.getResourceEntryName(2131428429);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendType(
                new byte[0],
                new byte[0],
                builder,
                typeName
        );
        return TimingLogger.appendEntry(
                new byte[0],
                new byte[0],
                builder,
                entryName
        );
    }

    /**
     * Starts the path with the type name of one ID, then lets TimingLogger append data for two
     * resource IDs and finally a string resource. The call order fixes the order of the pieces in
     * the result, so reordering these calls changes the output.
     */
    public static String compareWorkspace(Context context) {
        if (context == null) {
            return "";
        }
        android.content.res.Resources resources = context.getResources();
        StringBuilder path = new StringBuilder();
        path.append(resources.getResourceTypeName(2131623949));
        TimingLogger.appendResourceId(
                new byte[0],
                new byte[0],
                path,
                resources,
                2131623949
        );
        TimingLogger.appendResourceId(
                new byte[0],
                new byte[0],
                path,
                resources,
                2131166453
        );
        return TimingLogger.appendStringResource(
                new byte[0],
                new byte[0],
                path,
                context,
                R.string.dj30
        );
    }

    /**
     * Returns a copy with every byte XORed with 0x6E, so the caller's array is left untouched.
     * Applying it twice gives the input back. A null input yields an empty array rather than null.
     */
    public static byte[] restoreWorkspace(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] data = java.util.Arrays.copyOf(input, input.length);
        for (int i = 0; i < data.length; i++) {
            byte mask = (byte) 0x6E;
            data[i] ^= mask;
        }
        return data;
    }

    /**
     * The loop walks the input backwards and the final reverse restores the order, so the net
     * effect is each char XORed with 0x8 in place. For example, "ab" becomes "ij". Null gives "".
     */
    public static String joinAutomation(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            char current = input.charAt(i);
            sb.append((char) (current ^ 0x8));
        }
        return sb.reverse().toString();
    }

    /**
     * Both sizes are clamped to 0..32, so negative sizes give an empty matrix and large ones cap
     * at 32. Each cell is (row*78) XOR (col+78). For example, [0][0] is 78 and [1][0] is 78^78 =
     * 0.
     */
    public static int[][] extractProduct(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                int base = (i * 78) ^ (j + 78);
                matrix[i][j] = base;
            }
        }
        return matrix;
    }

    /**
     * Always returns a Bundle, even for a null context. It stores four resource IDs under keys
     * from StringDecoder, then a final int equal to 0xd40a1f3e XOR a hash of the string resource.
     * With a null context that hash stays 0, so the stored value is the constant itself.
     */
    public static Bundle loadQueue(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(
                new byte[0],
                new byte[0]
        ), 2131623946);
        bundle.putInt(StringDecoder.decode(
                new byte[0],
                new byte[0]
        ), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(
                new byte[0],
                new byte[0]
        ), 2131166968);
        bundle.putInt(StringDecoder.decode(
                new byte[0],
                new byte[0]
        ), 2131690176);
        int stringHash = 0;
        if (context != null) {
            String value = context.getString(2131690176);
            stringHash = TimingLogger.bundleValueHash(
                    new byte[0],
                    new byte[0],
                    bundle,
                    value
            );
        }
        String stringKey = StringDecoder.decode(
                new byte[0],
                new byte[0]
        );
        bundle.putInt(stringKey, stringHash ^ 0xd40a1f3e);
        return bundle;
    }

    /**
     * Uses two passes. The first computes the mean, and the second folds each value with that mean
     * through TimingLogger.accumulateSquaredDiff. The total is divided by the count, not count
     * minus one, and the square root is returned. Null or empty input returns 0.0 before any
     * division by zero.
     */
    public static double transformIdentity(double[] data) {
        if (data == null || data.length == 0) {
            return 0.0;
        }
        double sum = 0;
        for (double value : data) {
            sum += value;
        }
        double mean = sum / data.length;
        double variance = 0;
        for (double value : data) {
            variance = TimingLogger.accumulateSquaredDiff(
                    value,
                    mean,
                    variance
            );
        }
        return Math.sqrt(variance / data.length);
    }

    /**
     * The loop body is empty. All the work happens in the update expression, which builds a key
     * for the current index and lets advanceIndex, given 10, decide the next index. Zero or
     * negative partitions run no steps and return an empty map, and the LinkedHashMap keeps
     * insertion order.
     */
    public static Map<String, Integer> scanDownload(String input, int partitions) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, partitions); i = TimingLogger.advanceIndex(
                i, 10, map, TimingLogger.buildKey(
                        input,
                        new StringBuilder(),
                        i
                ), i, 1
        )) {
        }
        return map;
    }

    /**
     * String.split treats the decoded delimiter as a regular expression. Empty pieces are dropped,
     * and each piece is lowercased with Locale.US so the result does not depend on the device
     * locale. The LinkedHashSet keeps first-seen order and merges pieces that differ only in case,
     * such as "Foo" and "FOO". Null input gives an empty set.
     */
    public static Set<String> evaluateSubscription(String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input == null) {
            return set;
        }
        String[] parts = input.split(StringDecoder.decode(
                new byte[0],
                new byte[0]
        ));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * Applies the xorshift steps 13, 7 and 17 once per loop. Zero or negative loops return the
     * value unchanged, and a value of 0 stays 0. For example, value 1 with one loop gives 8193,
     * then 8257, then 1082269761.
     */
    public static long writeFile(long value, int loops) {
        long result = value;
        for (int i = 0; i < Math.max(0, loops); i++) {
            result ^= result << 13;
            result ^= (result >>> 7);
            result ^= (result << 17);
        }
        return result;
    }

    /**
     * Returns four ints spaced by 3 from the seed, wrapping on overflow. For example, seed 10
     * gives [10, 13, 16, 19].
     */
    public static int[] encryptToken(int seed) {
        int[] array = new int[4];
        for (int i = 0; i < array.length; i++) {
            int value = seed + i * 3;
            array[i] = value;
        }
        return array;
    }

    /**
     * The seed comes from the string resource's hashCode XORed with its length plus a constant. A
     * null context uses a fixed seed instead. With a context, the seed is then rotated left by 5
     * and XORed with the length of a resource entry name, and the result is always rotated left by
     * 3. Missing IDs make getString or getResourceEntryName throw.
     */
    public static int observeHistory(Context context) {
        int seed;
        if (context != null) {
            String descriptor = context.getString(2131691502);
            seed = descriptor.hashCode() ^ (descriptor.length() + 1423437184);
        } else {
            seed = -508272000;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131166453);
            seed = Integer.rotateLeft(seed, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    /**
     * Uses the same reverse-and-restore pattern as joinAutomation, with mask 0x1. For example, "a"
     * (0x61) becomes "`" (0x60).
     */
    public static String routeComment(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            char current = input.charAt(i);
            sb.append((char) (current ^ 0x1));
        }
        return sb.reverse().toString();
    }

    /**
     * The mask works out to 0x6E ^ 0x09 = 0x67, so a byte of 0x67 becomes 0. The result is a copy,
     * and null input gives an empty array.
     */
    public static byte[] translateWorkspace(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] data = java.util.Arrays.copyOf(input, input.length);
        for (int i = 0; i < data.length; i++) {
            byte mask = (byte) (0x6E ^ 0x09);
            data[i] ^= mask;
        }
        return data;
    }

    /**
     * Each step picks a branch from the low two bits of the current value. For example, seed 0
     * takes branch 0 and becomes (0<<1)^0x33 = 51. On the next step, with i = 1, 51 has low bits 3
     * and becomes 51 ^ 51 = 0.
     */
    public static int downloadNavigation(int seed, int iterations) {
        int current = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            int switchVal = current & 0x3;
            if (switchVal == 0) {
                current = (current << 1) ^ 0x33;
            } else if (switchVal == 1) {
                current = (current >>> 1) + i;
            } else if (switchVal == 2) {
                current = Integer.rotateLeft(current, 3);
            } else {
                current ^= i * 51;
            }
        }
        return current;
    }

    /**
     * 0x11585 is odd, so the XOR flips the lowest bit, and the result is true exactly when seed is
     * odd. Negative seeds behave the same way, because Java's % yields 0 only for even values.
     */
    public static boolean encryptCertificate(long seed) {
        long weightA = seed ^ 0x11585L;
        return (weightA % 2L) == 0L;
    }

    /**
     * Splits, drops empty pieces and lowercases in the same way as evaluateSubscription.
     */
    public static Set<String> convertComment(String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input == null) {
            return set;
        }
        String[] parts = input.split(StringDecoder.decode(
                new byte[0],
                new byte[0]
        ));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * Returns seed, seed+3, seed+6 and seed+9, wrapping on int overflow.
     */
    public static int[] assembleProduct(int seed) {
        int[] array = new int[4];
        for (int i = 0; i < array.length; i++) {
            int value = seed + i * 3;
            array[i] = value;
        }
        return array;
    }

    /**
     * Hashes the raw resource in 256-byte chunks. Precedence makes each step (signature*33) XOR
     * byte, starting from 369. An empty stream leaves 369 before the final mixing. An IOException
     * XORs in a constant and still reaches the three rotate/XOR steps. try-with-resources closes
     * the stream on both paths, but a missing ID throws NotFoundException, which is not caught
     * here.
     */
    public static int syncConfig(Context context) {
        int signature = 369;
        if (context == null) {
            return signature;
        }
        android.content.res.Resources resources = context.getResources();
        try (java.io.InputStream is = resources.openRawResource(2131623951)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    signature = (buffer[i] & 0xFF) ^ signature * 33;
                }
            }
        } catch (java.io.IOException e) {
            signature ^= 0x7f0e000f;
        }
        signature = Integer.rotateLeft(signature, 3) ^ 0x7f01004d;
        signature = Integer.rotateLeft(signature, 5) ^ 0x7f070463;
        signature = Integer.rotateLeft(signature, 7) ^ 0x7f0f072b;
        return signature;
    }

    /**
     * Applies the same xorshift steps as writeFile. Zero or negative iterations return the seed
     * unchanged.
     */
    public static long decodeBookmark(long seed, int iterations) {
        long current = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            current ^= (current << 13);
            current ^= (current >>> 7);
            current ^= (current << 17);
        }
        return current;
    }

    /**
     * Uses the same empty-body loop as scanDownload, but passes 8 to advanceIndex instead of 10.
     */
    public static Map<String, Integer> mergeSearch(String input, int partitions) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // the helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, partitions); i = TimingLogger.advanceIndex(
                i, 8, map, TimingLogger.buildKey(
                        input,
                        new StringBuilder(),
                        i
                ), i, 1
        )) {
        }
        return map;
    }

    /**
     * True when seed XOR 0x78fe is a multiple of 10, including negative multiples, since -10 % 10
     * is 0. For example, seed 0x78fe gives 0 and so returns true.
     */
    public static boolean archiveInventory(long seed) {
        long weightA = seed ^ 0x78feL;
        return (weightA % 10L) == 0L;
    }

    /**
     * Uses the String.hashCode recurrence but starts at 59, so the result equals 59*31^n plus the
     * string's hashCode, modulo 2^32. For example, "" gives 59 and "a" gives 59*31+97 = 1926. Null
     * gives 0.
     */
    public static int verifyPreview(String input) {
        if (input == null) {
            return 0;
        }
        int signature = 59;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            signature = signature * 31 + c;
        }
        return signature;
    }

    /**
     * Trims each non-null token and appends the decoded separator after every token, including the
     * last one. Null tokens are skipped without a separator, and a null list gives "".
     */
    public static String syncContact(List<String> input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String token : input) {
            if (token != null) {
                sb.append(token.trim());
                sb.append(StringDecoder.decode(
                        new byte[0],
                        new byte[0]
                ));
            }
        }
        return sb.toString();
    }

}
