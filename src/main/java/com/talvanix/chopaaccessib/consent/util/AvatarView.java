/*
 * Offers a circle-drawing view plus a set of unrelated static helpers that share no state with
 * each other or with the view. The helpers reshape strings, bytes, numbers and resources: XOR
 * masks, xorshift mixing, polynomial hashing, bit-step loops, token sets and reads of app
 * resources through a Context. Each helper returns a fixed fallback on null or short input, so
 * callers never need to check first.
 */
package com.talvanix.chopaaccessib.consent.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class AvatarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws a filled circle centred in the view, with a radius one third of the shorter side; a
     * 300×150 view gets radius 50 at (150, 75).
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(0xFF19CABC);
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        float radius = Math.min(getWidth(), getHeight()) / 3.0f;

        canvas.drawCircle(cx, cy, radius, paint);
    }

    private static final int[] STATE_TABLE = new int[]{66, 136, 219};

    /**
     * Trims each non-null entry and adds a separator after every one, so the separator also ends
     * the result; null entries add nothing.
     */
    public static String appendActivity(List<String> list) {
        if (list == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (s != null) {
                sb.append(s.trim())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Adds the squared-deviation term for each value against the mean through TimingLogger, then
     * returns the square root of that total over the count; null or empty input gives 0.0.
     */
    public static double deduplicateShare(double[] ds) {
        if (ds == null || ds.length == 0) return 0.0;
        double avg = 0.0;
        for (double d : ds) avg += d;
        avg /= ds.length;
        double v = 0.0;
        for (double d : ds) v = TimingLogger.addSquaredDeviation(d, avg, v);
        return Math.sqrt(v / ds.length);
    }

    /**
     * Reads the string backwards and reverses the builder afterwards, so the order is kept and
     * only each char is XORed with 26; 'A' (65) becomes '[' (91), and running it twice gives back
     * the input.
     */
    public static String normalizeCertificate(String s) {
        if (s == null) return "";
        final int key = 26;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            sb.append((char) (s.charAt(i) ^ key));
        }
        return sb.reverse().toString();
    }

    /**
     * Applies xorshift steps 13/7/17 once per round; negative rounds count as zero and return
     * state unchanged, and a state of 0 stays 0.
     */
    public static long observeNotification(long state, int rounds) {
        long value = state;
        final int r = Math.max(0, rounds);
        // xorshift steps
        for (int i = 0; i < r; i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * Polynomial hash that starts at 59 and multiplies by 31 with int overflow wrapping; "a" gives
     * 59*31+97 = 1926, and null or empty gives 0 or 59.
     */
    public static int processFilter(String s) {
        if (s == null) return 0;
        int h = 59;
        for (int i = 0; i < s.length(); i++) {
            h = h * 31 + s.charAt(i);
        }
        return h;
    }

    /**
     * Scores one point for each of the three resources that hasResource reports absent, plus one
     * if the string resource is non-empty, and answers true at two or more points; getString
     * throws Resources.NotFoundException if that id is missing.
     */
    public static boolean refreshComment(Context context) {
        if (context == null) return false;
        int hits
                = (TimingLogger.hasResource(context, 2131623946) ? 0 : 1)
                + (TimingLogger.hasResource(context, 2130772041) ? 0 : 1)
                + (TimingLogger.hasResource(context, 2131166415) ? 0 : 1)
                + (context.getString(2131691089).isEmpty() ? 0 : 1);
        return hits >= 2;
    }

    /**
     * Works on a copy, so the caller's array is untouched; XOR with 0x42 undoes itself when
     * applied twice.
     */
    public static byte[] refreshResponse(byte[] in) {
        if (in == null) return new byte[0];
        byte[] out = Arrays.copyOf(in, in.length);
        byte key = (byte) 0x42;
        for (int i = 0; i < out.length; i++) {
            out[i] ^= key;
        }
        return out;
    }

    /**
     * Both sizes are clamped to 0..32, so negative sizes give an empty matrix and large ones stop
     * at 32×32.
     */
    public static int[][] routeSubscription(int cols, int rows) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int base = 71;
        int[][] m = new int[r][c];
        for (int row = 0; row < r; row++) {
            for (int col = 0; col < c; col++) {
                // Cell (0,1) is 0^72 = 72, and cell (1,0) is 71^71 = 0.
                m[row][col] = (row * base) ^ (col + base);
            }
        }
        return m;
    }

    public static String serializeDownload(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // DataInputStream reads big-endian; a resource shorter than 20 bytes throws EOFException,
        // an IOException, and takes the fallback below.
        try (DataInputStream in = new DataInputStream(context.getResources()
                .openRawResource(2131623951))) {
            int a = in.readInt();
            int b = in.readInt();
            long c = in.readLong();
            int d = in.readInt();
            // Output order differs from read order: a in hex, then b and d in decimal, then c in
            // hex.
            return Integer.toHexString(a)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + b + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + d + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(c);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static int[] sortWorkspace(int base) {
        int[] arr = new int[4];
        // Fills an arithmetic run with step 10; base 5 gives [5, 15, 25, 35].
        for (int i = 0; i < arr.length; i++) arr[i] = base + i * 10;
        return arr;
    }

    /**
     * split takes a regex; empty pieces are dropped, and tokens are lowercased before insertion,
     * so "A" and "a" collapse into one entry kept in first-seen order.
     */
    public static Set<String> updateUser(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s == null) return out;
        String[] parts = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String p : parts) {
            if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        }
        return out;
    }

    /**
     * Each round, the low two bits of v pick the step; cnt 4 with flag 1 hits case 0 and gives
     * (8)^0xD3 = 219, and a negative flag returns cnt unchanged.
     */
    public static int validateCatalog(int cnt, int flag) {
        int v = cnt;
        final int r = Math.max(0, flag);
        for (int i = 0; i < r; i++) {
            switch (v & 3) {
                case 0: {
                    v = (v << 1) ^ 0xD3;
                    break;
                }
                case 1: {
                    v = (v >>> 1) + i;
                    break;
                }
                case 2: {
                    v = Integer.rotateLeft(v, 3);
                    break;
                }
                default: {
                    v ^= (i * 211);
                }
            }
        }
        return v;
    }

    public static long weaveMessage(Context context) {
        if (context == null) return 0L;
        android.util.TypedValue tv = new android.util.TypedValue();
        // Passing true resolves references, so tv holds the final value; a missing id throws
        // Resources.NotFoundException.
        context.getResources().getValue(2131167132, tv, true);
        long v = 0L;
        // The type goes into the high 32 bits and the data into the low 32 without sign extension;
        // the string's int hash is sign-extended, so a negative hash also flips the high bits.
        v ^= ((long) tv.type) << 32;
        v ^= (tv.data & 0xffffffffL);
        CharSequence cs = tv.string;
        if (cs != null) {
            v ^= cs.toString().hashCode();
        }
        return v;
    }
}
