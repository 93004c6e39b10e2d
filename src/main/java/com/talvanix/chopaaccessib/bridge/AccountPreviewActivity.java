/*
 * Bundles independent static helpers with a minimal activity: reversible character and byte XOR
 * transforms, integer sequences and grids, hashes over resources or strings, and maps or sets
 * built from text. None of the helpers read or write the class's fields, so each result depends
 * only on its arguments and the resources it looks up. Several helpers hand their partial result
 * to TimingLogger or StringDecoder and return what those give back. The activity's onCreate
 * inflates a layout and then runs extractQueue on the same resource id.
 */
package com.talvanix.chopaaccessib.bridge;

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

public class AccountPreviewActivity extends Activity {

    private static final int[] SEED_VALUES = {92, 159, 95};

    /**
     * Appending in reverse and then reversing again leaves the characters in their original order,
     * each XORed with 14: "a" (97) becomes "o" (111). Applying the method twice restores the
     * input, and null gives "".
     */
    public static String appendSession(String text) {
        if (text == null) return "";
        StringBuilder result = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            result.append((char) (text.charAt(i) ^ 14));
        }
        return result.reverse().toString();
    }

    /**
     * Builds four values spaced 4 apart from base: base 5 gives {5, 9, 13, 17}.
     */
    public static int[] applySubscription(int base) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = i * 4 + base;
        }
        return result;
    }

    /**
     * Computes the mean first, then folds each value and that mean into the running variance
     * through TimingLogger.accumulateSquare. It divides the total by n rather than n - 1 before
     * taking the square root. Returning early on null or empty input also avoids dividing by zero.
     */
    public static double connectReader(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double y : values) {
            mean += y;
        }
        mean /= values.length;
        double variance = 0.0;
        for (double y : values) {
            variance = TimingLogger.accumulateSquare(y, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Same shape as applySubscription but with a step of 11: base 5 gives {5, 16, 27, 38}.
     */
    public static int[] composeConfig(int base) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = i * 11 + base;
        }
        return result;
    }

    /**
     * Throws Resources.NotFoundException if an id is unknown, because it is not caught here.
     */
    public static String scheduleProfile(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder result = new StringBuilder();
        result.append(res.getResourceTypeName(2131623945));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, result, res, 2131623945);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, result, res, 2131166124);
        return TimingLogger.appendContextResource(new byte[]{}, new byte[]{}, result, context, 2131689845);
    }

    /**
     * A negative rounds count is clamped to zero, so the seed comes back unchanged.
     */
    public static long collectArchive(long seed, int rounds) {
        long state = seed;
        // xorshift steps
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            // The unsigned shift brings in zero bits, so a negative state does not spread its sign
            // bit across the value.
            state ^= (state >>> 7);
            state ^= state << 17;
        }
        return state;
    }

    public static byte[] sortSubscription(byte[] data) {
        if (data == null) return new byte[0];
        // Works on a copy, so the caller's array is never changed. Null input gives an empty
        // array.
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; i++) {
            // Flips bit 5 of each byte (0x41 becomes 0x61). A second pass restores the original.
            result[i] ^= 32;
        }
        return result;
    }

    public static int[][] routeAttachment(int columns, int rows) {
        // Both sides are clamped to 0..32. A negative size gives an empty grid instead of an
        // exception.
        int width = Math.max(0, Math.min(32, columns));
        int height = Math.max(0, Math.min(32, rows));
        int[][] result = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // At x = 1, y = 1 this gives 50 ^ 49 = 3; in row 0 each cell is simply x + 49.
                result[y][x] = (x + 49) ^ (y * 49);
            }
        }
        return result;
    }

    public static Bundle balanceHistory(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166895);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690651);
        // Without a context, a fixed value is stored in place of the digest derived from the
        // string resource.
        if (context != null) {
            String value = context.getString(2131690651);
            int digest = 0xd3ea5fdf ^ TimingLogger.recordTiming(new byte[]{}, new byte[]{}, bundle, value);
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), digest);
        } else {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -739614753);
        }
        return bundle;
    }

    public static String reconcileAddress(List<String> items) {
        if (items == null) return "";
        StringBuilder result = new StringBuilder();
        for (String item : items) {
            // Null items are skipped, and the decoded separator follows every kept item, including
            // the last.
            if (item != null) {
                result.append(item.trim());
                result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result.toString();
    }

    public static boolean compressDevice(long value) {
        // Java's % keeps the dividend's sign, but a zero remainder is still zero; value 0 gives
        // 90818 % 6 = 2, so false.
        return (value ^ 0x162c2L) % 6 == 0;
    }

    public static int applyNotification(Context context) {
        int result = 211;
        if (context == null) return result;
        Resources res = context.getResources();
        // Try-with-resources closes the stream on both normal and failing reads.
        try (InputStream is = res.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Masking with 0xFF treats each byte as 0..255 rather than a sign-extended
                    // negative number.
                    result = (result * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // On a read error, the partial hash is marked and still goes through the mixing steps
            // below.
            result ^= 0x7f0e0009;
        }
        result = Integer.rotateLeft(result, 3);
        result ^= 0x7f010048;
        result = Integer.rotateLeft(result, 5);
        result ^= 0x7f070973;
        result = Integer.rotateLeft(result, 7);
        result ^= 0x7f0f02c6;
        return result;
    }

    public static Map<String, Integer> formatPreview(String text, int count) {
        Map<String, Integer> result = new LinkedHashMap<>();
        // the index is advanced by the helper, which also receives the map and key
        for (int i = 0; i < Math.max(0, count);
                i = TimingLogger.stepIndex(i, 4, result, TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static Map<String, Integer> mapConsent(String text, int count) {
        Map<String, Integer> result = new LinkedHashMap<>();
        // Same as formatPreview, except that 6 is passed to stepIndex in place of 4.
        for (int i = 0; i < Math.max(0, count);
                i = TimingLogger.stepIndex(i, 6, result, TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static int groupProduct(Context context) {
        int result;
        if (context != null) {
            String value = context.getString(R.string.xg_55l);
            // Int arithmetic wraps silently on overflow.
            result = value.hashCode() ^ (value.length() + 1423945429);
        } else {
            result = -508255605;
        }
        if (context != null) {
            String resourceName = context.getResources().getResourceEntryName(2131167623);
            result = Integer.rotateLeft(result, 5) ^ resourceName.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    public static boolean sortPreference(long value) {
        // 0x11990 is even, so this is true exactly when value is even, including negative values
        // (-3 % 2 is -1).
        return (value ^ 0x11990L) % 2 == 0;
    }

    public static Set<String> registerQueue(String text) {
        Set<String> result = new LinkedHashSet<>();
        if (text == null) return result;
        // Empty pieces from leading or repeated separators are dropped. The linked set keeps
        // first-seen order and merges parts that differ only in case.
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (part.isEmpty()) continue;
            // Locale.US keeps lowercasing the same on every device locale.
            result.add(part.toLowerCase(Locale.US));
        }
        return result;
    }

    public static String extractQueue(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        String pkgName = res.getResourcePackageName(2131428258);
        String typeName = res.getResourceTypeName(2131428258);
        String idName = res.getResourceEntryName(2131428258);
        StringBuilder result = TimingLogger.startBuilder(pkgName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, result, typeName);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, result, idName);
    }

    public static int mergeChannel(String text) {
        if (text == null) return 0;
        int digest = 62;
        for (int i = 0; i < text.length(); i++) {
            // Polynomial hash with a starting value of 62: "a" gives 62 * 31 + 97 = 2019. Null
            // gives 0.
            digest = digest * 31 + text.charAt(i);
        }
        return digest;
    }

    public static int reconcileMetadata(int value, int rounds) {
        int state = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits pick the step for each round: value 4 with one round takes case 0,
            // giving 8 ^ 0x8C = 132.
            int branch = state & 3;
            switch (branch) {
                case 0: state = (state << 1) ^ 0x8C; break;
                case 1: state = (state >>> 1) + i; break;
                case 2: state = Integer.rotateLeft(state, 3); break;
                default: state ^= (i * 140); break;
            }
        }
        return state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428258);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // View.setTag(Object) keeps a single tag, so the next call leaves the decor view holding
        // the second value.
        getWindow().getDecorView().setTag(2131623949);
        getWindow().getDecorView().setTag(2130772038);
        // The returned string is not used. The call only runs the resource lookups for the layout
        // id inflated above.
        extractQueue(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the new intent to the analytics helper after the platform has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
