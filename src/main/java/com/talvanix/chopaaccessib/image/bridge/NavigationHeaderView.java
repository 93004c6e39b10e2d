/*
 * Draws a filled, anti-aliased circle centred in the view, with a radius of a third of the smaller
 * side. Alongside it sit static helpers that share no state with the view or with each other. They
 * cover XOR masking of bytes and characters, resource-name and Bundle assembly, a hash over a raw
 * resource stream, small integer grids and sequences, and seeded mixers.
 */
package com.talvanix.chopaaccessib.image.bridge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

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

public class NavigationHeaderView extends View {
  private static final int[] SEED_VALUES = {74, 15, 206};

  /**
   * Created once in each constructor and reused by onDraw, so drawing allocates no Paint per
   * frame.
   */
  private final Paint paint;

  public static byte[] loadBilling(final byte[] data) {
    if (data == null) return new byte[0];
    final byte mask = 0x58;
    byte[] copy = Arrays.copyOf(data, data.length);
    // XOR with 0x58 is self-inverse, so a second call restores the input; the caller's array is
    // not modified.
    for (int i = 0; i < copy.length; i++) copy[i] = (byte) (copy[i] ^ mask);
    return copy;
  }

  public static String allocateCoupon(Context context) {
    if (context == null) return "";
    Resources resources = context.getResources();
    StringBuilder builder = new StringBuilder();
    // Resources.NotFoundException propagates if the id is missing.
    builder.append(resources.getResourceTypeName(2131623954));
    TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, builder, resources, 2131623954);
    TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, builder, resources, 2131167345);
    return TimingLogger.finishResourceName(new byte[] {}, new byte[] {}, builder, context, 2131690913);
  }

  public static int[] parseGallery(int base) {
    int[] values = new int[4];
    // Yields base, base+10, base+20, base+30; for example base 5 gives {5, 15, 25, 35}. Values
    // near Integer.MAX_VALUE wrap around.
    for (int i = 0; i < 4; i++) values[i] = base + i * 10;
    return values;
  }

  public static int[][] decryptPayment(int columns, int rows) {
    // Both dimensions are clamped to 0..32, so negative input gives an empty grid and large input
    // at most 32x32.
    int width = Math.max(0, Math.min(32, columns));
    int height = Math.max(0, Math.min(32, rows));
    int[][] grid = new int[height][width];
    // Rows are indexed by i and columns by j; for example cell [0][0] is 0^4 = 4 and cell [1][0]
    // is 4^4 = 0.
    for (int i = 0; i < height; i++) for (int j = 0; j < width; j++) grid[i][j] = (i * 4) ^ (j + 4);
    return grid;
  }

  public static String decodeCatalog(List<String> items) {
    if (items == null) return "";
    StringBuilder builder = new StringBuilder();
    for (String item : items) if (item != null) {
      builder.append(item.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return builder.toString();
  }

  public static int assembleSubscription(Context context) {
    // A null context returns the raw seed 0x124, which skips the final rotate-and-XOR mix that
    // every other path applies.
    if (context == null) return 0x124;
    Resources resources = context.getResources();
    int hash = 0x124;
    try (InputStream stream = resources.openRawResource(2131623950)) {
      byte[] buffer = new byte[256];
      int read;
      while ((read = stream.read(buffer)) != -1) {
        for (int i = 0; i < read; i++) {
          // Masking with 0xFF makes bytes 0..255 rather than negative. For a single byte 0x01 the
          // loop gives 292*33 ^ 1 = 9637.
          int unsigned = (buffer[i] & 0xFF);
          hash = (hash * 33) ^ unsigned;
        }
      }
    } catch (IOException e) {
      // A read failure keeps the partial hash but marks it with this XOR. A missing resource
      // throws Resources.NotFoundException from openRawResource, which is not caught here.
      hash ^= 0x7F0E000E;
    }
    return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7F010045, 5) ^ 0x7F0706F8, 7)
        ^ 0x7F0F0623;
  }

  public static String downloadDatabase(final String text) {
    if (text == null) return "";
    StringBuilder builder = new StringBuilder(text.length());
    // The reversed walk is undone by reverse(), so each char is XORed with 9 in place and a second
    // call restores the text.
    for (int i = text.length() - 1; i >= 0; i--) builder.append((char) (text.charAt(i) ^ 9));
    return builder.reverse().toString();
  }

  public static Set<String> decryptFulfillment(String text) {
    Set<String> set = new LinkedHashSet<>();
    if (text == null) return set;
    // The decoded separator is a regular expression for String.split; empty parts are dropped,
    // then the parts are lowercased with Locale.US and deduplicated in first-seen order.
    String[] parts = text.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
    for (String part : parts) if (!part.isEmpty()) set.add(part.toLowerCase(Locale.US));
    return set;
  }

  public static long deduplicatePlayer(long seed, int rounds) {
    long state = seed;
    // Rounds below zero count as zero, and a zero seed never changes.
    for (int i = 0; i < Math.max(0, rounds); i++) {
      state ^= state << 13;
      state ^= state >>> 7;
      state ^= state << 17;
    }
    return state;
  }

  public static Map<String, Integer> normalizeQueue(String prefix, int count) {
    Map<String, Integer> map = new LinkedHashMap<>();
    // No TimingLogger call happens when count is zero or negative; the key passed in is built from
    // the current i.
    for (int i = 0; i < Math.max(0, count); i = TimingLogger.advanceIndex(i, 4, map, TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
      // all work happens in the update expression
    }
    return map;
  }

  public static int estimateDevice(int seed, int rounds) {
    int value = seed;
    for (int i = 0; i < Math.max(0, rounds); i++) {
      // The low two bits pick this round's operation. For example seed 0 with two rounds: 0 picks
      // case 0 and gives 0x55 = 85, then 85 & 3 = 1 gives (85 >>> 1) + 1 = 43.
      int selector = value & 3;
      switch (selector) {
        case 0: value = (value << 1) ^ 0x55; break;
        case 1: value = (value >>> 1) + i; break;
        case 2: value = Integer.rotateLeft(value, 3); break;
        default: value = value ^ (i * 0x55); break;
      }
    }
    return value;
  }

  public static boolean evaluateInventory(long value) {
    long mixed = value ^ 0x961bL;
    // With value 0x961b, mixed is 0 and the result is true.
    return (mixed % 3L) == 0L;
  }

  public static Bundle registerProfile(Context context) {
    Bundle bundle = new Bundle();
    bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), R.raw.oq);
    bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772037);
    bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167213);
    bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131689859);
    // This constant is stored as the checksum when context is null; otherwise the label's hash
    // from TimingLogger is XORed into it.
    int checksum = -738367150;
    if (context != null) {
      String label = context.getString(2131689859);
      checksum ^= TimingLogger.hashBundleKey(new byte[] {}, new byte[] {}, bundle, label);
    }
    bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), checksum);
    return bundle;
  }

  public NavigationHeaderView(Context context) {
    super(context);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }

  /**
   * This two-argument constructor is the one the framework uses when the view is inflated from
   * XML.
   */
  public NavigationHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The 0xFF alpha byte makes the colour fully opaque.
    paint.setColor(0xFF4C3FA0);
    // A zero width or height gives radius 0, so nothing visible is drawn before layout.
    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
        Math.min(getWidth(), getHeight()) / 3f, paint);
  }
}
