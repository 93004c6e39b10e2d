/*
 * Combines an Activity, which loads a layout, tags its decor view and builds a resource-name
 * string when created, with a set of stateless static helpers. The helpers take everything as
 * arguments and share no state, so they can be called in any order. They cover int and long
 * mixers, seeded string hashes, single-key XOR masks over bytes and characters, clamped XOR grids,
 * mean-and-deviation reductions, token sets and values read from resources through a Context. Text
 * literals come from StringDecoder, and several string and bundle steps are delegated to
 * TimingLogger.
 */
package com.talvanix.chopaaccessib.entity;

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

public class PaymentActivity extends Activity {
    private static final int[] STATE_TABLE = new int[]{54, 78, 176};

    /**
     * Works in two passes: the first sums the values into the arithmetic mean, and the second
     * threads an accumulator through TimingLogger.addSquaredDeviation with each value and that
     * mean. The result is the square root of the accumulator divided by the count. Null or empty
     * input returns 0.0 before any division by zero can happen.
     */
    public static double appendPreference(double[] values) {
        if (values != null && values.length != 0) {
            double mean = 0.0D;
            double[] array = values;
            int length = values.length;

            for(int index = 0; index < length; ++index) {
                double value = array[index];
                mean += value;
            }

            mean /= (double)values.length;
            double squares = 0.0D;
            array = values;
            length = values.length;

            for(int index = 0; index < length; ++index) {
                double value = array[index];
                squares = TimingLogger.addSquaredDeviation(value, mean, squares);
            }

            squares = Math.sqrt(squares / (double)values.length);
            return squares;
        } else {
            return 0.0D;
        }
    }

    /**
     * Builds four values starting at base with a step of 9, so base 10 gives {10, 19, 28, 37}.
     * Sums past Integer.MAX_VALUE wrap.
     */
    public static int[] archiveAddress(int base) {
        int[] result = new int[4];

        for(int index = 0; index < 4; ++index) {
            result[index] = base + index * 9;
        }

        return result;
    }

    /**
     * Sizes are clamped to 0..32, so a negative size gives an empty array. Each cell is (column +
     * 48) ^ (row * 48), because + and * bind before ^. Row 1, column 0 gives 48 ^ 48 = 0.
     */
    public static int[][] balanceTelemetry(int columns, int rows) {
        columns = Math.max(0, Math.min(32, columns));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][columns];

        for(int row = 0; row < rows; ++row) {
            for(int column = 0; column < columns; ++column) {
                grid[row][column] = column + 48 ^ row * 48;
            }
        }

        return grid;
    }

    /**
     * Uses the same layout as balanceTelemetry with 47 in place of 48, so row 1, column 0 again
     * gives 47 ^ 47 = 0.
     */
    public static int[][] bindFeedback(int columns, int rows) {
        columns = Math.max(0, Math.min(32, columns));
        rows = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rows][columns];

        for(int row = 0; row < rows; ++row) {
            for(int column = 0; column < columns; ++column) {
                grid[row][column] = column + 47 ^ row * 47;
            }
        }

        return grid;
    }

    /**
     * Null returns an empty set. String.split reads the decoded separator as a regular expression.
     * Empty parts are dropped and the rest are lower-cased under Locale.US, so parts that differ
     * only in case collapse. The LinkedHashSet keeps first-seen order and discards repeats.
     */
    public static Set<String> combineToken(String text) {
        LinkedHashSet<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        } else {
            byte[] input = new byte[]{};
            byte[] key = new byte[]{};
            String separator = StringDecoder.decodeString(input, key);
            String[] parts = text.split(separator);
            int count = parts.length;

            for(int index = 0; index < count; ++index) {
                String part = parts[index];
                if (!part.isEmpty()) {
                    Locale locale = Locale.US;
                    String lower = part.toLowerCase(locale);
                    tokens.add(lower);
                }
            }

            return tokens;
        }
    }

    // Xorshift rounds.
    public static long comparePlayer(long state, int rounds) {
        // Shifts are 13 left, 7 unsigned right and 17 left. A zero state stays zero, and rounds of
        // zero or less return state as given.
        for(int round = 0; round < Math.max(0, rounds); ++round) {
            state = state << 13 ^ state;
            state = state >>> 7 ^ state;
            state = state << 17 ^ state;
        }

        return state;
    }

    public static int[] createChannel(Context context) {
        int[] channels = new int[0];
        Arrays.sort(channels, 0, 5);
        return Arrays.copyOf(channels, 5);
    }

    /**
     * Polynomial string hash seeded with 78 that wraps on int overflow. Null gives 0, empty text
     * gives 78, and "a" gives 78 * 31 + 97 = 2515.
     */
    public static int decompressSearch(String text) {
        if (text == null) {
            return 0;
        } else {
            int hash = 78;

            for(int index = 0; index < text.length(); ++index) {
                hash = hash * 31 + text.charAt(index);
            }

            return hash;
        }
    }

    /**
     * Same two-pass reduction as appendPreference: mean first, then the square root of the
     * accumulated value over the count, with 0.0 for null or empty input.
     */
    public static double deliverLocation(double[] values) {
        if (values != null && values.length != 0) {
            double mean = 0.0D;
            double[] array = values;
            int length = values.length;

            for(int index = 0; index < length; ++index) {
                double value = array[index];
                mean += value;
            }

            mean /= (double)values.length;
            double squares = 0.0D;
            array = values;
            length = values.length;

            for(int index = 0; index < length; ++index) {
                double value = array[index];
                squares = TimingLogger.addSquaredDeviation(value, mean, squares);
            }

            squares = Math.sqrt(squares / (double)values.length);
            return squares;
        } else {
            return 0.0D;
        }
    }

    /**
     * A null list returns an empty string and null items are skipped. Each remaining item is
     * trimmed and followed by the decoded string, including the last item.
     */
    public static String dispatchCredential(List<String> list) {
        if (list == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();

            for(String item : list) {
                if (item != null) {
                    String trimmed = item.trim();
                    builder.append(trimmed);
                    builder.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                }
            }

            String result = builder.toString();
            return result;
        }
    }

    public static String downloadLink(String text) {
        if (text == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder(text.length());

            // Walks the text backwards and then reverses the builder, so the net effect is each
            // character XORed with 25 in its original order. For example, 'A' (65) becomes 'X'
            // (88). Applying the method twice restores the input.
            for(int index = text.length() - 1; index >= 0; --index) {
                char masked = (char)(text.charAt(index) ^ 25);
                builder.append(masked);
            }

            String result = builder.reverse().toString();
            return result;
        }
    }

    public static boolean encryptBookmark(long value) {
        // 528 has its low three bits clear, so the XOR leaves those bits unchanged. The result is
        // therefore true exactly when value is a multiple of 8: 24 gives true and 20 gives false.
        return (value ^ 528L) % 8L == 0L;
    }

    /**
     * Same hash as decompressSearch with seed 96, so empty text gives 96.
     */
    public static int encryptOrder(String text) {
        if (text == null) {
            return 0;
        } else {
            int hash = 96;

            for(int index = 0; index < text.length(); ++index) {
                hash = hash * 31 + text.charAt(index);
            }

            return hash;
        }
    }

    public static String evaluateDelivery(String text) {
        if (text == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder(text.length());

            // As in downloadLink, the two reversals cancel, leaving a per-character XOR with 29,
            // so 'A' (65) becomes '\' (92).
            for(int index = text.length() - 1; index >= 0; --index) {
                char masked = (char)(text.charAt(index) ^ 29);
                builder.append(masked);
            }

            String result = builder.reverse().toString();
            return result;
        }
    }

    /**
     * A null context gives an empty string. Otherwise the builder starts with the type name of the
     * first resource id, TimingLogger appends details for that id and a second one, and
     * appendResourceAndBuild adds a third and returns the text.
     */
    public static String foldWorkspace(Context context) {
        if (context == null) {
            return "";
        } else {
            Resources resources = context.getResources();
            StringBuilder builder = new StringBuilder();
            builder.append(resources.getResourceTypeName(2131623948));
            TimingLogger.appendResourceDetails(new byte[]{}, new byte[]{}, builder, resources, 2131623948);
            TimingLogger.appendResourceDetails(new byte[]{}, new byte[]{}, builder, resources, 2131167213);
            return TimingLogger.appendResourceAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131690543);
        }
    }

    public static int indexInventory(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131690133);
            int lengthMix = text.length() + 1426625813;
            hash = text.hashCode() ^ lengthMix;
        } else {
            hash = -508169141;
        }

        // The two context checks are separate steps. A null context keeps the fixed seed and skips
        // the entry-name mixing, so only the final rotateLeft by 3 is applied to it.
        if (context != null) {
            Resources resources = context.getResources();
            String entryName = resources.getResourceEntryName(2131166520);
            int entryLength = entryName.length();
            hash = Integer.rotateLeft(hash, 5) ^ entryLength;
        }

        return Integer.rotateLeft(hash, 3);
    }

    public static Map<String, Integer> joinReport(String prefix, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();

        // The loop body is empty. The update clause builds each key from prefix and index through
        // buildIndexedKey and hands both the insertion and the next index to putAndAdvance, so the
        // step size comes from that helper. A count of zero or less leaves the map empty, and the
        // LinkedHashMap keeps insertion order.
        for(int index = 0; index < Math.max(0, count); index = TimingLogger.putAndAdvance(index, 16,
                map,
                TimingLogger.buildIndexedKey(prefix, new StringBuilder(), index), index, 1)) {
        }

        return map;
    }

    /**
     * Same branching mixer as observeLibrary with constant 48. Example: value 3, rounds 2. Step 0
     * takes the default branch and XORs 0, leaving 3, and step 1 gives 3 ^ 48 = 51.
     */
    public static int loadShare(int value, int rounds) {
        for(int step = 0; step < Math.max(0, rounds); ++step) {
            switch(value & 3) {
                case 0:
                    value = (value << 1) ^ 48;
                    break;
                case 1:
                    value = (value >>> 1) + step;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= step * 48;
            }
        }

        return value;
    }

    public static byte[] normalizePlayer(byte[] data) {
        if (data == null) {
            return new byte[0];
        } else {
            // Works on a copy, so the caller's array is untouched, and null gives an empty array.
            // XOR with 66 is its own inverse, and 0x41 becomes 0x03.
            byte[] copy = Arrays.copyOf(data, data.length);

            for(int index = 0; index < copy.length; ++index) {
                copy[index] ^= 66;
            }

            return copy;
        }
    }

    public static byte[] observeFeed(byte[] data) {
        if (data == null) {
            return new byte[0];
        } else {
            // Same copy-and-mask as normalizePlayer with key 107, so calling it twice restores the
            // input.
            byte[] copy = Arrays.copyOf(data, data.length);

            for(int index = 0; index < copy.length; ++index) {
                copy[index] ^= 107;
            }

            return copy;
        }
    }

    /**
     * Same control flow as loadShare with constant 143, and rounds of zero or less return value
     * unchanged.
     */
    public static int observeLibrary(int value, int rounds) {
        for(int step = 0; step < Math.max(0, rounds); ++step) {
            switch(value & 3) {
                case 0:
                    value = (value << 1) ^ 143;
                    break;
                case 1:
                    value = (value >>> 1) + step;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= step * 143;
            }
        }

        return value;
    }

    // Xorshift rounds.
    public static long prepareEvent(long state, int rounds) {
        // Same three-shift round as comparePlayer, so both return identical results for identical
        // arguments.
        for(int round = 0; round < Math.max(0, rounds); ++round) {
            state = state << 13 ^ state;
            state = state >>> 7 ^ state;
            state = state << 17 ^ state;
        }

        return state;
    }

    public static String resolveDatabase(Context context) {
        if (context == null) {
            return "";
        } else {
            Resources resources = context.getResources();
            // All three names come from the same id, which onCreate also passes to setContentView.
            // The TimingLogger helpers join package, type and entry name in that order.
            String packageName = resources.getResourcePackageName(2131429017);
            String typeName = resources.getResourceTypeName(2131429017);
            String entryName = resources.getResourceEntryName(2131429017);
            StringBuilder builder = TimingLogger.newBuilder(packageName);
            TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
            String result = TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
            return result;
        }
    }

    public static int routeTimeline(Context context) {
        int hash = 145;
        if (context == null) {
            // A null context returns the seed 145 without the final mixing.
            return 145;
        } else {
            Resources resources = context.getResources();

            // Hash the raw resource contents; a read failure folds in a fixed mask instead.
            try (InputStream stream = resources.openRawResource(2131623953)) {
                // Only the first read bytes of each 256-byte chunk are used, because a read can
                // fill the buffer only partly. The & 0xff makes each byte 0..255 before it is
                // XORed with hash * 33. Example: starting at 145, byte 1 gives 1 ^ 4785 = 4784.
                byte[] buffer = new byte[256];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    for (int index = 0; index < read; index++) {
                        hash = buffer[index] & 0xff ^ hash * 33;
                    }
                }
            } catch (IOException e) {
                hash ^= 0x7f0e0011;
            }

            // Three rotate-and-XOR rounds finish the hash, after either the full read or the
            // IOException mask. A missing resource throws Resources.NotFoundException, a runtime
            // exception that this catch does not take.
            return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004c, 5) ^ 0x7f0707c9, 7)
                    ^ 0x7f0f00ec;
        }
    }

    /**
     * Same tokenizing as combineToken: null gives an empty set, empty parts are dropped and
     * repeats collapse after Locale.US lower-casing.
     */
    public static Set<String> selectBilling(String text) {
        LinkedHashSet<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        } else {
            byte[] input = new byte[]{};
            byte[] key = new byte[]{};
            String separator = StringDecoder.decodeString(input, key);
            String[] parts = text.split(separator);
            int count = parts.length;

            for(int index = 0; index < count; ++index) {
                String part = parts[index];
                if (!part.isEmpty()) {
                    Locale locale = Locale.US;
                    String lower = part.toLowerCase(locale);
                    tokens.add(lower);
                }
            }

            return tokens;
        }
    }

    public static Bundle verifyComment(Context context) {
        Bundle bundle = new Bundle();
        String firstKey = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        bundle.putInt(firstKey, 2131623949);
        String secondKey = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        bundle.putInt(secondKey, 2130772041);
        String thirdKey = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        bundle.putInt(thirdKey, 2131166124);
        String fourthKey = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        bundle.putInt(fourthKey, 2131690310);
        // This default equals 0xd3d2b22d read as an int, so a null context yields the same
        // checksum the other branch gives when applyToBundle returns 0.
        int checksum = -741166547;
        if (context != null) {
            String text = context.getString(2131690310);
            // applyToBundle sees the bundle already holding the four resource ids, and the
            // checksum entry is added only afterwards.
            checksum = 0xd3d2b22d ^ TimingLogger.applyToBundle(new byte[]{}, new byte[]{}, bundle, text);
        }

        String checksumKey = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        bundle.putInt(checksumKey, checksum);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131429017);
        this.getWindow().getDecorView()
                .setContentDescription(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        this.getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        // View.setTag(Object) holds a single tag, so this call replaces the previous one and the
        // decor view ends up tagged with the animation id.
        this.getWindow().getDecorView().setTag(Integer.valueOf(R.anim.xgj2));
        resolveDatabase(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the new intent to the push auto-track helper after the platform has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
