/*
 * Handles a broadcast by first reporting it to the Sensors Data push auto-track helper, then
 * passing any non-null intent to TimingLogger.handleIntent. The rest of the class is independent
 * static helpers with no shared state, and none calls another: seeded string hashes, character and
 * byte XOR transforms, integer mixers, small grid and sequence builders, a spread-of-values
 * calculation, and probes that read app resources through a Context. Several helpers route key
 * building, lookups or accumulation through TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.importer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ConnectivityReceiver extends BroadcastReceiver {
    private static final int[] WEIGHTS = {88, 133, 233};

    /**
     * The test depends only on the low two bits of v ^ 23623, since % 4 yields 0 for multiples of
     * 4 of either sign; 23623 ends in binary 11, so the result is true exactly when v also ends in
     * 11, e.g. v = 3 gives 23620, which is divisible by 4.
     */
    public static boolean appendVideo(long v) {
        return (v ^ 23623) % 4 == 0;
    }

    /**
     * Both dimensions are clamped to 0..32, so a negative size gives an empty array and anything
     * larger is capped; rows are indexed by y.
     */
    public static int[][] balanceImport(int w, int h) {
        int width = Math.max(0, Math.min(32, w));
        int height = Math.max(0, Math.min(32, h));
        int[][] frame = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Addition binds tighter than ^, so this is (x + 63) ^ (y * 63); x = 1, y = 1
                // gives 64 ^ 63 = 127.
                frame[y][x] = (x + 63 ^ y * 63);
            }
        }
        return frame;
    }

    public static Map<String, Integer> collectEvent(String input, int limit) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // A negative limit becomes 0, so the loop is skipped and an empty map is returned; the
        // loop ends only once the returned index reaches rounds.
        int rounds = Math.max(0, limit);
        int i = 0;
        // the helper stores the entry and returns the next index
        while (i < rounds) {
            i = TimingLogger.putEventEntry(i, 4, out,
                    TimingLogger.buildEventKey(input, new StringBuilder(), i), i, 1);
        }
        return out;
    }

    /**
     * XORs every char with 0x18, so 'A' (0x41) becomes 'Y' (0x59) and applying it twice restores
     * the input; the backward walk is undone by reverse(), keeping the original order. Null yields
     * "".
     */
    public static String combineReceipt(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 0x18));
        }
        return sb.reverse().toString();
    }

    /**
     * Combines 31 times the duration with the start offset, mixes in the interpolator hash only
     * when one is set, then folds the 64-bit value to 32 bits by XORing its high and low halves. A
     * null context returns 0.
     */
    public static int decodeImage(Context context) {
        if (context == null) {
            return 0;
        }
        Animation anim = AnimationUtils.loadAnimation(context, 2130772046);
        long v = 31L * anim.getDuration();
        v += anim.getStartOffset();
        if (anim.getInterpolator() != null) {
            v ^= TimingLogger.hashInterpolator(anim);
        }
        return (int) (v ^ (v >>> 32));
    }

    /**
     * Same scheme with key 0x19, so 'A' becomes 'X'.
     */
    public static String decryptStatus(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 0x19));
        }
        return sb.reverse().toString();
    }

    /**
     * Polynomial hash with multiplier 31 seeded at 93, wrapping on overflow; "" gives 93 and "a"
     * gives 31 * 93 + 97 = 2980.
     */
    public static int encodeGallery(String input) {
        if (input == null) {
            return 0;
        }
        int h = 93;
        for (int i = 0; i < input.length(); i++) {
            h = 31 * h + input.charAt(i);
        }
        return h;
    }

    /**
     * Trims each non-null element and appends the StringDecoder result after every one of them,
     * the last included; null elements are skipped and a null list yields "".
     */
    public static String encryptShare(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                sb.append(value.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * LinkedHashMap keeps insertion order; if two decoded keys are equal, the later put replaces
     * the value but keeps the first position.
     */
    public static Map<String, Integer> evaluateCart(Context context) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        String key0 = StringDecoder.decode(new byte[]{}, new byte[]{});
        values.put(key0, 2131623954);
        String key4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        values.put(key4, 2130772044);
        String key6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        values.put(key6, 2131166415);
        String key2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        values.put(key2, 2131689938);
        String key5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        values.put(key5, 2131429172);

        if (context != null) {
            String key3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (values.containsKey(key3)) {
                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Looked up with its own decoded key, so value1 is null when that key is absent.
                Integer value1 = values.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                TimingLogger.applyCartEntry(value1, context, values, key);
            }
        }
        return values;
    }

    /**
     * Same hash seeded at 58; "a" gives 31 * 58 + 97 = 1895.
     */
    public static int evaluateDelivery(String input) {
        if (input == null) {
            return 0;
        }
        int h = 58;
        for (int i = 0; i < input.length(); i++) {
            h = 31 * h + input.charAt(i);
        }
        return h;
    }

    /**
     * Each round is a 64-bit xorshift step with shifts 13, 7 and 17, using an unsigned right
     * shift; a zero seed stays zero, and count <= 0 returns the seed unchanged.
     */
    public static long filterProfile(long seed, int count) {
        long v = seed;
        int rounds = Math.max(0, count);
        for (int i = 0; i < rounds; i++) {
            v ^= v << 13;
            v ^= v >>> 7;
            v ^= v << 17;
        }
        return v;
    }

    public static Set<String> normalizeAddress(String input) {
        Set<String> out = new LinkedHashSet<>();
        if (input == null) {
            return out;
        }
        // split drops trailing empty pieces but keeps leading ones, hence the isEmpty check below.
        String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (part.isEmpty()) {
                continue;
            }
            // Locale.US keeps lowercasing independent of the device locale, and the set drops
            // duplicates while keeping first-seen order.
            out.add(part.toLowerCase(Locale.US));
        }
        return out;
    }

    public static double observeAsset(double[] values) {
        // A null or empty array returns 0.0 before the division by length.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        double avg = sum / values.length;
        double acc = 0.0;
        for (double v : values) {
            acc = TimingLogger.addSquaredDeviation(v, avg, acc);
        }
        // Divides by the count, not count - 1.
        return Math.sqrt(acc / values.length);
    }

    /**
     * Four values stepping by 6, e.g. start 10 gives 10, 16, 22, 28; int overflow wraps.
     */
    public static int[] prepareHistory(int start) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = start + i * 6;
        }
        return out;
    }

    public static boolean prepareInventory(Context context) {
        if (context == null) {
            return false;
        }
        int ok = 0;

        // The first three checks count when the resource is reported absent, the fourth when the
        // string is non-empty; the method returns true when at least two of the four count.
        ok += !TimingLogger.hasResource(context, R.raw.oq) ? 1 : 0;
        ok += !TimingLogger.hasResource(context, 2130772038) ? 1 : 0;
        int id3 = 2131167172;
        ok += !TimingLogger.hasResource(context, id3) ? 1 : 0;
        ok += !context.getString(2131691161).isEmpty() ? 1 : 0;
        return ok >= 2;
    }

    public static long rebuildOrder(Context context) {
        if (context == null) {
            return 0;
        }
        Drawable drawable = context.getResources().getDrawable(2131167586);
        // Masking with 0xffffffffL keeps a negative size, such as -1 for no intrinsic size, from
        // sign-extending over the other half; 24 by 24 gives 0x0000001800000018.
        long v = (drawable.getIntrinsicWidth() & 0xffffffffL) << 32;
        v ^= drawable.getIntrinsicHeight() & 0xffffffffL;
        if (drawable.isStateful()) {
            // Stateful drawables get every bit inverted.
            v = ~v;
        }
        return v;
    }

    public static int reconcilePlaylist(Context context) {
        if (context == null) {
            return 0;
        }
        String value = context.getString(2131689859);
        int h = 0;
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                // Letters and digits are lowercased and folded in with multiplier 31, while other
                // chars are XORed in without multiplying; "a-" gives 97, then 97 ^ 45 = 76.
                h = h * 31 + Character.toLowerCase(ch);
            } else {
                h ^= ch;
            }
        }
        return h;
    }

    /**
     * Same calculation as observeAsset.
     */
    public static double resolveCalendar(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        double avg = sum / values.length;
        double acc = 0.0;
        for (double v : values) {
            acc = TimingLogger.addSquaredDeviation(v, avg, acc);
        }
        return Math.sqrt(acc / values.length);
    }

    public static byte[] saveMessage(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is untouched; a second call restores the original
        // bytes.
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x5e;
        }
        return out;
    }

    public static int scheduleDelivery(int seed, int rounds) {
        int v = seed;
        int count = Math.max(0, rounds);
        for (int i = 0; i < count; i++) {
            // The low two bits of the current value pick each round's operation; seed 4 with one
            // round takes case 0 and gives 8 ^ 0x3A = 50. Non-positive rounds return the seed.
            switch (v & 3) {
                case 0:
                    v = (v << 1) ^ 0x3A;
                    break;
                case 1:
                    v = (v >>> 1) + i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    v = v ^ (i * 58);
                    break;
            }
        }
        return v;
    }

    public static int[][] selectImage(int w, int h) {
        int width = Math.max(0, Math.min(32, w));
        int height = Math.max(0, Math.min(32, h));
        int[][] frame = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // x = 1, y = 1 gives 39 ^ 38 = 1.
                frame[y][x] = (x + 38 ^ y * 38);
            }
        }
        return frame;
    }

    public static int selectReport(int seed, int rounds) {
        int v = seed;
        int count = Math.max(0, rounds);
        for (int i = 0; i < count; i++) {
            switch (v & 3) {
                case 0:
                    // Seed 4 with one round gives 8 ^ 226 = 234.
                    v = (v << 1) ^ 226;
                    break;
                case 1:
                    v = (v >>> 1) + i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    v = v ^ (i * 226);
                    break;
            }
        }
        return v;
    }

    public static String uploadEditor(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try (DataInputStream input =
                     new DataInputStream(
                             context.getResources().openRawResource(2131623951))) {
            // Reads a big-endian header of int, int, long and int, 20 bytes, in that order; a
            // shorter stream throws EOFException, an IOException, and takes the fallback below.
            // Try-with-resources closes the stream on both paths.
            int version = input.readInt();
            int format = input.readInt();
            long offset = input.readLong();
            int size = input.readInt();
            String part1 = Integer.toHexString(version);
            String part2 = part1 + StringDecoder.decode(new byte[]{}, new byte[]{});
            String part3 = part2 + format;
            String part4 =
                    part3
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
            String part5 = part4 + size;
            String part6 =
                    part5
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The output puts version in hex, then format and size in decimal, then offset in hex
            // last, although offset is read before size.
            return part6 + Long.toHexString(offset);
        } catch (IOException unused) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Same joining as encryptShare.
     */
    public static String validateLibrary(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                sb.append(value.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Tracking runs for every broadcast, before the null check on the intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.handleIntent(new byte[]{}, new byte[]{}, intent);
        }
    }
}
