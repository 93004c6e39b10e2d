/*
 * An Android activity that shows a layout, sets its decor view's description and tag, and on each
 * new intent passes the intent to a push-tracking helper. Alongside it sit static helpers that
 * need no instance state: they XOR-transform bytes and characters, fill clamped grids, split text
 * into tokens, run bit-mixing loops and hash resources. onCreate calls collectExport on the same
 * layout id it inflates.
 */
package com.talvanix.chopaaccessib.editor;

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
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class NavigationListActivity extends Activity {
   private static final int[] SEED_VALUES = new int[]{34, 97, 75};

   /**
    * Joins the package, type and entry names of the layout resource through TimingLogger's builder
    * calls with decoded separators. The name lookups throw Resources.NotFoundException for an
    * unknown id, and a null context gives "".
    */
   public static String collectExport(Context context) {
      if (context == null) {
         return "";
      } else {
         Resources resources = context.getResources();
         String packageName = resources.getResourcePackageName(2131428382);
         String typeName = resources.getResourceTypeName(2131428382);
         String entryName = resources.getResourceEntryName(2131428382);
         StringBuilder builder = TimingLogger.startBuilder(packageName);
         byte[] enc1 = new byte[]{};
         byte[] enc2 = new byte[]{};
         TimingLogger.appendPart(enc1, enc2, builder, typeName);
         enc1 = new byte[]{};
         enc2 = new byte[]{};
         return TimingLogger.finishPart(enc1, enc2, builder, entryName);
      }
   }

   /**
    * Returns a copy with each byte XORed with 41, so applying it twice restores the input; null
    * gives an empty array.
    */
   public static byte[] composeShortcut(byte[] data) {
      if (data == null) {
         return new byte[0];
      } else {
         byte[] copy = Arrays.copyOf(data, data.length);

         for(int index = 0; index < copy.length; ++index) {
            copy[index] ^= 41;
         }

         return copy;
      }
   }

   /**
    * Each side is clamped to 0..32, and each cell is (column + 27) ^ (row * 27), so row 1, column
    * 0 holds 0.
    */
   public static int[][] compressPreference(int columns, int rows) {
      int columnCount = Math.max(0, Math.min(32, columns));
      int rowCount = Math.max(0, Math.min(32, rows));
      int[][] grid = new int[rowCount][columnCount];

      for(int row = 0; row < rowCount; ++row) {
         for(int column = 0; column < columnCount; ++column) {
            grid[row][column] = column + 27 ^ row * 27;
         }
      }

      return grid;
   }

   /**
    * Splits on the decoded separator, which String.split treats as a regular expression. It skips
    * empty parts and lowercases the rest with Locale.US into an ordered set that drops duplicates.
    */
   public static Set<String> downloadActivity(String text) {
      LinkedHashSet<String> tokens = new LinkedHashSet<>();
      if (text == null) {
         return tokens;
      } else {
         byte[] enc1 = new byte[]{};
         byte[] enc2 = new byte[]{};
         String separator = StringDecoder.decode(enc1, enc2);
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
    * Each round picks a transform from the value's low two bits. For value 0 with two rounds,
    * round 0 gives 0 << 1 ^ 193 = 193, and round 1 sees low bits 01 and gives (193 >>> 1) + 1 =
    * 97. Negative rounds return value unchanged.
    */
   public static int enqueuePlaylist(int value, int rounds) {
      for(int round = 0; round < Math.max(0, rounds); ++round) {
         switch(value & 3) {
         case 0:
            value = value << 1 ^ 193;
            break;
         case 1:
            value = (value >>> 1) + round;
            break;
         case 2:
            value = Integer.rotateLeft(value, 3);
            break;
         case 3:
            value ^= round * 193;
            break;
         }
      }

      return value;
   }

   /**
    * True exactly when value is odd, since the constant's low bit is 1.
    */
   public static boolean estimateComment(long value) {
      return ((value ^ 0xc029L) & 1L) == 0L;
   }

   // Applies the xorshift step (13, 7, 17) the given number of times.
   public static long formatAuth(long state, int rounds) {
      // Zero or negative rounds return state unchanged, and a zero state never leaves zero.
      for(int round = 0; round < Math.max(0, rounds); ++round) {
         long first = state ^ state << 13;
         long second = first ^ first >>> 7;
         state = second ^ second << 17;
      }

      return state;
   }

   /**
    * A null context skips both resource reads and returns only the fixed seed rotated by 3.
    * Otherwise the string's hash is XORed with its length plus a constant, rotated by 5, XORed
    * with an entry name's length and rotated by 3.
    */
   public static int loadAuth(Context context) {
      int hash;
      if (context == null) {
         hash = -508252717;
      } else {
         String text = context.getString(R.string.hano);
         int length = text.length();
         // Precedence groups this as hashCode ^ (length + 1424034957).
         hash = text.hashCode() ^ length + 1424034957;
      }

      int mixed;
      if (context == null) {
         mixed = hash;
      } else {
         String entryName = context.getResources().getResourceEntryName(2131167524);
         mixed = Integer.rotateLeft(hash, 5) ^ entryName.length();
      }

      return Integer.rotateLeft(mixed, 3);
   }

   /**
    * Takes the mean first, then folds each value with it through TimingLogger.accumulateSquare. It
    * returns the square root of the total over the count, and 0 for null or empty input.
    */
   public static double parsePreview(double[] values) {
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
    * A null context returns the seed 212 unmixed. Otherwise the raw resource's bytes are hashed
    * and the result goes through three rotate-and-XOR rounds.
    */
   public static int syncCamera(Context context) {
      int hash = 212;
      if (context == null) {
         return 212;
      } else {
         Resources resources = context.getResources();

         // Hashes the bytes of the raw resource; a read failure folds a fixed value into the hash.
         try (InputStream stream = resources.openRawResource(2131623954)) {
            byte[] buffer = new byte[256];
            while(true) {
               int read = stream.read(buffer);
               if (read == -1) {
                  break;
               }

               for(int index = 0; index < read; ++index) {
                  // Masking with 255 treats each byte as 0..255, and precedence makes this byte ^
                  // (hash * 33), wrapping on overflow.
                  hash = buffer[index] & 255 ^ hash * 33;
               }
            }
         } catch (IOException e) {
            // Failures while closing the stream also land here, and the hash read so far is kept.
            hash ^= 0x7f0e0012;
         }

         return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f01004b, 5) ^ 0x7f0707a9, 7) ^ 0x7f0f014a;
      }
   }

   /**
    * Keeps character order, XORing each character with 2; applying it twice restores the input,
    * and null gives "".
    */
   public static String syncCheckout(String text) {
      if (text == null) {
         return "";
      } else {
         StringBuilder builder = new StringBuilder(text.length());

         for(int index = text.length() - 1; index >= 0; --index) {
            builder.append((char)(text.charAt(index) ^ 2));
         }

         return builder.reverse().toString();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131428382);
      byte[] enc1 = new byte[]{};
      byte[] enc2 = new byte[]{};
      this.getWindow().getDecorView().setContentDescription(StringDecoder.decode(enc1, enc2));
      this.getWindow().getDecorView().setTag(2131623949);
      this.getWindow().getDecorView().setTag(Integer.valueOf(2130772037));
      collectExport(this);
   }

   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      PushAutoTrackHelper.onNewIntent(this, intent);
   }
}
