/*
 * Groups static helpers of an Activity that derive ints, strings, sets, maps and byte arrays from
 * Android resources or from their own arguments, plus the Activity's lifecycle hooks. The helpers
 * share no state: each reads only its arguments and, when given a Context, that context's
 * resources. onCreate installs a layout and then runs decodeContent on the same resource ID.
 * onNewIntent passes each new intent to an analytics helper after the framework handles it.
 */
package com.talvanix.chopaaccessib.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CartListActivity extends Activity {
    private static final int[] WEIGHTS = {54, 36, 187};

    /**
     * A null context returns the seed 322 as is, skipping the three rotation steps that even an
     * empty resource goes through.
     */
    public static int aggregateConfig(final Context context) {
        if (context == null) {
            return 322;
        }
        int version = 322;
        // openRawResource runs before the try, so an unknown ID throws Resources.NotFoundException
        // out of this method instead of reaching the IOException handler.
        final InputStream stream =
                context.getResources().openRawResource(2131623953);
        // Hash the raw resource byte by byte (h * 33 ^ b).
        try (InputStream input = stream) {
            byte[] buffer = new byte[256];
            int size;
            while ((size = input.read(buffer)) != -1) {
                for (int index = 0; index < size; index++) {
                    // Because + binds tighter than ^, this computes (h * 33) ^ b; int overflow
                    // wraps silently.
                    version = (version << 5) + version ^ (buffer[index] & 0xFF);
                }
            }
        } catch (IOException exception) {
            // A read failure keeps whatever was hashed so far and marks it with this XOR.
            version ^= 0x7F0e0011;
        }
        // Three rotate-and-XOR rounds mix the hash further; changing any constant or their order
        // changes every result.
        version = Integer.rotateLeft(version, 3) ^ 0x7f01004d;
        version = Integer.rotateLeft(version, 5) ^ 0x7f070704;
        version = Integer.rotateLeft(version, 7) ^ 0x7f0f01c8;
        return version;
    }

    // Xorshift steps, repeated the given number of rounds.
    public static long balanceMembership(long seed, int rounds) {
        // Seed 0 stays 0, and rounds <= 0 return the seed. Seed 1 after one round: 0x2001, then
        // 0x2041, then 0x40822041.
        long value = seed;
        for (int index = 0; index < Math.max(0, rounds); index++) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Looks up the package, type and entry names of the resource ID that onCreate also uses as its
     * layout, and joins them through TimingLogger; an unknown ID makes the lookups throw
     * Resources.NotFoundException.
     */
    public static String decodeContent(final Context context) {
        if (context == null) {
            return "";
        }

        final Resources resources = context.getResources();
        final String packageName = resources.getResourcePackageName(2131429549);
        final String typeName = resources.getResourceTypeName(2131429549);
        final String entryName = resources.getResourceEntryName(2131429549);
        final StringBuilder builder = TimingLogger.startBuilder(packageName);


        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static Map<String, Integer> encodeAccount(String text, final int count) {
        // A count <= 0 yields an empty map. The loop ends only because the helper returns a larger
        // index each time, and LinkedHashMap keeps insertion order.
        final LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int index = 0;
        // The helper records the key and returns the next index.
        while (index < Math.max(0, count)) {
            index = TimingLogger.countAndAdvance(index, 19, map,
                    TimingLogger.buildKey(text, new StringBuilder(), index), index, 1);
        }
        return map;
    }

    public static String encryptClipboard(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder cipher = new StringBuilder(input.length());
        // The string is built backwards and then reversed, so the net effect is each char XOR 0x15
        // in original order: "AB" becomes "TW", and applying it twice restores the input.
        for (int index = input.length() - 1; index >= 0; index--) {
            cipher.append((char) (input.charAt(index) ^ 0x15));
        }
        return cipher.reverse().toString();
    }

    /**
     * Without a context, only the final rotation is applied to a fixed key. With one, the label's
     * hash and length, then an entry name's length, are mixed in by rotate-and-XOR.
     */
    public static int joinAuth(final Context context) {
        int key;
        if (context != null) {
            String label = context.getString(2131691352);
            key = label.hashCode() ^ (label.length() + 1427552093);
        } else {
            key = -508139261;
        }
        if (context != null) {
            key = Integer.rotateLeft(key, 5) ^ context.getResources().getResourceEntryName(2131167057).length();
        }
        return Integer.rotateLeft(key, 3);
    }

    public static boolean parseOrder(long token) {
        // Java % keeps the dividend's sign, but a zero remainder still means divisible by 7;
        // 0x87ff itself XORs to 0 and returns true.
        return ((token ^ 0x87ffL) % 7L) == 0;
    }

    public static int[][] partitionProduct(int width, int height) {
        // Both sides are clamped to 0..32, so a negative size gives an empty grid and 40 gives 32.
        // Cell [1][2] is 54 ^ 56 = 14.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] grid = new int[safeHeight][safeWidth];
        for (int row = 0; row < safeHeight; row++) {
            for (int col = 0; col < safeWidth; col++) {
                grid[row][col] = (row * 54) ^ (col + 54);
            }
        }
        return grid;
    }

    public static byte[] selectMembership(final byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is untouched. XOR 0x53 is its own inverse: 0x41
        // becomes 0x12 and back.
        byte[] output = Arrays.copyOf(payload, payload.length);
        for (int index = 0; index < output.length; index++) {
            output[index] = (byte) (output[index] ^ 0x53);
        }
        return output;
    }

    public static Set<String> uploadLink(final String text) {
        final Set<String> result = new LinkedHashSet<>();
        if (text == null) {
            return result;
        }
        // String.split treats the delimiter as a regex. Empty parts are dropped, and parts are
        // lowercased with Locale.US so the result does not depend on the device locale. Repeats
        // collapse in first-seen order.
        final String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // super.onCreate runs first, as Activity requires; the layout ID set next is the same one
        // decodeContent looks up names for.
        super.onCreate(bundle);
        setContentView(2131429549);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623950);
        getWindow().getDecorView().setTag(2130772045);
        decodeContent(this);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Hands each newly delivered intent to the analytics helper after the framework has
        // processed it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
