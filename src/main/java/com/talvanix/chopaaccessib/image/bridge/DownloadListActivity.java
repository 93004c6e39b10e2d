/*
 * Hosts an activity that, when created, sets its layout, puts a content description and tags on
 * the window's root view, and then derives a name for that same layout through decompressBookmark.
 * The remaining static helpers share no state and work only on their arguments or on app
 * resources. They mask strings and bytes with XOR, compute rolling hashes, xorshift and
 * branch-driven scrambles, and a standard deviation. Some build fixed integer arrays, grids and
 * maps, and some mix resource data into integer fingerprints. Helpers that take a Context return a
 * fixed default or an empty result when it is null. Incoming intents go to the superclass first
 * and then to the push tracking helper.
 */
package com.talvanix.chopaaccessib.image.bridge;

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

public class DownloadListActivity extends Activity {

    private static final int[] WEIGHTS = new int[]{41, 71, 102};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429559);
        getWindow().getDecorView().setContentDescription(StringDecoder.ident(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623954);
        // View.setTag(Object) holds one tag, so this call replaces the tag set just above and the
        // decor view keeps R.anim.xgj2.
        getWindow().getDecorView().setTag(R.anim.xgj2);
        decompressBookmark(this);
    }


    /**
     * Computes the mean in a first pass and folds every item into an accumulator through the
     * helper in a second pass. It then returns sqrt(accumulator / n), dividing by the count n
     * rather than n - 1.
     */
    public static double catalogClipboard(double[] data) {
        // A null or empty array returns 0, which also prevents the division by zero at the mean
        // step.
        if (data == null || data.length == 0) {
            return 0d;
        }
        double mean = 0d;
        for (double item : data) {
            mean += item;
        }
        mean /= data.length;
        double variance = 0d;
        for (double item : data) {
            variance = TimingLogger.addSquaredDeviation(item, mean, variance);
        }
        return Math.sqrt(variance / data.length);
    }

    /**
     * Fills four slots spaced by 4, so seed 10 gives {10, 14, 18, 22}; int overflow wraps
     * silently.
     */
    public static int[] uploadToken(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            result[i] = seed + i * 4;
        }
        return result;
    }

    public static Map<String, Integer> calculateReward(String seed, int rounds) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // A negative rounds value is clamped to 0, which yields an empty map. The loop advances
        // only by the index the helper returns, and the LinkedHashMap keeps keys in insertion
        // order.
        int guard = Math.max(0, rounds);
        for (int i = 0; i < guard; ) {
            String key = TimingLogger.buildKey(seed, new StringBuilder(), i);
            // the helper stores the entry and returns the next index
            i = TimingLogger.putAndStep(i, 5, map, key, i, 1);
        }
        return map;
    }

    /**
     * Packs four resource ids and a derived token under keys produced by StringDecoder. If two
     * keys come out equal, the later putInt overwrites the earlier value.
     */
    public static Bundle copyFeed(Context context) {
        Bundle result = new Bundle();
        result.putInt(StringDecoder.ident(new byte[]{}, new byte[]{}), 2131623946);
        result.putInt(StringDecoder.ident(new byte[]{}, new byte[]{}), R.anim.xgj2);
        result.putInt(StringDecoder.ident(new byte[]{}, new byte[]{}), 2131167100);
        result.putInt(StringDecoder.ident(new byte[]{}, new byte[]{}), R.string.xg1mgc);
        int token = -741466426;
        // A null context keeps the fixed default token, and no hash is computed.
        if (context != null) {
            token = 0xd3ce1ec6 ^ TimingLogger.hashInto(new byte[]{}, new byte[]{}, result, context.getString(R.string.xg1mgc));
        }
        result.putInt(StringDecoder.ident(new byte[]{}, new byte[]{}), token);
        return result;
    }

    /**
     * Walks the string backwards and then reverses the builder, so the net effect is an in-place
     * XOR of each char with 25. For example 'A' (65) becomes 'X' (88), and applying the method
     * twice restores the input. A null input returns "".
     */
    public static String combineTheme(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char) (value.charAt(i) ^ 25));
        }
        return builder.reverse().toString();
    }

    public static int[][] copyOffline(int columns, int rows) {
        // Both dimensions are clamped to 0..32, so negative sizes give an empty array and
        // oversized ones stop at 32.
        int c = Math.max(0, Math.min(32, columns));
        int r = Math.max(0, Math.min(32, rows));
        int[][] result = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                // Multiplication binds tighter than XOR, so this is (i*7) ^ (j+7). For example,
                // i=1, j=0 gives 7^7 = 0, and i=2, j=1 gives 14^8 = 6.
                result[i][j] = i * 7 ^ (j + 7);
            }
        }
        return result;
    }

    public static byte[] archiveSearch(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is left unchanged. XOR with 0x3c is its own
        // inverse.
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x3c);
        }
        return copy;
    }

    // xorshift steps
    public static long scheduleMedia(long seed, int iterations) {
        long value = seed;
        // Negative or zero iterations return the seed unchanged. A seed of 0 stays 0, because each
        // step only XORs in shifted copies of itself.
        for (int i = 0; i < Math.max(0, iterations); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static boolean inspectContent(long nonce) {
        // Java's % keeps the dividend's sign, but a zero remainder is still 0, so negative values
        // are tested correctly. For example, nonce 0x11f20 XORs to 0 and returns true.
        return (nonce ^ 0x11f20L) % 5 == 0;
    }

    // hashes the raw resource and mixes the result with fixed constants
    public static int copyCertificate(Context context) {
        // A null context returns 250 without any mixing.
        int fp = 250;
        if (context == null) {
            return fp;
        }
        Resources res = context.getResources();
        try (InputStream stream = res.openRawResource(2131623952)) {
            byte[] buffer = new byte[256];
            int length;
            while ((length = stream.read(buffer)) != -1) {
                for (int i = 0; i < length; i++) {
                    // The & 0xff stops negative bytes from sign-extending. The multiply by 33
                    // happens before the XOR.
                    fp = fp * 33 ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException e) {
            // A read failure is folded into the hash instead of thrown, and the final mixing steps
            // below still run on the partial value.
            fp ^= 0x7f0e0010;
        }
        fp = Integer.rotateLeft(fp, 3);
        fp ^= 0x7f010045;
        fp = Integer.rotateLeft(fp, 5);
        fp ^= 0x7f070406;
        fp = Integer.rotateLeft(fp, 7);
        return fp ^ 0x7f0f0763;
    }

    /**
     * Same reverse-then-reverse pattern as combineTheme, so each char is XORed with 8 in place.
     * For example 'a' (97) becomes 'i' (105).
     */
    public static String syncReader(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 8));
        }
        return builder.reverse().toString();
    }

    public static Set<String> downloadAccount(String source) {
        Set<String> set = new LinkedHashSet<>();
        if (source == null) {
            return set;
        }
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings. The isEmpty check below removes any empty parts that remain in between.
        String[] parts = source.split(StringDecoder.ident(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Lowercasing with Locale.US keeps the result the same on devices whose default
                // locale has special case rules. The set drops duplicates and keeps the first-seen
                // order.
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static int refreshAttachment(Context context) {
        // With a null context both branches are skipped, and the result is just this constant
        // rotated left by 3.
        int signature = -508272993;
        if (context != null) {
            String text = context.getString(2131689859);
            int token = 1423406401 + text.length();
            signature = token ^ text.hashCode();
        }
        if (context != null) {
            signature = Integer.rotateLeft(signature, 5) ^
                    context.getResources().getResourceEntryName(2131166111).length();
        }
        return Integer.rotateLeft(signature, 3);
    }

    /**
     * Appends each non-null value, trimmed and followed by the separator, so the result ends with
     * a separator. A null list returns "".
     */
    public static String selectCollection(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String seed : values) {
            if (seed != null) {
                builder.append(seed.trim());
                builder.append(StringDecoder.ident(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static String decompressBookmark(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        // All three lookups use the layout id set in onCreate, and the helpers join the package,
        // type and entry names into the returned string.
        String pkg = res.getResourcePackageName(2131429559);
        String type = res.getResourceTypeName(2131429559);
        String name = res.getResourceEntryName(2131429559);
        StringBuilder builder = TimingLogger.startBuilder(pkg);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.finishName(new byte[]{}, new byte[]{}, builder, name);
    }

    public static int validateWorkspace(String text) {
        if (text == null) {
            return 0;
        }
        // A polynomial hash like String.hashCode, but starting at 37 instead of 0, with overflow
        // wrapping. "a" gives 37*31+97 = 1244, and an empty string gives 37.
        int hash = 37;
        for (int i = 0; i < text.length(); i++) {
            hash = (hash * 31) + text.charAt(i);
        }
        return hash;
    }

    public static int writeProfile(int seed, int steps) {
        int value = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            // The low two bits of the current value pick the branch on each step. For example,
            // seed 4 with one step takes case 0: (4<<1)^98 = 8^98 = 106.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 98;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 98;
                    break;
            }
        }
        return value;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The superclass runs first, then the intent is reported to the push tracking helper.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
