/*
 * Holds a second set of stand-alone static helpers beside a small activity: XOR transforms, a
 * shift-based mixer, grids, resource hashes and text-to-collection builders. Each helper works
 * only from its arguments and the resources it looks up, with no shared state. Some results are
 * completed by TimingLogger or StringDecoder. onCreate inflates a layout and then runs publishTask
 * on the same resource id.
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
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class AuthenticationPreviewActivity extends Activity {

    private static final int[] STATE_TABLE = {0x4c, 0xa8, 0x85};

    /**
     * Rounds below zero run no steps, so the seed is returned unchanged.
     */
    public static long storeNetwork(long seed, int rounds) {
        long state = seed;
        // xorshift steps
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= (state >>> 7);
            state ^= state << 17;
        }
        return state;
    }

    public static boolean evaluateInvoice(long value) {
        // 4854 is even, so the result is true exactly when value is even.
        return (value ^ 4854L) % 2 == 0;
    }

    public static Set<String> uploadBackup(String text) {
        Set<String> result = new LinkedHashSet<>();
        if (text == null) return result;
        // Empty pieces are skipped, and duplicates that differ only in case end up as one entry in
        // first-seen order.
        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (part.isEmpty()) continue;
            result.add(part.toLowerCase(Locale.US));
        }
        return result;
    }

    public static int[][] dispatchDevice(int columns, int rows) {
        int width = Math.max(0, Math.min(32, columns));
        int height = Math.max(0, Math.min(32, rows));
        int[][] result = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // At x = 1, y = 1 this gives 68 ^ 67 = 7. Both sides are clamped to 0..32 above.
                result[y][x] = (x + 67) ^ (y * 67);
            }
        }
        return result;
    }

    public static byte[] combineQueue(byte[] data) {
        if (data == null) return new byte[0];
        // The input array is copied, and every byte is XORed with 93, so a zero byte becomes 93.
        // Running the method again restores the input.
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= 93;
        }
        return result;
    }

    public static String prepareUser(String text) {
        if (text == null) return "";
        StringBuilder result = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            // After the final reverse, each character keeps its position, XORed with 10: "a"
            // becomes "k".
            result.append((char) (text.charAt(i) ^ 10));
        }
        return result.reverse().toString();
    }

    public static int processCheckout(Context context) {
        int result = 480;
        if (context == null) return result;
        Resources res = context.getResources();
        // The resource is hashed 256 bytes at a time, with each unsigned byte mixed into result *
        // 33. An unknown id raises Resources.NotFoundException, which is not caught.
        try (InputStream is = res.openRawResource(2131623951)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    result = (result * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // A read failure marks the partial hash, and the rotations below still run.
            result ^= 0x7f0e000f;
        }
        result = Integer.rotateLeft(result, 3);
        result ^= 0x7f010049;
        result = Integer.rotateLeft(result, 5);
        result ^= 0x7f070628;
        result = Integer.rotateLeft(result, 7);
        result ^= 0x7f0f0369;
        return result;
    }

    public static double indexQueue(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double y : values) {
            mean += y;
        }
        mean /= values.length;
        double variance = 0.0;
        for (double y : values) {
            // The variance total is divided by the count, not count - 1, before the square root is
            // taken.
            variance = TimingLogger.accumulateSquare(y, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    public static int bindProfile(int value, int rounds) {
        int state = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            int branch = state & 3;
            // The low two bits choose the step: value 4 with one round gives 8 ^ 0xEC = 228.
            switch (branch) {
                case 0: state = (state << 1) ^ 0xEC; break;
                case 1: state = (state >>> 1) + i; break;
                case 2: state = Integer.rotateLeft(state, 3); break;
                default: state ^= (i * 236); break;
            }
        }
        return state;
    }

    public static Map<String, Integer> archiveBackup(String text, int count) {
        Map<String, Integer> result = new LinkedHashMap<>();
        // the index is advanced by the helper, which also receives the map and key
        for (int i = 0; i < Math.max(0, count);
                i = TimingLogger.stepIndex(i, 19, result, TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static String publishTask(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        // All three name lookups use the layout id that onCreate inflates.
        String pkgName = res.getResourcePackageName(2131429205);
        String typeName = res.getResourceTypeName(2131429205);
        String idName = res.getResourceEntryName(2131429205);
        StringBuilder result = TimingLogger.startBuilder(pkgName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, result, typeName);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, result, idName);
    }

    public static int observeFeed(Context context) {
        int result;
        if (context != null) {
            String value = context.getString(2131691193);
            // Without a context, a fixed fallback replaces this string hash, and the entry-name
            // step below is skipped.
            result = value.hashCode() ^ (value.length() + 1427494402);
        } else {
            result = -508141122;
        }
        if (context != null) {
            String resourceName = context.getResources().getResourceEntryName(2131166124);
            result = Integer.rotateLeft(result, 5) ^ resourceName.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429205);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623945);
        // This tag replaces the one set on the previous line.
        getWindow().getDecorView().setTag(2130772042);
        publishTask(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the intent to the analytics helper after super has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
