/*
 * Hosts a screen that inflates R.layout.cytu, tags its decor view and builds a string from that
 * layout's resource names; new intents are passed to PushAutoTrackHelper. The many static helpers
 * don't call each other and keep no shared state. Several come in near-identical pairs that differ
 * only in a constant: XOR string and byte transforms, xorshift loops, hashes, a state mixer, and
 * resource checksums and fingerprints. Others fill maps through PerfLogger, put resource ids into
 * a Bundle, or build small int arrays.
 */
package com.talvanix.chopaaccessib.internal.caption;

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

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class LibraryListActivity extends Activity {

   private static final int[] STATE_TABLE = {0x13, 0x77, 0x0F};

   /**
    * The loop body is empty, and PerfLogger.putIndexedEntry does all the work. Its return value
    * becomes the next i, so how many entries are added and whether the loop ends both depend on
    * that return value. A size of zero or less returns an empty map.
    */
   public static Map<String, Integer> copyConsent(String settingsStr, int size) {
       LinkedHashMap<String, Integer> settings = new LinkedHashMap<>();
       for (int i = 0; i < Math.max(0, size); i = PerfLogger.putIndexedEntry(i, 5, settings, PerfLogger.buildIndexedKey(settingsStr, new StringBuilder(), i), i, 1)) {
       }
       return settings;
   }
   /**
    * Uses the xorshift 13/7/17 shift triple with an unsigned right shift. A seed of 0 stays 0. A
    * seed of 1 after one round gives 1,082,269,761.
    */
   public static long aggregateVideo(long seed, int iterations) {
       for (int i = 0; i < Math.max(0, iterations) ; ++i) {
           seed ^= (seed << 13);
           seed ^= (seed >>> 7);
           seed ^= (seed << 17);
       }
       return seed;
   }
   /**
    * After the reverse, each char keeps its place and is XORed with 5, so applying the method
    * twice gives back the input.
    */
   public static String parseTheme(String data) {
       if (data == null) return "";
       StringBuilder builder = new StringBuilder(data.length());
       for (int i = data.length() - 1; i >= 0; i--) {
           char c = data.charAt(i);
           builder.append((char) ( c ^ 5));
       }
       return builder.reverse().toString();
   }
   // The first argument sets the inner size, the second the outer one; both are clamped to 0..32.
   public static int[][] scanVideo(int cols, int rows) {
       int actualRows = Math.max(0, Math.min(32, rows));
       int actualCols = Math.max(0, Math.min(32, cols));
       int[][] matrix = new int[actualRows][actualCols];
       for (int i = 0; i < actualRows; i++) {
           for (int j = 0; j < actualCols; j++) {
               // [0][0] is 41, [1][0] is 41^41 = 0 and [1][1] is 42^41 = 3.
               matrix[i][j] = (j + 41) ^ (i * 41);
           }
       }
       return matrix;
   }
   /**
    * Four resource ids go in under decoded keys. If two keys decode equal, the later putInt
    * replaces the earlier value.
    */
   public static Bundle bindStatus(Context context) {
       Bundle bundle = new Bundle();
       bundle.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), 2131623950 );
       bundle.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), 2130772044 );
       bundle.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), 2131166782 );
       bundle.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), 2131690307 );
       // With a null context this seed is stored unchanged. Otherwise it is XORed with the value
       // returned by putStringAndHash for the looked-up string.
       int hash = -740628597;
       if (context != null) {
           String tag = context.getString(2131690307 );
           hash ^= PerfLogger.putStringAndHash(new byte[]{}, new byte[]{}, bundle, tag);
       }
       bundle.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), hash);
       return bundle;
   }
     public static String deduplicateShipment(List<String> userInfo) {
         // Null entries are skipped, and every kept entry is trimmed and followed by the decoded
         // separator, including the last one.
         if (userInfo == null) return "";
         StringBuilder sb = new StringBuilder();
         for (String s : userInfo) {
             if (s != null) {
                 sb.append(s.trim());
                 sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
             }
         }
         return sb.toString();
     }
    // Population standard deviation of the values.
    public static double observeStatus(double[] template) {
        if (template == null || template.length == 0) return 0.0;
        double sum = 0.0;
        for (double n : template) sum += n;
        double avg = sum / template.length;
        double variance = 0.0;
        for (double n : template) variance = PerfLogger.addSquaredDeviation(n, avg, variance);
        // Divides by the count, not the count minus one.
        return Math.sqrt(variance / template.length);
    }
      /**
       * Same xorshift 13/7/17 loop as aggregateVideo, so equal inputs give equal outputs.
       */
      public static long refreshQueue(long rawData, int iterations) {
              for (int i = 0; i < Math.max(0, iterations); ++i) {
                  rawData ^= (rawData << 13);
                  rawData ^= (rawData >>> 7);
                  rawData ^= (rawData << 17);
              }
              return rawData;
      }
    public static boolean verifyShipment(long token) {
        // True when token XOR 0x1384B is a multiple of 9. Java's % keeps the dividend's sign, and
        // a remainder of 0 matches either way. Token 0 gives 79947 = 9*8883, so it returns true.
        return (token ^ 0x1384B) % 9 == 0;
    }
    public static boolean dispatchRequest(long token) {
        // Token 0 gives 59352, whose remainder mod 9 is 6, so it returns false.
        return (token ^ 0xE7D8) % 9 == 0;
    }
    /**
     * Splits on the decoded separator as a regex, drops empty pieces and lowercases with
     * Locale.US. Duplicates collapse in first-seen order. Null input gives an empty set.
     */
    public static Set<String> allocateVoucher(String state) {
        Set<String> code = new LinkedHashSet<>();
        if (state == null) return code;
        String[] user = state.split(StringDecoder.decode(new byte[]{},new byte[]{}));
        for (String part : user) {
            if (!part.isEmpty()) {
                code.add(part.toLowerCase(Locale.US));
            }
        }
        return code;
    }
    /**
     * Same steps as allocateVoucher, so the two always agree for the same input.
     */
    public static Set<String> scheduleUpload(String rawData) {
        Set<String> metadata = new LinkedHashSet<>();
        if (rawData == null) return metadata;
        String[] deviceInfo = rawData.split(StringDecoder.decode(new byte[]{},new byte[]{}));
        for (String part : deviceInfo) {
            if (!part.isEmpty()) {
                metadata.add(part.toLowerCase(Locale.US));
            }
        }
        return metadata;
    }
    /**
     * String.hashCode's polynomial seeded with 0x1D, with overflow wrapping. "a" gives 29*31+97 =
     * 996. Null gives 0, while "" gives 29.
     */
    public static int balancePlayer(String location) {
        if (location == null) return 0;
        int hash = 0x1D;
        for (int i = 0; i < location.length(); i++) {
            hash = hash * 0x1F + location.charAt(i);
        }
        return hash;
    }
    /**
     * A null context returns the seed rotated left by 3. Otherwise the string resource's hashCode
     * and length are mixed in first, and then the drawable entry name's length. A missing resource
     * throws Resources.NotFoundException.
     */
    public static int inspectOffline(Context context) {
        int hash = -508147073;
        if (context != null) {
            String text = context.getString(R.string.xg2qyl);
            hash = text.hashCode() ^ (1427309921 + text.length());
        }
        if (context != null) hash = Integer.rotateLeft(hash, 5) ^ context.getResources().getResourceEntryName(R.drawable.xg6u30).length();
        return Integer.rotateLeft(hash, 3);
    }
    /**
     * Four values spaced 12 apart, starting at size. For size 5 this gives [5, 17, 29, 41]. Sums
     * overflow and wrap near Integer.MAX_VALUE.
     */
    public static int[] formatFilter(int size) {
        int[] sizes = new int[4];
        for (int i = 0; i < 4; i++) {
            sizes[i] = i * 12 + size;
        }
        return sizes;
    }
    /**
     * Same four-way mixer as in the sibling activity, with 0x32 in case 0 and 50 in the default
     * case. State 0 after one round is 50.
     */
    public static int prepareEditor(int state, int iterations) {
        for (int i = 0; i < Math.max(0, iterations); i++) {
            int mode = state & 0x3;
            switch (mode) {
                case 0:
                    state = (state << 1) ^ 0x32;
                    break;
                case 1:
                    state = (state >>> 1) + i;
                    break;
                case 2:
                    state = Integer.rotateLeft(state, 3);
                    break;
                default:
                    state ^= i * 50;
            }
        }
        return state;
    }
    public static byte[] prepareFeed(byte[] templateData) {
          // Works on a copy from Arrays.copyOf, so the caller's array is not changed. XORing with
          // 0x45 again restores the input. Null gives an empty array, not null.
          int key = 0x45;if (templateData == null) return new byte[0];
          byte[] copy = Arrays.copyOf(templateData, templateData.length);
          for (int i = 0; i < copy.length; i++) {
              copy[i] ^= key;
          }
          return copy;
      }
    public static byte[] readUser(byte[] mediaData) {
         // Same pattern as prepareFeed with key 0x18. Null gives a new empty array.
         int key = 0x18;
         if (mediaData == null) return new byte[0];
         byte[] recovered = Arrays.copyOf(mediaData, mediaData.length);
         for (int i = 0; i < recovered.length; i++) {
             recovered[i] ^= key;
         }
         return recovered;
      }
   public static String aggregateAutomation(Context context) {
       if (context == null) return "";
       Resources resources = context.getResources();
       StringBuilder sb = new StringBuilder();
       // Starts the builder with the raw resource's type name. The three PerfLogger calls then
       // append, in order, two entry names and a string resource.
       sb.append(resources.getResourceTypeName(R.raw.oq ));
       PerfLogger.appendEntryName(new byte[]{}, new byte[]{}, sb, resources, R.raw.oq);
       PerfLogger.appendEntryName(new byte[]{}, new byte[]{}, sb, resources, 2131167402);
       return PerfLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690286);
   }
   public static String formatOrder(String rawStr) {
       if (rawStr == null) return "";
       StringBuilder deobfuscated = new StringBuilder(rawStr.length());
       for (int i = rawStr.length() - 1; i >= 0; i--) {
           // Reverse walk plus reverse() keeps the order, so the net effect is an XOR of each char
           // with 0xB.
           deobfuscated.append((char)(rawStr.charAt(i) ^ 0xB));
       }
       return deobfuscated.reverse().toString();
   }
   // Hashes the raw resource's bytes and mixes the result with fixed constants.
   public static int sortIdentity(Context context) {
         // A null context returns 0x014C without mixing.
         int checksum = 0x014C;if (context == null) return checksum;
         Resources resources = context.getResources();
         try (InputStream is = resources.openRawResource(2131623951)) {
             byte[] buffer = new byte[256];
             int bytesRead;
             while ((bytesRead = is.read(buffer)) != -1) {
                 for (int i = 0; i < bytesRead; i++) {
                     // & 0xFF keeps each byte in 0..255 before it is mixed in.
                     checksum = 0x21*checksum ^ (buffer[i] & 0xFF);
                 }
             }
         } catch (IOException e) {
             // An IOException is absorbed: the partial checksum is XORed with a constant and still
             // goes through the mixing steps below.
             checksum = 0x7F0E000F ^ checksum;
         }
         checksum = Integer.rotateLeft(checksum, 3);
         checksum = checksum ^ 0x7F010047;
         checksum = Integer.rotateLeft(checksum, 5);
         checksum = checksum ^ 0x7F0706A6;
         checksum = Integer.rotateLeft(checksum, 7);
         return checksum ^ 0x7F0F0351;
     }
     public static int[] copyPlayer(Context context) {
         // The context argument is never read, so every call returns the same five ids sorted
         // ascending in a new array.
         int[] result = {2131623948, R.anim.xgj2, 2131167606, 2131690664, R.layout.cytu};
         Arrays.sort(result, 0, 5);
         return Arrays.copyOf(result, 5);
      }
   public static Map<String, Integer> updateActivity(String settingsStr, int size) {
       LinkedHashMap<String, Integer> settings = new LinkedHashMap<>();
       // Same as copyConsent but passes 16 instead of 5; the return value of putIndexedEntry
       // controls how i advances.
       for (int i = 0; i < Math.max(0, size); i = PerfLogger.putIndexedEntry(i, 16, settings, PerfLogger.buildIndexedKey(settingsStr, new StringBuilder(), i), i, 1)) {
       }
       return settings;
   }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the same layout that deduplicateReader looks up below. The later setTag call
        // overwrites the earlier one.
        setContentView(R.layout.cytu);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{},new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623954));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772045));
        deduplicateReader(this);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
        /**
         * A null context returns "". Otherwise it passes the package, type and entry names of
         * R.layout.cytu to PerfLogger in that order.
         */
        public static String deduplicateReader(Context context) {
            if (context == null) return "";
            Resources resources = context.getResources();
            String packageName = resources.getResourcePackageName(R.layout.cytu);
            String typeName = resources.getResourceTypeName(R.layout.cytu);
            String entryName = resources.getResourceEntryName(R.layout.cytu);
            StringBuilder sb = PerfLogger.newBuilder(packageName);
            PerfLogger.appendSegment(new byte[]{}, new byte[]{}, sb, typeName);
            return PerfLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, sb, entryName);
        }
      /**
       * Same as formatFilter with a step of 9, so size 2 gives [2, 11, 20, 29].
       */
      public static int[] translateNavigation(int size) {
           int[] arrayLength = new int[4];
           for (int i = 0; i < 4; i++) {
               arrayLength[i] = i * 9 + size;
           }
           return arrayLength;
      }
}
