/*
 * Hosts a screen that, on creation, sets its layout, tags its root view and builds a
 * resource-derived string, alongside independent static helpers. The helpers share no state: each
 * takes its inputs, fills a new copy, builder, map or array, and returns it. Some assemble strings
 * from resource names through TimingLogger calls, while others compute hashes, XOR masks, integer
 * sequences and a root of summed deviations. Inside this class, onCreate is the only caller of
 * another member, routeLocation, and it ignores the returned string.
 */
package com.talvanix.chopaaccessib.internal.caption;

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

public class FulfillmentPreviewActivity extends Activity {
  private static final int[] SEED_VALUES = {78, 141, 150};
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131429047);
    getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
    getWindow().getDecorView().setTag(Integer.valueOf(2131623953));
    // This replaces the tag set on the line above, because a View keeps one untagged tag, so only
    // this value remains.
    getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
    // The result is discarded, so the call only runs the resource-name lookups, which throw if the
    // id is missing.
    routeLocation(this);
  }

  /**
   * Reads the package, type and entry names of one resource id and passes them in that order to
   * TimingLogger, whose last call returns the built string. A null context gives an empty string.
   */
  public static String routeLocation(Context context) {
    if (context == null) return "";
    Resources res = context.getResources();
    String packageName = res.getResourcePackageName(2131429047);
    String typeName = res.getResourceTypeName(2131429047);
    String entryName = res.getResourceEntryName(2131429047);
    StringBuilder sb = TimingLogger.startBuilder(packageName);
    TimingLogger.appendSegment(new byte[]{}, new byte[]{}, sb, typeName);
    return TimingLogger.appendLastSegment(new byte[]{}, new byte[]{}, sb, entryName);
  }

  @Override
  public void onNewIntent(Intent intent){
    super.onNewIntent(intent);
    // Each new intent reaches the push auto-track helper after the superclass has handled it.
    PushAutoTrackHelper.onNewIntent(this, intent);
  }

  /**
   * Returns a copy with every byte XORed with 0x0C, leaving the input untouched. Applying it twice
   * restores the bytes, e.g. 0x41 becomes 0x4D and back. Null gives an empty array.
   */
  public static byte[] partitionConsent(byte[] source) {
    if (source == null) return new byte[0];
    byte[] out = java.util.Arrays.copyOf(source, source.length);
    for (int i = 0; i < out.length; i++) {
        out[i] = (byte) (out[i] ^ 0x0C);
    }
    return out;
  }


  /**
   * Both sizes are clamped to 0..32, so negative input yields empty rows and large input stops at
   * 32x32. Note that cols comes first but the array is rows by cols. Each cell is (row*60) XOR
   * (col+60), e.g. row 1, col 2 gives 60 XOR 62 = 2.
   */
  public static int[][] mapCoupon(int cols, int rows) {
    rows = Math.max(0, Math.min(rows, 32));
    cols = Math.max(0, Math.min(cols, 32));
    int[][] values = new int[rows][cols];
    for (int row = 0; row < rows; ++row) {
        for (int col = 0; col < cols; ++col) {
            values[row][col] = (row * 60) ^ (col + 60);
        }
    }
    return values;
  }

  /**
   * Walks the text backwards XORing each char with 0x0F, then reverses the builder, so the output
   * keeps the input's order, e.g. 'A' (0x41) becomes 'N' (0x4E). Null gives "".
   */
  public static String partitionLocation(String value) {
    if (value == null) return "";
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = value.length() - 1; i >= 0; i--) {
        sb.append((char) (value.charAt(i) ^ 0x0F));
    }
    return sb.reverse().toString();
  }

  /**
   * Four values stepping by 4 from seed, e.g. seed 10 gives 10, 14, 18, 22, and int overflow
   * wraps.
   */
  public static int[] composeEditor(int seed) {
    int[] values = new int[4];
    for (int i = 0; i < values.length; i++) {
        values[i] = seed + i * 4;
    }
    return values;
  }

  /**
   * Trims each non-null element and appends the decoded string after every one, the last included.
   * Null elements are skipped and a null list gives "".
   */
  public static String decompressAddress(List<String> parts) {
    if (parts == null) return "";
    StringBuilder sb = new StringBuilder();
    for (String part : parts) {
        if (part != null) {
            sb.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    return sb.toString();
  }

  /**
   * First takes the plain mean, then folds each value and the mean into sum through
   * TimingLogger.addSquaredDeviation, and returns the square root of sum divided by the count.
   * Null or empty input gives 0.
   */
  public static double estimateOrder(double[] values) {
    if (values == null || values.length == 0) return 0;
    double mean = 0;
    for (double value : values) mean += value;
    mean /= values.length;
    double sum = 0;
    for (double value : values) {
        sum = TimingLogger.addSquaredDeviation(value, mean, sum);
    }
    return Math.sqrt(sum / values.length);
  }

  /**
   * String.split treats the decoded string as a regex. Empty tokens are dropped, and lowercasing
   * under Locale.US keeps results independent of the device locale. The LinkedHashSet drops
   * repeats and keeps first-seen order.
   */
  public static Set<String> archiveActivity(String text) {
    Set<String> words = new LinkedHashSet<>();
    if (text == null) return words;
    for (String token : text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        if (!token.isEmpty()) {
            words.add(token.toLowerCase(Locale.US));
        }
    }
    return words;
  }

  /**
   * A negative stride counts as 0. The loop advances by whatever accumulateStep returns, so the
   * entry count depends on that helper, and the LinkedHashMap keeps insertion order.
   */
  public static Map<String, Integer> processNavigation(String text, int stride) {
    LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
    // the step helper records the key in the map and returns the next index
    for (int i = 0; i < Math.max(0, stride); i = TimingLogger.accumulateStep(i, 13, out,
            TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
    }
    return out;
  }

  /**
   * Computes the same result as estimateOrder.
   */
  public static double scheduleAttachment(double[] values) {
    if (values == null || values.length == 0) return 0;
    double mean = 0;
    for (double value : values) mean += value;
    mean /= values.length;
    double sum = 0;
    for (double value : values) {
        sum = TimingLogger.addSquaredDeviation(value, mean, sum);
    }
    return Math.sqrt(sum / values.length);
  }

  /**
   * Java keeps the dividend's sign in %, but a zero remainder still means divisible by 4 for
   * negatives. For example, 0x70B2 gives 0 and so true, while 0x70B3 gives 1 and so false.
   */
  public static boolean createMembership(long value) {
    return (value ^ 0x70B2L) % 4L == 0;
  }

  /**
   * Four values stepping by 10 from seed, e.g. seed 5 gives 5, 15, 25, 35.
   */
  public static int[] weaveContact(int seed) {
    int[] values = new int[4];
    for (int i = 0; i < values.length; i++) {
        values[i] = seed + i * 10;
    }
    return values;
  }

  /**
   * Each step picks a branch from the low two bits of the current seed. For example, seed 4 with
   * one step has bits 0, so it gives (4<<1) XOR 0x87 = 143. Zero or negative steps return seed
   * unchanged.
   */
  public static int loadVideo(int seed, int steps) {
    for (int i = 0; i < Math.max(0, steps); ++i) {
        switch (seed & 3) {
        case 0: seed = (seed << 1) ^ 0x87; break;
        case 1: seed = (seed >>> 1) + i; break;
        case 2: seed = Integer.rotateLeft(seed, 3); break;
        default: seed ^= (i * 0x87);
        }
    }
    return seed;
  }

  /**
   * The builder starts with one resource's type name, and each TimingLogger call then appends to
   * it in turn, the last one returning the string. The order of the calls sets the order of the
   * parts, and a null context gives "".
   */
  public static String saveStorage(Context context) {
    if (context == null) return "";
    Resources res = context.getResources();
    StringBuilder sb = new StringBuilder();
    sb.append(res.getResourceTypeName(2131623951));
    TimingLogger.appendResourcePart(new byte[]{}, new byte[]{}, sb, res, 2131623951);
    TimingLogger.appendResourcePart(new byte[]{}, new byte[]{}, sb, res, 2131167579);
    return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690321);
  }

  public static int[] copySecurity(Context context) {
    int[] values = new int[] {};
    java.util.Arrays.sort(values, 0, 5);
    return java.util.Arrays.copyOf(values, 5);
  }

  public static String convertHistory(List<String> parts) {
    if (parts == null) return "";
    StringBuilder sb = new StringBuilder();
    for (String part : parts) {
        if (part != null) {
            sb.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    return sb.toString();
  }

  /**
   * With a context, a string resource's hash is XORed with its length plus a constant, then
   * rotated left by 5 and XORed with a resource entry name's length. Without one, only the fixed
   * constant gets the final left rotation by 3.
   */
  public static int observeUser(Context context) {
    int result;
    if (context != null) {
        String label = context.getString(2131690665);
        result = label.hashCode() ^ (label.length() + 1424303076);
    } else {
        result = -508244068;
    }
    if (context != null) {
        result = Integer.rotateLeft(result, 5) ^ context.getResources().getResourceEntryName(2131167806).length();
    }
    return Integer.rotateLeft(result, 3);
  }

  /**
   * Uses the String.hashCode recurrence but starts from 76 instead of 0, with overflow wrapping,
   * e.g. "a" gives 31*76+97 = 2453. Null gives 0.
   */
  public static int writeFile(String text) {
    if (text == null) return 0;
    int hash = 76;
    for (int i = 0; i < text.length(); ++i) {
        hash = 31 * hash + text.charAt(i);
    }
    return hash;
  }

  /**
   * Works like processNavigation but passes 6 where that passes 13.
   */
  public static Map<String, Integer> downloadOffline(String text, int stride) {
    LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
    // the step helper records the key in the map and returns the next index
    for (int i = 0; i < Math.max(0, stride); i = TimingLogger.accumulateStep(i, 6, out,
            TimingLogger.buildKey(text, new StringBuilder(), i), i, 1)) {
    }
    return out;
  }

  /**
   * Each round applies xorshift steps of 13, 7 and 17 bits to the 64-bit state. Zero stays zero,
   * and zero or negative rounds return the input.
   */
  public static long restoreMessage(long value, int rounds) {
    long state = value;
    for (int i = 0; i < Math.max(0, rounds); ++i) {
        state ^= (state << 13);
        state ^= (state >>> 7);
        state ^= (state << 17);
    }
    return state;
  }

  /**
   * Stores four resource ids under decoded keys, then a checksum. With a context, the checksum is
   * 0xd3dff80f XORed with what putLabelHash returns for the bundle and the string resource.
   * Otherwise it keeps the fixed default.
   */
  public static Bundle encodeLink(Context context) {
    Bundle args = new Bundle();
    args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623954);
    args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
    args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.drawable.xgo2ww);
    args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691468);
    int checksum = -740296689;
    if (context != null) {
        String label = context.getString(2131691468);
        checksum = 0xd3dff80f ^ TimingLogger.putLabelHash(new byte[]{}, new byte[]{}, args, label);
    }
    args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
    return args;
  }

  /**
   * Same recurrence as writeFile but seeded with 73.
   */
  public static int scanFile(String text) {
    if (text == null) return 0;
    int hash = 73;
    for (int i = 0; i < text.length(); ++i) {
        hash = 31 * hash + text.charAt(i);
    }
    return hash;
  }

  /**
   * Streams a raw resource in 256-byte chunks and hashes only the bytes actually read. Masking
   * with 0xFF stops negative bytes from sign-extending. An IOException XORs a constant into the
   * partial hash, while a missing resource is not an IOException and propagates. The stream closes
   * either way, then three rotate-and-XOR rounds mix the result. A null context returns 0xB0
   * unmixed.
   */
  public static int balanceMedia(Context context) {
    int hash = 0xB0;
    if (context == null) return hash;
    try (InputStream in = context.getResources().openRawResource(2131623949)) {
        byte[] buffer = new byte[256];
        int read;
        while ((read = in.read(buffer)) != -1) {
            for (int i = 0; i < read; i++) {
                hash = (hash * 33) ^ (buffer[i] & 0xFF);
            }
        }
    } catch (IOException ignored) {
        hash = hash ^ 0x7F0E000D;
    }
    hash = Integer.rotateLeft(hash, 3) ^ 0x7F010047;
    hash = Integer.rotateLeft(hash, 5) ^ 0x7F0706F8;
    hash = Integer.rotateLeft(hash, 7) ^ 0x7F0F0183;
    return hash;
  }

}
