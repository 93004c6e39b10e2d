/*
 * An Activity that on creation inflates its layout, sets a content description and tag on its
 * decor view, and runs enqueuePermission on itself. New intents go to the Sensors Data push
 * helper, and the other static helpers are independent numeric and string routines.
 */
package com.talvanix.chopaaccessib.feedback.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ExportPreviewActivity extends Activity {
  private static final int[] DEFAULT_VALUES = {65, 72, 136};
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131428706);
    getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
    getWindow().getDecorView().setTag(Integer.valueOf(2131623946));
    // This tag replaces the one set just before, since a View holds a single tag.
    getWindow().getDecorView().setTag(Integer.valueOf(2130772037));
    enqueuePermission(this);
  }
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    PushAutoTrackHelper.onNewIntent(this, intent);
  }
  public static boolean collectCamera(long in) {
    // An input of 0x1835E gives v = 0, so the method returns true.
    long v = in ^ 0x1835EL;
    return (v % 7) == 0;
  }
  /**
   * Builds the result the same way as calculateDownload, but from this activity's layout id.
   */
  public static String enqueuePermission(Context context) {
    if (context == null) return "";
    Resources res = context.getResources();
    int resId = 2131428706;
    String pkg = res.getResourcePackageName(resId);
    String type = res.getResourceTypeName(resId);
    String name = res.getResourceEntryName(resId);
    StringBuilder builder = TimingLogger.startBuilder(pkg);
    TimingLogger.appendType(new byte[]{}, new byte[]{}, builder, type);
    return TimingLogger.appendEntry(new byte[]{}, new byte[]{}, builder, name);
  }
  public static Map<String,Integer> readAuth(String s, int depth) {
    LinkedHashMap<String,Integer> map = new LinkedHashMap<>();
    int idx = 0;
    // The loop ends only through the index returned by TimingLogger; a depth of zero or less
    // yields an empty map.
    while (idx < Math.max(0, depth)) {
      String tag = TimingLogger.collectEntries(s, new StringBuilder(), idx);
      idx = TimingLogger.advanceGroup(idx, 4, map, tag, idx, 1);
    }
    return map;
  }
  /**
   * Gives seed, seed + 7, seed + 14 and seed + 21.
   */
  public static int[] compressCredential(int seed) {
    int[] block = new int[4];
    for (int i = 0; i < 4; ++i) {
      block[i] = seed + i * 7;
    }
    return block;
  }
}
