/*
 * This Activity's onCreate sets a layout, gives the window's decor view a content description and
 * a tag, and then calls loadOffline; onNewIntent forwards each new intent to the Sensors Analytics
 * push helper. The other methods are independent static helpers: byte and character XOR masks,
 * seeded string hashes, a 64-bit xorshift, a mean-based spread over doubles, bit-mixing loops
 * driven by the low two bits of the state, and hashes taken from app resources. The helpers share
 * no mutable state and need no call order. Those that take a Context return a fixed fallback when
 * it is null.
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
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class MediaActivity extends Activity {
    private static final int[] STATE_TABLE = { 58, 124, 155 };

    public static Bundle aggregateClipboard(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.lookup(new byte[] {}, new byte[] {}), 2131623950);
        bundle.putInt(StringDecoder.lookup(new byte[] {}, new byte[] {}), 2130772046);
        bundle.putInt(StringDecoder.lookup(new byte[] {}, new byte[] {}), 2131166291);
        bundle.putInt(StringDecoder.lookup(new byte[] {}, new byte[] {}), 2131691099);
        // k starts from a fixed seed and is XORed with recordInt's result only when a context is
        // given, so a null context stores the seed unchanged under the last key.
        int k = -735445392;
        if (context != null) {
            String str = context.getString(2131691099);
            k ^= TimingLogger.recordInt(new byte[] {}, new byte[] {}, bundle, str);
        }
        bundle.putInt(StringDecoder.lookup(new byte[] {}, new byte[] {}), k);
        return bundle;
    }

    public static byte[] composeInventory(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        // The array is copied so the caller's bytes stay unchanged; XOR with 0x79 undoes itself,
        // so applying it twice restores the input (0x41 becomes 0x38 and back).
        byte[] output = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < output.length; i++) {
            output[i] = (byte) (output[i] ^ 0x79);
        }
        return output;
    }

    /**
     * Null items are skipped, and every kept item is trimmed and then followed by the separator,
     * including the last item; a null list gives "".
     */
    public static String createPermission(List<String> list) {
        if (list == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.lookup(new byte[] {}, new byte[] {}));
            }
        }
        return builder.toString();
    }

    public static String decryptCertificate(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623951));
        TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, builder, resources, 2131623951);
        TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, builder, resources, 2131167172);
        return TimingLogger.appendString(new byte[] {}, new byte[] {}, builder, context, 2131691085);
    }

    public static boolean encodeWeb(long value) {
        // For example, 60342 gives 0 ^ ... = 0, and 0 % 3 is 0, so the result is true; Java's
        // remainder keeps the sign of the dividend, but negative multiples of 3 still give 0.
        return ((value ^ 60342L) % 3L) == 0;
    }

    public static int estimateOffline(String text) {
        if (text == null) {
            return 0;
        }

        // This is the String.hashCode recurrence with a start value of 48 instead of 0, wrapping
        // on overflow; "a" gives 48*31+97 = 1585.
        int hash = 48;
        for (int i = 0; i < text.length(); i++) {
            hash = (hash * 31) + text.charAt(i);
        }
        return hash;
    }

    /**
     * Null or empty input returns 0.0 before the division, so it never divides by zero; the total
     * from accumulateSquare is divided by the count, not by the count minus one, before the square
     * root.
     */
    public static double extractShipment(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }

        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateSquare(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Each round picks a step from the low two bits of the current value, so the path depends on
     * the data; state 4 with one round takes case 0: (4<<1)^0xFD = 0x08^0xFD = 245. Zero or
     * negative rounds return state unchanged.
     */
    public static int inspectDashboard(int state, int rounds) {
        int value = state;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            switch (value & 0x3) {
                case 0:
                    value = (value << 1) ^ 0xFD;
                    break;
                case 1:
                    value = (value >>> 1) + round;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (round * 253);
                    break;
            }
        }
        return value;
    }

    public static int[][] joinReward(int width, int height) {
        // Both sizes are clamped to 0..32, so negative input gives an empty array instead of an
        // exception; for example, cell [y=1][x=2] is (2+15)^(1*15) = 17^15 = 30.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int y = 0; y < safeHeight; y++) {
            for (int x = 0; x < safeWidth; x++) {
                grid[y][x] = (x + 15) ^ (y * 15);
            }
        }
        return grid;
    }

    /**
     * This is the same loop as inspectDashboard, with 0xF and round*15 in place of 0xFD and
     * round*253; state 4 with one round gives 8^15 = 7.
     */
    public static int loadMigration(int state, int rounds) {
        int value = state;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            switch (value & 0x3) {
                case 0:
                    value = (value << 1) ^ 0xF;
                    break;
                case 1:
                    value = (value >>> 1) + round;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (round * 15);
                    break;
            }
        }
        return value;
    }

    public static String loadOffline(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        // The resource id is the layout that onCreate inflates, and all three name parts are read
        // from it before the path is built.
        String packageName = resources.getResourcePackageName(2131428528);
        String typeName = resources.getResourceTypeName(2131428528);
        String entryName = resources.getResourceEntryName(2131428528);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[] {}, new byte[] {}, builder, typeName);
        return TimingLogger.finishPath(new byte[] {}, new byte[] {}, builder, entryName);
    }

    /**
     * Each round applies the 13/7/17 xorshift shifts to the full 64 bits, and >>> keeps the right
     * shift unsigned; a seed of 0 stays 0 for any count.
     */
    public static long observeInbox(long seed, int iterations) {
        long value = seed;
        for (int round = 0; round < Math.max(0, iterations); round++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * This has the same computation and the same empty-input rule as extractShipment.
     */
    public static double parseDevice(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }

        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.accumulateSquare(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * The result always has four entries, seed, seed+11, seed+22 and seed+33, and they wrap on int
     * overflow.
     */
    public static int[] partitionAsset(int seed) {
        int[] partitions = new int[4];
        for (int index = 0; index < partitions.length; index++) {
            partitions[index] = seed + (index * 11);
        }
        return partitions;
    }

    public static Set<String> registerTimeline(String text) {
        Set<String> output = new LinkedHashSet<String>();
        if (text == null) {
            return output;
        }

        // String.split treats the separator as a regex; empty pieces are dropped, and Locale.US
        // keeps lowercasing the same on every device locale.
        for (String item : text.split(StringDecoder.lookup(new byte[] {}, new byte[] {}))) {
            if (!item.isEmpty()) {
                output.add(item.toLowerCase(java.util.Locale.US));
            }
        }
        return output;
    }

    /**
     * With limit of zero or less, the loop never runs and the map stays empty; parseToken is
     * evaluated before putAndAdvance receives its result.
     */
    public static Map<String, Integer> restoreProduct(String text, int limit) {
        LinkedHashMap<String, Integer> output = new LinkedHashMap<String, Integer>();
        // The update helper stores each entry and returns the next index.
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.putAndAdvance(i, 3, output,
                TimingLogger.parseToken(text, new StringBuilder(), i), i, 1)) {
        }
        return output;
    }

    /**
     * A null context returns 253 without the final mixing below.
     */
    public static int selectVideo(Context context) {
        if (context == null) {
            return 253;
        }

        Resources resources = context.getResources();
        int value = 253;
        try (InputStream input = resources.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = input.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // This is a multiply-by-33 byte hash; & 0xFF reads each byte as unsigned
                    // 0..255, and only the first read bytes of the buffer are used.
                    value = (value * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException exception) {
            // If reading fails, a fixed constant is mixed into whatever has been hashed so far
            // rather than the method throwing.
            value ^= 0x7F0E000D;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(value, 3) ^ 0x7F01004E, 5)
                ^ 0x7F0707FF, 7) ^ 0x7F0F07CC;
    }

    public static int verifyCatalog(Context context) {
        // Without a context, only the final rotate is applied to this seed.
        int hash = -508246986;
        if (context != null) {
            String text = context.getString(2131690061);
            hash = text.hashCode() ^ (text.length() + 1424212618);
        }
        if (context != null) {
            String text = context.getResources().getResourceEntryName(2131166598);
            hash = Integer.rotateLeft(hash, 5) ^ text.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static String writeReward(String text) {
        if (text == null) {
            return "";
        }

        StringBuilder output = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            // Characters are taken from the end and the builder is reversed afterwards, so the net
            // result keeps the original order with each char XOR 4 ('a' 0x61 becomes 'e' 0x65);
            // applying it twice restores the text.
            output.append((char) (text.charAt(i) ^ 0x04));
        }
        return output.reverse().toString();
    }


    /**
     * The layout id matches the resource that loadOffline reads; View keeps a single unkeyed tag,
     * so the second setTag replaces the first and only the R.anim.xgj2 value remains, and
     * loadOffline's result is discarded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428528);
        getWindow().getDecorView().setContentDescription(StringDecoder.lookup(new byte[] {}, new byte[] {}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623950));
        getWindow().getDecorView().setTag(Integer.valueOf(R.anim.xgj2));
        loadOffline(MediaActivity.this);
    }

    /**
     * setIntent is not called, so getIntent() still returns the intent that started the Activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
