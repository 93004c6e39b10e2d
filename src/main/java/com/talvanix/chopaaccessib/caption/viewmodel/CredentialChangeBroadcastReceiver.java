/*
 * Receives broadcasts, hands each one to the analytics SDK's push tracker, and passes non-null
 * intents to TimingLogger.logEvent. It also holds independent static helpers: byte and char XOR
 * masking, string splitting and joining, integer and long mixing loops, population standard
 * deviation, fixed-step arrays and grids, and checks over app resources through a Context. The
 * static helpers share no state and do not call one another. Separators, map keys and fallback
 * text come from StringDecoder.decode, and several loops hand their per-step work to TimingLogger.
 * No call order is required.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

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

public class CredentialChangeBroadcastReceiver extends BroadcastReceiver {
    private static final int[] SEED_VALUES = {0x30, 0x68, 0xA2};

    /**
     * Works on a copy, so the caller's array is unchanged, and null gives an empty array. XOR with
     * 0x49 undoes itself, e.g. 0x41 becomes 0x08 and then 0x41 again.
     */
    public static byte[] allocateAddress(byte[] payload) {
        if (payload == null) return new byte[0];
        byte[] result = Arrays.copyOf(payload, payload.length);
        for (int idx = 0; idx < result.length; idx++) {
            result[idx] ^= 0x49;
        }
        return result;
    }

    public static Set<String> assembleEvent(String value) {
        Set<String> tokens = new LinkedHashSet<>();
        if (value == null) return tokens;
        // split treats the decoded separator as a regular expression, and the empty pieces it
        // yields are dropped below. Lowercasing with Locale.US keeps results the same on every
        // device locale, and the set keeps first-seen order while merging tokens that differ only
        // in case.
        String[] parts = value.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static Map<String, Integer> collectReport(String value, int seed) {
        LinkedHashMap<String, Integer> stats = new LinkedHashMap<>();
        // The counter only advances through TimingLogger.updateBucket's return value, so whether
        // and when the loop ends depends on that call. A seed of zero or less returns an empty
        // map.
        for (int idx = 0; idx < Math.max(0, seed); idx = TimingLogger.updateBucket(idx, 12, stats, TimingLogger.buildKey(value, new StringBuilder(), idx), idx, 1)) {
            // all work happens in the loop update
        }
        return stats;
    }

    public static long composeInbox(Context context) {
        if (context == null) return 0L;
        // getDrawable throws Resources.NotFoundException if this id is not in the app's resources.
        Drawable drawable = context.getResources().getDrawable(2131166163);
        // Width goes in the upper 32 bits and height, masked to unsigned, in the lower 32, e.g.
        // width 24 and height 48 give 0x0000001800000030. A height of -1 (no intrinsic size)
        // becomes 0xFFFFFFFF.
        long result = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        // For a stateful drawable every bit is flipped.
        return drawable.isStateful() ? ~result : result;
    }

    public static int connectPlaylist(Context context) {
        if (context == null) return 0;
        Animation animation2 = AnimationUtils.loadAnimation(context, 2130772044);
        // For example, offset 100 and duration 300 give 100 + 9300 = 9400.
        long mixed = animation2.getStartOffset() + animation2.getDuration() * 31L;
        if (animation2.getInterpolator() != null) {
            mixed ^= (long) TimingLogger.hashInterpolator(animation2);
        }
        // Folds the high 32 bits into the low 32 bits. A value below 2^32, such as 9400 with no
        // interpolator, comes back unchanged.
        return (int) ((mixed >>> 32) ^ mixed);
    }

    /**
     * Each non-null item is trimmed and followed by the separator, so a non-empty result ends with
     * one. Null entries are skipped, and a null list gives "".
     */
    public static String createClipboard(List<String> items) {
        StringBuilder builder = new StringBuilder();
        if (items == null) return "";
        for (String item : items) {
            if (item == null) {
                continue;
            }
            builder.append(item.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder.toString();
    }

    /**
     * getString throws if the id is missing. Letters and digits are lowercased and mixed in as
     * state*31+ch, and any other char is XORed in, e.g. "A-" gives 97 and then 97^45 = 76.
     */
    public static int decompressImage(Context context) {
        if (context == null) return 0;
        String text = context.getString(2131689802);
        int state = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                state = state * 31 + Character.toLowerCase(ch);
            } else {
                state ^= ch;
            }
        }
        return state;
    }

    /**
     * For example, start 10 gives {10, 17, 24, 31}. Large starts wrap on int overflow.
     */
    public static int[] deliverChannel(int start) {
        int[] output = new int[4];
        for (int index = 0; index < output.length; index++) {
            output[index] = start + index * 7;
        }
        return output;
    }

    /**
     * For example, base 5 gives {5, 7, 9, 11}.
     */
    public static int[] dispatchVoucher(int base) {
        int[] output = new int[4];
        for (int index = 0; index < output.length; index++) {
            output[index] = base + index * 2;
        }
        return output;
    }

    /**
     * Four conditions are counted: each of three ids that TimingLogger.hasResource reports absent,
     * and a non-empty string. Two or more give true. getString throws if its id is missing.
     */
    public static boolean downloadLink(Context context) {
        if (context == null) return false;
        int hits = 0;
        if (!TimingLogger.hasResource(context, 2131623952)) {
            hits++;
        }
        if (!TimingLogger.hasResource(context, 2130772044)) {
            hits++;
        }
        if (!TimingLogger.hasResource(context, 2131166163)) {
            hits++;
        }
        if (!context.getString(2131690931).isEmpty()) {
            hits++;
        }
        return hits >= 2;
    }

    /**
     * The low two bits pick the step for each round, e.g. seed 4 with one round takes case 0 to
     * give 8^0x5C = 84. A rounds value of zero or less returns the seed unchanged.
     */
    public static int evaluateEvent(int seed, int rounds) {
        int value = seed;
        for (int idy = 0; idy < Math.max(0, rounds); idy++) {
            switch (value & 0x3) {
                case 0:
                    value = (value << 1) ^ 0x5C;
                    break;
                case 1:
                    value = (value >>> 1) + idy;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= (idy * 0x5C);
                    break;
            }
        }
        return value;
    }

    /**
     * Behaves like createClipboard: trimmed tokens each followed by the separator, nulls skipped.
     */
    public static String filterAddress(List<String> tokens) {
        StringBuilder builder = new StringBuilder();
        if (tokens == null) return "";
        for (String token : tokens) {
            if (token == null) continue;
            builder.append(token.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder.toString();
    }

    /**
     * For example, seed 1 with two rounds goes to 0 via case 1, then to 0x00^0xB0 = 176 via case
     * 0.
     */
    public static int foldAuth(int seed, int rounds) {
        int value = seed;
        for (int idx = 0; idx < Math.max(0, rounds); idx++) {
            switch (value & 0x3) {
                case 0:
                    value = (value << 1) ^ 0xB0;
                    break;
                case 1:
                    value = (value >>> 1) + idx;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= (idx * 0xB0);
                    break;
            }
        }
        return value;
    }

    /**
     * Divides by n, not n-1, so this is the population deviation. TimingLogger.accumulateSquare
     * builds the running total from each item and the mean. A NaN input makes the result NaN.
     */
    public static double formatTracking(double[] scores) {
        if (scores == null || scores.length == 0) return 0.0;
        double sum = 0.0;
        for (double item : scores) {
            sum += item;
        }
        double mean = sum / scores.length;
        double variance = 0.0;
        for (double item : scores) {
            variance = TimingLogger.accumulateSquare(item, mean, variance);
        }
        return Math.sqrt(variance / scores.length);
    }

    /**
     * A string hash in String.hashCode style with starting value 59, so "" gives 59 and "a" gives
     * 59*31+97 = 1926.
     */
    public static int joinReward(String object) {
        if (object == null) return 0;
        int accumulator = 59;
        for (int i = 0; i < object.length(); i++) {
            accumulator = accumulator * 31 + object.charAt(i);
        }
        return accumulator;
    }

    public static double normalizeDownload(double[] scores) {
        if (scores == null || scores.length == 0) return 0.0;
        double sum = 0.0;
        for (double item : scores) {
            sum += item;
        }
        double mean = sum / scores.length;
        double variance = 0.0;
        for (double item : scores) {
            variance = TimingLogger.accumulateSquare(item, mean, variance);
        }
        return Math.sqrt(variance / scores.length);
    }

    /**
     * Each iteration runs three xorshift steps (13, 7, 17), using an unsigned right shift. A zero
     * seed stays zero.
     */
    public static long rebuildPayment(long seed, int iterations) {
        long value = seed;
        for (int idx = 0; idx < Math.max(0, iterations); idx++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static Map<String, Integer> rebuildReward(String value, int seed) {
        LinkedHashMap<String, Integer> ledger = new LinkedHashMap<>();
        // Same loop as collectReport, with 8 in place of 12.
        for (int idx = 0; idx < Math.max(0, seed); idx = TimingLogger.updateBucket(idx, 8, ledger, TimingLogger.buildKey(value, new StringBuilder(), idx), idx, 1)) {
            // all work happens in the loop update
        }
        return ledger;
    }

    public static boolean reconcileCheckout(long challenge) {
        // Java's % keeps the sign, so a negative XOR result that is a multiple of 8 also passes.
        // 0xA913 itself gives 0, so it returns true.
        return (challenge ^ 0xA913L) % 8 == 0;
    }

    public static boolean refreshConsent(long value) {
        // 0x7DB6 itself gives 0, so it returns true. Negative multiples of 10 also pass.
        return (value ^ 0x7DB6L) % 10 == 0;
    }

    public static String registerConsent(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        try {
            // DataInputStream reads big-endian fields in the order int, int, long, int. A resource
            // shorter than 20 bytes throws EOFException, which the outer catch turns into the
            // fallback. The output order differs from the read order: alpha in hex, beta and delta
            // in decimal, then gamma in hex.
            try (DataInputStream data = new DataInputStream(context.getResources().openRawResource(2131623946))) {
                int alpha = data.readInt();
                int beta = data.readInt();
                long gamma = data.readLong();
                int delta = data.readInt();
                return Integer.toHexString(alpha) + StringDecoder.decode(new byte[] {}, new byte[] {}) + beta + StringDecoder.decode(new byte[] {}, new byte[] {}) + delta + StringDecoder.decode(new byte[] {}, new byte[] {}) + Long.toHexString(gamma);
            }
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    public static int routeInvoice(String tag) {
        if (tag == null) return 0;
        // The same hash shape with starting value 69, so "" gives 69.
        int mixName = 69;
        for (int i = 0; i < tag.length(); i++) {
            mixName = mixName * 31 + tag.charAt(i);
        }
        return mixName;
    }

    public static int[][] storeShipment(int wRaw, int hRaw) {
        // Both sides are clamped to 0..32, so negative sizes give an empty grid. Each cell is
        // (x+71)^(y*71), e.g. (1,0) gives 72 and (0,1) gives 0.
        int width = Math.max(0, Math.min(32, wRaw));
        int height = Math.max(0, Math.min(32, hRaw));
        int[][] canvas = new int[height][width];
        for (int idy = 0; idy < height; idy++) {
            for (int idx = 0; idx < width; idx++) {
                canvas[idy][idx] = (idx + 71) ^ (idy * 71);
            }
        }
        return canvas;
    }

    public static String syncContact(String source) {
        if (source == null) return "";
        StringBuilder buffer = new StringBuilder(source.length());
        // The loop runs backwards and reverse() then restores the original order, so the net
        // effect is a per-char XOR with 0x1A, e.g. 'A' becomes '['. Applying it twice restores the
        // input.
        for (int idx = source.length() - 1; idx >= 0; idx--) {
            buffer.append((char) (source.charAt(idx) ^ 0x1A));
        }
        return buffer.reverse().toString();
    }

    public static Map<String, Integer> translateTracking(Context context) {
        LinkedHashMap<String, Integer> karma = new LinkedHashMap<>();
        // If any decoded keys are equal, a later put replaces the earlier value, because the map
        // holds one value per key.
        karma.put(StringDecoder.decode(new byte[] {}, new byte[] {}), R.raw.oq);
        karma.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772042);
        karma.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167575);
        karma.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131690106);
        karma.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131429447);
        // TimingLogger.applyEntry runs only with a non-null context and only when the lookup key
        // is present. The map is returned either way.
        if (context != null && karma.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            String key = StringDecoder.decode(new byte[] {}, new byte[] {});
            TimingLogger.applyEntry(karma.get(StringDecoder.decode(new byte[] {}, new byte[] {})), context, karma, key);
        }
        return karma;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracker is called before the null check, so it also sees a null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.logEvent(new byte[] {}, new byte[] {}, intent);
        }
    }
}
