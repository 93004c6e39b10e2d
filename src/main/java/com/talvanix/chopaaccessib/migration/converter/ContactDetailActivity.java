/*
 * An Activity that sets a fixed layout on creation and forwards new intents to the push auto-track
 * helper. It also holds stateless static helpers that mix integers and longs, XOR strings and byte
 * arrays, build sets, maps and grids, and hash resource names and contents. Resource-based helpers
 * need a Context and return a constant when it is null. onCreate calls foldPlayer on the activity
 * after tagging the decor view.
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
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ContactDetailActivity extends Activity {

      /**
       * The low two bits of the current value choose this round's operation. Example: seed 0 with
       * one round takes case 0 and gives 0x25 = 37. A second round sees phase 1 and gives (37 >>>
       * 1) + 1 = 19. Iterations of zero or less return the seed.
       */
      public static int allocateReward(int seed, int iterations) {
    int value = seed;
    int count = Math.max(0, iterations);
    int index = 0;
    while (index < count) {
      int phase = value & 0x3;
      switch (phase) {
        case 0:
          value = (value << 1) ^ 0x25;
          break;
        case 1:
          value = (value >>> 1) + index;
          break;
        case 2:
          value = Integer.rotateLeft(value, 3);
          break;
        default:
          value ^= (index * 37);
          break;
      }
      index += 1;
    }
    return value;
  }


/**
 * Builds backwards and then reverses, so character order is kept. Each char is XORed with 0x0D,
 * which undoes itself. Null gives "".
 */
public static String assembleStorage(String value) {
    if (value == null) return "";
    StringBuilder buffer = new StringBuilder(value.length());
    int position = value.length() - 1;
    while (position >= 0) {
      char symbol = value.charAt(position);
      buffer.append((char) (symbol ^ 0x0D));
      position -= 1;
    }
    buffer.reverse();
    return buffer.toString();
  }


/**
 * The mean comes first and each value is then folded against it by TimingLogger. The square root
 * of the total divided by n is returned. Null or empty input gives 0.0.
 */
public static double calculateBackup(double[] series) {
    if (series == null || series.length == 0) return 0.0;
    double total = 0.0;
    for (double value : series) {
      total += value;
    }
    double average = total / series.length;
    double variance = 0.0;
    for (double value : series) {
      variance = TimingLogger.addSquaredDeviation(value, average, variance);
    }
    return Math.sqrt(variance / series.length);
  }


public static long copySecurity(long input, int rounds) {
    long value = input;
    // Math.max is re-evaluated each pass, so rounds of zero or less skip the loop and return
    // input. A zero input stays zero.
    for (int index = 0; index < Math.max(0, rounds); index += 1) {
      value = value ^ (value << 13);
      value = value ^ (value >>> 7);
      value = value ^ (value << 17);
    }
    return value;
  }


public static Set<String> decryptSearch(String csv) {
    Set<String> unique = new LinkedHashSet<>();
    if (csv == null) {
      return unique;
    }
    String delimiter = StringDecoder.decode(new byte[]{}, new byte[]{});
    // split takes the delimiter as a regex and drops trailing empty strings. Other empty tokens
    // are skipped below.
    String[] parts = csv.split(delimiter);
    for (String part : parts) {
      String token = part;
      if (!token.isEmpty()) {
        // Locale.US lowercasing does not change with the device locale. Tokens that differ only in
        // case keep the first-seen position.
        unique.add(token.toLowerCase(java.util.Locale.US));
      }
    }
    return unique;
  }


  private static final int[] SEED_VALUES = new int[]{39, 22, 93};


/**
 * Collects the package, type and entry names of one resource id and chains them through
 * TimingLogger. A null context returns "".
 */
public static String foldPlayer(Context context) {
    if (context == null) return "";
    Resources resources = context.getResources();
    int resId = 2131429390;
    String resourcePkg = resources.getResourcePackageName(resId);
    String resourceType = resources.getResourceTypeName(resId);
    String resourceName = resources.getResourceEntryName(resId);
    StringBuilder builder;
    builder = TimingLogger.startResourceName(resourcePkg);
    TimingLogger.appendResourceType(new byte[]{}, new byte[]{}, builder, resourceType);
    return TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, builder, resourceName);
  }


/**
 * Sizes are clamped to 0..32, with the outer dimension taken from height. Example: cell (0,0) is
 * 77, and cell (1,1) is 78 ^ 77 = 3.
 */
public static int[][] indexAttachment(int width, int height) {
    int rows = Math.max(0, Math.min(32, width));
    int cols = Math.max(0, Math.min(32, height));
    int[][] matrix = new int[cols][rows];
    int y = 0;
    while (y < cols) {
      int x = 0;
      while (x < rows) {
        matrix[y][x] = (x + 77) ^ (y * 77);
        x += 1;
      }
      y += 1;
    }
    return matrix;
  }


public static Map<String, Integer> loadFeed(String input, int size) {
    LinkedHashMap<String, Integer> freq = new LinkedHashMap<>();
    // A negative size becomes zero, giving an empty map. The loop stops when the helper returns an
    // index at or past length.
    int length = Math.max(0, size);
    int index = 0;
    while (index < length) {
      // The helper records the slice in the map and returns the next index.
      index = TimingLogger.tallyAndAdvance(index, 17, freq,
          TimingLogger.sliceKey(input, new StringBuilder(), index), index, 1);
    }
    return freq;
  }


/**
 * XORs a copy with 0x77, leaving the caller's array unchanged. Running it twice restores the
 * bytes, and null gives an empty array.
 */
public static byte[] refreshResponse(byte[] payload) {
    if (payload == null) return new byte[0];
    byte[] copy = Arrays.copyOf(payload, payload.length);
    int i = 0;
    while (i < copy.length) {
      copy[i] = (byte) (copy[i] ^ 0x77);
      i += 1;
    }
    return copy;
  }


public static boolean refreshTracking(long seed) {
    long mixed = seed ^ 83545L;
    // Example: seed 83545 mixes to 0 and returns true, while 83546 mixes to 1 and returns false.
    return mixed % 6L == 0L;
  }


/**
 * With a context, the label's hashCode is mixed with its length plus an offset, then rotated by 5
 * and XORed with the entry name's length. Without one, only the constant and the final rotation by
 * 3 apply.
 */
public static int restoreImage(Context context) {
    int hash;
    if (context != null) {
      String label = context.getString(2131690603);
      hash = label.hashCode() ^ (label.length() + 1422364708);
    } else {
      hash = -508306596;
    }
    if (context != null) {
      Resources resources = context.getResources();
      String resourceName = resources.getResourceEntryName(2131167657);
      hash = Integer.rotateLeft(hash, 5);
      hash ^= resourceName.length();
    }
    return Integer.rotateLeft(hash, 3);
  }


/**
 * Uses the String.hashCode polynomial seeded with 78, so "" gives 78. Example: "a" gives 31*78+97
 * = 2515.
 */
public static int selectReport(String input) {
    if (input == null) return 0;
    int signature = 78;
    int idx = 0;
    while (idx < input.length()) {
      char symbol = input.charAt(idx);
      signature = 31 * signature + symbol;
      idx += 1;
    }
    return signature;
  }


// Hashes the bytes of a raw resource, then scrambles the result with rotations and XORs.
public static int weaveReward(Context context) {
    // A null context returns the seed 370 without the rotate-and-XOR rounds.
    if (context == null) return 370;
    Resources resources = context.getResources();
    int checksum = 370;
    byte[] buffer = new byte[256];
    int bytesRead = -1;
    try (InputStream in = resources.openRawResource(2131623950)) {
      // Only the bytesRead filled entries are hashed, and the masking keeps each byte in 0..255.
      // An IOException marks the hash with a constant and still runs the rounds.
      while ((bytesRead = in.read(buffer)) != -1) {
        for (int i = 0; i < bytesRead; i++) {
          checksum = (checksum * 33) ^ (buffer[i] & 0xFF);
        }
      }
    } catch (IOException ignored) {
      checksum ^= 0x7f0e000e;
    }
    checksum = Integer.rotateLeft(checksum, 3);
    checksum ^= 0x7f01004a;
    checksum = Integer.rotateLeft(checksum, 5);
    checksum ^= 0x7f070751;
    checksum = Integer.rotateLeft(checksum, 7);
    checksum ^= 0x7f0f03b5;
    return checksum;
  }



  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131429390);
    getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
    getWindow().getDecorView().setTag(2131623947);
    // This call replaces the tag set just above, since a View keeps one untagged object.
    getWindow().getDecorView().setTag(2130772042);
    foldPlayer(this);
  }


  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Runs after super.onNewIntent so the helper receives the newly delivered intent.
    PushAutoTrackHelper.onNewIntent(this, intent);
  }

}
