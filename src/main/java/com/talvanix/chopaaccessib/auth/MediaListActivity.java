/*
 * Activity that inflates layout tv5l, labels its decor view, then runs processWorkspace, which
 * joins the layout's resource package, type and entry names through TimingLogger. onCreate
 * discards that string. New intents are forwarded to the push tracking helper after the superclass
 * handles them. The remaining static methods are standalone numeric and string transforms that the
 * activity does not call.
 */
package com.talvanix.chopaaccessib.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class MediaListActivity extends Activity {
  private static final int[] STATE_TABLE = {37, 115, 247};

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.tv5l);

    getWindow().getDecorView().setContentDescription(
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
    // View.setTag keeps one object, so this replaces the tag set just above.
    getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
    
    // The returned string is discarded.
    processWorkspace(this);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    PushAutoTrackHelper.onNewIntent(this, intent);
  }


  /**
   * Same mean-then-deviation computation as LinkSerializer.applyReport, ending in a population
   * standard deviation.
   */
  public static double registerCart(double[] values) {
    if (values == null || values.length == 0) {
      return 0.0;
    }
    double mean = 0.0;
    for (double value : values) {
      mean += value;
    }
    mean /= values.length;

    double variance = 0.0;
    for (double value : values) {
      variance = TimingLogger.addSquaredDeviation(value, mean, variance);
    }
    return Math.sqrt(variance / values.length);
  }

  public static int[][] observeCatalog(int colsInput, int rowsInput) {
    // Parameters come columns first; both sizes are clamped to 0..32, so (50, -3) gives 0 rows of
    // 32 columns.
    int rows = Math.max(0, Math.min(32, rowsInput));
    int cols = Math.max(0, Math.min(32, colsInput));
    int[][] matrix = new int[rows][cols];
    for (int r = 0; r < rows; r++) {
      for (int c = 0; c < cols; c++) {
        // For example r = 1, c = 2 gives 37 ^ 39 = 2.
        matrix[r][c] = (r * 37) ^ (c + 37);
      }
    }
    return matrix;
  }

  public static int calculateMetadata(int seed, int rounds) {
    int value = seed;
    for (int i = 0, limit = Math.max(0, rounds); i < limit; i++) {
      // The low two bits choose each round's step; seed 4 with one round takes case 0, giving 8 ^
      // 214 = 222.
      switch (value & 3) {
        case 0:
          value = (value << 1) ^ 0xD6;
          break;
        case 1:
          // Unsigned shift, so a negative value turns positive instead of staying negative.
          value = (value >>> 1) + i;
          break;
        case 2:
          value = Integer.rotateLeft(value, 3);
          break;
        default:
          value ^= i * 214;
          break;
      }
    }
    return value;
  }

  public static String saveStorage(String input) {
    if (input == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder(input.length());
    // Walks backward and reverses at the end, so output order matches input; XOR with 0x18 undoes
    // itself, so 'A' becomes 'Y'.
    for (int i = input.length() - 1; i >= 0; i--) {
      char current = input.charAt(i);
      builder.append((char) (current ^ 0x18));
    }
    return builder.reverse().toString();
  }

  public static int decryptContent(Context context) {
    int value;
    if (context != null) {
      String title = context.getString(2131690981);
      value = title.hashCode() ^ (1424961330 + title.length());
    } else {
      // Without a context this fixed value is used, and the second mixing step below is skipped
      // too.
      value = -508222834;
    }
    if (context != null) {
      String variant = context.getResources().getResourceEntryName(2131166281);
      value = Integer.rotateLeft(value, 5) ^ variant.length();
    }
    // The final rotation applies on both paths.
    return Integer.rotateLeft(value, 3);
  }

  public static String processWorkspace(Context context) {
    if (context == null) {
      return "";
    }
    Resources resources = context.getResources();
    // All three names come from the same layout ID and are joined in package, type, entry order.
    String packageName = resources.getResourcePackageName(R.layout.tv5l);
    String typeName = resources.getResourceTypeName(R.layout.tv5l);
    String entryName = resources.getResourceEntryName(R.layout.tv5l);
    StringBuilder builder = TimingLogger.newBuilder(packageName);
    TimingLogger.appendPart(new byte[]{}, new byte[]{}, builder, typeName);
    return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
  }
}
