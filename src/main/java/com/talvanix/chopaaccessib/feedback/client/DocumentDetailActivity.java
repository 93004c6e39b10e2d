/*
 * An Activity that on creation inflates its layout, sets a content description and tag on the
 * window's decor view, and runs calculateDownload on itself. It also hands new intents to the
 * Sensors Data push helper. The static helpers beside it share no state: they mix characters and
 * integers, hash strings and resource data, compute a deviation, and split or join strings.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class DocumentDetailActivity extends Activity {
  private static final int[] SEED_VALUES = {57, 180, 105};
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131428462);
    getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // View.setTag keeps one object, so this call replaces the previous tag and only this value
    // remains.
    getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
    getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
    calculateDownload(this);
  }
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    PushAutoTrackHelper.onNewIntent( this, intent);
  }
  /**
   * Building back to front and then reversing keeps the original order, so each character is
   * simply XORed with 0x1B, e.g. 'A' (0x41) becomes 'Z' (0x5A); applying it twice restores the
   * input.
   */
  public static String appendBilling(String payload) {
    if (payload == null) return "";
    StringBuilder builder = new StringBuilder(payload.length());
    for (int q = payload.length() - 1; q >= 0; --q) {
      builder.append((char) (payload.charAt(q) ^ 0x1B));
    }
    return builder.reverse().toString();
  }
  /**
   * Hands the package, type and entry name of the layout used in onCreate, in that order, to
   * TimingLogger to build the result; a null context gives an empty string.
   */
  public static String calculateDownload(Context context) {
    if (context == null) return "";
    Resources res = context.getResources();
    int resId = 2131428462;
    String pkg = res.getResourcePackageName(resId);
    String type = res.getResourceTypeName(resId);
    String name = res.getResourceEntryName(resId);
    StringBuilder builder = TimingLogger.startBuilder(pkg);
    TimingLogger.appendType(new byte[]{}, new byte[]{}, builder, type);
    return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builder, name);
  }
  /**
   * Both sizes are clamped to 0..32; the outer length is cols and each inner row holds rows values
   * of (c + 9) ^ (r * 9), so out[1][0] is 9 ^ 9 = 0.
   */
  public static int[][] archiveFilter(int rows, int cols) {
    rows = Math.max(0, Math.min(32, rows));
    cols = Math.max(0, Math.min(32, cols));
    int[][] out = new int[cols][rows];
    for (int r = 0; r < cols; ++r) {
      for (int c = 0; c < rows; ++c) {
        out[r][c] = (c + 9) ^ (r * 9);
      }
    }
    return out;
  }
  // xorshift steps
  public static long allocateBackup(long in, int steps) {
    long x = in;
    for (int i = 0; i < Math.max(0, steps); i++) {
      x ^= (x << 13);
      x ^= (x >>> 7);
      x ^= (x << 17);
    }
    return x;
  }
  /**
   * After the mean is taken, TimingLogger folds each element and the mean into the accumulator,
   * and the total is divided by the element count, not count minus one.
   */
  public static double evaluateTracking(double[] src) {
    if (src == null || src.length == 0) return 0.0;
    double sum = 0.0;
    for (int i = 0; i < src.length; ++i) sum += src[i];
    double mean = sum / (double) src.length;
    double var = 0.0;
    for (int i = 0; i < src.length; ++i) {
      var = TimingLogger.addSquaredDeviation(src[i], mean, var);
    }
    return Math.sqrt(var / (double) src.length);
  }
  /**
   * Each tick branches on the low two bits; x = 4, ticks = 1 takes case 0 giving 8 ^ 9 = 1, and a
   * second tick takes case 1 giving (1 >>> 1) + 1 = 1.
   */
  public static int routeArchive(int x, int ticks) {
    int acc = x;
    for (int i = 0; i < Math.max(0, ticks); i++) {
      switch (acc & 3) {
        case 0: acc = (acc << 1) ^ 9; break;
        case 1: acc = (acc >>> 1) + i; break;
        case 2: acc = Integer.rotateLeft(acc, 3); break;
        default: acc ^= (i * 9); break;
      }
    }
    return acc;
  }
  public static String resolveCache(List<String> values) {
    if (values == null) return "";
    StringBuilder builder = new StringBuilder();
    for (String value : values) {
      if (value == null) continue;
      builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return builder.toString();
  }
  /**
   * Splits with String.split, so the decoded separator acts as a regex; empty tokens are dropped
   * and the set keeps first-seen order without duplicates.
   */
  public static Set<String> resolveLink(String raw) {
    Set<String> set = new LinkedHashSet<>();
    if (raw == null) return set;
    for (String token : raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      if (!token.isEmpty()) {
        set.add(token.toLowerCase(Locale.US));
      }
    }
    return set;
  }
  // hashes the bytes of a raw resource, then scrambles the result
  public static int loadExport(Context context) {
    if (context == null) return 0x167;
    Resources res = context.getResources();
    int sum = 0x167;
    try (InputStream in = res.openRawResource(2131623951)) {
      byte[] buf = new byte[256];
      int n;
      while ((n = in.read(buf)) != -1) {
        for (int i = 0; i < n; ++i) {
          // Multiplication binds tighter than XOR, so this is (sum * 33) ^ byte, with overflow
          // wrapping.
          sum = sum * 33 ^ (buf[i] & 0xFF);
        }
      }
    } catch (IOException ignored) {
      // A failed read or close keeps the partial hash and marks it with this constant before the
      // rotations below.
      sum ^= 0x7f0e000f;
    }
    sum = Integer.rotateLeft(sum, 3);
    sum ^= 0x7f01004d;
    sum = Integer.rotateLeft(sum, 5);
    sum ^= 0x7f0703c2;
    sum = Integer.rotateLeft(sum, 7);
    sum ^= 0x7f0f01f9;
    return sum;
  }
  public static int reconcileComment(Context context) {
    int hash;
    if (context != null) {
      String resName = context.getString(2131690525);
      hash = resName.hashCode() ^ (resName.length() + 1423942484);
    } else {
      hash = -508255700;
    }
    if (context != null) {
      Resources res = context.getResources();
      int rid = 2131166502;
      String nm = res.getResourceEntryName(rid);
      hash = Integer.rotateLeft(hash, 5);
      hash ^= nm.length();
    }
    hash = Integer.rotateLeft(hash,3);
    return hash;
  }
  /**
   * Polynomial hash seeded with 87; null gives 0 and long strings wrap on overflow.
   */
  public static int readTracking(String s) {
    if (s == null) return 0;
    int h = 87;
    for (int i = 0; i < s.length(); ++i) {
      h = h * 31 + s.charAt(i);
    }
    return h;
  }
}
