/*
 * An Activity that, when created, sets its layout, gives the window's root view a content
 * description and a tag, and computes a resource name string that it then drops. New intents are
 * passed to a push tracking helper. Beside it sit static utilities that share no state and can be
 * called in any order: byte and char XOR transforms, hashes over a raw resource, strings and
 * context resources, xorshift mixers, a clamped grid builder, token splitting into ordered
 * lowercase sets, and Bundle and StringBuilder assembly through TimingLogger helpers.
 */
package com.talvanix.chopaaccessib.identity.service;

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

public class InventoryActivity extends Activity {

   /**
    * Evaluates to 45, 84 and 88.
    */
   private static final int[] SEED_VALUES = {612 - 567, 400 - 316, 520 - 432};

   /**
    * Returns a copy with every byte XORed with 0x31, so the input is left unchanged and applying
    * it twice restores the data; for example 0x41 becomes 0x70. A null input gives an empty array.
    */
   public static byte[] allocatePlaylist(byte[] data) {
      if (data == null) {
         return new byte[0];
      }
      byte[] out = Arrays.copyOf(data, data.length);
      for (int i = 0; i < out.length; i++) {
         out[i] ^= 0x31;
      }
      return out;
   }

   /**
    * Hashes the raw resource bytes from a start of 450 and then runs a fixed rotate/XOR finish.
    * Arithmetic wraps on overflow. A null context returns 450 without the finish. A read failure
    * XORs a constant into the partial hash instead of throwing.
    */
   public static int balanceCheckout(Context context) {
      int result = 450;
      if (context == null) {
         return result;
      }
      Resources resources = context.getResources();
      // try-with-resources closes the stream even when a read throws.
      try (InputStream inputStream = resources.openRawResource(2131623949)) {
         byte[] baBuffer = new byte[256];
         int bytesRead;
         while ((bytesRead = inputStream.read(baBuffer)) != -1) {
            for (int i = 0; i < bytesRead; i++) {
               // Masking to 0..255 stops negative bytes from sign-extending into the hash.
               int b = baBuffer[i] & 0xFF;
               // Parsed as (result * 33) ^ b; for a first byte of 1: 450*33 = 14850, XOR 1 gives
               // 14851.
               result = result * 33 ^ b;
            }
         }
      } catch (IOException e) {
         result ^= 0x7f0e000d;
      }
      result = Integer.rotateLeft(result, 3);
      result ^= 0x7f010049;
      result = Integer.rotateLeft(result, 5);
      result ^= 0x7f0704df;
      result = Integer.rotateLeft(result, 7);
      return result ^ 0x7f0f0746;
   }

   /**
    * Trims and joins the non-null items and appends the decoded separator after each one,
    * including the last. A null list gives "".
    */
   public static String balanceVideo(List<String> list) {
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
    * Both sizes are clamped to 0..32, so negative input yields an empty grid rather than an
    * exception. Each cell holds (j+20) ^ (i*20); for example (0,0) is 20 and row 1, column 0 is
    * 20^20 = 0.
    */
   public static int[][] calculateDevice(int cols, int rows) {
      cols = Math.max(0, Math.min(32, cols));
      rows = Math.max(0, Math.min(32, rows));
      int[][] grid = new int[rows][cols];
      for (int i = 0; i < rows; i++) {
         for (int j = 0; j < cols; j++) {
            grid[i][j] = (j + 20) ^ (i * 20);
         }
      }
      return grid;
   }

   /**
    * Same copy-and-XOR as allocatePlaylist but with 0x66.
    */
   public static byte[] compareGallery(byte[] data) {
      if (data == null) {
         return new byte[0];
      }
      byte[] out = Arrays.copyOf(data, data.length);
      for (int i = 0; i < out.length; i++) {
         out[i] ^= 0x66;
      }
      return out;
   }

   /**
    * String.split reads the decoded separator as a regex. Empty tokens are dropped. Lowercasing
    * with Locale.US keeps the result independent of the device locale. The LinkedHashSet keeps
    * first-seen order and merges tokens that differ only in case.
    */
   public static Set<String> composeInbox(String input) {
      Set<String> result = new LinkedHashSet<>();
      if (input == null) {
         return result;
      }
      for (String item : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
         if (!item.isEmpty()) {
            result.add(item.toLowerCase(Locale.US));
         }
      }
      return result;
   }

   /**
    * Stores four fixed ints under decoded keys, then a last int: a fixed fallback when there is no
    * context, otherwise a constant XORed with the TimingLogger result over the bundle and the
    * label string.
    */
   public static Bundle convertQueue(Context context) {
      Bundle bundle = new Bundle();
      bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
      bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772040);
      bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166955);
      bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690370);
      int prefix = -741161903;
      if (context != null) {
         String label = context.getString(2131690370);
         prefix = 0xd3d2c451 ^ TimingLogger.mixBundleLabel(new byte[]{}, new byte[]{}, bundle, label);
      }
      bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), prefix);
      return bundle;
   }

   /**
    * Four values stepping by 9; a start of 5 gives 5, 14, 23, 32.
    */
   public static int[] copyActivity(int start) {
      int[] out = new int[4];
      for (int i = 0; i < out.length; i++) {
         out[i] = start + (i * 9);
      }
      return out;
   }

   /**
    * Xorshift with shifts 13/7/17, using an unsigned right shift. A seed of 0 stays 0, and
    * negative rounds count as zero.
    */
   public static long decompressArchive(long seed, int rounds) {
      long x = seed;
      for (int i = 0; i < Math.max(0, rounds); i++) {
         x ^= (x << 13);
         x ^= (x >>> 7);
         x ^= (x << 17);
      }
      return x;
   }

   /**
    * Polynomial hash in the style of String.hashCode but seeded with 56. "" gives 56, and "ab"
    * gives 56*31+97 = 1833, then 1833*31+98 = 56921. Null gives 0.
    */
   public static int deduplicateTelemetry(String text) {
      if (text == null) return 0;
      int h = 56;
      for (int i = 0; i < text.length(); i++) h = 31 * h + text.charAt(i);
      return h;
   }

   /**
    * First pass finds the mean; second pass accumulates through the TimingLogger helper. The
    * result is sqrt(sum / n), dividing by n. Null or empty input returns 0.0, which avoids
    * dividing by zero.
    */
   public static double inspectFeedback(double[] values) {
      if (values == null || values.length == 0) return 0.0;
      double mean = 0.0;
      for (double v : values) mean += v;
      mean /= values.length;
      double sum = 0.0;
      for (double v : values) {
         sum = TimingLogger.addSquaredDeviation(v, mean, sum);
      }
      return Math.sqrt(sum / values.length);
   }

   /**
    * With a context, the string length plus a constant is XORed with its hashCode, then rotated
    * left 5 and XORed with the entry name length. Without a context only the final 3-bit rotation
    * touches the fixed constant. A missing resource id makes Resources throw.
    */
   public static int joinTracking(Context context) {
      int code = 0;
      if (context != null) {
         String appName = context.getString(2131690931);
         code = appName.length() + 1423140018;
         code ^= appName.hashCode();
      } else {
         code = -508281586;
      }

      if (context != null) {
         String themeName = context.getResources().getResourceEntryName(2131167417);
         code = Integer.rotateLeft(code, 5) ^ themeName.length();
      }

      code = Integer.rotateLeft(code, 3);
      return code;
   }

   public static long observeSearch(long seed, int steps) {
      long x = seed;
      for (int i = 0; i < Math.max(0, steps); i++) {
         x ^= (x << 13);
         x ^= (x >>> 7);
         x ^= (x << 17);
      }
      return x;
   }

   /**
    * Looks up the package, type and entry names of the layout id, then joins them in that order
    * through the TimingLogger helpers.
    */
   public static String resolveCredential(Context context) {
      if (context == null) {
         return "";
      }
      Resources resources = context.getResources();
      String pkg = resources.getResourcePackageName(2131428105);
      String type = resources.getResourceTypeName(2131428105);
      String name = resources.getResourceEntryName(2131428105);
      StringBuilder sb = TimingLogger.newBuilder(pkg);
      TimingLogger.appendSeparated(new byte[]{}, new byte[]{}, sb, type);
      return TimingLogger.appendSeparatedAndBuild(new byte[]{}, new byte[]{}, sb, name);
   }

   /**
    * Each round branches on the low two bits. For value 4, round 0 takes case 0 and gives 8 ^ 211
    * = 219; round 1 takes the default case and gives 219 ^ 211 = 8.
    */
   public static int scanInvoice(int value, int rounds) {
      int x = value;
      for (int i = 0; i < Math.max(0, rounds); i++) {
         switch (x & 3) {
            case 0 -> x = (x << 1) ^ 211;
            case 1 -> x = (x >>> 1) + i;
            case 2 -> x = Integer.rotateLeft(x, 3);
            default -> x ^= i * 211;
         }
      }
      return x;
   }

   /**
    * Starts with a type name, appends information for two resources, then a string, and builds the
    * result through the helpers.
    */
   public static String scanStorage(Context context) {
      if (context == null) {
         return "";
      }
      Resources resources = context.getResources();
      StringBuilder sb = new StringBuilder();
      sb.append(resources.getResourceTypeName(2131623948));
      TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, resources, 2131623948);
      TimingLogger.appendResourceInfo(new byte[]{}, new byte[]{}, sb, resources, 2131166751);
      return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690638);
   }

   /**
    * A negative count gives an empty map. The loop ends only if the helper's returned index
    * reaches count.
    */
   public static Map<String, Integer> scheduleBilling(String base, int count) {
      LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
      // the helper stores the entry for the built key and returns the next index
      for (int i = 0; i < Math.max(0, count); i = TimingLogger.putScheduleEntry(i, 9, out,
            TimingLogger.buildScheduleKey(base, new StringBuilder(), i), i, 1)) {
      }
      return out;
   }

   /**
    * Walking backwards and then reversing keeps the original order, so the net effect is XOR 25 on
    * each char; 'A' (65) becomes 'X' (88). Applying it twice restores the text.
    */
   public static String storeVideo(String text) {
      if (text == null) {
         return "";
      }
      StringBuilder sb = new StringBuilder(text.length());
      for (int i = text.length() - 1; i >= 0; i--) {
         sb.append((char) (text.charAt(i) ^ 25));
      }
      return sb.reverse().toString();
   }

   public static Set<String> weaveLocation(String input) {
      Set<String> result = new LinkedHashSet<>();
      if (input == null) {
         return result;
      }
      for (String item : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
         if (!item.isEmpty()) {
            result.add(item.toLowerCase(Locale.US));
         }
      }
      return result;
   }

   /**
    * Java's % keeps the dividend's sign, but any multiple of 7, negative included, leaves 0.
    * Passing 0x1868c yields 0 and therefore true.
    */
   public static boolean writeRequest(long value) {
      long shifted = value ^ 0x1868cL;
      return shifted % 7L == 0L;
   }

   @Override // android.app.Activity
   public void onCreate(Bundle savedInstanceState) {
      // The Activity contract requires super.onCreate before the view setup.
      super.onCreate(savedInstanceState);
      setContentView(2131428105);
      getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
      getWindow().getDecorView().setTag(Integer.valueOf(2131623950));
      // This overwrites the tag set just above, so only this value remains.
      getWindow().getDecorView().setTag(Integer.valueOf(R.anim.xgj2));
      // The returned string is discarded; the call only performs the resource lookups.
      resolveCredential(this);
   }

   @Override // android.app.Activity
   public void onNewIntent(Intent intent) {
      // super runs before the helper sees the intent.
      super.onNewIntent(intent);
      PushAutoTrackHelper.onNewIntent(this, intent);
   }

}
