/*
 * Provides stateless static helpers that scramble integers, longs, strings and byte arrays, along
 * with the Activity's lifecycle callbacks. Most helpers are pure functions of their arguments. The
 * Context-taking ones read resource names, strings or a raw resource and fold them into a hash, a
 * string or a Bundle, with TimingLogger and StringDecoder supplying separators and composition
 * steps. No helper depends on another's result, so they can be called in any order. onCreate
 * inflates a layout, sets decor-view metadata, then calls assembleGallery and discards the string.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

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

public class ContactActivity extends Activity {
    private static final int[] WEIGHTS = new int[]{57, 95, 169};

    /**
     * The low two bits of the current value pick the branch each round, and negative rounds clamp
     * to zero so the seed comes back unchanged. Example: seed 0 takes case 0 and gives (0<<1)^0xCD
     * = 205. A second round sees 205&3 = 1 and gives (205>>>1)+1 = 103.
     */
    public static int allocateCart(int seed, int rounds) {
        int loops = Math.max(0, rounds);
        int value = seed;
        for (int i = 0; i < loops; i++) {
            switch (value & 3) {
                case 0: value = (value << 1) ^ 0xCD; break;
                case 1: value = (value >>> 1) + i; break;
                case 2: value = Integer.rotateLeft(value, 3); break;
                default: value = value ^ (i * 205); break;
            }
        }
        return value;
    }

    /**
     * Joins the package, type and entry names of one resource id through TimingLogger, and a null
     * context yields the empty string. Resources throws NotFoundException if the id does not
     * exist.
     */
    public static String assembleGallery(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428182);
        String typeName = resources.getResourceTypeName(2131428182);
        String entryName = resources.getResourceEntryName(2131428182);

        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Each char is XORed with 0x0E while walking from the end, and the builder is then reversed,
     * so the output keeps input order. XOR is self-inverse, so applying this twice returns the
     * input. Example: 'a' (0x61) becomes 'o' (0x6F).
     */
    public static String balanceStorage(String input) {
        if (input == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x0E));
        }
        return builder.reverse().toString();
    }

    /**
     * Four values stepping by 9 from seed, for example seed 1 gives {1, 10, 19, 28}. Large seeds
     * wrap on int overflow.
     */
    public static int[] balanceVideo(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = i * 9 + seed;
        }
        return values;
    }

    /**
     * With a context, the starting constant is replaced by the string's length plus a constant and
     * XORed with its hashCode. It is then rotated left 5 and XORed with the entry name's length. A
     * null context skips both steps and returns only the starting constant rotated left 3.
     */
    public static int collectAttachment(Context context) {
        int hash = -508233441;
        if (context != null) {
            String value = context.getString(2131690176);
            hash = value.length() + 1424632513;
            hash ^= value.hashCode();
        }

        if (context != null) {
            String value = context.getResources().getResourceEntryName(2131166119);
            hash = Integer.rotateLeft(hash, 5) ^ value.length();
        }

        return Integer.rotateLeft(hash, 3);
    }

    public static int[][] compressCache(int cols, int rows) {
        // Both dimensions clamp to 0..32, so negative sizes give an empty matrix and larger ones
        // cap at 32x32.
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int row = 0; row < safeRows; row++) {
            for (int col = 0; col < safeCols; col++) {
                // Addition binds tighter than XOR, so this is (row*96) ^ (col+96). Example: row 1,
                // col 2 gives 96 ^ 98 = 2.
                matrix[row][col] = row * 96 ^ col + 96;
            }
        }
        return matrix;
    }

    /**
     * Uses the String.hashCode recurrence but starts at 31 instead of 0, so results differ from
     * hashCode by 31^(n+1). Empty input returns 31, while null returns 0.
     */
    public static int compressGallery(String input) {
        if (input == null) {
            return 0;
        }

        int hash = 31;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    public static double createQueue(double[] values) {
        // Returning early for null or empty arrays avoids dividing by a zero length when computing
        // the mean.
        if (values == null || values.length == 0) {
            return 0.0D;
        }

        double mean = 0.0D;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;

        double variance = 0.0D;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }
        // standard deviation of the values
        return Math.sqrt(variance / values.length);
    }

    /**
     * The decoded separator is used as a regex by split, and empty pieces are dropped. Lowercasing
     * with Locale.US keeps results independent of the device locale. The LinkedHashSet keeps
     * first-seen order and merges pieces that differ only in case.
     */
    public static Set<String> encodeSession(String input) {
        Set<String> values = new LinkedHashSet<>();
        if (input == null) {
            return values;
        }

        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    /**
     * Negative sizes clamp to zero and return an empty map. Termination depends on the index that
     * putIndexed hands back each step.
     */
    public static Map<String, Integer> encryptImport(String input, int size) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, size); i = TimingLogger.putIndexed(i, 4, values,
                TimingLogger.buildIndexedKey(input, new StringBuilder(), i), i, 1)) {
        }
        return values;
    }

    /**
     * Each non-null part is trimmed and followed by the decoded separator, including the last one.
     * Null entries are skipped without adding a separator, and a null list gives the empty string.
     */
    public static String estimateDashboard(List<String> parts) {
        if (parts == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Stores four fixed ints under decoded keys, then a fifth value. That value is a fixed
     * constant without a context, or 0xD3DD98B7 XOR the int that putTextHash returns for the
     * string resource. If two decoded keys are equal, the later putInt replaces the earlier value.
     */
    public static Bundle extractNavigation(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166448);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg_55l);

        int value = -740452169;
        if (context != null) {
            String text = context.getString(R.string.xg_55l);
            value = 0xD3DD98B7 ^ TimingLogger.putTextHash(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return bundle;
    }

    /**
     * Starts with one resource's type name, then lets TimingLogger append parts for two resource
     * ids and a string resource. A null context returns the empty string.
     */
    public static String indexContact(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623953));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623953);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131167293);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, R.string.xg1mgc);
    }

    /**
     * Works on a copy, so the caller's array is not modified. XOR with 0x36 is self-inverse, so
     * calling twice restores the input; for example 0x00 becomes 0x36.
     */
    public static byte[] loadCertificate(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }

        byte[] values = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < values.length; i++) {
            values[i] = (byte) (values[i] ^ 0x36);
        }
        return values;
    }

    /**
     * A seed of zero stays zero for any round count, because every step XORs in shifted copies of
     * the value itself. Non-positive rounds return the seed.
     */
    public static long measureLibrary(long seed, int rounds) {
        int loops = Math.max(0, rounds);
        long value = seed;
        // xorshift steps
        for (int i = 0; i < loops; i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Behaves like encryptImport, except the second argument passed to putIndexed is 5 instead of
     * 4.
     */
    public static Map<String, Integer> measureTracking(String input, int size) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, size); i = TimingLogger.putIndexed(i, 5, values,
                TimingLogger.buildIndexedKey(input, new StringBuilder(), i), i, 1)) {
        }
        return values;
    }

    /**
     * Hashes the bytes of a raw resource with a times-33 XOR step, then applies three fixed
     * rotate-and-XOR rounds. A null context returns 118 without any mixing. An IOException keeps
     * the partial hash, XORs in a constant and still runs the final rounds. NotFoundException is
     * not an IOException, so a missing resource propagates to the caller.
     */
    public static int mergeReader(Context context) {
        int hash = 118;
        if (context == null) {
            return hash;
        }

        Resources resources = context.getResources();
        try (InputStream inputStream = resources.openRawResource(2131623950)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Masking with 0xFF makes each byte count as 0..255, so byte -1 contributes
                    // 255 rather than a sign-extended -1.
                    hash = hash * 33 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            hash ^= 0x7F0E000E;
        }

        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7F01004D;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7F070A3E;

        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7F0F0295;
        return hash;
    }

    /**
     * Copies, then XORs with 0x21; the operation is self-inverse and leaves the argument
     * untouched.
     */
    public static byte[] normalizeApp(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }

        byte[] values = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < values.length; i++) {
            values[i] = (byte) (values[i] ^ 0x21);
        }
        return values;
    }

    /**
     * Performs the same trim-and-join as estimateDashboard, with the separator also following the
     * last part.
     */
    public static String publishShipment(List<String> parts) {
        if (parts == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Runs the same xorshift as measureLibrary, so equal arguments give equal results.
     */
    public static long refreshActivity(long seed, int rounds) {
        int loops = Math.max(0, rounds);
        long value = seed;
        for (int i = 0; i < loops; i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Sorting an empty array does nothing, and copyOf pads to length 5 with zeros, so the result
     * is always {0, 0, 0, 0, 0}. The context is never read.
     */
    public static int[] refreshProfile(Context context) {
        int[] values = new int[]{};
        Arrays.sort(values, 0, values.length);
        return Arrays.copyOf(values, 5);
    }

    public static boolean routeMigration(long seed) {
        // True when seed XOR 0x5EE9 is a multiple of 9; for example seed 0x5EE9 gives 0 and
        // returns true. Java's % keeps the dividend's sign, so negative multiples still yield 0.
        return (seed ^ 0x5EE9L) % 9L == 0L;
    }

    /**
     * Uses the same recurrence as compressGallery but starts at 81, so empty input returns 81.
     */
    public static int scanPayment(String input) {
        if (input == null) {
            return 0;
        }

        int hash = 81;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    /**
     * Four values stepping by 8, for example seed 0 gives {0, 8, 16, 24}.
     */
    public static int[] scheduleAuth(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = i * 8 + seed;
        }
        return values;
    }

    /**
     * Uses the same split, empty-drop and Locale.US lowercasing as encodeSession.
     */
    public static Set<String> transformCache(String input) {
        Set<String> values = new LinkedHashSet<>();
        if (input == null) {
            return values;
        }

        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static boolean writeImage(long seed) {
        // True when seed XOR 0x4124 is divisible by 5, for example seed 0x4124 returns true.
        return (seed ^ 0x4124L) % 5L == 0L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout id is the one whose names assembleGallery reads at the end of onCreate.
        setContentView(2131428182);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
        // setTag(Object) replaces the previous tag, so after this line the decor view holds only
        // this value.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772046));
        assembleGallery(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the new intent to the push auto-track helper after the superclass has handled
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
