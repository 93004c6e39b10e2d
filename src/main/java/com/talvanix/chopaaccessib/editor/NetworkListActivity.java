/*
 * An activity that shows one layout, tags its root view and forwards new intents to a
 * push-tracking helper, bundled with static helpers that share no state with it or with each
 * other. The helpers XOR bytes or characters with a fixed key, hash raw or named resources, run
 * xorshift or two-bit-driven mixing rounds, fill clamped grids, split text into lowercase token
 * sets, and compute a population standard deviation. Each helper returns a value computed only
 * from its arguments and any resources it reads; none of them writes fields.
 */
package com.talvanix.chopaaccessib.editor;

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
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class NetworkListActivity extends Activity {
    private static final int[] STATE_TABLE = {65, 34, 73};

    // Hashes the bytes of a raw resource and mixes the result with fixed constants.
    public static int deduplicateTracking(Context context) {
        // This seed is also the result for a null context, so callers cannot tell a null context
        // from a hash that happens to equal it.
        int hash = 163;
        if (context == null) {
            return hash;
        }

        Resources resources = context.getResources();
        // Try-with-resources closes the stream on both normal and exceptional exit; a missing
        // resource raises an unchecked Resources.NotFoundException, which this catch does not
        // handle.
        try (InputStream stream = resources.openRawResource(2131623946)) {
            byte[] buffer = new byte[256];
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    break;
                }
                int i = 0;
                while (i < read) {
                    // This is a multiply-by-33 string hash, with the byte masked to 0..255 so
                    // negative bytes do not sign-extend; for a single byte 0x01 it gives 163*33 =
                    // 5379, and 5379 ^ 1 = 5378.
                    hash = (hash * 33) ^ (buffer[i] & 255);
                    ++i;
                }
            }
        }
        catch (IOException e) {
            // A read failure still reaches the final mixing step, so the method returns a hash
            // rather than throwing; that hash covers the bytes read before the failure.
            hash ^= 0x7f0e000a;
        }

        // Three rotate-and-XOR rounds spread the loop hash across all 32 bits; the order of
        // rotations and constants fixes the output, so reordering them changes every result.
        hash = Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004b, 5) ^ 0x7f0707ed, 7) ^ 0x7f0f0351;
        return hash;
    }

    public static byte[] encryptHistory(byte[] data) {
        int index = 0;
        if (data == null) {
            return new byte[0];
        }

        // Working on a copy leaves the caller's array untouched; XOR with 105 is its own inverse,
        // so calling this twice restores the input (0x00 becomes 0x69 and back).
        byte[] result = Arrays.copyOf(data, data.length);
        while (index < result.length) {
            result[index] = ((byte)(result[index] ^ 105));
            ++index;
        }

        return result;
    }

    // Applies the xorshift step the given number of times.
    public static long groupProfile(long seed, int rounds) {
        int round;
        long value = seed;
        // Negative rounds are clamped to zero, returning the seed unchanged, and a zero seed stays
        // zero forever; seed 1 with one round gives 8193, then 8257, then 1082269761.
        for (round = 0; round < Math.max(0, rounds); ++round) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }

        return value;
    }

    public static Set<String> groupReader(String text) {
        LinkedHashSet<String> result = new LinkedHashSet<>();
        if (text == null) {
            return result;
        }

        // String.split treats the decoded delimiter as a regular expression and drops trailing
        // empty pieces; the empty check below removes the remaining empty ones.
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int count = parts.length;
        int index = 0;
        while (index < count) {
            String part = parts[index];
            if (!part.isEmpty()) {
                // Locale.US keeps lowercasing independent of the device locale, and the
                // LinkedHashSet drops duplicates while keeping first-seen order.
                result.add(part.toLowerCase(Locale.US));
            }

            ++index;
        }

        return result;
    }

    public static String partitionSearch(String text) {
        if (text == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder(text.length());
        int index;
        for (index = text.length() - 1; index >= 0; --index) {
            // Walking backwards and then reversing leaves the characters in their original order,
            // so the net effect is each character XOR 8, for example 'a' (97) becomes 'i' (105).
            builder.append(((char)(text.charAt(index) ^ 8)));
        }

        return builder.reverse().toString();
    }

    public static String partitionTask(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(R.layout.kn46);
        String typeName = resources.getResourceTypeName(R.layout.kn46);
        String entryName = resources.getResourceEntryName(R.layout.kn46);
        // The package, type and entry names of the same layout are joined in that order through
        // the TimingLogger helpers.
        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, typeName);
        String result = TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, entryName);
        return result;
    }

    public static int restoreAttachment(int value, int rounds) {
        int round;
        for (round = 0; round < Math.max(0, rounds); ++round) {
            // The low two bits of the current value choose the step, so the path through the cases
            // can change every round; value 4 with one round takes case 0 and yields (8 ^ 172) =
            // 164, while value 1 takes case 1 and yields 0.
            switch (value & 3) {
                case 0: {
                    value = (value << 1) ^ 172;
                    break;
                }
                case 1: {
                    value = (value >>> 1) + round;
                    break;
                }
                case 2: {
                    value = Integer.rotateLeft(value, 3);
                    break;
                }
                default: {
                    value ^= (round * 172);
                    break;
                }
            }
        }

        return value;
    }

    public static int[][] routeContact(int columns, int rows) {
        // Both sizes are clamped to 0..32, so negative input gives an empty array and large input
        // cannot allocate more than 32x32.
        int columnCount = Math.max(0, Math.min(32, columns));
        int rowCount = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rowCount][columnCount];
        int row = 0;
        while (row < rowCount) {
            int column = 0;
            while (column < columnCount) {
                // The first index is the row; for example cell [0][0] is 73 and cell [1][0] is 73
                // ^ 73 = 0.
                grid[row][column] = (column + 73) ^ (row * 73);
                ++column;
            }

            ++row;
        }

        return grid;
    }

    public static int serializeEditor(Context context) {
        // With a null context neither block runs, so the result is this constant rotated left by
        // 3.
        int hash = -508290135;
        if (context != null) {
            String text = context.getString(2131690525);
            hash = 1422874999 + text.length();
            hash ^= text.hashCode();
        }

        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(R.drawable.xg7c1m);
            // Rotating before mixing in the entry-name length keeps the string-based bits from
            // being cancelled by a plain XOR.
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }

        return Integer.rotateLeft(hash, 3);
    }

    // Standard deviation of the values.
    public static double transformPlaylist(double[] values) {
        double zero = 0;
        if (values != null) {
            if (values.length == 0) {
                return zero;
            }

            double sum = zero;
            int length = values.length;
            int index = 0;
            while (index < length) {
                sum += values[index];
                ++index;
            }

            double mean = sum / (((double)values.length));
            double squares = zero;
            int count = values.length;
            int position = 0;
            while (position < count) {
                squares = TimingLogger.addSquaredDeviation(values[position], mean, squares);
                ++position;
            }

            // Dividing by the count rather than count minus one gives the population form; a null
            // or empty array returns 0 instead of NaN.
            return Math.sqrt(squares / (((double)values.length)));
        }

        return zero;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kn46);
        // The decoded text becomes the accessibility description of the whole window's root view.
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(R.raw.oq));
        // View.setTag(Object) holds a single value, so this tag replaces the raw-resource tag set
        // just above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        // Runs after setContentView, once the layout resource is already in use.
        partitionTask(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the new intent to the Sensors Analytics push helper after the framework has
        // handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
