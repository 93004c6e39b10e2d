/*
 * An Android activity that, when created, sets its layout, puts a content description and tags on
 * its window's decor view, and looks up resource names. It forwards new intents to a push
 * auto-track helper. It also carries static helpers that share no state and need no call order:
 * hashes over a raw resource, resource names or strings; xorshift and bit-mixing loops; standard
 * deviations of arrays; per-character and per-byte XOR transforms; small generated int grids; and
 * string splitting or joining around separators from StringDecoder.
 */
package com.talvanix.chopaaccessib.identity.interactor;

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

public class ImportDetailActivity extends Activity {

    private static final int[] WEIGHTS = {81, 58, 55};

    /**
     * Hashes every byte of raw resource oq with a times-33-then-XOR step seeded at 354, then mixes
     * the result with three rotate-and-XOR rounds. A null context returns the bare seed 354
     * without mixing. If reading fails, a fixed constant is XORed in and the mixing still runs.
     */
    public static int appendSecurity(Context context) {
        if (context == null) {
            return 354;
        }
        Resources resources = context.getResources();
        int hash = 354;
        // Try-with-resources closes the stream even when a read throws.
        try (InputStream inputStream = resources.openRawResource(R.raw.oq)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Masking turns signed bytes into 0..255, so byte -1 adds 255 rather than
                    // sign-extended bits; int overflow in the next line wraps silently.
                    int value = buffer[i] & 0xFF;
                    hash = (hash * 33) ^ value;
                }
            }
        } catch (IOException e) {
            hash ^= 0x7f0e000b;
        }
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7f010046;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7f070751;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7f0f0599;
        return hash;
    }

    /**
     * Runs the 13/7/17 xorshift step width times. A negative width is clamped to zero and returns
     * the input unchanged, and an input of zero stays zero because each step XORs shifted copies
     * of the value itself.
     */
    public static long applyBookmark(long image, int width) {
        long value = image;
        int iterations = Math.max(0, width);
        for (int i = 0; i < iterations; i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Takes the mean first, then lets PerfLogger fold each element and the mean into an
     * accumulator. It divides by the element count, not count minus one, before taking the square
     * root. Null or empty input returns 0.0.
     */
    public static double applyHistory(double[] histogram) {
        if (histogram == null || histogram.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double weight : histogram) {
            sum += weight;
        }
        double mean = sum / histogram.length;
        double accum = 0.0;
        for (double weight : histogram) {
            accum = PerfLogger.accumulateSquaredDeviation(weight, mean, accum);
        }
        return Math.sqrt(accum / histogram.length);
    }

    /**
     * XORs each char with 0x12 while walking backward, then reverses the builder, so the output
     * keeps the input order; 'A' (0x41) becomes 'S' (0x53). Applying it twice returns the original
     * string.
     */
    public static String applyShipment(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        int i = input.length() - 1;
        while (i >= 0) {
            builder.append((char) (input.charAt(i) ^ 0x12));
            i--;
        }
        return builder.reverse().toString();
    }

    /**
     * Same walk as applyShipment with key 0x13, so 'A' (0x41) becomes 'R' (0x52).
     */
    public static String catalogSearch(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        int i = value.length() - 1;
        while (i >= 0) {
            builder.append((char) (value.charAt(i) ^ 0x13));
            i--;
        }
        return builder.reverse().toString();
    }

    /**
     * Four values spaced by 5: base 10 gives {10, 15, 20, 25}.
     */
    public static int[] compressQueue(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = base + i * 5;
        }
        return values;
    }

    /**
     * Each round picks one of four operations from the low two bits of the current value, so the
     * path depends on the data. Example: n = 4, one iteration, selector 0, (4 << 1) ^ 0x36 = 8 ^
     * 54 = 62.
     */
    public static int copyNotification(int n, int iterations) {
        int value = n;
        int loop = Math.max(0, iterations);
        for (int i = 0; i < loop; i++) {
            int selector = value & 0b11;
            switch (selector) {
                case 0:
                    value = (value << 1) ^ 0x36;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 54;
                    break;
            }
        }
        return value;
    }

    public static boolean decryptChannel(long number) {
        long target = 0x11A25L;
        // True only when the XOR is a multiple of 7. Java's % keeps the dividend's sign, but a
        // zero remainder still marks multiples for negative values; number 0x11A25 gives 0 and so
        // true.
        return ((number ^ target) % 7L) == 0;
    }

    /**
     * Reads the package, type and entry names of the layout id that onCreate also uses, then hands
     * them to PerfLogger to join.
     */
    public static String deduplicateCart(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // Resources throws NotFoundException if this id is absent.
        String packageName = resources.getResourcePackageName(2131428209);
        String typeName = resources.getResourceTypeName(2131428209);
        String entryName = resources.getResourceEntryName(2131428209);
        byte[] cal = new byte[0];
        StringBuilder builder = PerfLogger.newBuilder(packageName);
        PerfLogger.appendSegment(cal, cal, builder, typeName);
        return PerfLogger.appendAndBuild(cal, cal, builder, entryName);
    }

    public static int[][] deduplicateQueue(int width, int height) {
        // Both sides are clamped to 0..32, so negative sizes give an empty grid. Cell (1, 0) is (1
        // * 91) ^ (0 + 91) = 0.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                matrix[row][col] = (row * 0x5B) ^ (col + 0x5B);
            }
        }
        return matrix;
    }

    /**
     * Same xorshift loop as applyBookmark.
     */
    public static long dispatchResponse(long n1, int n2) {
        long value = n1;
        int iterations = Math.max(0, n2);
        for (int i = 0; i < iterations; i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static String encryptCredential(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // The type name of the first id is appended here; PerfLogger then appends names for two
        // ids and the text of a string resource.
        builder.append(resources.getResourceTypeName(0x7F0E0011));
        byte[] ssh = new byte[0];
        PerfLogger.appendResourceName(ssh, ssh, builder, resources, 0x7F0E0011);
        PerfLogger.appendResourceName(ssh, ssh, builder, resources, 0x7F070599);
        return PerfLogger.appendStringAndBuild(ssh, ssh, builder, context, 0x7F0F064D);
    }

    /**
     * Same computation as applyHistory.
     */
    public static double enqueueSearch(double[] weights) {
        if (weights == null || weights.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double weight : weights) {
            total += weight;
        }
        double mean = total / weights.length;
        double accum = 0.0;
        for (double weight : weights) {
            accum = PerfLogger.accumulateSquaredDeviation(weight, mean, accum);
        }
        return Math.sqrt(accum / weights.length);
    }

    /**
     * Polynomial hash like String.hashCode but seeded with 0x16, so an empty key gives 22 and a
     * null key gives 0. "A" gives 22 * 31 + 65 = 747.
     */
    public static int extractShortcut(String key) {
        if (key == null) {
            return 0;
        }
        int hash = 0x16;
        for (int i = 0; i < key.length(); i++) {
            hash = hash * 31 + key.charAt(i);
        }
        return hash;
    }

    /**
     * Same data-driven mixer as copyNotification with constants 0xEB and 235.
     */
    public static int normalizeCamera(int i, int j) {
        int n = i;
        int iterations = Math.max(0, j);
        for (int x = 0; x < iterations; x++) {
            int mode = n & 0b11;
            switch (mode) {
                case 0:
                    n = (n << 1) ^ 0xEB;
                    break;
                case 1:
                    n = (n >>> 1) + x;
                    break;
                case 2:
                    n = Integer.rotateLeft(n, 3);
                    break;
                default:
                    n ^= x * 235;
                    break;
            }
        }
        return n;
    }

    public static Set<String> prepareBackup(String value) {
        Set<String> set = new LinkedHashSet<>();
        if (value == null) {
            return set;
        }
        byte[] proto = new byte[0];
        // String.split treats the separator as a regex and drops trailing empty strings; other
        // empty parts are skipped below.
        String[] parts = value.split(StringDecoder.decode(proto, proto));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps lowercasing the same on every device. The LinkedHashSet keeps
                // first-seen order, so "A" and "a" collapse into one entry.
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static int[] readImage(Context context) {
        int[] numbers = new int[0];
        int used = 5;
        Arrays.sort(numbers, 0, used);
        return Arrays.copyOf(numbers, used);
    }

    public static int[][] readVoucher(int w, int h) {
        int cols = Math.max(0, Math.min(32, w));
        int rows = Math.max(0, Math.min(32, h));
        // Clamped like deduplicateQueue, with salt 0x22: cell (0, 0) is 0 ^ 34 = 34.
        int[][] voucher = new int[rows][cols];
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                int salt = 0x22;
                voucher[row][col] = (row * salt) ^ (col + salt);
            }
        }
        return voucher;
    }

    public static byte[] saveDownload(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is untouched; XORing twice with 0x64 restores the
        // input.
        byte[] buffer = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] ^= (byte) 0x64;
        }
        return buffer;
    }

    public static String sortReport(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Null entries are skipped. Each kept value is trimmed and followed by the separator,
        // including the last one.
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim());
                byte[] ssh = new byte[0];
                builder.append(StringDecoder.decode(ssh, ssh));
            }
        }
        return builder.toString();
    }

    public static Set<String> syncImport(String raw) {
        Set<String> tokens = new LinkedHashSet<>();
        if (raw == null) {
            return tokens;
        }
        byte[] ssh = new byte[0];
        // Same split, filter and lowercase steps as prepareBackup.
        String[] parts = raw.split(StringDecoder.decode(ssh, ssh));
        for (String part : parts) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static Bundle validateShare(Context context) {
        // Four resource ids are stored under keys from StringDecoder before the checksum is
        // computed.
        Bundle bundle = new Bundle();
        String r1 = StringDecoder.decode(new byte[0], new byte[0]);
        bundle.putInt(r1, 2131623951);
        String r2 = StringDecoder.decode(new byte[0], new byte[0]);
        bundle.putInt(r2, 2130772042);
        String r3 = StringDecoder.decode(new byte[0], new byte[0]);
        int sampleId = 2131166980;
        bundle.putInt(r3, sampleId);
        String r4 = StringDecoder.decode(new byte[0], new byte[0]);
        bundle.putInt(r4, 2131691363);

        int checksum = -740806246;
        if (context != null) {
            String hint = context.getString(2131691363);
            // The hash is taken before the fifth put, so the checksum covers only the four ids and
            // the hint. With a null context the fixed fallback is stored instead.
            checksum = 0xd3d8319a ^ PerfLogger.hashBundle(new byte[0], new byte[0], bundle, hint);
        }
        String r5 = StringDecoder.decode(new byte[0], new byte[0]);
        bundle.putInt(r5, checksum);
        return bundle;
    }

    public static int writeCredential(Context context) {
        int hash;
        if (context != null) {
            String key = context.getString(2131690133);
            // Mixes the string's hash with its length plus a constant. A null context skips both
            // lookups and only applies the final rotate to the fallback.
            hash = key.hashCode() ^ (key.length() + 1423617852);
        } else {
            hash = -508266172;
        }
        if (context != null) {
            String entry = context.getResources().getResourceEntryName(2131167213);
            // The rotate by 5 comes before the XOR, so the entry-name length changes the low bits.
            hash = Integer.rotateLeft(hash, 5);
            hash ^= entry.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static Map<String, Integer> writeDocument(String value, int size) {
        Map<String, Integer> map = new LinkedHashMap<>();
        // A negative size is clamped to zero and yields an empty map. The LinkedHashMap keeps keys
        // in insertion order.
        int total = Math.max(0, size);
        // the helper returns the next index
        for (int i = 0; i < total; ) {
            int bucket = 6;
            String builder = PerfLogger.buildKey(value, new StringBuilder(), i);
            i = PerfLogger.putAndAdvance(i, bucket, map, builder, i, 0x01);
        }
        return map;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is the same layout id whose names deduplicateCart reads.
        setContentView(2131428209);

        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[0], new byte[0]));
        Integer o = 2131623948;
        getWindow().getDecorView().setTag(o);
        Integer c = 2130772042;
        // setTag(Object) holds one value, so this tag replaces the one set just above.
        getWindow().getDecorView().setTag(c);

        deduplicateCart(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The helper runs after super.onNewIntent, so the activity's own intent handling happens
        // first.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
