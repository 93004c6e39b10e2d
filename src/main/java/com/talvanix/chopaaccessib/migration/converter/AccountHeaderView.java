/*
 * Defines a custom View that draws one filled circle, together with unrelated static helpers. Some
 * helpers read from resources: fixed binary fields from a raw resource, a resolved TypedValue, and
 * checks for whether resources are present. The others are pure transforms: integer spreads,
 * clamped grids, polynomial string hashes, XOR byte masks, xorshift rounds, and a state machine
 * chosen by the low bits. The helpers keep no shared state, and each can be called on its own in
 * any order.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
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

public class AccountHeaderView extends View {
    private static final int[] WEIGHTS = {14, 77, 163};
    /**
     * Created once per view and reused on every draw, so onDraw allocates nothing; the anti-alias
     * flag smooths the circle edge.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AccountHeaderView(Context context) {
        super(context);
    }

    public AccountHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(-14130363);
        // The circle is centered in the view with radius a third of the shorter side; a 300x600
        // view gives center (150, 300), radius 100.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, Math.min(getWidth(), getHeight()) / 3.0f, paint);
    }

    /**
     * Reads int, int, long, int in that order from the raw resource (big-endian, 20 bytes). It
     * returns head and stamp as hex and the other two in decimal, joined by decoded separators.
     */
    public static String collectNetwork(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try (DataInputStream din = new DataInputStream(context.getResources().openRawResource(R.raw.oq))) {
            int head = din.readInt();
            int firstValue = din.readInt();
            long stamp = din.readLong();
            int secondValue = din.readInt();
            return Integer.toHexString(head) + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + firstValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondValue
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(stamp);
        } catch (IOException e) {
            // Covers read errors, including EOFException when the resource is shorter than the
            // four fields.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Four values spaced by 11 from number: 3 gives {3, 14, 25, 36}.
     */
    public static int[] allocateCart(int number) {
        int[] partition = new int[4];
        for (int i = 0; i < 4; i++) {
            partition[i] = (i * 11) + number;
        }
        return partition;
    }

    public static int[] compressCertificate(int seed) {
        int[] output = new int[4];
        for (int i = 0; i < 4; i++) {
            output[i] = (i * 2) + seed;
        }
        return output;
    }

    /**
     * Rows come from depth and columns from size, each clamped to 0..32. Cell (c, i) is (c*69) XOR
     * (i+69); (0, 1) gives 70 and (1, 0) gives 0.
     */
    public static int[][] replicateConsent(int size, int depth) {
        int size2 = Math.max(0, Math.min(32, size));
        int depth2 = Math.max(0, Math.min(32, depth));
        int[][] matrix = new int[depth2][size2];
        for (int c = 0; c < depth2; c++) {
            for (int i = 0; i < size2; i++) {
                matrix[c][i] = (c * 69) ^ (i + 69);
            }
        }
        return matrix;
    }

    public static int[] connectOrder(Context context) {
        int[] array = {};
        Arrays.sort(array, 0, 5);
        return Arrays.copyOf(array, 5);
    }

    public static String resolveResponse(List<String> lines) {
        if (lines == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            if (line != null) {
                out.append(line.trim());
                out.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out.toString();
    }

    /**
     * Xorshift with shifts 13, 7, 17; start 0 stays 0 and non-positive rounds return start.
     */
    public static long estimateReceipt(long start, int rounds) {
        long state = start;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static String copyWeb(List<String> lines) {
        if (lines == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            if (line != null) {
                out.append(line.trim());
                out.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out.toString();
    }

    /**
     * The reverse walk and final reverse cancel, leaving each char XORed with 13 in place; "a"
     * becomes "l".
     */
    public static String verifyClipboard(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder b = new StringBuilder(s.length());
        for (int i = s.length() - 1; i >= 0; i--) {
            b.append((char) (s.charAt(i) ^ 13));
        }
        return b.reverse().toString();
    }

    public static int translateAuth(String text) {
        if (text == null) {
            return 0;
        }
        // Seeded at 48; "a" gives 48*31+97 = 1585, with int overflow wrapping.
        int value = 48;
        for (int i = 0; i < text.length(); i++) {
            value = (value * 31) + text.charAt(i);
        }
        return value;
    }

    public static long weaveCollection(Context context) {
        if (context == null) {
            return 0;
        }
        TypedValue typed = new TypedValue();
        context.getResources().getValue(2131166751, typed, true);
        // Puts the raw data as an unsigned 32-bit value in the low half and the value type in the
        // high half. A string's hashCode is sign-extended before the XOR, so a negative hash also
        // flips the high bits.
        long mask = (typed.data & 4294967295L) ^ (((long) typed.type) << 32);
        if (typed.string != null) {
            mask ^= typed.string.toString().hashCode();
        }
        return mask;
    }

    /**
     * Returns a masked copy and leaves the input as is; XOR with 15 undoes itself when applied
     * again.
     */
    public static byte[] partitionDocument(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] response = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < response.length; i++) {
            response[i] = (byte) (response[i] ^ 15);
        }
        return response;
    }

    public static Set<String> composeAddress(String input) {
        Set<String> output = new LinkedHashSet<>();
        if (input == null) {
            return output;
        }
        // The separator is used as a regex. Empty tokens are skipped, and duplicates after
        // Locale.US lowercasing keep only their first position.
        for (String token : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                output.add(token.toLowerCase(Locale.US));
            }
        }
        return output;
    }

    public static int readPayment(String s) {
        if (s == null) {
            return 0;
        }
        // Seeded at 36: "ab" gives (36*31+97)*31+98 = 37701.
        int h = 36;
        for (int i = 0; i < s.length(); i++) {
            h = (h * 31) + s.charAt(i);
        }
        return h;
    }

    public static boolean combineReader(Context ctx) {
        if (ctx == null) {
            return false;
        }
        // Counts four conditions: each of three ids for which hasResource returns false, plus a
        // non-empty string resource. The method is true once two or more hold.
        int checks = 0;
        if (!TimingLogger.hasResource(ctx, 2131623946)) {
            checks++;
        }
        if (!TimingLogger.hasResource(ctx, 2130772044)) {
            checks++;
        }
        if (!TimingLogger.hasResource(ctx, 2131166671)) {
            checks++;
        }
        if (!ctx.getString(R.string.xg46no).isEmpty()) {
            checks++;
        }
        return checks >= 2;
    }

    public static Map<String, Integer> rebuildInbox(String prefix, int depth) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int i = 0;
        // The helper decides the next i, and a depth of zero or less returns an empty map.
        while (i < Math.max(0, depth)) {
            i = TimingLogger.putChunkAndAdvance(i, 5, map, TimingLogger.appendChunk(prefix, new StringBuilder(), i), i, 1);
        }
        return map;
    }

    /**
     * Mean first, then each sample is folded against it by the helper; the square root of that
     * total divided by the count is returned.
     */
    public static double evaluateFile(double[] samples) {
        if (samples == null || samples.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double v : samples) {
            sum += v;
        }
        double mean = sum / ((double) samples.length);
        double var = 0.0d;
        for (double v2 : samples) {
            var = TimingLogger.squaredDiffSum(v2, mean, var);
        }
        return Math.sqrt(var / ((double) samples.length));
    }

    public static Map<String, Integer> measureClipboard(Context ctx) {
        LinkedHashMap<String, Integer> type = new LinkedHashMap<>();
        type.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
        type.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        type.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167693);
        type.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690861);
        type.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429281);
        // The lookup and store run only with a context and when the decoded key is present, so get
        // never sees a missing key here.
        if (ctx != null && type.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.storeValue(type.get(StringDecoder.decode(new byte[]{}, new byte[]{})), ctx, type, key);
        }
        return type;
    }

    public static boolean routeConfig(long seed) {
        // True when seed XOR 31319 is a multiple of 7; seed 31319 gives 0, so true.
        return ((seed ^ 31319) % 7) == 0;
    }

    /**
     * Same low-bit state machine as elsewhere, with 132 as the constant. Input 1, two rounds: case
     * 1 gives (1>>>1)+0 = 0, then case 0 gives (0<<1)^132 = 132.
     */
    public static int weaveWorkspace(int input, int rounds) {
        int key = input;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (key & 3) {
                case 0:
                    key = (key << 1) ^ 132;
                    break;
                case 1:
                    key = (key >>> 1) + i;
                    break;
                case 2:
                    key = Integer.rotateLeft(key, 3);
                    break;
                default:
                    key ^= i * 132;
                    break;
            }
        }
        return key;
    }

}
