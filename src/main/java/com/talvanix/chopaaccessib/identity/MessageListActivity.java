/*
 * Provides a screen that inflates a layout, sets a content description and tag on the window's
 * decor view, and looks up the layout's resource names. onNewIntent passes each new intent to the
 * push auto-track helper. The static helpers around it do not touch the activity's state: int and
 * long mixers, a string hash, XOR transforms of bytes and chars, grid and sequence builders, a
 * deviation routine, and functions that fold resources into ints. Helpers that take a Context
 * return a fixed fallback when it is null.
 */
package com.talvanix.chopaaccessib.identity;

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

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class MessageListActivity extends Activity {

    private static final int[] WEIGHTS = {73, 19, 252};

    /**
     * Runs count rounds of a four-way step chosen by the low two bits of state. A count of zero or
     * less returns value unchanged. Example with value 0 and count 2: round 0 gives 0 << 1 ^ 231 =
     * 231, whose low bits are 3, so round 1 gives 231 ^ 231 = 0.
     */
    public static int allocateVideo(int value, int count) {
        int state = value;
        for (int i = 0; i < Math.max(0, count); i++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 231;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state = state ^ (i * 231);
                    break;
            }
        }
        return state;
    }

    /**
     * Base-31 hash that starts from 25 and wraps silently on overflow. Null gives 0, while an
     * empty string gives 25; "a" gives 25 * 31 + 97 = 872.
     */
    public static int assembleOffline(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 25;
        for (int i = 0; i < value.length(); i++) {
            hash = (hash * 31) + value.charAt(i);
        }
        return hash;
    }

    /**
     * Null elements are skipped, and a null list yields an empty string.
     */
    public static String balanceToken(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static int[][] catalogCalendar(int width, int height) {
        // Both sides are clamped to 0..32, so a negative size gives an empty grid and larger sizes
        // stop at 32.
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] values = new int[safeHeight][safeWidth];
        for (int y = 0; y < safeHeight; y++) {
            for (int x = 0; x < safeWidth; x++) {
                // Addition binds tighter than XOR, so this is (x + 41) ^ (y * 41); for x = 1 and y
                // = 1 it is 42 ^ 41 = 3.
                values[y][x] = x + 41 ^ (y * 41);
            }
        }
        return values;
    }

    /**
     * With a null Context both lookups are skipped and the result is -508232389 rotated left by 3.
     * A missing resource id makes a lookup throw Resources.NotFoundException.
     */
    public static int decodeShortcut(Context context) {
        int value;
        if (context != null) {
            String s1 = context.getString(2131689885);
            value = s1.hashCode() ^ (1424665125 + s1.length());
        } else {
            value = -508232389;
        }
        if (context != null) {
            String s2 = context.getResources().getResourceEntryName(2131166146);
            value = Integer.rotateLeft(value, 5) ^ s2.length();
        }
        return Integer.rotateLeft(value, 3);
    }

    /**
     * seed 5 gives {5, 17, 29, 41}.
     */
    public static int[] deliverBookmark(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < 4; i++) {
            values[i] = seed + (i * 12);
        }
        return values;
    }

    public static Bundle dispatchVoucher(Context context) {
        Bundle bundle = new Bundle();
        // These four entries are already in the bundle when it is passed to the mixing helper
        // below; the fifth is added only afterwards.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.id.agh);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691120);
        int value = -739529139;
        if (context != null) {
            String s1 = context.getString(2131691120);
            value = 0xd3ebae4d ^ TimingLogger.mixBundleHash(new byte[]{}, new byte[]{}, bundle, s1);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return bundle;
    }

    public static Map<String, Integer> encryptDownload(String value, int repeats) {
        LinkedHashMap<String, Integer> chunks = new LinkedHashMap<>();
        // the helper stores the keyed entry and returns the next index
        for (int i = 0; i < Math.max(0, repeats); i = TimingLogger.putEntryAndAdvance(i, 8, chunks,
                TimingLogger.buildIndexedKey(value, new StringBuilder(), i), i, 1)) {
        }
        return chunks;
    }

    public static int evaluateClipboard(Context context) {
        int sum = 322;
        // A null Context returns 322 at once and skips the three final rotate-and-XOR steps.
        if (context == null) {
            return sum;
        }
        Resources resources = context.getResources();
        try (InputStream inputStream = resources.openRawResource(2131623945)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    // The 0xFF mask treats each byte as unsigned, so byte -1 adds 255.
                    sum = (sum * 33) ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException ignore) {
            // A read failure keeps the partial sum, marks it with this XOR, and still reaches the
            // final mixing.
            sum = sum ^ 0x7F0E0009;
        }
        sum = Integer.rotateLeft(sum, 3) ^ 0x7F01004E;
        sum = Integer.rotateLeft(sum, 5) ^ 0x7F0707C9;
        sum = Integer.rotateLeft(sum, 7) ^ 0x7F0F06AC;
        return sum;
    }

    public static double filterShortcut(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double total = 0.0d;
        for (double value : values) {
            total += value;
        }
        double average = total / values.length;
        double variance = 0.0d;
        for (double value : values) {
            variance = TimingLogger.addSquaredDeviation(value, average, variance);
        }
        // The divisor is values.length, not length - 1.
        return Math.sqrt(variance / values.length);
    }

    public static byte[] measureFulfillment(byte[] source) {
        if (source == null) {
            return new byte[0];
        }
        // The XOR works on a copy, so the caller's array is left unchanged; applying it twice
        // restores the input, for example 0x41 to 0x61 and back.
        byte[] copy = Arrays.copyOf(source, source.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 0x20);
        }
        return copy;
    }

    public static boolean measureLocation(long value) {
        // Java's % keeps the sign of the dividend, so a negative XOR result can leave a nonzero
        // negative remainder. The value 52867 XORs to 0 and returns true.
        return ((value ^ 52867L) % 9L == 0L);
    }

    public static String observeFulfillment(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(R.layout.zvi1);
        String typeName = resources.getResourceTypeName(R.layout.zvi1);
        String entryName = resources.getResourceEntryName(R.layout.zvi1);
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendPartAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static Set<String> parseCache(String value) {
        Set<String> segments = new LinkedHashSet<>();
        if (value == null) {
            return segments;
        }
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty strings.
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                // Locale.US keeps the lowercasing the same on every device locale, and the set
                // keeps parts that match after it only once.
                segments.add(part.toLowerCase(Locale.US));
            }
        }
        return segments;
    }

    /**
     * Shift-XOR steps of 13, 7 and 17 on 64 bits; a seed of 0 stays 0 for any number of rounds.
     */
    public static long publishAccount(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static String validateImport(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(value.length());
        // The chars are appended back to front and then reversed, so the input order is kept; "ab"
        // becomes "`c".
        for (int i = value.length() - 1; i >= 0; i--) {
            char c = (char) (value.charAt(i) ^ 1);
            builder.append(c);
        }
        return builder.reverse().toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zvi1);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
        // A View holds one plain tag, so only this later value remains.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
        observeFulfillment(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
