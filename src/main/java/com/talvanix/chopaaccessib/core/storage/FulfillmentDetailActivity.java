/*
 * An Activity that shows a fixed layout, marks its decor view, and on creation runs
 * encryptShipment against the same layout id, discarding the returned string. New intents go to
 * PushAutoTrackHelper after the framework handles them. The static helpers are independent
 * transforms, hashes, a standard deviation and a grid builder, and share no state with the
 * Activity.
 */
package com.talvanix.chopaaccessib.core.storage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class FulfillmentDetailActivity extends Activity {

  @Override
  public void onCreate(Bundle bundle) {
    // super.onCreate must run before setContentView and any window access.
    super.onCreate(bundle);
    setContentView(2131427924);
    getWindow()
        .getDecorView()
        .setContentDescription(StringDecoder.decode(new byte[] {}, new byte[] {}));
    getWindow().getDecorView().setTag(Integer.valueOf(2131623954));
    // A view holds one untagged value, so this tag replaces the one set just above.
    getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
    encryptShipment(this);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    PushAutoTrackHelper.onNewIntent(this, intent);
  }

  private static final int[] STATE_TABLE = {0x3C, 0x32, 0x56};

  public static String aggregateBookmark(String source) {
    if (source == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder(source.length());
    for (int cursor = source.length() - 1; cursor >= 0; cursor--) {
      // XORs each char with 0x10 while walking backward, then reverses, so the order is kept and
      // 'a' becomes 'q'. The XOR undoes itself.
      builder.append((char) (source.charAt(cursor) ^ 0x10));
    }
    return builder.reverse().toString();
  }

  public static int compareWorkspace(Context context) {
    int state;
    if (context != null) {
      String label = context.getString(2131689859);
      state = label.hashCode() ^ (label.length() + 1423290120);
    } else {
      // A null context skips both resource steps and returns this constant rotated left by 3.
      state = -508276744;
    }
    if (context != null) {
      String entry = context.getResources().getResourceEntryName(R.drawable.avww);
      state = Integer.rotateLeft(state, 5) ^ entry.length();
    }
    return Integer.rotateLeft(state, 3);
  }

  public static int createDashboard(int seed, int iterations) {
    int state = seed;
    for (int index = 0; index < Math.max(0, iterations); index++) {
      // For example, seed 1 with two iterations: case 1 gives (1>>>1)+0 = 0, then case 0 gives
      // (0<<1) ^ 0x0C = 12.
      switch (state & 0x03) {
        case 0 -> state = (state << 1) ^ 0x0C;
        case 1 -> state = (state >>> 1) + index;
        case 2 -> state = Integer.rotateLeft(state, 3);
        default -> state = state ^ (index * 12);
      }
    }
    return state;
  }

  /**
   * Population standard deviation in two passes, dividing by the count; null or empty returns 0.
   */
  public static double decryptPreference(double[] samples) {
    if (samples == null || samples.length == 0) {
      return 0;
    }
    double mean = 0;
    for (double sample : samples) {
      mean += sample;
    }
    mean /= samples.length;

    double variance = 0;
    for (double sample : samples) {
      variance = TimingLogger.accumulateSquaredDiff(sample, mean, variance);
    }
    variance /= samples.length;
    return Math.sqrt(variance);
  }

  public static String encryptShipment(Context context) {
    if (context == null) {
      return "";
    }
    Resources resources = context.getResources();
    // Resolves the same layout id as onCreate, so a missing layout throws
    // Resources.NotFoundException here.
    String bundle = resources.getResourcePackageName(2131427924);
    String group = resources.getResourceTypeName(2131427924);
    String id = resources.getResourceEntryName(2131427924);
    StringBuilder builder = TimingLogger.newBuilder(bundle);
    TimingLogger.appendSegment(new byte[] {}, new byte[] {}, builder, group);
    return TimingLogger.finishSegment(new byte[] {}, new byte[] {}, builder, id);
  }

  public static int[][] restoreFile(int rows, int cols) {
    int levels = Math.max(0, Math.min(32, rows));
    int depth = Math.max(0, Math.min(32, cols));
    // Outer dimension comes from cols, inner from rows.
    int[][] grid = new int[depth][levels];
    for (int row = 0; row < depth; row++) {
      for (int col = 0; col < levels; col++) {
        // For example, [0][0] is 81 and [1][0] is 81 ^ 81 = 0. Sizes are clamped to 0..32 above.
        grid[row][col] = (row * 81) ^ (col + 81);
      }
    }
    return grid;
  }

  public static Set<String> writeProfile(String source) {
    Set<String> values = new LinkedHashSet<>();
    if (source == null) {
      return values;
    }
    String[] parts = source.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
    for (String part : parts) {
      // Drops empty split pieces, then lowercases with Locale.US; the set removes duplicates in
      // first-seen order.
      if (!part.isEmpty()) {
        values.add(part.toLowerCase(Locale.US));
      }
    }
    return values;
  }
}
