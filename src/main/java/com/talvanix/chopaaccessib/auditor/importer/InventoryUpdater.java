/*
 * Static helpers with no shared state: integer and long mixing, a string hash, a byte XOR, row
 * joining, a standard deviation, and values derived from an animation, resource names and a
 * drawable. Each Context-taking method returns 0, an empty string or 0L when the context is null,
 * and otherwise loads its resource directly.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class InventoryUpdater
{
    private final String marker = StringDecoder.decode(new byte[]{   }, new byte[]{   });

    private final long revision = 26995L;

    private static final int[] WEIGHTS = new int[]{ 25, 61, 244 };

    public InventoryUpdater()
    {
    }

    public String describe()
    {
        return StringDecoder.decode(new byte[]{   }, new byte[]{   });
    }

    public static boolean combineNetwork(long payload)
    {
        // The low three bits of 0x13DA0 are zero and % 8 is zero exactly for multiples of 8, even
        // when negative, so the result is true exactly when payload is a multiple of 8; for
        // example, 8 gives true.
        return (payload ^ (0x13DA0L)) % 8L == 0L;
    }

    public static int compareNetwork(Context context)
    {
        if (context == null) return 0;
        Animation anim = AnimationUtils.loadAnimation(context, 2130772045);
        // Combines duration times 31 plus start offset, mixes in the interpolator's value when one
        // is set, then folds the high 32 bits into the low 32 for the int result.
        long version = anim.getDuration() * 31L;
        version += anim.getStartOffset();
        if (anim.getInterpolator() != null) version ^= TimingLogger.hashInterpolator(anim);
        return (int) (version ^ (version >>> 32));
    }

    public static int composeLibrary(String text)
    {
        if (text == null) return 0;
        // Same recurrence as String.hashCode, but seeded with 74; "a" gives 74 * 31 + 97 = 2391.
        int h = 74;
        for (int i = 0; i < text.length(); i++)
            h = h * 31 + text.charAt(i);
        return h;
    }

    public static byte[] evaluateAddress(byte[] encoded)
    {
        if (encoded == null) return new byte[0];
        // Copies the input first; XOR with 0x5D undoes itself when applied twice.
        byte[] out = Arrays.copyOf(encoded, encoded.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 0x5D;
        return out;
    }

    public static String rebuildReward(Context context)
    {
        if (context == null) return "";
        Resources res = context.getResources();
        // The package, type and entry names of this one ID are joined in that order through the
        // helpers.
        int req = 2131428643;
        String pkg = res.getResourcePackageName(req);
        String type = res.getResourceTypeName(req);
        String entry = res.getResourceEntryName(req);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, entry);
    }

    public static int[] selectGallery(int seed)
    {
        int[] out = new int[4];
        // Four values spaced by 9, so seed 1 gives {1, 10, 19, 28}.
        for (int i = 0; i < out.length; i++)
            out[i] = seed + i * 9;
        return out;
    }

    public static Map<String, Integer> selectTheme(String prefix, int count)
    {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper stores the entry for index i and returns the next index.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putScaledEntry(i, 15, map,
                TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {}
        return map;
    }

    // Applies the given number of xorshift rounds.
    public static long transformMedia(long seed, int rounds)
    {
        // A seed of 0 stays 0, and a negative rounds count returns the seed unchanged.
        long x = seed;
        for (int i = 0, n = Math.max(0, rounds); i < n; i++)
        {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static String transformShipment(List<String> rows)
    {
        if (rows == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String r : rows)
            if (r != null) { sb.append(r.trim()); sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return sb.toString();
    }

    // Population standard deviation of the values.
    public static double weaveVoucher(double[] values)
    {
        // An empty or null array returns 0 rather than NaN.
        if (values == null || values.length == 0) return 0.0d;
        double sum = 0.0d;
        for (double v : values) sum += v;
        double avg = sum / values.length;
        double sq = 0.0d;
        for (double v : values) sq = TimingLogger.addSquaredDeviation(v, avg, sq);
        return Math.sqrt(sq / values.length);
    }

    public static long writeFeed(Context context)
    {
        if (context == null) return 0L;
        Drawable d = context.getResources().getDrawable(2131166979);
        // Width fills the high 32 bits; the mask keeps a negative height (-1 means no intrinsic
        // size) from sign-extending over them, so 24x24 gives (24 << 32) | 24. A stateful drawable
        // flips every bit.
        long hash = ((long) d.getIntrinsicWidth()) << 32;
        hash ^= (d.getIntrinsicHeight() & 0xFFFFFFFFL);
        if (d.isStateful()) hash = ~hash;
        return hash;
    }

}
