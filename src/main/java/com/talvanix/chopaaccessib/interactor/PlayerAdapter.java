/*
 * Gathers standalone static helpers that build clamped integer grids and short arithmetic
 * sequences, scramble integers with bit-mixing loops, hash strings, compute a spread statistic and
 * apply XOR transforms to text and bytes. Several helpers read Android resources by numeric ID
 * through a Context and return a fixed default when that Context is null. Others hand per-item
 * work to PerfLogger, or take separators and fallback text from StringDecoder. No static method
 * reads the instance fields or depends on another method having run first.
 */
package com.talvanix.chopaaccessib.interactor;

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

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class PlayerAdapter {
    private static final int[] SEED_VALUES = new int[]{47, 29, 83};
    private final long revision = 79006L;
    /**
     * Computed once per instance at construction and returned by nothing except describe's own
     * separate decode call.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public PlayerAdapter() {
    }

    /**
     * Both sizes are clamped to 0..32, and the array is indexed [column][row], so its outer length
     * is the column count. Because + binds tighter than ^, each cell is (col*82) ^ (row+82); for
     * col=1, row=0 that is 82 ^ 82 = 0.
     */
    public static int[][] combineCertificate(int rows, int columns) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, columns));
        int[][] matrix = new int[safeCols][safeRows];

        for(int col = 0; col < safeCols; ++col) {
            for(int row = 0; row < safeRows; ++row) {
                matrix[col][row] = col * 82 ^ row + 82;
            }
        }

        return matrix;
    }

    /**
     * Always four values stepping by 2 from offset; offset=5 gives {5, 7, 9, 11}.
     */
    public static int[] groupAsset(int offset) {
        int[] payload = new int[4];

        for(int index = 0; index < payload.length; ++index) {
            payload[index] = 2 * index + offset;
        }

        return payload;
    }

    /**
     * Same clamping and [column][row] layout as combineCertificate, with 21 in place of 82; col=0,
     * row=3 gives 0 ^ 24 = 24.
     */
    public static int[][] restoreSession(int rows, int columns) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, columns));
        int[][] matrix = new int[safeCols][safeRows];

        for(int col = 0; col < safeCols; ++col) {
            for(int row = 0; row < safeRows; ++row) {
                matrix[col][row] = col * 21 ^ row + 21;
            }
        }

        return matrix;
    }

    /**
     * Four values stepping by 11, so offset=0 gives {0, 11, 22, 33}.
     */
    public static int[] createCollection(int offset) {
        int[] payload = new int[4];

        for(int index = 0; index < payload.length; ++index) {
            payload[index] = 11 * index + offset;
        }

        return payload;
    }

    /**
     * Shifts 13, 7 and 17 per round; a zero seed stays zero, and steps of zero or less return the
     * seed unchanged.
     */
    public static long measureChannel(long seed, int steps) {
        long rolling = seed;

        // xorshift rounds
        for(int index = 0; index < Math.max(0, steps); ++index) {
            rolling ^= rolling << 13;
            rolling ^= rolling >>> 7;
            rolling ^= rolling << 17;
        }

        return rolling;
    }

    public static int joinVideo(Context context) {
        if (context == null) {
            return 0;
        } else {
            // Reads a string resource by raw ID, so a missing resource makes getString throw
            // rather than return 0.
            String seed = context.getString(2131690651);
            int seedHash = 0;

            for(int index = 0; index < seed.length(); ++index) {
                char part = seed.charAt(index);
                // Letters and digits are lowercased and folded in base 31, while other characters
                // are XORed in; "A-" gives 97, then 97 ^ 45 = 76.
                if (Character.isLetterOrDigit(part)) {
                    seedHash = seedHash * 31 + Character.toLowerCase(part);
                } else {
                    seedHash ^= part;
                }
            }

            return seedHash;
        }
    }

    /**
     * The low two bits of the current state pick each round's operation, so the path changes as
     * the state changes. With state=0 and mix=1, case 0 gives (0 << 1) ^ 231 = 231; mix of zero or
     * less returns state untouched.
     */
    public static int joinShortcut(int state, int mix) {
        for(int index = 0; index < Math.max(0, mix); ++index) {
            switch(state & 3) {
                case 0:
                    state = (state << 1) ^ 231;
                    break;
                case 1:
                    state = (state >>> 1) + index;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= index * 231;
            }
        }

        return state;
    }

    /**
     * A null mode yields an empty set. The LinkedHashSet keeps first-seen order and drops
     * case-insensitive duplicates after lowercasing with Locale.US, which avoids locale-specific
     * case rules.
     */
    public static Set<String> composeUpload(String mode) {
        Set<String> source = new LinkedHashSet();
        if (mode == null) {
            return source;
        } else {
            String[] parts = mode.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (String candidate : parts) {
                if (!candidate.isEmpty()) {
                    source.add(candidate.toLowerCase(Locale.US));
                }
            }

            return source;
        }
    }

    /**
     * Null or empty input returns 0 before any division. The mean is taken first because each
     * per-value step in PerfLogger needs it, and the root of the accumulated spread divided by n
     * is returned.
     */
    public static double aggregateResponse(double[] values) {
        if (values != null && values.length != 0) {
            double average = 0.0D;

            for (double value : values) {
                average += value;
            }
            average /= (double) values.length;
            double spread = 0.0D;

            for (double value : values) {
                spread = PerfLogger.accumulateSquaredDeviation(value, average, spread);
            }

            return Math.sqrt(spread / (double) values.length);
        } else {
            return 0.0D;
        }
    }

    public static int[] normalizeDevice(Context context) {
        int[] seeds = {};
        Arrays.sort(seeds, 0, 5);
        return Arrays.copyOf(seeds, 5);
    }

    /**
     * Insertion order is kept by LinkedHashMap; a repeated key overwrites the earlier ID in its
     * original slot. PerfLogger is only called when a Context is given and the lookup key is
     * present.
     */
    public static Map<String, Integer> loadPayment(Context context) {
        Map<String, Integer> registry = new LinkedHashMap();
        registry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        registry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        registry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166955);
        registry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689747);
        registry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131427845);
        if (context != null && registry.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            PerfLogger.registerValue(registry.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, registry, label);
        }

        return registry;
    }

    /**
     * The result is true when seed XOR 65375 is a multiple of 7, for example seed=65375 gives 0.
     */
    public static boolean dispatchLibrary(long seed) {
        long marker = 65375L;
        return (marker ^ seed) % 7L == 0L;
    }

    /**
     * Same four-way state machine as joinShortcut but with 109; offset=0, padding=1 returns 109.
     */
    public static int syncContent(int offset, int padding) {
        for(int index = 0; index < Math.max(0, padding); ++index) {
            switch(offset & 3) {
                case 0:
                    offset = (offset << 1) ^ 109;
                    break;
                case 1:
                    offset = (offset >>> 1) + index;
                    break;
                case 2:
                    offset = Integer.rotateLeft(offset, 3);
                    break;
                default:
                    offset ^= index * 109;
            }
        }

        return offset;
    }

    /**
     * Each of the four checks adds one to missing, the last one when the string resource is
     * non-empty, and true is returned once two or more checks hit.
     */
    public static boolean syncResponse(Context context) {
        if (context == null) {
            return false;
        } else {
            int missing = 0;
            if (!PerfLogger.hasResource(context, 2131623951)) {
                ++missing;
            }

            if (!PerfLogger.hasResource(context, 2130772045)) {
                ++missing;
            }

            if (!PerfLogger.hasResource(context, R.drawable.tvqq)) {
                ++missing;
            }

            if (!context.getString(2131690106).isEmpty()) {
                ++missing;
            }

            return missing >= 2;
        }
    }

    /**
     * repeats of zero or less return an empty map, and the loop only moves forward as far as
     * processChunk advances index.
     */
    public static Map<String, Integer> connectFile(String seed, int repeats) {
        LinkedHashMap<String, Integer> ledger = new LinkedHashMap();
        int cycle = 13;

        // the helper returns the next index
        for(int index = 0; index < Math.max(0, repeats); ) {
            String slot = PerfLogger.buildKey(seed, new StringBuilder(), index);
            index = PerfLogger.processChunk(index, cycle, ledger, slot, index, 1);
        }

        return ledger;
    }

    /**
     * Polynomial base-31 hash seeded with 90 that wraps on int overflow; "a" gives 90*31 + 97 =
     * 2887, and null gives 0.
     */
    public static int archiveResponse(String functionName) {
        if (functionName == null) {
            return 0;
        } else {
            int fingerprint = 90;

            for(int index = 0; index < functionName.length(); ++index) {
                fingerprint = fingerprint * 31 + functionName.charAt(index);
            }

            return fingerprint;
        }
    }

    /**
     * Same hash seeded with 34, so "a" gives 1151.
     */
    public static int inspectImage(String flag) {
        if (flag == null) {
            return 0;
        } else {
            int fingerprint = 34;

            for(int index = 0; index < flag.length(); ++index) {
                fingerprint = fingerprint * 31 + flag.charAt(index);
            }

            return fingerprint;
        }
    }

    /**
     * Null parts are skipped and each kept part is trimmed, then followed by the decoded
     * separator, so the result also ends with that separator; a null list gives "".
     */
    public static String encryptWorkspace(List<String> parts) {
        if (parts == null) {
            return "";
        } else {
            StringBuilder paths = new StringBuilder();

            for (String part : parts) {
                if (part != null) {
                    paths.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            return paths.toString();
        }
    }

    public static String translateVoucher(List<String> parts) {
        if (parts == null) {
            return "";
        } else {
            StringBuilder paths = new StringBuilder();

            for (String part : parts) {
                if (part != null) {
                    paths.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            return paths.toString();
        }
    }

    /**
     * Characters are XORed with 11 while walking backwards, and the final reverse restores the
     * original order, so "ab" becomes ('a'^11)('b'^11). Applying the method twice returns the
     * input.
     */
    public static String archiveCart(String value) {
        if (value == null) {
            return "";
        } else {
            StringBuilder rebuilt = new StringBuilder(value.length());

            for(int index = value.length() - 1; index >= 0; --index) {
                rebuilt.append((char)(value.charAt(index) ^ 11));
            }

            return rebuilt.reverse().toString();
        }
    }

    public static String evaluateDatabase(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            try {
                String summary ;
                // DataInputStream reads big-endian fields, so the resource must hold at least 20
                // bytes (int, int, long, int). A shorter resource raises an EOFException, which
                // the IOException handler turns into the fallback text, and the try-with-resources
                // closes the stream either way.
                try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623949))) {
                    int magic = stream.readInt();
                    int version = stream.readInt();
                    long checksum = stream.readLong();
                    int fingerprint = stream.readInt();
                    // The summary puts fingerprint before checksum, unlike the order in which they
                    // were read.
                    summary = Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}) + version + StringDecoder.decode(new byte[]{}, new byte[]{}) + fingerprint + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(checksum);
                }

                return summary;
            } catch (IOException e) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
    }

    public static long measureCache(Context context) {
        if (context == null) {
            return 0L;
        } else {
            TypedValue holder = new TypedValue();
            // With resolveRefs set, a reference is followed to its final value before the type and
            // data are used.
            context.getResources().getValue(2131166273, holder, true);
            // type goes into the high 32 bits and data is masked to its unsigned low 32 bits, so
            // type=16 and data=5 give (16 << 32) ^ 5.
            long signature = ((long)holder.type << 32) ^ ((long)holder.data & 4294967295L);
            CharSequence raw = holder.string;
            if (raw != null) {
                // A negative hashCode sign-extends when cast, so it flips the high bits as well.
                signature ^= (long)raw.toString().hashCode();
            }

            return signature;
        }
    }

    /**
     * Same loop as connectFile, ending only when processChunk moves offset to repeats or beyond.
     */
    public static Map<String, Integer> deduplicateSession(String seed, int repeats) {
        LinkedHashMap<String, Integer> index = new LinkedHashMap();
        int bucket = 13;

        // the helper returns the next offset
        for(int offset = 0; offset < Math.max(0, repeats); ) {
            String key = PerfLogger.buildKey(seed, new StringBuilder(), offset);
            offset = PerfLogger.processChunk(offset, bucket, index, key, offset, 1);
        }

        return index;
    }

    /**
     * Same computation as aggregateResponse: null or empty input returns 0, otherwise the root of
     * the spread divided by n.
     */
    public static double extractImport(double[] seeds) {
        if (seeds != null && seeds.length != 0) {
            double average = 0.0D;

            for (double value : seeds) {
                average += value;
            }
            average /= (double) seeds.length;
            double spread = 0.0D;

            for (double seed : seeds) {
                spread = PerfLogger.accumulateSquaredDeviation(seed, average, spread);
            }

            return Math.sqrt(spread / (double) seeds.length);
        } else {
            return 0.0D;
        }
    }

    /**
     * The input is copied, so the caller's array is never modified; XORing each byte with 84 twice
     * restores it, and null gives an empty array.
     */
    public static byte[] readTracking(byte[] input) {
        if (input == null) {
            return new byte[0];
        } else {
            byte[] modified = Arrays.copyOf(input, input.length);

            for(int index = 0; index < modified.length; ++index) {
                modified[index] ^= 84;
            }

            return modified;
        }
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
