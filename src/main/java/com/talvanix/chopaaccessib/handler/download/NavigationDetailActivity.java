/*
 * Hosts an activity whose onCreate inflates a layout, labels and tags the window's decor view,
 * then looks up that layout's resource names. It also holds static helpers that share no mutable
 * state: parity tests on longs, small array and matrix generators, rotate-and-XOR mixers over
 * seeds and resources, byte-wise XOR copies, a polynomial string hash, a standard deviation, and
 * token and name builders. Several helpers hand string or map assembly to TimingLogger and take
 * their keys from StringDecoder.decode. Helpers given a Context skip their resource lookups when
 * it is null.
 */
package com.talvanix.chopaaccessib.handler.download;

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

public class NavigationDetailActivity extends Activity {

    private static final int[] WEIGHTS = {29, 102, 187};

    public static boolean appendDatabase(long value) {
        // The constant is even, so XOR keeps the parity of value, and Java's % gives 0 for every
        // even value, negative ones included; the result is true exactly when value is even, e.g.
        // 4 gives true and 5 gives false.
        return ((value ^ 0x1610eL) % 2) == 0;
    }

    public static int[][] archiveActivity(int width, int height) {
        // Both sides are clamped to 0..32, so negative sizes give an empty matrix and large ones
        // are capped at 32 by 32.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row 0 holds x + 73, and for x = 1, y = 1 the cell is 74 ^ 73 = 3.
                matrix[y][x] = (x + 73) ^ (y * 73);
            }
        }
        return matrix;
    }

    public static int[] assembleConsent(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            // Gives seed, seed + 5, seed + 10, seed + 15; int overflow wraps silently.
            result[i] = seed + i * 5;
        }
        return result;
    }

    public static long assembleVoucher(long seed, int cycles) {
        long value = seed;
        // Each cycle applies the shift-by-13, 7 and 17 xorshift steps; zero or negative cycles
        // return seed unchanged, and a seed of 0 stays 0.
        for (int i = 0; i < Math.max(0, cycles); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static Bundle combineShipment(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623954);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772037);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), R.drawable.xg_5sc);
        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), R.string.mvqq);

        // Fallback checksum used when no Context is given.
        int checksum = -734249095;
        if (context != null) {
            String resourceName = context.getString(R.string.mvqq);
            // When passed here the bundle holds only the entries put above, not yet the checksum,
            // so changing those entries changes the checksum.
            checksum = 0xd43c3f79 ^ TimingLogger.hashLabel(new byte[] {}, new byte[] {}, bundle, resourceName);
        }

        bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), checksum);
        return bundle;
    }

    public static int composeCoupon(Context context) {
        int result;
        if (context != null) {
            // getString throws Resources.NotFoundException if the id is not in the app's
            // resources.
            String text = context.getString(2131690918);
            result = text.hashCode() ^ (text.length() + 1422694207);
        } else {
            result = -508295967;
        }

        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167200);
            // Mixes in the length of the entry name for a second resource id; this step is skipped
            // for a null Context.
            result = Integer.rotateLeft(result, 5) ^ entryName.length();
        }

        // The final rotation applies on both paths, so a null Context returns the fallback
        // constant rotated left by 3.
        result = Integer.rotateLeft(result, 3);
        return result;
    }

    public static String connectImage(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            // Walks backward but reverses at the end, so the output keeps the input order with
            // each char XORed by 7, e.g. "a" becomes "f"; applying it twice restores the input.
            sb.append((char) (value.charAt(i) ^ 7));
        }
        return sb.reverse().toString();
    }

    public static int encryptSecurity(Context context) {
        if (context == null) {
            return 200;
        }

        int value = 200;
        Resources resources = context.getResources();

        // A missing resource id throws Resources.NotFoundException, which this catch does not
        // handle.
        try (InputStream stream = resources.openRawResource(2131623953)) {
            byte[] buffer = new byte[256];
            int length;
            while ((length = stream.read(buffer)) != -1) {
                for (int i = 0; i < length; i++) {
                    // Multiplication binds tighter than XOR, so each byte is XORed into value *
                    // 33; an empty stream leaves 200.
                    value = (buffer[i] & 0xFF) ^ value * 33;
                }
            }
        } catch (IOException e) {
            // A read or close failure keeps whatever was hashed so far and flips in this constant.
            value ^= 0x7f0e0011;
        }

        value = Integer.rotateLeft(value, 3) ^ 0x7f01004e;
        value = Integer.rotateLeft(value, 5) ^ 0x7f0707ff;
        value = Integer.rotateLeft(value, 7) ^ 0x7f0f04a8;
        return value;
    }

    public static String evaluateGallery(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        // All three names come from the same id used as this activity's layout, and an unknown id
        // throws Resources.NotFoundException.
        String packageName = resources.getResourcePackageName(2131428165);
        String typeName = resources.getResourceTypeName(2131428165);
        String entryName = resources.getResourceEntryName(2131428165);

        StringBuilder sb = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[] {}, new byte[] {}, sb, typeName);
        return TimingLogger.appendAndBuild(new byte[] {}, new byte[] {}, sb, entryName);
    }

    public static String evaluateNotification(List<String> items) {
        if (items == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                // The decoded separator follows every kept item, including the last; null items
                // are skipped.
                sb.append(item.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return sb.toString();
    }

    public static byte[] foldBackup(byte[] data) {
        if (data == null) {
            return new byte[0];
        }

        // Works on a copy, so the caller's array is untouched; XOR with 0xA twice restores the
        // input.
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; i++) {
            result[i] ^= 0xA;
        }
        return result;
    }

    public static int prepareDelivery(String value) {
        if (value == null) {
            return 0;
        }

        int result = 78;
        for (int i = 0; i < value.length(); i++) {
            // Starting value 78: "" gives 78 and "a" gives 78 * 31 + 97 = 2515; overflow wraps.
            result = result * 31 + value.charAt(i);
        }
        return result;
    }

    public static Map<String, Integer> reconcileTheme(String key, int entries) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();

        // the helper fills the map and yields the next index
        for (int i = 0; i < Math.max(0, entries); i = TimingLogger.advanceCounter(i, 19, map, TimingLogger.buildKey(key, new StringBuilder(), i), i, 1)) {
        }

        return map;
    }

    public static int refreshTimeline(int seed, int cycles) {
        int state = seed;

        for (int i = 0; i < Math.max(0, cycles); i++) {
            // The low two bits pick the step: seed 0 with one cycle gives 0 << 1 ^ 180 = 180, and
            // a second cycle (180 & 3 = 0) gives 360 ^ 180 = 476.
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 180;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state = state ^ (i * 180);
                    break;
            }
        }

        return state;
    }

    public static byte[] replicateLibrary(byte[] data) {
        if (data == null) {
            return new byte[0];
        }

        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; i++) {
            // Same copy-and-XOR scheme as foldBackup, with 0x73; applying it twice restores the
            // input.
            result[i] ^= 0x73;
        }
        return result;
    }

    public static double scanMigration(double[] samples) {
        if (samples == null || samples.length == 0) {
            // The empty check also prevents dividing by zero below.
            return 0.0;
        }

        double total = 0.0;
        for (double sample : samples) {
            total += sample;
        }
        double mean = total / samples.length;

        double variance = 0.0;
        for (double sample : samples) {
            variance = TimingLogger.accumulateSquare(sample, mean, variance);
        }

        // Divides by the sample count, not count minus one, so this is the population form.
        return Math.sqrt(variance / samples.length);
    }

    public static Set<String> storeReport(String value) {
        Set<String> result = new LinkedHashSet<>();
        if (value == null) {
            return result;
        }

        // String.split treats the decoded separator as a regular expression; empty tokens are
        // dropped, and lowercasing before insert merges tokens that differ only in case, keeping
        // first-seen order.
        for (String token : value.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }

        return result;
    }

    public static String syncDownload(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The type name of the first id is written directly, before the helper calls append to the
        // same builder.
        sb.append(resources.getResourceTypeName(2131623954));
        TimingLogger.appendResourceType(new byte[] {}, new byte[] {}, sb, resources, 2131623954);
        TimingLogger.appendResourceType(new byte[] {}, new byte[] {}, sb, resources, 2131167693);
        return TimingLogger.finishResourceName(new byte[] {}, new byte[] {}, sb, context, 2131690543);
    }

    public static boolean transformDashboard(long value) {
        // The constant's low three bits are 111 and XOR keeps the sign, so the result is true
        // exactly when value & 7 == 7, e.g. 7 gives 0x12b40 and true.
        return ((value ^ 0x12b47L) % 8) == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before evaluateGallery, which reads names of this same layout id.
        setContentView(2131428165);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[] {}, new byte[] {}));
        getWindow().getDecorView().setTag(2131623953);
        // setTag(Object) replaces the earlier tag, so only this boxed value remains on the decor
        // view.
        getWindow().getDecorView().setTag(2130772046);
        // The returned string is discarded.
        evaluateGallery(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the Sensors Analytics push auto-track helper after the
        // framework handles it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
