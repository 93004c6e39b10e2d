/*
 * Stateless static helpers, so no call order is required. They join trimmed strings, hash strings
 * polynomially, compute standard deviations, XOR bytes and characters, mix ints and longs, and
 * build small arrays and matrices. Several methods read Android resources through a Context: a raw
 * binary resource parsed with DataInputStream, a TypedValue packed into a long, resource names
 * appended into a string, and a Bundle of ids plus a derived hash. Null Contexts and null inputs
 * return neutral values instead of throwing.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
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

public final class CertificateAccumulator {
  private static final int[] WEIGHTS = {77, 140, 262};
  private final long revision;
  private final String marker;

  public CertificateAccumulator() {
    this.revision = 42531L;
    this.marker = StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  /**
   * Each non-null part is trimmed and followed by the decoded suffix, including after the last
   * part. Null elements are skipped and a null list returns "".
   */
  public static String loadTimeline(List<String> parts) {
    if (parts == null) {
      return "";
    }
    StringBuilder b = new StringBuilder();
    for (String part : parts) {
      if (part != null) {
        b.append(part.trim());
        b.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
    return b.toString();
  }

  public static Map<String, Integer> refreshUser(String seed, int depth) {
    LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
    // A negative depth is treated as zero and returns an empty map.
    int n = Math.max(0, depth);
    // The helper stores the entry for the built key and returns the next index.
    for (int i = 0; i < n;
        i = TimingLogger.putEntryAndAdvance(i, 4, map, TimingLogger.buildEntryKey(seed, new StringBuilder(), i), i, 1)) {
    }
    return map;
  }

  public static String groupArchive(Context context) {
    if (context == null) {
      return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    int resId = 2131623945;
    String out;
    // Try-with-resources closes the stream on success and on failure. The reads consume 20
    // big-endian bytes in order (int, int, long, int); a shorter resource throws EOFException, an
    // IOException handled by the catch.
    try (DataInputStream stream = new DataInputStream(context.getResources().openRawResource(resId))) {
      int firstInt = stream.readInt();
      int secondInt = stream.readInt();
      long longValue = stream.readLong();
      int thirdInt = stream.readInt();
      StringBuilder r = new StringBuilder();
      // Output order differs from read order: first int in hex, then the second and third ints in
      // decimal, then the long in hex.
      r.append(Integer.toHexString(firstInt));
      r.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
      r.append(secondInt);
      r.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
      r.append(thirdInt);
      r.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
      r.append(Long.toHexString(longValue));
      out = r.toString();
    } catch (IOException ex) {
      out = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    return out;
  }

  /**
   * Population standard deviation dividing by n; null or empty input returns 0.0.
   */
  public static double formatReport(double[] input) {
    double result;
    if (input == null || input.length == 0) {
      result = 0.0;
    } else {
      double sum = 0.0;
      for (double value : input) {
        sum += value;
      }
      double mean = sum / input.length;
      double variance = 0.0;
      for (double value : input) {
        variance = TimingLogger.addSquaredDeviation(value, mean, variance);
      }
      result = Math.sqrt(variance / input.length);
    }
    return result;
  }

  public static int createResponse(String input) {
    if (input == null) {
      return 0;
    }
    // Polynomial hash seeded with 77 that wraps silently on overflow. Example: "a" gives 31*77+97
    // = 2484.
    int hash = 77;
    for (int i = 0; i < input.length(); i++) {
      hash = 31 * hash + input.charAt(i);
    }
    return hash;
  }

  public static Bundle compressImport(Context context) {
    Bundle bundle = new Bundle();
    bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623950);
    bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772044);
    bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167606);
    bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131691161);
    // -734639782 has the same bit pattern as 0xd436495a, so without a Context the stored hash
    // equals the XOR mask used below.
    int hash = -734639782;
    if (context != null) {
      // Throws Resources.NotFoundException if the string id is absent.
      String s = context.getString(2131691161);
      hash = 0xd436495a ^ TimingLogger.mixBundleHash(new byte[] {}, new byte[] {}, bundle, s);
    }
    bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), hash);
    return bundle;
  }

  public static byte[] syncVoucher(byte[] input) {
    if (input == null) {
      return new byte[0];
    }
    // The copy leaves the input unmodified; XOR with 0x41 is self-inverse.
    byte[] out = Arrays.copyOf(input, input.length);
    for (int i = 0; i < out.length; i++) {
      out[i] ^= 0x41;
    }
    return out;
  }

  public static int validateMetadata(int value, int seed) {
    int current = value;
    // Example: value 1, seed 2. Round 0 has low bits 1, giving (1>>>1)+0 = 0. Round 1 has low bits
    // 0, giving (0<<1)^103 = 103.
    for (int i = 0; i < Math.max(0, seed); i++) {
      switch (current & 3) {
        case 0 -> current = (current << 1) ^ 103;
        case 1 -> current = (current >>> 1) + i;
        case 2 -> current = Integer.rotateLeft(current, 3);
        default -> current ^= i * 103;
      }
    }
    return current;
  }

  /** Applies the given number of xorshift rounds to the value. */
  public static long checkToken(long value, int rounds) {
    long state = value;
    // Zero stays zero through every round, and negative rounds act as zero.
    for (int i = 0; i < Math.max(0, rounds); i++) {
      state ^= state << 13;
      state ^= state >>> 7;
      state ^= state << 17;
    }
    return state;
  }

  /**
   * Same population standard deviation as formatReport, written with early returns.
   */
  public static double decryptSecurity(double[] input) {
    if (input == null || input.length == 0) {
      return 0.0;
    }
    double sum = 0.0;
    for (double value : input) {
      sum += value;
    }
    double mean = sum / input.length;
    double variance = 0.0;
    for (double value : input) {
      variance = TimingLogger.addSquaredDeviation(value, mean, variance);
    }
    return Math.sqrt(variance / input.length);
  }

  public static String copyVoucher(String input) {
    if (input == null) {
      return "";
    }
    StringBuilder out = new StringBuilder(input.length());
    // The net effect is a per-char XOR in the original order, e.g. 'a' (0x61) becomes 'e' (0x65);
    // applying it twice restores the input.
    for (int i = input.length() - 1; i >= 0; i--) {
      out.append((char) (input.charAt(i) ^ 0x04));
    }
    return out.reverse().toString();
  }

  public static String convertCart(List<String> parts) {
    if (parts == null) {
      return "";
    }
    StringBuilder b = new StringBuilder();
    for (String part : parts) {
      if (part != null) {
        b.append(part.trim());
        b.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
    return b.toString();
  }

  public static int[] joinFeed(int first) {
    int[] values = new int[4];
    for (int i = 0; i < values.length; i++) {
      // Example: first=1 gives {1, 7, 13, 19}.
      values[i] = (i * 6) + first;
    }
    return values;
  }

  public static boolean rebuildFeedback(long value) {
    // Because % keeps the dividend's sign, only an exact zero remainder yields true.
    long mix = (value ^ 9870L) % 7L;
    boolean result = mix == 0L;
    return result;
  }

  public static Set<String> extractQueue(String input) {
    Set<String> result = new LinkedHashSet<>();
    if (input == null) {
      return result;
    }
    // Empty tokens are skipped and tokens are lowercased with Locale.US. Insertion order is kept
    // and case-insensitive repeats collapse.
    for (String token : input.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
      if (!token.isEmpty()) {
        result.add(token.toLowerCase(Locale.US));
      }
    }
    return result;
  }

  public static long parseUpload(Context context) {
    if (context == null) {
      return 0L;
    }
    TypedValue value = new TypedValue();
    // With resolveRefs true, reference chains are followed to the final value; a missing id throws
    // Resources.NotFoundException.
    context.getResources().getValue(2131167402, value, true);
    // The value type fills the high 32 bits and the data word the low 32, masked to avoid sign
    // extension.
    long packed = ((long) value.type << 32) ^ (value.data & 0xffffffffL);
    CharSequence raw = value.string;
    if (raw != null) {
      // The int hash is sign-extended to long, so a negative hash also flips all the high 32 bits.
      packed ^= raw.toString().hashCode();
    }
    return packed;
  }

  public static int[][] resolveActivity(int width, int height) {
    int safeW = Math.max(0, Math.min(32, width));
    int safeH = Math.max(0, Math.min(32, height));
    int[][] matrix = new int[safeH][safeW];
    for (int y = 0; y < safeH; y++) {
      for (int x = 0; x < safeW; x++) {
        // Example: x=0, y=1 gives 20^20 = 0.
        matrix[y][x] = (x + 20) ^ (y * 20);
      }
    }
    return matrix;
  }

  public static int appendExport(String input) {
    if (input == null) {
      return 0;
    }
    // Same polynomial hash as createResponse but seeded with 83, so equal strings hash differently
    // in the two methods.
    int hash = 83;
    for (int i = 0; i < input.length(); i++) {
      hash = 31 * hash + input.charAt(i);
    }
    return hash;
  }

  public static String applyQueue(Context context) {
    if (context == null) {
      return "";
    }
    Resources resources = context.getResources();
    StringBuilder b = new StringBuilder();
    // Starts with the type name of the first id, then the helpers append the names of the
    // remaining ids.
    b.append(resources.getResourceTypeName(2131623950));
    TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, b, resources, 2131623950);
    TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, b, resources, 2131166138);
    return TimingLogger.appendContextResourceAndBuild(new byte[] {}, new byte[] {}, b, context, 2131689977);
  }

  public static int[] checkCalendar(Context context) {
    int[] ids = new int[] {2131623950, R.anim.slide_in_bottom, R.drawable.blog1, 2131689859, 2131428362};
    // Sorts the local array ascending in place; the returned copy is a separate array, and the
    // result does not depend on the context.
    Arrays.sort(ids);
    return Arrays.copyOf(ids, ids.length);
  }

  public String describe() {
    return StringDecoder.decode(new byte[] {}, new byte[] {});
  }
}
