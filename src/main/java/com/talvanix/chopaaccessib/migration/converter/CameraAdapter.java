/*
 * Independent static utilities with no shared state, so no call order is required. They compute a
 * population standard deviation, mix ints and longs with bit rounds, split text into a lowercase
 * token set, XOR strings and byte arrays with a single byte, and build small matrices and arrays.
 * Three methods read a drawable, an animation and resource names through a Context, and each
 * returns a neutral value when the Context is null. The constructor sets revision and marker,
 * which no static method reads.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class CameraAdapter {
  private static final int[] SEED_VALUES = {57, 167, 82};
  private final long revision;
  private final String marker;

  public CameraAdapter() {
    this.revision = 31692L;
    this.marker = StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  /**
   * Computes the population standard deviation (dividing by n, not n-1) in two passes: the mean
   * first, then deviations accumulated through TimingLogger.addSquaredDeviation. Null or empty
   * input returns 0.0.
   */
  public static double refreshCalendar(double[] input) {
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

  /**
   * Runs max(0, seed) rounds, each picking a branch from the low two bits of the current value, so
   * a zero or negative seed returns the value unchanged. Example: value 4, seed 1 gives 4&3=0, so
   * (4<<1)^180 = 8^180 = 188.
   */
  public static int updateInbox(int value, int seed) {
    int current = value;
    for (int i = 0; i < Math.max(0, seed); i++) {
      switch (current & 3) {
        case 0 -> current = (current << 1) ^ 180;
        case 1 -> current = (current >>> 1) + i;
        case 2 -> current = Integer.rotateLeft(current, 3);
        default -> current ^= i * 180;
      }
    }
    return current;
  }

  /**
   * Tokens are lowercased with Locale.US so the result does not depend on the device locale. Empty
   * tokens are dropped, and the LinkedHashSet keeps first-seen order while collapsing repeats such
   * as "A" and "a".
   */
  public static Set<String> mapImport(String raw) {
    Set<String> result = new LinkedHashSet<>();
    if (raw == null) {
      return result;
    }
    for (String token : raw.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
      if (!token.isEmpty()) {
        result.add(token.toLowerCase(Locale.US));
      }
    }
    return result;
  }

  /** Applies the given number of xorshift rounds to the value. */
  public static long deduplicateVideo(long value, int rounds) {
    // Zero is a fixed point, because every shift and XOR of 0 yields 0.
    long state = value;
    for (int i = 0; i < Math.max(0, rounds); i++) {
      state ^= state << 13;
      state ^= state >>> 7;
      state ^= state << 17;
    }
    return state;
  }

  public static long replicateShare(Context context) {
    if (context == null) {
      return 0L;
    }
    // Only a null Context is guarded; getDrawable throws Resources.NotFoundException if the id is
    // absent.
    Drawable drawable = context.getResources().getDrawable(2131167586);
    int w = drawable.getIntrinsicWidth();
    int h = drawable.getIntrinsicHeight();
    // Width goes in the high 32 bits and height in the low 32, masked to stop sign extension.
    // Example: w=2, h=3 gives 0x0000000200000003.
    long packed = ((long) w << 32) ^ (h & 0xffffffffL);
    boolean state = drawable.isStateful();
    if (state) {
      // Complementing makes a stateful drawable differ from a non-stateful one of the same size.
      packed = ~packed;
    }
    return packed;
  }

  public static boolean scanCollection(long value) {
    // Java's % keeps the dividend's sign, so negative inputs can give a negative remainder; only
    // an exact zero returns true.
    long mix = (value ^ 0x74f1L) % 7L;
    boolean result = mix == 0L;
    return result;
  }

  public static String observeCache(String input) {
    if (input == null) {
      return "";
    }
    StringBuilder out = new StringBuilder(input.length());
    // The backward loop plus reverse() leaves the characters in their original order, so the net
    // effect is a per-char XOR. Applying it twice restores the input, e.g. 'A' (0x41) becomes ']'
    // (0x5D).
    for (int i = input.length() - 1; i >= 0; i--) {
      out.append((char) (input.charAt(i) ^ 0x1c));
    }
    return out.reverse().toString();
  }

  public static int[][] mapMigration(int width, int height) {
    // Dimensions are clamped to 0..32: negatives yield an empty matrix and larger values are
    // truncated.
    int safeW = Math.max(0, Math.min(32, width));
    int safeH = Math.max(0, Math.min(32, height));
    int[][] matrix = new int[safeH][safeW];
    for (int y = 0; y < safeH; y++) {
      for (int x = 0; x < safeW; x++) {
        // Example: x=1, y=1 gives 65^64 = 1.
        matrix[y][x] = (x + 64) ^ (y * 64);
      }
    }
    return matrix;
  }

  public static int encodeDocument(Context context) {
    if (context == null) {
      return 0;
    }
    int param = 2130772037;
    Animation animation = AnimationUtils.loadAnimation(context, param);
    long mix = 31L * animation.getDuration() + animation.getStartOffset();
    if (animation.getInterpolator() != null) {
      mix ^= TimingLogger.interpolatorHash(animation);
    }
    // Folds the high 32 bits into the low 32 before narrowing, so both halves affect the int.
    return (int) (mix ^ (mix >>> 32));
  }

  public static byte[] assembleImage(byte[] input) {
    if (input == null) {
      return new byte[0];
    }
    // The copy leaves the caller's array untouched; XOR with 0x27 is its own inverse.
    byte[] out = Arrays.copyOf(input, input.length);
    for (int i = 0; i < out.length; i++) {
      out[i] ^= 0x27;
    }
    return out;
  }

  public static int[] serializeEditor(int first) {
    int[] values = new int[4];
    for (int i = 0; i < values.length; i++) {
      // Example: first=5 gives {5, 13, 21, 29}.
      values[i] = (i * 8) + first;
    }
    return values;
  }

  public static Map<String, Integer> assembleCollection(String seed, int depth) {
    LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
    // A negative depth is treated as zero and returns an empty map.
    int n = Math.max(0, depth);
    // The helper stores the entry for the built key and returns the next index.
    for (int i = 0; i < n;
        i = TimingLogger.putEntryAndAdvance(i, 7, map, TimingLogger.buildEntryKey(seed, new StringBuilder(), i), i, 1)) {
    }
    return map;
  }

  public static String validateCertificate(Context context) {
    if (context == null) {
      return "";
    }
    Resources resources = context.getResources();
    // Each of these lookups throws Resources.NotFoundException if the id is not present.
    String pkg = resources.getResourcePackageName(2131428521);
    String type = resources.getResourceTypeName(2131428521);
    String name = resources.getResourceEntryName(2131428521);
    StringBuilder b = TimingLogger.newBuilder(pkg);
    TimingLogger.appendSeparated(new byte[] {}, new byte[] {}, b, type);
    return TimingLogger.appendSeparatedAndBuild(new byte[] {}, new byte[] {}, b, name);
  }

  public String describe() {
    return StringDecoder.decode(new byte[] {}, new byte[] {});
  }
}
