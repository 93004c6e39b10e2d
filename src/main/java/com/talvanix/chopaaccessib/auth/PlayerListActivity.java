/*
 * An Activity shaped like the detail screen: it inflates its layout, tags its decor view and
 * passes new intents to PushAutoTrackHelper, next to static helpers with no mutable state. The
 * helpers cover an XOR string transform, an int state machine, a string hash, a hash over a raw
 * resource, a spread measure, joining, grid and map building, and resource-name combinations.
 * onCreate calls deduplicateStatus and ignores what it returns.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class PlayerListActivity extends Activity {
   private static final int[] WEIGHTS = new int[]{94, 26, 164};

   /**
    * Net effect keeps character order and XORs each char with 10; 'a' (97) becomes 'k' (107). Null
    * gives "".
    */
   public static String copyWorkspace(String text) {
      if (text == null) {
         return "";
      } else {
         StringBuilder builder = new StringBuilder(text.length());
         int index = text.length() - 1;

         while (index >= 0) {
            builder.append((char)(text.charAt(index) ^ 10));
            --index;
         }

         return builder.reverse().toString();
      }
   }

   /**
    * Combines package, type and entry names of the layout id that onCreate inflates, threading one
    * builder through the TimingLogger helpers; a null context gives "".
    */
   public static String deduplicateStatus(Context context) {
      if (context == null) {
         return "";
      } else {
         Resources resources = context.getResources();
         String packageName = resources.getResourcePackageName(2131428211);
         String typeName = resources.getResourceTypeName(2131428211);
         String entryName = resources.getResourceEntryName(2131428211);
         StringBuilder builder = TimingLogger.newBuilder(packageName);
         TimingLogger.appendType(new byte[0], new byte[0], builder, typeName);
         return TimingLogger.appendEntry(new byte[0], new byte[0], builder, entryName);
      }
   }

   /**
    * Low-two-bit state machine run max(0, rounds) times with 155 as the constant; value 4 after
    * one round becomes 8 ^ 155 = 147, and case 3 in round 0 leaves the value unchanged.
    */
   public static int dispatchCatalog(int value, int rounds) {
      int round = 0;
      int current = value;
      int next;

      for (; round < Math.max(0, rounds); current = next) {
         switch (current & 3) {
            case 0:
               next = current << 1 ^ 155;
               break;
            case 1:
               next = (current >>> 1) + round;
               break;
            case 2:
               next = Integer.rotateLeft(current, 3);
               break;
            default:
               next = current ^ round * 155;
               break;
         }

         ++round;
      }

      return current;
   }

   /**
    * Returns base, base + 2, base + 4 and base + 6; base 1 gives {1, 3, 5, 7}.
    */
   public static int[] encryptCredential(int base) {
      int[] values = new int[4];

      for (int index = 0; index < 4; ++index) {
         values[index] = base + index * 2;
      }

      return values;
   }

   /**
    * String.hashCode-style polynomial seeded with 43: "a" gives 43 * 31 + 97 = 1430, an empty
    * string gives 43, null gives 0.
    */
   public static int groupSecurity(String text) {
      int index = 0;
      if (text == null) {
         return 0;
      } else {
         int hash = 43;

         for (; index < text.length(); ++index) {
            hash = hash * 31 + text.charAt(index);
         }

         return hash;
      }
   }

   /**
    * Same scheme as convertCamera but seeded with 301, over another raw resource and with
    * different final XOR constants; a null context returns 301 without the final mixing.
    */
   public static int mapNetwork(Context context) {
      int hash = 301;
      if (context == null) {
         return 301;
      }
      Resources resources = context.getResources();

      // Hash the raw resource contents; a read failure folds the resource id into the hash instead
      try (InputStream stream = resources.openRawResource(2131623954)) {
         byte[] buffer = new byte[256];

         while (true) {
            int read = stream.read(buffer);
            if (read == -1) {
               break;
            }

            for (int index = 0; index < read; ++index) {
               // Parsed as (hash * 33) ^ (byte & 255); the mask keeps each byte in 0..255.
               hash = hash * 33 ^ buffer[index] & 255;
            }
         }
      } catch (IOException e) {
         hash ^= 0x7f0e0012;
      }

      return Integer.rotateLeft(
         Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004a, 5) ^ 0x7f0704f5, 7
      )
      ^ 0x7f0f06b9;
   }

   /**
    * Null or empty input returns 0.0; otherwise the mean is computed first because each
    * accumulated term needs it, and the result is the square root of the total over the count.
    */
   public static double routeRequest(double[] values) {
      if (values != null && values.length != 0) {
         double mean = 0.0;

         for (double value : values) {
            mean += value;
         }

         mean /= values.length;
         double squaredSum = 0.0;

         for (double value : values) {
            squaredSum = TimingLogger.addSquaredDeviation(value, mean, squaredSum);
         }

         return Math.sqrt(squaredSum / values.length);
      } else {
         return 0.0;
      }
   }

   /**
    * Joins trimmed non-null items, each followed by the decoded separator, including after the
    * last; a null list gives "".
    */
   public static String selectCoupon(List<String> items) {
      if (items == null) {
         return "";
      } else {
         StringBuilder builder = new StringBuilder();

         for (String item : items) {
            if (item != null) {
               builder.append(item.trim());
               builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         return builder.toString();
      }
   }

   /**
    * Clamped to at most 32 x 32; cells are (column + 87) ^ (row * 87), so row 1, column 0 is 0 and
    * row 0, column 1 is 88.
    */
   public static int[][] sortReport(int width, int height) {
      int columns = Math.max(0, Math.min(32, width));
      int rows = Math.max(0, Math.min(32, height));
      int[][] grid = new int[rows][columns];

      for (int row = 0; row < rows; ++row) {
         for (int column = 0; column < columns; ++column) {
            grid[row][column] = column + 87 ^ row * 87;
         }
      }

      return grid;
   }

   /**
    * Empty-bodied loop whose next index comes from advanceCounter, called with 8 here, the map and
    * a key from prepareKey; a count of zero or less gives an empty map.
    */
   public static Map<String, Integer> uploadApp(String text, int count) {
      LinkedHashMap<String, Integer> map = new LinkedHashMap<>();

      for (int index = 0; index < Math.max(0, count); index = TimingLogger.advanceCounter(index, 8, map, TimingLogger.prepareKey(text, new StringBuilder(), index), index, 1)) {
      }

      return map;
   }

   /**
    * Without a context returns rotateLeft(-508296897, 3); otherwise mixes a string resource's
    * length and hashCode with 1422665377, XORs in a drawable's entry-name length after rotating by
    * 5, and rotates by 3.
    */
   public static int uploadDownload(Context context) {
      int hash = -508296897;
      if (context != null) {
         String text = context.getString(2131691043);
         hash = text.length() + 1422665377 ^ text.hashCode();
      }

      int result = hash;
      if (context != null) {
         String entryName = context.getResources().getResourceEntryName(R.drawable.xg6u30);
         result = entryName.length() ^ Integer.rotateLeft(hash, 5);
      }

      return Integer.rotateLeft(result, 3);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131428211);
      this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The next setTag replaces this one, leaving 2130772044 as the tag.
      this.getWindow().getDecorView().setTag(Integer.valueOf(2131623945));
      this.getWindow().getDecorView().setTag(Integer.valueOf(2130772044));
      // The returned string is not stored.
      deduplicateStatus(this);
   }

   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      PushAutoTrackHelper.onNewIntent(this, intent);
   }
}
