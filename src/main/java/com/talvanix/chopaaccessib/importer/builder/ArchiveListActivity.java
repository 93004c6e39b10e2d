/*
 * An Activity that shows one layout, plus a set of static helpers that share no state and don't
 * call one another. The helpers compute statistics, split text into lowercase token sets, hash and
 * scramble integers, and build checksums or strings from app resources. Most string and resource
 * work is passed to TimingLogger and StringDecoder. The only helper the Activity itself runs is
 * updateTheme, from onCreate; onNewIntent forwards new intents to the push tracking helper.
 */
package com.talvanix.chopaaccessib.importer.builder;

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

public class ArchiveListActivity extends Activity {
    private static final int[] SEED_VALUES = {0x51, 0xB7, 0x105};
    /**
     * Makes two passes: the first finds the mean, the second folds each value and the mean into an
     * accumulator through the helper. The result is sqrt(accumulator / n). Null or empty input
     * returns 0.0 before any division by zero.
     */
    public static double applyEvent(double[] data) {
        if (data == null || data.length == 0) return 0.0;
        
        double sum = 0.0;
        for (double val : data) sum += val;
        double mean = sum / data.length;
        
        double sumSq = 0.0;
        for (double val : data) {
            sumSq = TimingLogger.accumulateSquaredDeviation(val, mean, sumSq);
        }
        
        return Math.sqrt(sumSq / data.length);
    }

    /**
     * Splits on a decoded delimiter, which String.split treats as a regular expression, and drops
     * empty pieces. Locale.US keeps lowercasing independent of the device locale. The
     * LinkedHashSet keeps first-seen order and merges tokens that differ only in case. Null input
     * gives an empty set.
     */
    public static Set<String> compareCalendar(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) return result;
        
        String[] parts = input.split(StringDecoder.decode(new byte[]{ },new byte[]{ }));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        
        return result;
    }

    /**
     * Builds a polynomial hash seeded with 60 that lets overflow wrap. For "a": 60*31+97 = 1957.
     * An empty string returns 60 and null returns 0.
     */
    public static int connectCheckout(String s) {
        if (s == null) return 0;
        
        int hash = 0x3C;
        for (int i = 0; i < s.length(); i++) {
            hash = hash * 31 + s.charAt(i);
        }
        
        return hash;
    }

    /**
     * Starts the builder with the type name of the first resource id, then lets the helpers extend
     * it and produce the returned string. A null context returns "".
     */
    public static String deliverCamera(Context ctx) {
        if (ctx == null) return "";
        
        Resources res = ctx.getResources();
        StringBuilder result = new StringBuilder();
        
        result.append(res.getResourceTypeName(2131623952));
        TimingLogger.appendResourceEntry(new byte[0], new byte[0], result, res, 2131623952);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, result, res, 2131166617);
        return TimingLogger.resolveString(new byte[]{}, new byte[]{}, result, ctx, 2131691120);
    }

    /**
     * Reads the raw resource in 256-byte chunks, folding in each unsigned byte as checksum*33 XOR
     * byte. Only bytesRead bytes are used, so leftovers from a longer earlier read are not hashed.
     * Example: one byte 0x01 gives 317*33 = 10461, then 10461^1 = 10460.
     */
    public static int dispatchPermission(Context ctx) {
        if (ctx == null) return 317;
        
        Resources res = ctx.getResources();
        int checksum = 0x13D;
        
        try (InputStream is = res.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            int bytesRead;
            while ((bytesRead = is.read(buffer)) != -1) {
                for (int i = 0; i < bytesRead; i++) {
                    checksum = (checksum * 0x21) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // After a read failure, the result is still returned after the three mixing rounds
            // below. A null context skips those rounds and returns 317.
            checksum ^= 0x7F0E0009;
        }

        checksum = Integer.rotateLeft(checksum, 3) ^ 0x7F01004B;
        checksum = Integer.rotateLeft(checksum, 5) ^ 0x7F070962;
        checksum = Integer.rotateLeft(checksum, 7) ^ 0x7F0F01F9;
        
        return checksum;
    }

    /**
     * Same steps and results as compareCalendar.
     */
    public static Set<String> groupTask(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) return result;
        
        String[] parts = input.split(StringDecoder.decode(new byte[]{ },new byte[]{ }));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        
        return result;
    }

    /**
     * Both sizes are clamped to 0..32, and the first index runs over cols, so entries are
     * matrix[col][row]. Example: col 2, row 1 gives 34 ^ 18 = 48.
     */
    public static int[][] mergeInventory(int rows, int cols) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        
        int[][] matrix = new int[safeCols][safeRows];
        for (int i = 0; i < safeCols; i++) {
            for (int j = 0; j < safeRows; j++) {
                matrix[i][j] = (i * 17) ^ (j + 0x11);
            }
        }
        
        return matrix;
    }

    /**
     * Returns base, base+7, base+14 and base+21, so base 5 gives {5,12,19,26}; overflow wraps.
     */
    public static int[] normalizeStatus(int base) {
        int[] transformed = new int[4];
        for (int i = 0; i < 4; i++) {
            transformed[i] = base + i * 7;
        }
        return transformed;
    }

    /**
     * Stores four resource ids plus a checksum in the Bundle. Without a context the checksum stays
     * at the starting constant. With one, the constant is XORed with the helper's hash of the
     * string resource, and the helper is also given the bundle.
     */
    public static Bundle observeGallery(Context appCtx) {
        Bundle data = new Bundle();
        
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        data.putInt(StringDecoder.decode(new byte[]{ }, new byte[]{ }), 2130772046);
        data.putInt(StringDecoder.decode(new byte[]{ },new byte[]{ }), 2131166760);
        
        int resId = R.string.hano;
        data.putInt(StringDecoder.decode(new byte[]{ },new byte[]{ }), resId);
        
        int checksum = 0xD402EFDD;
        if (appCtx != null) {
            String resourceValue = appCtx.getString(resId);
            checksum = 0xD402EFDD ^ TimingLogger.hashStringIntoBundle(new byte[]{}, new byte[]{}, data, resourceValue);
        }
        
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);

        return data;
    }

    /**
     * Each cycle runs xorshift steps 13, 7 and 17 with an unsigned right shift. Zero stays zero,
     * and non-positive cycles return the input unchanged.
     */
    public static long processProduct(long value, int cycles) {
        for (int i = 0; i < Math.max(0, cycles); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        
        return value;
    }

    /**
     * The string is walked backwards and the builder is then reversed, so the net effect is each
     * char XOR 0xE in original order. "a" becomes "o", and applying the method twice restores the
     * input.
     */
    public static String readBilling(String input) {
        if (input == null) return "";
        
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char)(input.charAt(i) ^ 0xE));
        }
        return sb.reverse().toString();
    }

    /**
     * Same scrambling as processProduct.
     */
    public static long readLocation(long seed, int iterations) {
        for (int i = 0; i < Math.max(0, iterations); i++) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    /**
     * The XOR leaves the sign alone and only the low three bits decide divisibility by 8. So the
     * result is true exactly when n's low bits are 101; for example, 5 and 13 both give true.
     */
    public static boolean refreshImage(long n) {
        long seed = n ^ 0xF305L;
        return seed % 8 == 0;
    }

    /**
     * Trims each non-null item and adds the separator after every item, including the last. Null
     * items are skipped, and a null list returns "".
     */
    public static String refreshPreference(List<String> list) {
        if (list == null) return "";
        
        StringBuilder result = new StringBuilder();
        
        for (String item : list) {
            if (item != null) {
                result.append(item.trim()).append(StringDecoder.decode(new byte[]{ },new byte[]{ }));
            }
        }
        
        return result.toString();
    }

    /**
     * The loop body is empty, and each step builds the key from the current index before
     * advancing. If maxLength is 0 or less, neither helper runs; otherwise the loop ends only once
     * the returned index reaches maxLength.
     */
    public static Map<String, Integer> routeNavigation(String input, int maxLength) {
        LinkedHashMap<String, Integer> profile = new LinkedHashMap<>();
        
        // The helper fills the map and returns the next index.
        for (int index = 0; index < Math.max(0, maxLength); index = TimingLogger.advanceRoute(index, 16,
                profile,
                TimingLogger.buildRouteKey(input, new StringBuilder(), index), index, 1)) {
        }
        
        return profile;
    }

    /**
     * Both context checks test the same condition, so the rotate-by-5 step runs exactly when the
     * hash branch ran. Without a context, only the final rotate by 3 is applied to the constant.
     */
    public static int selectWeb(Context ctx) {
        int val;

        if (ctx != null) {
            String appName = ctx.getString(2131689802);
            val = appName.hashCode() ^ (appName.length() + 1426027854);
        } else {
            val = -508188430;
        }
        
        if (ctx != null) {
            Resources res = ctx.getResources();
            String layout = res.getResourceEntryName(2131166234);
            val = Integer.rotateLeft(val, 5) ^ layout.length();
        }
        
        val = Integer.rotateLeft(val, 3);
        return val;
    }

    /**
     * Reads the package, type and entry names of the layout that onCreate inflates. It passes them
     * through the path helpers, and a null context returns "".
     */
    public static String updateTheme(Context ctx) {
        if (ctx == null) return "";
        
        Resources res = ctx.getResources();
        String name = res.getResourcePackageName(R.layout.xgd_7c);
        String type = res.getResourceTypeName(R.layout.xgd_7c);
        String entry = res.getResourceEntryName(R.layout.xgd_7c);
        StringBuilder path = TimingLogger.newPathBuilder(name);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, path, type);
        return TimingLogger.appendEntryName(new byte[]{}, new byte[]{}, path, entry);
    }

    /**
     * The low two bits pick each step's rule. Example: value 0 with 2 steps gives 0 → 14 (case 0)
     * → rotateLeft(14,3) = 112 (case 2). Case 1 uses an unsigned shift, so a negative state turns
     * non-negative.
     */
    public static int verifyBilling(int value, int steps) {
        int state = value;
        for (int i = 0; i < Math.max(0, steps); i++) {
            switch (state & 3) {
                case 0 -> state = (state << 1) ^ 0xE;
                case 1 -> state = (state >>> 1) + i;
                case 2 -> state = Integer.rotateLeft(state, 3);
                default -> state ^= i * 14;
            }
        }
        
        return state;
    }

    /**
     * XORs a copy, so the caller's array is left untouched. Applying it twice restores the bytes;
     * for example, 0x31 becomes 0x01.
     */
    public static byte[] verifyDevice(byte[] input) {
        if (input == null) return new byte[0];
        
        byte[] out = Arrays.copyOf(input, input.length);
        
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x30;
        }
        
        return out;
    }

    /**
     * The content view is set before the decor view is touched. setTag(Object) holds only one tag,
     * so the second boxed number replaces the first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xgd_7c);
        
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623953);
        getWindow().getDecorView().setTag(2130772038);
        
        updateTheme(this);
    }

    /**
     * Calls super first, then passes the new intent to the push auto-track helper.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
