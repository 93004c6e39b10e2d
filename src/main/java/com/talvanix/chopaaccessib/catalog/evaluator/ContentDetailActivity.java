/*
 * An Android Activity plus a set of independent static helpers that share no mutable state. The
 * helpers hash strings, mask bytes, run xorshift steps, split or join strings, build matrices and
 * bundles, and read names and strings from app resources through a Context. onCreate sets the
 * layout, sets a content description and tag on the window's decor view, then calls
 * formatFulfillment. onNewIntent hands each new intent to PushAutoTrackHelper after the superclass
 * runs.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.talvanix.chopaaccessib.R;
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

public class ContentDetailActivity extends Activity {
    private static final int[] STATE_TABLE = {0x10, 0x32, 0x93};

    /**
     * Polynomial hash in the style of String.hashCode but seeded with 70, so "a" gives 70*31+97 =
     * 2267; overflow wraps silently, and a null input yields 0.
     */
    public static int balanceStorage(String input) {
        if (input == null) {
            return 0;
        }

        int hash = 70;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }

        return hash;
    }

    /**
     * Produces seed, seed+2, seed+4 and seed+6, so a seed of 5 gives {5, 7, 9, 11}; additions wrap
     * on overflow.
     */
    public static int[] catalogContact(int seed) {
        int size = 4;
        int[] result = new int[size];
        for (int i = 0; i < size; i++) {
            result[i] = seed + (i * 2);
        }
        return result;
    }

    /**
     * Folds every byte of the raw resource into a running int starting at 328. A null context
     * returns 328 directly and skips the final rotation rounds.
     */
    public static int compressFilter(Context context) {
        if (context == null) {
            return 328;
        }

        Resources resources = context.getResources();
        int checksum = 328;

        // Try-with-resources closes the stream even when a read throws.
        try (InputStream is = resources.openRawResource(R.raw.oq)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Multiplication binds tighter than XOR, so this is (checksum*33)^byte: from
                    // 328 with byte 0x41, 10824 ^ 65 = 10761.
                    checksum = checksum * 33 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // A read failure still reaches the rotation rounds below, with this constant mixed
            // into whatever was accumulated.
            checksum ^= 0x7f0e000b;
        }

        // The three rotate-then-XOR rounds run in a fixed order; reordering them changes the
        // result.
        checksum = Integer.rotateLeft(checksum, 3) ^ 0x7f010048;
        checksum = Integer.rotateLeft(checksum, 5) ^ 0x7f0708fb;
        checksum = Integer.rotateLeft(checksum, 7) ^ 0x7f0f042f;
        return checksum;
    }

    /**
     * Chars are XORed with 0x1B while walking backwards, and the final reverse restores the
     * original order. The net effect is a per-character XOR, so "A" becomes "Z". Applying it twice
     * returns the input.
     */
    public static String convertReward(String input) {
        if (input == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x1B));
        }
        return builder.reverse().toString();
    }

    /**
     * Negative step counts act as zero, and a zero seed stays zero through every step;
     * groupIdentity computes the same sequence.
     */
    public static long decryptConfig(long seed, int steps) {
        long state = seed;
        // xorshift steps
        for (int i = 0; i < Math.max(0, steps); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Works on a fresh copy, so the caller's array is unchanged. XOR with 0x3C is its own inverse,
     * and a null input gives an empty array.
     */
    public static byte[] downloadAsset(byte[] input) {
        if (input == null) {
            return new byte[0];
        }

        byte[] copy = Arrays.copyOf(input, input.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x3C;
        }
        return copy;
    }

    /**
     * String.split treats the decoded separator as a regex. Empty parts are dropped, and Locale.US
     * keeps lower-casing independent of the device locale. The LinkedHashSet keeps first-seen
     * order and drops duplicates; observeReader behaves identically.
     */
    public static Set<String> encodeAccount(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }

        for (String part : input.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }

        return result;
    }

    /**
     * Makes two passes: the mean first, then each value folded into the running total by
     * TimingLogger.accumulate. The total is divided by n, not n-1, before the square root. A null
     * or empty array yields 0.
     */
    public static double encryptDocument(double[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }

        double mean = 0;
        for (double v : values) {
            mean += v;
        }
        mean /= values.length;

        double variance = 0;
        for (double v : values) {
            variance = TimingLogger.accumulate(v, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Each pass picks a branch from the low two bits of the current value. Seed 0 with two passes
     * goes 0 -> 0xD5 = 213; 213 has low bits 01, so 106+1 = 107.
     */
    public static int encryptEvent(int seed, int passes) {
        int current = seed;
        for (int i = 0; i < Math.max(0, passes); i++) {
            switch (current & 3) {
                case 0:
                    current = (current << 1) ^ 0xD5;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= (i * 213);
                    break;
            }
        }
        return current;
    }

    /**
     * The loop ends only if TimingLogger.advance returns an index above the one it was given. A
     * non-positive total returns an empty map, and insertion order is kept.
     */
    public static Map<String, Integer> filterProduct(String seed, int total) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // the helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, total); ) {
            String key = TimingLogger.buildKey(seed, new StringBuilder(), i);
            i = TimingLogger.advance(i, 14, result, key, i, 1);
        }
        return result;
    }

    public static String formatFulfillment(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        // These getResource*Name calls throw Resources.NotFoundException for an unknown id. The
        // same id is the layout passed to setContentView.
        String pkg = resources.getResourcePackageName(2131429475);
        String type = resources.getResourceTypeName(2131429475);
        String name = resources.getResourceEntryName(2131429475);

        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[] {}, new byte[] {}, builder, type);
        return TimingLogger.appendAndFinish(new byte[] {}, new byte[] {}, builder, name);
    }

    /**
     * Seed 1, depth 1: 1^8192 = 8193, then 8193^64 = 8257, then 8257^(8257<<17) = 1082269761.
     */
    public static long groupIdentity(long seed, int depth) {
        long current = seed;
        // xorshift steps
        for (int i = 0; i < Math.max(0, depth); i++) {
            current ^= (current << 13);
            current ^= (current >>> 7);
            current ^= (current << 17);
        }
        return current;
    }

    /**
     * Starts from the message's hashCode mixed with its length, or from a fixed constant when the
     * context is null. The second step is also skipped for a null context, and the rotation by 3
     * always applies.
     */
    public static int joinFeedback(Context context) {
        int hash;
        if (context != null) {
            String message = context.getString(2131690614);
            int offset = message.length() + 1422460808;
            hash = message.hashCode() ^ offset;
        } else {
            hash = -508303496;
        }

        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131167731);
            hash = Integer.rotateLeft(hash, 5) ^ entry.length();
        }

        return Integer.rotateLeft(hash, 3);
    }

    /**
     * The constant is even, so the result is true exactly when seed is even; negative odd values
     * give a remainder of -1.
     */
    public static boolean normalizeSearch(long seed) {
        return (seed ^ 0xAA92L) % 2 == 0;
    }

    public static Set<String> observeReader(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }

        for (String part : input.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }

        return result;
    }

    public static int[][] registerEvent(int rows, int cols) {
        // Both sizes are clamped to the range 0..32. The outer array index runs over columns and
        // the inner index over rows.
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[safeCols][safeRows];
        for (int i = 0; i < safeCols; i++) {
            for (int j = 0; j < safeRows; j++) {
                matrix[i][j] = (i * 24) ^ (j + 24);
            }
        }
        return matrix;
    }

    /**
     * Same copy-and-mask as downloadAsset, using 0x04.
     */
    public static byte[] replicateCollection(byte[] input) {
        if (input == null) {
            return new byte[0];
        }

        byte[] copy = Arrays.copyOf(input, input.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x04;
        }
        return copy;
    }

    public static String replicateDashboard(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();

        StringBuilder builder = new StringBuilder();
        // The type name of the first id starts the text, and the TimingLogger helpers then append
        // to the same builder in call order.
        String engagementType = resources.getResourceTypeName(2131623945);
        builder.append(engagementType);
        TimingLogger.appendResource(new byte[] {}, new byte[] {}, builder, resources, 2131623945);
        TimingLogger.appendResource(new byte[] {}, new byte[] {}, builder, resources, 2131166102);

        return TimingLogger.finishWith(new byte[] {}, new byte[] {}, builder, context, 2131690448);
    }

    /**
     * Null entries are skipped and each kept entry is trimmed. The separator follows every kept
     * entry, including the last.
     */
    public static String scheduleToken(List<String> values) {
        if (values == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String v : values) {
            if (v != null) {
                builder.append(v.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    /**
     * Java's % keeps the dividend's sign, but negative multiples of 7 still give 0, so they also
     * return true.
     */
    public static boolean updateDelivery(long seed) {
        return (seed ^ 0x7E75L) % 7 == 0;
    }

    public static Bundle balanceDownload(Context context) {
        final Bundle bundle = new Bundle();

        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623948);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772045);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131166124);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690981);

        // The checksum is computed after the four entries are stored, so
        // TimingLogger.bundleChecksum sees them. It is then written last.
        int checksum = -739677834;
        if (context != null) {
            String label = context.getString(2131690981);
            checksum = 0xd3e96976 ^ TimingLogger.bundleChecksum(new byte[] {}, new byte[] {}, bundle, label);
        }

        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), checksum);

        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131429475);

        Window window = getWindow();
        View decorView = window.getDecorView();

        String defaultDescription = StringDecoder.decode(new byte[] {}, new byte[] {});
        decorView.setContentDescription(defaultDescription);

        // View.setTag(Object) holds one tag, so only the boxed 2130772043 remains after the next
        // call.
        decorView.setTag(2131623952);
        decorView.setTag(2130772043);

        // The returned string is not kept.
        formatFulfillment(this);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the superclass so the intent is delivered normally before being passed to the
        // helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
