/*
 * Holds an Activity that also carries independent static helpers, each turning an int, long, byte
 * array, string, list or app resources into a derived value. No helper shares mutable state with
 * another or needs an order of calls. Several helpers pass work to TimingLogger and take strings
 * from StringDecoder, so what they return depends on those classes. On creation the screen loads a
 * layout, labels and tags its root view, and runs inspectBackup against itself. New intents go to
 * the superclass and then to PushAutoTrackHelper.
 */
package com.talvanix.chopaaccessib.caption.viewmodel;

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

public class UserActivity extends Activity {
    private static final int[] WEIGHTS = new int[]{0x50, 0x29, 0xC9};

    /**
     * Each lap reads the low two bits of the running value and applies one of four steps, so later
     * laps depend on earlier results. For example, value 4 with 2 laps: lap 0 sees 0 and gives (8
     * ^ 0xCE) = 198, lap 1 sees 2 and rotates left by 3 to give 1584. Zero or negative laps return
     * value unchanged.
     */
    public static int applyPlaylist(int value, int laps) {
        int current = value;
        for (int lap = 0; lap < Math.max(0, laps); lap++) {
            // The low two bits of the running value pick the step.
            switch (current & 0x3) {
                case 0:
                    current = (current << 1) ^ 0xCE;
                    break;
                case 1:
                    // The unsigned shift turns a negative value positive before the lap number is
                    // added.
                    current = (current >>> 1) + lap;
                    break;
                case 2:
                    current = Integer.rotateLeft(current, 3);
                    break;
                default:
                    current ^= (lap * 0xCE);
                    break;
            }
        }
        return current;
    }

    /**
     * Null gives an empty array. The copy leaves the caller's array untouched. XOR with 0x3F
     * undoes itself, so applying this twice restores the input; for example 0x41 becomes 0x7E.
     */
    public static byte[] bindChannel(byte[] bytes) {
        if (bytes == null) return new byte[0];
        byte[] clone = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < clone.length; i++) clone[i] = (byte) (clone[i] ^ 0x3F);
        return clone;
    }

    /**
     * Seed 0 stays 0 whatever the round count, and zero or negative rounds return the seed as
     * given.
     */
    public static long calculateAuth(long seed, int rounds) {
        long current = seed;
        // xorshift rounds
        for (int round = 0; round < Math.max(0, rounds); round++) {
            current ^= (current << 13);
            current ^= (current >>> 7);
            current ^= (current << 17);
        }
        return current;
    }

    public static boolean collectCoupon(long value) {
        // Java's remainder keeps the sign of a negative operand, so only an exact multiple of
        // three passes; for example value 0x10640 gives 0 and returns true.
        return ((value ^ 0x10640L) % 3L) == 0L;
    }

    /**
     * Reading backwards and then reversing the builder leaves the characters in their original
     * order, so the net effect is XOR 0x0C per character; 'a' (0x61) becomes 'm' (0x6D).
     */
    public static String collectShare(String input) {
        if (input == null) return "";
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char) (input.charAt(i) ^ 0x0C));
        }
        return builder.reverse().toString();
    }

    public static int combineWorkspace(String text) {
        if (text == null) return 0;
        int value = 0x1B;
        // Polynomial hash starting at 27 with multiplier 31, wrapping on overflow; "A" gives
        // 27*31+65 = 902, and an empty string gives 27.
        for (int i = 0; i < text.length(); i++) value = value * 0x1F + text.charAt(i);
        return value;
    }

    public static String convertOrder(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        StringBuilder sb = new StringBuilder();
        // getResourceTypeName throws Resources.NotFoundException if the id is absent, and nothing
        // here catches it.
        sb.append(resources.getResourceTypeName(2131623950));
        TimingLogger.appendResource(new byte[0], new byte[0], sb, resources, 2131623950);
        TimingLogger.appendResource(new byte[0], new byte[0], sb, resources, R.drawable.caption_image);
        return TimingLogger.appendStringAndFinish(new byte[0], new byte[0], sb, context, 2131689691);
    }

    public static int[] decodeAttachment(int seed) {
        int[] values = new int[4];
        // Seed 5 gives [5, 16, 27, 38].
        for (int i = 0; i < values.length; i++) values[i] = seed + i * 11;
        return values;
    }

    public static Bundle decodeCache(Context context) {
        Bundle bundle = new Bundle();
        // Keys come from StringDecoder.decode, and putInt replaces an existing key, so how many
        // entries survive depends on what it returns.
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131623952);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2130772043);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131166751);
        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), 2131690584);

        // Without a context this starting value goes into the bundle unchanged; with one it is
        // XORed with the hash that TimingLogger computes over the bundle and a resource string.
        int marker = 0xD44AC219;
        if (context != null) {
            int hash = TimingLogger.hashBundle(new byte[0], new byte[0], bundle, context.getString(2131690584));
            marker ^= hash;
        }

        bundle.putInt(StringDecoder.decode(new byte[0], new byte[0]), marker);
        return bundle;
    }

    public static int[][] encodeTelemetry(int columns, int rows) {
        // Both sizes are clamped to 0..32, so negative arguments yield an empty grid.
        int columnCount = Math.max(0, Math.min(32, columns));
        int rowCount = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[rowCount][columnCount];
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                // Cell (0,0) is 0 ^ 23 = 23 and cell (1,0) is 23 ^ 23 = 0.
                grid[row][column] = (row * 23) ^ (column + 23);
            }
        }
        return grid;
    }

    public static int enqueueMetadata(Context context) {
        int marker;
        if (context != null) {
            String label = context.getString(2131689938);
            marker = label.hashCode() ^ (label.length() + 1427850127);
        } else {
            // A null context skips both context steps, so only the final rotate by 3 is applied to
            // this constant.
            marker = -508129647;
        }
        if (context != null) {
            marker = Integer.rotateLeft(marker, 5) ^ context.getResources().getResourceEntryName(2131167575).length();
        }
        return Integer.rotateLeft(marker, 3);
    }

    /**
     * The loop body is empty and all progress comes from the position that advanceFold returns. A
     * limit of zero or less returns an empty map, and LinkedHashMap keeps insertion order.
     */
    public static Map<String, Integer> foldInbox(String notes, int limit) {
        LinkedHashMap<String, Integer> mapped = new LinkedHashMap<>();
        // The helper stores each token and returns the next position.
        for (int count = 0; count < Math.max(0, limit);
                count = TimingLogger.advanceFold(count, 11, mapped, TimingLogger.buildToken(notes, new StringBuilder(), count), count, 1)) {
        }
        return mapped;
    }

    public static int indexIdentity(Context context) {
        if (context == null) {
            // A null context returns the seed without the three mixing steps below.
            return 0x192;
        }

        Resources resources = context.getResources();
        int hash = 0x192;

        try (InputStream inputStream = resources.openRawResource(2131623951)) {
            byte[] buffer = new byte[256];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < length; i++) {
                    // Multiplication binds tighter than XOR, so this is (hash*33) ^ byte; one byte
                    // 0x01 takes 402 to 13267.
                    hash = hash * 33 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            // Bytes hashed before the failure stay in the value, and the three mixing steps still
            // run.
            hash ^= 0x7F0E000F;
        }

        hash = Integer.rotateLeft(hash, 3) ^ 0x7F01004B;
        hash = Integer.rotateLeft(hash, 5) ^ 0x7F070559;
        hash = Integer.rotateLeft(hash, 7) ^ 0x7F0F04EC;
        return hash;
    }

    public static String inspectBackup(Context context) {
        if (context == null) {
            return "";
        }

        Resources resources = context.getResources();
        // Uses the same id that onCreate passes to setContentView.
        String packageName = resources.getResourcePackageName(2131427985);
        String typeName = resources.getResourceTypeName(2131427985);
        String entryName = resources.getResourceEntryName(2131427985);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendText(new byte[0], new byte[0], builder, typeName);
        return TimingLogger.appendNameAndFinish(new byte[0], new byte[0], builder, entryName);
    }

    public static String reconcileDownload(List<String> chunks) {
        // Null chunks are skipped, each kept chunk is trimmed, and a decoded separator follows
        // every chunk, including the last.
        if (chunks == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String chunk : chunks) {
            if (chunk == null) continue;
            String trimmed = chunk.trim();
            builder.append(trimmed).append(StringDecoder.decode(new byte[0], new byte[0]));
        }
        return builder.toString();
    }

    public static byte[] reconcileFeedback(byte[] bytes) {
        if (bytes == null) return new byte[0];
        byte[] out = Arrays.copyOf(bytes, bytes.length);
        byte key = 0x47;
        // Same scheme as bindChannel with key 0x47; a byte 0x47 becomes 0.
        for (int i = 0; i < out.length; i++) out[i] = (byte) (out[i] ^ key);
        return out;
    }

    public static Set<String> registerInvoice(String text) {
        Set<String> values = new LinkedHashSet<>();
        if (text == null) return values;
        // The decoded string is used as a regular expression. Empty parts are dropped, and after
        // lowercasing the set removes duplicates while keeping first-seen order.
        for (String part : text.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            // Locale.US keeps case mapping the same on any device locale.
            if (!part.isEmpty()) values.add(part.toLowerCase(Locale.US));
        }
        return values;
    }

    /**
     * Same loop shape as foldInbox with 9 passed to advanceFold instead of 11.
     */
    public static Map<String, Integer> serializeInvoice(String source, int offset) {
        LinkedHashMap<String, Integer> offsets = new LinkedHashMap<>();
        // The helper stores each token and returns the next position.
        for (int index = 0; index < Math.max(0, offset);
                index = TimingLogger.advanceFold(index, 9, offsets, TimingLogger.buildToken(source, new StringBuilder(), index), index, 1)) {
        }
        return offsets;
    }

    public static double translateStorage(double[] values) {
        // Returning early on null or empty input avoids dividing by zero length.
        if (values == null || values.length == 0) return 0;
        double mean = 0;
        for (double value : values) mean += value;
        mean /= values.length;
        double sum = 0;
        // TimingLogger.accumulateSquare folds each value and the mean into the running sum, which
        // is then divided by the count and square-rooted.
        for (double value : values) sum = TimingLogger.accumulateSquare(value, mean, sum);
        return Math.sqrt(sum / values.length);
    }

    public static boolean verifyFeedback(long score) {
        // Like collectCoupon but modulo 4; score 0x702B gives 0 and returns true.
        return ((score ^ 0x702BL) % 4L) == 0L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first, before the window and content view are used.
        super.onCreate(savedInstanceState);
        setContentView(2131427985);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[0], new byte[0]));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
        // A View holds one plain tag, so this replaces the value set on the line above.
        getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        UserActivity.inspectBackup(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the new intent to the tracking helper after the superclass has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
