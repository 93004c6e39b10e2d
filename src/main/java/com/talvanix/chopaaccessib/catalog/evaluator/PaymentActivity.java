/*
 * An Activity whose onCreate sets layout 2131427997, puts a content description and a tag on the
 * window's decor view, then runs readIdentity on itself. onNewIntent forwards each new intent to
 * the push auto-track helper. The other static methods share no state and do not call each other.
 * Some scramble ints and longs or XOR-transform byte arrays and strings. Others hash strings,
 * split text into sets, fill bounded grids, or build values from resource strings, entry names and
 * raw resource bytes reached through a Context.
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

public class PaymentActivity extends Activity {

    /**
     * The expressions evaluate to {67, 29, 173}.
     */
    private static final int[] DEFAULT_VALUES = new int[]{102 - 35, 29 + 0, 95 + 78};

    /**
     * Each round picks one of four steps from the low two bits of the current value, so the path
     * depends on earlier rounds. If rounds is zero or negative, seed is returned unchanged.
     * Example: seed 4 and one round gives 4 & 3 = 0, so (4 << 1) ^ 0xe9 = 8 ^ 233 = 225.
     */
    public static int balanceDashboard(int seed, int rounds) {
        int val = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (val & 3) {
                case 0:
                    val = (val << 1) ^ 0xe9;
                    break;
                case 1:
                    val = (val >>> 1) + i;
                    break;
                case 2:
                    val = Integer.rotateLeft(val, 3);
                    break;
                default:
                    // The multiplier is 55 + 178 = 233, so in round 0 this step leaves val
                    // unchanged.
                    val ^= i * (55 + (405 - 227));
                    break;
            }
        }
        return val;
    }

    /**
     * LinkedHashMap keeps keys in insertion order. A size of zero or less returns an empty map
     * without calling TimingLogger. Each key is built with a fresh StringBuilder, so no text
     * carries over between keys.
     */
    public static Map<String, Integer> encryptMessage(String tag, int size) {
        Map<String, Integer> bucket = new LinkedHashMap<>();
        // The helper fills the bucket and returns the next index.
        for (int i = 0; i < Math.max(0, size); ) {
            String key = TimingLogger.buildKey(tag, new StringBuilder(), i);
            i = TimingLogger.stepIndex(i, 16, bucket, key, i, 1);
        }
        return bucket;
    }

    /**
     * A null input gives an empty set. Tokens that become equal after lowercasing collapse into
     * one entry, and the first one seen keeps its place. Locale.US keeps the lowercasing the same
     * whatever the device locale is.
     */
    public static Set<String> partitionVoucher(String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input == null) {
            return set;
        }
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            // split can yield empty tokens, for example before a leading separator, and these are
            // dropped.
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * With a null context neither block runs, and the result is Integer.rotateLeft(-508124936, 3).
     * Otherwise the string's hash and length are mixed in first, then the length of the drawable's
     * entry name.
     */
    public static int saveOffline(Context context) {
        int value = -508124936;
        if (context != null) {
            String text = context.getString(2131691269);
            value = text.hashCode() ^ (text.length() + 1427996168);
        }
        if (context != null) {
            String icon = context.getResources().getResourceEntryName(R.drawable.xg2qww);
            value = Integer.rotateLeft(value, 5) ^ icon.length();
        }
        return Integer.rotateLeft(value, 3);
    }

    public static boolean decodeGallery(long token) {
        // Java's % keeps the sign of the dividend, so x is -1, 0 or 1, and only an even XOR result
        // returns true. Example: token 0 gives 0x8f3d, which is odd, so false.
        long x = (token ^ 0x8f3dL) % 2L;
        return x == 0L;
    }

    /**
     * Each byte is XORed with 62 (243 - 181), so applying the method twice restores the input. The
     * result is a new array. A null input gives an empty array.
     */
    public static byte[] applyPayment(byte[] value) {
        if (value == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(value, value.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ (243 - 181));
        }
        return copy;
    }

    /**
     * Without a context, stamp stays 0 and the final entry is 0xd3f8de3c itself.
     */
    public static Bundle measureStorage(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167156);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690370);
        int stamp = 0;
        if (context != null) {
            String token = context.getString(2131690370);
            stamp = TimingLogger.computeBundleHash(new byte[]{}, new byte[]{}, bundle, token);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0xd3f8de3c ^ stamp);
        return bundle;
    }

    /**
     * Returns an array of five zeros (4 + 1). Arrays.copyOf pads the empty array with zeros, and
     * context plays no part.
     */
    public static int[] formatQueue(Context context) {
        int[] values = new int[]{};
        Arrays.sort(values);
        return Arrays.copyOf(values, 4 + (73 - 72));
    }

    /**
     * A separator follows every appended item, the last one included. Null entries are skipped,
     * and a null list gives "".
     */
    public static String enqueueCheckout(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * The mean is taken first, then each value goes through TimingLogger.accumulateSquare with
     * that mean. The sum is divided by the count, not count - 1, before the square root. A null or
     * empty array gives 0.0.
     */
    public static double applyQueue(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double avg = 0.0;
        for (double v : values) {
            avg += v;
        }
        avg /= (double) values.length;
        double var = 0.0;
        for (double v : values) {
            var = TimingLogger.accumulateSquare(v, avg, var);
        }
        return Math.sqrt(var / (double) values.length);
    }

    public static boolean mapStatus(long token) {
        // The XOR is a multiple of 8 only when the token's low three bits equal those of 0xb384
        // (binary 100). Example: token 4 gives 0xb380, so true.
        return (token ^ 0xb384L) % 8L == 0L;
    }

    /**
     * Polynomial hash that starts at 80, multiplies by 31 per char and wraps on overflow. Example:
     * "A" gives 80 * 31 + 65 = 2545. A null input gives 0.
     */
    public static int transformComment(String comment) {
        if (comment == null) {
            return 0;
        }
        int value = 65 + (830 - 815);
        for (int i = 0; i < comment.length(); i++) {
            value = value * (666 - 635) + comment.charAt(i);
        }
        return value;
    }

    /**
     * Same steps and edge cases as partitionVoucher: null gives an empty set, empty tokens are
     * dropped, and tokens are lowercased with Locale.US and deduplicated in first-seen order.
     */
    public static Set<String> copySearch(String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input == null) {
            return set;
        }
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    /**
     * Each byte is XORed with 0x1c on a copy, so applying it twice restores the input. A null
     * input gives an empty array.
     */
    public static byte[] observeLocation(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(input, input.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x1c);
        }
        return copy;
    }

    /**
     * Both sizes are clamped to 0..32. The array is sized [c][r], so the first index follows cols.
     */
    public static int[][] sortStatus(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[c][r];
        for (int i = 0; i < c; i++) {
            for (int j = 0; j < r; j++) {
                // + binds tighter than ^, so this is (i * 31) ^ (j + 31). Example: i = 1, j = 0
                // gives 31 ^ 31 = 0.
                grid[i][j] = i * (78 - 47) ^ j + 31;
            }
        }
        return grid;
    }

    /**
     * The string is walked backwards and then reversed again, so the characters keep their order
     * and each is only XORed with 6. Example: "ab" becomes "gd". A null input gives "".
     */
    public static String translateReader(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(source.length());
        for (int i = source.length() - 1; i >= 0; i--) {
            builder.append((char) (source.charAt(i) ^ 6));
        }
        return builder.reverse().toString();
    }

    public static int[][] estimateReport(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[c][r];
        for (int i = 0; i < c; i++) {
            for (int j = 0; j < r; j++) {
                // This is (i * 53) ^ (j + 53), so i = 1, j = 0 gives 0. The clamps and [c][r]
                // shape match sortStatus.
                grid[i][j] = i * 53 ^ j + 53;
            }
        }
        return grid;
    }

    /**
     * Xorshift rounds with shifts 13, 7 and 17. A salt of 0 stays 0, and a bound of zero or less
     * returns salt unchanged.
     */
    public static long syncBackup(long salt, int bound) {
        long buffer = salt;
        // Xorshift rounds
        for (int i = 0; i < Math.max(0, bound); i++) {
            buffer ^= buffer << 13;
            buffer ^= buffer >>> 7;
            buffer ^= buffer << 17;
        }
        return buffer;
    }

    /**
     * Same four-way round as balanceDashboard, but the constants are 87 in step 0 and i * 87 in
     * the last step. Example: seed 4 and one round gives 8 ^ 87 = 95.
     */
    public static int extractDashboard(int seed, int rounds) {
        int val = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (val & 3) {
                case 0:
                    val = (val << 1) ^ 87;
                    break;
                case 1:
                    val = (val >>> 1) + i;
                    break;
                case 2:
                    val = Integer.rotateLeft(val, 3);
                    break;
                default:
                    val ^= i * 87;
                    break;
            }
        }
        return val;
    }

    public static int bindDelivery(Context context) {
        int value = 135;
        if (context == null) {
            return value;
        }
        // With a null context the method has already returned 135, skipping the resource read and
        // the final mixing.
        Resources resources = context.getResources();
        // Hashes the bytes of a raw resource
        try (InputStream in = resources.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Masking with 255 turns each byte into 0..255 so negative bytes do not
                    // sign-extend. The expression is (value * 33) ^ byte.
                    value = value * 33 ^ (buffer[i] & 255);
                }
            }
        } catch (IOException e) {
            // After a read failure the partly hashed value is XORed with this constant and still
            // goes through the mixing below. try-with-resources closes the stream in both cases.
            value ^= 0x7f0e000c;
        }
        value = Integer.rotateLeft(value, 3);
        value = Integer.rotateLeft(value ^ 0x7f010049, 5);
        value = Integer.rotateLeft(value ^ 0x7f070406, 7);
        return value ^ 0x7f0f041d;
    }

    /**
     * Same xorshift rounds as syncBackup: salt 0 stays 0, and a bound of zero or less returns
     * salt.
     */
    public static long scheduleGallery(long salt, int bound) {
        long buffer = salt;
        // Xorshift rounds
        for (int i = 0; i < Math.max(0, bound); i++) {
            buffer ^= buffer << 13;
            buffer ^= buffer >>> 7;
            buffer ^= buffer << 17;
        }
        return buffer;
    }

    /**
     * Example: origin 10 gives {10, 18, 26, 34}. Large origins wrap on int overflow.
     */
    public static int[] bindPreview(int origin) {
        int[] span = new int[4];
        for (int i = 0; i < span.length; i++) {
            span[i] = origin + i * 8;
        }
        return span;
    }

    /**
     * Like translateReader, the two reversals cancel out, and each char is XORed with 16. Example:
     * "a" becomes "q". A null input gives "".
     */
    public static String dispatchComment(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            int code = input.charAt(i) ^ 16;
            builder.append((char) code);
        }
        return builder.reverse().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Activity lifecycle requires the superclass call before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(2131427997);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        // A view holds a single plain tag, so this call replaces the previous one and the tag ends
        // as 2130772042.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772042));
        readIdentity(this);
    }

    /**
     * Looks up the package, type and entry names of layout 2131427997 and joins them through the
     * TimingLogger builder helpers in that order. A null context gives "".
     */
    public static String readIdentity(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131427997);
        String typeName = resources.getResourceTypeName(2131427997);
        String entryName = resources.getResourceEntryName(2131427997);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishName(new byte[]{}, new byte[]{}, builder, entryName);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is passed to PushAutoTrackHelper after the superclass has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * The text starts with the type name of R.raw.oq. Two resources are appended, then
     * TimingLogger.describeResource finishes the result with string id 2131690538. A null context
     * gives "".
     */
    public static String collectReward(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(res.getResourceTypeName(R.raw.oq));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, res, R.raw.oq);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, res, R.drawable.xgtuec);
        return TimingLogger.describeResource(new byte[]{}, new byte[]{}, builder, context, 2131690538);
    }
}
