/*
 * An Android activity that inflates one layout, sets a content description and a tag on its
 * window's decor view, and passes each new intent to the Sensors Analytics push helper. Beside it
 * sit static helpers that keep no state between calls. Some hash, mix or XOR their arguments, some
 * split or join strings, and a few read names, strings or raw bytes through a Context. Only
 * loadDownload is called by the activity itself, at the end of onCreate, for the same layout id
 * that setContentView receives.
 */
package com.talvanix.chopaaccessib.attribution.store;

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

public class AddressActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {0x5D, 0x61, 0x2D};

    /**
     * Java's % keeps the dividend's sign, but a zero remainder still gives true for negative
     * values; value 0x9A30 XORs to 0 and gives true, while 0x9A31 XORs to 1 and gives false.
     */
    public static boolean joinChannel(long value) {
        return ((value ^ 0x9A30L) % 5L) == 0L;
    }

    public static int balanceCamera(String value) {
        if (value == null) {
            return 0;
        }
        // Polynomial hash seeded with 53 that wraps silently on overflow: null gives 0, "" gives
        // 53, and "A" gives 31*53+65 = 1708.
        int hash = 53;
        for (int i = 0; i < value.length(); i++) {
            hash = 31 * hash + value.charAt(i);
        }
        return hash;
    }

    public static String calculateIdentity(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        // XOR each char, collected backwards and reversed back into original order
        for (int i = value.length() - 1; i >= 0; i--) {
            // Each char is XORed with 0xE, so 'a' (0x61) becomes 'o' (0x6F), and running the
            // result through again restores the input.
            builder.append((char) (value.charAt(i) ^ 0xE));
        }
        return builder.reverse().toString();
    }

    public static String loadDownload(Context context) {
        if (context == null) {
            return "";
        }
        // Reads the package, type and entry names of the layout that onCreate inflates and passes
        // them in that order to the TimingLogger builder helpers; the result is whatever
        // finishSegment returns, and a null context gives "".
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428625);
        String typeName = resources.getResourceTypeName(2131428625);
        String entryName = resources.getResourceEntryName(2131428625);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static Map<String, Integer> indexPlaylist(String seed, int count) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        int rounds = Math.max(0, count);
        // The next index is whatever putAndAdvance returns, so that helper decides when the loop
        // ends; a count of zero or less never calls it and yields an empty map.
        for (int i = 0; i < rounds; i = TimingLogger.putAndAdvance(i, 9, out,
                TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    public static Set<String> deduplicateDelivery(String source) {
        Set<String> out = new LinkedHashSet<>();
        if (source == null) {
            return out;
        }
        // split treats its argument as a regular expression and drops trailing empty strings; any
        // inner empty parts are skipped, and lowercasing with Locale.US before adding merges "A"
        // and "a" into one entry, kept in first-seen order.
        for (String part : source.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                out.add(part.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static long reconcileStorage(long start, int rounds) {
        // A start of 0 stays 0 for any round count; start 1 with one round goes to 0x2001, then
        // 0x2041, then 0x40822041.
        long x = start;
        int r = Math.max(0, rounds);
        // xorshift steps
        for (int i = 0; i < r; i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static int measureCheckout(Context context) {
        int acc;
        if (context != null) {
            // A null context skips both resource lookups and starts from a fixed value, but the
            // result is still rotated left by 3 at the end.
            String label = context.getString(2131691498);
            int offset = label.length() + 1426891793;
            acc = label.hashCode() ^ offset;
        } else {
            acc = -508160561;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(R.drawable.xgwwtu);
            acc = Integer.rotateLeft(acc, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(acc, 3);
    }

    public static int estimateSearch(int value, int rounds) {
        int x = value;
        int r = Math.max(0, rounds);
        for (int i = 0; i < r; i++) {
            // Each round picks a step from the low two bits of the current x, so later rounds
            // depend on earlier ones; value 0 with 2 rounds goes to 0xC7 (case 0), then 0xC7 ^ 199
            // = 0 (default), and returns 0.
            switch (x & 3) {
                case 0:
                    x = (x << 1) ^ 0xC7;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x = x ^ (i * 199);
                    break;
            }
        }
        return x;
    }

    public static Set<String> scheduleLocation(String source) {
        Set<String> out = new LinkedHashSet<>();
        if (source == null) {
            return out;
        }
        // Same split, skip-empty and lowercase steps as deduplicateDelivery, so it gives the same
        // set for the same input.
        for (String part : source.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                out.add(part.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static int measureShipment(Context context) {
        if (context == null) {
            return 468;
        }
        Resources resources = context.getResources();
        int acc = 468;
        // A missing raw resource throws Resources.NotFoundException, which this catch does not
        // handle; try-with-resources closes the stream on every path.
        try (InputStream is = resources.openRawResource(2131623950)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Multiplication binds tighter than ^, so each byte is XORed into acc*33; from
                    // 468, a first byte 0x01 gives 15444 ^ 1 = 15445.
                    acc = acc * 33 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignored) {
            // After a read failure, the partial accumulator is XORed with a constant and still
            // goes through the rotations below.
            acc ^= 0x7F0E000E;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(acc, 3) ^ 0x7F01004A, 5) ^ 0x7F0709F3, 7)
                ^ 0x7F0F06AD;
    }

    public static byte[] readReport(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // The work is done on a copy, so the caller's array is unchanged; XOR with 0x4B undoes
        // itself, so 0x00 becomes 0x4B and back again.
        byte[] out = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 0x4B);
        }
        return out;
    }

    public static String validateInventory(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                // The separator follows every non-null part, including the last, and null entries
                // add nothing.
                sb.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static Bundle inspectAttachment(Context context) {
        Bundle out = new Bundle();
        out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
        out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167757);
        out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691099);
        int hash = -737853153;
        if (context != null) {
            String label = context.getString(2131691099);
            hash = 0xD405411F ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, out, label);
        }
        out.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return out;
    }

    public static int[] inspectCollection(int base) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            // Entries step by 2 from base, so base 10 gives {10, 12, 14, 16}; int overflow wraps.
            values[i] = base + i * 2;
        }
        return values;
    }

    public static double combinePreview(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0D;
        }
        double mean = 0.0D;
        for (double value : values) {
            mean += value;
        }
        // The mean must exist before any deviation is taken; the total is then divided by n, not n
        // - 1, before the square root.
        mean /= (double) values.length;
        double acc = 0.0D;
        for (double value : values) {
            acc = TimingLogger.accumulateDeviation(value, mean, acc);
        }
        return Math.sqrt(acc / values.length);
    }

    public static int[][] refreshPermission(int width, int height) {
        // Both sides are clamped to 0..32, so negative sizes give an empty array; cell (y=0, x=0)
        // holds 75 and (y=1, x=0) holds 75 ^ 75 = 0.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] rows = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                rows[y][x] = (y * 75) ^ (x + 75);
            }
        }
        return rows;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428625);
        getWindow().getDecorView().
                setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));

        getWindow().getDecorView().setTag(R.raw.oq);

        // View.setTag(Object) replaces any earlier tag, so the decor view keeps this value.
        getWindow().getDecorView().setTag(2130772040);

        loadDownload(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super runs first, so the activity's base handling of the intent happens before the push
        // helper receives it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
