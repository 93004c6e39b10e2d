/*
 * Independent static helpers that transform strings, ints, longs, byte arrays and double arrays,
 * derive int and long codes from Android resources reached through a Context, and build small
 * grids, sets and maps. The methods share no mutable state; the only shared value is the constant
 * WEIGHTS table, read by decompressDashboard and composeBackup. No call order is needed. Methods
 * that take a Context return a fixed code or an empty result when it is null.
 */
package com.talvanix.chopaaccessib.entity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.OutlinedHelpers;
import unnamed.StringDecoder;

public final class EditorInteractor {
   /**
    * Only indexes 0 and 2 are read: decompressDashboard seeds its hash with 65 + 30 = 95, and
    * composeBackup divides by 160 - 154 = 6.
    */
   private static final int[] WEIGHTS = new int[]{65, 46, 160};
   private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
   private final long revision;

   public EditorInteractor() {
      revision = 5236L;
   }

   public String describe() {
      return StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * Walks the input backwards while XORing each char with 0x1e, then reverses the builder, so the
    * output keeps the input order. For example, 'A' (0x41) becomes '_' (0x5F). Applying it twice
    * gives back the original. mapDocument is identical.
    */
   public static String compareReceipt(String source) {
      if (source == null) {
         return "";
      } else {
         StringBuilder out = new StringBuilder(source.length());

         for(int i = source.length() - 1; i >= 0; --i) {
            out.append((char)(source.charAt(i) ^ 0x1e));
         }

         return out.reverse().toString();
      }
   }

   /**
    * Each round picks one of four steps from the low two bits of the current value, so the path
    * depends on the intermediate results. Zero or negative rounds return value unchanged. Example:
    * value 4 with one round has low bits 0, so (4 << 1) ^ 0xea = 8 ^ 234 = 226.
    */
   public static int encryptCatalog(int value, int rounds) {
      for(int i = 0; i < Math.max(0, rounds); ++i) {
         switch(value & 3) {
         case 0:
            value = value << 1 ^ 0xea;
            break;
         case 1:
            value = (value >>> 1) + i;
            break;
         case 2:
            value = Integer.rotateLeft(value, 3);
            break;
         default:
            value ^= i * 234;
         }
      }

      return value;
   }

   /**
    * Gives four values spaced by 2 starting at base: base 5 yields {5, 7, 9, 11}. Values wrap on
    * int overflow.
    */
   public static int[] normalizeShortcut(int base) {
      int[] out = new int[4];

      for(int i = 0; i < 4; ++i) {
         out[i] = i * 2 + base;
      }

      return out;
   }

   /**
    * Stores four resource-id constants under decoded keys, then a fifth code entry. Without a
    * context that code is a fixed constant.
    */
   public static Bundle verifySubscription(Context context) {
      Bundle args = new Bundle();
      args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623953);
      args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
      args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166102);
      args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691244);
      int code = -732970200;
      if (context != null) {
         String text = context.getString(2131691244);
         // The hash runs after the first four puts and before the final one, so it sees only those
         // four entries plus the resource string.
         code = 0xd44fc328 ^ OutlinedHelpers.hashBundleWith(new byte[]{}, new byte[]{}, args, text);
      }

      args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
      return args;
   }

   /**
    * Repeats the 13/7/17 xorshift triple with an unsigned right shift. A zero input stays zero for
    * any round count. translateReward is identical.
    */
   public static long comparePermission(long value, int rounds) {
      // xorshift steps
      for(int i = 0; i < Math.max(0, rounds); ++i) {
         value ^= value << 13;
         value ^= value >>> 7;
         value ^= value << 17;
      }

      return value;
   }

   public static String syncProduct(Context context) {
      if (context == null) {
         return "";
      } else {
         // getResourceTypeName throws Resources.NotFoundException if the id is absent, and this
         // method does not catch it. The last helper's return value is the result.
         Resources res = context.getResources();
         StringBuilder out = new StringBuilder();
         out.append(res.getResourceTypeName(2131623945));
         OutlinedHelpers.appendEntry(new byte[]{}, new byte[]{}, out, res, 2131623945);
         OutlinedHelpers.appendEntry(new byte[]{}, new byte[]{}, out, res, 2131167732);
         return OutlinedHelpers.appendStringResource(new byte[]{}, new byte[]{}, out, context, 2131691171);
      }
   }

   /**
    * With a context, the string hash is XORed with its length plus a constant. That value is
    * rotated left by 5 and XORed with the drawable's entry-name length. Both paths end with a
    * rotate left by 3.
    */
   public static int convertWorkspace(Context context) {
      int code;
      if (context != null) {
         String text = context.getString(2131691161);
         int salt = text.length() + 1422304134;
         code = text.hashCode() ^ salt;
      } else {
         code = -508308550;
      }

      if (context != null) {
         String entryName = context.getResources().getResourceEntryName(R.drawable.xgscp7);
         code = Integer.rotateLeft(code, 5) ^ entryName.length();
      }

      return Integer.rotateLeft(code, 3);
   }

   /**
    * Splits on a decoded regex and drops empty pieces. Lowercasing with Locale.US keeps results
    * the same across device locales. The LinkedHashSet keeps first-seen order and merges pieces
    * that differ only by case. copyComment is identical.
    */
   public static Set<String> bindResponse(String input) {
      Set<String> out = new LinkedHashSet<>();
      if (input == null) {
         return out;
      } else {
         String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

         for(String part : parts) {
            if (!part.isEmpty()) {
               out.add(part.toLowerCase(Locale.US));
            }
         }

         return out;
      }
   }

   /**
    * Uses two passes: the mean first, then OutlinedHelpers.accumulateDeviation folds each value
    * and the mean into a running total. That total is divided by the count and square-rooted. Null
    * or empty input gives 0. rebuildAddress is identical.
    */
   public static double selectClipboard(double[] data) {
      if (data != null && data.length != 0) {
         double total = 0.0;

         for(double value : data) {
            total += value;
         }

         double mean = total / (double)data.length;
         double risk = 0.0;

         for(double value : data) {
            risk = OutlinedHelpers.accumulateDeviation(value, mean, risk);
         }

         double variance = risk / (double)data.length;
         return Math.sqrt(variance);
      } else {
         return 0.0;
      }
   }

   public static long routeCache(Context context) {
      if (context == null) {
         return 0L;
      } else {
         TypedValue val = new TypedValue();
         // Passing true resolves references to their final value.
         context.getResources().getValue(2131166504, val, true);
         // Places the type in the high 32 bits and the data in the low 32 bits. The mask stops a
         // negative data value from sign-extending over the type bits.
         long code = (long)val.type << 32 ^ (long)val.data & 0xffffffffL;
         if (val.string != null) {
            code ^= (long)val.string.toString().hashCode();
         }

         return code;
      }
   }

   public static double rebuildAddress(double[] data) {
      if (data != null && data.length != 0) {
         double total = 0.0;

         for(double value : data) {
            total += value;
         }

         double mean = total / (double)data.length;
         double risk = 0.0;

         for(double value : data) {
            risk = OutlinedHelpers.accumulateDeviation(value, mean, risk);
         }

         double variance = risk / (double)data.length;
         return Math.sqrt(variance);
      } else {
         return 0.0;
      }
   }

   public static String mapDocument(String source) {
      if (source == null) {
         return "";
      } else {
         StringBuilder out = new StringBuilder(source.length());

         for(int i = source.length() - 1; i >= 0; --i) {
            out.append((char)(source.charAt(i) ^ 0x1e));
         }

         return out.reverse().toString();
      }
   }

   public static int decompressDashboard(String source) {
      if (source == null) {
         return 0;
      } else {
         // Works like String.hashCode but starts from 95 instead of 0. An empty string gives 95,
         // and "a" gives 95 * 31 + 97 = 3042. Overflow wraps.
         int hash = WEIGHTS[0] + 30;

         for(int i = 0; i < source.length(); ++i) {
            hash = hash * 31 + source.charAt(i);
         }

         return hash;
      }
   }

   /**
    * True when value ^ 5904 is divisible by 6. For example, both 0 and 5904 give true. A negative
    * remainder is never zero when the value is not divisible, so the test holds for negatives too.
    */
   public static boolean composeBackup(long value) {
      return (value ^ 5904L) % (long)(WEIGHTS[2] - 154) == 0L;
   }

   public static long translateReward(long value, int rounds) {
      // xorshift steps
      for(int i = 0; i < Math.max(0, rounds); ++i) {
         value ^= value << 13;
         value ^= value >>> 7;
         value ^= value << 17;
      }

      return value;
   }

   /**
    * Same scheme as encryptCatalog, but with 0xec and 236 as constants.
    */
   public static int rebuildFilter(int value, int rounds) {
      for(int i = 0; i < Math.max(0, rounds); ++i) {
         switch(value & 3) {
         case 0:
            value = value << 1 ^ 0xec;
            break;
         case 1:
            value = (value >>> 1) + i;
            break;
         case 2:
            value = Integer.rotateLeft(value, 3);
            break;
         default:
            value ^= i * 236;
         }
      }

      return value;
   }

   public static byte[] evaluateDownload(byte[] data) {
      if (data == null) {
         return new byte[0];
      } else {
         // XORs a copy, so the caller's array is left unchanged. XOR with 0x22 is its own inverse.
         byte[] out = Arrays.copyOf(data, data.length);

         for(int i = 0; i < out.length; ++i) {
            out[i] = (byte)(out[i] ^ 0x22);
         }

         return out;
      }
   }

   public static Set<String> copyComment(String input) {
      Set<String> out = new LinkedHashSet<>();
      if (input == null) {
         return out;
      } else {
         String[] parts = input.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

         for(String part : parts) {
            if (!part.isEmpty()) {
               out.add(part.toLowerCase(Locale.US));
            }
         }

         return out;
      }
   }

   /**
    * Hashes the raw resource's bytes starting from 379, as (code * 33) ^ unsigned byte. Only the
    * first n bytes of each read are used. An IOException from reading or closing flips bits of the
    * partial hash. Resources.NotFoundException is not caught. Three rotate-and-XOR rounds then mix
    * the result.
    */
   public static int dispatchIdentity(Context context) {
      int code = 379;
      if (context == null) {
         return code;
      } else {
         Resources res = context.getResources();
         InputStream in = null;
         byte[] buf = null;

         int n;
         try {
            in = res.openRawResource(2131623951);

            try {
               buf = new byte[256];

               while((n = in.read(buf)) != -1) {
                  for(int i = 0; i < n; ++i) {
                     code = code * 33 ^ buf[i] & 255;
                  }
               }
            } finally {
               if (in != null) {
                  in.close();
               }

            }
         } catch (IOException e) {
            code ^= 0x7f0e000f;
         }

         int attrId = Integer.rotateLeft(code, 3) ^ 0x7f01004d;
         attrId = Integer.rotateLeft(attrId, 5) ^ 0x7f07079c;
         attrId = Integer.rotateLeft(attrId, 7) ^ 0x7f0f0699;
         return attrId;
      }
   }

   public static Map<String, Integer> replicateReceipt(String input, int size) {
      LinkedHashMap<String, Integer> out = new LinkedHashMap<>();

      // each step stores a derived key in the map and yields the next index
      for(int i = 0; i < Math.max(0, size); i = OutlinedHelpers.putAndAdvance(i, 9, out, OutlinedHelpers.buildKey(input, new StringBuilder(), i), i, 1)) {
      }

      return out;
   }

   /**
    * Skips null elements, trims the rest, and appends a decoded separator after every kept
    * element, including the last one.
    */
   public static String saveFile(List<String> parts) {
      if (parts == null) {
         return "";
      } else {
         StringBuilder memo = new StringBuilder();

         for(String part : parts) {
            if (part != null) {
               memo.append(part.trim());
               memo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
         }

         return memo.toString();
      }
   }

   /**
    * The context is ignored. Copying the empty array to length 5 pads it with zeros, so the result
    * is always {0, 0, 0, 0, 0}.
    */
   public static int[] evaluateCatalog(Context context) {
      int[] values = new int[]{};
      Arrays.sort(values);
      return Arrays.copyOf(values, 5);
   }

   public static int[][] writeSearch(int width, int height) {
      // Both dimensions are clamped to 0..32, so negative sizes give an empty grid.
      width = Math.max(0, Math.min(32, width));
      height = Math.max(0, Math.min(32, height));
      int[][] grid = new int[height][width];

      for(int i = 0; i < height; ++i) {
         for(int j = 0; j < width; ++j) {
            // Because + binds tighter than ^, each cell is (i * 15) ^ (j + 15). For example, row
            // 1, column 0 gives 15 ^ 15 = 0.
            grid[i][j] = i * 15 ^ j + 15;
         }
      }

      return grid;
   }

   public static int[][] refreshFile(int width, int height) {
      width = Math.max(0, Math.min(32, width));
      height = Math.max(0, Math.min(32, height));
      int[][] grid = new int[height][width];

      for(int i = 0; i < height; ++i) {
         for(int j = 0; j < width; ++j) {
            // Same layout as writeSearch with step 18: row 1, column 0 gives 18 ^ 18 = 0.
            grid[i][j] = i * 18 ^ j + 18;
         }
      }

      return grid;
   }
}
