/*
 * Collects unrelated static helpers that hash strings and resources, XOR-transform characters and
 * bytes, fill small integer grids, split text into tokens, step an xorshift generator and compute
 * a spread figure over doubles. The static methods read and write no shared state, so they can be
 * called in any order. The methods that take a Context skip their resource reads when it is null.
 * Text fragments come from StringDecoder, and several steps are handed to TimingLogger.
 */
package com.talvanix.chopaaccessib.editor;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class LinkAllocator {
   private static final int[] STATE_TABLE = new int[]{55, 175, 66};
   /**
    * Both instance fields are set once in the constructor and never change afterwards.
    */
   private final String marker;
   private final long revision;

   public LinkAllocator() {
      this.marker = StringDecoder.decode(new byte[]{}, new byte[]{});
      this.revision = 6237L;
   }

   /**
    * Builds an insertion-ordered map from five decoded keys to resource ids. If two keys decode
    * equal, the later put keeps its id and the map ends up smaller. The map is returned whether or
    * not the context is null.
    */
   public static Map<String, Integer> calculateHistory(Context context) {
      LinkedHashMap<String, Integer> history = new LinkedHashMap<>();
      history.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
      history.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
      history.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167028);
      history.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690543);
      history.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428893);
      // The TimingLogger entry is recorded only with a non-null context and only when the
      // looked-up key is present, so the get below finds a stored value.
      if (context != null && history.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
         String label = StringDecoder.decode(new byte[]{}, new byte[]{});
         TimingLogger.recordEntry(history.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, history, label);
      }

      return history;
   }

   /**
    * Folds the characters into a polynomial hash seeded with 79, wrapping on int overflow. Null
    * gives 0 and "" gives the seed 79; for example "a" gives 79*31+97 = 2546.
    */
   public static int composeFulfillment(String text) {
      if (text == null) {
         return 0;
      } else {
         int index = 0;
         int hash = 79;

         for(; index < text.length(); ++index) {
            hash = hash * 31 + text.charAt(index);
         }

         return hash;
      }
   }

   /**
    * True exactly when the low two bits of value are binary 10, because those are the low bits of
    * the constant; for example 6 gives true and 7 gives false.
    */
   public static boolean decompressHistory(long value) {
      return ((value ^ 0x10dfeL) & 3L) == 0L;
   }

   /**
    * Both sizes are clamped to 0..32, so negative sizes give empty arrays and large sizes stop at
    * 32.
    */
   public static int[][] decryptIdentity(int columns, int rows) {
      int columnCount = Math.max(0, Math.min(32, columns));
      int rowCount = Math.max(0, Math.min(32, rows));
      int[][] grid = new int[rowCount][columnCount];

      for(int row = 0; row < rowCount; ++row) {
         for(int column = 0; column < columnCount; ++column) {
            // Precedence makes this (column + 24) ^ (row * 24); row 0, column 0 gives 24, and row
            // 1, column 0 gives 24 ^ 24 = 0.
            grid[row][column] = column + 24 ^ row * 24;
         }
      }

      return grid;
   }

   /**
    * Walking backwards and then reversing leaves the characters in their original order, each
    * XORed with 4, so 'a' becomes 'e'. Applying it twice restores the input, and null gives "".
    */
   public static String encryptStorage(String text) {
      if (text == null) {
         return "";
      } else {
         StringBuilder builder = new StringBuilder(text.length());

         for(int index = text.length() - 1; index >= 0; --index) {
            builder.append((char)(text.charAt(index) ^ 4));
         }

         return builder.reverse().toString();
      }
   }

   /**
    * Drops empty parts and lowercases the rest with Locale.US, so results don't vary with the
    * device locale. The set keeps first-seen order and drops duplicates.
    */
   public static Set<String> estimateTimeline(String text) {
      LinkedHashSet<String> tokens = new LinkedHashSet<>();
      if (text == null) {
         return tokens;
      } else {
         byte[] enc1 = new byte[]{};
         byte[] enc2 = new byte[]{};
         String separator = StringDecoder.decode(enc1, enc2);
         // String.split treats the separator as a regular expression and discards trailing empty
         // strings; leading empty parts are caught by the isEmpty check below.
         String[] parts = text.split(separator);
         int partCount = parts.length;

         for(int index = 0; index < partCount; ++index) {
            String part = parts[index];
            if (!part.isEmpty()) {
               tokens.add(part.toLowerCase(Locale.US));
            }
         }

         return tokens;
      }
   }

   /**
    * Counts the three resource probes that fail, plus one if the string is non-empty, and returns
    * true once at least two of the four count. A null context gives false.
    */
   public static boolean joinConsent(Context context) {
      if (context == null) {
         return false;
      } else {
         int total = 0;
         int increment;
         if (!TimingLogger.hasResource(context, 2131623950)) {
            increment = 1;
         } else {
            increment = 0;
         }

         total += increment;
         if (!TimingLogger.hasResource(context, R.anim.xgj2)) {
            increment = 1;
         } else {
            increment = 0;
         }

         total += increment;
         if (!TimingLogger.hasResource(context, 2131167057)) {
            increment = 1;
         } else {
            increment = 0;
         }

         total += increment;
         // getString throws Resources.NotFoundException for a missing id rather than returning an
         // empty string.
         if (!context.getString(2131689977).isEmpty()) {
            increment = 1;
         } else {
            increment = 0;
         }

         return total + increment >= 2;
      }
   }

   // Applies the xorshift step (13, 7, 17) the given number of times.
   public static long joinDashboard(long state, int rounds) {
      // Negative rounds act as zero and return state unchanged, and a zero state stays zero for
      // any number of rounds.
      for(int round = 0; round < Math.max(0, rounds); ++round) {
         long first = state ^ state << 13;
         long second = first ^ first >>> 7;
         state = second ^ second << 17;
      }

      return state;
   }

   /**
    * Packs the intrinsic width into the high 32 bits and the height into the low 32 bits, then
    * inverts every bit for stateful drawables; for example 24×24 gives (24L << 32) ^ 24.
    */
   public static long parseReader(Context context) {
      long result;
      if (context == null) {
         result = 0L;
      } else {
         Drawable drawable = context.getResources().getDrawable(2131166617);
         // Masking stops a negative height (Drawable reports -1 when it has no intrinsic size)
         // from sign-extending over the width bits.
         long height = 4294967295L & (long)drawable.getIntrinsicHeight();
         result = (long)drawable.getIntrinsicWidth() << 32 ^ height;
         if (drawable.isStateful()) {
            result = ~result;
         }
      }

      return result;
   }

   /**
    * Returns a copy with every byte XORed with 115 and leaves the argument untouched. XORing twice
    * restores the data, and null yields an empty array.
    */
   public static byte[] reconcileChannel(byte[] data) {
      if (data == null) {
         return new byte[0];
      } else {
         byte[] copy = Arrays.copyOf(data, data.length);

         for(int index = 0; index < copy.length; ++index) {
            copy[index] ^= 115;
         }

         return copy;
      }
   }

   public static Map<String, Integer> reconcileHistory(String text, int count) {
      LinkedHashMap<String, Integer> history = new LinkedHashMap<>();

      // The loop body is empty. Each step builds a key from text and the current index and hands
      // it to TimingLogger.advanceCursor, whose return becomes the next index. A count of zero or
      // less returns an empty map.
      for(int index = 0; index < Math.max(0, count); index = TimingLogger.advanceCursor(index, 6, history, TimingLogger.buildKey(text, new StringBuilder(), index), index, 1)) {
      }

      return history;
   }

   /**
    * Concatenates each non-null line, trimmed and followed by the decoded suffix. Null elements
    * are skipped, and a null list gives "".
    */
   public static String refreshReader(List<String> lines) {
      if (lines == null) {
         return "";
      } else {
         StringBuilder builder = new StringBuilder();

         for(String line : lines) {
            if (line != null) {
               builder.append(line.trim());
               byte[] enc1 = new byte[]{};
               byte[] enc2 = new byte[]{};
               builder.append(StringDecoder.decode(enc1, enc2));
            }
         }

         return builder.toString();
      }
   }

   /**
    * Returns four values spaced by 3 from base, wrapping on int overflow; for example 10 gives
    * {10, 13, 16, 19}.
    */
   public static int[] registerShipment(int base) {
      int[] values = new int[4];

      for(int index = 0; index < 4; ++index) {
         values[index] = index * 3 + base;
      }

      return values;
   }

   /**
    * Letters and digits are lowercased and folded in by multiply-by-31, while other characters are
    * XORed in. For example "A!" gives 97, then 97 ^ 33 = 64; a null context gives 0.
    */
   public static int replicateContact(Context context) {
      if (context == null) {
         return 0;
      } else {
         String text = context.getString(2131691085);
         int hash = 0;

         for(int index = 0; index < text.length(); ++index) {
            char character = text.charAt(index);
            if (Character.isLetterOrDigit(character)) {
               character = Character.toLowerCase(character);
               hash = hash * 31 + character;
            } else {
               hash ^= character;
            }
         }

         return hash;
      }
   }

   /**
    * Makes two passes over the array: the first averages it, and the second folds each value with
    * that mean through TimingLogger.accumulateSquare. The result is the square root of the total
    * divided by the count, and null or empty arrays return 0.
    */
   public static double serializeShare(double[] values) {
      double squareSum = 0.0D;
      if (values == null) {
         return 0.0D;
      } else if (values.length == 0) {
         return 0.0D;
      } else {
         double mean = 0.0D;
         double[] items = values;
         int itemCount = values.length;

         int index;
         for(index = 0; index < itemCount; ++index) {
            mean += items[index];
         }

         mean /= (double)values.length;
         items = values;
         itemCount = values.length;

         for(index = 0; index < itemCount; ++index) {
            squareSum = TimingLogger.accumulateSquare(items[index], mean, squareSum);
         }

         return Math.sqrt(squareSum / (double)values.length);
      }
   }

   /**
    * Ignores both instance fields and returns only the decoded string.
    */
   public String describe() {
      byte[] enc1 = new byte[]{};
      byte[] enc2 = new byte[]{};
      return StringDecoder.decode(enc1, enc2);
   }
}
