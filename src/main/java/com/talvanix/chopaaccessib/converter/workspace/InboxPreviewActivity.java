/*
 * Activity that shows one layout, sets up its decor view and passes each new intent to a
 * push-tracking helper. It also holds many self-contained static helpers: integer and string
 * mixers, XOR transforms over bytes and characters, a standard deviation, an ordered key map, a
 * checksum over a raw resource and a Bundle of resource IDs. onCreate runs deliverMembership with
 * the same layout ID once the content is set. None of the helpers keeps state between calls.
 */
package com.talvanix.chopaaccessib.converter.workspace;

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
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class InboxPreviewActivity extends Activity {

    private static final int[] WEIGHTS = {83,16,47};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428712);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623949);
        getWindow().getDecorView().setTag(2130772045);
        // Runs after setContentView, so the resource-name lookup uses the layout this activity has
        // just set.
        deliverMembership(this);
    }

    // Xorshift steps applied the given number of rounds.
    public static long appendSearch(long seed, int rounds) {
        long value = seed;
        // If rounds is zero or negative, the seed comes back unchanged. A seed of 0 stays 0,
        // because every shift of 0 is 0. The >>> shift fills with zeros, so the sign bit is not
        // copied.
        for (int i = 0; i < Math.max(0, rounds); i = i + 1) {
            value = value ^ (value << 13);
            value = value ^ (value >>> 7);
            value = value ^ (value << 17);
        }
        return value;
    }

    public static String deliverMembership(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428712);
        String typeName = resources.getResourceTypeName(2131428712);
        String entryName = resources.getResourceEntryName(2131428712);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendType(new byte[]{},new byte[]{}, builder, typeName);
        return TimingLogger.appendEntry(new byte[]{},new byte[]{}, builder, entryName);
    }

    public static byte[] filterAsset(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is not changed. Each byte is XORed with 98, and
        // running the method twice restores the input. A null input gives an empty array.
        byte[] out = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < out.length; i = i + 1) {
            out[i] = (byte) (out[i] ^ 98);
        }
        return out;
    }

    // Mixes a string resource and a resource entry name into a rotated hash.
    public static int filterImage(Context context) {
        int seed;
        if (context != null) {
            String text = context.getString(2131690156);
            seed = text.hashCode() ^ (text.length() + 1425410117);
        } else {
            // With a null context both lookups are skipped, so the result is this constant rotated
            // left by 3.
            seed = -508208357;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131166448);
            seed = Integer.rotateLeft(seed, 5) ^ entryName.length();
        }
        seed = Integer.rotateLeft(seed, 3);
        return seed;
    }

    public static Bundle indexHistory(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166448);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690106);
        // This default is stored when the context is null. Otherwise the stored value is the
        // constant XORed with the result of hashBundle, which gets the bundle after the four IDs
        // above are in it.
        int hash = -733633006;
        if (context != null) {
            String text = context.getString(2131690106);
            hash = 0xd445a612 ^ TimingLogger.hashBundle(new byte[]{},new byte[]{}, bundle, text);
        }
        // The hash is put last, after the hash has been computed from the earlier entries.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    // Population standard deviation of the values.
    public static double normalizeCollection(double[] values) {
        // A null or empty array gives 0, which also guards the division by length.
        if (values == null || values.length == 0) {
            return 0D;
        }
        double sum = 0D;
        for (double value : values) {
            sum = sum + value;
        }
        // Two passes are made: the mean first, then the squared-deviation sum through
        // accumulateSquare. The sum is divided by n, not n-1.
        double mean = sum / values.length;
        double variance = 0D;
        for (double value : values) {
            variance = TimingLogger.accumulateSquare(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static int parseCollection(String text) {
        if (text == null) {
            return 0;
        }
        // Same polynomial hash form as elsewhere but starting at 32, so an empty string gives 32.
        int value = 32;
        for (int i = 0; i < text.length(); i = i + 1) {
            value = value * 31 + text.charAt(i);
        }
        return value;
    }

    public static Map<String, Integer> parseEditor(String prefix, int count) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // The loop header does not increment i. The index moves only through the value that
        // TimingLogger.advance returns, so the loop ends only if that value grows. A count of zero
        // or less gives an empty map, and LinkedHashMap keeps the keys in insertion order.
        for (int i = 0; i < Math.max(0, count); ) {
            String key = TimingLogger.buildKey(prefix, new StringBuilder(), i);
            i = TimingLogger.advance(i, 6, values, key, i, 1);
        }
        return values;
    }

    public static String refreshTimeline(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value == null) {
                continue;
            }
            builder.append(value.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    public static boolean restoreApp(long value) {
        // 0xa5a is even, so the XOR never changes the lowest bit. The result is true exactly when
        // value is even, negative values included: -4 % 2 is 0, but -3 % 2 is -1.
        return ((value ^ 0xa5aL) % 2L) == 0L;
    }

    public static int[] scanShipment(int seed) {
        int[] values = new int [4];
        for (int i = 0; i < values.length; i = i + 1) {
            // Returns seed, seed+12, seed+24 and seed+36, wrapping on overflow.
            values[i] = seed + i * 12;
        }
        return values;
    }

    // Checksum over a raw resource, folded with fixed constants.
    public static int sortProfile(Context context) {
        // A null context returns 459 right away and skips the three folds at the end.
        int checksum = 459;
        if (context == null) {
            return checksum;
        }
        Resources resources = context.getResources();
        // try-with-resources closes the stream on both success and failure. A missing resource
        // throws Resources.NotFoundException, which this catch does not handle.
        try (InputStream stream = resources.openRawResource(R.raw.oq)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int i = 0; i < read; i = i + 1) {
                    // The & 255 turns the signed byte into 0..255 before it is mixed in. The
                    // stream is read in chunks of up to 256 bytes, and only the bytes actually
                    // read are used.
                    checksum = (checksum * 33) ^ (buffer[i] & 255);
                }
            }
        } catch (IOException ex) {
            // A read error keeps whatever partial checksum has been built and marks it with this
            // XOR. The folds below still run.
            checksum = checksum ^ 0x7f0e000b;
        }
        // Three rotate-and-XOR folds run in a fixed order, and changing that order changes the
        // result.
        checksum = Integer.rotateLeft(checksum, 3) ^ 0x7f01004a;
        checksum = Integer.rotateLeft(checksum, 5) ^ 0x7f070559;
        checksum = Integer.rotateLeft(checksum, 7) ^ 0x7f0f048e;
        return checksum;
    }

    public static String sortStatus(String text) {
        if (text == null) {
            return "";
        }
        // XORs each character with 11 and keeps the original order, since the final reverse undoes
        // the back-to-front loop. A null input gives an empty string.
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i = i - 1) {
            builder.append((char) (text.charAt(i) ^ 11));
        }
        return builder.reverse().toString();
    }

    public static int transformDownload(int seed, int rounds) {
        int value = seed;
        for (int i = 0; i < Math.max(0, rounds); i = i + 1) {
            // The low two bits of the current value choose each step. For example, seed 0 takes
            // case 0 and gives 10; with a second round, 10 & 3 = 2 rotates it to 80.
            switch (value & 3) {
                case 0 -> value = (value << 1) ^ 10;
                case 1 -> value = (value >>> 1) + i;
                case 2 -> value = Integer.rotateLeft(value, 3);
                default -> value = value ^ (i * 10);
            }
        }
        return value;
    }

    // Builds a grid clamped to at most 32x32 cells.
    public static int[][] weaveCoupon(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y = y + 1) {
            for (int x = 0; x < w; x = x + 1) {
                // For x=0, y=1 the cell is 65 ^ 65 = 0. A negative size is clamped to 0 and gives
                // an empty array.
                grid[y][x] = (x + 65) ^ (y * 65);
            }
        }
        return grid;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards each redelivered intent to the push-tracking helper after the superclass has
        // handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
