/*
 * An Activity that shows the tv6u layout, sets a content description and tags on its decor view,
 * and runs replicateRequest on itself when created. New intents go first to the superclass and
 * then to PushAutoTrackHelper. The other methods are static and stateless, and none calls another:
 * xorshift and branch-based integer mixers, per-character and per-byte XOR transforms, tokenizers
 * and joiners, a deviation-style statistic, and hashes over resource data. Several helpers pass
 * builders, maps or bundles into TimingLogger, and their results come from those calls.
 */
package com.talvanix.chopaaccessib.event.ui;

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

public class SecurityPreviewActivity extends Activity {

    private static final int[] STATE_TABLE = {65, 125, 141};

    /**
     * Runs the 13/7/17 xorshift step rounds times; zero or negative rounds return seed unchanged,
     * and a seed of 0 stays 0 because every step XORs in shifted zeros.
     */
    public static long bindPlaylist(long seed, int rounds) {
        // xorshift steps
        for (int round = 0; round < Math.max(0, rounds); round++) {
            seed ^= seed << 13;
            // The unsigned shift brings zeros in from the top instead of copies of the sign bit.
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    /**
     * The loop walks from the end and reverse() then restores the order, so the result is each
     * character XORed with 31 in place: "A" (65) becomes 94, '^'. Applying it twice returns the
     * input.
     */
    public static String catalogReport(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 31));
        }
        return builder.reverse().toString();
    }

    /**
     * Skips null items and trims the rest, appending the decoded separator after every kept item,
     * including the last; a null list gives "".
     */
    public static String combineExport(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (item != null) {
                builder.append(item.trim());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Both sizes are clamped to 0..32 and height sets the first index. Cell (row 0, column 0)
     * holds 83, and (row 1, column 0) holds 83^83 = 0.
     */
    public static int[][] deduplicateBookmark(int width, int height) {
        int columns = Math.max(0,Math.min(32,width));
        int rows = Math.max(0,Math.min(32,height));
        int[][] grid = new int[rows][columns];
        for (int row=0;row<rows;row++){
            for (int column=0;column<columns;column++){
                grid[row][column]=(column+83) ^ (row*83);
            }
        }
        return grid;
    }

    /**
     * split() treats the decoded text as a regular expression. Empty parts are dropped, and parts
     * are lowercased with Locale.US so casing does not change with the device locale. The
     * LinkedHashSet keeps first-seen order and merges parts that match after lowercasing, so "A"
     * and "a" give one entry.
     */
    public static Set<String> enqueueDevice(String text) {
        Set<String> result = new LinkedHashSet<>();
        if (text == null) {
            return result;
        }

        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Mixes the hash and length of a string resource with the length of a resource entry name,
     * using rotations between steps. A null context skips both resource reads and only the final
     * rotation runs on the fixed seed. A missing resource makes Resources throw NotFoundException.
     */
    public static int enqueueDownload(Context context) {
        int hash;
        if (context != null) {
            String label = context.getString(2131690804);
            hash = label.hashCode() ^ (label.length() + 1423973329);
        } else {
            hash = -508254705;
        }
        if (context != null) {
            String entryName = context.getResources().getResourceEntryName(2131166385);
            hash = Integer.rotateLeft(hash, 5) ^ entryName.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Works on a copy, so the caller's array is left as it was; a null array gives an empty one,
     * and XOR with 81 undoes itself.
     */
    public static byte[] estimateTracking(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) copy[i] = (byte) (copy[i] ^ 81);
        return copy;
    }

    /**
     * Same back-to-front walk and reverse as catalogReport, so each character is XORed with 17 in
     * its original position.
     */
    public static String evaluateNetwork(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            builder.append((char) (text.charAt(i) ^ 17));
        }
        return builder.reverse().toString();
    }

    /**
     * The loop has no body: TimingLogger.stepLoop receives the map and the key from prepareKey,
     * and returns the next index, so whether and when the loop ends depends on that value. A count
     * of zero or less returns an empty map.
     */
    public static Map<String, Integer> foldQueue(String text, int count) {
        LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.stepLoop(index, 5, result, TimingLogger.prepareKey(text, new StringBuilder(), index), index, 1)) {
        }
        return result;
    }

    /**
     * Each round picks a branch from the low two bits of the current value. For value 4 and one
     * round: 4&3 = 0, so (4<<1)^221 = 8^221 = 213.
     */
    public static int mapFile(int value, int rounds) {
        for (int round = 0; round < Math.max(0, rounds); round++) {
            switch (value & 3) {
                case 0:
                    value = (value << 1) ^ 221;
                    break;
                case 1:
                    value = (value >>> 1) + round;
                    break;
                case 2:
                    value = Integer.rotateLeft(value, 3);
                    break;
                default:
                    value ^= (round * 221);
                    break;
            }
        }
        return value;
    }

    /**
     * Polynomial hash in the String.hashCode style, seeded with 44 and wrapping on overflow. ""
     * gives 44, null gives 0, and "a" gives 31*44+97 = 1461.
     */
    public static int measureActivity(String text) {
        if (text == null) {
            return 0;
        }
        int hash = 44;
        for (int i = 0; i < text.length(); i++) {
            hash = 31 * hash + text.charAt(i);
        }
        return hash;
    }

    /**
     * Null or empty input returns 0.0 before the division by length. The first pass finds the
     * mean. The second pass folds each value and the mean into a running total through
     * accumulateSquare, and the result is sqrt(total / n).
     */
    public static double mergeSubscription(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double mean = sum / values.length;
        double squares = 0.0;
        for (double value : values) {
            squares = TimingLogger.accumulateSquare(value, mean, squares);
        }
        return Math.sqrt(squares / values.length);
    }

    public static String replicateRequest(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(R.layout.tv6u);
        String typeName = resources.getResourceTypeName(R.layout.tv6u);
        String entryName = resources.getResourceEntryName(R.layout.tv6u);
        // The order matters: the builder starts from the package name, the type name is appended
        // next, and the entry name finishes it. The returned string comes from finishSegment.
        StringBuilder builder = TimingLogger.startBuilder(packageName);
        TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.finishSegment(new byte[]{}, new byte[]{}, builder, entryName);
    }

    public static String restoreComment(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        StringBuilder builder = new StringBuilder();
        // The builder starts with this resource's type name. The two appendResource calls and
        // appendContext then extend it in order, and the return value comes from appendContext.
        builder.append(resources.getResourceTypeName(2131623949));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131623949);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, builder, resources, 2131167011);
        return TimingLogger.appendContext(new byte[]{}, new byte[]{}, builder, context, 2131689938);
    }

    /**
     * Returns base, base+7, base+14 and base+21; int overflow wraps near Integer.MAX_VALUE.
     */
    public static int[] scanAddress(int base) {
        int[] result = new int[4];
        for (int i = 0; i < 4; i++) {
            result[i] = (i * 7) + base;
        }
        return result;
    }

    /**
     * A null context returns 293 unmixed, while an empty resource still goes through the rotations
     * below, so the two cases give different values.
     */
    public static int selectPreference(Context context) {
        if (context == null) {
            return 293;
        }

        Resources resources = context.getResources();
        int hash = 293;
        // try-with-resources closes the stream on both the normal path and the IOException path.
        try (InputStream stream = resources.openRawResource(2131623950)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                // Only the first read bytes of the buffer are new in this pass. The & 0xff makes
                // each byte 0..255, and * binds tighter than ^, so each step is (hash*33) ^ byte.
                for (int i = 0; i < read; i++) {
                    hash = (buffer[i] & 0xff) ^ hash * 33;
                }
            }
        } catch (IOException e) {
            // A read failure marks the hash and carries on with the same final mixing instead of
            // failing.
            hash ^= 0x7f0e000e;
        }
        hash = Integer.rotateLeft(hash, 3);
        hash ^= 0x7f01004e;
        hash = Integer.rotateLeft(hash, 5);
        hash ^= 0x7f070973;
        hash = Integer.rotateLeft(hash, 7);
        hash ^= 0x7f0f05e7;
        return hash;
    }

    public static boolean translateBackup(long value) {
        // Java's % keeps the dividend's sign, so a negative XOR result can give a negative
        // remainder, but the == 0 test still holds exactly for multiples of 9.
        return ((value ^ 0x120ecL) % 9) == 0;
    }

    public static Set<String> updateMessage(String text) {
        Set<String> result = new LinkedHashSet<>();
        if (text == null) {
            return result;
        }

        // Same regex split, empty-part filter, Locale.US lowercasing and first-seen dedup as
        // enqueueDevice.
        for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                result.add(part.toLowerCase(Locale.US));
            }
        }
        return result;
    }

    /**
     * Same xorshift as bindPlaylist; a seed of 0 stays 0.
     */
    public static long updateProfile(long seed, int rounds) {
        for (int round = 0; round < Math.max(0, rounds); round++) {
            seed ^= seed << 13;
            seed ^= seed >>> 7;
            seed ^= seed << 17;
        }
        return seed;
    }

    /**
     * XORs a copy with 102; null gives an empty array.
     */
    public static byte[] verifyCatalog(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) copy[i] = (byte) (copy[i] ^ 102);
        return copy;
    }

    /**
     * Bundle.putInt replaces any value already stored under the same key. Which of these entries
     * survive depends on the decoded keys being distinct, and the hash entry is written last.
     */
    public static Bundle writeHistory(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167172);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690931);
        int hash = -741139614;
        if (context != null) {
            String label = context.getString(2131690931);
            // Without a context the seed above is stored. With one, the value returned by putHash
            // for the label is XORed with a constant.
            hash = 0xd3d31b62 ^ TimingLogger.putHash(new byte[]{}, new byte[]{}, bundle, label);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tv6u);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623952));
        // View.setTag(Object) holds a single tag, so this call replaces the one set just before.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
        // The returned string is discarded.
        replicateRequest(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The superclass runs first, then the same intent goes to the tracking helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
