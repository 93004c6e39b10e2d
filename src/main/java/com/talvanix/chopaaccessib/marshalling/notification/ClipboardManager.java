/*
 * Static helpers that turn numbers, strings, byte arrays and app resources into hashes, masked
 * copies, grids, token sets and keyed maps. Like CacheIndexer, each method works only from its
 * arguments, Context resources or TimingLogger and StringDecoder helpers, and they share no state.
 * Methods that read resources return a fixed value for a null Context.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.content.Context;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ClipboardManager {
    private final String marker =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 98467L;

    private static final int[] WEIGHTS = { 46, 54, 25 };

    public String describe() { return StringDecoder.decode(new byte[]{}, new byte[]{}); }

    /**
     * XORs with 61751 and tests divisibility by 9; a negative remainder never equals 0.
     */
    public static boolean uploadBilling(long value) {  return ((value ^ 61751L) % 9L == 0L); }
    /**
     * Clamps both sizes to 0..32. Each cell is (row*9) XOR (column+9), so (0,0) is 9 and (1,0) is
     * 0.
     */
    public static int[][] joinIdentity(int width, int height) {  int columns = Math.max(0, Math.min(32, width));  int rows = Math.max(0, Math.min(32, height));  int[][] grid = new int[rows][columns];  for (int row = 0; row < rows; row++) for (int column = 0; column < columns; column++) grid[row][column] = (row * 9) ^ (column + 9);  return grid; }
    /**
     * Returns a copy masked with 81; null gives an empty array, and masking twice restores the
     * input.
     */
    public static byte[] reconcileDownload(byte[] data) {  if (data == null) return new byte[0];  byte[] copy = Arrays.copyOf(data, data.length);  for (int index = 0; index < copy.length; index++) copy[index] ^= (byte)81;  return copy; }
    /**
     * Resolves the value with references followed. The type goes into the high 32 bits and the
     * data into the low 32, with the mask preventing sign extension; type 5 with data 10 gives
     * (5<<32)^10. String-typed values also XOR in the string's hashCode.
     */
    public static long estimateTracking(Context context) {  long packed = 0L;  if (context == null) return packed;  TypedValue value = new TypedValue();  android.content.res.Resources resources = context.getResources();  resources.getValue(2131166415, value, true);  packed = (((long) value.type << 32) ^ ((long) value.data & 4294967295L));  if (value.string != null) packed ^= value.string.toString().hashCode();  return packed; }

    /**
     * Splits and lowercases exactly as CacheIndexer.measureMessage does.
     */
    public static Set<String> scanFeed(String text) {  Set<String> tokens = new LinkedHashSet<>();  if (text == null) return tokens;  for (String part : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) if (!part.isEmpty()) tokens.add(part.toLowerCase(Locale.US));  return tokens; }
    /**
     * Returns base, base+9, base+18 and base+27.
     */
    public static int[] rebuildClipboard(int base) {  int[] values = new int[4];  for (int index = 0; index < 4; index++) values[index] = (index * 9) + base;  return values; }
    // xorshift rounds
    public static long mapProfile(long state, int rounds) {  for (int round = 0; round < Math.max(0, rounds); round++) { long next = state; next ^= (next << 13); next ^= (next >>> 7); next ^= (next << 17); state = next; }  return state; }
    /**
     * Same state machine as CacheIndexer.uploadNetwork, with constants 0xdd and 221. Value 1 over
     * two rounds goes 1 → 0 (case 1) → 221 (case 0).
     */
    public static int verifyTracking(int value, int rounds) {  for (int round = 0; round < Math.max(0, rounds); round++) { switch (value & 3) { case 0: value = (value << 1) ^ 0xdd; break; case 1: value = (value >>> 1) + round; break; case 2: value = Integer.rotateLeft(value, 3); break; default: value ^= (round * 221); } }  return value; }

    /**
     * Counts four checks: each failed probe adds one, and a non-empty string adds one. It returns
     * true when at least two of the four hit, and false for a null Context.
     */
    public static boolean publishDownload(Context context) {  if (context == null) return false;  int hits = 0;  if (!TimingLogger.probeResource(context, 2131623951)) hits++;  if (!TimingLogger.probeResource(context, 2130772041)) hits++;  if (!TimingLogger.probeResource(context, 2131167028)) hits++;  if (!context.getString(2131690913).isEmpty()) hits++;  return hits >= 2; }
    /**
     * The empty loop advances only through putAndAdvance, using 7 where CacheIndexer uses 14. A
     * count of zero or less gives an empty map.
     */
    public static Map<String, Integer> appendTracking(String source, int count) {  LinkedHashMap<String, Integer> keys = new LinkedHashMap<>();  for (int index = 0; index < Math.max(0, count); index = TimingLogger.putAndAdvance(index, 7, keys, TimingLogger.buildKey(source, new StringBuilder(), index), index, 1)) { }  return keys; }
    /**
     * Net per-character XOR with 28; the backward walk and the reverse cancel out.
     */
    public static String decryptCache(String text) {  if (text == null) return "";  StringBuilder result = new StringBuilder(text.length());  for (int index = text.length() - 1; index >= 0; index--) result.append((char) (text.charAt(index) ^ 28));  result = result.reverse();  return result.toString(); }
    /**
     * Population standard deviation; a null or empty array returns 0.0.
     */
    public static double combineDevice(double[] values) {  if (values == null || values.length == 0) return 0.0;  double mean = 0.0;  for (double value : values) mean += value;  mean /= values.length;  double squares = 0.0;  for (double value : values) squares = TimingLogger.accumulateDeviation(value, mean, squares);  return Math.sqrt(squares / values.length); }
    /**
     * Reads big-endian fields in the order int, int, long, int, but outputs the first int in hex,
     * the second and third in decimal, then the long in hex. A resource shorter than 20 bytes
     * throws EOFException, an IOException, so the fallback string is returned.
     */
    public static String deliverGallery(Context context) {  if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});  try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(2131623951))) { int firstInt = stream.readInt();  int secondInt = stream.readInt();  long longValue = stream.readLong();  int thirdInt = stream.readInt();  return Integer.toHexString(firstInt) + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondInt + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdInt + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(longValue); }  catch (IOException e) { return StringDecoder.decode(new byte[]{}, new byte[]{}); } }
}
