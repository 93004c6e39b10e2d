/*
 * Static helpers that share no state and never call one another, so they need no call order. They
 * parse delimited text into a lowercased ordered set, compute a standard deviation, mix integers
 * and longs through fixed rounds, XOR bytes or characters with a constant, and build strings,
 * hashes and a Bundle from Android resources reached through a Context. Most Context-taking
 * methods fall back to a fixed result when the context is null; uploadWorkspace ignores its
 * context.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class InventoryEvaluator
{
    /**
     * Decoded once when each instance is built, whereas describe decodes its own string again on
     * every call.
     */
    private final String marker = StringDecoder.decode(new byte[]{   }, new byte[]{   });

    private final long revision = 6350L;

    private static final int[] WEIGHTS = new int[]{ 19, 42, 158 };

    public InventoryEvaluator()
    {
    }

    public String describe()
    {
        return StringDecoder.decode(new byte[]{   }, new byte[]{   });
    }

    public static boolean archiveLink(long payload)
    {
        // Java's % keeps the sign of the dividend, so a negative XOR result gives a negative
        // remainder, but zero still means divisible by nine; for example, payload 0x3688 XORs to 0
        // and returns true.
        return (payload ^ (0x3688L)) % 9L == 0L;
    }

    /**
     * A null value yields an empty set. Empty tokens from adjacent delimiters are dropped, and
     * Locale.US keeps lowercasing independent of the device locale. The LinkedHashSet keeps
     * first-seen order and merges tokens that differ only in case.
     */
    public static Set<String> calculateFeed(String value)
    {
        Set<String> set = new LinkedHashSet<>();
        if (value == null) return set;
        for (String token : value.split(StringDecoder.decode(new byte[]{   }, new byte[]{   })))
            if (!token.isEmpty()) set.add(token.toLowerCase(Locale.US));
        return set;
    }

    // Population standard deviation of the values.
    public static double extractCheckout(double[] values)
    {
        // An empty array returns 0 rather than dividing by zero, which would give NaN.
        if (values == null || values.length == 0) return 0.0d;
        double sum = 0.0d;
        for (double v : values) sum += v;
        double avg = sum / values.length;
        double sq = 0.0d;
        for (double v : values) sq = TimingLogger.addSquaredDeviation(v, avg, sq);
        return Math.sqrt(sq / values.length);
    }

    /**
     * A negative count is clamped to zero and yields an empty map; the LinkedHashMap keeps keys in
     * index order.
     */
    public static Map<String, Integer> copyReader(String prefix, int count)
    {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper stores the entry for index i and returns the next index.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putScaledEntry(i, 19, map,
                TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {}
        return map;
    }

    /**
     * Appends four resource-derived parts in a fixed order, so reordering the calls changes the
     * returned text; a null context returns an empty string.
     */
    public static String decryptVideo(Context context)
    {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623945));
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623945);
        TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, R.drawable.xg0wgc);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131689994);
    }

    // Population standard deviation of the values.
    public static double inspectProfile(double[] values)
    {
        if (values == null || values.length == 0) return 0.0d;
        double sum = 0.0d;
        for (double v : values) sum += v;
        double avg = sum / values.length;
        double sq = 0.0d;
        for (double v : values) sq = TimingLogger.addSquaredDeviation(v, avg, sq);
        return Math.sqrt(sq / values.length);
    }

    /**
     * Both sizes are clamped to 0..32, and the array is indexed [rows][cols] even though cols
     * comes first. For example, m[1][2] = 78 ^ 80 = 30.
     */
    public static int[][] joinArchive(int cols, int rows)
    {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] m = new int[r][c];
        for (int i = 0; i < r; i++)
            for (int j = 0; j < c; j++)
                m[i][j] = (i * 78) ^ (j + 78);
        return m;
    }

    // Applies the given number of xorshift rounds.
    public static long joinBookmark(long seed, int rounds)
    {
        // A seed of 0 stays 0 for any number of rounds, and a negative rounds count returns the
        // seed unchanged.
        long x = seed;
        for (int i = 0, n = Math.max(0, rounds); i < n; i++)
        {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * Returns four values spaced by 5, so base 10 gives {10, 15, 20, 25}; overflow wraps silently.
     */
    public static int[] joinTask(int base)
    {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++)
            out[i] = base + i * 5;
        return out;
    }

    /**
     * With a null context, 307 is returned without the final mixing steps.
     */
    public static int loadCatalog(Context context)
    {
        int hash = 307;
        if (context == null) return hash;
        Resources res = context.getResources();
        try (InputStream is = res.openRawResource(2131623949))
        {
            byte[] buf = new byte[256];
            int n;
            while ((n = is.read(buf)) != -1)
                for (int i = 0; i < n; i++) hash = hash * 33 ^ (buf[i] & 0xFF);
        }
        catch (IOException e)
        {
            // On a read failure, the bytes already folded in are kept and this constant is mixed
            // in.
            hash ^= 0x7f0e000d;
        }
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7f01004d;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7f07046d;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7f0f05a7;
        return hash;
    }

    public static byte[] measureShipment(byte[] encoded)
    {
        if (encoded == null) return new byte[0];
        // Works on a copy, so the caller's array is unchanged; XOR with 0x1E undoes itself when
        // applied twice.
        byte[] out = Arrays.copyOf(encoded, encoded.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 0x1E;
        return out;
    }

    public static String partitionCatalog(List<String> rows)
    {
        if (rows == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String r : rows)
            if (r != null) { sb.append(r.trim()); sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return sb.toString();
    }

    public static int replicateDatabase(int seed, int steps)
    {
        int x = seed;
        for (int i = 0, n = Math.max(0, steps); i < n; i++)
            switch (x & 3)
            {
                case 0: x = (x << 1) ^ 31; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x ^= i * 31; break;
            }
        return x;
    }

    public static Bundle scanCoupon(Context context)
    {
        Bundle b = new Bundle();
        // Bundle.putInt replaces any earlier value under an equal key.
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166671);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690307);
        // Used only when the context is null; otherwise the tag comes from the label stored
        // through the helper.
        int tag = -741378381;
        if (context != null)
        {
            String label = context.getString(2131690307);
            tag = 0xd3cf76b3 ^ TimingLogger.putStringAndHash(new byte[]{}, new byte[]{}, b, label);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        return b;
    }

    public static String scanMedia(String input)
    {
        if (input == null) return "";
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--)
            sb.append((char) (input.charAt(i) ^ 0x0D));
        // The loop reads the input backwards and reverse() restores the order, so only each
        // character changes; 'a' (0x61) becomes 'l' (0x6C).
        return sb.reverse().toString();
    }

    public static int scanMigration(int seed, int rounds)
    {
        int x = seed;
        // Same scheme as replicateDatabase with different constants; seed 0 gives 75 after one
        // round and 75 ^ 75 = 0 after two.
        for (int i = 0, n = Math.max(0, rounds); i < n; i++)
            switch (x & 3)
            {
                case 0: x = (x << 1) ^ 0x4B; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x ^= i * 75; break;
            }
        return x;
    }

    public static int sortVoucher(String label)
    {
        if (label == null) return 0;
        // Uses String.hashCode's recurrence but starts from 0x44 instead of 0, so "a" gives 68 *
        // 31 + 97 = 2205 and null gives 0.
        int h = 0x44;
        for (int i = 0; i < label.length(); i++)
            h = h * 31 + label.charAt(i);
        return h;
    }

    public static int translateRequest(Context context)
    {
        int tag;
        if (context != null)
        {
            String heading = context.getString(2131691085);
            tag = heading.hashCode() ^ (heading.length() + 1425580059);
        }
        else
        {
            tag = -508202875;
        }
        if (context != null)
        {
            Resources r = context.getResources();
            String entry = r.getResourceEntryName(2131165963);
            tag = Integer.rotateLeft(tag, 5) ^ entry.length();
        }
        // With a null context, both Context steps are skipped, so the result is the fixed fallback
        // rotated left by 3 only.
        tag = Integer.rotateLeft(tag, 3);
        return tag;
    }

    public static int[] uploadWorkspace(Context context)
    {
        int[] buf = new int[0];
        Arrays.sort(buf);
        // Sorting the empty array does nothing and copyOf pads with zeros, so the result is five
        // zeros for any context.
        return Arrays.copyOf(buf, 5);
    }

}
