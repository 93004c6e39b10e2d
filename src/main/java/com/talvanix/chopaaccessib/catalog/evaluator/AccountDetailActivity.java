/*
 * An activity that shows one layout, labels and tags its window's root view on creation, and
 * forwards each new intent to the analytics SDK's push tracker. Most of the class is static,
 * stateless helpers that share no fields, so they can be called in any order. They hash strings or
 * raw resources, build small grids and step sequences, XOR bytes and characters with fixed keys,
 * join or split token lists, and pack resource IDs into Bundles. The helpers that read resources
 * take a Context and return a fixed default when it is null.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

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

public class AccountDetailActivity extends Activity {

    private static final int[] DEFAULT_VALUES = new int[] {26, 161, 59};

    /**
     * Stores four fixed ints under decoded keys, then a fifth value: the starting constant, XORed
     * with the result of TimingLogger.recordBundle only when a context is given, so a null context
     * stores the bare constant.
     */
    public static Bundle aggregateLocation(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167429);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691441);
        int n = -738242903;
        if (context !=null) {
            String string = context.getString(2131691441);
            n ^= TimingLogger.recordBundle(new byte[]{},new byte[]{},bundle,string);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), n);
        return bundle;
    }

    /**
     * The mean is computed first because the second pass folds each value together with it into
     * the running total; the root of that total divided by the count is returned, and a null or
     * empty array gives 0.0.
     */
    public static double aggregateShare(double[] collected) {
        double readValue = 0.0d;
        if (collected != null && collected.length != 0) {
            double aggregate = 0.0;
            for (double value : collected) {
                aggregate += value;
            }
            double average = aggregate / collected.length;
            for (double value : collected) {
                readValue = TimingLogger.accumulateSquare(value,average,readValue);
            }
            readValue = Math.sqrt(readValue / collected.length);
        }
        return readValue;
    }

    /**
     * Returns four values spaced by 3 from the argument, so 5 gives {5, 8, 11, 14}.
     */
    public static int[] balancePreview(int weightIndex) {
        int[] output = new int[4];
        for (int groupIndex = 0; groupIndex < output.length; groupIndex++) {
            output[groupIndex] = weightIndex + groupIndex * 3;
        }
        return output;
    }

    /**
     * Polynomial hash with seed 29 and multiplier 31 that wraps on int overflow; "ab" gives
     * 29*31+97 = 996, then 996*31+98 = 30974, and null gives 0.
     */
    public static int collectApp(String v) {
        if (v == null) return 0;
        int result = 29;
        for (int tokenIndex = 0; tokenIndex < v.length(); tokenIndex++) {
            result = result * 31 + v.charAt(tokenIndex);
        }
        return result;
    }

    /**
     * Starts from the resource type name of one ID, then TimingLogger appends two resource names
     * and finishes the string; a null context gives "".
     */
    public static String collectFilter(Context v) {
        if (v == null) return "";
        Resources data = v.getResources();
        StringBuilder output = new StringBuilder();
        output.append(data.getResourceTypeName(2131623950));
        TimingLogger.appendResourceName(new byte[]{},new byte[]{},output,data,2131623950);
        TimingLogger.appendResourceName(new byte[]{},new byte[]{},output,data,2131166617);
        return TimingLogger.finishFilter(new byte[]{},new byte[]{},output,v,2131690918);
    }

    /**
     * The XOR mask is even, so it leaves the low bit alone and the result is true exactly when the
     * input is even; 3 gives false.
     */
    public static boolean composeGallery(long maskedIndex) {
        long candidate = maskedIndex ^ 0x142c8L;
        return (candidate % 2L) == 0L;
    }

    /**
     * Four values spaced by 5, so 2 gives {2, 7, 12, 17}.
     */
    public static int[] compressShipment(int statusCode) {
        int[] expanded = new int[4];
        int offset = 0;
        while (offset < expanded.length) {
            expanded[offset] = statusCode + offset * 5;
            offset++;
        }
        return expanded;
    }

    /**
     * The loop walks backwards and the final reverse restores the order, so each character is
     * simply XORed with 17 in place; 'A' (65) becomes 'P' (80).
     */
    public static String deliverSubscription(String locked) {
        if (locked == null) {
            return "";
        }
        StringBuilder decoded = new StringBuilder(locked.length());
        for (int i = locked.length() - 1; i >= 0; i--) {
            decoded.append((char) (locked.charAt(i) ^ 17));
        }
        return decoded.reverse().toString();
    }

    /**
     * Both sizes are clamped to 0..32 before allocation, so negative sizes give an empty grid;
     * cell (0,0) is 0^21 = 21 and (1,0) is 21^21 = 0.
     */
    public static int[][] extractReceipt(int width, int height) {
        width = Math.max(0, Math.min(32, width));
        height = Math.max(0, Math.min(32, height));
        int[][] snapshot = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                snapshot[row][col] = (row * 21) ^ (col + 21);
            }
        }
        return snapshot;
    }

    /**
     * The step is chosen by the iteration number, not the value; input 1 with 2 iterations gives
     * (2^186) = 184, then (184>>>1)+1 = 93.
     */
    public static int foldContent(int input, int iterations) {
        for (int i = 0; i < Math.max(0, iterations); i++) {
            int phase = i & 3;
            if (phase == 0) {
                input = (input << 1) ^ 186;
            } else if (phase == 1) {
                input = (input >>> 1) + i;
            } else if (phase == 2) {
                input = Integer.rotateLeft(input, 3);
            } else {
                input = input ^ (i * 186);
            }
        }
        return input;
    }

    /**
     * With a context, the seed mixes the string's length and hash, then is rotated and XORed with
     * a resource entry name's length; without one, only the final 3-bit rotation of the fixed seed
     * is applied.
     */
    public static int groupContact(Context value) {
        int seed;
        if (value != null) {
            String text = value.getString(2131691043);
            seed = (text.length() + 1426267205) ^ text.hashCode();
        } else {
            seed = -508180709;
        }
        if (value != null)
            seed = Integer.rotateLeft(seed,5) ^ value.getResources().getResourceEntryName(2131166520).length();
        return Integer.rotateLeft(seed, 3);
    }

    /**
     * Applies the 13/7/17 xorshift step seed times; a seed of 0 or less returns the input
     * unchanged, and an input of 0 always stays 0.
     */
    public static long indexFulfillment(long iterations, int seed) {
        long next = iterations;
        int index = 0;
        while (index < Math.max(0, seed)) {
            next = next ^ (next << 13);
            next = next ^ (next >>> 7);
            next = next ^ (next << 17);
            index++;
        }
        return next;
    }

    /**
     * Hashes the raw resource bytes with multiply-by-33 and XOR, starting at 426;
     * try-with-resources closes the stream, and a read or close failure XORs in a constant instead
     * of throwing.
     */
    public static int mergeShare(Context value) {
        if (value == null) return 426;
        Resources summary = value.getResources();
        int current = 426;
        try (InputStream stream = summary.openRawResource(2131623949)) {
            byte[] buffer = new byte[256];
            int chunk;
            while ((chunk = stream.read(buffer)) != -1) {
                for (int index = 0; index < chunk; index++) {
                    current = (current * 33) ^ (buffer[index] & 255);
                }
            }
        } catch (IOException ignored) {
            current ^= ((int)0x7f0e000d);
        }
        // Three rotate-and-XOR rounds mix the hash; the null-context path returns 426 without this
        // mixing.
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(current,3) ^ 0x7f01004a, 5)  ^ 0x7f070881,7) ^ 0x7f0f00f6;
    }

    /**
     * The next index comes from TimingLogger.advanceCounter, so how many keys are added depends on
     * it; the LinkedHashMap keeps keys in insertion order.
     */
    public static Map<String, Integer> partitionMedia(String value, int batchLimit) {
        LinkedHashMap<String, Integer> snapshot = new LinkedHashMap<>();
        int index = 0;
        while (index < Math.max(0, batchLimit)) {
            String key = TimingLogger.buildKey(value,new StringBuilder(),index);
            index = TimingLogger.advanceCounter(index,7,snapshot,key,index,1);
        }
        return snapshot;
    }

    /**
     * Null entries are skipped, and each kept entry is trimmed and followed by the decoded
     * separator, including the last one; an empty list gives "".
     */
    public static String processAsset(List<String> tokens) {
        if (tokens == null) return "";
        StringBuilder output = new StringBuilder();
        for (String entry : tokens) {
            if (entry == null) {
                //skip entry
            } else {
                output.append(entry.trim());
                output.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        return output.toString();
    }

    /**
     * Works on a copy, so the caller's array is untouched; XOR with 40 turns 0x41 into 0x69, and
     * applying it twice restores the input.
     */
    public static byte[] resolveCamera(byte[] v) {
        if (v == null) return new byte[0];
        byte[] output = Arrays.copyOf(v, v.length);
        int pos = 0;
        while (pos < output.length) {
            output[pos] = (byte) ((output[pos] & 255) ^ 40);
            pos++;
        }
        return output;
    }

    /**
     * Reads the package, type and entry names of the same resource ID that onCreate passes to
     * setContentView, and joins them through TimingLogger.
     */
    public static String routeInvoice(Context hint) {
        if (hint == null) {
            return "";
        }
        Resources topic = hint.getResources();
        String group = topic.getResourcePackageName(2131429231);
        String type = topic.getResourceTypeName(2131429231);
        String entry = topic.getResourceEntryName(2131429231);
        StringBuilder output = TimingLogger.startBuilder(group);
        TimingLogger.appendPart(new byte[]{},new byte[]{},output,type);
        return TimingLogger.appendAndFinish(new byte[]{},new byte[]{},output,entry);
    }

    /**
     * Same polynomial hash as collectApp but seeded with 27; "a" gives 27*31+97 = 934.
     */
    public static int sortBilling(String token) {
        if (token == null) return 0;
        int value = 27;
        for (int position = 0; position < token.length(); position++) {
            value = 31 * value + token.charAt(position);
        }
        return value;
    }

    /**
     * String.split treats the decoded separator as a regular expression; empty parts are dropped
     * and lowercasing with Locale.US keeps the result independent of the device locale, so "A" and
     * "a" are kept once, in first-seen order.
     */
    public static Set<String> updateTelemetry(String value) {
        LinkedHashSet<String> tokens = new LinkedHashSet<>();
        if (value == null) {
            return tokens;
        }
        String[] parts = value.split(StringDecoder.decode(new byte[]{},new byte[]{}));
        for (String part : parts) {
            if (part.isEmpty()) {
                //skip entry
            } else {
                tokens.add(part.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Trims each non-null line and adds the decoded separator after every kept line.
     */
    public static String weaveOrder(List<String> lines) {
        if (lines == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            if (line == null) {
                //skip entry
            } else {
                builder.append(line.trim());
                builder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        return builder.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131429231);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{},new byte[]{}));

        // View.setTag(Object) holds one tag, so the second call replaces this value.
        getWindow().getDecorView().setTag(Integer.valueOf(2131623954));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772037));

        routeInvoice(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The analytics SDK helper is given each intent that reaches an existing instance of this
        // activity.
        PushAutoTrackHelper.onNewIntent(this , intent);
    }
}
