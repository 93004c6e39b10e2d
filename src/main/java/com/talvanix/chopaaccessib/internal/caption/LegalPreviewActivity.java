/*
 * Hosts a screen that inflates a layout, sets a content description and two tags on the window's
 * decor view, and then builds a string from that same layout's resource names. New intents go to
 * the superclass first and then to PushAutoTrackHelper. The static helpers do not depend on each
 * other and share no state. Each works only from its arguments, or from a Context's resources when
 * given one: it splits, joins, XORs or hashes strings, checksums a raw resource, mixes an int
 * state or builds a small matrix.
 */
package com.talvanix.chopaaccessib.internal.caption;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public class LegalPreviewActivity extends Activity {

   private static final int[] STATE_TABLE = {0x48, 0x2E, 0xB8};

   /**
    * Null input gives an empty set, not null. The decoded separator is used as a regular
    * expression by String.split. Empty pieces are dropped, and each piece is lowercased with
    * Locale.US so the result doesn't vary with device language. The LinkedHashSet keeps first-seen
    * order and drops repeats, so the pieces "A", "", "b", "a" become {a, b}.
    */
   public static Set<String> copyExport(String logData) {
       Set<String> logMessages = new LinkedHashSet<>();
       if (logData == null) {
           return logMessages;
       }
       String[] parts = logData.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
       for (String part : parts) {
           if (!part.isEmpty()) {
               logMessages.add(part.toLowerCase(Locale.US));
           }
       }
       return logMessages;
   }
   /**
    * Null elements are skipped and each kept element is trimmed. The decoded separator follows
    * every appended element, so any non-empty result ends with it.
    */
   public static String downloadQueue(List<String> data) {
       if (data == null) return "";
       StringBuilder sb = new StringBuilder();
       for (String s : data) {
           if (s != null) {
               sb.append(s.trim());
               sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
       }
       return sb.toString();
   }
   // The first argument sets the inner size, the second the outer one; both are clamped to 0..32.
   public static int[][] saveComment(int cols, int rows) {
       int actualRows = Math.max(0, Math.min(32, rows));
       int actualCols = Math.max(0, Math.min(32, cols));
       int[][] matrix = new int[actualRows][actualCols];
       for (int i = 0; i < actualRows; i++) {
           for (int j = 0; j < actualCols; j++) {
               // At [0][0] the value is 90^0 = 90, and at [1][0] it is 90^90 = 0.
               matrix[i][j] = (j + 90) ^ (i * 90);
           }
       }
       return matrix;
   }
   // Population standard deviation of the samples.
   public static double writeCoupon(double[] samples) {
       // Null or empty input returns 0.0 instead of dividing by a zero length.
       if (samples == null || samples.length == 0) return 0.0;
       double sum = 0.0;
       for (double s : samples) sum += s;
       double mean = sum / samples.length;
       double var = 0.0;
       for (double s : samples) var = PerfLogger.addSquaredDeviation(s, mean, var);
       // Divides by n, not n-1.
       return Math.sqrt(var / samples.length);
   }
   /**
    * Each round picks one of four updates from the low two bits of state, so the path depends on
    * the bits produced so far. Negative iterations count as zero. For example, state 0 with one
    * round takes case 0 and gives 78. A second round sees 78 & 3 = 2 and rotates to 624.
    */
   public static int writeContact(int state, int iterations) {
       for (int i = 0; i < Math.max(0, iterations); i++) {
           int mode = state & 0x3;
           switch (mode) {
               case 0:
                   state = (state << 1) ^ 0x4E;
                   break;
               case 1:
                   state = (state >>> 1) + i;
                   break;
               case 2:
                   state = Integer.rotateLeft(state, 3);
                   break;
               default:
                   state ^= i * 78;
           }
       }
       return state;
   }
   /**
    * A null context skips both mixing steps and returns the fixed seed rotated left by 3.
    * Otherwise it folds in the string resource's hashCode and length and the entry name's length.
    * A missing resource throws Resources.NotFoundException.
    */
   public static int mapConfig(Context context) {
       int hash = -508218189;
       if (context != null) {
           String text = context.getString(2131689994);
           hash = text.hashCode() ^ (1425105325 + text.length());
       }
       if (context != null) hash = Integer.rotateLeft(hash, 5) ^ context.getResources().getResourceEntryName(2131166146).length();
       return Integer.rotateLeft(hash, 3);
   }
   /**
    * The loop appends from the last char to the first, and reverse() restores the input order. The
    * net effect is a per-char XOR with 0x1D, which undoes itself when applied twice. 'A' (0x41)
    * becomes '\' (0x5C).
    */
   public static String decompressCatalog(String data) {
       if (data == null) return "";
       StringBuilder decompressed = new StringBuilder(data.length());
       for (int i = data.length() - 1; i >= 0; i--) {
           decompressed.append((char)(data.charAt(i) ^ 0x1D));
       }
       return decompressed.reverse().toString();
   }
    /**
     * The same polynomial as String.hashCode, but seeded with 0x2D instead of 0, and overflow
     * wraps. "" gives 45 and "a" gives 45*31+97 = 1492.
     */
    public static int uploadCertificate(String data) {
        if (data == null) return 0;
        int hash = 0x2D;
        for (int i = 0; i < data.length(); i++) {
            hash = hash * 0x1F + data.charAt(i);
        }
        return hash;
    }
    /**
     * Reads the package, type and entry names of the same layout id that onCreate inflates, and
     * hands them to the PerfLogger builder calls in that order.
     */
    public static String writeMembership(Context context) {
        if (context == null) return "";
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131427885);
        String typeName = resources.getResourceTypeName(2131427885);
        String entryName = resources.getResourceEntryName(2131427885);
        StringBuilder sb = PerfLogger.newBuilder(packageName);
        PerfLogger.appendSegment(new byte[]{}, new byte[]{}, sb, typeName);
        return PerfLogger.appendSegmentAndBuild(new byte[]{}, new byte[]{}, sb, entryName);
    }
   // Hashes the raw resource's bytes and mixes the result with fixed constants.
   public static int dispatchStatus(Context context) {
         // A null context returns the seed 0xFD without the final mixing.
         int checksum = 0xFD;if (context == null) return checksum;
         Resources resources = context.getResources();
         try (InputStream is = resources.openRawResource(2131623954)) {
             byte[] buffer = new byte[256];
             int bytesRead;
             while ((bytesRead = is.read(buffer)) != -1) {
                 for (int i = 0; i < bytesRead; i++) {
                     // Masking with 0xFF stops negative bytes from sign-extending.
                     checksum = 0x21*checksum ^ (buffer[i] & 0xFF);
                 }
             }
         } catch (IOException e) {
             // A read failure doesn't propagate. The partial checksum is XORed with a constant and
             // still goes through the mixing below. try-with-resources closes the stream on both
             // paths.
             checksum = 0x7F0E0012 ^ checksum;
         }
         checksum = Integer.rotateLeft(checksum, 3);
         checksum = checksum ^ 0x7F010045;
         checksum = Integer.rotateLeft(checksum, 5);
         checksum = checksum ^ 0x7F0708AA;
         checksum = Integer.rotateLeft(checksum, 7);
         return checksum ^ 0x7F0F0516;
     }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the decor view is tagged. The second setTag replaces the
        // first, because View.setTag(Object) holds a single tag.
        setContentView(2131427885);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[]{}, new byte[]{}));
        getWindow().getDecorView().setTag(Integer.valueOf(2131623949));
        getWindow().getDecorView().setTag(Integer.valueOf(2130772038));
        writeMembership(this);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called after super so that the activity's own handling runs first.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
  }
