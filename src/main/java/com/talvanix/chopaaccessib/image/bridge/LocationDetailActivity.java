/*
 * Activity that, on creation, inflates a layout, labels and tags the window's decor view and
 * builds a resource-name string for that same layout, and that hands new intents to the push
 * auto-track helper. The many static methods beside it share no mutable state, and many come in
 * near-identical pairs that differ only in a constant. They cover seeded string hashes, xorshift
 * and two-bit-mode mixing, byte and char XOR, token sets, joined lists, bounded grids, remainder
 * tests and hashes over resources. Several read through TimingLogger and StringDecoder helpers and
 * return or embed their results.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class LocationDetailActivity extends Activity {

    private static final int[] SEED_VALUES = {61, 35, 172};

    public static int applyConsent(String source) {
        if (source == null) {
            return 0;
        }
        // This is the String.hashCode recurrence seeded with 52, with ints wrapping on overflow,
        // so "A" gives 52*31+65 = 1677.
        int result = 52;
        for (int i = 0; i < source.length(); i++) {
            result = result * 31 + source.charAt(i);
        }
        return result;
    }

    public static Bundle applyLocation(Context context) {
        Bundle data = new Bundle();
        // Each key comes from StringDecoder, and a later put with an equal key replaces the
        // earlier value in the Bundle.
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167213);
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg30ll);
        // With a null context this fixed value is stored as is. Otherwise the helper's int result
        // is XORed with a fixed mask. In both cases a bundle is returned, never null.
        int hash = -738331593;
        if (context != null) {
            String label = context.getString(R.string.xg30ll);
            hash = 0xd3fdf437 ^ TimingLogger.putStringAndHash(new byte[]{}, new byte[]{}, data, label);
        }
        data.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return data;
    }

    public static String assembleWeb(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // This is the same layout ID that onCreate inflates. An unknown ID would throw
        // Resources.NotFoundException.
        String pkg = resources.getResourcePackageName(2131429537);
        String type = resources.getResourceTypeName(2131429537);
        String entry = resources.getResourceEntryName(2131429537);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendLastPart(new byte[]{}, new byte[]{}, sb, entry);
    }

    public static long bindUser(long value, int count) {
        long result = value;
        // xorshift steps
        for (int i = 0; i < Math.max(0, count); i++) {
            // The middle step uses the unsigned shift >>> so the sign bit is not copied in. A zero
            // input stays zero for any count, and count <= 0 returns value unchanged.
            result ^= result << 13;
            result ^= result >>> 7;
            result ^= result << 17;
        }
        return result;
    }

    public static int compareShortcut(int value, int rounds) {
        int result = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The constant 219 is the only difference from the two-bit-mode mixer in
            // ImportPreviewActivity. Example: value 4, rounds 1 takes mode 0 and gives 219^8 =
            // 211.
            int mode = result & 3;
            if (mode == 0) {
                result = 219 ^ (result << 1);
            } else if (mode == 1) {
                result = (result >>> 1) + i;
            } else if (mode == 2) {
                result = Integer.rotateLeft(result, 3);
            } else {
                result ^= i * 219;
            }
        }
        return result;
    }

    public static Map<String, Integer> compareUser(String input, int rounds) {
        // The loop body is empty. Each update evaluates buildKey for the current index before
        // putEntryAndAdvance runs, and the loop stops once the returned index reaches rounds. So
        // rounds <= 0 yields an empty map, and the LinkedHashMap keeps insertion order.
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // the helper stores one entry and returns the next index
        for (int i = 0; i < Math.max(0, rounds);
                i = TimingLogger.putEntryAndAdvance(i, 4, result,
                        TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static int createNotification(String source) {
        if (source == null) {
            return 0;
        }
        // Seed 82 instead of 52, otherwise the same wrapping polynomial hash as applyConsent.
        int result = 82;
        for (int i = 0; i < source.length(); i++) {
            result = result * 31 + source.charAt(i);
        }
        return result;
    }

    public static int[] createShortcut(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Produces base, base+11, base+22 and base+33, wrapping on int overflow.
            values[i] = base + (i * 11);
        }
        return values;
    }

    public static byte[] decompressTelemetry(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Arrays.copyOf leaves the caller's array untouched. The mask 34^33 equals 3, so byte 0x41
        // becomes 0x42, and running the method twice restores the input.
        byte[] result = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (result[i] ^ 34 ^ 33);
        }
        return result;
    }

    public static int decryptTimeline(Context context) {
        int hash;
        if (context != null) {
            // Same scheme as dispatchTimeline in ImportPreviewActivity with different IDs and
            // constants. A null context skips both lookups.
            String label = context.getString(2131690981);
            hash = label.hashCode() ^ (label.length() + 1423558301);
        } else {
            hash = -508268093;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167579);
            hash = entryName.length() ^ Integer.rotateLeft(hash, 5);
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static String deduplicateArchive(List<String> source) {
        if (source == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String value : source) {
            if (value != null) {
                // Null elements are skipped and each kept value is trimmed. The decoded separator
                // follows every kept value, including the last.
                sb.append(value.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static Set<String> encodeImport(String source) {
        Set<String> result = new LinkedHashSet<>();
        if (source == null) {
            return result;
        }
        // The split is a regex split with empty parts dropped. Tokens are lowercased with
        // Locale.US so results do not vary with the device locale, and duplicates are removed in
        // first-seen order.
        String[] parts = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static Set<String> enqueueCredential(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    public static boolean foldMedia(long value) {
        // Java's % keeps the dividend's sign, but a zero remainder is zero either way, so this is
        // true exactly when value ^ 0x9981 is a multiple of 5. For example, value 0x9981 gives 0
        // and returns true.
        return (value ^ 0x9981L) % 5L == 0L;
    }

    public static byte[] indexReceipt(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < result.length; i++) {
            // Single-byte XOR with 0x7c on a copy, and a null payload gives an empty array instead
            // of null.
            result[i] = (byte) (result[i] ^ 0x7c);
        }
        return result;
    }

    public static String mapSecurity(String source) {
        if (source == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(source.length());
        for (int i = source.length() - 1; i >= 0; i--) {
            // After the reverse, the net effect is XOR 3 on each char in its original order, so
            // 'a' (97) becomes 'b' (98).
            sb.append((char) (source.charAt(i) ^ 3));
        }
        return sb.reverse().toString();
    }

    public static double mapSubscription(double[] source) {
        if (source == null || source.length == 0) {
            return 0.0;
        }
        double sum = 0.0d;
        for (double v : source) {
            sum += v;
        }
        double mean = sum / source.length;
        double variance = 0.0d;
        for (double v : source) {
            // Divides by the element count, not count minus one. Null or empty input returns 0.0
            // before any division.
            variance = TimingLogger.addSquaredDeviation(v, mean, variance);
        }
        return Math.sqrt(variance / source.length);
    }

    public static boolean normalizeAuth(long value) {
        // Same remainder test as foldMedia with a different mask and divisor 10.
        return (value ^ 0xf9acL) % 10L == 0L;
    }

    public static String observeReceipt(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The builder starts with the bare type name, then the helpers append text for two more
        // resources and build the final string. Any ID that does not resolve throws.
        sb.append(resources.getResourceTypeName(2131623951));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131623951);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, R.drawable.xgwwtu);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, R.string.xg30ll);
    }

    public static String processMembership(List<String> source) {
        if (source == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String value : source) {
            if (value != null) {
                // Same joining as deduplicateArchive, so an empty list or a list of only nulls
                // gives an empty string.
                sb.append(value.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static long readArchive(long value, int rounds) {
        long result = value;
        // xorshift steps
        for (int i = 0; i < Math.max(0, rounds); i++) {
            result ^= result << 13;
            result ^= result >>> 7;
            result ^= result << 17;
        }
        return result;
    }

    public static Map<String, Integer> refreshMigration(String input, int rounds) {
        // Same shape as compareUser, differing only in the second helper argument, 8 instead of 4.
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // the helper stores one entry and returns the next index
        for (int i = 0; i < Math.max(0, rounds);
                i = TimingLogger.putEntryAndAdvance(i, 8, result,
                        TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return result;
    }

    public static int[][] routeAttachment(int width, int height) {
        int r0 = Math.max(0, Math.min(32, width));
        // Both bounds are 32 (57^25 = 32), so sizes clamp to 0..32 and the grid has height rows by
        // width columns. Example: grid[1][0] = 46^46 = 0.
        int r1 = Math.max(0, Math.min(57 ^ 25, height));
        int[] dimensions = new int[2];
        dimensions[1] = r0;
        dimensions[0] = r1;
        int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
        for (int r = 0; r < r1; r++) {
            for (int c = 0; c < r0; c++) {
                grid[r][c] = (r * 46) ^ (c + 46);
            }
        }
        return grid;
    }

    public static int[] saveEditor(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    public static int[] storeResponse(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Step 9 instead of 11, so base 10 gives 10, 19, 28, 37.
            values[i] = base + (i * 9);
        }
        return values;
    }

    public static int transformConsent(Context context) {
        int hash = 365;
        if (context == null) {
            return 365;
        }
        Resources resources = context.getResources();
        // Try-with-resources closes the stream even when a read fails. An unknown ID makes
        // openRawResource throw the unchecked Resources.NotFoundException, which this catch does
        // not cover.
        try (InputStream inputStream = resources.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                // Only the first read bytes of each chunk count, since the last chunk may be
                // partial.
                for (int i = 0; i < read; i++) {
                    byte b = buffer[i];
                    // Multiply-by-33-then-XOR hash seeded with 365. Masking with 255 treats each
                    // byte as 0..255, so negative bytes do not sign-extend.
                    hash = (hash * 33) ^ (b & 255);
                }
            }
        } catch (IOException e) {
            // On a read failure the partial hash is kept and marked with this mask rather than
            // discarded.
            hash ^= 0x7f0e0009;
        }
        // The final mix is three rotate-then-XOR rounds by 3, 5 and 7, then one last XOR, each
        // with its own fixed mask.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010046, 5) ^ 0x7f07039f, 7)
                ^ 0x7f0f0154;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout ID as assembleWeb, whose result is discarded below.
        setContentView(2131429537);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the tag set on the next line remains, since a view holds a single plain tag.
        getWindow().getDecorView().setTag(2131623954);
        getWindow().getDecorView().setTag(2130772040);
        assembleWeb(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
