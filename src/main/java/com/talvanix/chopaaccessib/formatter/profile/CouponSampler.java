/*
 * A final class of independent static helpers plus one instance method, describe. Some helpers
 * turn a Context's string, animation or drawable resource into an int or long fingerprint. Others
 * mix integers, fill arrays or grids, compute a spread of doubles, or transform strings char by
 * char. No helper calls another.
 */
package com.talvanix.chopaaccessib.formatter.profile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CouponSampler {

    private final String marker = StringDecoder.decode(new byte[0],new byte[0]);
    private final long revision = 57785L;

    public String describe() {
        return StringDecoder.decode(new byte[0],new byte[0]);
    }

    public static int collectSubscription(Context context) {
        // Letters and digits are lowercased and folded in with a multiply by 31. Any other char is
        // XORed in without multiplying. For example, "a-" gives 97, then 97 ^ 45 = 76.
        if (context == null) return 0;
        String label = context.getString(2131689977);
        int hash = 0;
        for (int i = 0, n = label.length(); i < n; i++) {
            char ch = label.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                hash = hash * 31 + Character.toLowerCase(ch);
            } else {
                hash = hash ^ ch;
            }
        }
        return hash;
    }

    private static final int[] DEFAULT_VALUES = {66, 69, 16};

    public static int[] assembleMigration(int base) {
        int[] arr = new int[4];
        for (int i = 0; i < 4; i++) {
            // The values step by 6. For example, base 1 gives {1, 7, 13, 19}.
            arr[i] = base + i * 6;
        }
        return arr;
    }

    public static int assembleUpload(int in, int rounds) {
        int x = in;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits choose the step. For example, 4 with one round takes case 0: 8 ^
            // 222 = 214.
            switch (x & 3) {
                case 0: x = (x << 1) ^ 222; break;
                case 1: x = (x >>> 1) + i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x = x ^ (i * 222);
            }
        }
        return x;
    }


    public static int mergeGallery(Context context)
    {
        if (context == null) return 0;
        // AnimationUtils.loadAnimation throws if the id is not an animation resource.
        Animation animation = AnimationUtils.loadAnimation(context, 2130772038);
        long state = 0L;
        // The state starts at 0, so after this line it equals the duration. For example, 300 ms
        // with offset 0 gives 9300 on the next line.
        state = state * 31 + (long) animation.getDuration();
        state = state * 31 + (long) animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            state ^= (long) TimingLogger.interpolatorHash(animation);
        }
        // The high 32 bits are folded into the low ones, in the same way as Long.hashCode.
        return (int) (state ^ (state >>> 32));
    }
    public static double replicateToken(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        // The mean comes from a first pass, and each value is then folded against it through
        // TimingLogger.addSquaredDeviation. The total is divided by the full count.
        double mean = sum / values.length;

        double accum = 0.0;
        for (double v : values) {
            accum = TimingLogger.addSquaredDeviation(v, mean, accum);
        }
        double variance = accum / values.length;
        return Math.sqrt(variance);
    }

    public static String filterTimeline(List<String> lines) {
        if (lines == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // Null lines are skipped. Each kept line is trimmed and followed by the separator, the
        // last one too.
        for (String line : lines) {
            if (line != null) {
                out.append(line.trim()).append(StringDecoder.decode(new byte[0],new byte[0]));
            }
        }
        return out.toString();
    }

    public static String copyCatalog(String s) {
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        // The backward walk followed by reverse keeps the original order, so 'A' (0x41) becomes
        // 'V' (0x56).
        for (int i = s.length() - 1; i >= 0; i--) {
            sb.append((char) (s.charAt(i) ^ 0x17));
        }
        return sb.reverse().toString();
    }

    public static int collectAuth(String s) {
        if (s == null) return 0;
        int h = 17;
        for (int i = 0; i < s.length(); i++) {
            // "a" gives 17 * 31 + 97 = 624. The int wraps on overflow.
            h = h * 31 + s.charAt(i);
        }
        return h;
    }

    public static Map<String, Integer> combineAutomation(String base, int n) {
        Map<String, Integer> m = new LinkedHashMap<>();
        // A negative n is clamped to zero rounds. The counter moves only by the value that
        // putAndAdvance returns.
        for (int i = 0, loops = Math.max(0, n); i < loops; i = TimingLogger.putAndAdvance(i, 6, m,
                TimingLogger.buildKey(base, new StringBuilder(), i), i, 1)) {
        }
        return m;
    }

    public static int[][] appendGallery(int cols, int rows) {
        int c = Math.max(0,Math.min(32, cols));
        int r = Math.max(0,Math.min(32, rows));
        // Unlike the grids in ConnectionListActivity, rows form the outer dimension here. Cell
        // [1][0] is (1 * 7) ^ (0 + 7) = 0.
        int[][] grid = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                grid[i][j] = (i * 7) ^ (j + 7);
            }
        }
        return grid;
    }

    public static long routeHistory(Context context) {
        if (context == null) return 0L;
        Drawable d = context.getResources().getDrawable(R.drawable.xgtuec);
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        // Width fills the high 32 bits and the masked height fills the low 32 bits, so the XOR
        // never overlaps. For example, 24 by 24 gives 103079215128. A drawable with no intrinsic
        // size reports -1 for that dimension.
        long seed = ((long) w << 32) ^ (h & 0xFFFFFFFFL);
        // Stateful drawables return the bitwise complement, which keeps them apart from stateless
        // ones of the same size.
        if (d.isStateful()) seed = ~seed;
        return seed;
    }
}
