/*
 * Independent static helpers: a few read this app's resources through a Context, and the rest turn
 * strings, numbers and arrays into sets, maps, hashes or copies. No method calls another method of
 * this class, and the only static data shared is the SEED_VALUES array, so no call order is
 * needed. Null input never reaches the main logic: each method returns an empty or zero result
 * first, or a decoded fallback string in weaveDelivery.
 */
package com.talvanix.chopaaccessib.auth;

import android.content.Context;
import android.graphics.drawable.Drawable;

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

public final class FulfillmentInteractor {
    public FulfillmentInteractor() {
        revision = 0xe15fL;
    }

    private final long revision;
    /**
     * Only index 2 (0x59) is read, by inspectGallery as its starting hash.
     */
    private static final int[] SEED_VALUES = new int[] { 0x33, 0xa3, 0x59 };
    private final String marker = StringDecoder.decode(new byte[]{  }, new byte[]{  });

    public String describe() {
        return StringDecoder.decode(new byte[]{  }, new byte[]{  });
    }

    /**
     * Splits on a decoded separator, which String.split treats as a regex, and drops empty tokens.
     * It lowercases with Locale.US so the result does not depend on the device language. The
     * LinkedHashSet keeps first-seen order and merges tokens that differ only in case. Null input
     * gives an empty set.
     */
    public static Set<String> saveWeb(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        for (String token : input.split(StringDecoder.decode(new byte[]{  }, new byte[]{  }))) {
            if (!token.isEmpty()) {
                result.add(token.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Four values stepping by 7 from length, for example length 3 gives {3, 10, 17, 24}; a very
     * large length wraps on int overflow.
     */
    public static int[] mapNetwork(int length) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = index * 7 + length;
        }
        return values;
    }

    /**
     * Same shape as mapNetwork with a step of 2, so length 3 gives {3, 5, 7, 9}.
     */
    public static int[] downloadFulfillment(int length) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = index * 2 + length;
        }
        return values;
    }

    /**
     * Both sizes are clamped to 0..32, so negative input gives an empty array instead of throwing.
     * The outer index is the column, not the row.
     */
    public static int[][] resolveBilling(int rows, int cols) {
        int boundedRows = Math.max(0, Math.min(32, rows));
        int boundedCols = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[boundedCols][boundedRows];
        for (int x = 0; x < boundedCols; x++) {
            for (int y = 0; y < boundedRows; y++) {
                // This reads as (x*0x57) ^ (y+0x57), so x=1,y=0 gives 0x57^0x57=0 and x=0,y=1
                // gives 0x58.
                matrix[x][y] = x * 0x57 ^ (y + 0x57);
            }
        }
        return matrix;
    }

    /**
     * Applies xorshift rounds with shifts 13, 7 and 17, using an unsigned right shift so the sign
     * bit does not spread. A seed of 0 stays 0, and rounds of zero or less return the seed
     * unchanged.
     */
    public static long compressMembership(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    public static boolean foldTracking(long probe) {
        long x = probe ^ 0x183e1L;
        // Java's % can be negative for a negative x, but only a zero remainder counts, so the sign
        // does not matter. A probe of 0x183e1 gives x=0, which yields true.
        return x % 0x5L == 0x0L;
    }

    /**
     * Adds one point for each of three checkResource calls that returns false and one for a
     * non-empty string resource, and returns true once at least two of the four hold.
     */
    public static boolean filterFeed(Context context) {
        int score = 0;
        if (context == null) {
            return false;
        }
        if (!TimingLogger.checkResource(context, 0x7f0e000e)) {
            score++;
        }
        if (!TimingLogger.checkResource(context, 0x7f01004e)) score++;
        if (!TimingLogger.checkResource(context, R.drawable.tvqq)) score++;
        if (!context.getString(0x7f0f00db).isEmpty()) {
            score++;
        }
        return score >= 2;
    }

    /**
     * Builds an insertion-ordered map from five decoded keys to resource ids. If two keys decode
     * equal, the later put replaces the value but keeps the first position. The map itself is
     * passed to applyResourceEntry, so that call can change what is returned.
     */
    public static Map<String, Integer> deduplicateMedia(Context context) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        values.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), 0x7f0e000c);
        values.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), 0x7f010046);
        values.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), 0x7f070377);
        values.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), 0x7f0f01f9);
        values.put(StringDecoder.decode(new byte[]{  }, new byte[]{  }), 0x7f0b03f5);
        if (context != null
                && values.containsKey(StringDecoder.decode(new byte[]{  }, new byte[]{  }))) {
            String key = StringDecoder.decode(new byte[]{  }, new byte[]{  });
            TimingLogger.applyResourceEntry(values.get(StringDecoder.decode(new byte[]{  }, new byte[]{  })),
                    context, values, key);
        }
        return values;
    }

    /**
     * Trims each non-null item and appends the decoded separator after every item, including the
     * last. A null or empty list gives "".
     */
    public static String applyTask(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            }
        }
        return builder.toString();
    }

    /**
     * Same logic as applyTask: null items are skipped, and a separator follows each trimmed item.
     */
    public static String validateCart(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.decode(new byte[]{  }, new byte[]{  }));
            }
        }
        return builder.toString();
    }

    public static String weaveDelivery(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{  }, new byte[]{  });
        }
        // The resource is read big-endian as int, int, long, int, which is 20 bytes. The output
        // puts checksum before timestamp, unlike the order in the file. A shorter resource raises
        // EOFException, which the catch turns into the fallback, and try-with-resources closes the
        // stream on both paths.
        try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(0x7f0e000c))) {
            int magic = stream.readInt();
            int version = stream.readInt();
            long timestamp = stream.readLong();
            int checksum = stream.readInt();
            return Integer.toHexString(magic)
                    + StringDecoder.decode(new byte[]{  }, new byte[]{  })
                    + version
                    + StringDecoder.decode(new byte[]{  }, new byte[]{  })
                    + checksum
                    + StringDecoder.decode(new byte[]{  }, new byte[]{  })
                    + Long.toHexString(timestamp);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{  }, new byte[]{  });
        }
    }

    /**
     * Two passes: the first finds the mean, the second folds each value into a running total
     * through the helper. The result is sqrt(total / n), dividing by n rather than n-1.
     */
    public static double scanCertificate(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double deviation = 0.0;
        for (double value : values) {
            deviation = TimingLogger.accumulateSquaredDeviation(value, mean, deviation);
        }
        return Math.sqrt(deviation / values.length);
    }

    public static byte[] transformExport(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is unchanged. XOR with 0x7f undoes itself: 0x41
        // becomes 0x3e and back.
        byte[] out = Arrays.copyOf(payload, payload.length);
        for (int index = 0; index < out.length; index++) {
            out[index] = (byte) (out[index] ^ 0x7f);
        }
        return out;
    }

    public static int copyDevice(Context context) {
        if (context == null) {
            return 0;
        }
        String value = context.getString(0x7f0f027a);
        int hash = 0;
        for (int i = 0; i < value.length(); i++) {
            char current = value.charAt(i);
            // Letters and digits are lowercased and folded in like String.hashCode, while other
            // characters are XORed in with no multiply. For "a-", 'a' gives 97, then 97^45 = 76.
            hash = Character.isLetterOrDigit(current)
                    ? hash * 31 + Character.toLowerCase(current)
                    : hash ^ current;
        }
        return hash;
    }

    public static String writeAttachment(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        // Walking backwards and then calling reverse() restores the original order, so each
        // character is simply XORed with 0xd in place. For example, "ab" becomes "lo", and
        // applying it again gives "ab".
        for (int index = input.length() - 1; index >= 0; index--) {
            builder.append((char) (input.charAt(index) ^ 0xd));
        }
        return builder.reverse().toString();
    }

    public static int catalogFulfillment(int value, int iterations) {
        int current = value;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            // The low two bits choose the step each round. For value 4 and one iteration, 4&3=0
            // gives (8)^0xf6 = 0xfe. A second round would see 0xfe&3=2 and rotate left by 3.
            switch (current & 0x3) {
                case 0:
                    current = (current << 1) ^ 0xf6;
                    break;
                case 1:
                    current = (current >>> 1) + i;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current = current ^ (i * 0xf6);
                    break;
            }
        }
        return current;
    }

    /**
     * Same population-style computation as scanCertificate: the mean, then the helper-accumulated
     * total divided by n, then the square root.
     */
    public static double evaluateExport(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double deviation = 0.0;
        for (double value : values) {
            deviation = TimingLogger.accumulateSquaredDeviation(value, mean, deviation);
        }
        return Math.sqrt(deviation / values.length);
    }

    public static int inspectGallery(String input) {
        if (input == null) {
            return 0;
        }
        // The hash starts at 0x59 (89) and multiplies by 31 per character, so "" gives 89 and "a"
        // gives 89*31+97 = 2856. Long input wraps on overflow.
        int value = SEED_VALUES[2];
        for (int i = 0; i < input.length(); i++) {
            value = value * 0x1f + input.charAt(i);
        }
        return value;
    }

    /**
     * The loop has no body: its update step builds a key from seed in a fresh StringBuilder, and
     * putEntryAndAdvance stores it and returns the next index. Whether the loop ends depends on
     * that returned index, and a width of zero or less returns an empty map.
     */
    public static Map<String, Integer> observePermission(String seed, int width) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // each step is handled by the helper, which returns the next index
        for (int index = 0; index < Math.max(0, width); index = TimingLogger.putEntryAndAdvance(index, 12,
                values,
                TimingLogger.buildEntryKey(seed, new StringBuilder(), index), index, 1)) {
        }
        return values;
    }

    public static long rebuildArchive(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(0x7f0709a9);
        // Packs the intrinsic width into the high 32 bits and the height into the low 32. The
        // 0xffffffffL mask stops a negative height from sign-extending over the width. Width 10
        // and height 20 give 42949672980.
        long digest = ((long) drawable.getIntrinsicWidth() << 32)
                ^ (long) (drawable.getIntrinsicHeight() & 0xffffffffL);
        // Stateful drawables return the bitwise complement, so they never match a stateless
        // drawable with the same size.
        return drawable.isStateful() ? ~digest : digest;
    }

    public static int inspectCache(String input) {
        if (input == null) {
            return 0;
        }
        // Same fold as inspectGallery but starting from 31, so "" gives 31 and "a" gives 31*31+97
        // = 1058.
        int value = 0x1f;
        for (int i = 0; i < input.length(); i++) {
            value = value * 0x1f + input.charAt(i);
        }
        return value;
    }
}
