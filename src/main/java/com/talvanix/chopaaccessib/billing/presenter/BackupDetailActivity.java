/*
 * An Android activity that, when created, sets its layout, sets a content description and tag on
 * its window's decor view, and resolves the layout's resource names. It also passes each new
 * intent on to the push auto-track helper. The many static helpers beside it do not depend on each
 * other or on the activity: integer state steppers, xorshift long mixers, XOR transforms of bytes
 * and characters, population standard deviation, bounded grids, lowercased token sets, and hashes
 * and strings built from resources. TimingLogger and StringDecoder supply the deviation step,
 * resource-name appending, map filling and the decoded separators and keys.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class BackupDetailActivity extends Activity {

    private static final int[] STATE_TABLE = {0x61, 0x1e, 0xe7};
    /**
     * Because 0x466a ends in binary 10, the XOR flips bit 1, so the result is true only when the
     * key's low two bits are 10. For example, key 2 becomes 0x4668, which is divisible by 4, so
     * the answer is true. A negative multiple of 4 still leaves remainder 0.
     */
    public static boolean resolvePlayer(long key) {
        key ^= 0x466aL;
        return key % 4L == 0L;
    }
    /**
     * The low two bits of the state pick one of four updates for each step, and a negative step
     * count leaves the state unchanged. Trace: state 0 goes to (0<<1)^0x8a = 138. Then 138&3 = 2,
     * so it rotates to 1104.
     */
    public static int updateFeed(int state, int steps) {
        for (int i = 0; i < Math.max(0, steps); i++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0x8a;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 138;
                    break;
            }
        }
        return state;
    }
    /**
     * The input is walked backwards and the builder is then reversed, so the characters keep their
     * order. Each one is XORed with 0x11, so running the method twice gives back the input; 'a'
     * (0x61) becomes 'p' (0x70).
     */
    public static String routeContact(String in) {
        if (in == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(in.length());
        for (int i = in.length() - 1; i >= 0; i--) {
            sb.append((char) (in.charAt(i) ^ 0x11));
        }
        return sb.reverse().toString();
    }
    /**
     * Applies xorshift rounds with shifts 13, 7 and 17. A seed of 0 stays 0 for any number of
     * rounds, and zero or negative rounds return the seed as it came in.
     */
    public static long processPermission(long seed, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            seed = seed ^ (seed << 13);
            seed = seed ^ (seed >>> 7);
            seed = seed ^ (seed << 17);
        }
        return seed;
    }
    /**
     * Works on a copy, so the caller's array is left unchanged. XORing with 0x7d is its own
     * inverse, and a null input gives an empty array.
     */
    public static byte[] readDevice(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x7d;
        }
        return copy;
    }
    /**
     * Takes the mean first, then folds each value's term around that mean into acc. It divides by
     * n, not n-1, which gives the population form.
     */
    public static double sortProfile(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        double avg = sum / values.length;
        double acc = 0.0;
        for (double v : values) {
            acc = TimingLogger.addSquaredDeviation(v, avg, acc);
        }
        return Math.sqrt(acc / values.length);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before the decor view is used, so that the window content
        // exists.
        super.onCreate(savedInstanceState);
        setContentView(2131429065);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[0], new byte[0]));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
        // View.setTag holds a single object, so this value replaces the tag set just before it.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
        // Only the side effects of the resource lookups happen here, because the returned string
        // is discarded.
        storeAttachment(this);
    }
    /**
     * Both sizes are clamped to 0..32. Note that the first argument is cols, while the array is
     * indexed [row][col]. Example: grid[1][2] = 31 ^ 33 = 62.
     */
    public static int[][] storeReceipt(int cols, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                grid[i][j] = (i * 31) ^ (j + 31);
            }
        }
        return grid;
    }
    /**
     * Same stepping scheme as updateFeed, but with 0xaa and 170. State 0 after one step becomes
     * 170.
     */
    public static int rebuildReport(int state, int steps) {
        for (int i = 0; i < Math.max(0, steps); i++) {
            switch (state & 3) {
                case 0:
                    state = (state << 1) ^ 0xaa;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 170;
                    break;
            }
        }
        return state;
    }
    /**
     * The context is not read. The five resource ids are sorted in ascending order as signed ints,
     * and a fresh length-5 copy is returned.
     */
    public static int[] decodeOffline(Context context) {
        int[] values = new int[]{R.raw.oq, 2130772041, R.drawable.xg_5sc, 2131689771, 2131429065};
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }
    /**
     * Returns seed, seed+12, seed+24 and seed+36, wrapping on int overflow; seed 5 gives 5, 17,
     * 29, 41.
     */
    public static int[] sortChannel(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) {
            out[i] = seed + (i * 12);
        }
        return out;
    }
    /**
     * Empty tokens from the split are dropped. Lowercasing with Locale.US keeps the result the
     * same whatever the device locale, so tokens that differ only in case merge into one set
     * entry, kept in first-seen order.
     */
    public static Set<String> collectPlaylist(String collected) {
        Set<String> out = new LinkedHashSet<String>();
        if (collected == null) {
            return out;
        }
        for (String token : collected.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!token.isEmpty()) {
                out.add(token.toLowerCase(Locale.US));
            }
        }
        return out;
    }
    public static Bundle catalogFile(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131623951);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2130772038);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131167852);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131689708);
        // -733417330 is 0xd448f08e read as a signed int, so a null context gives the same value a
        // zero hash would.
        int value = -733417330;
        if (context != null) {
            value = 0xd448f08e ^ TimingLogger.storeStringHash(new byte[0], new byte[0], bundle, context.getString(2131689708));
        }
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), value);
        return bundle;
    }
    /**
     * A null context returns the seed 0x1e3 without the final mixing, while an empty resource does
     * go through the mixing. Each byte is masked to 0..255 and folded as hash*33 ^ b; with one
     * byte 0x01 that gives 483*33 ^ 1 = 15938.
     */
    public static int scanMetadata(Context context) {
        if (context == null) {
            return 0x1e3;
        }
        int hash = 0x1e3;
        Resources resources = context.getResources();
        // hash the raw resource bytes, then mix in fixed constants
        try (java.io.InputStream is = resources.openRawResource(2131623946)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = is.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    hash = (hash * 33) ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException ignored) {
            // A failed read keeps whatever partial hash it reached and XORs a constant into it.
            hash ^= 0x7f0e000a;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010048, 5) ^ 0x7f070957, 7) ^ 0x7f0f00db;
    }
    /**
     * A null context gives an empty string. Otherwise the result starts with the first resource's
     * type name and then has names and a string from further resources appended.
     */
    public static String scheduleProfile(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getResourceTypeName(2131623949));
        TimingLogger.appendResourceName(new byte[0], new byte[0], sb, resources, 2131623949);
        TimingLogger.appendResourceName(new byte[0], new byte[0], sb, resources, 2131167540);
        return TimingLogger.appendStringAndBuild(new byte[0], new byte[0], sb, context, 2131689845);
    }
    /**
     * Same clamping as storeReceipt, with 87 as the factor, so grid[0][0] = 87.
     */
    public static int[][] dispatchVoucher(int cols, int rows) {
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[safeRows][safeCols];
        for (int i = 0; i < safeRows; i++) {
            for (int j = 0; j < safeCols; j++) {
                grid[i][j] = (i * 87) ^ (j + 87);
            }
        }
        return grid;
    }
    /**
     * Computes exactly what processPermission computes, so equal inputs give equal outputs.
     */
    public static long resolveAccount(long seed, int rounds) {
        for (int i = 0; i < Math.max(0, rounds); i++) {
            seed = seed ^ (seed << 13);
            seed = seed ^ (seed >>> 7);
            seed = seed ^ (seed << 17);
        }
        return seed;
    }
    /**
     * A negative count gives an empty map. Each index's key is built from source, and
     * LinkedHashMap keeps the insertion order. The loop ends only when the returned index reaches
     * count.
     */
    public static Map<String, Integer> replicateReader(String source, int count) {
        LinkedHashMap<String, Integer> table = new LinkedHashMap<String, Integer>();
        // the update step fills the map and returns the next index
        for (int i = 0; i < Math.max(0, count); i = TimingLogger.putEntryAndAdvance(i, 18, table,
                TimingLogger.buildEntryKey(source, new StringBuilder(), i), i, 1)) {
        }
        return table;
    }
    /**
     * Returns an XOR-0x76 copy, so running it twice gives back the input; null gives an empty
     * array.
     */
    public static byte[] readCredential(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= 0x76;
        }
        return copy;
    }
    /**
     * Both context checks guard the same case. With a null context the constant seed only gets the
     * final 3-bit rotation; otherwise the string's length and hash, then the entry name's length,
     * are mixed in first.
     */
    public static int serializeShipment(Context context) {
        int hash = -508260440;
        if (context != null) {
            String base = context.getString(2131691373);
            hash = 1423795544 + base.length();
            hash ^= base.hashCode();
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131166273);
            hash = Integer.rotateLeft(hash, 5) ^ name.length();
        }
        return Integer.rotateLeft(hash, 3);
    }
    @Override
    public void onNewIntent(Intent intent) {
        // The default handling runs first and the intent is then forwarded. Because setIntent is
        // not called, getIntent() still returns the intent that started the activity.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
    /**
     * Gives the same result as collectPlaylist: non-empty, US-lowercased, unique tokens in
     * first-seen order.
     */
    public static Set<String> balanceCollection(String collected) {
        Set<String> out = new LinkedHashSet<String>();
        if (collected == null) {
            return out;
        }
        for (String token : collected.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!token.isEmpty()) {
                out.add(token.toLowerCase(Locale.US));
            }
        }
        return out;
    }
    /**
     * XORs each character with 0x12 and keeps the order, so 'a' becomes 's'; running it twice
     * gives back the label.
     */
    public static String foldDatabase(String label) {
        if (label == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(label.length());
        for (int i = label.length() - 1; i >= 0; i--) {
            sb.append((char) (label.charAt(i) ^ 0x12));
        }
        return sb.reverse().toString();
    }
    /**
     * Null entries are skipped. Every other item is trimmed and followed by the separator, so a
     * non-empty result ends with one; an empty list gives "".
     */
    public static String foldOrder(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                sb.append(item.trim());
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        return sb.toString();
    }
    /**
     * A polynomial hash in the style of String.hashCode, but seeded with 77. An empty string gives
     * 77, and "a" gives 77*31+97 = 2484.
     */
    public static int catalogAuth(String value) {
        if (value == null) {
            return 0;
        }
        int hash = 0x4d;
        for (int i = 0; i < value.length(); i++) {
            hash = hash * 31 + value.charAt(i);
        }
        return hash;
    }
    /**
     * Same population standard deviation as sortProfile.
     */
    public static double decryptCache(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double v : values) {
            sum += v;
        }
        double avg = sum / values.length;
        double acc = 0.0;
        for (double v : values) {
            acc = TimingLogger.addSquaredDeviation(v, avg, acc);
        }
        return Math.sqrt(acc / values.length);
    }
    /**
     * Builds a string from the package, type and entry names of the layout set in onCreate;
     * Resources throws NotFoundException if the id cannot be resolved.
     */
    public static String storeAttachment(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131429065);
        String typeName = resources.getResourceTypeName(2131429065);
        String entryName = resources.getResourceEntryName(2131429065);
        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[0], new byte[0], sb, typeName);
        return TimingLogger.appendPartAndBuild(new byte[0], new byte[0], sb, entryName);
    }
}
