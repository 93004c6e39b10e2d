/*
 * An Android activity plus static helpers that mostly stand alone: integer and long mixers, XOR
 * transforms on strings and bytes, clamped number tables, polynomial string hashes, a
 * standard-deviation routine, and readers that fold Android resources (a raw stream, strings,
 * resource names) into an int, a String or a Bundle. The helpers keep no shared state; what links
 * them is the resource ids they look up and their use of TimingLogger and StringDecoder for keys,
 * separators and string assembly. onCreate inflates the layout whose names storeCamera reads and
 * then calls it, and onNewIntent hands each new intent to PushAutoTrackHelper.
 */
package com.talvanix.chopaaccessib.location;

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

public class DocumentPreviewActivity extends Activity {
    private static final int[] DEFAULT_VALUES = {94, 191, 178};

    /**
     * Fills four slots stepping by 7 from the seed, e.g. seed 3 gives {3, 10, 17, 24}; int
     * overflow wraps silently.
     */
    public static int[] allocateBilling(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < 4; index++) {
            values[index] = seed + index * 7;
        }
        return values;
    }

    /**
     * Walks the text backwards XOR-ing each char with 10, then reverses the builder, so the net
     * result is each char XOR 10 in original order, e.g. "a" (97) becomes "k" (107); applying it
     * twice restores the input.
     */
    public static String balanceRequest(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int index = text.length() - 1; index >= 0; index--) {
            builder.append((char) (text.charAt(index) ^ 10));
        }
        return builder.reverse().toString();
    }

    /**
     * Folds every byte of raw resource 2131623952 into a hash (h = h*33 ^ byte, starting at 407),
     * then runs a fixed rotate/XOR chain; a one-byte resource holding 1 folds to 407*33 ^ 1 =
     * 13430 before the chain.
     */
    public static int bindResponse(Context context) {
        if (context == null) {
            return 407;
        }
        Resources resources = context.getResources();
        int fingerprint = 407;
        // try-with-resources closes the stream even when read fails partway.
        try (InputStream stream = resources.openRawResource(2131623952)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    // Masking with 255 keeps negative bytes in 0..255 so they are not
                    // sign-extended into the hash.
                    fingerprint = fingerprint * 33 ^ (buffer[index] & 255);
                }
            }
        } catch (IOException e) {
            // A read failure does not abort: the partial hash is XOR-marked and still goes through
            // the same mixing steps.
            fingerprint ^= 0x7f0e0010;
        }
        fingerprint = Integer.rotateLeft(fingerprint, 3);
        fingerprint ^= 0x7f010048;
        fingerprint = Integer.rotateLeft(fingerprint, 5);
        fingerprint ^= 0x7f0704cf;
        fingerprint = Integer.rotateLeft(fingerprint, 7);
        return fingerprint ^ 0x7f0f020a;
    }

    /**
     * Like allocateBilling but stepping by 2, e.g. seed 5 gives {5, 7, 9, 11}.
     */
    public static int[] catalogShare(int seed) {
        int[] values = new int[4];
        for (int index = 0; index < 4; index++) {
            values[index] = index * 2 + seed;
        }
        return values;
    }

    /**
     * Xorshift steps (13, 7, 17); zero or negative rounds return the input unchanged, and an input
     * of 0 stays 0 for any round count.
     */
    public static long convertHistory(long value, int rounds) {
        long state = value;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * A null context skips both resource reads and yields the fixed -508182412 rotated left by 3.
     */
    public static int copyAuth(Context context) {
        int hash;
        if (context != null) {
            String value = context.getString(2131690638);
            hash = value.hashCode() ^ (value.length() + 1426214412);
        } else {
            hash = -508182412;
        }
        if (context != null) {
            String icon = context.getResources().getResourceEntryName(2131166102);
            // Mixes in only the length of the resource entry name, not its characters.
            hash = Integer.rotateLeft(hash, 5) ^ icon.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Both sizes are clamped to 0..32, so negative input gives an empty table; since + binds
     * tighter than ^, each cell is (row*74) ^ (column+74), e.g. row 0 col 0 is 74 and row 1 col 0
     * is 0.
     */
    public static int[][] decryptExport(int columns, int rows) {
        int colCount = Math.max(0, Math.min(32, columns));
        int rowCount = Math.max(0, Math.min(32, rows));
        int[][] table = new int[rowCount][colCount];
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < colCount; column++) {
                table[row][column] = row * 74 ^ column + 74;
            }
        }
        return table;
    }

    /**
     * Zero or negative buckets leave the loop unentered and return an empty map; otherwise the
     * count of iterations depends on the index TimingLogger.putBucket returns.
     */
    public static Map<String, Integer> encodeFeedback(String text, int buckets) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // each step stores one entry and yields the next bucket index
        for (int bucket = 0; bucket < Math.max(0, buckets);
                bucket = TimingLogger.putBucket(bucket, 19, map,
                        TimingLogger.buildBucketKey(text, new StringBuilder(), bucket), bucket, 1)) {
        }
        return map;
    }

    /**
     * 0x13D30 has its low two bits clear, so the XOR leaves them as they were and the result is
     * true exactly when value is a multiple of 4 (8 true, 6 false), negatives included.
     */
    public static boolean estimateReward(long value) {
        return ((value ^ 0x13D30) % 4) == 0;
    }

    /**
     * Stores four resource ids under keys from StringDecoder, then a final int that is the fixed
     * default unless a context is given.
     */
    public static Bundle filterMigration(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772038);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166111);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.dj30);
        int hash = -741285817;
        if (context != null) {
            String text = context.getString(R.string.dj30);
            // Only with a context is the string read and folded, via TimingLogger.hashIntoBundle,
            // into the stored value.
            hash = 0xd3d0e047 ^ TimingLogger.hashIntoBundle(new byte[]{}, new byte[]{}, bundle, text);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    /**
     * Starts the text with the type name of resource 2131623946, then lets TimingLogger append two
     * more resources and a context string; the final helper's return is the result.
     */
    public static String indexInventory(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        builder.append(resources.getResourceTypeName(2131623946));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131623946);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131167132);
        return TimingLogger.appendContextString(new byte[]{}, new byte[]{}, builder, context, 2131690987);
    }

    /**
     * A four-way state machine keyed on the low two bits; seed 0 gives 18 after one round (case 0:
     * 0<<1 ^ 18) and 144 after two (18 & 3 is 2, so rotate left by 3).
     */
    public static int measureClipboard(int seed, int rounds) {
        int state = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 18;
                    break;
                case 1:
                    state = (state >>> 1) + round;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= round * 18;
                    break;
            }
        }
        return state;
    }

    /**
     * Same loop shape as encodeFeedback but with 4 in place of 19 in the putBucket call.
     */
    public static Map<String, Integer> mergeReport(String text, int buckets) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // each step stores one entry and yields the next bucket index
        for (int bucket = 0; bucket < Math.max(0, buckets);
                bucket = TimingLogger.putBucket(bucket, 4, map,
                        TimingLogger.buildBucketKey(text, new StringBuilder(), bucket), bucket, 1)) {
        }
        return map;
    }

    /**
     * Splits on the pattern from StringDecoder, drops empty pieces, lowercases with Locale.US so
     * the result does not change with the device locale, and the LinkedHashSet removes repeats
     * while keeping first-seen order.
     */
    public static Set<String> normalizeMetadata(String text) {
        Set<String> values = new LinkedHashSet<>();
        if (text == null) {
            return values;
        }
        String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String part : parts) {
            if (!part.isEmpty()) {
                values.add(part.toLowerCase(Locale.US));
            }
        }
        return values;
    }

    public static int[] prepareMigration(Context context) {
        int[] values = {};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    /**
     * Plain XOR then remainder by 3; negative values give a negative or zero remainder, so only
     * exact multiples of 3 after the XOR return true.
     */
    public static boolean readDownload(long value) {
        return ((value ^ 0x5A91) % 3) == 0;
    }

    /**
     * Two passes: the first finds the mean, the second folds each value against it through
     * TimingLogger.accumulateSquaredDeviation; the total is divided by the count n, not n-1,
     * before the square root. Null or empty input returns 0.
     */
    public static double refreshCart(double[] values) {
        if (values == null || values.length == 0) return 0.0d;
        double sum = 0.0d;
        for (double value : values) sum += value;
        double mean = sum / values.length;
        double variance = 0.0d;
        for (double value : values) variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        return Math.sqrt(variance / values.length);
    }

    /**
     * Same clamping as decryptExport with 98, so each cell is (row*98) ^ (column+98), e.g. row 1
     * col 0 is 0.
     */
    public static int[][] registerPreference(int columns, int rows) {
        int colCount = Math.max(0, Math.min(32, columns));
        int rowCount = Math.max(0, Math.min(32, rows));
        int[][] table = new int[rowCount][colCount];
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < colCount; column++) {
                table[row][column] = row * 98 ^ column + 98;
            }
        }
        return table;
    }

    /**
     * Polynomial hash with base 31 seeded at 25: empty text gives 25, "a" gives 25*31+97 = 872;
     * null gives 0, which a real string can also produce.
     */
    public static int replicateNotification(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 25;
        for (int index = 0; index < text.length(); index++) {
            hash = hash * 31 + text.charAt(index);
        }
        return hash;
    }

    /**
     * Null entries are skipped; every kept entry is trimmed and followed by the StringDecoder
     * separator, including the last one.
     */
    public static String selectOffline(List<String> values) {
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

    /**
     * Same state machine as measureClipboard with 195, so seed 0 after one round gives 195.
     */
    public static int serializeCatalog(int seed, int rounds) {
        int state = seed;
        for (int round = 0; round < Math.max(0, rounds); round++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 195;
                    break;
                case 1:
                    state = (state >>> 1) + round;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= round * 195;
                    break;
            }
        }
        return state;
    }

    /**
     * Reads the package, type and entry names of layout 2131427889, the one onCreate inflates, and
     * has TimingLogger join them in that order.
     */
    public static String storeCamera(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131427889);
        String typeName = resources.getResourceTypeName(2131427889);
        String entryName = resources.getResourceEntryName(2131427889);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendLast(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Works on a copy, so the caller's array is untouched; XOR with 0x49 is its own inverse, e.g.
     * 0x00 becomes 0x49 and back.
     */
    public static byte[] syncDownload(byte[] data) {
        if (data == null) return new byte[0];
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++)
            copy[i] ^= 0x49;
        return copy;
    }

    /**
     * Identical in behaviour to selectOffline.
     */
    public static String validateTelemetry(List<String> values) {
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

    public static double weaveDownload(double[] values) {
        if (values == null || values.length == 0) return 0.0d;
        double sum = 0.0d;
        for (double value : values) sum += value;
        double mean = sum / values.length;
        double variance = 0.0d;
        for (double value : values) variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        return Math.sqrt(variance / values.length);
    }

    /**
     * Same hash as replicateNotification seeded at 58, so "a" gives 58*31+97 = 1895.
     */
    public static int writeDocument(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 58;
        for (int index = 0; index < text.length(); index++) {
            hash = hash * 31 + text.charAt(index);
        }
        return hash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the decor view is tagged and before storeCamera reads that
        // layout's names.
        setContentView(2131427889);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623946);
        // setTag(Object) keeps a single tag, so this call replaces the one set just above.
        getWindow().getDecorView().setTag(R.anim.xgj2);
        storeCamera(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super runs first so the activity's own intent handling precedes the tracking hook.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
