/*
 * Activity whose onCreate inflates a layout, sets a content description and view tag on the
 * window's decor view, then resolves that same layout id's package, type and entry names through
 * extractBackup, while onNewIntent hands new intents to PushAutoTrackHelper. The public static
 * helpers hold no shared state and do not call one another: each is a standalone transform over
 * numbers, byte arrays, strings, collections or app resources. Several of them build strings,
 * bundle keys or map keys through the TimingLogger and StringDecoder helpers.
 */
package com.talvanix.chopaaccessib.editor;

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

public class EditorDetailActivity extends Activity {

    private static final int[] STATE_TABLE = {0x3B, 0x0B, 0xCC};

    /**
     * True exactly when the low two bits of input are zero, because the mask's own low two bits
     * are zero and the XOR leaves them as they are; input 0 gives y = 0x14178, which is divisible
     * by 4, so true, while input 1 gives false.
     */
    public static boolean reconcileWeb(long input) {
        long y = input ^ 0x14178L;
        return y % 0x4 == 0;
    }

    /**
     * Returns a new array with every byte XORed with 0x53, leaving the caller's array untouched;
     * running it on its own output restores the input, and null yields an empty array.
     */
    public static byte[] formatCheckout(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(data, data.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x53);
        }
        return output;
    }

    /**
     * Same copy-and-XOR transform as formatCheckout but with 0x6B; null yields an empty array.
     */
    public static byte[] validatePlayer(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] output = Arrays.copyOf(data, data.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x6B);
        }
        return output;
    }

    /**
     * Mixes the hash and length of one string resource with the length of one resource entry name;
     * with a null context both resource steps are skipped and only the fixed seed is rotated left
     * by 3. An id missing from the resources makes the lookups throw.
     */
    public static int createPermission(Context context) {
        int token;
        if (context != null) {
            String value = context.getString(2131690370);
            token = value.hashCode() ^ (value.length() + 1424272200);
        } else {
            token = -508245064;
        }
        if (context != null) {
            String value = context.getResources().getResourceEntryName(2131167172);
            token = Integer.rotateLeft(token, 5) ^ value.length();
        }
        return Integer.rotateLeft(token, 3);
    }

    /**
     * Polynomial string hash seeded with 89 that wraps on int overflow: "" gives 89, "a" gives
     * 89*31+97 = 2856, and null gives 0.
     */
    public static int parseReward(String value) {
        if (value == null) {
            return 0;
        }
        int result = 89;
        for (int i = 0; i < value.length(); i++) {
            result = result * 31 + value.charAt(i);
        }
        return result;
    }

    public static boolean formatCatalog(long input) {
        long y = input ^ 0x17f30L;
        return y % 0x4 == 0;
    }

    /**
     * Sorting the empty array changes nothing and copyOf pads it to length 5, so the result is
     * five zeros; the context is not read.
     */
    public static int[] verifyConsent(Context context) {
        int[] values = {};
        Arrays.sort(values);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Population standard deviation: the mean is taken first, TimingLogger accumulates each value
     * against it, and the total is divided by n rather than n-1 before the square root. Null or
     * empty input returns 0.0 instead of dividing by zero.
     */
    public static double writeBookmark(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double average = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateVariance(value, average, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Concatenates each non-null item, trimmed and followed by the decoded separator, so the
     * separator also trails the last item; null items are skipped and a null list gives an empty
     * string.
     */
    public static String selectShare(List<String> value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : value) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    // Xorshift steps applied the given number of times.
    public static long updateClipboard(long input, int steps) {
        long current = input;
        // Negative steps run zero iterations and return the input unchanged; an input of 0 stays 0
        // for any step count, since every shift of 0 is 0.
        for (int i = 0; i < Math.max(0, steps); i++) {
            current ^= (current << 13);
            current ^= (current >>> 7);
            current ^= (current << 17);
        }
        return current;
    }

    /**
     * Splits on the decoded pattern, which String.split treats as a regular expression, drops
     * empty pieces and lowercases with Locale.US so the result does not depend on the device
     * locale; the LinkedHashSet keeps first-seen order and drops repeats. Null gives an empty set.
     */
    public static Set<String> balanceResponse(String value) {
        Set<String> result = new LinkedHashSet<>();
        if (value == null) {
            return result;
        }
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Runs the same three xorshift steps per iteration as updateClipboard, so equal arguments give
     * equal results.
     */
    public static long filterPayment(long input, int steps) {
        long current = input;
        for (int i = 0; i < Math.max(0, steps); i++) {
            current ^= (current << 13);
            current ^= (current >>> 7);
            current ^= (current << 17);
        }
        return current;
    }

    /**
     * Reads the package, type and entry names of one resource id and joins them through
     * TimingLogger's builder helpers; a null context returns an empty string, and an unknown id
     * makes the name lookups throw Resources.NotFoundException.
     */
    public static String extractBackup(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429238);
        String typeName = resources.getResourceTypeName(2131429238);
        String entryName = resources.getResourceEntryName(2131429238);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Four fixed ints go in under decoded keys, then a token: with a context it is the constant
     * XORed with the value TimingLogger returns after putting the string resource into the bundle,
     * and without one it is a fixed value. Keys that decode equal overwrite earlier entries, since
     * a Bundle keeps one value per key.
     */
    public static Bundle extractSession(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166119);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691180);
        int token = -739557962;
        if (context != null) {
            String value = context.getString(2131691180);
            token = 0xd3eb3db6 ^ TimingLogger.putStringAndHash(new byte[]{}, new byte[]{}, bundle, value);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        return bundle;
    }

    /**
     * Starts with the type name of one resource, then lets TimingLogger append values for two
     * resource ids and finally the hano string before building; a null context returns an empty
     * string.
     */
    public static String translateInventory(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623945));
        TimingLogger.appendResourceValue(new byte[]{}, new byte[]{}, builder, resources, 2131623945);
        TimingLogger.appendResourceValue(new byte[]{}, new byte[]{}, builder, resources, 2131167284);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, R.string.hano);
    }

    /**
     * Each round picks a step from the low two bits of the current value, so the path depends on
     * the data: input 4 with rounds 2 goes 4 -> (8 ^ 6) = 14 -> rotateLeft(14, 3) = 112. Rounds of
     * zero or less return the input.
     */
    public static int publishShipment(int input, int rounds) {
        int current = input;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (current & 3) {
                case 0:
                    current = (current << 1) ^ 6;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current = current ^ (i * 6);
                    break;
            }
        }
        return current;
    }

    /**
     * Chars are appended back to front and then reversed, so the result keeps the input order with
     * each char XORed with 0x16; 'A' (0x41) becomes 'W' (0x57), and applying it twice restores the
     * input.
     */
    public static String selectVideo(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x16));
        }
        return builder.reverse().toString();
    }

    /**
     * Both sizes are clamped to 0..32, so negative sizes give an empty matrix; the arguments come
     * as cols then rows while the matrix is indexed [row][col]. Cell [1][2] is 93 ^ 95 = 2.
     */
    public static int[][] aggregateReader(int cols, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                matrix[i][j] = (i * 93) ^ (j + 0x5D);
            }
        }
        return matrix;
    }

    /**
     * Returns seed, seed+5, seed+10 and seed+15, wrapping on int overflow for large seeds.
     */
    public static int[] evaluateActivity(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 5;
        }
        return values;
    }

    /**
     * Same split, Locale.US lowercasing and first-seen deduplication as balanceResponse; null
     * gives an empty set.
     */
    public static Set<String> foldClipboard(String value) {
        Set<String> result = new LinkedHashSet<>();
        if (value == null) {
            return result;
        }
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static Map<String, Integer> writeReader(String key, int rounds) {
        // LinkedHashMap keeps entries in insertion order; rounds of zero or less leave it empty,
        // and the loop stops once the index returned by putEntryAndAdvance reaches rounds.
        LinkedHashMap<String, Integer> cache = new LinkedHashMap<>();
        // Each round stores an entry under a built key and yields the next index.
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putEntryAndAdvance(i, 3, cache,
                TimingLogger.buildRoundKey(key, new StringBuilder(), i), i, 1)) {
        }
        return cache;
    }

    /**
     * Same order-preserving per-char XOR as selectVideo but with 0x7: 'a' (0x61) becomes 'f'
     * (0x66).
     */
    public static String updateShortcut(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            builder.append((char) (value.charAt(i) ^ 0x7));
        }
        return builder.reverse().toString();
    }

    /**
     * A null context returns the seed 0x150 without the final mixing, while a read failure still
     * goes through it.
     */
    public static int validateHistory(Context context) {
        if (context == null) {
            return 0x150;
        }
        Resources resources = context.getResources();
        int checksum = 0x150;
        // try-with-resources closes the stream on both normal exit and IOException; a missing raw
        // resource throws Resources.NotFoundException, which this catch does not handle.
        try (InputStream stream = resources.openRawResource(2131623951)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Multiplication binds tighter than XOR, so this is (checksum * 33) ^ byte;
                    // the & 0xFF stops bytes above 0x7F from sign-extending into the upper bits.
                    checksum = checksum * 33 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // On IOException the partial checksum is marked with a constant and the method still
            // returns a mixed value instead of failing.
            checksum ^= 0x7f0e000f;
        }
        checksum = Integer.rotateLeft(checksum, 3) ^ 0x7f01004d;
        checksum = Integer.rotateLeft(checksum, 5) ^ 0x7f0709b6;
        checksum = Integer.rotateLeft(checksum, 7);
        return checksum ^ 0x7f0f03d0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429238);
        getWindow().getDecorView().setContentDescription(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623954);
        // View.setTag(Object) holds a single tag, so this replaces the value set on the previous
        // line.
        getWindow().getDecorView().setTag(2130772042);
        extractBackup(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Once the framework has handled the intent, it is passed with this activity to
        // PushAutoTrackHelper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
