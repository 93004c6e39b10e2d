/*
 * Groups static helpers inside an Activity: switch-based and xorshift integer scramblers, small
 * int array and matrix builders, char and byte XOR transforms, a polynomial string hash, a
 * mean-and-deviation calculation, token splitting, list joining and resource-driven checksums and
 * names. None of the helpers reads this class's fields or depends on another helper, so each can
 * be called alone in any order. The helpers that take a Context fall back to a fixed value or
 * empty output when it is null. onCreate inflates a layout, sets metadata on the decor view and
 * calls translateOffline with the activity; onNewIntent forwards new intents to the push
 * auto-track helper.
 */
package com.talvanix.chopaaccessib.identity.interactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class SearchPreviewActivity extends Activity {
    private static final int[] WEIGHTS = new int[] { 89, 146, 165 };

    /**
     * Runs max(0, weight) rounds, and the low two bits of the current value pick each round's
     * step: shift-and-XOR, unsigned halve plus the round index, rotate by 3, or XOR with i*86.
     * Overflow wraps silently. Example: value 5, weight 2: 5&3=1 gives (5>>>1)+0=2, then 2&3=2
     * gives rotateLeft(2,3)=16.
     */
    public static int aggregateCamera(int value, int weight) {
        for (int i = 0; i < Math.max(0, weight); i++) {
            int mod = value & 3;

            switch (mod) {
                case 0:
                    // Shift binds tighter than XOR, so this is (value << 1) ^ 0x56.
                    value = value << 1 ^ 0x56;
                    break;

                case 1:
                    value = (value >>> 1) + i;
                    break;

                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;

                default:
                    value ^= i * 86;
                    break;
            }
        }

        return value;
    }

    /**
     * Fills a bundle through four putInt calls, then adds a checksum. Without a context the
     * checksum is a fixed constant; with one, it is a constant XORed with TimingLogger.hashBundle
     * over the bundle and a string resource.
     */
    public static Bundle appendRequest(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
            2131623946);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
            2130772044);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
            2131166520);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
            2131691081);

        int checksum = -735270323;

        // hashBundle runs before the checksum is put, so the bundle it receives does not yet hold
        // the checksum value.
        if (context != null) {
            String label = context.getString(2131691081);
            checksum = 0xd42caa4d ^ TimingLogger.hashBundle(new byte[] {}, new byte[] {}, bundle,
                    label);
        }

        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
            checksum);

        return bundle;
    }

    /**
     * Seeds from a string resource (hashCode XOR length plus a salt). With a context it then
     * rotates left 5 and XORs in a resource entry name's length, and it always rotates left 3 at
     * the end. A null context skips both resource steps.
     */
    public static int decryptFile(Context context) {
        int hash;

        if (context != null) {
            String label = context.getString(R.string.xg1mgc);
            int salted = label.length() + 1422995930;
            hash = label.hashCode() ^ salted;
        } else {
            hash = -508286234;
        }

        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131166138);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }

        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Four ints stepping by 4 from seed; seed 10 gives [10, 14, 18, 22]. Large seeds wrap on
     * overflow.
     */
    public static int[] deliverImport(int seed) {
        int[] values = new int[4];

        for (int i = 0; i < values.length; i++) {
            values[i] = seed + (i * 4);
        }

        return values;
    }

    /**
     * Walks backwards XORing each char with 0x15, then reverses the builder, so the output keeps
     * the input order; 'A' (0x41) becomes 'T' (0x54). A second call restores the input, and null
     * gives an empty string.
     */
    public static String deliverPlaylist(String value) {
        if (value == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(value.length());

        for (int i = value.length() - 1; i >= 0; i--) {
            char c = value.charAt(i);
            builder.append((char) (c ^ 0x15));
        }

        return builder.reverse().toString();
    }

    /**
     * Applies xorshift steps 13, 7 (unsigned) and 17 per round. Zero stays zero, and rounds below
     * 1 return the input. Example: value 1, one round gives 0x2001, then 0x2041, then 0x40822041.
     */
    public static long enqueueContent(long value, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }

        return value;
    }

    /**
     * Polynomial hash h*31 + char seeded with 54, wrapping on overflow. Null gives 0 and empty
     * gives 54; "ab" gives 54*31+97=1771, then 1771*31+98=54999.
     */
    public static int evaluateImport(String value) {
        if (value == null) {
            return 0;
        }

        int hash = 54;

        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }

        return hash;
    }

    /**
     * XORs a copy with 0x26, so the caller's array is unchanged and a second call restores the
     * input. Null gives an empty array.
     */
    public static byte[] inspectReport(byte[] value) {
        if (value == null) {
            return new byte[0];
        }

        byte[] output = Arrays.copyOf(value, value.length);

        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x26);
        }

        return output;
    }

    /**
     * Entries are written in the update step. The next index is whatever TimingLogger.putIndexed
     * returns, so the loop ends once that value reaches max(0, size).
     */
    public static Map<String, Integer> observeStatus(String base, int size) {
        Map<String, Integer> cache = new LinkedHashMap<>();

        for (int i = 0; i < Math.max(0, size);
                i = TimingLogger.putIndexed(i, 9, cache, TimingLogger.buildKey(base, new StringBuilder(), i), i, 1)) {
            // entries are stored in the loop's update step
        }

        return cache;
    }

    /**
     * Splits on a decoded regex, drops empty parts and lower-cases with Locale.US so results do
     * not vary with the device locale. The LinkedHashSet keeps first-seen order and merges case
     * variants, so "A" and "a" give one entry.
     */
    public static Set<String> refreshNetwork(String value) {
        Set<String> items = new LinkedHashSet<>();

        if (value == null) {
            return items;
        }

        String[] parts = value.split(StringDecoder.decode(new byte[] {}, new byte[] {}));

        for (String part : parts) {
            if (!part.isEmpty()) {
                items.add(part.toLowerCase(Locale.US));
            }
        }

        return items;
    }

    /**
     * Hashes a raw resource with checksum*33 XOR byte, seeded with 421, then mixes the result
     * through three rotate-and-XOR steps. A null context returns 421 without mixing.
     */
    public static int replicateVoucher(Context context) {
        int checksum = 421;

        if (context == null) {
            return checksum;
        }

        android.content.res.Resources res = context.getResources();

        try (java.io.InputStream in = res.openRawResource(2131623954)) {
            byte[] buffer = new byte[256];

            int read;

            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // The mask maps the signed byte to 0..255. For example, seed 421 and byte 1
                    // give 421*33=13893, and 13893 XOR 1 is 13892.
                    int unsigned = buffer[i] & 255;
                    int scaled = checksum * 33;
                    checksum = scaled ^ unsigned;
                }
            }
        } catch (java.io.IOException ignored) {
            checksum ^= 0x7f0e0012;
        }

        int mixed = Integer.rotateLeft(checksum, 3) ^ 0x7f01004e;
        mixed = Integer.rotateLeft(mixed, 5) ^ 0x7f0707ff;

        return Integer.rotateLeft(mixed, 7) ^ 0x7f0f00ca;
    }

    /**
     * Computes the mean in one pass, then folds each sample and the mean into an accumulator
     * through TimingLogger.addSquaredDeviation. It divides that total by the count and returns its
     * square root. Null or empty input returns 0.0 before any division by zero.
     */
    public static double resolveConsent(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0;
        }

        double mean = 0.0;

        for (double sample : samples) {
            mean += sample;
        }

        mean /= samples.length;
        double var = 0.0;

        for (double sample : samples) {
            var = TimingLogger.addSquaredDeviation(sample, mean, var);
        }

        var /= samples.length;

        return Math.sqrt(var);
    }

    /**
     * Appends each trimmed non-null line followed by the decoded separator, so the last line is
     * followed by one too. Null entries add nothing.
     */
    public static String scanImage(List<String> lines) {
        if (lines == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        for (String line : lines) {
            if (line != null) {
                builder.append(line.trim());
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        return builder.toString();
    }

    /**
     * Reads the package, type and entry names of one resource id and lets TimingLogger join them,
     * in that order, into the returned string. A null context gives an empty string.
     */
    public static String translateOffline(Context context) {
        if (context == null) {
            return "";
        }

        android.content.res.Resources resources = context.getResources();

        String packageName = resources.getResourcePackageName(2131428413);
        String typeName = resources.getResourceTypeName(2131428413);
        String entryName = resources.getResourceEntryName(2131428413);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[] {},
            new byte[] {}, builder, typeName);

        return TimingLogger.finishName(new byte[] {}, new byte[] {}, builder, entryName);
    }

    /**
     * Clamps both dimensions to 0..32, so large requests are capped and negative ones give empty
     * arrays. Each cell is (x+33) XOR (y*33); x=1, y=1 gives 34^33=3.
     */
    public static int[][] uploadMessage(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));

        int[][] matrix = new int[h][w];

        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                matrix[y][x] = (x + 33) ^ (y * 33);
            }
        }

        return matrix;
    }

    @Override
    public void onCreate(Bundle state) {
        // The platform requires super.onCreate to run before the content view is set.
        super.onCreate(state);
        setContentView(2131428413);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[] {}, new byte[] {}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623950));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772042));
        translateOffline(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the push auto-track helper after the platform has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
