/*
 * Holds static helpers inside an Activity whose onCreate inflates a layout, tags the window's
 * decor view and builds a name string for that same layout. The helpers share no mutable state and
 * need no call order. Some read resource names, strings or raw bytes through a Context and return
 * a fallback when it is null. The rest are pure functions over numbers, strings, byte arrays and
 * lists, several of which hand work to TimingLogger and StringDecoder and use their results as
 * given. New intents reaching a running instance go to PushAutoTrackHelper after the superclass
 * handles them.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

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

public class SettingsPreviewActivity extends Activity {
    private static final int[] WEIGHTS = new int[]{84, 136, 107};

    /**
     * Joins the package, type and entry names of the layout that onCreate inflates. appendPart's
     * return value is not kept; the final string is whatever appendEntry returns for the shared
     * builder. A null context gives an empty string.
     */
    public static String createCalendar(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(R.layout.gjhn);
        String resourceType = resources.getResourceTypeName(R.layout.gjhn);
        String resourceName = resources.getResourceEntryName(R.layout.gjhn);
        StringBuilder stringBuilder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, stringBuilder, resourceType);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, stringBuilder, resourceName);
    }

    /**
     * Starts the builder with the type name of the first resource id, then has TimingLogger add
     * pieces for two resource ids and one string resource, in that order, on the same builder.
     */
    public static String dispatchActivity(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(resources.getResourceTypeName(2131623945));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, stringBuilder, resources, 2131623945);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, stringBuilder, resources, 2131166347);
        return TimingLogger.appendStringResource(new byte[]{}, new byte[]{}, stringBuilder, context, R.string.gjua);
    }

    // Xorshift steps repeated the given number of rounds.
    public static long encodeGallery(long seed, int rounds) {
        // One round from seed 1 gives 8193 after the left shift, 8257 after the right shift and
        // 1082269761 after the final shift. Zero or negative rounds return the seed unchanged, and
        // a zero seed stays zero.
        long state = seed;
        rounds = Math.max(0, rounds);
        for (int index = 0; index < rounds; index++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Runs the same xorshift rounds as encodeGallery, so equal arguments give equal results.
     */
    public static long serializeCertificate(long seed, int rounds) {
        long state = seed;
        rounds = Math.max(0, rounds);
        for (int index = 0; index < rounds; index++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * A null context skips both steps and returns the starting constant rotated left by 3.
     * Otherwise the string's hash and length replace that constant, then the length of a resource
     * entry name is mixed in after a 5-bit rotation.
     */
    public static int encryptSubscription(Context context) {
        int accumulator = -508198809;
        String message;
        if (context != null) {
            message = context.getString(R.string.djca);
            accumulator = message.hashCode() ^ (message.length() + 1425706105);
        }
        if (context != null) {
            message = context.getResources().getResourceEntryName(2131166111);
            accumulator = Integer.rotateLeft(accumulator, 5) ^ message.length();
        }
        return Integer.rotateLeft(accumulator, 3);
    }

    public static int aggregateNavigation(int seed, int rounds) {
        int state = seed;
        int safeRounds = Math.max(0, rounds);
        for (int index = 0; index < safeRounds; index++) {
            // The low two bits of the current state pick the step, so the path depends on the
            // data. From seed 4 with 2 rounds: 4&3 is 0, giving (8)^0x41 = 73; then 73&3 is 1,
            // giving (73>>>1)+1 = 37.
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0x41;
                    break;
                case 1:
                    state = (state >>> 1) + index;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= index * 65;
                    break;
            }
        }
        return state;
    }

    /**
     * Copies before XORing each byte with 0x16, so the caller's array is left unchanged, and
     * applying it twice restores the input. For example 0x41 becomes 0x57. Null gives an empty
     * array.
     */
    public static byte[] enqueuePlayer(byte[] source) {
        if (source == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(source, source.length);
        for (int index = 0; index < result.length; index++) {
            result[index] = (byte) (result[index] ^ 0x16);
        }
        return result;
    }

    /**
     * Splits on the pattern from StringDecoder, drops empty chunks and lowercases with Locale.US
     * so the result does not depend on the device locale. The LinkedHashSet keeps first-seen order
     * and holds a chunk that repeats after lowercasing only once.
     */
    public static Set<String> registerCalendar(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        String[] chunks = text.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        for (String chunk : chunks) {
            if (!chunk.isEmpty()) {
                tokens.add(chunk.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Java's % keeps the dividend's sign, but a zero remainder still tests true for negative
     * values. For example 0x6fe7 XOR 0x6fe1 is 6, so it returns true.
     */
    public static boolean catalogCart(long value) {
        return (value ^ 0x6fe1L) % 6L == 0L;
    }

    /**
     * Null items are skipped and every other item is trimmed and followed by the decoded
     * separator, so the separator also trails the last item. A null or empty list gives an empty
     * string.
     */
    public static String saveReport(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                buffer.append(item.trim()).append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
            }
        }
        return buffer.toString();
    }

    /**
     * Walks the string backwards, flipping the low bit of each char, then reverses the builder.
     * The two reversals cancel, so the order is kept: "ab" becomes "`c".
     */
    public static String updateStatus(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        for (int index = value.length() - 1; index >= 0; index--) {
            builder.append((char) (value.charAt(index) ^ 0x01));
        }
        return builder.reverse().toString();
    }

    /**
     * Same rolling multiply as String.hashCode but starting from 31, so "a" gives 31*31+97 = 1058.
     * Overflow wraps silently.
     */
    public static int evaluateInbox(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 31;
        for (int index = 0; index < input.length(); index++) {
            hash = hash * 31 + input.charAt(index);
        }
        return hash;
    }

    /**
     * A negative limit is clamped to zero, which returns an empty map. The loop ends only once the
     * cursor returned by processEntry reaches the limit.
     */
    public static Map<String, Integer> serializeReceipt(String text, int limit) {
        Map<String, Integer> buckets = new LinkedHashMap<>();
        limit = Math.max(0, limit);
        // The helper returns the next cursor position.
        for (int cursor = 0; cursor < limit; ) {
            cursor = TimingLogger.processEntry(cursor, 13, buckets, TimingLogger.buildKey(text, new StringBuilder(), cursor), cursor, 1);
        }
        return buckets;
    }

    public static Bundle parseExport(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131623954);
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2130772042);
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), R.drawable.xg0wgc);
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), R.string.xg1mgc);
        int hash = -738359796;
        if (context != null) {
            String label = context.getString(R.string.xg1mgc);
            hash = 0xd3fd860c ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, bundle, label);
        }
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    /**
     * Behaves the same as registerCalendar: it splits on the decoded pattern, skips empty chunks
     * and stores lowercased tokens once each in first-seen order.
     */
    public static Set<String> estimateInventory(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        String[] chunks = text.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        for (String chunk : chunks) {
            if (!chunk.isEmpty()) {
                tokens.add(chunk.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Same trimming and trailing-separator joining as saveReport.
     */
    public static String resolveUpload(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                buffer.append(item.trim()).append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
            }
        }
        return buffer.toString();
    }

    /**
     * Rolling 31-multiplier hash seeded with 72, so "a" gives 72*31+97 = 2329.
     */
    public static int inspectTelemetry(String input) {
        if (input == null) {
            return 0;
        }
        int hash = 72;
        for (int index = 0; index < input.length(); index++) {
            hash = hash * 31 + input.charAt(index);
        }
        return hash;
    }

    /**
     * Both sizes are clamped to 0..32, so the grid never exceeds 32x32 and negative sizes give an
     * empty array. Cell (1,0) holds 43, and (0,1) holds 42^42 = 0.
     */
    public static int[][] balanceStatus(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int y = 0; y < safeHeight; y++) {
            for (int x = 0; x < safeWidth; x++) {
                grid[y][x] = (x + 42) ^ (y * 42);
            }
        }
        return grid;
    }

    /**
     * Same cursor loop as serializeReceipt, but passes 17 to processEntry instead of 13.
     */
    public static Map<String, Integer> convertNotification(String text, int limit) {
        Map<String, Integer> buckets = new LinkedHashMap<>();
        limit = Math.max(0, limit);
        // The helper returns the next cursor position.
        for (int cursor = 0; cursor < limit; ) {
            cursor = TimingLogger.processEntry(cursor, 17, buckets, TimingLogger.buildKey(text, new StringBuilder(), cursor), cursor, 1);
        }
        return buckets;
    }

    /**
     * Like catalogCart but XORs with 0xdaad and tests divisibility by 7, so 0xdaad itself gives
     * true.
     */
    public static boolean groupCache(long value) {
        return (value ^ 0xdaadL) % 7L == 0L;
    }

    // Population standard deviation.
    public static double measurePermission(double[] values) {
        // Returning early for null or empty input avoids dividing by a zero length. The mean comes
        // from a first pass; a second pass folds each value into the running total through
        // accumulateSquare.
        if (values == null || values.length == 0) {
            return 0d;
        }
        double mean = 0d;
        for (double value : values) {
            mean += value;
        }
        mean /= values.length;
        double variance = 0d;
        for (double value : values) {
            variance = TimingLogger.accumulateSquare(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Builds four values spaced by 9 from the seed: seed 5 gives {5, 14, 23, 32}.
     */
    public static int[] loadCache(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = index * 9 + seed;
        }
        return values;
    }

    /**
     * Arrays.copyOf pads the empty array with zeros, so the result is always five zeros whatever
     * the context.
     */
    public static int[] joinAsset(Context context) {
        int[] values = {};
        Arrays.sort(values);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Same copy-and-XOR as enqueuePlayer but with mask 0x12, so 0x41 becomes 0x53.
     */
    public static byte[] composeGallery(byte[] source) {
        if (source == null) {
            return new byte[0];
        }
        byte[] result = Arrays.copyOf(source, source.length);
        for (int index = 0; index < result.length; index++) {
            result[index] = (byte) (result[index] ^ 0x12);
        }
        return result;
    }

    // Hashes the bytes of a raw resource, then mixes in fixed constants.
    public static int applyFile(Context context) {
        // A null context returns 379 without the final rotations.
        int hash = 379;
        if (context == null) {
            return hash;
        }
        Resources resources = context.getResources();
        // Try-with-resources closes the stream even when a read fails. The resource is read in
        // 256-byte chunks, and only the first read bytes of each chunk are hashed.
        try (InputStream in = resources.openRawResource(2131623954)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = in.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    hash = (buffer[index] & 0xff) ^ (hash * 33);
                }
            }
        } catch (IOException e) {
            // A failed read keeps the partial hash, XORs in a constant and still goes through the
            // final mixing.
            hash ^= 0x7f0e0012;
        }
        return (Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010047, 5) ^ 0x7f0707ed, 7) ^ 0x7f0f0623);
    }

    /**
     * Same as loadCache with spacing 10: seed 5 gives {5, 15, 25, 35}.
     */
    public static int[] uploadPlayer(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < values.length; index++) {
            values[index] = index * 10 + seed;
        }
        return values;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gjhn);
        getWindow().getDecorView().setContentDescription(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        // View.setTag holds a single tag, so the next call replaces this value.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772046));
        // The returned name string is not stored.
        createCalendar(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the analytics helper after the superclass has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
