/*
 * A broadcast receiver first reports every incoming broadcast to the Sensors Data push auto-track
 * helper, then passes non-null intents on to TimingLogger.dispatch. The remaining static methods
 * do not call one another and share no mutable state. They hash strings, mix numbers with xorshift
 * steps, XOR-mask byte arrays and strings, split and join text, and build small arrays. Some read
 * app resources: a raw resource header, a string, a drawable or an animation. Most methods that
 * take a Context return a fixed fallback when it is null.
 */
package com.talvanix.chopaaccessib.editor;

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

public class UserActionReceiver extends BroadcastReceiver {

    private static final int[] WEIGHTS = new int[]{80, 122, 246};

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking call runs before the null check, so the helper sees every broadcast,
        // including one with a null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            // Only non-null intents reach the dispatcher, with two empty byte arrays as its
            // leading arguments.
            TimingLogger.dispatch(
                    new byte[]{},
                    new byte[]{},
                    intent);
        }
    }

    public static String aggregateReceipt(Context context) {
        if (context == null) {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
        // DataInputStream reads big-endian fields in the order int, int, long, int, which is 20
        // bytes in all, and this order must match the resource's layout. A resource shorter than
        // that throws EOFException, an IOException, and lands in the catch; try-with-resources
        // closes the stream on both paths.
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623954))) {
            int magic = in.readInt();
            int version = in.readInt();
            long flagsLow = in.readLong();
            int flagsHigh = in.readInt();
            // The output order differs from the read order: magic in hex, version in decimal,
            // flagsHigh in decimal, then flagsLow in hex, with a decoded separator between each
            // pair; for example magic 0x1F and version 3 begin the text as "1f", separator, "3".
            return Integer.toHexString(magic) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
                    + version + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
                    + flagsHigh + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
                    + Long.toHexString(flagsLow);
        } catch (IOException ignored) {
            return StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
    }

    public static Map<String, Integer> allocateLocation(String note, int repeat) {
        LinkedHashMap<String, Integer> table = new LinkedHashMap<>();
        // fillSegment returns the next index to continue from
        for (int i = 0, n = Math.max(0, repeat); i < n; ) {
            String key = TimingLogger.buildKey(note, new StringBuilder(), i);
            i = TimingLogger.fillSegment(i, 13, table, key, i, 1);
        }
        return table;
    }

    public static long appendConsent(long input, int steps) {
        long z = input;
        // Each step is a 64-bit xorshift with shifts 13, 7 and 17; zero or negative steps return
        // the input unchanged, and an input of 0 stays 0 because every shift of 0 is 0.
        for (int i = 0, n = Math.max(0, steps); i < n; i++) {
            z ^= (z << 13);
            z ^= (z >>> 7);
            z ^= (z << 17);
        }
        return z;
    }

    public static byte[] archiveDownload(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Masking a copy leaves the caller's array untouched; XOR with 0x29 is its own inverse, so
        // applying the method twice restores the input, e.g. 0x41 becomes 0x68 and back.
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= (byte) 0x29;
        }
        return copy;
    }

    public static int assembleTelemetry(Context context) {
        if (context == null) {
            return 0;
        }
        String source = context.getString(2131690345);
        int hash = 0;
        // Letters and digits are lowercased and folded in with a multiply by 31, while every other
        // character is XORed in without a multiply; "A-" gives 97, then 97 ^ 45 = 76. The int
        // arithmetic wraps silently on overflow.
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                hash = hash * 31 + Character.toLowerCase(c);
            } else {
                hash ^= c;
            }
        }
        return hash;
    }

    public static int checkPreview(String input) {
        if (input == null) {
            return 0;
        }
        // The fold is String.hashCode's formula with a start value of 24 instead of 0, so "" gives
        // 24 and "a" gives 24 * 31 + 97 = 841; null returns 0, which a real string can also
        // produce.
        int hash = 24;
        for (int i = 0; i < input.length(); i++) {
            hash = hash * 31 + input.charAt(i);
        }
        return hash;
    }

    public static Map<String, Integer> copyContact(Context context) {
        // LinkedHashMap keeps insertion order; if two decoded keys are equal, the later put
        // overwrites the earlier id.
        LinkedHashMap<String, Integer> original = new LinkedHashMap<>();
        original.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 2131623952);
        original.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), R.anim.xgj2);
        original.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), R.drawable.oqua);
        original.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 2131690421);
        original.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 2131428997);
        // showHint runs only with a non-null context and a present lookup key, but the filled map
        // is returned either way.
        if (context != null && original.containsKey(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            String prefix = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            TimingLogger.showHint(original.get(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )), context, original, prefix);
        }
        return original;
    }

    public static byte[] deduplicateTimeline(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < copy.length; i++) {
            // This is the same copy-and-mask scheme as archiveDownload, with 0x05 as the mask.
            copy[i] ^= (byte) 0x05;
        }
        return copy;
    }

    public static int[] deliverComment(int start) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // A start of 5 gives [5, 7, 9, 11]; large starts wrap around int overflow.
            values[i] = start + i * 2;
        }
        return values;
    }

    public static String dispatchVideo(List<String> lines) {
        if (lines == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Null entries are skipped, and each kept line is trimmed and followed by the decoded
        // separator, so the separator also trails the last line.
        for (String line : lines) {
            if (line != null) {
                builder.append(line.trim()).append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
        return builder.toString();
    }

    public static boolean encryptIdentity(Context context) {
        if (context == null) {
            return false;
        }
        int faults = 0;
        if (!TimingLogger.isResourceAvailable(context, 2131623949)) {
            faults++;
        }
        if (!TimingLogger.isResourceAvailable(context, 2130772043)) {
            faults++;
        }
        if (!TimingLogger.isResourceAvailable(context, R.drawable.avww)) {
            faults++;
        }
        // Unlike the three resource checks, this check counts a fault when the string is
        // non-empty; two or more faults out of four return true.
        if (!context.getString(R.string.xg_55l).isEmpty()) {
            faults++;
        }
        return faults >= 2;
    }

    public static String estimateBilling(String payload) {
        if (payload == null) {
            return "";
        }
        StringBuilder encoded = new StringBuilder(payload.length());
        // Reading backwards and then reversing puts the characters back in their original order,
        // so the result equals a forward per-character XOR with 0x1F; "A" (0x41) becomes '^'
        // (0x5E), and a second call restores the input.
        for (int i = payload.length() - 1; i >= 0; i--) {
            encoded.append((char) (payload.charAt(i) ^ 0x1F));
        }
        return encoded.reverse().toString();
    }

    public static int[][] extractReport(int rows, int cols) {
        int height = Math.max(0, Math.min(32, rows));
        int width = Math.max(0, Math.min(32, cols));
        // Both sizes are clamped to 0..32, and the outer dimension comes from cols while the inner
        // comes from rows, so the matrix is indexed [col][row]. Cell [1][2] is 45 ^ 47 = 2.
        int[][] matrix = new int[width][height];
        for (int r = 0; r < width; r++) {
            for (int c = 0; c < height; c++) {
                matrix[r][c] = (r * 45) ^ (c + 45);
            }
        }
        return matrix;
    }

    public static Set<String> filterArchive(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        // String.split drops trailing empty strings but can keep a leading one, which the isEmpty
        // test removes; Locale.US keeps lowercasing from changing with the device locale, and the
        // set drops repeats in first-seen order.
        for (String part : text.split(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static Map<String, Integer> formatDevice(String phrase, int size) {
        LinkedHashMap<String, Integer> registry = new LinkedHashMap<>();
        // fillSegment returns the next index to continue from
        for (int i = 0, n = Math.max(0, size); i < n; ) {
            String key = TimingLogger.buildKey(phrase, new StringBuilder(), i);
            // This loop works like the one in allocateLocation, with 12 in place of 13.
            i = TimingLogger.fillSegment(i, 12, registry, key, i, 1);
        }
        return registry;
    }

    public static long indexFile(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131167731);
        long width = (long) drawable.getIntrinsicWidth();
        long height = (long) drawable.getIntrinsicHeight();
        // Width fills the high 32 bits and the masked height fills the low 32, so a height of -1
        // (no intrinsic size) cannot spread sign bits into the width half; width 10 and height 20
        // give 0xA00000014.
        long result = (width << 32) ^ (height & 0xFFFFFFFFL);
        return drawable.isStateful() ? ~result : result;
    }

    public static String loadLink(List<String> lines) {
        if (lines == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            if (line != null) {
                builder.append(line.trim()).append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
        return builder.toString();
    }

    public static int[] mapHistory(int start) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Like deliverComment but stepping by 10, so a start of 0 gives [0, 10, 20, 30].
            values[i] = start + i * 10;
        }
        return values;
    }

    public static boolean partitionSubscription(long input) {
        long ticket = (input ^ 0x10D6BL);
        // Java's % keeps the dividend's sign, but a negative multiple of 6 still leaves remainder
        // 0, so the test holds for either sign.
        return (ticket % 6) == 0L;
    }

    public static Set<String> publishCertificate(String input) {
        Set<String> output = new LinkedHashSet<>();
        if (input == null) {
            return output;
        }
        for (String part : input.split(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ))) {
            if (!part.isEmpty()) {
                output.add(part.toLowerCase(Locale.US));
            }
        }
        return output;
    }

    public static int replicateUpload(Context context) {
        if (context == null) {
            return 0;
        }
        Animation anim = AnimationUtils.loadAnimation(context, 2130772043);
        // The interpolator's hash is mixed in only when one is set.
        long result = (anim.getDuration() * 31L) + anim.getStartOffset();
        if (anim.getInterpolator() != null) {
            result ^= (long) TimingLogger.animationHash(anim);
        }
        // fold the high half into the low half
        return (int) ((result >>> 32) ^ result);
    }

    /**
     * The result is the square root of the accumulated total divided by n, a population-style
     * divisor, with the mean from the first pass given to TimingLogger.accumulateSquaredDeviation
     * for each value; null or empty input returns 0.0.
     */
    public static double saveCheckout(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double mean = 0.0d;
        for (double v : values) {
            mean += v;
        }
        mean /= values.length;
        double sum = 0.0d;
        for (double v : values) {
            sum = TimingLogger.accumulateSquaredDeviation(v, mean, sum);
        }
        return Math.sqrt(sum / values.length);
    }

    public static boolean storeDatabase(long input) {
        long state = (input ^ 0x4886L);
        // This is the same XOR-then-remainder test as partitionSubscription, with a divisor of 9.
        return (state % 9) == 0L;
    }

    public static int translateEvent(int seed, int rounds) {
        int state = seed;
        for (int i = 0, n = Math.max(0, rounds); i < n; i++) {
            // The low two bits choose one of four moves per round, and the round index feeds the
            // second and fourth moves; seed 4 with one round takes branch 0 and gives 8 ^ 0x69 =
            // 97. The >>> shift fills with zeros, so negative states do not keep their sign bit.
            int branch = state & 3;
            if (branch == 0) {
                state = (state << 1) ^ 0x69;
            } else if (branch == 1) {
                state = (state >>> 1) + i;
            } else if (branch == 2) {
                state = Integer.rotateLeft(state, 3);
            } else {
                state ^= (i * 105);
            }
        }
        return state;
    }

    public static long translateInventory(long seed, int steps) {
        long z = seed;
        // This is the same 13/7/17 xorshift as appendConsent, so equal arguments give equal
        // results.
        for (int i = 0, n = Math.max(0, steps); i < n; i++) {
            z ^= (z << 13);
            z ^= (z >>> 7);
            z ^= (z << 17);
        }
        return z;
    }
}
