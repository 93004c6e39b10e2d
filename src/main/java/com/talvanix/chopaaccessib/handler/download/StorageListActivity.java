/*
 * Holds an Activity together with a set of standalone static helpers that share no state and do
 * not call one another. The helpers are pure functions over numbers, strings and arrays, or they
 * read resource names, strings and raw bytes through a Context. Several helpers assemble strings
 * or maps through TimingLogger and StringDecoder. onCreate sets the layout, tags the window's
 * decor view and calls scanReward, discarding its result. onNewIntent passes each new intent to
 * the analytics SDK's push tracker after the framework has handled it.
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

public class StorageListActivity extends Activity {

    private static final int[] SEED_VALUES = new int[]{0x33, 0x42, 0xfb};

    /**
     * XORs the seed with a constant and tests for a multiple of 9. Java's % keeps the sign of the
     * dividend, so negative multiples of 9 also return true. A seed of 0x3e91 gives 0 and returns
     * true.
     */
    public static boolean readNavigation(long seed) {
        long value = (seed ^ 0x3e91L);
        return value % 9L == 0;
    }

    /**
     * 8 is a power of two, so this is true exactly when the low three bits of the XOR are zero.
     * That means the seed's low three bits must equal those of 0xe3, which is 011.
     */
    public static boolean routeApp(long seed) {
        long value = (seed ^ 0xf8e3L);
        return value % 8L == 0;
    }

    /**
     * Both sizes are clamped to 0..32, so negative sizes give empty arrays and larger ones are cut
     * to 32. Each cell is (i * 51) ^ (j + 51). For example, cell [1][2] is 51 ^ 53 = 6.
     */
    public static int[][] reconcileWeb(int cols, int rows) {
        int c = Math.max(0, Math.min(32, cols));
        int r = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                grid[i][j] = (i * 51) ^ (j + 51);
            }
        }
        return grid;
    }

    public static Map<String, Integer> routeExport(String key, int n) {
        // LinkedHashMap keeps entries in the order they were stored.
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int count = Math.max(0, n);
        int i = 0;
        // each call stores one entry and returns the next index
        while (i < count) {
            i = TimingLogger.putIndexedEntry(i, 11, map,
                    TimingLogger.buildIndexedKey(key, new StringBuilder(), i), i, 1);
        }
        return map;
    }

    /**
     * A null list gives an empty string, and null items are skipped. Each kept item is trimmed and
     * followed by the decoded separator, so the result also ends with one.
     */
    public static String downloadMembership(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Looks up one resource ID as three names: package, type and entry. It joins them in that
     * order through the TimingLogger helpers. Resources throws NotFoundException if the ID is
     * unknown. onCreate uses the same ID as its layout.
     */
    public static String scanReward(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428401);
        String typeName = resources.getResourceTypeName(2131428401);
        String entryName = resources.getResourceEntryName(2131428401);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendWithSeparator(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Starts with the type name of the first ID, then appends names for two IDs through the
     * helpers. The final helper gets the Context and a fourth ID and returns the built string.
     */
    public static String groupStorage(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623945));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623945);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131167623);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131690918);
    }

    /**
     * Returns seed, seed+12, seed+24 and seed+36, wrapping on int overflow. For example, a seed of
     * 5 gives {5, 17, 29, 41}.
     */
    public static int[] deduplicateLibrary(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + i * 12;
        }
        return values;
    }

    // xorshift rounds
    public static long parseAttachment(long seed, int rounds) {
        long value = seed;
        int count = Math.max(0, rounds);
        for (int i = 0; i < count; i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    // xorshift rounds
    public static long saveShortcut(long seed, int rounds) {
        // Has the same body as parseAttachment, so equal arguments give equal results.
        long value = seed;
        int count = Math.max(0, rounds);
        for (int i = 0; i < count; i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * Works on a copy, so the caller's array is not changed. XOR with 0x33 undoes itself, so
     * applying it twice restores the input. For example, 0x41 becomes 0x72.
     */
    public static byte[] registerTracking(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 0x33);
        }
        return result;
    }

    /**
     * Same as registerTracking but with 0x62. For example, 0x41 becomes 0x23.
     */
    public static byte[] selectFeedback(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(data, data.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 0x62);
        }
        return result;
    }

    /**
     * The loop builds the string backwards and reverse() flips it back. The net effect is each
     * character XORed with 0x1a in its original order, so 'a' (0x61) becomes 0x7b.
     */
    public static String foldFeedback(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 0x1a));
        }
        return builder.reverse().toString();
    }

    /**
     * Same reverse-then-reverse pattern with XOR 7, so 'a' (0x61) becomes 0x66.
     */
    public static String refreshDocument(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 7));
        }
        return builder.reverse().toString();
    }

    /**
     * The low two bits of the current value choose each step. For a seed of 4 and 2 steps: bucket
     * 0 gives (8) ^ 0x16 = 30; then 30 & 3 = 2, so rotating left by 3 gives 240.
     */
    public static int scheduleGallery(int seed, int steps) {
        int current = seed;
        int count = Math.max(0, steps);
        for (int i = 0; i < count; i++) {
            int bucket = current & 3;
            switch (bucket) {
                case 0:
                    current = (current << 1) ^ 0x16;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= i * 22;
                    break;
            }
        }
        return current;
    }

    /**
     * String.split treats the decoded separator as a regex and drops trailing empty parts. The
     * isEmpty check drops the rest. Locale.US keeps lowercasing independent of the device locale.
     * The set keeps the first-seen order and drops repeats.
     */
    public static Set<String> mapSearch(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Has the same body as mapSearch.
     */
    public static Set<String> resolveExport(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    // population standard deviation
    public static double decryptStorage(double[] important) {
        if (important == null || important.length == 0) {
            return 0;
        }
        double average = 0;
        for (double score : important) {
            average += score;
        }
        average /= important.length;
        double deviation = 0;
        for (double score : important) {
            deviation = TimingLogger.addSquaredDeviation(score, average, deviation);
        }
        return Math.sqrt(deviation / important.length);
    }

    /**
     * Polynomial hash in the same form as String.hashCode but seeded with 0x48, wrapping on
     * overflow. An empty string gives 72, and "a" gives 72 * 31 + 97 = 2329.
     */
    public static int compressComment(String input) {
        if (input == null) {
            return 0;
        }
        int result = 0x48;
        for (int i = 0; i < input.length(); i++) {
            result = result * 31 + input.charAt(i);
        }
        return result;
    }

    /**
     * Same clamping as reconcileWeb with 82 in place of 51. For example, cell [1][2] is 82 ^ 84 =
     * 6.
     */
    public static int[][] formatContent(int cols, int rows) {
        int c = Math.max(0, Math.min(32, cols));
        int r = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                grid[i][j] = (i * 82) ^ (j + 82);
            }
        }
        return grid;
    }

    /**
     * A null Context returns 0x7f with none of the final mixing applied.
     */
    public static int convertPlayer(Context context) {
        if (context == null) {
            return 0x7f;
        }
        int current = 0x7f;
        Resources resources = context.getResources();
        try {
            InputStream input = resources.openRawResource(2131623946);
            try {
                byte[] buffer = new byte[256];
                int read;
                // read returns -1 at end of stream. Only the first read bytes are used, because
                // the buffer may be partly filled. The & 0xff makes each byte 0..255 rather than
                // signed.
                while ((read = input.read(buffer)) != -1) {
                    for (int i = 0; i < read; i++) {
                        current = current * 33 ^ (buffer[i] & 0xff);
                    }
                }
            } finally {
                // The finally block closes the stream even when read throws. An IOException from
                // close is handled by the catch below.
                if (input != null) {
                    input.close();
                }
            }
        } catch (IOException ignored) {
            // On a read failure, the partial value is XORed with a constant and still goes through
            // the mixing below.
            current ^= 0x7f0e000a;
        }
        // These three rotate-and-XOR steps run whether or not reading succeeded.
        current = Integer.rotateLeft(current, 3) ^ 0x7f01004a;
        current = Integer.rotateLeft(current, 5) ^ 0x7f070686;
        current = Integer.rotateLeft(current, 7) ^ 0x7f0f0458;
        return current;
    }

    /**
     * A null Context skips both lookups, giving the constant rotated left by 3. Otherwise, the
     * label's hash is mixed with its length plus a constant, then rotated left by 5 and XORed with
     * the drawable entry name's length.
     */
    public static int enqueueImport(Context context) {
        int current;
        if (context != null) {
            String label = context.getString(2131689674);
            current = label.hashCode() ^ (label.length() + 1427823126);
        } else {
            current = -508130518;
        }
        if (context != null) {
            String resName = context.getResources().getResourceEntryName(R.drawable.xgtuec);
            current = Integer.rotateLeft(current, 5) ^ resName.length();
        }
        return Integer.rotateLeft(current, 3);
    }

    /**
     * Stores four resource IDs under decoded keys, then a mask. Bundle.putInt replaces any earlier
     * value under an equal key. Without a Context, the mask stays the fixed constant.
     */
    public static Bundle composeWeb(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166431);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.djca);
        int mask = -733390789;
        if (context != null) {
            String appName = context.getString(R.string.djca);
            mask = 0xd449583b ^ TimingLogger.mixBundleString(new byte[]{}, new byte[]{}, bundle, appName);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), mask);
        return bundle;
    }

    public static int[] checkRequest(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTag is called twice, so the second tag replaces the first on the decor view.
        // scanReward's string is discarded, so the call only performs its resource lookups.
        super.onCreate(savedInstanceState);
        setContentView(2131428401);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623952);
        getWindow().getDecorView().setTag(R.anim.xgj2);
        scanReward(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The framework's handling runs first, then the intent is reported to the SDK's push
        // tracking helper.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
