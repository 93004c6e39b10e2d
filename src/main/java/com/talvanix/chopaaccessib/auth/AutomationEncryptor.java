/*
 * Bundles unrelated static helpers that turn input into a token set, a packed drawable size, an
 * animation hash, XOR-masked bytes or strings, xorshift output and a number grid. They share no
 * state and need no call order. The Context helpers return 0 when it is null, and the others map
 * null input to an empty result. Instances hold only a decoded marker and a fixed revision.
 */
package com.talvanix.chopaaccessib.auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class AutomationEncryptor {

    /**
     * Splits on a decoded delimiter and drops empty pieces. It lowercases with Locale.US so
     * results don't vary with the device locale, and the LinkedHashSet keeps first-seen order
     * while dropping repeats, e.g. A, b, a gives [a, b].
     */
    public static Set<String> deliverHistory(String str) {

        Set<String> tokens = new LinkedHashSet<>();
        if (str == null) {
            return tokens;
        }

        String[] lines = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String s : lines) {
            if (!s.isEmpty()) {
                tokens.add(s.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static long rebuildMedia(Context ctx) {
        if (ctx == null) {
            return 0L;
        }
        Drawable d = ctx.getResources().getDrawable(2131166273);
        // Intrinsic sizes are -1 when a drawable has none; masking the height stops that -1 from
        // flooding the high word that holds the width.
        long w = d.getIntrinsicWidth();
        long h = d.getIntrinsicHeight();
        // Width in the high 32 bits, height in the low 32 bits
        long packed = (w << 32) ^ (h & 0xFFFFFFFFL);
        if (d.isStateful()) {
            packed = ~packed;
        }
        return packed;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;
    private static final int[] STATE_TABLE = new int[]{56, 89, 19};

    public AutomationEncryptor() {
        this.revision = 15657L;
    }

    public static int validateDashboard(Context ctx) {
        if (ctx == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(ctx, 2130772045);
        long duration = animation.getDuration();
        long startOffset = animation.getStartOffset();
        long interp = animation.getInterpolator() == null ? 0L : TimingLogger.interpolatorKey(animation);
        long mix = duration * 31L + startOffset;
        mix ^= interp;
        // Folds the 64-bit mix to an int by XORing its halves, e.g. duration 300, offset 0 and no
        // interpolator give 9300.
        return (int) (mix ^ (mix >>> 32));
    }

    public static byte[] assembleFilter(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is untouched; XOR with 4 flips one bit, so
        // applying it twice restores the input.
        byte[] res = Arrays.copyOf(bArr, bArr.length);
        for (int i = 0; i < res.length; i++) {
            res[i] = (byte) (res[i] ^ 4);
        }
        return res;
    }

    public static long compressMigration(long seed, int kpasses) {
        // A negative pass count acts as zero and returns the seed unchanged; a zero seed stays
        // zero for any count.
        if (kpasses < 0) {
            kpasses = 0;
        }
        long s = seed;
        // Xorshift rounds
        for (int i = 0; i < kpasses; i++) {
            s ^= (s << 13);
            s ^= (s >>> 7);
            s ^= (s << 17);
        }
        return s;
    }

    public static String foldVoucher(String input) {
        if (input == null) {
            return "";
        }
        // Building backwards and then reversing keeps the original order, so each char is just
        // XORed with 14, e.g. 'a' becomes 'o'.
        StringBuilder reversed = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            reversed.append((char) (input.charAt(i) ^ 14));
        }
        return reversed.reverse().toString();
    }

    public static int[][] loadBookmark(int w, int h) {
        // Both sides clamp to 0..32; row 1, col 0 gives 53^52 = 1.
        w = Math.max(0, Math.min(32, w));
        h = Math.max(0, Math.min(32, h));
        int[][] grid = new int[h][w];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                grid[row][col] = (col + 52) ^ (row * 52);
            }
        }
        return grid;
    }
}
