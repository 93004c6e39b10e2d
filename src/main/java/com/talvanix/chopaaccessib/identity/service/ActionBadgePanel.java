/*
 * A custom View that draws a centred, anti-aliased circle in a fixed colour, plus static helpers
 * that cannot reach its paint. They cover context-derived hashes, a raw-resource checksum, a
 * bit-driven integer scramble, a standard deviation, xorshift rounds, byte XOR, string joining and
 * hashing, and a divisibility test. They also include two builders: a Bundle of resource ids with
 * a derived code, and a map filled through TimingLogger.
 */
package com.talvanix.chopaaccessib.identity.service;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ActionBadgePanel extends View {

    private static final int[] SEED_VALUES = {64, 19, 141};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ActionBadgePanel(Context context) { super(context); }

    public static int compressCamera(Context ctx) {
        int acc;
        // The string's hash is XORed with its length plus an offset, rotated 5, XORed with an
        // entry name length, and rotated 3. A null context just rotates a constant.
        if (ctx != null) { String s = ctx.getString(2131690614); acc = (s.length() + 1427912561) ^ s.hashCode(); } else { acc = -508127633; }
        if (ctx != null) { int acc2 = ctx.getResources().getResourceEntryName(2131167379).length(); acc = Integer.rotateLeft(acc, 5) ^ acc2; }
        return Integer.rotateLeft(acc, 3);
    }

    public static int downloadRequest(int seed, int rounds) {
        int result = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Seed 1 with 2 rounds: 1&3=1 gives (1>>>1)+0 = 0, then 0&3=0 gives (0<<1)^0xC9 = 201.
            switch (result & 3) {
                case 0: result = (result << 1) ^ 0xC9; break;
                case 1: result = (result >>> 1) + i; break;
                case 2: result = Integer.rotateLeft(result, 3); break;
                default: result ^= (0xC9 * i); break;
            }
        }
        return result;
    }

    // Population standard deviation of the values.
    public static double downloadTracking(double[] values) {
        // Null or empty input returns 0.0 rather than dividing by a zero length.
        if (values == null || values.length == 0) return 0.0;
        double sum = 0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double variance = 0;
        for (double v : values) variance = TimingLogger.addSquaredDeviation(v, mean, variance);
        return Math.sqrt(variance / values.length);
    }

    public static String enqueueIdentity(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // Null entries are skipped. Each kept part is trimmed and followed by the separator,
            // including the last, so a non-empty result ends with it.
            if (part != null) {
                sb.append(part.trim());
                sb.append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static int[] evaluateAuth(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            // Four values spaced by 12: base 5 gives 5, 17, 29, 41, and large bases wrap on int
            // overflow.
            values[i] = base + (i * 12);
        }
        return values;
    }

    public static boolean groupCollection(long value) {
        value ^= 0xB478L;
        // 0xB478 has its two low bits clear, so the XOR leaves them alone; the result is true
        // exactly when value is a multiple of 4, negatives included.
        return value % 4 == 0;
    }

    // Xorshift rounds.
    public static long resolveChannel(long seed, int rounds) {
        long state = seed;
        // A zero seed stays zero, and negative rounds act as zero.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    public static Bundle scheduleProfile(Context ctx) {
        Bundle b = new Bundle();
        // All four resource ids are stored before hashBundleKey runs, so that call sees the filled
        // bundle plus the string for the last id.
        b.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131623953);
        b.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2130772046);
        b.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131167586);
        b.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131691161);
        // Without a context, the code stays at this constant. With one, it is the helper's result
        // XORed with 0xD3DE9928, stored last.
        int code = -740386520;
        if (ctx != null) { String s = ctx.getString(2131691161); code = 0xD3DE9928 ^ TimingLogger.hashBundleKey(new byte[]{}, new byte[]{}, b, s); }
        b.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), code);
        return b;
    }

    public static int serializeCalendar(String seed) {
        if (seed == null) return 0;
        int h = 0x2C;
        // A polynomial hash seeded with 0x2C: "a" gives 44*31+97 = 1461, and null gives 0.
        for (int i = 0; i < seed.length(); i++) h = h * 31 + seed.charAt(i);
        return h;
    }

    public static byte[] translateShare(byte[] input) {
        if (input == null) return new byte[0];
        // The input array is copied, and XORing with 0x1A twice restores it.
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 0x1A;
        return out;
    }

    public static int uploadStatus(Context ctx) {
        // A null context returns 0x6B without the final rotations.
        if (ctx == null) return 0x6B;
        Resources res = ctx.getResources();
        int checksum = 0x6B;
        // try-with-resources closes the stream. Each byte is folded as checksum*33 ^ byte with int
        // wraparound, and an IOException XORs a constant into the partial sum.
        try (InputStream is = res.openRawResource(2131623952)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = is.read(buf)) != -1) for (int i = 0; i < n; i++) checksum = checksum * 33 ^ (buf[i] & 0xFF);
        } catch (IOException e) { checksum ^= 0x7F0E0010; }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(checksum, 3) ^ 0x7F010048, 5) ^ 0x7F07063E, 7) ^ 0x7F0F038F;
    }

    public static Map<String, Integer> validateVoucher(String source, int count) {
        LinkedHashMap<String, Integer> score = new LinkedHashMap<>();
        // The loop body is empty: putScoreAndAdvance stores each key from buildIndexedKey and
        // returns the next i. A count of zero or less gives an empty map.
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putScoreAndAdvance(i, 17, score,
                TimingLogger.buildIndexedKey(source, new StringBuilder(), i), i, 1)) {
        }
        return score;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xFFD550E7);
        // The radius is a third of the smaller side, so the circle fits inside the view whatever
        // its aspect ratio.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }

    public ActionBadgePanel(Context context, AttributeSet attrs) { super(context, attrs); }
}
