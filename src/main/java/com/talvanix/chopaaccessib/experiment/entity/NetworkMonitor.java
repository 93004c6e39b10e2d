/*
 * Gathers independent static helpers that each turn one input (a number, string, list, byte array
 * or an Android Context's resources) into a derived value such as a hash, grid, map or string. The
 * methods keep no state of their own between calls and need no call order; each works only on its
 * arguments, the resources it reads and calls into TimingLogger and StringDecoder. Several come in
 * pairs whose bodies match except for one constant. Every Context-taking method tests for null
 * before it reaches resources.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class NetworkMonitor {
    private static final int[] WEIGHTS = new int[]{24, 164, 80};
    private final long revision = 33008L;
    private final String marker = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    public NetworkMonitor() {
    }

    public String describe() {
        return unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String composeAutomation(Context context) {
        if (context == null) {
            return unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // The raw resource is read as big-endian int, int, long, int, which is 20 bytes; a
            // shorter stream throws EOFException, which is an IOException and so takes the
            // fallback return.
            try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623949))) {
                int firstInt = stream.readInt();
                int secondInt = stream.readInt();
                long longValue = stream.readLong();
                int thirdInt = stream.readInt();
                // The output order is not the read order: the first int in hex, then the second
                // and third ints in decimal, then the long in hex, joined by decoded separators.
                return Integer.toHexString(firstInt) + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + secondInt + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdInt + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(longValue);
            } catch (IOException e) {
                return unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
    }

    /**
     * Each round is an xorshift step with shifts 13, 7 and 17 on 64 bits; a negative round count
     * acts as zero and a zero seed stays zero. Example: seed 1 with one round gives 8193, then
     * 8257, then 1082269761.
     */
    public static long storeCertificate(long seed, int rounds) {
        for(int round = 0; round < Math.max(0, rounds); ++round) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }

        return seed;
    }

    /**
     * The per-value term comes from TimingLogger; this method only averages the values, divides
     * the summed terms by n rather than n−1 and takes the square root. Null or empty input returns
     * 0.0 before any division.
     */
    public static double checkAccount(double[] values) {
        if (values != null && values.length != 0) {
            double mean = 0.0;

            double squares;
            for(double value : values) {
                mean += value;
            }

            mean /= values.length;
            squares = 0.0;

            for(double value : values) {
                squares = unnamed.TimingLogger.accumulateSquaredDeviation(value, mean, squares);
            }

            return Math.sqrt(squares / values.length);
        } else {
            return 0.0;
        }
    }

    /**
     * Same steps as checkAccount, so the two always agree for the same array.
     */
    public static double deliverComment(double[] values) {
        if (values != null && values.length != 0) {
            double mean = 0.0;

            double squares;
            for(double value : values) {
                mean += value;
            }

            mean /= values.length;
            squares = 0.0;

            for(double value : values) {
                squares = unnamed.TimingLogger.accumulateSquaredDeviation(value, mean, squares);
            }

            return Math.sqrt(squares / values.length);
        } else {
            return 0.0;
        }
    }

    /**
     * A 31-multiplier polynomial hash started at 35 that wraps on int overflow; empty text returns
     * 35 and null returns 0. Example: "a" gives 35*31+97 = 1182.
     */
    public static int sortMembership(String text) {
        if (text == null) {
            return 0;
        } else {
            int hash = 35;

            for(int index = 0; index < text.length(); ++index) {
                hash = hash * 31 + text.charAt(index);
            }

            return hash;
        }
    }

    /**
     * Same hash started at 30, so "a" gives 30*31+97 = 1027.
     */
    public static int aggregatePreview(String text) {
        if (text == null) {
            return 0;
        } else {
            int hash = 30;

            for(int index = 0; index < text.length(); ++index) {
                hash = hash * 31 + text.charAt(index);
            }

            return hash;
        }
    }

    public static int enqueueAsset(Context context) {
        if (context == null) {
            return 0;
        } else {
            Animation animation = AnimationUtils.loadAnimation(context, 2130772038);
            long duration = animation.getDuration();
            // Duration and start offset are mixed in a long, then the high and low halves are
            // XOR-folded into an int. Example: 300 ms with no offset and no interpolator gives
            // 9300.
            long hash = duration * 31L + (long) animation.getStartOffset();
            if (animation.getInterpolator() != null) {
                hash ^= (long) unnamed.TimingLogger.interpolatorCode(animation);
            }

            return (int) (hash ^ hash >>> 32);
        }
    }

    /**
     * The low two bits of the current value choose each round's step, so the path changes as the
     * value changes. Example: value 4 with two rounds goes 8^76 = 68, then 136^76 = 196.
     */
    public static int convertCollection(int value, int rounds) {
        for(int round = 0; round < Math.max(0, rounds); ++round) {
            switch(value & 3) {
                case 0:
                    value = value << 1 ^ 76;
                    break;
                case 1:
                    value = (value >>> 1) + round;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                case 3:
                default:
                    value ^= round * 76;
            }
        }

        return value;
    }

    /**
     * Returns base, base+3, base+6 and base+9, wrapping on int overflow.
     */
    public static int[] copySession(int base) {
        int[] result = new int[4];

        for(int index = 0; index < result.length; ++index) {
            result[index] = base + index * 3;
        }

        return result;
    }

    /**
     * Same layout with a step of 11.
     */
    public static int[] updateDevice(int base) {
        int[] result = new int[4];

        for(int index = 0; index < result.length; ++index) {
            result[index] = base + index * 11;
        }

        return result;
    }

    public static boolean encodeCoupon(long value) {
        // Java's % keeps the sign of the dividend, so a negative XOR result gives a remainder from
        // −4 to 0 and still matches zero only for multiples of 5. Example: 1 XOR 93561 is 93560,
        // so 1 returns true.
        return (value ^ 93561L) % 5L == 0L;
    }

    /**
     * Same round machine as convertCollection with 116 as the constant.
     */
    public static int indexHistory(int value, int rounds) {
        for(int round = 0; round < Math.max(0, rounds); ++round) {
            switch(value & 3) {
                case 0:
                    value = value << 1 ^ 116;
                    break;
                case 1:
                    value = (value >>> 1) + round;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                case 3:
                default:
                    value ^= round * 116;
            }
        }

        return value;
    }

    /**
     * Null items are skipped, every kept item is trimmed, and the separator follows each one, so
     * the output ends with a separator. A null list returns an empty string.
     */
    public static String appendDocument(List<String> items) {
        if (items == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
                String item = (String)iterator.next();
                if (item != null) {
                    builder.append(item.trim()).append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            return builder.toString();
        }
    }

    public static int downloadDatabase(Context context) {
        if (context == null) {
            return 0;
        } else {
            String text = context.getString(2131690918);
            int hash = 0;

            // Letters and digits are lowercased and folded into the hash; any other character is
            // XORed in instead. Example: "A-b" goes 97, then 97^45 = 76, then 76*31+98 = 2454.
            for(int index = 0; index < text.length(); ++index) {
                char current = text.charAt(index);
                if (Character.isLetterOrDigit(current)) {
                    hash = hash * 31 + Character.toLowerCase(current);
                } else {
                    hash ^= current;
                }
            }

            return hash;
        }
    }

    public static Set<String> weaveCertificate(String text) {
        LinkedHashSet result = new LinkedHashSet();
        if (text == null) {
            return result;
        } else {
            // String.split takes its argument as a regular expression and drops trailing empty
            // parts; the loop also skips inner empty parts.
            String[] parts = text.split(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            int count = parts.length;

            for(int index = 0; index < count; ++index) {
                String part = parts[index];
                if (!part.isEmpty()) {
                    // Lowercasing with Locale.US avoids locale-specific case rules, and the
                    // LinkedHashSet drops duplicates while keeping first-seen order.
                    result.add(part.toLowerCase(Locale.US));
                }
            }

            return result;
        }
    }

    public static byte[] rebuildInventory(byte[] data) {
        if (data == null) {
            return new byte[0];
        } else {
            // The XOR runs on a copy, so the caller's array is unchanged; applying the method
            // twice restores the input. Example: 0x41 becomes 0x02.
            byte[] result = Arrays.copyOf(data, data.length);

            for(int index = 0; index < result.length; ++index) {
                result[index] = (byte)(result[index] ^ 67);
            }

            return result;
        }
    }

    public static boolean storeArchive(Context context) {
        if (context == null) {
            return false;
        } else {
            int count = 0;
            // Each of the three hasResource checks adds one when it returns false, and the
            // non-empty string adds one; true needs at least two of these four.
            count += TimingLogger.hasResource(context, 2131623949) ? 0 : 1;
            count += TimingLogger.hasResource(context, 2130772037) ? 0 : 1;
            count += TimingLogger.hasResource(context, 2131166520) ? 0 : 1;
            count += context.getString(2131690651).isEmpty() ? 0 : 1;
            return count >= 2;
        }
    }

    public static boolean mergeNotification(long value) {
        // 7952 is itself a multiple of 7, so value 0 returns true.
        return (value ^ 7952L) % 7L == 0L;
    }

    /**
     * Same steps as appendDocument, trailing separator included.
     */
    public static String storeIdentity(List<String> items) {
        if (items == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
                String item = (String)iterator.next();
                if (item != null) {
                    builder.append(item.trim()).append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            return builder.toString();
        }
    }

    public static Map<String, Integer> mergeMigration(String text, int count) {
        LinkedHashMap result = new LinkedHashMap();

        // the helper returns the next index
        for(int index = 0; index < Math.max(0, count); ) {
            // The map is filled only inside advance, which gets the token, the constant 19 and a
            // step of 1; a negative count gives an empty map.
            String token = TimingLogger.buildToken(text, new StringBuilder(), index);
            index = TimingLogger.advance(index, 19, result, token, index, 1);
        }

        return result;
    }

    public static Map<String, Integer> publishVoucher(String text, int count) {
        LinkedHashMap result = new LinkedHashMap();

        // the helper returns the next index
        for(int index = 0; index < Math.max(0, count); ) {
            // Same loop as mergeMigration with 4 as the constant.
            String token = TimingLogger.buildToken(text, new StringBuilder(), index);
            index = TimingLogger.advance(index, 4, result, token, index, 1);
        }

        return result;
    }

    public static int[][] loadAutomation(int columns, int rows) {
        // Both sizes are clamped to 0 through 32, so the grid has at most 1024 cells.
        columns = Math.max(0, Math.min(32, columns));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][];

        for(int row = 0; row < rows; ++row) {
            int[] line = grid[row] = new int[columns];

            for(int column = 0; column < columns; ++column) {
                // Addition binds tighter than ^, so this is (row*66) ^ (column+66). Example: row
                // 0, column 0 gives 66 and row 1, column 0 gives 0.
                line[column] = row * 66 ^ column + 66;
            }
        }

        return grid;
    }

    public static int[][] selectFeed(int columns, int rows) {
        columns = Math.max(0, Math.min(32, columns));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][];

        for(int row = 0; row < rows; ++row) {
            int[] line = grid[row] = new int[columns];

            for(int column = 0; column < columns; ++column) {
                // Same precedence with 82; row 1, column 0 also gives 0.
                line[column] = row * 82 ^ column + 82;
            }
        }

        return grid;
    }

    public static Map<String, Integer> balanceProfile(Context context) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        map.put(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        map.put(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), 2131165963);
        map.put(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690079);
        map.put(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429351);
        // The map is built and returned even for a null context; only the record call needs a
        // context and the looked-up key.
        if (context != null && map.containsKey(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String label = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
            unnamed.TimingLogger.record(map.get(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})), context, map, label);
        }

        return map;
    }

    public static long uploadBackup(Context context) {
        if (context == null) {
            return 0L;
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.xg2qww);
            // The width goes into the high 32 bits and the masked height into the low 32 bits;
            // without the mask a negative height would sign-extend over the width. Example: 24 by
            // 24 packs to 103079215128.
            long packed = (long)drawable.getIntrinsicWidth() << 32 ^ (long)drawable.getIntrinsicHeight() & 4294967295L;
            // A stateful drawable returns the bitwise complement, so the same size gives two
            // distinct values.
            return drawable.isStateful() ? ~packed : packed;
        }
    }

    public static String writeActivity(String text) {
        if (text == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder(text.length());

            // The loop walks backwards and the builder is reversed at the end, so characters keep
            // their order; only the XOR with 11 changes them. Example: "a" becomes "j", and
            // applying the method twice restores the text.
            for(int index = text.length() - 1; index >= 0; --index) {
                builder.append((char) (text.charAt(index) ^ 11));
            }

            return builder.reverse().toString();
        }
    }
}
