/*
 * Gathers standalone static helpers on an Android Activity: int and long mixing loops, string
 * hashes, character and byte XOR transforms, small grid and sequence builders, split-and-dedupe
 * and join helpers, a standard-deviation routine, and functions that read resource names, strings
 * or raw resource bytes through a Context. No method reads or writes a field, so each result
 * depends only on its arguments and the app resources. onCreate sets the layout, gives the decor
 * view a content description and tag, then calls replicateInvoice on itself and drops its result.
 * onNewIntent passes the intent to PushAutoTrackHelper after the superclass call.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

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

public class ShareListActivity extends Activity {
    private static final int[] DEFAULT_VALUES = new int[]{93, 111, 160};

    /**
     * Runs a four-way state machine for the given number of rounds, choosing each step from the
     * low two bits of the current state. A negative iteration count acts as zero, so value comes
     * back unchanged. Example: value 4, one round: 4 & 3 is 0, so the result is (4 << 1) ^ 0x37 =
     * 8 ^ 55 = 63.
     */
    public static int archiveAccount(final int value, final int iterations) {
        int state = value;
        for (int index = 0; index < Math.max(0, iterations); index++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0x37;
                    break;
                case 1:
                    state = (state >>> 1) + index;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    // Multiplication binds tighter than XOR, so this is state ^ (index * 55).
                    state = state ^ index * 55;
                    break;
            }
        }
        return state;
    }

    /**
     * Returns empty for a null context; otherwise starts the builder with the resource type name
     * of R.raw.oq, lets TimingLogger append details for two resource IDs, and returns whatever the
     * final string-resource helper builds from it.
     */
    public static String archiveWeb(final Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        final StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, builder, resources, R.raw.oq);
        TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, builder, resources, 2131167623);
        return TimingLogger.appendStringResource(new byte[]{}, new byte[]{}, builder, context, 2131690665);
    }

    /**
     * Base-31 polynomial hash seeded with 66 instead of 0, with silent int wraparound. Example:
     * "A" gives 66 * 31 + 65 = 2111, the empty string gives 66 and null gives 0.
     */
    public static int bindPlayer(final String value) {
        if (value == null) {
            return 0;
        }
        int result = 66;
        for (int index = 0; index < value.length(); index++) {
            result = result * 31 + value.charAt(index);
        }
        return result;
    }

    /**
     * Walking backwards and then reversing the builder leaves the characters in their original
     * order, so the net effect is an XOR of each char with 0x12. Example: 'A' (0x41) becomes 'S'
     * (0x53). Applying it twice restores the input.
     */
    public static String catalogDatabase(final String value) {
        if (value == null) {
            return "";
        }
        final StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 0x12));
        }
        return builder.reverse().toString();
    }

    /**
     * Three xorshift steps (13, 7, 17) per round on a 64-bit state. The unsigned >>> keeps the
     * sign bit from spreading, a zero state stays zero for any count, and a negative count returns
     * value as is.
     */
    public static long comparePreference(final long value, final int iterations) {
        long state = value;
        for (int index = 0; index < Math.max(0, iterations); index++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Ignores context; sorts five fixed resource IDs in ascending numeric order and returns a new
     * array holding that sorted order.
     */
    public static int[] copyImage(final Context context) {
        final int[] values = new int[]{2131623949, R.anim.xgj2, R.drawable.xg_5sc, 2131690182, 2131428350};
        Arrays.sort(values, 0, values.length);
        final int[] copy = Arrays.copyOf(values, values.length);
        return copy;
    }

    /**
     * String.split treats the decoded separator as a regular expression. Empty pieces are dropped,
     * and lower-casing with Locale.US keeps the result independent of the device locale, so words
     * that differ only in case merge into one entry. The LinkedHashSet keeps first-seen order.
     * Null yields an empty set.
     */
    public static Set<String> deduplicateBackup(final String value) {
        final Set<String> result = new LinkedHashSet<>();
        if (value == null) {
            return result;
        }
        final String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (final String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * rows sets the inner length and columns the outer length, each clamped to 0..32, so negative
     * input gives an empty array. Because + binds tighter than ^, each cell is (row * 88) ^
     * (column + 88). Example: row 1, column 2 gives 88 ^ 90 = 2.
     */
    public static int[][] deduplicateDelivery(final int rows, final int columns) {
        final int width = Math.max(0, Math.min(32, rows));
        final int height = Math.max(0, Math.min(32, columns));
        final int[][] result = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                result[row][column] = row * 88 ^ column + 88;
            }
        }
        return result;
    }

    /**
     * Follows the same split, empty-filter and Locale.US lower-case steps as deduplicateBackup,
     * and also returns an empty set for null.
     */
    public static Set<String> evaluateInbox(final String value) {
        final Set<String> result = new LinkedHashSet<>();
        if (value == null) {
            return result;
        }
        final String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (final String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Net effect is an XOR of each char with 0x12, in original order, because the reverse walk is
     * undone by reverse(). Null gives an empty string.
     */
    public static String extractQueue(final String value) {
        if (value == null) {
            return "";
        }
        final StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 0x12));
        }
        return builder.reverse().toString();
    }

    /**
     * Works on a copy, so the caller's array is left untouched. XOR with 10 undoes itself.
     * Example: 0x41 becomes 0x4B. Null gives an empty array.
     */
    public static byte[] foldProfile(final byte[] value) {
        if (value == null) {
            return new byte[0];
        }
        final byte[] result = Arrays.copyOf(value, value.length);
        for (int index = 0; index < result.length; index++) {
            result[index] = (byte) (result[index] ^ 10);
        }
        return result;
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative XOR result still passes when it is an
     * exact multiple of 7. value 0x1127e gives 0 and so returns true.
     */
    public static boolean joinNotification(final long value) {
        return ((value ^ 0x1127eL) % 7L) == 0L;
    }

    /**
     * Stores four resource IDs under keys produced by StringDecoder, then adds a fifth int. With a
     * context, that int is the string resource's text mixed with the bundle by
     * TimingLogger.mixBundleHash and then XORed with a constant.
     */
    public static Bundle joinUpload(final Context context) {
        final Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166448);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691472);
        // Fallback stored when context is null, since the string resource cannot be read.
        int descriptionCode = -733899048;
        if (context != null) {
            final String description = context.getString(2131691472);
            descriptionCode = 0xd44196d8 ^ TimingLogger.mixBundleHash(new byte[]{}, new byte[]{}, bundle, description);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), descriptionCode);
        return bundle;
    }

    /**
     * A multiple of 8 leaves a remainder of 0, so this tests whether the low three bits of value ^
     * 0x73ab are all zero. value 0x73ab returns true.
     */
    public static boolean publishCheckout(final long value) {
        return ((value ^ 0x73abL) % 8L) == 0L;
    }

    /**
     * Same state machine as archiveAccount, but with constant 0x4F and multiplier 79. Example:
     * value 4, one round gives 8 ^ 79 = 71.
     */
    public static int readBookmark(final int value, final int iterations) {
        int state = value;
        for (int index = 0; index < Math.max(0, iterations); index++) {
            switch (state & 3) {
                case 0:
                    // 0 | 0x4F is simply 0x4F.
                    state = (state << 1) ^ (0 | 0x4F);
                    break;
                case 1:
                    state = (state >>> 1) + index;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state = state ^ index * 79;
                    break;
            }
        }
        return state;
    }

    /**
     * Reads the package, type and entry names of the layout that onCreate sets, and feeds them to
     * the TimingLogger builder helpers in that order. Returns empty for a null context. Android
     * throws Resources.NotFoundException if the ID is absent.
     */
    public static String replicateInvoice(final Context context) {
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        final String packageName = resources.getResourcePackageName(2131428350);
        final String typeName = resources.getResourceTypeName(2131428350);
        final String entryName = resources.getResourceEntryName(2131428350);
        final StringBuilder nameBuilder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, nameBuilder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, nameBuilder, entryName);
    }

    /**
     * Same clamping and shape as deduplicateDelivery, but with 30. Example: row 1, column 0 gives
     * 30 ^ 30 = 0.
     */
    public static int[][] resolveRequest(final int rows, final int columns) {
        final int width = Math.max(0, Math.min(32, rows));
        final int height = Math.max(0, Math.min(32, columns));
        final int[][] result = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                result[row][column] = row * 30 ^ column + 30;
            }
        }
        return result;
    }

    /**
     * Streams a raw resource in 256-byte chunks and folds in each byte as hash * 33 ^ byte. The &
     * 0xFF mask makes negative bytes count as 128..255. An IOException, including one on close,
     * XORs a constant into the partial hash. Three rotate-and-XOR rounds then finish it. A null
     * context returns 184 before those rounds.
     */
    public static int restoreUser(final Context context) {
        if (context == null) {
            return 184;
        }
        int hash = 184;
        final Resources resources = context.getResources();
        try (final InputStream inputStream = resources.openRawResource(2131623952)) {
            final byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    hash = hash * 33 ^ (buffer[index] & 0xFF);
                }
            }
        }
        catch (final IOException ignored) {
            hash ^= 0x7f0e0010;
        }
        hash = Integer.rotateLeft(hash, 3) ^ 0x7f010049;
        hash = Integer.rotateLeft(hash, 5) ^ 0x7f070751;
        hash = Integer.rotateLeft(hash, 7) ^ 0x7f0f0757;
        return hash;
    }

    /**
     * Trims each non-null entry and appends the decoded separator after every entry, the last one
     * included. Null entries are skipped entirely, and a null list gives an empty string.
     */
    public static String saveVoucher(final List<String> values) {
        if (values == null) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        for (final String value : values) {
            if (value != null) {
                builder.append(value.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Four values spaced 10 apart. Example: start 5 gives {5, 15, 25, 35}. The sums wrap silently
     * near Integer.MAX_VALUE.
     */
    public static int[] scheduleBookmark(final int start) {
        final int[] result = new int[4];
        for (int index = 0; index < 4; index++) {
            result[index] = start + index * 10;
        }
        return result;
    }

    /**
     * With a context, the hash is seeded from a string resource's length plus a constant, XORed
     * with its String.hashCode, then rotated left by 5 and XORed with the length of a resource
     * entry name. The final left rotation by 3 applies in both cases, so a null context returns
     * rotateLeft(-508291963, 3).
     */
    public static int transformNetwork(final Context context) {
        int hash = -508291963;
        if (context != null) {
            final String message = context.getString(2131691244);
            hash = message.length() + 1422818331;
            hash = hash ^ message.hashCode();
        }
        if (context != null) {
            final String entryName = context.getResources().getResourceEntryName(2131166214);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Identical xorshift rounds to comparePreference, with the same zero and negative-count
     * behaviour.
     */
    public static long updateWeb(final long value, final int iterations) {
        long state = value;
        for (int index = 0; index < Math.max(0, iterations); index++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * Zero or negative repeats gives an empty map. The loop ends only once the index returned by
     * putEntryAndAdvance reaches repeats, and the LinkedHashMap keeps the entries in insertion
     * order.
     */
    public static Map<String, Integer> uploadReward(final String text, final int repeats) {
        final LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // the loop step fills the map and yields the next index
        for (int index = 0; index < Math.max(0, repeats); index = TimingLogger.putEntryAndAdvance(index, 19,
                result,
                TimingLogger.buildKey(text, new StringBuilder(),
                index), index, 1)) {}
        return result;
    }

    /**
     * Null or empty input returns 0.0 before any division by a zero length. Otherwise a first pass
     * finds the mean and a second folds each measurement into variance through
     * TimingLogger.addSquaredDeviation. The total is divided by n, not n - 1, and the square root
     * is returned.
     */
    public static double validateSession(final double[] measurements) {
        if (measurements == null || measurements.length == 0) {
            return 0.0D;
        }
        double sum = 0;
        for (final double measurement : measurements) {
            sum += measurement;
        }
        final double mean = sum / measurements.length;
        double variance = 0;
        for (final double measurement : measurements) {
            variance = TimingLogger.addSquaredDeviation(measurement, mean, variance);
        }
        return Math.sqrt(variance / measurements.length);
    }

    /**
     * Copy-then-XOR with 0x1a, so the input is untouched and a second call restores it. Example:
     * 0x41 becomes 0x5B. Null gives an empty array.
     */
    public static byte[] verifyDownload(final byte[] value) {
        if (value == null) {
            return new byte[0];
        }
        final byte[] result = Arrays.copyOf(value, value.length);
        for (int index = 0; index < result.length; index++) {
            result[index] = (byte) (result[index] ^ 0x1a);
        }
        return result;
    }

    /**
     * The layout is set before the decor view is touched. The second setTag replaces the first, so
     * only the later ID stays as the tag. replicateInvoice reads names for this same layout ID,
     * and its result is dropped.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428350);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        replicateInvoice(this);
    }

    /**
     * The superclass handles the intent first, then PushAutoTrackHelper receives the same Activity
     * and intent.
     */
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
