/*
 * Gathers unrelated static helpers that turn inputs into hashes, masks, strings and maps: byte and
 * character XOR transforms, string hashes with fixed seeds, bit-mixing loops, a standard-deviation
 * calculation, and fingerprints read through a Context from drawables, animations, strings and a
 * raw resource stream. The static methods share no mutable state and can be called in any order,
 * and most return an empty or zero value on null input instead of throwing. Key building, map
 * filling and the per-element deviation step are handed to TimingLogger, and literal text comes
 * from StringDecoder.
 */
package com.talvanix.chopaaccessib.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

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

public final class DatabaseObserver {
    private static final int[] DEFAULT_VALUES = new int[]{79, 35, 206};
    private final String marker;
    private final long revision;
    
    public DatabaseObserver() {
        this.marker = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Every instance gets this same constant; only marker is decoded per construction.
        this.revision = 32501L;
    }
    
    /**
     * Works on a copy, so the caller's array is untouched; XOR with 0x74 undoes itself, so a
     * second call restores the input, e.g. 0x41 becomes 0x35 and back. Null yields an empty array,
     * not null.
     */
    public static byte[] allocatePayment(final byte[] value) {
        if (value == null) {
            return new byte[0];
        }
        final byte[] result = Arrays.copyOf(value, value.length);
        for (int i = 0; i < result.length; ++i) {
            result[i] = (byte)(result[i] ^ 0x74);
        }
        return result;
    }
    
    // Applies n2 rounds of xorshift to n.
    public static long checkSession(final long n, final int n2) {
        // A negative round count acts as zero and returns n unchanged; an input of 0 stays 0 for
        // any count, because every step XORs in shifted copies of zero.
        long value = n;
        for (int i = 0; i < Math.max(0, n2); ++i) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }
    
    /**
     * The backward walk is undone by reverse(), so characters keep their order; each is XORed with
     * 0x1F, e.g. 'A' (0x41) becomes '^' (0x5E), and applying the method twice restores the text.
     */
    public static String compareDatabase(final String s) {
        if (s == null) {
            return "";
        }
        final StringBuilder stringBuilder = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; --i) {
            stringBuilder.append((char)(s.charAt(i) ^ 0x1F));
        }
        return stringBuilder.reverse().toString();
    }
    
    /**
     * Produces four values stepping by 8 from n, e.g. n = 5 gives {5, 13, 21, 29}; large n wraps
     * on int overflow. parseAccount computes the same array.
     */
    public static int[] compareEvent(final int n) {
        final int[] array = new int[4];
        for (int i = 0; i < 4; ++i) {
            array[i] = i * 8 + n;
        }
        return array;
    }
    
    public static long compareLibrary(final Context context) {
        if (context == null) {
            return 0L;
        }
        final Drawable drawable = context.getResources().getDrawable(2131166955);
        // Width fills the upper 32 bits and height is masked into the lower 32, so a negative
        // height (the -1 of a drawable with no intrinsic size) cannot spill into the width half;
        // 24 by 24 gives 0x0000001800000018.
        final long n = (long)drawable.getIntrinsicWidth() << 32 ^ ((long)drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        // A stateful drawable returns the bitwise complement, so two drawables of equal size but
        // different statefulness give different values.
        if (drawable.isStateful()) {
            return ~n;
        }
        return n;
    }
    
    /**
     * Takes the mean first, then folds each element through TimingLogger with that mean, and
     * divides the total by the element count, not count minus one, before the square root.
     * syncEvent does the same.
     */
    public static double compareShare(final double[] array) {
        if (array == null || array.length == 0) {
            return 0.0;
        }
        double n = 0.0;
        for (int length = array.length, i = 0; i < length; ++i) {
            n += array[i];
        }
        final double n2 = n / array.length;
        double n3 = 0.0;
        for (int length2 = array.length, j = 0; j < length2; ++j) {
            n3 = TimingLogger.accumulateSquaredDeviation(array[j], n2, n3);
        }
        return Math.sqrt(n3 / array.length);
    }
    
    // True when at least two of the four checks come out negative.
    public static boolean convertApp(final Context context) {
        // A null context returns false before any lookup. The first three checks count when
        // hasResource is false, but the fourth counts when the string is non-empty; the + 0 term
        // adds nothing.
        return context != null && (!TimingLogger.hasResource(context, 2131623948) ? 1 : 0) + 0 + (!TimingLogger.hasResource(context, R.anim.xgj2) ? 1 : 0) + (!TimingLogger.hasResource(context, 2131166102) ? 1 : 0) + (!context.getString(2131691347).isEmpty() ? 1 : 0) >= 2;
    }
    
    /**
     * Each round picks a step from the low two bits of the current value, so the path depends on
     * earlier rounds; default is reached only for 3. Example: n = 4, n2 = 1 takes case 0, giving
     * (8 ^ 0x6F) = 103. A negative n2 returns n.
     */
    public static int decodeIdentity(final int n, final int n2) {
        int value = n;
        for (int i = 0; i < Math.max(0, n2); ++i) {
            switch (value & 0x3) {
                default: {
                    value ^= i * 111;
                    continue;
                }
                case 2: {
                    value = Integer.rotateLeft(value, 3);
                    continue;
                }
                case 1: {
                    value = (value >>> 1) + i;
                    continue;
                }
                case 0: {
                    value = (value << 1 ^ 0x6F);
                }
            }
        }
        return value;
    }
    
    /**
     * If two decoded keys are equal, the later put replaces the value but keeps the first
     * insertion position, so the map can hold fewer than five entries. The fill step runs only
     * with a non-null context and a present key.
     */
    public static Map<String, Integer> deduplicateWorkspace(final Context context) {
        final LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<String, Integer>();
        linkedHashMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623951);
        linkedHashMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772043);
        linkedHashMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131166883);
        linkedHashMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131691347);
        linkedHashMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131428120);
        if (context != null && linkedHashMap.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            final String key = StringDecoder.decode(new byte[] {}, new byte[] {});
            TimingLogger.fillWorkspace(linkedHashMap.get(StringDecoder.decode(new byte[] {}, new byte[] {})), context, linkedHashMap, key);
        }
        return linkedHashMap;
    }
    
    /**
     * Each non-null element is trimmed and followed by the separator, including the last, so the
     * result ends with one; null elements add nothing. saveReader behaves the same.
     */
    public static String deliverNetwork(final List<String> list) {
        if (list == null) {
            return "";
        }
        final StringBuilder stringBuilder = new StringBuilder();
        for (final String s : list) {
            if (s != null) {
                stringBuilder.append(s.trim());
                stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return stringBuilder.toString();
    }
    
    /**
     * A polynomial hash like String.hashCode but seeded with 73, wrapping on overflow; "" returns
     * 73 and "A" returns 73 * 31 + 65 = 2328. transformNotification uses seed 57, so "A" gives
     * 1832.
     */
    public static int evaluateBilling(final String s) {
        if (s == null) {
            return 0;
        }
        int n = 73;
        for (int i = 0; i < s.length(); ++i) {
            n = n * 31 + s.charAt(i);
        }
        return n;
    }
    
    public static String evaluateEvent(final Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        // try-with-resources closes the stream on every path. Twenty big-endian bytes are read as
        // int, int, long, int; a shorter resource throws EOFException, an IOException, and takes
        // the fallback string.
        try (final DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623951))) {
            final int firstInt = stream.readInt();
            final int secondInt = stream.readInt();
            final long longValue = stream.readLong();
            final int thirdInt = stream.readInt();
            // Output order differs from read order: the first int and the long are hex, the second
            // and third ints decimal, with the long last.
            return Integer.toHexString(firstInt) + StringDecoder.decode(new byte[] {}, new byte[] {}) + secondInt + StringDecoder.decode(new byte[] {}, new byte[] {}) + thirdInt + StringDecoder.decode(new byte[] {}, new byte[] {}) + Long.toHexString(longValue);
        }
        catch (final IOException ex) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }
    
    public static Map<String, Integer> mergePlaylist(final String s, final int n) {
        final LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<String, Integer>();
        // The loop body is empty; each pass builds a key from s and i and lets
        // TimingLogger.advance fill the map and return the next index, until it reaches max(0, n).
        // routeNavigation differs only in passing 16 instead of 14.
        for (int i = 0; i < Math.max(0, n); i = TimingLogger.advance(i, 14, linkedHashMap, TimingLogger.buildKey(s, new StringBuilder(), i), i, 1)) {
        }
        return linkedHashMap;
    }
    
    public static boolean normalizeFilter(final long n) {
        // The == 0 test works for negative n, whose Java remainder is zero or negative; n = 0
        // gives 97037 % 3 = 2, so false.
        return (n ^ 0x17B0DL) % 3L == 0L;
    }
    
    public static int[] parseAccount(final int n) {
        final int[] array = new int[4];
        for (int i = 0; i < 4; ++i) {
            array[i] = i * 8 + n;
        }
        return array;
    }
    
    public static boolean prepareNetwork(final long n) {
        // For n = 0, 42779 % 7 = 2, so false.
        return (n ^ 0xA71BL) % 7L == 0L;
    }
    
    public static Map<String, Integer> routeNavigation(final String s, final int n) {
        final LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < Math.max(0, n); i = TimingLogger.advance(i, 16, linkedHashMap, TimingLogger.buildKey(s, new StringBuilder(), i), i, 1)) {
        }
        return linkedHashMap;
    }
    
    public static String saveReader(final List<String> list) {
        if (list == null) {
            return "";
        }
        final StringBuilder stringBuilder = new StringBuilder();
        for (final String s : list) {
            if (s != null) {
                stringBuilder.append(s.trim());
                stringBuilder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return stringBuilder.toString();
    }
    
    public static Set<String> scanConsent(final String s) {
        final LinkedHashSet<String> set = new LinkedHashSet<String>();
        if (s == null) {
            return set;
        }
        String[] split;
        // String.split treats the decoded separator as a regex and drops trailing empty pieces;
        // leading or inner empties are filtered below.
        for (int length = (split = s.split(StringDecoder.decode(new byte[] {}, new byte[] {}))).length, i = 0; i < length; ++i) {
            final String s2 = split[i];
            if (!s2.isEmpty()) {
                // Locale.US keeps case mapping independent of the device locale; the set removes
                // duplicates after lowercasing and keeps first-seen order.
                set.add(s2.toLowerCase(Locale.US));
            }
        }
        return set;
    }
    
    public static int scheduleConsent(final Context context) {
        if (context == null) {
            return 0;
        }
        final String string = context.getString(2131691171);
        int n = 0;
        for (int i = 0; i < string.length(); ++i) {
            final char ch = string.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                // Letters and digits are folded in lowercase, so case never changes the result;
                // other characters are XORed in, e.g. "a-" gives 97 ^ 45 = 76.
                n = n * 31 + Character.toLowerCase(ch);
            }
            else {
                n ^= ch;
            }
        }
        return n;
    }
    
    public static int selectProfile(final Context context) {
        if (context == null) {
            return 0;
        }
        final Animation loadAnimation = AnimationUtils.loadAnimation(context, 2130772037);
        // Both terms are widened to long before mixing; with no interpolator, 300 ms and offset 0
        // give 9300.
        long n = loadAnimation.getDuration() * 31L + loadAnimation.getStartOffset();
        if (loadAnimation.getInterpolator() != null) {
            n ^= (long)TimingLogger.interpolatorHash(loadAnimation);
        }
        // Folds the high half onto the low half so bits above 32 still affect the int result.
        return (int)(n >>> 32 ^ n);
    }
    
    public static double syncEvent(final double[] array) {
        if (array == null || array.length == 0) {
            return 0.0;
        }
        double n = 0.0;
        for (int length = array.length, i = 0; i < length; ++i) {
            n += array[i];
        }
        final double n2 = n / array.length;
        double n3 = 0.0;
        for (int length2 = array.length, j = 0; j < length2; ++j) {
            n3 = TimingLogger.accumulateSquaredDeviation(array[j], n2, n3);
        }
        return Math.sqrt(n3 / array.length);
    }
    
    public static int transformNotification(final String s) {
        if (s == null) {
            return 0;
        }
        int n = 57;
        for (int i = 0; i < s.length(); ++i) {
            n = n * 31 + s.charAt(i);
        }
        return n;
    }
    
    public static int[][] validateUser(final int n, final int n2) {
        // Both sizes are clamped to 0..32, so negative input yields an empty array; n2 sets the
        // rows and n the columns.
        final int max = Math.max(0, Math.min(32, n));
        final int max2 = Math.max(0, Math.min(32, n2));
        final int[][] array = new int[max2][max];
        for (int i = 0; i < max2; ++i) {
            for (int j = 0; j < max; ++j) {
                // Addition binds tighter than XOR, so this is (j + 82) ^ (i * 82); cell [0][0] is
                // 82 and [1][0] is 0.
                array[i][j] = (j + 82 ^ i * 82);
            }
        }
        return array;
    }
    
    public String describe() {
        // Decodes a fresh string on each call instead of returning the marker field.
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
