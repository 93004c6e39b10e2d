/*
 * Stateless static helpers that each turn a small input into a derived value: XOR-masked byte and
 * string copies, xorshift and branching integer mixers, seeded string hashes, small arithmetic
 * arrays and grids, and fingerprints built from Android resources and a raw resource stream. No
 * method calls another in this class and none writes shared state, so they can be called in any
 * order; the two instance fields are set at construction and not read by any method here. String
 * building, map filling and per-element accumulation are handed to StringDecoder and TimingLogger.
 */
package com.talvanix.chopaaccessib.background.location;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class GalleryStore {
    private static final int[] DEFAULT_VALUES = new int[]{33, 38, 31};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 58791L;

    public GalleryStore() {
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * XORs each byte of a copy with 34, so the caller's array is left untouched; null gives an
     * empty array. Applying it twice restores the input, e.g. 0x41 ^ 34 = 0x63 and 0x63 ^ 34 =
     * 0x41.
     */
    public static byte[] appendShare(byte[] source) {
        if (source == null) {
            return new byte[0];
        } else {
            byte[] result = Arrays.copyOf(source, source.length);

            for(int i = 0; i < result.length; ++i) {
                result[i] = (byte)(result[i] ^ 34);
            }

            return result;
        }
    }

    // Runs the given number of xorshift steps on the seed.
    public static long enqueueImage(long seed, int rounds) {
        long state = seed;

        // Negative rounds are clamped to zero, which returns the seed unchanged; a zero seed also
        // stays zero, because every shift-and-XOR of zero is zero.
        for(int i = 0; i < Math.max(0, rounds); ++i) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }

        return state;
    }

    public static boolean replicateReward(long seed) {
        // True when seed ^ 5596 is a multiple of 4, e.g. seed 0 gives 5596 = 4 * 1399. Java's %
        // keeps the dividend's sign, but a negative multiple of 4 still leaves 0, so negative
        // seeds work too.
        return (seed ^ 5596L) % 4L == 0L;
    }

    /**
     * Four values stepping by 3 from offset, e.g. offset 5 gives {5, 8, 11, 14}; large offsets
     * wrap on int overflow.
     */
    public static int[] loadMedia(int offset) {
        int[] values = new int[4];

        for(int i = 0; i < values.length; ++i) {
            values[i] = i * 3 + offset;
        }

        return values;
    }

    /**
     * Sorting an empty array does nothing and copyOf pads with zeros, so this always returns five
     * zeros; the context is not used.
     */
    public static int[] compareCart(Context context) {
        int[] values = {};
        Arrays.sort(values);
        return Arrays.copyOf(values, 5);
    }

    public static String scheduleFile(String input) {
        if (input == null) {
            return "";
        } else {
            StringBuilder buffer = new StringBuilder(input.length());

            // Walks backwards XORing each char with 27, then reverse() restores input order, so
            // the result equals XORing each char in place, e.g. "a" (97) becomes "z" (97 ^ 27 =
            // 122).
            for(int i = input.length() - 1; i >= 0; --i) {
                char value = (char)(input.charAt(i) ^ 27);
                buffer.append(value);
            }

            return buffer.reverse().toString();
        }
    }

    // Hashes the contents of a raw resource and mixes the result with fixed constants.
    public static int encodeLocation(Context context) {
        // A null context skips both the stream and the rotations and returns the seed 343 as is.
        if (context == null) {
            return 343;
        } else {
            int payload = 343;
            Resources application = context.getResources();

            try {
                // A missing id throws the unchecked Resources.NotFoundException, which is not
                // caught below and reaches the caller.
                InputStream asset = application.openRawResource(2131623950);

                // Works like try-with-resources: at end of stream control breaks out and the
                // stream is closed once below; on any failure it is closed here, a close failure
                // is attached as suppressed, and the original is rethrown.
                reading: {
                    try {
                        byte[] array = new byte[256];

                        while(true) {
                            int packed = asset.read(array);
                            if (packed == -1) {
                                break reading;
                            }

                            for(int i = 0; i < packed; ++i) {
                                int value = array[i] & 255;
                                // Bytes are masked to 0..255 and folded in as (payload * 33) ^
                                // value, e.g. from 343 a byte of 1 gives 11319 ^ 1 = 11318.
                                payload = payload * 33 ^ value;
                            }
                        }
                    } catch (Throwable failure) {
                        if (asset != null) {
                            try {
                                asset.close();
                            } catch (Throwable archive) {
                                failure.addSuppressed(archive);
                            }
                        }

                        throw failure;
                    }
                }

                asset.close();
            } catch (IOException message) {
                // An IOException from reading or closing is absorbed; the partial hash is XORed
                // with the resource id, so the result still depends on how far reading got.
                payload ^= 2131623950;
            }

            // Three rounds of left rotation (3, 5, then 7 bits) each followed by an XOR with a
            // fixed constant.
            int flags = Integer.rotateLeft(payload, 3);
            int version = 0x7f010047;
            flags ^= version;
            flags = Integer.rotateLeft(flags, 5);
            version = 0x7f0709b6;
            flags ^= version;
            flags = Integer.rotateLeft(flags, 7);
            version = 0x7f0f042a;
            return flags ^ version;
        }
    }

    /**
     * Computes the mean, feeds each element, the mean and the running total to
     * TimingLogger.accumulateSquare, and returns the square root of the final total over the
     * element count; null or empty input returns 0.
     */
    public static double compressDatabase(double[] payload) {
        if (payload != null && payload.length != 0) {
            double sum = 0.0D;

            for(int i = 0; i < payload.length; ++i) {
                sum += payload[i];
            }

            double average = sum / (double)payload.length;
            double diff = 0.0D;

            for(int i = 0; i < payload.length; ++i) {
                diff = TimingLogger.accumulateSquare(payload[i], average, diff);
            }

            return Math.sqrt(diff / (double)payload.length);
        } else {
            return 0.0D;
        }
    }

    /**
     * The separator goes to split as a regular expression. Empty segments are dropped, Locale.US
     * keeps lowercasing independent of device locale, and the LinkedHashSet keeps first-seen order
     * while merging duplicates such as "A" and "a"; null gives an empty set.
     */
    public static Set<String> decompressWeb(String query) {
        LinkedHashSet accumulator = new LinkedHashSet();
        if (query == null) {
            return accumulator;
        } else {
            String[] segments = query.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int i = 0;

            for(int length = segments.length; i < length; ++i) {
                String item = segments[i];
                if (!item.isEmpty()) {
                    accumulator.add(item.toLowerCase(Locale.US));
                }
            }

            return accumulator;
        }
    }

    /**
     * Starts from the type name of one resource and lets TimingLogger append entries and build the
     * final string; an unknown id throws Resources.NotFoundException.
     */
    public static String encodeWeb(Context context) {
        if (context == null) {
            return "";
        } else {
            Resources application = context.getResources();
            StringBuilder builder = new StringBuilder();
            builder.append(application.getResourceTypeName(2131623954));
            TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, application, 2131623954);
            TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, application, 2131166504);
            return TimingLogger.finishResource(new byte[]{}, new byte[]{}, builder, context, 2131690936);
        }
    }

    public static Map<String, Integer> joinHistory(String prefix, int limit) {
        LinkedHashMap bucket = new LinkedHashMap();
        int i = 0;

        // A negative limit gives an empty map; the index moves only by what TimingLogger.stepIndex
        // returns, so the loop count depends on it.
        for(int size = Math.max(0, limit); i < size; ) {
            StringBuilder builder = new StringBuilder();
            String idea = TimingLogger.buildKey(prefix, builder, i);
            i = TimingLogger.stepIndex(i, 19, bucket, idea, i, 1);
        }

        return bucket;
    }

    public static int[][] encodeInvoice(int width, int height) {
        // Both sides are clamped to 0..32, so the grid is at most 32 by 32 and negative sizes give
        // an empty one.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] grid = new int[h][w];

        for(int y = 0; y < h; ++y) {
            for(int x = 0; x < w; ++x) {
                // Parsed as (x + 46) ^ (y * 46), e.g. x = 0, y = 1 gives 46 ^ 46 = 0.
                int value = x + 46 ^ y * 46;
                grid[y][x] = value;
            }
        }

        return grid;
    }

    /**
     * Skips null elements, trims the rest and puts a StringDecoder separator after each one, the
     * last included; null list gives "".
     */
    public static String applyTelemetry(List<String> segments) {
        if (segments == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            Iterator issues = segments.iterator();

            while(true) {
                String item;
                do {
                    if (!issues.hasNext()) {
                        return builder.toString();
                    }

                    item = (String)issues.next();
                } while(item == null);

                String trimmed = item.trim();
                builder.append(trimmed).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same multiply-by-31 scheme as String.hashCode but seeded with 75, wrapping on overflow: "a"
     * gives 75 * 31 + 97 = 2422, empty gives 75, null gives 0.
     */
    public static int selectAddress(String token) {
        if (token == null) {
            return 0;
        } else {
            int hash = 75;

            for(int i = 0; i < token.length(); ++i) {
                char value = token.charAt(i);
                hash = hash * 31 + value;
            }

            return hash;
        }
    }

    public static int resolveEditor(int seed, int steps) {
        int state = seed;

        for(int i = 0; i < Math.max(0, steps); ++i) {
            // The low two bits of the state pick each round's step, e.g. seed 0 takes case 0 and
            // becomes (0 << 1) ^ 74 = 74; case 1 uses an unsigned shift, so it clears the sign
            // bit.
            switch (state & 3) {
                case 0:
                    state = state << 1 ^ 74;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 74;
            }
        }

        return state;
    }

    /**
     * Same hash as selectAddress with seed 18: "a" gives 18 * 31 + 97 = 655.
     */
    public static int validateProfile(String account) {
        if (account == null) {
            return 0;
        } else {
            int guard = 18;

            for(int i = 0; i < account.length(); ++i) {
                char value = account.charAt(i);
                guard = guard * 31 + value;
            }

            return guard;
        }
    }

    /**
     * Four values stepping by 2, e.g. identity 1 gives {1, 3, 5, 7}.
     */
    public static int[] saveIdentity(int identity) {
        int[] values = new int[4];

        for(int i = 0; i < values.length; ++i) {
            values[i] = i * 2 + identity;
        }

        return values;
    }

    public static int inspectGallery(Context context) {
        int data = -508161364;
        // Each step runs only with a context; without one the result is just the seed rotated left
        // by 3. Parsed as (length + 1426866900) ^ hashCode, and an unknown string id throws
        // Resources.NotFoundException.
        if (context != null) {
            String key = context.getString(2131690307);
            data = key.length() + 1426866900 ^ key.hashCode();
        }

        if (context != null) {
            String extra = context.getResources().getResourceEntryName(2131166955);
            data = Integer.rotateLeft(data, 5) ^ extra.length();
        }

        return Integer.rotateLeft(data, 3);
    }

    /**
     * Same trim, skip-null and separator rules as applyTelemetry.
     */
    public static String partitionIdentity(List<String> entries) {
        if (entries == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            Iterator comment = entries.iterator();

            while(true) {
                String entry;
                do {
                    if (!comment.hasNext()) {
                        return builder.toString();
                    }

                    entry = (String)comment.next();
                } while(entry == null);

                String trimmed = entry.trim();
                builder.append(trimmed).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static Bundle observeDocument(Context context) {
        Bundle bundle = new Bundle();
        // Four resource ids are stored under StringDecoder keys before the hash step, so
        // TimingLogger.hashBundle sees them; the fifth entry is the constant alone without a
        // context, otherwise the constant XORed with that hash.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166014);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690448);
        int vendor = -736757589;
        if (context != null) {
            String service = context.getString(2131690448);
            vendor = -736757589 ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, bundle, service);
        }

        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), vendor);
        return bundle;
    }
}
