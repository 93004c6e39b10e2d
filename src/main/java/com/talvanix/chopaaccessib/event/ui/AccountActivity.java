/*
 * Hosts an Android activity that, when created, inflates a layout, sets a content description and
 * a tag on the window's decor view, and looks up that layout's resource name. New intents are
 * passed on to a push auto-tracking helper. Alongside it sit standalone static utilities: modulus
 * predicates, integer and long mixers, XOR byte masks, rolling string hashes, token counters, list
 * joiners, a standard deviation, and string and hash builders that read resources. The utilities
 * keep no state between calls and lean on TimingLogger and StringDecoder for token counting,
 * string building and keys. Of these utilities, onCreate calls only connectDatabase.
 */
package com.talvanix.chopaaccessib.event.ui;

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

public class AccountActivity extends Activity {
    private static final int[] DEFAULT_VALUES = new int[]{68, 16, 101};

    public static boolean aggregateApp(long value) {
        // Java's % keeps the sign of the dividend, so negative results give negative remainders,
        // and only exact multiples of 6 yield true. For example, value 0xDFF XORs to 0 and returns
        // true.
        long k = (value ^ 0xDFFL) % 6L;
        return k == 0L;
    }

    public static int aggregateDashboard(int value, int step) {
        // Guard against negative step counts
        int loops = Math.max(0, step);
        for (int j = 0; j < loops; j++) {
            // The low two bits pick the transform on each pass. For example, value 4 with step 1
            // hits case 0: (4<<1)^0x12 = 8^18 = 26. A second pass sees 26&3 = 2 and rotates left
            // by 3, giving 208.
            int k = value & 3;
            switch (k) {
                case 0:
                    value = (value << 1) ^ 0x12;
                    break;
                case 1:
                    value = (value >>> 1) + j;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value = value ^ (j * 18);
            }
        }
        return value;
    }

    public static byte[] calculateCart(byte[] data) {
        // Applies a single-byte XOR mask to a copy of the input.
        if (data == null) return new byte[0];
        // The mask runs on a copy, so the caller's array is left as it was. XOR with 0x30 undoes
        // itself, so applying it twice restores the input; for example, 0x41 becomes 0x71 and then
        // 0x41 again.
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 0x30);
        }
        return result;
    }

    public static boolean catalogAccount(long accountId) {
        // accountId 0x17CC7 XORs to 0 and returns true. As in aggregateApp, a negative remainder
        // never equals 0.
        return ((accountId ^ 0x17CC7L) % 9L) == 0L;
    }

    public static Map<String, Integer> catalogEvent(String text, int window) {
        // The helper records each token and returns the next index.
        LinkedHashMap<String, Integer> frequencies = new LinkedHashMap<String, Integer>();
        // The loop body is empty; all work happens in the update expression, where buildToken runs
        // before countToken because Java evaluates arguments left to right. A zero or negative
        // window skips the loop and returns an empty map, which keeps tokens in first-seen order.
        for (int i = 0; i < Math.max(0, window); i = TimingLogger.countToken(i, 10,
                frequencies,
                TimingLogger.buildToken(text, new StringBuilder(), i), i, 1)) {
        }
        return frequencies;
    }

    public static int comparePlayer(String s) {
        // Polynomial rolling hash seeded with 70.
        if (s == null) return 0;
        int hash = 70;
        for (int i = 0; i < s.length(); i++) {
            // Overflow wraps silently. An empty string returns the seed 70, and "A" gives 31*70+65
            // = 2235.
            hash = 31 * hash + s.charAt(i);
        }
        return hash;
    }

    public static Bundle composeTask(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166119);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690804);
        // This default is kept only when there is no context.
        int taskId = -736901510;
        if (context != null) {
            String label = context.getString(2131690804);
            // The hash reads the bundle after the four entries above are added, so adding,
            // removing or reordering them changes taskId.
            taskId = 0xd413c67a ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), taskId);

        return bundle;
    }

    public static String connectDatabase(Context context) {
        // Joins the package, type and entry name of a resource.
        if (context == null) return "";
        Resources res = context.getResources();
        // The layout id is the same one onCreate passes to setContentView. An unknown id makes
        // these lookups throw Resources.NotFoundException.
        String packageName = res.getResourcePackageName(2131428156);
        String typeName = res.getResourceTypeName(2131428156);
        String entryName = res.getResourceEntryName(2131428156);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendSeparatedAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static int[] copyInvoice(int value) {
        // Generates a deterministic offset vector derived from the input value.
        int[] vector = new int[4];
        for (int i = 0; i < vector.length; i++) {
            // Entries step by 6 from value; for example, 10 gives [10, 16, 22, 28]. Large values
            // wrap on overflow.
            vector[i] = value + i * 6;
        }
        return vector;
    }

    public static long decodeCollection(long value, int loops) {
        // Each iteration is one xorshift step
        int iterations = Math.max(0, loops);
        long current = value;
        // Zero is a fixed point and stays 0 for any loop count. A zero or negative loop count
        // returns the value unchanged.
        for (int i = 0; i < iterations; i++) {
            current ^= (current << 13);
            current ^= (current >>> 7);
            current ^= (current << 17);
        }
        return current;
    }

    public static String encodeCoupon(List<String> coupons) {
        if (coupons == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String c : coupons) {
            // Null entries are skipped. The separator follows every kept entry, including the last
            // one, so non-empty output ends with it, and an empty list gives "".
            if (c != null) builder.append(c.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    public static int encryptShipment(Context context) {
        // Hashes the bytes of a raw resource.
        if (context == null) return 172;
        Resources res = context.getResources();
        int seed = 172;
        try (InputStream is = res.openRawResource(2131623946)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // The buffer is read in chunks of up to 256 bytes, and only the first read
                    // bytes of each chunk are mixed. Masking with 0xFF keeps bytes as 0 to 255
                    // instead of sign-extending them.
                    seed = (seed * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // Only IOException is absorbed here: its flag is folded into whatever partial seed was
            // reached. A runtime exception from openRawResource still propagates.
            seed ^= 0x7f0e000a;
        }
        // Folds in fixed constants.
        seed = Integer.rotateLeft(seed, 3) ^ 0x7f010048;
        seed = Integer.rotateLeft(seed, 5) ^ 0x7f07050f;
        seed = Integer.rotateLeft(seed, 7) ^ 0x7f0f0343;
        return seed;
    }

    public static int[] joinNetwork(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            // Entries step by 8; for example, seed 5 gives [5, 13, 21, 29].
            result[i] = seed + i * 8;
        }
        return result;
    }

    public static String normalizeDevice(List<String> parts) {
        if (parts == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                // The logic matches encodeCoupon: null parts are skipped, parts are trimmed, and a
                // separator follows each kept part, including the last.
                builder.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static byte[] refreshStorage(byte[] input) {
        // Applies a single-byte XOR mask to a copy of the input.
        if (input == null) return new byte[0];
        // This uses the same self-inverse masking as calculateCart, with 0x15 as the mask.
        byte[] original = Arrays.copyOf(input, input.length);
        for (int i = 0; i < original.length; i++) {
            original[i] = (byte) (original[i] ^ 0x15);
        }
        return original;
    }

    public static String registerBilling(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The output order follows the call order: the type name of the first id, then two
        // appended resource names, then the string of the last id.
        sb.append(res.getResourceTypeName(2131623952));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623952);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131167693);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690251);
    }

    public static int[] resolveComment(Context context) {
        int[] weights = {};
        Arrays.sort(weights, 0, 5);
        return Arrays.copyOf(weights, 5);
    }

    public static String scheduleHistory(String value) {
        // XORs each character with 9; the double reversal keeps the original order.
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) {
            char c = value.charAt(i);
            // The mapping undoes itself, so running the method on its own output restores the
            // input. A null input gives "".
            sb.append((char) (c ^ 0x09));
        }
        return sb.reverse().toString();
    }

    public static int scheduleTracking(String value) {
        // Polynomial rolling hash seeded with 48.
        if (value == null) return 0;
        int hash = 48;
        for (int i = 0; i < value.length(); i++) {
            // An empty string returns 48, and "A" gives 48*31+65 = 1553.
            hash = (hash * 31) + value.charAt(i);
        }
        return hash;
    }

    public static Map<String, Integer> sortSubscription(String content, int windowSize) {
        // The helper records each token and returns the next index.
        LinkedHashMap<String, Integer> counter = new LinkedHashMap<String, Integer>();
        // This is the same token loop as catalogEvent with 9 in place of 10; a zero or negative
        // window returns an empty map.
        for (int i = 0; i < Math.max(0, windowSize); i = TimingLogger.countToken(i, 9,
                counter,
                TimingLogger.buildToken(content, new StringBuilder(), i), i, 1)) {
        }
        return counter;
    }

    public static double transformChannel(double[] values) {
        // Population standard deviation.
        if (values == null || values.length == 0) return 0d;
        double mean = 0d;
        for (double v : values) {
            mean += v;
        }
        mean /= values.length;
        double variance = 0d;
        // This second pass needs the finished mean from the first pass, so the two loops cannot be
        // merged into one.
        for (double v : values) {
            variance = TimingLogger.addSquaredDeviation(v, mean, variance);
        }
        variance /= values.length;
        return Math.sqrt(variance);
    }

    public static Set<String> transformInbox(String value) {
        Set<String> tokens = new LinkedHashSet<String>();
        if (value == null) return tokens;
        // String.split drops trailing empty strings but can return a leading one, which the
        // isEmpty check removes.
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps the lowercasing independent of the device locale, where the
                // Turkish rules for i would differ. The set drops duplicates and keeps the
                // first-seen order.
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static int uploadDashboard(Context context) {
        int hash;
        if (context != null) {
            String appName = context.getString(2131691373);
            hash = appName.hashCode() ^ (appName.length() + 1426778581);
        } else {
            // With no context, the result is this constant rotated left by 3.
            hash = -508164213;
        }
        if (context != null) {
            String disclaimer = context.getResources().getResourceEntryName(2131167606);
            // Only the length of the entry name matters here, not its text.
            hash = Integer.rotateLeft(hash, 5) ^ disclaimer.length();
        }
        hash = Integer.rotateLeft(hash, 3);
        return hash;
    }

    public static int[][] writeArchive(int x, int y) {
        // Builds a grid clamped to 32x32 with mixed coordinate values.
        int width = Math.max(0, Math.min(32, x));
        int height = Math.max(0, Math.min(32, y));
        int[][] coordinates = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // For example, row 0, col 0 gives 0^89 = 89, and row 1, col 0 gives 89^89 = 0.
                coordinates[row][col] = (row * 89) ^ (col + 89);
            }
        }
        return coordinates;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428156);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(R.raw.oq);
        // View.setTag(Object) holds a single tag, so this call replaces the one set just before
        // it.
        getWindow().getDecorView().setTag(R.anim.xgj2);
        // This reuses the layout id passed to setContentView above.
        connectDatabase(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The call comes after super so the activity has handled the intent first.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
