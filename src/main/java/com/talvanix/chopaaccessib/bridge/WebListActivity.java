/*
 * An activity that, when created, sets its layout, labels and tags its decor view, and resolves
 * the layout's full resource name through reconcileContact. Each new intent is also passed to
 * PushAutoTrackHelper. The other static helpers do not depend on the lifecycle or on one another:
 * clamped matrices, shift-and-XOR and switch-driven integer scrambles, byte and char XOR
 * transforms, string hashing and splitting, and bundles and fingerprints built from resources.
 * Several of them rely on TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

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

/**
 * Activity that sets its layout and tags its decor view when created.
 */
public class WebListActivity extends Activity {

    private static final int[] SEED_VALUES = {12, 24, 35};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // reconcileContact resolves this same layout id again at the end of onCreate.
        setContentView(2131428157);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // A View holds only one plain tag, so the next call replaces this one and only 2130772038
        // is left.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
        // An Activity is a Context, so it can be passed in directly; the returned name is not
        // stored.
        reconcileContact(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent goes to the analytics helper after the default handling has run.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Same loop as collectSession, but passes 7 as the second argument to advanceSession.
     */
    public static Map<String, Integer> assembleHistory(String payload, int repeat) {
        LinkedHashMap<String, Integer> table = new LinkedHashMap<>();
        int cycles = Math.max(0, repeat);
        int index = 0;
        while (index < cycles) {
            index = TimingLogger.advanceSession(index, 7, table,
                    TimingLogger.buildSessionKey(payload, new StringBuilder(), index), index, 1);
        }
        return table;
    }

    /**
     * Stores four resource ids, then a hash. With no context the hash stays -736551605. Otherwise
     * TimingLogger computes it from the filled bundle and the resolved string, XORed with a fixed
     * mask.
     */
    public static Bundle applySession(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623945);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772037);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167429);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690936);
        int hash = -736551605;
        if (context != null) {
            String label = context.getString(2131690936);
            hash = 0xd4191d4b ^ TimingLogger.computeBundleHash(new byte[] {}, new byte[] {}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), hash);
        return bundle;
    }

    /**
     * Returns base, base+2, base+4, base+6.
     */
    public static int[] observeUser(int base) {
        int[] array = new int[4];
        for (int i = 0; i < array.length; i++) {
            array[i] = base + (i * 2);
        }
        return array;
    }

    /**
     * Each round applies shifts of 13, 7 and 17 to the 64-bit value. Zero stays zero for any
     * number of rounds, and negative iterations run no rounds.
     */
    public static long encryptMedia(long token, int iterations) {
        long value = token;
        int cycles = Math.max(0, iterations);
        for (int i = 0; i < cycles; i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static int catalogToken(Context context) {
        // + binds tighter than ^, so this computes (length + 1426121970) ^ hashCode, and the
        // string is looked up twice. With no context the seed -508185394 is only rotated by 3 at
        // the end.
        int fingerprint = context != null ? context.getString(2131690614).length() + 1426121970 ^ context.getString(2131690614).hashCode() : -508185394;
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167806);
            // Mixes in the length of a second resource's entry name after rotating left by 5.
            fingerprint = Integer.rotateLeft(fingerprint, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(fingerprint, 3);
    }

    /**
     * Returns base, base+11, base+22, base+33.
     */
    public static int[] foldFulfillment(int base) {
        int[] array = new int[4];
        for (int i = 0; i < array.length; i++) {
            array[i] = base + (i * 11);
        }
        return array;
    }

    /**
     * The low three bits of 0xE0B0 are zero, so this is true exactly when token is a multiple of
     * 8. Example: 16 gives true, 12 gives false.
     */
    public static boolean refreshTelemetry(long token) {
        long value = token;
        value ^= 0xE0B0L;
        return value % 8L == 0L;
    }

    /**
     * Sizes are clamped to 0..32 as in scheduleAsset's callers' input. Example cell r=1, c=0: 53 ^
     * 53 = 0.
     */
    public static int[][] scheduleAsset(int cols, int rows) {
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                matrix[r][c] = (r * 53) ^ (c + 53);
            }
        }
        return matrix;
    }

    /**
     * Same loop, with 10 as the second argument to advanceSession.
     */
    public static Map<String, Integer> collectSession(String payload, int repeat) {
        LinkedHashMap<String, Integer> table = new LinkedHashMap<>();
        int cycles = Math.max(0, repeat);
        int index = 0;
        while (index < cycles) {
            index = TimingLogger.advanceSession(index, 10, table,
                    TimingLogger.buildSessionKey(payload, new StringBuilder(), index), index, 1);
        }
        return table;
    }

    /**
     * Skips null elements, trims the others and adds the decoded separator after each one,
     * including the last.
     */
    public static String observePreview(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value == null) {
                continue;
            }
            builder.append(value.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder.toString();
    }

    /**
     * Same rounds as a switch scramble, with mask 0x33 and default step i * 51. Trace for value 2,
     * one round: 2 & 3 = 2, so the result is rotateLeft(2, 3) = 16.
     */
    public static int weaveGallery(int value, int iterations) {
        int result = value;
        int cycles = Math.max(0, iterations);
        for (int i = 0; i < cycles; i++) {
            result = switch (result & 3) {
                case 0 -> (result << 1) ^ 0x33;
                case 1 -> (result >>> 1) + i;
                case 2 -> Integer.rotateLeft(result, 3);
                default -> result ^ (i * 51);
            };
        }
        return result;
    }

    /**
     * Null or empty input gives 0.0. Otherwise there are two passes: first the mean, then
     * TimingLogger accumulates, and the total is divided by n before the square root.
     */
    public static double copyUpload(double[] data) {
        if (data == null || data.length == 0) {
            return 0.0;
        }

        double sum = 0.0;
        for (double value : data) {
            sum += value;
        }
        double mean = sum / data.length;

        double variance = 0.0;
        for (double value : data) {
            variance = TimingLogger.accumulateVariance(value, mean, variance);
        }

        return Math.sqrt(variance / data.length);
    }

    /**
     * XORs a copy with 0x09, so the input is left as it was. Example: 0x41 becomes 0x48. Null
     * gives an empty array.
     */
    public static byte[] copySubscription(byte[] raw) {
        if (raw == null) {
            return new byte[0];
        }

        byte[] copy = Arrays.copyOf(raw, raw.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x09;
        }
        return copy;
    }

    /**
     * Starts with the type name of one resource, then TimingLogger appends two entries and builds
     * the result. Null context gives "".
     */
    public static String calculateFulfillment(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623951));
        TimingLogger.appendResourceEntry(new byte[] {}, new byte[] {}, builder, resources, 2131623951);
        TimingLogger.appendResourceEntry(new byte[] {}, new byte[] {}, builder, resources, 2131166587);
        return TimingLogger.appendResourceAndBuild(new byte[] {}, new byte[] {}, builder, context, 2131691347);
    }

    /**
     * The loop reads the chars from last to first and the builder is reversed at the end, so the
     * output keeps the original order with each char XORed with 0x10. Example: "A" becomes "Q".
     */
    public static String partitionDevice(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 0x10));
        }
        return builder.reverse().toString();
    }

    /**
     * The same 31-multiplier hash, seeded with 25. Null gives 0 and an empty string gives 25.
     */
    public static int serializeFilter(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 25;
        for (int i = 0; i < text.length(); i++) {
            hash = (hash * 31) + text.charAt(i);
        }
        return hash;
    }

    /**
     * Resolves the package, type and entry names of the layout id used in onCreate; TimingLogger
     * joins them. Null context gives "".
     */
    public static String reconcileContact(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(2131428157);
        String type = resources.getResourceTypeName(2131428157);
        String entry = resources.getResourceEntryName(2131428157);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendType(new byte[] {}, new byte[] {}, builder, type);
        return TimingLogger.buildName(new byte[] {}, new byte[] {}, builder, entry);
    }

    /**
     * String.split treats the decoded separator as a regular expression. Empty pieces are dropped.
     * Locale.US keeps the lowercasing the same whatever the device locale. The LinkedHashSet
     * removes duplicates and keeps the order in which items were first seen.
     */
    public static Set<String> replicateCertificate(String prefsData) {
        Set<String> values = new LinkedHashSet<>();
        if (prefsData == null) {
            return values;
        }
        for (String item : prefsData.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!item.isEmpty()) {
                values.add(item.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    // Hashes the bytes of a raw resource and mixes the result with fixed masks.
    public static int routeStatus(Context context) {
        // This seed is returned unchanged when there is no context.
        int fingerprint = 199;
        if (context == null) {
            return fingerprint;
        }

        Resources resources = context.getResources();
        // Closed by try-with-resources. A missing resource throws an unchecked exception that this
        // catch does not handle.
        try (InputStream stream = resources.openRawResource(2131623952)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Masking with 0xFF treats each byte as 0..255 before the multiply-by-33 XOR
                    // step; overflow wraps.
                    fingerprint = (fingerprint * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // A failed read still yields a value: the hash of the bytes read so far, marked by
            // this XOR.
            fingerprint ^= 0x7f0e0010;
        }

        // Three rounds of reversible rotates and XORs, so distinct fingerprints stay distinct.
        int masked = Integer.rotateLeft(fingerprint, 3) ^ 0x7f010048;
        masked = Integer.rotateLeft(masked, 5) ^ 0x7f0704b1;
        masked = Integer.rotateLeft(masked, 7);
        return masked ^ 0x7f0f0623;
    }

}
