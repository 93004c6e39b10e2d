/*
 * An activity that, on creation, shows its layout, sets a content description and tags on its
 * window's root view, then calls loadShare to build a string from that layout's resource names. It
 * forwards new intents to an analytics helper. The remaining static methods share no state and can
 * be called in any order: string and integer hashes, bit mixers, XOR transforms of bytes and
 * characters, a grid builder, a standard deviation, and a checksum of a raw resource. Several hand
 * key building, accumulation and string assembly to TimingLogger, and take their keys and
 * separators from StringDecoder.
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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ImportListActivity extends Activity {

    private static final int[] WEIGHTS = {89, 43, 80};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xg6uww);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        loadShare(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after the superclass has handled the intent, so the analytics helper sees the
        // activity in its updated state.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public static Bundle serializeHistory(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623950);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167540);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690133);
        // This fixed value is what gets stored when context is null. Otherwise it is replaced by a
        // value XORed with the hashWithBundle result, which is computed after the four entries
        // above are already in the bundle.
        int checksum = -736159220;
        if (context != null) {
            String label = context.getString(2131690133);
            checksum = 0xd41f1a0c ^ TimingLogger.hashWithBundle(new byte[]{}, new byte[]{}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
        return bundle;
    }

    public static Map<String, Integer> writeAddress(String key, int size) {
        Map<String, Integer> map = new LinkedHashMap<String, Integer>();
        // The loop body is empty: each pass happens inside TimingLogger.step, which gets the
        // current index, the map and a key built for that index, and whose return value becomes
        // the next i. A size of zero or less yields an empty map.
        for (int i = 0; i < Math.max(0, size); i = TimingLogger.step(i, 15, map, TimingLogger.buildKey(key, new StringBuilder(),  i), i, 1)) {
        }
        return map;
    }

    public static boolean estimateCache(long value) {
        // 7971 leaves remainder 3 when divided by 8, so this is true only when the low three bits
        // of value are 011. For example, 3 ^ 7971 = 7968 = 8 * 996, which gives true.
        return (value ^ 7971L) % 8L == 0L;
    }

    public static String foldShortcut(List<String> values) {
        if (values == null){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                // Null entries are skipped, and every kept value is trimmed and followed by the
                // separator, including the last one.
                sb.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static Set<String> registerAsset(String value) {
        Set<String> tags = new LinkedHashSet<String>();
        if (value == null){
            return tags;
        }
        // String.split treats the decoded separator as a regular expression. Empty pieces are
        // dropped, and Locale.US keeps the lowercasing the same whatever the device locale is.
        for (String item : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!item.isEmpty()) {
                tags.add(item.toLowerCase(Locale.US));
            }
        }
        return tags;
    }

    public static int[][] decodeCamera(int rows, int cols) {
        // Each dimension is clamped to 0..32, so negative input gives an empty array and large
        // input is capped at 32.
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        // Outer dimension is the column count, inner the row count.
        int[][] grid = new int[c][r];
        for (int row = 0; row < c; row++) {
            for (int col = 0; col < r; col++) {
                // For example, row 1 and col 2 give 50 ^ 52 = 6.
                grid[row][col] = (row * 50) ^ (col + 50);
            }
        }
        return grid;
    }

    public static int compressUser(Context context) {
        int result;
        if (context != null) {
            String mainName = context.getString(R.string.gjua);
            result = mainName.hashCode() ^ (mainName.length() + 1427367488);
        } else {
            // With a null context both lookups are skipped, so the result is this constant rotated
            // left by 3.
            result = -508145216;
        }
        if (context != null) {
            String storageName = context.getResources().getResourceEntryName(2131166347);
            result = Integer.rotateLeft(result, 5) ^ storageName.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    // Applies the given number of xorshift rounds to the seed.
    public static long readNavigation(long seed, int rounds) {
        long value = seed;
        // A zero seed stays zero, and rounds of zero or less return the seed unchanged. The
        // unsigned shift (>>>) stops the sign bit from being copied in.
        for (int round = 0; round < Math.max(0, rounds); round++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static int[] filterArchive(int count) {
        // The result always has four entries in steps of 5; a count of 10 gives [10, 15, 20, 25].
        // Overflow wraps silently.
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = count + (i * 5);
        }
        return values;
    }

    public static int inspectMigration(String value) {
        if (value == null) {
            return 0;
        }
        // This is the same 31-multiplier polynomial as String.hashCode, but it starts at 55, so an
        // empty string gives 55 and "a" gives 31*55+97 = 1802. A null value returns 0.
        int hash = 55;
        for (int i = 0; i < value.length(); i++) {
            int index = 31;
            hash = index * hash + value.charAt(i);
        }
        return hash;
    }

    public static byte[] groupFulfillment(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // The input is copied first so the caller's array is left unchanged. Applying the method
        // twice restores the original bytes; for example, 0x41 becomes 0x56 and then 0x41 again.
        byte[] output = Arrays.copyOf(data, data.length);
        for (int i = 0; i < output.length; i++) {
            output[i] ^= 0x17;
        }
        return output;
    }

    public static int extractMembership(int seed, int rounds) {
        int value = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            // The low two bits of the current value choose the step. For example, seed 4 with two
            // rounds gives (4<<1)^124 = 116, then 116&3 = 0 again, so (232)^124 = 148.
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0x7C;
                    break;
                case 1:
                    value = (value >>> 1) + round;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= round * 124;
                    break;
            }
        }
        return value;
    }

    public static int encodeCheckout(String value) {
        if (value == null) {
            return 0;
        }
        // The same polynomial as inspectMigration, but starting at 84, so "a" gives 31*84+97 =
        // 2701.
        int hash = 17 + 67;
        for (int i = 0; i < value.length(); i++) {
            int index = 31;
            hash = index * hash + value.charAt(i);
        }
        return hash;
    }

    // Population standard deviation of the samples.
    public static double assembleWeb(double[] samples) {
        // Null or empty input returns 0.0 before any division by the length can happen.
        if (samples == null || samples.length == 0) {
            return 0.0d;
        }
        double total = 0.0d;
        for (double sample : samples) {
            total += sample;
        }
        double average = total / samples.length;
        double deviation = 0.0d;
        for (double sample2 : samples) {
            deviation = TimingLogger.accumulateSquare(sample2, average, deviation);
        }
        // The sum is divided by the sample count rather than the count minus one.
        return Math.sqrt(deviation / samples.length);
    }

    public static String transformAsset(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        // The backward walk followed by reverse() keeps the original character order, so only the
        // XOR with 0x19 changes the text; for example, 'A' becomes 'X'. Applying it twice gives
        // back the input.
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ 0x19));
        }
        return sb.reverse().toString();
    }

    public static String loadShare(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String resourcePackageName = res.getResourcePackageName(R.layout.xg6uww);
        String resourceTypeName = res.getResourceTypeName(R.layout.xg6uww);
        String resourceEntryName = res.getResourceEntryName(R.layout.xg6uww);
        // The builder starts with the package name, then gets the type segment (which the layout
        // lookup makes "layout"), then the entry name.
        StringBuilder builder = TimingLogger.newBuilder(resourcePackageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, resourceTypeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, resourceEntryName);
    }

    public static int scanDevice(Context context) {
        int value = 424;
        if (context == null) {
            // With no context the seed 424 is returned without going through the final rotations.
            return 424;
        }
        Resources res = context.getResources();
        try (InputStream in = res.openRawResource(2131623945)){
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Each byte is masked to 0..255 before being folded into the value, and only
                    // the first read bytes of the buffer are used, so leftover bytes from an
                    // earlier chunk are ignored.
                    value = (value * 33) ^ (buffer[i] & 255);
                }
            }
        }
        catch (IOException e) {
            // On a read error, whatever was folded before the failure is kept and XORed with this
            // constant; the try-with-resources block closes the stream on both paths.
            value ^= 0x7f0e0009;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(value, 3) ^ 0x7f01004a, 5) ^ 0x7f07036e, 7) ^ 0x7f0f0753;
    }
}
