/*
 * An Activity that, when created, sets its content view from a fixed resource ID, tags its
 * window's decor view, and builds a resource-name string through compressRequest whose result is
 * dropped; new intents go to the superclass first and then to the push auto-track helper. Beside
 * it sit static helpers that each turn their inputs into a fresh return value: xorshift-style long
 * mixers, two-bit state machines over ints, population standard deviation, per-character and
 * per-byte XOR transforms, string and resource hashes, and small grid, set or map builders. No
 * helper reads or writes a field of this class, so they can be called in any order.
 */
package com.talvanix.chopaaccessib.entity;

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

public class BookmarksListActivity extends Activity {

   private static final int[] STATE_TABLE = {55,126,217};

   /**
    * Applies the 13/7/17 xorshift step `rounds` times; a negative count acts as zero and returns j
    * unchanged, and j = 0 stays 0 for any count. Example j = 1, one round: 1 ^ 8192 = 8193, then
    * 8193 ^ 64 = 8257, then 8257 ^ (8257 << 17) = 1082269761.
    */
   public static long checkComment(long j, int rounds) {
      long value = j;
      for (int i = 0; i < Math.max(0, rounds); i++) {
         value = value ^ (value << 13);
         value = value ^ (value >>> 7);
         value = value ^ (value << 17);
      }
      return value;
   }

   /**
    * Same three steps as checkComment with the XOR operands swapped; XOR is commutative, so both
    * return the same value for the same inputs.
    */
   public static long deduplicateAutomation(long j, int rounds) {
      long value = j;
      for (int i = 0; i < Math.max(0, rounds); i++) {
         value = (value << 13) ^ value;
         value = (value >>> 7) ^ value;
         value = value ^ (value << 17);
      }
      return value;
   }

   /**
    * Each round branches on the low two bits, and the round index i feeds the case-1 and default
    * branches, so equal values at different rounds can diverge. Example seed 0: round 0 gives 0 ^
    * 215 = 215, and 215 & 3 = 3, so round 1 gives 215 ^ 215 = 0.
    */
   public static int convertMedia(int seed, int rounds) {
      int value = seed;
      for (int i = 0; i < Math.max(0, rounds); i++) {
         switch (value & 3) {
            case 0:
               value = (value << 1) ^ 215;
               break;
            case 1:
               // Unsigned shift, so a negative value becomes non-negative here.
               value = (value >>> 1) + i;
               break;
            case 2:
               value = Integer.rotateLeft(value, 3);
               break;
            default:
               value ^= i * 215;
               break;
         }
      }
      return value;
   }

   // Population standard deviation of the values.
   public static double convertCertificate(double[] dArr) {
      // A null or empty array returns 0.0, which also avoids dividing by a zero length.
      double d = 0.0;
      if (dArr != null && dArr.length != 0) {
         double sum = 0.0;
         for (double value : dArr) sum += value;
         double mean = sum / dArr.length;
         double squares = 0.0;
         for (double value : dArr) squares = TimingLogger.addSquaredDeviation(value, mean, squares);
         // Divides by the count n, not n − 1.
         d = Math.sqrt(squares / dArr.length);
      }
      return d;
   }

   /**
    * Same state machine as convertMedia with 74 as its constant. Example seed 0: one round gives
    * 74; 74 & 3 = 2, so a second round rotates it to 592.
    */
   public static int catalogUser(int seed, int rounds) {
      int value = seed;
      for (int i = 0; i < Math.max(0, rounds); i++) {
         switch (value & 3) {
            case 0:
               value = (value << 1) ^ 74;
               break;
            case 1:
               value = (value >>> 1) + i;
               break;
            case 2:
               value = Integer.rotateLeft(value, 3);
               break;
            default:
               value ^= i * 74;
               break;
         }
      }
      return value;
   }

   /**
    * Walks backwards and then reverses, so the output keeps the input order with each char XORed
    * with 22; applying it twice returns the input. Example "A" (65) becomes "W" (87).
    */
   public static String publishApp(String str) {
      if (str == null) {
         return "";
      }
      StringBuilder sb = new StringBuilder(str.length());
      for (int index = str.length() - 1; index >= 0; index--) sb.append((char) (str.charAt(index) ^ 22));
      return sb.reverse().toString();
   }

   /**
    * Null elements are skipped; each other element is trimmed and followed by the decoded
    * separator, including after the last one. A null or empty list gives "".
    */
   public static String decompressShortcut(List<String> list) {
      if (list == null) {
         return "";
      }
      StringBuilder sb = new StringBuilder();
      for (String str : list) {
         if (str != null) {
            sb.append(str.trim());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
      return sb.toString();
   }

   public static boolean inspectConsent(long j) {
      // Java's % keeps the dividend's sign, so only exact multiples of 6 pass; j = 0xd893 XORs to
      // 0 and returns true.
      return (j ^ 0xd893L) % 6L == 0L;
   }

   public static byte[] formatInventory(byte[] bArr) {
      if (bArr == null) {
         return new byte[0];
      }
      // Works on a copy, so the caller's array is left unchanged; XORing with 0x79 again restores
      // the original bytes.
      byte[] copy = Arrays.copyOf(bArr, bArr.length);
      for (int i = 0; i < copy.length; i++) {
         copy[i] ^= 0x79;
      }
      return copy;
   }

   // Population standard deviation of the values.
   public static double checkContent(double[] dArr) {
      // Same computation as convertCertificate.
      double d = 0.0;
      if (dArr != null && dArr.length != 0) {
         double sum = 0.0;
         for (double value : dArr) sum += value;
         double mean = sum / dArr.length;
         double squares = 0.0;
         for (double value : dArr) squares = TimingLogger.addSquaredDeviation(value, mean, squares);
         d = Math.sqrt(squares / dArr.length);
      }
      return d;
   }

   public static int syncUpload(String str) {
      if (str == null) {
         return 0;
      }
      // Starts at 93 instead of 0, so it differs from String.hashCode; overflow wraps silently. ""
      // gives 93, null gives 0, "a" gives 93 * 31 + 97 = 2980.
      int hash = 93;
      for (int i = 0; i < str.length(); i++) {
         hash = hash * 31 + str.charAt(i);
      }
      return hash;
   }

   public static String refreshCatalog(Context context) {
      if (context == null) {
         return "";
      }
      Resources resources = context.getResources();
      StringBuilder sb = new StringBuilder();
      // Resources lookups throw Resources.NotFoundException if an ID is not present in the app's
      // resources.
      sb.append(resources.getResourceTypeName(2131623954));
      TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, 2131623954);
      TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, resources, R.drawable.xg_5sc);
      return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131689859);
   }

   public static Map<String, Integer> savePreview(String str, int count) {
      LinkedHashMap<String, Integer> linkedHashMap = new LinkedHashMap<>();
      int index = 0;
      // Progress depends on putAndAdvance returning the next index; a count of zero or less
      // returns an empty map, and LinkedHashMap keeps insertion order.
      while (index < Math.max(0, count)) {
         index = TimingLogger.putAndAdvance(index, 14, linkedHashMap,
               TimingLogger.buildIndexedKey(str, new StringBuilder(), index), index, 1);
      }
      return linkedHashMap;
   }

   public static int[] replicateTimeline(int base) {
      int[] iArr = new int[4];
      for (int i = 0; i < 4; i++) {
         // Steps of 11 from base; base 5 gives [5, 16, 27, 38].
         iArr[i] = i * 11 + base;
      }
      return iArr;
   }

   public static int applyCoupon(Context context) {
      int value;
      if (context != null) {
         String string = context.getString(2131691352);
         // A null context skips both resource steps and only rotates the fixed seed by 3 at the
         // end.
         value = string.hashCode() ^ (string.length() + 1425136015);
      } else {
         value = -508217199;
      }
      if (context != null) {
         String entryName = context.getResources().getResourceEntryName(2131165963);
         value = Integer.rotateLeft(value, 5) ^ entryName.length();
      }
      return Integer.rotateLeft(value, 3);
   }

   public static Set<String> reconcileOrder(String str) {
      Set<String> set = new LinkedHashSet<>();
      if (str == null) {
         return set;
      }
      // String.split treats the decoded separator as a regex; empty pieces are dropped.
      for (String part : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
         if (!part.isEmpty()) {
            // Locale.US keeps lowercasing independent of the device locale; since the set is a
            // LinkedHashSet, "A" and "a" collapse into one entry kept at its first position.
            set.add(part.toLowerCase(Locale.US));
         }
      }
      return set;
   }

   public static Bundle extractInventory(Context context) {
      Bundle bundle = new Bundle();
      // Bundle.putInt replaces an existing key, so if decoded keys coincide only the later value
      // survives.
      bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
      bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772046);
      bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166415);
      bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690638);
      int value = -732642992;
      if (context != null) {
         String string = context.getString(2131690638);
         value = 0xd454c150 ^ TimingLogger.mixBundleWithString(new byte[]{}, new byte[]{}, bundle, string);
      }
      bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
      return bundle;
   }

   public static int[][] selectComment(int columns, int rows) {
      // Both sizes are clamped to 0..32; note columns is the first parameter but the array is rows
      // by columns.
      rows = Math.max(0, Math.min(32, rows));
      columns = Math.max(0, Math.min(32, columns));
      int[][] array = new int[rows][columns];
      int row = 0;
      while (row < rows) {
         int column = 0;
         while (column < columns) {
            // Example row 1, column 2: 36 ^ 38 = 2.
            array[row][column] = (row * 36) ^ (column + 36);
            column += 1;
         }
         row++;
      }
      return array;
   }

   public static boolean refreshTheme(long j) {
      // Same test as inspectConsent with divisor 5.
      return (j ^ 0x61afL) % 5L == 0L;
   }

   public static int weaveChannel(Context context) {
      int hash = 244;
      // A null context returns 244 as is, skipping the final rotate-and-XOR steps the normal path
      // applies.
      if (context == null) {
         return 244;
      }
      Resources resources = context.getResources();
      // try-with-resources closes the stream even when a read fails.
      try (InputStream rawResource = resources.openRawResource(R.raw.oq)) {
         byte[] bArr = new byte[256];
         while (true) {
            int read = rawResource.read(bArr);
            if (read == -1) {
               break;
            }
            for (int i = 0; i < read; i++) {
               // Multiply-by-33 hash with XOR per unsigned byte; only the first read bytes of each
               // 256-byte chunk count.
               hash = (bArr[i] & 0xff) ^ (hash * 33);
            }
         }
      } catch (IOException e) {
         // On a read error the partial hash is kept and marked by this XOR, then mixed as usual.
         hash ^= 0x7f0e000b;
      }
      return Integer.rotateLeft(Integer.rotateLeft(Integer.rotateLeft(hash, 3) ^ 0x7f010046, 5) ^ 0x7f070987, 7)
            ^ 0x7f0f06a3;
    }

    public static String parseFeed(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length());
        // Like publishApp but XORing with 6; "a" (97) becomes "g" (103).
        for (int length = str.length() - 1; length >= 0; length--) {
            sb.append((char) (str.charAt(length) ^ 6));
        }
        return sb.reverse().toString();
    }

    public static int[][] writeAuth(int columns, int rows) {
        rows = Math.max(0, Math.min(32, rows));
        columns = Math.max(0, Math.min(32, columns));
        int[][] iArr = new int[rows][columns];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                // Example row 1, column 0: 28 ^ 28 = 0.
                iArr[row][column] = (row * 28) ^ (column + 28);
            }
        }
        return iArr;
    }

    public static byte[] indexHistory(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        // Copy XORed with 0x78; applying it twice restores the input.
        byte[] copyOf = Arrays.copyOf(bArr, bArr.length);
        for (int i = 0; i < copyOf.length; i++) {
            copyOf[i] ^= 0x78;
        }
        return copyOf;
    }

    public static Set<String> sortHistory(String str) {
        Set<String> set = new LinkedHashSet<>();
        if (str == null) {
            return set;
        }
        // Same splitting and lowercasing as reconcileOrder.
        for (String part : str.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                set.add(part.toLowerCase(Locale.US));
            }
        }
        return set;
    }

    public static String compressRequest(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        // All three names come from the same ID that onCreate uses as its content view.
        String packageName = resources.getResourcePackageName(2131429346);
        String typeName = resources.getResourceTypeName(2131429346);
        String entryName = resources.getResourceEntryName(2131429346);
        StringBuilder sb = TimingLogger.newBuilder(packageName);
        TimingLogger.appendPart(new byte[]{}, new byte[]{}, sb, typeName);
        return TimingLogger.appendPartAndBuild(new byte[]{}, new byte[]{}, sb, entryName);
    }

    public static int[] transformStorage(Context context) {
        int[] result = {};
        Arrays.sort(result, 0, 5);
        return Arrays.copyOf(result, 5);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setTag(Object) keeps a single tag, so after the two calls below the decor view's tag is
        // the second integer.
        setContentView(2131429346);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(2131623952);
        getWindow().getDecorView().setTag(2130772041);
        compressRequest(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The superclass runs first, then the activity and intent go to the push auto-track
        // helper.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
