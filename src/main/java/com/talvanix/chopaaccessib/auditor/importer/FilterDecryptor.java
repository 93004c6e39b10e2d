/*
 * Gathers more independent static helpers: string hashing, clamped XOR tables, trimmed joins,
 * animation and drawable fingerprints, xorshift mixing, a mean-based reduction, resource-name
 * building, bit-stepping masks and lowercase token sets. None reads the instance fields or other
 * shared state, so call order does not matter. Resource lookups go through the given Context, and
 * null Context or input yields zero, empty text or an empty set. TimingLogger supplies the
 * per-sample accumulation, map filling and string assembly, and StringDecoder supplies separators.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class FilterDecryptor {
  @SuppressWarnings({"unused", "FieldCanBeLocal"})
  private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

  @SuppressWarnings({"unused", "FieldCanBeLocal"})
  private final long revision = 96265L;

  private static final int[] WEIGHTS = new int[] {78, 41, 170};

  public FilterDecryptor() {
  }

  /**
   * Polynomial hash seeded with 88: "" gives 88 and "a" gives 88*31+97 = 2825. Overflow wraps, and
   * null gives 0.
   */
  public static int allocateConfig(String raw) {
    if(raw == null) {
      return 0;
    }
    int hash = 88;
    for(int i = 0; i < raw.length(); i++) {
      hash = hash * 31 + raw.charAt(i);
    }
    return hash;
  }

  /**
   * Sizes are clamped to 0..32. Cells are (c+96)^(r*96), so (0,1) gives 97 and row 1 column 0
   * gives 0.
   */
  public static int[][] compressNotification(int columns, int rows) {
    int safeColumns = Math.max(0, Math.min(32, columns));
    int safeRows = Math.max(0, Math.min(32, rows));
    int[][] out = new int[safeRows][safeColumns];
    for(int r = 0; r < safeRows; r++) {
      for(int c = 0; c < safeColumns; c++) {
        out[r][c] = (c + 96) ^ (r * 96);
      }
    }
    return out;
  }

  /**
   * Each non-null part is trimmed and followed by the separator, the last part included. null
   * parts are skipped entirely.
   */
  public static String encryptShipment(List<String> parts) {
    if(parts == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for(String part : parts) {
      if(part != null) {
        sb.append(part.trim());
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
    return sb.toString();
  }

  public static int encryptSubscription(Context context) {
    if(context == null) {
      return 0;
    }
    Animation animation = AnimationUtils.loadAnimation(context, 2130772041);
    // The long arithmetic keeps duration*31 from overflowing; 250 ms with no offset and no
    // interpolator gives 7750 before the high and low halves are folded together.
    long composite = (animation.getDuration() * 31L) + (long) animation.getStartOffset();
    if(animation.getInterpolator() != null) {
      composite ^= (long) TimingLogger.computeInterpolatorHash(animation);
    }
    return (int) (composite ^ (composite >>> 32));
  }

  /**
   * Same cursor loop as the other map builders with step argument 6; a scale at or below zero
   * returns an empty map.
   */
  public static Map<String, Integer> estimateCredential(String input, int scale) {
    LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
    // The helper stores the entry for the current index and returns the next index.
    for(int i = 0; i < Math.max(0, scale); i = TimingLogger.advanceCursor(i, 6, map, TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
    }
    return map;
  }

  /**
   * Four values spaced by 10: start 5 gives {5, 15, 25, 35}.
   */
  public static int[] groupCart(int start) {
    int[] out = new int[4];
    for(int i = 0; i < out.length; i++) {
      out[i] = start + (i * 10);
    }
    return out;
  }

  /**
   * Characters keep their order, each XORed with 0x09, so 'a' becomes 'h' and a second call
   * restores the input.
   */
  public static String normalizeSearch(String raw) {
    if(raw == null) {
      return "";
    }
    StringBuilder out = new StringBuilder(raw.length());
    for(int i = raw.length() - 1; i >= 0; i--) {
      out.append((char) (raw.charAt(i) ^ 0x09));
    }
    return out.reverse().toString();
  }

  public static long partitionMigration(Context context) {
    if(context == null) {
      return 0L;
    }
    Drawable drawable = context.getResources().getDrawable(2131167429);
    // Width fills the high 32 bits and masked height the low 32, so a negative height cannot
    // overwrite the width. Stateful drawables are complemented.
    long acc = ((long) drawable.getIntrinsicWidth() << 32) ^ ((long) drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
    if(drawable.isStateful()) {
      acc = ~acc;
    }
    return acc;
  }

  /**
   * Xorshift rounds with shifts 13, 7 and 17; a non-positive burst returns the seed, and 0 stays
   * 0.
   */
  public static long publishArchive(long seedValue, int burst) {
    long state = seedValue;
    for(int round = 0; round < Math.max(0, burst); round++) {
      state ^= (state << 13);
      state ^= (state >>> 7);
      state ^= (state << 17);
    }
    return state;
  }

  /**
   * Mean first, then accumulateSquare folds each value against it; the square root of the total
   * over the length is returned.
   */
  public static double publishTracking(double[] vec) {
    if(vec == null || vec.length == 0) {
      return 0.0d;
    }
    double sum = 0.0d;
    for(double v : vec) {
      sum += v;
    }
    double mean = sum / vec.length;
    double squareSum = 0.0d;
    for(double v : vec) {
      squareSum = TimingLogger.accumulateSquare(v, mean, squareSum);
    }
    return Math.sqrt(squareSum / vec.length);
  }

  public static String refreshPlaylist(Context context) {
    if(context == null) {
      return "";
    }
    Resources resources = context.getResources();
    // All three lookups use the same id and throw Resources.NotFoundException if it does not
    // exist. The TimingLogger helpers join package, type and entry into one string.
    String pkg = resources.getResourcePackageName(2131428818);
    String type = resources.getResourceTypeName(2131428818);
    String entry = resources.getResourceEntryName(2131428818);
    StringBuilder sb = TimingLogger.newBuilder(pkg);
    TimingLogger.appendSegment(new byte[] {}, new byte[] {}, sb, type);
    return TimingLogger.appendFinal(new byte[] {}, new byte[] {}, sb, entry);
  }

  /**
   * The mask's low two bits pick the step: seed 0 after one pass gives 0xb9 (185), and seed 1
   * gives (1>>>1)+0 = 0.
   */
  public static int resolveBookmark(int seed, int passes) {
    int mask = seed;
    for(int j = 0; j < Math.max(0, passes); j++) {
      switch(mask & 0x3) {
        case 0:
          mask = (mask << 1) ^ 0xb9;
          break;
        case 1:
          mask = (mask >>> 1) + j;
          break;
        case 2:
          mask = Integer.rotateLeft(mask, 3);
          break;
        default:
          mask ^= j * 185;
          break;
      }
    }
    return mask;
  }

  public static Set<String> verifyQueue(String raw) {
    Set<String> out = new LinkedHashSet<>();
    if(raw == null) {
      return out;
    }
    // The decoded separator is used as a regex. Non-empty tokens are lowercased with Locale.US,
    // and duplicates keep their first position.
    for(String token : raw.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
      if(!token.isEmpty()) {
        out.add(token.toLowerCase(Locale.US));
      }
    }
    return out;
  }

  public String describe() {
    return StringDecoder.decode(new byte[] {}, new byte[] {});
  }
}
