package com.talvanix.chopaaccessib.address.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.io.DataInputStream;
import java.io.IOException;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class AddressRowView extends View {
    private static final int[] SEED_VALUES = new int[]{40, 79, 81};

    /**
     * Created once and reused so onDraw allocates no Paint per frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AddressRowView(Context context) {
        super(context);
    }

    public AddressRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The AddressRowView class draws a filled circle and carries static helpers that share no
     * state with the view: a mix of a resolved resource value, a per-character XOR transform, a
     * round-based int mixer, a spread measure over doubles, a grid builder and a summary of a
     * fixed-layout binary raw resource. Only onDraw uses the instance, through one Paint field
     * that is reused on every draw. Helpers that need resources return a fallback when the Context
     * is null.
     */
    public static long uploadAccount(Context context) {
        if (context == null) return 0L;

        TypedValue typed = new TypedValue();
        // The final true resolves references, so typed holds the end value rather than a reference
        // id.
        context.getResources().getValue(2131166071, typed, true);

        // 64 位混合
        long seed = ((((long) typed.type) << 32) ^ (typed.data & 0xffffffffL));

        // Example: type 3 and data 5 give (3<<32)^5 = 12884901893. The mask keeps a negative data
        // from filling the upper 32 bits, but a negative string hash is sign-extended and flips
        // them all.
        if (typed.string != null) {
            seed ^= typed.string.toString().hashCode();
        }

        return seed;
    }

    public static String convertVoucher(String str) {
        if (str == null) return "";

        // As with the other XOR helpers, reversing twice keeps the order, so each char is just
        // XORed with 0x14. Example: "a" (97) becomes "u" (117).
        StringBuilder reversed = new StringBuilder(str.length());
        int idx = str.length() - 1;

        while (idx >= 0) {
            int offset = 0x14;
            reversed.append((char) (str.charAt(idx) ^ offset));
            idx--;
        }

        return reversed.reverse().toString();
    }

    public static int sortRequest(int seed, int rounds) {
        int v = seed;
        int loops = Math.max(0, rounds);

        for (int round = 0; round < loops; round++) {
            // Same four-way step as the other round mixers with 207 as the constant. Example: seed
            // 0 gives 207 after one round and 0 after two.
            switch (v & 3) {
                case 0:
                    v = (v << 1) ^ 207;
                    break;
                case 1:
                    v = (v >>> 1) + round;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    v ^= round * 207;
                    break;
            }
        }
        return v;
    }

    public static double assemblePlaylist(double[] values) {
        if (values == null || values.length == 0) return 0.0;

        double total = 0.0;
        for (double value : values) total += value;

        double mean = total / values.length;
        double sq = 0.0;

        for (double value : values) {
            sq = TimingLogger.addSquaredDeviation(value, mean, sq);
        }

        return Math.sqrt(sq / values.length);
    }

    public static int[][] appendDownload(int rows, int cols) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));

        // The outer dimension is the clamped column count, so map.length equals c and each inner
        // array has length r. Example: rows 2, cols 3 gives three arrays of two; i 1, j 0 gives
        // 25^25 = 0.
        int[][] map = new int[c][r];

        for (int i = 0; i < c; i++) {
            for (int j = 0; j < r; j++) {
                map[i][j] = i * 25 ^ (j + 25);
            }
        }
        return map;
    }

    public static String publishWeb(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});

        try (DataInputStream dis = new DataInputStream(
                context.getResources().openRawResource(2131623952))) {

            // DataInputStream reads big-endian, so the resource must start with 20 bytes: int,
            // int, long, int; a shorter stream throws EOFException, which the catch below handles.
            int version = dis.readInt();
            int flags = dis.readInt();
            long timestamp = dis.readLong();
            int size = dis.readInt();

            // The version and timestamp are printed in hex and the flags and size in decimal,
            // joined by decoded separators.
            return Integer.toHexString(version)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + flags
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + size
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(timestamp);

        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(-76806);
        // The circle is centered, with a radius of a third of the smaller side. Example: 300x150
        // gives center (150, 75) and radius 50.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                Math.min(getWidth(), getHeight()) / 3f, paint);
    }
}
