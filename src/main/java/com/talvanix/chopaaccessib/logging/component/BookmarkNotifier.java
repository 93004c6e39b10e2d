/*
 * Collects unrelated static helpers that either derive numbers and strings from app resources or
 * transform plain inputs. It also has a small instance part that holds a fixed revision. Methods
 * that take a Context return 0, 0L or an empty string when it is null. The exception is
 * enqueueMetadata, which still builds its map and only skips the registration call. The pure
 * methods hash, XOR-mask, reshape or summarise their arguments, handing some work to TimingLogger
 * and taking separator text from StringDecoder.decode. No method touches shared mutable state, so
 * they can be called in any order.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.content.Context;
import android.content.res.Resources;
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

public final class BookmarkNotifier {
    private static final int[] SEED_VALUES = {30, 166, 239};

    private final String marker;
    private final long revision;

    public BookmarkNotifier() {
        this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.revision = 56285;
    }

    /**
     * Builds an insertion-ordered map of five keys to fixed integer ids; if a key repeats, the
     * later put replaces the value but keeps the first position. TimingLogger registration runs
     * only with a non-null context and when the looked-up key is present.
     */
    public static Map<String, Integer> enqueueMetadata(Context context) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167106);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg46no);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428433);

        if (context != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.registerEntry(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, map, label);
        }

        return map;
    }

    /**
     * Returns a new array rather than the caller's, with each byte XORed with 0x17, so applying it
     * twice restores the input (0x41 becomes 0x56 and back); null gives an empty array.
     */
    public static byte[] copyCheckout(byte[] source) {
        if (source == null) {
            return new byte[0];
        }

        byte[] copy = Arrays.copyOf(source, source.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x17);
        }
        return copy;
    }

    public static int[][] bindLibrary(int row, int col) {
        // Both sizes are clamped to 0..32, so negative values give an empty dimension and large
        // ones stop at 32.
        int r = Math.max(0, Math.min(32, row));
        int c = Math.max(0, Math.min(32, col));

        // Outer dimension comes from col, inner from row.
        int[][] grid = new int[c][r];
        for (int i = 0; i < c; i++) {
            for (int j = 0; j < r; j++) {
                // Example: i=1, j=2 gives 0x50 ^ 0x52 = 0x02.
                grid[i][j] = (i * 0x50) ^ (j + 0x50);
            }
        }
        return grid;
    }

    /**
     * Computes the mean first, then feeds each value with that mean to
     * TimingLogger.accumulateSquare as a running sum, and returns the square root of that sum
     * divided by the count; null or empty input gives 0.0.
     */
    public static double routeFeedback(double[] input) {
        if (input == null || input.length == 0) {
            return 0.0;
        }

        double sum = 0.0;
        for (double v : input) {
            sum += v;
        }
        double mean = sum / input.length;

        double varianceSum = 0.0;
        for (double v : input) {
            varianceSum = TimingLogger.accumulateSquare(v, mean, varianceSum);
        }

        return Math.sqrt(varianceSum / input.length);
    }

    public static boolean compressAuth(long value) {
        // True when value XOR 0x539F is a multiple of 6; Java's % keeps the sign, but a remainder
        // of 0 is still caught, e.g. value 0x539F gives 0 and returns true.
        return ((value ^ 0x539FL) % 6) == 0;
    }

    /**
     * Walks the string backwards XORing each char with 0x11, then reverses the builder, so the
     * output keeps the input order with every char XORed, e.g. 'a' (0x61) becomes 'p' (0x70); null
     * gives an empty string.
     */
    public static String scanFeedback(String src) {
        if (src == null) {
            return "";
        }

        int n = src.length();
        StringBuilder sb = new StringBuilder(n);
        for (int i = n - 1; i >= 0; i--) {
            char c = src.charAt(i);
            char enc = (char) (c ^ 0x11);
            sb.append(enc);
        }
        return sb.reverse().toString();
    }

    // Applies the xorshift step the given number of times.
    public static long foldPlaylist(long value, int rounds) {
        long result = value;
        // Non-positive rounds return value unchanged, and 0 stays 0 for any number of rounds
        // because every shift-XOR of 0 is 0.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            long mix = result ^ (result << 13);
            long shifted = mix ^ (mix >>> 7);
            result = shifted ^ (shifted << 17);
        }
        return result;
    }

    public static long filterFulfillment(Context context) {
        if (context == null) {
            return 0L;
        }

        Drawable drawable = context.getResources().getDrawable(2131167852);

        // Puts the intrinsic width in the upper 32 bits and the height in the lower 32; masking
        // the height stops a negative size (-1 when there is none) from sign-extending over the
        // width bits. Stateful drawables return the bitwise complement.
        long h = (long) drawable.getIntrinsicWidth() << 32;
        long l = drawable.getIntrinsicHeight() & 0xFFFFFFFFL;
        long response = h ^ l;
        if (drawable.isStateful()) {
            return ~response;
        }
        return response;
    }

    /**
     * Four values stepping by 5 from start, e.g. 10 gives {10, 15, 20, 25}; int overflow wraps.
     */
    public static int[] prepareShortcut(int start) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = start + (i * 5);
        }
        return values;
    }

    /**
     * Trims each non-null line and appends the decoded separator after it, including after the
     * last line; null entries are skipped and a null list gives an empty string.
     */
    public static String decryptBackup(List<String> lines) {
        if (lines == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String s : lines) {
            if (s != null) {
                sb.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Joins the package, type and entry name of one resource id through TimingLogger with decoded
     * separators; these Resources calls throw NotFoundException if the id does not exist.
     */
    public static String serializeDocument(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        String pkg = resources.getResourcePackageName(2131428462);
        String type = resources.getResourceTypeName(2131428462);
        String entry = resources.getResourceEntryName(2131428462);

        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendAndFinish(new byte[]{}, new byte[]{}, sb, entry);
    }

    /**
     * Four ids stepping by 9 from start, e.g. 1 gives {1, 10, 19, 28}.
     */
    public static int[] catalogLibrary(int start) {
        int[] ids = new int[4];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = start + (i * 9);
        }
        return ids;
    }

    public static int groupCatalog(int value, int rounds) {
        int v = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Each round picks its step from the low two bits of the current value, so the path
            // depends on earlier results; e.g. value 4, one round: 4 & 3 = 0, so (4 << 1) ^ 0x58 =
            // 80. Case 1 adds the round index, and the default XOR does nothing in round 0.
            switch (v & 0x3) {
                case 0 -> v = (v << 1) ^ 0x58;
                case 1 -> v = (v >>> 1) + i;
                case 2 -> v = Integer.rotateLeft(v, 3);
                default -> v ^= i * 0x58;
            }
        }
        return v;
    }

    /**
     * Polynomial hash with multiplier 31 seeded with 55 rather than 0, so "" gives 55 and "a"
     * gives 55*31+97 = 1802; overflow wraps.
     */
    public static int archiveAuth(String src) {
        if (src == null) {
            return 0;
        }

        int h = 55;
        for (int i = 0, n = src.length(); i < n; i++) {
            h = 31 * h + src.charAt(i);
        }
        return h;
    }

    public static int combineFulfillment(Context context) {
        if (context == null) {
            return 0;
        }

        String s = context.getString(R.string.djca);
        int h = 0;
        // Letters and digits go into a lowercase 31-multiplier hash, so case is ignored; other
        // characters are XORed in without multiplying, e.g. "A-": 'a' gives 97, then '-' (45)
        // gives 97 ^ 45 = 76.
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            h = Character.isLetterOrDigit(ch) ? (h * 31 + Character.toLowerCase(ch)) : (h ^ ch);
        }
        return h;
    }

    public static Set<String> transformFile(String raw) {
        LinkedHashSet<String> set = new LinkedHashSet<>();
        if (raw == null) {
            return set;
        }

        // String.split treats the decoded text as a regular expression; empty pieces are dropped,
        // Locale.US keeps lowercasing independent of the device locale, and the set keeps
        // first-seen order without duplicates.
        String[] parts = raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static Map<String, Integer> writeSearch(String seed, int size) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // A negative size counts as 0 and gives an empty map; the loop body is empty because the
        // update expression does the work, and it ends only once stepEntries returns an index at
        // or past n.
        int n = Math.max(0, size);
        // The helper fills the map and returns the next index.
        for (int i = 0; i < n; i = TimingLogger.stepEntries(i, 0x11, map, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * Same joining as decryptBackup: trimmed non-null lines, each followed by the decoded
     * separator.
     */
    public static String decryptCalendar(List<String> lines) {
        if (lines == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String s : lines) {
            if (s != null) {
                sb.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static int loadShipment(Context context) {
        int result = 0;

        if (context != null) {
            // Hashes duration times 31 plus start offset, XORs in an interpolator hash when one is
            // set, then folds the 64-bit value to 32 bits by XORing its halves; e.g. duration 300,
            // offset 0 and no interpolator give 9300.
            Animation anim = AnimationUtils.loadAnimation(context, 2130772043);
            long h = (long) anim.getDuration();
            h = (h * 31L) + (long) anim.getStartOffset();
            if (anim.getInterpolator() != null) {
                h ^= (long) TimingLogger.interpolatorHash(anim);
            }
            result = (int) ((h ^ (h >>> 32)));
        }

        return result;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
