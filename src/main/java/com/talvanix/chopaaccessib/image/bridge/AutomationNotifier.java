/*
 * Stateless static helpers that build arithmetic arrays and grids, compute a spread of doubles,
 * hash strings, and run an xorshift and a four-way state machine. Others apply XOR transforms to
 * bytes and chars, split and join strings, and derive signatures from a Context's resources,
 * animations and drawables. Most Context-based helpers return a neutral value for a null Context
 * and otherwise read resources directly. The instance part holds only a fixed revision and a
 * decoded marker, and describe returns a decoded string.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AutomationNotifier {
    /**
     * Four ints stepping by 12 from base. combineMigration computes the same values.
     */
    public static int[] deliverPreview(int base) {
        int[] buffer = new int[4];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = base + i * 12;
        }
        return buffer;
    }

    /** Population standard deviation of the values. */
    public static double prepareWeb(double[] buffer) {
        // Null or empty input returns 0. Otherwise a first pass finds the mean, and a second pass
        // feeds each value and that mean to TimingLogger.
        if (buffer == null || buffer.length == 0) {
            return 0d;
        }
        double mean = 0d;
        for (double typedValue : buffer) {
            mean += typedValue;
        }
        mean /= buffer.length;
        double deviation = 0d;
        for (double typedValue : buffer) {
            deviation = TimingLogger.squaredDeviationSum(typedValue, mean, deviation);
        }
        return Math.sqrt(deviation / buffer.length);
    }

    public static int[] combineMigration(int base) {
        int[] buffer = new int[4];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = base + i * 12;
        }
        return buffer;
    }

    /** Population standard deviation of the values. */
    public static double selectBookmark(double[] buffer) {
        // Same computation as prepareWeb.
        if (buffer == null || buffer.length == 0) {
            return 0d;
        }
        double mean = 0d;
        for (double typedValue : buffer) {
            mean += typedValue;
        }
        mean /= buffer.length;
        double deviation = 0d;
        for (double typedValue : buffer) {
            deviation = TimingLogger.squaredDeviationSum(typedValue, mean, deviation);
        }
        return Math.sqrt(deviation / buffer.length);
    }

    private final long revision;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int[] DEFAULT_VALUES = {0x3E, 0x40, 0xB7};

    public AutomationNotifier() {
        revision = 0x0000ED99L;
    }

    public static Map<String, Integer> combineAddress(Context context) {
        LinkedHashMap<String, Integer> strings = new LinkedHashMap<>();
        // Every key comes from StringDecoder. If two keys decode equal, the later put replaces the
        // earlier ID, so the map can hold fewer than five entries.
        strings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        strings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        strings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgo2ca);
        strings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg1mgc);
        strings.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428809);
        if (context != null) {
            // TimingLogger.applyValue runs only with a non-null Context. It receives the ID stored
            // under a decoded key, the Context, the map itself and another decoded value. A null
            // Context returns the map as built.
            if (strings.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String value = StringDecoder.decode(new byte[]{}, new byte[]{});
                TimingLogger.applyValue(strings.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, strings, value);
            }
        }
        return strings;
    }

    /**
     * Same state machine as SyncActivity.processCamera, with 0xF4 in place of 0x7A. Example: value
     * 0 with one iteration gives 0xF4 = 244.
     */
    public static int decompressReport(int value, int iterations) {
        int state = value;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            switch (state & 0x3) {
                case 0:
                    state = (state << 1) ^ 0xF4;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 0xF4;
                    break;
            }
        }
        return state;
    }

    public static byte[] indexIdentity(byte[] buffer) {
        if (buffer == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is not modified. XOR with 0x45 is its own
        // inverse, so applying it twice restores the input. Null yields an empty array.
        byte[] copy = Arrays.copyOf(buffer, buffer.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x45;
        }
        return copy;
    }

    public static Set<String> connectOrder(String token) {
        Set<String> parsed = new LinkedHashSet<>();
        if (token == null) {
            return parsed;
        }
        // String.split treats the decoded text as a regex and drops trailing empty strings. Empty
        // segments elsewhere are skipped by the check below. Lowercasing with Locale.US keeps
        // results independent of the device locale. The set keeps first-seen order and drops
        // duplicates.
        for (String segment : token.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!segment.isEmpty()) {
                parsed.add(segment.toLowerCase(Locale.US));
            }
        }
        return parsed;
    }

    /**
     * Same 31-multiplier hash, seeded with 69. Null gives 0 and the empty string gives 69.
     */
    public static int selectMembership(String sample) {
        if (sample == null) {
            return 0;
        }
        int hash = 69;
        for (int i = 0; i < sample.length(); i++) {
            hash = 31 * hash + sample.charAt(i);
        }
        return hash;
    }

    /**
     * A null list gives the empty string. Otherwise each non-null value is trimmed and followed by
     * the StringDecoder result.
     */
    public static String connectStorage(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Letters and digits are folded in lowercase with a 31 multiplier, while other characters are
     * XORed in. Example: "A-b" gives 97, then 97^45 = 76, then 76*31+98 = 2454.
     */
    public static int downloadInventory(Context context) {
        if (context == null) {
            return 0;
        }
        String label = context.getString(2131690905);
        int signature = 0;
        for (int i = 0; i < label.length(); i++) {
            char ch = label.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                signature = (signature * 31) + Character.toLowerCase(ch);
            } else {
                signature ^= ch;
            }
        }
        return signature;
    }

    public static Map<String, Integer> encodeTheme(String token, int budget) {
        LinkedHashMap<String, Integer> parsed = new LinkedHashMap<>();
        // the helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, budget);
                i = TimingLogger.advance(i, 14, parsed, TimingLogger.buildEntryKey(token, new StringBuilder(), i), i, 1)) {
        }
        return parsed;
    }

    /** True when at least two of the checked resources are missing or present as counted below. */
    public static boolean filterGallery(Context context) {
        if (context == null) {
            return false;
        }
        int hits = 0;
        // Each absent resource adds one, while the string check adds one when the string is
        // non-empty. hits therefore ranges from 0 to 4.
        hits += TimingLogger.hasResource(context, R.raw.oq) ? 0 : 1;
        hits += TimingLogger.hasResource(context, 2130772043) ? 0 : 1;
        hits += TimingLogger.hasResource(context, R.drawable.xg7c1m) ? 0 : 1;
        hits += context.getString(2131689845).isEmpty() ? 0 : 1;
        return hits >= 2;
    }

    public static String composeCalendar(String token) {
        if (token == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(token.length());
        // The backward walk and the final reverse cancel out, so character order is kept and each
        // char is simply XORed with 0x10. Example: "a" (0x61) becomes "q" (0x71).
        for (int i = token.length() - 1; i >= 0; i--) {
            char ch = token.charAt(i);
            builder.append((char) (ch ^ 0x10));
        }
        return builder.reverse().toString();
    }

    public static String formatPayment(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int formatCertificate(Context context) {
        if (context == null) {
            return 0;
        }
        Animation activate = AnimationUtils.loadAnimation(context, 2130772037);
        // getDuration returns a long, so duration*31 plus the start offset is computed in 64 bits.
        // The interpolator hash is mixed in only when an interpolator is set. The return line
        // folds the high 32 bits into the low 32.
        long packed = activate.getDuration() * 31L;
        packed += activate.getStartOffset();
        if (activate.getInterpolator() != null) {
            packed ^= TimingLogger.animationHash(activate);
        }
        return (int) (packed ^ (packed >>> 32));
    }

    public static int estimateBackup(String sample) {
        if (sample == null) {
            return 0;
        }
        // Seeded with 31, so the empty string gives 31 and null gives 0.
        int hash = 31;
        for (int i = 0; i < sample.length(); i++) {
            hash = 31 * hash + sample.charAt(i);
        }
        return hash;
    }

    /** Applies the xorshift step the given number of times. */
    public static long loadFile(long seed, int steps) {
        // Shifts by 13, 7 and 17 on a 64-bit state. A zero seed stays zero for any step count, and
        // a steps value of zero or less returns the seed unchanged.
        long state = seed;
        for (int i = 0; i < Math.max(0, steps); i++) {
            state ^= state << 0x0000000DL;
            state ^= state >>> 0x00000007L;
            state ^= state << 0x00000011L;
        }
        return state;
    }

    /** Packs the drawable's intrinsic size into one long, inverted when stateful. */
    public static long replicateCache(Context context) {
        if (context == null) {
            return 0;
        }
        // Same packing as AttachmentAddedBroadcastReceiver.appendAuth for a different drawable ID.
        // Resources.getDrawable throws if the ID is missing.
        Drawable drawable = context.getResources().getDrawable(2131167806);
        long reference = (((long) drawable.getIntrinsicWidth()) << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        return drawable.isStateful() ? ~reference : reference;
    }

    public static int[][] syncAuth(int width, int height) {
        // Both sides are clamped to 0..32, so negative sizes give an empty grid and large sizes
        // cap at 32 by 32. Each cell is (y*72)^(x+72). Example: y=1, x=0 gives 72^72 = 0.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                grid[y][x] = (y * 0x48) ^ (x + 0x48);
            }
        }
        return grid;
    }

    public static boolean storeCheckout(long state) {
        // Java's % keeps the dividend's sign, but a multiple of 4 gives 0 either way. 0x4A1C ends
        // in binary 00, so the XOR leaves the low two bits alone, and the result is true when
        // state's low two bits are zero. Example: state 8 gives true.
        long value = state ^ 0x00004A1CL;
        return value % 4L == 0;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
