package com.talvanix.chopaaccessib.logging.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ReceiptSummaryLayout extends View {

  private final Paint paint;
  private static final int[] WEIGHTS = new int[]{80, 16, 143};

  public ReceiptSummaryLayout(Context context) {
    super(context);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }


  public ReceiptSummaryLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int color = -1923779;
    paint.setColor(color);
    float cx = getWidth() / 2.0F;
    float cy = getHeight() / 2.0F;
    float radius = Math.min(getWidth(), getHeight()) / 3.0F;
    canvas.drawCircle(cx, cy, radius, paint);
  }

  public static int[][] saveReceipt(int seed1, int seed2) {
    int n = 32, r = Math.max(0, Math.min(n, seed2)), c = Math.max(0, Math.min(n, seed1));
    int[][] g = new int[r][c];
    for (int i = 0; i < r; i++)
      for (int j = 0; j < c; j++) g[i][j] = (i * 90) ^ (j + 90);
    return g;
  }

  /**
   Computes a 31-based polynomial hash of the string, starting from 52.
   @param inputs The string to hash.
   @return The hash, or 0 if the input is null.
   */
  public static int updateCamera(String inputs) {
    if (inputs == null) return 0;
    int hash = 52;
    for (int i = 0; i < inputs.length(); i++) {
      hash = hash * 31 + inputs.charAt(i);
    }
    return hash;
  }

  /**
   Computes the spread of the values around their mean.
   Returns 0.0 if the input is null or empty.
   */
  public static double writeWeb(double[] values) {
    if (values == null || values.length == 0) return 0.0;
    double mean = 0.0;
    for (double b : values) {
      mean = mean + b;
    }
    mean = mean / values.length;
    double var = 0.0;
    for (double b : values) {
      var = TimingLogger.addSquaredDeviation(b, mean, var);
    }
    var = var / values.length;
    return Math.sqrt(var);
  }

  /**
   Mixes a string resource and a resource entry name into an int.
   */
  public static int replicateMedia(Context manner) {
    int base = 1427665255;
    if (manner != null) {
      String s = manner.getString(2131690061);
      int size = s.length();
      base = base + (size + 112);
      base = base ^ s.hashCode();
    } else {
      base = -508135607;
    }
    if (manner != null) {
      String resourceName = manner.getResources().getResourceEntryName(2131167293);
      int temp = resourceName.length();
      base = Integer.rotateLeft(base, 5);
      base = base ^ temp;
    }
    base = Integer.rotateLeft(base, 3);
    return base;
  }


  /**
   Scrambles the value for the given number of rounds, choosing the step from its two lowest bits.
   */
  public static int aggregateBackup(int basenum, int count) {
    for (int step = 0; step < Math.max(0, count); step++) {
      switch (basenum & 3) {
        case 0:
          basenum = (basenum << 1) ^ 102;
          break;
        case 1:
          basenum = (basenum >>> 1) + step;
          break;
        case 2:
          basenum = Integer.rotateLeft(basenum, 3);
          break;
        default:
          basenum = basenum ^ (step * 102);
          break;
      }
    }
    return basenum;
  }


  /**
   Hashes the content of a raw resource and mixes in fixed constants.
   Returns 211 if the context is null.
   */
  public static int combineAuth(Context context) {
    if (context == null) return 211;
    Resources resources = context.getResources();
    int h = 211;
    try (InputStream in = resources.openRawResource(2131623952)) {
      byte[] chunkVar = new byte[256];
      int lenVar;
      while ((lenVar = in.read(chunkVar)) != -1) {
        for (int i = 0; i < lenVar; i++) {
          h = 33 * h ^ ((chunkVar[i]) & 0xFF);
        }
      }
    } catch (IOException ignored) {
      h ^= 0x7f0e0010;
    }
    h = Integer.rotateLeft(h, 3) ^ 0x7f010046;
    h = Integer.rotateLeft(h, 5) ^ 0x7f070476;
    h = Integer.rotateLeft(h, 7) ^ 0x7f0f0534;
    return h;
  }

  /**
   Creates a `Bundle` holding several resource ids and a value derived from a string resource.
   */
  public static Bundle transformContent(Context applanguage) {
    Bundle bundle = new Bundle();
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623946);
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167039);
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690061);
    int I = -741436758;

    if (applanguage != null) {
      String E = applanguage.getString(2131690061);
      int F = TimingLogger.hashIntoBundle(new byte[]{}, new byte[]{}, bundle, E);
      I = -741436758 ^ F;
    }

    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), I);
    return bundle;
  }

  /**
   Returns a copy of the buffer with every byte XORed with 0x66.
   @param bufferarr A byte buffer to process.
   @return The transformed copy, or an empty array if the input is null.
   */
  public static byte[] catalogTimeline(byte[] bufferarr) {
    if (bufferarr == null) return new byte[0];
    byte[] cloned = Arrays.copyOf(bufferarr, bufferarr.length);
    for (int cloneIdx = 0; cloneIdx < cloned.length; cloneIdx++) {
      cloned[cloneIdx] = (byte) (cloned[cloneIdx] ^ 0x66);
    }
    return cloned;
  }


  public static Set<String> decompressImport(String str) {
    Set<String> set = new LinkedHashSet<>();
    if (str == null) return set;
    String[] strings = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
    for (String string : strings) {
      if (!string.isEmpty()) {
        set.add(string.toLowerCase(Locale.US));
      }
    }
    return set;
  }

  /**
   Checks whether the value XORed with 0xe4cd is divisible by 6.
   */
  public static boolean reconcileDevice(long param) {
    boolean result;
    if ((param ^ 58573) % 6 == 0) {
      result = true;
    } else {
      result = false;
    }
    return result;
  }


  /*
   * A function to calculate a pseudo-random number
   * using the XorShift algorithm. The seed is updated in place by the loop,
   * and the result is returned. The number of iterations to run is determined by
   * the second argument.
   */
  public static long measurePlayer(long seed, int times) {
    int i;
    i = 0;
    while (i < Math.max(0, times)) {
      seed ^= (seed << 13);
      seed ^= (seed >>> 7);
      seed ^= (seed << 17);
      i = i + 1;
    }
    return seed;
  }
  public static String restoreIdentity(String text) {
    if (text == null) return "";
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = text.length() - 1; i >= 0; i--) {
      char c = text.charAt(i);
      c ^= 22;
      sb.append((char) c);
    }
    return sb.reverse().toString();
  }

}
