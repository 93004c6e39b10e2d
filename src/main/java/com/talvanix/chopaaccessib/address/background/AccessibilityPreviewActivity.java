/*
 * An Activity whose onCreate shows a layout, sets a content description and tags on the window's
 * decor view, and then builds a name string for that same layout through appendReport. The static
 * helpers share no state and do not call one another: long and int mixers that loop for a given
 * number of rounds, hashes over a string, an app string and a raw resource stream, small array and
 * grid builders, a tokenizer, a spread measure over doubles, and a per-character XOR transform.
 * Helpers that read resources return a fixed fallback when the Context is null. onNewIntent hands
 * each new intent to the push tracking helper after the framework has handled it.
 */
package com.talvanix.chopaaccessib.address.background;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class AccessibilityPreviewActivity extends Activity {
    private static final int[] DEFAULT_VALUES = new int[]{46, 127, 38};

    /**
     * Runs a 13/7/17 xorshift step once per round; rounds of zero or less return seed unchanged,
     * and a seed of 0 stays 0 for any count. Example: seed 1, one round gives mixed 8193, shifted
     * 8257, result 1082269761.
     */
    public static long connectAsset(long seed, int rounds) {
        for (int round = 0; round < Math.max(0, rounds); round++) {
            long mixed = seed ^ (seed << 13);
            long shifted = mixed ^ (mixed >>> 7);
            seed = shifted ^ (shifted << 17);
        }
        return seed;
    }

    public static int calculateCamera(Context context) {
        int hash;
        if (context != null) {
            // getString throws Resources.NotFoundException if the id is absent, so only the null
            // check gives a fallback.
            String label = context.getString(2131690732);
            hash = label.length() + 1425609819;
            hash ^= label.hashCode();
        } else {
            // With no Context the hash starts from this constant and skips the second mix, so the
            // result depends only on the final rotation.
            hash = -508201915;
        }
        if (context != null) {
            hash = Integer.rotateLeft(hash, 5) ^ context.getResources().getResourceEntryName(2131166124).length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    public static int decodeLink(Context context) {
        if (context == null) {
            return 491;
        }
        Resources resources = context.getResources();
        int hash = 491;
        // Try-with-resources closes the stream even when a read fails; an IOException from close
        // is also caught below.
        try (InputStream stream = resources.openRawResource(2131623950)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    // The & binds tighter than ^, so this is the unsigned byte XOR hash*33, with
                    // overflow wrapping. Example: starting from 491, a zero byte gives 16203.
                    hash = buffer[index] & 255 ^ (hash * 33);
                }
            }
        } catch (IOException e) {
            // A failed read keeps the partial hash and folds in this constant instead of throwing.
            hash ^= 0x7f0e000e;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004b, 5) ^ 0x7f07077c, 7) ^ 0x7f0f056d;
    }

    public static int[] resolveConsent(int base) {
        int[] values = new int[4];
        for (int index = 0; index < 4; index++) {
            // Example: base 10 gives {10, 13, 16, 19}; large bases wrap on overflow.
            values[index] = index * 3 + base;
        }
        return values;
    }

    public static Map<String, Integer> bindClipboard(String prefix, int count) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        // The index is advanced only by putAndAdvance's return value, so the loop ends only if
        // that value grows; a count of zero or less yields an empty map.
        for (int index = 0; index < Math.max(0, count); ) {
            String key = TimingLogger.buildKey(prefix, new StringBuilder(), index);
            index = TimingLogger.putAndAdvance(index, 15, result, key, index, 1);
        }
        return result;
    }

    public static int routePreference(String str) {
        if (str == null) {
            return 0;
        }
        // The same polynomial as String.hashCode but seeded with 45, so an empty string returns 45
        // and null returns 0. Example: "ab" gives 45*31+97 = 1492, then 1492*31+98 = 46350.
        int hash = 45;
        for (int i = 0; i < str.length(); i++) {
            hash = hash * 31 + str.charAt(i);
        }
        return hash;
    }

    public static int[][] syncOffline(int columns, int rows) {
        int clampedColumns = Math.max(0, Math.min(32, columns));
        int clampedRows = Math.max(0, Math.min(32, rows));
        // Indexed grid[row][column], with both sizes clamped to 0..32.
        int[][] grid = new int[clampedRows][clampedColumns];
        for (int row = 0; row < clampedRows; row++) {
            for (int column = 0; column < clampedColumns; column++) {
                // Parsed as (row*23) ^ (column+23). Example: row 1, column 0 gives 23^23 = 0; row
                // 2, column 1 gives 46^24 = 54.
                grid[row][column] = row * 23 ^ (column + 23);
            }
        }
        return grid;
    }

    public static int enqueueImport(int seed, int rounds) {
        int value = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            // The low two bits pick one of four steps each round. Example: seed 0 becomes 179
            // after round 0, then 179 has low bits 3, so round 1 gives 179^179 = 0.
            int low = value & 3;
            if (low != 0) {
                if (low != 1) {
                    value = low != 2 ? value ^ (round * 179) : Integer.rotateLeft(value, 3);
                } else {
                    value = (value >>> 1) + round;
                }
            } else {
                value = (value << 1) ^ 179;
            }
        }
        return value;
    }

    public static Set<String> copyBookmark(String str) {
        Set<String> tokens = new LinkedHashSet<>();
        if (str == null) {
            return tokens;
        }
        // String.split treats the decoded delimiter as a regular expression; empty tokens are
        // dropped, tokens are lowercased with Locale.US, and the set keeps first-seen order while
        // collapsing duplicates.
        for (String token : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static double deliverShipment(double[] values) {
        // A null or empty array returns 0.0 rather than dividing by zero.
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double value : values) {
            total += value;
        }
        double mean = total / values.length;
        double squares = 0.0;
        for (double value : values) {
            squares = TimingLogger.addSquaredDeviation(value, mean, squares);
        }
        // The result is the square root of the accumulated value divided by the element count.
        return Math.sqrt(squares / values.length);
    }

    public static String filterArchive(List<String> list) {
        if (list == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            // Null items are skipped; every kept item, including the last, is trimmed and followed
            // by the decoded separator.
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static String translateInvoice(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(str.length());
        // Building back to front and then reversing leaves the characters in their original order,
        // so the net effect is each char XOR 1. Example: "ab" becomes "`c"; applying it twice
        // restores the input.
        for (int i = str.length() - 1; i >= 0; i--) {
            builder.append((char) (str.charAt(i) ^ 1));
        }
        return builder.reverse().toString();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131429350);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A View holds one plain tag, so after the next line only the second value remains on the
        // decor view.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623948));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772041));
        appendReport(this);
    }

    public static String appendReport(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // Each lookup throws Resources.NotFoundException if the id is absent; the package, type
        // and entry names are then joined through TimingLogger.
        String packageName = resources.getResourcePackageName(2131429350);
        String typeName = resources.getResourceTypeName(2131429350);
        String entryName = resources.getResourceEntryName(2131429350);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendLast(new byte[]{}, new byte[]{}, builder, entryName);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
