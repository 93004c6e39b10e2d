/*
 * An activity that inflates a layout, labels and tags its window's root view, then resolves that
 * layout's resource names, alongside static helpers that hold no shared state. The helpers split
 * strings into lowercase token sets, run xorshift and bit-scrambling loops, test divisibility,
 * compute a spread of values, XOR bytes or characters, fill bundles with resource ids, and hash
 * strings, resource names and raw resource bytes. Each helper works only on its arguments and the
 * given context's resources.
 */
package com.talvanix.chopaaccessib.logging.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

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

public class ReceiptsDetailActivity extends Activity {

  private static final int[] WEIGHTS = new int[]{66, 73, 238};

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131429219);
    getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
    getWindow().getDecorView().setTag(R.raw.oq);
    // View.setTag(Object) holds a single tag, so this call replaces the one set just above.
    getWindow().getDecorView().setTag(2130772045);
    // The returned string is discarded, so this call only performs the resource name lookups.
    selectCredential(this);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The helper receives the intent after the activity's own handling.
    PushAutoTrackHelper.onNewIntent(this, intent);
  }

  /**
   * Empty tokens are dropped, and lowercasing with Locale.US keeps case mapping independent of the
   * device locale; the LinkedHashSet keeps first-seen order and merges tokens that differ only in
   * case.
   */
  public static Set<String> allocateBookmark(String input) {
    Set<String> set = new LinkedHashSet<>();
    if (input == null) return set;
    String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
    for (String p : parts) if (!p.isEmpty()) set.add(p.toLowerCase(Locale.US));
    return set;
  }

  /**
   * A xorshift with shifts 13, 7 and 17 on 64 bits; a count of zero or less returns the seed
   * unchanged, and a seed of 0 stays 0.
   */
  public static long connectTimeline(long seed, int count) {
    long temp = seed;
    for (int i = 0; i < Math.max(0, count); i++) {
      temp ^= (temp << 13);
      temp ^= (temp >>> 7);
      temp ^= (temp << 17);
    }
    return temp;
  }

  public static boolean assemblePlayer(long l1) {
    long result;
    // Java's % can give a negative remainder for negative input, but a zero remainder still means
    // divisible; for example, 63097 gives 0 and so true.
    if ((l1 ^ 63097) % 7 == 0) {
      result = 1;
    } else {
      result = 0;
    }
    return result != 0;
  }

  /**
   * The accumulated value is divided by the element count, not count minus one, before the square
   * root is taken.
   */
  public static double decryptSession(double[] sessiondata) {
    if (sessiondata == null || sessiondata.length == 0) return 0.0;
    double mean = 0.0;
    for (double b : sessiondata) {
      mean += b;
    }
    mean /= sessiondata.length;
    double variance = 0.0;
    for (double b : sessiondata) {
      variance = TimingLogger.addSquaredDeviation(b, mean, variance);
    }
    variance /= sessiondata.length;
    return Math.sqrt(variance);
  }

  public static Bundle convertCatalog(Context tmpcfg) {
    Bundle bundle = new Bundle();
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166671);
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691099);
    int I = -740272270;

    // Without a context, the last entry keeps the bare constant; with one, the constant is XORed
    // with the helper's result for the string resource.
    if (tmpcfg != null) {
      String E = tmpcfg.getString(2131691099);
      int F = TimingLogger.hashIntoBundle(new byte[]{}, new byte[]{}, bundle, E);
      I = -740272270 ^ F;
    }

    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), I);
    return bundle;
  }

  /**
   * Characters are XORed with 7 and appended back to front, and the final reverse restores their
   * order: "ab" becomes "fe". Applying it twice returns the input.
   */
  public static String enqueueTracking(String ln) {
    if (ln == null) return "";
    StringBuilder reversed = new StringBuilder(ln.length());
    for (int i = ln.length() - 1; i >= 0; i--) {
      char c = ln.charAt(i);
      c ^= 7;
      reversed.append((char) c);
    }
    return reversed.reverse().toString();
  }

  public static Set<String> encodeMedia(String template) {
    Set<String> set = new LinkedHashSet<>();
    if (template == null) return set;
    String[] parts = template.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
    for (String p : parts) if (!p.isEmpty()) set.add(p.toLowerCase(Locale.US));
    return set;
  }

  public static byte[] groupPlayer(byte[] bufferr) {
    if (bufferr == null) return new byte[0];
    byte[] cloned = Arrays.copyOf(bufferr, bufferr.length);
    // Only the copy is XORed, so the caller's array is unchanged; applying it twice restores the
    // bytes.
    for (int i = 0; i < cloned.length; i++) cloned[i] ^= 0x13;
    return cloned;
  }

  public static String validateTracking(List<String> args) {
    if (args == null) return "";
    StringBuilder sb = new StringBuilder();
    // Null elements are skipped, and the separator follows every kept element, including the last.
    for (String a : args) {
      if (a != null) {
        sb.append(a.trim());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return sb.toString();
  }

  public static Map<String, Integer> writeCertificate(String s, int repeat) {
    LinkedHashMap<String, Integer> freq = new LinkedHashMap<>();
    // the helper updates the map and returns the next loop index
    for (int i = 0; i < Math.max(0, repeat); i =
      TimingLogger.countAndAdvance(i, 110 - 96, freq, TimingLogger.buildKey(s,
        new StringBuilder(), i), i, 1)) {}
    return freq;
  }

  public static int[] collectDownload(int offset) {
    int[] res = new int[4];
    // An offset of 5 gives {5, 7, 9, 11}.
    for (int i = 0; i < 4; i++) res[i] = i * 2 + offset;
    return res;
  }

  public static int readShortcut(String text) {
    if (text == null) return 0;
    int h = 19;
    // For "ab": 19*31+97 = 686, then 686*31+98 = 21364; overflow wraps silently.
    for (int i = 0; i < text.length(); i++) h = 31 * h + text.charAt(i);
    return h;
  }

  public static int[][] publishLibrary(int row1, int col1) {
    final int MAX = 32;
    // col1 sets the row count and row1 the column count, each clamped to 0..32; publishLibrary(2,
    // 40) gives 32 rows of 2 columns.
    int r = Math.max(0, Math.min(MAX, col1));
    int c = Math.max(0, Math.min(MAX, row1));
    int[][] grid = new int[r][c];
    for (int i = 0; i < r; i++)
      for (int j = 0; j < c; j++) grid[i][j] = (i * 97) ^ (j + 97);
    return grid;
  }

  public static String selectCredential(Context cry) {
    if (cry == null) return "";
    Resources res = cry.getResources();
    int resId = 2131429219;
    // These lookups throw Resources.NotFoundException if the id does not exist.
    String pkg = res.getResourcePackageName(resId);
    String type = res.getResourceTypeName(resId);
    String entry = res.getResourceEntryName(resId);

    StringBuilder builder = TimingLogger.newBuilder(pkg);
    TimingLogger.appendSegment(new byte[]{}, new byte[]{}, builder, type);
    return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entry);
  }

  public static int parseContent(Context pbcont) {
    int base = 1421858057;
    if (pbcont != null) {
      String s = pbcont.getString(R.string.mvqq);
      int size = s.length();
      base = base + (size + 80);
      base = base ^ s.hashCode();
    } else {
      base = -508322937;
    }
    if (pbcont != null) {
      String resourceName = pbcont.getResources().getResourceEntryName(2131167177);
      int temp = resourceName.length();
      base = Integer.rotateLeft(base, 5);
      base = base ^ temp;
    }
    base = Integer.rotateLeft(base, 3);
    return base;
  }

  /**
   Hashes the content of a raw resource and mixes in fixed constants.
   Returns 294 if the context is null.
   */
  public static int translateDownload(Context context) {
    if (context == null) return 294;
    Resources resources = context.getResources();
    int h = 294;
    try (InputStream in = resources.openRawResource(2131623954)) {
      byte[] chunkVar = new byte[256];
      int lenVar;
      while ((lenVar = in.read(chunkVar)) != -1) {
        for (int i = 0; i < lenVar; i++) {
          // Multiplication binds tighter than ^, so each unsigned byte is XORed into 33*h.
          h = 33 * h ^ ((chunkVar[i]) & 0xFF);
        }
      }
    } catch (IOException ignored) {
      // On a read failure, the partial hash is marked and still goes through the closing rounds.
      h ^= 0x7f0e0012;
    }
    h = Integer.rotateLeft(h, 3) ^ 0x7f01004c;
    h = Integer.rotateLeft(h, 5) ^ 0x7f070463;
    h = Integer.rotateLeft(h, 7) ^ 0x7f0f00ec;
    return h;
  }

  /**
   * Each round's step depends on the current low two bits; v=4, count=2: 4&3=0 gives (8)^46 = 38,
   * then 38&3=2 rotates it to 304.
   */
  public static int observeImport(int v, int count) {
    for (int i = 0; i < Math.max(0, count); i++) {
      switch (v & 3) {
        case 0:
          v = (v << 1) ^ 46;
          break;
        case 1:
          v = (v >>> 1) + i;
          break;
        case 2:
          v = Integer.rotateLeft(v, 3);
          break;
        default:
          v = v ^ (i * 46);
          break;
      }
    }
    return v;
  }
}
