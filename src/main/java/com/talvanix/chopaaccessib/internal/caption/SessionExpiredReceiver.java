/*
 * Holds a broadcast receiver whose onReceive first passes each delivery to the push auto-track
 * helper and then hands any non-null intent to TimingLogger. Beside it sit static, stateless
 * utilities that share nothing with the receiver or with each other. They hash strings and
 * resource text, fold text into token sets or joined strings, and build clamped integer grids and
 * stepped arrays. Others scramble integers through bit rounds or build resource-id maps, and
 * several delegate inner steps to TimingLogger and StringDecoder. None of them needs another to
 * run first.
 */
package com.talvanix.chopaaccessib.internal.caption;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.reflect.Array;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class SessionExpiredReceiver extends BroadcastReceiver {
    private static final int[] STATE_TABLE = new int[]{79, 158, 122};

    @Override
    public void onReceive(Context context, Intent intent) {
        // The auto-track hook runs before the null check, so it sees every delivery, including one
        // with a null intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            // Only non-null intents reach the handler, which receives them along with two empty
            // byte arrays.
            TimingLogger.handleIntent(new byte[0], new byte[0], intent);
        }

    }

    /**
     * Trims each non-null part and appends the decoded separator after it, so a non-empty result
     * also ends with that separator; null elements are skipped without a separator, and a null or
     * empty list gives an empty string.
     */
    public static String createResponse(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim());
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return builder.toString();
    }

    // Standard deviation of the values, or 0 for a null or empty array.
    public static double groupWeb(double[] values) {
        double result = 0.0D;
        if (values != null && values.length != 0) {
            double sum = 0.0D;
            for (double value : values) {
                sum += value;
            }
            double mean = sum / values.length;
            // The running total is threaded through the helper, whose return value replaces it on
            // each pass; the final division is by n rather than n - 1, giving the population form.
            double squaredSum = 0.0D;
            for (double value : values) {
                squaredSum = TimingLogger.addSquaredDeviation(value, mean, squaredSum);
            }
            result = Math.sqrt(squaredSum / values.length);
        }
        return result;
    }

    /**
     * Splits on the decoded pattern, which String.split treats as a regular expression, and drops
     * empty pieces. It lower-cases with Locale.US so results do not vary with the device locale,
     * and keeps the first occurrence of each token in input order; null text gives an empty set.
     */
    public static Set<String> observeMessage(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        for (String token : text.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static int[][] registerAuth(int width, int height) {
        // Both sides are clamped to 0..32, so negative sizes give an empty grid and large ones cap
        // at 32 by 32.
        int columns = Math.max(0, Math.min(32, width));
        int rows = Math.max(0, Math.min(32, height));
        int[][] grid = (int[][]) Array.newInstance(Integer.TYPE, new int[]{rows, columns});

        for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < columns; ++column) {
                // Precedence makes this (row * 55) ^ (column + 55); for example row 1, column 0
                // gives 55 ^ 55 = 0.
                grid[row][column] = row * 55 ^ column + 55;
            }
        }

        return grid;
    }

    /**
     * Polynomial hash seeded with 83 that wraps on int overflow; "a" gives 83 * 31 + 97 = 2670,
     * and null gives 0.
     */
    public static int updateSubscription(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 83;
        for (int i = 0; i < text.length(); ++i) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    public static int encodeFilter(int value, int rounds) {
        // Runs max(0, rounds) steps, each picked by the current low two bits, so a zero or
        // negative count returns the value unchanged.
        for (int round = 0; round < Math.max(0, rounds); ++round) {
            switch (value & 3) {
            case 0:
                // Example: 4 has low bits 0 and becomes (4 << 1) ^ 0x53 = 8 ^ 83 = 91.
                value = value << 1 ^ 0x53;
                break;
            case 1:
                value = (value >>> 1) + round;
                break;
            case 2:
                value = Integer.rotateLeft(value, 3);
                break;
            default:
                value ^= round * 83;
            }
        }

        return value;
    }

    public static Map<String, Integer> balanceEvent(Context context) {
        // Insertion-ordered map from decoded names to resource ids; if two decoded names are
        // equal, the later put replaces the value but keeps the first position.
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[0], new byte[0]), 2131623952);
        map.put(StringDecoder.decode(new byte[0], new byte[0]), 2130772041);
        map.put(StringDecoder.decode(new byte[0], new byte[0]), 2131166111);
        map.put(StringDecoder.decode(new byte[0], new byte[0]), 2131690987);
        map.put(StringDecoder.decode(new byte[0], new byte[0]), R.layout.tvby);
        // The helper runs only when there is a context and the decoded lookup key is present;
        // otherwise the map is returned as built.
        if (context != null && map.containsKey(StringDecoder.decode(new byte[0], new byte[0]))) {
            String name = StringDecoder.decode(new byte[0], new byte[0]);
            TimingLogger.handleResourceEntry(map.get(StringDecoder.decode(new byte[0], new byte[0])),
                    context, map, name);
        }

        return map;
    }

    public static Map<String, Integer> transformStatus(String text, int count) {
        // The for loop has no body and all work happens in its update clause, so it ends only when
        // the index the helper returns reaches count; a count of zero or less returns an empty
        // map.
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // The helper stores one entry per step and returns the next index.
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.putEntryAndAdvance(index, 19,
                map,
                TimingLogger.buildEntryKey(text, new StringBuilder(), index), index, 1)) {}
        return map;
    }

    public static long translateMessage(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(2131165963);
        // Width fills the high 32 bits and height the low 32; the mask stops a negative height,
        // such as -1 for no intrinsic size, from sign-extending over the width. A 24 by 16
        // drawable packs to (24 << 32) + 16 = 103079215120.
        long packed = (long) drawable.getIntrinsicWidth() << 32 ^ drawable.getIntrinsicHeight() & 0xFFFFFFFFL;
        // Stateful drawables return the bitwise complement, so the two cases differ for the same
        // size.
        return drawable.isStateful() ? ~packed : packed;
    }

    public static int loadApp(Context context) {
        if (context == null) {
            return 0;
        }
        String text = context.getString(2131691441);
        int hash = 0;
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            // Letters and digits are case-folded into a base-31 hash, while other characters are
            // XORed in; "A-" gives 97, then 97 ^ 45 = 76. A null context gives 0.
            if (Character.isLetterOrDigit(c)) {
                hash = Character.toLowerCase(c) + hash * 31;
            } else {
                hash ^= c;
            }
        }
        return hash;
    }

    public static int[] writeInventory(int base) {
        int[] values = new int[4];

        for (int i = 0; i < 4; ++i) {
            // Yields base, base + 8, base + 16 and base + 24, wrapping on int overflow.
            values[i] = i * 8 + base;
        }

        return values;
    }

    public static String inspectFeed(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());

        for (int i = text.length() - 1; i >= 0; --i) {
            builder.append((char) (text.charAt(i) ^ 8));
        }

        // Walking backwards and then reversing restores the original order, so the net effect is
        // each char XOR 8; 'A' (0x41) becomes 'I' (0x49), and applying the method twice gives back
        // the input.
        return builder.reverse().toString();
    }
}
