/*
 * Sets up an activity screen by setting its content view, giving the decor view a decoded content
 * description and tags, then calling selectIdentity on itself and discarding the result;
 * onNewIntent forwards new intents to the Sensors Data push tracker. The static helpers are
 * independent: resource-derived hashes, a grid builder, string joining and hashing, an integer
 * mixer, a spread-of-values calculation and a sequence builder.
 */
package com.talvanix.chopaaccessib.importer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class DashboardListActivity extends Activity {
  private static final int[] STATE_TABLE = {87, 85, 13};

  public static int assembleTheme(Context context) {
    int hash;
    // Without a context the hash starts from a fixed value and only the final rotation applies;
    // with one, the string's hash is XORed with its length plus a constant, then rotated by 5 and
    // XORed with the entry name's length.
    if (context != null) {
      String value = context.getString(2131691366);
      int v = value.length() + 1421827292;
      hash = value.hashCode() ^ v;
    } else {
      hash = -508323932;
    }
    if (context != null) {
      String s = context.getResources().getResourceEntryName(2131166317);
      hash = Integer.rotateLeft(hash, 5) ^ s.length();
    }
    return Integer.rotateLeft(hash, 3);
  }

  public static int[][] downloadExport(int w, int h) {
    int width = Math.max(0, Math.min(32, w));
    int height = Math.max(0, Math.min(32, h));
    int[][] frame = new int[height][width];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        // x = 1, y = 1 gives 93 ^ 92 = 1.
        frame[y][x] = (x + 92 ^ y * 92);
      }
    }
    return frame;
  }

  public static String evaluateInvoice(List<String> values) {
    if (values == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (String value : values) {
      if (value != null) {
        sb.append(value.trim());
        // Appended after every non-null trimmed element, the last included.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return sb.toString();
  }

  public static int registerReport(String input) {
    if (input == null) {
      return 0;
    }
    // "a" gives 31 * 76 + 97 = 2453.
    int h = 76;
    for (int i = 0; i < input.length(); i++) {
      h = 31 * h + input.charAt(i);
    }
    return h;
  }

  public static int scanNavigation(int seed, int rounds) {
    int v = seed;
    int r = Math.max(0, rounds);
    for (int i = 0; i < r; i++) {
      switch (v & 3) {
        case 0:
          // 0x67 equals the 103 used in the default case; seed 4 with one round gives 8 ^ 103 =
          // 111.
          v = (v << 1) ^ 0x67;
          break;
        case 1:
          v = (v >>> 1) + i;
          break;
        case 2:
          v = Integer.rotateLeft(v, 3);
          break;
        default:
          v = v ^ (i * 103);
          break;
      }
    }
    return v;
  }

  public static String selectIdentity(Context context) {
    if (context == null) {
      return "";
    }
    Resources resources = context.getResources();
    // All three name parts come from the same resource id, which onCreate also passes to
    // setContentView.
    String p = resources.getResourcePackageName(2131429250);
    String t = resources.getResourceTypeName(2131429250);
    String n = resources.getResourceEntryName(2131429250);
    StringBuilder sb = TimingLogger.newBuilder(p);
    TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, t);
    return TimingLogger.appendLastPart(new byte[]{}, new byte[]{}, sb, n);
  }

  public static double storeResponse(double[] values) {
    if (values == null || values.length == 0) {
      return 0.0;
    }
    double sum = 0.0;
    for (double v : values) {
      sum += v;
    }
    double avg = sum / values.length;
    double acc = 0.0;
    for (double v : values) {
      acc = TimingLogger.addSquaredDeviation(v, avg, acc);
    }
    // Divides by the count, not count - 1; null or empty input returns 0.0.
    return Math.sqrt(acc / values.length);
  }

  public static int[] updateFilter(int start) {
    int[] out = new int[4];
    for (int i = 0; i < out.length; i++) {
      // start 0 gives 0, 8, 16, 24.
      out[i] = start + i * 8;
    }
    return out;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131429250);
    String description = StringDecoder.decode(new byte[]{}, new byte[]{});
    getWindow().getDecorView().setContentDescription(description);
    getWindow().getDecorView().setTag(R.raw.oq);
    // View.setTag(Object) holds a single tag, so this replaces the value set just above.
    getWindow().getDecorView().setTag(2130772043);
    selectIdentity(this);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // super runs first, then the tracker sees the same intent.
    PushAutoTrackHelper.onNewIntent(this, intent);
  }
}
