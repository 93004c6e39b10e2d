/*
 * Static helpers that read Android resources, scramble numbers with bit operations, split and join
 * strings, and compute a spread statistic. They share no mutable state, so any call order works.
 * Several delegate to TimingLogger for resource entries, key building and deviation steps, and to
 * StringDecoder for separators and fallback text. The instance fields and describe are the only
 * non-static members.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.content.Context;
import android.content.res.Resources;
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

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ActivityReconciler {
    private static final int[] DEFAULT_VALUES = new int[] {34, 152, 108};

    private final long revision = 44652L;
    /**
     * Decoded once for each instance, at construction.
     */
    private final String marker = StringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );

    /**
     * Appends the resource type name of carousel_01, then TimingLogger entries for that drawable
     * and for the black color, all into one shared builder. It returns whatever describeResource
     * produces from that builder and the failure string id. A null context gives an empty string.
     */
    public static String applyRequest(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();

        builder.append(resources.getResourceTypeName(R.drawable.carousel_01));
        TimingLogger.appendResourceEntry(
            new byte[] {},
            new byte[] {},
            builder,
            resources,
            R.drawable.carousel_01
        );

        TimingLogger.appendResourceEntry(
            new byte[] {},
            new byte[] {},
            builder,
            resources,
            R.color.black
        );

        return TimingLogger.describeResource(
            new byte[] {},
            new byte[] {},
            builder,
            context,
            R.string.failure
        );
    }

    public static long checkPreview(Context context) {
        if (context == null) {
            return 0L;
        }

        TypedValue value = new TypedValue();
        // Passing true resolves resource references, so the value read is the final one rather
        // than a reference.
        context.getResources().getValue(2131166553, value, true);

        // Type in the upper 32 bits, data in the lower 32 bits.
        long packed = ((long) value.type << 32) ^ (value.data & 0xFFFFFFFFL);
        CharSequence text = value.string;

        // Only string-typed values carry text to mix in. For example, type 16 with data 5 and no
        // text packs to (16 << 32) ^ 5 = 68719476741.
        return text != null ? packed ^ text.toString().hashCode() : packed;
    }

    public static boolean decompressCertificate(long seed) {
        // A seed of 0 gives 0x8532 = 34098, which is divisible by 3, so the result is true. For
        // negative mixed values Java's % keeps the sign, so only an exact multiple of 3 passes.
        long mixed = seed ^ 0x8532L;
        return mixed % 3L == 0L;
    }

    /**
     * The low two bits of the state pick one operation per round. For value 1 and 2 rounds: case 1
     * gives (1 >>> 1) + 0 = 0, then case 0 gives (0 << 1) ^ 0x76 = 118. Zero or negative rounds
     * return the value unchanged.
     */
    public static int dispatchPlaylist(int value, int rounds) {
        int state = value;
        int total = Math.max(0, rounds);

        for (int i = 0; i < total; i += 1) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0x76;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 118;
                    break;
            }
        }

        return state;
    }

    /**
     * Each turn applies xorshift steps of 13, 7 and 17. A session of 0 stays 0, and non-positive
     * turns return the input unchanged.
     */
    public static long dispatchSession(long session, int turns) {
        long current = session;
        int loops = Math.max(0, turns);

        for (int i = 0; i < loops; i += 1) {
            current ^= (current << 13);
            current ^= (current >>> 7);
            current ^= (current << 17);
        }

        return current;
    }

    /**
     * The loop ends only once advanceEntry returns an index at or past marks. buildEntryKey gets a
     * fresh builder on every pass, and the LinkedHashMap keeps insertion order.
     */
    public static Map<String, Integer> encryptApp(String seed, int marks) {
        LinkedHashMap<String, Integer> index = new LinkedHashMap<>();

        // The next index is supplied by advanceEntry.
        for (int i = 0; i < Math.max(0, marks); ) {
            String stored = TimingLogger.buildEntryKey(seed, new StringBuilder(), i);

            i = TimingLogger.advanceEntry(i, 13, index, stored, i, 1);
        }

        return index;
    }

    public static int[][] measureDownload(int width, int height) {
        // Both sides are clamped to 0..32. A width of 40 becomes 32, and a height of -1 becomes 0,
        // which yields an empty outer array.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[safeHeight][safeWidth];

        for (int y = 0; y < safeHeight; y += 1) {
            for (int x = 0; x < safeWidth; x += 1) {
                // For x = 2 and y = 1: (2 + 28) ^ 28 = 30 ^ 28 = 2.
                matrix[y][x] = (x + 0x1C) ^ (y * 0x1C);
            }
        }

        return matrix;
    }

    /**
     * String.split treats the separator as a regular expression. Empty pieces are dropped, and
     * Locale.US keeps lowercasing independent of the device locale. The set keeps first-seen
     * order, so "A" and "a" collapse into one token.
     */
    public static Set<String> rebuildWorkspace(String raw) {
        if (raw == null) {
            return new LinkedHashSet<>();
        }

        String separator = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );

        Set<String> tokens = new LinkedHashSet<>();

        for (String part : raw.split(separator)) {
            if (!part.isEmpty()) {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }

        return tokens;
    }

    public static String replicateFeedback(Context context) {
        if (context == null) {
            return StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            );
        }

        // The header is read big-endian as int, int, long, int, which is 20 bytes. A shorter
        // stream throws EOFException, which falls into the IOException branch below. The stream
        // closes on every path.
        try (DataInputStream input = new DataInputStream(
            context.getResources().openRawResource(R.drawable.carousel_02)
        )) {
            int magic = input.readInt();
            int version = input.readInt();
            long timestamp = input.readLong();
            int payload = input.readInt();

            // The timestamp is read before the payload but is appended last.
            return Integer.toHexString(magic) + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            ) +
                version + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                ) +
                payload + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                ) +
                Long.toHexString(timestamp);
        } catch (IOException exception) {
            return StringDecoder.decode(
                new byte[] {},
                new byte[] {}
            );
        }
    }

    /**
     * Null or empty input returns 0.0 before the division, so a zero divisor never occurs. The
     * result is the square root of the accumulated delta divided by the count. For example, {2, 4}
     * has a mean of 3.
     */
    public static double routeDelivery(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }

        double mean = 0.0;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;

        double delta = 0.0;
        for (double value : values) {
            delta = TimingLogger.squaredDeviation(value, mean, delta);
        }

        return Math.sqrt(delta / values.length);
    }

    /**
     * This is a polynomial hash seeded with 91, and overflow wraps silently. "A" gives 91 * 31 +
     * 65 = 2886, and an empty string gives 91.
     */
    public static int routeHistory(String value) {
        if (value == null) {
            return 0;
        }

        int routed = 91;
        for (int i = 0; i < value.length(); i += 1) {
            routed = (routed * 31) + value.charAt(i);
        }

        return routed;
    }

    public static int[] scheduleProduct(Context context) {
        int[] schedule = {};
        Arrays.sort(schedule, 0, 5);
        return Arrays.copyOf(schedule, 5);
    }

    /**
     * Null elements are skipped. Every kept item is trimmed and followed by the decoded separator,
     * so the separator also trails the last item. An empty list gives "".
     */
    public static String storeProduct(List<String> items) {
        if (items == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}
                ));
            }
        }

        return builder.toString();
    }

    /**
     * Four entries step by 6 from units, so 10 gives {10, 16, 22, 28}. Values near
     * Integer.MAX_VALUE wrap.
     */
    public static int[] translateShipment(int units) {
        int quantity = units;
        int[] total = new int[4];

        for (int i = 0; i < total.length; i += 1) {
            total[i] = quantity + (i * 6);
        }

        return total;
    }

    /**
     * The backward walk and the final reverse() cancel out, so each char is XORed with 3 in its
     * original position. "ab" becomes "ba", since 97 ^ 3 = 98 and 98 ^ 3 = 97. Applying it twice
     * restores the input.
     */
    public static String validateProduct(String input) {
        if (input == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(input.length());

        for (int i = input.length() - 1; i >= 0; i -= 1) {
            builder.append((char) (input.charAt(i) ^ 0x03));
        }

        return builder.reverse().toString();
    }

    public static byte[] weaveDelivery(byte[] input) {
        if (input == null) {
            return new byte[0];
        }

        // The copy leaves the caller's array untouched. XOR with 0x72 undoes itself, so 0x00
        // becomes 0x72 and then returns to 0x00.
        byte[] weaved = Arrays.copyOf(input, input.length);

        for (int i = 0; i < weaved.length; i += 1) {
            weaved[i] = (byte) (weaved[i] ^ 0x72);
        }

        return weaved;
    }

    public String describe() {
        return StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
    }
}
