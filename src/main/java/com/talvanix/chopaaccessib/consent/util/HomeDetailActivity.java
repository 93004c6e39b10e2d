/*
 * An Activity that sets its layout, gives its decor view a content description and a tag, and asks
 * for that layout's package, type and entry names through extractReport, whose result it discards.
 * New intents go to PushAutoTrackHelper after the framework handles them. The class also carries
 * standalone static helpers of the same kinds as elsewhere in the package: a two-bit state
 * machine, xorshift passes, polynomial and byte-stream hashes, XOR transforms, clamped tables,
 * token sets and a Bundle of resource IDs with a computed signature. These helpers share no state
 * with each other or with the activity lifecycle.
 */
package com.talvanix.chopaaccessib.consent.util;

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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class HomeDetailActivity extends Activity {
    /**
     * Assigned once in the static initializer at the end of the class.
     */
    private static final int[] WEIGHTS;

    /**
     * The same step rules with 124. Example: seeds 1, units 2 goes 1 to (0 >>> 1) + 0 = 0, then to
     * 0 ^ 124 = 124.
     */
    public static int applyBookmark(int seeds, int units) {
        int limit = Math.max(0, units);
        int state = seeds;

        for (int step = 0; step < limit; ++step) {
            switch (state & 3) {
                case 0:
                    state = state << 1 ^ 124;
                    break;
                case 1:
                    state = (state >>> 1) + step;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= step * 124;
            }
        }

        return state;
    }

    /**
     * Mixes a resource string's hash and length, then rotates left by 5 and XORs in the length of
     * a resource entry name, then rotates left by 3. A null pool skips both lookups and rotates
     * only the fixed start value. Missing IDs throw NotFoundException.
     */
    public static int bindReader(Context pool) {
        int hash;
        if (pool != null) {
            String string = pool.getString(2131690584);
            int offset = string.length() + 1422071572;
            hash = string.hashCode() ^ offset;
        } else {
            hash = -508316052;
        }

        if (pool != null) {
            String entryName = pool.getResources().getResourceEntryName(2131166598);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }

        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Polynomial hash starting at 54. "A" gives 54 * 31 + 65 = 1739, and null gives 0.
     */
    public static int scheduleStatus(String checksum) {
        if (checksum == null) {
            return 0;
        } else {
            int hash = 54;

            for (int index = 0; index < checksum.length(); ++index) {
                hash = hash * 31 + checksum.charAt(index);
            }

            return hash;
        }
    }

    /**
     * Same computation as FeedAdapter.dispatchNavigation: null or empty gives 0.0.
     */
    public static double compressSecurity(double[] values) {
        if (values != null && values.length != 0) {
            double sum = 0.0;
            for (double value : values) {
                sum += value;
            }

            double mean = sum / (double) values.length;
            double squares = 0.0;
            for (double value : values) {
                squares = TimingLogger.addSquaredDeviation(value, mean, squares);
            }

            return Math.sqrt(squares / (double) values.length);
        } else {
            return 0.0;
        }
    }

    /**
     * A null pool returns 223 with no final mixing.
     */
    public static int transformBookmark(Context pool) {
        int hash = 223;
        if (pool == null) {
            return hash;
        }
        Resources resources = pool.getResources();
        // Reads in 256-byte chunks and hashes only the count each read returns, so short reads are
        // handled. NotFoundException for a missing resource is not an IOException and is not
        // caught.
        try (InputStream stream = resources.openRawResource(2131623953)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    // Parsed as (buffer[index] & 0xff) ^ (hash * 33). The mask makes negative
                    // bytes count as 0..255. One byte 0x01 after the start value gives 1 ^ 7359 =
                    // 7358.
                    hash = buffer[index] & 0xff ^ hash * 33;
                }
            }
        } catch (IOException e) {
            // On a read failure the partial hash is kept, a constant is XORed in, and the final
            // mixing still runs.
            hash ^= 0x7f0e0011;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010045, 5) ^ 0x7f070751, 7)
                ^ 0x7f0f03b5;
    }

    /**
     * True when value ^ 0x1648f is a multiple of 7, for example value 0x1648f itself. Negative
     * remainders of zero count as well.
     */
    public static boolean extractFeedback(long value) {
        return (value ^ 0x1648fL) % 7L == 0L;
    }

    /**
     * Same behavior as FeedAdapter.syncLocation, including the trailing separator.
     */
    public static String composeChannel(List<String> values) {
        if (values == null) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();

            for (String value : values) {
                if (value != null) {
                    builder.append(value.trim());
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            return builder.toString();
        }
    }

    public static String extractReport(Context pool) {
        if (pool == null) {
            return "";
        }
        Resources resources = pool.getResources();
        // This is the layout ID that onCreate passes to setContentView. Each name lookup throws
        // NotFoundException if the ID does not resolve.
        String packageName = resources.getResourcePackageName(2131427943);
        String typeName = resources.getResourceTypeName(2131427943);
        String entryName = resources.getResourceEntryName(2131427943);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendSeparatedAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Returns number + 0, 10, 20 and 30, wrapping on overflow.
     */
    public static int[] mergeFeedback(int number) {
        int[] result = new int[4];

        for (int index = 0; index < 4; ++index) {
            result[index] = number + index * 10;
        }

        return result;
    }

    public static Set<String> reconcileAddress(String seed) {
        Set<String> set = new LinkedHashSet<>();
        if (seed == null) {
            return set;
        } else {
            for (String token : seed.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (!token.isEmpty()) {
                    set.add(token.toLowerCase(Locale.US));
                }
            }

            return set;
        }
    }

    /**
     * Clamped to 0..32. The cell value is (outer * 10) ^ (inner + 10), so outer 1, inner 0 gives
     * 0.
     */
    public static int[][] measureSubscription(int rows, int columns) {
        int rowLimit = Math.max(0, Math.min(32, rows));
        int columnLimit = Math.max(0, Math.min(32, columns));
        int[][] table = new int[columnLimit][rowLimit];

        for (int outer = 0; outer < columnLimit; outer++) {
            for (int inner = 0; inner < rowLimit; inner++) {
                table[outer][inner] = outer * 10 ^ inner + 10;
            }
        }

        return table;
    }

    /**
     * XOR with 35 on a copy. It is its own inverse, and null gives an empty array.
     */
    public static byte[] sortMigration(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        } else {
            byte[] copy = Arrays.copyOf(payload, payload.length);

            for (int index = 0; index < copy.length; ++index) {
                copy[index] ^= 35;
            }

            return copy;
        }
    }

    public static Map<String, Integer> refreshTelemetry(String seed, int count) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // As in FeedAdapter.copyImport, the index storeOption returns drives both the progress and
        // the end of the loop.
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.storeOption(index, 14,
                map,
                TimingLogger.captureTo(seed, new StringBuilder(), index), index, 1)) {}
        return map;
    }

    /**
     * Same xorshift passes as FeedAdapter.joinAddress, so base 0 stays 0.
     */
    public static long joinInbox(long base, int passes) {
        int limit = Math.max(0, passes);
        long state = base;

        // xorshift rounds
        for (int pass = 0; pass < limit; ++pass) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }

        return state;
    }

    public static Bundle saveHistory(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166671);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691441);
        // -741314955 equals 0xd3d06e75 as an int, which is the formula's result for a hash of 0.
        int signature = -741314955;
        if (context != null) {
            String string = context.getString(2131691441);
            signature = 0xd3d06e75 ^ TimingLogger.hashString(new byte[]{}, new byte[]{}, bundle, string);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout before the decor view is changed below.
        this.setContentView(2131427943);
        this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        // View.setTag(Object) holds a single tag, so this value replaces the one set just above.
        this.getWindow().getDecorView().setTag(Integer.valueOf(2130772037));
        // Runs the resource-name lookups for this layout. A missing ID throws here and fails
        // onCreate.
        extractReport(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards after the framework has handled the new intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    static {
        WEIGHTS = new int[]{23, 147, 199};
    }
}
