/*
 * A collection of static helpers on an Activity, in two groups. Pure arithmetic transforms include
 * XOR byte and char masks, xorshift and branching integer mixers, grid fillers, string hashing and
 * standard deviation. Context-based routines turn resource names, string resources and a raw
 * resource into strings, integers or a Bundle. The helpers share no mutable state, and most
 * Context-taking ones return a fixed fallback when context is null. onCreate inflates layout
 * 2131428603, decorates the window's decor view and calls sortDashboard on that same resource id;
 * onNewIntent forwards each new intent to the analytics push helper.
 */
package com.talvanix.chopaaccessib.adapter;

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

public class CheckoutDetailActivity extends Activity {
    private static final int[] WEIGHTS = new int[]{15, 109, 85};

    /**
     * Seeds a builder with the type name of resource 2131623949, threads it through two
     * TimingLogger.appendResource calls, and returns whatever TimingLogger.resolveString produces;
     * a null context yields "".
     */
    public static String calculateCache(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getResourceTypeName(2131623949));
        TimingLogger.appendResource(new byte[0], new byte[0], sb, resources, 2131623949);
        TimingLogger.appendResource(new byte[0], new byte[0], sb, resources, 2131167731);
        return TimingLogger.resolveString(new byte[0], new byte[0], sb, context, R.string.xggcby);
    }

    public static int calculateMembership(Context context) {
        int result;
        if (context != null) {
            String payload = context.getString(2131691352);
            // Mixes the string's hash with its length offset by a constant, so two strings with
            // equal hashes but different lengths still differ.
            result = payload.hashCode() ^ (payload.length() + 1427700056);
        } else {
            result = -508134488;
        }
        // Checked again because this step calls getResources; with a null context only the final
        // rotate runs, so the result is always rotateLeft(-508134488, 3).
        if (context != null) {
            result = Integer.rotateLeft(result, 5) ^ context.getResources().getResourceEntryName(R.drawable.yz6u).length();
        }
        return Integer.rotateLeft(result, 3);
    }

    /**
     * Returns a new array with every byte XORed with 20 and leaves the input untouched; applying
     * it twice restores the data, e.g. 0x41 becomes 0x55 and back to 0x41.
     */
    public static byte[] calculateMessage(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] out = Arrays.copyOf(payload, payload.length);
        int i = 0;
        while (i < out.length) {
            out[i] = (byte) (out[i] ^ 20);
            i++;
        }
        return out;
    }

    /**
     * Streams raw resource 2131623946 in 256-byte chunks through a multiply-by-33-then-XOR hash
     * seeded with 496, then runs three rotate/XOR rounds and a final XOR. A null context returns
     * 496 without that mixing.
     */
    public static int collectEditor(Context context) {
        int checksum = 496;
        if (context == null) {
            return 496;
        }
        Resources resources = context.getResources();
        try (InputStream raw = resources.openRawResource(2131623946)) {
            byte[] buffer = new byte[256];
            while (true) {
                int read = raw.read(buffer);
                if (read == -1) {
                    break;
                }
                for (int i = 0; i < read; i++) {
                    // Masking with 255 makes each byte count as unsigned, so 0xFF adds 255 rather
                    // than -1; int overflow wraps silently. Example: 496 with byte 1 gives
                    // 496*33=16368, then 16369.
                    checksum = (checksum * 33) ^ (buffer[i] & 255);
                }
            }
        } catch (IOException e) {
            // On a read failure, the bytes hashed so far are kept, XORed with the resource id, and
            // still pass through the final mixing below.
            checksum ^= 2131623946;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(checksum, 3) ^ 2130772038, 5) ^ 2131167579, 7)
                ^ 2131689928;
    }

    /**
     * Arrays.copyOf pads the empty grid with zeros, so the result is always {0,0,0,0,0}; the
     * context is not read.
     */
    public static int[] combineCamera(Context context) {
        int[] grid = new int[0];
        Arrays.sort(grid);
        return Arrays.copyOf(grid, 5);
    }

    public static int[][] combineLibrary(int width, int height) {
        // Both dimensions are clamped to 0..32, so a negative size gives an empty matrix and the
        // largest is 32x32.
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Example: x=1, y=1 gives 41 XOR 40 = 1.
                matrix[y][x] = (40 + x) ^ (y * 40);
            }
        }
        return matrix;
    }

    public static int[][] compareDocument(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Same layout as combineLibrary with 21 in place of 40; x=2, y=1 gives 23 XOR 21 =
                // 2.
                matrix[y][x] = (21 + x) ^ (y * 21);
            }
        }
        return matrix;
    }

    public static boolean convertMetadata(long value) {
        // Java's % keeps the dividend's sign, so negative XOR results with remainder 0 also pass;
        // value 0 gives 89634, which is 6*14939, so it returns true.
        return (value ^ 89634L) % 6 == 0;
    }

    // xorshift64 applied the given number of times
    public static long copyContent(long seed, int steps) {
        // Non-positive steps return the seed unchanged, and a seed of 0 stays 0 because every
        // shift of 0 is 0.
        for (int i = 0; i < Math.max(0, steps); i++) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    public static String decryptClipboard(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String entry : items) {
            if (entry != null) {
                // The decoded separator follows every entry, including the last; null entries are
                // skipped entirely.
                sb.append(entry.trim()).append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return sb.toString();
    }

    /**
     * Takes the mean over all n values, folds each value into sum2 through
     * TimingLogger.accumulateDeviation, then returns the square root of sum2 divided by n (not
     * n-1). Null or empty input returns 0.
     */
    public static double enqueueConfig(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double value2 : values) {
            sum += value2;
        }
        double mean = sum / ((double) values.length);
        double sum2 = 0.0d;
        for (double value : values) {
            sum2 = TimingLogger.accumulateDeviation(value, mean, sum2);
        }
        return Math.sqrt(sum2 / ((double) values.length));
    }

    public static Map<String, Integer> estimateExport(String text, int top) {
        Map<String, Integer> buckets = new LinkedHashMap<>();
        // The loop body is empty: each pass calls buildToken, then advanceEntry, whose return
        // value becomes the next index. A top of zero or less returns an empty map, and
        // LinkedHashMap keeps insertion order.
        for (int i = 0; i < Math.max(0, top); i = TimingLogger.advanceEntry(i, 14, buckets, TimingLogger.buildToken(text, new StringBuilder(), i), i, 1)) {
        }
        return buckets;
    }

    public static int evaluateInventory(String value) {
        if (value == null) {
            return 0;
        }
        // Same polynomial as String.hashCode but seeded with 54, so "" gives 54 and "a" gives
        // 54*31+97 = 1771; null gives 0.
        int hash = 54;
        for (int i = 0; i < value.length(); i++) {
            hash = (hash * 31) + value.charAt(i);
        }
        return hash;
    }

    public static int[] filterShipment(int offset) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            // Four values spaced 4 apart: offset 10 gives {10, 14, 18, 22}.
            result[i] = (i * 4) + offset;
        }
        return result;
    }

    public static int measureCheckout(int seed, int rounds) {
        int state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits pick this round's transform. Example: seed 4 with one round takes
            // case 0, giving 8 XOR 159 = 151.
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 159;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 159;
                    break;
            }
        }
        return state;
    }

    public static boolean partitionClipboard(long value) {
        // Value 0 gives 94570 = 7*13510, so it returns true.
        return (value ^ 94570L) % 7 == 0;
    }

    public static String reconcileInvoice(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        // Walking backwards and then reversing the builder restores the original order, so the net
        // effect is each char XORed with 29 in place; 'A' (65) becomes 92.
        for (int i = text.length() - 1; i >= 0; i--) {
            sb.append((char) (text.charAt(i) ^ 29));
        }
        return sb.reverse().toString();
    }

    // xorshift64 applied the given number of times
    public static long registerDashboard(long seed, int rounds) {
        // Each of the three shift-XOR steps can be inverted, so distinct seeds stay distinct after
        // any number of rounds; rounds of zero or less return the seed.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    public static Set<String> saveEvent(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        // String.split treats the decoded delimiter as a regex. Empty pieces from leading or
        // repeated delimiters are dropped, Locale.US keeps lowercasing independent of the device
        // locale, and the set keeps first-seen order without duplicates.
        for (String part : text.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static String saveProduct(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            // Net effect is a per-char XOR with 6 in the original order, e.g. 'a' (97) becomes 'g'
            // (103).
            sb.append((char) (input.charAt(i) ^ 6));
        }
        return sb.reverse().toString();
    }

    /**
     * Puts four resource ids under decoded keys and then a digest. The digest is -733776226 when
     * context is null; otherwise it is that constant XORed with TimingLogger.hashBundle over the
     * bundle and string 2131691307. The digest runs after the four puts so the hash sees them; if
     * the decoded keys coincide, later puts overwrite earlier ones.
     */
    public static Bundle scanFile(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2130772037);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131166479);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131691307);
        int digest = -733776226;
        if (context != null) {
            String payload = context.getString(2131691307);
            digest = -733776226 ^ TimingLogger.hashBundle(new byte[0], new byte[0], bundle, payload);
        }
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), digest);
        return bundle;
    }

    public static String sortDashboard(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // All three names come from the layout id that onCreate inflates. They are joined through
        // the TimingLogger builder calls, and appendEntry's return value is the result.
        String pkg = resources.getResourcePackageName(2131428603);
        String type = resources.getResourceTypeName(2131428603);
        String entry = resources.getResourceEntryName(2131428603);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendType(new byte[0], new byte[0], sb, type);
        return TimingLogger.appendEntry(new byte[0], new byte[0], sb, entry);
    }

    public static double uploadNotification(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / ((double) values.length);
        double sum2 = 0.0d;
        for (double value2 : values) {
            sum2 = TimingLogger.accumulateDeviation(value2, mean, sum2);
        }
        return Math.sqrt(sum2 / ((double) values.length));
    }

    public static Set<String> validateSession(String text) {
        Set<String> vocabulary = new LinkedHashSet<>();
        if (text == null) {
            return vocabulary;
        }
        // Same tokenising as saveEvent: empty tokens are skipped and duplicates that differ only
        // in case collapse to one lowercase entry.
        for (String token : text.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!token.isEmpty()) {
                vocabulary.add(token.toLowerCase(Locale.US));
            }
        }
        return vocabulary;
    }

    public static byte[] weaveDashboard(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // Same as calculateMessage with mask 116, so 0x41 becomes 0x35.
        byte[] output = Arrays.copyOf(input, input.length);
        int i = 0;
        while (i < output.length) {
            output[i] = (byte) (output[i] ^ 116);
            i++;
        }
        return output;
    }

    public static int weaveUpload(int seed, int rounds) {
        int state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Same branching mixer as measureCheckout with constant 114; seed 2 with two rounds
            // rotates to 16, then takes case 0 giving 32 XOR 114 = 82.
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 114;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 114;
                    break;
            }
        }
        return state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428603);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[0], new byte[0]));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623949));
        // View.setTag(Object) holds a single object, so this tag replaces the one set just above.
        getWindow().getDecorView().setTag(Integer.valueOf(R.anim.xgj2));
        // Its returned string is discarded; only the resource lookups run.
        sortDashboard(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the superclass call so the analytics helper sees the intent once the Activity
        // has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
