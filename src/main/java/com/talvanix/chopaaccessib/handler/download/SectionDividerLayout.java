/*
 * A custom view that draws a filled circle at its centre, bundled with static helpers that never
 * touch the view's state. The helpers hash or read app resources, scramble integers with xorshift
 * or two-bit state machines, flip bytes or characters with fixed XOR masks, split and join text
 * into tokens, take square roots of averaged deviations, and fill small clamped grids. None of the
 * helpers calls another, and only onDraw uses the paint field, so each helper can be changed on
 * its own.
 */
package com.talvanix.chopaaccessib.handler.download;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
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

public class SectionDividerLayout extends View {

    /**
     * Created once and reused by every onDraw call, so drawing allocates no Paint per frame;
     * anti-aliasing smooths the circle's edge.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final int[] DEFAULT_VALUES = {53, 152, 106};
    /**
     * The resolved value's type goes into the upper 32 bits and its data into the lower 32; the
     * mask stops a negative data word from sign-extending over the type bits. The string's
     * hashCode is XORed in only when the value carries a string, and a null context returns 0.
     */
    public static long encodeApp(Context ctx) { if (ctx == null) return 0; TypedValue tv = new TypedValue(); ctx.getResources().getValue(R.drawable.xg_5sc, tv, true); long acc = ((long) tv.type << 32) ^ (tv.data & 0xFFFFFFFFL); if (tv.string != null) acc ^= tv.string.toString().hashCode(); return acc; }
    public static String storeVoucher(Context ctx) { if (ctx == null) return ""; Resources res = ctx.getResources(); StringBuilder sb = new StringBuilder(); sb.append(res.getResourceTypeName(2131623950)); TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131623950); TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, res, 2131166502); return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, ctx, 2131691089); }
    // xorshift steps
    public static long applyCredential(long seed, int rounds) { long x = seed; for (int i = 0; i < Math.max(0, rounds); i++) { x ^= (x << 13); x ^= (x >>> 7); x ^= (x << 17); } return x; }
    public static int[] appendContent(Context ctx) { int[] vals = {}; Arrays.sort(vals, 0, 5); return Arrays.copyOf(vals, 5); }
    /**
     * Java's % keeps the dividend's sign, so a negative XOR result gives a negative remainder;
     * only exact multiples of 5 return true, e.g. accountId 0xAEA9 gives 0 and so true.
     */
    public static boolean reconcileTracking(long accountId) { return ((accountId ^ 0xAEA9L) % 5) == 0; }
    /**
     * Same test with mask 0xA8C5 and modulus 10; userId 0xA8C5 gives 0 and returns true.
     */
    public static boolean routeUpload(long userId) { return ((userId ^ 0xA8C5L) % 10) == 0; }
    /**
     * Walking backwards and then reversing the builder leaves the characters in their original
     * order, each XORed with 0x0E; applying the method twice restores the input.
     */
    public static String archiveMessage(String message) { if (message == null) return ""; StringBuilder sb = new StringBuilder(message.length()); for (int i = message.length() - 1; i >= 0; i--) { sb.append((char) (message.charAt(i) ^ 0x0E)); } return sb.reverse().toString(); }
    /**
     * Tokens are lowercased with Locale.US so the result does not depend on the device locale; the
     * LinkedHashSet drops repeats but keeps first-seen order, and empty pieces from adjacent
     * separators are skipped.
     */
    public static Set<String> connectCheckout(String text) { Set<String> tokens = new LinkedHashSet<>(); if (text == null) return tokens; for (String token : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) { if (!token.isEmpty()) tokens.add(token.toLowerCase(Locale.US)); } return tokens; }

    /**
     * Each round picks its step from the low two bits of the current value. Example: stateId 1,
     * timestampHour 2: round 0 sees 1 and gives (1>>>1)+0 = 0, round 1 sees 0 and gives 0 ^ 0x9D =
     * 157.
     */
    public static int connectNavigation(int stateId, int timestampHour) { int value = stateId; for (int i = 0; i < Math.max(0, timestampHour); i++) { switch (value & 3) { case 0: value = (value << 1) ^ 0x9D; break; case 1: value = (value >>> 1) + i; break; case 2: value = Integer.rotateLeft(value, 3); break; default: value ^= (i * 157); break; } } return value; }

    /**
     * The loop body is empty; all work happens in the update expression, whose return value
     * becomes the next index. A depth of zero or less returns an empty map.
     */
    public static Map<String, Integer> parseExport(String base, int depth) { LinkedHashMap<String, Integer> stage = new LinkedHashMap<>(); for (int i = 0; i < Math.max(0, depth); i = TimingLogger.putAndAdvance(i, 19, stage, TimingLogger.buildKey(base, new StringBuilder(), i), i, 1)) {} return stage; }

    /**
     * The digest is computed before it is put, so the bundle passed to the checksum holds only the
     * four IDs; a null context keeps the fixed fallback digest.
     */
    public static Bundle decompressFilter(Context ctx) { Bundle bundle = new Bundle(); bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948); bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772038); bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167429); bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690156); int digest = -738783016; if (ctx != null) { String version = ctx.getString(2131690156); digest = 0xD3F710D8 ^ TimingLogger.bundleChecksum(new byte[]{}, new byte[]{}, bundle, version); } bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), digest); return bundle; }

    /**
     * The separator is appended after every non-null token, the last one included; nulls are
     * skipped and a null list gives an empty string.
     */
    public static String selectToken(List<String> tokens) { if (tokens == null) return ""; StringBuilder sb = new StringBuilder(); for (String t : tokens) { if (t != null) { sb.append(t.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{})); } } return sb.toString(); }

    /**
     * Null or empty input returns 0.0 before any division, so the mean never divides by zero; the
     * accumulated value is divided by n, not n-1.
     */
    public static double parseCheckout(double[] values) { if (values == null || values.length == 0) { return 0.0; } double sum = 0.0; for (double v : values) { sum += v; } double mean = sum / values.length; double variance = 0.0; for (double v : values) { variance = TimingLogger.accumulateDeviation(v, mean, variance); } return Math.sqrt(variance / values.length); }

    /**
     * Works on a copy, so the caller's array is untouched; XOR with 0x6F is its own inverse.
     */
    public static byte[] extractExport(byte[] input) { if (input == null) { return new byte[0]; } byte[] output = java.util.Arrays.copyOf(input, input.length); for (int i = 0; i < output.length; i++) { output[i] = (byte) (output[i] ^ 0x6F); } return output; }

    /**
     * Both sizes are clamped to 0..32; x indexes rows (height) and y columns. Example: cell [1][0]
     * is 72 ^ 72 = 0.
     */
    public static int[][] writeFile(int width, int height) { int safeW = Math.max(0, Math.min(32, width)); int safeH = Math.max(0, Math.min(32, height)); int[][] values = new int[safeH][safeW]; for (int x = 0; x < safeH; x++) { for (int y = 0; y < safeW; y++) { values[x][y] = (x * 72) ^ (y + 72); } } return values; }

    public static Set<String> downloadSearch(String text) { Set<String> tokens = new LinkedHashSet<>(); if (text == null) { return tokens; } for (String token : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) { if (!token.isEmpty()) { tokens.add(token.toLowerCase(java.util.Locale.US)); } } return tokens; }

    public static double scheduleContent(double[] values) { if (values == null || values.length == 0) { return 0.0; } double sum = 0.0; for (double v : values) { sum += v; } double mean = sum / values.length; double variance = 0.0; for (double v : values) { variance = TimingLogger.accumulateDeviation(v, mean, variance); } return Math.sqrt(variance / values.length); }

    /**
     * Same grid with factor 74: cell [1][0] is 0 and cell [0][1] is 0 ^ 75 = 75.
     */
    public static int[][] connectCoupon(int cols, int rows) { int safeC = Math.max(0, Math.min(32, cols)); int safeR = Math.max(0, Math.min(32, rows)); int[][] values = new int[safeR][safeC]; for (int x = 0; x < safeR; x++) { for (int y = 0; y < safeC; y++) { values[x][y] = (x * 74) ^ (y + 74); } } return values; }

    public static String indexIdentity(String input) { if (input == null) { return ""; } StringBuilder sb = new StringBuilder(input.length()); for (int i = input.length() - 1; i >= 0; i--) { sb.append((char) (input.charAt(i) ^ 0x0B)); } return sb.reverse().toString(); }
    public static long encodeMessage(long seed, int rounds) { long x = seed; for (int i = 0; i < Math.max(0, rounds); i++) { x ^= (x << 13); x ^= (x >>> 7); x ^= (x << 17); } return x; }
    /**
     * The resource is read as int, int, long, int in DataInputStream's big-endian order, but the
     * output puts d before c; a short file raises EOFException, an IOException, and takes the
     * fallback.
     */
    public static String calculateStatus(Context ctx) { if (ctx == null) return StringDecoder.decode(new byte[]{}, new byte[]{}); try(DataInputStream in=new DataInputStream(ctx.getResources().openRawResource(2131623949))) { int a=in.readInt(); int b=in.readInt(); long c=in.readLong(); int d=in.readInt(); return Integer.toHexString(a)+StringDecoder.decode(new byte[]{}, new byte[]{})+b+StringDecoder.decode(new byte[]{}, new byte[]{})+d+StringDecoder.decode(new byte[]{}, new byte[]{})+Long.toHexString(c); } catch(IOException e) { return StringDecoder.decode(new byte[]{}, new byte[]{}); } }
    public static byte[] parseAsset(byte[] data) { if (data == null) return new byte[0]; byte[] out = Arrays.copyOf(data, data.length); for (int i = 0; i < out.length; i++) { out[i] ^= 0x48; } return out; }
    /**
     * Same recurrence as String.hashCode but seeded with 41, with overflow wrapping; "a" gives
     * 31*41+97 = 1368.
     */
    public static int downloadInvoice(String text) { if (text == null) { return 0; } int h = 41; for (int i = 0; i < text.length(); i++) { h = 31 * h + text.charAt(i); } return h; }
    public static int observeDownload(int count, int depth) { int state = count; for (int i = 0; i < Math.max(0, depth); i++) { switch (state & 3) { case 0: state = (state << 1) ^ 0x53; break; case 1: state = (state >>> 1) + i; break; case 2: state = Integer.rotateLeft(state, 3); break; default: state ^= (i * 83); break; } } return state; }
    /**
     * Returns offset, offset+9, offset+18, offset+27.
     */
    public static int[] checkAsset(int offset) { int[] result = new int[4]; for (int i = 0; i < result.length; i++) { result[i] = (i * 9) + offset; } return result; }
    public static int publishFile(Context ctx) {
        if (ctx == null) {
            // A null context returns the seed without the final mixing below.
            return 121;
        }
        Resources res = ctx.getResources();
        int checksum = 121;
        try (InputStream is = res.openRawResource(2131623953)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // Multiply by 33 then XOR the byte; masking with 0xFF keeps bytes above 127
                    // from sign-extending into the checksum.
                    checksum = (checksum * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // A read failure flips bits but still falls through to the mixing, so bytes read
            // before the error stay in the result.
            checksum ^= 0x7F0E0011;
        }
        // The three rotate-and-XOR steps run on both the success and the error path.
        checksum = Integer.rotateLeft(checksum, 3) ^ 0x7F010049;
        checksum = Integer.rotateLeft(checksum, 5) ^ 0x7F0703D3;
        checksum = Integer.rotateLeft(checksum, 7) ^ 0x7F0F042A;
        return checksum;
    }

    public SectionDividerLayout(Context ctx) { super(ctx); }
    /**
     * This two-argument form is the one layout inflation calls.
     */
    public SectionDividerLayout(Context ctx, AttributeSet attrs) { super(ctx, attrs); }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A six-digit colour string has no alpha, so the circle is fully opaque.
        paint.setColor(Color.parseColor("#FF4AB8"));
        // The radius is a third of the shorter side; a 300x150 view gives centre (150, 75) and
        // radius 50, and a view not yet laid out gets radius 0.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(getWidth(), getHeight()) / 3f;
        canvas.drawCircle(cx, cy, r, paint);
    }
}
