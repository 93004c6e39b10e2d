/*
 * Static helpers that turn numbers, strings, byte arrays and app resources into arrays, hashes,
 * maps, bundles and strings, plus an activity that shows a layout and forwards new intents to push
 * tracking. The helpers keep no state between calls, so they can be called in any order. Those
 * taking a Context read resources by numeric id and fall back to a fixed result when the context
 * is null. onCreate sets the layout and then calls syncBilling with the same layout id.
 */
package com.talvanix.chopaaccessib.converter.workspace;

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

public class ReaderListActivity extends Activity {
    private static final int[] WEIGHTS = {42, 158, 112};
    /**
     * Entries step by 12 from offset, so offset 5 gives [5, 17, 29, 41].
     */
    public static int[] calculateClipboard(int offset) {
       int[] output = new int[4];
       for (int i = 0; i < output.length; i++) {
           output[i] = (i * 12) + offset;
       }
       return output;
   }
    /**
     * A null list gives "" and null entries are skipped. Each kept line is trimmed and followed by
     * the decoded separator, so the result also ends with one.
     */
    public static String checkCamera(List<String> lines) {
       if (lines == null) {
           return "";
       }
       StringBuilder builder = new StringBuilder();
       for (String line : lines) {
           if (line != null) {
               builder.append(line.trim());
               builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
       }
       return builder.toString();
   }
    /**
     * A zero or negative offset runs no iterations and returns an empty map. Insertion order is
     * kept, and 11 is the only argument that differs from inspectOffline.
     */
    public static Map<String, Integer> composeWorkspace(String value, int offset) {
       LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
       // The loop update fills the map and yields the next index; the body is empty.
       for (int i = 0; i < Math.max(0, offset); i = TimingLogger.putEntryAndAdvance(i, 11, result,
               TimingLogger.buildKey(value, new StringBuilder(), i), i, 1)) {
       }
       return result;
   }
    /**
     * Each iteration applies three xor-shift steps, 13 left, 7 unsigned right and 17 left. Zero
     * stays zero, and zero or negative iterations return value unchanged.
     */
    public static long decompressMessage(long value, int iterations) {
       long state = value;
       for (int i = 0; i < Math.max(0, iterations); i++) {
           state ^= (state << 13);
           state ^= (state >>> 7);
           state ^= (state << 17);
       }
       return state;
   }
    /**
     * Two passes: the first finds the mean, the second folds each value into an accumulator
     * through the helper. The square root of that accumulator divided by length is returned, and
     * null or empty input gives 0.0.
     */
    public static double dispatchRequest(double[] values) {
       if (values == null || values.length == 0) {
           return 0.0;
       }
       double mean = 0.0;
       for (double value : values) {
           mean += value;
       }
       mean /= values.length;
       double variance = 0.0;
       for (double value : values) {
           variance = TimingLogger.accumulateSquare(value, mean, variance);
       }
       return Math.sqrt(variance / values.length);
   }
    /**
     * This is a polynomial hash seeded with 35 that wraps on overflow. For "ab", 35*31+97 = 1182,
     * then 1182*31+98 = 36740; null gives 0.
     */
    public static int downloadInbox(String value) {
       if (value == null) {
           return 0;
       }
       int hash = 35;
       for (int i = 0; i < value.length(); i++) {
           hash = (hash * 31) + value.charAt(i);
       }
       return hash;
   }
    /**
     * Both sizes are clamped to 0..32, so 40 becomes 32 and a negative size gives an empty matrix.
     * Cell (row 1, column 2) holds 16 ^ 18 = 2.
     */
    public static int[][] encodeClipboard(int width, int height) {
       int safeWidth = Math.max(0, Math.min(32, width));
       int safeHeight = Math.max(0, Math.min(32, height));
       int[][] matrix = new int[safeHeight][safeWidth];
       for (int row = 0; row < safeHeight; row++) {
           for (int column = 0; column < safeWidth; column++) {
               matrix[row][column] = (row * 16) ^ (column + 16);
           }
       }
       return matrix;
   }
    /**
     * Four resource ids go under decoded keys, then a final code. Without a context the code stays
     * the constant; with one it is XORed with a helper result, and that helper is also given the
     * bundle.
     */
    public static Bundle extractDevice(Context context) {
       Bundle bundle = new Bundle();
       bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
       bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
       bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167106);
       bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691307);
       int code = 0xd430c04c;
       if (context != null) {
           String text = context.getString(2131691307);
           code = 0xd430c04c ^ TimingLogger.putTextAndHash(new byte[]{}, new byte[]{}, bundle, text);
       }
       bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
       return bundle;
   }
    /**
     * The builder starts with the resource type name of one id. The helpers then append to it in
     * order, and the last helper returns the finished string.
     */
    public static String filterInbox(Context context) {
       if (context == null) {
           return "";
       }
       Resources resources = context.getResources();
       StringBuilder builder = new StringBuilder();
       builder.append(resources.getResourceTypeName(2131623952));
       TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, 2131623952);
       TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, builder, resources, R.drawable.oqua);
       return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, builder, context, 2131690543);
   }
    /**
     * A null context skips both resource steps, so the result is just the fixed fallback rotated
     * left by 3. Otherwise a string's hash and length, then a resource entry name's length, are
     * mixed in before that rotation.
     */
    public static int groupShare(Context context) {
       int score;
       if (context != null) {
           String text = context.getString(2131690804);
           int salt = text.length() + 1423051575;
           score = text.hashCode() ^ salt;
       } else {
           score = -508284439;
       }
       if (context != null) {
           String resource = context.getResources().getResourceEntryName(2131167657);
           score = Integer.rotateLeft(score, 5) ^ resource.length();
       }
       return Integer.rotateLeft(score, 3);
   }
    public static Map<String, Integer> inspectOffline(String value, int offset) {
       LinkedHashMap<String, Integer> result = new LinkedHashMap<>();
       // The loop update fills the map and yields the next index; the body is empty.
       for (int i = 0; i < Math.max(0, offset); i = TimingLogger.putEntryAndAdvance(i, 6, result,
               TimingLogger.buildKey(value, new StringBuilder(), i), i, 1)) {
       }
       return result;
   }
    /**
     * 0x469b is 18075, so value 0 gives 18075 % 10 = 5 and returns false. A negative remainder can
     * still equal 0, so negative values also work.
     */
    public static boolean mergeUpload(long value) {
       long encoded = 0x469bL ^ value;
       return encoded % 10 == 0;
   }
    /**
     * The input is copied before each byte is XORed with 0x3b, so the caller's array is unchanged.
     * Applying the method twice restores the original bytes.
     */
    public static byte[] normalizeShare(byte[] value) {
       if (value == null) {
           return new byte[0];
       }
       byte[] copy = Arrays.copyOf(value, value.length);
       for (int i = 0; i < copy.length; i++) {
           copy[i] = (byte) (copy[i] ^ 0x3b);
       }
       return copy;
   }
    /**
     * String.split treats the decoded separator as a regular expression. Empty pieces are dropped,
     * and the LinkedHashSet removes duplicates while keeping first-seen order.
     */
    public static Set<String> prepareFeed(String value) {
       Set<String> tokens = new LinkedHashSet<>();
       if (value == null) {
           return tokens;
       }
       String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
       for (String part : parts) {
           if (!part.isEmpty()) {
               String token = part.toLowerCase(Locale.US);
               tokens.add(token);
           }
       }
       return tokens;
   }
    /**
     * The low two bits of the current value pick the branch on each step. For example, 4 with one
     * step takes case 0: (8) ^ 162 = 170, while 5 with one step takes case 1: 2 + 0 = 2.
     */
    public static int reconcilePreference(int value, int steps) {
       int current = value;
       for (int i = 0; i < Math.max(0, steps); i++) {
           switch (current & 3) {
               case 0:
                   current = (current << 1) ^ 162;
                   break;
               case 1:
                   current = (current >>> 1) + i;
                   break;
               case 2:
                   current = Integer.rotateLeft(current, 3);
                   break;
               default:
                   current ^= i * 162;
                   break;
           }
       }
       return current;
   }
    /**
     * 0xa440 is 42048, whose digits sum to 18, so value 0 returns true.
     */
    public static boolean resolveMedia(long value) {
       long adjusted = value ^ 0xa440L;
       return adjusted % 9 == 0;
   }
    /**
     * This works like normalizeShare but with key 0x61; null gives an empty array.
     */
    public static byte[] routeComment(byte[] value) {
       if (value == null) {
           return new byte[0];
       }
       byte[] copy = Arrays.copyOf(value, value.length);
       for (int i = 0; i < copy.length; i++) {
           copy[i] = (byte) (copy[i] ^ 0x61);
       }
       return copy;
   }
    /**
     * A null context returns 0x152 at once, without the three final rotate rounds. If an
     * IOException is caught, bytes hashed before it stay in the result and a constant is XORed in
     * before those rounds.
     */
    public static int routeQueue(Context context) {
       if (context == null) {
           return 0x152;
       }
       Resources resources = context.getResources();
       int result = 0x152;
       try (InputStream stream = resources.openRawResource(2131623954)) {
           byte[] buffer = new byte[256];
           int read;
           while ((read = stream.read(buffer)) != -1) {
               for (int i = 0; i < read; i++) {
                   result = (result * 33) ^ (buffer[i] & 0xFF);
               }
           }
       } catch (IOException ignored) {
           result ^= 0x7f0e0012;
       }
       result = Integer.rotateLeft(result, 3) ^ 0x7f01004e;
       result = Integer.rotateLeft(result, 5) ^ 0x7f070628;
       return Integer.rotateLeft(result, 7) ^ 0x7f0f00ca;
   }
    /**
     * Entries step by 4, so offset 1 gives [1, 5, 9, 13].
     */
    public static int[] scheduleFeedback(int offset) {
       int[] offsets = new int[4];
       for (int i = 0; i < offsets.length; i++) {
           offsets[i] = (i * 4) + offset;
       }
       return offsets;
   }
    /**
     * The result does not depend on context. Copying the empty array to length 5 always yields
     * five zeros.
     */
    public static int[] serializeQueue(Context context) {
       int[] buckets = {};
       Arrays.sort(buckets, 0, Math.min(5, buckets.length));
       return Arrays.copyOf(buckets, 5);
   }
    /**
     * The package, type and entry names all come from the layout id used in onCreate. Helpers
     * append the type and entry to a builder that starts from the package name.
     */
    public static String syncBilling(Context context) {
       if (context == null) {
           return "";
       }
       Resources resources = context.getResources();
       String packageName = resources.getResourcePackageName(2131427869);
       String typeName = resources.getResourceTypeName(2131427869);
       String entryName = resources.getResourceEntryName(2131427869);
       StringBuilder builder = TimingLogger.newBuilder(packageName);
       TimingLogger.appendTypeName(new byte[]{}, new byte[]{}, builder, typeName);
       return TimingLogger.appendEntryAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
   }
    /**
     * Reading backwards and then reversing the builder leaves characters in their original order.
     * Each character ends up XORed with 0x1a.
     */
    public static String validateDevice(String value) {
       if (value == null) {
           return "";
       }
       StringBuilder builder = new StringBuilder(value.length());
       for (int i = value.length() - 1; i >= 0; i--) {
           builder.append((char) (value.charAt(i) ^ 0x1a));
       }
       return builder.reverse().toString();
   }
    /**
     * This has the same rules as checkCamera: null list gives "", null lines are skipped, and each
     * trimmed line is followed by the decoded separator.
     */
    public static String writeInvoice(List<String> lines) {
       if (lines == null) {
           return "";
       }
       StringBuilder builder = new StringBuilder();
       for (String line : lines) {
           if (line != null) {
               builder.append(line.trim());
               builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
       }
       return builder.toString();
   }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427869);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // View.setTag(Object) holds a single tag, so the next call replaces this boxed Integer.
        getWindow().getDecorView().setTag(2131623946);
        getWindow().getDecorView().setTag(2130772037);
        syncBilling(this);

    }
    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // super.onNewIntent runs first, then the analytics helper receives the same intent.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
