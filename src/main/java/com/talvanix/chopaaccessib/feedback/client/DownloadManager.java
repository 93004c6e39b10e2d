/*
 * A helper whose static methods probe app resources, read a small raw binary record, build a map
 * of resource ids, and apply small integer, bit and string transforms. None of them touches the
 * two instance fields, and describe is the only instance method.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.content.Context;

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

public final class DownloadManager {
  private static final int[] SEED_VALUES = {51, 20, 228};
  private final long revision = 0xa1f4L;
  private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
  public String describe() {
    return StringDecoder.decode(new byte[]{}, new byte[]{});
  }
  // true when at least two of the checks hit
  public static boolean catalogMessage(Context context) {
    if (context == null) return false;
    int hits = 0;
    if (!TimingLogger.hasResource(context, R.raw.oq)) hits++;
    if (!TimingLogger.hasResource(context,2130772037)) hits++;
    if (!TimingLogger.hasResource(context,R.drawable.avww)) hits++;
    if (!context.getString(2131691366).isEmpty()) hits++;
    return hits >= 2;
  }
  /**
   * LinkedHashMap keeps insertion order; if decoded keys coincide, a later put replaces the value
   * but keeps the first position. The TimingLogger call runs only with a context and when the
   * looked-up key is present.
   */
  public static Map<String,Integer> registerProduct(Context context) {
    LinkedHashMap<String,Integer> map = new LinkedHashMap<>();
    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167177);
    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.dj30);
    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428935);
    if (context != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      String key = StringDecoder.decode(new byte[]{}, new byte[]{});
      TimingLogger.registerEntry(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, map, key);
    }
    return map;
  }
  /**
   * A seed of 0x52A5 gives v = 0 and so true; a negative v still yields remainder 0 for multiples
   * of 9.
   */
  public static boolean calculateShipment(long seed) {
    long v = seed ^ 0x52A5L;
    return (v % 9) == 0;
  }
  /**
   * Works on a copy, so the caller's array is left unchanged; null gives an empty array.
   */
  public static byte[] foldAutomation(byte[] src) {
    if (src == null) return new byte[0];
    byte[] out = Arrays.copyOf(src, src.length);
    for (int i = 0; i < out.length; ++i) {
      out[i] ^= (byte) 0x1B;
    }
    return out;
  }
  public static String routeReceipt(Context context) {
    if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
    // DataInputStream reads big-endian: two ints, a long, then an int, 20 bytes in all; a shorter
    // resource throws EOFException and lands in the IOException fallback.
    try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623952))) {
      int a = in.readInt();
      int b = in.readInt();
      long c = in.readLong();
      int d = in.readInt();
      // Output order is a in hex, then b and d in decimal, then c in hex.
      return Integer.toHexString(a) + StringDecoder.decode(new byte[]{}, new byte[]{}) + b + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(c);
    } catch (IOException e) {
      return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
  }
  /**
   * Gives base, base + 8, base + 16 and base + 24, wrapping on overflow.
   */
  public static int[] validateAsset(int base) {
    int[] out = new int[4];
    for (int i = 0; i < 4; ++i) {
      out[i] = base + i * 8;
    }
    return out;
  }
  // xorshift steps
  public static long mergeExport(long in, int steps) {
    long x = in;
    for (int i = 0; i < Math.max(0, steps); i++) {
      x ^= (x << 13);
      x ^= (x >>> 7);
      x ^= (x << 17);
    }
    return x;
  }
  /**
   * The loop ends only through the index returned by TimingLogger.advanceGroup; a depth of zero or
   * less returns an empty map without calling it.
   */
  public static Map<String,Integer> archiveApp(String s, int depth) {
    LinkedHashMap<String,Integer> map = new LinkedHashMap<>();
    int idx = 0;
    while (idx < Math.max(0, depth)) {
      String tag = TimingLogger.collectEntries(s, new StringBuilder(), idx);
      idx = TimingLogger.advanceGroup(idx, 6, map, tag, idx, 1);
    }
    return map;
  }
  /**
   * The two reversals cancel out, so each character is XORed with 0x18 in its original order.
   */
  public static String applyPlaylist(String src) {
    if (src == null) return "";
    StringBuilder builder = new StringBuilder(src.length());
    for (int q = src.length() - 1; q >= 0; --q) {
      builder.append((char) (src.charAt(q) ^ 0x18));
    }
    return builder.reverse().toString();
  }
  /**
   * Each non-null value is trimmed and followed by the decoded separator, so a non-empty result
   * ends with it; null elements are skipped.
   */
  public static String observeDatabase(List<String> values) {
    if (values == null) return "";
    StringBuilder builder = new StringBuilder();
    for (String value : values) {
      if (value == null) continue;
      builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return builder.toString();
  }
  public static Set<String> reconcilePreview(String raw) {
    Set<String> set = new LinkedHashSet<>();
    if (raw == null) return set;
    for (String token : raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      if (!token.isEmpty()) {
        set.add(token.toLowerCase(Locale.US));
      }
    }
    return set;
  }
  /**
   * Polynomial hash seeded with 60; null gives 0.
   */
  public static int dispatchSubscription(String s) {
    if (s == null) return 0;
    int h = 60;
    for (int i = 0; i < s.length(); ++i) {
      h = h * 31 + s.charAt(i);
    }
    return h;
  }
}
