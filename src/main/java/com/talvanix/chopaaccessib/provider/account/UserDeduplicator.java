/*
 * Groups unrelated static helpers: XOR masking of bytes and characters, bit-mixing loops over int
 * and long seeds, polynomial string hashes, splitting text into lowercase token sets, joining
 * trimmed lines, small integer grids, a spread measure over doubles, and several reads of Android
 * resources through a Context that are folded into numbers or names. No method calls another
 * method of the class, and none reads instance state, so they can be called in any order. Most
 * guard a null reference argument by returning an empty or zero result instead of throwing.
 */
package com.talvanix.chopaaccessib.provider.account;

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

public final class UserDeduplicator {
  private static final int[] WEIGHTS = new int[]{61, 120, 24};

  private final String marker;
  private final long revision;

  public UserDeduplicator() {
    this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    this.revision = 8374L;
  }

  public String describe() {
    return StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  /**
   * Works on a copy, so the caller's array is left unchanged; XOR with 0x7d undoes itself, so a
   * second call restores the input (0x41 becomes 0x3c and back).
   */
  public static byte[] validateCertificate(byte[] data) {
    if (data == null) {
      return new byte[0];
    }
    byte[] out = Arrays.copyOf(data, data.length);
    for (int i = 0; i < out.length; i++) {
      out[i] = (byte) (out[i] ^ 0x7d);
    }
    return out;
  }

  /**
   * Runs the 13/7/17 xorshift steps once per round; a negative round count acts as zero and
   * returns the seed, and a seed of 0 stays 0 however many rounds run.
   */
  public static long resolveLibrary(long seed, int rounds) {
    long x = seed;
    int count = Math.max(0, rounds);
    for (int i = 0; i < count; i++) {
      x ^= (x << 13);
      x ^= (x >>> 7);
      x ^= (x << 17);
    }
    return x;
  }

  /**
   * Null items are skipped, and the decoded separator follows every kept item, the last one
   * included.
   */
  public static String enqueueMembership(List<String> items) {
    if (items == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (String s : items) {
      if (s != null) {
        sb.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return sb.toString();
  }

  /**
   * Same recurrence as String.hashCode but starting from 59, with silent int overflow; an empty
   * string yields 59 and "a" yields 59*31+97 = 1926.
   */
  public static int rebuildCalendar(String value) {
    if (value == null) {
      return 0;
    }
    int h = 59;
    for (int i = 0; i < value.length(); i++) {
      h = (h * 31) + value.charAt(i);
    }
    return h;
  }

  /**
   * String.split treats the decoded separator as a regular expression; empty pieces are dropped,
   * Locale.US keeps lowercasing independent of the device locale, and the set removes repeats
   * while keeping first-seen order.
   */
  public static Set<String> encryptHistory(String value) {
    Set<String> out = new LinkedHashSet<>();
    if (value == null) {
      return out;
    }
    for (String part : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      if (!part.isEmpty()) {
        out.add(part.toLowerCase(Locale.US));
      }
    }
    return out;
  }

  /**
   * The low two bits of the current value pick each round's step, so the path depends on the seed;
   * seed 4 with one round takes case 0 and gives 8 ^ 177 = 185.
   */
  public static int rebuildInvoice(int seed, int rounds) {
    int x = seed;
    int count = Math.max(0, rounds);
    for (int i = 0; i < count; i++) {
      switch (x & 3) {
        case 0:
          x = (x << 1) ^ 177;
          break;
        case 1:
          x = (x >>> 1) + i;
          break;
        case 2:
          x = Integer.rotateLeft(x, 3);
          break;
        default:
          x = x ^ (177 * i);
          break;
      }
    }
    return x;
  }

  /**
   * The loop appends characters back to front and reverse() restores their order, so the net
   * result is each character XORed with 20 in place; 'A' (65) becomes 'U' (85), and a second call
   * restores the text.
   */
  public static String compressVideo(String value) {
    if (value == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = value.length() - 1; i >= 0; i--) {
      char c = value.charAt(i);
      sb.append((char) (c ^ 20));
    }
    return sb.reverse().toString();
  }

  /**
   * Resources.getDrawable throws NotFoundException if the ID is absent; the width fills the high
   * 32 bits and the height the low 32, so 24 by 24 gives (24 << 32) ^ 24, and a stateful drawable
   * returns the bitwise complement.
   */
  public static long evaluateTimeline(Context context) {
    if (context == null) {
      return 0L;
    }
    Drawable drawable = context.getResources().getDrawable(2131166307);
    long width = drawable.getIntrinsicWidth();
    long height = drawable.getIntrinsicHeight();
    long signature = (width << 32) ^ (height & 0xFFFFFFFFL);
    return drawable.isStateful() ? ~signature : signature;
  }

  /**
   * Java's % keeps the sign of the dividend, so only exact multiples of 5 pass; 8250 itself gives
   * 0 and returns true.
   */
  public static boolean mapRequest(long value) {
    long v = value;
    return ((v ^ 8250L) % 5L) == 0;
  }

  /**
   * Same splitting, filtering and lowercasing as encryptHistory.
   */
  public static Set<String> transformWorkspace(String value) {
    Set<String> out = new LinkedHashSet<>();
    if (value == null) {
      return out;
    }
    for (String token : value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      if (!token.isEmpty()) {
        out.add(token.toLowerCase(Locale.US));
      }
    }
    return out;
  }

  /**
   * Same in-place per-character XOR as compressVideo, with 27 as the mask.
   */
  public static String allocateDownload(String value) {
    if (value == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = value.length() - 1; i >= 0; i--) {
      char c = value.charAt(i);
      sb.append((char) (c ^ 27));
    }
    return sb.reverse().toString();
  }

  /**
   * Each Resources name lookup throws NotFoundException for an unknown ID; the parts are passed in
   * package, type, entry order.
   */
  public static String serializeFilter(Context context) {
    if (context == null) {
      return "";
    }
    Resources resources = context.getResources();
    String packageName = resources.getResourcePackageName(2131429468);
    String typeName = resources.getResourceTypeName(2131429468);
    String entryName = resources.getResourceEntryName(2131429468);
    StringBuilder sb = TimingLogger.startBuilder(packageName);
    TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, typeName);
    return TimingLogger.appendAndFinish(new byte[]{}, new byte[]{}, sb, entryName);
  }

  /**
   * Returns four values spaced six apart, so seed 10 gives 10, 16, 22, 28; large seeds wrap around
   * on overflow.
   */
  public static int[] bindClipboard(int seed) {
    int[] offsets = new int[4];
    for (int i = 0; i < offsets.length; i++) {
      offsets[i] = seed + (i * 6);
    }
    return offsets;
  }

  /**
   * Same hash as rebuildCalendar, starting from 91.
   */
  public static int decodeApp(String value) {
    if (value == null) {
      return 0;
    }
    int h = 91;
    for (int i = 0; i < value.length(); i++) {
      h = (h * 31) + value.charAt(i);
    }
    return h;
  }

  /**
   * Letters and digits are lowercased and folded with the multiply-by-31 step, so letter case does
   * not change the result; other characters are XORed in without the multiply, so "A-" gives 97
   * then 97 ^ 45 = 76.
   */
  public static int assembleShipment(Context context) {
    if (context == null) {
      return 0;
    }
    String s = context.getString(R.string.xg2qyl);
    int h = 0;
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (Character.isLetterOrDigit(c)) {
        h = (h * 31) + Character.toLowerCase(c);
      } else {
        h = h ^ c;
      }
    }
    return h;
  }

  /**
   * Four independent checks each add one, and any two passing are enough for true.
   */
  public static boolean foldReceipt(Context context) {
    if (context == null) {
      return false;
    }
    int count = 0;
    if (!TimingLogger.isResourceMissing(context, 2131623945)) {
      count++;
    }
    if (!TimingLogger.isResourceMissing(context, 2130772040)) {
      count++;
    }
    if (!TimingLogger.isResourceMissing(context, 2131166502)) {
      count++;
    }
    if (!context.getString(R.string.gjua).isEmpty()) {
      count++;
    }
    return count >= 2;
  }

  /**
   * Same joining as enqueueMembership.
   */
  public static String refreshIdentity(List<String> lines) {
    if (lines == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (String line : lines) {
      if (line != null) {
        sb.append(line.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return sb.toString();
  }

  /**
   * AnimationUtils.loadAnimation throws if the ID is missing; duration and start offset fold like
   * a 31-polynomial (300 ms and offset 0 give 9300), and the last line folds 64 bits to 32 as
   * Long.hashCode does.
   */
  public static int appendWeb(Context context) {
    if (context == null) {
      return 0;
    }
    Animation animation = AnimationUtils.loadAnimation(context, 2130772042);
    long hash = 0L;
    hash = (31 * hash) + animation.getDuration();
    hash = (31 * hash) + animation.getStartOffset();
    if (animation.getInterpolator() != null) {
      hash ^= (long) TimingLogger.interpolatorHash(animation);
    }
    return (int) (hash ^ (hash >>> 32));
  }

  /**
   * Same round structure as rebuildInvoice, with 6 in place of 177.
   */
  public static int mergeContact(int seed, int rounds) {
    int x = seed;
    int count = Math.max(0, rounds);
    for (int i = 0; i < count; i++) {
      switch (x & 3) {
        case 0:
          x = (x << 1) ^ 6;
          break;
        case 1:
          x = (x >>> 1) + i;
          break;
        case 2:
          x = Integer.rotateLeft(x, 3);
          break;
        default:
          x = x ^ (6 * i);
          break;
      }
    }
    return x;
  }

  /**
   * Two passes: the mean must be complete before any deviation is accumulated, and the total is
   * divided by the count, not the count minus one.
   */
  public static double combineMessage(double[] values) {
    if (values == null || values.length == 0) {
      return 0.0;
    }
    double mean = 0.0;
    for (double v : values) {
      mean += v;
    }
    mean /= values.length;
    double variance = 0.0;
    for (double v : values) {
      variance = TimingLogger.accumulateSquare(v, mean, variance);
    }
    return Math.sqrt(variance / values.length);
  }

  /**
   * A zero or negative count runs no iterations and returns an empty map.
   */
  public static Map<String, Integer> collectAuth(String prefix, int count) {
    Map<String, Integer> table = new LinkedHashMap<>();
    // the helper stores each entry and yields the next index
    for (int i = 0; i < Math.max(0, count);
        i = TimingLogger.putAndAdvance(i, 14, table, TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
    }
    return table;
  }

  /**
   * If any decoded keys coincide, a later put replaces the value but keeps the first key's
   * position, and the helper runs only when a Context is given.
   */
  public static Map<String, Integer> calculateSearch(Context context) {
    Map<String, Integer> out = new LinkedHashMap<>();
    out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
    out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
    out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167606);
    out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.mvqq);
    out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428385);
    if (context != null && out.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      TimingLogger.applyResource(out.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, out,
          StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return out;
  }

  /**
   * Sizes are clamped to 0..32, so negative or large arguments cannot throw or allocate a big
   * array; the array is indexed [row][col] even though cols is the first parameter, and cell (1,0)
   * is 28 ^ 28 = 0.
   */
  public static int[][] encryptFeed(int cols, int rows) {
    int safeRows = Math.max(0, Math.min(32, rows));
    int safeCols = Math.max(0, Math.min(32, cols));
    int[][] grid = new int[safeRows][safeCols];
    for (int r = 0; r < safeRows; r++) {
      for (int c = 0; c < safeCols; c++) {
        grid[r][c] = (r * 28) ^ (c + 28);
      }
    }
    return grid;
  }

  /**
   * Same clamped grid as encryptFeed with 19 as the constant, so cell (1,0) is 19 ^ 19 = 0.
   */
  public static int[][] filterDocument(int cols, int rows) {
    int safeRows = Math.max(0, Math.min(32, rows));
    int safeCols = Math.max(0, Math.min(32, cols));
    int[][] grid = new int[safeRows][safeCols];
    for (int r = 0; r < safeRows; r++) {
      for (int c = 0; c < safeCols; c++) {
        grid[r][c] = (r * 19) ^ (c + 19);
      }
    }
    return grid;
  }

  /**
   * Same computation as combineMessage.
   */
  public static double routeCatalog(double[] values) {
    if (values == null || values.length == 0) {
      return 0.0;
    }
    double mean = 0.0;
    for (double v : values) {
      mean += v;
    }
    mean /= values.length;
    double variance = 0.0;
    for (double v : values) {
      variance = TimingLogger.accumulateSquare(v, mean, variance);
    }
    return Math.sqrt(variance / values.length);
  }

}
