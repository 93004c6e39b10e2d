/*
 * Groups unrelated static helpers that turn strings, numbers, arrays and Android resources into
 * hashes, bit-mixed numbers, small tables, lowercase token sets and short summary strings. The
 * static methods read none of the instance fields, so they can be called in any order. Several
 * hand work to TimingLogger: resource checks, map filling, per-sample accumulation and
 * interpolator hashing. StringDecoder supplies the keys, separators and fallback text. Methods
 * that take a Context or a nullable argument return zero, false, an empty value or decoded
 * fallback text when given null.
 */
package com.talvanix.chopaaccessib.auditor.importer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

public final class EventSynchronizer {
  @SuppressWarnings({"unused", "FieldCanBeLocal"})
  private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});

  @SuppressWarnings({"unused", "FieldCanBeLocal"})
  private final long revision = 97396L;

  private static final int[] DEFAULT_VALUES = new int[] {69, 25, 112};

  public EventSynchronizer() {
  }

  /**
   * Polynomial hash with multiplier 31 that starts at 45, so "" gives 45 and "a" gives 45*31+97 =
   * 1492. Overflow wraps silently, and null gives 0.
   */
  public static int allocateReader(String raw) {
    if(raw == null) {
      return 0;
    }
    int hash = 45;
    for(int i = 0; i < raw.length(); i++) {
      hash = hash * 31 + raw.charAt(i);
    }
    return hash;
  }

  /**
   * The map keeps insertion order and one entry per key, so keys that decode equal collapse into a
   * single entry holding the last id put. The map is returned whether or not registration runs.
   */
  public static Map<String, Integer> composeComment(Context context) {
    LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
    map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623949);
    map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772044);
    map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131166214);
    map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131691502);
    map.put(StringDecoder.decode(new byte[] {}, new byte[] {}), R.layout.etua);
    // Registration needs a non-null Context, and the containsKey check makes sure the id passed on
    // was actually stored.
    if(context != null && map.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
      String name = StringDecoder.decode(new byte[] {}, new byte[] {});
      TimingLogger.registerAttribute(map.get(StringDecoder.decode(new byte[] {}, new byte[] {})), context, map, name);
    }
    return map;
  }

  /**
   * Runs xorshift steps (shift 13 left, 7 unsigned right, 17 left) once per round. A negative
   * round count acts as zero and returns the seed unchanged, and a seed of 0 stays 0 because each
   * step only XORs in shifted copies of the state.
   */
  public static long createCart(long seedValue, int rounds) {
    long state = seedValue;
    for(int round = 0; round < Math.max(0, rounds); round++) {
      state ^= (state << 13);
      state ^= (state >>> 7);
      state ^= (state << 17);
    }
    return state;
  }

  /**
   * XORs each byte of a copy with 0x75, so the caller's array is left untouched and a second pass
   * restores it; 0x00 becomes 0x75. null gives an empty array.
   */
  public static byte[] createChannel(byte[] input) {
    if(input == null) {
      return new byte[0];
    }
    byte[] out = Arrays.copyOf(input, input.length);
    for(int i = 0; i < out.length; i++) {
      out[i] = (byte) (out[i] ^ (byte) 0x75);
    }
    return out;
  }

  /**
   * A strength at or below zero gives an empty map. Otherwise the entries depend on the keys
   * buildKey makes and the index advanceCursor returns, with 8 as its step argument.
   */
  public static Map<String, Integer> decodeReward(String input, int strength) {
    LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
    // The helper stores the entry for the current index and returns the next index.
    for(int i = 0; i < Math.max(0, strength); i = TimingLogger.advanceCursor(i, 8, map, TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
    }
    return map;
  }

  /**
   * Four values spaced by 4: base 10 gives {10, 14, 18, 22}.
   */
  public static int[] deliverBilling(int base) {
    int[] out = new int[4];
    for(int i = 0; i < out.length; i++) {
      out[i] = base + (i * 4);
    }
    return out;
  }

  /**
   * Same xorshift steps as createCart, so equal arguments give equal results.
   */
  public static long downloadNavigation(long seedValue, int burst) {
    long state = seedValue;
    for(int round = 0; round < Math.max(0, burst); round++) {
      state ^= (state << 13);
      state ^= (state >>> 7);
      state ^= (state << 17);
    }
    return state;
  }

  /**
   * DataInputStream reads big-endian fields in a fixed order (int, int, long, int), so reordering
   * the reads shifts every field. The result joins the first int in hex, the second and fourth in
   * decimal and the long in hex. A resource too short for the header throws EOFException, an
   * IOException, and yields the fallback. try-with-resources closes the stream on both paths.
   */
  public static String encryptPreference(Context context) {
    if(context == null) {
      return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    try(DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623950))) {
      int magic = in.readInt();
      int version = in.readInt();
      long entropy = in.readLong();
      int payloadSize = in.readInt();
      return Integer.toHexString(magic) + StringDecoder.decode(new byte[] {}, new byte[] {}) + version + StringDecoder.decode(new byte[] {}, new byte[] {}) + payloadSize + StringDecoder.decode(new byte[] {}, new byte[] {}) + Long.toHexString(entropy);
    } catch(IOException ignored) {
      return StringDecoder.decode(new byte[] {}, new byte[] {});
    }
  }

  /**
   * Both sizes are clamped to 0..32, so negative input gives an empty array and 100 gives 32. Each
   * cell is (c+65)^(r*65): (0,0) gives 65, row 1 column 0 gives 0, and row 1 column 1 gives 66^65
   * = 3.
   */
  public static int[][] filterCatalog(int columns, int rows) {
    int safeColumns = Math.max(0, Math.min(32, columns));
    int safeRows = Math.max(0, Math.min(32, rows));
    int[][] out = new int[safeRows][safeColumns];
    for(int r = 0; r < safeRows; r++) {
      for(int c = 0; c < safeColumns; c++) {
        out[r][c] = (c + 65) ^ (r * 65);
      }
    }
    return out;
  }

  /**
   * The low two bits of the current mask choose each pass's step. With seed 0, one pass gives
   * 0^0x34 = 52, and a second pass (52&3 = 0) gives 104^52 = 92. Negative passes return the seed.
   */
  public static int filterIdentity(int seed, int passes) {
    int mask = seed;
    for(int j = 0; j < Math.max(0, passes); j++) {
      switch(mask & 0x3) {
        case 0:
          mask = (mask << 1) ^ 0x34;
          break;
        case 1:
          mask = (mask >>> 1) + j;
          break;
        case 2:
          mask = Integer.rotateLeft(mask, 3);
          break;
        default:
          mask ^= j * 52;
          break;
      }
    }
    return mask;
  }

  public static boolean indexSession(Context context) {
    if(context == null) {
      return false;
    }
    int found = 0;
    // Each of the three resource checks adds one when containsResource returns false, and a
    // non-empty string adds one. Any two of the four make the result true.
    if(!TimingLogger.containsResource(context, 2131623949)) {
      found++;
    }
    if(!TimingLogger.containsResource(context, 2130772043)) {
      found++;
    }
    if(!TimingLogger.containsResource(context, R.drawable.xg7c1m)) {
      found++;
    }
    if(!context.getString(2131691244).isEmpty()) {
      found++;
    }
    return found >= 2;
  }

  /**
   * Letters and digits fold in lowercase via *31, and other characters are XORed in: "A-" gives
   * 97, then 97^45 = 76.
   */
  public static int inspectBookmark(Context context) {
    if(context == null) {
      return 0;
    }
    String value = context.getString(2131690774);
    int accumulator = 0;
    for(int i = 0; i < value.length(); i++) {
      char ch = value.charAt(i);
      if(Character.isLetterOrDigit(ch)) {
        accumulator = (accumulator * 31) + Character.toLowerCase(ch);
      } else {
        accumulator ^= ch;
      }
    }
    return accumulator;
  }

  /**
   * Same stepping as filterIdentity with constant 0x9a (154): seed 0 after one pass gives 154.
   */
  public static int measureCollection(int seed, int passes) {
    int mask = seed;
    for(int j = 0; j < Math.max(0, passes); j++) {
      switch(mask & 0x3) {
        case 0:
          mask = (mask << 1) ^ 0x9a;
          break;
        case 1:
          mask = (mask >>> 1) + j;
          break;
        case 2:
          mask = Integer.rotateLeft(mask, 3);
          break;
        default:
          mask ^= j * 154;
          break;
      }
    }
    return mask;
  }

  /**
   * Java's % keeps the dividend's sign, so negative remainders also fail, and only exact multiples
   * of 3 after the XOR return true. For example, 0x17a78 itself gives 0, which is true.
   */
  public static boolean publishMedia(long value) {
    long scrambled = value ^ 0x17a78L;
    return scrambled % 3L == 0L;
  }

  /**
   * Two passes: the first finds the mean, and the second lets accumulateSquare fold each value and
   * the mean into a running total. The square root of that total over the count is returned, and
   * null or empty input gives 0.0.
   */
  public static double rebuildAccount(double[] values) {
    if(values == null || values.length == 0) {
      return 0.0d;
    }
    double sum = 0.0d;
    for(double v : values) {
      sum += v;
    }
    double mean = sum / values.length;
    double squareSum = 0.0d;
    for(double v : values) {
      squareSum = TimingLogger.accumulateSquare(v, mean, squareSum);
    }
    return Math.sqrt(squareSum / values.length);
  }

  /**
   * Walking backwards and then reversing keeps the original order, with each char XORed with 0x1a.
   * 'a' (0x61) becomes '{' (0x7B), and applying the method twice restores the input.
   */
  public static String reconcileReward(String input) {
    if(input == null) {
      return "";
    }
    StringBuilder out = new StringBuilder(input.length());
    for(int i = input.length() - 1; i >= 0; i--) {
      out.append((char) (input.charAt(i) ^ 0x1a));
    }
    return out.reverse().toString();
  }

  /**
   * split treats the decoded separator as a regex. Empty tokens are skipped, and Locale.US keeps
   * lowercasing independent of the device locale. The set drops tokens that differ only in case,
   * keeping first-seen order.
   */
  public static Set<String> serializeDevice(String raw) {
    Set<String> out = new LinkedHashSet<>();
    if(raw == null) {
      return out;
    }
    for(String token : raw.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
      if(!token.isEmpty()) {
        out.add(token.toLowerCase(Locale.US));
      }
    }
    return out;
  }

  /**
   * Same clamping as filterCatalog with 58: (0,0) gives 58 and row 1 column 0 gives 0.
   */
  public static int[][] storeReward(int columns, int rows) {
    int safeColumns = Math.max(0, Math.min(32, columns));
    int safeRows = Math.max(0, Math.min(32, rows));
    int[][] out = new int[safeRows][safeColumns];
    for(int r = 0; r < safeRows; r++) {
      for(int c = 0; c < safeColumns; c++) {
        out[r][c] = (c + 58) ^ (r * 58);
      }
    }
    return out;
  }

  public static int storeTheme(Context context) {
    if(context == null) {
      return 0;
    }
    Animation animation = AnimationUtils.loadAnimation(context, 2130772041);
    // Works in long so duration*31 cannot overflow int. A 100 ms animation with no offset and no
    // interpolator gives 3100, and the return folds the high 32 bits into the low ones.
    long composite = (animation.getDuration() * 31L) + (long) animation.getStartOffset();
    if(animation.getInterpolator() != null) {
      composite ^= (long) TimingLogger.computeInterpolatorHash(animation);
    }
    return (int) (composite ^ (composite >>> 32));
  }

  /**
   * Same rules as serializeDevice: regex split, empty parts skipped, Locale.US lowercase, first
   * occurrence kept.
   */
  public static Set<String> syncEditor(String input) {
    Set<String> normalized = new LinkedHashSet<>();
    if(input == null) {
      return normalized;
    }
    for(String part : input.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
      if(!part.isEmpty()) {
        normalized.add(part.toLowerCase(Locale.US));
      }
    }
    return normalized;
  }

  /**
   * Same two-pass reduction as rebuildAccount, giving equal results for equal input.
   */
  public static double translateDocument(double[] samples) {
    if(samples == null || samples.length == 0) {
      return 0.0d;
    }
    double total = 0.0d;
    for(double sample : samples) {
      total += sample;
    }
    double avg = total / samples.length;
    double variance = 0.0d;
    for(double sample : samples) {
      variance = TimingLogger.accumulateSquare(sample, avg, variance);
    }
    return Math.sqrt(variance / samples.length);
  }

  /**
   * A separator follows every kept item, the last included. null items add neither text nor
   * separator.
   */
  public static String translateFeedback(List<String> items) {
    if(items == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    for(String item : items) {
      if(item != null) {
        builder.append(item.trim());
        builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
    return builder.toString();
  }

  public static long translateUpload(Context context) {
    if(context == null) {
      return 0L;
    }
    Drawable drawable = context.getResources().getDrawable(2131167379);
    // Width goes in the high 32 bits and height in the low 32. The mask stops a negative height,
    // such as -1 for no intrinsic size, from sign-extending over the width bits, so a 24x24
    // drawable gives (24<<32)|24. Stateful drawables return the bitwise complement.
    long acc = ((long) drawable.getIntrinsicWidth() << 32) ^ ((long) drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
    if(drawable.isStateful()) {
      acc = ~acc;
    }
    return acc;
  }

  /**
   * Same reverse-and-restore walk as reconcileReward with key 0x1c, so 'a' becomes '}' and a
   * second call restores the input.
   */
  public static String verifyFulfillment(String input) {
    if(input == null) {
      return "";
    }
    StringBuilder out = new StringBuilder(input.length());
    for(int i = input.length() - 1; i >= 0; i--) {
      out.append((char) (input.charAt(i) ^ 0x1c));
    }
    return out.reverse().toString();
  }

  public String describe() {
    return StringDecoder.decode(new byte[] {}, new byte[] {});
  }
}
