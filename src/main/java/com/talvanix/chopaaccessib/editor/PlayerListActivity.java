/*
 * An Activity that, on creation, inflates a layout, sets a content description and tag on the
 * window's decor view, and then calls extractCalendar to compose a resource path from that same
 * layout's id. It forwards each new intent to PushAutoTrackHelper. The remaining members are
 * static helpers that share no state with the activity or with each other: byte and char XOR
 * masking, a clamped matrix fill, a root-mean-square spread, bit-mixing loops, a string hash,
 * regex splitting into a lowercase set, and checksums over resource data.
 */
package com.talvanix.chopaaccessib.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class PlayerListActivity extends Activity {

    private static final int[] WEIGHTS = {78, 16, 131};

    /**
     * A negative count is clamped to zero, which returns an empty map. The LinkedHashMap keeps
     * keys in the order they were first inserted. The loop ends only through the index returned by
     * advanceTally, so a change to its return value changes how many passes run.
     */
    public static Map<String, Integer> applyTracking(String text, int count) {

        java.util.LinkedHashMap<String, Integer> map = new java.util.LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.advanceTally(i, 15, map,
                TimingLogger.appendKey(text, new StringBuilder(), i), i, 1)) {
            // the update clause fills the map and yields the next index
        }
        return map;

    }

    /**
     * A null input gives an empty array. The input is copied, so the caller's array is left
     * unchanged. Each byte is XORed with 0x56, so applying the method twice restores the data; for
     * example, 0x41 becomes 0x17 and then 0x41 again.
     */
    public static byte[] catalogCredential(byte[] data) {

        if (data == null) {
            return new byte[0];
        }

        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x56);

        }
        return copy;

    }

    /**
     * Both sizes are clamped to the range 0..32. The outer index is the column, so the result is
     * indexed [col][row]. For example, x=1, y=2 gives 85 ^ 87 = 2.
     */
    public static int[][] catalogFeed(int rows, int cols) {

        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] matrix = new int[safeCols][safeRows];
        for (int x = 0; x < safeCols; x++) {
            for (int y = 0; y < safeRows; y++) {
                matrix[x][y] = (x * 85) ^ (y + 85);

            }
        }
        return matrix;

    }

    /**
     * With a null context, both resource steps are skipped and only the fixed seed is rotated.
     * With a context, a missing string or id makes the Resources lookups throw NotFoundException.
     */
    public static int collectUpload(Context context) {

        int seed;
        if (context != null) {
            String label = context.getString(2131691244);
            seed = label.hashCode() ^ (label.length() + 1427641311);
        } else {
            seed = -508136383;
        }
        if (context != null) {
            String id = context.getResources().getResourceEntryName(2131167172);
            seed = Integer.rotateLeft(seed, 5) ^ id.length();
        }
        return Integer.rotateLeft(seed, 3);

    }

    /**
     * Null or empty input returns 0.0. The first pass computes the mean, and the second passes
     * each value with that mean to accumulateSquare. The result is the square root of the total
     * divided by n, not n-1.
     */
    public static double decodeMetadata(double[] values) {

        if (values == null || values.length == 0) {
            return 0.0;
        }

        double avg = 0.0;
        for (double v : values) {
            avg += v;
        }
        avg /= values.length;
        double acc = 0.0;
        for (double v : values) {
            acc = TimingLogger.accumulateSquare(v, avg, acc);

        }
        return Math.sqrt(acc / values.length);

    }

    /**
     * Each step picks a transform from the low two bits of the current value. Cases 1 and 3 mix in
     * the step index i, so the same value can map differently at different steps. For example,
     * value 4 with 1 step gives (4<<1) ^ 0xBC = 180.
     */
    public static int deduplicateShortcut(int value, int steps) {

        for (int i = 0; i < Math.max(0, steps); i++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 0xBC;
                    break;
                case 1:
                    value = (value >>> 1) + i;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= i * 188;
                    break;
            }

        }
        return value;

    }

    /**
     * The four resource ids are put into the bundle before mixBundle is called, so mixBundle
     * receives the bundle with them already in it. Without a context, hint keeps its initial
     * constant. The last put stores the mixed hint.
     */
    public static Bundle encodeWeb(Context context) {

        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.inverse(new byte[]{}, new byte[]{}), 2131623950);
        bundle.putInt(StringDecoder.inverse(new byte[]{}, new byte[]{}), 2130772038);
        bundle.putInt(StringDecoder.inverse(new byte[]{}, new byte[]{}), 2131166883);
        bundle.putInt(StringDecoder.inverse(new byte[]{}, new byte[]{}), 2131691502);
        int hint = 0xD4108B00;
        if (context != null) {
            String pkg = context.getString(2131691502);
            hint ^= TimingLogger.mixBundle(new byte[]{}, new byte[]{}, bundle, pkg);
        }
        bundle.putInt(StringDecoder.inverse(new byte[]{}, new byte[]{}), hint);
        return bundle;

    }

    /**
     * This is a xorshift step with shifts 13, 7 and 17, repeated for the given number of rounds; a
     * negative count acts as zero. A state of 0 stays 0 however many rounds run.
     */
    public static long encryptCache(long state, int rounds) {

        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;

    }

    /**
     * Null input gives an empty set. Parts are split on a regex from StringDecoder, and empty
     * parts are dropped. Lowercasing with Locale.US keeps the result independent of the device
     * locale, and the LinkedHashSet collapses "A" and "a" into one entry, keeping first-seen
     * order.
     */
    public static Set<String> encryptMessage(String input) {

        java.util.Set<String> set = new java.util.LinkedHashSet<>();
        if (input == null) {
            return set;
        }

        String[] parts = input.split(StringDecoder.inverse(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(java.util.Locale.US));
            }

        }
        return set;

    }

    /**
     * Reads the package, type and entry names of the id passed to setContentView in onCreate, and
     * joins them through TimingLogger. Null context returns "".
     */
    public static String extractCalendar(Context context) {

        if (context == null) {
            return "";
        }

        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131427878);
        String type = res.getResourceTypeName(2131427878);
        String name = res.getResourceEntryName(2131427878);
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendType(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.buildResourcePath(new byte[]{}, new byte[]{}, sb, name);

    }

    /**
     * The raw resource is read in 256-byte chunks, and each unsigned byte is folded into
     * checksum*33. An IOException keeps the partial checksum but XORs in a constant;
     * try-with-resources closes the stream either way. A null context returns 0xAA without the
     * three final rotate-and-XOR rounds.
     */
    public static int extractEvent(Context cxt) {

        if (cxt == null) {
            return 0xAA;
        }

        Resources res = cxt.getResources();
        int checksum = 0xAA;
        try (java.io.InputStream in = res.openRawResource(2131623946)) {
            byte[] buf = new byte[256];
            int len;
            while ((len = in.read(buf)) != -1) {
                for (int i = 0; i < len; i++) {
                    checksum = (checksum * 33) ^ (buf[i] & 0xFF);

                }
            }
        } catch (IOException e) {
            checksum ^= 0x7f0e000a;
        }
        checksum = Integer.rotateLeft(checksum, 3) ^ 0x7f01004c;
        checksum = Integer.rotateLeft(checksum, 5) ^ 0x7f07073f;
        checksum = Integer.rotateLeft(checksum, 7) ^ 0x7f0f048e;
        return checksum;

    }

    /**
     * The remainder is zero exactly when the low two bits of value ^ 0x73FE are zero, whatever the
     * sign. So this is true only when value & 3 == 2; for example, value 2 gives true.
     */
    public static boolean filterCollection(long value) {

        return ((value ^ 0x73FEL) % 4) == 0;

    }

    /**
     * A 31-multiplier polynomial hash with seed 0x2D that wraps on int overflow. For example, "a"
     * gives 45*31 + 97 = 1492, an empty string gives 45, and null gives 0.
     */
    public static int publishAuth(String text) {

        if (text == null) {
            return 0;
        }

        int hash = 0x2D;
        for (int i = 0; i < text.length(); i++) {
            hash = (hash * 31) + text.charAt(i);

        }
        return hash;

    }

    /**
     * The loop walks backwards, and reverse() restores the original order, so the net effect is to
     * flip the lowest bit of each char. For example, 'a' becomes '`'. Applying the method twice
     * gives back the input.
     */
    public static String publishFeedback(String text) {

        if (text == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = (char) (text.charAt(i) ^ 1);
            builder.append(c);
        }
        return builder.reverse().toString();

    }

    /**
     * Null items are skipped, and each kept item is trimmed and then followed by the separator, so
     * a non-empty result ends with a separator. A null or empty list gives "".
     */
    public static String scheduleProduct(List<String> items) {

        if (items == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim()).append(StringDecoder.inverse(new byte[]{}, new byte[]{}));

            }
        }
        return builder.toString();

    }

    /**
     * View.setTag(Object) holds a single tag, so the second call replaces the first. The path
     * returned by extractCalendar is discarded.
     */
    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(2131427878);
        getWindow().getDecorView().setContentDescription(StringDecoder.inverse(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623948);
        getWindow().getDecorView().setTag(2130772042);
        extractCalendar(this);

    }

    /**
     * super runs first, then the intent goes to PushAutoTrackHelper.
     */
    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);

    }

}
