/*
 * Static helpers that turn numbers, strings, byte arrays and app resources into hashes, XOR-masked
 * copies, small integer grids, token sets and keyed maps. The methods share no state, and none
 * calls another method of this class. Each works only from its arguments, from Context resources,
 * or from helpers in TimingLogger and StringDecoder. Where a Context parameter is null, the method
 * returns a fixed or reduced result rather than throwing.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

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

public final class CacheIndexer {
    private final String marker =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 35411L;

    private static final int[] STATE_TABLE = { 34, 77, 259 };

    public String describe() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }

    /**
     * XORs with 10317 and then tests divisibility by 9. Java's % keeps the sign of the dividend,
     * so a negative XOR result can still give 0. For example, 10317 gives 0 and so true.
     */
    public static boolean storeMedia(long value) {  return (((value ^ 10317L) % 9L) == 0L); }
    /**
     * Returns a masked copy and leaves the input array unchanged. A null input gives an empty
     * array. Applying the method twice restores the original bytes, because XOR with 44 undoes
     * itself.
     */
    public static byte[] composeImport(byte[] data) {  if (data == null) return new byte[0];  byte[] copy = Arrays.copyOf(data, data.length);  for (int index = 0; index < copy.length; index++) copy[index] ^= (byte)44;  return copy; }
    /**
     * Works the same way as composeImport, with mask 0x4f.
     */
    public static byte[] mergeVideo(byte[] data) {  if (data == null) return new byte[0];  byte[] copy = Arrays.copyOf(data, data.length);  for (int index = 0; index < copy.length; index++) copy[index] ^= (byte)0x4f;  return copy; }
    /**
     * Polynomial hash in the style of String.hashCode, but seeded with 64, and overflow wraps. "a"
     * gives 64*31+97 = 2081, an empty string gives 64 and null gives 0.
     */
    public static int collectGallery(String text) {  if (text == null) return 0;  int hash = 64;  for (int index = 0; index < text.length(); index++) hash = (hash * 31) + text.charAt(index);  return hash; }
    /**
     * With a Context, the seed XORs a string resource's hashCode with its length plus a constant,
     * and a resource entry name's length is folded in after a 5-bit rotation. A null Context uses
     * a fixed seed and skips that middle step. The final 3-bit rotation is applied in both cases.
     */
    public static int transformBilling(Context context) {  int hash;  if (context != null) { String text = context.getString(2131689718); int salted = text.length() + 1423532230; hash = text.hashCode() ^ salted; } else hash = -508268934;  if (context != null) hash = Integer.rotateLeft(hash, 5) ^ context.getResources().getResourceEntryName(2131167852).length();  hash = Integer.rotateLeft(hash, 3);  return hash; }

    // Hashes the bytes of a raw resource, then folds in fixed constants
    public static int composeAccount(Context context) {
        // A null Context returns 145 directly, without the final mixing. An empty resource instead
        // still passes 145 through that mixing.
        int hash = 145;
        if (context == null) return 145;
        Resources resources = context.getResources();
        // Try-with-resources closes the stream on both the success and the failure path.
        try (InputStream stream = resources.openRawResource(2131623948)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                // Masking with 0xff keeps byte values in 0..255, so negative bytes don't
                // sign-extend into the hash. The hash*33 term wraps on overflow.
                for (int index = 0; index < read; index++) hash = (buffer[index] & 0xff) ^ (hash * 33);
            }
        } catch (IOException e) {
            // A read failure keeps the partial hash, flips bits with a constant, and still
            // continues to the final mixing.
            hash ^= 0x7f0e000c;
        }
        return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010045, 5) ^ 0x7f0709f4, 7) ^ 0x7f0f04b7;
    }

    /**
     * Each dimension is clamped to 0..32, so a negative size gives an empty grid and 100 gives 32.
     * Each cell is (row*87) XOR (column+87); for example, row 1, column 0 gives 87^87 = 0.
     */
    public static int[][] compressPreference(int width, int height) {  int columns = Math.max(0, Math.min(32, width));  int rows = Math.max(0, Math.min(32, height));  int[][] grid = new int[rows][columns];  for (int row = 0; row < rows; row++) for (int column = 0; column < columns; column++) grid[row][column] = (row * 87) ^ (column + 87);  return grid; }

    /**
     * String.split treats the decoded delimiter as a regex. Empty parts are dropped. Lowercasing
     * uses Locale.US, so the result doesn't depend on the device locale. LinkedHashSet keeps
     * first-seen order and drops duplicates.
     */
    public static Set<String> measureMessage(String text) {  Set<String> tokens = new LinkedHashSet<>();  if (text == null) return tokens;  for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) if (!part.isEmpty()) tokens.add(part.toLowerCase(Locale.US));  return tokens; }

    /**
     * Four resource ids go in under decoded keys before the mixed value is computed, and the
     * bundle is passed to hashBundle in that state. Without a Context, the fixed value -739501797
     * is stored instead.
     */
    public static Bundle checkFeedback(Context context) {  Bundle bundle = new Bundle();  bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);  bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);  bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166453);  bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690774);  int mixed = -739501797;  if (context != null) { String text = context.getString(2131690774); mixed = 0xd3ec191b ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, bundle, text); }  bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), mixed);  return bundle; }

    /**
     * Returns base, base+4, base+8 and base+12; base 10 gives 10, 14, 18, 22.
     */
    public static int[] encodeLibrary(int base) {  int[] values = new int[4];  for (int index = 0; index < 4; index++) values[index] = (index * 4) + base;  return values; }
    /**
     * Splits and lowercases exactly as measureMessage does.
     */
    public static Set<String> enqueueClipboard(String text) {  Set<String> tokens = new LinkedHashSet<>();  if (text == null) return tokens;  for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) if (!part.isEmpty()) tokens.add(part.toLowerCase(Locale.US));  return tokens; }

    /**
     * Duration*31 plus start offset, XORed with an interpolator hash when one is set. The 64-bit
     * result is then folded to 32 bits by XORing its halves. A duration of 300 with no offset and
     * no interpolator gives 9300.
     */
    public static int foldShipment(Context context) {  int folded = 0;  if (context == null) return folded;  Animation animation = AnimationUtils.loadAnimation(context, 2130772044);  long mixed = animation.getDuration() * 31L + animation.getStartOffset();  if (animation.getInterpolator() != null) mixed ^= TimingLogger.hashInterpolator(animation);  folded = (int) (mixed ^ (mixed >>> 32));  return folded; }
    // xorshift rounds
    public static long appendActivity(long state, int rounds) {  for (int round = 0; round < Math.max(0, rounds); round++) { long next = state; next ^= (next << 13); next ^= (next >>> 7); next ^= (next << 17); state = next; }  return state; }
    // xorshift rounds
    public static long reconcileStorage(long state, int rounds) {  for (int round = 0; round < Math.max(0, rounds); round++) { long next = state; next ^= (next << 13); next ^= (next >>> 7); next ^= (next << 17); state = next; }  return state; }
    /**
     * Same clamping as compressPreference, with 78 as the factor; cell (0,0) is 0^78 = 78.
     */
    public static int[][] updatePreview(int width, int height) {  int columns = Math.max(0, Math.min(32, width));  int rows = Math.max(0, Math.min(32, height));  int[][] grid = new int[rows][columns];  for (int row = 0; row < rows; row++) for (int column = 0; column < columns; column++) grid[row][column] = (row * 78) ^ (column + 78);  return grid; }
    /**
     * Each round picks a step from the current value's low two bits. Value 4 with one round takes
     * case 0: (8)^0x95 = 157. A rounds value of zero or less returns the value unchanged.
     */
    public static int uploadNetwork(int value, int rounds) {  for (int round = 0; round < Math.max(0, rounds); round++) { switch (value & 3) { case 0: value = (value << 1) ^ 0x95; break; case 1: value = (value >>> 1) + round; break; case 2: value = Integer.rotateLeft(value, 3); break; default: value ^= (round * 149); } }  return value; }
    /**
     * Same state machine as uploadNetwork, with constants 0x76 and 118.
     */
    public static int mapHistory(int value, int rounds) {  for (int round = 0; round < Math.max(0, rounds); round++) { switch (value & 3) { case 0: value = (value << 1) ^ 0x76; break; case 1: value = (value >>> 1) + round; break; case 2: value = Integer.rotateLeft(value, 3); break; default: value ^= (round * 118); } }  return value; }

    /**
     * The loop body is empty. putAndAdvance, in the update clause, stores the key built by
     * buildKey and returns the next index, and the loop stops once that index reaches count. A
     * count of zero or less gives an empty map. LinkedHashMap keeps insertion order.
     */
    public static java.util.Map<String, Integer> refreshVoucher(String source, int count) {  java.util.LinkedHashMap<String, Integer> keys = new java.util.LinkedHashMap<>();  for (int index = 0; index < Math.max(0, count); index = TimingLogger.putAndAdvance(index, 14, keys, TimingLogger.buildKey(source, new StringBuilder(), index), index, 1)) { }  return keys; }
    /**
     * XORs with 0xbb4e and tests divisibility by 7. The sign rules match storeMedia.
     */
    public static boolean collectCalendar(long value) {  return ((value ^ 0xbb4eL) % 7L == 0L); }

    /**
     * Divides by n, not n-1, so the result is a population deviation. A null or empty array
     * returns 0.0 before any division by zero.
     */
    public static double uploadCoupon(double[] values) {  if (values == null || values.length == 0) return 0.0;  double mean = 0.0;  for (double value : values) mean += value;  mean /= values.length;  double squares = 0.0;  for (double value : values) squares = TimingLogger.accumulateDeviation(value, mean, squares);  return Math.sqrt(squares / values.length); }

    /**
     * Null items are skipped and the rest are trimmed. The separator follows every appended item,
     * including the last. A null list gives "".
     */
    public static String enqueueTracking(List<String> items) {  if (items == null) return "";  StringBuilder joined = new StringBuilder();  for (String item : items) if (item != null) joined.append(item.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));  return joined.toString(); }
    public static String foldInbox(Context context) {  String packageName = "";  if (context == null) return packageName;  packageName = context.getPackageName();  return packageName; }

    /**
     * Starts with a resource's type name, then TimingLogger appends two resource names. The last
     * helper call's return value is the final string.
     */
    public static String processLocation(Context context) {  if (context == null) return "";  Resources resources = context.getResources();  StringBuilder sb = new StringBuilder();  sb.append(resources.getResourceTypeName(2131623945));  TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131623945);  TimingLogger.appendResourceName(new byte[]{}, new byte[]{}, sb, resources, 2131166062);  return TimingLogger.appendStringResource(new byte[]{}, new byte[]{}, sb, context, R.string.xg1mgc); }
    /**
     * Walks backwards and then reverses, so the characters keep their original order and the net
     * effect is a per-character XOR with 4. For example, 'a' (97) becomes 'e' (101).
     */
    public static String dispatchNetwork(String text) {  if (text == null) return "";  StringBuilder result = new StringBuilder(text.length());  for (int index = text.length() - 1; index >= 0; index--) result.append((char) (text.charAt(index) ^ 4));  result = result.reverse();  return result.toString(); }
    /**
     * Same as dispatchNetwork, with mask 0x1f.
     */
    public static String processDownload(String text) {  if (text == null) return "";  StringBuilder result = new StringBuilder(text.length());  for (int index = text.length() - 1; index >= 0; index--) result.append((char) (text.charAt(index) ^ 0x1f));  result = result.reverse();  return result.toString(); }
}
