/*
 * An Android activity that, on creation, inflates a layout, sets a content description and tag on
 * the decor view, and builds a string from that layout's resource names; new intents go to the
 * push auto-track helper. Its static helpers hash strings, resources and a raw resource stream,
 * split and join text, XOR strings and byte arrays, scramble integers and longs over a number of
 * rounds, fill small arrays and grids, and pack resource ids into a Bundle. None of them touches
 * shared mutable state or needs a call order, and onCreate uses only the resource-name builder.
 */
package com.talvanix.chopaaccessib.background.location;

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

public class FilterDetailActivity extends Activity {

    private static final int[] SEED_VALUES = { 48, 24, 250 };

    /**
     * Mixes the hash and length of a string resource with the length of a resource entry name,
     * then rotates left by 3; a null context skips both lookups and starts from the fixed seed.
     * Missing resources throw Resources.NotFoundException.
     */
    public static int catalogReward(Context context) {
        int result;
        if (context != null) {
            String value = context.getString(R.string.xg46no);
            result = value.hashCode() ^ (value.length() + 1426511454);
        } else {
            result = -508172830;
        }
        if (context != null) {
            String value = context.getResources().getResourceEntryName(2131167670);
            result = Integer.rotateLeft(result, 5) ^ value.length();
        }
        return Integer.rotateLeft(result, 3);
    }

    /**
     * Appends each trimmed non-null element followed by the decoded separator, so the separator
     * also trails the last element; a null list gives "".
     */
    public static String collectPreview(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String value : parts) {
            if (value != null) {
                sb.append(value.trim()).append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * Hashes the raw resource stream in 256-byte chunks as (result*33) XOR byte from a seed of
     * 449; an IOException keeps the partial hash XORed with a constant. Both paths then run the
     * same rotate/XOR finish, and the stream is closed by try-with-resources.
     */
    public static int convertFulfillment(Context context) {
        if (context == null) return 449;
        Resources resources = context.getResources();
        int result = 449;
        try (InputStream stream = resources.openRawResource(2131623952)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                int index = 0;
                while (index < read) {
                    result = result * 33 ^ (buffer[index] & 0xFF);
                    index++;
                }
            }
        } catch (IOException ignored) {
            result ^= 0x7F0E0010;
        }
        result = Integer.rotateLeft(result, 3);
        result ^= 0x7F01004E;
        result = Integer.rotateLeft(result, 5);
        result ^= 0x7F0704CF;
        result = Integer.rotateLeft(result, 7);
        return result ^ 0x7F0F02C0;
    }

    /**
     * Only a zero remainder passes, so negative remainders from Java's % on longs are rejected the
     * same as positive ones; passing 0x1519F itself returns true.
     */
    public static boolean indexConfig(long value) {
        return ((value ^ 0x1519FL) % 8 == 0);
    }

    /**
     * Uses the same layout id that onCreate inflates and passes its package, type and entry names
     * to the builder helpers in order; a null context returns "".
     */
    public static String evaluateConfig(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429114);
        String typeName = resources.getResourceTypeName(2131429114);
        String entryName = resources.getResourceEntryName(2131429114);
        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, sb, entryName);
    }

    /**
     * String.split treats the decoded separator as a regular expression and drops trailing empty
     * strings; the remaining empty parts are skipped. Lowercasing with Locale.US avoids
     * locale-specific case rules, and parts that are equal after lowercasing collapse to their
     * first occurrence, whose order the LinkedHashSet keeps.
     */
    public static Set<String> compareCalendar(String text) {
        Set<String> result = new LinkedHashSet<>();
        if (text == null) return result;
        for (String part : text.split(StringDecoder.decodeString(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * XORs a copy with 0x68, leaving the input unchanged; running it twice restores the original
     * bytes.
     */
    public static byte[] rebuildHistory(byte[] payload) {
        if (payload == null) return new byte[0];
        byte[] processed = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < processed.length; i++) {
            processed[i] ^= 0x68;
        }
        return processed;
    }

    /**
     * The low two bits select the transform for each round. Seed 4 with one round takes case 0:
     * (4<<1)^0xC2 = 8^194 = 202.
     */
    public static int compressAuth(int seed, int rounds) {
        int result = seed;
        int step = 0;
        while (step < Math.max(0, rounds)) {
            switch (result & 0x3) {
                case 0:
                    result = (result << 1) ^ 0xC2;
                    break;
                case 1:
                    result = (result >>> 1) + step;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result ^= step * 0xC2;
                    break;
            }
            step++;
        }
        return result;
    }

    /**
     * Negative rounds act as zero and give an empty map; iteration continues until the index
     * returned by the helper reaches rounds.
     */
    public static Map<String, Integer> decryptContent(String text, int rounds) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        int round = 0;
        while (round < Math.max(0, rounds)) {
            // The helper fills the map and yields the next round index
            round = TimingLogger.step(round, 15, result, TimingLogger.buildKey(text, new StringBuilder(), round), round, 1);
        }
        return result;
    }

    /**
     * Uses shifts of 13, 7 and 17; the right shift is unsigned, so the sign bit is not smeared. A
     * seed of 0 stays 0 for any number of rounds.
     */
    public static long catalogFile(long seed, int rounds) {
        long result = seed;
        int step = 0;
        // xorshift rounds
        while (step < Math.max(0, rounds)) {
            result ^= (result << 13);
            result ^= (result >>> 7);
            result ^= (result << 17);
            step++;
        }
        return result;
    }

    /**
     * Four values spaced 8 apart from the seed; seed 1 gives 1, 9, 17, 25.
     */
    public static int[] replicateMembership(int seed) {
        int[] result = new int[4];
        int index = 0;
        while (index < result.length) {
            result[index] = seed + index * 8;
            index++;
        }
        return result;
    }

    /**
     * Dimensions are clamped to 0..32 before allocation. Each cell is (row*64) XOR (col+64): row
     * 1, col 0 gives 0 and row 0, col 1 gives 65.
     */
    public static int[][] estimateIdentity(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] result = new int[safeHeight][safeWidth];
        int row = 0;
        while (row < safeHeight) {
            int col = 0;
            while (col < safeWidth) {
                result[row][col] = ((row * 64) ^ (col + 64));
                col++;
            }
            row++;
        }
        return result;
    }

    /**
     * Mean first, then each value and the mean go through the helper as an accumulator, and the
     * root is taken of the total over n; null or empty input returns 0.0 instead of dividing by
     * zero.
     */
    public static double updateTracking(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double average = 0.0;
        for (double value : values) {
            average += value;
        }
        average /= values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = TimingLogger.squaredDeviation(value, average, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Four resource ids are stored under decoded keys, then a fifth entry derived from a string
     * resource. Without a context that entry is the bare constant.
     */
    public static Bundle encryptPreview(Context context) {
        Bundle result = new Bundle();
        result.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131623951);
        result.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2130772038);
        result.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131165963);
        result.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), 2131689977);
        int textLength = 0xD3F62DA3;
        if (context != null) {
            String value = context.getString(2131689977);
            // The bundle built so far is handed to the helper together with the string, and the
            // helper's result is XORed with the same constant used as the fallback.
            textLength = 0xD3F62DA3 ^ TimingLogger.mixBundle(new byte[]{}, new byte[]{}, result, value);
        }
        result.putInt(StringDecoder.decodeString(new byte[]{}, new byte[]{}), textLength);
        return result;
    }

    /**
     * The null check comes after the seed, so null returns 0 while the empty string returns 24;
     * for "A" the result is 31*24+65 = 809, with overflow wrapping.
     */
    public static int composeStatus(String text) {
        int result = 24;
        if (text == null) return 0;
        for (int i = 0; i < text.length(); i++) {
            result = 31 * result + text.charAt(i);
        }
        return result;
    }

    /**
     * Reversing twice keeps the order, so only the XOR with 0x11 changes each char: "A" (0x41)
     * becomes "P" (0x50), and applying it again restores the text.
     */
    public static String compareFeed(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            sb.append((char) (text.charAt(i) ^ 0x11));
        }
        return sb.reverse().toString();
    }
	
	/**
	 * The second setTag overwrites the first in the view's single tag slot; the string built by
	 * evaluateConfig is discarded.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429114);
        getWindow().getDecorView().setContentDescription(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623954);
        getWindow().getDecorView().setTag(2130772046);
		evaluateConfig(this);


    }

    /**
     * The platform's handling runs first, then the intent is passed on to the push auto-track
     * helper.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

	
}
