/*
 * A set of independent static helpers: integer and long bit-mixing loops, small grid builders, XOR
 * transforms on strings and bytes, splitting text into tokens, and readers of app resources
 * through a Context. The static methods share no mutable state, so they can be called in any order
 * and each result depends only on its arguments and the app's resources. The Context readers
 * archiveFile, archiveResponse, sortMigration and uploadBilling return a fixed fallback when the
 * Context is null instead of touching resources.
 */
package com.talvanix.chopaaccessib.checkout.extension;

import android.content.Context;
import android.util.TypedValue;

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

import unnamed.ConfigManager;
import unnamed.StringDecoder;

public final class NotificationProcessor {
    private static final int[] WEIGHTS = {69, 124, 204};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    public NotificationProcessor() {
        this.revision = 79995L;
    }

    public static int[][] appendWeb(final int width, final int height) {
        // Both sizes are clamped to 0..32, so negative input gives an empty grid and large input
        // cannot allocate more than 32x32; for example, row 1, column 2 holds 90 ^ 92 = 6.
        final int columns = Math.max(0, Math.min(32, width));
        final int rows = Math.max(0, Math.min(32, height));
        final int[][] array = new int[rows][columns];
        for (int i = 0; i < rows; ++i) {
            for (int j = 0; j < columns; ++j) {
                array[i][j] = (i * 90 ^ (j + 90));
            }
        }
        return array;
    }

    public static int archiveFeedback(int value, final int rounds) {
        for (int i = 0; i < Math.max(0, rounds); ++i) {
            // The low two bits of the current value pick the step each round, so the path depends
            // on the data. For example, value 4 with one round takes case 0 and gives 8 ^ 177 =
            // 185.
            value = switch (value & 0x3) {
                case 0 -> (value << 1 ^ 177);
                case 1 -> (value >>> 1) + i;
                case 2 -> Integer.rotateLeft(value, 3);
                default -> value ^ i * 177;
            };
        }
        return value;
    }

    public static String archiveFile(final Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reads a small binary header: two ints, a long and another int
        try (final DataInputStream dataInputStream = new DataInputStream(context.getResources().openRawResource(2131623954))) {
            final int first = dataInputStream.readInt();
            final int second = dataInputStream.readInt();
            final long stamp = dataInputStream.readLong();
            final int third = dataInputStream.readInt();
            // The output order differs from the read order: first in hex, second and third in
            // decimal, then the long in hex.
            return Integer.toHexString(first) + StringDecoder.decode(new byte[]{}, new byte[]{}) + second
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + third
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(stamp);
        }
        catch (IOException ex) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static boolean archiveResponse(final Context context) {
        if (context == null) {
            return false;
        }
        // Each of the three resource checks adds 1 when the resource is absent, and a non-empty
        // string adds 1 more. So two missing resources, or one missing plus non-empty text, reach
        // the threshold of 2.
        final int missing = 0 + ((!ConfigManager.hasResource(context, 2131623953)) ? 1 : 0) + ((!ConfigManager.hasResource(context, 2130772044)) ? 1 : 0) + ((!ConfigManager.hasResource(context, 2131167772)) ? 1 : 0);
        int hasText;
        if (context.getString(2131691043).isEmpty()) {
            hasText = 0;
        }
        else {
            hasText = 1;
        }
        return missing + hasText >= 2;
    }

    public static int calculateLocation(int value, final int rounds) {
        for (int i = 0; i < Math.max(0, rounds); ++i) {
            value = switch (value & 0x3) {
                // Same round structure as archiveFeedback but with 223; for example, value 5 takes
                // case 1 and becomes (5 >>> 1) + 0 = 2 in round 0.
                case 0 -> (value << 1 ^ 223);
                case 1 -> (value >>> 1) + i;
                case 2 -> Integer.rotateLeft(value, 3);
                default -> value ^ i * 223;
            };
        }
        return value;
    }

    public static int[][] collectMigration(final int width, final int height) {
        final int columns = Math.max(0, Math.min(32, width));
        final int rows = Math.max(0, Math.min(32, height));
        final int[][] array = new int[rows][columns];
        for (int i = 0; i < rows; ++i) {
            for (int j = 0; j < columns; ++j) {
                // For example, row 1, column 0 gives 28 ^ 28 = 0.
                array[i][j] = (i * 28 ^ (j + 28));
            }
        }
        return array;
    }

    public static boolean compressFilter(final long value) {
        // With value 0 the check is 33601 % 7 = 1, so it returns false. A negative result of the
        // XOR can give a negative remainder, which still never equals zero unless it is an exact
        // multiple.
        return (value ^ 0x8341L) % 7L == 0L;
    }

    public static int decodeFeed(final String s) {
        if (s == null) {
            return 0;
        }
        int hash = 77;
        for (int i = 0; i < s.length(); ++i) {
            // Arithmetic wraps on overflow. For "a", 77 * 31 + 97 = 2484.
            hash = hash * 31 + s.charAt(i);
        }
        return hash;
    }

    public static Map<String, Integer> estimateCalendar(final Context context) {
        final LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<String, Integer>();
        // If any decoded keys are equal, a later put replaces the earlier value without adding an
        // entry, and the key keeps its first insertion position.
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166291);
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689859);
        linkedHashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131427889);
        if (context != null && linkedHashMap.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            final String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            ConfigManager.applyResource(linkedHashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, linkedHashMap, label);
        }
        return linkedHashMap;
    }

    public static Set<String> extractFeed(final String s) {
        Set<String> set = new LinkedHashSet<String>();
        if (s == null) {
            return set;
        }
        final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The separator is used as a regular expression. Empty pieces are dropped, and
        // lower-casing with Locale.US keeps the result independent of the device locale. Repeated
        // tokens collapse in the set in first-seen order.
        final String[] split = s.split(separator);
        final int length = split.length;
        int n = 0;
        String lowerCase;
        while (true) {
            if (n >= length) {
                break;
            }
            lowerCase = split[n];
            if (!lowerCase.isEmpty()) {
                lowerCase = lowerCase.toLowerCase(Locale.US);
                set.add(lowerCase);
            }
            ++n;
        }
        return set;
    }

    public static long filterMessage(long state, final int rounds) {
        for (int i = 0; i < Math.max(0, rounds); ++i) {
            // Shifts of 13, 7 and 17 make one xorshift step per round; a state of 0 stays 0 for
            // every round count.
            final long first = state ^ state << 13;
            final long second = first ^ first >>> 7;
            state = (second ^ second << 17);
        }
        return state;
    }

    public static String formatFeedback(final List<String> list) {
        if (list == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (final String s : list) {
            if (s != null) {
                // The decoded suffix follows every kept element, including the last, and null
                // elements are skipped with no suffix.
                sb.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static byte[] observeFeedback(final byte[] original) {
        if (original == null) {
            return new byte[0];
        }
        final byte[] copy = Arrays.copyOf(original, original.length);
        for (int i = 0; i < copy.length; ++i) {
            // The copy is changed and the input array is left untouched; applying the method twice
            // restores the original bytes.
            copy[i] ^= 0x4B;
        }
        return copy;
    }

    public static int[] parseFeedback(final Context context) {
        final int[] array = { R.raw.oq, 2130772038, 2131167028, R.string.xg46no, 2131429080 };
        // Sorting puts the five resource IDs in ascending numeric order, and copyOf with the same
        // length returns them as a new array.
        Arrays.sort(array);
        return Arrays.copyOf(array, 5);
    }

    public static int[] parseFile(final int base) {
        final int[] array = new int[4];
        for (int i = 0; i < 4; ++i) {
            // The four values step by 7 from base; base 3 gives 3, 10, 17, 24.
            array[i] = i * 7 + base;
        }
        return array;
    }

    public static String partitionIdentity(final String s) {
        if (s == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; --i) {
            // The loop walks backwards and the final reverse undoes that, so each character keeps
            // its position and is XORed with 0xC; "ab" becomes "mn", and applying it twice
            // restores the input.
            sb.append((char)(s.charAt(i) ^ 0xC));
        }
        return sb.reverse().toString();
    }

    public static Set<String> prepareNetwork(final String s) {
        Set<String> set = new LinkedHashSet<String>();
        if (s == null) {
            return set;
        }
        final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Same tokenizing as extractFeed: regex split, empty pieces dropped, Locale.US
        // lower-casing, first-seen order.
        final String[] split = s.split(separator);
        final int length = split.length;
        int n = 0;
        String lowerCase;
        while (true) {
            if (n >= length) {
                break;
            }
            lowerCase = split[n];
            if (!lowerCase.isEmpty()) {
                lowerCase = lowerCase.toLowerCase(Locale.US);
                set.add(lowerCase);
            }
            ++n;
        }
        return set;
    }

    public static long routeBackup(long state, final int rounds) {
        for (int i = 0; i < Math.max(0, rounds); ++i) {
            // Same xorshift step as filterMessage, so equal inputs give equal results.
            final long first = state ^ state << 13;
            final long second = first ^ first >>> 7;
            state = (second ^ second << 17);
        }
        return state;
    }

    public static double serializeUser(final double[] array) {
        if (array == null || array.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (final double value : array) {
            sum += value;
        }
        // The mean is needed before the second pass. Each value, the mean and the running total go
        // through the helper, and the final total is divided by the count, not count minus one,
        // before the square root.
        final double mean = sum / array.length;
        double squares = 0.0;
        for (final double value : array) {
            squares = ConfigManager.accumulateSquaredDeviation(value, mean, squares);
        }
        return Math.sqrt(squares / array.length);
    }

    public static long sortMigration(final Context context) {
        if (context == null) {
            return 0L;
        }
        final TypedValue typedValue = new TypedValue();
        // Passing true resolves resource references, so the TypedValue holds the final value
        // rather than a reference ID.
        context.getResources().getValue(2131167100, typedValue, true);
        // The type goes in the high 32 bits. Masking data keeps a negative int from sign-extending
        // over those bits.
        long combined = (long)typedValue.type << 32 ^ ((long)typedValue.data & 0xFFFFFFFFL);
        final CharSequence text = typedValue.string;
        if (text != null) {
            // The string hash is an int widened to long, so a negative hash also flips all high
            // bits.
            combined ^= text.toString().hashCode();
            return combined;
        }
        return combined;
    }

    public static Map<String, Integer> storeFeedback(final String s, final int count) {
        final LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<String, Integer>();
        // The helper stores the entry for the built key and returns the next index
        for (int i = 0; i < Math.max(0, count); i = ConfigManager.storeEntry(i, 4, linkedHashMap,
                ConfigManager.buildKey(s, new StringBuilder(), i), i, 1)) {
        }
        return linkedHashMap;
    }

    public static String storeStorage(final String s) {
        if (s == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; --i) {
            // Net effect keeps character order and XORs each with 0x19; "a" becomes "x".
            sb.append((char)(s.charAt(i) ^ 0x19));
        }
        return sb.reverse().toString();
    }

    public static int uploadBilling(final Context context) {
        if (context == null) {
            return 0;
        }
        final String string = context.getString(2131690538);
        int hash = 0;
        for (int i = 0; i < string.length(); ++i) {
            final char current = string.charAt(i);
            // Letters and digits are lower-cased and folded in with multiply-by-31, while other
            // characters are only XORed in. For "A-", 'a' gives 97, then 97 ^ 45 = 76.
            if (Character.isLetterOrDigit(current)) {
                hash = Character.toLowerCase(current) + hash * 31;
            }
            else {
                hash ^= current;
            }
        }
        return hash;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
