/*
 * Groups stateless static helpers behind a broadcast receiver whose onReceive reports each
 * broadcast to the push auto-track helper and hands any non-null intent to PerfLogger. The helpers
 * share no mutable state: they are pure transforms (xorshift mixing, byte and char XOR masks,
 * polynomial hashes, clamped grids, token sets) or read fixed resource ids from the given Context
 * and fold them into an int, Bundle or String. Most accept null input and return a neutral value
 * (empty array, empty string, empty set, or a fixed seed) instead of throwing.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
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

public class SessionChangeReceiver extends BroadcastReceiver {
    private static final int[] DEFAULT_VALUES = new int[]{9, 72, 243};

    /**
     * Runs rounds xorshift steps with shifts 13, 7 and 17 on the 64-bit seed; a negative or zero
     * rounds count returns the seed unchanged, and a seed of 0 stays 0 however many rounds run.
     */
    public static long assembleCatalog(long seed, int rounds) {
        for(int round = 0; round < Math.max(0, rounds); ++round) {
            // xorshift step
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }

        return seed;
    }

    /**
     * Splits text on a decoded pattern, drops empty pieces and lower-cases the rest with Locale.US
     * so results do not depend on the device locale; the LinkedHashSet keeps first-seen order and
     * drops repeats. Null text gives an empty set.
     */
    public static Set<String> assembleNotification(String text) {
        LinkedHashSet tokens = new LinkedHashSet();
        if (text == null) {
            return tokens;
        } else {
            String[] parts = text.split(StringDecoder.decode(new byte[0],new byte[0]));
            int count = parts.length;

            for(int index = 0; index < count; ++index) {
                String part = parts[index];
                if (!part.isEmpty()) {
                    tokens.add(part.toLowerCase(Locale.US));
                }
            }

            return tokens;
        }
    }

    public static boolean bindTheme(long value) {
        // True when value XOR 94642 leaves no remainder mod 4; for example 94642 itself gives 0
        // and returns true. A negative XOR result can still pass, since only a zero remainder is
        // tested.
        return (value ^ 94642L) % 4L == 0L;
    }

    /**
     * Builds an int from a string resource and a drawable entry name, or from a fixed seed when
     * context is null, then always rotates left by 3.
     */
    public static int collectToken(Context context) {
        int token;
        if (context != null) {
            String label = context.getString(2131691043);
            // Addition binds tighter than XOR, so this is (1422513539 + length) XOR hashCode.
            token = 1422513539 + label.length() ^ label.hashCode();
        } else {
            token = -508301795;
        }

        if (context != null) {
            token = Integer.rotateLeft(token, 5) ^ context.getResources().getResourceEntryName(R.drawable.tvqq).length();
        }

        token = Integer.rotateLeft(token, 3);
        return token;
    }

    /**
     * Picks one of four steps per round from the low two bits of the current value, so each step
     * decides the next. For example value 0 with 2 rounds: round 0 takes case 0 giving (0 << 1) ^
     * 114 = 114; 114 & 3 is 2, so round 1 rotates left by 3 giving 912.
     */
    public static int compressShipment(int value, int rounds) {
        for(int round = 0; round < Math.max(0, rounds); ++round) {
            switch (value & 3) {
                case 0:
                    value = value << 1 ^ 114;
                    break;
                case 1:
                    value = (value >>> 1) + round;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= round * 114;
            }
        }

        return value;
    }

    public static int[] convertImage(Context context) {
        int[] values = new int[]{};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Returns 0 for a null or empty array; otherwise makes one pass for the mean, a second pass
     * folding each value against that mean through PerfLogger, then divides by n (not n - 1) and
     * takes the square root.
     */
    public static double copyDatabase(double[] values) {
        if (values != null && values.length != 0) {
            double sum = 0.0D;
            int length = values.length;

            for(int index = 0; index < length; ++index) {
                double value = values[index];
                sum += value;
            }

            double mean = sum / (double)values.length;
            sum = 0.0D;
            int count = values.length;

            for(int position = 0; position < count; ++position) {
                double value = values[position];
                sum = PerfLogger.accumulateVariance(value, mean, sum);
            }

            return Math.sqrt(sum / (double)values.length);
        } else {
            return 0.0D;
        }
    }

    /**
     * Hashes every byte of a raw resource, then applies three rotate-and-XOR rounds; a null
     * context returns the seed 329 without those rounds.
     */
    public static int decryptStorage(Context context) {
        if (context == null) {
            return 329;
        } else {
            Resources resources = context.getResources();

            int hash = 329;
            try {
                InputStream stream = resources.openRawResource(2131623945);
                Throwable failure = null;

                try {
                    byte[] buffer = new byte[256];
                    int read;

                    // hash the raw resource bytes
                    while((read = stream.read(buffer)) != -1) {
                        for(int index = 0; index < read; ++index) {
                            // Masking with 255 turns the signed byte into 0..255 before it is
                            // XORed with hash * 33; the multiply and mask both bind before the
                            // XOR.
                            hash = buffer[index] & 255 ^ hash * 33;
                        }
                    }
                } catch (Throwable error) {
                    failure = error;
                    throw error;
                } finally {
                    if (stream != null) {
                        if (failure != null) {
                            try {
                                stream.close();
                            } catch (Throwable closeError) {
                                failure.addSuppressed(closeError);
                            }
                        } else {
                            stream.close();
                        }
                    }

                }
            } catch (IOException error) {
                // Only IOException is absorbed here, mixing the resource id into whatever partial
                // hash was reached; any other error from the read is rethrown out of the method.
                hash ^= 2131623945;
            }

            hash = Integer.rotateLeft(hash, 3) ^ 2130772045;
            hash = Integer.rotateLeft(hash, 5) ^ 2131167834;
            return Integer.rotateLeft(hash, 7) ^ 2131690902;
        }
    }

    /**
     * Returns a masked copy with every byte XORed by 22, leaving the caller's array untouched;
     * applying it twice gives back the input. Null yields an empty array.
     */
    public static byte[] deliverArchive(byte[] data) {
        if (data == null) {
            return new byte[0];
        } else {
            byte[] result = Arrays.copyOf(data, data.length);

            for(int index = 0; index < result.length; ++index) {
                result[index] ^= 22;
            }

            return result;
        }
    }

    /**
     * Same copy-and-mask as deliverArchive but with 9.
     */
    public static byte[] deliverConsent(byte[] data) {
        if (data == null) {
            return new byte[0];
        } else {
            byte[] result = Arrays.copyOf(data, data.length);

            for(int index = 0; index < result.length; ++index) {
                result[index] ^= 9;
            }

            return result;
        }
    }

    /**
     * Starts the text with a resource type name and passes the builder through PerfLogger for two
     * more resources and a string id; null context gives "".
     */
    public static String deliverStorage(Context context) {
        if (context == null) {
            return "";
        } else {
            Resources resources = context.getResources();
            StringBuilder builder = new StringBuilder();
            builder.append(resources.getResourceTypeName(2131623954));
            PerfLogger.appendResource(new byte[0], new byte[0], builder, resources, 2131623954);
            PerfLogger.appendResource(new byte[0], new byte[0], builder, resources, 2131167670);
            return PerfLogger.buildStorageString(new byte[0], new byte[0], builder, context, 2131691352);
        }
    }

    /**
     * Walks the text backwards and then reverses the builder, so the net result keeps the original
     * order with each char XORed by 12; for example 'a' (97) becomes 'm' (109).
     */
    public static String deliverTracking(String text) {
        if (text == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder(text.length());

            for(int index = text.length() - 1; index >= 0; --index) {
                builder.append((char)(text.charAt(index) ^ 12));
            }

            return builder.reverse().toString();
        }
    }

    /**
     * Leaves filling the map and stepping the index to PerfLogger, which receives step 7; the loop
     * body only supplies a fresh builder each turn. A count of zero or less returns an empty map.
     */
    public static Map<String, Integer> downloadCalendar(String text, int count) {
        LinkedHashMap entries = new LinkedHashMap();

        int index;
        StringBuilder builder;
        for(index = 0; index < Math.max(0, count); index = PerfLogger.advanceIndex(index, 7, entries, PerfLogger.buildKey(text, builder, index), index, 1)) {
            builder = new StringBuilder();
        }

        return entries;
    }

    /**
     * Polynomial hash like String.hashCode but seeded with 67; an empty string returns 67, "a"
     * returns 67 * 31 + 97 = 2174, null returns 0, and overflow wraps silently.
     */
    public static int encodeImage(String text) {
        if (text == null) {
            return 0;
        } else {
            int hash = 67;

            for(int index = 0; index < text.length(); ++index) {
                hash = hash * 31 + text.charAt(index);
            }

            return hash;
        }
    }

    /**
     * Same loop as downloadCalendar, passing step 12 to PerfLogger.
     */
    public static Map<String, Integer> encodeLocation(String text, int count) {
        LinkedHashMap entries = new LinkedHashMap();

        int index;
        StringBuilder builder;
        for(index = 0; index < Math.max(0, count); index = PerfLogger.advanceIndex(index, 12, entries, PerfLogger.buildKey(text, builder, index), index, 1)) {
            builder = new StringBuilder();
        }

        return entries;
    }

    public static long enqueueFeedback(long seed, int rounds) {
        for(int round = 0; round < Math.max(0, rounds); ++round) {
            // xorshift step
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }

        return seed;
    }

    /**
     * Clamps both sizes to 0..32; the grid is indexed [row][column] although columns comes first
     * in the arguments.
     */
    public static int[][] extractComment(int columns, int rows) {
        columns = Math.max(0, Math.min(32, columns));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][columns];

        for(int row = 0; row < rows; ++row) {
            for(int column = 0; column < columns; ++column) {
                // Parses as (row * 97) XOR (column + 97); for example [0][0] is 97 and [1][0] is
                // 97 ^ 97 = 0.
                grid[row][column] = row * 97 ^ column + 97;
            }
        }

        return grid;
    }

    /**
     * Same tokenizing as assembleNotification: split, skip empties, lower-case with Locale.US,
     * keep first-seen order.
     */
    public static Set<String> indexBilling(String text) {
        LinkedHashSet tokens = new LinkedHashSet();
        if (text == null) {
            return tokens;
        } else {
            String[] parts = text.split(StringDecoder.decode(new byte[0],new byte[0]));
            int count = parts.length;

            for(int index = 0; index < count; ++index) {
                String part = parts[index];
                if (!part.isEmpty()) {
                    tokens.add(part.toLowerCase(Locale.US));
                }
            }

            return tokens;
        }
    }

    public static int[][] normalizeOrder(int columns, int rows) {
        columns = Math.max(0, Math.min(32, columns));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][columns];

        for(int row = 0; row < rows; ++row) {
            for(int column = 0; column < columns; ++column) {
                // Parses as (row * 41) XOR (column + 41), so [1][0] is 0 and [0][0] is 41.
                grid[row][column] = row * 41 ^ column + 41;
            }
        }

        return grid;
    }

    /**
     * Stores four resource ids, then one more int that mixes a hash of a string resource with a
     * fixed constant, or is that constant alone when context is null.
     */
    public static Bundle readDevice(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[0],new byte[0]), 2131623945);
        bundle.putInt(StringDecoder.decode(new byte[0],new byte[0]), 2130772044);
        bundle.putInt(StringDecoder.decode(new byte[0],new byte[0]), R.drawable.xgo2ca);
        bundle.putInt(StringDecoder.decode(new byte[0],new byte[0]), R.string.dj30);
        int token;
        if (context != null) {
            token = PerfLogger.hashText(new byte[0], new byte[0], bundle, context.getString(R.string.dj30)) ^ -739530556;
        } else {
            token = -739530556;
        }

        bundle.putInt(StringDecoder.decode(new byte[0],new byte[0]), token);
        return bundle;
    }

    /**
     * Reads the package, type and entry name of one resource id and has PerfLogger join them; null
     * context gives "".
     */
    public static String rebuildCatalog(Context context) {
        if (context == null) {
            return "";
        } else {
            Resources resources = context.getResources();
            String packageName = resources.getResourcePackageName(2131428472);
            String typeName = resources.getResourceTypeName(2131428472);
            String entryName = resources.getResourceEntryName(2131428472);
            StringBuilder builder = PerfLogger.newBuilder(packageName);
            PerfLogger.appendType(new byte[0], new byte[0], builder, typeName);
            return PerfLogger.appendEntry(new byte[0], new byte[0], builder, entryName);
        }
    }

    /**
     * Trims each non-null item and appends the decoded separator after every one, including the
     * last; null items are skipped and a null list gives "".
     */
    public static String resolveExport(List<String> items) {
        if (items == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
                String item = (String)iterator.next();
                if (item != null) {
                    builder.append(item.trim());
                    builder.append(StringDecoder.decode(new byte[0],new byte[0]));
                }
            }

            return builder.toString();
        }
    }

    /**
     * Returns base, base + 9, base + 18, base + 27; for example base 5 gives 5, 14, 23, 32.
     */
    public static int[] serializeConsent(int base) {
        int[] values = new int[4];

        for(int index = 0; index < 4; ++index) {
            values[index] = index * 9 + base;
        }

        return values;
    }

    /**
     * Net effect keeps character order and XORs each char with 9, because the backward walk is
     * undone by the final reverse.
     */
    public static String updateInbox(String text) {
        if (text == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder(text.length());

            for(int index = text.length() - 1; index >= 0; --index) {
                builder.append((char)(text.charAt(index) ^ 9));
            }

            return builder.reverse().toString();
        }
    }

    /**
     * Returns base plus 0, 12, 24 and 36; for example base 1 gives 1, 13, 25, 37.
     */
    public static int[] updateWeb(int base) {
        int[] values = new int[4];

        for(int index = 0; index < 4; ++index) {
            values[index] = index * 12 + base;
        }

        return values;
    }

    public static boolean writeVideo(long value) {
        // True when value XOR 45613 is a multiple of 10; for example 45613 returns true and 0
        // returns false, since 45613 % 10 is 3.
        return (value ^ 45613L) % 10L == 0L;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reports the broadcast to the tracking helper before any handling, even when intent is
        // null.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            PerfLogger.handleIntent(new byte[0], new byte[0], intent);
        }

    }
}
