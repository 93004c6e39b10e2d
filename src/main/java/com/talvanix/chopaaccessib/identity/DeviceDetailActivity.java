/*
 * An Android activity that shows a fixed layout, gives its root view a content description and a
 * tag, and calls selectFile on itself while being created. New intents go to the framework first
 * and then to the analytics push helper. The other static methods share no state with the activity
 * or with each other, and each works only on its arguments, a Context's resources or PerfLogger
 * helpers. They fall into a few kinds: integer and long mixers, seeded string hashes,
 * per-character or per-byte XOR transforms, string joins and splits, and builders of bundles or
 * strings from resource ids.
 */
package com.talvanix.chopaaccessib.identity;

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

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class DeviceDetailActivity extends Activity {
    private static final int[] WEIGHTS = new int[] { 58, 135, 216 };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428893);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623950);
        // A view holds a single tag object through setTag(Object), so this boxed Integer replaces
        // the one set on the previous line.
        getWindow().getDecorView().setTag(2130772037);
        // The returned string is discarded; the call only resolves the names of the same layout id
        // passed to setContentView.
        selectFile(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent keeps returning the intent that first launched the
        // activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
    /**
     * Returns four values spaced 11 apart from limit. For example, limit 5 gives {5, 16, 27, 38};
     * large limits wrap around on int overflow.
     */
    public static int[] catalogReport(int limit) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = limit + i * 11;
        }
        return values;
    }

    /**
     * Takes the mean first, then folds each value against that mean through
     * PerfLogger.accumulateSquare, divides by the count and returns the square root. The early
     * return gives 0 for null or empty input instead of dividing by zero.
     */
    public static double combineCamera(double[] projection) {
        if (projection == null || projection.length == 0) {
            return 0;
        }
        double sum = 0;
        for (double value : projection) {
            sum += value;
        }
        double mean = sum / projection.length;
        double variance = 0;
        for (double value : projection) {
            variance = PerfLogger.accumulateSquare(value, mean, variance);
        }
        return Math.sqrt(variance / projection.length);
    }

    /**
     * Four resource ids are put under decoded keys, then one more entry is added. It starts as a
     * fixed constant and, only when a context is given, is XORed with storeKey's result over the
     * bundle and the string resource; a null context stores the bare constant.
     */
    public static Bundle combineCatalog(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167100);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690525);
        int localeTag = -735775260;
        if (context != null) {
            String text = context.getString(2131690525);
            localeTag ^= PerfLogger.storeKey(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), localeTag);
        return bundle;
    }

    /**
     * True when heartbeat XOR 0xbecc is divisible by 7. Java's % keeps the dividend's sign, so
     * negative multiples also pass; heartbeat 0xbecc gives 0 and returns true.
     */
    public static boolean combineSecurity(long heartbeat) {
        return ((heartbeat ^ 0xbeccL) % 7L) == 0L;
    }

    /**
     * Each non-null entry is trimmed and followed by the decoded separator, so a non-empty result
     * also ends with one. Null entries are skipped and a null list yields "".
     */
    public static String compareRequest(List<String> policies) {
        if (policies == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String policy : policies) {
            if (policy != null) {
                builder.append(policy.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * The same 31-multiplier polynomial as String.hashCode but seeded with 40, with silent int
     * overflow. "a" gives 40*31+97 = 1337; an empty string gives 40 and null gives 0.
     */
    public static int composeEditor(String frames) {
        if (frames == null) {
            return 0;
        }
        int hash = 40;
        for (int i = 0; i < frames.length(); i++) {
            hash = hash * 31 + frames.charAt(i);
        }
        return hash;
    }

    public static Map<String, Integer> connectSession(String text, int caption) {
        LinkedHashMap<String, Integer> mapping = new LinkedHashMap<>();
        // The loop has no body. Each pass builds an entry from text and i, and advanceIndex, given
        // the map and that entry, returns the next i. A caption of 0 or below yields an empty map.
        for (int i = 0; i < Math.max(0, caption); i = PerfLogger.advanceIndex(i, 6, mapping,
                PerfLogger.buildEntry(text, new StringBuilder(), i), i, 1)) {
        }
        return mapping;
    }

    /**
     * Runs scroll rounds, and each round picks a step from the low two bits of value. For limit 4
     * and scroll 1, 4&3 is 0, so the result is (4<<1)^0x42 = 8^66 = 74.
     */
    public static int estimateAccount(int limit, int scroll) {
        int value = limit;
        for (int i = 0; i < Math.max(0, scroll); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0x42;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 66;
                    break;
            }
        }
        return value;
    }

    /**
     * The loop appends characters in reverse and reverse() restores their order, so the net effect
     * is each character XORed with 6 in place. Applying the method twice returns the input.
     */
    public static String evaluateFeedback(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 6));
        }
        return builder.reverse().toString();
    }

    /**
     * With a context, the constant is replaced by the string's length plus a constant, XORed with
     * its hashCode, then rotated left by 5 and XORed with the drawable entry name's length. A null
     * context skips both blocks and only the final rotation by 3 is applied.
     */
    public static int extractProduct(Context context) {
        int checksum = -508249872;
        if (context != null) {
            String text = context.getString(2131690543);
            checksum = text.length() + 1424123152;
            checksum ^= text.hashCode();
        }
        if (context != null) {
            checksum = Integer.rotateLeft(checksum, 5);
            String text = context.getResources().getResourceEntryName(R.drawable.xg2qww);
            checksum ^= text.length();
        }
        checksum = Integer.rotateLeft(checksum, 3);
        return checksum;
    }

    /**
     * Starts with the raw resource's type name; the PerfLogger calls append further resource names
     * and the string resource, and the last call's string is the result.
     */
    public static String foldTracking(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623946));
        PerfLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623946);
        PerfLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131167402);
        return PerfLogger.appendString(new byte[]{}, new byte[]{}, builder, context, R.string.hano);
    }

    /**
     * Applies chart rounds of xorshift steps with shifts of 13, 7 and 17. An input of 0 stays 0,
     * and a chart of 0 or below returns the input unchanged.
     */
    public static long formatDocument(long input, int chart) {
        long state = input;
        for (int i = 0; i < Math.max(0, chart); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    /**
     * A null context returns the seed 269 with none of the later mixing applied.
     */
    public static int groupNotification(Context context) {
        if (context == null) {
            return 269;
        }
        Resources resources = context.getResources();
        int checksum = 269;
        // openRawResource signals a missing id with Resources.NotFoundException, a runtime
        // exception that this catch does not handle.
        try (InputStream stream = resources.openRawResource(2131623946)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Multiplication binds tighter than ^, so this computes (checksum*33) XOR
                    // byte. The & 0xFF keeps negative bytes in the range 0..255 instead of
                    // sign-extending them.
                    checksum = checksum * 33 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // A read failure keeps the partial checksum and marks it with this XOR before the
            // common finishing steps.
            checksum ^= 0x7f0e000a;
        }
        checksum = Integer.rotateLeft(checksum, 3);
        checksum ^= 0x7f010047;
        checksum = Integer.rotateLeft(checksum, 5);
        checksum ^= 0x7f070751;
        checksum = Integer.rotateLeft(checksum, 7);
        checksum ^= 0x7f0f048e;
        return checksum;
    }

    /**
     * The same polynomial hash as composeEditor but seeded with 49: "a" gives 49*31+97 = 1616, and
     * null gives 0.
     */
    public static int indexMigration(String payload) {
        if (payload == null) {
            return 0;
        }
        int hash = 49;
        for (int i = 0; i < payload.length(); i++) {
            hash = hash * 31 + payload.charAt(i);
        }
        return hash;
    }

    public static Set<String> inspectMigration(String blob) {
        Set<String> tokens = new LinkedHashSet<>();
        if (blob == null) {
            return tokens;
        }
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty strings.
        String[] parts = blob.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps lowercasing stable across device locales. The LinkedHashSet
                // drops duplicates and keeps first-seen order.
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Returns a new array with each byte XORed with 0x35 and leaves the input unchanged. Applying
     * it twice restores the data, and null gives an empty array.
     */
    public static byte[] normalizeMedia(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= (byte) 0x35;
        }
        return copy;
    }

    public static Map<String, Integer> rebuildPreference(String accent, int element) {
        LinkedHashMap<String, Integer> flags = new LinkedHashMap<>();
        // Works like connectSession, except that 10 is passed to advanceIndex instead of 6.
        for (int i = 0; i < Math.max(0, element); i = PerfLogger.advanceIndex(i, 10, flags,
                PerfLogger.buildEntry(accent, new StringBuilder(), i), i, 1)) {
        }
        return flags;
    }

    /**
     * Returns four offsets spaced 10 apart, so 3 gives {3, 13, 23, 33}.
     */
    public static int[] replicateTelemetry(int offset) {
        int[] offsets = new int[4];
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = offset + i * 10;
        }
        return offsets;
    }

    public static int[][] saveMetadata(int width, int height) {
        // Both dimensions are clamped to 0..32, so negative sizes give an empty matrix and larger
        // ones are capped.
        int cols = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[rows][cols];
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                // + binds tighter than ^, so each cell is (col+13) XOR (row*13). Row 1, column 0
                // gives 13^13 = 0.
                matrix[row][col] = col + 13 ^ (row * 13);
            }
        }
        return matrix;
    }

    /**
     * Reads the package, type and entry names of the layout shown in onCreate. The package name
     * seeds the builder and the PerfLogger calls append the other two; a null context gives "".
     */
    public static String selectFile(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428893);
        String typeName = resources.getResourceTypeName(2131428893);
        String entryName = resources.getResourceEntryName(2131428893);
        StringBuilder builder = PerfLogger.newBuilder(packageName);
        PerfLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return PerfLogger.appendEntry(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Joins like compareRequest: trimmed non-null entries, each followed by the decoded separator.
     */
    public static String verifyMedia(List<String> signals) {
        if (signals == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String signal : signals) {
            if (signal != null) {
                builder.append(signal.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

}
