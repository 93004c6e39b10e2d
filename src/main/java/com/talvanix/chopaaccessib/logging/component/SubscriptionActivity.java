/*
 * A launchable Activity bundled with static helper routines: reversible XOR transforms for strings
 * and bytes, hashes and names derived from app resources, small integer sequences and grids,
 * bit-mixing loops and a spread measure over doubles. Apart from encodeApp, which onCreate calls
 * on itself after setting the layout and then discards, the helpers are not called from the
 * lifecycle methods. The helpers share no mutable state, so each result depends only on its
 * arguments and the resources it reads. onNewIntent reports every new intent to the Sensors
 * Analytics push tracker after the superclass has handled it.
 */
package com.talvanix.chopaaccessib.logging.component;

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

public class SubscriptionActivity extends Activity {

    private static final int[] DEFAULT_VALUES = {
        81,
        177,
        222
    };

    /**
     * Each character is XORed with 16. The loop walks the input backwards and the final reverse
     * restores the original order, so "A" (65) becomes "Q" (81). A null input yields an empty
     * string.
     */
    public static String assembleReader(String input) {
        if (input == null) { return ""; }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = input.length()-1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 16));
        }
        return sb.reverse().toString();
    }

    /**
     * Starts the builder with the type name of one resource, lets TimingLogger append further
     * resource details, and returns whatever appendStringResource produces. A null context yields
     * an empty string.
     */
    public static String calculateCheckout(Context context) {
        if (context == null) { return ""; }
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623951));
        TimingLogger.appendResourceType(new byte[]{}, new byte[]{}, sb, res, 2131623951);
        TimingLogger.appendResourceType(new byte[]{}, new byte[]{}, sb, res, 2131167417);
        return TimingLogger.appendStringResource(new byte[]{}, new byte[]{}, sb, context, R.string.dj30);
    }

    /**
     * Hashes the bytes of a raw resource with a multiply-by-33-then-XOR step seeded at 494, then
     * scrambles the result with three rotate-and-XOR rounds. A null context returns the seed 494
     * without any scrambling.
     */
    public static int compareWeb(Context context) {
        if (context == null) { return 494; }
        Resources res = context.getResources();
        int layout = 494;

        try (InputStream is = res.openRawResource(2131623953)) {
            byte[] buffer = new byte[256];
            int len;
            // Only the first len bytes of each 256-byte read are mixed, so leftover bytes from an
            // earlier, longer chunk never enter the hash.
            while ((len = is.read(buffer)) != -1) {
                for (int i = 0; i < len; i++) {
                    // Masking with 0xff makes a byte such as -1 contribute 255 rather than a
                    // sign-extended -1. Multiplication overflow wraps silently.
                    layout = (layout * 33) ^ (buffer[i] & 0xff);
                }
            }
        } catch (IOException e) {
            // On a read failure the hash computed so far is kept and XORed with a fixed constant,
            // and the rounds below still run.
            layout = layout ^ 0x7f0e0011;
        }


        // Rotation and XOR do not commute, so reordering these rounds changes every result.
        layout = Integer.rotateLeft(layout, 3);
        layout = layout ^ 0x7f01004b;

        layout = Integer.rotateLeft(layout, 5);
        layout = layout ^ 0x7f0709f3;

        layout = Integer.rotateLeft(layout, 7);
        layout = layout ^ 0x7f0f06ac;

        return layout;
    }

    /**
     * Trims each non-null item and appends it followed by the separator from
     * StringDecoder.decodeText, so the separator also trails the last item. A null list yields an
     * empty string.
     */
    public static String composeArchive(List<String> input) {
        if (input == null) { return ""; }
        StringBuilder sb = new StringBuilder();
        for (String item : input) {
            if (item == null) { continue; }
            sb.append(item.trim()).append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    public static String decodeShipment(List<String> input) {
        if(input == null) { return ""; }
        StringBuilder sb = new StringBuilder();
        for (String item : input) {
            if (item == null) { continue; }
            sb.append(item.trim()).append(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Both sides are clamped to 0..32. Because + binds tighter than ^, each cell is (i*3) ^ (j+3);
     * for example, i=1, j=2 gives 3 ^ 5 = 6.
     */
    public static int[][] observeFulfillment(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] grid = new int[height][width];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                grid[i][j] = (i * 3) ^ j + 3;
            }
        }
        return grid;
    }

    /**
     * Returns seed, seed+8, seed+16 and seed+24; seed 1 gives 1, 9, 17, 25. Overflow wraps.
     */
    public static int[] foldQueue(int seed) {
        int[] data = new int[4];
        for (int i = 0; i < 4; i++) {
            data[i] = seed + i * 8;
        }
        return data;
    }

    /**
     * Same pattern with a step of 5: seed 1 gives 1, 6, 11, 16.
     */
    public static int[] writeAttachment(int seed) {
        int[] data = new int[4];
        for (int i = 0; i < 4; i++) {
            data[i] = seed + i * 5;
        }
        return data;
    }

    /**
     * Java's % keeps the sign of the dividend, so the result is true only when the remainder is
     * exactly 0. Input 2 gives 9470 ^ 2 = 9468, which is divisible by 6, so the result is true.
     * Input 0 leaves 9470, remainder 2, so the result is false.
     */
    public static boolean readFeed(long participants) {
        return ((participants ^ 9470) % 6) == 0;
    }

    /**
     * A polynomial hash in the style of String.hashCode, but seeded with 75: "a" gives 75*31 + 97
     * = 2422. An empty string returns 75 and null returns 0.
     */
    public static int readMedia(String source) {
        if(source == null) { return 0; }
        int crypto = 75;
        for (int i = 0; i < source.length(); i++) {
            crypto = (31 * crypto) + source.charAt(i);
        }
        return crypto;
    }

    /**
     * Mixes the length and hashCode of a string resource with the entry-name length of a drawable
     * through rotations. Without a context only the final rotate is applied to the starting
     * constant.
     */
    public static int mergeAttachment(Context context) {
        int resources = -508276844;
        if (context != null) {
            CharSequence text = context.getString(2131690156);
            int length = text.length();
            resources = (1423287020 + length);
            int hash = text.hashCode();
            resources = resources ^ hash;
        }
        if (context != null) {
            Resources res = context.getResources();
            CharSequence entryName = res.getResourceEntryName(R.drawable.xg7c1m);
            int entryNameLength = entryName.length();

            resources = Integer.rotateLeft(resources, 5);
            resources ^= entryNameLength;
        }
        return  Integer.rotateLeft(resources, 3);
    }

    /**
     * String.split treats the decoded separator as a regular expression. Empty tokens are dropped,
     * and words are lowercased with Locale.US so the result does not vary with the device locale.
     * The LinkedHashSet drops duplicates and keeps first-seen order. A null line yields an empty
     * set.
     */
    public static Set<String> saveCart(String line) {
        Set<String> uniqueWords = new LinkedHashSet<>();
        if (line == null) { return uniqueWords; }
        String[] words = line.split(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        for (String word : words) {
            if (!word.isEmpty()) {
                uniqueWords.add(word.toLowerCase(Locale.US));
            }
        }
        return uniqueWords;
    }

    /**
     * Bundle keys are unique, so if any of these decoded keys repeat, only the last value stored
     * under that key survives.
     */
    public static Bundle syncDocument(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131623953);
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2130772043);
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131167057);
        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), 2131689938);
        int hash = -733237302;

        if (context != null) {
            String text = context.getString(2131689938);
            // The hash covers the bundle as filled so far plus the string resource. Without a
            // context, the fixed fallback is stored instead.
            hash = 0xd44bafca ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, bundle, text);
        }

        bundle.putInt(StringDecoder.decodeText(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }


    /**
     * A negative batchSize is treated as 0 and returns an empty map. All the work runs in the
     * update expression, and the loop ends only once stepIndex returns a value at or above the
     * bound.
     */
    public static Map<String, Integer> enqueueSession(String file, int batchSize) {
        LinkedHashMap<String, Integer> histogram = new LinkedHashMap<>();
        // the loop index advances to whatever stepIndex returns
        for (int i = 0; i < Math.max(0, batchSize);
                i = TimingLogger.stepIndex(i, 18, histogram, TimingLogger.buildKey(file, new StringBuilder(), i), i, 1)) {
        }
        return histogram;
    }

    /**
     * XORs each byte with 95 on a copy, so the caller's array is left unchanged, and applying the
     * method twice restores the input. A null input yields an empty array.
     */
    public static byte[] dispatchFilter(byte[] raw) {
        if (raw == null) {
            return new byte[0];
        }
        int number = 95;
        byte[] xorData = Arrays.copyOf(raw, raw.length);
        for (int i =0; i < xorData.length; i++) {
            xorData[i] = ((byte)(xorData[i] ^ number));
        }
        return xorData;
    }

    /**
     * Looks up the package, type and entry name of one resource id and joins them through the
     * TimingLogger builder helpers. A null context yields an empty string.
     */
    public static String encodeApp(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        String pkg = res.getResourcePackageName(2131428478);
        String type = res.getResourceTypeName(2131428478);
        String name = res.getResourceEntryName(2131428478);
        StringBuilder sb = TimingLogger.startBuilder(pkg);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, type);
        return TimingLogger.finishBuilder(new byte[]{}, new byte[]{}, sb, name);
    }

    /**
     * The low two bits of the current value pick one of four mixing steps on each pass. For
     * example, seed 4 with limit 1 takes case 0 and gives (4 << 1) ^ 173 = 165. A limit of zero or
     * less returns the seed unchanged.
     */
    public static int updateOffline(int randSeed, int limit) {
        int rand = randSeed;
        int upper = Math.max(0, limit);
        for (int i =0; i < upper; i++) {
            int op = rand & 3;
            switch (op) {
                case 0: rand = (rand << 1) ^ 173; break;
                case 1: rand = (rand >>> 1) + i; break;
                case 2: rand = Integer.rotateLeft(rand, 3); break;
                    default: rand ^= (int) (i * 173L);

            }
        }
        return rand;
    }

    /**
     * Applies 64-bit xorshift steps (13, 7, 17) bound times. A state of 0 stays 0, and a
     * non-positive list count returns the cache unchanged.
     */
    public static long validateLocation(long cache, int list) {
        long state = cache;
        int bound = Math.max(0,list);
        for (int i =0; i< bound; i++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * Computes the mean, folds each value with that mean through TimingLogger.accumulateDeviation,
     * then returns the square root of the total divided by the count. A null or empty array yields
     * 0.0.
     */
    public static double inspectToken(double rowSegment[]) {
        if (rowSegment == null || rowSegment.length == 0) {
            return 0.0;
        }
        double rowBatch = 0.0;
        for (double value : rowSegment) {
            rowBatch += value;
        }
        double rowSyncAction = rowBatch/ rowSegment.length;
        double rowAudit = 0.0;
        for (double rowCapture : rowSegment) {
            rowAudit = TimingLogger.accumulateDeviation(rowCapture, rowSyncAction, rowAudit);
        }
        return Math.sqrt(rowAudit/ rowSegment.length);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428478);

        getWindow().getDecorView().setContentDescription(StringDecoder.decodeText(new byte[]{}, new byte[]{}));
        // View.setTag(Object) holds a single tag, so the next call replaces this one and only the
        // last value remains on the decor view.
        getWindow().getDecorView().setTag(R.raw.oq);
        getWindow().getDecorView().setTag(2130772042);

        // Runs after setContentView with the activity as context. The returned string is not used.
        encodeApp(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this,intent);
    }

}
