/*
 * Collects independent helpers that turn their arguments, or app resources reached through a
 * Context, into numbers, strings, byte arrays and maps. The pure transforms cover XOR masking, an
 * order-preserving character mask, xorshift and state-machine bit mixing, a spread measure over
 * samples and a clamped grid. The resource-backed helpers read a string, a raw binary header or a
 * typed value by numeric id and fold it into a number or text; most return a fixed default when
 * the Context is null. The static methods share no state, and the two instance fields are set once
 * in the constructor.
 */
package com.talvanix.chopaaccessib.address.background;

import android.content.Context;
import android.util.TypedValue;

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

public final class HistoryEncryptor
{
    private static final int[] WEIGHTS = { 0x50, 0x3D, 0xBC };
    private final String marker;
    private final long revision;

    public HistoryEncryptor()
    {
        marker = StringDecoder.decode(new byte[]{}, new byte[]{});
        revision = 44519L;
    }

    /**
     * Returns four evenly spaced values starting at base; for base 5 that is 5, 7, 9, 11, and the
     * values wrap silently near Integer.MAX_VALUE.
     */
    public static int[] appendBilling(int base)
    {
        final int[] values = new int[4];
        for (int i = 0; i < 4; i++)
        {
            values[i] = i * 2 + base;
        }
        return values;
    }

    /**
     * Splits on the decoded pattern, drops empty pieces and lowercases with Locale.US so results
     * don't change with device locale; the LinkedHashSet drops duplicates but keeps first-seen
     * order.
     */
    public static Set<String> archiveCertificate(String rawTags)
    {
        Set<String> tags = new LinkedHashSet<>();
        if (rawTags == null) return tags;
        for (String part : rawTags.split(StringDecoder.decode(new byte[]{}, new byte[]{})))
        {
            if (!part.isEmpty()) tags.add(part.toLowerCase(Locale.US));
        }
        return tags;
    }

    /**
     * Letters and digits are lowercased and folded in base 31, while any other character is XORed
     * into the accumulator without a shift; "Ab" gives 97*31+98 = 3105.
     */
    public static int storeAddress(Context ctx)
    {
        if (ctx == null) return 0;
        String sig = ctx.getString(2131689859);
        int acc = 0;
        for (int i = 0; i < sig.length(); i++)
        {
            char c = sig.charAt(i);
            if (Character.isLetterOrDigit(c))
            {
                acc = acc * 31 + Character.toLowerCase(c);
            } else
            {
                acc ^= c;
            }
        }
        return acc;
    }

    public static String syncUpload(Context ctx)
    {
        if (ctx == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // DataInputStream reads big-endian, and a resource shorter than 20 bytes throws
        // EOFException, an IOException, so the fallback string is returned; try-with-resources
        // closes the stream on both paths.
        try (DataInputStream dis = new DataInputStream(ctx.getResources().openRawResource(2131623948)))
        {
            int magic = dis.readInt();      // 4 bytes offset 0
            int version = dis.readInt();    // 4 bytes offset 4
            long ts = dis.readLong();       // 8 bytes offset 8
            int extra = dis.readInt();      // 4 bytes offset 16
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}) + version
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(ts);
        } catch (IOException e)
        {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Averages the sample, passes each value with the mean through
     * TimingLogger.addSquaredDeviation into an accumulator, then returns the square root of that
     * accumulator divided by the length; null or empty input returns 0 before any division by
     * zero.
     */
    public static double checkWorkspace(final double[] sample)
    {
        if (sample == null || sample.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : sample) sum += v;
        final double mean = sum / sample.length;
        double var = 0.0;
        for (double v : sample)
        {
            var = TimingLogger.addSquaredDeviation(v, mean, var);
        }
        return Math.sqrt(var / sample.length);
    }

    public static long estimateWorkspace(Context ctx)
    {
        if (ctx == null) return 0L;
        TypedValue tv = new TypedValue();
        ctx.getResources().getValue(2131166071, tv, true);
        // The type goes into the upper 32 bits and the data into the lower 32; masking data with
        // 0xffffffffL stops a negative value from sign-extending over the type bits, though the
        // XORed string hashCode is sign-extended and can flip them.
        long x = ((long) tv.type << 32) ^ (tv.data & 0xffffffffL);
        CharSequence str = tv.string;
        if (str != null) x ^= str.toString().hashCode();
        return x;
    }

    /**
     * Reverses while XORing each char with 0x14, then reverses back, so output keeps input order:
     * "A" (0x41) becomes "U" (0x55), and applying it twice restores the text.
     */
    public static String measureBookmark(String message)
    {
        if (message == null) return "";
        final StringBuilder sb = new StringBuilder(message.length());
        for (int i = message.length() - 1; i >= 0; i--)
        {
            sb.append((char) (message.charAt(i) ^ 0x14));
        }
        return sb.reverse().toString();
    }

    public static byte[] parseAuth(byte[] blob)
    {
        if (blob == null) return new byte[0];
        // Masks a copy so the caller's array is untouched; XOR with 0x14 is its own inverse.
        final byte[] out = Arrays.copyOf(blob, blob.length);
        for (int i = 0; i < out.length; i++)
        {
            out[i] = (byte) (out[i] ^ 0x14);
        }
        return out;
    }

    public String describe()
    {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String enqueueCart(List<String> fields)
    {
        if (fields == null) return "";
        final StringBuilder sb = new StringBuilder();
        for (String f : fields)
        {
            if (f == null) continue;
            // Every non-null field is trimmed and followed by the decoded separator, including the
            // last one.
            sb.append(f.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static int[][] indexEditor(int width, int height)
    {
        // Both sizes are clamped to 0..32, so negative sizes give an empty array; each cell is (x
        // + 82) XOR (y * 82), and at x=1, y=1 that is 83 ^ 82 = 1.
        final int w = Math.max(0, Math.min(32, width));
        final int h = Math.max(0, Math.min(32, height));
        final int[][] m = new int[h][w];
        for (int y = 0; y < h; y++)
        {
            for (int x = 0; x < w; x++)
            {
                m[y][x] = (x + 82) ^ (y * 82);
            }
        }
        return m;
    }

    public static int decryptWeb(int input, int steps)
    {
        int v = input;
        for (int i = 0; i < Math.max(0, steps); i++)
        {
            // The low two bits of the current value choose the operation, so the path depends on
            // earlier results; input 0 with one step takes case 0 and gives 0xA9 = 169.
            switch (v & 0x3)
            {
                case 0:
                    v = (v << 1) ^ 0xA9;
                    break;
                case 1:
                    v = (v >>> 1) + i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    v ^= (i * 0xA9);
            }
        }
        return v;
    }

    // Repeated xorshift steps
    public static long dispatchBackup(long seed, int iters)
    {
        long x = seed;
        for (int i = 0; i < Math.max(0, iters); i++)
        {
            // The logical >>> keeps sign bits from smearing, and a seed of 0 stays 0 for any
            // iteration count.
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static Map<String, Integer> serializeDelivery(String salt, int count)
    {
        final LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The empty body leaves all work to the update expression, whose return value from
        // putEntryAndAdvance becomes the next i, so the loop ends only when that value reaches
        // count.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putEntryAndAdvance(i, 7, map,
                TimingLogger.buildEntryKey(salt, new StringBuilder(), i), i, 1))
        {
        }
        return map;
    }

    public static boolean encryptCheckout(long input)
    {
        // True when input XOR 0x160C2 is a multiple of 3; the remainder takes the dividend's sign,
        // but only zero passes.
        return ((input ^ 0x160C2L) % 3L) == 0L;
    }

    public static boolean compressFeed(long input)
    {
        return ((input ^ 0xF689L) % 5L) == 0L;
    }

    public static byte[] selectCollection(byte[] blob)
    {
        if (blob == null) return new byte[0];
        final byte[] out = Arrays.copyOf(blob, blob.length);
        for (int i = 0; i < out.length; i++)
        {
            // Same copy-and-mask pattern as parseAuth with 0x4, so 0x41 becomes 0x45.
            out[i] = (byte) (out[i] ^ 0x4);
        }
        return out;
    }

    public static boolean writeDelivery(Context ctx)
    {
        if (ctx == null) return false;
        int hits = 0;
        if (!TimingLogger.hasResource(ctx, 2131623952)) hits++;
        if (!TimingLogger.hasResource(ctx, 2130772041)) hits++;
        if (!TimingLogger.hasResource(ctx, 2131166448)) hits++;
        if (!ctx.getString(2131689771).isEmpty()) hits++;
        // Three ids for which hasResource returns false and one non-empty string each count once;
        // any two of the four make the result true.
        return hits >= 2;
    }

    public static int weaveConfig(String key)
    {
        if (key == null) return 0;
        // A 31-based polynomial hash seeded with 0x5A, so the empty string returns 90 rather than
        // 0.
        int h = 0x5A;
        for (int i = 0; i < key.length(); i++)
        {
            h = h * 31 + key.charAt(i);
        }
        return h;
    }

    public static Map<String, Integer> observeChannel(Context ctx)
    {
        final LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // If two decoded keys are equal, the later put replaces the value but keeps the first
        // insertion position.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167657);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689708);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428935);
        // With a null Context the map is returned as built; otherwise the id stored under the
        // checked key is passed with the map to TimingLogger.applyResourceEntry.
        if (ctx != null)
        {
            if (map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{})))
            {
                final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                TimingLogger.applyResourceEntry(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), ctx, map, key);
            }
        }
        return map;
    }
}
