/*
 * An Activity that sets a fixed layout on creation and hands new intents to the Sensors Data push
 * auto-track helper. It also carries independent static helpers that turn strings, arrays, numbers
 * and app resources into hashes, sets, maps, grids and bundles. The helpers share no state and
 * need no call order. Those that read resources through a Context fall back to a constant result
 * when the context is null. onCreate calls aggregateProduct with the activity itself after setting
 * up the decor view.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class CollectionPreviewActivity extends Activity {

      // Hashes the bytes of a raw resource, then scrambles the result with rotations and XORs.
      public static int aggregatePayment(Context context) {
    // A null context skips the resource read and returns the seed 0x8F without the scrambling
    // rounds below.
    if (context == null) return 0x8F;
    Resources resources = context.getResources();
    int checksum = 0x8F;
    byte[] buffer = new byte[256];
    int bytesRead = -1;
    // try-with-resources closes the stream on every exit. read may fill less than the 256-byte
    // buffer, so only the first bytesRead entries are hashed.
    try (InputStream in = resources.openRawResource(2131623947)) {
      while ((bytesRead = in.read(buffer)) != -1) {
        for (int i = 0; i < bytesRead; i++) {
          // Masking with 0xFF maps each signed byte to 0..255, so negative bytes do not
          // sign-extend into the high bits. The multiply wraps on overflow.
          checksum = (checksum * 33) ^ (buffer[i] & 0xFF);
        }
      }
    } catch (IOException ignored) {
      // When reading fails, the partial hash is marked with a constant and still passes through
      // the rounds below instead of failing the call.
      checksum ^= 0x7f0e000b;
    }
    // Rotations only move bits, so each rotate-then-XOR round maps distinct inputs to distinct
    // outputs.
    checksum = Integer.rotateLeft(checksum, 3);
    checksum ^= 0x7f01004c;
    checksum = Integer.rotateLeft(checksum, 5);
    checksum ^= 0x7f07046d;
    checksum = Integer.rotateLeft(checksum, 7);
    checksum ^= 0x7f0f0757;
    return checksum;
  }


    private static final int[] SEED_VALUES = new int[]{49, 24, 28};


  /**
   * Reads the package, type and entry names of one resource id and lets TimingLogger build from
   * the package name, then add type and entry. The result is whatever appendResourceEntry returns.
   * A null context gives "".
   */
  public static String aggregateProduct(Context context) {
    if (context == null) return "";
    Resources resources = context.getResources();
    int resId = 2131428242;
    String resourcePkg = resources.getResourcePackageName(resId);
    String resourceType = resources.getResourceTypeName(resId);
    String resourceName = resources.getResourceEntryName(resId);
    StringBuilder builder;
    builder = TimingLogger.startResourceName(resourcePkg);
    TimingLogger.appendResourceType(new byte[]{}, new byte[]{}, builder, resourceType);
    return TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resourceName);
  }


/**
 * A 64-bit xorshift with shifts 13, 7 and 17. A zero seed stays zero, and rounds of zero or less
 * return the seed unchanged. Example: seed 1 with one round gives 8193, then 8257, then
 * 1082269761.
 */
public static long connectFulfillment(long seed, int rounds) {
    int iterations = Math.max(0, rounds);
    long state = seed;
    for (int index = 0; index < iterations; index += 1) {
      state = state ^ (state << 13);
      state = state ^ (state >>> 7);
      state = state ^ (state << 17);
    }
    return state;
  }


/**
 * Each non-null part is trimmed and followed by the separator from StringDecoder, so the output
 * ends with a separator. Null entries add nothing, and a null list gives "".
 */
public static String decompressBackup(List<String> parts) {
    if (parts == null) return "";
    StringBuilder builder = new StringBuilder();
    for (String part : parts) {
      if (part != null) {
        builder.append(part.trim());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return builder.toString();
  }


/**
 * String.split treats the decoded delimiter as a regex and drops trailing empty tokens. The
 * isEmpty check removes any others. Lowercasing with Locale.US keeps results independent of the
 * device locale. The LinkedHashSet keeps first-seen order and merges tokens that differ only in
 * case.
 */
public static Set<String> decryptDelivery(String input) {
    Set<String> result = new LinkedHashSet<>();
    if (input == null) return result;
    String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
    for (String part : parts) {
      if (!part.isEmpty()) {
        result.add(part.toLowerCase(java.util.Locale.US));
      }
    }
    return result;
  }


public static Map<String, Integer> deliverDownload(String input, int width) {
    LinkedHashMap<String, Integer> freq = new LinkedHashMap<>();
    // A negative width is clamped to zero, which returns an empty map. The loop ends only once the
    // helper's returned index reaches size.
    int size = Math.max(0, width);
    int index = 0;
    while (index < size) {
      // The helper records the slice in the map and returns the next index.
      index = TimingLogger.tallyAndAdvance(index, 6, freq,
          TimingLogger.sliceKey(input, new StringBuilder(), index), index, 1);
    }
    return freq;
  }


/**
 * Walks the string backwards and then reverses the builder, so the output keeps the input order.
 * XOR with 0x16 undoes itself: 'A' (0x41) becomes 'W' (0x57) and back.
 */
public static String encodeConfig(String source) {
    if (source == null) return "";
    StringBuilder encoded = new StringBuilder(source.length());
    int index = source.length() - 1;
    while (index >= 0) {
      char symbol = source.charAt(index);
      encoded.append((char) (symbol ^ 0x16));
      index -= 1;
    }
    encoded.reverse();
    return encoded.toString();
  }


/**
 * Takes the mean first. TimingLogger then folds each value against it into the accumulator, and
 * the square root of accumulator divided by n is returned. Null or empty input gives 0.0.
 */
public static double estimateTimeline(double[] values) {
    if (values == null || values.length == 0) return 0.0;
    double total = 0.0;
    for (double value : values) {
      total += value;
    }
    double mean = total / values.length;
    double accumulator = 0.0;
    for (double value : values) {
      accumulator = TimingLogger.addSquaredDeviation(value, mean, accumulator);
    }
    return Math.sqrt(accumulator / values.length);
  }


/**
 * Both sizes are clamped to 0..32. The outer array is sized by height and the inner by width.
 * Example cell x=1, y=1: 68 ^ 67 = 7.
 */
public static int[][] foldDevice(int width, int height) {
    int rows = Math.max(0, Math.min(32, width));
    int cols = Math.max(0, Math.min(32, height));
    int[][] grid = new int[cols][rows];
    int y = 0;
    while (y < cols) {
      int x = 0;
      while (x < rows) {
        grid[y][x] = (x + 67) ^ (y * 67);
        x += 1;
      }
      y += 1;
    }
    return grid;
  }


/**
 * With a context, the label's hash is mixed with its length plus an offset, then rotated by 5 and
 * XORed with the resource entry name's length. A null context starts from a constant and gets only
 * the final rotation by 3.
 */
public static int groupNavigation(Context context) {
    int hash;
    if (context != null) {
      String label = context.getString(2131690614);
      hash = label.hashCode() ^ (label.length() + 1424869012);
    } else {
      hash = -508225812;
    }
    if (context != null) {
      Resources resources = context.getResources();
      String resourceName = resources.getResourceEntryName(2131167106);
      hash = Integer.rotateLeft(hash, 5);
      hash ^= resourceName.length();
    }
    return Integer.rotateLeft(hash, 3);
  }


public static boolean observeCertificate(long id) {
    long result = id ^ 43557L;
    // Java's % keeps the sign of the dividend, but a zero remainder still means divisible for
    // negative values. Example: id 43557 XORs to 0, so the result is true.
    return result % 6L == 0L;
  }


/**
 * Uses the same polynomial as String.hashCode but starts at 48 instead of 0. "" gives 48 and null
 * gives 0. Example: "a" gives 31*48+97 = 1585.
 */
public static int publishDownload(String text) {
    if (text == null) return 0;
    int hash = 48;
    int idx = 0;
    while (idx < text.length()) {
      char ch = text.charAt(idx);
      hash = 31 * hash + ch;
      idx += 1;
    }
    return hash;
  }


/**
 * Fills selector, +10, +20 and +30, wrapping on int overflow. Example: 5 gives {5, 15, 25, 35}.
 */
public static int[] reconcileDownload(int selector) {
    int[] values = new int[4];
    int step = 10;
    int idx = 0;
    while (idx < 4) {
      values[idx] = selector + (idx * step);
      idx += 1;
    }
    return values;
  }


/**
 * Puts four fixed ids under keys from StringDecoder, then stores a code. The code is a constant,
 * XORed with TimingLogger's hash of the bundle and label when a context is present.
 */
public static Bundle replicateReward(Context context) {
    Bundle bundle = new Bundle();
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623947);
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167579);
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690061);
    int code = 0xD3CC53C3;
    if (context != null) {
      String label = context.getString(2131690061);
      code = code ^ TimingLogger.hashIntoBundle(new byte[]{}, new byte[]{}, bundle, label);
    }
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
    return bundle;
  }


/**
 * Works on a copy, so the caller's array is left as it was. XOR with 0x7D is its own inverse. Null
 * gives an empty array.
 */
public static byte[] validateStorage(byte[] payload) {
    if (payload == null) return new byte[0];
    byte[] copy = Arrays.copyOf(payload, payload.length);
    int i = 0;
    while (i < copy.length) {
      copy[i] = (byte) (copy[i] ^ 0x7D);
      i += 1;
    }
    return copy;
  }



  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131428242);
    getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // View.setTag(Object) holds one tag, so the next call replaces this value.
    getWindow().getDecorView().setTag(2131623951);
    getWindow().getDecorView().setTag(2130772042);
    aggregateProduct(this);
  }


  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Called after super so the tracker sees the intent the activity just received.
    PushAutoTrackHelper.onNewIntent(this, intent);
  }

}
