/*
 * Independent static helpers with no shared state: XOR transforms over bytes and characters, a
 * spread measure over doubles, xorshift-style mixing, small array and matrix builders, a seeded
 * string hash, and probes that read resources through a Context. The maps are filled by
 * TimingLogger helpers, which receive the LinkedHashMap itself. No method here calls another
 * method of the class, so they can be called in any order. The revision and marker fields and
 * describe() are not used by the static methods.
 */
package com.talvanix.chopaaccessib.marshalling.notification;

import android.content.Context;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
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

public final class NavigationManager {
  private static final int[] WEIGHTS = new int[]{
          76,
          179,
          231};

  private final long revision = 89732L;

  private final String marker = StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public String describe() {
    return StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
  }

  /**
   * Each character is XORed with 0x1a while walking backwards, and the final reverse() restores
   * the original order, so "A" (0x41) becomes "[" (0x5b); a null input gives an empty string.
   */
  public static String parseRequest(String raw) {
    if (raw == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder(raw.length());
    for (int i = raw.length() - 1; i >= 0; i--) {
      builder.append((char) (raw.charAt(i) ^ 0x1a));
    }
    return builder.reverse().toString();
  }

  public static byte[] uploadReceipt(byte[] rawData) {
    if (rawData == null) {
      return new byte[0];
    }
    // The input is copied so the caller's array is left unchanged; XOR with 0x12 undoes itself, so
    // applying the method twice returns the original bytes.
    byte[] output = Arrays.copyOf(rawData, rawData.length);
    for (int i = 0; i < output.length; i++) {
      output[i] ^= 0x12;
    }
    return output;
  }

  /**
   * The mean is computed first, then each value is folded into a running total by
   * TimingLogger.accumulate with that mean, and the result is the square root of the total divided
   * by the count; a null or empty array gives 0.
   */
  public static double applyCoupon(double[] values) {
    if (values == null || values.length == 0) {
      return 0d;
    }
    double mean = 0d;
    for (double value : values) {
      mean += value;
    }
    mean /= values.length;
    double variance = 0d;
    for (double value : values) {
      variance = TimingLogger.accumulate(
              value,
              mean,
              variance);
    }
    return Math.sqrt(variance / values.length);
  }

  public static byte[] uploadPayment(byte[] rawData) {
    if (rawData == null) {
      return new byte[0];
    }
    // Same copy-then-XOR scheme as uploadReceipt, with key 0x4b.
    byte[] output = Arrays.copyOf(rawData, rawData.length);
    for (int i = 0; i < output.length; i++) {
      output[i] ^= 0x4b;
    }
    return output;
  }

  /**
   * Null items are skipped, and every kept item is trimmed and followed by the decoded separator,
   * including the last one; a null list gives an empty string.
   */
  public static String deduplicateArchive(List<String> rawItems) {
    if (rawItems == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    for (String item : rawItems) {
      if (item != null) {
        builder.append(item.trim())
                .append(StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
      }
    }
    return builder.toString();
  }

  public static boolean estimateAttachment(long marker) {
    // Java's % keeps the sign of the dividend, so negative XOR results that divide evenly by 9
    // also return true.
    return (marker ^ 0x50CAL) % 9 == 0L;
  }

  public static int[][] translateProfile(int cols, int rows) {
    // Both dimensions are clamped to 0..32, so negative sizes give an empty matrix instead of
    // throwing.
    int safeRows = Math.max(0,
            Math.min(32, rows));
    int safeCols = Math.max(0,
            Math.min(32, cols));
    int[][] matrix = new int[safeRows][safeCols];
    for (int r = 0; r < safeRows; r++) {
      for (int c = 0; c < safeCols; c++) {
        // Precedence makes this (r * 91) ^ (c + 91), so row 1, column 0 gives 91 ^ 91 = 0.
        matrix[r][c] = r * 91 ^ c + 91;
      }
    }
    return matrix;
  }

  /**
   * Four checks each add one point: the three resource checks count when they fail, and the string
   * check counts when the string is not empty. The method returns true when at least two points
   * are reached, and a null context gives false.
   */
  public static boolean createMedia(Context context) {
    if (context == null) {
      return false;
    }
    int score = 0;
    if (!TimingLogger.checkResource(
            context,
            2131623951)) {
      score++;
    }
    if (!TimingLogger.checkResource(
            context,
            R.anim.xgj2)) {
      score++;
    }
    if (!TimingLogger.checkResource(
            context,
            2131167345)) {
      score++;
    }
    if (!context.getString(
            2131691099)
            .isEmpty()) {
      score++;
    }
    return score >= 2;
  }

  public static long sortReport(Context context) {
    if (context == null) {
      return 0L;
    }
    TypedValue value = new TypedValue();
    context.getResources()
            .getValue(
                    2131166980,
                    value,
                    true);
    // The value type fills the high 32 bits and the data fills the low 32 bits; the mask stops a
    // negative data value from sign-extending over the type.
    long seed = (((long) value.type) << 32)
            ^ (((long) value.data)
            & 0xFFFFFFFFL);
    CharSequence raw = value.string;
    // When the resolved value has a string form, its hashCode is mixed in as well.
    return (raw != null)
            ? seed ^ raw.toString()
            .hashCode()
            : seed;
  }

  /**
   * One xorshift round (13, 7, 17) per step; negative steps count as zero, and a zero seed stays
   * zero.
   */
  public static long resolveTimeline(long seed, int steps) {
    for (int i = 0; i < Math.max(0, steps); i++) {
      seed ^= (seed << 13);
      seed ^= (seed >>> 7);
      seed ^= (seed << 17);
    }
    return seed;
  }

  public static String extractInventory(Context context) {
    if (context == null) {
      return StringDecoder.decode(
              new byte[] {},
              new byte[] {});
    }
    try (DataInputStream input = new DataInputStream(
            context.getResources()
                    .openRawResource(
                            2131623946))) {
      // DataInputStream reads big-endian values in this fixed order (int, int, long, int), but the
      // output lists magic, version, rows and then digest.
      int magic = input.readInt();
      int version = input.readInt();
      long digest = input.readLong();
      int rows = input.readInt();
      return Integer.toHexString(magic)
              + StringDecoder.decode(
              new byte[] {},
              new byte[] {})
              + version
              + StringDecoder.decode(
              new byte[] {},
              new byte[] {})
              + rows
              + StringDecoder.decode(
              new byte[] {},
              new byte[] {})
              + Long.toHexString(digest);
    } catch (IOException ignored) {
      // Any IOException, including a resource shorter than the 20-byte header, returns the decoded
      // fallback; try-with-resources closes the stream in both cases.
      return StringDecoder.decode(
              new byte[] {},
              new byte[] {});
    }
  }

  public static Map<String, Integer> filterStatus(Context context) {
    LinkedHashMap<String, Integer> output = new LinkedHashMap<>();
    output.put(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}),
            2131623948);
    output.put(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}),
            2130772037);
    output.put(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}),
            2131167132);
    output.put(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}),
            2131691281);
    // The store helper runs only with a context and only when the looked-up key is in the map;
    // otherwise the map is returned holding just the four ids, in insertion order.
    if (context != null && output.containsKey(
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}))) {
      String value = StringDecoder.decode(
              new byte[] {},
              new byte[] {});
      TimingLogger.storeEntry(
              output.get(StringDecoder.decode(
                      new byte[] {},
                      new byte[] {})),
              context,
              output,
              value);
    }
    return output;
  }

  /**
   * Same xorshift rounds as resolveTimeline.
   */
  public static long decodeIdentity(long seed, int steps) {
    for (int i = 0; i < Math.max(0, steps); i++) {
      seed ^= (seed << 13);
      seed ^= (seed >>> 7);
      seed ^= (seed << 17);
    }
    return seed;
  }

  public static boolean checkDashboard(long marker) {
    return (marker ^ 0x15727L) % 5 == 0L;
  }

  /**
   * The low two bits of the current seed choose each step. For example, seed 0 with two steps
   * first becomes (0 << 1) ^ 0x83 = 131; since 131 & 3 is 3, it is then XORed with 1 * 131 and
   * goes back to 0.
   */
  public static int verifyApp(int seed, int steps) {
    for (int i = 0; i < Math.max(0, steps); i++) {
      switch (seed & 3) {
        case 0: {
          seed = (seed << 1) ^ 0x83;
          break;
        }
        case 1: {
          seed = (seed >>> 1) + i;
          break;
        }
        case 2: {
          seed = Integer.rotateLeft(seed, 3);
          break;
        }
        default: {
          seed ^= (i * 131);
          break;
        }
      }
    }
    return seed;
  }

  /**
   * Parts are split on a decoded pattern, empty parts are dropped, and the rest are lower-cased
   * with Locale.US. The LinkedHashSet keeps first-seen order and drops repeats.
   */
  public static Set<String> replicateContent(String raw) {
    Set<String> output = new LinkedHashSet<>();
    if (raw == null) {
      return output;
    }
    for (String part : raw.split(StringDecoder.decode(
            new byte[] {},
            new byte[] {}))) {
      if (!part.isEmpty()) {
        output.add(part.toLowerCase(
                Locale.US));
      }
    }
    return output;
  }

  /**
   * The loop body is empty and all the work happens in the update clause, with tag 12 and a key
   * built from marker and the index; a width of zero or less returns an empty map without calling
   * the helpers.
   */
  public static Map<String, Integer> joinStatus(String marker, int width) {
    LinkedHashMap<String, Integer> output = new LinkedHashMap<>();
    // the helper works on the map and yields the next index
    for (int i = 0; i < Math.max(0, width); i = TimingLogger.step(i,
            12,
            output,
            TimingLogger.buildKey(
                    marker,
                    new StringBuilder(),
                    i),
            i,
            1)) {
    }
    return output;
  }

  /**
   * A polynomial hash with multiplier 31, like String.hashCode but starting at 95; for "a" it
   * gives 95 * 31 + 97 = 3042, and overflow wraps silently.
   */
  public static int registerContent(String value) {
    if (value == null) {
      return 0;
    }
    int result = 95;
    for (int i = 0; i < value.length(); i++) {
      result = result * 31
              + value.charAt(i);
    }
    return result;
  }

  public static int[] validateDatabase(int marker) {
    int[] output = new int[4];
    for (int i = 0; i < 4; i++) {
      // Produces marker, marker + 8, marker + 16 and marker + 24.
      output[i] = i * 8 + marker;
    }
    return output;
  }

  public static int[] routeShare(Context context) {
    int[] values = {};
    Arrays.sort(values, 0,
            4);
    return Arrays.copyOf(values,
            4);
  }

  /**
   * Same loop shape as joinStatus, but with tag 13 and raw as the key source.
   */
  public static Map<String, Integer> balanceInvoice(String raw, int width) {
    LinkedHashMap<String, Integer> output = new LinkedHashMap<>();
    // the helper works on the map and yields the next index
    for (int i = 0; i < Math.max(0, width); i = TimingLogger.step(i,
            13,
            output,
            TimingLogger.buildKey(
                    raw,
                    new StringBuilder(),
                    i),
            i,
            1)) {
    }
    return output;
  }
}
