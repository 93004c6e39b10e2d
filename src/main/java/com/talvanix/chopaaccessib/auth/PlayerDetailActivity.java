/*
 * An Activity that inflates a layout, labels its window's decor view and passes new intents to
 * PushAutoTrackHelper, alongside a set of standalone static utilities. The utilities fall into a
 * few kinds: per-character or per-byte XOR transforms, bit-mixing loops over ints and longs,
 * hashes built from strings or Android resources, small integer grids and arrays, and splitting or
 * joining of text. None of them reads or writes a mutable field, so their results depend only on
 * their arguments and the resources they look up. onCreate calls transformCredential and discards
 * the string it returns.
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

public class PlayerDetailActivity extends Activity {
   private static final int[] SEED_VALUES = new int[]{33, 43, 37};

   /**
    * Walks the string backwards while XORing each char with 29, then reverses the builder, so the
    * output keeps the input order; for example 'a' (97) becomes '|' (124). Applying it twice
    * returns the original, and null yields an empty string.
    */
   public static String applyNavigation(String text) {
      if (text == null) {
         return "";
      } else {
         StringBuilder builder = new StringBuilder(text.length());
         int index = text.length() - 1;

         while (index >= 0) {
            builder.append((char)(text.charAt(index) ^ 29));
            --index;
         }

         return builder.reverse().toString();
      }
   }

   /**
    * Returns a new array with every byte XORed with 49 and leaves the argument untouched; 0x00
    * becomes 0x31, and running the result through again restores the input. Null gives an empty
    * array.
    */
   public static byte[] applyToken(byte[] data) {
      if (data == null) {
         return new byte[0];
      } else {
         byte[] copy = Arrays.copyOf(data, data.length);

         for (int index = 0; index < copy.length; ++index) {
            int value = copy[index];
            copy[index] = (byte)(value ^ 49);
         }

         return copy;
      }
   }

   /**
    * The context is never read: sorting an empty array does nothing and copyOf pads with zeros, so
    * the result is always {0, 0, 0, 0, 0}.
    */
   public static int[] assembleSession(Context context) {
      int[] values = new int[0];
      Arrays.sort(values);
      return Arrays.copyOf(values, 5);
   }

   /**
    * Seeds with 194, folds in each byte of the raw resource, then scrambles with three
    * rotate-and-XOR rounds. A null context returns 194 directly and skips that final scramble.
    */
   public static int convertCamera(Context context) {
      int hash = 194;
      if (context == null) {
         return 194;
      }
      Resources resources = context.getResources();

      // Hash the raw resource contents; a read failure folds the resource id into the hash instead
      try (InputStream stream = resources.openRawResource(2131623950)) {
         byte[] buffer = new byte[256];

         while (true) {
            int read = stream.read(buffer);
            if (read == -1) {
               break;
            }

            for (int index = 0; index < read; ++index) {
               // Precedence makes this (hash * 33) ^ (byte & 255); the mask stops negative bytes
               // from sign-extending. Example: hash 194 and byte 0x41 give 6402 ^ 65 = 6467.
               // Overflow wraps silently.
               hash = hash * 33 ^ buffer[index] & 255;
            }
         }
      } catch (IOException e) {
         hash ^= 0x7f0e000e;
      }

      // Rotations by 3, 5 and 7 with a fixed XOR after each mix the bits further, so equal
      // resource contents always give equal results.
      return Integer.rotateLeft(
         Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004a, 5) ^ 0x7f070463, 7
      )
      ^ 0x7f0f00c0;
   }

   /**
    * Runs a small state machine for max(0, rounds) steps, picking each step from the low two bits
    * of the current value; zero or negative rounds return value unchanged. Example: value 4 with
    * rounds 2 goes 4 to 8 ^ 89 = 81, then to (81 >>> 1) + 1 = 41.
    */
   public static int decodePreview(int value, int rounds) {
      int round = 0;
      int current = value;
      int next;

      for (; round < Math.max(0, rounds); current = next) {
         switch (current & 3) {
            case 0:
               next = current << 1 ^ 89;
               break;
            case 1:
               // The unsigned shift keeps the result non-negative before round is added.
               next = (current >>> 1) + round;
               break;
            case 2:
               next = Integer.rotateLeft(current, 3);
               break;
            default:
               // Parsed as current ^ (round * 89), so in round 0 this case leaves the value
               // unchanged.
               next = current ^ round * 89;
               break;
         }

         ++round;
      }

      return current;
   }

   /**
    * Splits on the decoded separator, which String.split treats as a regular expression, drops
    * empty pieces, lowercases with Locale.US and keeps first-seen order. Pieces that differ only
    * in case collapse into one entry; null gives an empty set.
    */
   public static Set<String> decryptMembership(String text) {
      Set<String> result = new LinkedHashSet<>();
      if (text == null) {
         return result;
      } else {
         String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
         int count = parts.length;

         for (int index = 0; index < count; ++index) {
            String part = parts[index];
            if (!part.isEmpty()) {
               result.add(part.toLowerCase(Locale.US));
            }
         }

         return result;
      }
   }

   /**
    * True when value XOR 0x16e49 is a multiple of 5. Java's remainder can be negative but is zero
    * exactly for multiples, so negative inputs work too; 0x16e49 itself gives 0 and so true.
    */
   public static boolean downloadMigration(long value) {
      return (value ^ 0x16e49L) % 5L == 0L;
   }

   /**
    * Averages the values, accumulates one term per value through TimingLogger.addSquaredDeviation,
    * then returns the square root of that total divided by the count, not count minus one. Null or
    * empty input returns 0.0 before any division.
    */
   public static double downloadStatus(double[] values) {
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
    * Stores four resource ids under decoded keys, then a derived int under a fifth. Without a
    * context that int stays -733901355; with one, it is XORed with a value computed from the
    * bundle built so far and a string resource.
    */
   public static Bundle encryptShipment(Context context) {
      Bundle bundle = new Bundle();
      bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623945);
      bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
      bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166125);
      bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690543);
      int value = -733901355;
      if (context != null) {
         String text = context.getString(2131690543);
         value = -733901355 ^ TimingLogger.computeBundleValue(new byte[0], new byte[0], bundle, text);
      }

      bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
      return bundle;
   }

   /**
    * Polynomial hash like String.hashCode but seeded with 60: "a" gives 60 * 31 + 97 = 1957, an
    * empty string gives 60, null gives 0, and long input wraps on overflow.
    */
   public static int enqueueInbox(String text) {
      int index = 0;
      if (text == null) {
         return 0;
      } else {
         int hash = 60;

         for (; index < text.length(); ++index) {
            hash = hash * 31 + text.charAt(index);
         }

         return hash;
      }
   }

   /**
    * Same test as downloadMigration, but against 0x16ead and for a multiple of 10.
    */
   public static boolean evaluateGallery(long value) {
      return (value ^ 0x16eadL) % 10L == 0L;
   }

   /**
    * Behaves exactly like decryptMembership: split on the decoded separator, skip empty pieces,
    * lowercase with Locale.US, keep first occurrences in order.
    */
   public static Set<String> measureCamera(String text) {
      Set<String> result = new LinkedHashSet<>();
      if (text == null) {
         return result;
      } else {
         String[] parts = text.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
         int count = parts.length;

         for (int index = 0; index < count; ++index) {
            String part = parts[index];
            if (!part.isEmpty()) {
               result.add(part.toLowerCase(Locale.US));
            }
         }

         return result;
      }
   }

   /**
    * XORs a copy with 110, so 0x6e maps to 0x00; applying it twice restores the input, and null
    * gives an empty array.
    */
   public static byte[] mergeNotification(byte[] data) {
      if (data == null) {
         return new byte[0];
      } else {
         byte[] copy = Arrays.copyOf(data, data.length);

         for (int index = 0; index < copy.length; ++index) {
            int value = copy[index];
            copy[index] = (byte)(value ^ 110);
         }

         return copy;
      }
   }

   /**
    * Applies max(0, rounds) 64-bit xorshift steps with shifts 13, 7 and 17. A seed of 0 stays 0
    * for any round count, and rounds of zero or less return the seed.
    */
   public static long observeApp(long seed, int rounds) {
      long state = seed;

      // xorshift steps
      for (int round = 0; round < Math.max(0, rounds); ++round) {
         long mixed = state ^ state << 13;
         mixed ^= mixed >>> 7;
         state = mixed ^ mixed << 17;
      }

      return state;
   }

   /**
    * Both sides are clamped to 0..32, so negative sizes give an empty grid and large ones stop at
    * 32 x 32.
    */
   public static int[][] publishShare(int width, int height) {
      int columns = Math.max(0, Math.min(32, width));
      int rows = Math.max(0, Math.min(32, height));
      int[][] grid = new int[rows][columns];

      for (int row = 0; row < rows; ++row) {
         for (int column = 0; column < columns; ++column) {
            // Parsed as (column + 52) ^ (row * 52); row 0, column 0 holds 52 and row 1, column 0
            // holds 52 ^ 52 = 0.
            grid[row][column] = column + 52 ^ row * 52;
         }
      }

      return grid;
   }

   /**
    * Same clamping as publishShare, with 67 in place of 52.
    */
   public static int[][] rebuildActivity(int width, int height) {
      int columns = Math.max(0, Math.min(32, width));
      int rows = Math.max(0, Math.min(32, height));
      int[][] grid = new int[rows][columns];

      for (int row = 0; row < rows; ++row) {
         for (int column = 0; column < columns; ++column) {
            // Row 1, column 0 gives 67 ^ 67 = 0; row 0, column 1 gives 68.
            grid[row][column] = column + 67 ^ row * 67;
         }
      }

      return grid;
   }

   /**
    * The loop body is empty: each step builds a key with TimingLogger.prepareKey from a fresh
    * builder and the current index, and advanceCounter receives the map and returns the next
    * index, so the loop ends only when that return reaches count. A count of zero or less returns
    * an empty map.
    */
   public static Map<String, Integer> refreshUser(String text, int count) {
      LinkedHashMap<String, Integer> map = new LinkedHashMap<>();

      for (int index = 0; index < Math.max(0, count); index = TimingLogger.advanceCounter(index, 12, map, TimingLogger.prepareKey(text, new StringBuilder(), index), index, 1)) {
      }

      return map;
   }

   /**
    * Without a context the result is rotateLeft(-508236264, 3). With one, the string resource's
    * length plus 1424545000 is XORed with its hashCode, the length of a resource entry name is
    * XORed into that hash rotated left by 5, and the whole is rotated left by 3.
    */
   public static int registerHistory(Context context) {
      int hash = -508236264;
      if (context != null) {
         String text = context.getString(2131690603);
         hash = text.length() + 1424545000 ^ text.hashCode();
      }

      int result = hash;
      if (context != null) {
         String entryName = context.getResources().getResourceEntryName(2131167579);
         result = entryName.length() ^ Integer.rotateLeft(hash, 5);
      }

      return Integer.rotateLeft(result, 3);
   }

   /**
    * Same xorshift as observeApp: shifts 13, 7 and 17, and the seed is returned unchanged when
    * rounds is zero or less.
    */
   public static long scheduleEditor(long seed, int rounds) {
      long state = seed;

      // xorshift steps
      for (int round = 0; round < Math.max(0, rounds); ++round) {
         long mixed = state ^ state << 13;
         mixed ^= mixed >>> 7;
         state = mixed ^ mixed << 17;
      }

      return state;
   }

   /**
    * Starts with a resource type name and passes one builder through each TimingLogger helper in
    * turn; the last helper's return is the result. A null context gives "".
    */
   public static String sortUser(Context context) {
      if (context == null) {
         return "";
      } else {
         Resources resources = context.getResources();
         StringBuilder builder = new StringBuilder();
         builder.append(resources.getResourceTypeName(2131623952));
         TimingLogger.appendResourceName(new byte[0], new byte[0], builder, resources, 2131623952);
         TimingLogger.appendResourceName(new byte[0], new byte[0], builder, resources, 2131166234);
         return TimingLogger.appendStringResource(new byte[0], new byte[0], builder, context, 2131690987);
      }
   }

   /**
    * Same reverse, XOR and reverse scheme as applyNavigation with key 23, so 'a' (97) becomes 'v'
    * (118).
    */
   public static String syncTimeline(String text) {
      if (text == null) {
         return "";
      } else {
         StringBuilder builder = new StringBuilder(text.length());
         int index = text.length() - 1;

         while (index >= 0) {
            builder.append((char)(text.charAt(index) ^ 23));
            --index;
         }

         return builder.reverse().toString();
      }
   }

   /**
    * Looks up package, type and entry names of the same id onCreate passes to setContentView, then
    * combines them through TimingLogger helpers sharing one builder. A null context gives "".
    */
   public static String transformCredential(Context context) {
      if (context == null) {
         return "";
      } else {
         Resources resources = context.getResources();
         String packageName = resources.getResourcePackageName(2131428161);
         String typeName = resources.getResourceTypeName(2131428161);
         String entryName = resources.getResourceEntryName(2131428161);
         StringBuilder builder = TimingLogger.newBuilder(packageName);
         TimingLogger.appendType(new byte[0], new byte[0], builder, typeName);
         return TimingLogger.appendEntry(new byte[0], new byte[0], builder, entryName);
      }
   }

   /**
    * Same state machine as decodePreview with 154 in place of 89; value 4 after one round becomes
    * 8 ^ 154 = 146.
    */
   public static int translateLink(int value, int rounds) {
      int round = 0;
      int current = value;
      int next;

      for (; round < Math.max(0, rounds); current = next) {
         switch (current & 3) {
            case 0:
               next = current << 1 ^ 154;
               break;
            case 1:
               next = (current >>> 1) + round;
               break;
            case 2:
               next = Integer.rotateLeft(current, 3);
               break;
            default:
               next = current ^ round * 154;
               break;
         }

         ++round;
      }

      return current;
   }

   /**
    * Appends each non-null item trimmed and followed by the decoded separator, so the separator
    * also trails the last item; null items are skipped and a null list gives "".
    */
   public static String uploadActivity(List<String> items) {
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
    * Four values spaced by 4 from base: base 10 gives {10, 14, 18, 22}; overflow wraps.
    */
   public static int[] uploadMigration(int base) {
      int[] values = new int[4];

      for (int index = 0; index < 4; ++index) {
         values[index] = base + index * 4;
      }

      return values;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131428161);
      this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // A view holds a single tag, so the next setTag replaces this id and the R.anim.xgj2 id
      // remains.
      this.getWindow().getDecorView().setTag(Integer.valueOf(2131623954));
      this.getWindow().getDecorView().setTag(Integer.valueOf(R.anim.xgj2));
      // The returned string is not stored.
      transformCredential(this);
   }

   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Hands the new intent and this activity to PushAutoTrackHelper after the framework handling
      // in super.
      PushAutoTrackHelper.onNewIntent(this, intent);
   }
}
