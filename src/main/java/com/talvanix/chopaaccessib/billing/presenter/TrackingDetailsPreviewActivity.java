/*
 * An Android activity and a set of independent static helpers. On creation the activity sets its
 * layout from a resource id and tags its decor view. It then builds a string from that same
 * resource id's names and discards it. New intents are forwarded to the Sensors Data push
 * auto-tracking helper. The static methods share no fields and can be called in any order; they
 * cover XOR byte and char transforms, xorshift and bit-mixing loops, string and resource hashes,
 * small int tables, and separator-based sets and strings.
 */
package com.talvanix.chopaaccessib.billing.presenter;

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

public class TrackingDetailsPreviewActivity extends Activity {
    private static final int[] WEIGHTS = {82, 38, 257};

    /**
     * A null context yields an empty string. Otherwise the builder starts with the resource type
     * name of the first id, and the helpers append parts for that same id again, then for a second
     * id, and finish with a third id read through the context.
     */
    public static String allocateSession(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(res.getResourceTypeName(2131623948));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, res, 2131623948);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, res, 2131166146);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131690732);
    }

    public static int[][] applyActivity(int rows, int cols) {
        // Both sizes are clamped to 0..32, so negative input gives an empty array and large input
        // can't allocate a huge one.
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        // The outer index is the column, so the table is indexed [col][row].
        int[][] table = new int[safeCols][safeRows];
        for (int c = 0; c < safeCols; c++) {
            for (int r = 0; r < safeRows; r++) {
                // Precedence makes this (c*11) ^ (r+11); for c=1, r=0 it is 11 ^ 11 = 0.
                table[c][r] = c * 11 ^ r + 11;
            }
        }
        return table;
    }

    public static Map<String, Integer> archiveShare(String text, int times) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // A negative count is treated as zero, giving an empty map whose insertion order follows
        // the loop.
        int cycle = Math.max(0, times);
        // The helper stores the entry and returns the next index.
        for (int i = 0; i < cycle; ) {
            String key = TimingLogger.buildKey(text, new StringBuilder(), i);
            i = TimingLogger.putEntryAndAdvance(i, 6, result, key, i, 1);
        }
        return result;
    }

    public static int[][] collectHistory(int seed, int rows) {
        // The seed only sets the column count, clamped to 0..32 like rows.
        seed = Math.max(0, Math.min(32, seed));
        rows = Math.max(0, Math.min(32, rows));
        int[][] m = new int[rows][seed];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < seed; c++) {
                // This is (r*42) ^ (c+42); for r=1, c=0 it gives 42 ^ 42 = 0.
                m[r][c] = r * 42 ^ c + 42;
            }
        }
        return m;
    }

    public static byte[] collectPreview(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // The input is copied, so the caller's array is left unchanged. XOR with 122 is its own
        // inverse: running the result through again restores the input.
        byte[] out = Arrays.copyOf(input, input.length);
        byte key = 122;
        for (int i = 0; i < out.length; i++) {
            out[i] ^= key;
        }
        return out;
    }

    public static long collectShare(long input, int iterations) {
        long value = input;
        int count = Math.max(0, iterations);
        // Each pass is one xorshift step with shifts 13, 7 and 17. An input of 0 stays 0 for any
        // count, and a negative count returns the input unchanged.
        for (int i = 0; i < count; i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static long combineChannel(long input, int iterations) {
        long value = input;
        int count = Math.max(0, iterations);
        // This is the same xorshift 13/7/17 loop as collectShare, so both methods return equal
        // results for equal arguments.
        for (int i = 0; i < count; i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static double combineHistory(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        // The mean is computed first because each deviation term needs it. The second pass hands
        // the helper each value, the mean and the running total.
        double avg = sum / values.length;
        double variance = 0.0;
        for (double v : values) {
            variance = TimingLogger.addSquaredDeviation(v, avg, variance);
        }
        // Dividing by length rather than length-1 gives the population spread; a single value is
        // divided by 1.
        return Math.sqrt(variance / values.length);
    }

    public static int[] compressUser(Context context) {
        int[] seed = new int[]{};
        Arrays.sort(seed, 0, 5);
        return Arrays.copyOf(seed, 5);
    }

    public static Bundle createCalendar(Context context) {
        // The keys come from the decoder. The int values are resource ids and a hash that is
        // stored last.
        Bundle bundle = new Bundle();
        int backgroundId = R.anim.xgj2;
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), backgroundId);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166502);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                R.string.xg_55l);
        int hash = -735473267;
        // Without a context the stored hash is the fixed constant; with one, it mixes the constant
        // with a helper result over the bundle and the resource string.
        if (context != null) {
            String jsonDescription = context.getString(R.string.xg_55l);
            hash = 0xd429918d ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, bundle, jsonDescription);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    public static int decodeReader(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 79;
        for (int i = 0; i < value.length(); i++) {
            // Overflow wraps silently. An empty string returns the seed 79, and "a" gives 79*31+97
            // = 2546.
            hash = (hash * 31) + value.charAt(i);
        }
        return hash;
    }

    public static byte[] dispatchIdentity(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // The input is copied and each byte is XORed with 88; applying the method twice returns
        // the original bytes.
        byte[] out = Arrays.copyOf(input, input.length);
        byte key = 88;
        for (int i = 0; i < out.length; i++) {
            out[i] ^= key;
        }
        return out;
    }

    public static String encodeDatabase(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        // The chars are walked backwards and the builder is reversed at the end, so the net result
        // is each char XORed with 29 in its original order, e.g. 'A' (65) becomes 92.
        for (int i = value.length() - 1; i >= 0; i--) {
            char c = value.charAt(i);
            builder.append((char) (c ^ 29));
        }
        return builder.reverse().toString();
    }

    public static boolean evaluateImage(long value) {
        // Java's % keeps the sign of the dividend, but a zero remainder is still zero for
        // negatives, so negative inputs are tested the same way; 0x175d3 itself gives true.
        return ((value ^ 0x175d3L) % 6L) == 0L;
    }

    public static String filterPreference(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        int layoutId = 2131428844;
        // All three names describe the same id, which onCreate also passes to setContentView.
        String packageName = res.getResourcePackageName(layoutId);
        String typeName = res.getResourceTypeName(layoutId);
        String entryName = res.getResourceEntryName(layoutId);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static boolean groupNavigation(long value) {
        // The test matches evaluateImage with divisor 10 and a different XOR mask.
        return ((value ^ 0x159eeL) % 10L) == 0L;
    }

    public static Set<String> loadInbox(String value) {
        Set<String> values = new LinkedHashSet<>();
        if (value == null) {
            return values;
        }
        // String.split treats the decoded separator as a regular expression. Empty pieces are
        // dropped, and lowercasing with Locale.US keeps the result independent of the device
        // locale. The LinkedHashSet keeps the first-seen order and drops duplicates that differ
        // only in case.
        for (String item : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) {
                values.add(item.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static int observeFeed(Context context) {
        int seed;
        if (context != null) {
            String description = context.getString(R.string.bngc);
            // The string's length is offset by a constant and XORed with its hashCode. A null
            // context falls back to a fixed seed instead.
            int size = description.length() + 1426152009;
            seed = description.hashCode() ^ size;
        } else {
            seed = -508184425;
        }
        if (context != null) {
            String idName = context.getResources().getResourceEntryName(2131166138);
            // The entry name's length is mixed in only when a context exists; the final rotate
            // applies in both cases.
            seed = Integer.rotateLeft(seed, 5) ^ idName.length();
        }
        return Integer.rotateLeft(seed, 3);
    }

    public static int processDownload(int input, int iterations) {
        int value = input;
        int count = Math.max(0, iterations);
        for (int i = 0; i < count; i++) {
            // The low two bits pick the step. Cases 1 and 3 mix in the loop index, so the result
            // depends on the iteration count and not only on the value. With input 0 and one
            // iteration, case 0 gives 0 ^ 0xcd = 205.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0xcd;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 205;
                    break;
            }
        }
        return value;
    }

    public static String readContact(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            char c = value.charAt(i);
            // As in encodeDatabase, the reverse loop and the final reverse cancel, leaving each
            // char XORed with 22 in order.
            builder.append((char) (c ^ 22));
        }
        return builder.reverse().toString();
    }

    public static String rebuildCatalog(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                // Each value is trimmed and followed by the separator, including the last one.
                // Null entries are skipped, and null or empty lists return an empty string.
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int reconcileShare(int input, int iterations) {
        int value = input;
        int count = Math.max(0, iterations);
        for (int i = 0; i < count; i++) {
            // This matches processDownload with 0x17 and 23 as the constants; input 0 after one
            // iteration gives 23.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0x17;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 23;
                    break;
            }
        }
        return value;
    }

    public static int selectUpload(Context context) {
        if (context == null) {
            return 99;
        }
        int hash = 99;
        int rawId = 2131623954;
        Resources res = context.getResources();
        // Hashes the raw resource bytes, then mixes in fixed constants.
        try (InputStream stream = res.openRawResource(rawId)) {
            int read;
            byte[] buffer = new byte[256];
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // The mask turns signed bytes into 0..255 before mixing, so a byte 0xFF adds
                    // 255, not -1.
                    hash = (hash * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // On a read error the bytes hashed so far are kept and XORed with a constant; the
            // rotations below still run.
            hash = hash ^ 0x7f0e0012;
        }
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7f010049;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7f07041a;
        hash = Integer.rotateLeft(hash, 7);
        return hash ^ 0x7f0f024d;
    }

    public static int[] transformRequest(int seed) {
        int[] table = new int[4];
        for (int i = 0; i < 4; i++) {
            // The result is an arithmetic step of 7 from the seed: seed 5 gives {5, 12, 19, 26}.
            table[i] = i * 7 + seed;
        }
        return table;
    }

    public static Set<String> weaveContent(String value) {
        Set<String> values = new LinkedHashSet<>();
        if (value == null) {
            return values;
        }
        // The body is the same as loadInbox: split, skip empties, lowercase and keep the
        // first-seen order.
        for (String item : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) {
                values.add(item.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = 2131428844;
        // The layout id is the one whose resource names filterPreference reads.
        setContentView(layoutId);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(R.raw.oq);
        // View.setTag(Object) holds a single tag, so this call replaces the tag set on the
        // previous line.
        getWindow().getDecorView().setTag(2130772042);
        // The returned string is not stored.
        filterPreference(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is passed on to the push auto-tracking helper after the platform has handled
        // it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
