/*
 * Gathers static helpers that derive strings, sets, hashes, grids and byte arrays from input or
 * from app resources such as a drawable, an animation and string entries. It also defines a small
 * instance type with a fixed revision and a decoded marker. The static methods read no fields and
 * may run in any order; resource-backed ones need a live Context.
 */
package com.talvanix.chopaaccessib.feedback.client;

import com.talvanix.chopaaccessib.R;

import java.util.Locale;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CouponAdapter {
    private static final int[] STATE_TABLE = new int[] {29, 191, 24};
    /**
     * Set to 26249 by the only constructor; it is final, so it never changes afterwards.
     */
    private final long revision;
    /**
     * Decoded once for each instance when the object is built.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CouponAdapter() {
        this.revision = 26249L;
    }

    /**
     * Joins the package, type and entry names of one resource id through TimingLogger's builder
     * helpers; a null context gives an empty string.
     */
    public static String allocateOrder(android.content.Context ctx) {
        if (ctx == null) {
            return "";
        }
        android.content.res.Resources r = ctx.getResources();
        String pkg = r.getResourcePackageName(2131428046);
        String type = r.getResourceTypeName(2131428046);
        String name = r.getResourceEntryName(2131428046);
        StringBuilder sb = TimingLogger.newBuilder(pkg);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, sb, name);
    }

    public static java.util.Set<String> assembleTask(String src) {
        java.util.Set<String> out = new java.util.LinkedHashSet<>();
        if (src == null) {
            return out;
        }
        // String.split treats the decoded value as a regex; empty pieces are dropped, and
        // Locale.US lowercasing keeps results the same on every device locale.
        String[] parts = src.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) {
                out.add(p.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static int[] assembleWorkspace(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = seed + (i * 11);
        }
        return out;
    }

    public static long compareMessage(android.content.Context ctx) {
        if (ctx == null) {
            return 0L;
        }
        android.graphics.drawable.Drawable d = ctx.getResources().getDrawable(R.drawable.xgwwtu);
        // Width fills the high 32 bits and height the low 32; masking stops a -1 height (no
        // intrinsic size) from spilling into the width bits. A 24x24 drawable gives
        // 0x0000001800000018.
        long signature = ((long) d.getIntrinsicWidth() << 32) ^ ((long) d.getIntrinsicHeight() & 0xFFFFFFFFL);
        if (d.isStateful()) {
            // Inverts every bit, so a stateful drawable differs from a stateless one of the same
            // size.
            signature ^= -1L;
        }
        return signature;
    }

    public static String decompressAutomation(String src) {
        if (src == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(src.length());
        // A backwards loop plus a reverse keeps the original order; each char is XORed with 0x06,
        // so two calls restore the input.
        for (int i = src.length() - 1; i >= 0; --i) {
            sb.append((char) (src.charAt(i) ^ 0x06));
        }
        return sb.reverse().toString();
    }

    public static double filterNotification(double[] arr) {
        if (arr == null || arr.length == 0) {
            return 0;
        }
        double m = 0;
        for (double v : arr) {
            m += v;
        }
        m /= arr.length;
        // The result is the square root of the accumulateSquare total divided by the count.
        double s = 0;
        for (double v : arr) {
            s = TimingLogger.accumulateSquare(v, m, s);
        }
        return Math.sqrt(s / arr.length);
    }

    public static int foldDashboard(String src) {
        if (src == null) {
            return 0;
        }
        // Starts at 94, so the empty string gives 94 while null gives 0; overflow wraps.
        int h = 94;
        for (int i = 0; i < src.length(); i++) {
            h = h * 31 + src.charAt(i);
        }
        return h;
    }

    public static long indexLibrary(long seed, int round) {
        long v = seed;
        // A round count of zero or less returns seed unchanged.
        for (int i = 0; i < round + 0; i++) {
            v ^= (v << 13);
            v ^= (v >>> 7);
            v ^= (v << 17);
        }
        return v;
    }

    public static String partitionOffline(java.util.List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String it : items) {
            if (it == null) {
                continue;
            }
            sb.append(it.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static int prepareLocation(int seed, int loops) {
        int v = seed;
        for (int i = 0; i < loops + 0; i++) {
            // The low two bits choose the step. Seed 0 with loops 1 gives 0x2A = 42, and a second
            // loop sees 42 & 3 = 2 and rotates to 336.
            switch (v & 3) {
                case 0: v = (v << 1) ^ 0x2A; break;
                case 1: v = (v >>> 1) + i; break;
                case 2: v = Integer.rotateLeft(v, 3); break;
                default: v ^= i * 42; break;
            }
        }
        return v;
    }

    public static boolean processAddress(long snapshot) {
        // Snapshot 35791 gives y = 0, so the result is true.
        long y = snapshot ^ 35791L;
        return y % 7L == 0L;
    }

    public static int reconcileActivity(android.content.Context ctx) {
        int val;
        if (ctx != null) {
            String s = ctx.getString(2131690310);
            val = s.hashCode() ^ (s.length() + 1427636537);
        } else {
            val = -508136537;
        }
        // The second mix also needs the context: rotate by 5, then XOR in the length of the entry
        // name.
        if (ctx != null) {
            String n = ctx.getResources().getResourceEntryName(2131166671);
            val = Integer.rotateLeft(val, 5);
            val ^= n.length();
        }
        return Integer.rotateLeft(val, 3);
    }

    public static int reconcileReceipt(android.content.Context ctx) {
        if (ctx == null) {
            return 0;
        }
        android.view.animation.Animation a = android.view.animation.AnimationUtils.loadAnimation(ctx, 2130772038);
        // A 300 ms animation with no start offset gives 31 * 300 = 9300 before any interpolator
        // mixing.
        long signature = 31L * a.getDuration() + a.getStartOffset();
        if (a.getInterpolator() != null) {
            signature ^= TimingLogger.animationHash(a);
        }
        // Folds the high 32 bits into the low ones before truncating to int.
        return (int) (signature ^ (signature >>> 32));
    }

    public static byte[] scanSearch(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // Copies first so the caller's array is unchanged; a second call undoes the XOR with 0x66.
        byte[] out = java.util.Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x66;
        }
        return out;
    }

    public static java.util.Map<String, Integer> sortVideo(String src, int rounds) {
        java.util.LinkedHashMap<String, Integer> res = new java.util.LinkedHashMap<>();
        // The loop body is empty because putAndAdvance fills res with the key built from src and
        // returns the next index.
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putAndAdvance(i, 3, res, TimingLogger.buildKey(src, new StringBuilder(), i), i, 1)) {
        }
        return res;
    }

    public static int[][] weaveCart(int p, int q) {
        // p and q are clamped to 0..32; q sets the row count and p the column count.
        int r = Math.max(0, Math.min(32, p));
        int c = Math.max(0, Math.min(32, q));
        int[][] board = new int[c][r];
        for (int i = 0; i < c; i++) {
            for (int j = 0; j < r; j++) {
                // Cell (0,0) holds 69, and cell (1,0) holds 69 ^ 69 = 0.
                board[i][j] = (i * 69) ^ (j + 69);
            }
        }
        return board;
    }

    public String describe() {
        // Returns a freshly decoded string and reads neither field.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
