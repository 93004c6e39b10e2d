/*
 * An Activity that, when created, sets a layout, labels and tags its window's root view, and
 * builds a resource name string. Alongside it sit standalone static helpers that hash strings,
 * resources and a raw stream, fill small arrays and grids, mix bytes and numbers, and build maps,
 * sets, bundles and joined strings, several of them through PerfLogger and StringDecoder. The
 * helpers share no state, and none needs another to be called first. When a new intent arrives,
 * the superclass handles it and the intent is then passed to the analytics SDK's push tracking
 * helper.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class AuthenticationActivity extends Activity {
    private static final int[] WEIGHTS = {13, 113, 226};

    public static int[] aggregateIdentity(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        values = Arrays.copyOf(values, 5);
        return values;
    }

    public static boolean appendAsset(long value) {
        // The long is XORed with a fixed constant and tested for divisibility by 5; for example, 0
        // becomes 69548, whose remainder is 3, so the result is false. A negative XOR result gives
        // a remainder of zero or below, so only exact multiples pass.
        return (value ^ 0x10facL) % 5L == 0L;
    }

    public static Map<String, Integer> applySession(String source, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int index = 0;

        // The loop body is empty: PerfLogger.advanceLoop both fills the map and returns the next
        // index, so the loop ends only through that return value. A zero or negative count gives
        // an empty map.
        for(int limit = Math.max(0, count); index < limit; index = PerfLogger.advanceLoop(index, 6, map, PerfLogger.prepareEntry(source, new StringBuilder(), index), index, 1)) {
        }

        return map;
    }

    public static int[] copyContent(int base) {
        int[] values = new int[4];

        for(int index = 0; index < 4; ++index) {
            // The values form a step-7 sequence from base; a base of 10 gives {10, 17, 24, 31}.
            values[index] = index * 7 + base;
        }

        return values;
    }

    public static String createApp(Context context) {
        if (context == null) {
            return "";
        } else {
            // The package, type and entry names of one resource ID are read and joined through
            // PerfLogger; a null context short-circuits to an empty string before any resource
            // lookup.
            Resources resources = context.getResources();
            String packageName = resources.getResourcePackageName(2131428583);
            String typeName = resources.getResourceTypeName(2131428583);
            String entryName = resources.getResourceEntryName(2131428583);
            StringBuilder builder = PerfLogger.newBuilder(packageName);
            PerfLogger.appendSegment(new byte[0], new byte[0], builder, typeName);
            return PerfLogger.appendAndFinish(new byte[0], new byte[0], builder, entryName);
        }
    }

    public static int decodePreference(Context context) {
        // The fixed seed is what gets rotated and returned when context is null, because both
        // context blocks below are then skipped.
        int hash = -508179527;
        if (context != null) {
            String text = context.getString(2131690133);
            int seed = text.length() + 1426303847;
            hash = text.hashCode() ^ seed;
        }

        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131167806);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }

        return Integer.rotateLeft(hash, 3);
    }

    public static String decryptBackup(String input) {
        if (input == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder(input.length());

            // The string is walked backwards and then reversed, so the net effect is each char
            // XORed with 1 in its original order; "ab" becomes "`c".
            for(int index = input.length() - 1; index >= 0; --index) {
                builder.append((char)(input.charAt(index) ^ 1));
            }

            return builder.reverse().toString();
        }
    }

    public static double dispatchCoupon(double[] values) {
        if (values != null && values.length != 0) {
            double mean = 0.0D;
            int length = values.length;

            double current;
            for(int index = 0; index < length; mean += current) {
                current = values[index];
                ++index;
            }

            // The first loop's sum is turned into the mean, and each item is then folded with that
            // mean by PerfLogger.accumulateVariance; the result is the square root of the total
            // divided by the count. A null or empty array returns 0.
            mean /= (double)values.length;
            current = 0.0D;
            double[] items = values;
            length = values.length;

            for(int index = 0; index < length; ++index) {
                double item = items[index];
                current = PerfLogger.accumulateVariance(item, mean, current);
            }

            return Math.sqrt(current / (double)values.length);
        } else {
            return 0.0D;
        }
    }

    public static Set<String> dispatchOffline(String input) {
        LinkedHashSet<String> result = new LinkedHashSet<>();
        if (input == null) {
            return result;
        } else {
            String[] parts = input.split(StringDecoder.decodeText(new byte[0], new byte[0]));
            int length = parts.length;

            for(int index = 0; index < length; ++index) {
                String part = parts[index];
                if (!part.isEmpty()) {
                    // Locale.US keeps the lowercasing the same on every device locale. The
                    // LinkedHashSet keeps first-seen order and merges parts that differ only in
                    // case.
                    result.add(part.toLowerCase(Locale.US));
                }
            }

            return result;
        }
    }

    public static int downloadVideo(Context context) {
        int hash = 235;
        if (context == null) {
            return 235;
        } else {
            Resources resources = context.getResources();

            try (InputStream stream = resources.openRawResource(2131623952)) {
                byte[] buffer = new byte[256];

                while(true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }

                    for(int index = 0; index < read; ++index) {
                        // Masking with 255 turns signed bytes into 0–255 before the
                        // multiply-by-33-then-XOR step; overflow simply wraps.
                        hash = (buffer[index] & 255) ^ hash * 33;
                    }
                }
            } catch (IOException e) {
                // A read failure does not propagate: a constant is folded into whatever partial
                // hash exists, and try-with-resources still closes the stream.
                hash ^= 0x7f0e0010;
            }

            return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004b, 5) ^ 0x7f070406, 7) ^ 0x7f0f02c0;
        }
    }

    public static int encodeImport(String input) {
        if (input == null) {
            return 0;
        } else {
            int hash = 81;

            for(int index = 0; index < input.length(); ++index) {
                // This is the String.hashCode recurrence with a seed of 81, so "a" gives 81*31+97
                // = 2608; null returns 0.
                hash = hash * 31 + input.charAt(index);
            }

            return hash;
        }
    }

    public static int encryptWeb(String input) {
        if (input == null) {
            return 0;
        } else {
            int hash = 43;

            for(int index = 0; index < input.length(); ++index) {
                // Same recurrence as encodeImport but seeded with 43, so "a" gives 1430 and the
                // two never agree for the same input.
                hash = hash * 31 + input.charAt(index);
            }

            return hash;
        }
    }

    public static int[][] enqueueHistory(int columns, int rows) {
        // Both dimensions are clamped to 0–32, so negative sizes give empty arrays and large ones
        // are capped.
        int columnCount = Math.max(0, Math.min(32, columns));
        int rowCount = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rowCount][columnCount];

        for(int row = 0; row < rowCount; ++row) {
            for(int column = 0; column < columnCount; ++column) {
                // Addition binds tighter than XOR, so each cell is (column+53) ^ (row*53); row 1,
                // column 0 gives 53 ^ 53 = 0.
                grid[row][column] = column + 53 ^ row * 53;
            }
        }

        return grid;
    }

    public static int[] enqueueNetwork(int base) {
        int[] values = new int[4];

        for(int index = 0; index < 4; ++index) {
            // The values are four entries spaced by 12; a base of 0 gives {0, 12, 24, 36}.
            values[index] = index * 12 + base;
        }

        return values;
    }

    public static int groupConsent(int value, int rounds) {
        for(int round = 0; round < Math.max(0, rounds); ++round) {
            // The low two bits choose each round's step, so the path depends on the value as it
            // changes; a value of 4 with one round takes case 0, giving 8 ^ 136 = 128.
            switch (value & 3) {
                case 0:
                    value = value * 2 ^ 136;
                    break;
                case 1:
                    value = (value >>> 1) + round;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= round * 136;
            }
        }

        return value;
    }

    public static String mergeAddress(Context context) {
        if (context == null) {
            return "";
        } else {
            Resources resources = context.getResources();
            StringBuilder builder = new StringBuilder();
            // The type name goes in first, and PerfLogger then appends details from two resource
            // IDs and finishes with a context string lookup.
            builder.append(resources.getResourceTypeName(2131623946));
            PerfLogger.appendResource(new byte[0], new byte[0], builder, resources, 2131623946);
            PerfLogger.appendResource(new byte[0], new byte[0], builder, resources, 2131167107);
            return PerfLogger.resolveResource(new byte[0], new byte[0], builder, context, 2131689664);
        }
    }

    public static boolean observeUser(long value) {
        // Same pattern as appendAsset, with a different constant and divisibility by 9.
        return (value ^ 0x9cf7L) % 9L == 0L;
    }

    public static String rebuildDocument(List<String> items) {
        if (items == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            Iterator<String> iterator = items.iterator();

            while(iterator.hasNext()) {
                String item = iterator.next();
                if (item != null) {
                    // Null items are skipped, and the rest are trimmed. The decoded separator
                    // follows every kept item, including the last.
                    builder.append(item.trim());
                    builder.append(StringDecoder.decodeText(new byte[0], new byte[0]));
                }
            }

            return builder.toString();
        }
    }

    public static String refreshCertificate(List<String> items) {
        if (items == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            Iterator<String> iterator = items.iterator();

            while(iterator.hasNext()) {
                String item = iterator.next();
                if (item != null) {
                    // The body is identical to rebuildDocument, so for the same list both return
                    // the same string.
                    builder.append(item.trim());
                    builder.append(StringDecoder.decodeText(new byte[0], new byte[0]));
                }
            }

            return builder.toString();
        }
    }

    public static Bundle serializeImport(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decodeText(new byte[0], new byte[0]), 2131623948);
        bundle.putInt(StringDecoder.decodeText(new byte[0], new byte[0]), 2130772038);
        bundle.putInt(StringDecoder.decodeText(new byte[0], new byte[0]), 2131166385);
        bundle.putInt(StringDecoder.decodeText(new byte[0], new byte[0]), 2131690614);
        int hash = -735775169;
        if (context != null) {
            String text = context.getString(2131690614);
            // The stored hash starts from a fixed seed. It is replaced only when a context exists,
            // by mixing the bundle with a localized string through PerfLogger.
            hash = 0xd424f63f ^ PerfLogger.bundleHash(new byte[0], new byte[0], bundle, text);
        }

        bundle.putInt(StringDecoder.decodeText(new byte[0], new byte[0]), hash);
        return bundle;
    }

    public static Map<String, Integer> storeDashboard(String source, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int index = 0;

        // The loop is driven the same way as in applySession but passes 5 instead of 6 to
        // advanceLoop.
        for(int limit = Math.max(0, count); index < limit; index = PerfLogger.advanceLoop(index, 5, map, PerfLogger.prepareEntry(source, new StringBuilder(), index), index, 1)) {
        }

        return map;
    }

    public static byte[] updateToken(byte[] data) {
        if (data == null) {
            return new byte[0];
        } else {
            // Working on a copy leaves the caller's array untouched. XOR with 121 undoes itself,
            // so running updateToken twice restores the input; 0x00 becomes 0x79.
            data = Arrays.copyOf(data, data.length);

            for(int index = 0; index < data.length; ++index) {
                data[index] = (byte)(data[index] ^ 121);
            }

            return data;
        }
    }

    public static long writeCatalog(long state, int rounds) {
        // xorshift steps
        for(int round = 0; round < Math.max(0, rounds); ++round) {
            // A zero state stays zero under every shift-and-XOR step, and zero or negative rounds
            // return the state unchanged.
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }

        return state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131428583);
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decodeText(new byte[0], new byte[0]));
        // View.setTag holds a single tag, so the next call replaces this one and the decor view
        // ends up tagged with the second value.
        this.getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
        this.getWindow().getDecorView().setTag(Integer.valueOf(2130772037));
        createApp(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The superclass handles the intent first; the SDK helper is then given the activity and
        // the new intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
