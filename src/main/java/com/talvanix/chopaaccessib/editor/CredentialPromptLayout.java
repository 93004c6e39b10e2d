/*
 * CredentialPromptLayout is a custom View whose only drawing is a filled, anti-aliased circle
 * centred in its bounds. It also carries stateless static helpers that do not interact with the
 * view or with each other. Some hash or split strings, XOR characters and bytes, or mix integers
 * with shifts. Others read resources, a raw binary resource or a drawable through a Context and
 * fall back to empty or zero values when the context is null.
 */
package com.talvanix.chopaaccessib.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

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

public class CredentialPromptLayout extends View {
    private static final int[] SEED_VALUES = {32, 107, 75};

    /**
     * The Paint is created once and reused, so onDraw allocates nothing per frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CredentialPromptLayout(Context context) { super(context); }
    public CredentialPromptLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Reverse iteration followed by reverse() leaves the order unchanged, so each character is
     * only XORed with 0xE. For example, 'a' (0x61) becomes 'o' (0x6F).
     */
    public static String appendHistory(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = text.charAt(i);
            int xor = c ^ 0xE;
            builder.append((char) xor);
        }
        return builder.reverse().toString();
    }

    /**
     * Works like appendHistory with key 0x19, so 'a' (0x61) becomes 'x' (0x78). Applying it twice
     * restores the input.
     */
    public static String catalogReceipt(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = text.charAt(i);
            int xor = c ^ 0x19;
            sb.append((char) xor);
        }
        return sb.reverse().toString();
    }

    /**
     * Null items are skipped and the others are trimmed. The separator follows every appended
     * item, including the last.
     */
    public static String compareProfile(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                sb.append(item.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return sb.toString();
    }

    /**
     * Java's % keeps the dividend's sign, yet a zero remainder still compares equal for negative
     * masks. For example, 0 gives mask 12509, remainder 4, false, while 0x30DD gives mask 0, true.
     */
    public static boolean decompressBackup(long value) {
        long mask = value ^ 0x30DDL;
        return mask % 5 == 0;
    }

    /**
     * Returns four values spaced by 9, for example seed 10 gives {10, 19, 28, 37}. Sums near
     * Integer.MAX_VALUE wrap.
     */
    public static int[] decryptSecurity(int seed) {
        int[] values = new int[4];
        int factor = 9;
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + (i * factor);
        }
        return values;
    }

    /**
     * Letters and digits are folded in lowercase as hash*31 + c, while other characters are XORed
     * in. For example, "A-" gives 97, then 97 ^ 45 = 76.
     */
    public static int downloadSession(Context context) {
        if (context == null) {
            return 0;
        }
        String s = context.getString(2131690307);
        int hash = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                hash = hash * 31 + Character.toLowerCase(c);
            } else {
                hash ^= c;
            }
        }
        return hash;
    }

    /**
     * Same splitting rules as a regex split: empty chunks are skipped, and duplicates collapse
     * after US-locale lowercasing.
     */
    public static Set<String> evaluateSession(String input) {
        Set<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        }
        String[] chunks = input.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
        for (String chunk : chunks) {
            if (!chunk.isEmpty()) {
                result.add(chunk.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Four checks each add one point: three hasResource calls that return false and one non-empty
     * string. At least two points give true.
     */
    public static boolean foldCredential(Context context) {
        if (context == null) {
            return false;
        }
        int score = 0;
        if (!TimingLogger.hasResource(context, 2131623948)) {
            score++;
        }
        if (!TimingLogger.hasResource(context, 2130772044)) {
            score++;
        }
        if (!TimingLogger.hasResource(context, 2131166854)) {
            score++;
        }
        if (!context.getString(2131690307).isEmpty()) {
            score++;
        }
        return score >= 2;
    }

    /**
     * A 31-multiplier polynomial hash seeded with 68 that wraps on overflow. "" gives 68 and "a"
     * gives 68*31 + 97 = 2205.
     */
    public static int measureShipment(String input) {
        if (input == null) {
            return 0;
        }
        int result = 68;
        for (int i = 0; i < input.length(); i++) {
            result = result * 31 + input.charAt(i);
        }
        return result;
    }

    public static String normalizeHistory(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        // DataInputStream reads big-endian, so the resource needs at least 20 bytes: int, int,
        // long, int. A shorter stream raises EOFException, which lands in the IOException
        // fallback. Try-with-resources closes the stream on both paths.
        try (DataInputStream dis = new DataInputStream(context.getResources().openRawResource(2131623952))) {
            int first = dis.readInt();
            int second = dis.readInt();
            long longValue = dis.readLong();
            int third = dis.readInt();
            // The output order differs from the read order: the first int in hex, the second and
            // third ints in decimal, then the long in hex.
            return Integer.toHexString(first) + StringDecoder.decode(new byte[] {}, new byte[] {})
                + second + StringDecoder.decode(new byte[] {}, new byte[] {}) + third
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + Long.toHexString(longValue);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    /**
     * Each round applies xorshift steps of 13, 7 and 17 bits. A zero input stays zero, because
     * every step XORs in shifted copies of zero.
     */
    public static long parsePlaylist(long value, int iterations) {
        long result = value;
        int loopCount = Math.max(0, iterations);
        for (int i = 0; i < loopCount; i++) {
            result ^= result << 13;
            result ^= result >>> 7;
            result ^= result << 17;
        }
        return result;
    }

    /**
     * Same clamped 0..32 table as writeProfile, with multiplier and offset 70.
     */
    public static int[][] rebuildNotification(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));

        int[][] table = new int[height][width];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                table[i][j] = (i * 70) ^ (j + 70);
            }
        }
        return table;
    }

    public static Map<String, Integer> refreshNotification(String source, int limit) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // A negative limit gives zero iterations and an empty map.
        int iterations = Math.max(0, limit);
        // the helper returns the next index to process
        for (int i = 0; i < iterations; ) {
            String value = TimingLogger.buildKey(source, new StringBuilder(), i);
            i = TimingLogger.advance(i, 6, map, value, i, 1);
        }
        return map;
    }

    /**
     * XORs a copy, so the caller's array is untouched. Applying it twice restores the bytes, and
     * 0x00 becomes 0x7F.
     */
    public static byte[] replicateTracking(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(input, input.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x7F);
        }
        return copy;
    }

    public static Map<String, Integer> scheduleLink(Context context) {
        LinkedHashMap<String, Integer> plan = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order. A repeated key replaces its value but keeps its
        // first position.
        plan.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623951);
        plan.put(StringDecoder.decode(new byte[] {}, new byte[] {}), R.anim.xgj2);
        plan.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167177);
        plan.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131689691);
        plan.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131428632);
        // TimingLogger.store receives the map's own value for the key only when a context is given
        // and the key is present.
        if (context != null && plan.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            String key = StringDecoder.decode(new byte[] {}, new byte[] {});
            Integer layout = plan.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
            TimingLogger.store(layout, context, plan, key);
        }
        return plan;
    }

    /**
     * After the mean is found, each sample is folded into var by the helper. The total is divided
     * by n, not n-1, before the square root. Null or empty input returns 0.
     */
    public static double translatePlayer(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0;
        }
        double sum = 0;
        for (double v : samples) {
            sum += v;
        }
        double avg = sum / samples.length;
        double var = 0;
        for (double v : samples) {
            var = TimingLogger.accumulate(v, avg, var);
        }
        return Math.sqrt(var / samples.length);
    }

    /**
     * Same step rules as measureAddress, with 0xEC and 236. For example, value 4 with one
     * iteration gives 8 ^ 236 = 228.
     */
    public static int updateImage(int value, int iterations) {
        int result = value;
        int loopCount = Math.max(0, iterations);
        for (int i = 0; i < loopCount; i++) {
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 0xEC;
                    break;
                case 1:
                    result = (result >>> 1) + i;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= i * 236;
            }
        }
        return result;
    }

    public static long writeBookmark(Context context) {
        if (context == null) {
            return 0;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.xgo2ww);
        long width = drawable.getIntrinsicWidth();
        long height = drawable.getIntrinsicHeight();
        // Width fills the high 32 bits and height the low 32, masked so a negative height cannot
        // spill into the width bits. For example, 24x16 gives (24 << 32) | 16.
        long profile = (width << 32) ^ (height & 0xFFFFFFFFL);
        // A stateful drawable returns the bitwise complement, so the two cases never share a
        // value.
        return drawable.isStateful() ? ~profile : profile;
    }

    /**
     * Clamped 0..32 table with multiplier and offset 74. Cell [0][0] is 74.
     */
    public static int[][] writeProfile(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));

        int[][] table = new int[height][width];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                table[i][j] = (i * 74) ^ (j + 74);
            }
        }
        return table;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(-1418844);
        // The radius is a third of the shorter side, so a 300x150 view gets radius 50 centred at
        // (150, 75).
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 3f, paint);
    }
}
