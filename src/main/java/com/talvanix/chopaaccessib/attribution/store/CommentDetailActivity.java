/*
 * Activity that sets its layout on creation, gives the decor view a content description and tags,
 * and resolves the layout's resource names, while forwarding new intents to the push tracking
 * helper. Most of the class is independent static helpers: int and long mixing rounds, string and
 * resource hashes, a clamped grid, a mean-based reduction of a double array, string splitting and
 * joining, and a Bundle of resource ids. They share no state, and several pass part of their work
 * to TimingLogger and StringDecoder.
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
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class CommentDetailActivity extends Activity {
    private static final int[] STATE_TABLE = {48, 48, 72};

    /**
     * Each round picks a step from the low two bits of the current value: 0 shifts left and xors
     * 186, 1 does an unsigned right shift plus the round number, 2 rotates left by 3, and 3 xors
     * round * 186. For example, value 4 with one round is mode 0 and gives 8 ^ 186 = 178. Zero or
     * negative rounds return the value unchanged.
     */
    public static int applyAutomation(int value, int rounds) {
        for (int round = 0; round < Math.max(0, rounds); round++) {
            int mode = value & 3;
            if (mode == 0) {
                value = value << 1 ^ 186;
                continue;
            }
            if (mode == 1) {
                value = (value >>> 1) + round;
                continue;
            }
            if (mode == 2) {
                value = Integer.rotateLeft(value, 3);
                continue;
            }
            value ^= round * 186;
        }
        return value;
    }

    public static String archiveLibrary(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        String resourcePackageName = resources.getResourcePackageName(2131428948);
        String resourceTypeName = resources.getResourceTypeName(2131428948);
        String resourceEntryName = resources.getResourceEntryName(2131428948);
        StringBuilder builder = TimingLogger.newBuilder(resourcePackageName);
        byte[] emptyType = new byte[0];
        TimingLogger.appendPart(new byte[0], emptyType, builder, resourceTypeName);
        byte[] emptyName = new byte[0];
        return TimingLogger.finishBuilder(new byte[0], emptyName, builder, resourceEntryName);
    }

    /**
     * With a context, the seed is replaced by the string resource's hashCode xored with its length
     * plus a constant. That result is rotated by 5 and xored with another resource's entry-name
     * length. The final rotate by 3 runs in both cases, so a null context returns the seed rotated
     * left by 3.
     */
    public static int catalogAccount(Context context) {
        int hash = -508320983;
        if (context != null) {
            String string = context.getString(2131691161);
            hash = string.hashCode() ^ (string.length() + 1421918711);
        }
        if (context != null) {
            String resourceEntryName = context.getResources().getResourceEntryName(2131167132);
            hash = Integer.rotateLeft(hash, 5) ^ resourceEntryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Four resource ids go under decoded keys, then a derived int is added. That int is the fixed
     * constant, xored with TimingLogger.hashBundle over the partly filled bundle and a string
     * resource when a context is given. With a null context the last value stored is the constant
     * itself.
     */
    public static Bundle catalogGallery(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131623946);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2130772038);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), R.drawable.yz6u);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131690931);
        int value = 0xd3de7941;
        if (context != null) {
            value ^= TimingLogger.hashBundle(new byte[0], new byte[0], bundle, context.getString(2131690931));
        }
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), value);
        return bundle;
    }

    /**
     * Both sizes are clamped to 0..32, so negative sizes give an empty array and larger ones stop
     * at 32. Cell (i, j) is (41 + j) xor (i * 41); for example, row 1, column 2 gives 43 ^ 41 = 2.
     */
    public static int[][] catalogReport(int width, int height) {
        int cols = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] grid = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                grid[i][j] = (41 + j) ^ (i * 41);
            }
        }
        return grid;
    }

    /**
     * Computes the mean first, then feeds each value, the mean and the running total to
     * TimingLogger.addSquaredDeviation. The total is divided by the count, not count - 1, before
     * taking the square root. Null or empty input returns 0.0.
     */
    public static double decodeDelivery(double[] values) {
        double result = 0.0d;
        if (values != null && values.length != 0) {
            double sum = 0.0d;
            for (double v : values) sum += v;
            double mean = sum / values.length;
            double sumSq = 0.0d;
            for (double v : values) {
                sumSq = TimingLogger.addSquaredDeviation(v, mean, sumSq);
            }
            result = Math.sqrt(sumSq / values.length);
        }
        return result;
    }

    public static int[] deliverTheme(int i) {
        int[] result = new int[4];
        // Four values stepping by 8 from i; for example, 5 gives {5, 13, 21, 29}, and values near
        // Integer.MAX_VALUE wrap.
        for (int k = 0; k < 4; k++) result[k] = i + k * 8;
        return result;
    }

    // Applies the given number of xorshift rounds.
    public static long encodeAddress(long state, int rounds) {
        // A zero state stays zero because every step only shifts and xors; the right shift is
        // unsigned. Zero or negative rounds return the state unchanged.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            long t = state ^ (state << 13);
            t ^= t >>> 7;
            state = t ^ (t << 17);
        }
        return state;
    }

    /**
     * Walks the string backwards while xoring each char with 4, then reverses the builder, so the
     * result keeps the input's order. For example, "a" (97) becomes "e" (101), and applying the
     * method twice returns the input.
     */
    public static String enqueueDelivery(String s) {
        if (s == null) return "";
        StringBuilder builder = new StringBuilder(s.length());
        for (int index = s.length() - 1; index >= 0; index--) {
            builder.append((char) (s.charAt(index) ^ 4));
        }
        return builder.reverse().toString();
    }

    /**
     * Same 31-multiplier hash but started at 81, so "" gives 81 and null gives 0.
     */
    public static int indexAsset(String text) {
        int index = 0;
        if (text == null) return 0;
        int hash = 81;
        for (; index < text.length(); index++) {
            hash = hash * 31 + text.charAt(index);
        }
        return hash;
    }

    /**
     * String.split treats the decoded delimiter as a regular expression. Empty parts are dropped
     * and the rest are lowercased with Locale.US so results don't change with the device locale.
     * LinkedHashSet keeps first-seen order and merges duplicates, so "A" and "a" become one entry.
     */
    public static Set<String> replicateWeb(String s) {
        Set<String> set = new LinkedHashSet<>();
        if (s == null) return set;
        byte[] delimiterBytes = new byte[0];
        String[] parts = s.split(StringDecoder.decode(delimiterBytes, new byte[0]));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static boolean saveTracking(long value) {
        // Java's % keeps the dividend's sign, so negative xor results that are multiples of 10
        // also pass; value 0x13bb4 gives 0 and returns true.
        long condition = value ^ 0x13bb4L;
        return condition % 10 == 0;
    }

    public static Map<String, Integer> scheduleToken(String s, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The loop only advances through putToken's return value and ends only once that index
        // reaches count. A negative count returns an empty map.
        for (int i = 0; i < Math.max(0, count); ) {
            String token = TimingLogger.buildToken(s, new StringBuilder(), i);
            // The helper stores the token and returns the next index.
            i = TimingLogger.putToken(i, 11, map, token, i, 1);
        }
        return map;
    }

    /**
     * Hashes the raw resource's bytes, read in 256-byte chunks, with a multiply-by-33-then-xor
     * step on each unsigned byte. A null context returns 346 without the final mixing. On
     * IOException a constant is xored into whatever hash was reached, then three rotate-and-xor
     * steps with fixed constants finish the value.
     */
    public static int updateGallery(Context context) {
        int hash = 346;
        if (context == null) return 346;
        Resources resources = context.getResources();
        try {
            InputStream stream = resources.openRawResource(2131623953);
            try {
                byte[] buffer = new byte[256];
                int bytesRead;
                while ((bytesRead = stream.read(buffer)) != -1) {
                    for (int i = 0; i < bytesRead; i++) {
                        hash = (hash * 33) ^ (buffer[i] & 0xFF);
                    }
                }
            } finally {
                // Closing happens even if reading throws, and an IOException from close is caught
                // by the outer handler.
                if (stream != null) stream.close();
            }
        } catch (IOException e) {
            hash ^= 0x7f0e0011;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010046, 5) ^ 0x7f070396, 7) ^ 0x7f0f0351;
    }

    /**
     * Trims and joins non-null items, putting the decoded separator after every one, including the
     * last; a null list returns an empty string.
     */
    public static String verifyInventory(List<String> list) {
        if (list == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (item != null) {
                builder.append(item.trim());
                byte[] separator = new byte[0];
                builder.append(StringDecoder.decode(separator, new byte[0]));
            }
        }
        return builder.toString();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131428948);
        byte[] description = new byte[0];
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(description, new byte[0]));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        // This tag replaces the one set just above, since a view holds a single default tag.
        getWindow().getDecorView().setTag(Integer.valueOf(R.anim.xgj2));
        // The result is discarded; the call throws if the layout id has no resource name.
        archiveLibrary(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
