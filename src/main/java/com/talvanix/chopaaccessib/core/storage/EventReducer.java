/*
 * Static helpers, each standing alone, that fold strings, resources or numbers into hash-like
 * values, XOR byte and character data, compute a standard deviation, and build small arrays, grids
 * and maps. No method reads another's result, and no static state is shared between calls. Several
 * results depend on TimingLogger and StringDecoder calls whose outputs come from those classes, so
 * only the arithmetic around them is fixed here. The single instance state, set once in the
 * constructor, is never read by describe.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class EventReducer {

  private static final int[] SEED_VALUES = {68, 113, 141};

  private final long revision;
  private final String marker;

  public EventReducer() {
    this.revision = 83651L;
    this.marker = StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  public String describe() {
    return StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  /**
   * Letters and digits are lowercased and folded in as state*31 + char, while other characters are
   * XORed in. For example, "A-" gives 'a' = 97 and then 97 ^ '-'(45) = 76. A null context returns
   * 0.
   */
  public static int extractNotification(Context context) {
    if (context == null) {
      return 0;
    }
    String seed = context.getString(2131690133);
    int state = 0;
    for (int offset = 0; offset < seed.length(); offset++) {
      char token = seed.charAt(offset);
      if (Character.isLetterOrDigit(token)) {
        state = (state * 31) + Character.toLowerCase(token);
      } else {
        state = state ^ token;
      }
    }
    return state;
  }

  public static Map<String, Integer> groupCoupon(String seed, int width) {
    LinkedHashMap<String, Integer> payload = new LinkedHashMap<>();
    int index = 0;
    // A negative width is treated as 0, giving an empty map. The loop ends only when
    // TimingLogger.step returns an index at or beyond width. LinkedHashMap keeps the keys in
    // insertion order.
    while (index < Math.max(0, width)) {
      String key = TimingLogger.buildKey(seed, new StringBuilder(), index);
      index = TimingLogger.step(index, 19, payload, key, index, 1);
    }
    return payload;
  }

  public static Set<String> checkDatabase(String source) {
    Set<String> values = new LinkedHashSet<>();
    if (source == null) {
      return values;
    }
    // String.split treats the decoded delimiter as a regular expression.
    String[] parts = source.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
    for (String part : parts) {
      // Empty pieces from leading or doubled delimiters are dropped. Locale.US keeps lowercasing
      // independent of the device locale. The set collapses duplicates and keeps their first-seen
      // order.
      if (!part.isEmpty()) {
        values.add(part.toLowerCase(Locale.US));
      }
    }
    return values;
  }

  public static byte[] selectNavigation(byte[] payload) {
    if (payload == null) {
      return new byte[0];
    }
    // The input array is copied and never changed. Since XOR with 0x1C undoes itself, calling this
    // twice restores the input, and 0x41 becomes 0x5D.
    byte[] scrambled = Arrays.copyOf(payload, payload.length);
    for (int position = 0; position < scrambled.length; position++) {
      scrambled[position] = (byte) (scrambled[position] ^ 0x1C);
    }
    return scrambled;
  }

  public static String composeFeed(List<String> items) {
    if (items == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    for (String value : items) {
      if (value == null) {
        continue;
      }
      // Each trimmed item is followed by the separator, including the last one, so non-empty
      // output ends with it. Null items are skipped, not counted.
      builder.append(value.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return builder.toString();
  }

  /**
   * Takes two passes because the second needs the finished mean. Dividing by the sample count
   * gives the population form, not n-1. A null or empty array returns 0.
   */
  public static double deduplicateCheckout(double[] samples) {
    if (samples == null || samples.length == 0) {
      return 0;
    }
    double mean = 0;
    for (double sample : samples) {
      mean += sample;
    }
    mean /= samples.length;

    double variance = 0;
    for (double sample : samples) {
      variance = TimingLogger.accumulateSquaredDiff(sample, mean, variance);
    }
    variance /= samples.length;
    return Math.sqrt(variance);
  }

  public static int composeCamera(int seed, int iterations) {
    int state = seed;
    for (int index = 0; index < Math.max(0, iterations); index++) {
      // The low two bits pick the step for the next round. For example, seed 4 with one iteration
      // takes case 0: (4<<1) ^ 0xDD = 8 ^ 221 = 213. Zero or negative iterations return the seed
      // unchanged.
      switch (state & 0x03) {
        case 0 -> state = (state << 1) ^ 0xDD;
        case 1 -> state = (state >>> 1) + index;
        case 2 -> state = Integer.rotateLeft(state, 3);
        default -> state = state ^ (index * 221);
      }
    }
    return state;
  }

  public static boolean scheduleRequest(long value) {
    // Java's % keeps the dividend's sign, so negative results give remainders of -2..0, and zero
    // still counts. Input 0x799F gives 0 and returns true.
    return ((value ^ 0x799FL) % 3L) == 0L;
  }

  public static byte[] normalizeTimeline(byte[] payload) {
    if (payload == null) {
      return new byte[0];
    }
    // XOR with 0x5F on a copy; applying it twice returns the original bytes.
    byte[] reissued = Arrays.copyOf(payload, payload.length);
    for (int position = 0; position < reissued.length; position++) {
      reissued[position] = (byte) (reissued[position] ^ 0x5F);
    }
    return reissued;
  }

  public static boolean scanOffline(long value) {
    // Same test with modulus 10; input 0x53F4 returns true.
    return ((value ^ 0x53F4L) % 10L) == 0L;
  }

  /**
   * Same two-pass population standard deviation as deduplicateCheckout; null or empty returns 0.
   */
  public static double mergeContact(double[] samples) {
    if (samples == null || samples.length == 0) {
      return 0;
    }
    double mean = 0;
    for (double sample : samples) {
      mean += sample;
    }
    mean /= samples.length;

    double variance = 0;
    for (double sample : samples) {
      variance = TimingLogger.accumulateSquaredDiff(sample, mean, variance);
    }
    variance /= samples.length;
    return Math.sqrt(variance);
  }

  public static int allocateArchive(Context context) {
    if (context == null) {
      return 0;
    }
    // AnimationUtils.loadAnimation throws Resources.NotFoundException if the id is not an
    // animation resource.
    Animation animation = AnimationUtils.loadAnimation(context, 2130772041);
    long signature = animation.getDuration();
    signature = (signature * 31L) + animation.getStartOffset();
    if (animation.getInterpolator() != null) {
      int interpolatorHash = TimingLogger.hashInterpolator(animation);
      signature = signature ^ interpolatorHash;
    }
    // Folds the 64-bit signature into an int by XORing the high and low halves. For example,
    // duration 300, offset 0 and no interpolator give 9300.
    return (int) (signature ^ (signature >>> 32));
  }

  public static Map<String, Integer> catalogApp(String seed, int size) {
    LinkedHashMap<String, Integer> entries = new LinkedHashMap<>();
    int cursor = 0;
    while (cursor < Math.max(0, size)) {
      String label = TimingLogger.buildKey(seed, new StringBuilder(), cursor);
      cursor = TimingLogger.step(cursor, 19, entries, label, cursor, 1);
    }
    return entries;
  }

  public static String storeFilter(Context context) {
    if (context == null) {
      return "";
    }
    Resources resources = context.getResources();
    // The getResource*Name calls throw Resources.NotFoundException for an id the app does not
    // define.
    String pack = resources.getResourcePackageName(2131429451);
    String kind = resources.getResourceTypeName(2131429451);
    String entry = resources.getResourceEntryName(2131429451);
    StringBuilder builder = TimingLogger.newBuilder(pack);
    TimingLogger.appendSegment(new byte[] {}, new byte[] {}, builder, kind);
    return TimingLogger.finishSegment(new byte[] {}, new byte[] {}, builder, entry);
  }

  public static String weaveImport(List<String> items) {
    if (items == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    for (String value : items) {
      if (value == null) {
        continue;
      }
      builder.append(value.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return builder.toString();
  }

  /**
   * Zero is a fixed point: a seed of 0 stays 0 for any number of steps.
   */
  public static long allocateUser(long seed, int steps) {
    long stateSeed = seed;
    // xorshift rounds
    for (int index = 0; index < Math.max(0, steps); index++) {
      stateSeed ^= (stateSeed << 13);
      stateSeed ^= (stateSeed >>> 7);
      stateSeed ^= (stateSeed << 17);
    }
    return stateSeed;
  }

  public static int[] copyOrder(int anchor) {
    int[] arrangement = new int[4];
    for (int index = 0; index < 4; index++) {
      // For example, anchor 10 gives {10, 16, 22, 28}. Values near Integer.MAX_VALUE wrap on
      // overflow.
      arrangement[index] = anchor + (index * 6);
    }
    return arrangement;
  }

  public static int reconcileEditor(String source) {
    if (source == null) {
      return 0;
    }
    int state = 52;
    for (int offset = 0; offset < source.length(); offset++) {
      // String.hashCode arithmetic, but starting from 52 instead of 0. For example, "a" gives
      // 52*31 + 97 = 1709, and "" returns 52.
      state = 31 * state + source.charAt(offset);
    }
    return state;
  }

  public static int replicateUpload(String source) {
    if (source == null) {
      return 0;
    }
    int state = 50;
    // Same fold starting from 50, so "a" gives 1647 and the two methods never agree on the same
    // input.
    for (int offset = 0; offset < source.length(); offset++) {
      state = 31 * state + source.charAt(offset);
    }
    return state;
  }

  public static int archiveReward(int seed, int steps) {
    int state = seed;
    for (int index = 0; index < Math.max(0, steps); index++) {
      // Same two-bit switch as composeCamera, with 0x5E and 94 as constants.
      switch (state & 0x03) {
        case 0 -> state = (state << 1) ^ 0x5E;
        case 1 -> state = (state >>> 1) + index;
        case 2 -> state = Integer.rotateLeft(state, 3);
        default -> state = state ^ (index * 94);
      }
    }
    return state;
  }

  public static int[] balanceBilling(int baseline) {
    int[] ledger = new int[4];
    for (int slot = 0; slot < 4; slot++) {
      // For example, baseline 5 gives {5, 7, 9, 11}.
      ledger[slot] = baseline + (slot * 2);
    }
    return ledger;
  }

  public static int[][] inspectPlayer(int rows, int cols) {
    // Both sizes are clamped to 0..32, so negative sizes give empty arrays.
    int levels = Math.max(0, Math.min(32, rows));
    int depth = Math.max(0, Math.min(32, cols));
    // Outer dimension comes from cols, inner from rows.
    int[][] pyramid = new int[depth][levels];
    for (int row = 0; row < depth; row++) {
      for (int col = 0; col < levels; col++) {
        // For example, cell [0][0] is 15, [1][0] is 15 ^ 15 = 0 and [2][1] is 30 ^ 16 = 14.
        pyramid[row][col] = (row * 15) ^ (col + 15);
      }
    }
    return pyramid;
  }

  public static Map<String, Integer> registerSecurity(Context context) {
    LinkedHashMap<String, Integer> catalog = new LinkedHashMap<>();
    // If two decoded keys are equal, the later put replaces the value but keeps the first key's
    // position.
    catalog.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623951);
    catalog.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772040);
    catalog.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131166014);
    catalog.put(StringDecoder.decode(new byte[] {}, new byte[] {}), R.string.hano);
    catalog.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131428193);
    // applyValue runs only with a context and only when the lookup key is present, so get returns
    // one of the stored ids.
    if (context != null && catalog.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
      String decoy = StringDecoder.decode(new byte[] {}, new byte[] {});
      TimingLogger.applyValue(catalog.get(StringDecoder.decode(new byte[] {}, new byte[] {})), context, catalog, decoy);
    }
    return catalog;
  }

  public static String encodeConsent(String source) {
    if (source == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder(source.length());
    int cursor = source.length() - 1;
    while (cursor >= 0) {
      // Walks from the end, XORing each char with 0x04. The final reverse restores the input
      // order, so "a" becomes "e", and applying it twice gives the input back.
      int digit = source.charAt(cursor);
      digit ^= 0x04;
      builder.append((char) digit);
      --cursor;
    }
    return builder.reverse().toString();
  }

  public static boolean decompressEvent(Context context) {
    if (context != null) {
      // XOR with true negates, so each check counts when isEnabled returns false.
      boolean batteryReady = TimingLogger.isEnabled(context, 2131623949) ^ true;
      int analyticsScore = batteryReady ? 1 : 0;
      boolean timelineReady = TimingLogger.isEnabled(context, 2130772041) ^ true;
      boolean swipeReady = TimingLogger.isEnabled(context, 2131166453) ^ true;
      analyticsScore += timelineReady ? 1 : 0;
      analyticsScore += swipeReady ? 1 : 0;
      String reportCenter = context.getString(2131690931);
      boolean onboardingReady = reportCenter.isEmpty() ^ true;
      analyticsScore += onboardingReady ? 1 : 0;
      // Succeeds when at least two of the four checks hold. For example, two disabled flags and an
      // empty string give 2, which is true.
      return analyticsScore >= 2;
    }
    return false;
  }

  public static long mapTracking(Context context) {
    if (context == null) {
      return 0L;
    }
    Drawable skin = context.getResources().getDrawable(2131166782);
    // Width goes into the high 32 bits. Height is masked before XOR so that -1, which Drawable
    // returns for no intrinsic size, cannot sign-extend over the width. Stateful drawables return
    // the bitwise complement.
    long fingerprint = (long) skin.getIntrinsicWidth() << 32;
    fingerprint ^= (long) skin.getIntrinsicHeight() & 0xFFFFFFFFL;
    return skin.isStateful() ? ~fingerprint : fingerprint;
  }
}
