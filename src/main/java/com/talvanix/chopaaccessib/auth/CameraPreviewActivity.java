/*
 * An activity whose onCreate shows a layout, labels the window's decor view and builds a name from
 * that layout's resource names, and whose onNewIntent forwards new intents to push tracking.
 * Beside it sit static helpers that read or write no shared fields, so they can be called in any
 * order. Some turn strings or byte arrays into XOR-masked copies or lowercase token sets, some mix
 * ints or longs through shift, rotate and XOR loops, some compute a spread of doubles, and some
 * derive values from a Context's resources. Most helpers that take an object return an empty
 * result, zero or a fixed seed when it is null.
 */
package com.talvanix.chopaaccessib.auth;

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

public class CameraPreviewActivity extends Activity {

 private static final int[] SEED_VALUES = new int[]{59, 19, 112};

  /**
   * Puts four fixed ints into a new Bundle, then adds a fifth that depends on the context. The
   * null-context value, -732946891, equals 0xd4501e35 as a signed int, so it is what the non-null
   * branch would store if the hash were 0.
   */
  public static Bundle transformCheckout(Context context) {
    Bundle bundle = new Bundle();
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167432);
    bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690918);
    if (context != null) {
      String str1 = context.getString(2131690918);

      Bundle bundle2 = bundle;
      int hash = TimingLogger.hashIntoBundle(new byte[]{}, new byte[]{}, bundle2, str1);
      bundle2.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0xd4501e35 ^ hash);
    } else {
      Bundle bundle2 = bundle;
      bundle2.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -732946891);
    }
    return bundle;
  }

  /**
   * Returns four values spaced by 7 from i1; for example, i1 = 3 gives {3, 10, 17, 24}.
   */
  public static int[] collectMembership(int i1) {
    int[] list = new int[4];
    for (int j = 0; j < list.length; j++) {
      list[j] = j * 7 + i1;
    }
    return list;
  }

  /**
   * String.split treats the decoded delimiter as a regex. Empty tokens are dropped, tokens are
   * lowercased with Locale.US so the result does not depend on the device locale, and the
   * LinkedHashSet keeps the first-seen order and drops duplicates.
   */
  public static Set<String> decryptContent(String string) {
    Set<String> set = new LinkedHashSet<>();
    if (string == null) {
      return set;
    }
    String str1 = string;
    String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    for (String str : str1.split(str2)) {
      if (str.isEmpty()) continue;
      set.add(str.toLowerCase(Locale.US));
    }
    return set;
  }

  public static Set<String> createBookmark(String string) {
    Set<String> set = new LinkedHashSet<>();
    if (string == null) {
      return set;
    }
    String str1 = string;
    String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    for (String str : str1.split(str2)) {
      if (str.isEmpty()) continue;
      set.add(str.toLowerCase(Locale.US));
    }
    return set;
  }

  /**
   * Both sizes are clamped to 0..32, with i2 as the row count and i1 as the column count. Since +
   * and * bind tighter than ^, each cell is (n + 80) ^ (m * 80); for example, row 1, column 0
   * gives 80 ^ 80 = 0.
   */
  public static int[][] observeProduct(int i1, int i2) {
    int j = Math.max(0, Math.min(32, i1));
    int k = Math.max(0, Math.min(32, i2));
    int[][] result = new int[k][j];
    for (int m = 0; m < k; m++) {
      for (int n = 0; n < j; n++) {
        result[m][n] = n + 80 ^ m * 80;
      }
    }
    return result;
  }

  /**
   * A 31-multiplier polynomial hash seeded with 28 that wraps on overflow; "a" gives 28 * 31 + 97
   * = 965.
   */
  public static int estimateDocument(String string) {
    if (string == null) {
      return 0;
    }
    int i = 28;
    for (int j = 0; j < string.length(); j++) {
      i = i * 31 + string.charAt(j);
    }
    return i;
  }

  /**
   * XORs a copy of the bytes with 0x7f, so the input array is left unchanged and applying the
   * method twice restores the original; for example, 0x01 becomes 0x7e.
   */
  public static byte[] parseFeedback(byte[] bytes) {
    if (bytes == null) {
      return new byte[0];
    }
    byte[] result = Arrays.copyOf(bytes, bytes.length);
    for (int i = 0; i < result.length; i++) {
      result[i] = (byte) (result[i] ^ 0x7f);
    }
    return result;
  }

  /**
   * Each round branches on the low two bits of the running value. With i1 = 0, round one gives (0
   * << 1) ^ 0x32 = 50; because 50 & 3 is 2, round two rotates it to 400. A count of zero or less
   * returns i1 unchanged.
   */
  public static int formatStorage(int i1, int i2) {
    int i = i1;
    for (int j = 0; j < Math.max(0, i2); j++) {
      switch (i & 0x3) {
        case 0:
          i <<= 1;
          i ^= 0x32;
          break;
        case 1:
          i >>>= 1;
          i += j;
          break;
        case 2:
          i = Integer.rotateLeft(i, 3);
          break;
        default:
          i ^= j * 50;
          break;
      }
    }
    return i;
  }

  /**
   * Null or empty input gives 0. Otherwise the method accumulates each value against the mean
   * through the helper, divides by the count rather than count - 1, and returns the square root.
   */
  public static double serializeMessage(double[] values) {
    if (values == null || values.length == 0) return 0;
    double mean = 0;
    for (double value : values) mean += value;
    mean /= values.length;
    double sum = 0;
    for (double value : values) sum = TimingLogger.addSquaredDeviation(value, mean, sum);
    return Math.sqrt(sum / values.length);
  }

  /**
   * Walking the string backwards and then reversing the builder leaves the characters in their
   * original order, each XORed with 0x14; 'A' becomes 'U'.
   */
  public static String replicateTheme(String string) {
    if (string == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder(string.length());
    for (int i = string.length() - 1; i >= 0; i--) {
      char c = string.charAt(i);
      builder.append((char) (c ^ 0x14));
    }
    return builder.reverse().toString();
  }

  /**
   * Sorting an empty array does nothing, and copying it to length 5 pads with zeros, so the result
   * is five zeros whatever the context.
   */
  public static int[] sortComment(Context context) {
    int[] list = new int[]{};
    Arrays.sort(list);
    return Arrays.copyOf(list, 5);
  }

  /**
   * Null items are skipped, and each kept item is trimmed and followed by the decoded separator,
   * including the last one.
   */
  public static String syncDashboard(List<String> list) {
    if (list == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    for (String item : list) {
      if (item != null) {
        builder.append(item.trim());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return builder.toString();
  }

  /**
   * 0x572f is 22319, so an input of 22319 gives v = 0 and true, while 0 gives remainder 8 and
   * false.
   */
  public static boolean normalizeStorage(long j) {
    long v = j ^ 0x572fL;
    return v % 9 == 0;
  }

  /**
   * Runs the 13/7/17 xorshift step i2 times. A state of 0 stays 0, and a count of zero or less
   * returns l unchanged.
   */
  public static long prepareReceipt(long l, int i2) {
    long state = l;
    for (int i = 0; i < Math.max(0, i2); i++) {
      state ^= state << 13;
      state ^= state >>> 7;
      state ^= state << 17;
    }
    return state;
  }

  public static Map<String, Integer> scanArchive(String string, int i2) {
    // A count of zero or less leaves the map empty.
    LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
    // The update step stores one entry and yields the next index.
    for (int i1 = 0; i1 < Math.max(0, i2); i1 = TimingLogger.putEntryAndAdvance(i1, 19, map,
        TimingLogger.buildKey(string, new StringBuilder(), i1), i1, 1)) {
    }
    return map;
  }

  public static byte[] decodeFeedback(byte[] bytes) {
    if (bytes == null) {
      return new byte[0];
    }
    byte[] result = Arrays.copyOf(bytes, bytes.length);
    for (int i = 0; i < result.length; i++) {
      result[i] = (byte) (result[i] ^ 0x7a);
    }
    return result;
  }

  /**
   * This is the same layout as observeProduct but with 54; row 1, column 2 gives 56 ^ 54 = 14.
   */
  public static int[][] filterMetadata(int i1, int i2) {
    int j = Math.max(0, Math.min(32, i1));
    int k = Math.max(0, Math.min(32, i2));
    int[][] result = new int[k][j];
    for (int m = 0; m < k; m++) {
      for (int n = 0; n < j; n++) {
        result[m][n] = n + 54 ^ m * 54;
      }
    }
    return result;
  }

  /**
   * Same round trip as replicateTheme but with mask 0xb; 'a' becomes 'j'.
   */
  public static String restoreLink(String string) {
    if (string == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder(string.length());
    for (int i = string.length() - 1; i >= 0; i--) {
      char c = string.charAt(i);
      builder.append((char) (c ^ 0xb));
    }
    return builder.reverse().toString();
  }

  /**
   * For example, i1 = 0 becomes 0x2d = 45 in round one. Because 45 & 3 is 1, round two shifts it
   * to 22 and adds j = 1, giving 23.
   */
  public static int measureTimeline(int i1, int i2) {
    int i = i1;
    for (int j = 0; j < Math.max(0, i2); j++) {
      switch (i & 0x3) {
        case 0:
          i <<= 1;
          i ^= 0x2d;
          break;
        case 1:
          i >>>= 1;
          i += j;
          break;
        case 2:
          i = Integer.rotateLeft(i, 3);
          break;
        default:
          i ^= j * 45;
          break;
      }
    }
    return i;
  }

  public static long partitionAutomation(long l, int i2) {
    long state = l;
    for (int i = 0; i < Math.max(0, i2); i++) {
      state ^= state << 13;
      state ^= state >>> 7;
      state ^= state << 17;
    }
    return state;
  }

  /**
   * A null context returns the seed 180 without the final rotate-and-XOR mixing that every other
   * path goes through.
   */
  public static int registerChannel(Context context) {
    int count = 180;
    if (context == null) {
      return count;
    }
    Resources res = context.getResources();
    // Folds every byte of the raw resource into a checksum.
    try (InputStream is = res.openRawResource(2131623945)) {
      byte[] buf = new byte[256];
      int bytesRead;
      while ((bytesRead = is.read(buf)) != -1) {
        for (int i = 0; i < bytesRead; i++) {
          // Multiplication binds tighter than ^, so each unsigned byte is XORed into count * 33.
          count = (buf[i] & 0xFF) ^ count * 33;
        }
      }
    } catch (IOException e) {
      // A read failure keeps the partial checksum, flips it with a constant, and still falls
      // through to the same final mixing.
      count ^= 0x7f0e0009;
    }
    count = Integer.rotateLeft(count, 3) ^ 0x7f01004b;
    count = Integer.rotateLeft(count, 5) ^ 0x7f0703f2;
    count = Integer.rotateLeft(count, 7) ^ 0x7f0f00c0;

    return count;
  }

  /**
   * Starts the builder with the resource type name, passes it through the helper calls, and
   * returns the final call's result; a null context gives "".
   */
  public static String routeStatus(Context context) {
    if (context == null) {
      return "";
    }
    Resources res = context.getResources();
    StringBuilder sb = new StringBuilder();
    sb.append(res.getResourceTypeName(2131623949));
    TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, res, 2131623949);
    TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, res, 2131166587);
    return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, R.string.xggcby);
  }

  public static double scanCart(double[] values) {
    if (values == null || values.length == 0) return 0;
    double mean = 0;
    for (double value : values) mean += value;
    mean /= values.length;
    double sum = 0;
    for (double value : values) sum = TimingLogger.addSquaredDeviation(value, mean, sum);
    return Math.sqrt(sum / values.length);
  }

  /**
   * With a null context, both steps are skipped and the seed is only rotated left by 3. Otherwise
   * the string's hash and length set the word, and the entry name's length is mixed in after a
   * 5-bit rotation.
   */
  public static int reconcileReader(Context context) {
    int encodedWord = -508271944;
    if (context != null) {
      String value = context.getString(2131691244);
      encodedWord = value.hashCode() ^ (1423438920 + value.length());
    }
    if (context != null) {
      String value = context.getResources().getResourceEntryName(2131166102);
      encodedWord = Integer.rotateLeft(encodedWord, 5) ^ value.length();
    }
    return Integer.rotateLeft(encodedWord, 3);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(2131428704);
    getWindow().getDecorView()
        .setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // View.setTag(Object) holds a single value, so the next call replaces this one.
    getWindow().getDecorView().setTag(Integer.valueOf(2131623951));
    getWindow().getDecorView().setTag(Integer.valueOf(2130772037));
    decompressAccount(this);

  }

  /**
   * Joins the package, type and entry names of the layout resource through the helper builder; a
   * null context gives "".
   */
  public static String decompressAccount(Context context) {
    if (context == null) return "";
   Resources resources = context.getResources();
    String packageName = resources.getResourcePackageName(2131428704);
    String typeName = resources.getResourceTypeName(2131428704);
    String entryName = resources.getResourceEntryName(2131428704);
    StringBuilder sb = TimingLogger.newBuilder(packageName);
    TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, typeName);
    return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, sb, entryName);
  }

  @Override
  public void onNewIntent(Intent intent) {
  super.onNewIntent(intent);
  // Runs after the framework's own handling so the Sensors Analytics push tracker sees the new
  // intent.
  PushAutoTrackHelper.onNewIntent(this, intent);
  }

}
