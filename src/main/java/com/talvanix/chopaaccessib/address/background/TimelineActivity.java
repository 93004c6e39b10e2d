/*
 * Activity that sets one layout, tags its decor view and passes new intents to the analytics push
 * helper, carrying static helpers that do not depend on one another. The helpers XOR or hash bytes
 * and strings, mix resource values into ints or strings, fill maps through TimingLogger, and build
 * sets, sequences, matrices, statistics and a Bundle. The only call between members is onCreate
 * calling assembleStatus on the activity itself, and it ignores the result.
 */
package com.talvanix.chopaaccessib.address.background;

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

public class TimelineActivity extends Activity {

    private static final int[] DEFAULT_VALUES = new int[]{0x2E, 0x7E, 0x77};

    public static byte[] aggregateConfig(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Copies first, so the input stays unchanged. Applying the method twice restores the
        // original; for example, 0x41 ^ 0x2b = 0x6a.
        byte[] bytes = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x2b;
        }
        return bytes;
    }

    public static Set<String> allocateImage(String csv) {
        Set<String> set = new LinkedHashSet<>();
        if (csv == null) {
            return set;
        }
        // Empty pieces are skipped, and lowercasing uses Locale.US. The LinkedHashSet drops
        // duplicates but keeps first-seen order.
        String[] parts = csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static int[] appendMessage(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            // Example: seed 5 gives {5, 7, 9, 11}.
            result[i] = seed + i * 2;
        }
        return result;
    }

    public static int assembleCredential(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131691043);
            // A null context skips both resource lookups: the hash starts from a constant and only
            // gets the final rotation by 3. With a context it gets a rotation by 5 and the
            // entry-name length before that rotation.
            hash = text.hashCode() ^ (text.length() + 1423590820);
        } else {
            hash = -508267044;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(R.drawable.tvqq);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static Map<String, Integer> assembleNotification(String code, int iterations) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // Negative counts clamp to zero, giving an empty map.
        int rounds = Math.max(0, iterations);
        // the helper stores the entry and returns the next index
        for (int i = 0; i < rounds; ) {
            i = TimingLogger.putAndAdvance(i, 12, map, TimingLogger.buildKey(code, new StringBuilder(), i), i, 1);
        }
        return map;
    }

    public static String assembleStatus(Context context) {
        if (context == null) {
            return "";
        }
        // Passes the package, type and entry names of the layout used in onCreate, in that order,
        // into a builder seeded with the package name.
        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(2131428047);
        String type = resources.getResourceTypeName(2131428047);
        String name = resources.getResourceEntryName(2131428047);
        StringBuilder builder = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, type);
        return TimingLogger.appendLast(new byte[]{}, new byte[]{}, builder, name);
    }

    public static String balanceVideo(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        // Walks backwards, XORing each char with 2, and the final reverse restores the original
        // order. Example: "ab" builds "`c", which is returned as "c`".
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 2));
        }
        return builder.reverse().toString();
    }

    public static int combineInbox(Context context) {
        if (context == null) {
            // A null context returns the bare seed and skips the final rotations that every other
            // path applies.
            return 0x1F1;
        }
        Resources resources = context.getResources();
        int state = 0x1F1;
        try (InputStream in = resources.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Each byte is read unsigned and folded in as byte ^ (state * 33), overflowing
                    // silently.
                    state = (buffer[i] & 0xFF) ^ (state * 33);
                }
            }
        } catch (IOException ignored) {
            // An I/O failure keeps whatever state was reached and XORs it with a constant instead
            // of throwing.
            state ^= 0x7F0E0009;
        }
        // Three rounds of rotate-then-XOR, with left rotations of 3, 5 and 7, finish the mix.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(state, 3) ^ 0x7F010048, 5) ^ 0x7F070734, 7) ^ 0x7F0F0757;
    }

    public static double compareShare(double[] values) {
        // Null or empty input returns 0 instead of dividing by zero.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        // A second pass is needed because every deviation depends on the finished mean.
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, mean, variance);
        }
        // Divides the accumulated value by n, not n - 1, before taking the square root.
        return Math.sqrt(variance / values.length);
    }

    public static boolean compressShortcut(long value) {
        // Java's % on a negative long yields 0, -1 or -2, so only exact multiples of three pass,
        // whatever the sign. Example: 0x1A0C itself gives 0 and returns true.
        return ((value ^ (long) 0x1A0C) % 3L) == 0L;
    }

    public static String createSecurity(List<String> crumbs) {
        if (crumbs == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String crumb : crumbs) {
            // Null entries are skipped. Each kept crumb is trimmed and followed by the separator,
            // so a non-empty result also ends with it.
            if (crumb != null) {
                builder.append(crumb.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static long decodeHistory(long value, int cycles) {
        long state = value;
        int loops = Math.max(0, cycles);
        // xorshift steps
        for (int i = 0; i < loops; i++) {
            // Zero stays zero, and zero or negative cycles return value unchanged.
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static int foldBookmark(String input) {
        if (input == null) {
            return 0;
        }
        // Uses base 31 like String.hashCode but is seeded with 54. So "" gives 54, and "a" gives
        // 54*31 + 97 = 1771.
        int hash = 54;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    public static Bundle observeAccount(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772038);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167852);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691099);
        // Without a context the final entry holds this constant. With one, the constant is XORed
        // with what TimingLogger returns for the text of a string resource whose id is stored
        // above.
        int hash = 0xD3D8ACA6;
        if (context != null) {
            String text = context.getString(2131691099);
            hash = 0xD3D8ACA6 ^ TimingLogger.putStringHash(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    public static Map<String, Integer> rebuildAttachment(String code, int iterations) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int rounds = Math.max(0, iterations);
        // the helper stores the entry and returns the next index
        for (int i = 0; i < rounds; ) {
            // Negative counts clamp to zero, giving an empty map.
            i = TimingLogger.putAndAdvance(i, 11, map, TimingLogger.buildKey(code, new StringBuilder(), i), i, 1);
        }
        return map;
    }

    public static int[] replicateHistory(int seed) {
        int[] result = new int[4];
        for (int i = 0; i < result.length; i++) {
            // Example: seed 0 gives {0, 4, 8, 12}.
            result[i] = seed + i * 4;
        }
        return result;
    }

    public static int restoreReader(int value, int cycles) {
        int state = value;
        int loops = Math.max(0, cycles);
        for (int i = 0; i < loops; i++) {
            // Each step branches on the low two bits of the current state, so the path depends on
            // earlier results, and two branches also mix in the loop index. Example: value 4 with
            // one cycle has low bits 0, giving 8 ^ 0x95 = 0x9D.
            switch (state & 3) {
                case 0:
                    state = state << 1 ^ 0x95;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 0x95;
                    break;
            }
        }
        return state;
    }

    public static int[][] syncDownload(int cols, int rows) {
        // Both sizes are clamped to 0..32, so negatives give an empty matrix and large values cap
        // at 32 x 32.
        int safeCols = Math.max(0, Math.min(32, cols));
        int safeRows = Math.max(0, Math.min(32, rows));
        int[][] matrix = new int[safeRows][safeCols];
        for (int r = 0; r < safeRows; r++) {
            for (int c = 0; c < safeCols; c++) {
                // Example: row 1, column 2 gives 94 ^ 96 = 62.
                matrix[r][c] = (r * 94) ^ (c + 94);
            }
        }
        return matrix;
    }

    public static boolean transformSearch(long value) {
        // Applies the same sign-safe multiple-of-three test with a different mask.
        return ((value ^ (long) 0x5041) % 3L) == 0L;
    }

    public static String updateCoupon(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // Starts with one resource's type name. TimingLogger then adds data for two resources and
        // a string resource, and its last call returns the finished string.
        builder.append(resources.getResourceTypeName(2131623952));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, 2131623952);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resources, 2131167345);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131689802);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428047);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623951);
        // setTag without a key keeps a single tag, so this replaces the tag set just above.
        getWindow().getDecorView().setTag(2130772046);
        // The returned string is not used here.
        assembleStatus(TimelineActivity.this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(TimelineActivity.this, intent);
    }
}
